// Stand-in for Fabric Loader's launcher: weaves the mod's mixins, calls its entrypoints and starts the stand-in game.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Knot {
    private static KnotClassLoader loader;

    /** Runs the mod in the stand-in host; an optional first argument names a class whose main then runs through the weaving loader. */
    public static void main(String[] args) throws Exception {
        ClassLoader game = boot();
        if (args.length > 0) {
            loader.woven.add(args[0].substring(0, args[0].lastIndexOf('.') + 1));
            game.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
        }
    }

    static KnotClassLoader loader() {
        return loader;
    }

    /** Boots once: Mixin, the weaving loader, the main then the client entrypoints, then the stand-in game. */
    public static synchronized ClassLoader boot() throws Exception {
        if (loader != null) {
            return loader;
        }
        JsonObject mod = new JsonParser().parse(new InputStreamReader(
                Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        loader = new KnotClassLoader(Knot.class.getClassLoader(), MixinServiceKnot.factory.createTransformer());
        MixinServiceKnot.phases.accept(MixinEnvironment.Phase.INIT);
        MixinServiceKnot.phases.accept(MixinEnvironment.Phase.DEFAULT);
        Thread.currentThread().setContextClassLoader(loader);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        String[][] kinds = {{"main", "onInitialize"}, {"client", "onInitializeClient"}};
        for (String[] kind : kinds) {
            for (JsonElement entry : entrypoints.getAsJsonArray(kind[0])) {
                Class<?> type = loader.loadClass(entry.getAsString());
                type.getMethod(kind[1]).invoke(type.getConstructor().newInstance());
                System.out.println("[Knot] " + kind[0] + " entrypoint " + type.getSimpleName() + "." + kind[1] + " done");
            }
        }
        loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        return loader;
    }
}
