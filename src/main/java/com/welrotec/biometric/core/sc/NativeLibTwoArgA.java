/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgA extends Library {
  NativeLibTwoArgA INSTANCE = (NativeLibTwoArgA) Native.loadLibrary("e551f5", NativeLibTwoArgA.class);
  
  int _99DWMyH4gaSkhszuP3t4iyfiLa4YXigGP(Object arg0, Object arg1);
}
