// Stand-in for Minecraft 1.20.1's ToolMaterials.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8922(0, 59, 2.0F, 0.0F, 15), field_8927(1, 131, 4.0F, 1.0F, 5), field_8923(2, 250, 6.0F, 2.0F, 14),
    field_8930(3, 1561, 8.0F, 3.0F, 10), field_8929(0, 32, 12.0F, 0.0F, 22), field_22033(4, 2031, 9.0F, 4.0F, 15);

    private final int miningLevel, durability, enchantability;
    private final float speed, damage;

    class_1834(int miningLevel, int durability, float speed, float damage, int enchantability) {
        this.miningLevel = miningLevel; this.durability = durability; this.speed = speed; this.damage = damage; this.enchantability = enchantability;
    }
    @Override public int method_8025() { return durability; }
    @Override public float method_8027() { return speed; }
    @Override public float method_8028() { return damage; }
    @Override public int method_8024() { return miningLevel; }
    @Override public int method_8026() { return enchantability; }
    /**
     * Every material returns an empty ingredient here, while Minecraft gives each material its own
     * repair items.
     */
    @Override public class_1856 method_8023() { return new class_1856(); }
}
