// Stand-in for Architectury's RegistrySupplier: resolves a queued entry once its DeferredRegister has registered.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
}
