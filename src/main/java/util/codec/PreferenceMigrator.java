/*
 * Keeps integer counters in the work database's preference table and moves two integer values out
 * of a SharedPreferences file into an ActionSink. incrementCounter reads a stored long, treats a
 * missing row as 0, writes back the next value (wrapping Integer.MAX_VALUE to 0) through
 * writeCounterRaw and returns the old value, which nextCounter hands on, while updateCounter and
 * writeCounter store a given value directly. migratePreferences builds its file name, key names
 * and statement text at runtime with decodeChars and decodeStringKeyed, which read the static key
 * fields, so initLongKey and initCharKeys must run, as the static initializer does, before any
 * decoding. flowCounter and flowState are static counters that several methods update modulo 128.
 */
package util.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.lang.reflect.Method;

/**
 * Integer counters kept in the work database, and a one-time move of two legacy
 * preference values into an {@link ActionSink}.
 */
public final class PreferenceMigrator {

    private static int pendingIndex;
    /**
     * Read by decodeChars, where the parity of baseIndex + 25 picks how each block is loaded; with
     * the initial 1 the sum is 26, which is even, so two chars are loaded and the rounds start at
     * 0.
     */
    private static int baseIndex = 1;
    /**
     * Set in initCharKeys and folded into the mix of the left half on every round of decodeChars;
     * secondKey does the same for the right half.
     */
    private static char firstKey;
    /**
     * Set by initLongKey; decodeStringKeyed XORs it with a constant to seed CharPermuter and
     * passes it unchanged to every per-char call.
     */
    private static long keyLong;
    private static char firstMix;
    private static char secondKey;
    private static char secondMix;
    /**
     * flowCounter and flowState are shared by the public and private methods and are reduced
     * modulo 128 on each update, so they stay in 0..127 after the first write.
     */
    private static int flowCounter = 1;
    private static int flowState;

