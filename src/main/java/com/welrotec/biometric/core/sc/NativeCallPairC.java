package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking two arguments.
 */
interface NativeCallPairC extends com.sun.jna.Library
{
    NativeCallPairC INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallPairC.class);

    int _Gt9mHVmz8kkPuDhpZrhw6j4uzLroU2vU599cr1jCJ8rZ(Object param1, Object param2);
}
