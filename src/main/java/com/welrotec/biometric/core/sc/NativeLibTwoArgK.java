/*
 * JNA binding loading native library e551f5 into INSTANCE, exposing one int-returning function of
 * two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgK extends Library {
  NativeLibTwoArgK INSTANCE = (NativeLibTwoArgK) Native.loadLibrary("e551f5", NativeLibTwoArgK.class);
  
  int _99DWMyH4gaStqH6LgsE1UuqmWmR8vxKg3(Object arg0, Object arg1);
}
