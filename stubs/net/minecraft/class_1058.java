// Stand-in for Minecraft 1.20.1's Sprite: frame i of a particle's frames, side by side in one row of the atlas.
package net.minecraft;

public class class_1058 {
    private final int frame;

    public class_1058(int frame) { this.frame = frame; }
    public float method_4594() { return frame * 0.0625F; }
    public float method_4577() { return (frame + 1) * 0.0625F; }
    public float method_4593() { return 0.0F; }
    public float method_4575() { return 0.0625F; }
}
