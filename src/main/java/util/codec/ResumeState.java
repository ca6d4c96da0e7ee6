/*
 * Keeps one waiter's state in a single volatile reference that moves between null, a pending
 * marker, a cancelled marker and a stored continuation, with every change made through one field
 * updater built in the static initializer. tryStart takes a null slot by storing the pending
 * marker, and awaitResult then suspends the caller by swapping its continuation in for that
 * marker, or resumes it at once if the marker is gone. cancel reaches drainState, which turns
 * pending into cancelled, or swaps a stored continuation back to pending and resumes it.
 * markCancelled resets the slot to pending and reports whether cancellation had been recorded, and
 * getChildren clears it to null. The static initializer has to call initKeys and decode before the
 * updater exists, because the updater's field name is the decoded string.
 */
package util.codec;

import kotlin.Unit;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * tryStart and getChildren override BindingBase2 and cast their argument to ValueHolder, so any
 * other argument type ends in a ClassCastException before the state is touched.
 */
final class ResumeState extends BindingBase2 {
    /**
     * Scratch counters that most methods step by fixed amounts and reduce modulo 128; the state
     * transitions below do not read them.
     */
    private static int tempCounterA;
    private static int tempCounterB = 1;
    private static int index;
    /**
     * Inputs to decode: keyChars is its character table and keyChar is converted into the grid
     * width; initKeys sets both.
     */
    private static char[] keyChars;
    private static char keyChar;
    /**
     * Final and shared by every instance; every read, write and compare-and-set of _state in this
     * class goes through it.
     */
    private static final AtomicReferenceFieldUpdater stateUpdater;
    private static int sequence;

    // Reached through stateUpdater, which looks this field up by name.
    private volatile Object _state;

