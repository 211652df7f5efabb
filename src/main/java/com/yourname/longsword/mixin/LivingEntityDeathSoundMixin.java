/*
 * Adds a per-entity flag to every living entity and swaps the sound that damage asks for at death.
 * With the flag set, damage gets one fixed vanilla sound; otherwise it gets the entity's own death
 * sound.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.access.ScytheDeathSoundAccess;

import net.minecraft.class_1309;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Mobs override the death sound method, so the call inside damage is redirected instead.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityDeathSoundMixin implements ScytheDeathSoundAccess {
	@Unique
	private boolean vanillaplusweapons$eerieScytheDeathSound;

	/**
	 * Calling the shadowed method still dispatches to each mob's override, so deaths without the
	 * flag keep their usual sound.
	 */
	@Shadow
	protected abstract class_3414 method_6002();

	@Override
	public void vanillaplusweapons$setEerieScytheDeathSound(boolean eerie) {
		vanillaplusweapons$eerieScytheDeathSound = eerie;
	}

	@Redirect(
		method = "damage",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/entity/LivingEntity;getDeathSound()Lnet/minecraft/sound/SoundEvent;"
		)
	)
	private class_3414 vanillaplusweapons$eerieScytheDeathSound(class_1309 entity) {
		return vanillaplusweapons$eerieScytheDeathSound ? class_3417.field_15136 : method_6002();
	}
}
