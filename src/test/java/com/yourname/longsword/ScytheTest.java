/*
 * Exercises the iron scythe through left clicks. The tests cover its knockback, the pull when
 * sneaking, a cooldown that refuses further clicks and block breaking, and what a kill triggers. A
 * kill heals the wielder, turns overflow into capped method_6067, spawns an outline of dust, plays
 * field_15136 and sends one packet. That packet makes the HUD's hearts react on the next client
 * tick. killWith fixes both sides' health before a single click, so every click it makes is a kill
 * with a known starting point. The cooldown test also shows that the wielder's method_5655 follows
 * the cooldown without overriding a flag set elsewhere.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import java.lang.reflect.Field;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_329;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

class ScytheTest extends GameTest {
    /**
     * The victim is set to 1, so any hit kills it. The wielder starts at playerHealth, so the
     * healing can be read as a plain difference.
     */
    private static class_3222 killWith(class_1799 scythe, class_1309 victim, float playerHealth) {
        class_3222 player = player(scythe);
        player.method_6033(playerHealth);
        victim.method_6033(1);
        click(player, victim);
        return player;
    }

    /**
     * Reads a private field of class_329 on the client's field_1705 by reflection. Going through
     * Number makes int and long fields compare alike.
     */
    private static long hudField(String name) throws ReflectiveOperationException {
        Field field = class_329.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((Number) field.get(CLIENT.field_1705)).longValue();
    }

    @Test
    void hitKnocksBackThenCoolsDownAndRefusesLeftClicks() {
        class_3222 player = player(stack(ModItems.IRON_SCYTHE));
        class_1642 target = zombie(0, 2);
        click(player, target);
        // One click takes 7.5 from 20. The z velocity of 1.35 is the knockback along the player's
        // +z facing.
        assertEquals(20 - 7.5F, target.method_6032());
        assertEquals(1.35, target.method_18798().field_1350, 1.0E-6);

        // An immediate second click changes nothing, and method_2910 on the block at (0, 0, 1) is
        // refused. After 8 ticks both work again, and the third click leaves 20 - 15 = 5.
        click(player, target);
        assertEquals(20 - 7.5F, target.method_6032());
        assertFalse(CLIENT.field_1761.method_2910(player, new class_2338(0, 0, 1), class_2350.field_11036));
        tick(8);
        assertTrue(CLIENT.field_1761.method_2910(player, new class_2338(0, 0, 1), class_2350.field_11036));
        click(player, target);
        assertEquals(20 - 15F, target.method_6032());
    }

    @Test
    void sneakingHitPullsTheTargetIn() {
        class_3222 player = player(stack(ModItems.IRON_SCYTHE));
        player.method_5660(true);
        class_1642 target = zombie(0, 3);
        click(player, target);
        // Sneaking reverses the push: the zombie moves back toward the origin faster than 1 on z,
        // with a y velocity of exactly 0.18.
        assertTrue(target.method_18798().field_1350 < -1.0);
        assertEquals(0.18, target.method_18798().field_1351, 1.0E-6);
    }

    @Test
    void teammatesAreNeitherKnockedNorPulled() {
        class_3222 player = player(stack(ModItems.IRON_SCYTHE));
        class_1642 target = zombie(0, 2);
        // Sharing the team string "red" must leave the target's velocity at zero and start no
        // cooldown on the scythe.
        player.team = target.team = "red";
        click(player, target);
        assertEquals(0, target.method_18798().method_1027());
        assertFalse(player.method_7357().method_7904(ModItems.IRON_SCYTHE.get()));
    }

    @Test
    void killHealsOutlinesPlaysTheEerieSoundAndMakesTheHeartsJump() throws ReflectiveOperationException {
        class_1642 victim = zombie(0, 2);
        class_3222 player = killWith(stack(ModItems.IRON_SCYTHE), victim, 10);
        // Killing at health 10 leaves 12, so a plain kill heals 2.
        assertEquals(12, player.method_6032(), 1.0E-6);
        // Only dust whose method_33283 x equals 1 is counted, and there must be exactly 32 of it.
        assertEquals(32, WORLD.particles.stream().filter(p -> p.effect() instanceof class_2390 dust && dust.method_33283().x() == 1).count());
        assertTrue(WORLD.sounds.stream().anyMatch(s -> s.event() == class_3417.field_15136));
        // The zombie plays exactly one sound ending in .death, alongside field_15136 rather than
        // in addition to a second death sound.
        assertEquals(1, WORLD.sounds.stream().filter(s -> s.event().method_14833().method_12832().endsWith(".death")).count());
        assertEquals(1, ServerPlayNetworking.SENT.size());

        // One client tick must leave field_2032 exactly 10 above field_2042.
        CLIENT.method_1574();
        assertEquals(hudField("field_2042") + 10, hudField("field_2032"));
    }

    @Test
    void vampirismAndFeastTurnOverflowIntoCappedAbsorption() {
        class_1799 scythe = enchanted(enchanted(stack(ModItems.IRON_SCYTHE), ModEnchantments.VAMPIRISM, 2), ModEnchantments.FEAST, 1);
        class_3222 player = killWith(scythe, zombie(0, 2), 19);
        // Vampirism 2 plus Feast at 19 health gives a gain of 4. One point fills health to 20 and
        // the other 3 become method_6067.
        assertEquals(20, player.method_6032());
        assertEquals(3, player.method_6067(), 1.0E-6);

        // Starting from 18 and with the 8-tick cooldown waited out, another kill would pass 20, so
        // 20 is the cap.
        player.method_6073(18);
        tick(8);
        class_1642 next = zombie(0, 2);
        next.method_6033(1);
        click(player, next);
        assertFalse(next.method_5805());
        assertEquals(20, player.method_6067());
    }

    @Test
    void fullHealthWithoutFeastSendsNoHeartWave() {
        class_3222 player = killWith(stack(ModItems.IRON_SCYTHE), zombie(0, 2), 20);
        // At full health without Feast nothing overflows, so method_6067 stays 0 and
        // ServerPlayNetworking.SENT stays empty.
        assertEquals(0, player.method_6067());
        assertTrue(ServerPlayNetworking.SENT.isEmpty());
    }

    @Test
    void aPlayerVictimKeepsItsOwnDeathSound() {
        // A player killed at (0, 2) must die without field_15136 playing.
        class_3222 victim = spawn(new class_3222(WORLD), 0, 2);
        killWith(stack(ModItems.IRON_SCYTHE), victim, 10);
        assertFalse(victim.method_5805());
        assertFalse(WORLD.sounds.stream().anyMatch(s -> s.event() == class_3417.field_15136));
    }

    @Test
    void cooldownMakesTheWielderInvulnerableUntilItEnds() {
        class_3222 player = player(stack(ModItems.IRON_SCYTHE));
        click(player, zombie(0, 2));
        tick(1);
        // method_5655 is true one tick after the hit and false once 9 ticks have passed in all.
        assertTrue(player.method_5655());
        tick(8);
        assertFalse(player.method_5655());

        // method_5684(true) is set before the hit, so the flag must still be true 9 ticks later.
        // Ending the cooldown must not reset a flag it did not set.
        player.method_5684(true);
        click(player, zombie(0, 2));
        tick(9);
        assertTrue(player.method_5655());
    }
}
