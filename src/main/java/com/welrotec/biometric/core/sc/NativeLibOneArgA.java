/*
 * JNA binding loading native library e551f5 into INSTANCE, with one int-returning function of one
 * argument.
 */
package com.welrotec.biometric.core.sc;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibOneArgA extends Library {
  NativeLibOneArgA INSTANCE = (NativeLibOneArgA) Native.loadLibrary("e551f5", NativeLibOneArgA.class);
  
  int _NDLZq6iAWNr57wmxa7k1HW(Object arg0);
}
