package com.miui.zeus.mimo.sdk;

/**
 * Stand-in for the Xiaomi MiMo ad SDK entry point (the real SDK can't be had here): keeps the debug
 * switch the union ad layer sets.
 */
public class MimoSdk {
    private static boolean sDebugOn;

    public static void setDebugOn(boolean debugOn) {
        sDebugOn = debugOn;
    }

    public static boolean isDebugOn() {
        return sDebugOn;
    }
}
