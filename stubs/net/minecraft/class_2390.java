// Stand-in for Minecraft 1.20.1's DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;

    /**
     * The scale is dropped, while Minecraft clamps it and keeps it.
     */
    public class_2390(Vector3f color, float scale) { this.color = color; }
    public Vector3f method_33283() { return color; }
    @Override public class_2396<?> method_10295() { return class_2398.field_11212; }
}
