package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Coroutine dispatcher that runs blocks on an Android Handler's thread. Each instance has a paired
 * immediate dispatcher on the same handler, which skips dispatch when the caller is already on
 * that handler's Looper. dispatch posts the block to the handler. If the post is rejected,
 * fallbackDispatch cancels the context's Job and runs the block on Dispatchers.IO. The texts for
 * that cancellation message and for toString come from decode, which rebuilds a string from char
 * arrays through reflective helpers cached in ReflectionCache. Several methods also advance the
 * static counters and branch on their parity.
 */
public final class HandlerDispatcher extends MainDispatcherBase {
    // State and keys for the string decoder.
    private static int decodeCounter;
    private static int decodeTurn = 1;
    /**
     * keyChar, keyLong and keyInt are each XORed inside decode with the same 64-bit constant, and
     * the results are folded into every output char.
     */
    private static char keyChar = '\u30aa';
    private static long keyLong = -1881291483650439746L;
    // Counters driving the opaque branch checks.
    private static int branchState;
    private static int keyInt = -166967874;
    private static int branchSeed = 1;
    /**
     * Target of every post, and the only field that equals and hashCode look at.
     */
    private final Handler handler;
    /**
     * Label used by toString before it falls back to handler.toString(). Through the public
     * constructor it is always null.
     */
    private final String name;
    /**
     * True only for the partner that lets blocks run inline when the caller is already on the
     * handler's Looper.
     */
    private final boolean immediate;
    /**
     * Written only during construction. It holds this instance when immediate, or else the newly
     * built immediate partner.
     */
    private volatile HandlerDispatcher _immediate;
    /**
     * Final copy of the partner. An immediate dispatcher points to itself, so at most one extra
     * object is ever built.
     */
    private final HandlerDispatcher immediateDispatcher;

    /**
     * Public entry point whose three int arguments are not read. It forwards args, whose first
     * element must be a HandlerDispatcher, to the private overload. getDelegate calls it with this
     * instance.
     */
    public static Object resolveImmediate(Object[] args, int a, int b, int c) {
        return resolveImmediate(args);
    }

