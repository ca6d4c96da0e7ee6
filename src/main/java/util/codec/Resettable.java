/*
 * Declares one no-argument reset operation; no implementation or caller of it appears here.
 */
package util.codec;

public interface Resettable {
    void reset();
}
