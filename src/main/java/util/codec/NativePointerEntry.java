package util.codec;

import util.vrk.BoxedObject;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Native pair of two pointers: a string key at offset 0 and a value at Pointer.SIZE.
 */
public final class NativePointerEntry extends NativeBuffer<Map.Entry> {
   static {
      // Binds the native methods below to the loaded library; this must happen before any call.
      Native.register(NativePointerEntry.class, NativeLoader.library);
   }

   public NativePointerEntry() {
      super(Native.POINTER_SIZE + Native.POINTER_SIZE);
   }

   private static native int a(NullPointerHandle keyRef, PointerRef3 value, NativePointerEntry struct);

   private static native int a(Pointer struct);

   @Override
   public final Map.Entry load() {
      BoxedObject value = NormeRix2.obtain(new PointerRef3(this.getPointer(Native.POINTER_SIZE)), false, false, BoxedObject.class);

      try {
         NullPointerHandle key = new NullPointerHandle(this.getPointer(0L));
         // A null-pointer key is read through NullPointerHandle.
         return new AbstractMap.SimpleEntry<>(NativeBridgeKt.getStringValue(key), BoxedObject.unwrap(value));
      } finally {
         // value may be null, so it is checked before release. It is released even if unwrapping
         // throws.
         if (value != null) {
            value.release();
         }

      }
   }

   @Override
   public final void onRelease() {
      NativeChecks.checkValid(a(this));
   }

   @Override
   public final void store(Map.Entry obj) {
      Map.Entry pair = (Map.Entry)obj;
      String sKey = null;
      Object tmpKey = pair.getKey();
      if (tmpKey != null) {
         // A null key stays null and is passed as such to NativeString.
         sKey = tmpKey.toString();
      }

      NativeString key = new NativeString(sKey);

      try {
         BoxedObject ref = (BoxedObject)BoxedObject.dispatch(new Object[]{pair.getValue()}, -1290338818, 1290338821, (int)System.currentTimeMillis());

         try {
            NativeChecks.checkValid(a(key.getHandle(), NormeRix2.handleOf(ref), this));
         } finally {
            // Released in reverse order of acquisition: value first, then the key string.
            ref.release();
         }
      } finally {
         key.dispose();
      }

   }
}
