/*
 * Defines a melee weapon whose damage and speed come from its own attribute-modifier map rather
 * than from the superclass. The constructor passes 0 damage to super and builds that map, and
 * method_7844 returns it for one slot. On each server-side hit by a player, method_7873 first
 * handles a kill (lifesteal with optional Feast absorption, plus a particle outline around the
 * victim's box). It then applies either a sneaking pull or a knockback, and starts a shared 8-tick
 * cooldown. Lifesteal reads the VAMPIRISM and FEAST enchantment levels from the stack.
 */
package com.yourname.longsword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.enchantment.ModEnchantments;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.joml.Vector3f;

public class ScytheItem extends class_1829 {
    /**
     * One cooldown gates both the pull and the knockback; while it runs, neither fires, but the
     * kill effects above the check still do.
     */
    private static final int ABILITY_COOLDOWN_TICKS = 8;
    private static final double LEFT_CLICK_KNOCKBACK = 1.35D;
    private static final double BASE_LIFESTEAL_PERCENT = 0.10D;
    private static final double VAMPIRISM_LIFESTEAL_PER_LEVEL = 0.05D;
    /**
     * Feast never raises absorption past this cap. Absorption already above it is left unchanged.
     */
    private static final float FEAST_MAX_ABSORPTION = 20.0f;
    private static final double PULL_STRENGTH = 1.15D;
    /**
     * Minimum upward velocity for a pull, even when the target sits above the aim point.
     */
    private static final double PULL_VERTICAL_BOOST = 0.18D;

    /**
     * Stores attackDamage minus 1.0, for example 9.0 becomes 8.0. It is returned by method_8020
     * and placed in the modifier map.
     */
    private final float attackDamageModifier;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public ScytheItem(class_1832 toolMaterial, double attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        // Base damage 0 goes to super; the real figure is carried by the map built below.
        super(toolMaterial, 0, attackSpeed, settings);
        this.attackDamageModifier = (float) (attackDamage - 1.0D);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Reuses the superclass's field_8006 and field_8001 identifiers with the stored damage
        // modifier and the raw attackSpeed.
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", this.attackDamageModifier, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    public float method_8020() {
        return this.attackDamageModifier;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // The custom damage and speed modifiers apply only in the main-hand slot. Other slots
        // fall back to super.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Super runs first, and its result is what every path returns; the extra effects never
        // change it.
        boolean result = super.method_7873(stack, target, attacker);
        // Returns the super result untouched unless the attacker is a player on the server side.
        if (!(attacker instanceof class_1657 player) || player.method_37908().field_9236) {
            return result;
        }

        // The hit killed a non-player, non-teammate target
        if (!player.method_5722(target) && !target.method_5805() && !(target instanceof class_1657)) {
            applyLifestealOnKill(player, stack, target);
            // The particle helper needs a class_3218, so the outline is skipped for any other
            // world type.
            if (player.method_37908() instanceof class_3218 serverWorld) {
                spawnKillOutlineParticles(serverWorld, target);
            }
        }

        // On cooldown or when method_5722 holds, the method returns without pulling or knocking
        // back and without resetting the cooldown.
        if (player.method_7357().method_7904(this) || player.method_5722(target)) {
            return result;
        }

        // Sneaking pulls the target in; otherwise it is knocked back
        if (player.method_5715()) {
            pullTargetTowardPlayer(player, target);
            player.method_7357().method_7906(this, ABILITY_COOLDOWN_TICKS);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15093, class_3419.field_15248, 0.9F, 0.95F);
            return result;
        }

