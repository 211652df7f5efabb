// Stand-in for Minecraft 1.20.1's ServerWorld.
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }
    public Iterable<class_1297> method_27909() { return List.copyOf(entities); }
    public List<class_3222> method_18456() { return method_18766(player -> true); }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        return entities.stream().filter(e -> e instanceof class_3222 p && predicate.test(p)).map(e -> (class_3222) e).toList();
    }

    /**
     * Returns the requested count, while Minecraft returns how many players the particles were
     * sent to.
     */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(effect, x, y, z));
        return count;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        List.copyOf(entities).forEach(class_1297::method_5773);
        entities.removeIf(e -> !e.method_5805());
    }
}
