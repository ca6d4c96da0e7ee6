/*
 * JNA binding that loads native library e551f5 into INSTANCE and exposes one int-returning
 * function of four Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibFourArgA extends Library {
  NativeLibFourArgA INSTANCE = (NativeLibFourArgA) Native.loadLibrary("e551f5", NativeLibFourArgA.class);
  
  int _Gt9mHVmz8kkPuDhpZrhw6j3iAYJYTDriKMses6R9kzGW(Object arg0, Object arg1, Object arg2, Object arg3);
}
