package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking three arguments.
 */
interface NativeCallTripleB extends com.sun.jna.Library
{
    NativeCallTripleB INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallTripleB.class);

    int _5SNfgAzAjB728cwZ5t9ZUw8KuNeS2uLKdUbKZM469stHFH97tLFrpdZ(Object param1, Object param2, Object param3);
}
