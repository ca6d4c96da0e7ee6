package util.codec;

/** Base of the text helper classes. */
public class Invoker {
    public Invoker() {
    }
}
