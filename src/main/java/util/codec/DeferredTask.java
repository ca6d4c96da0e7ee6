/*
 * Runs one deferred computation and hands its outcome to a suspended continuation. run() gets a
 * CancelledState from createContext(), enters the continuation's context through Suspension, calls
 * computeResult(), and resumes the inner continuation with one of three results: a cancellation
 * failure, the exception from an ExceptionHolder outcome, or the cast value. Any throwable
 * escaping that work goes to reportFailure. reportFailure builds a label from two strings produced
 * by decodeString and passes a DecodeError to ResumeHelper.handleException. Subclasses supply
 * createContext and computeResult, and may override castResult and onFailure.
 */
package util.codec;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;

public abstract class DeferredTask<T> extends TimedTask {

    /**
     * Source table that decodeString remaps entry by entry through a reflected method on every
     * call before indexing it; the stored array itself is never replaced here.
     */
    private static char[] symbolTable = new char[0];
    /**
     * Passed through the same reflected method to produce gridSize, the row width that turns a
     * (row, column) pair into an index into the remapped table.
     */
    private static char fillChar      = '\u67ea';

    /**
     * Only values 1 and 2 make run() look up a Task3 monitor in the context; -1 trips the
     * assertion when DebugFlags.isFlagged() is true.
     */
    public int mode;

    public DeferredTask(int mode) {
        this.mode = mode;
    }

    /**
     * instanceof is false for null, so a null outcome also yields null; run() treats a non-null
     * return as the failure to resume with.
     */
    public Throwable unwrapFailure(Object outcome) {
        ExceptionHolder holder = outcome instanceof ExceptionHolder ? (ExceptionHolder) outcome : null;
        return holder != null ? holder.exception : null;
    }

    @Override
    public final void run() {
        if (DebugFlags.isFlagged()) {
            if (mode == -1) throw new AssertionError();
        }
        IntSource taskField = source;
        Throwable failureReport = null;
        try {

            Continuation<T> asyncEntry = createContext();
            Preconditions2.ensureNonNull(asyncEntry, "");
            // The cast requires createContext to return a CancelledState; otherwise the
            // ClassCastException is caught below and routed to reportFailure.
            CancelledState state = (CancelledState) asyncEntry;

            Continuation<T> remainder = state.continuation;
            Object injectedResult = state.result;
            CoroutineContext ctx = remainder.getContext();

            // The marker returned here must be handed back to Suspension.exit in the finally
            // block, so entry and exit stay paired even when computeResult throws.
            final Object pendingMarker = Suspension.enter(ctx, injectedResult);

            ThreadLocalCoroutine exitHookContext = null;
            // A ThreadLocalCoroutine is only built when entry did not report Suspension.suspended;
            // when it stays null, exit is unconditional.
            if (pendingMarker != Suspension.suspended) {
                exitHookContext = (ThreadLocalCoroutine) ContextUtil
                        .decodeBridge(new Object[]{remainder, ctx, pendingMarker},
                                -748392013, 748392013, (int)System.currentTimeMillis());
            }
            try {
                Continuation<T> cont = remainder;
                CoroutineContext frozenCtx = cont.getContext();

                // computeResult runs after the context is entered, so it executes with that
                // context installed.
                final Object value = computeResult();
                final Throwable errorEdge = unwrapFailure(value);

                Task3 liveMonitor = null;
                // The monitor is consulted only for a non-error outcome in mode 1 or 2; for
                // example mode 0 with a plain value leaves liveMonitor null and goes straight to
                // castResult.
                if (errorEdge == null) {
                    if (mode != 1) {
                        if (mode == 2) liveMonitor = (Task3) frozenCtx.get((CoroutineContext.Key) Task3.key);
                    } else {
                        liveMonitor = (Task3) frozenCtx.get((CoroutineContext.Key) Task3.key);
                    }
                }
                // In this branch the computed value is dropped: onFailure receives it with the
                // monitor's cancellation exception, and the continuation is resumed with that
                // exception as a failure.
                if (liveMonitor != null && !liveMonitor.isCompleted()) {
                    CancellationException abortedReason = liveMonitor.getCancellationException();
                    onFailure(value, (Throwable) abortedReason);
                    Result.Companion companion = Result.Companion;
                    Throwable toReport = (Throwable) abortedReason;
                    Throwable decoratedException;
                    // The exception is rewritten against the continuation's stack frame only when
                    // the debug flag asks for it and cont is a CoroutineStackFrame.
                    if (DebugFlags.shouldDecorateStack() && cont instanceof CoroutineStackFrame) {
                        decoratedException = SecurityUtil.stripSanitizedStack(toReport, (CoroutineStackFrame) cont);
                    } else {
                        decoratedException = toReport;
                    }
                    Preconditions2.checkNonNull(decoratedException, "");
                    remainder.resumeWith(ResultKt.createFailure(decoratedException));
                } else {
                    // An ExceptionHolder outcome resumes the continuation with its carried
                    // exception instead of a value.
                    if (errorEdge != null) {
                        Result.Companion companion = Result.Companion;
                        Preconditions2.checkNonNull(errorEdge, "");
                        remainder.resumeWith(ResultKt.createFailure(errorEdge));
                    } else {
                        Result.Companion companion = Result.Companion;
                        T castValue = castResult(value);
                        // A successful Kotlin Result is represented by the value itself, so
                        // passing the raw value resumes with success.
                        remainder.resumeWith(castValue);
                    }
                }
                Unit unit = Unit.INSTANCE;

            } finally {
                // Exit runs when no hook context was created or its thread-local is still set, and
                // it runs on both normal and exceptional completion.
                if (exitHookContext == null || exitHookContext.isThreadLocalSet()) {
                    Suspension.exit(ctx, pendingMarker);
                }
            }

        } catch (Throwable ex) {
            // Kept as the primary fault, whether it came from context setup, computeResult or
            // resuming.
            failureReport = ex;
        }
        Object wrappedUnit;
        try {
            Result.Companion companion = Result.Companion;
            wrappedUnit = Unit.INSTANCE;
        } catch (Throwable ex) {
            Result.Companion companion = Result.Companion;
            Preconditions2.checkNonNull(ex, "");
            wrappedUnit = ResultKt.createFailure(ex);
        }

        // wrappedUnit is Unit.INSTANCE here, so reportFault is null and only failureReport can
        // lead to a report.
        Throwable reportFault = wrappedUnit instanceof Result.Failure ? ((Result.Failure) wrappedUnit).exception : null;
        reportFailure(failureReport, reportFault);
    }

