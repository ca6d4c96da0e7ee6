package util.i;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * The JSON token reader that the type adapters read from; it reads through Gson's
 * {@link JsonReader}.
 */
public class getBinderSentTransactions {
    private final JsonReader in;

    public getBinderSentTransactions(Reader reader) {
        this.in = new JsonReader(reader);
    }

    /** The kind of the next token, without consuming it. */
    public getPss createUser() {
        try {
            return getPss.of(in.peek());
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes the start of an array. */
    public void IdProof() {
        try {
            in.beginArray();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes the end of an array. */
    public void getSdkName() {
        try {
            in.endArray();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes a null. */
    public void getUserConsent() {
        try {
            in.nextNull();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes a string, or a number as its text. */
    public String init() {
        try {
            return in.nextString();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes a boolean. */
    public boolean getVersion() {
        try {
            return in.nextBoolean();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes a number (or a numeric string) as an int. */
    public int setFaceConfiguration() {
        try {
            return in.nextInt();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Whether the current array or object has another element. */
    public boolean values() {
        try {
            return in.hasNext();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes the start of an object. */
    public void valueOf() {
        try {
            in.beginObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes a property name. */
    public String cancelCreation() {
        try {
            return in.nextName();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Consumes the end of an object. */
    public void writeReplace() {
        try {
            in.endObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    // An I/O failure of the stream is thrown as it is, undeclared, as the adapters expect.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