    static {
        sequence = 1;
        // Must run before decode, which reads keyChars and keyChar.
        initKeys();
        char[] data = {};
        int length = MotionEvent.axisFromString("") + 7;
        byte shift = (byte) (Color.argb(0, 0, 0, 0) + 8);
        Object[] result = new Object[1];
        // decode has no return value and writes its string into result[0], so a one-element array
        // is used as the out parameter.
        decode(data, length, shift, result);
        // newUpdater throws if the name does not match a volatile Object field of ResumeState, and
        // that would make class initialization fail.
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ResumeState.class, Object.class, ((String) result[0]).intern());
        int step = ResumeState.index + 65;
        sequence = step % 128;
        int parity = step % 2;
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyChar = '\u67ef';
    }

    /**
     * The three int arguments are ignored; args[0] must be the ResumeState to act on, because
     * drainState casts it.
     */
    public static Object resumeWith(Object[] args, int first, int second, int hash) {
        return drainState(args);
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(char[] data, int length, byte shift, Object[] result) {
        try {
            int unused = 2 % 2;
            // region carries the current pair's two characters, their rows and columns and the
            // cursor topEdge; it is passed by reference into the reflective helpers so they can
            // fill those fields.
            ScanRegion region = new ScanRegion();
            char[] table = ResumeState.keyChars;
            Throwable failure;
            decoding: {
                // With a table present, each entry is passed through a one-argument reflective
                // conversion into a new array, so the static keyChars itself stays unchanged.
                if (table != null) {
                    int step = tempCounterB + 119;
                    tempCounterA = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        char original = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The Method is looked up once under a fixed integer key in
                            // ReflectionChar.methodCache and reused on later calls; only the first
                            // call goes through loadClass and getMethod.
                            Object method = ReflectionChar.methodCache.get(-61759546);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionChar.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                        (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                        View.MeasureSpec.getMode(0) + 11)).getMethod("", int.class);
                                ReflectionChar.methodCache.put(-61759546, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The failure leaves the labeled block, and the code after it rethrows
                            // the cause if there is one, so the reflective wrapper is not what
                            // callers see.
                            failure = thrown;
                            break decoding;
                        }
                        converted[position] = charValue;
                        position++;
                        int loopStep = tempCounterB + 5;
                        tempCounterA = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    int endStep = tempCounterA + 29;
                    tempCounterB = endStep % 128;
                    int endParity = endStep % 2;
                    table = converted;
                }
                // keyChar goes through the same conversion, and the result is the grid width used
                // to turn a row and column into a table index as row * gridSize + column.
                char keyValue = ResumeState.keyChar;
                char gridSize;
                try {
                    Object[] args = {(int) keyValue};
                    Object method = ReflectionChar.methodCache.get(-61759546);
                    if (method == null) {
                        int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionChar.loadClass(priority,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                Color.argb(0, 0, 0, 0) + 11)).getMethod("", int.class);
                        ReflectionChar.methodCache.put(-61759546, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // An odd length leaves the last character without a partner, so it is only
                // shifted; for length 7, pairedLength is 6, decoded[6] is data[6] - shift, and the
                // pairs are 0-1, 2-3 and 4-5.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (data[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    region.topEdge = 0;
                    // Characters are handled two at a time, and topEdge advances by two at the end
                    // of each pass.
                    while (region.topEdge < pairedLength) {
                        region.firstChar = data[region.topEdge];
                        region.secondChar = data[region.topEdge + 1];
                        // Two equal characters are not looked up in the table; each is only
                        // reduced by shift.
                        if (region.firstChar == region.secondChar) {
                            int step = tempCounterB + 93;
                            tempCounterA = step % 128;
                            int parity = step % 2;
                            decoded[region.topEdge] = (char) (region.firstChar - shift);
                            decoded[region.topEdge + 1] = (char) (region.secondChar - shift);
                        } else {
                            // The helper gets region and gridSize and returns an int compared with
                            // region.secondColumn; the branches after it read region's row and
                            // column fields, which they expect this helper to have filled.
                            int located;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) gridSize;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) gridSize;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) gridSize;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) gridSize;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionChar.methodCache.get(1683327277);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionChar.loadClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1, (char) (54145 - Color.alpha(0)),
                                            11 - View.resolveSize(0, 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionChar.methodCache.put(1683327277, method);
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // On a match the first output comes from the index the second helper
                            // returns and the second output from secondRow * gridSize +
                            // secondColumn.
                            if (located == region.secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) gridSize;
                                    args[8] = region;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionChar.methodCache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionChar.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                                (char) (54145 - View.MeasureSpec.getSize(0)),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionChar.methodCache.put(2135900775, method);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Unlike the other reflective calls, a failure here is
                                    // rethrown straight away (its cause if present) instead of
                                    // leaving through the labeled block.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                int secondIndex = region.secondRow * gridSize + region.secondColumn;
                                decoded[region.topEdge] = table[shiftedIndex];
                                decoded[region.topEdge + 1] = table[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                int step = tempCounterA + 47;
                                tempCounterB = step % 128;
                                int parity = step % 2;
                                region.firstColumn = (region.firstColumn + gridSize - 1) % gridSize;
                                region.secondColumn = (region.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = region.firstRow * gridSize + region.firstColumn;
                                int secondIndex = region.secondRow * gridSize + region.secondColumn;
                                decoded[region.topEdge] = table[firstIndex];
                                decoded[region.topEdge + 1] = table[secondIndex];
                            } else {
                                int firstIndex = region.firstRow * gridSize + region.secondColumn;
                                int secondIndex = region.secondRow * gridSize + region.firstColumn;
                                decoded[region.topEdge] = table[firstIndex];
                                decoded[region.topEdge + 1] = table[secondIndex];
                            }
                        }
                        region.topEdge += 2;
                    }
                }
                // The final XOR covers every position, the unpaired last character included.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets a checked throwable leave without being wrapped; the throw
            // keyword here only ends the path for the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    public ResumeState() {}

    private static AtomicReferenceFieldUpdater getStateUpdater() {
        int unused = 2 % 2;
        int step = sequence + 21;
        int next = step % 128;
        index = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        AtomicReferenceFieldUpdater updater = ResumeState.stateUpdater;
        next += 45;
        sequence = next % 128;
        if (next % 2 == 0) {
            int fault = 53 / 0;
        }
        return updater;
    }

    @Override
    public final boolean tryStart(Object object) {
        int unused = 2 % 2;
        int step = sequence + 61;
        index = step % 128;
        int parity = step % 2;
        ValueHolder holder = (ValueHolder) object;
        boolean claimed = this.claim();
        int endStep = sequence + 39;
        index = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return claimed;
    }

    @Override
    public final Continuation[] getChildren(Object object) {
        int unused = 2 % 2;
        int step = index + 115;
        sequence = step % 128;
        int parity = step % 2;
        ValueHolder holder = (ValueHolder) object;
        Continuation<Unit>[] children = this.takeChildren();
        int endStep = index + 31;
        sequence = endStep % 128;
        if (endStep % 2 == 0) {
            int fault = 39 / 0;
        }
        return children;
    }

    /**
     * Takes the slot only when its state is null, storing the pending marker; any other state
     * leaves it unchanged and gives false.
     */
    private boolean claim() {
        int unused = 2 % 2;
        int step = index + 99;
        sequence = step % 128;
        if (step % 2 == 0) {
            ResumeState.stateUpdater.get(this);
            throw null;
        }
        AtomicReferenceFieldUpdater updater = ResumeState.stateUpdater;
        // A non-null state means the slot is already in use, whether pending, cancelled or holding
        // a continuation.
        if (updater.get(this) != null) {
            int endStep = sequence + 87;
            index = endStep % 128;
            int parity = endStep % 2;
            return false;
        }
        updater.set(this, Sentinels2.getPendingMarker());
        return true;
    }

    private Continuation<Unit>[] takeChildren() {
        int unused = 2 % 2;
        int step = index + 55;
        sequence = step % 128;
        if (step % 2 == 0) {
            stateUpdater.set(this, null);
            Continuation<Unit>[] children = AbstractSharedFlowKt.EMPTY_RESUMES;
            ((Object) null).hashCode();
            throw null;
        }
        stateUpdater.set(this, null);
        // EMPTY_RESUMES is a shared empty array from kotlinx.coroutines, so no array is allocated
        // per call.
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    private static Object drainState(Object[] objectArray) {
        ResumeState queueLink = (ResumeState) objectArray[0];
        int unused = 2 % 2;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ResumeState.stateUpdater;
        // Each pass re-reads the state and picks one transition; if the state changed before a
        // compare-and-set took, the outer loop starts over with the new value.
        while (true) {
            Object current = atomicReferenceFieldUpdater.get(queueLink);
            // A null slot and one already cancelled both need no change.
            if (current == null) {
                return null;
            }
            if (current == Sentinels2.getCancelledMarker()) {
                return null;
            }
            // Pending becomes cancelled; the inner loop retries the compare-and-set only while the
            // state is still the value just read.
            if (current == Sentinels2.getPendingMarker()) {
                AtomicReferenceFieldUpdater pendingUpdater = ResumeState.stateUpdater;
                StringKey cancelledMarker = Sentinels2.getCancelledMarker();
                do {
                    if (pendingUpdater.compareAndSet(queueLink, current, cancelledMarker)) {
                        return null;
                    }
                } while (pendingUpdater.get(queueLink) == current);
                int step = ResumeState.index + 19;
                sequence = step % 128;
                int parity = step % 2;
                continue;
            }
            // Any other value is a stored continuation: it is swapped for the pending marker
            // before being resumed, so only the thread whose compare-and-set succeeds resumes it
            // and it is resumed at most once.
            AtomicReferenceFieldUpdater resumeUpdater = ResumeState.stateUpdater;
            StringKey pendingMarker = Sentinels2.getPendingMarker();
            do {
                if (resumeUpdater.compareAndSet(queueLink, current, pendingMarker)) {
                    int base = ResumeState.index;
                    int step = base + 107;
                    sequence = step % 128;
                    int parity = step % 2;
                    int endStep = base + 59;
                    sequence = endStep % 128;
                    if (endStep % 2 == 0) {
                        Continuation continuation2 = (Continuation) (CancellableContinuationImpl) current;
                        Result.Companion companion = Result.Companion;
                        continuation2.resumeWith(Unit.INSTANCE);
                        int fault = 12 / 0;
                    } else {
                        // The cast throws ClassCastException if the stored value is not a
                        // CancellableContinuationImpl; the continuation is resumed with Unit.
                        Continuation continuation2 = (Continuation) (CancellableContinuationImpl) current;
                        Result.Companion companion = Result.Companion;
                        continuation2.resumeWith(Unit.INSTANCE);
                    }
                    return null;
                }
            } while (resumeUpdater.get(queueLink) == current);
        }
    }

    /**
     * Sets the slot to pending whatever it held and returns true only when the value it replaced
     * was the cancelled marker.
     */
    public final boolean markCancelled() {
        int unused = 2 % 2;
        int step = index + 5;
        sequence = step % 128;
        int parity = step % 2;
        boolean cancelled = false;
        if (parity == 0) {
            Intrinsics.checkNotNull(stateUpdater.getAndSet(this, Sentinels2.getPendingMarker()));
            StringDecoder5.isFlagged();
            throw null;
        }
        Object previous = stateUpdater.getAndSet(this, Sentinels2.getPendingMarker());
        // checkNotNull throws when the replaced state was null, so the slot must have been taken
        // by tryStart before this is called.
        Intrinsics.checkNotNull(previous);
        // A check enabled by StringDecoder5.isFlagged: a continuation still being stored here
        // raises AssertionError.
        if (StringDecoder5.isFlagged() && previous instanceof CancellableContinuationImpl) {
            throw new AssertionError();
        }
        if (previous == Sentinels2.getCancelledMarker()) {
            int endStep = index + 83;
            sequence = endStep % 128;
            if (endStep % 2 == 0) {
                int half = 4 / 2;
            }
            cancelled = true;
        }
        return cancelled;
    }

    /**
     * Wraps the caller in a CancellableContinuationImpl around the delegate from DelegateHolder
     * and calls initCancellability before the continuation is published to the slot.
     */
    public final Object awaitResult(Continuation<? super Unit> continuation2) {
        int unused = 2 % 2;
        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(DelegateHolder.getDelegate(continuation2), 1);
        Object[] trackArgs = new Object[1];
        boolean installed = false;
        trackArgs[0] = continuation;
        continuation.initCancellability();
        CancellableContinuation cancellableContinuation = (CancellableContinuation) continuation;
        // Flag-enabled check: the slot must not already hold a continuation when a new wait
        // starts.
        if (StringDecoder5.isFlagged() && ResumeState.getStateUpdater().get(this) instanceof CancellableContinuationImpl) {
            throw new AssertionError();
        }
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ResumeState.getStateUpdater();
        StringKey pendingMarker = Sentinels2.getPendingMarker();
        // Installs the continuation only in place of the pending marker; a failed compare-and-set
        // is retried while the marker is still there and the loop stops once another value has
        // replaced it.
        while (true) {
            if (atomicReferenceFieldUpdater.compareAndSet(this, pendingMarker, cancellableContinuation)) {
                installed = true;
                break;
            }
            if (atomicReferenceFieldUpdater.get(this) != pendingMarker) {
                int step = sequence + 25;
                index = step % 128;
                int parity = step % 2;
                break;
            }
        }
        // If the continuation was not installed, the state had already moved away from pending
        // (the flag-enabled check expects the cancelled marker), so it is resumed with Unit at
        // once and getResult will not suspend.
        if (!installed) {
            if (StringDecoder5.isFlagged() && ResumeState.getStateUpdater().get(this) != Sentinels2.getCancelledMarker()) {
                throw new AssertionError();
            }
            Continuation resumed = (Continuation) cancellableContinuation;
            Result.Companion companion = Result.Companion;
            resumed.resumeWith(Unit.INSTANCE);
        }
        // getResult gives COROUTINE_SUSPENDED while the continuation has not been resumed; the
        // debug probe is told of the suspension and the marker goes back to the caller, otherwise
        // the result is Unit.
        Object result = continuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            DebugProbesKt.probeCoroutineSuspended(continuation2);
            int step = index + 69;
            sequence = step % 128;
            int parity = step % 2;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void cancel() {
        // The three int arguments are ignored by resumeWith; only the array holding this instance
        // matters.
        resumeWith(new Object[]{this}, 1324682004, -1324682004, System.identityHashCode(this));
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
