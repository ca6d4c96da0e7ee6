package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking three arguments.
 */
interface NativeCallTripleC extends com.sun.jna.Library
{
    NativeCallTripleC INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallTripleC.class);

    int _PVrFN47uaPdZEPkBq8zJAsHabWyvZf5sY(Object param1, Object param2, Object param3);
}
