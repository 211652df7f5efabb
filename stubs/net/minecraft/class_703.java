// Stand-in for Minecraft 1.20.1's Particle.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected final class_5819 field_3840 = class_5819.method_43047();
    protected double field_3858, field_3838, field_3856, field_3874, field_3854, field_3871;
    protected int field_3866, field_3847;
    protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F, field_3841 = 1.0F;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        field_3851 = world;
        field_3858 = field_3874 = x;
        field_3838 = field_3854 = y;
        field_3856 = field_3871 = z;
    }
    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);
    public abstract class_3999 method_18122();
    public void method_3085() { dead = true; }
    public boolean method_3086() { return !dead; }
    /**
     * Fixed brightness wherever the particle is; the real Particle reads the world light at its
     * position.
     */
    protected int method_3068(float tickDelta) { return 15728880; }

    /**
     * Only ages the particle; the real tick also moves it by its velocity and gravity.
     */
    public void method_3070() {
        if (field_3866++ >= field_3847) {
            method_3085();
        }
    }
}
