/*
 * Single-method contract yielding an int count; Config exposes two instances.
 */
package util.codec;

public interface IntSource {
    int count();
}
