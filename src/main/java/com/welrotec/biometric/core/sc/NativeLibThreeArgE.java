/*
 * JNA binding that loads native library e551f5 into INSTANCE and exposes one int-returning
 * function of three Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibThreeArgE extends Library {
  NativeLibThreeArgE INSTANCE = (NativeLibThreeArgE) Native.loadLibrary("e551f5", NativeLibThreeArgE.class);
  
  int _Gt9mHVmz8kkPuDhpZrhw6j3iAYJYTDriKP15E5HCVNUC(Object arg0, Object arg1, Object arg2);
}
