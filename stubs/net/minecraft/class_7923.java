// Stand-in for Minecraft 1.20.1's Registries.
package net.minecraft;

/**
 * Only four registries exist here, far fewer than the real Registries holds.
 */
public class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_1887> field_41176 = create(class_7924.field_41265);
    public static final class_2378<class_2396<?>> field_41180 = create(class_7924.field_41210);
    public static final class_2378<class_3414> field_41172 = create(class_7924.field_41225);

    static {
        // Bootstrap: the vanilla enchantments are registered before any mod's.
        class_1893.field_9118.getClass();
    }

    private static <T> class_2378<T> create(class_5321<class_2378<T>> key) {
        return class_2378.method_10230(field_41167, key.method_29177(), new class_2378<T>());
    }
}
