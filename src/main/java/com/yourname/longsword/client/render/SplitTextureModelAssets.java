/*
 * Holds a fixed table of twelve items that get two-model rendering, each paired with a GUI model
 * id and a held model id built from one base name. The table is built once when the class loads.
 * Two views are derived from it: a flat list of all ids, and a map from item to entry that
 * getModelId uses.
 */
package com.yourname.longsword.client.render;

import com.yourname.longsword.item.ModItems;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1091;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_811;

public final class SplitTextureModelAssets {
    /**
     * Each entry calls get() on its item supplier while the class initializes, so this class must
     * not be loaded before those suppliers can return their items.
     */
    private static final List<SplitTextureRenderTarget> TARGETS = List.of(
            entry(ModItems.WOODEN_LONGSWORD, "wooden_longsword"),
            entry(ModItems.STONE_LONGSWORD, "stone_longsword"),
            entry(ModItems.IRON_LONGSWORD, "iron_longsword"),
            entry(ModItems.GOLDEN_LONGSWORD, "golden_longsword"),
            entry(ModItems.DIAMOND_LONGSWORD, "diamond_longsword"),
            entry(ModItems.NETHERITE_LONGSWORD, "netherite_longsword"),
            entry(ModItems.WOODEN_SCYTHE, "wooden_scythe"),
            entry(ModItems.STONE_SCYTHE, "stone_scythe"),
            entry(ModItems.IRON_SCYTHE, "iron_scythe"),
            entry(ModItems.GOLDEN_SCYTHE, "golden_scythe"),
            entry(ModItems.DIAMOND_SCYTHE, "diamond_scythe"),
            entry(ModItems.NETHERITE_SCYTHE, "netherite_scythe")
    );

    /**
     * This holds twenty-four ids in table order, with each target's GUI id placed before its held
     * id.
     */
    private static final List<class_1091> ALL_MODEL_IDS = TARGETS.stream()
            .flatMap(target -> Stream.of(target.guiModelId(), target.heldModelId()))
            .toList();

    /**
     * toUnmodifiableMap throws IllegalStateException on a duplicate key, so two entries resolving
     * to the same item would make class initialization fail.
     */
    private static final Map<class_1792, SplitTextureRenderTarget> TARGETS_BY_ITEM = TARGETS.stream()
            .collect(Collectors.toUnmodifiableMap(SplitTextureRenderTarget::item, Function.identity()));

    private SplitTextureModelAssets() {
    }

    public static List<SplitTextureRenderTarget> targets() {
        return TARGETS;
    }

    public static List<class_1091> allModelIds() {
        return ALL_MODEL_IDS;
    }

    /**
     * Returns null for an item not in the table or a null mode. GUI mode maps to the GUI model;
     * every other mode maps to the held one.
     */
    public static class_1091 getModelId(class_1799 stack, class_811 mode) {
        SplitTextureRenderTarget target = TARGETS_BY_ITEM.get(stack.method_7909());
        if (target == null || mode == null) {
            return null;
        }

        return mode == class_811.field_4317 ? target.guiModelId() : target.heldModelId();
    }

    private static SplitTextureRenderTarget entry(RegistrySupplier<class_1792> item, String baseName) {
        // For the base name "iron_scythe" this builds ids named iron_scythe_gui and
        // iron_scythe_held.
        return new SplitTextureRenderTarget(item.get(), createModelId(baseName + "_gui"), createModelId(baseName + "_held"));
    }

    private static class_1091 createModelId(String modelName) {
        // Every id uses the vanillaplusweapons namespace and carries the string "inventory" as its
        // second argument.
        return new class_1091(
                new class_2960("vanillaplusweapons", modelName),
                "inventory"
        );
    }

    public record SplitTextureRenderTarget(class_1792 item, class_1091 guiModelId, class_1091 heldModelId) {
    }
}
