// Stand-in for Fabric API, written for this mod's build; not the real library.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.client.main.Main;

public final class KeyBindingHelper {
    /** Adds the binding to the Controls menu; here it prints it with its names from the lang files. */
    public static class_304 registerKeyBinding(class_304 binding) {
        System.out.println("[keybind] " + Main.translate(binding.translationKey) + " = "
                + binding.method_16007().getString() + " (" + Main.translate(binding.category.translationKey()) + ")");
        return binding;
    }
}
