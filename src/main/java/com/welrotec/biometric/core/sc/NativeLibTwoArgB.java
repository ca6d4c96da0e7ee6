/*
 * JNA binding that loads native library e551f5 into INSTANCE, exposing one int-returning function
 * of two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgB extends Library {
  NativeLibTwoArgB INSTANCE = (NativeLibTwoArgB) Native.loadLibrary("e551f5", NativeLibTwoArgB.class);
  
  int _3wdnhQaSPDoEZMifDgKBTzYXGAwSMBPUyuMp7yu6Ru5N(Object arg0, Object arg1);
}
