// Stand-in for Minecraft 1.20.1's ItemGroups.
package net.minecraft;

public class class_7706 {
    public static final class_5321<Object> field_40202 = new class_5321<>(new class_2960("combat"));
}
