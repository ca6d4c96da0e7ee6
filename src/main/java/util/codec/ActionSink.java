package util.codec;

/**
 * The database PreferenceMigrator moves legacy preference values into: open starts a
 * transaction, write runs a statement with its arguments, flush marks the transaction
 * successful and close ends it.
 */
public interface ActionSink {
    void open();

    void write(String statement, Object[] args);

    void flush();

    void close();
}
