/*
 * JNA PointerType handle whose equals compares wrapped pointers: the same instance, or a
 * PointerRef3 with an equal or likewise null pointer, is equal, and null equals a handle with no
 * pointer.
 */
package util.codec;

import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

public final class PointerRef3 extends PointerType {
   public static final PointerRef3 NULL = new PointerRef3();

   public PointerRef3(Pointer pointer) {
      super(pointer);
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : (other == null ? this.getPointer() == null : (other instanceof PointerRef3 ? (this.getPointer() == null ? ((PointerRef3)other).getPointer() == null : this.getPointer().equals(((PointerRef3)other).getPointer())) : false));
   }

   public PointerRef3() {
   }
}
