package util.codec;

/**
 * The options the face service client is created with (LicenseChecker); the defaults hold no
 * setting, so the client runs with its built-in behaviour.
 */
public final class NoOpHolderB {
}
