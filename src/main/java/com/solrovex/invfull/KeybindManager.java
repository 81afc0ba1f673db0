/*
 * Registers two key bindings and one end-of-tick listener that polls them: the first key opens
 * ConfigScreen with no parent, and the second cycles the autosell mode, saves it and tells the
 * player. The display-name getters feed ConfigScreen and the join message, and they fall back to
 * fixed text until registerKeybinds has run. registerKeybinds is meant to run once, since each
 * call registers the bindings and another listener again.
 */
package com.solrovex.invfull;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class KeybindManager {
    private static final class_304.class_11900 IFN_CATEGORY = new class_304.class_11900(class_2960.method_60655("inventorynotifier", "main"));
    private static class_304 configScreenKey;
    private static class_304 autosellSwitchKey;
    
    public static void registerKeybinds() {
        configScreenKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.inventorynotifier.config",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_GRAVE_ACCENT,
            IFN_CATEGORY
        ));
        
        autosellSwitchKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.inventorynotifier.switch",
            class_3675.class_307.field_1668,
            class_3675.field_16237.method_1444(),
            IFN_CATEGORY
        ));
        
        // Polled at the end of every tick after registration; the two checks are independent, so
        // both keys can act in the same tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (configScreenKey.method_1436()) {
                class_310.method_1551().method_1507(new ConfigScreen(null));
            }
            
            if (autosellSwitchKey.method_1436()) {
                switchAutosellMode();
            }
        });
    }
    
    private static void switchAutosellMode() {
        IFNConfig config = ConfigManager.getConfig();
        
        // Same cycle as the ConfigScreen button: all to handall to custom to all. Any unknown
        // value, including the differently cased 'ALL', is reset to all.
        switch (config.autosellMode) {
            case "all":
                config.autosellMode = "handall";
                break;
            case "handall":
                config.autosellMode = "custom";
                break;
            case "custom":
                config.autosellMode = "all";
                break;
            default:
                config.autosellMode = "all";
        }
        
        ConfigManager.save();
        
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.method_7353(
                class_2561.method_43470("§6[IFN+Autosell]§r Autosell mode switched to: §e" + config.autosellMode),
                false
            );
        }
    }
    
    public static String getConfigKeybindDisplayName() {
        // Null only before registerKeybinds runs; the fixed fallback text is shown instead of a
        // key name until then.
        if (configScreenKey == null) return "~";
        return configScreenKey.method_16007().getString();
    }
    
    public static String getAutosellSwitchKeybindDisplayName() {
        if (autosellSwitchKey == null) return "Not Bound";
        return autosellSwitchKey.method_16007().getString();
    }
}
