/*
 * Declares saving a TextPair and looking up a list of strings by string key.
 */
package util.codec;

import java.util.List;

public interface PairStore {
    public void save(TextPair pair);

    public List<String> lookupAll(String key);
}
