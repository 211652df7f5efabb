/*
 * Checks server-side dagger behaviour on the harness. The tests cover backstabs from behind, plain
 * sweeping hits from the front or side, and the order in which the Puncturing and Crouching Death
 * bonuses stack. They also cover Truestab's partial armor bypass, Crouching Death's detection
 * range and quieter sneaking swings. Each test places zombies and players in the shared world and
 * attacks with click.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.client.particle.BackstabThrustParticle;
import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import com.yourname.longsword.sound.ModSoundEvents;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class DaggerTest extends GameTest {
    /** A zombie two blocks ahead of the player, facing the given yaw (0 turns its back to the player). */
    private static class_1642 target(float yaw) {
        class_1642 zombie = zombie(0, 2);
        zombie.method_36456(yaw);
        return zombie;
    }

    private static boolean sweepSoundPlayed() {
        return WORLD.sounds.stream().anyMatch(s -> s.event() == class_3417.field_14706);
    }

    @Test
    void backstabHitsHarderStaggersAndSendsTheThrust() {
        class_3222 player = player(stack(ModItems.IRON_DAGGER));
        class_1642 target = target(0);
        class_1642 bystander = zombie(0.8, 2.5);
        // Besides the attacker, only the player at distance 11 is expected to receive the thrust
        // packet; the one at 40 is not.
        class_3222 near = spawn(new class_3222(WORLD), 0, 11);
        spawn(new class_3222(WORLD), 0, 40);
        click(player, target);

        // Base 4 damage times the 1.5 backstab multiplier takes health from 20 to 14.
        assertEquals(20 - 4 * 1.5F, target.method_6032());
        assertEquals(2, target.method_6112(class_1294.field_5909).method_5578());
        assertEquals(20, target.method_6112(class_1294.field_5909).method_5584());
        assertTrue(WORLD.sounds.stream().anyMatch(s -> s.event() == ModSoundEvents.BACKSTAB.get()));
        assertFalse(sweepSoundPlayed());
        assertTrue(WORLD.particles.isEmpty());
        // The bystander beside the target is untouched because a backstab does not sweep.
        assertEquals(20, bystander.method_6032());
        assertEquals(List.of(player, near), ServerPlayNetworking.SENT.stream().map(ServerPlayNetworking.Sent::player).toList());
        // Both sent thrust packets land on the single test client, giving two particles.
        assertEquals(2, CLIENT.field_1713.particles.stream().filter(p -> p instanceof BackstabThrustParticle).count());
    }

    @Test
    void hitsFromTheFrontOrSideArePlainAndSweep() {
        // Yaw 180 faces the player and 90 turns the target side-on; each run starts from an empty
        // world.
        for (float yaw : new float[] {180, 90}) {
            emptyWorld();
            class_1642 target = target(yaw);
            class_1642 bystander = zombie(0.8, 2.5);
            click(player(stack(ModItems.IRON_DAGGER)), target);
            // With no backstab multiplier, the 4 damage leaves 16 and the sweep takes 1 from the
            // bystander.
            assertEquals(16, target.method_6032());
            assertNull(target.method_6112(class_1294.field_5909));
            assertTrue(sweepSoundPlayed());
            assertEquals(19, bystander.method_6032());
        }
    }

    @Test
    void bonusesApplyInOrderAndTheCrouchingDeathWindowIsSpentOnce() {
        class_1799 dagger = enchanted(enchanted(stack(ModItems.IRON_DAGGER), ModEnchantments.PUNCTURING, 2), ModEnchantments.CROUCHING_DEATH, 1);
        class_3222 player = player(dagger);
        // Sneaking for one tick and then standing opens the Crouching Death window that the next
        // hit uses.
        player.method_5660(true);
        tick(1);
        player.method_5660(false);
        tick(1);
        class_1642 first = target(0);
        click(player, first);
        // Puncturing 2 adds 1.5 after the backstab multiplier, and Crouching Death multiplies
        // last: (6 + 1.5) * 1.2 = 9, which leaves 11.
        assertEquals(20 - (4 * 1.5F + 1.5F) * 1.2F, first.method_6032(), 1.0E-5);

        class_1642 second = target(0);
        click(player, second);
        // With the window already spent, the same hit deals 7.5 and leaves 12.5.
        assertEquals(20 - (4 * 1.5F + 1.5F), second.method_6032(), 1.0E-5);
    }

    @Test
    void truestabMakesUpForPartOfTheArmorOnly() {
        class_1642 armored = target(0);
        armored.method_5996(class_5134.field_23724).method_6192(10);
        click(player(enchanted(stack(ModItems.IRON_DAGGER), ModEnchantments.TRUESTAB, 1)), armored);
        // 6 damage against 8.5 armor (15% less than 10) leaves 4.68; against 10 it would leave 4.32.
        assertEquals(20 - 4.68F, armored.method_6032(), 1.0E-3);

        class_1642 bare = target(0);
        click(player(enchanted(stack(ModItems.IRON_DAGGER), ModEnchantments.TRUESTAB, 1)), bare);
        // With no armor, Truestab adds nothing, so 6 damage leaves 14.
        assertEquals(14, bare.method_6032());
    }

    @Test
    void crouchingDeathShrinksDetectionAndMobsLoseTrack() {
        class_3222 player = player(enchanted(stack(ModItems.IRON_DAGGER), ModEnchantments.CROUCHING_DEATH, 1));
        class_1642 far = zombie(0, 10);
        class_1642 close = zombie(0, 5);
        far.method_5980(player);
        close.method_5980(player);
        tick(1);
        assertEquals(player, far.method_5968());

        player.method_5660(true);
        // The sneaking factor of 0.8 times Crouching Death's 0.55 gives 0.44.
        assertEquals(0.8 * 0.55, player.method_18390(far), 1.0E-9);
        tick(1);
        // The zombie 10 blocks away falls outside the shrunken range and drops its target, while
        // the one at 5 keeps it.
        assertNull(far.method_5968());
        assertEquals(player, close.method_5968());
    }

    @Test
    void sneakingDaggerAttackSoundsAreQuieter() {
        class_3222 player = player(stack(ModItems.IRON_DAGGER));
        player.method_5660(true);
        click(player, target(180));
        // A sneaking dagger hit from the front plays its sweep sound at volume 0.35.
        assertEquals(0.35F, WORLD.sounds.stream().filter(s -> s.event() == class_3417.field_14706).findFirst().orElseThrow().volume());
    }
}
