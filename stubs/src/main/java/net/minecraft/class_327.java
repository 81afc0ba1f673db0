// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** The text renderer. This stand-in prints text instead of measuring and drawing it. */
public class class_327 {
}
