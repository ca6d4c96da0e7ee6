package util.codec;

/** The input that a failure happened in, kept for its message. */
public final class ErrorDetail {
    private final CharSequence content;

    public ErrorDetail(CharSequence content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return String.valueOf(content);
    }
}
