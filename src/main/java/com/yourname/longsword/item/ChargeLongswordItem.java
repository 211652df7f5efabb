/*
 * Sword that charges while right-click is held and, when released at full charge, runs a
 * server-side sweep against living entities in a cone ahead of the player. While charging,
 * usageTick sets an NBT flag once the charge is full and keeps a movement-speed modifier on the
 * player, sized by the BRAVE level. Release and inventoryTick drop both again once the stack is no
 * longer in use. The sweep scales the player's attack damage and knocks targets back. With BOUNCY
 * it may bounce the player off a block, and it costs durability only if something was hit or
 * bounced off.
 */
package com.yourname.longsword.item;

import com.yourname.longsword.enchantment.ModEnchantments;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;

public class ChargeLongswordItem extends class_1829 {

    /** 持续右键：约 0.5 秒量表充满（10 刻）。 */
    public static final int FULL_CHARGE_TICKS = 10;

    /**
     * Applied to the player's current attack-damage attribute, so 8.0 becomes 20.0.
     */
    private static final float MAX_DAMAGE_MULTIPLIER = 2.5f;
    /**
     * Serves as the sweep length of the search box, the eye-to-target distance limit and the
     * length of the bounce raycast.
     */
    private static final double MAX_ATTACK_RANGE = 4.5D;
    /**
     * Padding around the swept player box. It only narrows the candidates; isInAttackArc decides
     * the actual hits.
     */
    private static final double ATTACK_WIDTH = 1.25D;
    private static final double ATTACK_HEIGHT = 0.75D;
    /** 横向判定：目标与前向的夹角余弦，≥0.35 约 ±70° */
    private static final double ATTACK_CONE_DOT = 0.35D;
    /**
     * Counted for at most three BRAVE levels, so the bonus tops out at 0.30.
     */
    private static final float BRAVE_CHARGE_SPEED_BONUS_PER_LEVEL = 0.10f;
    private static final double BOUNCY_KNOCKBACK_STRENGTH = 1.15D;
    /**
     * A fixed id lets the speed modifier be found and removed again, and stops repeated
     * applications from stacking.
     */
    private static final UUID CHARGE_SPEED_MODIFIER_ID = UUID.fromString("79a3f4c7-0b83-4c7f-bb66-8b35d0184f61");
    private static final String NBT_FULLY_CHARGED = "vanillaplusweaponsFullyCharged";
    /**
     * Read and cleared together with NBT_FULLY_CHARGED but never written here.
     */
    private static final String NBT_FULLY_CHARGED_LEGACY = "longswordmodFullyCharged";

    public ChargeLongswordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Refuses to start while the item is on cooldown. Otherwise it wipes any leftover full-charge
     * flag, so a new charge starts from zero, and begins using the item.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        clearFullyCharged(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /**
     * Called on release. The speed bonus is removed first, so it goes even on a short tap.
     * chargeTime counts ticks held: 72000 minus 71990 remaining gives 10, exactly a full charge.
     * The flag also counts, but usageTick sets it only on the server. Only the server attacks; the
     * client just swings the hand locally.
     */
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) {
            return;
        }

        this.removeChargeSpeedBonus(player);

        int chargeTime = this.method_7881(stack) - remainingUseTicks;
        boolean fullyCharged = this.isFullyCharged(stack) || chargeTime >= FULL_CHARGE_TICKS;
        this.clearFullyCharged(stack);

        if (!fullyCharged) {
            return;
        }

