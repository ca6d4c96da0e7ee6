/*
 * Logs one message through zza.zzr().zzi() each time zza() runs, building the text at run time in
 * f from a 20-int array. f maps the static array a through the reflected method z to get 18
 * subkeys. It then runs each pair of ints through a 16-round Feistel network, with the round
 * function reached reflectively as D and a final swap and two subkey XORs, and writes four chars
 * per pair. The first length chars form the message. The counters d, e, $10 and $11 are static,
 * stepped modulo 128 and shared by every instance.
 */
package com.google.android.gms.measurement.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

@SuppressWarnings("all")
final class zzit extends zzaf {
    private static int $10;
    private static int $11 = 1;
    /**
     * d and e are zza's counters; with d starting at 0, the first call computes 107, which is odd,
     * so the second branch runs.
     */
    private static int d;
    private static int e = 1;
    /**
     * Eighteen raw ints, one per subkey after mapping through z: rounds read indices 0..15 and the
     * final whitening reads 16 and 17.
     */
    private static int[] a = {-1900445151, -692613583, -87394905, 1420967756, 256900155, -2108179738, 452789185,
            -854258261, 1127151101, -326370888, -1120029782, 1733203537, -185007184, -1847124127, -1217479351,
            1537617992, 1944989746, -281898051};
    /**
     * The zzij whose zzr() logger receives the message; the zzgt host is passed only to the zzaf
     * superclass.
     */
    private final zzij zza;

    zzit(zzij owner, zzgt host) {
        super(host);
        this.zza = owner;
    }

