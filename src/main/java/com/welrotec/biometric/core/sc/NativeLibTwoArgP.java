/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgP extends Library {
  NativeLibTwoArgP INSTANCE = (NativeLibTwoArgP) Native.loadLibrary("e551f5", NativeLibTwoArgP.class);
  
  int _RuiaA4Ps4g8cr319faSNcd(Object arg0, Object arg1);
}
