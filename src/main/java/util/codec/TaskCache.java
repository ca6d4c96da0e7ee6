/*
 * Deduplicates token fetches, so callers asking for the same project and app id pair get the same
 * in-flight Task until it finishes. getOrCreateTask looks up the pair while holding the instance
 * lock. On a miss it starts provider.fetchToken, chains a continuation on the executor that
 * removes the entry under the same lock, and stores the chained task. The debug log tags and
 * message prefixes are not literals: decode rebuilds them from the static tables and seeds on
 * every call, using helper methods found by reflection and cached in RuntimeLoader.cache. Within
 * this class, lastPhase is written only inside decode, and phase is only read.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Executor;

/** Keeps one pending task per key pair so that equal requests share it. */
public final class TaskCache {
    /**
     * Set inside decode from phase plus a small constant, reduced modulo 128.
     */
    private static int lastPhase;
    /**
     * Read by the counter steps in decode and never changed in this class.
     */
    private static int phase = 1;
    /**
     * Decode keys: seedA goes to helper v, seedC goes to helper w and offsets the length, and
     * seedD goes to helper w and offsets the read position. seedC and seedD are XORed with the
     * long constant before they are added.
     */
    private static int seedA = -2064922216;
    private static int seedC = 851192956;
    private static int seedD = -181908038;
    /**
     * Read only on the branches that run when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Source data for every string that decode returns. Each call reads a span of it, located from
     * start and seedD.
     */
    private static byte[] byteTable = {-18, 57, -58, 32, -41, 47, -49, 35, 39, 7, -58, -48, 48, -35, -33, -47, 43, 1,
            -27, -38, -12, 63, 53, 122, -112, 61, 50, -52, 56, 48, -49, 110, -123, -59, 57, -58, 52, -59, -61, 115,
            -123, -59, 57, -57, 57, -58, 25, -24, 121, 87, -100, -106, -39, 51, -98, -111, 111, -101, -109, 108, -51,
            54, -115, 104, -47, 38, 102, -102, 97, -107, -117};
    /**
     * An entry exists only while its task is pending, because the continuation removes it. Every
     * get, put and remove here happens while holding this object's lock.
     */
    private final Map<Pair<String, String>, Task<Named>> taskCache = new LinkedConcurrentMap<>();
    /**
     * Runs the continuation that removes a finished task's entry.
     */
    private final Executor executor;