        // Direction comes from the yaw converted to radians: yaw 0 gives (0, -1), yaw 90 gives (1,
        // about 0).
        target.method_6005(
            LEFT_CLICK_KNOCKBACK,
            Math.sin(player.method_36454() * (float) Math.PI / 180.0F),
            -Math.cos(player.method_36454() * (float) Math.PI / 180.0F)
        );
        player.method_7357().method_7906(this, ABILITY_COOLDOWN_TICKS);
        // Only the knockback branch calls method_7263; the pull branch does not.
        player.method_7263();
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14706, class_3419.field_15248, 1.0F, 0.85F);
        return result;
    }

    private void applyLifestealOnKill(class_1657 player, class_1799 stack, class_1309 killedEntity) {
        int vampirismLevel = class_1890.method_8225(ModEnchantments.VAMPIRISM.get(), stack);
        // The enchantment level is clamped at 0. For example, level 2 gives 0.10 + 0.10 = 0.20;
        // against a max health of 20 that is 4.0 healing.
        double lifestealPercent = BASE_LIFESTEAL_PERCENT + (VAMPIRISM_LIFESTEAL_PER_LEVEL * Math.max(0, vampirismLevel));
        float lifestealAmount = (float) (killedEntity.method_6063() * lifestealPercent);
        // An entity whose method_6063 is 0 or less yields no lifesteal at all.
        if (lifestealAmount <= 0.0f) {
            return;
        }

        int feastLevel = class_1890.method_8225(ModEnchantments.FEAST.get(), stack);
        // Without Feast, the whole amount is passed to the heal; no absorption is granted.
        if (feastLevel <= 0) {
            healWithWaveFeedback(player, lifestealAmount);
            return;
        }

        // With Feast, healing beyond max health becomes capped absorption
        float missingHealth = player.method_6063() - player.method_6032();
        // Example: 20 max, 17 current, 5 lifesteal gives heal 3 and overflow 2. Math.max keeps the
        // heal from going negative if health exceeds the max.
        float healAmount = Math.min(lifestealAmount, Math.max(0.0f, missingHealth));
        float overflowToAbsorption = lifestealAmount - healAmount;

        if (healAmount > 0.0f) {
            healWithWaveFeedback(player, healAmount);
        }
        if (overflowToAbsorption > 0.0f) {
            float currentAbsorption = player.method_6067();
            float desiredAbsorption = currentAbsorption + overflowToAbsorption;
            float cappedAbsorption = Math.min(desiredAbsorption, FEAST_MAX_ABSORPTION);
            // Example: absorption 19 plus overflow 2 wants 21 and is capped to 20. At 20 or more
            // already, nothing is set.
            if (cappedAbsorption > currentAbsorption) {
                player.method_6073(cappedAbsorption);
            }
        }
    }

    /**
     * Sends the heart-wave packet only if health actually rose, such as when it was not already
     * full, and only to a server player.
     */
    private void healWithWaveFeedback(class_1657 player, float healAmount) {
        if (healAmount <= 0.0f) {
            return;
        }

        // Health is compared before and after, so the packet is sent only when the heal actually
        // raised it.
        float healthBefore = player.method_6032();
        player.method_6025(healAmount);
        if (player.method_6032() > healthBefore && player instanceof class_3222 serverPlayer) {
            LongSwordNetworking.sendLifestealHeartWave(serverPlayer);
        }
    }

    private void pullTargetTowardPlayer(class_1657 player, class_1309 target) {
        // Aims 0.35 of the standing eye height above the player's position, not at the feet.
        class_243 pullVector = player.method_19538()
            .method_1031(0.0D, player.method_5751() * 0.35D, 0.0D)
            .method_1020(target.method_19538());
        double distance = pullVector.method_1033();
        // Skips targets essentially at the aim point, where normalizing the vector would be
        // meaningless.
        if (distance <= 0.001D) {
            return;
        }

        class_243 normalizedPull = pullVector.method_1029().method_1021(PULL_STRENGTH);
        // The pull is scaled to length 1.15. The vertical part is half the scaled y but at least
        // 0.18, for example y 0.6 gives 0.3.
        target.method_5762(normalizedPull.field_1352, Math.max(PULL_VERTICAL_BOOST, normalizedPull.field_1351 * 0.5D), normalizedPull.field_1350);
        target.field_6037 = true;
    }

    private void spawnKillOutlineParticles(class_3218 world, class_1309 killedEntity) {
        class_238 box = killedEntity.method_5829();
        double minX = box.field_1323;
        double minY = box.field_1322;
        double minZ = box.field_1321;
        double maxX = box.field_1320;
        double maxY = box.field_1325;
        double maxZ = box.field_1324;

        // Height is floored at 0.001 so the step is never zero. A 1.8-tall box gives step 0.3 and
        // heights minY, minY+0.3, up to maxY.
        double height = Math.max(0.001D, maxY - minY);
        int steps = 6;
        double step = height / steps;
        class_2390 particle = new class_2390(new Vector3f(1.0F, 0.0F, 0.0F), 1.2F);

        // Vertical edges of the bounding box
        for (int i = 0; i <= steps; i++) {
            double y = minY + (i * step);
            world.method_14199(particle, minX, y, minZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            world.method_14199(particle, minX, y, maxZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            world.method_14199(particle, maxX, y, minZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            world.method_14199(particle, maxX, y, maxZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        // One particle at mid height in the centre of each side face of the box.
        double midY = (minY + maxY) * 0.5D;
        world.method_14199(particle, minX, midY, (minZ + maxZ) * 0.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        world.method_14199(particle, maxX, midY, (minZ + maxZ) * 0.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        world.method_14199(particle, (minX + maxX) * 0.5D, midY, minZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        world.method_14199(particle, (minX + maxX) * 0.5D, midY, maxZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
    }
}
