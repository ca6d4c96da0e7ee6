package util.codec;

/**
 * Reads the next member name of an object from a Go and gives the index the model class knows
 * it by (the reading side of StringHandler).
 */
interface KeyResolver {
    int resolve(Go in);
}
