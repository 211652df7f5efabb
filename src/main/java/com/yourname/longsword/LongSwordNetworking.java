/*
 * Sends two kinds of packets from the server and turns them into effects on the client. The heart
 * wave carries no data and only raises a flag that the client tick later consumes. The thrust
 * carries a position and a yaw that become one particle. Sender and receiver share these channel
 * ids, so both sides must agree on them and on field order.
 */
package com.yourname.longsword;

import com.yourname.longsword.particle.ModParticleTypes;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Server-to-client packets: the lifesteal heart wave (no payload) and the backstab thrust
 * (x, y, z, yaw).
 */
public final class LongSwordNetworking {
    private static final class_2960 LIFESTEAL_HEART_WAVE = new class_2960("vanillaplusweapons", "lifesteal_heart_wave");
    private static final class_2960 BACKSTAB_THRUST = new class_2960("vanillaplusweapons", "backstab_thrust");

    private LongSwordNetworking() {
    }

    public static void sendLifestealHeartWave(class_3222 player) {
        ServerPlayNetworking.send(player, LIFESTEAL_HEART_WAVE, PacketByteBufs.empty());
    }

    public static void sendBackstabThrust(class_3222 player, double x, double y, double z, float yaw) {
        // Writes three doubles and then a float; the receiver reads them back in exactly this
        // order.
        class_2540 buf = PacketByteBufs.create();
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(yaw);
        ServerPlayNetworking.send(player, BACKSTAB_THRUST, buf);
    }

    /**
     * Client only. The thrust particle gets the yaw as its x velocity, where the particle factory
     * reads it.
     */
    public static void registerClientReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(LIFESTEAL_HEART_WAVE,
            (client, handler, buf, responseSender) -> LongSwordClient.queueHeartWave());
        ClientPlayNetworking.registerGlobalReceiver(BACKSTAB_THRUST, (client, handler, buf, responseSender) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            float yaw = buf.readFloat();
            // The values are read from the buffer before deferring. The particle is then spawned
            // inside execute, so it runs on the client thread. The world is checked because it can
            // be gone by the time the task runs.
            client.execute(() -> {
                if (client.field_1687 != null) {
                    client.field_1687.method_8406(ModParticleTypes.BACKSTAB_THRUST.get(), x, y, z, yaw, 0.0D, 0.0D);
                }
            });
        });
    }
}
