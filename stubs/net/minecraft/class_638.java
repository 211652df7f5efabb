// Stand-in for Minecraft 1.20.1's ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() { super(true); }

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        // Sends the particle straight to the particle manager; the real ClientWorld goes through
        // the world renderer, which can drop particles by the particle setting or camera distance.
        class_310.method_1551().field_1713.method_3056(effect, x, y, z, vx, vy, vz);
    }
}
