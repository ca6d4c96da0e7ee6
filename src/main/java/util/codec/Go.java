package util.codec;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * The JSON reader the model classes read themselves from: Gson's JsonReader under the project's
 * short names. Its read failures (IOException) pass through undeclared.
 */
final class Go {
    final JsonReader reader;

    Go(JsonReader reader) {
        this.reader = reader;
    }

    /** Begins an object. */
    final void e() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw Go.<RuntimeException>rethrow(e);
        }
    }

    /** Ends an object. */
    final void b() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw Go.<RuntimeException>rethrow(e);
        }
    }

    /** True while the current object or array has another element. */
    final boolean h() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw Go.<RuntimeException>rethrow(e);
        }
    }

    /** The kind of the next token. */
    final Gq n() {
        try {
            return Gq.of(reader.peek());
        } catch (IOException e) {
            throw Go.<RuntimeException>rethrow(e);
        }
    }

    /** Reads a null. */
    final void l() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw Go.<RuntimeException>rethrow(e);
        }
    }

    /** Reads a string (a number as its text). */
    final String m() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw Go.<RuntimeException>rethrow(e);
        }
    }

    /** Reads a boolean. */
    final boolean i() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw Go.<RuntimeException>rethrow(e);
        }
    }

    /** Skips the next value. */
    final void r() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw Go.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
