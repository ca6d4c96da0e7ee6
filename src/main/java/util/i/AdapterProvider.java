package util.i;

import util.codec.TypeToken;

/** Hands out the type adapter for a type. */
public interface AdapterProvider {
    <T> TypeAdapter<T> getAdapter(TypeToken<T> type);
}
