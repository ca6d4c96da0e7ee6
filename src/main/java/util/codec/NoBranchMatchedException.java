package util.codec;

/** Thrown when a value matches none of the branches of a switch over all of its kinds. */
public final class NoBranchMatchedException extends RuntimeException {
}
