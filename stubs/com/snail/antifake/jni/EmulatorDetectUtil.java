// Stand-in for the anti-emulator check com.snail.antifake (native, not served): answers "not an emulator" unless a test sets it.
package com.snail.antifake.jni;

public class EmulatorDetectUtil {
    private static boolean emulator;

    /** Whether the app runs on an emulator. */
    public static boolean a() {
        return emulator;
    }

    public static void setEmulator(boolean emulator) {
        EmulatorDetectUtil.emulator = emulator;
    }
}
