/*
 * Declares native logging entry points, one per severity plus init and finish. The static block
 * loads the backing library on the class's first use.
 */
package com.galtador.idv.sdk.face.jna.Logger;

public class IDVLog {
    public static native void init();
    public static native void finish();
    public static native void critical (String msg);
    public static native void error    (String msg);
    public static native void warning  (String msg);
    public static native void info     (String msg);
    public static native void debug    (String msg);
    public static native void trace    (String msg);

    static {
        System.loadLibrary("");
    }

}
