/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgO extends Library {
  NativeLibTwoArgO INSTANCE = (NativeLibTwoArgO) Native.loadLibrary("e551f5", NativeLibTwoArgO.class);
  
  int _4z8V23NYQ2ZPF7Dm5QcYagNnxGfNiYXbD(Object arg0, Object arg1);
}
