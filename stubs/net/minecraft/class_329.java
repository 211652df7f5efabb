// Stand-in for Minecraft 1.20.1's InGameHud.
package net.minecraft;

public class class_329 {
    private int field_2042;
    private long field_2032;

    public void method_1821() { field_2042++; }
}
