/*
 * Lets swords that SwordBlockHandler accepts be held in use like a block. The use hook starts
 * using the hand and cancels the original method. The other two hooks give such stacks their own
 * use action and a use time of 72000. All three checks go through SwordBlockHandler, so a stack it
 * rejects gets vanilla behaviour.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.SwordBlockHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class ItemMixin {
	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	private void vanillaplusweapons$startSwordBlock(
		class_1937 world,
		class_1657 user,
		class_1268 hand,
		CallbackInfoReturnable<class_1271<class_1799>> cir
	) {
		// When blocking cannot start, the vanilla use logic runs unchanged.
		if (!SwordBlockHandler.canStartBlocking(user, hand)) {
			return;
		}

		class_1799 stack = user.method_5998(hand);
		// Starts using the hand first, then the cancellable return skips the rest of the original
		// use method and hands back the same held stack.
		user.method_6019(hand);
		cir.setReturnValue(class_1271.method_22428(stack));
	}

	@Inject(method = "getUseAction", at = @At("HEAD"), cancellable = true)
	private void vanillaplusweapons$getSwordBlockUseAction(class_1799 stack, CallbackInfoReturnable<class_1839> cir) {
		if (SwordBlockHandler.isBlockableSword(stack)) {
			cir.setReturnValue(class_1839.field_8949);
		}
	}

	@Inject(method = "getMaxUseTime", at = @At("HEAD"), cancellable = true)
	private void vanillaplusweapons$getSwordBlockUseTime(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
		if (SwordBlockHandler.isBlockableSword(stack)) {
			cir.setReturnValue(72000);
		}
	}
}
