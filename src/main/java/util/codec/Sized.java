/*
 * Contract for objects that report an int size through size().
 */
package util.codec;

public interface Sized {
    int size();
}
