/*
 * JNA binding that loads native library e551f5 into INSTANCE and exposes one int-returning
 * function of three Object arguments.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibThreeArgC extends Library {
  NativeLibThreeArgC INSTANCE = (NativeLibThreeArgC) Native.loadLibrary("e551f5", NativeLibThreeArgC.class);
  
  int _3wdnhQaSPDoFrSJcoC564Ns3kpjCJfp772adn6LzPj1x(Object arg0, Object arg1, Object arg2);
}
