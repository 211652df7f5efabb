package com.yourname.longsword;

import dev.architectury.registry.registries.RegistrySupplier;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;

/** The started stand-in game, emptied before each test. */
public abstract class GameTest {
    protected static final class_310 CLIENT = class_310.method_1551();
    protected static final MinecraftServer SERVER = CLIENT.method_1576();
    protected static final class_3218 WORLD = SERVER.method_30002();

    @BeforeEach
    void emptyWorld() {
        WORLD.entities.clear();
        WORLD.sounds.clear();
        WORLD.particles.clear();
        WORLD.solidBlocks.clear();
        CLIENT.field_1713.particles.clear();
        ServerPlayNetworking.SENT.clear();
    }

    /** A player at the origin, on the ground, facing +z, holding the stack. */
    protected static class_3222 player(class_1799 held) {
        class_3222 player = spawn(new class_3222(WORLD), 0, 0);
        player.method_24830(true);
        player.method_6122(class_1268.field_5808, held);
        return player;
    }

    /** A zombie at (x, 0, z), facing +z (away from a player at the origin). */
    protected static class_1642 zombie(double x, double z) {
        return spawn(new class_1642(WORLD), x, z);
    }

    protected static <T extends class_1297> T spawn(T entity, double x, double z) {
        entity.method_5814(x, 0, z);
        WORLD.method_8649(entity);
        return entity;
    }

    /** A left click on the target through the client's interaction manager. */
    protected static void click(class_3222 player, class_1297 target) {
        CLIENT.field_1761.method_2918(player, target);
    }

    protected static class_1799 stack(RegistrySupplier<? extends class_1792> item) {
        return new class_1799(item.get());
    }

    protected static class_1799 enchanted(class_1799 stack, RegistrySupplier<class_1887> enchantment, int level) {
        stack.method_7978(enchantment.get(), level);
        return stack;
    }

    protected static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.method_3748(() -> true);
        }
    }
}
