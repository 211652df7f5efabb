package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.DaggerItem;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Crouching Death: a sneaking dagger user is harder to detect, and mobs that target them from
 * beyond the reduced range lose track of them.
 */
public final class DaggerSneakHandler {
    private DaggerSneakHandler() {
    }

    public static boolean hasCrouchingDeath(class_1799 stack) {
        return stack.method_7909() instanceof DaggerItem
            && class_1890.method_8225(ModEnchantments.CROUCHING_DEATH.get(), stack) > 0;
    }

    public static boolean isSneakingWithCrouchingDeath(class_1657 player) {
        return player.method_5715() && hasCrouchingDeath(player.method_6047());
    }

    public static void tickServer(MinecraftServer server) {
        for (class_3218 world : server.method_3738()) {
            for (class_3222 player : world.method_18456()) {
                if (!isSneakingWithCrouchingDeath(player)) {
                    continue;
                }
                for (class_1297 entity : world.method_27909()) {
                    if (!(entity instanceof class_1308 mob) || mob.method_5968() != player) {
                        continue;
                    }
                    // The follow range is scaled by the player's factor, which the targeting mixin
                    // lowers while they sneak with Crouching Death.
                    double range = mob.method_26825(class_5134.field_23717) * player.method_18390(mob);
                    if (mob.method_5858(player) > range * range) {
                        mob.method_5980(null);
                    }
                }
            }
        }
    }
}
