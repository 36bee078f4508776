/*
 * Static helpers that forward to framework calls. Two set the gate activity to turn the screen on
 * and to show over the lock screen, and one creates a DelegateLastClassLoader for a dex path.
 */
package com.renledor.restriction.gate;

import dalvik.system.DelegateLastClassLoader;

/**
 * Helpers for framework calls used by the restriction gate.
 */
public abstract class GateWindowUtils {

    public static void noOp() {
    }

    public static void enableTurnScreenOn(RestrictionGateActivity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void enableShowWhenLocked(RestrictionGateActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static DelegateLastClassLoader newDelegateClassLoader(
            String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
