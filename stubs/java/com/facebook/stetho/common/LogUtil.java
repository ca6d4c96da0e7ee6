package com.facebook.stetho.common;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * Formatted logging of the inspector through {@link LogRedirector}, under one tag.
 */
public class LogUtil {
    private static final String TAG = "stetho";

    private LogUtil() {
    }

    public static void e(Throwable t, String format, Object... args) {
        if (LogRedirector.isLoggable(TAG, Log.ERROR)) {
            LogRedirector.e(TAG, format(format, args), t);
        }
    }

    public static void d(Throwable t, String format, Object... args) {
        if (LogRedirector.isLoggable(TAG, Log.DEBUG)) {
            LogRedirector.d(TAG, format(format, args), t);
        }
    }

    private static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
