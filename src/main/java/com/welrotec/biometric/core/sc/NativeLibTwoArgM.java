/*
 * JNA binding that loads native library e551f5 into INSTANCE, exposing one int-returning function
 * of two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgM extends Library {
  NativeLibTwoArgM INSTANCE = (NativeLibTwoArgM) Native.loadLibrary("e551f5", NativeLibTwoArgM.class);
  
  int _3wdnhQaSPDnzwJqkxKdXYJWHTNDLAQCv29KT6n6aeFyz(Object arg0, Object arg1);
}
