/*
 * Queues eleven enchantments in one deferred register for the vanillaplusweapons namespace and
 * exposes a supplier for each. The static field initializers fill the register while the class
 * initializes. The public register() then logs and submits the whole set, so a single call to it
 * triggers both steps in that order.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.class_1887;
import net.minecraft.class_7924;

public final class ModEnchantments {
    /**
     * This field must stay declared above the supplier fields. Their initializers call the private
     * helper, which reads this field, and it would still be null if it were declared later.
     */
    private static final DeferredRegister<class_1887> ENCHANTMENTS =
            DeferredRegister.create("vanillaplusweapons", class_7924.field_41265);

    public static final RegistrySupplier<class_1887> BRAVE = register("brave", BraveEnchantment::new);
    public static final RegistrySupplier<class_1887> FEAST = register("feast", FeastEnchantment::new);
    public static final RegistrySupplier<class_1887> VAMPIRISM = register("vampirism", VampirismEnchantment::new);
    public static final RegistrySupplier<class_1887> GLEANER = register("gleaner", GleanerEnchantment::new);
    public static final RegistrySupplier<class_1887> WEIGHTY_SWORD = register("weighty_sword", WeightySwordEnchantment::new);
    public static final RegistrySupplier<class_1887> BOUNCY = register("bouncy", BouncyEnchantment::new);
    public static final RegistrySupplier<class_1887> PUNCTURING = register("puncturing", PuncturingEnchantment::new);
    public static final RegistrySupplier<class_1887> TRUESTAB = register("truestab", TruestabEnchantment::new);
    public static final RegistrySupplier<class_1887> CROUCHING_DEATH =
            register("crouching_death", CrouchingDeathEnchantment::new);
    public static final RegistrySupplier<class_1887> COLLISION_COURSE =
            register("collision_course", CollisionCourseEnchantment::new);
    public static final RegistrySupplier<class_1887> LENGTHY_RUSH =
            register("lengthy_rush", LengthyRushEnchantment::new);

    private ModEnchantments() {
    }

    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Enchantments for {}", "vanillaplusweapons");
        // Calling this static method first initializes the class, so all eleven entries are
        // already queued when the register is submitted.
        ENCHANTMENTS.register();
    }

    private static RegistrySupplier<class_1887> register(String name, Supplier<class_1887> supplier) {
        return ENCHANTMENTS.register(name, supplier);
    }
}
