/*
 * Declares one operation that splits entries against a registry into a SplitResult.
 */
package util.codec;

public interface PrefixSplitter {
	SplitResult split(Registry registry, String[] entries, boolean greedy);
}
