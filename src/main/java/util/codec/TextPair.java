/*
 * Holds two strings, each checked non-null by Preconditions2 when constructed.
 */
package util.codec;

public final class TextPair {
    final String first;
    final String second;

    public TextPair(String first, String second) {
        Preconditions2.checkNotNull(first, "");
        Preconditions2.checkNotNull(second, "");
        this.first = first;
        this.second = second;
    }
}
