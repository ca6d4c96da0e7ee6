package util.codec;

import util.vrk.BoxedObject;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Native pair of two value pointers: the key at offset 0 and the value at Pointer.SIZE.
 */
public final class NativeObjectEntry extends NativeBuffer<Map.Entry> {
   static {
      Native.register(NativeObjectEntry.class, NativeLoader.library);
   }

   public NativeObjectEntry() {
      super(Native.POINTER_SIZE + Native.POINTER_SIZE);
   }

   private static native int a(PointerRef3 key, PointerRef3 value, NativeObjectEntry struct);

   private static native int a(Pointer struct);

   @Override
   public final Map.Entry load() {
      // The key wrapper is obtained first and released last.
      BoxedObject keyValue = NormeRix2.obtain(new PointerRef3(this.getPointer(0L)), false, false, BoxedObject.class);

      AbstractMap.SimpleEntry entry;
      try {
         BoxedObject value = NormeRix2.obtain(new PointerRef3(this.getPointer(Native.POINTER_SIZE)), false, false, BoxedObject.class);

         try {
            entry = new AbstractMap.SimpleEntry<>(BoxedObject.unwrap(keyValue), BoxedObject.unwrap(value));
         } finally {
            if (value != null) {
               value.release();
            }

         }
      } finally {
         // Unlike value, keyValue is released without a null check.
         keyValue.release();
      }

      return entry;
   }

   @Override
   public final void onRelease() {
      NativeChecks.checkValid(a(this));
   }

   @Override
   public final void store(Map.Entry obj) {
      Map.Entry pair = (Map.Entry)obj;
      // Key and value are converted the same way. The finally blocks release them in reverse order
      // even if the native call fails.
      BoxedObject key = (BoxedObject)BoxedObject.dispatch(new Object[]{pair.getKey()}, -1290338818, 1290338821, (int)System.currentTimeMillis());

      try {
         BoxedObject value = (BoxedObject)BoxedObject.dispatch(new Object[]{pair.getValue()}, -1290338818, 1290338821, (int)System.currentTimeMillis());

         try {
            NativeChecks.checkValid(a(NormeRix2.handleOf(key), NormeRix2.handleOf(value), this));
         } finally {
            value.release();
         }
      } finally {
         key.release();
      }

   }
}
