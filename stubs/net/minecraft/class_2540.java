// Stand-in for Minecraft 1.20.1's PacketByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) { this.parent = parent; }
    public ByteBuf writeDouble(double value) { return parent.writeDouble(value); }
    public ByteBuf writeFloat(float value) { return parent.writeFloat(value); }
    public double readDouble() { return parent.readDouble(); }
    public float readFloat() { return parent.readFloat(); }
}
