/*
 * Counts the empty slots among the first 36 inventory indices in one loop; the full and used
 * counts are derived from that count, so all three agree on what counts as empty.
 */
package com.solrovex.invfull;

import net.minecraft.class_1661;
import net.minecraft.class_746;

/**
 * Counts over the player's 36 main inventory slots (0-35: hotbar and main), not armour or offhand.
 */
public class InventoryUtil {
    private static final int MAIN_SLOTS = 36;

    public static boolean isInventoryWithoutEmptySlots(class_746 player) {
        return countFreeSlots(player) == 0;
    }

    public static int countFreeSlots(class_746 player) {
        class_1661 inventory = player.method_31548();
        int free = 0;
        for (int slot = 0; slot < MAIN_SLOTS; slot++) {
            if (inventory.method_5438(slot).method_7960()) {
                free++;
            }
        }
        return free;
    }

    public static int countUsedSlots(class_746 player) {
        // Used is 36 minus free, so 10 free slots give 26 used.
        return MAIN_SLOTS - countFreeSlots(player);
    }
}
