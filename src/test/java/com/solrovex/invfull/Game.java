/*
 * Starts the game once per JVM, then replays typed lines through Main.run with System.out
 * redirected, and returns what those lines printed. fresh() resets the settings by deleting the
 * file, so ConfigManager.load writes the defaults again; count and assertInOrder search the
 * returned text.
 */
package com.solrovex.invfull;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/** Plays typed lines through the stand-in game's start and returns what it printed. */
final class Game {
    /** Surefire runs the tests in target/game, so this is target/game/config/inventorynotifier.json. */
    static final Path CONFIG = Path.of("config", "inventorynotifier.json");
    /**
     * Null until the first start(); it is kept so that later calls return the same text without
     * starting the game again.
     */
    private static String startOutput;

    /** Starts the game once per JVM (one per test class) and returns what the start printed. */
    static String start() {
        if (startOutput == null) {
            startOutput = capture(() -> {
                try {
                    Main.start();
                } catch (Exception e) {
                    // Wraps the checked exception so it can leave the Runnable.
                    throw new IllegalStateException(e);
                }
            });
        }
        return startOutput;
    }

    /** Default settings, joined, empty inventory, nothing pending. */
    static void fresh() {
        start();
        try {
            Files.deleteIfExists(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ConfigManager.load();
        // Twenty ticks are longer than the 15-tick empty-message wait that RulesTest checks, so a
        // test begins with nothing still timed.
        play("join", "slots 0", "tick 20");
    }

    static String play(String... lines) {
        start();
        return capture(() -> {
            for (String line : lines) Main.run(line);
        });
    }

    static IFNConfig saved() throws IOException {
        return new Gson().fromJson(Files.readString(CONFIG), IFNConfig.class);
    }

    static int count(String output, String text) {
        // A limit of -1 keeps trailing empty pieces, so a match at the very end still counts:
        // "a,b," split on "," gives 3 pieces, which is 2 matches.
        return output.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    static void assertInOrder(String output, String... texts) {
        int at = 0;
        for (String text : texts) {
            int found = output.indexOf(text, at);
            assertTrue(found >= 0, "expected \"" + text + "\" after position " + at + " in:\n" + output);
            // The search resumes after the whole match, so the texts must appear in order and must
            // not overlap.
            at = found + text.length();
        }
    }

    private static String capture(Runnable run) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            run.run();
        } finally {
            // Restored in finally, so a run that throws does not leave later output captured.
            System.setOut(original);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
