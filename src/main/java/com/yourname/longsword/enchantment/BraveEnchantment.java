/*
 * Allows three levels on ChargeLongswordItem stacks, each level with its own enchanting power
 * window.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.ChargeLongswordItem;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * Speeds up a charging longsword user by 0.10 a level, up to level 3.
 */
public class BraveEnchantment extends class_1887 {
    public BraveEnchantment() {
        super(class_1887.class_1888.field_9090, class_1886.field_9074, new class_1304[] { class_1304.field_6173 });
    }

    @Override
    public int method_8183() {
        return 3;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof ChargeLongswordItem;
    }

    @Override
    public int method_8182(int level) {
        // Clamps the level to 1..3 first. Level 1 needs 10 and level 3 needs 30, and a level 5
        // query is treated as 3.
        return 10 + (Math.max(1, Math.min(level, method_8183())) - 1) * 10;
    }

    @Override
    public int method_20742(int level) {
        // Each window is 20 wide, so level 2 spans 20 to 40.
        return method_8182(level) + 20;
    }
}
