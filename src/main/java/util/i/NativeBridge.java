/*
 * Binds a JNA interface to a native library when the interface is first initialized, exposing one
 * three-argument native call that returns an int.
 */
package util.i;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeBridge extends Library {
   NativeBridge INSTANCE = (NativeBridge)Native.loadLibrary("", NativeBridge.class);

   int _BSmDFRPT6GWsfgz3hTtUbo(Object first, Object second, Object third);
}
