package util.codec;

/**
 * A type built from a single long; NativeBridge2.getFactoryConstructor finds that constructor.
 */
public interface LongConstructible {
}
