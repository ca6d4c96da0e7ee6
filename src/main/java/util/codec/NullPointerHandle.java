/*
 * JNA PointerType handle whose equals compares the wrapped pointers: the same instance, or a
 * NullPointerHandle holding an equal or likewise null pointer, is equal, and a null argument
 * equals a handle with no pointer. NULL is a shared instance made by the no-argument constructor.
 */
package util.codec;

import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

public final class NullPointerHandle extends PointerType {
   public static final NullPointerHandle NULL = new NullPointerHandle();

   public NullPointerHandle(Pointer pointer) {
      super(pointer);
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : (other == null ? this.getPointer() == null : (other instanceof NullPointerHandle ? (this.getPointer() == null ? ((NullPointerHandle)other).getPointer() == null : this.getPointer().equals(((NullPointerHandle)other).getPointer())) : false));
   }

   public NullPointerHandle() {
   }
}