    /**
     * Both branches pass the same encoded array to f and differ only in the length they compute.
     */
    @Override
    public final void zza() {
        int unused = 2 % 2;
        int counter = d + 107;
        e = counter % 128;
        zzey logger;
        Object decoded;
        if (counter % 2 == 0) {
            logger = zza.zzr().zzi();
            int[] encoded = {-410562449, 385959532, -1739512119, 759900360, 924696386, -270202564, -153920642, 1030566152,
                    -1583148200, 1816350716, -1744657719, 1160788765, -849982756, -1968933337, -1712714862, -220420418,
                    -162092180, -756135902, -1886082650, -1911316730};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = 58 << (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
            Object[] result = new Object[1];
            f(encoded, length, result);
            decoded = result[0];
        } else {
            logger = zza.zzr().zzi();
            int[] encoded = {-410562449, 385959532, -1739512119, 759900360, 924696386, -270202564, -153920642, 1030566152,
                    -1583148200, 1816350716, -1744657719, 1160788765, -849982756, -1968933337, -1712714862, -220420418,
                    -162092180, -756135902, -1886082650, -1911316730};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos is positive on a running device, so the signum term is 1 and
            // length is 38, two fewer than the 40 chars that 20 ints yield.
            int length = 39 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] result = new Object[1];
            f(encoded, length, result);
            decoded = result[0];
        }
        // The decoded text is interned, and the pooled instance is what gets logged.
        logger.zza(((String) decoded).intern());
        // Steps the paired counter: d becomes (e + 99) mod 128.
        int nextCounter = e + 99;
        d = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    // Decrypts an obfuscated string block by block and stores its first `length` characters in out[0].
    private static void f(int[] encoded, int length, Object[] out) {
        // Any Throwable from the reflected calls below leaves f unwrapped through rethrow$.
        try {
            int unused = 2 % 2;
            // block carries left, right and position, and it is passed into the reflected calls D
            // and H, which can read and change those fields.
            BlowfishBlock block = new BlowfishBlock();
            char[] quad = new char[4];
            // Each int yields two 16-bit chars, so the output holds twice as many chars as there
            // are ints: 40 for the 20-int input.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = zzit.a;
            Throwable error;
            decode: {
                // This first pass maps a through z, and keyCount is taken from its result; the
                // subkey values copied below come from the second pass.
                if (keys != null) {
                    int keysCounter = $10 + 87;
                    $11 = keysCounter % 128;
                    int keysParity = keysCounter % 2;
                    int count = keys.length;
                    int[] decodedKeys = new int[count];
                    for (int k = 0; k < count; k++) {
                        int rawKey = keys[k];
                        int keyValue;
                        try {
                            Object[] args = {rawKey};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                // lastIndexOf on an empty string returns -1, and
                                // getOffsetAfter("", 0) and complexToFloat(0) both give 0, so the
                                // loadClass arguments do not vary between calls.
                                int classIndex = TextUtils.lastIndexOf("", '0', 0) + 1;
                                char classKey = (char) (54145 - TextUtils.getOffsetAfter("", 0));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            keyValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        decodedKeys[k] = keyValue;
                    }
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] subkeys = new int[keyCount];
                // The second pass maps a through z again on every call, so the subkeys never
                // depend on values left over from an earlier call.
                int[] source = zzit.a;
                if (source != null) {
                    int sourceCounter = $10 + 31;
                    $11 = sourceCounter % 128;
                    int sourceParity = sourceCounter % 2;
                    int sourceCount = source.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int rawKey = source[k];
                        int keyValue;
                        try {
                            Object[] args = {rawKey};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(absoluteGravity,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 54144), (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            keyValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        decodedSource[k] = keyValue;
                    }
                    source = decodedSource;
                }
                // Both passes map the same array a, so source has exactly keyCount entries to
                // copy.
                System.arraycopy(source, 0, subkeys, 0, keyCount);
                block.position = 0;
                int startCounter = $11 + 97;
                $10 = startCounter % 128;
                int startParity = startCounter % 2;
                // Each iteration decodes one block from the ints at position and position + 1, so
                // position must stay below encoded.length - 1 whenever a block starts.
                rounds: while (true) {
                    if (block.position < encoded.length) {
                        // Each int is split into its high and low 16 bits and then rejoined; the
                        // char casts drop the sign, so left and right end up equal to the two
                        // original ints.
                        quad[0] = (char) (encoded[block.position] >> 16);
                        quad[1] = (char) encoded[block.position];
                        quad[2] = (char) (encoded[block.position + 1] >> 16);
                        quad[3] = (char) encoded[block.position + 1];
                        block.left = (quad[0] << 16) + quad[1];
                        block.right = (quad[2] << 16) + quad[3];
                        // reverse is applied to subkeys once before the rounds and once after the
                        // whitening, so every block goes through the same pair of transforms on
                        // the array.
                        BlowfishBlock.reverse(subkeys);
                        int round = 0;
                        // Sixteen rounds: left is XORed with subkeys[round], mix(left) and the
                        // block are passed to D, then right moves into left and D's result becomes
                        // the new right.
                        while (round < 16) {
                            block.left ^= subkeys[round];
                            int mixed = BlowfishBlock.mix(block.left);
                            int roundValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                            (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                            TextUtils.indexOf("", "", 0, 0) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                roundValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break rounds;
                            }
                            block.left = block.right;
                            block.right = roundValue;
                            round++;
                            int roundCounter = $10 + 37;
                            $11 = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                        }
                        // After the rounds the halves are swapped back and XORed with subkeys[16]
                        // and subkeys[17], the two entries that no round uses.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= subkeys[16];
                        block.left ^= subkeys[17];
                        int finalLeft = block.left;
                        int finalRight = block.right;
                        // The shift with >>> keeps the high half unsigned; the four chars are
                        // stored at decoded[2 * position] through decoded[2 * position + 3].
                        quad[0] = (char) (block.left >>> 16);
                        quad[1] = (char) block.left;
                        quad[2] = (char) (block.right >>> 16);
                        quad[3] = (char) block.right;
                        BlowfishBlock.reverse(subkeys);
                        decoded[block.position * 2] = quad[0];
                        decoded[block.position * 2 + 1] = quad[1];
                        decoded[block.position * 2 + 2] = quad[2];
                        decoded[block.position * 2 + 3] = quad[3];
                        try {
                            // H, given the block twice, is the only call here that moves position;
                            // continue restarts the loop, which stops once position is no longer
                            // below encoded.length.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                        10 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Only the first length chars are kept; the String constructor throws if
                    // length exceeds decoded.length.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Method.invoke wraps failures of the invoked method, so the cause is thrown when
            // there is one; otherwise the caught Throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable through an unchecked, erased cast to T, so checked exceptions escape
     * undeclared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
