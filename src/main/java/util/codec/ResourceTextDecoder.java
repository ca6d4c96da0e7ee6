/*
 * Turns an OkHttp response body into a value of type T. The stored factory wraps the body's
 * character stream in a reader, and the stored decoder reads one value from it. The value counts
 * only if the reader then returns Gq.c. Otherwise the method throws Fz with a message that
 * decodeChars rebuilds at run time. Static counters, shared by all instances, change on each call,
 * and their parity picks between branches.
 */
package util.codec;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Converts a payload into a value with the given adapter.
 */
final class ResourceTextDecoder<T> implements Converter {

    /**
     * Both collaborators serve every later call: source builds the reader over each body, and
     * decoder reads the value from that reader.
     */
    ResourceTextDecoder(Fr source, FH<T> decoder) {
        this.source = source;
        this.decoder = decoder;
    }
    
    /**
     * from must be an okhttp3.ResponseBody, or the cast throws ClassCastException. With tokenSeed
     * at its start value of 1, step is 108 and next is 46. Since 46 is even, the value read is
     * returned and cursor ends at 46.
     */
    @Override
    public final Object convert(Object from) {
        int zero = 2 % 2;
        int step = tokenSeed + 107;
        cursor = step % 128;
        int parity = step % 2;
        T value = readContent((okhttp3.ResponseBody)from);
        int next = tokenSeed + 45;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads one value and requires that Gq.c follows it. step is tokenSeed plus 71, so 72 when
     * tokenSeed is 1, and an even step runs the second branch.
     */
    private T readContent(okhttp3.ResponseBody to) {
        try {
            int zero = 2 % 2;
            int step = tokenSeed + 71;
            cursor = step % 128;
            Throwable failure;
            // Breaking out of this block means a value was read but Gq.c did not follow it.
            // Falling through to the return means the check passed.
            notConsumed: {
                Object value;
                if (step % 2 != 0) {
                    Fr factory = this.source;
                    Go reader = (Go)Fr.b(new Object[] {factory, to.charStream()}, -996567923, 996567923 + 3, System.identityHashCode(factory));
                    Gq token;
                    Gq end;
                    try {
                        value = decoder.c(reader);
                        token = reader.n();
                        end = Gq.c;
                    } catch (Throwable t) {
                        failure = t;
                        to.close();
                        throw failure;
                    }
                    int divided = 64 / 0;
                    if (token != end)
                        break notConsumed;
                } else {
                    Fr factory = this.source;
                    Go reader = (Go)Fr.b(new Object[] {factory, to.charStream()}, -996567923, 996567923 + 3, System.identityHashCode(factory));
                    try {
                        // Success needs reader.n() to return Gq.c right after the value.
                        value = decoder.c(reader);
                        if (reader.n() != Gq.c)
                            break notConsumed;
                    } catch (Throwable t) {
                        // Once a reader exists, any failure while decoding closes the body before
                        // it is rethrown.
                        failure = t;
                        to.close();
                        throw failure;
                    }
                }
                // The body is closed before the value is returned. With tokenSeed at 1, next is
                // 120, which is even, so the return is reached.
                to.close();
                int next = tokenSeed + 119;
                cursor = next % 128;
                if (next % 2 != 0) {
                    ((Object)null).hashCode();
                    throw null;
                }
                return (T)value;
            }
            // input remains after the value: fail with the decoded message
            try {
                // The failure message is rebuilt from enc at run time, handed back through
                // result[0] and interned before Fz is thrown.
                byte[] enc = new byte[] { /* 0 */ (byte)0x94, /* 1 */ (byte)0x86, /* 2 */ (byte)0x8b, /* 3 */ (byte)0x8a, /* 4 */ (byte)0x89, /* 5 */ (byte)0x90, 
                    /* 6 */ (byte)0x8c, /* 7 */ (byte)0x87, /* 8 */ (byte)0x88, /* 9 */ (byte)0x85, /* 10 */ (byte)0x93, /* 11 */ (byte)0x92, 
                    /* 12 */ (byte)0x92, /* 13 */ (byte)0x89, /* 14 */ (byte)0x91, /* 15 */ (byte)0x85, /* 16 */ (byte)0x8d, /* 17 */ (byte)0x87,
                    /* 18 */ (byte)0x8c, /* 19 */ (byte)0x85, /* 20 */ (byte)0x90, /* 21 */ (byte)0x8f, /* 22 */ (byte)0x8e, /* 23 */ (byte)0x85, 
                    /* 24 */ (byte)0x8d, /* 25 */ (byte)0x8c, /* 26 */ (byte)0x8b, /* 27 */ (byte)0x8a, /* 28 */ (byte)0x89, /* 29 */ (byte)0x88,
                    /* 30 */ (byte)0x87, /* 31 */ (byte)0x86, /* 32 */ (byte)0x85, /* 33 */ (byte)0x84, /* 34 */ (byte)0x83, /* 35 */ (byte)0x82,
                    /* 36 */ (byte)0x81 };
                float maxVolume = AudioTrack.getMaxVolume();
                // The offset given to decodeChars depends on the sign of
                // AudioTrack.getMaxVolume(), found by the nested comparison.
                int offset = 128 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
                Object[] result = new Object[1];
                decodeChars(enc, null, null, offset, result);
                String message = ((String)result[0]).intern();
                throw new Fz(message);
            } catch (Throwable t) {
                // The Fz thrown above is caught here only so that the body can be closed before it
                // propagates.
                failure = t;
            }
            to.close();
            throw failure;
        } catch (Throwable t) {
            // rethrow lets checked throwables leave this method, which declares none.
            throw rethrow(t);
        }
    }
    
    /**
     * Builds a string into result[0] in two stages. First, when encodedChars is set, a copy of it
     * is made with each entry replaced by what the reflected helper r returns for it, and the
     * helper s turns keyA into shift. Then one index array is walked from its end. Each index,
     * adjusted by e, selects a char from the table, and shift is subtracted from it. enc is walked
     * when flagB is set, echar when only flagA is, and eint otherwise.
     */
    private static void decodeChars(byte[] enc, int[] eint, char[] echar, int e, Object[] result) {
        try {
            int zero = 2 % 2;
            Cursor2 cur = new Cursor2();
            char[] decoded = encodedChars;
            Throwable failure;
            // A failure inside this labelled block is stored and the block is left. The code after
            // the block then throws that failure's cause, or the failure itself when it has none.
            lookupFailed: {
                if (decoded != null) {
                    int step = stateSeed + 81;
                    stateIndex = step % 128;
                    int parity = step % 2;
                    int length = decoded.length;
                    char[] temp = new char[length];
                    // decode the array of characters
                    for (int i = 0; i < length; i++) {
                        char c = decoded[i];
                        char charValue;
                        try {
                            Object[] args = new Object[] { (int)c };
                            // Looked-up Method objects are cached under fixed int keys, so later
                            // calls reuse the cached Method and skip the lookup.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class targetType = (Class)ReflectionCache.lookup(1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), (char)(ExpandableListView.getPackedPositionChild(0L) + 54146), TextUtils.getCapsMode("", 0, 0) + 11);
                                method = targetType.getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character)((Method)method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break lookupFailed;
                        }
                        temp[i] = charValue;
                    }
                    // Only the local reference takes the mapped copy, and encodedChars keeps its
                    // own entries.
                    decoded = temp;
                }
                int key = keyA;
                int shift;
                try {
                    Object[] args = new Object[] { key };
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        Class targetType = (Class)ReflectionCache.lookup(ViewConfiguration.getJumpTapTimeout() >> 16, (char)(KeyEvent.keyCodeFromString("") + 54145), (byte)KeyEvent.getModifierMetaStateMask() + 12);
                        method = targetType.getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    shift = (Integer)((Method)method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break lookupFailed;
                }
                // each step hands the cursor to the looked-up helper
                if (flagB) {
                    int step = stateSeed + 37;
                    stateIndex = step % 128;
                    char[] temp;
                    if (step % 2 != 0) {
                        cur.length = enc.length;
                        temp = new char[cur.length];
                    } else {
                        cur.length = enc.length;
                        temp = new char[cur.length];
                    }
                    cur.index = 0;
                    // This loop body never changes cur.index directly. After each char is written,
                    // cur is passed as both arguments to the helper y.
                    while (cur.index < cur.length) {
                        int next = stateSeed + 51;
                        stateIndex = next % 128;
                        // With stateSeed at 1, next is 52, which is even, so the else branch runs
                        // and reads enc from its last entry backwards.
                        if (next % 2 != 0) {
                            temp[cur.index] = (char)(decoded[enc[cur.length - cur.index] >>> e] >> shift);
                            try {
                                Object[] args = new Object[] { cur, cur };
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    int first = ViewConfiguration.getPressedStateDuration() >> 16;
                                    float minVolume = AudioTrack.getMinVolume();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class targetType = (Class)ReflectionCache.lookup(first, (char)(54145 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))), 12 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)));
                                    method = targetType.getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method)method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break lookupFailed;
                            }
                        } else {
                            // Worked example: with a length of 37 and an index of 0, the loop
                            // reads enc[36]. That value plus e indexes decoded, and shift is
                            // subtracted from the char found there.
                            temp[cur.index] = (char)(decoded[enc[cur.length - 1 - cur.index] + e] - shift);
                            try {
                                Object[] args = new Object[] { cur, cur };
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class targetType = (Class)ReflectionCache.lookup(first, (char)(54146 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1))), (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)) + 11);
                                    method = targetType.getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method)method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break lookupFailed;
                            }
                        }
                    }
                    // result[0] is set only after the loop completes. A failed helper call leaves
                    // it unset and leads to a rethrow.
                    result[0] = new String(temp);
                    return;
                }
                // Path over echar, reached only when flagB is clear. Here each index is echar
                // minus e rather than plus e.
                if (flagA) {
                    cur.length = echar.length;
                    char[] temp = new char[cur.length];
                    cur.index = 0;
                    int step = stateIndex + 115;
                    stateSeed = step % 128;
                    int parity = step % 2;
                    while (cur.index < cur.length) {
                        temp[cur.index] = (char)(decoded[echar[cur.length - 1 - cur.index] - e] - shift);
                        try {
                            Object[] args = new Object[] { cur, cur };
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int first = 1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
                                char second = (char)(54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class targetType = (Class)ReflectionCache.lookup(first, second, 11 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)));
                                method = targetType.getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method)method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break lookupFailed;
                        }
                    }
                    result[0] = new String(temp);
                    return;
                }
                // Fallback over eint. Unlike the other loops, it advances cur.index itself.
                cur.length = eint.length;
                char[] temp = new char[cur.length];
                cur.index = 0;
                int step = stateSeed + 79;
                stateIndex = step % 128;
                int parity = step % 2;
                while (cur.index < cur.length) {
                    temp[cur.index] = (char)(decoded[eint[cur.length - 1 - cur.index] - e] - shift);
                    cur.index++;
                    int next = stateSeed + 109;
                    stateIndex = next % 128;
                    if (next % 2 != 0) {
                        int one = 3 / 3;
                    }
                }
                result[0] = new String(temp);
                return;
            }
            // Method.invoke wraps a helper's failure in InvocationTargetException, so the cause is
            // thrown when there is one, bringing the helper's own exception to the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Supplies, through Fr.b, the reader over each response body.
     */
    private final Fr source;
    
    /**
     * Reads the single value of type T from that reader.
     */
    private final FH<T> decoder;
    
    /**
     * Static counters shared by every instance and every call. Each method adds a constant to one
     * counter, stores the remainder mod 128 in another, and uses the sum's parity to choose a
     * branch.
     */
    private static int stateIndex;
