/*
 * Sword item whose attack damage can be fractional. The superclass gets 0 damage, and this class
 * builds its own main-hand attribute modifiers from a double damage value and the attack speed.
 * The modifier map is built once in the constructor and returned for every main-hand query.
 */
package com.yourname.longsword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_5134;

public class DaggerItem extends class_1829 {
    private final float attackDamageModifier;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public DaggerItem(class_1832 toolMaterial, double attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, 0, attackSpeed, settings);
        // Minus 1 because the modifier adds onto the player's base attack damage of 1.0, so 4.0
        // gives +3.0.
        this.attackDamageModifier = (float)(attackDamage - 1.0D);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", this.attackDamageModifier, class_1322.class_1323.field_6328));
        // Attack speed is added unchanged onto the player's base of 4.0, so -2.4 leaves 1.6.
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    /**
     * Reports the adjusted modifier, not the raw attackDamage argument.
     */
    public float method_8020() {
        return this.attackDamageModifier;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the main-hand slot gets the custom modifiers. Every other slot falls back to the
        // superclass.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
}
