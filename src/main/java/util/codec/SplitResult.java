package util.codec;

/**
 * What a PrefixSplitter makes of raw entries. No caller reads anything from it yet, so it holds
 * nothing.
 */
public final class SplitResult {
}
