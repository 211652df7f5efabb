// Stand-in for Minecraft 1.20.1's DamageUtil.
package net.minecraft;

public class class_1280 {
    public static float method_5496(float damage, float armor, float toughness) {
        float reduction = Math.max(armor * 0.2F, Math.min(armor - damage / (2.0F + toughness / 4.0F), 20.0F));
        return damage * (1.0F - reduction / 25.0F);
    }
}
