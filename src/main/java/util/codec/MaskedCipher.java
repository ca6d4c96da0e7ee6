/*
 * Holds two secrets as XOR shares and recombines them on demand, alongside a header and a 4-byte
 * big-endian counter. init must run first: it keeps maskMaterial and env as keyA and keyB, and
 * stores keyMaterialA ^ maskMaterial as maskA and keyMaterialB ^ env as maskB. getKey goes through
 * invokeHelper and xorDigest to compute maskA ^ keyA, which equals keyMaterialA. computeMask
 * computes maskB ^ keyB, which equals keyMaterialB. The static seq fields are shared step values
 * advanced modulo 128 by most methods.
 */
package util.codec;

import java.util.concurrent.atomic.AtomicLong;

final class MaskedCipher implements CryptoKey {
    /**
     * Read and advanced by nextCounter through getAndIncrement.
     */
    private final AtomicLong counter = new AtomicLong(0L);
    private static char[] emptyBuffer = {};
    private static int seqHigh = 1;
    private static int seqLow = 0;
    private static long seedConstant = -5780575940803689936L;
    private final int version;
    private final byte[] header;
    private byte[] counterBytes;
    private byte[] keyA;
    private byte[] keyB;
    private byte[] maskA;
    private byte[] maskB;

    public static Object invokeHelper(Object[] params, int seed, int value, int guard) {
        return xorDigest(params);
    }

    MaskedCipher(int version, byte[] header) {
        this.version = 1;
        this.header = header;
    }

    /**
     * Each pair passed to ByteOps.xor must match in length and be neither null, empty nor all
     * zero, or IllegalArgumentException is thrown: keyMaterialA with maskMaterial, and
     * keyMaterialB with env. Example: keyMaterialA {0x12} and maskMaterial {0x34} store maskA
     * {0x26}.
     */
    final void init(byte[] keyMaterialA, byte[] keyMaterialB, byte[] maskMaterial, byte[] env) {
        boolean ready = ((2 % 2) != 0);
        int state = seqHigh;
        int next = state + 5;
        seqLow = next % 128;
        boolean modded = ((next % 2) == 0);

        int lenA = maskMaterial.length;
        int lenB = keyMaterialA.length;
        int lenC = env.length;
        int lenD = keyMaterialB.length;

        // Cloning means later writes to the caller's maskMaterial or env arrays do not change the
        // stored shares.
        this.keyA = (byte[]) maskMaterial.clone();
        this.keyB = (byte[]) env.clone();
        byte[] xorB = ByteOps.xor(keyMaterialB, env);
        this.maskB = xorB;
        this.maskA = ByteOps.xor(keyMaterialA, maskMaterial);
        int step = seqHigh;
        int jumpy = step + 59;
        seqLow = jumpy % 128;
        boolean check = (jumpy % 2) != 0;
        if (check) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns a new array equal to the keyMaterialB given to init, since (keyMaterialB ^ env) ^
     * env cancels env. Before init the fields are null and xor throws.
     */
    final byte[] computeMask() {
        boolean checkFlow = ((2 % 2) != 0);
        int counterVal = seqLow;
        int next = counterVal + 1;
        seqHigh = next % 128;
        boolean parity = (next % 2) != 0;

        byte[] mask = ByteOps.xor(maskB, keyB);
        int idx = seqLow;
        int step2 = idx + 35;
        seqHigh = step2 % 128;
        boolean check2 = (step2 % 2) == 0;
        return mask;
    }

    /**
     * Takes the MaskedCipher from argsObj[0] and XORs maskA with keyA, undoing init's masking to
     * yield keyMaterialA as a new array.
     */
    private static Object xorDigest(Object[] argsObj) {
        MaskedCipher context = (MaskedCipher) argsObj[0];
        boolean flow = ((2 % 2) != 0);
        int tmp = seqHigh;
        int final_step = tmp + 121;
        seqLow = final_step % 128;
        boolean final_flag = (final_step % 2) != 0;
        byte[] a = context.maskA;
        byte[] b = context.keyA;

        if (final_flag) {
            byte[] outcome = ByteOps.xor(a, b);
            ((Object) null).hashCode();
            return outcome;
        }

        return ByteOps.xor(a, b);
    }

    /**
     * A previous value of -1 or above resets the stored counter to 1 and encodes 0. At -2 or below
     * the incremented counter is kept and the old value is encoded, unless counterBytes is still
     * null, which also resets. Only the low 32 bits survive: 0x01020304 becomes {1, 2, 3, 4}.
     */
    final void nextCounter() {
        boolean loop = ((2 % 2) != 0);
        long currentValue = counter.getAndIncrement();
        long normalized = currentValue;

        boolean shouldResetCounter = currentValue <= -2L;

        if (shouldResetCounter) {
            int p0 = seqHigh;
            int p1 = p0 + 49;
            seqLow = p1 % 128;
            boolean check = (p1 % 2) != 0;
            if (check) {
                throw null;
            }
            boolean isMissing = counterBytes == null;
            if (isMissing) {
                counter.set(1L);
                normalized = 0L;
            }
        } else {
            counter.set(1L);
            normalized = 0L;
        }

        // Big-endian encoding of the counter value.
        long highest = 255L;
        int shiftedHigh = (int) ((normalized >> 24) & highest);
        byte b0 = (byte) shiftedHigh;

        int secondShift = (int) ((normalized >> 16) & 255L);
        byte b1 = (byte) secondShift;

        int thirdShift = (int) ((normalized >> 8) & 255L);
        byte b2 = (byte) thirdShift;

        int lowest = (int) (normalized & 255L);
        byte b3 = (byte) lowest;

        this.counterBytes = new byte[]{b0, b1, b2, b3};
        int finalState = seqLow;
        int adjusted = finalState + 123;
        seqHigh = adjusted % 128;
        boolean adjustedCheck = (adjusted % 2) == 0;
    }

    final int getVersion() {
        boolean validate = ((2 % 2) != 0);
        int phase = seqLow;
        int step = phase + 61;
        seqHigh = step % 128;
        boolean modded = (step % 2) == 0;
        if (modded) {
            ((Object) null).hashCode();
            throw null;
        }
        return version;
    }

    /**
     * Returns the constructor's array itself, not a copy, so changes made through it are seen by
     * every holder.
     */
    final byte[] getHeader() {
        boolean early = ((2 % 2) != 0);
        int i = seqHigh;
        int j = i + 97;
        seqLow = j % 128;
        boolean outcome = (j % 2) != 0;

        byte[] result = header;

        if (outcome) {
            result.hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Returns the array built by the last nextCounter call, or null if none has run.
     */
    final byte[] getCounterBytes() {
        boolean z = ((2 % 2) != 0);
        int s = seqLow;
        int next = s + 117;
        seqHigh = next % 128;
        boolean check = (next % 2) != 0;
        byte[] bits = counterBytes;
        if (!check) {
            int trap = 26 / 0;
        }
        return bits;
    }

    /**
     * Wraps this in an array for invokeHelper, which passes only that array on to xorDigest.
     */
    final byte[] getKey() {
        Object[] arr = {this};
        Object obj = invokeHelper(arr, 1699791823, -1699791823, System.identityHashCode(this));
        byte[] key = (byte[]) obj;
        return key;
    }
}
