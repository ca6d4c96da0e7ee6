/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * one Object argument.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibOneArgD extends Library {
  NativeLibOneArgD INSTANCE = (NativeLibOneArgD) Native.loadLibrary("e551f5", NativeLibOneArgD.class);
  
  int _CMvZfqEdMxp8DVcZ48wosymbv7DQooK2mMDWQnVCfWCd(Object arg0);
}
