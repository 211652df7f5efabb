// Stand-in for Minecraft 1.20.1's Camera.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    public class_243 pos = class_243.field_1353;
    public final Quaternionf rotation = new Quaternionf();

    public class_243 method_19326() { return pos; }
    public Quaternionf method_23767() { return rotation; }
}
