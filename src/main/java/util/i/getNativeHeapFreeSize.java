package util.i;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * The JSON writer that the type adapters write to; it writes through Gson's {@link JsonWriter}.
 */
public class getNativeHeapFreeSize {
    private final JsonWriter out;

    public getNativeHeapFreeSize(Writer writer) {
        this.out = new JsonWriter(writer);
    }

    /** Begins an array. */
    public getNativeHeapFreeSize values() {
        try {
            out.beginArray();
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Ends the current array. */
    public getNativeHeapFreeSize writeReplace() {
        try {
            out.endArray();
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Writes a number. */
    public getNativeHeapFreeSize values(long value) {
        try {
            out.value(value);
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Writes a string; null writes a JSON null. */
    public getNativeHeapFreeSize getSdkName(String value) {
        try {
            out.value(value);
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Writes a number; null writes a JSON null. */
    public getNativeHeapFreeSize IdProof(Number value) {
        try {
            out.value(value);
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Writes a boolean; null writes a JSON null. */
    public getNativeHeapFreeSize IdProof(Boolean value) {
        try {
            out.value(value);
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Begins an object. */
    public getNativeHeapFreeSize valueOf() {
        try {
            out.beginObject();
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Writes a property name. */
    public getNativeHeapFreeSize values(String name) {
        try {
            out.name(name);
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Ends the current object. */
    public getNativeHeapFreeSize getSdkName() {
        try {
            out.endObject();
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Writes a JSON null. */
    public getNativeHeapFreeSize getUserConsent() {
        try {
            out.nullValue();
            return this;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    // An I/O failure of the stream is thrown as it is, undeclared, as the adapters expect.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
