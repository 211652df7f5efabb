/*
 * Adds dagger backstabs, the Crouching Death bonus window, scythe death-sound marking and
 * sword-block movement to the player. Each tick updates blocking movement and the window timer.
 * Each attack first decides whether the window is spent. Then the damage redirect tests for a
 * backstab and scales the damage; on the server it also applies stagger, plays a sound and
 * notifies nearby players. The backstab flag it sets is read by the later sound, sweep-target and
 * sweep-particle redirects of the same attack, and the return hook clears the per-attack flags.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.DaggerSneakHandler;
import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.SwordBlockHandler;
import com.yourname.longsword.access.ScytheDeathSoundAccess;
import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.DaggerItem;
import com.yourname.longsword.item.ScytheItem;
import com.yourname.longsword.sound.ModSoundEvents;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1280;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
	private static final float BACKSTAB_DAMAGE_MULTIPLIER = 1.5F;
	private static final float CROUCHING_DEATH_BACKSTAB_MULTIPLIER = 1.2F;
	private static final float TRUESTAB_ARMOR_IGNORE_FRACTION = 0.15F;
	private static final float PUNCTURING_DAMAGE_PER_LEVEL = 0.75F;
	/**
	 * -0.5 is cos 120°, so a hit counts as a backstab when the attacker is within 60 degrees of
	 * directly behind where the target faces.
	 */
	private static final float BACKSTAB_DOT_THRESHOLD = -0.5F;
	private static final float CROUCH_ATTACK_SOUND_MULTIPLIER = 0.35F;
	/**
	 * Ticks the bonus window stays open after sneaking stops.
	 */
	private static final int CROUCHING_DEATH_WINDOW_TICKS = 10;
	private static final int STAGGER_DURATION_TICKS = 20;
	/**
	 * Effect amplifier 2 is effect level III.
	 */
	private static final int STAGGER_SLOWNESS_AMPLIFIER = 2;

	@Unique
	private boolean vanillaplusweapons$suppressBackstabSweep;
	@Unique
	private int vanillaplusweapons$crouchingDeathTicks;
	@Unique
	private boolean vanillaplusweapons$wasSneakingWithCrouchingDeath;
	@Unique
	private boolean vanillaplusweapons$consumeCrouchingDeathAttack;

	@Inject(method = "tick", at = @At("HEAD"))
	private void vanillaplusweapons$trackCrouchingDeathWindow(CallbackInfo ci) {
		class_1657 player = (class_1657) (Object) this;
		SwordBlockHandler.updateBlockMovement(player);
		if (vanillaplusweapons$crouchingDeathTicks > 0) {
			vanillaplusweapons$crouchingDeathTicks--;
		}
		boolean sneakingWithCrouchingDeath = DaggerSneakHandler.isSneakingWithCrouchingDeath(player);
		// Uses plain sneak state, so releasing sneak after a tick spent sneaking with Crouching
		// Death opens the window.
		if (vanillaplusweapons$wasSneakingWithCrouchingDeath && !player.method_5715()) {
			vanillaplusweapons$crouchingDeathTicks = CROUCHING_DEATH_WINDOW_TICKS;
		}
		// While the player sneaks, no window is open, so the bonus only applies after it ends.
		if (player.method_5715()) {
			vanillaplusweapons$crouchingDeathTicks = 0;
		}
		// Stored after the checks above so the next tick compares against this tick's state.
		vanillaplusweapons$wasSneakingWithCrouchingDeath = sneakingWithCrouchingDeath;
	}

	@Inject(method = "attack", at = @At("HEAD"))
	private void vanillaplusweapons$resetBackstabSweepState(class_1297 target, CallbackInfo ci) {
		class_1657 attacker = (class_1657) (Object) this;
		// Covers an attack that comes after sneaking stopped but before a tick has opened the
		// window. The window opens here and the flag is cleared so the next tick does not reopen
		// it.
		if (
			vanillaplusweapons$crouchingDeathTicks <= 0
				&& vanillaplusweapons$wasSneakingWithCrouchingDeath
				&& !attacker.method_5715()
				&& DaggerSneakHandler.hasCrouchingDeath(attacker.method_6047())
		) {
			vanillaplusweapons$crouchingDeathTicks = CROUCHING_DEATH_WINDOW_TICKS;
			vanillaplusweapons$wasSneakingWithCrouchingDeath = false;
		}
		vanillaplusweapons$suppressBackstabSweep = false;
		// Decided once per attack so the damage bonus and the return hook agree on whether the
		// window was used.
		vanillaplusweapons$consumeCrouchingDeathAttack =
			vanillaplusweapons$crouchingDeathTicks > 0
				&& DaggerSneakHandler.hasCrouchingDeath(attacker.method_6047());
	}

	@Redirect(
		method = "attack",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"
		)
	)
	private boolean vanillaplusweapons$daggerBackstabDamage(
		class_1297 target,
		class_1282 source,
		float amount
	) {
		class_1657 attacker = (class_1657) (Object) this;
		class_1937 world = attacker.method_37908();

		class_1799 mainHand = attacker.method_6047();
		boolean isDagger = mainHand.method_7909() instanceof DaggerItem;
		boolean isScythe = mainHand.method_7909() instanceof ScytheItem;
		class_1309 livingTarget = target instanceof class_1309 ? (class_1309) target : null;

		boolean backstab = isDagger
			&& livingTarget != null
			&& isBackstab(attacker, livingTarget);
		if (backstab) {
			// Set before the client check so the sweep redirects see it on either side.
			vanillaplusweapons$suppressBackstabSweep = true;
		}

		// In a client world the hit is forwarded unchanged; damage bonuses, stagger, sound and
		// packets happen only past this point.
		if (world.field_9236) {
			return target.method_5643(source, amount);
		}

		float adjustedDamage = amount;
		// Marked before damage so the flag is already set if this hit kills a non-player target.
		if (
			isScythe
				&& livingTarget != null
				&& !(livingTarget instanceof class_1657)
		) {
			((ScytheDeathSoundAccess) livingTarget).vanillaplusweapons$setEerieScytheDeathSound(true);
		}

		if (backstab) {
			adjustedDamage = applyBackstabBonuses(
				attacker,
				mainHand,
				livingTarget,
				amount,
				vanillaplusweapons$consumeCrouchingDeathAttack
			);
		}

		boolean dealtDamage = target.method_5643(source, adjustedDamage);
		// Unmarked when the target survives or took no damage, so the flag stays set only after a
		// killing blow.
		if (
			isScythe
				&& livingTarget != null
				&& (livingTarget.method_5805() || !dealtDamage)
		) {
			((ScytheDeathSoundAccess) livingTarget).vanillaplusweapons$setEerieScytheDeathSound(false);
		}
		// Stagger, sound and thrust packets follow only a backstab that actually dealt damage.
		if (!dealtDamage || !backstab || livingTarget == null) {
			return dealtDamage;
		}

		livingTarget.method_37222(
			new class_1293(class_1294.field_5909, STAGGER_DURATION_TICKS, STAGGER_SLOWNESS_AMPLIFIER),
			attacker
		);
		attacker.method_37908().method_43128(
			null,
			livingTarget.method_23317(),
			livingTarget.method_23323(0.5D),
			livingTarget.method_23321(),
			ModSoundEvents.BACKSTAB.get(),
			class_3419.field_15248,
			0.5F,
			1.0F
		);
		if (attacker instanceof class_3222 serverPlayer) {
			// Yaw in degrees becomes radians; the two offsets form a unit horizontal step along
			// the attacker's yaw, placing the hit point one block ahead.
			double offsetX = -class_3532.method_15374(attacker.method_36454() * 0.017453292F);
			double offsetZ = class_3532.method_15362(attacker.method_36454() * 0.017453292F);
			double hitX = attacker.method_23317() + offsetX;
			double hitY = attacker.method_23323(0.5D);
			double hitZ = attacker.method_23321() + offsetZ;
			class_3218 serverWorld = serverPlayer.method_51469();
			// Each player in that server world passing the 1024.0 distance test around the hit
			// point gets the hit position and the attacker's yaw.
			for (class_3222 nearbyPlayer : serverWorld.method_18766(
				player -> player.method_5649(hitX, hitY, hitZ) <= 1024.0
			)) {
				LongSwordNetworking.sendBackstabThrust(nearbyPlayer, hitX, hitY, hitZ, attacker.method_36454());
			}
		}
		return dealtDamage;
	}

	@Redirect(
		method = "attack",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/world/World;playSound(Lnet/minecraft/entity/player/PlayerEntity;DDDLnet/minecraft/sound/SoundEvent;Lnet/minecraft/sound/SoundCategory;FF)V"
		)
	)
	private void vanillaplusweapons$handleDaggerAttackSounds(
		class_1937 world,
		class_1657 player,
		double x,
		double y,
		double z,
		class_3414 sound,
		class_3419 category,
		float volume,
		float pitch
	) {
		class_1657 attacker = (class_1657) (Object) this;
		// Scales every sound routed through this call while sneaking with a dagger, e.g. volume
		// 1.0 becomes 0.35.
		if (attacker.method_5715() && attacker.method_6047().method_7909() instanceof DaggerItem) {
			volume *= CROUCH_ATTACK_SOUND_MULTIPLIER;
		}

		// During a backstab only the sweep sound is dropped; other sounds still play.
		if (vanillaplusweapons$suppressBackstabSweep && sound == class_3417.field_14706) {
			return;
		}

		world.method_43128(player, x, y, z, sound, category, volume, pitch);
	}

	@Redirect(
		method = "attack",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/world/World;getNonSpectatingEntities(Ljava/lang/Class;Lnet/minecraft/util/math/Box;)Ljava/util/List;"
		)
	)
	private List vanillaplusweapons$skipBackstabSweepTargets(
		class_1937 world,
		Class entityClass,
		class_238 box
	) {
		if (vanillaplusweapons$suppressBackstabSweep) {
			// An empty list gives the sweep loop no targets during a backstab.
			return Collections.emptyList();
		}

		return world.method_18467(entityClass, box);
	}

	@Redirect(
		method = "attack",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/entity/player/PlayerEntity;spawnSweepAttackParticles()V"
		)
	)
	private void vanillaplusweapons$skipBackstabSweepParticles(class_1657 attacker) {
		if (!vanillaplusweapons$suppressBackstabSweep) {
			attacker.method_7263();
		}
	}

	@Inject(method = "attack", at = @At("RETURN"))
	private void vanillaplusweapons$clearBackstabSweepState(class_1297 target, CallbackInfo ci) {
		vanillaplusweapons$suppressBackstabSweep = false;
		if (vanillaplusweapons$consumeCrouchingDeathAttack) {
			vanillaplusweapons$crouchingDeathTicks = 0;
		}
		vanillaplusweapons$consumeCrouchingDeathAttack = false;
	}

	private static float applyBackstabBonuses(
		class_1657 attacker,
		class_1799 daggerStack,
		class_1309 target,
		float baseDamage,
		boolean crouchingDeathActive
	) {
		// Order matters, e.g. base 4.0 becomes 6.0, Puncturing II adds 1.5 for 7.5, Truestab then
		// adjusts for armor, and Crouching Death multiplies last, giving 9.0 when no armor
		// applies.
		float damage = baseDamage * BACKSTAB_DAMAGE_MULTIPLIER;
		int puncturingLevel = class_1890.method_8225(ModEnchantments.PUNCTURING.get(), daggerStack);
		if (puncturingLevel > 0) {
			damage += puncturingLevel * PUNCTURING_DAMAGE_PER_LEVEL;
		}

		int truestabLevel = class_1890.method_8225(ModEnchantments.TRUESTAB.get(), daggerStack);
		// Any Truestab level gives the same fixed fraction.
		if (truestabLevel > 0) {
			damage = applyArmorIgnore(damage, target, TRUESTAB_ARMOR_IGNORE_FRACTION);
		}

		if (crouchingDeathActive) {
			damage *= CROUCHING_DEATH_BACKSTAB_MULTIPLIER;
		}
		return damage;
	}

	/**
	 * Returns a raw damage that, after the reduction against the target's full armor, ends near
	 * what rawDamage would give against reduced armor. It searches numerically because it only
	 * calls the reduction function forward.
	 */
	private static float applyArmorIgnore(float rawDamage, class_1309 target, float armorIgnoreFraction) {
		float armor = (float) target.method_26825(class_5134.field_23724);
		float toughness = (float) target.method_26825(class_5134.field_23725);
		// No armor or a zero fraction leaves nothing to ignore.
		if (armor <= 0.0F || armorIgnoreFraction <= 0.0F) {
			return rawDamage;
		}

		// The target result, e.g. armor 20 with fraction 0.15 is evaluated as 17 armor.
		float desiredFinalDamage = class_1280.method_5496(
			rawDamage,
			armor * (1.0F - armorIgnoreFraction),
			toughness
		);
		float currentFinalDamage = class_1280.method_5496(rawDamage, armor, toughness);
		// If lowering armor gains nothing, the raw damage is returned unchanged.
		if (desiredFinalDamage <= currentFinalDamage) {
			return rawDamage;
		}

		float lower = rawDamage;
		float upper = rawDamage;
		int doublings = 0;
		// Doubles the upper bound until its reduced damage reaches the target, at most 16 times.
		while (doublings < 16 && class_1280.method_5496(upper, armor, toughness) < desiredFinalDamage) {
			upper *= 2.0F;
			doublings++;
		}

		// Twenty-four halvings narrow the range. Once the doubling found a reaching bound, upper
		// keeps a value whose reduced damage is at least the target, so the result errs toward
		// slightly more damage.
		for (int step = 0; step < 24; step++) {
			float mid = (lower + upper) * 0.5F;
			float midFinalDamage = class_1280.method_5496(mid, armor, toughness);
			if (midFinalDamage < desiredFinalDamage) {
				lower = mid;
			} else {
				upper = mid;
			}
		}
		return upper;
	}

	private static boolean isBackstab(class_1657 attacker, class_1309 target) {
		// Only horizontal directions are compared, so height difference and the target's pitch do
		// not count.
		class_243 toAttacker = attacker.method_19538().method_1020(target.method_19538());
		class_243 horizontalToAttacker = new class_243(toAttacker.field_1352, 0.0D, toAttacker.field_1350);
		// An attacker at almost the same spot has no direction to the target and cannot backstab.
		if (horizontalToAttacker.method_1027() < 1.0E-6D) {
			return false;
		}

		class_243 look = target.method_5828(1.0F);
		class_243 horizontalLook = new class_243(look.field_1352, 0.0D, look.field_1350);
		// A target looking straight up or down has no horizontal facing, so no backstab.
		if (horizontalLook.method_1027() < 1.0E-6D) {
			return false;
		}

		// Both vectors are normalized, so the dot is the cosine of the angle between them, e.g.
		// directly behind gives -1.0 and beside gives 0.0.
		double dot = horizontalLook.method_1029().method_1026(horizontalToAttacker.method_1029());
		return dot <= BACKSTAB_DOT_THRESHOLD;
	}
}
