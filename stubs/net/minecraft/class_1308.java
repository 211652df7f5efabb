// Stand-in for Minecraft 1.20.1's MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private class_1309 target;

    protected class_1308(class_1937 world) {
        super(world);
        method_5996(class_5134.field_23717).method_6192(16.0);
    }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
}
