package com.yourname.longsword;

import com.yourname.longsword.mixin.client.InGameHudAccessorMixin;

import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Client tick work: a heart wave received from the server makes the HUD hearts jump on the next
 * client tick.
 */
@Environment(EnvType.CLIENT)
public final class LongSwordClient {
    private static final int HEART_JUMP_TICKS = 10;
    private static final AtomicBoolean PENDING_HEART_WAVE = new AtomicBoolean();

    private LongSwordClient() {
    }

    public static void queueHeartWave() {
        PENDING_HEART_WAVE.set(true);
    }

    public static void handleClientTick(class_310 client) {
        if (!PENDING_HEART_WAVE.getAndSet(false)) {
            return;
        }
        InGameHudAccessorMixin hud = (InGameHudAccessorMixin) client.field_1705;
        hud.vanillaplusweapons$setHeartJumpEndTick(hud.vanillaplusweapons$getTicks() + HEART_JUMP_TICKS);
    }
}
