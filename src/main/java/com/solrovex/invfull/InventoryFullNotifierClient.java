/*
 * Wires up the client side at load: it reads the config, registers key bindings, greets the player
 * on join, installs two end-of-tick listeners and registers the /autosell, /slotnotify and
 * /invfull commands. Each tick, checkInventory detects the tick the inventory turns full, warns,
 * sends the configured sell command and arms pendingReport, which the earlier listener runs on
 * later ticks to report the result and restore milestone notices. The same call drives the
 * milestone notices for 50%, a chosen threshold and a delayed empty notice, each latched in static
 * flags so it fires once per crossing. Commands edit the shared config and save it.
 */
package com.solrovex.invfull;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_634;
import net.minecraft.class_746;

public class InventoryFullNotifierClient implements ClientModInitializer {
    /**
     * Edge flag for the full state: it is set on the tick the inventory becomes full and cleared
     * once it is not, so the warning and sale fire once per filling rather than every tick.
     * checkInventoryAndAutoSell reads and writes the same flag.
     */
    private static boolean wasInventoryFull = false;
    /**
     * True from the start of a sale until its report runs; checkInventory skips the 50% and
     * threshold notices while it is set.
     */
    private static boolean autosellActive = false;
    /**
     * Latches for the two milestone notices, so each crossing up or down is announced once; a sale
     * clears them without a 'dropped below' message.
     */
    private static boolean hit50 = false;
    private static boolean hitThreshold = false;
    /**
     * The user's milestonesEnabled value, kept while a sale turns milestones off and written back
     * by the report.
     */
    private static boolean milestonesPrevState = true;
    private static int lastUsedSlots = 0;
    private static long lastInvUpdate = 0;
    /**
     * emptyNotified marks that the current empty spell was already handled; emptyMessageTicks
     * counts ticks toward the empty notice, with -1 meaning no countdown is running.
     */
    private static boolean emptyNotified = false;
    private static int emptyMessageTicks = -1;
    /**
     * The latest sale's report, run each tick by the one listener registered at load.
     */
    private static ClientTickEvents.EndTick pendingReport = null;

