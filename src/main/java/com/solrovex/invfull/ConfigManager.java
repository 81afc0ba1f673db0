package com.solrovex.invfull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one IFNConfig and keeps it in inventorynotifier.json in Fabric's config folder.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static IFNConfig config = new IFNConfig();

    private static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("inventorynotifier.json");
    }

    /**
     * Gson builds the object through IFNConfig's constructor, so fields missing from the file keep
     * their defaults. A missing file is written with the defaults; an unreadable one is left as it
     * is and the defaults are used.
     */
    public static void load() {
        Path file = configFile();
        config = new IFNConfig();
        if (!Files.exists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            IFNConfig loaded = GSON.fromJson(reader, IFNConfig.class);
            if (loaded != null) config = loaded;
        } catch (IOException | JsonParseException e) {
            System.err.println("[InventoryFullNotifier] Could not read " + file + ", using defaults: " + e.getMessage());
        }
    }

    public static IFNConfig getConfig() {
        return config;
    }

    public static void save() {
        Path file = configFile();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            System.err.println("[InventoryFullNotifier] Could not save " + file + ": " + e.getMessage());
        }
    }
}
