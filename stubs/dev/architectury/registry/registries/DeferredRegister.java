// Stand-in for Architectury's DeferredRegister: entries are queued, then registered into the game registry by register().
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

@SuppressWarnings("unchecked")
public final class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, Supplier<? extends T>> queued = new LinkedHashMap<>();
    private class_2378<T> registry;

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) { this.modId = modId; this.key = key; }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) { return new DeferredRegister<>(modId, key); }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        class_2960 id = new class_2960(modId, name);
        queued.put(id, supplier);
        return () -> {
            if (registry == null) {
                throw new NullPointerException("Registry Object not present: " + id);
            }
            return (R) registry.method_10223(id);
        };
    }

    /**
     * Unlike Architectury's DeferredRegister, which throws on a second call, this register() has
     * no guard and adds every queued entry again.
     */
    public void register() {
        registry = (class_2378<T>) class_7923.field_41167.method_10223(key.method_29177());
        queued.forEach((id, supplier) -> class_2378.method_10230(registry, id, supplier.get()));
    }
}
