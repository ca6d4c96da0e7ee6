package util.codec;

/** How the object ids of one type are read: the id member, its type, its reader, generator and store. */
public final class Scope3 {
    public final Context5 key;
    public final TypeToken2<?> idSource;
    public final Store idLookup;
    /** The member the id is also set to, or null. */
    public final ChainBase nextStage;
    private final ChainEvent type;
    private final DeserializerRegistry<Object> registry;

    public Scope3(ChainEvent type, Context5 key, TypeToken2<?> idSource, DeserializerRegistry<Object> registry,
            ChainBase nextStage, Store idLookup) {
        this.type = type;
        this.key = key;
        this.idSource = idSource;
        this.registry = registry;
        this.nextStage = nextStage;
        this.idLookup = idLookup;
    }

    /** The type of the ids. */
    public ChainEvent getType() {
        return type;
    }

    /** The reader of the ids. */
    public DeserializerRegistry<Object> getRegistry() {
        return registry;
    }
}
