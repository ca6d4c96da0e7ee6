package util.codec;

import android.app.Application;

/** Reads the current process name from the platform (Android 9 and up). */
public final class ProcessInfo {
    public static final ProcessInfo instance = new ProcessInfo();

    private ProcessInfo() {
    }

    public final String getProcessName() {
        return Application.getProcessName();
    }
}
