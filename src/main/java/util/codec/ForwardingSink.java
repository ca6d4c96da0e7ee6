/*
 * Wraps another Sink2 and forwards write, flush, timeout and close to it, so a subclass can
 * override single calls and pass the rest through. The constructor rejects a null delegate with an
 * IllegalArgumentException. That exception's message, and the two pieces toString puts around the
 * delegate's text, are produced at run time by decodeInts from tables of ints. decodeInts runs a
 * keyed sixteen-round Feistel structure over each pair of ints, with key entries and round steps
 * supplied by static methods found through ReflectionCache and kept in its methodCache. Every
 * method also advances static counters that all instances share.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class ForwardingSink implements Sink2 {
    // Counters driving the opaque branches inside decodeInts.
    private static int decodeCounter;
    /**
     * decodeCounter starts at 0 and this at 1; each update takes the other plus a constant modulo
     * 128 from non-negative values, so both stay between 0 and 127.
     */
    private static int decodeSeed = 1;
    // Counters driving the opaque branches of the instance methods.
    private static int branchCounter;
    /**
     * These follow the same modulo-128 scheme as the decode counters, so they also stay between 0
     * and 127.
     */
    private static int branchSeed = 1;
    // Key schedule used by decodeInts (placeholder value).
    private static int[] keySchedule = new int[18];
    /**
     * The wrapped sink; it is assigned only when non-null, so a constructed ForwardingSink always
     * holds a delegate.
     */
    private final Sink2 delegate;

    /**
     * Keeps a non-null delegate; for null it builds the message with decodeInts and throws, and
     * the outer catch passes any Throwable on unchecked through sneakyThrow.
     */
    public ForwardingSink(Sink2 delegate) {
        try {
            if (delegate != null) {
                this.delegate = delegate;
                int state = branchCounter + 29;
                branchSeed = state % 128;
                int parity = state % 2;
                return;
            }
            // Eight ints decode to sixteen chars, and length picks how many of them form the
            // message.
            int[] ints = {-1003747776, -1282011296, -71459817, 1174094189, 1951128124, 823571206, 1222049120, -1399852015};
            int length = (android.os.Process.myTid() >> 22) + 16;
            Object[] out = new Object[1];
            decodeInts(ints, length, out);
            String text = ((String) out[0]).intern();
            int state = branchCounter + 51;
            branchSeed = state % 128;
            if (state % 2 == 0) {
                int filler = 2 % 4;
            } else {
                int filler = 2 % 2;
            }
            try {
                Object[] args = {text};
                // The exception is created through its String constructor by reflection and thrown
                // into the inner catch; an IllegalArgumentException built from a message alone has
                // a null cause, so the exception itself is rethrown, while a failed construction
                // surfaces its wrapped cause instead.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the constructor without being declared,
            // because sneakyThrow hides its type from the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the buffer and count straight to the delegate; how many bytes are taken from source
     * is decided there.
     */
    @Override
    public void write(Buffer2 source, long byteCount) {
        int filler = 2 % 2;
        int state = branchSeed + 111;
        branchCounter = state % 128;
        int parity = state % 2;
        this.delegate.write(source, byteCount);
        if (parity != 0) {
            int trap = 5 / 0;
        }
    }

    /**
     * Flushes the delegate; this class holds no buffer of its own to write first.
     */
    @Override
    public void flush() {
        int filler = 2 % 2;
        int state = branchSeed + 19;
        branchCounter = state % 128;
        int parity = state % 2;
        this.delegate.flush();
        int nextState = branchCounter + 79;
        branchSeed = nextState % 128;
        if (nextState % 2 == 0) {
            int trap = 65 / 0;
        }
    }

    /**
     * Final, so subclasses cannot replace it; it returns whatever the delegate's timeout()
     * returns, unchanged.
     */
    @Override
    public final Timeout timeout() {
        int filler = 2 % 2;
        int state = branchSeed + 89;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            this.delegate.timeout();
            throw null;
        }
        Timeout timeout = this.delegate.timeout();
        int nextState = branchCounter + 15;
        branchSeed = nextState % 128;
        if (nextState % 2 == 0) {
            int trap = 68 / 0;
        }
        return timeout;
    }

    /**
     * Closes the delegate; this class keeps no other resource to release.
     */
    @Override
    public void close() {
        int filler = 2 % 2;
        int state = branchSeed + 49;
        branchCounter = state % 128;
        int parity = state % 2;
        this.delegate.close();
        int nextState = branchSeed + 29;
        branchCounter = nextState % 128;
        int nextParity = nextState % 2;
    }

    /**
     * Produces the simple class name, one decoded char, the delegate's toString and another
     * decoded char, in that order.
     */
    @Override
    public String toString() {
        int filler = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getClass().getSimpleName());
        int[] ints = {-994740598, 2134693283};
        // getMirror returns '0' itself because digits have no mirror form, so prefixLength is 49 -
        // 48 = 1 and only the first of the four chars decoded from the two ints is kept.
        int prefixLength = 49 - AndroidCharacter.getMirror('0');
        Object[] out = new Object[1];
        decodeInts(ints, prefixLength, out);
        StringBuilder withDelegate = builder.append(((String) out[0]).intern()).append(this.delegate.toString());
        int[] suffixInts = {1297281459, 734677642};
        // getPackedPositionGroup(0L) is 0, so the suffix also keeps a single char.
        int suffixLength = ExpandableListView.getPackedPositionGroup(0L) + 1;
        Object[] suffixOut = new Object[1];
        decodeInts(suffixInts, suffixLength, suffixOut);
        String text = withDelegate.append(((String) suffixOut[0]).intern()).toString();
        int state = branchCounter + 3;
        branchSeed = state % 128;
        int parity = state % 2;
        return text;
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decodeInts(int[] ints, int length, Object[] out) {
        // Works in stages: the key schedule passes through the reflective method z, the result is
        // copied into keyIntInv, each int pair runs through the rounds into res, and the first
        // length chars of res become out[0].
        try {
            int filler = 2 % 2;
            BlowfishBlock bfBlock = new BlowfishBlock();
            char[] keyLen = new char[4];
            // Each int yields two chars, so res holds every decoded char; a length above
            // ints.length * 2 makes the String constructor at the end throw.
            char[] res = new char[ints.length * 2];
            int[] keys = keySchedule;
            Throwable error;
            decode: {
                // Each schedule entry goes through z; any failure leaves the labelled block and is
                // rethrown by the tail after it.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // z is found once through ReflectionCache.loadClass and getMethod,
                            // then stored in methodCache under a fixed key so later calls reuse
                            // it; it is static, hence the null receiver in invoke.
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                        (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 11)).getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                        transformed[k] = value;
                    }
                    keys = transformed;
                }
                // keyCount equals the 18-entry schedule length, which covers indexes 0 to 17 read
                // by the rounds below.
                int keyCount = keys.length;
                int[] keyIntInv = new int[keyCount];
                // The schedule goes through z again here, and this second result is the one copied
                // into keyIntInv.
                int[] schedule = keySchedule;
                if (schedule != null) {
                    int scheduleLength = schedule.length;
                    int[] decoded = new int[scheduleLength];
                    int k = 0;
                    while (k < scheduleLength) {
                        int state = decodeCounter + 87;
                        decodeSeed = state % 128;
                        if (state % 2 == 0) {
                            int key = schedule[k];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methodCache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            11 - Color.argb(0, 0, 0, 0))).getMethod("z", int.class);
                                    ReflectionCache.methodCache.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            decoded[k] = value;
                            continue;
                        }
                        int key = schedule[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 12)).getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                        decoded[k] = value;
                        k++;
                    }
                    schedule = decoded;
                }
                // Copies keyCount transformed entries; both lengths come from the same 18-entry
                // schedule, so they match.
                System.arraycopy(schedule, 0, keyIntInv, 0, keyCount);
                // roundCount is the read position in ints for this call and starts at 0 each time.
                bfBlock.roundCount = 0;
                int state = decodeSeed + 65;
                decodeCounter = state % 128;
                int parity = state % 2;
                rounds: while (true) {
                    // Runs until roundCount reaches ints.length; nothing in the body changes
                    // roundCount, so progress rests on the H call at the end of each pass.
                    if (bfBlock.roundCount < ints.length) {
                        int loopState = decodeCounter + 117;
                        decodeSeed = loopState % 128;
                        int loopParity = loopState % 2;
                        // Splits the two ints at roundCount into four 16-bit chars, high half
                        // first; the char cast keeps the low 16 bits even where the signed shift
                        // filled in sign bits.
                        keyLen[0] = (char) (ints[bfBlock.roundCount] >> 16);
                        keyLen[1] = (char) ints[bfBlock.roundCount];
                        keyLen[2] = (char) (ints[bfBlock.roundCount + 1] >> 16);
                        keyLen[3] = (char) ints[bfBlock.roundCount + 1];
                        // Chars are unsigned, so (high << 16) + low rebuilds each int exactly, for
                        // example 0x1234 and 0x5678 give 0x12345678.
                        bfBlock.blockLeft = (keyLen[0] << 16) + keyLen[1];
                        bfBlock.blockRight = (keyLen[2] << 16) + keyLen[3];
                        // Reverses the key order so this block uses the entries from the far end;
                        // the matching reverseArray after the block restores the order before the
                        // next pair.
                        BlowfishBlock.reverseArray(keyIntInv);
                        // Each of the sixteen rounds XORs the left half with a round key, feeds it
                        // through feistelRound and then D, and shifts the halves so the new right
                        // half is D's result.
                        for (int round = 0; round < 16; round++) {
                            bfBlock.blockLeft ^= keyIntInv[round];
                            int tmp = BlowfishBlock.feistelRound(bfBlock.blockLeft);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = bfBlock;
                                args[2] = bfBlock;
                                args[1] = tmp;
                                args[0] = bfBlock;
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0), (char) (Color.red(0) + 54145),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break rounds;
                            }
                            bfBlock.blockLeft = bfBlock.blockRight;
                            bfBlock.blockRight = value;
                        }
                        // Undoes the swap left by the last round, then XORs entries 16 and 17 into
                        // the right and left halves.
                        int swap = bfBlock.blockLeft;
                        bfBlock.blockLeft = bfBlock.blockRight;
                        bfBlock.blockRight = swap;
                        bfBlock.blockRight ^= keyIntInv[16];
                        bfBlock.blockLeft ^= keyIntInv[17];
                        int left = bfBlock.blockLeft;
                        int right = bfBlock.blockRight;
                        // Unsigned shifts split each half back into two chars, high part first.
                        keyLen[0] = (char) (bfBlock.blockLeft >>> 16);
                        keyLen[1] = (char) bfBlock.blockLeft;
                        keyLen[2] = (char) (bfBlock.blockRight >>> 16);
                        keyLen[3] = (char) bfBlock.blockRight;
                        BlowfishBlock.reverseArray(keyIntInv);
                        // Writes four chars starting at roundCount * 2; with the eight-int
                        // constructor table res has 16 slots, so roundCount must take even values
                        // 0 to 6 for the indexes to stay at or below 15.
                        res[bfBlock.roundCount * 2] = keyLen[0];
                        res[(bfBlock.roundCount * 2) + 1] = keyLen[1];
                        res[(bfBlock.roundCount * 2) + 2] = keyLen[2];
                        res[(bfBlock.roundCount * 2) + 3] = keyLen[3];
                        try {
                            // H is the last step of each pass: success continues the loop, and a
                            // failure leaves it with the error rethrown below.
                            Object[] args = {bfBlock, bfBlock};
                            Object method = ReflectionCache.methodCache.get(-1011381575);
                            if (method == null) {
                                int tid = android.os.Process.myTid() >> 22;
                                float origin = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(tid, (char) (54145 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1)),
                                        11 - KeyEvent.getDeadChar(0, 0))).getMethod("H", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable failure) {
                            error = failure;
                            break;
                        }
                    }
                    // Only the first length chars become the result; the rest of res is dropped.
                    out[0] = new String(res, 0, length);
                    return;
                }
            }
            // Method.invoke wraps an exception thrown by the invoked method in an
            // InvocationTargetException, so its cause is rethrown when present to surface the
            // original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
