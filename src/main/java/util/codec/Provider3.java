package util.codec;

/**
 * Marker for the function types: every FunctionN, Mapper, BiMapper, Supplier and Producer2
 * returns an R.
 */
public interface Provider3<R> {
}
