/*
 * Covers what the mod adds to the plain field_8371 sword: use that blocks and slows only while
 * held, and a dash when a grounded player starts sprinting with it. Collision Course makes the
 * dash hit what it runs into, and Lengthy Rush makes it go further. dash() measures the dash as
 * the player's method_23321 after 20 ticks of sprinting from the origin. Without a dash that value
 * stays at 0, because nothing else moves the player forward.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import dev.architectury.registry.registries.RegistrySupplier;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class VanillaSwordTest extends GameTest {
    private static class_1799 sword() {
        return new class_1799(class_1802.field_8371);
    }

    /** Starts sprinting with the stack and returns how far forward the player got in 20 ticks. */
    private static double dash(class_1799 held) {
        class_3222 player = player(held);
        // Sprinting starts while grounded, because player() puts the holder on the ground.
        player.method_5728(true);
        tick(20);
        return player.method_23321();
    }

    @Test
    void usingAVanillaSwordBlocksAndSlowsUntilReleased() {
        class_3222 player = player(sword());
        assertEquals(class_1269.field_21466, CLIENT.field_1761.method_2919(player, class_1268.field_5808));
        assertEquals(class_1839.field_8949, player.method_6030().method_7976());
        // Use lasts 72000 ticks and reports field_8949 as its action.
        assertEquals(72000, player.method_6014());
        tick(1);
        // One tick in, the attribute is 0.05, half the base 0.1. One tick after release it is back
        // to 0.1.
        assertEquals(0.05, player.method_26825(class_5134.field_23719), 1.0E-9);
        CLIENT.field_1761.method_2897(player);
        tick(1);
        assertEquals(0.1, player.method_26825(class_5134.field_23719), 1.0E-9);
    }

    @Test
    void onlyAVanillaSwordInTheMainHandBlocks() {
        for (RegistrySupplier<class_1792> weapon : List.of(ModItems.IRON_DAGGER, ModItems.IRON_SCYTHE)) {
            class_3222 player = player(stack(weapon));
            // The dagger and the scythe both return field_5811 and start no use.
            assertEquals(class_1269.field_5811, CLIENT.field_1761.method_2919(player, class_1268.field_5808));
            assertFalse(player.method_6115());
        }
        // The main hand is left with field_8037, so only the off-hand sword could act, and it also
        // gets field_5811.
        class_3222 offHand = player(class_1799.field_8037);
        offHand.method_6122(class_1268.field_5810, sword());
        assertEquals(class_1269.field_5811, CLIENT.field_1761.method_2919(offHand, class_1268.field_5810));

        class_3222 longsword = player(stack(ModItems.IRON_LONGSWORD));
        CLIENT.field_1761.method_2919(longsword, class_1268.field_5808);
        // The longsword's use shows field_8951, not the sword's field_8949.
        assertEquals(class_1839.field_8951, longsword.method_6030().method_7976());
    }

    @Test
    void startingToSprintOnTheGroundDashesAndLengthyRushGoesFurther() {
        double plain = dash(sword());
        assertTrue(plain > 1.5, "dashed " + plain);
        // Lengthy Rush 3 must carry the player more than 2 beyond the plain dash. A dagger gives
        // no dash at all.
        assertTrue(dash(enchanted(sword(), ModEnchantments.LENGTHY_RUSH, 3)) > plain + 2);
        assertEquals(0, dash(stack(ModItems.IRON_DAGGER)));
    }

    @Test
    void sprintingStartedInTheAirDoesNotDash() {
        class_3222 player = player(sword());
        // Sprinting begins in the air and the player lands a tick later. Staying at z 0 shows that
        // only a sprint started on the ground dashes.
        player.method_24830(false);
        player.method_5728(true);
        tick(1);
        player.method_24830(true);
        tick(20);
        assertEquals(0, player.method_23321());
    }

    @Test
    void collisionCourseHitsWhatTheDashRunsIntoOnce() {
        class_1642 inTheWay = zombie(0, 0.8);
        dash(enchanted(sword(), ModEnchantments.COLLISION_COURSE, 2));
        // The zombie at z 0.8 sits in the dash's path. It loses 2 × 2 = 4 in total and is carried
        // past z 1.5.
        assertEquals(20 - 2 * 2, inTheWay.method_6032());
        assertTrue(inTheWay.method_23321() > 1.5);
    }
}
