/*
 * JNA binding that loads native library e551f5 into INSTANCE, exposing one int-returning function
 * of two Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibTwoArgH extends Library {
  NativeLibTwoArgH INSTANCE = (NativeLibTwoArgH) Native.loadLibrary("e551f5", NativeLibTwoArgH.class);
  
  int _71cxGb7tFDVvdVnDdQxYUFwzXpWZzHG9bhEndPHHe7DH(Object arg0, Object arg1);
}
