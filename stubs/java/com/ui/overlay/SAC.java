package com.ui.overlay;

/**
 * Stand-in for the overlay SDK's foreground-protect switch; kept as readable state.
 */
public class SAC {

    public static boolean enabled;

    public static void sFPB(boolean enabled) {
        SAC.enabled = enabled;
    }
}
