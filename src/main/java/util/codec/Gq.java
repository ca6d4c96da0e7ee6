package util.codec;

import com.google.gson.stream.JsonToken;

/**
 * The kind of the next token of a Go reader: one instance for each kind of the JSON reader's
 * tokens, so kinds compare by identity. c is the end of the document, d a boolean, j a null.
 */
final class Gq {
    private static final Gq[] KINDS = new Gq[JsonToken.values().length];

    static {
        for (JsonToken token : JsonToken.values()) {
            KINDS[token.ordinal()] = new Gq();
        }
    }

    static final Gq c = of(JsonToken.END_DOCUMENT);
    static final Gq d = of(JsonToken.BOOLEAN);
    static final Gq j = of(JsonToken.NULL);

    private Gq() {
    }

    static Gq of(JsonToken token) {
        return KINDS[token.ordinal()];
    }
}
