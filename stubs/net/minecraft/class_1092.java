// Stand-in for Minecraft 1.20.1's BakedModelManager, holding the models that model loading was handed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1092 {
    public final Map<class_2960, class_1087> models = new HashMap<>();
    private final class_1087 missing = new class_1087(new class_2960("builtin/missing"));

    public class_1087 method_4742(class_1091 id) { return models.getOrDefault(id, missing); }
}
