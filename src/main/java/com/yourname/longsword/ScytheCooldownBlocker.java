package com.yourname.longsword;

import com.yourname.longsword.item.ScytheItem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A scythe still on its ability cooldown can start no left click, on an entity or on a block.
 */
public final class ScytheCooldownBlocker {
    private ScytheCooldownBlocker() {
    }

    public static boolean shouldBlockLeftClick(class_1799 stack, class_1657 player) {
        return stack.method_7909() instanceof ScytheItem && player.method_7357().method_7904(stack.method_7909());
    }
}
