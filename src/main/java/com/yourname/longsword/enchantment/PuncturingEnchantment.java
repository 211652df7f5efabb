/*
 * Defines an enchantment that accepts only stacks whose item is a DaggerItem, with level-based
 * values clamped between 1 and the 5 returned by method_8183, and it adds a refusal of Sharpness
 * to the superclass compatibility rule.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.DaggerItem;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1893;

public class PuncturingEnchantment extends class_1887 {
    public PuncturingEnchantment() {
        super(class_1887.class_1888.field_9090, class_1886.field_9074, new class_1304[] { class_1304.field_6173 });
    }

    @Override
    public int method_8183() {
        return 5;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof DaggerItem;
    }

    @Override
    public int method_8182(int level) {
        // Levels are clamped before use: levels 1 to 5 give 10, 18, 26, 34 and 42, level 0 gives
        // 10, and level 9 gives 42.
        int clampedLevel = Math.max(1, Math.min(level, method_8183()));
        return 10 + (clampedLevel - 1) * 8;
    }

    @Override
    public int method_20742(int level) {
        // This is always 20 above method_8182, so level 3 gives 26 + 20 = 46.
        return method_8182(level) + 20;
    }

    @Override
    protected boolean method_8180(class_1887 other) {
        // Keeps the superclass rule and also rejects Sharpness.
        return super.method_8180(other) && other != class_1893.field_9118;
    }
}
