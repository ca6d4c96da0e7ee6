package util.codec;

/**
 * Base of the entry splitters: splitEntries breaks raw entries into names and values, checking the
 * names against a Registry.
 */
public abstract class BaseSplitter {
    protected abstract String[] splitEntries(Registry registry, String[] entries, boolean greedy);
}
