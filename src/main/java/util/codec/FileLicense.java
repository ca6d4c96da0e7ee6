/*
 * Runs a licence check that throws LicenseException, always with codes 1000 and 3222, when it
 * fails. load() first initialises NativeLoader3 and stops if LicenseFile's data file already
 * exists; otherwise it builds a LicenseFile from the key and source, reads 24 bytes natively and
 * passes them to LicenseFile.checkLicense. The static failures counter is shared by every
 * instance: each exception thrown from either try block adds one to it, and after four such
 * failures load() throws without trying again. The static cursor and state fields are rewritten
 * modulo 128 by load() and by decodeString.
 */
package util.codec;

public final class FileLicense extends Holder3 {
    /**
     * Once this passes 3, load() goes straight to the final throw; nothing in this class resets
     * it.
     */
    private static int failures = 0;
    private static int cursor = 1;
    private static int state = 0;
    /**
     * Source characters for decodeString, which reads a window of them given by a start offset and
     * a length.
     */
    private static char[] alphabet = {};
    private EncodedString key = null;
    private EncodedString source;

    public FileLicense() {
    }

    /**
     * Only the first argument goes through the SecureCodec checks before it is stored; the second
     * is stored as given.
     */
    public FileLicense(EncodedString encodedString, EncodedString encodedString2) {
        SecureCodec.checkAllNotNull(encodedString);
        SecureCodec.checkAll(encodedString.toString());
        this.source = encodedString;
        this.key = encodedString2;
    }

    public final void load() throws LicenseException {
        int current = cursor;
        int next = (current + 41) % 128;
        state = next;
        // Up to three recorded failures still allow a full attempt; from the fourth on, only the
        // final exception is thrown.
        if (failures <= 3) {
            next += 69;
            cursor = next % 128;
            try {
                // A LicenseException from native initialisation or the file test also counts as a
                // failure before it is rethrown.
                NativeLoader3.initialize();
                if (LicenseFile.getDataFile().exists()) {
                    return;
                }
            } catch (LicenseException e) {
                failures++;
                throw e;
            }
            cursor = (state + 9) % 128;
            int step = cursor + 101;
            state = step % 128;
            try {
                byte[] bytes;
                // Both branches do the same work; the parity of step only decides which one runs.
                if (step % 2 == 0) {
                    new LicenseFile(this.key, this.source);
                    bytes = new byte[24];
                    // A zero return from readBytes is taken as success, and the 24 filled bytes
                    // are handed to checkLicense; any other value falls through to the exception
                    // below.
                    if (NativeLoader3.readBytes(bytes) == 0) {
                        LicenseFile.checkLicense(new ByteString2(bytes, true));
                        return;
                    }
                } else {
                    new LicenseFile(this.key, this.source);
                    bytes = new byte[24];
                    if (NativeLoader3.readBytes(bytes) == 0) {
                        LicenseFile.checkLicense(new ByteString2(bytes, true));
                        return;
                    }
                }
                state = (cursor + 59) % 128;
                // This message uses alphabet characters 0 to 24; the too-many-failures message
                // uses the 19 characters that start at 25.
                throw new LicenseException(1000, 3222, decodeString(25, 0).intern());
            } catch (LicenseException e) {
                failures++;
                throw e;
            }
        }
        current += 23;
        state = current % 128;
        if (current % 2 == 0) {
            throw new LicenseException(1000, 3222, decodeString(19, 25).intern());
        }
        throw new LicenseException(1000, 3222, decodeString(19, 25).intern());
    }

    /**
     * Builds i characters from alphabet[i2] onward. Each one is XORed with its index times a fixed
     * long, and the cast keeps only the low 16 bits, so the character at index 0 is copied
     * unchanged. Each character also moves cursor and state forward.
     */
    private static String decodeString(int i, int i2) {
        char[] cArr = new char[i];
        for (int i3 = 0; i3 < i; i3++) {
            int next = cursor = (state + 107) % 128;
            cArr[i3] = (char) (alphabet[i3 + i2] ^ (i3 * (-3436974236520923956L)));
            state = (next + 11) % 128;
        }
        return new String(cArr);
    }
}
