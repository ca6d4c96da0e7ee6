package util.codec;

/** The delay of dispatchers whose delegate keeps none: resumes through the default delay. */
final class DefaultCancelable implements Cancelable {
    private static final DefaultCancelable INSTANCE = new DefaultCancelable();

    private DefaultCancelable() {
    }

    static Cancelable get() {
        return INSTANCE;
    }
}
