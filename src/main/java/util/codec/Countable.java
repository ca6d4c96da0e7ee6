/*
 * Declares one contract for types that report an integer count.
 */
package util.codec;

public interface Countable {
   int count();
}
