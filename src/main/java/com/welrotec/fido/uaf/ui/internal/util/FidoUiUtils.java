package com.welrotec.fido.uaf.ui.internal.util;

import android.os.Looper;

/**
 * UAF UI utility class
 */
public class FidoUiUtils {
    
    /**
     * Checks if current thread is UI thread
     */
    public static boolean isUiThread() {
        // Threads without a looper get null from myLooper, so they report false here.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * FidoUi logging hook; currently does nothing.
     * 
     * @param message
     */
    public static void log(final String message) {
    }

    /**
     * Exception logging hook; currently does nothing.
     * 
     * @param e exception
     */
    public static void log(final Exception e) {
    }
    
    /**
     * UI thread assertion hook; currently does nothing.
     */
    public static void assertRunningInUiThread() {
    }

}
