// Stand-in for Minecraft 1.20.1's MathHelper.
package net.minecraft;

public class class_3532 {
    /**
     * This stub computes exact sine and cosine, while Minecraft reads them from a lookup table.
     */
    public static float method_15374(float v) { return (float) Math.sin(v); }
    public static float method_15362(float v) { return (float) Math.cos(v); }
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
}
