package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking three arguments.
 */
interface NativeCallTripleD extends com.sun.jna.Library
{
    NativeCallTripleD INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallTripleD.class);

    int _Gt9mHVmz8kkPuDhpZrhw6j4fpAzZvFsEraVzh5zPsyXF(Object param1, Object param2, Object param3);
}
