package util.i;

/**
 * Converts values of one type to and from JSON: the type adapters of util.i extend it.
 */
public abstract class CreateUserCallback<T> {

    /** Writes value, which may be null, to writer. */
    public abstract void valueOf(getNativeHeapFreeSize writer, T value);

    /** Reads one value from reader. */
    public abstract T valueOf(getBinderSentTransactions reader);

    /** This adapter with null written and read as a JSON null, without calling it. */
    public final CreateUserCallback<T> values() {
        final CreateUserCallback<T> adapter = this;
        return new CreateUserCallback<T>() {
            @Override
            public void valueOf(getNativeHeapFreeSize writer, T value) {
                if (value == null) {
                    writer.getSdkName(null);
                } else {
                    adapter.valueOf(writer, value);
                }
            }

            @Override
            public T valueOf(getBinderSentTransactions reader) {
                if (reader.createUser() == getPss.cancelCreation) {
                    reader.getUserConsent();
                    return null;
                }
                return adapter.valueOf(reader);
            }
        };
    }
}
