package util.codec;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The JSON writer the model classes write themselves to: Gson's JsonWriter under the project's
 * short names. A StringHandler writes each member's name through value(String). Write failures
 * (IOException) pass through undeclared.
 */
final class Gu implements ValueWriter {
    final JsonWriter writer;

    Gu(JsonWriter writer) {
        this.writer = writer;
    }

    /** Writes a member's name. */
    @Override
    public final void value(String text) {
        try {
            writer.name(text);
        } catch (IOException e) {
            throw Gu.<RuntimeException>rethrow(e);
        }
    }

    /** Begins an object. */
    final void a() {
        try {
            writer.beginObject();
        } catch (IOException e) {
            throw Gu.<RuntimeException>rethrow(e);
        }
    }

    /** Writes a string value (null as a JSON null). */
    final void a(String value) {
        try {
            writer.value(value);
        } catch (IOException e) {
            throw Gu.<RuntimeException>rethrow(e);
        }
    }

    /** Ends an object. */
    final void c() {
        try {
            writer.endObject();
        } catch (IOException e) {
            throw Gu.<RuntimeException>rethrow(e);
        }
    }

    /** Writes a null value. */
    final void f() {
        try {
            writer.nullValue();
        } catch (IOException e) {
            throw Gu.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
