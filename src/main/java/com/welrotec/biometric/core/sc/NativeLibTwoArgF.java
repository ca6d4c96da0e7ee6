/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgF extends Library {
  NativeLibTwoArgF INSTANCE = (NativeLibTwoArgF) Native.loadLibrary("e551f5", NativeLibTwoArgF.class);
  
  int _4z8V23NYQ2ZSnUYo1KxiVmDvZNmGCigGz(Object arg0, Object arg1);
}
