package util.codec;

/** The marker a flow stores in place of a null value, so that null can be told from "none". */
public final class EmptyToken {
    public static final Object empty = new Object();

    private EmptyToken() {
    }
}
