// Stand-in for Minecraft 1.20.1's SoundEvents (the events the mod and the stand-in play, each keyed by its own name).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14706 = of("entity.player.attack.sweep");
    public static final class_3414 field_14840 = of("entity.player.attack.strong");
    public static final class_3414 field_15136 = of("entity.wither.death");
    public static final class_3414 field_14560 = of("field_14560");
    public static final class_3414 field_14833 = of("field_14833");
    public static final class_3414 field_15093 = of("field_15093");

    private static class_3414 of(String path) { return class_3414.method_47908(new class_2960(path)); }
}
