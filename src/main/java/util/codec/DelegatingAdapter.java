package util.codec;

/**
 * Reads a value of the converter's input type with a delegate reader, then converts it to T.
 * Without a delegate the input type cannot be read and is reported as a bad definition.
 */
public class DelegatingAdapter<T> extends DeserializerRegistry<T> {
    private final Transformer2<Object, T> converter;
    private final DeserializerRegistry<?> delegate;

    public DelegatingAdapter(Transformer2<?, T> converter) {
        this(converter, null);
    }

    @SuppressWarnings("unchecked")
    public DelegatingAdapter(Transformer2<?, T> converter, DeserializerRegistry<?> delegate) {
        this.converter = (Transformer2<Object, T>) converter;
        this.delegate = delegate;
    }

    @Override
    public T read(Request2 request, Context4 context) {
        if (delegate == null) {
            ChainEvent input = converter.getInputType();
            return context.reportBadDefinition(input, "no reader for " + input.typeName());
        }
        Object value = delegate.read(request, context);
        return value == null ? null : converter.convert(value);
    }
}
