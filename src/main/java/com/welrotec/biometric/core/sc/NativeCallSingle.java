package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking one argument.
 */
interface NativeCallSingle extends com.sun.jna.Library
{
    NativeCallSingle INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallSingle.class);

    int _7Zrau5UXvtVwCdV9axaf1E(Object context);
}
