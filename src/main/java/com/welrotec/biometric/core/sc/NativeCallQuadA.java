package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking four arguments.
 */
interface NativeCallQuadA extends com.sun.jna.Library
{
    NativeCallQuadA INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallQuadA.class);

    int _Jbv3F1441fuDU8pk4CophNnzV3MtvCaR9(Object param1, Object param2, Object param3, Object param4);
}
