/*
 * JNA binding that loads native library e551f5 into INSTANCE, exposing one int-returning function
 * of two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgJ extends Library {
  NativeLibTwoArgJ INSTANCE = (NativeLibTwoArgJ) Native.loadLibrary("e551f5", NativeLibTwoArgJ.class);
  
  int _6v829f3d9Lq9AoDrK1ZsFLTULNdLegboQrBpZvZb34wG(Object arg0, Object arg1);
}
