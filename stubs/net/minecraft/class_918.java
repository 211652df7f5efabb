// Stand-in for Minecraft 1.20.1's ItemRenderer, recording what it is asked to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;

public class class_918 {
    public record Draw(class_811 mode, boolean leftHanded, int light, class_1087 model, Vector3f translation, int depth) { }

    public final List<Draw> draws = new ArrayList<>();

    /**
     * Records the call with the current translation and matrix stack depth instead of drawing
     * anything.
     */
    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        draws.add(new Draw(mode, leftHanded, light, model, matrices.stack.peek().getTranslation(new Vector3f()), matrices.stack.size()));
    }
}
