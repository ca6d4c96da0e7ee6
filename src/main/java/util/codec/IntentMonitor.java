/*
 * Keeps a Boolean value in step with two broadcast actions, working with the BroadcastHost base
 * through three overrides. buildIntentFilter adds both actions, whose names are produced at
 * runtime by decodeChars, as are the log prefix and the class and method names used in queryIntent
 * (via decodeInts). loadValue gets a starting value by reflectively calling a context method with
 * a null receiver and that filter, then classifying the returned Intent. handleIntent later sets
 * TRUE or FALSE as each matching broadcast arrives. The static keyTable and keyMask, set in the
 * static initializer, are read by the two decoders.
 */
package util.codec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Tracks a Boolean state that follows two broadcast actions.
 */
public final class IntentMonitor extends BroadcastHost {
    private static int charCounter;
    private static int charIndex = 1;
    private static int counter;
    private static int index = 1;
    /**
     * Source of the round keys for decodeInts; each entry is passed through a reflectively found
     * int mapping before use, and it needs at least 18 entries because the block loop reads
     * roundKeys[16] and roundKeys[17].
     */
    private static int[] keyTable;
    /**
     * Seed mixed into every decodeChars buffer after being XORed with a fixed constant there.
     */
    private static long keyMask;

    static {
        // Fills keyTable, then keyMask is assigned; both are set by the time any instance exists,
        // since the static block finishes before construction.
        initTables();
        keyMask = -6818918427372206906L;
    }