        if (!world.field_9236) {
            class_1268 usedHand = this.resolveUsedHand(player, stack);
            player.method_23667(usedHand, true);
            this.performChargedAttack(world, player, stack, usedHand, 1.0F);
        } else {
            player.method_6104(this.resolveUsedHand(player, stack));
        }
    }

    /**
     * Effectively unlimited, so a charge ends only on release or interruption.
     */
    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8951;
    }

    /**
     * Runs every tick of use, on the server only. At 10 or more ticks held it latches the flag. It
     * re-applies the BRAVE bonus every tick, so a changed level takes effect on the next tick.
     */
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        super.method_7852(world, user, stack, remainingUseTicks);

        if (world.field_9236) {
            return;
        }

        if (!(user instanceof class_1657 player)) {
            return;
        }

        int chargeTime = this.method_7881(stack) - remainingUseTicks;
        if (chargeTime >= FULL_CHARGE_TICKS) {
            this.markFullyCharged(stack);
        }

        int braveLevel = class_1890.method_8225(ModEnchantments.BRAVE.get(), stack);
        this.applyChargeSpeedBonus(player, braveLevel);
    }

    /**
     * Runs on the server for every stack in a player's inventory each tick. The stack currently
     * being used keeps its flag and bonus; the steps below handle every other case.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);

        if (world.field_9236) {
            return;
        }

        if (!(entity instanceof class_1657 player)) {
            return;
        }

        if (player.method_6115() && player.method_6030() == stack) {
            return;
        }

        // Holding something else, or any use that ended without a release, drops the flag. The
        // shared modifier stays while another longsword stack is charging.
        this.clearFullyCharged(stack);
        if (!(player.method_6115() && player.method_6030().method_7909() instanceof ChargeLongswordItem)) {
            this.removeChargeSpeedBonus(player);
        }
    }

    /**
     * Does nothing below a ratio of 1.0; the only caller passes 1.0F.
     */
    private void performChargedAttack(class_1937 world, class_1657 player, class_1799 stack, class_1268 hand, float chargeRatio) {
        if (chargeRatio < 1.0F) {
            return;
        }

        class_243 eyePos = player.method_33571();
        class_243 lookDir = player.method_5828(1.0F).method_1029();
        // Broad search area: the player's box swept 4.5 blocks along the look vector, then padded.
        // Its corners reach past the real reach, which is why targets are filtered again in the
        // loop.
        class_238 attackBox = player.method_5829()
            .method_18804(lookDir.method_1021(MAX_ATTACK_RANGE))
            .method_1009(ATTACK_WIDTH, ATTACK_HEIGHT, ATTACK_WIDTH);
        // Excludes the player, dead entities, invulnerable entities and teammates.
        List<class_1309> targets = world.method_8390(
            class_1309.class,
            attackBox,
            candidate -> candidate != player
                && candidate.method_5805()
                && !candidate.method_5655()
                && !player.method_5722(candidate)
        );
        // Nearest first by squared distance, so targets are damaged in distance order.
        targets.sort(Comparator.comparingDouble(player::method_5858));

        float damage = this.getChargedAttackDamage(player);
        int weightySwordLevel = class_1890.method_8225(ModEnchantments.WEIGHTY_SWORD.get(), stack);

        boolean hitAny = false;
        for (class_1309 target : targets) {
            if (!this.isInAttackArc(player, eyePos, lookDir, target, MAX_ATTACK_RANGE)) {
                continue;
            }
            // A target that refuses the damage gets no sound, knockback or effect and does not
            // count as a hit.
            if (!target.method_5643(player.method_48923().method_48802(player), damage)) {
                continue;
            }
            hitAny = true;
            this.playChargedHitSound(world, target);
            // The pair is the negated horizontal look direction. Knockback pushes opposite to it,
            // so targets fly along the player's facing, as with a normal sword hit.
            target.method_6005(1.2D, Math.sin(player.method_36454() * Math.PI / 180.0D), -Math.cos(player.method_36454() * Math.PI / 180.0D));

            if (weightySwordLevel > 0) {
                // Any WEIGHTY_SWORD level gives the same effect: 50 ticks at amplifier 0.
                target.method_37222(new class_1293(class_1294.field_5909, 50, 0), player);
            }
        }

        // Tried even when entities were hit, so one release can both hit and bounce.
        boolean bouncedOffBlock = this.tryBounceOffBlock(world, player, stack, eyePos, lookDir);

        if (!hitAny && !bouncedOffBlock) {
            return;
        }

        // Costs one durability per release, however many targets were hit. The callback reports a
        // break for the equipment slot that matches the hand.
        stack.method_7956(1, player, entity -> entity.method_20235(hand == class_1268.field_5810 ? class_1304.field_6171 : class_1304.field_6173));

        for (int i = 0; i < 7; i++) {
            player.method_7263();
        }

        // A bounce zeroes the fall distance instead of doing the slide-back.
        if (bouncedOffBlock) {
            player.field_6017 = 0.0F;
        } else {
            this.applySelfSlideBack(player, lookDir);
        }

    }

    /**
     * Uses the current total of the attack-damage attribute, including main-hand item modifiers,
     * times 2.5.
     */
    private float getChargedAttackDamage(class_1657 player) {
        double baseAttackDamage = player.method_26825(class_5134.field_23721);
        return (float) (baseAttackDamage * MAX_DAMAGE_MULTIPLIER);
    }

    /**
     * Measured from the eyes to the center of the target's box. A distance beyond range fails. The
     * direction must then lie in the cone (dot with the look vector at least 0.35, about 70
     * degrees either side), and finally the player must have line of sight.
     */
    private boolean isInAttackArc(class_1657 player, class_243 eyePos, class_243 lookDir, class_1309 target, double range) {
        class_243 center = target.method_5829().method_1005();
        class_243 toTarget = center.method_1020(eyePos);
        if (toTarget.method_1033() > range) {
            return false;
        }
        if (lookDir.method_1026(toTarget.method_1029()) < ATTACK_CONE_DOT) {
            return false;
        }
        return player.method_6057(target);
    }

    /**
     * Pushes the player back 0.25 horizontally. When looking nearly straight up or down, the flat
     * vector is close to zero and the method returns instead of normalizing it. field_6037 marks
     * the velocity as changed so it reaches the client.
     */
    private void applySelfSlideBack(class_1657 player, class_243 lookDir) {
        class_243 flat = new class_243(lookDir.field_1352, 0.0D, lookDir.field_1350);
        if (flat.method_1027() < 1.0E-6D) {
            return;
        }
        class_243 back = flat.method_1029().method_1021(-0.25D);
        player.method_5762(back.field_1352, 0.0D, back.field_1350);
        player.field_6037 = true;
    }

    /**
     * Only with BOUNCY, at any level with the same strength. A collider ray that ignores fluids is
     * cast 4.5 blocks from the eyes. On a block hit, the player is pushed 1.15 opposite the full
     * 3D look direction, so striking the ground below launches them upward.
     */
    private boolean tryBounceOffBlock(class_1937 world, class_1657 player, class_1799 stack, class_243 eyePos, class_243 lookDir) {
        int bouncyLevel = class_1890.method_8225(ModEnchantments.BOUNCY.get(), stack);
        if (bouncyLevel <= 0) {
            return false;
        }

        class_243 rayEnd = eyePos.method_1019(lookDir.method_1021(MAX_ATTACK_RANGE));
        class_3965 hitResult = world.method_17742(new class_3959(
            eyePos,
            rayEnd,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player
        ));
        if (hitResult.method_17783() != class_239.class_240.field_1332) {
            return false;
        }

        class_243 bounce = lookDir.method_1029().method_1021(-BOUNCY_KNOCKBACK_STRENGTH);
        player.method_5762(bounce.field_1352, bounce.field_1351, bounce.field_1350);
        player.field_6037 = true;

        world.method_8396(null, hitResult.method_17777(), class_3417.field_14560, class_3419.field_15248, 0.9F, 1.15F);
        return true;
    }

    /**
     * Matches the stack by identity, not by contents, and falls back to the main hand when the
     * stack is in neither hand.
     */
    private class_1268 resolveUsedHand(class_1657 player, class_1799 stack) {
        if (player.method_6047() == stack) {
            return class_1268.field_5808;
        }
        if (player.method_6079() == stack) {
            return class_1268.field_5810;
        }
        return class_1268.field_5808;
    }

    /**
     * Missing NBT counts as not charged; either key set to true counts as charged.
     */
    private boolean isFullyCharged(class_1799 stack) {
        if (stack.method_7969() == null) {
            return false;
        }
        return stack.method_7969().method_10577(NBT_FULLY_CHARGED)
            || stack.method_7969().method_10577(NBT_FULLY_CHARGED_LEGACY);
    }

    private void markFullyCharged(class_1799 stack) {
        stack.method_7948().method_10556(NBT_FULLY_CHARGED, true);
    }

    /**
     * Removes both keys. With no NBT there is nothing to clear, and no tag is created.
     */
    private void clearFullyCharged(class_1799 stack) {
        if (stack.method_7969() == null) {
            return;
        }
        stack.method_7969().method_10551(NBT_FULLY_CHARGED);
        stack.method_7969().method_10551(NBT_FULLY_CHARGED_LEGACY);
    }

    /**
     * Any earlier modifier with this id is removed before the new one is added, so the bonus is
     * replaced rather than stacked. Level 0 only removes it; level 5 is capped to 3 and gives
     * 0.30.
     */
    private void applyChargeSpeedBonus(class_1657 player, int braveLevel) {
        class_1324 attr = player.method_5996(class_5134.field_23719);
        if (attr == null) {
            return;
        }

        float bonus = BRAVE_CHARGE_SPEED_BONUS_PER_LEVEL * Math.min(3, braveLevel);

        if (attr.method_6199(CHARGE_SPEED_MODIFIER_ID) != null) {
            attr.method_6200(CHARGE_SPEED_MODIFIER_ID);
        }

        if (bonus <= 0.0f) {
            return;
        }

        attr.method_26835(new class_1322(CHARGE_SPEED_MODIFIER_ID, "charge_speed", bonus, class_1322.class_1323.field_6331));
    }

    private void removeChargeSpeedBonus(class_1657 player) {
        class_1324 attr = player.method_5996(class_5134.field_23719);
        if (attr == null) {
            return;
        }
        if (attr.method_6199(CHARGE_SPEED_MODIFIER_ID) != null) {
            attr.method_6200(CHARGE_SPEED_MODIFIER_ID);
        }
    }

    /**
     * Played at the target's mid-height. The null player argument means no one is excluded from
     * hearing it.
     */
    private void playChargedHitSound(class_1937 world, class_1309 target) {
        world.method_43128(
            null,
            target.method_23317(),
            target.method_23323(0.5D),
            target.method_23321(),
            class_3417.field_14833,
            class_3419.field_15245,
            1.0F,
            1.5F
        );
    }
}
