package util.codec;

/**
 * Singleton one-argument function that returns its argument unchanged, so DistinctFlowKt compares
 * the values themselves rather than a key taken from them.
 */
final class IdentityKeySelector extends FunctionBase<Object> implements Mapper<Object, Object> {
   public static final IdentityKeySelector INSTANCE;

   static {
      IdentityKeySelector selector = new IdentityKeySelector();
      INSTANCE = selector;
   }

   IdentityKeySelector() {
      super(1);
   }

   @Override
   public final Object apply(Object value) {
      return value;
   }
}
