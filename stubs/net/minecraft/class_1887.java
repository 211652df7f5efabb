// Stand-in for Minecraft 1.20.1's Enchantment.
package net.minecraft;

public abstract class class_1887 {
    public final class_1886 field_9083;

    /**
     * Rarity and slots are dropped in this stub, while Minecraft keeps both.
     */
    protected class_1887(class_1888 rarity, class_1886 target, class_1304[] slots) { field_9083 = target; }
    public int method_8187() { return 1; }
    public int method_8183() { return 1; }
    public int method_8182(int level) { return 1 + level * 10; }
    public int method_20742(int level) { return method_8182(level) + 5; }
    public boolean method_8193() { return false; }
    public boolean method_8192(class_1799 stack) { return field_9083.method_8177(stack.method_7909()); }
    protected boolean method_8180(class_1887 other) { return this != other; }
    public final boolean method_8188(class_1887 other) { return method_8180(other) && other.method_8180(this); }

    public enum class_1888 { field_9087, field_9090, field_9088 }
}
