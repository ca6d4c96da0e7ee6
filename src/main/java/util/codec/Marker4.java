/*
 * Declares an empty marker interface; implementing it adds no members or behavior.
 */
package util.codec;

public interface Marker4 {
}
