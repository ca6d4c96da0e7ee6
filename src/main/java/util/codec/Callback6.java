package util.codec;

/** Writes the type information that goes around a value written to a Handle2. */
public abstract class Callback6 {
}
