package util.codec;

/** A constructor or factory method that creates values of a type. */
public abstract class TypeInfo {
}
