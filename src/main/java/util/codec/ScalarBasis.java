package util.codec;

/** The basis a set of parameters represents its field elements in. */
public interface ScalarBasis {
}
