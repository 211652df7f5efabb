// Stand-in for Minecraft 1.20.1's EntityAttributeModifier.
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    final UUID id;
    final double value;
    final class_1323 operation;

    /**
     * The name argument is dropped, while the game's modifier keeps it.
     */
    public class_1322(UUID id, String name, double value, class_1323 operation) { this.id = id; this.value = value; this.operation = operation; }
    public UUID method_6189() { return id; }

    public enum class_1323 { field_6328, field_6330, field_6331 }
}
