// Stand-in for Minecraft 1.20.1's Enchantments (Sharpness only).
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9118 = class_2378.method_10230(class_7923.field_41176, new class_2960("sharpness"),
            new class_1887(class_1887.class_1888.field_9087, class_1886.field_9074, new class_1304[] {class_1304.field_6173}) {
                @Override public int method_8183() { return 5; }
                @Override public int method_8182(int level) { return 1 + (level - 1) * 11; }
                @Override public int method_20742(int level) { return method_8182(level) + 20; }
            });
}
