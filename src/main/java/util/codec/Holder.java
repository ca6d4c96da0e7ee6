/*
 * Holder keeps one int, starting at 48, that getMaxRetries returns and setTimeout replaces after a
 * range check. An out-of-range argument raises IllegalArgumentException, whose message decode
 * rebuilds from cipherBytes. The static state fields are stepped modulo 128 along the way and pick
 * branches by parity without changing which values are accepted.
 */
package util.codec;

public final class Holder extends Throttle implements VerifyState {
    private static byte[] cipherBytes = new byte[] {-24, -29, 89, -21, 82, -19, 86, 76, 44, -89, -25, 91, 95, 91, -15, 77, 76, 51, -92, -27, -29, 85, -11, 88, 59, 0};

    private static int stateA = 1;
    private static int stateB = 1;
    private static int stateD;
    private static int stateE;
    private int value = 48;

    // Rebuilds the message from cipherBytes, walking the table backwards from index 24.
    private static String decode() {
        StringBuilder builder = new StringBuilder();
        stateA = (stateE + 49) % 128;
        stateE = (stateA + 27) % 128;
        stateA = (stateE + 117) % 128;
        char current = 'I';
        builder.append(current);
        int stage = 24;
        // Each of the 25 further characters is the previous character plus the signed byte (entry
        // minus 33) XORed with 0x3f, so every character depends on all earlier ones. Index 25 of
        // the table is not read.
        for (int index = 1; index < 26; index++) {
            stateA = (stateE + 97) % 128;
            if (cipherBytes == null) {
                throw null;
            }
            stateA = (stateE + 57) % 128;
            current += (byte) (cipherBytes[stage--] - 33) ^ 0x3f;
            builder.append(current);
        }
        return builder.toString();
    }

    @Override
    public final int getMaxRetries() {
        return this.value;
    }

    /**
     * Every timeout from 0 to 72 is stored on both parity branches, and every path for a value
     * above 72 or below 0 reaches an IllegalArgumentException.
     */
    @Override
    public final void setTimeout(int timeout) {
        int seed = stateE;
        int afterParity = seed + 55;
        int low = afterParity % 128;
        stateA = low;
        if (timeout <= 72) {
            int mixed = (seed + 83) % 128;
            stateA = mixed;
            int step = stateB + 79;
            int stepLow = step % 128;
            stateD = stepLow;
            if (step % 2 == 0) {
                int next = (mixed + 43) % 128;
                stateE = next;
                if (timeout >= 0) {
                    this.value = timeout;
                    return;
                }
                int bumped = stepLow + 23;
                stateB = bumped % 128;
                if (bumped % 2 == 0) {
                    throw new IllegalArgumentException(decode().intern());
                }
                stateA = (next + 43) % 128;
            } else if (timeout >= 0) {
                stateE = (mixed + 63) % 128;
                this.value = timeout;
                return;
            }
        } else {
            stateE = (low + 69) % 128;
        }
        throw new IllegalArgumentException(decode().intern());
    }
}
