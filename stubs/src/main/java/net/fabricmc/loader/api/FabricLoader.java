// Stand-in for Fabric Loader, written for this mod's build; not the real loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder under the game's working folder. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
