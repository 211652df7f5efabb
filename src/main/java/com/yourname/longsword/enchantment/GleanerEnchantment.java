/*
 * Sets a fixed enchanting power window and passes the same rarity, target and slot to the base
 * constructor as the longsword enchantments do.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.ScytheItem;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * Enchantment for ScytheItem stacks only, a single level.
 */
public class GleanerEnchantment extends class_1887 {
    public GleanerEnchantment() {
        super(class_1887.class_1888.field_9090, class_1886.field_9074, new class_1304[] { class_1304.field_6173 });
    }

    @Override
    public int method_8183() {
        return 1;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof ScytheItem;
    }

    @Override
    public int method_8182(int level) {
        return 15;
    }

    @Override
    public int method_20742(int level) {
        // The window is 15 to 45 regardless of the level passed in.
        return method_8182(level) + 30;
    }
}
