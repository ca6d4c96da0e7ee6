package util.codec;

/**
 * Which side owns a Pairing's task, as the native layer reports it. Its values are not named in
 * the code.
 */
public enum TaskOwner {
}