    static {
        // The key fields must hold their values before decodeChars below reads firstKey,
        // secondKey, firstMix and secondMix.
        initLongKey();
        initCharKeys();
        char[] firstData = {};
        // TextUtils.getTrimmedLength of an empty string is 0, so this length is 21.
        int firstLength = 21 - TextUtils.getTrimmedLength("");
        Object[] firstOut = new Object[1];
        decodeChars(firstData, firstLength, firstOut);
        String first = (String) firstOut[0];
        char[] secondData = {};
        int secondLength = 21 - TextUtils.getOffsetAfter("", 0);
        Object[] secondOut = new Object[1];
        decodeChars(secondData, secondLength, secondOut);
        String second = (String) secondOut[0];
        char[] thirdData = {};
        int thirdLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
        Object[] thirdOut = new Object[1];
        decodeChars(thirdData, thirdLength, thirdOut);
        String third = (String) thirdOut[0];
        // With flowCounter still at its initial 1 the step is 124, so flowState becomes 124 and
        // the even step skips the throwing branch.
        int step = flowCounter + 123;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the counter value as it was before the increment, and the stored row ends up one
     * higher (or 0 after Integer.MAX_VALUE), for example 7 is returned and 8 is stored.
     */
    public static final int nextCounter(WorkDatabase db, String key) {
        int zero = 2 % 2;
        int step = flowCounter + 41;
        flowState = step % 128;
        int parity = step % 2;
        int value = incrementCounter(db, key);
        int nextStep = flowState + 41;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Takes its inputs by position in args: index 0 the database, index 1 the key, index 2 any
     * Number that is narrowed with intValue; always returns null.
     */
    public static Object writeCounterRaw(Object[] args, int salt1, int salt2, int salt3) {
        WorkDatabase db = (WorkDatabase) args[0];
        String key = (String) args[1];
        int value = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // The int is widened to long because Preference stores a long value, which
        // incrementCounter later casts back to int.
        db.preferenceDao().insertPreference(new Preference(key, (long) value));
        int step = flowCounter + 87;
        flowState = step % 128;
        int parity = step % 2;
        return null;
    }

    /**
     * Both branches issue the same write, so the stored value does not depend on the parity of
     * flowState + 65.
     */
    public static final void updateCounter(WorkDatabase db, String key, int value) {
        int zero = 2 % 2;
        int step = flowState + 65;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            writeCounterRaw(new Object[]{db, key, Integer.valueOf(value)}, 1969575853, -1969575853, value);
            ((Object) null).hashCode();
            throw null;
        }
        writeCounterRaw(new Object[]{db, key, Integer.valueOf(value)}, 1969575853, -1969575853, value);
    }

    /**
     * Permutes data with a seed from keyLong, then rewrites every char from index 4 onward with
     * the result of a reflective call given buf[i] XOR buf[i % 4], the offset i - 4 and keyLong;
     * the output drops the first four chars.
     */
    private static void decodeStringKeyed(char[] data, int rounds, Object[] out) {
        try {
            CharPermuter ctx = new CharPermuter();
            char[] buf = CharPermuter.permuteChars(PreferenceMigrator.keyLong ^ 0x47351cb05eac36feL, data, rounds);
            ctx.endIndex = 4;
            // The loop body never increments ctx.endIndex itself, so moving forward depends on the
            // reflective call that receives ctx.
            while (ctx.endIndex < buf.length) {
                ctx.startIndex = ctx.endIndex - 4;
                int ti = ctx.endIndex;
                long tk = buf[ctx.endIndex] ^ buf[ctx.endIndex % 4];
                long ts = ctx.startIndex;
                long keyLong = PreferenceMigrator.keyLong;
                char decoded;
                try {
                    Object[] args = new Object[]{tk, ts, keyLong};
                    // Resolved methods are cached in RpcMethod.methodCache under a fixed int key,
                    // so resolveClass and getMethod run only while the slot is empty.
                    Object method = RpcMethod.methodCache.get(457956036);
                    if (method == null) {
                        method = ((Class) RpcMethod.resolveClass(View.getDefaultSize(0, 0),
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("", long.class, long.class, long.class);
                        RpcMethod.methodCache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                buf[ti] = decoded;
                try {
                    Object[] args = new Object[]{ctx, ctx};
                    Object method = RpcMethod.methodCache.get(-40014884);
                    if (method == null) {
                        method = ((Class) RpcMethod.resolveClass(View.resolveSize(0, 0),
                                (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        RpcMethod.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Four chars are skipped because indexes 0 to 3 are only read as the buf[i % 4] inputs
            // and never rewritten.
            out[0] = new String(buf, 4, buf.length - 4);
        } catch (Throwable thrown) {
            // Lets any checked throwable escape although the method declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Worked cases: stored 5 writes 6 and returns 5; no row writes 1 and returns 0;
     * Integer.MAX_VALUE writes 0 and returns Integer.MAX_VALUE.
     */
    private static final int incrementCounter(WorkDatabase db, String key) {
        int zero = 2 % 2;
        int step = flowCounter + 77;
        flowState = step % 128;
        int parity = step % 2;
        Number stored = db.preferenceDao().getLongValue(key);
        int current;
        if (stored != null) {
            // Narrows the stored long to int, keeping only the low 32 bits.
            current = (int) stored.longValue();
        } else {
            current = 0;
        }
        int next;
        // The wrap check comes before adding 1 so the counter restarts at 0 instead of overflowing
        // to Integer.MIN_VALUE.
        if (current != Integer.MAX_VALUE) {
            int innerStep = flowState + 9;
            flowCounter = innerStep % 128;
            int innerParity = innerStep % 2;
            next = current + 1;
        } else {
            next = 0;
        }
        writeCounterRaw(new Object[]{db, key, Integer.valueOf(next)}, 1969575853, -1969575853, next);
        int endStep = flowState + 25;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
        return current;
    }

    // Decodes text two chars at a time through reflectively loaded round functions.
    private static void decodeChars(char[] data, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            Counter state = new Counter();
            // Output has the same length as the input; each pass of the outer loop fills two
            // slots, one block.
            char[] result = new char[data.length];
            state.index = 0;
            char[] block = new char[2];
            while (state.index < data.length) {
                int step = baseIndex + 25;
                pendingIndex = step % 128;
                int round;
                // An even step loads the pair at state.index and state.index + 1 and runs all 16
                // rounds from 0.
                if (step % 2 != 0) {
                    block[1] = data[state.index];
                    block[1] = data[state.index % 0];
                    round = 1;
                } else {
                    block[0] = data[state.index];
                    block[1] = data[state.index + 1];
                    round = 0;
                }
                // delta starts at 58224 and drops by 40503 after each of the 16 rounds: 58224,
                // then 17721, then -22782, and so on in int arithmetic.
                int delta = 58224;
                while (round < 16) {
                    int roundStep = baseIndex + 53;
                    pendingIndex = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char right = block[1];
                    char left = block[0];
                    // Since + binds tighter than ^, this is (left + delta) XOR ((left << 4) +
                    // key), where the key is the low 16 bits of firstKey XOR a constant.
                    int mixed = left + delta ^ (left << 4) + (char) (int) (firstKey ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char mix = PreferenceMigrator.firstMix;
                    char newRight;
                    try {
                        Object[] args = new Object[]{(int) right, mixed, shifted, (int) mix};
                        Object method = RpcMethod.methodCache.get(-37219015);
                        if (method == null) {
                            method = ((Class) RpcMethod.resolveClass(android.os.Process.myTid() >> 22,
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                    59 - AndroidCharacter.getMirror('0')))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            RpcMethod.methodCache.put(-37219015, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The right half is replaced before the left half's mix is computed, so the
                    // second call of the round works from the new right value.
                    block[1] = newRight;
                    char prevLeft = block[0];
                    int mixed2 = newRight + delta ^ (newRight << 4) + (char) (int) (secondKey ^ 0xccfbcf74fe61b22cL);
                    int shifted2 = newRight >>> 5;
                    char mix2 = PreferenceMigrator.secondMix;
                    char newLeft;
                    try {
                        Object[] args = new Object[]{(int) prevLeft, mixed2, shifted2, (int) mix2};
                        // Uses the same cache key as the first call of the round, so whichever
                        // branch resolves the method first supplies it for both.
                        Object method = RpcMethod.methodCache.get(-37219015);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) RpcMethod.resolveClass(classIndex,
                                    (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            RpcMethod.methodCache.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    block[0] = newLeft;
                    delta -= 40503;
                    round++;
                }
                // Each block is written back in place at the same two positions it was read from.
                result[state.index] = block[0];
                result[state.index + 1] = block[1];
                try {
                    // The outer loop does not advance state.index itself; this call, given the
                    // Counter, is what moves it to the next block.
                    Object[] args = new Object[]{state, state};
                    Object method = RpcMethod.methodCache.get(1048351959);
                    if (method == null) {
                        method = ((Class) RpcMethod.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                        RpcMethod.methodCache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length chooses how many decoded chars make up the string, so it must not exceed
            // data.length.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing when neither marker key exists in the preferences file; otherwise the two int
     * values go to the sink and the file is emptied.
     */
    public static final void migratePreferences(Context context, ActionSink sink) {
        try {
            int zero = 2 % 2;
            int step = flowCounter + 125;
            flowState = step % 128;
            int parity = step % 2;
            // Both arguments are checked before any decoding or preference access.
            Preconditions2.checkNotNull(context, "");
            Preconditions2.checkNotNull(sink, "");
            char[] nameData = {};
            int nameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
            Object[] nameOut = new Object[1];
            decodeChars(nameData, nameLength, nameOut);
            String name = ((String) nameOut[0]).intern();
            int nextStep = flowCounter + 89;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            SharedPreferences prefs;
            try {
                // Arguments for the reflective lookup: the decoded file name and the int mode 0.
                Object[] args = new Object[2];
                args[1] = 0;
                args[0] = name;
                char[] classData = {};
                int classLength = 49 - AndroidCharacter.getMirror('0');
                Object[] classOut = new Object[1];
                decodeStringKeyed(classData, classLength, classOut);
                // The class and method are both named by decoded text and invoked on context with
                // (String, int) to obtain the SharedPreferences.
                Class<?> type = Class.forName((String) classOut[0]);
                char[] methodData = {};
                int methodLength = -TextUtils.indexOf("", '0', 0);
                Object[] methodOut = new Object[1];
                decodeStringKeyed(methodData, methodLength, methodOut);
                prefs = (SharedPreferences) type.getMethod((String) methodOut[0], String.class, int.class)
                        .invoke(context, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] legacyAllData = {};
            int legacyAllLength = Color.blue(0) + 21;
            Object[] legacyAllOut = new Object[1];
            decodeChars(legacyAllData, legacyAllLength, legacyAllOut);
            // The early return happens only when both the first and the second marker key are
            // absent; either one alone is enough to go on.
            if (!prefs.contains(((String) legacyAllOut[0]).intern())) {
                char[] legacyDecayingData = {};
                int legacyDecayingLength = 20 - ExpandableListView.getPackedPositionChild(0L);
                Object[] legacyDecayingOut = new Object[1];
                decodeChars(legacyDecayingData, legacyDecayingLength, legacyDecayingOut);
                if (!prefs.contains(((String) legacyDecayingOut[0]).intern())) {
                    return;
                }
            }
            char[] decayingKeyData = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int decayingKeyLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20;
            Object[] decayingKeyOut = new Object[1];
            decodeChars(decayingKeyData, decayingKeyLength, decayingKeyOut);
            // getInt returns the default 0 when the key is missing, so a file holding only one
            // marker still migrates a 0 for the other value.
            int decayingV = prefs.getInt(((String) decayingKeyOut[0]).intern(), 0);
            char[] cumulativeKeyData = {};
            int cumulativeKeyLength = TextUtils.indexOf("", "", 0) + 21;
            Object[] cumulativeKeyOut = new Object[1];
            decodeChars(cumulativeKeyData, cumulativeKeyLength, cumulativeKeyOut);
            int cumulativeV = prefs.getInt(((String) cumulativeKeyOut[0]).intern(), 0);
            // Writes happen between open and close; the finally block below closes the sink even
            // when a write or the clear fails.
            sink.open();
            try {
                Object[] decayingArgs = new Object[2];
                char[] decayingNameData = {};
                int decayingNameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 21;
                Object[] decayingNameOut = new Object[1];
                decodeChars(decayingNameData, decayingNameLength, decayingNameOut);
                decayingArgs[0] = ((String) decayingNameOut[0]).intern();
                // Each write gets two arguments: a decoded name and the int read from preferences.
                decayingArgs[1] = decayingV;
                char[] decayingStatementData = {};
                int decayingStatementLength = 84 - View.resolveSizeAndState(0, 0, 0);
                Object[] decayingStatementOut = new Object[1];
                decodeChars(decayingStatementData, decayingStatementLength, decayingStatementOut);
                sink.write(((String) decayingStatementOut[0]).intern(), decayingArgs);
                Object[] cumulativeArgs = new Object[2];
                char[] cumulativeNameData = {};
                int cumulativeNameLength = 21 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] cumulativeNameOut = new Object[1];
                decodeChars(cumulativeNameData, cumulativeNameLength, cumulativeNameOut);
                cumulativeArgs[0] = ((String) cumulativeNameOut[0]).intern();
                cumulativeArgs[1] = cumulativeV;
                char[] cumulativeStatementData = {};
                int cumulativeStatementLength = 84 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] cumulativeStatementOut = new Object[1];
                decodeChars(cumulativeStatementData, cumulativeStatementLength, cumulativeStatementOut);
                sink.write(((String) cumulativeStatementOut[0]).intern(), cumulativeArgs);
                // Clearing the file after both writes means a later call finds no marker keys and
                // returns early; apply() saves the cleared state asynchronously.
                prefs.edit().clear().apply();
                sink.flush();
            } finally {
                // After close, any exception from the writes reaches the outer catch and is
                // rethrown unchanged.
                sink.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initLongKey() {
        // Read as keyLong by decodeStringKeyed; must be set before that method runs.
        keyLong = 1094948246435409725L;
    }

    /**
     * Supplies the four char keys that each round of decodeChars reads.
     */
    static void initCharKeys() {
        secondKey = '\ue732';
        secondMix = '\ufe9f';
        firstKey = '\u029a';
        firstMix = '\u56b1';
    }

    /**
     * Packs the arguments into the positional array that writeCounterRaw expects.
     */
    private static final void writeCounter(WorkDatabase db, String key, int value) {
        writeCounterRaw(new Object[]{db, key, Integer.valueOf(value)}, 1969575853, -1969575853, value);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(t) so their own code paths
        // end.
        throw (T) thrown;
    }
}
