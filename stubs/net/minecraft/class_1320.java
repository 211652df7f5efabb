// Stand-in for Minecraft 1.20.1's EntityAttribute.
package net.minecraft;

public class class_1320 {
    final double fallback;

    public class_1320(String translationKey, double fallback) { this.fallback = fallback; }
}
