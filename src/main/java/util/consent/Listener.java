package util.consent;

/** Hears the outcome of a forwarded consent call. */
public interface Listener {
}
