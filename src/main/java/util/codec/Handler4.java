package util.codec;

/** The host node a BaseHolder makes for itself when none is handed in; it knows its holder. */
public class Handler4 extends Node {
    protected final BaseHolder holder;

    public Handler4(BaseHolder holder) {
        this.holder = holder;
    }
}
