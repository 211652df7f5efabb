/*
 * Makes a player who sneaks with Crouching Death harder for mobs to notice at range by multiplying
 * the distance scaling factor the original method already returned. Only a player being looked at
 * is affected, and only when the looking entity is a class_1308; every other pair keeps the
 * vanilla factor.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.DaggerSneakHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityTargetingMixin {
	private static final double CROUCHING_DEATH_DETECTION_MULTIPLIER = 0.55;

	@Inject(method = "getAttackDistanceScalingFactor", at = @At("RETURN"), cancellable = true)
	private void vanillaplusweapons$reduceMobDetection(class_1297 entity, CallbackInfoReturnable<Double> cir) {
		// The cast through Object is needed because the mixin class is not itself a subtype of the
		// target class.
		if (!((Object) this instanceof class_1657 player)) {
			return;
		}

		// This scales the already computed factor. For example, 0.8 becomes 0.44 for mobs
		// while the player sneaks with Crouching Death.
		if (entity instanceof class_1308 && DaggerSneakHandler.isSneakingWithCrouchingDeath(player)) {
			cir.setReturnValue(cir.getReturnValueD() * CROUCHING_DEATH_DETECTION_MULTIPLIER);
		}
	}
}
