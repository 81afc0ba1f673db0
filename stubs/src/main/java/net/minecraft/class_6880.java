// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** A registry entry holding its value. */
public record class_6880<T>(T comp_349) {
}
