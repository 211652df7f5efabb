package com.yourname.longsword;

import com.yourname.longsword.item.ChargeLongswordItem;
import com.yourname.longsword.item.DaggerItem;
import com.yourname.longsword.item.ScytheItem;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_5134;

/**
 * Blocking with a vanilla sword: a sword item that is none of this mod's weapons.
 */
public final class SwordBlockHandler {
    /**
     * The fixed id lets every tick find this exact modifier and remove it.
     */
    private static final UUID BLOCK_SLOWDOWN_MODIFIER_ID = UUID.fromString("4c1e2a7d-5b0f-4d8e-9a63-2f7b1c9e0d54");
    private static final double BLOCK_SLOWDOWN = -0.5D;

    private SwordBlockHandler() {
    }

    public static boolean isBlockableSword(class_1799 stack) {
        class_1792 item = stack.method_7909();
        return item instanceof class_1829
            && !(item instanceof ChargeLongswordItem || item instanceof ScytheItem || item instanceof DaggerItem);
    }

    public static boolean canStartBlocking(class_1657 player, class_1268 hand) {
        return hand == class_1268.field_5808 && isBlockableSword(player.method_5998(hand));
    }

    /**
     * Runs at the start of every player tick: the modifier is present exactly while the player
     * blocks with a vanilla sword.
     */
    public static void updateBlockMovement(class_1657 player) {
        class_1324 attr = player.method_5996(class_5134.field_23719);
        if (attr == null) {
            return;
        }
        boolean blocking = player.method_6115() && isBlockableSword(player.method_6030());
        boolean slowed = attr.method_6199(BLOCK_SLOWDOWN_MODIFIER_ID) != null;
        if (blocking && !slowed) {
            attr.method_26837(new class_1322(BLOCK_SLOWDOWN_MODIFIER_ID, "sword_block", BLOCK_SLOWDOWN, class_1322.class_1323.field_6331));
        } else if (!blocking && slowed) {
            attr.method_6200(BLOCK_SLOWDOWN_MODIFIER_ID);
        }
    }
}
