/*
 * Drives a held longsword through the client's interaction manager and checks what the server
 * records afterwards. swing() starts use from the main hand, advances the server by the given
 * ticks and then releases, so the hold time is exactly the tick count. Each test reads the outcome
 * off the recorded world state: zombie values, the sword's method_7919, sounds, particles and the
 * player's velocity and attributes. GameTest empties that state before each test, so the counts
 * asserted here are only what one swing produced.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class LongswordTest extends GameTest {
    /** Uses the held longsword, holds it for the given ticks, releases it. */
    private static class_3222 swing(class_1799 sword, int ticks) {
        class_3222 player = player(sword);
        // Use starts here and ends at method_2897 below. The ticks in between are the hold time
        // that the tests compare against 10.
        CLIENT.field_1761.method_2919(player, class_1268.field_5808);
        tick(ticks);
        CLIENT.field_1761.method_2897(player);
        return player;
    }

    @Test
    void fullChargeHitsEveryTargetInTheArc() {
        // All zombies face +z from the player at the origin. front is 2 ahead, behind is 2 back
        // and tooFar is 5 ahead. walled stands at (-1.2, 3), and the solid block at (-1, 1, 1)
        // lies between it and the origin, so only front may be hit.
        class_1642 front = zombie(0, 2);
        class_1642 behind = zombie(0, -2);
        class_1642 tooFar = zombie(0, 5);
        class_1642 walled = zombie(-1.2, 3);
        WORLD.solidBlocks.add(new class_2338(-1, 1, 1));
        class_1799 sword = stack(ModItems.WOODEN_LONGSWORD);
        class_3222 player = swing(sword, 10);

        // A full hold takes 2.5 × 4 = 10 from front's 20. Its positive z velocity pushes it
        // further away along +z.
        assertEquals(20 - 2.5F * 4, front.method_6032());
        assertTrue(front.method_18798().field_1350 > 0);
        assertEquals(20, behind.method_6032());
        assertEquals(20, tooFar.method_6032());
        assertEquals(20, walled.method_6032());
        // One connecting swing costs the sword exactly 1.
        assertEquals(1, sword.method_7919());
        assertTrue(WORLD.sounds.stream().anyMatch(s -> s.event() == class_3417.field_14833));
        // Exactly 7 field_11227 particles must be recorded, so any change to the sweep's particle
        // count fails here.
        assertEquals(7, WORLD.particles.stream().filter(p -> p.effect() == class_2398.field_11227).count());
        // The wielder ends with a z velocity of -0.25, backwards against its facing.
        assertEquals(-0.25, player.method_18798().field_1350, 1.0E-6);
    }

    @Test
    void shorterHoldDoesNothing() {
        class_1642 front = zombie(0, 2);
        class_1799 sword = stack(ModItems.WOODEN_LONGSWORD);
        // Nine ticks is one short of the 10 used above, so front's value and the sword's
        // method_7919 must both stay untouched.
        swing(sword, 9);
        assertEquals(20, front.method_6032());
        assertEquals(0, sword.method_7919());
    }

    @Test
    void useIsRefusedOnCooldown() {
        class_3222 player = player(stack(ModItems.WOODEN_LONGSWORD));
        // With the item on a 20-tick cooldown, use must return field_5814 and leave the player not
        // using anything.
        player.method_7357().method_7906(ModItems.WOODEN_LONGSWORD.get(), 20);
        assertEquals(class_1269.field_5814, CLIENT.field_1761.method_2919(player, class_1268.field_5808));
        assertFalse(player.method_6115());
    }

    @Test
    void braveSpeedsUpOnlyWhileCharging() {
        class_3222 player = player(enchanted(stack(ModItems.IRON_LONGSWORD), ModEnchantments.BRAVE, 5));
        // An idle longsword in the other hand keeps the charging one's bonus.
        player.method_6122(class_1268.field_5810, stack(ModItems.WOODEN_LONGSWORD));
        CLIENT.field_1761.method_2919(player, class_1268.field_5808);
        tick(2);
        // Two ticks into use, the attribute reads 0.1 × 1.3 = 0.13. Releasing must bring it
        // straight back to the base 0.1.
        assertEquals(0.1 * 1.3, player.method_26825(class_5134.field_23719), 1.0E-6);
        CLIENT.field_1761.method_2897(player);
        assertEquals(0.1, player.method_26825(class_5134.field_23719), 1.0E-6);

        CLIENT.field_1761.method_2919(player, class_1268.field_5808);
        tick(2);
        // The second round ends use through method_6021 instead of the interaction manager. One
        // tick later the bonus must be gone too, so removing it cannot depend on the release path
        // alone.
        player.method_6021();
        tick(1);
        assertEquals(0.1, player.method_26825(class_5134.field_23719), 1.0E-6);
    }

    @Test
    void weightySwordSlowsHitTargets() {
        class_1642 front = zombie(0, 2);
        swing(enchanted(stack(ModItems.WOODEN_LONGSWORD), ModEnchantments.WEIGHTY_SWORD, 1), 10);
        // One level of Weighty Sword gives field_5909 for 50 ticks at amplifier 0.
        assertEquals(50, front.method_6112(class_1294.field_5909).method_5584());
        assertEquals(0, front.method_6112(class_1294.field_5909).method_5578());
    }

    @Test
    void bouncyPushesBackOffANearBlock() {
        WORLD.solidBlocks.add(new class_2338(0, 1, 3));
        class_1799 sword = enchanted(stack(ModItems.WOODEN_LONGSWORD), ModEnchantments.BOUNCY, 1);
        class_3222 player = player(sword);
        // field_6017 is set to 5 so that the assertion below can see the bounce reset it to 0.
        player.field_6017 = 5;
        CLIENT.field_1761.method_2919(player, class_1268.field_5808);
        tick(10);
        CLIENT.field_1761.method_2897(player);

        // The block at z 3 throws the player back to a z velocity of -1.15. The sound's z of 3.5
        // is that block's centre.
        assertEquals(-1.15, player.method_18798().field_1350, 1.0E-6);
        assertEquals(0, player.field_6017);
        assertEquals(1, sword.method_7919());
        assertTrue(WORLD.sounds.stream().anyMatch(s -> s.event() == class_3417.field_14560 && s.z() == 3.5));
    }

    @Test
    void bouncyIgnoresAFarBlock() {
        WORLD.solidBlocks.add(new class_2338(0, 1, 6));
        class_1799 sword = enchanted(stack(ModItems.WOODEN_LONGSWORD), ModEnchantments.BOUNCY, 1);
        swing(sword, 10);
        // With no zombie present and the only block at z 6, the swing connects with nothing, so no
        // durability is spent.
        assertEquals(0, sword.method_7919());
    }
}
