package util.codec;

/** A named state marker of a select clause (kotlinx.coroutines' Symbol): compared by identity. */
public final class StateMarker {
    private final String symbol;

    public StateMarker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + '>';
    }
}
