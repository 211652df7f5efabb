/*
 * Declares the backstab sound event through a deferred register: the BACKSTAB field queues it
 * during class initialization, and register() submits the queue to the game registry.
 */
package com.yourname.longsword.sound;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7924;

public final class ModSoundEvents {
    private static final DeferredRegister<class_3414> SOUND_EVENTS =
            DeferredRegister.create("vanillaplusweapons", class_7924.field_41225);

    public static final RegistrySupplier<class_3414> BACKSTAB = register("backstab");

    private ModSoundEvents() {
    }

    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Sound Events for {}", "vanillaplusweapons");
        SOUND_EVENTS.register();
    }

    private static RegistrySupplier<class_3414> register(String name) {
        class_2960 id = new class_2960("vanillaplusweapons", name);
        // The supplier builds the sound event from the id vanillaplusweapons:name, so the registry
        // name and the sound id always match.
        return SOUND_EVENTS.register(name, () -> class_3414.method_47908(id));
    }
}
