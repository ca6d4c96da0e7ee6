package util.codec;

/** Base of the text helper classes. */
public class Invoker {
    public Invoker() {
    }

    /** Dispatch entry of the callers: the indices 0..length-1 of the char sequence args[0]. */
    public static Object dispatch(Object[] args, int opcode, int check, int hint) {
        return new Iterables(0, ((CharSequence) args[0]).length() - 1);
    }
}
