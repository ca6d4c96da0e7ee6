package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking two arguments.
 */
interface NativeCallPairB extends com.sun.jna.Library
{
    NativeCallPairB INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallPairB.class);

    int _Xut8Ve4oib9os1rSVVNAq1(Object param1, Object param2);
}
