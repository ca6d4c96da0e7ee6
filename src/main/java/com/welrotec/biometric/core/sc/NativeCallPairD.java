package com.welrotec.biometric.core.sc;

/**
 * JNA binding to a native entry point taking two arguments.
 */
interface NativeCallPairD extends com.sun.jna.Library
{
    NativeCallPairD INSTANCE = com.sun.jna.Native.loadLibrary("", NativeCallPairD.class);

    int _5NKDBEdtJS4AfZ4mYwfjptzcCxmvz9JhZXcYSs7PY3ivC3oAhzdj9Bd(Object param1, Object param2);
}
