// Stand-in for Fabric Loader, written for this mod's build; not the real loader.
package net.fabricmc.api;

/** A mod's `client` entrypoint in fabric.mod.json. */
public interface ClientModInitializer {
    void onInitializeClient();
}
