/*
 * Holds every setting as public fields with defaults; screens, commands and keys change these
 * fields and then save through ConfigManager.
 */
package com.solrovex.invfull;

public class IFNConfig {
    public boolean autosellEnabled = false;
    public String autosellMode = "all";
    public boolean milestonesEnabled = true;
    public boolean slotNotifierEnabled = true;
    public String customCommand = "";
    public int autosellThreshold = 36;
    public boolean notificationsEnabled = true;
    public String configKeybind = "grave";
    public int milestoneThreshold = 32;
}
