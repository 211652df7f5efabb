/*
 * Pins the weapons' tier numbers and how the mod's enchantments behave at the enchanting table.
 * offered lists the paths method_8229 yields for a stack at 20, with false as its last argument.
 * assertStats checks an item's own values and then what a player holding it reads as attributes:
 * 1.0 plus damage and 4.0 plus speed. For example, the iron longsword's 5 + 2 = 7 reads as 8.0,
 * and its -3.1 reads as 0.9. The remaining tests walk a table of enchantment, item and max level,
 * and check the power ranges and one pair that is incompatible with each other and one that is
 * compatible.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import dev.architectury.registry.registries.RegistrySupplier;
import java.util.List;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StatsAndEnchantingTest extends GameTest {
    private static List<String> offered(class_1799 stack) {
        return class_1890.method_8229(20, stack, false).stream().map(e -> class_7923.field_41176.method_10221(e.field_9093).method_12832()).toList();
    }

    private static void assertStats(RegistrySupplier<class_1792> item, float damage, int durability, double speed) {
        // Damage is read through the class_1829 cast, so only items of that type can pass through
        // this helper.
        assertEquals(damage, ((class_1829) item.get()).method_8020());
        assertEquals(durability, item.get().method_7841());
        class_3222 player = player(stack(item));
        assertEquals(1.0 + damage, player.method_26825(class_5134.field_23721), 1.0E-6);
        assertEquals(4.0 + speed, player.method_26825(class_5134.field_23723), 1.0E-6);
    }

    @Test
    void eachWeaponKindGetsItsTierStats() {
        assertStats(ModItems.IRON_LONGSWORD, 5 + 2, 310, -3.1F);
        // Scythe: 6.5 reads as 7.5 and -3.05 as 0.95. Golden dagger: 1 reads as 2.0 and -2.0 as
        // 2.0.
        assertStats(ModItems.IRON_SCYTHE, 7.5F - 1, 392, -3.05F);
        assertStats(ModItems.GOLDEN_DAGGER, 2 - 1, 33, -2.0F);
        assertEquals(2150, ModItems.NETHERITE_LONGSWORD.get().method_7841());
    }

    @Test
    void enchantingOffersModEnchantmentsOnlyWhereTheyApply() {
        List<String> dagger = offered(stack(ModItems.IRON_DAGGER));
        assertTrue(dagger.containsAll(List.of("puncturing", "truestab", "crouching_death", "sharpness")));
        assertFalse(dagger.contains("brave") || dagger.contains("vampirism") || dagger.contains("lengthy_rush"));
        List<String> sword = offered(new class_1799(class_1802.field_8371));
        // The vanilla sword must get exactly these three, in this order, so any extra enchantment
        // the mod lets onto it fails here.
        assertEquals(List.of("sharpness", "collision_course", "lengthy_rush"), sword);
        // The field_8529 stack must get exactly 12 offers.
        assertEquals(12, offered(new class_1799(class_1802.field_8529)).size());
    }

    @Test
    void eachEnchantmentHasItsItemAndMaxLevel() {
        Object[][] table = {
            {ModEnchantments.BRAVE, ModItems.IRON_LONGSWORD, 3}, {ModEnchantments.WEIGHTY_SWORD, ModItems.IRON_LONGSWORD, 1},
            {ModEnchantments.BOUNCY, ModItems.IRON_LONGSWORD, 1}, {ModEnchantments.FEAST, ModItems.IRON_SCYTHE, 1},
            {ModEnchantments.GLEANER, ModItems.IRON_SCYTHE, 1}, {ModEnchantments.VAMPIRISM, ModItems.IRON_SCYTHE, 4},
            {ModEnchantments.PUNCTURING, ModItems.IRON_DAGGER, 5}, {ModEnchantments.TRUESTAB, ModItems.IRON_DAGGER, 1},
            {ModEnchantments.CROUCHING_DEATH, ModItems.IRON_DAGGER, 1}};
        for (Object[] row : table) {
            class_1887 enchantment = ((RegistrySupplier<class_1887>) row[0]).get();
            // Each enchantment must accept its listed mod weapon and refuse the vanilla sword, and
            // method_8183 must equal the table's level.
            assertTrue(enchantment.method_8192(stack((RegistrySupplier<class_1792>) row[1])));
            assertFalse(enchantment.method_8192(new class_1799(class_1802.field_8371)));
            assertEquals(row[2], enchantment.method_8183());
        }
        // The two dash enchantments reverse this: they go on the vanilla sword, not on the
        // longsword, and both top out at 3.
        for (RegistrySupplier<class_1887> dash : List.of(ModEnchantments.COLLISION_COURSE, ModEnchantments.LENGTHY_RUSH)) {
            assertTrue(dash.get().method_8192(new class_1799(class_1802.field_8371)));
            assertFalse(dash.get().method_8192(stack(ModItems.IRON_LONGSWORD)));
            assertEquals(3, dash.get().method_8183());
        }
    }

    @Test
    void powerRangesAndCompatibility() {
        class_1887 puncturing = ModEnchantments.PUNCTURING.get();
        // Puncturing clamps its level to 1..5 and gives 10 + 8 × (level - 1). So 0 reads as 10, 3
        // as 26, and both 5 and 9 as 42. Its method_20742 at 5 is 42 + 20 = 62.
        assertEquals(List.of(10, 26, 42, 42, 62), List.of(puncturing.method_8182(0), puncturing.method_8182(3),
                puncturing.method_8182(5), puncturing.method_8182(9), puncturing.method_20742(5)));
        class_1887 vampirism = ModEnchantments.VAMPIRISM.get();
        // Vampirism raises only levels below 1 and gives 5 + 10 × (level - 1). So 0 reads as 5, 4
        // as 35 and 6 as 55, past its max of 4. Its method_20742 at 1 is 5 + 20 = 25.
        assertEquals(List.of(5, 35, 55, 25), List.of(vampirism.method_8182(0), vampirism.method_8182(4),
                vampirism.method_8182(6), vampirism.method_20742(1)));
        // Puncturing is incompatible with field_9118 but compatible with Vampirism.
        assertFalse(puncturing.method_8188(class_1893.field_9118));
        assertTrue(puncturing.method_8188(vampirism));
    }
}
