/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgG extends Library {
  NativeLibTwoArgG INSTANCE = (NativeLibTwoArgG) Native.loadLibrary("e551f5", NativeLibTwoArgG.class);
  
  int _GPXnaCkErBD5DcauGMWPVMyxtokgqnTme(Object arg0, Object arg1);
}
