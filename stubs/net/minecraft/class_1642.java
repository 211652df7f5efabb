// Stand-in for Minecraft 1.20.1's ZombieEntity.
package net.minecraft;

public class class_1642 extends class_1308 {
    private static final class_3414 DEATH = class_3414.method_47908(new class_2960("entity.zombie.death"));

    public class_1642(class_1937 world) {
        // Follow range stays 16 here, while Minecraft's zombie gets 35.
        super(world);
        height = 1.95F;
    }
    @Override protected class_3414 method_6002() { return DEATH; }
}
