/*
 * Pull reader of JSON tokens whose peek reports Gson's JsonToken kinds; subclasses supply the
 * stream.
 */
package util.i;

import com.google.gson.stream.JsonToken;

/** Reads a JSON value token by token. */
public abstract class JsonReader {
    /**
     * Shows the next token's kind without consuming it, so callers choose which next method fits.
     */
    public abstract JsonToken peek();

    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract boolean hasNext();

    public abstract String nextName();

    public abstract String nextString();

    public abstract double nextDouble();

    public abstract boolean nextBoolean();

    public abstract void nextNull();

    public abstract void skipValue();
}
