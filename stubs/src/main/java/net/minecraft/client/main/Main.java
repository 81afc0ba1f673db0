// Stand-in for the game started by Fabric Loader, written for this mod's build; not the game or the loader.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

/**
 * The start. Loads each fabric.mod.json on the classpath (its lang file, then its `client`
 * entrypoints), then plays one line at a time from standard input: join, tick [N], slots N,
 * /command, key KEY, click LABEL, type TEXT, slide LABEL VALUE, screen.
 */
public class Main {
    private static final Gson GSON = new Gson();
    private static final Map<String, String> LANG = new HashMap<>();
    private static CommandDispatcher<FabricClientCommandSource> commands;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    public static void start() throws Exception {
        Enumeration<URL> mods = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            JsonObject mod = read(mods.nextElement().openStream());
            InputStream lang = Main.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            // Only each mod's en_us.json is loaded; the game also loads its own language files and
            // those of the selected language.
            if (lang != null) read(lang).entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Only `client` entrypoints run here; Fabric Loader also runs each mod's `main`
            // entrypoints, before the client ones.
            if (entrypoints == null || !entrypoints.has("client")) continue;
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                Class<?> type = Class.forName(entrypoint.getAsString());
                ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    private static JsonObject read(InputStream stream) throws IOException {
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    public static String translate(String key) {
        return LANG.getOrDefault(key, key);
    }

    public static void run(String line) {
        String[] words = line.trim().split(" ", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        class_310 client = class_310.method_1551();
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> join(client);
                case "tick" -> {
                    for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) client.tick();
                }
                case "slots" -> player(client).method_31548().fill(Integer.parseInt(arg));
                case "key" -> {
                    class_304 binding = class_304.ALL.get(arg);
                    if (binding == null) throw new IllegalArgumentException("no key binding " + arg);
                    binding.press();
                }
                case "click" -> ((class_4185) widget(client, class_4185.class, arg)).press();
                case "type" -> ((class_342) widget(client, class_342.class, "")).method_1852(arg);
                case "slide" -> {
                    int space = arg.lastIndexOf(' ');
                    double value = Double.parseDouble(arg.substring(space + 1));
                    ((class_357) widget(client, class_357.class, arg.substring(0, Math.max(space, 0)))).slide(value);
                }
                case "screen" -> screen(client).method_25394(new class_332(), 0, 0, 0f);
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
                    command(client, line.trim().substring(1));
                }
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            System.out.println("[host] " + e.getMessage());
        }
    }

    /** A player and connection appear, the client commands are registered, then JOIN fires. */
    private static void join(class_310 client) {
        client.join();
        commands = new CommandDispatcher<>();
        // The registry access is passed as null; Fabric API hands registration callbacks a real
        // one.
        ClientCommandRegistrationCallback.EVENT.invoke(callback -> callback.register(commands, null));
        // The packet sender is null here, where Fabric API gives JOIN listeners a real one.
        ClientPlayConnectionEvents.JOIN.invoke(listener -> listener.onPlayReady(client.method_1562(), null, client));
    }

    /** A client command runs here, its error shown as the game shows it; any other goes to the server. */
    private static void command(class_310 client, String command) {
        class_746 player = player(client);
        if (commands.getRoot().getChild(command.split(" ", 2)[0]) == null) {
            client.method_1562().method_45730(command);
            return;
        }
        try {
            commands.execute(command, message -> player.method_7353(message, false));
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_43470("§c" + e.getMessage()), false);
            player.method_7353(class_2561.method_43470("§7" + command + "§c§o<--[HERE]"), false);
        }
    }

    private static class_746 player(class_310 client) {
        if (client.field_1724 == null) throw new IllegalStateException("not in a world: join first");
        return client.field_1724;
    }

    private static class_437 screen(class_310 client) {
        if (client.screen() == null) throw new IllegalStateException("no screen is open");
        return client.screen();
    }

    private static class_339 widget(class_310 client, Class<? extends class_339> type, String label) {
        for (class_339 widget : screen(client).children()) {
            if (type.isInstance(widget) && widget.getMessage().getString().startsWith(label)) return widget;
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " starting with \"" + label + "\"");
    }
}
