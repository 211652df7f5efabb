// Stand-in for Minecraft 1.20.1's ParticleManager, making particles through the registered factories.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

@SuppressWarnings({"rawtypes", "unchecked"})
public class class_702 {
    public final List<class_703> particles = new ArrayList<>();
    private final Map<class_2396<?>, class_707> factories = new HashMap<>();

    /** Resource reload: each registered factory gets the sprites its particles/*.json lists. */
    public void load() {
        ParticleFactoryRegistry.getInstance().pending.forEach((type, pending) -> {
            class_2960 id = class_7923.field_41180.method_10221(type);
            String path = "/assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
            List<class_1058> sprites = new ArrayList<>();
            for (JsonElement texture : new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream(path))).getAsJsonObject().getAsJsonArray("textures")) {
                sprites.add(new class_1058(sprites.size()));
            }
            FabricSpriteProvider provider = (age, maxAge) -> sprites.get(age * (sprites.size() - 1) / maxAge);
            factories.put(type, pending.create(provider));
        });
    }

    // Unlike the real manager, a new particle joins the live list at once instead of waiting in a
    // queue until the next tick.
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_707 factory = factories.get(effect.method_10295());
        class_703 particle = factory == null ? null : factory.method_3090(effect, class_310.method_1551().field_1687, x, y, z, vx, vy, vz);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    public void method_3057() {
        List.copyOf(particles).forEach(class_703::method_3070);
        particles.removeIf(particle -> !particle.method_3086());
    }
}
