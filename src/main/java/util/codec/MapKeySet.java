package util.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.AbstractMutableSet;

public final class MapKeySet<E> extends AbstractMutableSet<E> implements Set<E> {
    private final OpenHashMap<E, ?> map;

    public MapKeySet(OpenHashMap<E, ?> map) {
        Preconditions2.checkNotNullParameter(map, "");
        this.map = map;
    }

    @Override
    public final boolean addAll(Collection<? extends E> elements) {
        Preconditions2.checkNotNullParameter(elements, "");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        return (Iterator) this.map.keyIterator();
    }

    @Override
    public final boolean remove(Object element) {
        OpenHashMap<E, ?> this_ = this.map;
        return ((Integer) OpenHashMap.dispatch(new Object[]{this_, element}, -1355216151, 1355216158, System.identityHashCode(this_))).intValue() >= 0;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> elements) {
        Preconditions2.checkNotNullParameter(elements, "");
        this.map.ensureWritable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
        Preconditions2.checkNotNullParameter(elements, "");
        this.map.ensureWritable();
        return super.retainAll(elements);
    }

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }
}
