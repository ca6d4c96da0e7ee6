package util.codec;

/**
 * Abstract DecodedText subtype that also implements Cancelable. Its public byte constructor
 * delegates to the private no-argument one.
 */
public abstract class MainDispatcherBase extends DecodedText implements Cancelable {
    private MainDispatcherBase() {
    }

    public MainDispatcherBase(byte marker) {
        this();
    }
}
