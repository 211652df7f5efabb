/*
 * Registers eighteen weapon items, six material tiers each of longsword, scythe and dagger,
 * through one DeferredRegister under the "vanillaplusweapons" namespace. Each public field is
 * filled during static initialization by registerItem, which hands ITEMS a Supplier and does not
 * run it, so the item objects are built later by the registry. Every item gets its tier constant
 * wrapped in a DurabilityOverrideToolMaterial whose durability comes from WeaponDurability for
 * that weapon type. The register method submits the queued entries, and getCombatTabItems resolves
 * them in a fixed order for use once the items exist.
 */
package com.yourname.longsword.item;

import com.yourname.longsword.LongSwordMod;
import com.yourname.longsword.platform.PlatformItemFactory;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.minecraft.class_1834;
import net.minecraft.class_7924;

public final class ModItems {
    /**
     * Must stay declared above the item fields: static initializers run top to bottom, and
     * registerItem reads ITEMS, so moving it lower would make the first registerItem call throw
     * NullPointerException.
     */
    private static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("vanillaplusweapons", class_7924.field_41197);

    /**
     * Shared by all six scythes. Wooden and golden scythes have the same damage, so tiers differ
     * only in material and durability there.
     */
    private static final float SCYTHE_ATTACK_SPEED = -3.05f;

    /**
     * ScytheItem's constructor stores each of these as a modifier one lower, for example 7.5
     * becomes 6.5.
     */
    private static final double WOODEN_SCYTHE_DAMAGE = 4.0D;
    private static final double STONE_SCYTHE_DAMAGE = 6.0D;
    private static final double IRON_SCYTHE_DAMAGE = 7.5D;
    private static final double GOLDEN_SCYTHE_DAMAGE = 4.0D;
    private static final double DIAMOND_SCYTHE_DAMAGE = 9.0D;
    private static final double NETHERITE_SCYTHE_DAMAGE = 10.0D;
    /**
     * Daggers are built with new DaggerItem directly rather than through PlatformItemFactory like
     * the other two weapons.
     */
    private static final float DAGGER_ATTACK_SPEED = -2.0f;
    private static final double WOODEN_DAGGER_DAMAGE = 2.0D;
    private static final double STONE_DAGGER_DAMAGE = 3.0D;
    private static final double IRON_DAGGER_DAMAGE = 4.0D;
    private static final double GOLDEN_DAGGER_DAMAGE = 2.0D;
    private static final double DIAMOND_DAGGER_DAMAGE = 5.0D;
    private static final double NETHERITE_DAGGER_DAMAGE = 6.0D;

