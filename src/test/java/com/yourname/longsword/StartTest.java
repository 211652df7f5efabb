/*
 * Checks start-up: the registries hold the mod's content, the combat tab lists the weapons, and
 * every listed mixin has been woven into its target. modPaths keeps only ids in the
 * vanillaplusweapons namespace and returns their paths in the order method_10235 yields them.
 * Because of that, the list comparisons pin order as well as content.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.item.ModItems;
import java.util.Arrays;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

class StartTest extends GameTest {
    private static List<String> modPaths(class_2378<?> registry) {
        return registry.method_10235().stream().filter(id -> id.method_12836().equals("vanillaplusweapons")).map(class_2960::method_12832).toList();
    }

    @Test
    void entrypointsRegisterTheModsContent() {
        // Expects 18 item ids, exactly these 11 enchantment paths in this order, one entry under
        // field_41180 and one under field_41172.
        assertEquals(18, modPaths(class_7923.field_41178).size());
        assertEquals(List.of("brave", "feast", "vampirism", "gleaner", "weighty_sword", "bouncy", "puncturing", "truestab",
                "crouching_death", "collision_course", "lengthy_rush"), modPaths(class_7923.field_41176));
        assertEquals(List.of("backstab_thrust"), modPaths(class_7923.field_41180));
        assertEquals(List.of("backstab"), modPaths(class_7923.field_41172));
    }

    @Test
    void combatTabGetsTheWeaponsInOrder() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Fires the field_40202 tab's modify event into fresh entries. The stacks must match
        // getCombatTabItems, and those items' paths must equal every mod item id in registry
        // order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(entries);
        assertEquals(ModItems.getCombatTabItems(), entries.stacks.stream().map(class_1799::method_7909).toList());
        assertEquals(modPaths(class_7923.field_41178), ModItems.getCombatTabItems().stream()
                .map(item -> class_7923.field_41178.method_10221(item).method_12832()).toList());
    }

    /** Each mixin's own methods (named vanillaplusweapons$...) stand in its target after weaving, handlers under a prefixed name. */
    @Test
    void everyMixinApplies() throws Exception {
        // audit() makes Mixin load and transform every target before the reflection below inspects
        // them.
        MixinEnvironment.getCurrentEnvironment().audit();
        // The keys are class paths under mixin/ next to this test, and the values are the target's
        // simple name in net.minecraft.
        Map<String, String> targets = Map.of("EnchantmentHelperMixin", "class_1890", "ItemMixin", "class_1792",
                "LivingEntityDeathSoundMixin", "class_1309", "LivingEntityTargetingMixin", "class_1309",
                "PlayerEntityMixin", "class_1657", "client/InGameHudAccessorMixin", "class_329");
        for (Map.Entry<String, String> mixin : targets.entrySet()) {
            ClassNode node = new ClassNode();
            // The mixin's bytes are read with ASM instead of Class.forName, because Mixin refuses
            // to load a mixin class directly.
            new ClassReader(getClass().getResourceAsStream("mixin/" + mixin.getKey() + ".class").readAllBytes()).accept(node, 0);
            List<String> woven = Arrays.stream(Class.forName("net.minecraft." + mixin.getValue()).getDeclaredMethods()).map(Method::getName).toList();
            List<MethodNode> own = node.methods.stream().filter(m -> m.name.startsWith("vanillaplusweapons$")).toList();
            // A mixin with no vanillaplusweapons$ methods fails here by name. endsWith then
            // tolerates the prefix a handler gains when it is merged.
            assertFalse(own.isEmpty(), mixin.getKey());
            own.forEach(m -> assertTrue(woven.stream().anyMatch(name -> name.endsWith(m.name)), mixin.getKey() + " " + m.name));
        }
    }
}
