package util.i;

import util.codec.TypeToken;

/** Makes type adapters for the types it handles; null for the others. */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(AdapterProvider adapterProvider, TypeToken<T> type);
}
