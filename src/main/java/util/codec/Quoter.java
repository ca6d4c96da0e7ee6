package util.codec;

import com.fasterxml.jackson.core.io.CharTypes;

/** Appends text as a quoted, escaped JSON string. */
public final class Quoter {
    private Quoter() {
    }

    public static void appendQuoted(StringBuilder sb, String content) {
        sb.append('"');
        CharTypes.appendQuoted(sb, content);
        sb.append('"');
    }
}
