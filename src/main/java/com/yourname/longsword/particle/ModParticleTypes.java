/*
 * Declares the backstab thrust particle type through an Architectury deferred register and hands
 * it to the game registry when register() is called.
 */
package com.yourname.longsword.particle;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_7924;

public final class ModParticleTypes {
    private static final DeferredRegister<class_2396<?>> PARTICLE_TYPES =
            DeferredRegister.create("vanillaplusweapons", class_7924.field_41210);

    // Anonymous subclass because the particle type constructor is not public.
    public static final RegistrySupplier<class_2400> BACKSTAB_THRUST =
            PARTICLE_TYPES.register("backstab_thrust", () -> new class_2400(false) {
            });

    private ModParticleTypes() {
    }

    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Particles for {}", "vanillaplusweapons");
        // Static initialization has already queued BACKSTAB_THRUST by the time this runs, so this
        // call submits it; read the supplier only after this call.
        PARTICLE_TYPES.register();
    }
}
