package util.codec;

/**
 * A source of the current time in milliseconds; SystemTimeSource reads the system clock.
 */
public interface Clock2 {
    long now();
}
