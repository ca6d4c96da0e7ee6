/*
 * Wraps a ResourceHandle as an error handler. apply casts its argument to a Throwable, passes it
 * to fail, which releases the handle, and returns StringDecoder.INSTANCE. toString builds its text
 * from a prefix recovered by decodeString, followed by the handle and a closing bracket.
 * decodeString runs a 16-round Feistel-style cipher over pairs of ints, with round keys resolved
 * through reflected methods that are looked up once and cached in ReflectionCache.cache. The
 * static counters are stepped by fixed amounts and reduced modulo 128 along the way, and all
 * instances share them.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ErrorHandler2 extends BaseHandler {
    /**
     * Shared step counters, kept in 0..127 by the modulo applied on each update.
     */
    private static int counterA;
    private static int counterB = 1;
    private static int slot;
    private static int phase = 1;
    /**
     * Key table used twice in decodeString. Each entry passes through the reflected method z
     * before use, and the 18 resolved entries become the round keys: 16 for the rounds and two for
     * the final step.
     */
    private static int[] encodedKeys = {718626454, 500869073, -28037759, 570959549, -46594528, 47308514, 679977424, 1800844844,
            -1180562264, 2009454898, -1784581466, -1648195771, 882615738, 529836863, 400792106, -1897258109,
            -1397074857, 497829543};

    /**
     * Handle released by fail and appended to the toString text.
     */
    private final ResourceHandle owner;

    // Decrypts a string stored as pairs of 32-bit blocks and puts it into out[0].
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] chunk = new char[4];
            // Two chars per input int, so eight ints give a sixteen-char buffer; length later
            // picks how much of it becomes the string.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = encodedKeys;
            Throwable failure;
            decode: {
                // First pass maps each key through z. The length of the result sets keyCount,
                // which sizes roundKeys and the copy below.
                if (keys != null) {
                    int counter = counterB + 9;
                    counterA = counter % 128;
                    int parity = counter % 2;
                    int keyCount = keys.length;
                    int[] resolved = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            // The Method is fetched from the cache by a fixed id. It is looked up
                            // through loadClass and getMethod only on a miss and then stored, so
                            // later keys and calls reuse it.
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                int start = TextUtils.indexOf("", "", 0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(start,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 54145), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        resolved[index] = value;
                        index++;
                        int next = counterB + 25;
                        counterA = next % 128;
                        int nextParity = next % 2;
                    }
                    keys = resolved;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass resolves encodedKeys through z again; these values are the ones
                // copied into roundKeys.
                int[] source = encodedKeys;
                if (source != null) {
                    int counter = counterA + 81;
                    counterB = counter % 128;
                    int parity = counter % 2;
                    int sourceCount = source.length;
                    int[] resolved = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = source[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                int start = ViewConfiguration.getScrollBarSize() >> 8;
                                char seed = (char) (Color.alpha(0) + 54145);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(start, seed,
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        resolved[index] = value;
                    }
                    source = resolved;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // roundCount doubles as the block index into encoded. Each pass reads
                // encoded[roundCount] and encoded[roundCount + 1], so encoded is consumed as
                // pairs.
                block.roundCount = 0;
                blocks: while (true) {
                    if (block.roundCount < encoded.length) {
                        int counter = counterA + 67;
                        counterB = counter % 128;
                        int parity = counter % 2;
                        // Each int is split into its high and low 16 bits and rejoined, giving the
                        // left and right 32-bit halves of the block.
                        chunk[0] = (char) (encoded[block.roundCount] >> 16);
                        chunk[1] = (char) encoded[block.roundCount];
                        chunk[2] = (char) (encoded[block.roundCount + 1] >> 16);
                        chunk[3] = (char) encoded[block.roundCount + 1];
                        block.blockLeft = (chunk[0] << 16) + chunk[1];
                        block.blockRight = (chunk[2] << 16) + chunk[3];
                        // Reversing the keys makes the rounds use them last-to-first. The second
                        // reversal after the block restores the order, so every block starts from
                        // the same key order.
                        BlowfishBlock.reverseArray(roundKeys);
                        int round = 0;
                        // Sixteen rounds. In each, the left half is mixed with a round key and
                        // feistelRound, the reflected D call combines that with the block, and the
                        // halves swap so the result becomes the new right half.
                        while (round < 16) {
                            block.blockLeft ^= roundKeys[round];
                            int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    int mode = View.MeasureSpec.getMode(0);
                                    char seed = (char) (54145 - TextUtils.getTrimmedLength(""));
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(mode, seed,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = value;
                            round++;
                            int next = counterB + 109;
                            counterA = next % 128;
                            int nextParity = next % 2;
                        }
                        // The last round's swap is undone, then keys 16 and 17 are applied to the
                        // right and left halves, using the last two of the 18 keys.
                        int swap = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = swap;
                        block.blockRight ^= roundKeys[16];
                        block.blockLeft ^= roundKeys[17];
                        int left = block.blockLeft;
                        int right = block.blockRight;
                        // Unsigned shifts here, so the high chars take the top 16 bits without
                        // sign fill; the char cast keeps only 16 bits either way.
                        chunk[0] = (char) (block.blockLeft >>> 16);
                        chunk[1] = (char) block.blockLeft;
                        chunk[2] = (char) (block.blockRight >>> 16);
                        chunk[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(roundKeys);
                        // Four chars per block go into decoded starting at roundCount * 2, so a
                        // block at roundCount 2 fills indices 4 to 7.
                        decoded[block.roundCount * 2] = chunk[0];
                        decoded[block.roundCount * 2 + 1] = chunk[1];
                        decoded[block.roundCount * 2 + 2] = chunk[2];
                        decoded[block.roundCount * 2 + 3] = chunk[3];
                        try {
                            // The reflected H call is made with the block before the next pass.
                            // The loop ends only once roundCount is no longer below
                            // encoded.length.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                        11 - KeyEvent.getDeadChar(0, 0))).getMethod("H", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            // Unlike the key lookups, a failure here is rethrown directly from
                            // inside the loop, unwrapping the cause when one is present.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Only the first length chars become the result; a length beyond the buffer
                    // makes the String constructor throw.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow unchanged, so the method
            // declares no exceptions.
            throw rethrow(thrown);
        }
    }

    public ErrorHandler2(ResourceHandle handle) {
        this.owner = handle;
    }

    @Override
    public final Object apply(Object obj) {
        int j = 2 % 2;
        int i = slot + 35;
        phase = i % 128;
        int i2 = i % 2;
        fail((Throwable) obj);
        StringDecoder result;
        if (i2 == 0) {
            result = StringDecoder.INSTANCE;
            int i3 = 46 / 0;
        } else {
            result = StringDecoder.INSTANCE;
        }
        return result;
    }

    @Override
    public final void fail(Throwable cause) {
        int i = 2 % 2;
        int i2 = slot + 17;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            this.owner.release();
            ((Object) null).hashCode();
            throw null;
        } else {
            this.owner.release();
            int i3 = phase + 59;
            slot = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int[] iArr = new int[8];
        iArr[0] = -532707153;
        iArr[1] = -376677248;
        iArr[2] = 1992166852;
        iArr[3] = -243219198;
        iArr[4] = -1950727401;
        iArr[5] = 1237911961;
        iArr[6] = 1134960195;
        iArr[7] = -227315157;

        Object[] out = new Object[1];
        // Eight ints decode into at most sixteen chars, and the interned text is the prefix placed
        // before the owner.
        decodeString(iArr, 16 - KeyEvent.keyCodeFromString(""), out);
        String str = ((String) out[0]).intern();
        // Result is the decoded prefix, the owner's string form and a closing ']'.
        String sb = new StringBuilder(str).append(this.owner).append(']').toString();
        int i2 = slot + 75;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 84 / 0;
        }
        return sb;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
