/*
 * Declares one no-argument reset operation for implementing types.
 */
package util.codec;

public interface Resettable2 {
	void reset();
}