    public TaskCache(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns the pending task for the given key pair. If there is none, a new one is started
     * through the provider and cached until it completes.
     */
    public final Task<Named> getOrCreateTask(String projectId, String appId, TokenProvider provider) {
        Task<Named> task;
        // The lookup, the new fetch and the put all happen under one lock, so two callers with the
        // same pair cannot both miss and start separate fetches.
        synchronized (this) {
            // android.util.Pair compares both members with equals, so requests with equal ids,
            // including nulls, map to one entry.
            Pair<String, String> key = new Pair<>(projectId, appId);
            task = taskCache.get(key);
            if (task == null) {
                // Each decode call takes a start, a length key, a mask, a seed and a delta, and
                // leaves its string in a one-element array. Here the result is the tag checked by
                // isLoggable.
                int checkStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 946577004;
                int checkLengthKey = -83 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte checkMask = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 12);
                int checkSeed = 1235753615 - MotionEvent.axisFromString("");
                short checkDelta = (short) TextUtils.indexOf("", "", 0, 0);
                Object[] checkTag = new Object[1];
                decode(checkStart, checkLengthKey, checkMask, checkSeed, checkDelta, checkTag);
                // The message is built and logged only when debug logging is enabled for the
                // decoded tag, so normal runs skip the two extra decode calls.
                if (Log.isLoggable(((String) checkTag[0]).intern(), Log.DEBUG)) {
                    String keyText = String.valueOf(key);
                    int length = String.valueOf(keyText).length();
                    // Capacity is the key text length plus a fixed allowance for the decoded
                    // prefix.
                    StringBuilder sb = new StringBuilder(length + 24);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int prefixStart = 946577052
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int prefixLengthKey = -83 - KeyEvent.getDeadChar(0, 0);
                    byte prefixMask = (byte) (-79 - Color.blue(0));
                    int prefixSeed = 1235753623 - TextUtils.getOffsetBefore("", 0);
                    short prefixDelta = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] prefix = new Object[1];
                    decode(prefixStart, prefixLengthKey, prefixMask, prefixSeed, prefixDelta, prefix);
                    StringBuilder message = sb.append(((String) prefix[0]).intern()).append(keyText);
                    // The tag for Log.d is decoded in its own call, separately from the one passed
                    // to isLoggable.
                    int logStart = 946577004 - Drawable.resolveOpacity(0, 0);
                    int logLengthKey = TextUtils.getOffsetBefore("", 0) - 83;
                    byte logMask = (byte) (12 - (KeyEvent.getMaxKeyCode() >> 16));
                    int logSeed = 1235753616 - ExpandableListView.getPackedPositionGroup(0L);
                    float minVolume = AudioTrack.getMinVolume();
                    short logDelta = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] logTag = new Object[1];
                    decode(logStart, logLengthKey, logMask, logSeed, logDelta, logTag);
                    Log.d(((String) logTag[0]).intern(), message.toString());
                }
                // The continuation runs on executor once the fetch finishes, whether it succeeded
                // or failed. It removes the entry under the lock, so a failed fetch is not cached,
                // and it returns the original task so callers see its result or exception
                // unchanged.
                Task<Named> created = provider.fetchToken().continueWithTask(executor, result -> {
                    synchronized (this) {
                        taskCache.remove(key);
                    }
                    return result;
                });
                // The chained task is cached and returned, not the raw fetch, so listeners that
                // callers attach fire only after the removal step has run.
                taskCache.put(key, created);
                return created;
            }
            // Cache hit: the same decode-and-log sequence runs with a different prefix and a
            // larger capacity, and then the existing task is returned.
            int checkStart = (ViewConfiguration.getFadingEdgeLength() >> 16) + 946577004;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int checkLengthKey = -83 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            byte checkMask = (byte) ((android.os.Process.myTid() >> 22) + 12);
            int checkSeed = 1235753616 - (android.os.Process.myTid() >> 22);
            short checkDelta = (short) (AndroidCharacter.getMirror('0') - 48);
            Object[] checkTag = new Object[1];
            decode(checkStart, checkLengthKey, checkMask, checkSeed, checkDelta, checkTag);
            if (Log.isLoggable(((String) checkTag[0]).intern(), Log.DEBUG)) {
                String keyText = String.valueOf(key);
                int length = String.valueOf(keyText).length();
                StringBuilder sb = new StringBuilder(length + 29);
                int prefixStart = 946577021 - TextUtils.indexOf("", '0', 0, 0);
                int prefixLengthKey = -84 - TextUtils.lastIndexOf("", '0', 0);
                byte prefixMask = (byte) (TextUtils.indexOf("", '0', 0) + 19);
                int prefixSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 1235753620;
                short prefixDelta = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                Object[] prefix = new Object[1];
                decode(prefixStart, prefixLengthKey, prefixMask, prefixSeed, prefixDelta, prefix);
                StringBuilder message = sb.append(((String) prefix[0]).intern()).append(keyText);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int logStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 946577003;
                int logLengthKey = TextUtils.indexOf("", '0', 0) - 82;
                float minVolume = AudioTrack.getMinVolume();
                byte logMask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12);
                int logSeed = 1235753616 - Gravity.getAbsoluteGravity(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                short logDelta = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                Object[] logTag = new Object[1];
                decode(logStart, logLengthKey, logMask, logSeed, logDelta, logTag);
                Log.d(((String) logTag[0]).intern(), message.toString());
            }
        }
        // Reached only on a cache hit, because the miss path returns from inside the lock.
        return task;
    }

    /** Decodes an obfuscated string from the static tables into out[0]. */
    private static void decode(int start, int lengthKey, byte mask, int seed, short delta, Object[] out) {
        try {
            int opaque = 2 % 2;
            // cursor carries the state shared with helper v and the loop. weight is the read index
            // into the table, marker is the char just produced, sortKey is the previous char, and
            // position counts the chars produced.
            CharCursor cursor = new CharCursor();
            StringBuilder builder = new StringBuilder();
            int keyC = TaskCache.seedC;
            Throwable failure;
            decoding: {
                int length;
                try {
                    // Helper w combines lengthKey with seedC to give the string length. A result
                    // of -1 switches to byte mode, where the length is read from the table
                    // instead.
                    Object[] args = new Object[2];
                    args[1] = keyC;
                    args[0] = lengthKey;
                    Object method = RuntimeLoader.cache.get(2058506984);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) RuntimeLoader.resolveClass(classIndex,
                                (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                KeyEvent.keyCodeFromString("") + 11)).getMethod("w", int.class, int.class);
                        RuntimeLoader.cache.put(2058506984, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int byteMode;
                // The counter arithmetic here only updates lastPhase, and byteMode alone picks the
                // branch below.
                if (length == -1) {
                    int counter = phase + 5;
                    lastPhase = counter % 128;
                    int parity = counter % 2;
                    byteMode = 1;
                } else {
                    byteMode = 0;
                }
                if (byteMode != 0) {
                    byte[] table = TaskCache.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each byte goes through helper u. A failure on any byte aborts the whole
                        // decode through the unwrapping at the end.
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = RuntimeLoader.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) RuntimeLoader.resolveClass(
                                            ViewConfiguration.getLongPressTimeout() >> 16,
                                            (char) (54145 - TextUtils.indexOf("", "")),
                                            TextUtils.getOffsetBefore("", 0) + 11)).getMethod("u", int.class);
                                    RuntimeLoader.cache.put(-61551009, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[index] = decodedValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = TaskCache.byteTable;
                        int keyD = TaskCache.seedD;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyD;
                            // Helper w maps start and seedD to the index in byteTable where this
                            // string's length byte sits.
                            args[0] = start;
                            Object method = RuntimeLoader.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) RuntimeLoader.resolveClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                        .getMethod("w", int.class, int.class);
                                RuntimeLoader.cache.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        // The stored byte and seedC are each XORed with the long constant and
                        // truncated, then added. The final cast to byte caps the length at 127,
                        // and a zero or negative sum yields an empty string.
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (TaskCache.seedC ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Same length computation against shortTable, indexed by start plus the
                        // XORed seedD, with a cast to short instead.
                        length = (short) ((short) (int) (shortTable[start + (int) (TaskCache.seedD ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (TaskCache.seedC ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A non-positive length skips every read and stores an empty string in out[0].
                if (length > 0) {
                    // The read index starts near the end of the string's span and only decreases
                    // in the loop, so chars are read from the table in reverse. In byte mode it
                    // starts one index higher than in short mode.
                    int position = start + length - 2 + (int) (TaskCache.seedD ^ 0xd9ea148632bc2c2eL);
                    int adjust;
                    if (byteMode != 0) {
                        adjust = 1;
                    } else {
                        int counter = phase + 105;
                        lastPhase = counter % 128;
                        int parity = counter % 2;
                        adjust = 0;
                    }
                    cursor.weight = position + adjust;
                    int keyA = TaskCache.seedA;
                    Object target;
                    try {
                        // Helper v uses seed and seedA to set the first char in cursor.marker and
                        // returns the StringBuilder it is appended to.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyA;
                        args[1] = seed;
                        args[0] = cursor;
                        Object method = RuntimeLoader.cache.get(-1195372153);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getTapTimeout() >> 16;
                            char classKey = (char) (KeyEvent.normalizeMetaState(0) + 54145);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) RuntimeLoader.resolveClass(classIndex, classKey,
                                    11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            RuntimeLoader.cache.put(-1195372153, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) target).append(cursor.marker);
                    // Every later char is built relative to sortKey, so sortKey must always hold
                    // the char appended last.
                    cursor.sortKey = cursor.marker;
                    byte[] table = TaskCache.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            int counter = phase + 75;
                            lastPhase = counter % 128;
                            int parity = counter % 2;
                            decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    // hasBytes picks whether the loop below reads byteTable or shortTable.
                    int hasBytes = table != null ? 1 : 0;
                    // The first char came from v, so the loop produces chars 1 through length
                    // minus 1. For example, a length of 5 runs the loop four times.
                    cursor.position = 1;
                    while (cursor.position < length) {
                        int counter = phase + 75;
                        lastPhase = counter % 128;
                        // With phase at 1, phase + 75 is 76, which is even, so the throwing branch
                        // is not taken.
                        if (counter % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (hasBytes != 0) {
                            // The stored value is XORed with the long constant and truncated,
                            // delta is added, and the result is XORed with mask and added to the
                            // previous char. Both sides are sign-extended to int, so a negative
                            // step moves backward, and char arithmetic wraps modulo 65536. For
                            // example, a previous char of 'a' (97), a byte sum of 5 and a mask of
                            // 1 give 5 ^ 1 = 4, which produces 'e'.
                            byte value = (byte) (int) (TaskCache.byteTable[cursor.weight--] ^ 0xd9ea148632bc2c2eL);
                            cursor.marker = (char) (cursor.sortKey + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[cursor.weight--] ^ 0xd9ea148632bc2c2eL);
                            cursor.marker = (char) (cursor.sortKey + ((short) (value + delta) ^ mask));
                        }
                        builder.append(cursor.marker);
                        cursor.sortKey = cursor.marker;
                        cursor.position++;
                    }
                }
                // out[0] is set only on success. Every failure leaves the labeled block and goes
                // to the unwrapping below.
                out[0] = builder.toString();
                return;
            }
            // Helper calls by reflection wrap errors in InvocationTargetException, so the inner
            // cause is thrown when there is one, and the wrapper otherwise.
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
     * The unchecked generic cast throws any Throwable without declaring it. The return type lets
     * call sites write throw rethrow(...) to satisfy the compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
