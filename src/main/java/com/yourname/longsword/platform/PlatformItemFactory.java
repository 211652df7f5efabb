/*
 * Gives common code entry points for building the longsword and scythe items; both methods pass
 * their arguments unchanged to the matching static method of the Fabric PlatformItemFactoryImpl
 * and return its result.
 */
package com.yourname.longsword.platform;

import com.yourname.longsword.item.ChargeLongswordItem;
import com.yourname.longsword.item.ScytheItem;
import com.yourname.longsword.platform.fabric.PlatformItemFactoryImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.class_1792;
import net.minecraft.class_1832;

public final class PlatformItemFactory {
    private PlatformItemFactory() {
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ChargeLongswordItem createLongsword(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        return PlatformItemFactoryImpl.createLongsword(material, attackDamage, attackSpeed, settings);
    }

    /**
     * Unlike createLongsword, this takes attackDamage as a double, matching the ScytheItem
     * constructor called by the Fabric implementation.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ScytheItem createScythe(class_1832 material, double attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        return PlatformItemFactoryImpl.createScythe(material, attackDamage, attackSpeed, settings);
    }
}
