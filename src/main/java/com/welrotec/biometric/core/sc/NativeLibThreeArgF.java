/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * three Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibThreeArgF extends Library {
  NativeLibThreeArgF INSTANCE = (NativeLibThreeArgF) Native.loadLibrary("e551f5", NativeLibThreeArgF.class);
  
  int _91mW8RifnNh2BBBU46wksNbkKY1x2scwa(Object arg0, Object arg1, Object arg2);
}
