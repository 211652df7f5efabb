// Stand-in for Minecraft 1.20.1's World, with the sounds, particles and solid blocks recorded in plain lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public abstract class class_1937 {
    public record Sound(double x, double y, double z, class_3414 event, float volume) { }
    public record Particle(class_2394 effect, double x, double y, double z) { }

    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<class_2338> solidBlocks = new HashSet<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    protected class_1937(boolean client) { field_9236 = client; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, e -> !e.method_7325()); }
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Only position, event and volume are recorded, and the excluded player, category and pitch
     * are ignored, while Minecraft sends the sound to nearby players.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(x, y, z, sound, volume));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, category, volume, pitch);
    }

    /**
     * Samples 201 points along the segment against whole solid blocks, so a block whose corner
     * falls between two samples can be missed, unlike Minecraft, which tests every block the ray
     * crosses.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 ray = context.end.method_1020(context.start);
        for (int i = 0; i <= 200; i++) {
            class_243 point = context.start.method_1019(ray.method_1021(i / 200.0));
            class_2338 pos = class_2338.method_49637(point.field_1352, point.field_1351, point.field_1350);
            if (solidBlocks.contains(pos)) {
                return new class_3965(false, pos);
            }
        }
        return new class_3965(true, class_2338.method_49637(context.end.field_1352, context.end.field_1351, context.end.field_1350));
    }
}
