// Stand-in for Minecraft 1.20.1's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11227 = new class_2400(true);
    public static final class_2396<class_2390> field_11212 = new class_2396<>(false) { };
}
