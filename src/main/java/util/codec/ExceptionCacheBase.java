package util.codec;

/**
 * Hands out, per exception class, the function that makes a copy of an exception of that class
 * with the original as its cause (null when the class has no usable constructor).
 */
abstract class ExceptionCacheBase {
    public abstract Mapper<Throwable, Throwable> factoryFor(Class<? extends Throwable> cls);
}
