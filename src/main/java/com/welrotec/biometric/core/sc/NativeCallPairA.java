package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking two arguments.
 */
interface NativeCallPairA extends com.sun.jna.Library
{
    NativeCallPairA INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallPairA.class);

    int _XUTRQpKbR8ekeaU62SnDGG(Object param1, Object param2);
}
