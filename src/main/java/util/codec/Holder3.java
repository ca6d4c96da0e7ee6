package util.codec;

/**
 * A licence the face SDK loads (FileLicense); Pair2 carries its two values, the entitlement ID
 * (primary) and the licence server URL (fallback), on their way in.
 */
public abstract class Holder3 implements FileLicenseLoader {

    public static final class Pair2 {
        public EncodedString primary;
        public EncodedString fallback;
    }
}
