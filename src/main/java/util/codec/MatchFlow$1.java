/*
 * Acts as the combining step for MatchFlow: given a flow emitter and the array of latest outcomes,
 * it emits the first outcome that is not the empty marker, or the empty marker itself. apply is
 * the three-argument entry point and hands off to start, which builds a fresh instance, stores the
 * emitter and array in its fields and runs invokeSuspend once. invokeSuspend is a resumable state
 * machine keyed on label, so a suspended emit can finish later without scanning again. decode
 * produces the error text used when the machine is resumed in an unknown state, through a
 * sixteen-round transform on two 32-bit halves whose helpers are found by reflection and cached.
 */
package util.codec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class MatchFlow$1 extends SuspendFunctionBase implements Function3 {
    private static int decodeParity;
    private static int decodeState = 1;
    private static int callState;
    private static int callParity = 1;
    /**
     * Source of round keys for decode; each entry is passed through a reflectively loaded mapper
     * before use, and decode reads indexes 0 through 17 of the result.
     */
    private static int[] keySchedule = {};
    /**
     * Outcome array stored by start and read back as Outcome[] on the first pass of invokeSuspend.
     */
    private Object values;
    /**
     * FlowEmitter stored by start and used once to emit the chosen outcome.
     */
    private Object emitter;
    /**
     * Resume point of the state machine: 0 before the emit, 1 once it has been issued; any other
     * value makes invokeSuspend throw.
     */
    private int label;

    // Decodes an obfuscated string into out[0].
    private static void decode(int[] data, int length, Object[] out) {
        try {
            int i = 2 % 2;
            // Holds the two 32-bit halves and the current int index, and is handed to the
            // reflective helpers along with the round values.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each input int yields two 16-bit chars, so the buffer is twice data.length; only the
            // first length chars become the string.
            char[] result = new char[data.length * 2];
            int[] keys = keySchedule;
            Throwable failure;
            decoding: {
                // Each key is replaced by the int the cached reflective method returns for it; a
                // failure here leaves the loop and is reported through failure at the end.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // The Method is looked up once and cached under a fixed key shared
                            // with the second loop, so later calls reuse it instead of loading the
                            // class again.
                            Object method = DynamicLoader.cache.get(-61402054);
                            if (method == null) {
                                int first = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                char second = (char) (TextUtils.indexOf("", "", 0) + 54145);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) DynamicLoader.loadClass(first, second,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
                                        .getMethod("", int.class);
                                DynamicLoader.cache.put(-61402054, method);
                            }
                            // Invoked with a null receiver, so the target must be static; its
                            // boxed Integer result is unboxed here.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = intValue;
                    }
                    keys = mapped;
                }
                // keyCount comes from the mapped keys, and exactly that many values are copied
                // from the mapped source below, so source must be at least as long.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = keySchedule;
                if (source != null) {
                    int step = decodeParity + 73;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int sourceLength = source.length;
                    int[] mappedSource = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int value = source[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = DynamicLoader.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                                DynamicLoader.cache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Reflection wraps what the target throws in
                            // InvocationTargetException; unlike the first loop, the cause is
                            // thrown straight away so the caller sees the original exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mappedSource[index] = intValue;
                    }
                    source = mappedSource;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.position = 0;
                blocks: while (true) {
                    // The loop ends once state.position is no longer below data.length; this
                    // method never advances position itself, so progress rests on the call at the
                    // end of each block, which receives state. Each block reads two ints, so data
                    // needs an even count.
                    if (state.position < data.length) {
                        block[0] = (char) (data[state.position] >> 16);
                        block[1] = (char) data[state.position];
                        block[2] = (char) (data[state.position + 1] >> 16);
                        block[3] = (char) data[state.position + 1];
                        // Recombines the four chars into two 32-bit halves: chars 0 and 1 form
                        // left, chars 2 and 3 form right, high part first.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Reverses the round key order for this block; the matching call after the
                        // block restores it, so each block starts from the same order.
                        CipherState.reverseKeys(roundKeys);
                        // Each round XORs left with its key and mixes it, then the old right
                        // becomes left and the reflective helper's result, computed from the mixed
                        // value and state, becomes right.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = DynamicLoader.cache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass(TextUtils.getOffsetBefore("", 0),
                                            (char) (AndroidCharacter.getMirror('0') + 54097),
                                            10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    DynamicLoader.cache.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the last round's swap, then XORs the halves with round keys 16
                        // and 17, so roundKeys needs at least 18 entries.
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKeys(roundKeys);
                        // A block starting at int index p fills chars p*2 to p*2+3; for p = 2 that
                        // is chars 4 to 7.
                        result[state.position * 2] = block[0];
                        result[state.position * 2 + 1] = block[1];
                        result[state.position * 2 + 2] = block[2];
                        result[state.position * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = DynamicLoader.cache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (54145 - View.getDefaultSize(0, 0)),
                                        11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                DynamicLoader.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to test state.position for the next block.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached once the position check fails; the string keeps only the first
                    // length chars of result.
                    String decoded = new String(result, 0, length);
                    int step = decodeState + 75;
                    decodeParity = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    out[0] = decoded;
                    return;
                }
            }
            // Any reflective failure lands here through a break; its cause is thrown when present,
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Emits the first outcome that is not empty, or the empty outcome when all are.
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int i = 2 % 2;
            // Returned as-is when emit suspends, telling the caller this call will be resumed
            // later.
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            int index = 0;
            if (label == 0) {
                // A failed result handed in on the first run is rethrown before any scanning.
                if (result instanceof kotlin.Result.Failure) {
                    int step = callState + 95;
                    callParity = step % 128;
                    int parity = step % 2;
                    throw ((kotlin.Result.Failure) result).exception;
                }
                FlowEmitter emitter = (FlowEmitter) this.emitter;
                Object[] values = (Object[]) this.values;
                Continuation<Object> continuation = (Continuation) this;
                // Entries equal to Outcome.EmptyOutcome.EMPTY are skipped and the first other
                // entry is chosen; for [EMPTY, X, Y] the result is X.
                Outcome[] outcomes = (Outcome[]) values;
                int length = outcomes.length;
                Outcome outcome;
                while (true) {
                    // Running past the end sets outcome to null so the check below substitutes the
                    // empty marker, as for [EMPTY, EMPTY].
                    if (index >= length) {
                        int step = callState + 13;
                        callParity = step % 128;
                        int parity = step % 2;
                        outcome = null;
                        break;
                    }
                    outcome = outcomes[index];
                    if (!Preconditions2.areEqual(outcome, Outcome.EmptyOutcome.EMPTY)) {
                        break;
                    }
                    int step = callParity + 7;
                    callState = step % 128;
                    if (step % 2 != 0) {
                        index += 34;
                        continue;
                    }
                    index++;
                }
                if (outcome == null) {
                    int step = callState + 115;
                    callParity = step % 128;
                    int parity = step % 2;
                    outcome = (Outcome) Outcome.EmptyOutcome.EMPTY;
                }
                // label is set before emit so that, if emit suspends and this continuation
                // resumes, the else branch finishes instead of scanning again.
                this.label = 1;
                if (emitter.emit(outcome, continuation) == suspended) {
                    return suspended;
                }
            } else {
                // Only label 1 is a valid resume point; anything else throws IllegalStateException
                // with text produced by decode.
                if (label != 1) {
                    int[] messageData = {};
                    int messageLength = 46 - TextUtils.indexOf("", '0', 0);
                    Object[] out = new Object[1];
                    decode(messageData, messageLength, out);
                    String message = ((String) out[0]).intern();
                    throw new IllegalStateException(message);
                }
                // On resume, a failure from the suspended emit is rethrown; success falls through
                // to Unit.
                if (result instanceof kotlin.Result.Failure) {
                    int step = callState + 45;
                    callParity = step % 128;
                    int parity = step % 2;
                    throw ((kotlin.Result.Failure) result).exception;
                }
            }
            // Unit signals the block finished without suspending.
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates a new instance per call, so separate combinations never share emitter or values
     * fields, and runs the body straight away with Unit as the first result.
     */
    private static Object start(FlowEmitter emitter, Object[] values, Continuation continuation) {
        int i = 2 % 2;
        MatchFlow$1 block = new MatchFlow$1(continuation);
        block.emitter = emitter;
        block.values = values;
        Object result = block.invokeSuspend(Unit.INSTANCE);
        int step = callParity + 123;
        callState = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Function3 entry point: casts the emitter, outcome array and continuation and delegates to
     * start.
     */
    @Override
    public final Object apply(Object emitter, Object values, Object continuation) {
        int i = 2 % 2;
        int step = callState + 13;
        callParity = step % 128;
        int parity = step % 2;
        Object result = start((FlowEmitter) emitter, (Object[]) values, (Continuation) continuation);
        int next = callState + 23;
        callParity = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Arity 3 is passed to the base, matching the three arguments apply receives.
     */
    public MatchFlow$1(Continuation continuation) {
        super(3, continuation);
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
