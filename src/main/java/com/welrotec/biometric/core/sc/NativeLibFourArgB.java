/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing a single int-returning
 * function of four Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibFourArgB extends Library {
  NativeLibFourArgB INSTANCE = (NativeLibFourArgB) Native.loadLibrary("e551f5", NativeLibFourArgB.class);
  
  int _XGrTVBzBynWRh9jQb3Ao42(Object arg0, Object arg1, Object arg2, Object arg3);
}
