// Stand-in for Minecraft 1.20.1's RegistryKeys.
package net.minecraft;

/**
 * Only four of the real registry keys are defined.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(new class_2960("item"));
    public static final class_5321<class_2378<class_1887>> field_41265 = new class_5321<>(new class_2960("enchantment"));
    public static final class_5321<class_2378<class_2396<?>>> field_41210 = new class_5321<>(new class_2960("particle_type"));
    public static final class_5321<class_2378<class_3414>> field_41225 = new class_5321<>(new class_2960("sound_event"));
}
