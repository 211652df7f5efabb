/*
 * Defines an enchantment that accepts only ScytheItem stacks, with method_8183 fixed at 4 and a
 * level-based value that rises by 10 per level.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.ScytheItem;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class VampirismEnchantment extends class_1887 {
    public VampirismEnchantment() {
        super(class_1887.class_1888.field_9090, class_1886.field_9074, new class_1304[] { class_1304.field_6173 });
    }

    @Override
    public int method_8183() {
        return 4;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof ScytheItem;
    }

    @Override
    public int method_8182(int level) {
        // Only the lower end is clamped: levels 1 to 4 give 5, 15, 25 and 35, level 0 gives 5, and
        // level 6 would give 55.
        return 5 + (Math.max(1, level) - 1) * 10;
    }

    @Override
    public int method_20742(int level) {
        return method_8182(level) + 20;
    }
}
