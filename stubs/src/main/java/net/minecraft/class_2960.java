// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

/** An identifier, namespace:path. */
public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }
}
