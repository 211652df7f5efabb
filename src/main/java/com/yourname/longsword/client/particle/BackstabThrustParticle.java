/*
 * Defines a short-lived particle that draws one camera-facing quad, taller than it is wide, and
 * picks its sprite again from its sprite provider on every tick. Factory is the entry point: it
 * holds the sprite provider and builds each particle with zero velocity. The tick method never
 * changes the current position fields, so the particle stays where it was spawned. Each tick
 * copies those fields into the stored ones, advances the age counter, and then either calls
 * method_3085 or refreshes the sprite. method_3074 then reads those position pairs, the sprite's
 * UV bounds and the shared tint fields to emit four vertices.
 */
package com.yourname.longsword.client.particle;

import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class BackstabThrustParticle extends class_4003 {
    private static final int FRAME_COUNT = 4;
    /**
     * The lifetime is tied to FRAME_COUNT, so the particle lives as many ticks as there are
     * frames, and changing FRAME_COUNT also changes the lifetime.
     */
    private static final int MAX_AGE_TICKS = FRAME_COUNT;
    private static final float BASE_SCALE = 0.6F;
    /**
     * This is the quad's half-height in local units against a half-width of 1, so before scaling
     * the quad is 1.65 times as tall as it is wide.
     */
    private static final float VERTICAL_STRETCH = 1.65F;

    private final class_4002 spriteProvider;

    private BackstabThrustParticle(
            class_638 world,
            double x,
            double y,
            double z,
            float yawDegrees,
            class_4002 spriteProvider
    ) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.spriteProvider = spriteProvider;

        // A draw of 0.5 gives 0.5 * 0.6 + 0.4 = 0.7. The same value goes into all three fields
        // later passed as the first three arguments of method_22915, so those three values always
        // match.
        float brightnessShift = this.field_3840.method_43057() * 0.6F + 0.4F;

        this.field_3847 = MAX_AGE_TICKS;
        this.field_17867 = BASE_SCALE;
        this.field_3861 = brightnessShift;
        this.field_3842 = brightnessShift;
        this.field_3859 = brightnessShift;
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        // The current coordinates are copied into the stored ones before anything else, so the two
        // values that method_3074 passes to method_16436 for each axis are equal.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // This is a post-increment, so the comparison uses the age before it grows. For an age
        // starting at 0 with field_3847 at 4, the sprite is refreshed at ages 0 to 3, and
        // method_3085 runs when the age read is 4.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        this.method_18142(this.spriteProvider);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        float renderX = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float renderY = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float renderZ = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        float scale = this.method_18132(tickDelta);
        int light = this.method_3068(tickDelta);
        // Copying the camera quaternion lets the corners be rotated without touching the camera's
        // own rotation object.
        Quaternionf rotation = new Quaternionf(camera.method_23767());
        // Camera-facing quad stretched along its vertical axis
        Vector3f[] corners = new Vector3f[] {
                new Vector3f(-1.0F, -VERTICAL_STRETCH, 0.0F),
                new Vector3f(-1.0F, VERTICAL_STRETCH, 0.0F),
                new Vector3f(1.0F, VERTICAL_STRETCH, 0.0F),
                new Vector3f(1.0F, -VERTICAL_STRETCH, 0.0F)
        };

        // The order matters: each corner is rotated about the local origin, then scaled, then
        // moved to the camera-relative position, and translating first would swing the quad around
        // the camera. With a scale of 0.6 the quad spans 1.2 wide and 0.6 * 1.65 * 2 = 1.98 tall.
        for (Vector3f corner : corners) {
            corner.rotate(rotation);
            corner.mul(scale);
            corner.add(renderX, renderY, renderZ);
        }

        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();

        // The x = -1 edge takes maxU and the x = +1 edge takes minU, so the sprite is mirrored
        // across the quad's width, while the top edge (+VERTICAL_STRETCH) takes minV.
        vertexConsumer.method_22912(corners[0].x(), corners[0].y(), corners[0].z())
                .method_22913(maxU, maxV)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22916(light)
                .method_1344();
        vertexConsumer.method_22912(corners[1].x(), corners[1].y(), corners[1].z())
                .method_22913(maxU, minV)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22916(light)
                .method_1344();
        vertexConsumer.method_22912(corners[2].x(), corners[2].y(), corners[2].z())
                .method_22913(minU, minV)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22916(light)
                .method_1344();
        vertexConsumer.method_22912(corners[3].x(), corners[3].y(), corners[3].z())
                .method_22913(minU, maxV)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22916(light)
                .method_1344();
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17830;
    }

    public static final class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(
                class_2400 parameters,
                class_638 world,
                double x,
                double y,
                double z,
                double velocityX,
                double velocityY,
                double velocityZ
        ) {
            // velocityX is narrowed to float and passed as yawDegrees, parameters, velocityY and
            // velocityZ are not read, and the constructor hands zero velocity to the superclass.
            return new BackstabThrustParticle(world, x, y, z, (float)velocityX, this.spriteProvider);
        }
    }
}
