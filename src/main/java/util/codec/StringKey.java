package util.codec;

/** A named marker object: markers are compared by identity, the name shows in toString. */
public final class StringKey {
    public final String symbol;

    public StringKey(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + '>';
    }
}
