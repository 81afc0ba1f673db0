/*
 * Checks the edges behind the player-facing features: milestone marks and their re-arming, the
 * delayed empty message, the autosell report and milestone restore, mode cycling from an unknown
 * mode, slider rounding, and reading a partial or malformed settings file. State set directly on
 * ConfigManager.getConfig() lasts only for that test, because Game.fresh runs first.
 */
package com.solrovex.invfull;

import static com.solrovex.invfull.Game.assertInOrder;
import static com.solrovex.invfull.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: edges, counts, the report's outcomes, cycles, sliders and the file. */
class RulesTest {
    @BeforeEach
    void fresh() {
        Game.fresh();
    }

    @Test
    void milestonesFireOnlyAtTheirEdgesAndOnlyWhileOn() {
        // 17 of 36 is under half, so there is no 50% message; 18 is the edge, and a second tick at
        // 18 repeats nothing.
        assertFalse(play("slots 17", "tick").contains("50%"));
        assertEquals(1, Game.count(play("slots 18", "tick 2"), "Inventory 50% full!"));
        assertFalse(play("slots 31", "tick").contains("88%"));
        assertEquals(1, Game.count(play("slots 32", "tick 2"), "Inventory 88% full!"));
        assertTrue(play("slots 31", "tick").contains("dropped below 88%!"));
        assertTrue(play("slots 17", "tick").contains("dropped below 50%!"));
        // Once /slotnotify turns milestones off, neither the crossings nor the empty message
        // appear.
        assertFalse(play("/slotnotify", "slots 32", "tick", "slots 0", "tick 20").contains("Inventory"));
    }

    @Test
    void emptyMessageComes15TicksAfterEmptyingOnceAndNotIfAnItemReturns() {
        play("slots 5", "tick");
        // The message has not come after 15 ticks, yet comes exactly once in the next 30, so it
        // waits and does not repeat.
        assertFalse(play("slots 0", "tick 15").contains("empty"));
        assertEquals(1, Game.count(play("tick 30"), "Inventory is empty!"));
        play("slots 5", "tick");
        // An item returning after 10 ticks cancels the pending message.
        assertFalse(play("slots 0", "tick 10", "slots 1", "tick 20").contains("empty"));
    }

    @Test
    void autosellReportsWhatTheSaleLeftAndRestoresMilestones() {
        // The emptied outcome is JobsTest.autosellSellsWhenFullAndReports.
        assertTrue(play("/autosell", "slots 36", "tick", "slots 30", "tick 11").contains("Items sold! (6 slots free)"));
        play("slots 0", "tick 20");
        String stillFull = play("slots 36", "tick");
        // Milestones stay off while the sale is pending; the report 11 ticks later turns them back
        // on even when nothing sold.
        assertFalse(ConfigManager.getConfig().milestonesEnabled);
        assertTrue((stillFull + play("tick 11")).contains("No sellable items. Inventory still full."));
        assertTrue(ConfigManager.getConfig().milestonesEnabled);
    }

    @Test
    void customModeSendsTheCommandWithoutItsSlashAndNothingWhenEmpty() {
        IFNConfig config = ConfigManager.getConfig();
        config.autosellEnabled = true;
        config.autosellMode = "custom";
        String empty = play("slots 36", "tick");
        assertTrue(empty.contains("Selling items... Mode: custom"));
        // Custom mode with an empty command still announces the sale but sends nothing to the
        // server.
        assertFalse(empty.contains("[server]"));
        // The text field stores "/sell inv" with its slash, yet the server line shows a single
        // slash.
        play("slots 0", "tick 20", "/invfull config", "type /sell inv", "click Done");
        assertTrue(play("slots 36", "tick").contains("[server] /sell inv"));
    }

    @Test
    void modeButtonAndModeKeyCycleTheSameWay() {
        IFNConfig config = ConfigManager.getConfig();
        play("/invfull config");
        for (String mode : new String[] {"handall", "custom", "all"}) {
            play("click Auto Sell Mode");
            assertEquals(mode, config.autosellMode);
        }
        assertInOrder(play("key key.inventorynotifier.switch", "tick", "key key.inventorynotifier.switch", "tick",
                "key key.inventorynotifier.switch", "tick"), "to: handall", "to: custom", "to: all");
        // An unknown mode such as immediate falls back to all, whether from the button or the key.
        config.autosellMode = "immediate";
        play("click Auto Sell Mode");
        assertEquals("all", config.autosellMode);
        config.autosellMode = "immediate";
        play("key key.inventorynotifier.switch", "tick");
        assertEquals("all", config.autosellMode);
    }

    @Test
    void slidersRoundSlotsUpAndNeverBelowOne() {
        IFNConfig config = ConfigManager.getConfig();
        play("/invfull config");
        double[] positions = {0.5, 0.51, 0, 1};
        // Slots are ceil(position × 36) with a minimum of 1: 0.51 × 36 = 18.36 becomes 19, and 0
        // becomes 1.
        int[] slots = {18, 19, 1, 36};
        for (int i = 0; i < positions.length; i++) {
            play("slide Threshold " + positions[i], "slide Milestone Alert " + positions[i]);
            assertEquals(slots[i], config.autosellThreshold);
            assertEquals(slots[i], config.milestoneThreshold);
        }
    }

    @Test
    void settingsFileKeepsDefaultsForMissingFieldsAndIsReadBack() throws IOException {
        IFNConfig written = Game.saved();
        assertEquals(36, written.autosellThreshold);
        assertEquals("all", written.autosellMode);
        play("/autosell set handall");
        ConfigManager.load();
        assertEquals("handall", ConfigManager.getConfig().autosellMode);
        // A partial file keeps the defaults for absent fields, so milestonesEnabled stays true and
        // autosellThreshold stays 36.
        Files.writeString(Game.CONFIG, "{\"autosellMode\": \"custom\", \"milestoneThreshold\": 20}");
        ConfigManager.load();
        IFNConfig loaded = ConfigManager.getConfig();
        assertEquals("custom", loaded.autosellMode);
        assertEquals(20, loaded.milestoneThreshold);
        assertTrue(loaded.milestonesEnabled);
        assertEquals(36, loaded.autosellThreshold);
        // Malformed JSON is not read, and the defaults are used.
        Files.writeString(Game.CONFIG, "{not json");
        ConfigManager.load();
        assertEquals("all", ConfigManager.getConfig().autosellMode);
    }

    @Test
    void customWithoutACommandIsAnErrorAndChangesNothing() throws IOException {
        // "custom" without any text is rejected, and the file keeps its defaults.
        assertTrue(play("/autosell set custom").contains("Unknown or incomplete command"));
        IFNConfig saved = Game.saved();
        assertEquals("all", saved.autosellMode);
        assertFalse(saved.autosellEnabled);
        assertEquals("", saved.customCommand);
    }
}
