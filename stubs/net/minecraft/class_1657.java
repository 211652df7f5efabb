// Stand-in for Minecraft 1.20.1's PlayerEntity, with a plain version of the game's attack.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1796 cooldowns = new class_1796();

    public class_1657(class_1937 world) {
        super(world);
        method_5996(class_5134.field_23721).method_6192(1.0);
        method_5996(class_5134.field_23719).method_6192(0.1);
    }
    public class_1796 method_7357() { return cooldowns; }

    public void method_7263() {
        if (method_37908() instanceof class_3218 world) {
            world.method_14199(class_2398.field_11227, x, method_23323(0.5), z, 0, 0, 0, 0, 0);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6047().method_7917(method_37908(), this, 0, true);
        method_6079().method_7917(method_37908(), this, 40, false);
        cooldowns.method_7903();
    }

    /**
     * No attack-cooldown scaling, critical hits, knockback or enchantment bonus, and sweeping only
     * needs the ground and a sword item, where the game also needs a charged swing and no sprint.
     */
    public void method_7324(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        class_1799 stack = method_6047();
        boolean sweep = method_24828() && stack.method_7909() instanceof class_1829;
        if (!target.method_5643(method_48923().method_48802(this), damage)) {
            return;
        }
        if (sweep) {
            for (class_1309 other : method_37908().method_18467(class_1309.class, target.method_5829().method_1009(1.0, 0.25, 1.0))) {
                if (other != this && other != target && !method_5722(other)) {
                    other.method_5643(method_48923().method_48802(this), 1.0F);
                }
            }
            method_37908().method_43128(null, x, y, z, class_3417.field_14706, class_3419.field_15248, 1.0F, 1.0F);
            method_7263();
        } else {
            method_37908().method_43128(null, x, y, z, class_3417.field_14840, class_3419.field_15248, 1.0F, 1.0F);
        }
        if (target instanceof class_1309 living) {
            stack.method_7979(living, this);
        }
    }
}
