package util.codec;

/**
 * Settings handed to StringDecoderFactory.register: {@code name} is the process the work
 * should run in; null or empty means the application's own process (see ProcessChecker).
 */
public final class Listener2 {
    public final String name;

    public Listener2(String name) {
        this.name = name;
    }
}
