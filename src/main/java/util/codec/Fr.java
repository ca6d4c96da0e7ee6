package util.codec;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.io.Reader;

/**
 * The JSON engine the model classes and converters use: Gson, with its adapters seen as FH and
 * its readers as Go.
 */
final class Fr {
    final Gson gson;

    Fr(Gson gson) {
        this.gson = gson;
    }

    /** The adapter for the type. */
    @SuppressWarnings("unchecked")
    final <T> FH<T> a(Class<T> type) {
        TypeAdapter<T> adapter = gson.getAdapter(type);
        if (adapter instanceof FH) {
            return (FH<T>) adapter;
        }
        return adapter instanceof ReflectiveTypeAdapterFactory.Adapter
                ? new DefaultAdapter<T>(adapter) : new Wrapper<T>(adapter);
    }

    /** An FH over a Gson adapter. */
    static class Wrapper<T> extends FH<T> {
        private final TypeAdapter<T> adapter;

        Wrapper(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void c(Gu out, Object value) {
            try {
                adapter.write(out.writer, (T) value);
            } catch (IOException e) {
                throw Fr.<RuntimeException>rethrow(e);
            }
        }

        @Override
        public Object c(Go in) {
            try {
                return adapter.read(in.reader);
            } catch (IOException e) {
                throw Fr.<RuntimeException>rethrow(e);
            }
        }
    }

    /** A reader over the characters (args: the engine, the Reader). */
    public static Object b(Object[] args, int first, int second, int third) {
        return new Go(((Fr) args[0]).gson.newJsonReader((Reader) args[1]));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
