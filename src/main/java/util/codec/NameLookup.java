package util.codec;

import java.util.List;
import java.util.Set;

/**
 * The tags of the pieces of work (TagStore2 keeps them in its database).
 */
public interface NameLookup {
    void insert(NamePair3 pair);

    List<String> find(String namePattern);

    void putTags(String id, Set<String> tags);
}