private static int stateSeed = 1;
private static int tokenSeed = 1;
private static int cursor;

    /**
     * Character table indexed by entries of the index array adjusted by e. decodeChars works on a
     * copy in which each entry has first been mapped through the helper r.
     */
    private static char[] encodedChars = { /* 0 */ (char)0xAC89, /* 1 */ (char)0xAC80, /* 2 */ (char)0xAC84, /* 3 */ (char)0xAC85, 
        /* 4 */ (char)0xACB7, /* 5 */ (char)0xAC73, /* 6 */ (char)0xAC64, /* 7 */ (char)0xAC70, /* 8 */ (char)0xAC62, 
        /* 9 */ (char)0xAC6A, /* 10 */ (char)0xAC72, /* 11 */ (char)0xAC65, /* 12 */ (char)0xAC63,
        /* 13 */ (char)0xAC5C, /* 14 */ (char)0xAC76, /* 15 */ (char)0xAC60, /* 16 */ (char)0xAC6D, /* 17 */ (char)0xAC6B,
        /* 18 */ (char)0xAC5E, /* 19 */ (char)0xACA5};
    
    /**
     * Passed to the helper s to get the shift that is subtracted from each selected char.
     */
    private static int keyA = -1232098089;
    
    /**
     * These flags choose which index array decodeChars walks, and flagB is tested first.
     */
    private static boolean flagA = true;
    
    private static boolean flagB = true;
    
    /**
     * The cast to T is erased, so the original throwable is thrown unchanged and no
     * RuntimeException is ever returned. Callers write throw rethrow(t) only to satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }
}
