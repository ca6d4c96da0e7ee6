package util.codec;

/** Converts a value of one resolved type into another. */
public interface Transformer2<I, O> {
    O convert(I value);

    ChainEvent getInputType();

    ChainEvent getOutputType();

    /** Marker class that annotations name to say "no converter". */
    abstract class Adapter implements Transformer2<Object, Object> {
    }
}
