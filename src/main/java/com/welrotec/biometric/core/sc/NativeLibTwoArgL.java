/*
 * JNA binding that loads native library e551f5 into INSTANCE, exposing one int-returning function
 * of two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgL extends Library {
  NativeLibTwoArgL INSTANCE = (NativeLibTwoArgL) Native.loadLibrary("e551f5", NativeLibTwoArgL.class);
  
  int _5SNfgAzAjB728cwZ5t9ZUwFxMVyvt19bn4NysiQTQho9bm2w6xW8xXb(Object arg0, Object arg1);
}
