package util.codec;

/**
 * Base of the keyed sessions over a named store (CipherSession): it holds the store's name, the
 * open flag under lock, and the hooks a session fills. setCallback opens the session with a
 * credential chain; close drops the session's keys through onOpen (CipherSession wipes its
 * store's keys there, while its onClose also deletes the store) and leaves it closed.
 */
abstract class BaseCipherSession {
    protected final Object lock = new Object();
    protected boolean open;
    private final String name;

    BaseCipherSession(String name) {
        this.name = name;
    }

    /** The name of the session's store. */
    public final String describe() {
        return name;
    }

    public final boolean isValid() {
        synchronized (lock) {
            return open;
        }
    }

    public final void close() {
        synchronized (lock) {
            if (open) {
                open = false;
                onOpen();
            }
        }
    }

    public abstract void setCallback(ChainEntry chain);

    public abstract boolean verify(byte[] secret, byte[] newSecret);

    protected abstract String algorithm();

    protected abstract byte[] prepareKey(byte[] key);

    protected abstract byte[] prepareInput(byte[] input);

    protected abstract byte[] finishOutput(byte[] output);

    protected abstract int blockSize();

    protected abstract void onOpen();

    protected abstract void onClose();
}
