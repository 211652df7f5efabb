/*
 * Fabric side of the item factory that PlatformItemFactory forwards to; each method constructs its
 * item directly from the given material, damage, speed and settings.
 */
package com.yourname.longsword.platform.fabric;

import com.yourname.longsword.item.ChargeLongswordItem;
import com.yourname.longsword.item.ScytheItem;

import net.minecraft.class_1792;
import net.minecraft.class_1832;

public final class PlatformItemFactoryImpl {
    private PlatformItemFactoryImpl() {
    }

    /**
     * Each call builds a new ChargeLongswordItem; nothing is cached between calls.
     */
    public static ChargeLongswordItem createLongsword(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        return new ChargeLongswordItem(material, attackDamage, attackSpeed, settings);
    }

    public static ScytheItem createScythe(class_1832 material, double attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        return new ScytheItem(material, attackDamage, attackSpeed, settings);
    }
}
