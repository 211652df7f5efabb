package com.yourname.longsword.item;

import net.minecraft.class_1832;
import net.minecraft.class_1834;

public final class WeaponDurability {
    private WeaponDurability() {
    }

    public static int scythe(class_1832 material) {
        return select(material, 71, 149, 392, 58, 1310, 2416);
    }

    public static int longsword(class_1832 material) {
        return select(material, 78, 158, 310, 52, 1450, 2150);
    }

    public static int dagger(class_1832 material) {
        return select(material, 60, 131, 280, 33, 900, 1950);
    }

    /**
     * Compares by identity against the six tier constants. For example, scythe with the iron
     * constant returns 392.
     */
    private static int select(class_1832 material, int wood, int stone, int iron, int gold, int diamond, int netherite) {
        if (material == class_1834.field_8922) return wood;
        if (material == class_1834.field_8927) return stone;
        if (material == class_1834.field_8923) return iron;
        if (material == class_1834.field_8929) return gold;
        if (material == class_1834.field_8930) return diamond;
        if (material == class_1834.field_22033) return netherite;
        // Any other material, including a DurabilityOverrideToolMaterial wrapper, keeps its own
        // durability.
        return material.method_8025();
    }
}
