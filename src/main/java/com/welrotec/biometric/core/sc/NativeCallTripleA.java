package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking three arguments.
 */
interface NativeCallTripleA extends com.sun.jna.Library
{
    NativeCallTripleA INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallTripleA.class);

    int _3AySkLUsineFoFLhanbgJFsdZNU2Aj3yK69zFMATs8sLVJFjeDK24yG(Object param1, Object param2, Object param3);
}
