// Stand-in for Minecraft 1.20.1's BufferBuilder, recording each vertex as {x, y, z, u, v}.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    public final List<double[]> vertices = new ArrayList<>();
    private final double[] next = new double[5];

    @Override public class_4588 method_22912(double x, double y, double z) { next[0] = x; next[1] = y; next[2] = z; return this; }
    @Override public class_4588 method_22913(float u, float v) { next[3] = u; next[4] = v; return this; }
    /**
     * Color and light are not stored in this stub, unlike Minecraft, which writes both into the
     * vertex.
     */
    @Override public class_4588 method_22915(float red, float green, float blue, float alpha) { return this; }
    @Override public class_4588 method_22916(int light) { return this; }
    @Override public void method_1344() { vertices.add(next.clone()); }
}
