package com.yourname.longsword.access;

/**
 * Implemented on every living entity by a mixin: a set flag makes its death play the eerie scythe
 * sound in place of its own.
 */
public interface ScytheDeathSoundAccess {
    void vanillaplusweapons$setEerieScytheDeathSound(boolean eerie);
}
