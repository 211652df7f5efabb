// Stand-in for Minecraft 1.20.1's BakedModel.
package net.minecraft;

public class class_1087 {
    public final class_2960 id;

    public class_1087(class_2960 id) { this.id = id; }
}
