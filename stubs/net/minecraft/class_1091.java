// Stand-in for Minecraft 1.20.1's ModelIdentifier.
package net.minecraft;

public class class_1091 extends class_2960 {
    /**
     * Equality is inherited and ignores the variant here, unlike the game's ModelIdentifier, where
     * the variant counts.
     */
    private final String variant;

    public class_1091(class_2960 id, String variant) { super(id.method_12836(), id.method_12832()); this.variant = variant; }
    @Override public String toString() { return super.toString() + "#" + variant; }
}
