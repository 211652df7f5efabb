// Stand-in for Minecraft 1.20.1's EntityAttributeInstance.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private double base;

    public class_1324(class_1320 attribute) { base = attribute.fallback; }
    public void method_6192(double value) { base = value; }
    public class_1322 method_6199(UUID id) { return modifiers.get(id); }
    public void method_6200(UUID id) { modifiers.remove(id); }
    /**
     * Same as a temporary modifier here, whereas the game also marks it persistent so it is saved.
     */
    public void method_26837(class_1322 modifier) { method_26835(modifier); }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /**
     * Not clamped to the attribute's allowed range and not cached, unlike the game's value.
     */
    public double method_6194() {
        double added = base;
        for (class_1322 m : modifiers.values()) added += m.operation == class_1322.class_1323.field_6328 ? m.value : 0;
        double value = added;
        for (class_1322 m : modifiers.values()) value += m.operation == class_1322.class_1323.field_6330 ? added * m.value : 0;
        for (class_1322 m : modifiers.values()) value *= m.operation == class_1322.class_1323.field_6331 ? 1 + m.value : 1;
        return value;
    }
}
