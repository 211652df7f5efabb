/*
 * Client-side checks run on the harness's shared client. They cover four things: the split-texture
 * weapons load their models and get builtin renderers, and the renderer picks the gui or held
 * model per display mode. getModelId maps an item and mode to a model id, and the backstab thrust
 * particle draws one camera-facing quad whose sprite changes with age before it expires.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.yourname.longsword.client.render.SplitTextureModelAssets;
import com.yourname.longsword.item.ModItems;
import com.yourname.longsword.particle.ModParticleTypes;
import java.util.Arrays;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1091;
import net.minecraft.class_1799;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_703;
import net.minecraft.class_811;
import net.minecraft.class_918;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    private static final List<class_811> HAND_MODES = List.of(class_811.field_4321, class_811.field_4320, class_811.field_4323, class_811.field_4322);

    @Test
    void modelLoadingAndRenderersCoverEveryLongswordAndScythe() {
        assertEquals(24, CLIENT.method_1554().models.keySet().stream().filter(id -> id.method_12836().equals("vanillaplusweapons")).count());
        for (SplitTextureModelAssets.SplitTextureRenderTarget target : SplitTextureModelAssets.targets()) {
            assertNotNull(BuiltinItemRendererRegistry.INSTANCE.get(target.item()));
        }
        // The dagger is not a split-texture target, so it must have no builtin renderer.
        assertNull(BuiltinItemRendererRegistry.INSTANCE.get(ModItems.IRON_DAGGER.get()));
    }

    @Test
    void rendererDrawsTheGuiOrHeldModelByMode() {
        class_918 renderer = CLIENT.method_1480();
        renderer.draws.clear();
        class_4587 matrices = new class_4587();
        // Skips the first mode value and renders every other mode once; the final size check
        // relies on that count.
        List<class_811> modes = Arrays.asList(class_811.values()).subList(1, class_811.values().length);
        modes.forEach(mode -> BuiltinItemRendererRegistry.INSTANCE.get(ModItems.IRON_SCYTHE.get()).render(stack(ModItems.IRON_SCYTHE), mode, matrices, null, 7, 0));

        for (class_918.Draw draw : renderer.draws) {
            boolean hand = HAND_MODES.contains(draw.mode());
            // Only the four modes in HAND_MODES use the held model; every other rendered mode
            // expects the gui model.
            assertEquals("vanillaplusweapons:iron_scythe" + (hand ? "_held" : "_gui") + "#inventory", draw.model().id.toString());
            // field_4317 is drawn with a fixed light value rather than the 7 passed in; it is also
            // the mode that getModelId maps to the gui model.
            assertEquals(draw.mode() == class_811.field_4317 ? 15728880 : 7, draw.light());
            assertEquals(draw.mode() == class_811.field_4321 || draw.mode() == class_811.field_4323, draw.leftHanded());
            assertEquals(new Vector3f(0.5F), draw.translation());
            assertEquals(2, draw.depth());
        }
        assertEquals(modes.size(), renderer.draws.size());
    }

    @Test
    void getModelIdAnswersPerItemAndMode() {
        class_1799 longsword = stack(ModItems.GOLDEN_LONGSWORD);
        class_2960 gui = new class_1091(new class_2960("vanillaplusweapons", "golden_longsword_gui"), "inventory");
        class_2960 held = new class_1091(new class_2960("vanillaplusweapons", "golden_longsword_held"), "inventory");
        assertEquals(gui, SplitTextureModelAssets.getModelId(longsword, class_811.field_4317));
        assertEquals(held, SplitTextureModelAssets.getModelId(longsword, class_811.field_4322));
        assertEquals(held, SplitTextureModelAssets.getModelId(longsword, class_811.field_4318));
        // A null mode gives null, and so does a dagger stack, which has no split textures.
        assertNull(SplitTextureModelAssets.getModelId(longsword, null));
        assertNull(SplitTextureModelAssets.getModelId(stack(ModItems.GOLDEN_DAGGER), class_811.field_4317));
    }

    /**
     * Renders the particle into a fresh buffer, requires exactly one quad, and returns the chosen
     * column of each of its four vertices.
     */
    private static double[] render(class_703 particle, int column) {
        class_287 buffer = new class_287();
        particle.method_3074(buffer, new class_4184(), 1.0F);
        assertEquals(4, buffer.vertices.size());
        return buffer.vertices.stream().mapToDouble(v -> v[column]).toArray();
    }

    @Test
    void thrustParticleFacesTheCameraPicksItsSpriteByAgeAndLivesFourTicks() {
        // The yaw 90 travels in the x velocity slot, the same way the networking receiver passes
        // it.
        CLIENT.field_1687.method_8406(ModParticleTypes.BACKSTAB_THRUST.get(), 1, 2, 3, 90, 0, 0);
        class_703 particle = CLIENT.field_1713.particles.get(0);
        DoubleSummaryStatistics x = Arrays.stream(render(particle, 0)).summaryStatistics();
        DoubleSummaryStatistics y = Arrays.stream(render(particle, 1)).summaryStatistics();
        // The quad spans 1.2 along x and 1.98 along y, centred on the spawn point's x of 1 and y
        // of 2.
        assertEquals(1.2, x.getMax() - x.getMin(), 1.0E-5);
        assertEquals(1.98, y.getMax() - y.getMin(), 1.0E-5);
        assertEquals(1, x.getAverage(), 1.0E-5);
        assertEquals(2, y.getAverage(), 1.0E-5);

        // Column 3 of the first vertex is expected to change once the particle has aged four
        // ticks; this is how the sprite swap is detected.
        double[] firstFrame = render(particle, 3);
        for (int tick = 0; tick < 4; tick++) {
            CLIENT.method_1574();
        }
        assertNotEquals(firstFrame[0], render(particle, 3)[0]);
        // After four ticks the particle is still present; the fifth tick removes it.
        assertEquals(List.of(particle), CLIENT.field_1713.particles);
        CLIENT.method_1574();
        assertEquals(List.of(), CLIENT.field_1713.particles);
    }
}
