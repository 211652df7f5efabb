package com.yourname.longsword.mixin.client;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin applies this interface to the in-game HUD; the accessors below read and write its fields.
 */
@Mixin(class_329.class)
public interface InGameHudAccessorMixin {
    /**
     * Field names must match the target exactly; the prefix avoids clashes with other mixins.
     */
    @Accessor("ticks")
    int vanillaplusweapons$getTicks();

    @Accessor("heartJumpEndTick")
    void vanillaplusweapons$setHeartJumpEndTick(long value);
}
