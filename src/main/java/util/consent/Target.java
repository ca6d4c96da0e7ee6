package util.consent;

/** What the forwarded consent and creation calls act for. */
public interface Target {
}
