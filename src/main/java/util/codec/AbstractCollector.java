/*
 * Each public method calls validate on the index before any collecting, then delegates with the
 * same arguments: collect and collectAll go to the three-argument collect, and collectFor and
 * collectAllFor go to the two-argument collectFor.
 */
package util.codec;

import java.util.Collection;

public abstract class AbstractCollector {
    public Collection<ClassRef2> collect(Registry4<?> index, Result5 result, ChainEvent event) {
        index.validate();
        return collect(index, result, event);
    }

    public Collection<ClassRef2> collectFor(Registry4<?> index, Context4 context) {
        index.validate();
        return collectFor(index, context);
    }

    public Collection<ClassRef2> collectAll(Registry4<?> index, Result5 result, ChainEvent event) {
        index.validate();
        return collect(index, result, event);
    }

    public Collection<ClassRef2> collectAllFor(Registry4<?> index, Context4 context) {
        index.validate();
        return collectFor(index, context);
    }

}
