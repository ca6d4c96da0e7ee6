/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * three Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibThreeArgA extends Library {
  NativeLibThreeArgA INSTANCE = (NativeLibThreeArgA) Native.loadLibrary("e551f5", NativeLibThreeArgA.class);
  
  int _2qcYJoFABRvt1dKw64RaE9(Object arg0, Object arg1, Object arg2);
}
