/*
 * Holds the mod's shared logger and one init step that registers items, enchantments, particle
 * types and sound events in that order. The private constructor keeps the class static-only, so
 * everything is reached through its static members.
 */
package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import com.yourname.longsword.particle.ModParticleTypes;
import com.yourname.longsword.sound.ModSoundEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared setup, run by each platform's entry point before its own hooks.
 */
public final class LongSwordMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("vanillaplusweapons");

    private LongSwordMod() {
    }

    public static void init() {
        ModItems.register();
        ModEnchantments.register();
        ModParticleTypes.register();
        ModSoundEvents.register();
    }
}
