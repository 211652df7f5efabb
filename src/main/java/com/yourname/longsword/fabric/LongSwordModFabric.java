/*
 * Fabric common entry point: it runs the shared mod setup, then wires that setup to Fabric events.
 * Three handlers run after every server tick, in the order they are registered inside the lambda.
 * Left-click attacks on entities and on blocks both go through the same scythe cooldown check.
 * Extra items are appended to a creative tab.
 */
package com.yourname.longsword.fabric;

import com.yourname.longsword.DaggerSneakHandler;
import com.yourname.longsword.LongSwordMod;
import com.yourname.longsword.ScytheCooldownBlocker;
import com.yourname.longsword.ScytheInvulnerabilityManager;
import com.yourname.longsword.VanillaSwordDashHandler;
import com.yourname.longsword.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_7706;

public final class LongSwordModFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        LongSwordMod.init();

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            DaggerSneakHandler.tickServer(server);
            ScytheInvulnerabilityManager.tickServer(server);
            VanillaSwordDashHandler.tickServer(server);
        });
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            // When the blocker says to block, this returns a result that cancels the attack.
            // Otherwise it passes, so other listeners and normal attack handling still run.
            return ScytheCooldownBlocker.shouldBlockLeftClick(stack, player)
                ? class_1269.field_5814 : class_1269.field_5811;
        });
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            class_1799 stack = player.method_5998(hand);
            // This is the same check as for entities, so punching a block is cancelled under the
            // same conditions.
            return ScytheCooldownBlocker.shouldBlockLeftClick(stack, player)
                ? class_1269.field_5814 : class_1269.field_5811;
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> ModItems.getCombatTabItems().forEach(entries::method_45421));
    }
}
