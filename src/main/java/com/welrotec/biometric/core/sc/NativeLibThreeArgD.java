/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * three Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibThreeArgD extends Library {
  NativeLibThreeArgD INSTANCE = (NativeLibThreeArgD) Native.loadLibrary("e551f5", NativeLibThreeArgD.class);
  
  int _4z8V23NYQ2ZWkpoYqWrW1Lx2JfKakCJCg(Object arg0, Object arg1, Object arg2);
}
