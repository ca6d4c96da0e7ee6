/*
 * A mutable pair of doubles whose text form and session creation come from native functions
 * registered when the class loads. toString hands the native side a new PairCollector and a
 * NativeString and gets back a string handle. It reads that handle, then releases it along with
 * the collector and the text. create asks the native side for a handle and wraps it as a
 * NativeSessionOps. Both paths pass the native status through NativeChecks.checkValid before they
 * use any output.
 */
package util.codec;

import com.sun.jna.Native;

public final class DoublePair {
   public double x;
   public double y;

   static {
      // Direct-maps the native methods below to the loaded library. The filler lets TypeRegistry
      // obtain a handle through a(NormeRix) for DoublePair and PairCollector.
      Native.register(DoublePair.class, NativeLoader.library);
      NativeBridge2.bind(new NativeLoader.NativeCallback() {
         @Override
         public final int handle(NormeRix ref) {
            return DoublePair.a(ref);
         }
      }, DoublePair.class, PairCollector.class);
   }

   @Override
   public final String toString() {
      // Set only after checkValid accepts the status, so the inner finally never sees an unset
      // handle.
      NullPointerHandle handle;
      NativeString text = new NativeString(null);
      PairCollector collector = null;

      String result;
      try {
         collector = new PairCollector();
         HandleRef ref = new HandleRef(0);
         NativeChecks.checkValid(a(collector, text.getHandle(), ref));
         handle = ref.getHandle();

         try {
            // The string handle is released in the finally block even if reading its value throws.
            result = NativeBridgeKt.getStringValue(handle);
         } finally {
            NativeBridgeKt.releaseStringHandle(handle);
         }
      } finally {
         // The collector is disposed first, and the nested finally still disposes the text if that
         // disposal throws; the null check covers a PairCollector constructor that threw.
         try {
            if (collector != null) {
               collector.dispose();
            }
         } finally {
            text.dispose();
         }
      }

      return result;
   }

   /**
    * Both coordinates start at 0.0.
    */
   public DoublePair() {
      this(0.0, 0.0);
   }

   public DoublePair(double x, double y) {
      super();
      this.x = x;
      this.y = y;
   }

   /**
    * The native call fills the NormeRix with a handle, and checkValid rejects a failing status
    * before the handle is read.
    */
   public static NativeSessionOps create() {
      NormeRix ref = new NormeRix(0);
      NativeChecks.checkValid(a(ref));
      PointerRef3 handle = ref.getHandle();
      NativeSessionOps session;
      // The handle is released here only when wrapping it fails.
      try {
         // The handle is passed to obtain together with two true flags and the target interface
         // class.
         session = NormeRix2.obtain(handle, true, true, NativeSessionOps.class);
      } catch (Throwable e) {
         NormeRix2.release(handle);
         throw e;
      }

      NormeRix2.release(null);
      return session;
   }

   /**
    * Fills the reference with a new native handle; create uses it, and the static filler hands it
    * to NativeBridge2.bind.
    */
   private static native int a(NormeRix ref);

   /**
    * Writes a string handle for the collector and text into out and returns a status.
    */
   private static native int a(PairCollector collector, NullPointerHandle text, HandleRef out);
}