    @Override
    public void onInitializeClient() {
        System.out.println("[InventoryFullNotifier] Loaded. Use /invfull help for commands.");

        ConfigManager.load();
        KeybindManager.registerKeybinds();
        
        // The greeting is deferred through client.execute and skipped if no player exists when it
        // runs; it names whatever key is bound at that moment.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            client.execute(() -> {
                if (client.field_1724 != null) {
                    String keybindName = KeybindManager.getConfigKeybindDisplayName();
                    client.field_1724.method_7353(
                        class_2561.method_43470("§6§lIFN+Autosell §r§aActive! §rPress §e[" + keybindName + "] §rto see config!"),
                        false
                    );
                }
            });
        });  

        // Registered before the inventory listener, so a report armed by checkInventory in tick N
        // first runs in tick N+1. Only the latest report is held, and arming a new one drops the
        // old.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (pendingReport != null) pendingReport.onEndTick(client);
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 != null) {
                checkInventory(client.field_1724);
                IFNConfig config = ConfigManager.getConfig();
                if (config.autosellEnabled) {
                    checkInventoryAndAutoSell(client.field_1724);
                }
            }
        });


        // registerConfigCommand and registerHelpCommand each register a root literal 'invfull';
        // Brigadier merges nodes of the same name, so 'config' and 'help' end up side by side
        // under it.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            registerAutosellCommand(dispatcher);
            registerSlotNotifyCommand(dispatcher);
            registerHelpCommand(dispatcher);
            registerConfigCommand(dispatcher);
        });
        
    }

    private void registerConfigCommand(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
            literal("invfull")
                .then(
                    literal("config")
                        .executes(ctx -> {
                            class_310.method_1551().method_1507(new ConfigScreen(null));
                            return 1;
                        })
                )
        );
    }

    private void registerAutosellCommand(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
            literal("autosell")
                .executes(ctx -> {
                    // Bare /autosell only flips the enabled flag and keeps the mode; with no
                    // player it changes nothing but still returns success.
                    class_746 player = class_310.method_1551().field_1724;
                    if (player != null) {
                        IFNConfig config = ConfigManager.getConfig();
                        config.autosellEnabled = !config.autosellEnabled;
                        ConfigManager.save();
                        player.method_7353(class_2561.method_43470(config.autosellEnabled ? "§e[Autosell] §aEnabled! Mode: " + config.autosellMode : "§e[Autosell] §cDisabled!"), false);
                    }
                    return 1;
                })
                // Set mode
                .then(literal("set")
                    .then(literal("all").executes(ctx -> { setMode("all"); return 1; }))
                    .then(literal("handall").executes(ctx -> { setMode("handall"); return 1; }))
                    .then(literal("custom")
                        .then(argument("command", StringArgumentType.greedyString())
                            .executes(ctx -> {
                                class_746 player = class_310.method_1551().field_1724;
                                if (player == null) return 1;
                                // The argument is greedy, so spaces are kept: '/autosell set
                                // custom /sell hand' stores 'sell hand' once the single leading
                                // slash is dropped.
                                String customCmd = StringArgumentType.getString(ctx, "command");
                                customCmd = customCmd.startsWith("/") ? customCmd.substring(1) : customCmd;
                                IFNConfig config = ConfigManager.getConfig();
                                config.autosellMode = "custom";
                                config.customCommand = customCmd;
                                config.autosellEnabled = true;
                                ConfigManager.save();
                                player.method_7353(class_2561.method_43470("§e[Autosell] §aEnabled! Custom command set to: §f/" + customCmd), false);
                                return 1;
                            })
                        )
                    )
                )
        );
    }
    /**
     * Shared by the fixed 'set all' and 'set handall' branches; choosing a mode also enables
     * autosell and saves, and does nothing when there is no player.
     */
    private static void setMode(String mode) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return;

        IFNConfig config = ConfigManager.getConfig();
        config.autosellMode = mode;
        config.autosellEnabled = true;
        ConfigManager.save();
        player.method_7353(class_2561.method_43470("§e[Autosell] §aEnabled! Mode: §b" + config.autosellMode), false);
    }

    /**
     * Sends one command text for the current mode through the network handler. It sends nothing
     * when autosell is off, when there is no player or handler, or when the mode is custom with a
     * null or empty command. Mode names match ignoring case here, so 'ALL' still sends 'sell all'.
     */
    private static void runAutosellCommand(class_746 player) {
        IFNConfig config = ConfigManager.getConfig();
        if (player == null || !config.autosellEnabled) return;
        class_310 client = class_310.method_1551();
        class_634 networkHandler = client.method_1562();

        if (networkHandler == null) {
        return;
        }

        if ("all".equalsIgnoreCase(config.autosellMode)) {
            networkHandler.method_45730("sell all");
        } else if ("handall".equalsIgnoreCase(config.autosellMode)) {
            networkHandler.method_45730("sell handall");
        } else if ("custom".equalsIgnoreCase(config.autosellMode) && config.customCommand != null && !config.customCommand.isEmpty()) {
            // The stored command is stripped again because the ConfigScreen field saves it as
            // typed, slash included.
            networkHandler.method_45730(stripSlashPrefix(config.customCommand));
        }
    }

    private static boolean isInventoryFull(class_746 player) {
        return InventoryUtil.isInventoryWithoutEmptySlots(player);
    }

    private static String stripSlashPrefix(String command) {
        if (command.startsWith("/")) {
            return command.substring(1);
        }
        return command;
    }

    /**
     * Tracks the full edge through wasInventoryFull the same way checkInventory does, but sells
     * only for the modes 'immediate' and 'delayed'.
     */
    private static void checkInventoryAndAutoSell(class_746 player) {
        boolean currentlyFull = isInventoryFull(player);
        IFNConfig config = ConfigManager.getConfig();

        if (currentlyFull && !wasInventoryFull) {
            wasInventoryFull = true;
            if ("immediate".equals(config.autosellMode)) {
                performAutoSell(player);
            } else if ("delayed".equals(config.autosellMode)) {
                performAutoSell(player);
            }
        } else if (!currentlyFull) {
            wasInventoryFull = false;
        }
    }

    private static void performAutoSell(class_746 player) {
        runAutosellCommand(player);
    }

    private void registerSlotNotifyCommand(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
            literal("slotnotify")
                .executes(ctx -> {
                    IFNConfig config = ConfigManager.getConfig();
                    config.milestonesEnabled = !config.milestonesEnabled;
                    ConfigManager.save();
                    ctx.getSource().sendFeedback(
                        class_2561.method_43470("§e[Notifier] §rMilestone notifications " + (config.milestonesEnabled ? "§aenabled ✅" : "§cdisabled ❌"))
                    );
                    return 1;
                })
        );
    }

    private void registerHelpCommand(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
            literal("invfull")
                .then(literal("help")
                    .executes(context -> {
                        class_746 player = class_310.method_1551().field_1724;
                        if (player != null) {
                            player.method_7353(class_2561.method_43470("§e=========== IFN+AutoSell v4 ==========="), false);
                            player.method_7353(class_2561.method_43470("§bModrinth: §7https://mods.example/mod/inventoryfullnotifier+autosell"), false);

                            player.method_7353(class_2561.method_43470("§bSuggestions & Issues: §7https://code.example/exampledev/InventoryNotifier-Autosell/issues"), false);
                            player.method_7353(class_2561.method_43470(""), false);
                            player.method_7353(class_2561.method_43470("§eCommands:"), false);
                            player.method_7353(class_2561.method_43470("§a/autosell §r- Enable/Disables autosell"), false);
                            player.method_7353(class_2561.method_43470("§a/autosell set all §r- Switch autosell to /sell all"), false);
                            player.method_7353(class_2561.method_43470("§a/autosell set handall §r- Switch autosell to /sell handall"), false);
                            player.method_7353(class_2561.method_43470("§a/autosell set custom <cmd> §r- Switch custom command"), false);
                            player.method_7353(class_2561.method_43470("§a/slotnotify §r- Toggle milestone notifications"), false);
                            player.method_7353(class_2561.method_43470(""), false);
                            player.method_7353(class_2561.method_43470("§7IFN+Autosell Author: exampledev"), false);
                            player.method_7353(class_2561.method_43470("§e=================================="), false);
                            player.method_5783(class_3417.field_14709, 0.4f, 1.0f);
                        }
                        return 1;
                    }))
        );
    }

        /**
         * Called every tick while a player exists. The first half handles the turn from not full
         * to full: a warning, a sound and, with autosell on, the sale and a pending report. The
         * second half runs only while milestones are enabled; it compares used slots against 50%
         * and the chosen threshold and runs the empty countdown.
         */
        private void checkInventory(class_746 player) {
            IFNConfig config = ConfigManager.getConfig();
            boolean isFull = InventoryUtil.isInventoryWithoutEmptySlots(player);
            // Inventory full logic (autosell/warnings)
            if (isFull && !wasInventoryFull) {
                player.method_7353(class_2561.method_43470("§e[Inventory] Your inventory is full!"), false);
                player.method_5783(class_3417.field_14793.comp_349(), 1.0F, 0.8F);
                if (config.autosellEnabled) {
                    autosellActive = true;
                    player.method_7353(class_2561.method_43470("§b[Autosell] Selling items... Mode: " + config.autosellMode), false);
                    runAutosellCommand(player);
                    // Milestones are switched off while the sale settles, so the emptying
                    // inventory does not trigger 'dropped below' notices; the report restores the
                    // saved value.
                    milestonesPrevState = config.milestonesEnabled;
                    config.milestonesEnabled = false;
                    // Waits 10 ticks for the sale to go through, then reports once; MIN_VALUE marks the report as done
                    int[] ticksWaited = {0};
                    // Each sale replaces the pending report. A finished one returns at once.
                    pendingReport = client -> {
                        if (ticksWaited[0] == Integer.MIN_VALUE) return;
                        // Post-increment: the check sees 0 on the first run and passes on the
                        // eleventh run, when it sees 10.
                        if (ticksWaited[0]++ >= 10) {
                            int freeSlots = InventoryUtil.countFreeSlots(player);
                            // The free count picks one of three outcomes: 36 or more is a full
                            // sellout, 1 to 35 is a partial sale, and 0 means nothing sold.
                            if (freeSlots >= 36) {
                                player.method_7353(class_2561.method_43470("§a[Autosell] Inventory sold! Now Empty! §r(" + freeSlots + " slots free)"), false);
                                player.method_5783(class_3417.field_14622.comp_349(), 1.0F, 2.0F);
                                // Marks the empty spell as handled and stops any countdown, so the
                                // milestone block does not follow this message with its own empty
                                // notice.
                                emptyNotified = true;
                                emptyMessageTicks = -1;
                                // Cleared without the 'dropped below' messages, so after the sale
                                // the next rise past 50% or past the threshold is announced again.
                                hit50 = false;
                                hitThreshold = false;
                            } else if (freeSlots > 0) {
                                player.method_7353(class_2561.method_43470("§a[Autosell] Items sold! §r(" + freeSlots + " slots free)"), false);
                                hit50 = false;
                                hitThreshold = false;
                            } else {
                                player.method_7353(class_2561.method_43470("§c[Autosell] No sellable items. §rInventory still full."), false);
                            }
                            // Restores milestones and clears autosellActive together, so from the
                            // next tick the milestone block runs again with the latches already
                            // reset.
                            config.milestonesEnabled = milestonesPrevState;
                            autosellActive = false;
                            ticksWaited[0] = Integer.MIN_VALUE;
                        }
                    };
                }
                wasInventoryFull = true;
            } else if (!isFull) {
                wasInventoryFull = false;
            }

            // Milestones logic
            if (config.milestonesEnabled) {
                int used = InventoryUtil.countUsedSlots(player);
                // Percent of 36 slots, e.g. 18 used is 50.0% and 27 used is 75.0%.
                int free = 36 - used;
                float percent = (used / 36.0f) * 100.0f;
                if (used != lastUsedSlots) {
                    lastInvUpdate = System.currentTimeMillis();
                    lastUsedSlots = used;
                }
                boolean suppressMilestones = false;
                // An empty inventory starts the countdown only once per empty spell: the first
                // empty tick sets it to 0 and each later tick adds 1. The notice fires on the 16th
                // consecutive empty tick, when the count has reached 15, and the count then
                // returns to -1.
                if (used == 0) {
                    if (!emptyNotified) {
                        emptyNotified = true;
                        hit50 = false;
                        hitThreshold = false;
                        emptyMessageTicks = 0;
                    }
                    if (emptyMessageTicks >= 15) {
                        player.method_7353(class_2561.method_43470("§a[Notifier] Inventory is empty! §r(" + free + " slots left)"), false);
                        player.method_5783(class_3417.field_14622.comp_349(), 1.0F, 2.0F);
                        emptyMessageTicks = -1;
                    } else if (emptyMessageTicks >= 0) {
                        emptyMessageTicks++;
                    }
                    suppressMilestones = true;
                } else {
                    // Any item ends the empty spell, so the next time the inventory empties the
                    // countdown starts over.
                    emptyNotified = false;
                    emptyMessageTicks = -1;
                }
                // Milestone notices are held back while a sale is pending, and also while the
                // inventory is empty.
                if (!suppressMilestones && !autosellActive && config.milestonesEnabled) {
                    // The threshold uses the same formula as percent, so the two are equal exactly
                    // when used equals milestoneThreshold; the default 32 gives 88.88…%, shown as
                    // 88% after the int cast.
                    float thresholdPercent = (config.milestoneThreshold / 36.0f) * 100.0f;
                    // The 50% and threshold checks are separate, so one tick can announce both;
                    // e.g. with a threshold of 18, both fire when used reaches 18.
                    if (percent >= 50.0f && !hit50) {
                        hit50 = true;
                        player.method_7353(class_2561.method_43470("§e[Notifier] Inventory 50% full! §r(" + free + " slots left)"), false);
                        player.method_5783(class_3417.field_14622.comp_349(), 1.0F, 1.2F);
                    } else if (percent < 50.0f && hit50) {
                        hit50 = false;
                        player.method_7353(class_2561.method_43470("§a[Notifier] Inventory dropped below 50%! §r(" + free + " slots left)"), false);
                        player.method_5783(class_3417.field_14622.comp_349(), 1.0F, 1.8F);
                    }
                    if (percent >= thresholdPercent && !hitThreshold) {
                        hitThreshold = true;
                        player.method_7353(class_2561.method_43470("§6[Notifier] Inventory " + (int)thresholdPercent + "% full! §r(" + free + " slots left)"), false);
                        player.method_5783(class_3417.field_14627, 1.0F, 0.6F);
                    } else if (percent < thresholdPercent && hitThreshold) {
                        hitThreshold = false;
                        player.method_7353(class_2561.method_43470("§a[Notifier] Inventory dropped below " + (int)thresholdPercent + "%! §r(" + free + " slots left)"), false);
                        player.method_5783(class_3417.field_14622.comp_349(), 1.0F, 1.5F);
                    }
                }
            }
        }
}
