package util.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list filled row by row, then sealed read-only by build.
 */
public final class CollectionBuilder<E> extends ArrayList<E> {
    public final List<E> build() {
        return Collections.unmodifiableList(new ArrayList<>(this));
    }
}
