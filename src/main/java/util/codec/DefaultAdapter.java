package util.codec;

import com.google.gson.TypeAdapter;

/**
 * The FH over Gson's reflective adapter, the one Gson makes for a class it has no adapter for:
 * TypeResolver prefers any other adapter to it.
 */
final class DefaultAdapter<T> extends Fr.Wrapper<T> {

    DefaultAdapter(TypeAdapter<T> adapter) {
        super(adapter);
    }
}
