package com.ui.overlay;

/**
 * Stand-in for the overlay SDK's switch that the splash turns on while the wallpaper chooser is
 * open; kept as readable state.
 */
public class IFMI {

    public static boolean enabled;

    public static void sCIF(boolean enabled) {
        IFMI.enabled = enabled;
    }
}
