/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgI extends Library {
  NativeLibTwoArgI INSTANCE = (NativeLibTwoArgI) Native.loadLibrary("e551f5", NativeLibTwoArgI.class);
  
  int _Jbv3F1441fuFrypUSGoXFTf6GQAt2t1YP(Object arg0, Object arg1);
}
