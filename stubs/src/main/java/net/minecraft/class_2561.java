// Stand-in for Minecraft (intermediary names), written for this mod's build; not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A chat or screen text: a string and the formatting applied to it. */
public class class_2561 {
    private final String string;
    private final List<class_124> formatting = new ArrayList<>();

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public class_2561 method_27695(class_124... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }

    public class_2561 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public String getString() {
        return string;
    }

    /** As shown: the § colour codes become colours, which a terminal drops; formatting in brackets. */
    @Override
    public String toString() {
        String shown = string.replaceAll("§.", "");
        return formatting.isEmpty() ? shown : shown + " " + formatting;
    }
}
