/*
 * Renders each registered item with one of two models chosen by display mode, by passing the
 * chosen model to the item renderer obtained from the client. registerAll walks the table in
 * SplitTextureModelAssets and installs one renderer instance per item, each holding that item's
 * GUI and held model ids.
 */
package com.yourname.longsword.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1092;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public final class SplitTextureItemRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {
    private final class_1091 guiModelId;
    private final class_1091 handheldModelId;

    private SplitTextureItemRenderer(class_1091 guiModelId, class_1091 handheldModelId) {
        this.guiModelId = guiModelId;
        this.handheldModelId = handheldModelId;
    }

    public static void register(class_1935 item, class_1091 guiModelId, class_1091 handheldModelId) {
        BuiltinItemRendererRegistry.INSTANCE.register(
                item,
                new SplitTextureItemRenderer(guiModelId, handheldModelId)
        );
    }

    public static void registerAll() {
        for (SplitTextureModelAssets.SplitTextureRenderTarget target : SplitTextureModelAssets.targets()) {
            register(target.item(), target.guiModelId(), target.heldModelId());
        }
    }

    @Override
    public void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_310 client = class_310.method_1551();
        class_918 itemRenderer = client.method_1480();
        // The model is fetched from the model manager on every render call rather than stored in
        // the renderer.
        class_1087 model = getModelForMode(client.method_1554(), mode);
        // Full brightness in the GUI
        int renderLight = mode == class_811.field_4317 ? 15728880 : light;
        // This is true only for field_4321 and field_4323, and the value is passed straight
        // through to method_23179.
        boolean leftHanded = mode == class_811.field_4321 || mode == class_811.field_4323;

        // method_22903 and method_22909 must stay paired around the half-unit translation and the
        // draw.
        matrices.method_22903();
        matrices.method_46416(0.5F, 0.5F, 0.5F);
        itemRenderer.method_23179(stack, mode, leftHanded, matrices, vertexConsumers, renderLight, overlay, model);
        matrices.method_22909();
    }

    private class_1087 getModelForMode(class_1092 modelManager, class_811 mode) {
        return modelManager.method_4742(usesHeldModel(mode) ? this.handheldModelId : this.guiModelId);
    }

    /**
     * Only these four modes select the held model, and every other mode, field_4317 included, gets
     * the GUI model. This differs from SplitTextureModelAssets.getModelId, which sends every mode
     * except field_4317 to the held model.
     */
    private boolean usesHeldModel(class_811 mode) {
        return switch (mode) {
            case field_4321,
                 field_4322,
                 field_4323,
                 field_4320 -> true;
            default -> false;
        };
    }
}
