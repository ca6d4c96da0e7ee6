/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * one Object argument.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibOneArgB extends Library {
  NativeLibOneArgB INSTANCE = (NativeLibOneArgB) Native.loadLibrary("e551f5", NativeLibOneArgB.class);
  
  int _6QNAmvxhXgzubXX4sp8SmnuKiLB3GsWPM(Object arg0);
}
