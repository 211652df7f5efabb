// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);
    final Map<class_1887, Integer> enchantments = new HashMap<>();
    private final class_1792 item;
    private int count = 1, damage;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this.item = item.method_8389(); }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public int method_7919() { return damage; }
    public class_2487 method_7969() { return nbt; }
    public class_2487 method_7948() { return nbt == null ? nbt = new class_2487() : nbt; }
    /**
     * Enchantments go into a plain map rather than the stack's NBT, so the compound from
     * method_7969 never lists them, unlike Minecraft.
     */
    public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }
    public int method_7935() { return item.method_7881(this); }
    public class_1839 method_7976() { return item.method_7853(this); }
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return item.method_7836(world, user, hand); }
    public void method_7949(class_1937 world, class_1309 user, int remaining) { item.method_7852(world, user, this, remaining); }
    public void method_7930(class_1937 world, class_1309 user, int remaining) { item.method_7840(this, world, user, remaining); }
    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) { if (!method_7960()) item.method_7888(this, world, entity, slot, selected); }
    public void method_7979(class_1309 target, class_1657 attacker) { item.method_7873(this, target, attacker); }

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // Neither the creative-mode check nor Unbreaking is applied here, while Minecraft's
        // version of this method applies both.
        if (entity.method_37908().field_9236 || item.method_7841() <= 0) {
            return;
        }
        damage += amount;
        if (damage >= item.method_7841()) {
            breakCallback.accept(entity);
            count--;
            damage = 0;
        }
    }
}
