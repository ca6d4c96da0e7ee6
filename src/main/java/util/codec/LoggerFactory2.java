package util.codec;

/**
 * Hands out the Logger2 for a name or a class. No logging back end is bound in this app, so
 * the loggers come from DefaultLoggerFactory (they drop every message).
 */
public final class LoggerFactory2 {
    private static final LoggerFactory factory = new DefaultLoggerFactory();

    private LoggerFactory2() {
    }

    public static Logger2 create(String name) {
        return factory.create(name);
    }

    public static Logger2 getLogger(Class<?> type) {
        return create(type.getName());
    }
}
