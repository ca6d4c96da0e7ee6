/*
 * JNA PointerType handle whose equals compares wrapped pointers: the same instance, or a
 * PointerWrapper with an equal or likewise null pointer, is equal, and null equals a handle with
 * no pointer.
 */
package util.codec;

import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

public final class PointerWrapper extends PointerType {
   static {
      new PointerWrapper();
   }

   public PointerWrapper(Pointer pointer) {
      super(pointer);
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : (other == null ? this.getPointer() == null : (other instanceof PointerWrapper ? (this.getPointer() == null ? ((PointerWrapper)other).getPointer() == null : this.getPointer().equals(((PointerWrapper)other).getPointer())) : false));
   }

   public PointerWrapper() {
   }
}
