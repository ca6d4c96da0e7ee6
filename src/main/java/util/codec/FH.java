package util.codec;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Writes a value of one type to a Gu and reads one from a Go: the project's form of Gson's
 * TypeAdapter, usable by Gson itself.
 */
abstract class FH<T> extends TypeAdapter<T> {

    public abstract void c(Gu out, Object value);

    public abstract Object c(Go in);

    @Override
    public final void write(JsonWriter out, T value) {
        c(new Gu(out), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T read(JsonReader in) {
        return (T) c(new Go(in));
    }
}
