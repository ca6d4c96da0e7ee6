/*
 * JNA binding that loads native library e551f5 into INSTANCE and exposes one int-returning
 * function of three Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibThreeArgB extends Library {
  NativeLibThreeArgB INSTANCE = (NativeLibThreeArgB) Native.loadLibrary("e551f5", NativeLibThreeArgB.class);
  
  int _Gt9mHVmz8kkPuDhpZrhw6jJ8fKgxV3LGUy2Z9cKG1N1E(Object arg0, Object arg1, Object arg2);
}
