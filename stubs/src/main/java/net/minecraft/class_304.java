// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A key binding, with the presses not yet taken by the mod. */
public class class_304 {
    /** Every binding by its translation key, as the Controls menu lists them. */
    public static final Map<String, class_304> ALL = new LinkedHashMap<>();

    public final String translationKey;
    public final class_11900 category;
    private final int code;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.put(translationKey, this);
    }

    public void press() {
        presses++;
    }

    /** Takes one press, if there is one. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** The bound key's name: its character for a printable key, "Not Bound" for none. */
    public class_2561 method_16007() {
        if (code == class_3675.field_16237.method_1444()) return class_2561.method_43470("Not Bound");
        if (code >= 32 && code <= 96) return class_2561.method_43470(String.valueOf((char) code));
        return class_2561.method_43470("Key " + code);
    }

    public record class_11900(class_2960 id) {
        public String translationKey() {
            return "key.category." + id.namespace() + "." + id.path();
        }
    }
}
