/*
 * Declares one accessor through which an implementer hands out its ScalarBasis.
 */
package util.codec;

public interface ParamsProvider {
    ScalarBasis getBasis();
}
