// Stand-in for Minecraft 1.20.1's client main: loads resources, ticks the integrated server and the client, prints what it did.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1087;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

public final class Main {
    public static void main(String[] args) {
        class_310 client = new class_310();
        // Each id a plugin asks for becomes a placeholder model right away, with no model file
        // read.
        ModelLoadingPlugin.PLUGINS.forEach(plugin -> plugin.onInitializeModelLoader(ids -> ids.forEach(id -> client.method_1554().models.put(id, new class_1087(id)))));
        client.field_1713.load();
        // Runs exactly five server and client ticks and then stops, instead of looping until the
        // game closes.
        for (int tick = 0; tick < 5; tick++) {
            client.method_1576().method_3748(() -> true);
            client.method_1574();
        }
        for (class_2960 registry : class_7923.field_41167.method_10235()) {
            System.out.println("[Minecraft] registry " + registry + ": " + class_7923.field_41167.method_10223(registry).method_10235());
        }
        System.out.println("[Minecraft] " + client.method_1554().models.size() + " extra models loaded, " + BuiltinItemRendererRegistry.INSTANCE.size()
                + " builtin item renderers; server and client ticked 5 times");
    }
}
