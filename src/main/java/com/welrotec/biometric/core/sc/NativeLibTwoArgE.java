/*
 * JNA binding that loads native library e551f5 into INSTANCE, exposing one int-returning function
 * of two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgE extends Library {
  NativeLibTwoArgE INSTANCE = (NativeLibTwoArgE) Native.loadLibrary("e551f5", NativeLibTwoArgE.class);
  
  int _3AySkLUsineEqpWJUnUHSMNLEZptPXJKGp7MGPCcaBL3bZQZSbPr6eq(Object arg0, Object arg1);
}
