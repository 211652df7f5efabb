// Stand-in for Fabric Loader's class loader: child-first for the game, the mod and its tests, passing their bytes through Mixin.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class KnotClassLoader extends ClassLoader {
    final List<String> woven = new ArrayList<>(List.of("net.minecraft.", "net.fabricmc.api.", "net.fabricmc.fabric.", "dev.architectury.", "com.yourname."));
    private final IMixinTransformer transformer;

    KnotClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super(parent);
        this.transformer = transformer;
    }

    static byte[] bytes(String name) throws IOException, ClassNotFoundException {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (woven.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                try {
                    byte[] transformed = transformer.transformClassBytes(name, name, bytes(name));
                    type = defineClass(name, transformed, 0, transformed.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }
}
