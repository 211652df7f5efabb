// Stand-in for Minecraft 1.20.1's Ingredient.
package net.minecraft;

public class class_1856 {
}
