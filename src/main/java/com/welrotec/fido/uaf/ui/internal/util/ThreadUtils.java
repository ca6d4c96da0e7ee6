package com.welrotec.fido.uaf.ui.internal.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread related utilities
 */
public class ThreadUtils {
    
    /**
     * Bound to the main looper when the class loads, so posted tasks run on the UI thread
     * whichever thread posts them.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    
    /**
     * Execute the task in main thread 
     * @param runnable
     */
    public static void deferToMain(final Runnable runnable) {
        HANDLER.post(runnable);
    }
    
    /**
     * Execute the task in main thread after a delay
     * @param runnable - the runnable to be executed
     * @param delayMillis - the delay to wait in milliseconds
     */
    public static void deferToMainDelayed(final Runnable runnable, final long delayMillis) {
        // The delay counts from this call. A busy main thread can run the task later than that.
        HANDLER.postDelayed(runnable, delayMillis);
    }
    

}
