/*
 * Drives each player-facing feature through Game.play with typed commands, key presses, clicks and
 * tick counts. Each test then checks the printed chat, sound, server and screen lines and, where a
 * setting changes, the saved settings file. Game.fresh runs before every test, so each one starts
 * with default settings and an empty inventory.
 */
package com.solrovex.invfull;

import static com.solrovex.invfull.Game.assertInOrder;
import static com.solrovex.invfull.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test for each job in JOBS.md, played through the start as a player would. */
class JobsTest {
    @BeforeEach
    void fresh() {
        Game.fresh();
    }

    @Test
    void loadPrintsLoadedAndRegistersTheKeybinds() {
        assertInOrder(Game.start(), "[InventoryFullNotifier] Loaded.",
                "[keybind] Open Config Screen = ` (Inventory Notifier)",
                "[keybind] Switch Autosell Mode = Not Bound (Inventory Notifier)");
    }

    @Test
    void joinMessageNamesTheConfigKey() {
        assertTrue(play("join", "tick").contains("[chat] IFN+Autosell Active! Press [`] to see config!"));
    }

    @Test
    void fullWarningOncePerFilling() {
        // The warning comes on the first tick at 36 used and not on the two ticks after it.
        // Dropping to 35 re-arms it, so the second fill warns again, giving two warnings and two
        // sounds.
        String out = play("slots 36", "tick 3", "slots 35", "tick", "slots 36", "tick");
        assertEquals(2, Game.count(out, "[chat] [Inventory] Your inventory is full!"));
        assertEquals(2, Game.count(out, "[sound] field_14793"));
    }

    @Test
    void autosellSellsWhenFullAndReports() {
        // With the default threshold of 36, one /sell all is sent when the inventory is full.
        // After 11 ticks the report sees 0 used and says it is empty, and milestonesEnabled is
        // true again.
        String out = play("/autosell set all", "slots 36", "tick", "slots 0", "tick 11");
        assertInOrder(out, "Selling items... Mode: all", "[server] /sell all", "Inventory sold! Now Empty! (36 slots free)");
        assertEquals(1, Game.count(out, "[server]"));
        assertTrue(ConfigManager.getConfig().milestonesEnabled);
    }

    @Test
    void milestonesAnnounceEachCrossing() {
        // Out of 36 slots, 18 used is 50% with 18 left, and 32 used is 32/36 = 0.888, shown as 88%
        // with 4 left. Falling to 31 and then 17 crosses back under each mark, and 0 used gives
        // the empty message after the wait.
        String out = play("slots 18", "tick", "slots 32", "tick", "slots 31", "tick", "slots 17", "tick", "slots 0", "tick 16");
        assertInOrder(out, "Inventory 50% full! (18 slots left)", "Inventory 88% full! (4 slots left)",
                "Inventory dropped below 88%!", "Inventory dropped below 50%!", "Inventory is empty! (36 slots left)");
    }

    @Test
    void autosellTogglesOnAndOff() {
        // Two toggles leave autosell off; the enable message names the current mode, which
        // defaults to all.
        assertInOrder(play("/autosell", "/autosell"), "[Autosell] Enabled! Mode: all", "[Autosell] Disabled!");
        assertFalse(ConfigManager.getConfig().autosellEnabled);
    }

    @Test
    void autosellSetModeTurnsAutosellOn() throws IOException {
        // Setting a mode also turns autosell on, and Game.saved reads the file, so both values are
        // written at once.
        assertTrue(play("/autosell set handall").contains("[Autosell] Enabled! Mode: handall"));
        IFNConfig saved = Game.saved();
        assertEquals("handall", saved.autosellMode);
        assertTrue(saved.autosellEnabled);
    }

    @Test
    void autosellSetCustomStoresTheCommandWithoutItsSlash() throws IOException {
        // The greedy argument takes "/sell inv", and the leading slash is dropped before saving.
        assertTrue(play("/autosell set custom /sell inv").contains("Custom command set to: /sell inv"));
        IFNConfig saved = Game.saved();
        assertEquals("sell inv", saved.customCommand);
        assertEquals("custom", saved.autosellMode);
        assertTrue(saved.autosellEnabled);
    }

    @Test
    void slotnotifyTogglesMilestones() throws IOException {
        assertTrue(play("/slotnotify").contains("[Notifier] Milestone notifications disabled"));
        assertFalse(Game.saved().milestonesEnabled);
        assertTrue(play("/slotnotify").contains("Milestone notifications enabled"));
    }

    @Test
    void helpPrintsTheCommandsAndASound() {
        assertInOrder(play("/invfull help"), "IFN+AutoSell v4", "/autosell set custom <cmd>", "/slotnotify",
                "[sound] field_14709");
    }

    @Test
    void configCommandAndKeyOpenTheScreen() {
        assertInOrder(play("/invfull config", "click Done", "key key.inventorynotifier.config", "tick"),
                "[screen] open: Inventory Full Notifier Config", "[screen] closed",
                "[screen] open: Inventory Full Notifier Config");
    }

    @Test
    void modeKeySwitchesTheModeAndLeavesAutosellAlone() throws IOException {
        // The mode key moves all to handall but leaves autosellEnabled false, unlike /autosell
        // set.
        assertTrue(play("key key.inventorynotifier.switch", "tick").contains("Autosell mode switched to: handall"));
        IFNConfig saved = Game.saved();
        assertEquals("handall", saved.autosellMode);
        assertFalse(saved.autosellEnabled);
    }

    @Test
    void configScreenDrawsAndSavesEveryChange() throws IOException {
        // The default screen shows autosell off, a threshold of 36, a milestone alert of 32, the
        // config key ` and an unbound switch key.
        String drawn = play("/invfull config", "screen");
        assertInOrder(drawn, "button \"Auto Sell: OFF\"", "button \"Auto Sell Mode: all\"", "text field",
                "slider \"Threshold: 36 slots\"", "button \"Notifications: ON\"", "button \"Milestones: ON\"",
                "slider \"Milestone Alert: 32 slots\"", "button \"Config Keybind: `\"",
                "button \"Mode Switch Keybind: Not Bound\"", "button \"Done\" at 220,330",
                "text \"IFN + AUTOSELL", "fill 240,35 to 400,36", "text \"Keybinds (Change in Controls menu)",
                "text \"Client-side mod - Works on all servers");
        // Threshold 0.5 gives 18 slots and Milestone Alert 0.25 gives 9 (0.25 × 36). The text
        // field keeps the slash, unlike /autosell set custom.
        play("click Auto Sell:", "click Auto Sell Mode", "type /sell inv", "slide Threshold 0.5",
                "click Notifications", "click Milestones", "slide Milestone Alert 0.25");
        IFNConfig saved = Game.saved();
        assertTrue(saved.autosellEnabled);
        assertEquals("handall", saved.autosellMode);
        assertEquals("/sell inv", saved.customCommand);
        assertEquals(18, saved.autosellThreshold);
        assertFalse(saved.notificationsEnabled);
        assertFalse(saved.milestonesEnabled);
        assertEquals(9, saved.milestoneThreshold);
        // Reopening the screen shows the saved values, so it reads them back from the config.
        assertInOrder(play("screen", "click Done"), "button \"Auto Sell: ON\"", "slider \"Threshold: 18 slots\"",
                "button \"Milestones: OFF\"", "[screen] closed");
    }
}
