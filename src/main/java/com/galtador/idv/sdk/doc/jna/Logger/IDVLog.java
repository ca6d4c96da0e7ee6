/*
 * Declares native logging entry points, backed by a library that is loaded when the class is first
 * used. init and finish take no arguments, and each of the six level methods passes one message
 * string to native code.
 */
package com.galtador.idv.sdk.doc.jna.Logger;

public class IDVLog {
    static {
        System.loadLibrary("");
    }

    public static native void init();

    public static native void finish();

    public static native void trace(String msg);

    public static native void info(String msg);

    public static native void debug(String msg);

    public static native void error(String msg);

    public static native void warning(String msg);

    public static native void critical(String msg);
}
