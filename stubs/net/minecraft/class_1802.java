// Stand-in for Minecraft 1.20.1's Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8529 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8371 = new class_1829(class_1834.field_8923, 3, -2.4F, new class_1792.class_1793());
}
