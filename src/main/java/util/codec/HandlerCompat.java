/*
 * Builds a Handler bound to a given Looper, preferring one whose messages are asynchronous. On API
 * 28 and above createHandler goes through the nested factory. Below that it calls Handler's
 * three-argument constructor by reflection, and if that constructor cannot be reached it logs a
 * warning and returns an ordinary Handler. The log tag and message are produced at run time by
 * decodeInts, which turns int arrays into strings using the table that initTables stores in
 * encodedInts plus helper methods found by reflection, so the static initializer runs initTables
 * before decoding TAG. Checked throwables leave unchanged through sneakyThrow.
 */
package util.codec;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates {@link Handler}s for a {@link Looper}, asynchronous where the platform allows it.
 */
public final class HandlerCompat {
    /**
     * Never assigned in this class, so decodeInts always reads it as 0: stateA + 121 gives 121,
     * which is odd and makes the first table pass start at index 0.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Holds the 18 ints set by initTables; decodeInts derives both its lookup copy and the round
     * schedule from it, reading indices 0 to 17, so it must be filled before any decode.
     */
    private static int[] encodedInts;
    private static int blockIndex = 1;
    /**
     * Decoded once in the static initializer and interned; createHandler decodes its own tag
     * separately instead of reading this field.
     */
    private static final String TAG;
    private static int counterC;

    static {
        // Must come first: decodeInts reads encodedInts and dereferences its length, so decoding
        // TAG before the table is filled would fail.
        HandlerCompat.initTables();
        int[] a = new int[]{1695653250, 1567910974, -1375135407, 278026203, -446340712, 954219642, 1996221971, -573564181};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position plus 14 is the number of decoded chars to keep: a
        // negative position gives 13, zero gives 14 and a positive one 15, all within the 16 chars
        // that the 8 input ints produce.
        int size = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 14;
        Object[] cf = new Object[1];
        // The result comes back through the one-slot array because decodeInts returns void.
        HandlerCompat.decodeInts(a, size, cf);
        TAG = ((String) cf[0]).intern();
        int next = blockIndex + 117;
        counterC = next % 128;
        if (next % 2 != 0) {
            int crash = 2 / 0;
        }
    }