    /**
     * Returns at once when both are null. When both are set and are distinct objects, secondary is
     * attached to primary as suppressed. The primary is delivered when present; for example
     * primary null and secondary B delivers B.
     */
    public final void reportFailure(Throwable primary, Throwable secondary) {
        if (primary == null && secondary == null) {
            return;
        }
        if (primary != null && secondary != null) {
            Preconditions2.checkNonNull(primary, "");
            Preconditions2.checkNonNull(secondary, "");
            if (primary != secondary) {
                HelperFactory.helper.addSuppressed(primary, secondary);
            }
        }
        Throwable finalDelivery = primary != null ? primary : secondary;

        // For a positive scroll friction and a positive uptime, the count argument is 45 - 1 = 44
        // and the offset byte is 1 + 65 = 66.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] prefixSlot = new Object[1];
        decodeString(new char[]{},
                45 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 65), prefixSlot);
        // The label is made of the first string, then this task's toString(), then the second
        // string.
        StringBuilder headline = new StringBuilder(((String) prefixSlot[0]).intern())
                .append(this);

        Object[] suffixSlot = new Object[1];
        // combineMeasuredStates(0, 0) is 0, so the count is 91; a pressed-state duration below
        // 65536 shifts to 0, giving an offset of 44.
        decodeString(new char[]{}, View.combineMeasuredStates(0, 0) + 91,
                (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 44), suffixSlot);
        String label = headline.append(((String) suffixSlot[0]).intern()).toString();

