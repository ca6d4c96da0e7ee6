package util.codec;

/**
 * Stand-in for the face SDK's core, which is native and not shipped.
 * The face SDK core: created once per process by initialize, after ReflectBridge holds the
 * application context. Its result tells whether the start-up succeeded.
 */
public final class SecureRegistry {
    private static SecureRegistry instance;

    private final Result result;

    private SecureRegistry(Result result) {
        this.result = result;
    }

    public static synchronized boolean isInstanceCreated() {
        return instance != null;
    }

    /**
     * Starts the core. It needs the application context from ReflectBridge; without it the
     * result reports the failure.
     */
    public static synchronized void initialize(boolean debug, Object options) {
        String failure = null;
        try {
            ReflectBridge.getContext();
        } catch (IllegalStateException e) {
            failure = e.getMessage();
        }
        instance = new SecureRegistry(new Result(failure));
    }

    public static synchronized SecureRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("not initialized");
        }
        return instance;
    }

    public Result getResult() {
        return result;
    }

    /** The outcome of the start-up. */
    public static final class Result {
        private final String failure;

        Result(String failure) {
            this.failure = failure;
        }

        public void check() throws ChannelError {
            if (failure != null) {
                throw new ChannelError(failure);
            }
        }
    }
}
