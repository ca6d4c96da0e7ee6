/*
 * JNA binding that loads native library e551f5 into INSTANCE, exposing one int-returning function
 * of two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgC extends Library {
  NativeLibTwoArgC INSTANCE = (NativeLibTwoArgC) Native.loadLibrary("e551f5", NativeLibTwoArgC.class);
  
  int _Gt9mHVmz8kkPuDhpZrhw6iznYJtn1ywp16cXF852wYzb(Object arg0, Object arg1);
}
