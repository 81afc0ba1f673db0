// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** A sound event, named here by the field that holds it. */
public record class_3414(String name) {
}
