/*
 * Runs once per server tick over every player in every world. Each player's sprint state is
 * compared with last tick's to catch the tick on which sprinting begins. If the player is on the
 * ground holding a vanilla sword at that moment, a Dash is stored for them. Each tick, a stored
 * Dash overwrites horizontal velocity, may strike the entities inside the player's box, and counts
 * down until it is removed.
 */
package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Starting to sprint on the ground with a vanilla sword dashes the player forward for a few ticks.
 * Lengthy Rush lengthens the dash; Collision Course hurts and knocks back whatever it runs into.
 */
public final class VanillaSwordDashHandler {
    private static final int DASH_TICKS = 4;
    private static final int LENGTHY_RUSH_TICKS_PER_LEVEL = 2;
    private static final double DASH_SPEED = 0.6D;
    private static final float COLLISION_DAMAGE_PER_LEVEL = 2.0F;
    private static final double COLLISION_KNOCKBACK = 0.6D;

    /**
     * Weak keys let players that are no longer referenced drop out of both collections without
     * explicit cleanup.
     */
    private static final Set<class_1657> WAS_SPRINTING = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Map<class_1657, Dash> DASHES = new WeakHashMap<>();

    private VanillaSwordDashHandler() {
    }

    public static void tickServer(MinecraftServer server) {
        for (class_3218 world : server.method_3738()) {
            for (class_3222 player : world.method_18456()) {
                tickPlayer(player);
            }
        }
    }

    private static void tickPlayer(class_1657 player) {
        class_1799 stack = player.method_6047();
        // True only on the first sprinting tick, so holding sprint does not restart the dash every
        // tick.
        boolean startedSprinting = player.method_5624() && !WAS_SPRINTING.contains(player);
        if (player.method_5624()) {
            WAS_SPRINTING.add(player);
        } else {
            WAS_SPRINTING.remove(player);
        }

        if (startedSprinting && player.method_24828() && SwordBlockHandler.isBlockableSword(stack)) {
            // Converts degrees to radians. Yaw 0 gives direction (0, 0, 1) and yaw 90 gives (-1,
            // 0, 0).
            float yawRadians = player.method_36454() * 0.017453292F;
            class_243 direction = new class_243(-Math.sin(yawRadians), 0.0D, Math.cos(yawRadians));
            // Four ticks plus two per Lengthy Rush level, so level 3 gives 10 ticks.
            int ticks = DASH_TICKS + LENGTHY_RUSH_TICKS_PER_LEVEL * class_1890.method_8225(ModEnchantments.LENGTHY_RUSH.get(), stack);
            // Starting a new sprint mid-dash replaces the Dash, which also starts a fresh hit set.
            DASHES.put(player, new Dash(direction, ticks, class_1890.method_8225(ModEnchantments.COLLISION_COURSE.get(), stack)));
        }

        Dash dash = DASHES.get(player);
        if (dash == null) {
            return;
        }
        // Keeps vertical velocity so falling and jumping still act; only x and z are forced to 0.6
        // along the dash direction.
        player.method_18800(dash.direction.field_1352 * DASH_SPEED, player.method_18798().field_1351, dash.direction.field_1350 * DASH_SPEED);
        player.field_6037 = true;
        if (dash.collisionLevel > 0) {
            for (class_1309 target : player.method_37908().method_8390(class_1309.class, player.method_5829(),
                    entity -> entity != player && entity.method_5805() && !dash.hit.contains(entity))) {
                // Each entity is hit once per dash.
                dash.hit.add(target);
                // Deals 2 damage per Collision Course level, so level 3 deals 6.
                target.method_5643(player.method_48923().method_48802(player), COLLISION_DAMAGE_PER_LEVEL * dash.collisionLevel);
                // The knockback call takes the opposite of the dash direction, which pushes the
                // target along the dash.
                target.method_6005(COLLISION_KNOCKBACK, -dash.direction.field_1352, -dash.direction.field_1350);
            }
        }
        // The dash also moves the player on the tick it starts. A 4-tick dash is applied on four
        // ticks, reaches 0 on the fourth and is removed then.
        if (--dash.ticksLeft <= 0) {
            DASHES.remove(player);
        }
    }

    private static final class Dash {
        private final class_243 direction;
        private final int collisionLevel;
        private final Set<class_1309> hit = new HashSet<>();
        private int ticksLeft;

        private Dash(class_243 direction, int ticksLeft, int collisionLevel) {
            this.direction = direction;
            this.ticksLeft = ticksLeft;
            this.collisionLevel = collisionLevel;
        }
    }
}
