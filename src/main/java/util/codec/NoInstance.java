package util.codec;

/**
 * Will not be instantiated.
 *
 */
public final class NoInstance {

  private NoInstance() {}
}