    // Decodes an encoded string and stores it in out[0].
    private static void decode(char[] encoded, char[] seed, int shift, char[] table, char mask, Object[] out) {
        try {
            int zero = 2 % 2;
            // cursor carries the current position (index) and a char (value); the reflective
            // helpers read and update both.
            CipherState cursor = new CipherState();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // seed and table are copied before any change, so the mask, the shift and the
            // per-round writes below touch only the copies and never the caller's arrays.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length = encoded.length;
            char[] result = new char[length];
            cursor.index = 0;
            int step = decodeCounter + 113;
            decodeTurn = step % 128;
            int parity = step % 2;
            // Produces one output char per encoded char. Each round fetches two indices from the
            // cursor, lets a helper update the cursor, gets a new table char from a second helper,
            // then writes one output char.
            while (cursor.index < length) {
                int loopStep = decodeTurn + 87;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                invoke: {
                    int readIndex;
                    int writeIndex;
                    try {
                        Object[] readArgs = {cursor};
                        // Each helper Method is resolved once through ReflectionCache.loadClass
                        // and then reused from ReflectionCache.methods under its int key.
                        Object readMethod = ReflectionCache.methods.get(-1010293658);
                        if (readMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            readMethod = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (54145 - TextUtils.indexOf("", "", 0)),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12)).getMethod("", Object.class);
                            ReflectionCache.methods.put(-1010293658, readMethod);
                        }
                        // readIndex picks the table char fed to the next two helper calls.
                        readIndex = (Integer) ((Method) readMethod).invoke(null, readArgs);
                        Object[] writeArgs = {cursor};
                        Object writeMethod = ReflectionCache.methods.get(-1221644571);
                        if (writeMethod == null) {
                            writeMethod = ((Class) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145), Color.red(0) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-1221644571, writeMethod);
                        }
                        // writeIndex picks the seed and table slot that is overwritten at the end
                        // of this round.
                        writeIndex = (Integer) ((Method) writeMethod).invoke(null, writeArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    // cursor.index % 4 cycles the seed slot through 0 to 3; for example, index 5
                    // uses slot 1.
                    int seedProduct = seedCopy[cursor.index % 4] * 32718;
                    char tableChar = tableCopy[readIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = seedProduct;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(2000121538);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1, (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                    TextUtils.indexOf("", '0', 0, 0) + 12))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    int mixedProduct = seedCopy[writeIndex] * 32718;
                    char nextTableChar = tableCopy[readIndex];
                    char decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextTableChar;
                        args[0] = mixedProduct;
                        Object method = ReflectionCache.methods.get(600798867);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1, (char) (Color.red(0) + 54145),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(600798867, method);
                        }
                        // The new table char comes from seedCopy[writeIndex] * 32718 and the table
                        // char at readIndex.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    // Both copies are updated before the output char is formed, so the XOR below
                    // uses the seed value that was just taken from cursor.value.
                    tableCopy[writeIndex] = decodedChar;
                    seedCopy[writeIndex] = cursor.value;
                    int index = cursor.index;
                    char encodedChar = encoded[cursor.index];
                    // The output char is the updated seed char XOR the encoded char XOR the three
                    // static keys, each first XORed with the same constant. The cast to char keeps
                    // only the low 16 bits.
                    result[index] = (char) (int) (seedCopy[writeIndex] ^ encodedChar ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    cursor.index++;
                    continue;
                }
                // Any helper failure leaves the labeled block. The cause is rethrown when present,
                // which unwraps the InvocationTargetException that Method.invoke adds.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            // sneakyThrow lets any Throwable, including checked ones, leave a method that declares
            // none.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the partner through getImmediateDispatcher and returns it typed as DecodedText, which
     * HandlerDispatcher extends through MainDispatcherBase.
     */
    private static Object resolveImmediate(Object[] args) {
        HandlerDispatcher dispatcher = (HandlerDispatcher) args[0];
        int zero = 2 % 2;
        int step = branchSeed + 29;
        branchState = step % 128;
        int parity = step % 2;
        DecodedText immediate = (DecodedText) dispatcher.getImmediateDispatcher();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int step2 = branchState + 45;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return immediate;
    }

    /**
     * Builds the dispatcher together with its partner. With immediate true, _immediate is this
     * instance. With false, _immediate starts as null, and a second instance is built with the
     * same handler and name and immediate true. That nested call takes the true branch, so the
     * recursion stops there. Example: constructing A with immediate false creates B, so
     * A.immediateDispatcher is B and B.immediateDispatcher is B.
     */
    private HandlerDispatcher(Handler handler, String name, boolean immediate) {
        // Selects MainDispatcherBase's public constructor, which delegates to its private
        // no-argument constructor.
        super((byte) 0);
        this.handler = handler;
        this.name = name;
        this.immediate = immediate;
        HandlerDispatcher self;
        if (immediate) {
            int step = branchSeed + 69;
            branchState = step % 128;
            if (step % 2 == 0) {
                int zero = 2 % 2;
            }
            self = this;
        } else {
            self = null;
        }
        _immediate = self;
        HandlerDispatcher current = _immediate;
        // Reading _immediate back before building anything keeps an immediate instance from
        // creating another partner.
        if (current == null) {
            current = new HandlerDispatcher(handler, name, true);
            _immediate = current;
        }
        immediateDispatcher = current;
        int step = branchState + 87;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only handler is passed on. The result is non-immediate with a null name, and it builds its
     * own immediate partner.
     */
    public HandlerDispatcher(Handler handler, String name, int mask) {
        this(handler, null);
    }

    /**
     * Used by the public constructor. The dispatcher it builds is always non-immediate.
     */
    private HandlerDispatcher(Handler handler, String name) {
        this(handler, name, false);
    }

    /**
     * Returns the partner fixed at construction; for an immediate dispatcher that is the instance
     * itself.
     */
    private HandlerDispatcher getImmediateDispatcher() {
        int zero = 2 % 2;
        int step = branchSeed + 117;
        branchState = step % 128;
        int parity = step % 2;
        HandlerDispatcher dispatcher = immediateDispatcher;
        if (parity != 0) {
            int crash = 66 / 0;
        }
        return dispatcher;
    }

    /**
     * For a non-immediate dispatcher the result is true. An immediate one returns false only when
     * the calling thread's Looper is the handler's Looper. On a thread without a Looper,
     * myLooper() is null, which never equals the handler's Looper, so dispatch is needed.
     */
    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        int zero = 2 % 2;
        int step = branchSeed + 15;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean needed = !immediate || !Intrinsics.areEqual(Looper.myLooper(), handler.getLooper());
        int step2 = branchState + 33;
        branchSeed = step2 % 128;
        int parity = step2 % 2;
        return needed;
    }

    /**
     * Handler.post returns false when the Looper is quitting; only a false result sends the block
     * to fallbackDispatch.
     */
    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        int zero = 2 % 2;
        int step = branchSeed + 91;
        branchState = step % 128;
        if (step % 2 != 0) {
            boolean post = handler.post(block);
            int crash = 28 / 0;
            if (!!post) {
                return;
            }
        } else if (handler.post(block)) {
            return;
        }
        fallbackDispatch(context, block);
        int step2 = branchSeed + 79;
        branchState = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Runs after the handler rejected the block. It builds a message from a decoded prefix, this
     * dispatcher's toString and a decoded suffix, cancels the context's Job with a
     * CancellationException that carries the message, then hands the block to Dispatchers.IO.
     */
    private final void fallbackDispatch(CoroutineContext context, Runnable block) {
        int zero = 2 % 2;
        char[] prefixChars = {};
        char[] prefixSeed = {};
        int prefixShift = View.resolveSize(0, 0);
        char[] prefixTable = {};
        char prefixMask = (char) (-1 - android.os.Process.getGidForName(""));
        Object[] prefixOut = new Object[1];
        decode(prefixChars, prefixSeed, prefixShift, prefixTable, prefixMask, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        StringBuilder builder = new StringBuilder(prefix).append(this);
        char[] suffixChars = {};
        char[] suffixSeed = {};
        int suffixShift = TextUtils.getTrimmedLength("");
        char[] suffixTable = {};
        char suffixMask = (char) TextUtils.getOffsetBefore("", 0);
        Object[] suffixOut = new Object[1];
        decode(suffixChars, suffixSeed, suffixShift, suffixTable, suffixMask, suffixOut);
        String message = builder.append(((String) suffixOut[0]).intern()).toString();
        CancellationException exception = new CancellationException(message);
        // get(Job.Key) returns null when the context has no Job. Cancellation is then skipped, and
        // only the IO dispatch happens.
        Job job = (Job) context.get((CoroutineContext.Key) Job.Key);
        if (job != null) {
            int step = branchSeed + 101;
            branchState = step % 128;
            if (step % 2 != 0) {
                job.cancel(exception);
                ((Object) null).hashCode();
                throw null;
            }
            job.cancel(exception);
        }
        // The block still runs on IO after cancellation, with the same context whose Job has just
        // been cancelled.
        Dispatchers.getIO().dispatch(context, block);
        int step = branchState + 39;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int crash = 84 / 0;
        }
    }

    /**
     * Tries resolveName() first. If that gives null, it uses name, then handler.toString() when
     * name is also null. For immediate dispatchers it then appends a decoded suffix.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        int step = branchState + 35;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            resolveName();
            ((Object) null).hashCode();
            throw null;
        }
        String s = resolveName();
        if (s == null) {
            HandlerDispatcher self = (HandlerDispatcher) this;
            s = this.name;
            if (s == null) {
                int nameStep = branchSeed + 75;
                branchState = nameStep % 128;
                if (nameStep % 2 != 0) {
                    handler.toString();
                    ((Object) null).hashCode();
                    throw null;
                }
                s = handler.toString();
            }
            // The suffix is added only on the fallback path, so a non-null resolveName() result is
            // returned unchanged even for an immediate dispatcher.
            if (immediate) {
                StringBuilder builder = new StringBuilder().append(s);
                char[] suffixChars = {};
                char[] suffixSeed = {};
                int suffixShift = ViewConfiguration.getFadingEdgeLength() >> 16;
                char[] suffixTable = {};
                char suffixMask = (char) View.MeasureSpec.getMode(0);
                Object[] suffixOut = new Object[1];
                decode(suffixChars, suffixSeed, suffixShift, suffixTable, suffixMask, suffixOut);
                s = builder.append(((String) suffixOut[0]).intern()).toString();
            }
        }
        return s;
    }

    /**
     * True only for another HandlerDispatcher holding the same Handler object, compared by
     * reference. immediate and name are ignored, so a dispatcher equals its own immediate partner.
     */
    @Override
    public final boolean equals(Object other) {
        int zero = 2 % 2;
        boolean same;
        if (other instanceof HandlerDispatcher && ((HandlerDispatcher) other).handler == handler) {
            int step = branchSeed + 3;
            branchState = step % 128;
            if (step % 2 != 0) {
                int unused = 3 % 4;
            }
            same = true;
        } else {
            int step = branchState + 3;
            branchSeed = step % 128;
            int parity = step % 2;
            same = false;
        }
        return same;
    }

    /**
     * Identity hash of the handler, consistent with equals comparing handlers by reference. The
     * counter updates do not change the returned value.
     */
    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int step = branchSeed + 103;
        branchState = step % 128;
        int parity = step % 2;
        int identityHashCode = System.identityHashCode(handler);
        int step2 = branchSeed + 75;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return identityHashCode;
    }

    @Override
    public final DecodedText getDelegate() {
        // Returns the immediate partner through the public resolveImmediate overload.
        return (DecodedText) resolveImmediate(new Object[]{this}, -1526747174, 1526747174, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
