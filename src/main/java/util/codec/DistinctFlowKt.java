package util.codec;

/**
 * Wraps a flow so that runs of consecutive equal values collapse to one, using the shared identity
 * key selector and the shared equality comparer. A ValueSource is returned unchanged, and so is a
 * DistinctFlow already built with those same two instances, so calling this repeatedly does not
 * stack wrappers.
 */
final class DistinctFlowKt {
   private static final Mapper<Object, Object> identityKeySelector = IdentityKeySelector.INSTANCE;
   private static final BiMapper<Object, Object, Boolean> equalityComparer = EqualityComparer.INSTANCE;

   public static final <T> Flow<T> distinctUntilChanged(Flow<? extends T> flow) {
      if (flow instanceof ValueSource) {
         return (Flow<T>) flow;
      } else {
         Mapper keySelector = identityKeySelector;
         BiMapper comparer = equalityComparer;
         // This is a reference comparison, so a DistinctFlow built with any other selector or
         // comparer instance is still wrapped again.
         if (flow instanceof DistinctFlow
            && ((DistinctFlow)flow).keySelector == keySelector
            && ((DistinctFlow)flow).comparer == comparer) {
            return (Flow<T>) flow;
         } else {
            flow = (Flow)(new DistinctFlow(flow, keySelector, comparer));
            return (Flow<T>) flow;
         }
      }
   }
}
