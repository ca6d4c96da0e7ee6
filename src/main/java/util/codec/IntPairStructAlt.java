package util.codec;

/**
 * Eight-byte native struct: first int at offset 0, second at offset 4.
 */
public final class IntPairStructAlt extends NativeBuffer {
   public IntPairStructAlt() {
      super(8L);
   }

   @Override
   public final Object load() {
      return new IntPair(this.getInt(0L), this.getInt(4L));
   }

   @Override
   public final void store(Object obj) {
      IntPair value = (IntPair)obj;
      this.setInt(0L, value.first);
      this.setInt(4L, value.second);
   }
}
