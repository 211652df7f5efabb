// Stand-in for Minecraft 1.20.1's BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {
    private final boolean missed;
    private final class_2338 pos;

    public class_3965(boolean missed, class_2338 pos) { this.missed = missed; this.pos = pos; }
    public class_2338 method_17777() { return pos; }
    @Override public class_240 method_17783() { return missed ? class_240.field_1333 : class_240.field_1332; }
}
