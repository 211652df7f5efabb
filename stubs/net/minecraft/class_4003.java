// Stand-in for Minecraft 1.20.1's SpriteBillboardParticle (with BillboardParticle folded in).
package net.minecraft;

public abstract class class_4003 extends class_703 {
    protected float field_17867 = 0.1F;
    protected class_1058 field_17886;

    /**
     * The velocity arguments are never passed on here, while Minecraft sets the particle's
     * velocity from them.
     */
    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z); }
    public float method_18132(float tickDelta) { return field_17867; }
    protected float method_18133() { return field_17886.method_4594(); }
    protected float method_18134() { return field_17886.method_4577(); }
    protected float method_18135() { return field_17886.method_4593(); }
    protected float method_18136() { return field_17886.method_4575(); }
    public void method_18142(class_4002 provider) { if (method_3086()) field_17886 = provider.method_18138(field_3866, field_3847); }
}