        Object[] slot = new Object[]{finalDelivery};
        Preconditions2.invokeBridge(slot, -1957104336, 1957104336, (int)System.currentTimeMillis());
        DecodeError errorObj = new DecodeError(label, finalDelivery);
        // createContext() is called a second time here to obtain the context the handler receives.
        ResumeHelper.handleException(createContext().getContext(), (Throwable) errorObj);
    }

    // Decodes an obfuscated string; the result is stored in outputSlot[0].
    private static void decodeString(char[] encodedChars, int elementCount, byte prevOffset, Object[] outputSlot) {
        // Holds the working state of the pair walk: left is the current position, topEdge and
        // leftEdge are the pair's two chars, and the remaining fields are filled by the reflected
        // helpers.
        ScanRegion region = new ScanRegion();
        char[] decodedSymbols = symbolTable;
        if (decodedSymbols != null) {
            int symbolTableLength = decodedSymbols.length;
            char[] mappedSymbols = new char[symbolTableLength];
            for (int index = 0; index < symbolTableLength; ++index) {
                char codeTemp = decodedSymbols[index];
                char decodedChar;
                try {
                    Object[] params = new Object[]{(int) codeTemp};
                    // The method is cached in ReflectionCache under this key, so loadClass and
                    // getMethod run only on the first miss. The gridSize lookup below shares the
                    // key and reuses whichever entry was stored first.
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                (char) (Color.rgb(0, 0, 0) + 16831361),
                                View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, params);
                } catch (Throwable throwable) {
                    // Reflection wraps a target's exception in InvocationTargetException, so the
                    // cause is unwrapped to rethrow the original.
                    Throwable cause = throwable.getCause();
                    throw rethrow(cause != null ? cause : throwable);
                }
                mappedSymbols[index] = decodedChar;
            }
            decodedSymbols = mappedSymbols;
        }

        char gridSize;
        try {
            Object[] charParamObj = new Object[]{(int) fillChar};
            Object method = ReflectionCache.methods.get(-61759546);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                        (char) (54145 - TextUtils.indexOf("", "", 0, 0)), KeyEvent.keyCodeFromString("") + 11))
                        .getMethod("", int.class);
                ReflectionCache.methods.put(-61759546, method);
            }
            gridSize = (Character) ((Method) method).invoke(null, charParamObj);
        } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            throw rethrow(cause != null ? cause : throwable);
        }

        char[] payload = new char[elementCount];
        int pairEnd;
        // An odd count is handled by shifting the last char alone and pairing the rest; for
        // example a count of 5 gives pairEnd 4, so payload[4] is shifted and pairs (0,1) and (2,3)
        // follow.
        if (elementCount % 2 != 0) {
            pairEnd = elementCount - 1;
            payload[pairEnd] = (char)(encodedChars[pairEnd] - prevOffset);
        } else {
            pairEnd = elementCount;
        }
        if (pairEnd > 1) {
            region.left = 0;
            while (region.left < pairEnd) {
                region.topEdge  = encodedChars[region.left];
                region.leftEdge = encodedChars[region.left + 1];
                // Identical chars in a pair skip the table and are both shifted down by
                // prevOffset.
                if (region.topEdge == region.leftEdge) {
                    payload[region.left]     = (char)(region.topEdge  - prevOffset);
                    payload[region.left + 1] = (char)(region.leftEdge - prevOffset);
                } else {
                    int probe;
                    try {
                        Object[] args = new Object[]{region, region, (int) gridSize, region, region, (int) gridSize,
                                region, region, (int) gridSize, region, region, (int) gridSize, region};
                        Object method = ReflectionCache.methods.get(1683327277);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (54144 - android.os.Process.getGidForName("")),
                                    10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                    .getMethod("", Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class);
                            ReflectionCache.methods.put(1683327277, method);
                        }
                        probe = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        throw rethrow(cause != null ? cause : throwable);
                    }
                    // The helper's result is compared with region.bottom to choose among three
                    // lookup cases.
                    if (probe == region.bottom) {
                        int firstIndex;
                        try {
                            Object[] args = new Object[]{region, region, (int) gridSize, (int) gridSize, region,
                                    region, (int) gridSize, (int) gridSize, region, (int) gridSize, region};
                            Object method = ReflectionCache.methods.get(2135900775);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long threadMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                        (char) (54144 - MotionEvent.axisFromString("")),
                                        12 - (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class, int.class, int.class,
                                        Object.class, Object.class, int.class, int.class, Object.class,
                                        int.class, Object.class);
                                ReflectionCache.methods.put(2135900775, method);
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            throw rethrow(cause != null ? cause : throwable);
                        }
                        // Row-major index: with gridSize 8, top 2 and bottom 3, the index is 2 * 8
                        // + 3 = 19.
                        int twoDimIndex = region.top * gridSize + region.bottom;
                        payload[region.left] = decodedSymbols[firstIndex];
                        payload[region.left + 1] = decodedSymbols[twoDimIndex];
                    } else if (region.right == region.top) {
                        region.depth = (region.depth + gridSize - 1) % gridSize;
                        region.bottom = (region.bottom + gridSize - 1) % gridSize;
                        int firstIndex = region.right * gridSize + region.depth;
                        int secondIndex = region.top * gridSize + region.bottom;
                        payload[region.left] = decodedSymbols[firstIndex];
                        payload[region.left + 1] = decodedSymbols[secondIndex];
                    } else {
                        // Otherwise the two chars swap columns while keeping their own rows.
                        int firstIndex = region.right * gridSize + region.bottom;
                        int secondIndex = region.top * gridSize + region.depth;
                        payload[region.left] = decodedSymbols[firstIndex];
                        payload[region.left + 1] = decodedSymbols[secondIndex];
                    }
                }
                region.left += 2;
            }
        }
        int loopIdx = 0;
        for (; loopIdx < elementCount; ++loopIdx) {
            // Every char is XORed with the same mask, including the odd trailing char and the
            // table-mapped chars.
            payload[loopIdx] ^= 0x359a;
        }
        // The method is void, so the string is returned through the caller's one-element array.
        outputSlot[0] = new String(payload);
    }

    @SuppressWarnings("UNCHECKED_CAST")
    public <T> T castResult(Object raw) {
        return (T) raw;
    }

    /**
     * Default no-op hook, called only when a live monitor turns the outcome into a cancellation.
     */
    public void onFailure(Object raw, Throwable failure) {
    }

    /**
     * Must return a CancelledState; it is called once in run() and again in reportFailure.
     */
    public abstract Continuation<T> createContext();

    public abstract Object computeResult();

    // Rethrows a checked throwable without declaring it.
    private static <X extends Throwable> RuntimeException rethrow(Throwable thrown) throws X {
        // Because X is erased, the cast performs no check and the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...).
        throw (X) thrown;
    }
}
