package util.codec;

/**
 * The log points of the code that decodes its texts (PublicKeySealer, PermissionFragment,
 * DialogTextHandler): the texts that went with each entry are hidden, so each entry is counted
 * by its level.
 */
public final class CipherDecryptor {

    private static int infos;
    private static int warnings;

    private CipherDecryptor() {
    }

    public static void logInfo() {
        infos++;
    }

    public static void logWarning() {
        warnings++;
    }

    public static void advanceCounterA() {
        infos++;
    }

    public static void advanceCounterC() {
        infos++;
    }
}
