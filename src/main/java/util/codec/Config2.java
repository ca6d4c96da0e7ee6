package util.codec;

/** How object ids of a type are made and looked up: the id generator, the id store and its scope. */
public final class Config2 {
    private final Class<? extends TypeToken2<?>> providerClass;
    private final Class<? extends Store> storeClass;
    private final Class<?> argument;

    public Config2(Class<? extends TypeToken2<?>> providerClass, Class<? extends Store> storeClass, Class<?> argument) {
        this.providerClass = providerClass;
        this.storeClass = storeClass;
        this.argument = argument;
    }

    public Class<? extends TypeToken2<?>> getProviderClass() {
        return providerClass;
    }

    public Class<? extends Store> getStoreClass() {
        return storeClass;
    }

    /** The scope the ids are unique in. */
    public Class<?> getArgument() {
        return argument;
    }
}