    /**
     * Supplies the initial value from queryIntent, which inspects an Intent returned by a direct
     * call instead of waiting for a broadcast to reach handleIntent.
     */
    @Override
    public final Object loadValue() {
        int unused = 2 % 2;
        int next = index + 111;
        counter = next % 128;
        int parity = next % 2;
        Boolean value = queryIntent();
        int after = counter + 31;
        index = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Java requires the super call to come first, so BroadcastHost receives both arguments before
     * the null checks below run.
     */
    public IntentMonitor(Context context, TaskExecutor registry) {
        super(context, registry);
        Preconditions2.checkNotNull(context, "");
        Preconditions2.checkNotNull(registry, "");
    }

    /**
     * Returns TRUE when the reflective call gives no Intent, when that Intent has no action, or
     * when its action is the one hashing to -730838620; it returns FALSE for the action hashing to
     * -1181163412 and for any other action. This matches the TRUE and FALSE mapping in
     * handleIntent.
     */
    private Boolean queryIntent() {
        try {
            int unused = 2 % 2;
            Context context = getContext();
            IntentFilter filter = buildIntentFilter();
            int next = counter + 107;
            index = next % 128;
            int parity = next % 2;
            boolean result;
            Intent intent;
            try {
                // A null BroadcastReceiver followed by the filter, matching the
                // (BroadcastReceiver, IntentFilter) signature requested below.
                Object[] args = new Object[2];
                result = false;
                args[0] = null;
                args[1] = filter;
                int[] classNameData = {};
                long uptimeMillis = SystemClock.uptimeMillis();
                // Length of the decoded class name; the sign of uptimeMillis shifts it by one, and
                // decodeInts keeps only this many chars of its output.
                int classNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
                Object[] className = new Object[1];
                decodeInts(classNameData, classNameLength, className);
                // A ClassNotFoundException here goes to the catch below and then out through
                // rethrow.
                Class<?> targetClass = Class.forName((String) className[0]);
                int[] methodNameData = {};
                int methodNameLength = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] methodName = new Object[1];
                decodeInts(methodNameData, methodNameLength, methodName);
                // Invoked on the context itself, so the context must be an instance of the
                // resolved class, or invoke throws IllegalArgumentException.
                intent = (Intent) targetClass.getMethod((String) methodName[0], BroadcastReceiver.class, IntentFilter.class)
                        .invoke(context, args);
            } catch (Throwable e) {
                // Reflection wraps the target's own exception in InvocationTargetException;
                // rethrowing the cause lets callers see the original error instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (intent != null) {
                int step = counter + 125;
                index = step % 128;
                int stepParity = step % 2;
                // An Intent without an action counts as TRUE, the same as a null Intent.
                if (intent.getAction() == null) {
                    int inner = index + 47;
                    counter = inner % 128;
                    if (inner % 2 != 0) {
                        int ignored = 5 / 2;
                    }
                    result = true;
                } else {
                    String action = intent.getAction();
                    if (action != null) {
                        // The hash test narrows to at most one candidate, and the full equals
                        // below confirms it, so a different action sharing that hash is not taken
                        // for a watched one.
                        int hashCode = action.hashCode();
                        if (hashCode == -1181163412) {
                            char[] actionData = {};
                            int variant = Color.alpha(0);
                            Object[] decoded = new Object[1];
                            decodeChars(actionData, variant, decoded);
                            // The comparison leaves result unchanged either way, so this action
                            // yields false, the value result was given above.
                            action.equals(((String) decoded[0]).intern());
                        } else if (hashCode == -730838620) {
                            int inner = index + 57;
                            counter = inner % 128;
                            int innerParity = inner % 2;
                            char[] actionData = {};
                            int variant = Color.red(0);
                            Object[] decoded = new Object[1];
                            decodeChars(actionData, variant, decoded);
                            // Only this action sets result to true; it is the same action
                            // handleIntent maps to Boolean.TRUE.
                            if (action.equals(((String) decoded[0]).intern())) {
                                result = true;
                            }
                        }
                    }
                }
            } else {
                // A null return from the reflective call also yields TRUE.
                result = true;
            }
            Boolean value = result;
            int after = index + 53;
            counter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return value;
        } catch (Throwable undeclared) {
            // Checked exceptions pass through rethrow without being wrapped or declared.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated character sequence into out[0].
    private static void decodeChars(char[] data, int variant, Object[] out) {
        try {
            int unused = 2 % 2;
            // The buffer's first four chars act as a repeating key: each later char is XORed with
            // the key char at its index mod 4. It is then transformed with its offset and keyMask
            // by a reflectively found method and written back in place. For a 9-char buffer,
            // positions 4 to 8 use key chars 0, 1, 2, 3, 0.
            DecodeState state = new DecodeState();
            // initBuffer receives keyMask XORed with a constant, plus the data and a variant that
            // each caller computes from platform calls.
            char[] chars = DecodeState.initBuffer(keyMask ^ 0x47351cb05eac36feL, data, variant);
            // Starts past the four key chars, which are read but never overwritten.
            state.index = 4;
            int next = charCounter + 51;
            charIndex = next % 128;
            if (next % 2 == 0) {
                int ignored = 3 % 3;
            }
            // Nothing in this loop body moves state.index except possibly the second reflective
            // call, so the loop ends only if that call advances it.
            while (state.index < chars.length) {
                int step = charIndex + 21;
                charCounter = step % 128;
                int stepParity = step % 2;
                // offset counts output positions from zero, e.g. 0 when state.index is 4.
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offsetValue = state.offset;
                long mask = keyMask;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = mask;
                    args[1] = offsetValue;
                    args[0] = mixed;
                    // Method objects are cached in ReflectionCache.methodCache under a fixed
                    // integer key, so findClass and getMethod run only while that key is absent.
                    Object method = ReflectionCache.methodCache.get(457956036);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.findClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                11 - View.resolveSize(0, 0))).getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(457956036, method);
                    }
                    // Static invoke with a null target; the boxed Character result is unboxed
                    // here.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back in place does not disturb later steps, because each position reads
                // only itself and one of the four unchanged key chars.
                chars[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(android.os.Process.myTid() >> 22,
                                (char) (54145 - TextUtils.getTrimmedLength("")),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four key chars, so a 4-char buffer gives an empty string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a new filter on each call with the two watched actions, decoded and interned;
     * queryIntent calls this too, so the initial lookup and later broadcasts use the same pair of
     * actions.
     */
    @Override
    public final IntentFilter buildIntentFilter() {
        int unused = 2 % 2;
        IntentFilter result = new IntentFilter();
        char[] firstData = {};
        int firstVariant = TextUtils.indexOf("", "", 0, 0);
        Object[] first = new Object[1];
        decodeChars(firstData, firstVariant, first);
        result.addAction(((String) first[0]).intern());
        char[] secondData = {};
        int secondVariant = Color.blue(0);
        Object[] second = new Object[1];
        decodeChars(secondData, secondVariant, second);
        result.addAction(((String) second[0]).intern());
        int next = index + 109;
        counter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * The action hashing to -730838620 sets TRUE and the one hashing to -1181163412 sets FALSE,
     * each only after a full equals check; any other action leaves the value as it was.
     */
    @Override
    public final void handleIntent(Intent intent) {
        int unused = 2 % 2;
        Preconditions2.checkNotNull(intent, "");
        // A null action returns before logging, so such broadcasts leave no debug line.
        if (intent.getAction() == null) {
            return;
        }
        Logger3 logger = Logger3.getInstance();
        String tag = LogTags.TAG;
        char[] prefixData = {};
        int prefixVariant = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        Object[] prefixOut = new Object[1];
        decodeChars(prefixData, prefixVariant, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        // Logs the decoded prefix followed by the received action, at debug level under
        // LogTags.TAG.
        logger.debug(tag, new StringBuilder(prefix).append(intent.getAction()).toString());
        String action = intent.getAction();
        if (action != null) {
            int next = counter + 97;
            index = next % 128;
            int parity = next % 2;
            int hashCode = action.hashCode();
            // A hash other than the FALSE action's goes on to the TRUE test; an equal hash goes to
            // the else branch.
            if (hashCode != -1181163412) {
                if (hashCode == -730838620) {
                    int step = counter + 9;
                    index = step % 128;
                    int stepParity = step % 2;
                    char[] actionData = {};
                    int variant = ViewConfiguration.getScrollBarSize() >> 8;
                    Object[] decoded = new Object[1];
                    decodeChars(actionData, variant, decoded);
                    if (action.equals(((String) decoded[0]).intern())) {
                        setValue(Boolean.TRUE);
                        return;
                    }
                }
            } else {
                char[] actionData = {};
                int variant = ImageFormat.getBitsPerPixel(0) + 1;
                Object[] decoded = new Object[1];
                decodeChars(actionData, variant, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    int step = counter + 3;
                    index = step % 128;
                    int stepParity = step % 2;
                    // Reached only after the decoded name matches exactly, so an action that
                    // merely shares the hash leaves the value unchanged.
                    setValue(Boolean.FALSE);
                    int after = index + 41;
                    counter = after % 128;
                    int afterParity = after % 2;
                }
            }
        }
    }

    // Decodes an obfuscated block-encoded string of the given length into out[0].
    private static void decodeInts(int[] data, int resultLength, Object[] out) {
        try {
            // Holds the two 32-bit halves and roundCount, which here indexes the current pair of
            // ints in data rather than counting rounds.
            BlowfishBlock block = new BlowfishBlock();
            char[] quad = new char[4];
            // Two chars per int: 6 ints form 3 pairs and fill chars 0 to 11.
            char[] chars = new char[data.length * 2];
            int[] keys = keyTable;
            // Both mapping loops look up the same cache key, so once cached they share one
            // int-to-int method.
            Integer cacheKey = -61402054;
            Throwable failure;
            // A reflective failure stores its Throwable in failure and breaks to the
            // unwrap-and-rethrow code after this block; normal completion returns from inside it.
            decode: {
                // When keyTable is set, keys becomes a mapped copy and keyTable itself is left as
                // it was.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(cacheKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", "", 0),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                        Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(cacheKey, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[k] = intValue;
                    }
                    keys = mapped;
                }
                // keys.length sets how many round keys exist, and the block loop reads 18 of them.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Maps keyTable a second time through the same method; that copy, not keys, fills
                // roundKeys.
                int[] source = keyTable;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = source[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(cacheKey);
                            if (method == null) {
                                int size = View.MeasureSpec.getSize(0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.findClass(size,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 54145), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(cacheKey, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[k] = intValue;
                    }
                    source = mapped;
                }
                // Copies keyCount entries, so source must be at least as long as keys; both are
                // built from keyTable here.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                block.roundCount = 0;
                blocks: while (true) {
                    // Reads data[roundCount + 1], so data must hold an even number of ints.
                    if (block.roundCount < data.length) {
                        // Splits each int into high and low 16-bit chars and rebuilds it, e.g.
                        // 0x12345678 gives 0x1234 and 0x5678 and recombines to 0x12345678.
                        quad[0] = (char) (data[block.roundCount] >> 16);
                        quad[1] = (char) data[block.roundCount];
                        quad[2] = (char) (data[block.roundCount + 1] >> 16);
                        quad[3] = (char) data[block.roundCount + 1];
                        block.blockLeft = (quad[0] << 16) + quad[1];
                        block.blockRight = (quad[2] << 16) + quad[3];
                        // Called once before the rounds and once after, so each block starts from
                        // the same key order whenever the two calls cancel out.
                        BlowfishBlock.swapKeyOrder(roundKeys);
                        // Each round XORs the left half with the next round key and passes it
                        // through feistelRound. A reflective call combines that value with the
                        // block, and its result becomes the new right half while the old right
                        // half moves left.
                        for (int round = 0; round < 16; round++) {
                            block.blockLeft ^= roundKeys[round];
                            int roundValue = BlowfishBlock.feistelRound(block.blockLeft);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = roundValue;
                                args[0] = block;
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", "", 0, 0),
                                            (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                            Color.rgb(0, 0, 0) + 16777227))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = intValue;
                        }
                        // Undoes the half swap of the last round, then XORs the halves with the
                        // two keys after the sixteen used in the loop.
                        int left = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = left;
                        block.blockRight ^= roundKeys[16];
                        block.blockLeft ^= roundKeys[17];
                        int finalLeft = block.blockLeft;
                        int finalRight = block.blockRight;
                        // Unsigned shifts keep the high chars right for negative halves, e.g.
                        // 0xFFFF0000 gives 0xFFFF.
                        quad[0] = (char) (block.blockLeft >>> 16);
                        quad[1] = (char) block.blockLeft;
                        quad[2] = (char) (block.blockRight >>> 16);
                        quad[3] = (char) block.blockRight;
                        BlowfishBlock.swapKeyOrder(roundKeys);
                        // Writes at roundCount * 2, which lines up only if roundCount steps by two
                        // per pair: pair 0 fills chars 0 to 3, pair 2 fills chars 4 to 7.
                        chars[block.roundCount * 2] = quad[0];
                        chars[block.roundCount * 2 + 1] = quad[1];
                        chars[block.roundCount * 2 + 2] = quad[2];
                        chars[block.roundCount * 2 + 3] = quad[3];
                        try {
                            // No other code here changes block.roundCount, so this call must
                            // advance it for the loop to end.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methodCache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(KeyEvent.normalizeMetaState(0),
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Keeps only resultLength chars, dropping any past the requested length;
                    // resultLength must not exceed data.length * 2.
                    out[0] = new String(chars, 0, resultLength);
                    return;
                }
            }
            // Unwraps a reflective wrapper's cause, as the inner catch blocks do, before
            // rethrowing.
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
     * Sets the round-key source for decodeInts; the static initializer calls it.
     */
    static void initTables() {
        keyTable = new int[]{};
    }

    /**
     * The cast to the type variable T is unchecked and erased, so any Throwable, checked or not,
     * is thrown as it is. The RuntimeException return type only lets callers write throw
     * rethrow(e), and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
