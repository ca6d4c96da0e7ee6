/*
 * JNA binding to native library e551f5 whose single function invoke calls with the
 * transformed-address memory block.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibOneArgC extends Library {
  NativeLibOneArgC INSTANCE = (NativeLibOneArgC) Native.loadLibrary("e551f5", NativeLibOneArgC.class);
  
  int _CMvZfqEdMxpAU7QRq9XbUN5tFTXeHC8UrcJkbPhm66vd(Object arg0);
}
