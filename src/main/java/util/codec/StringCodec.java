/*
 * Builds one label string when the class loads and starts coroutine work that feeds a rule-driven
 * stream of outcomes to a listener. The static initializer calls initKeys, then decodeChars, then
 * passes the decoded text through Logger3.buildTag and stores the result in label, which getLabel
 * returns. createFlow makes a new job, merges it into the caller's dispatcher context, and
 * launches a CollectLambda in that scope. That coroutine collects rules.flow(spec) and calls
 * handler.onOutcome for each item. The counter fields are plain statics that these methods advance
 * on every call.
 */
package util.codec;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringCodec {
    /**
     * tickD is never assigned after its initializer, so each write to tickB gives (1 + 1) % 128 =
     * 2 or (1 + 19) % 128 = 20.
     */
    private static int tickB;
    private static int tickD = 1;
    /**
     * keyChar, keyInt and keyLong are set only by initKeys and are XORed into every char that the
     * outer decodeChars produces. initKeys must run before the first decode.
     */
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;
    /**
     * msDelay and tickA are only ever set to a non-negative value plus a small constant, taken
     * modulo 128, so both stay in 0..127.
     */
    private static int msDelay = 1;
    /**
     * Assigned once in the static initializer after the null check, and read only through
     * getLabel.
     */
    private final static String label;
    private static int tickA;

    static {
        // The keys are read inside decodeChars, so they have to be set before the decode call
        // below.
        StringCodec.initKeys();
        char[] data = {};
        char[] keyA = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // shift is the sign of the packed position plus one, so it can only be 0, 1 or 2.
        // decodeChars adds it to the third table entry.
        int shift = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
        char[] keyB = {};
        // decodeChars XORs the mask into the first key char before any data is decoded.
        char mask = (char) View.MeasureSpec.getSize(0);
        Object[] out = new Object[1];
        // decodeChars returns its result through out[0] rather than as a return value.
        StringCodec.decodeChars(data, keyA, shift, keyB, mask, out);
        // The decoded text is interned, then wrapped by Logger3.buildTag. The check on the next
        // line runs before the value is stored.
        String s = Logger3.buildTag(((String) out[0]).intern());
        Preconditions2.checkNotNullExpression(s, "");
        label = s;
        // With msDelay in 0..127, i lies in 13..140, so tickA ends up in 0..127. For example,
        // msDelay 120 gives 133 % 128 = 5.
        int i = StringCodec.msDelay + 13;
        StringCodec.tickA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static final String getLabel() {
        int o1 = 2 % 2;
        int i = StringCodec.tickA + 87;
        StringCodec.msDelay = i % 128;
        int i2 = i % 2;
        // The cached label is read once here. The counter updates around it do not change the
        // value that is returned.
        String c = StringCodec.label;
        int i3 = StringCodec.msDelay + 97;
        StringCodec.tickA = i3 % 128;
        if ((i3 % 2 != 0 ? (char)'9' : 'A') != 'A') {
            int X = 25 / 0;
        }
        return c;
    }

    /**
     * Each of the four arguments goes through Preconditions2.checkNotNull before any work starts.
     * The caller gets back the job created here, typed as Task3, while the collection runs
     * asynchronously in the launched coroutine.
     */
    public static final Task3 createFlow(final RuleSet rules, final WorkSpec spec, final CoroutineDispatcher baseContext, final RuleListener handler) {
        int n = 2 % 2;
        Preconditions2.checkNotNull(rules, "");
        Preconditions2.checkNotNull(spec, "");
        Preconditions2.checkNotNull(baseContext, "");
        Preconditions2.checkNotNull(handler, "");
        // A new TaskImpl with a null argument becomes the job that this method returns.
        CompletableTask job = (CompletableTask) new TaskImpl(null);
        // Adding the job to the dispatcher gives the context that the coroutine scope is built on.
        // In Kotlin contexts, an element with the same key replaces the earlier one.
        CoroutineContext plus = baseContext.plus((CoroutineContext) job);
        // This branch runs only when the combined context has no element under Task3.key. In that
        // case a second TaskImpl is added so the scope still has one.
        if ((plus.get((CoroutineContext.Key) Task3.key) != null ? '\'' : '#') == '#') {
            int q = StringCodec.tickA + 33;
            StringCodec.msDelay = q % 128;
            int i = q % 2;
            int i2 = StringCodec.msDelay + 9;
            StringCodec.tickA = i2 % 128;
            int i3 = i2 % 2;
            plus = plus.plus((CoroutineContext) (CompletableTask) new TaskImpl(null));
        }
        // Collects the rule flow for the spec and hands every outcome to the handler.
        final class CollectLambda extends AbstractLambda implements BiMapper<Object, Object, Object> {
            private static int decodeTickA;
            private static int decodeTickB = 1;
            /**
             * firstSeen, tickC and metaLevel take the place of the outer key fields in this
             * class's own decodeChars XOR.
             */
            private static long firstSeen = -1881291483650439746L;
            private static int masterIdx;
            private static int tickC = -166967874;
            private static char metaLevel = '\u3c76';
            private static int genIndex = 1;
            /**
             * The coroutine step label: 0 before the first run and 1 once collection has started.
             * Any other value reaches the IllegalStateException path.
             */
            private int state;

            @Override
            public final Object invokeSuspend(Object o) {
                try {
                    int n = 2 % 2;
                    int i = CollectLambda.masterIdx + 49;
                    CollectLambda.genIndex = i % 128;
                    CoroutineSingletons suspended;
                    resume: {
                        int current;
                        if (i % 2 == 0) {
                            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                            current = this.state;
                            int x = 90 / 0;
                            if (current == 0) {
                                break resume;
                            }
                        } else {
                            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                            current = this.state;
                            if (current == 0) {
                                break resume;
                            }
                        }
                        // State 1 means the coroutine is resuming after flow.collect suspended.
                        // Here o carries the collect result, and a Result.Failure holds its
                        // exception.
                        if (current == 1) {
                            int j = CollectLambda.masterIdx + 35;
                            CollectLambda.genIndex = j % 128;
                            if (j % 2 == 0) {
                                boolean failed = o instanceof Result.Failure;
                                int x = 19 / 0;
                                if (!failed) {
                                    return Unit.INSTANCE;
                                }
                            } else if (!(o instanceof Result.Failure)) {
                                return Unit.INSTANCE;
                            }
                            throw ((Result.Failure) o).exception;
                        }
                        // Only a state other than 0 or 1 reaches this point. The exception message
                        // comes from decodeChars, using a shift taken from the sign of the uptime.
                        char[] data = {};
                        char[] keyA = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int shift = 992584224 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char[] keyB = {};
                        char mask = (char) TextUtils.getCapsMode("", 0, 0);
                        Object[] out = new Object[1];
                        decodeChars(data, keyA, shift, keyB, mask, out);
                        String message = ((String) out[0]).intern();
                        throw new IllegalStateException(message);
                    }
                    // A failed resume value in state 0 is rethrown before any collection starts.
                    if (o instanceof Result.Failure) {
                        int j = CollectLambda.genIndex + 13;
                        CollectLambda.masterIdx = j % 128;
                        int k = j % 2;
                        throw ((Result.Failure) o).exception;
                    }
                    // The rule set builds the outcome stream for this one spec. Collection starts
                    // only when collect is called below.
                    final Flow<Outcome> flow = rules.flow(spec);
                    // The emitter casts each value to Outcome and calls handler.onOutcome
                    // synchronously with the same spec. Because it returns Unit straight away, an
                    // emit never suspends.
                    final FlowEmitter qc = new FlowEmitter() {
                        @Override
                        public final Object emit(final Object value, final Continuation continuation2) {
                            Outcome outcome = (Outcome) value;
                            handler.onOutcome(spec, outcome);
                            return Unit.INSTANCE;
                        }
                    };
                    final Continuation<Object> continuation2 = (Continuation) this;
                    // The state must be set before collect so that a suspended collect resumes
                    // into the state-1 branch rather than starting over.
                    this.state = 1;
                    // When collect suspends, the marker is passed up so the caller suspends too.
                    // Otherwise collection finished inline and Unit is returned.
                    if (flow.collect(qc, continuation2) == suspended) {
                        return suspended;
                    }
                    return Unit.INSTANCE;
                } catch (Throwable undeclared) {
                    // Any throwable is rethrown unchanged through sneakyThrow, without being
                    // wrapped in a checked exception.
                    throw sneakyThrow(undeclared);
                }
            }

            // Decodes the obfuscated characters in data and stores the result as a String in out[0].
            private static void decodeChars(char[] data, char[] keyA, int shift, char[] keyB, char mask, Object[] out) throws Throwable {
                // keyA and keyB are copied first, so the caller's arrays are never changed. Each
                // data char is then processed through the cursor's channel index, using four
                // methods fetched by reflection.
                int n = 2 % 2;
                ColorCode cursor = new ColorCode();
                int keyLength = keyA.length;
                char[] key = new char[keyLength];
                int tableLength = keyB.length;
                char[] table = new char[tableLength];
                System.arraycopy(keyA, 0, key, 0, keyLength);
                System.arraycopy(keyB, 0, table, 0, tableLength);
                key[0] ^= mask;
                table[2] += (char) shift;
                int length = data.length;
                char[] decoded = new char[length];
                // cursor.channel is both the loop index and the position written in decoded, so
                // every char is written exactly once, in order.
                cursor.channel = 0;
                int i = CollectLambda.decodeTickA + 37;
                CollectLambda.decodeTickB = i % 128;
                int i2 = i % 2;
                while (cursor.channel < length) {
                    int j = CollectLambda.decodeTickA + 93;
                    CollectLambda.decodeTickB = j % 128;
                    int j2 = j % 2;
                    Throwable failure;
                    step: {
                        int first;
                        int second;
                        try {
                            Object[] args = {cursor};
                            // Each reflected Method is looked up only on a cache miss, through
                            // ReflectionCache.loadClass and getMethod, and then stored under a
                            // fixed int key. Later chars and later calls reuse it.
                            Object method = ReflectionCache.cache.get(-1010293658);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                        View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class);
                                ReflectionCache.cache.put(-1010293658, method);
                            }
                            // The first two calls read the indexes first and second from the
                            // cursor. first picks a table entry and second picks a key slot.
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] args2 = {cursor};
                            Object method2 = ReflectionCache.cache.get(-1221644571);
                            if (method2 == null) {
                                method2 = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        TextUtils.getOffsetBefore("", 0) + 11)).getMethod("", Object.class);
                                ReflectionCache.cache.put(-1221644571, method2);
                            }
                            second = (Integer) ((Method) method2).invoke(null, args2);
                        } catch (Throwable t) {
                            // Any failure ends the loop through the labelled block and is rethrown
                            // below.
                            failure = t;
                            break step;
                        }
                        // The key slot cycles with the channel modulo 4. For example, channel 5
                        // reads key[1], and a key char of 2 gives mixed = 65436.
                        int mixed = key[cursor.channel % 4] * 32718;
                        char entry = table[first];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) entry;
                            args[1] = mixed;
                            args[0] = cursor;
                            Object method = ReflectionCache.cache.get(2000121538);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        11 - KeyEvent.normalizeMetaState(0)))
                                        .getMethod("", Object.class, int.class, int.class);
                                ReflectionCache.cache.put(2000121538, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break step;
                        }
                        int mixed2 = key[second] * 32718;
                        char entry2 = table[first];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) entry2;
                            args[0] = mixed2;
                            Object method = ReflectionCache.cache.get(600798867);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(600798867, method);
                            }
                            // The fourth call turns the scaled key and the table entry into the
                            // replacement char for table[second].
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break step;
                        }
                        // Writing table[second] and key[second] changes the state that later
                        // iterations read, so the order of the chars matters to the result.
                        table[second] = charValue;
                        key[second] = cursor.current;
                        int index = cursor.channel;
                        char source = data[cursor.channel];
                        // The XOR mixes long values, but the casts to int and then char keep only
                        // the low 16 bits for each output char.
                        decoded[index] = (char) (int) (key[second] ^ source ^ (CollectLambda.firstSeen ^ 0xe5e44f5cf60c45beL)
                                ^ (int) (CollectLambda.tickC ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (CollectLambda.metaLevel ^ 0xe5e44f5cf60c45beL));
                        cursor.channel++;
                        int k = CollectLambda.decodeTickB + 81;
                        CollectLambda.decodeTickA = k % 128;
                        int k2 = k % 2;
                        continue;
                    }
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException, so the cause is rethrown when there is one.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // out[0] receives a new String of exactly data.length chars.
                out[0] = new String(decoded);
            }

            /**
             * Builds a fresh instance through create and runs its first step with Unit as the
             * resume value. It returns either Unit or the suspension marker.
             */
            private Object invokeNow(final CoroutineScope scope, final Continuation<? super Unit> continuation2) {
                final int n = 2 % 2;
                final int i = CollectLambda.genIndex + 1;
                CollectLambda.masterIdx = i % 128;
                final int i2 = i % 2;
                final Object result = ((CollectLambda) (Object) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
                if (i2 != 0) {
                    int x = 55 / 0;
                }
                final int j = CollectLambda.genIndex + 101;
                CollectLambda.masterIdx = j % 128;
                final int j2 = j % 2;
                return result;
            }

            @Override
            public final Object apply(final Object p1, final Object o) {
                final int n = 2 % 2;
                final int i = CollectLambda.genIndex + 79;
                CollectLambda.masterIdx = i % 128;
                final int i2 = i % 2;
                final CoroutineScope scope = (CoroutineScope) p1;
                final Continuation continuation2 = (Continuation) o;
                if (i2 != 0) {
                    this.invokeNow(scope, continuation2);
                    ((Object) null).hashCode();
                    throw null;
                }
                final Object invokeNow = this.invokeNow(scope, continuation2);
                final int j = CollectLambda.genIndex + 41;
                CollectLambda.masterIdx = j % 128;
                final int j2 = j % 2;
                return invokeNow;
            }

            @Override
            public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
                final int n = 2 % 2;
                final Continuation created = (Continuation) new CollectLambda((Continuation) continuation2);
                final int i = CollectLambda.genIndex + 79;
                CollectLambda.masterIdx = i % 128;
                final int i2 = i % 2;
                return created;
            }

            /**
             * The arity of 2 passed to AbstractLambda matches the scope and continuation that
             * apply takes.
             */
            CollectLambda(final Continuation<? super CollectLambda> completion) {
                super(2, (Continuation) completion);
            }

            /**
             * The type parameter T is erased, so the cast lets a checked throwable be thrown
             * without a declaration. The RuntimeException return type is never produced; it only
             * lets callers write throw sneakyThrow(t).
             */
            private <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        Launcher.launch((CoroutineScope) new ContextScope(plus), null, null, (BiMapper) new CollectLambda(null), 3);
        return (Task3) job;
    }

    // Decodes the obfuscated characters in data and stores the result as a String in out[0].
    private static void decodeChars(char[] data, char[] keyA, int shift, char[] keyB, char mask, Object[] out) {
        try {
            int n = 2 % 2;
            ColorCode cursor = new ColorCode();
            int keyLength = keyA.length;
            char[] key = new char[keyLength];
            int tableLength = keyB.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyA, 0, key, 0, keyLength);
            System.arraycopy(keyB, 0, table, 0, tableLength);
            key[0] ^= mask;
            table[2] += (char) shift;
            int length = data.length;
            char[] decoded = new char[length];
            cursor.channel = 0;
            while (cursor.channel < length) {
                // Because tickD stays 1, tickB is reset to 2 here on every char and to 20 after
                // it.
                int i = StringCodec.tickD + 1;
                StringCodec.tickB = i % 128;
                int i2 = i % 2;
                int first;
                try {
                    Object[] args = {cursor};
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // The cause of a reflection wrapper is rethrown in place of the wrapper, so
                    // the caller sees the original exception.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int second;
                try {
                    Object[] args = {cursor};
                    Object method = ReflectionCache.cache.get(-1221644571);
                    if (method == null) {
                        int start = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                        char base = (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(start, base,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The channel picks one of the first four key slots, and the product is passed as
                // an int to the third reflected call.
                int mixed = key[cursor.channel % 4] * 32718;
                char entry = table[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) entry;
                    args[1] = mixed;
                    args[0] = cursor;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22, (char) (54145 - TextUtils.indexOf("", "")),
                                10 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int mixed2 = key[second] * 32718;
                char entry2 = table[first];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) entry2;
                    args[0] = mixed2;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) ((android.os.Process.myPid() >> 22) + 54145),
                                (android.os.Process.myTid() >> 22) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                table[second] = charValue;
                // key[second] takes the cursor's current value that the reflected calls left
                // behind. That value is then XORed into this char.
                key[second] = cursor.current;
                int index = cursor.channel;
                char source = data[cursor.channel];
                decoded[index] = (char) (int) (key[second] ^ source ^ (StringCodec.keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (StringCodec.keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (StringCodec.keyChar ^ 0xe5e44f5cf60c45beL));
                cursor.channel++;
                int j = StringCodec.tickD + 19;
                StringCodec.tickB = j % 128;
                int j2 = j % 2;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the three XOR keys read by the outer decodeChars. The static initializer runs this
     * before the label is decoded.
     */
    static void initKeys() {
        keyLong = 8073444873259578134L;
        keyInt = -166967874;
        keyChar = '\u45be';
    }

    /**
     * Called by the outer decodeChars as throw sneakyThrow(t), so a Throwable caught inside that
     * method leaves it unchanged and undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
