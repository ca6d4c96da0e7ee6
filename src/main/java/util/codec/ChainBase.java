package util.codec;

/** One settable member of a type being read: a property or a creator parameter. */
public abstract class ChainBase {
    protected final Context5 key;
    protected final ChainEvent type;
    protected final Environment environment;
    protected final DeserializerRegistry<Object> registry;
    /** Gives the value for a null in the input; the reader itself unless replaced. */
    protected final BeanProperty property;

    @SuppressWarnings("unchecked")
    protected ChainBase(Context5 key, ChainEvent type, Environment environment, DeserializerRegistry<?> registry) {
        this.key = key;
        this.type = type;
        this.environment = environment;
        this.registry = (DeserializerRegistry<Object>) registry;
        this.property = registry;
    }

    @SuppressWarnings("unchecked")
    protected ChainBase(ChainBase source, DeserializerRegistry<?> registry, BeanProperty property) {
        this.key = source.key;
        this.type = source.type;
        this.environment = source.environment;
        this.registry = (DeserializerRegistry<Object>) registry;
        this.property = property;
    }

    protected ChainBase(ChainBase source, Context5 key) {
        this.key = key;
        this.type = source.type;
        this.environment = source.environment;
        this.registry = source.registry;
        this.property = source.property;
    }

    /** Sets the value on the instance. */
    public abstract void accept(Object instance, Object value);

    /** Sets the value on the instance and returns what the setter returns, or the instance. */
    public abstract Object transform(Object instance, Object value);

    /** Reads the value and sets it on the instance. */
    public abstract void write(Request2 request, Context4 context, Object instance);

    /** Reads the value, sets it on the instance and returns what transform returns. */
    public abstract Object writeValue(Request2 request, Context4 context, Object instance);

    /** This member under another name. */
    public abstract ChainBase withSelector(Context5 key);

    /** This member read with another reader. */
    public abstract ChainBase withToken(DeserializerRegistry<?> registry);

    /** This member with another null-value provider. */
    public abstract ChainBase withContext(BeanProperty property);

    /** The member of the type that is set, or null when there is none. */
    public abstract Result5 createResult();

    /** Readies the member for use in the given read; nothing to do unless a subclass says so. */
    public void collect(Collector stack) {
    }

    /** The member's index among the creator parameters; -1 when it is no creator parameter. */
    public int depth() {
        return -1;
    }
}
