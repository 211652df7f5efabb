// Stand-in for Minecraft 1.20.1's ClientPlayerInteractionManager: the input path, acting on the in-process server player.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public class class_636 {
    public class_1269 method_2919(class_1657 player, class_1268 hand) { return player.method_5998(hand).method_7913(player.method_37908(), player, hand).method_5467(); }
    public void method_2897(class_1657 player) { player.method_6075(); }

    public void method_2918(class_1657 player, class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, target, null) == class_1269.field_5811) {
            player.method_7324(target);
        }
    }

    /**
     * Only the Fabric callback runs here, while Minecraft also starts breaking the block and sends
     * a packet.
     */
    public boolean method_2910(class_1657 player, class_2338 pos, class_2350 direction) {
        return AttackBlockCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, pos, direction) == class_1269.field_5811;
    }
}
