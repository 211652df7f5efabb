package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.DaggerItem;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * Sneaking dagger users are harder to detect, and the attack after sneaking hits harder. Every level acts alike.
 */
public class CrouchingDeathEnchantment extends class_1887 {
    public CrouchingDeathEnchantment() {
        super(class_1887.class_1888.field_9088, class_1886.field_9074, new class_1304[] { class_1304.field_6173 });
    }

    @Override
    public int method_8183() {
        return 1;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof DaggerItem;
    }

    @Override
    public int method_8182(int level) {
        return 20;
    }

    @Override
    public int method_20742(int level) {
        return method_8182(level) + 30;
    }
}
