// Stand-in for Fabric API's ServerPlayNetworking: a packet sent to a server player reaches the in-process client's receivers; each send is recorded.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    public record Sent(class_3222 player, class_2960 channel) { }

    public static final List<Sent> SENT = new ArrayList<>();

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        SENT.add(new Sent(player, channel));
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        if (receiver != null) {
            receiver.receive(class_310.method_1551(), null, buf, null);
        }
    }
}
