/*
 * Suspend lambda that turns a Rule's value source into a flow of Outcome values. apply and create
 * build a fresh instance that holds the collector's emitter. invokeSuspend then registers a
 * RuleSink on the rule's source and suspends in FlowUtils.collect with a RuleStopAction that
 * removes the sink again. The label field records the resume point: 0 on the first call and 1 once
 * collect has been entered. Any other value raises IllegalStateException with a message built by
 * decode.
 */
package util.codec;

import kotlin.Unit;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class RuleFlowCollector extends AbstractLambda implements BiMapper<Object, Object, Object> {
    // Control-flow counters used by the string decoder.
    private static int decodeTick;
    private static int decodeTock = 1;
    // Control-flow counters used by the other members.
    private static int tick;
    private static int tock = 1;
    /**
     * Char table that decode maps through a reflected method before indexing into it; as declared
     * here it is empty.
     */
    private static char[] alphabet = {};
    /**
     * Key that a reflected call turns into the shift subtracted from each decoded char.
     */
    private static int alphabetKey = -1232098053;
    /**
     * These flags choose the decode input. The bytes path is checked first, and both flags start
     * true and are never reassigned in this class, so the bytes path is the one taken.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Resume point of the state machine; it is set to 1 before collect is called, so a resumed
     * call takes the second branch.
     */
    private int label;
    /**
     * The FlowEmitter2 given to create; it is read on the first step of invokeSuspend.
     */
    private Object emitter;
    /**
     * Rule whose source feeds the flow; it is passed on to each instance that create builds.
     */
    final Rule rule;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = 2 % 2;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            // A non-zero label means this call resumes after FlowUtils.collect suspended.
            if (label != 0) {
                int i1 = tick + 97;
                int i2 = tock = i1 % 128;
                int i3 = i1 % 2;
                // Only label 1 is a valid resume point; any other label throws with a message that
                // decode builds from an empty byte array.
                if (label != 1) {
                    byte[] message = {};
                    int i4 = 127 - TextUtils.indexOf("", "", 0, 0);
                    Object[] result = new Object[1];
                    decode(message, null, null, i4, result);
                    String text = ((String) result[0]).intern();
                    throw new IllegalStateException(text);
                }
                int i4 = i2 + 61;
                tick = i4 % 128;
                if (i4 % 2 != 0) {
                    boolean failed = obj instanceof Result.Failure;
                    int i5 = 61 / 0;
                    if (failed) {
                        throw ((Result.Failure) obj).exception;
                    }
                } else if (obj instanceof Result.Failure) {
                    throw ((Result.Failure) obj).exception;
                }
            } else {
                // Even the first call rethrows a failure result before doing any work.
                if (obj instanceof Result.Failure) {
                    int i1 = tick + 73;
                    tock = i1 % 128;
                    int i2 = i1 % 2;
                    throw ((Result.Failure) obj).exception;
                }
                FlowEmitter2 flowEmitter2 = (FlowEmitter2) this.emitter;
                // The sink is registered before collect, so values the source reports from then on
                // are emitted as outcomes.
                RuleSink ruleSink = new RuleSink(this.rule, flowEmitter2);
                this.rule.source.addListener(ruleSink);
                Rule rule = this.rule;
                Supplier ruleStopAction = new RuleStopAction(rule, ruleSink);
                // label must be set before collect, because a suspended collect resumes by calling
                // invokeSuspend again.
                this.label = 1;
                // collect returns COROUTINE_SUSPENDED when it suspends; that marker is passed up
                // unchanged so the caller suspends too.
                if (FlowUtils.collect(flowEmitter2, ruleStopAction, this) == suspended) {
                    return suspended;
                }
            }
            Unit unit = Unit.INSTANCE;
            int i1 = tock + 113;
            tick = i1 % 128;
            int i2 = i1 % 2;
            return unit;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string from one of the three inputs and stores it in result[0].
    private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] result) {
        try {
            int i1 = 2 % 2;
            // Holds the index and the length; the loops below never advance index themselves and
            // rely on the reflected call, which receives the cursor twice, to move it.
            Cursor2 cursor = new Cursor2();
            char[] table = alphabet;
            Throwable failure;
            decoding: {
                // Each table entry is mapped through a cached reflected method into a new array; a
                // failure jumps to the cause-unwrapping code after the block.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i2 = 0; i2 < tableLength; i2++) {
                        char entry = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectCache.cache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectCache.findClass(View.MeasureSpec.getMode(0),
                                        (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                                        TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
                                ReflectCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        mapped[i2] = charValue;
                    }
                    int i2 = decodeTick + 55;
                    decodeTock = i2 % 128;
                    int i3 = i2 % 2;
                    table = mapped;
                }
                // The key passes through another cached reflected method to give the shift
                // subtracted from every output char.
                int key = alphabetKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectCache.cache.get(-61610591);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectCache.findClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                        ReflectCache.cache.put(-61610591, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Bytes are read from last to first. Output position i uses bytes[length - 1 - i]
                // plus offset as a table index, then subtracts the shift, so the output order is
                // the input reversed; with length 3, out[0] comes from bytes[2].
                if (decodeFromBytes) {
                    cursor.length = bytes.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        out[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectCache.findClass(View.MeasureSpec.getMode(0),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        11 - (android.os.Process.myPid() >> 22)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                    }
                    result[0] = new String(out);
                    return;
                }
                // The same reversed lookup for char input, except that offset is subtracted from
                // each char before indexing.
                if (decodeFromChars) {
                    cursor.length = chars.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int i2 = decodeTock + 89;
                        decodeTick = i2 % 128;
                        int i3 = i2 % 2;
                        out[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectCache.cache.get(-1369455126);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectCache.findClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                        (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                        11 - ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                    }
                    result[0] = new String(out);
                    return;
                }
                // Int input is also read from last to first; on the branch that steps index by
                // one, offset is subtracted before indexing and the shift after.
                cursor.length = ints.length;
                char[] out = new char[cursor.length];
                cursor.index = 0;
                int i2 = decodeTick + 71;
                decodeTock = i2 % 128;
                int i3 = i2 % 2;
                while (cursor.index < cursor.length) {
                    int i4 = decodeTick + 105;
                    decodeTock = i4 % 128;
                    int next;
                    if (i4 % 2 == 0) {
                        out[cursor.index] = (char) (table[ints[(cursor.length << 1) * cursor.index] * offset] << shift);
                        next = cursor.index % 1;
                    } else {
                        out[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - shift);
                        next = cursor.index + 1;
                    }
                    cursor.index = next;
                }
                result[0] = new String(out);
                return;
            }
            // Reached only after a reflected call failed; the cause of the wrapping exception is
            // thrown when it has one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = 2 % 2;
        int i1 = tock + 29;
        tick = i1 % 128;
        int i2 = i1 % 2;
        // The first argument is the flow's emitter and the second the caller's continuation;
        // either cast fails on another type.
        FlowEmitter2 flowEmitter2 = (FlowEmitter2) obj;
        Continuation continuation2 = (Continuation) obj2;
        if (i2 != 0) {
            runFlow(flowEmitter2, continuation2);
            Object obj3 = null;
            obj3.hashCode();
            throw null;
        }
        Object runFlow = runFlow(flowEmitter2, continuation2);
        int i3 = tick + 125;
        tock = i3 % 128;
        int i4 = i3 % 2;
        return runFlow;
    }

    private Object runFlow(FlowEmitter2 flowEmitter2, Continuation continuation2) {
        int i = 2 % 2;
        int i1 = tick + 23;
        tock = i1 % 128;
        int i2 = i1 % 2;
        // create builds a separate instance, so each collection starts at label 0 with its own
        // emitter and this instance stays unchanged.
        RuleFlowCollector created = (RuleFlowCollector) create(flowEmitter2, continuation2);
        Unit stringDecoder = Unit.INSTANCE;
        if (i2 == 0) {
            created.invokeSuspend(stringDecoder);
            throw null;
        }
        // Runs the first step with Unit as input; the result is either Unit or the suspension
        // marker.
        return created.invokeSuspend(stringDecoder);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = 2 % 2;
        // The new instance shares the rule but takes the given continuation, so a resumed run
        // reports back to that caller.
        RuleFlowCollector ruleFlowCollector = new RuleFlowCollector(this.rule, continuation2);
        ruleFlowCollector.emitter = obj;
        Continuation<Object> result = ruleFlowCollector;
        int i1 = tock + 69;
        tick = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 3 / 0;
        }
        return result;
    }

    public RuleFlowCollector(Rule rule, Continuation continuation2) {
        // The 2 passed to the base class equals the number of parameters that apply takes.
        super(2, continuation2);
        this.rule = rule;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
