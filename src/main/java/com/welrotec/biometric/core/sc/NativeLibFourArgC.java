/*
 * JNA binding that loads native library e551f5 into INSTANCE and exposes one int-returning
 * function of four Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibFourArgC extends Library {
  NativeLibFourArgC INSTANCE = (NativeLibFourArgC) Native.loadLibrary("e551f5", NativeLibFourArgC.class);
  
  int _CSHsVeVrLz8GpYiUEWj3EyR2iUHLrq7Gf(Object arg0, Object arg1, Object arg2, Object arg3);
}
