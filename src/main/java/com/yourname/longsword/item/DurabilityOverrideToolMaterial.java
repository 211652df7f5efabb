/*
 * Lets an existing tool material be reused with a different durability. Items built on it keep all
 * of the wrapped material's other stats. Those values are read from the delegate on every call,
 * not copied when the wrapper is built.
 */
package com.yourname.longsword.item;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

/**
 * Wraps a material and replaces only the durability with the given one. Every other value is
 * forwarded unchanged.
 */
public final class DurabilityOverrideToolMaterial implements class_1832 {
    private final class_1832 delegate;
    private final int durability;

    /**
     * delegate must be non-null, because every getter except durability dereferences it on each
     * call.
     */
    public DurabilityOverrideToolMaterial(class_1832 delegate, int durability) {
        this.delegate = delegate;
        this.durability = durability;
    }

    /**
     * The only value not taken from the delegate.
     */
    @Override
    public int method_8025() {
        return this.durability;
    }

    @Override
    public float method_8027() {
        return this.delegate.method_8027();
    }

    @Override
    public float method_8028() {
        return this.delegate.method_8028();
    }

    @Override
    public int method_8024() {
        return this.delegate.method_8024();
    }

    @Override
    public int method_8026() {
        return this.delegate.method_8026();
    }

    @Override
    public class_1856 method_8023() {
        return this.delegate.method_8023();
    }
}
