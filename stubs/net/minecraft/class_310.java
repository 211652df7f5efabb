// Stand-in for Minecraft 1.20.1's MinecraftClient, with its integrated server.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final class_329 field_1705 = new class_329();
    public final class_638 field_1687 = new class_638();
    public final class_702 field_1713 = new class_702();
    public final class_636 field_1761 = new class_636();
    private final class_918 itemRenderer = new class_918();
    private final class_1092 models = new class_1092();
    private final MinecraftServer server = new MinecraftServer();

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_918 method_1480() { return itemRenderer; }
    public class_1092 method_1554() { return models; }
    public MinecraftServer method_1576() { return server; }
    public void execute(Runnable task) { task.run(); }

    /**
     * Only the HUD and the particles tick here, while Minecraft also ticks the world, input and
     * screens.
     */
    public void method_1574() {
        field_1705.method_1821();
        field_1713.method_3057();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
