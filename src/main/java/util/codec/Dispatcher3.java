package util.codec;

/** Collects the values read for a creator's parameters. */
public abstract class Dispatcher3 {
    /** The collected values in the order of the creator's parameters. */
    public abstract Object[] toArguments(ChainBase[] parameters);
}
