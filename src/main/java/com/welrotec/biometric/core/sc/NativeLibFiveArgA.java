/*
 * JNA binding that loads native library e551f5 into INSTANCE and exposes one int-returning
 * function of five Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibFiveArgA extends Library {
  NativeLibFiveArgA INSTANCE = (NativeLibFiveArgA) Native.loadLibrary("e551f5", NativeLibFiveArgA.class);
  
  int _CSHsVeVrLz8PuGzc1QcxKaHCRDH6ApVTu(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4);
}
