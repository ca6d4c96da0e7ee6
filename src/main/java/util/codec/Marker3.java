/*
 * Declares an empty interface with no methods or constants.
 */
package util.codec;

public interface Marker3 {
}
