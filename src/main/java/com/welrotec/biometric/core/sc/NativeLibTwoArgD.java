/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgD extends Library {
  NativeLibTwoArgD INSTANCE = (NativeLibTwoArgD) Native.loadLibrary("e551f5", NativeLibTwoArgD.class);
  
  int _U2HiHoryAHH9xFNeSgXZMC(Object arg0, Object arg1);
}
