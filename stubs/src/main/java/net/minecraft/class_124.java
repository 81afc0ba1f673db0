// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** Text formatting: the colours and styles the mod uses, under the names it uses. */
public enum class_124 {
    field_1054, field_1056, field_1065, field_1067, field_1080
}
