package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking four arguments.
 */
interface NativeCallQuadB extends com.sun.jna.Library
{
    NativeCallQuadB INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallQuadB.class);

    int _Cj44o1JDuCVbc1uqXomf1uQL5Mwftrt2EgcKZHVAGgDtx1B4RwrqTsD(Object param1, Object param2, Object param3, Object param4);
}
