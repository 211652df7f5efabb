// Stand-in for Minecraft 1.20.1's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private static final class_3414 GENERIC_DEATH = class_3414.method_47908(new class_2960("entity.generic.death"));
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private float health = 20.0F, absorption;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037, activeItem = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int useTimeLeft;

    public class_1309(class_1937 world) { super(world); }
    public class_1324 method_5996(class_1320 attribute) { return attributes.computeIfAbsent(attribute, class_1324::new); }
    public double method_26825(class_1320 attribute) { return method_5996(attribute).method_6194(); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public float method_6067() { return absorption; }
    public void method_6073(float amount) { absorption = Math.max(0, amount); }
    @Override public boolean method_5805() { return health > 0; }
    protected class_3414 method_6002() { return GENERIC_DEATH; }
    /**
     * Always replaces any effect of the same type and returns true, whereas the game can refuse an
     * effect or keep a stronger one.
     */
    public boolean method_37222(class_1293 effect, class_1297 source) { effects.put(effect.type, effect); return true; }
    public class_1293 method_6112(class_1291 type) { return effects.get(type); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
    public boolean method_6115() { return !activeItem.method_7960(); }
    public class_1799 method_6030() { return activeItem; }
    public int method_6014() { return useTimeLeft; }
    public void method_6021() { activeItem = class_1799.field_8037; }
    /**
     * Does nothing here, where the game starts the hand-swing animation.
     */
    public void method_6104(class_1268 hand) { }
    public void method_23667(class_1268 hand, boolean fromServerPlayer) { }
    public void method_20235(class_1304 slot) { }
    public double method_18390(class_1297 entity) { return method_5715() ? 0.8 : 1.0; }

    /**
     * Swaps the main-hand item's attribute modifiers at once, whereas the game applies equipment
     * modifier changes during its tick.
     */
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5810) {
            offHand = stack;
            return;
        }
        mainHand.method_7909().method_7844(class_1304.field_6173).forEach((a, m) -> method_5996(a).method_6200(m.method_6189()));
        mainHand = stack;
        stack.method_7909().method_7844(class_1304.field_6173).forEach((a, m) -> method_5996(a).method_26837(m));
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            activeItem = stack;
            activeHand = hand;
            useTimeLeft = stack.method_7935();
        }
    }

    public void method_6075() {
        if (method_6115()) {
            activeItem.method_7930(method_37908(), this, useTimeLeft);
        }
        method_6021();
    }

    /**
     * Ignores knockback resistance, which the game uses to scale the strength down before pushing.
     */
    public void method_6005(double strength, double x, double z) {
        if (strength <= 0) {
            return;
        }
        field_6037 = true;
        class_243 v = method_18798(), push = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2 - push.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - push.field_1350);
    }

    /**
     * Only raycasts here, while the game also returns false for another world or a distance beyond
     * 128 blocks.
     */
    public boolean method_6057(class_1297 entity) {
        class_3959 ray = new class_3959(method_33571(), entity.method_33571(), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this);
        return method_37908().method_17742(ray).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Has no hurt cooldown, armor wear or knockback, all of which the game's damage handles.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5655() || !method_5805()) {
            return false;
        }
        float damage = class_1280.method_5496(amount, (float) method_26825(class_5134.field_23724), (float) method_26825(class_5134.field_23725));
        float absorbed = Math.min(absorption, damage);
        absorption -= absorbed;
        method_6033(health - (damage - absorbed));
        if (health <= 0) {
            class_3414 sound = method_6002();
            method_37908().method_43128(null, x, y, z, sound, class_3419.field_15251, 1.0F, 1.0F);
        }
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_6115()) {
            if (method_5998(activeHand) != activeItem) {
                method_6021();
            } else {
                activeItem.method_7949(method_37908(), this, useTimeLeft--);
            }
        }
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
