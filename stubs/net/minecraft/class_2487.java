// Stand-in for Minecraft 1.20.1's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Unlike NbtCompound, only stored booleans read true.
     */
    public boolean method_10577(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public void method_10551(String key) { values.remove(key); }
}
