package util.codec;

/**
 * The FIDO client's environment detector slot: FidoClientImpl declares one and leaves it unset;
 * nothing in the app reads it.
 */
public class ConfigHolder {
}