    /**
     * Creates a {@link Handler} attached to the {@link Looper} provided. From API 28 the handler
     * is asynchronous; below that the hidden async constructor is tried first.
     *
     * @param looper Looper for the handler to be attached to
     * @return the handler attached to that looper
     */
    public static Handler createHandler(Looper looper) {
        try {
            int unused = 2 % 2;
            int next = counterC + 109;
            blockIndex = next % 128;
            int parity = next % 2;
            // From API 28 the public factory is used and no reflection happens at all.
            if (Build.VERSION.SDK_INT >= 28) {
                return AsyncHandlerFactory.createAsync(looper);
            }
            try {
                // Boolean.TRUE fills the boolean parameter to request an asynchronous handler; the
                // null Callback means messages go to handleMessage, as with the one-argument
                // constructor.
                return Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                        .newInstance(looper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                int[] a = new int[]{1695653250, 1567910974, -1375135407, 278026203, -446340712, 954219642, 1996221971, -573564181};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // A positive friction keeps 13 of the 16 decoded chars, zero keeps 14 and a
                // negative value 15.
                int tagSize = 14 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] cf = new Object[1];
                HandlerCompat.decodeInts(a, tagSize, cf);
                String tag = ((String) cf[0]).intern();
                a = new int[]{1664072550, 194212045, -1027068728, -964233116, 1915262582, 780569458, -1175572005, -1062705700, 1826318743, 1715576005, -630588410, 547638957, -225445104, 1095263527, -1097239450, -1493237689, 1497064052, 1345348614, -1491676339, 1764327077, -686262916, 1090298326, -303015855, 2131370454, -245710189, 1108843616, 1738715786, 1991654207, -1035761256, -1673189786, -1044100503, 147072272};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // A positive CPU time keeps 63 of the 64 chars produced by the 32 ints; zero keeps
                // all 64.
                int msgSize = 64 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                cf = new Object[1];
                HandlerCompat.decodeInts(a, msgSize, cf);
                String msg = ((String) cf[0]).intern();
                // Logs at warning level with the reflection exception attached before falling
                // back.
                Log.w(tag, msg, e);
                // The fallback is an ordinary handler, so the caller still gets a working handler
                // instead of an exception.
                Handler handler = new Handler(looper);
                int after = counterC + 25;
                blockIndex = after % 128;
                int afterParity = after % 2;
                return handler;
            } catch (InvocationTargetException e) {
                Throwable failure;
                unwrap: {
                    Object targetCause;
                    try {
                        // getCause is called through reflection; if that call fails, its throwable
                        // becomes failure and is rethrown after the block.
                        targetCause = Throwable.class.getMethod("getCause", (Class<?>[]) null)
                                .invoke(e, (Object[]) null);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break unwrap;
                    }
                    // Unchecked causes, RuntimeException here and Error just below, are rethrown
                    // as they are.
                    if (targetCause instanceof RuntimeException) {
                        throw (RuntimeException) targetCause;
                    }
                    int after = counterC + 85;
                    blockIndex = after % 128;
                    int afterParity = after % 2;
                    if (targetCause instanceof Error) {
                        throw (Error) targetCause;
                    }
                    // For a checked or null cause, a RuntimeException wrapping it is built
                    // reflectively and thrown at once. The catch below takes it as failure, so the
                    // code after the block throws the original checked cause, and only a null
                    // cause leaves the wrapper itself to be thrown.
                    try {
                        Object[] args = {targetCause};
                        throw RuntimeException.class.getDeclaredConstructor(Throwable.class).newInstance(args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                }
                // Prefers the cause of failure, so a reflective InvocationTargetException is
                // replaced by the exception underneath it.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // Everything that escapes, checked throwables included, is rethrown unchanged, which
            // lets the method go without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from 32-bit blocks into cg[0], keeping the first size chars.
    private static void decodeInts(int[] q, int size, Object[] cg) {
        try {
            int unused = 2 % 2;
            BlowfishBlock blk = new BlowfishBlock();
            char[] in = new char[4];
            // Each pair of input ints yields four chars, so out holds two chars per int; q needs
            // an even length because each step reads q[cursor] and q[cursor + 1].
            char[] out = new char[q.length * 2];
            int[] lookup = HandlerCompat.encodedInts;
            Throwable failure;
            decode: {
                if (lookup != null) {
                    int next = stateA + 121;
                    stateB = next % 128;
                    int length;
                    int[] tempDecodedData;
                    int start;
                    // With stateA at 0, next is 121 and the else branch runs, so every entry from
                    // index 0 passes through the reflected z method.
                    if (next % 2 == 0) {
                        length = lookup.length;
                        tempDecodedData = new int[length];
                        start = 1;
                    } else {
                        length = lookup.length;
                        tempDecodedData = new int[length];
                        start = 0;
                    }
                    for (int j = start; j < length; j++) {
                        int rJ = lookup[j];
                        int value;
                        try {
                            Object[] args = {rJ};
                            // Reflected methods are cached in ReflectionCache.cache under a fixed
                            // int key, so the class lookup and getMethod run only on the first
                            // miss; the second loop below shares this key.
                            Object rJMethod = ReflectionCache.cache.get(-61402054);
                            if (rJMethod == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                rJMethod = ((Class) ReflectionCache.lookupClass(
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                        (char) (54145 - View.combineMeasuredStates(0, 0)),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, rJMethod);
                            }
                            value = (Integer) ((Method) rJMethod).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        tempDecodedData[j] = value;
                    }
                    lookup = tempDecodedData;
                }
                // Only the length of the lookup copy is used from here on, to size the schedule.
                int length = lookup.length;
                int[] schedule = new int[length];
                // The raw table is decoded again on its own, and its first length entries, all 18,
                // are copied into the schedule.
                int[] rawTable = HandlerCompat.encodedInts;
                if (rawTable != null) {
                    int rawLength = rawTable.length;
                    int[] decodedTable = new int[rawLength];
                    for (int j = 0; j < rawLength; j++) {
                        int rJ = rawTable[j];
                        int value;
                        try {
                            Object[] args = {rJ};
                            Object rJMethod = ReflectionCache.cache.get(-61402054);
                            if (rJMethod == null) {
                                // lastIndexOf on an empty string is -1 and getTrimmedLength of one
                                // is 0, so the lookup gets 0 and char 54145; a non-negative thread
                                // time makes the third argument 11, matching the first loop's
                                // values for a positive friction and small delay.
                                int rJA = TextUtils.lastIndexOf("", '0') + 1;
                                char rJB = (char) (54145 - TextUtils.getTrimmedLength(""));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                rJMethod = ((Class) ReflectionCache.lookupClass(rJA, rJB,
                                        12 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, rJMethod);
                            }
                            value = (Integer) ((Method) rJMethod).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        decodedTable[j] = value;
                    }
                    rawTable = decodedTable;
                }
                System.arraycopy(rawTable, 0, schedule, 0, length);

                // The "H" method advances blk.cursor.
                blk.cursor = 0;
                // Each pass turns two input ints into four output chars; the H call at the end
                // moves cursor on to the next pair.
                while (blk.cursor < q.length) {
                    in[0] = (char) (q[blk.cursor] >> 16);
                    in[1] = (char) q[blk.cursor];
                    in[2] = (char) (q[blk.cursor + 1] >> 16);
                    in[3] = (char) q[blk.cursor + 1];

                    // Recombining the chars gives back the original two ints: the high char
                    // shifted left by 16 plus the unsigned low char restores every bit.
                    blk.blockLeft = (in[0] << 16) + in[1];
                    blk.blockRight = (in[2] << 16) + in[3];

                    // Reversing puts the schedule in last-to-first order for the rounds: entries 0
                    // to 15 then hold the original entries 17 down to 2, and entries 16 and 17
                    // hold the original 1 and 0.
                    BlowfishBlock.reverseArray(schedule);

                    // In each of the sixteen rounds, the left half is mixed with one schedule
                    // entry and fed to feistelRound. The reflected D method, given the block and
                    // that result, then supplies the new right half, while the old right half
                    // becomes the left.
                    for (int j = 0; j < 16; j++) {
                        blk.blockLeft ^= schedule[j];
                        int rK = BlowfishBlock.feistelRound(blk.blockLeft);
                        int roundValue;
                        try {
                            Object[] rKArgs = new Object[4];
                            rKArgs[3] = blk;
                            rKArgs[2] = blk;
                            rKArgs[1] = rK;
                            rKArgs[0] = blk;
                            Object rKMethod = ReflectionCache.cache.get(2048236320);
                            if (rKMethod == null) {
                                rKMethod = ((Class) ReflectionCache.lookupClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                        10 - TextUtils.lastIndexOf("", '0')))
                                        .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(2048236320, rKMethod);
                            }
                            roundValue = (Integer) ((Method) rKMethod).invoke(null, rKArgs);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        blk.blockLeft = blk.blockRight;
                        blk.blockRight = roundValue;
                    }

                    // Undoes the exchange made by the last round before the final two schedule
                    // entries are applied.
                    int temp = blk.blockLeft;
                    blk.blockLeft = blk.blockRight;
                    blk.blockRight = temp;

                    blk.blockRight ^= schedule[16];
                    blk.blockLeft ^= schedule[17];
                    int re = blk.blockLeft;
                    int le = blk.blockRight;

                    // Unsigned shifts split the halves back into 16-bit chars, left half first.
                    in[0] = (char) (blk.blockLeft >>> 16);
                    in[1] = (char) blk.blockLeft;
                    in[2] = (char) (blk.blockRight >>> 16);
                    in[3] = (char) blk.blockRight;

                    // Reversing again restores the original order, which the next block's reversal
                    // depends on.
                    BlowfishBlock.reverseArray(schedule);

                    // cursor counts ints, so the output index is cursor times 2; for cursor 2 the
                    // chars land in out[4] to out[7].
                    out[blk.cursor * 2] = in[0];
                    out[(blk.cursor * 2) + 1] = in[1];
                    out[(blk.cursor * 2) + 2] = in[2];
                    out[(blk.cursor * 2) + 3] = in[3];

                    try {
                        Object[] byArgs = {blk, blk};
                        Object byMethod = ReflectionCache.cache.get(-1011381575);
                        if (byMethod == null) {
                            int byA = AndroidCharacter.getMirror('0') - 48;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            byMethod = ((Class) ReflectionCache.lookupClass(byA,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                    11 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("H", Object.class, Object.class);
                            ReflectionCache.cache.put(-1011381575, byMethod);
                        }
                        ((Method) byMethod).invoke(null, byArgs);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break decode;
                    }
                }
                // Keeps size chars out of the q.length times 2 produced; a size beyond that length
                // would make the String constructor throw.
                String result = new String(out, 0, size);
                int next = stateA + 87;
                stateB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                cg[0] = result;
                return;
            }
            // Reached only when a reflective step failed; the cause of an
            // InvocationTargetException is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initTables() {
        HandlerCompat.encodedInts = new int[]{-878485435, 859856937, 387530266, 597415985, -1184244808, -2085792793, 1071421960, -408798261, 1491978959, 113691052, 1989487728, -1722280875, -1026245247, 1528965045, -887512850, 176023647, 900621097, 741407989};
    }

    /**
     * The unchecked cast is erased at run time, so any throwable leaves without being wrapped; the
     * RuntimeException return type exists only so callers can write throw sneakyThrow(...) and
     * satisfy flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Kept in its own class so Handler.createAsync is only referenced on API 28 and above.
    static class AsyncHandlerFactory {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