    /**
     * Longswords pass integer damage from 3 to 7 and a fixed -3.1f speed inline instead of named
     * constants; wooden and golden both use 3.
     */
    public static final RegistrySupplier<class_1792> WOODEN_LONGSWORD = registerItem(
        "wooden_longsword",
        () -> PlatformItemFactory.createLongsword(
            longswordMaterial(class_1834.field_8922),
            3,
            -3.1f,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> STONE_LONGSWORD = registerItem(
        "stone_longsword",
        () -> PlatformItemFactory.createLongsword(
            longswordMaterial(class_1834.field_8927),
            4,
            -3.1f,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> IRON_LONGSWORD = registerItem(
        "iron_longsword",
        () -> PlatformItemFactory.createLongsword(
            longswordMaterial(class_1834.field_8923),
            5,
            -3.1f,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> GOLDEN_LONGSWORD = registerItem(
        "golden_longsword",
        () -> PlatformItemFactory.createLongsword(
            longswordMaterial(class_1834.field_8929),
            3,
            -3.1f,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> DIAMOND_LONGSWORD = registerItem(
        "diamond_longsword",
        () -> PlatformItemFactory.createLongsword(
            longswordMaterial(class_1834.field_8930),
            6,
            -3.1f,
            new class_1792.class_1793()
        )
    );

    /**
     * Only the netherite entry of each weapon makes its settings fireproof; the other five
     * tiers use plain settings.
     */
    public static final RegistrySupplier<class_1792> NETHERITE_LONGSWORD = registerItem(
        "netherite_longsword",
        () -> PlatformItemFactory.createLongsword(
            longswordMaterial(class_1834.field_22033),
            7,
            -3.1f,
            new class_1792.class_1793().method_24359()
        )
    );

    /**
     * Scythes go through PlatformItemFactory.createScythe with the named damage and speed
     * constants above.
     */
    public static final RegistrySupplier<class_1792> WOODEN_SCYTHE = registerItem(
        "wooden_scythe",
        () -> PlatformItemFactory.createScythe(
            scytheMaterial(class_1834.field_8922),
            WOODEN_SCYTHE_DAMAGE,
            SCYTHE_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> STONE_SCYTHE = registerItem(
        "stone_scythe",
        () -> PlatformItemFactory.createScythe(
            scytheMaterial(class_1834.field_8927),
            STONE_SCYTHE_DAMAGE,
            SCYTHE_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> IRON_SCYTHE = registerItem(
        "iron_scythe",
        () -> PlatformItemFactory.createScythe(
            scytheMaterial(class_1834.field_8923),
            IRON_SCYTHE_DAMAGE,
            SCYTHE_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> GOLDEN_SCYTHE = registerItem(
        "golden_scythe",
        () -> PlatformItemFactory.createScythe(
            scytheMaterial(class_1834.field_8929),
            GOLDEN_SCYTHE_DAMAGE,
            SCYTHE_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> DIAMOND_SCYTHE = registerItem(
        "diamond_scythe",
        () -> PlatformItemFactory.createScythe(
            scytheMaterial(class_1834.field_8930),
            DIAMOND_SCYTHE_DAMAGE,
            SCYTHE_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> NETHERITE_SCYTHE = registerItem(
        "netherite_scythe",
        () -> PlatformItemFactory.createScythe(
            scytheMaterial(class_1834.field_22033),
            NETHERITE_SCYTHE_DAMAGE,
            SCYTHE_ATTACK_SPEED,
            new class_1792.class_1793().method_24359()
        )
    );

    public static final RegistrySupplier<class_1792> WOODEN_DAGGER = registerItem(
        "wooden_dagger",
        () -> new DaggerItem(
            daggerMaterial(class_1834.field_8922),
            WOODEN_DAGGER_DAMAGE,
            DAGGER_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> STONE_DAGGER = registerItem(
        "stone_dagger",
        () -> new DaggerItem(
            daggerMaterial(class_1834.field_8927),
            STONE_DAGGER_DAMAGE,
            DAGGER_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> IRON_DAGGER = registerItem(
        "iron_dagger",
        () -> new DaggerItem(
            daggerMaterial(class_1834.field_8923),
            IRON_DAGGER_DAMAGE,
            DAGGER_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> GOLDEN_DAGGER = registerItem(
        "golden_dagger",
        () -> new DaggerItem(
            daggerMaterial(class_1834.field_8929),
            GOLDEN_DAGGER_DAMAGE,
            DAGGER_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> DIAMOND_DAGGER = registerItem(
        "diamond_dagger",
        () -> new DaggerItem(
            daggerMaterial(class_1834.field_8930),
            DIAMOND_DAGGER_DAMAGE,
            DAGGER_ATTACK_SPEED,
            new class_1792.class_1793()
        )
    );

    public static final RegistrySupplier<class_1792> NETHERITE_DAGGER = registerItem(
        "netherite_dagger",
        () -> new DaggerItem(
            daggerMaterial(class_1834.field_22033),
            NETHERITE_DAGGER_DAMAGE,
            DAGGER_ATTACK_SPEED,
            new class_1792.class_1793().method_24359()
        )
    );

    /**
     * Must come after all eighteen fields: List.of rejects null elements, so declaring it earlier
     * would throw during class initialization. Its order, longswords then scythes then daggers
     * with gold between iron and diamond, is the order getCombatTabItems returns.
     */
    private static final List<RegistrySupplier<class_1792>> COMBAT_TAB_ITEMS = List.of(
        WOODEN_LONGSWORD,
        STONE_LONGSWORD,
        IRON_LONGSWORD,
        GOLDEN_LONGSWORD,
        DIAMOND_LONGSWORD,
        NETHERITE_LONGSWORD,
        WOODEN_SCYTHE,
        STONE_SCYTHE,
        IRON_SCYTHE,
        GOLDEN_SCYTHE,
        DIAMOND_SCYTHE,
        NETHERITE_SCYTHE,
        WOODEN_DAGGER,
        STONE_DAGGER,
        IRON_DAGGER,
        GOLDEN_DAGGER,
        DIAMOND_DAGGER,
        NETHERITE_DAGGER
    );

    private ModItems() {
    }

    /**
     * Only queues the entry and returns its supplier; itemFactory is not invoked here.
     */
    private static RegistrySupplier<class_1792> registerItem(String name, Supplier<class_1792> itemFactory) {
        return ITEMS.register(name, itemFactory);
    }

    /**
     * The base must be one of the six tier constants: WeaponDurability.select compares by
     * identity, so an already wrapped material would fall through and keep its own durability. For
     * example, scytheMaterial on the iron tier yields durability 392.
     */
    private static class_1832 scytheMaterial(class_1832 base) {
        return new DurabilityOverrideToolMaterial(base, WeaponDurability.scythe(base));
    }

    private static class_1832 longswordMaterial(class_1832 base) {
        return new DurabilityOverrideToolMaterial(base, WeaponDurability.longsword(base));
    }

    private static class_1832 daggerMaterial(class_1832 base) {
        return new DurabilityOverrideToolMaterial(base, WeaponDurability.dagger(base));
    }

    /**
     * Calling this first triggers ModItems' static initialization, which queues all eighteen
     * entries before ITEMS.register() submits them.
     */
    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Items for {}", "vanillaplusweapons");
        ITEMS.register();
    }

    /**
     * Builds a new unmodifiable list on every call by calling get on each supplier, so it is meant
     * to be called after the registry has created the items.
     */
    public static List<class_1792> getCombatTabItems() {
        return COMBAT_TAB_ITEMS.stream().map(RegistrySupplier::get).toList();
    }
}
