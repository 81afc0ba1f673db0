/*
 * Builds a settings screen whose controls edit the shared IFNConfig object from ConfigManager
 * directly and call ConfigManager.save after every change, so there is no separate apply step.
 * method_25426 lays out a single 200-pixel-wide column: three on/off toggles, a mode cycler, a
 * command field, two slot sliders, two keybind labels and Done. method_25394 paints the
 * background, then the widgets through super, then the title, rule, keybind header and footer text
 * on top. Closing hands the client back to the screen given at construction.
 */
package com.solrovex.invfull;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    /**
     * Screen shown again on close; both the /invfull config command and the config key pass null
     * here.
     */
    private final class_437 parent;
    private class_342 customCommandField;
    private class_357 thresholdSlider;
    private class_4185 autosellToggle;
    private class_4185 notificationsToggle;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Inventory Full Notifier Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        IFNConfig config = ConfigManager.getConfig();

        // Every widget is centred by giving it a left edge of centerX - 100, e.g. x 220 on a width
        // of 640. Rows sit 25 pixels apart from y 50 to 200, then at 230 and 255, below the
        // keybind header drawn at 221.
        int centerX = this.field_22789 / 2;
        int buttonWidth = 200;

        autosellToggle = this.method_37063(
            new class_4185.class_7840(
                class_2561.method_43470("Auto Sell: " + (config.autosellEnabled ? "ON" : "OFF")),
                button -> {
                    // Flips the live config value first, so the relabel below reads the new state;
                    // e.g. OFF becomes ON and the label then reads 'Auto Sell: ON'.
                    config.autosellEnabled = !config.autosellEnabled;
                    button.method_25355(class_2561.method_43470("Auto Sell: " +
                            (config.autosellEnabled ? "ON" : "OFF")));
                    ConfigManager.save();
                }
            )
            .method_46434(centerX - buttonWidth/2, 50, buttonWidth, 20)
            .method_46431()
        );

        this.method_37063(
            new class_4185.class_7840(
                class_2561.method_43470("Auto Sell Mode: " + config.autosellMode),
                button -> {
                    // Cycles all, handall, custom and back to all, and resets any other stored
                    // value to all. KeybindManager.switchAutosellMode uses the same order, so the
                    // button and the key move through the modes alike.
                    if (config.autosellMode.equals("all")) {
                        config.autosellMode = "handall";
                    } else if (config.autosellMode.equals("handall")) {
                        config.autosellMode = "custom";
                    } else if (config.autosellMode.equals("custom")) {
                        config.autosellMode = "all";
                    } else {
                        config.autosellMode = "all";
                    }
                    button.method_25355(class_2561.method_43470("Auto Sell Mode: " + config.autosellMode));
                    ConfigManager.save();
                }
            )
            .method_46434(centerX - buttonWidth/2, 75, buttonWidth, 20)
            .method_46431()
        );

        // Holds the custom sell command as typed; a leading slash is kept here and is only
        // stripped when the command is sent.
        customCommandField = new class_342(
            this.field_22793,
            centerX - buttonWidth/2, 100, buttonWidth, 20,
            class_2561.method_43470("")
        );
        customCommandField.method_1880(100);
        customCommandField.method_1852(config.customCommand);
        // The listener is attached after the stored text is set, so filling the field cannot reach
        // it; from then on each change is written to config and saved.
        customCommandField.method_1863(text -> {
            config.customCommand = text;
            ConfigManager.save();
        });
        this.method_37063(customCommandField);

        thresholdSlider = this.method_37063(new class_357(centerX - buttonWidth/2, 125, buttonWidth, 20,
                class_2561.method_43470("Threshold: " + config.autosellThreshold + " slots"), config.autosellThreshold / 36.0) {
                    @Override
                    protected void method_25346() {
                        // Maps field_22753 back to slots, rounded up and at least 1: 0.5 gives 18,
                        // 0.01 gives ceil(0.36) = 1, and 0 is raised to 1. This override only
                        // relabels.
                        int value = (int) Math.ceil(this.field_22753 * 36);
                        if (value < 1) value = 1;
                        this.method_25355(class_2561.method_43470("Threshold: " + value + " slots"));
                    }

                    @Override
                    protected void method_25344() {
                        // Uses the same mapping as the label, so the stored threshold matches the
                        // number shown; this override is the one that writes and saves.
                        int value = (int) Math.ceil(this.field_22753 * 36);
                        if (value < 1) value = 1;
                        config.autosellThreshold = value;
                        ConfigManager.save();
                    }
                });
        

        notificationsToggle = this.method_37063(
            new class_4185.class_7840(
                class_2561.method_43470("Notifications: " + (config.notificationsEnabled ? "ON" : "OFF")),
                button -> {
                    config.notificationsEnabled = !config.notificationsEnabled;
                    button.method_25355(class_2561.method_43470("Notifications: " + 
                            (config.notificationsEnabled ? "ON" : "OFF")));
                    ConfigManager.save();
                }
            )
            .method_46434(centerX - buttonWidth/2, 150, buttonWidth, 20)
            .method_46431()
        );

        this.method_37063(
            new class_4185.class_7840(
                class_2561.method_43470("Milestones: " + (config.milestonesEnabled ? "ON" : "OFF")),
                button -> {
                    // Writes the same milestonesEnabled flag that /slotnotify toggles and that
                    // checkInventory turns off while a sale is pending.
                    config.milestonesEnabled = !config.milestonesEnabled;
                    button.method_25355(class_2561.method_43470("Milestones: " + (config.milestonesEnabled ? "ON" : "OFF")));
                    ConfigManager.save();
                }
            )
            .method_46434(centerX - buttonWidth/2, 175, buttonWidth, 20)
            .method_46431()
        );

        // Second slider with the same 1 to 36 mapping, feeding milestoneThreshold, which
        // checkInventory turns into a percentage.
        this.method_37063(new class_357(centerX - buttonWidth/2, 200, buttonWidth, 20,
            class_2561.method_43470("Milestone Alert: " + config.milestoneThreshold + " slots"), config.milestoneThreshold / 36.0) {
                @Override
                protected void method_25346() {
                    int value = (int) Math.ceil(this.field_22753 * 36);
                    if (value < 1) value = 1;
                    this.method_25355(class_2561.method_43470("Milestone Alert: " + value + " slots"));
                }
                @Override
                protected void method_25344() {
                    int value = (int) Math.ceil(this.field_22753 * 36);
                    if (value < 1) value = 1;
                    config.milestoneThreshold = value;
                    ConfigManager.save();
                }
            });

        // Keybind buttons only display the current binding; changes are made in the Controls menu
        this.method_37063(
            new class_4185.class_7840(
                class_2561.method_43470("Config Keybind: " + KeybindManager.getConfigKeybindDisplayName()),
                button -> {
                }
            )
            .method_46434(centerX - buttonWidth/2, 230, buttonWidth, 20)
            .method_46431()
        );

        this.method_37063(
        new class_4185.class_7840(
            class_2561.method_43470("Mode Switch Keybind: " + KeybindManager.getAutosellSwitchKeybindDisplayName()),
            button -> {
            }
            )
            .method_46434(centerX - buttonWidth/2, 255, buttonWidth, 20)
            .method_46431()
        );    

        // Done sits 30 pixels above the bottom edge, so its position follows the window height
        // rather than the row layout.
        this.method_37063(
            new class_4185.class_7840(
                class_2561.method_43470("Done"),
                button -> this.method_25419()
            )
            .method_46434(centerX - buttonWidth/2, this.field_22790 - 30, buttonWidth, 20)
            .method_46431()
        );
        
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background goes down before super so the widgets painted by super appear over it;
        // the texts below are drawn afterwards, on top.
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);
        super.method_25394(context, mouseX, mouseY, delta);
        class_2561 titleText = class_2561.method_43470("IFN + AUTOSELL")
            .method_27695(class_124.field_1065, class_124.field_1067);
        context.method_27534(this.field_22793, titleText, this.field_22789 / 2, 20, 0xFFFFFFFF);

        // A 1-pixel rule 160 pixels wide, centred under the title drawn at y 20.
        context.method_25294(this.field_22789 / 2 - 80, 35, this.field_22789 / 2 + 80, 36, 0xFFFFD700);


        class_2561 keybindHeader = class_2561.method_43470("Keybinds (Change in Controls menu)")
            .method_27692(class_124.field_1054);
        context.method_27534(this.field_22793, keybindHeader, this.field_22789 / 2, 221, 0xFFFFFF55);

        class_2561 clientsideText = class_2561.method_43470("Client-side mod - Works on all servers")
            .method_27695(class_124.field_1080, class_124.field_1056);
        // Footer 12 pixels above the bottom, below the Done button placed 30 up.
        context.method_27534(this.field_22793, clientsideText, this.field_22789 / 2, this.field_22790 - 12, 0xFFAAAAAA);
    }

    @Override
    public void method_25419() {
        // Passes parent to method_1507 instead of the inherited close, so with a null parent it
        // passes null.
        class_310.method_1551().method_1507(this.parent);
    }
}
