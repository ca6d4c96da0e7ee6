package util.codec;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CancellableContinuation;

/** Helpers over resolved types, and the select clause states (kotlinx.coroutines' SelectKt). */
public final class Dispatcher {
    private static final StateMarker REGISTERING = new StateMarker("STATE_REG");
    private static final StateMarker COMPLETED = new StateMarker("STATE_COMPLETED");
    private static final StateMarker CANCELLED = new StateMarker("STATE_CANCELLED");

    private Dispatcher() {
    }

    /** Runs the helper that op + p selects on args. */
    public static Object dispatch(Object[] args, int op, int p, int q) {
        switch (op + p) {
            case 10:
                return quotedOr(args[0], (String) args[1]);
            default:
                throw new IllegalArgumentException();
        }
    }

    /** The value in double quotes, or the given text when there is no value. */
    private static String quotedOr(Object value, String forNull) {
        return value == null ? forNull : "\"" + value + "\"";
    }

    /** The raw class of the type, null for no type. */
    public static Class<?> resolveType(ChainEvent type) {
        return type == null ? null : type.getRawType();
    }

    /** A clause still registering. */
    public static StateMarker getPrimaryKey() {
        return REGISTERING;
    }

    /** A clause already completed. */
    public static StateMarker getSecondaryKey() {
        return COMPLETED;
    }

    /** A clause cancelled. */
    public static StateMarker getTertiaryKey() {
        return CANCELLED;
    }

    /** The claim outcome for a claim's result code 0..3. */
    public static StatusCode2 statusOf(int code) {
        if (code < 0 || code > 3) {
            throw new IllegalStateException("Unexpected internal result: " + code);
        }
        return StatusCode2.values()[code];
    }

    /** Resumes the waiting continuation with Unit; false when it was already resumed or cancelled. */
    public static boolean subscribe(CancellableContinuation<Unit> continuation,
            Function3<? super Throwable, ? super Unit, ? super CoroutineContext, Unit> onCancellation) {
        Object token = continuation.tryResume(Unit.INSTANCE, null, onCancellation);
        if (token == null) {
            return false;
        }
        continuation.completeResume(token);
        return true;
    }
}
