package util.codec;

/**
 * Singleton two-argument function whose result is Preconditions2.areEqual of its arguments;
 * DistinctFlowKt passes it as the comparer that decides whether a new value repeats the previous
 * one.
 */
final class EqualityComparer extends FunctionBase implements BiMapper {
   public static final EqualityComparer INSTANCE;

   static {
      EqualityComparer comparer = new EqualityComparer();
      INSTANCE = comparer;
   }

   EqualityComparer() {
      super(2);
   }

   @Override
   public final Object apply(Object first, Object second) {
      return Preconditions2.areEqual(first, second);
   }
}
