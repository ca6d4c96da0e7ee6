/*
 * Forwards values from one source flow into a receiver shared by several producers, wrapping each
 * value in an LQ with the producer's index so the combining side knows which slot it belongs to.
 * ChunkFetcher creates one instance with its own index and hands it to its task as the emitter.
 * Because a may pause while the send is waiting, its progress is kept in a ResumeState: the label
 * records whether the send or the later yield step comes next, and ResumeState.c re-enters a to
 * continue. decodeString only builds the text of the error raised for an unknown label.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class ChunkCollector<T> implements QC {
    /**
     * Static counters shared by every instance and thread; each update keeps them in 0..127
     * through % 128.
     */
    private static int decodeCount;
    private static int decodeMark = 1;
    private static int callCount;
    private static int callMark = 1;
    /**
     * Key words read by decodeString; each entry is passed through a cached reflective method
     * before it is used as a round key.
     */
    private static int[] keyTable = {};
    /**
     * Receiver of every LQ built here; the same object is shared with the other producers that
     * ChunkFetcher starts.
     */
    private Qd<LQ<Object>> channel;
    /**
     * Slot number written into each LQ so the combining side can tell which source a value came
     * from.
     */
    private int index;

    // Sends each emitted value to the shared channel, tagged with this flow's index, then yields.
    @Override
    public final Object a(Object value, Mk continuation) {
        try {
            int i = 2 % 2;
            ResumeState state;
            // The continuation is reused only when it is this class's own ResumeState with its top
            // label bit set, which ResumeState.c does just before re-entering; any other
            // continuation gets a fresh ResumeState wrapping it.
            resume: {
                if (continuation instanceof ResumeState) {
                    int next = ChunkCollector.callCount + 83;
                    callMark = next % 128;
                    int parity = next % 2;
                    state = (ResumeState) continuation;
                    if ((state.label & 0x80000000) != 0) {
                        // Adding Integer.MIN_VALUE clears bit 31 by wrapping: 0x80000001 +
                        // 0x80000000 overflows to 1, so the real label is restored before it is
                        // read below.
                        state.label += Integer.MIN_VALUE;
                        break resume;
                    }
                }
                state = new ResumeState(this, continuation);
            }
            // result carries what the resumed step produced; a Lf.e there holds a Throwable in c,
            // which each label branch rethrows before doing any further work.
            Object result = state.result;
            Mn suspended = Mn.b;
            int label = state.label;
            if (label != 0) {
                if (label != 1) {
                    int count = ChunkCollector.callCount;
                    int next = count + 53;
                    callMark = next % 128;
                    int parity = next % 2;
                    // Label 2 means the yield step already finished, so the call only returns
                    // Lk.e.
                    if (label == 2) {
                        if (result instanceof Lf.e) {
                            count += 121;
                            callMark = count % 128;
                            int parity2 = count % 2;
                            throw ((Lf.e) result).c;
                        }
                        return Lk.e;
                    }
                    // Any label other than 0, 1 or 2 ends here with an IllegalStateException whose
                    // text decodeString produces.
                    int[] encoded = {};
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 47;
                    Object[] out = new Object[1];
                    decodeString(encoded, length, out);
                    String message = ((String) out[0]).intern();
                    throw new IllegalStateException(message);
                }
                // Label 1: the send resumed after waiting; only its failure needs checking before
                // moving on to the yield step.
                if (result instanceof Lf.e) {
                    throw ((Lf.e) result).c;
                }
            } else {
                if (result instanceof Lf.e) {
                    throw ((Lf.e) result).c;
                }
                // Label 0 is the first entry for this value and the only path that reads value,
                // which is why ResumeState.c can re-enter with null.
                Qd<LQ<Object>> target = channel;
                int position = this.index;
                LQ item = new LQ<>(position, value);
                // The label is set before the send so that, if the send pauses, the resumed call
                // lands in the label-1 branch instead of sending the item twice.
                state.label = 1;
                if (target.e(item, state) == suspended) {
                    int next = callMark + 119;
                    ChunkCollector.callCount = next % 128;
                    if (next % 2 != 0) {
                        int crash = 10 / 0;
                    }
                    return suspended;
                }
            }
            // Label 2 is recorded before the yield step so that a resume after it returns straight
            // away.
            state.label = 2;
            // The yield step takes the context, passes it to PD.e and asks Mo.d for the
            // intercepted continuation; only an Rq leads to a dispatch.
            Mp context = state.d();
            PD.e(context);
            Mk intercepted = Mo.d(state);
            Rq dispatched;
            if (intercepted instanceof Rq) {
                dispatched = (Rq) intercepted;
            } else {
                dispatched = null;
            }
            Object yieldResult;
            // Without an Rq there is nothing to dispatch and the step finishes at once with Lk.e.
            if (dispatched == null) {
                yieldResult = Lk.e;
            } else if (dispatched.b.e()) {
                Rq.d(new Object[]{dispatched, context, Lk.e}, 179266509, -179266509, System.identityHashCode(dispatched));
                yieldResult = Mn.b;
            } else {
                // Otherwise a new PU is added to the context for the Rq.d call; afterwards the
                // step finishes with Lk.e only if the PU's d flag is set and Rm.b(dispatched) is
                // false, else it reports Mn.b.
                PU yieldContext = new PU();
                Rq.d(new Object[]{dispatched, context.plus((Mp) yieldContext), Lk.e}, 179266509, -179266509,
                        System.identityHashCode(dispatched));
                if (yieldContext.d && !Rm.b(dispatched)) {
                    yieldResult = Lk.e;
                } else {
                    yieldResult = Mn.b;
                }
            }
            if (yieldResult == Mn.b) {
                Checks.checkParameterNotNull(state, "");
            }
            // The conditional maps every result other than Mn.b to Lk.e, so this test is true
            // exactly when the yield step reported Mn.b, the same object held in suspended.
            if ((yieldResult != Mn.b ? Lk.e : yieldResult) == suspended) {
                int next = ChunkCollector.callCount + 37;
                callMark = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return suspended;
            }
            return Lk.e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated message of the given length into out[0].
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            int i = 2 % 2;
            CipherState block = new CipherState();
            char[] quad = new char[4];
            // Two chars per int, since each int is split into its high and low 16 bits.
            char[] chars = new char[encoded.length * 2];
            int[] keys = ChunkCollector.keyTable;
            if (keys != null) {
                int tick = decodeCount + 105;
                decodeMark = tick % 128;
                int size;
                int[] converted;
                int pos;
                if (tick % 2 == 0) {
                    size = keys.length;
                    converted = new int[size];
                    pos = 1;
                } else {
                    size = keys.length;
                    converted = new int[size];
                    pos = 0;
                }
                for (; pos < size; pos++) {
                    int key = keys[pos];
                    int intValue;
                    try {
                        Object[] args = {key};
                        // The method is cached under this id, so the class lookup and getMethod
                        // run only on the first conversion.
                        Object method = MethodCache.methods.get(-61402054);
                        if (method == null) {
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) MethodCache.loadClass(resolveOpacity,
                                    (char) (54144
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            MethodCache.methods.put(-61402054, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException; its
                        // cause is rethrown so callers see the original error.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    converted[pos] = intValue;
                }
                keys = converted;
            }
            // keyCount equals keyTable.length and that many converted entries are copied into
            // roundKeys; the rounds read roundKeys[0] to roundKeys[17], so at least 18 entries are
            // needed.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = ChunkCollector.keyTable;
            Throwable failure;
            fail: {
                // Second conversion of keyTable; a failure here is kept in failure and rethrown
                // after the fail block.
                if (source != null) {
                    int sourceSize = source.length;
                    int[] sourceConverted = new int[sourceSize];
                    for (int index = 0; index < sourceSize; index++) {
                        int key = source[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                        (char) (Color.rgb(0, 0, 0) + 16831361),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 11)).getMethod("", int.class);
                                MethodCache.methods.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break fail;
                        }
                        sourceConverted[index] = intValue;
                    }
                    source = sourceConverted;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                block.offset = 0;
                blocks: while (true) {
                    // The loop ends once block.offset reaches the end of encoded; each block reads
                    // encoded[offset] and encoded[offset + 1], so offset + 1 must also be in
                    // range.
                    if (block.offset < encoded.length) {
                        quad[0] = (char) (encoded[block.offset] >> 16);
                        quad[1] = (char) encoded[block.offset];
                        quad[2] = (char) (encoded[block.offset + 1] >> 16);
                        quad[3] = (char) encoded[block.offset + 1];
                        // quad entries are chars, so each sum rebuilds the int exactly: the high
                        // 16 bits shifted up plus the unsigned low 16 bits.
                        block.left = (quad[0] << 16) + quad[1];
                        block.right = (quad[2] << 16) + quad[3];
                        // flipKeys is called once before the rounds and once after, bracketing
                        // each block's use of roundKeys.
                        CipherState.flipKeys(roundKeys);
                        int round = 0;
                        while (round < 16) {
                            // Each round xors the left half with its round key, feeds it to mix
                            // and a reflective step, then swaps: the old right becomes left and
                            // the step's result becomes right.
                            block.left ^= roundKeys[round];
                            int mixed = CipherState.mix(block.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = MethodCache.methods.get(2048236320);
                                if (method == null) {
                                    int argb = Color.argb(0, 0, 0, 0);
                                    char classKey = (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) MethodCache.loadClass(argb, classKey,
                                            12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    MethodCache.methods.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = intValue;
                            round++;
                            int tick = decodeMark + 45;
                            decodeCount = tick % 128;
                            int parity = tick % 2;
                        }
                        // After 16 rounds the last swap is undone, and keys 16 and 17 are xored
                        // into the right and left halves.
                        int left = block.left;
                        block.left = block.right;
                        block.right = left;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int finalLeft = block.left;
                        int finalRight = block.right;
                        quad[0] = (char) (block.left >>> 16);
                        quad[1] = (char) block.left;
                        quad[2] = (char) (block.right >>> 16);
                        quad[3] = (char) block.right;
                        CipherState.flipKeys(roundKeys);
                        // The block at offset k fills chars[2k] to chars[2k+3], the same positions
                        // its two ints cover when each int counts as two chars.
                        chars[block.offset * 2] = quad[0];
                        chars[block.offset * 2 + 1] = quad[1];
                        chars[block.offset * 2 + 2] = quad[2];
                        chars[block.offset * 2 + 3] = quad[3];
                        try {
                            // Nothing else in the loop changes block.offset, so continue relies on
                            // this call to move on to the next block.
                            Object[] args = {block, block};
                            Object method = MethodCache.methods.get(-1011381575);
                            if (method == null) {
                                int repeatShift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) MethodCache.loadClass(repeatShift, classKey,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Only the first length chars are kept; length must not exceed chars.length or
                    // the String constructor throws.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * channel and index stay fixed for the life of the collector; ChunkFetcher passes its own
     * index.
     */
    ChunkCollector(Qd<LQ<Object>> channel, int index) {
        this.channel = channel;
        this.index = index;
    }

    /**
     * Casting to the type parameter T makes the compiler treat thrown as unchecked, so any
     * Throwable passes through unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
