/*
 * Runs after the enchanting-option lookup returns. It removes entries whose enchantment is
 * registered under the vanillaplusweapons namespace but whose check rejects the stack, so those
 * enchantments are offered only for items they accept. Vanilla and other namespaces pass
 * untouched.
 */
package com.yourname.longsword.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public abstract class EnchantmentHelperMixin {
	@Inject(method = "getPossibleEntries(ILnet/minecraft/item/ItemStack;Z)Ljava/util/List;", at = @At("RETURN"), cancellable = true)
	private static void vanillaplusweapons$filterPossibleEntries(
		int power,
		class_1799 stack,
		boolean allowTreasure,
		CallbackInfoReturnable<List<class_1889>> cir
	) {
		// Empty stacks and books keep the unfiltered list.
		if (stack.method_7960() || stack.method_31574(class_1802.field_8529)) {
			return;
		}

		List<class_1889> original = cir.getReturnValue();
		if (original == null || original.isEmpty()) {
			return;
		}

		// Sized to the original list, and the surviving entries keep their original order.
		List<class_1889> filtered = new ArrayList<>(original.size());
		for (class_1889 entry : original) {
			class_2960 id = class_7923.field_41176.method_10221(entry.field_9093);
			// An entry with no registry id counts as non-mod and is kept.
			boolean isModEnchantment = id != null && "vanillaplusweapons".equals(id.method_12836());
			if (isModEnchantment && !entry.field_9093.method_8192(stack)) {
				continue;
			}
			filtered.add(entry);
		}

		// The return value is replaced only when at least one entry was dropped; otherwise the
		// original list object stays.
		if (filtered.size() != original.size()) {
			cir.setReturnValue(filtered);
		}
	}
}
