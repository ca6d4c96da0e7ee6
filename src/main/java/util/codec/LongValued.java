/*
 * Contract for objects that expose a single long through value().
 */
package util.codec;

public interface LongValued {
    long value();

}
