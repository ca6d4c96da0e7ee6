package util.codec;

import java.util.Collection;

/// Builder whose with-methods return the concrete builder type T, so that calls
/// can be chained.
public interface TypeBuilder<T extends TypeBuilder<T>> {

    /**
     * Both factory methods take the same collection of ClassRef2 references alongside their own
     * configuration.
     */
    ValueConverter createConverter(Collector ignore, ChainEvent binding, Collection<ClassRef2> refs);
    Callback6 createHandler(FlaggedConfigView options, ChainEvent converter, Collection<ClassRef2> refs);

    /**
     * The naming mode and its resolver are always set together in one call.
     */
    T withNaming(Kinds.Mode naming, NameResolver resolver);
    T withKind(Kinds.Kind kind);
    T withFlag(boolean flag);
    T withName(String name);
    T withType(Class<?> type);

    Class<?> getRawClass();

}
