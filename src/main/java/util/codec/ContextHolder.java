/*
 * Holds a process-wide Context and a singleton that exist only after a Context has been attached,
 * and decodes the strings it needs at run time. initialize passes the caller's Context through
 * dispatch and attachFromArgs to attach. Under the class lock, attach reflectively resolves a
 * second Context from it, stores that in appContext, tries to obtain a File from that Context and
 * publish its path as a system property, then creates the instance. getInstance throws until that
 * has happened, and getContext returns null until then. decodeWithKey and decodeFromTable rely on
 * the static key and character table, so initTable and initKey must run before any decoding.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Within this file an instance is created only in attach, after appContext has been set, so a
 * non-null instance stands for a completed attach.
 */
public class ContextHolder {
    // Counters for the opaque control-flow checks.
    private static int decodeState;
    private static int decodeSeed = 1;
    /**
     * Character table that decodeFromTable slices from; when non-null it is run through a
     * per-character transform on every decode call before slicing.
     */
    private static char[] coverEnd;
    /**
     * Holds the Context returned by the reflective call in attach, not the one passed in; it is
     * written under the class lock but read without locking by getContext.
     */
    private static Context appContext;
    private static ContextHolder instance;
    /**
     * Shared key for decodeWithKey: XORed with a constant, it is fed to DecodeCursor.expand, and
     * it is passed unchanged into every per-character transform.
     */
    private static long key;
    private static int flowSeed;
    private static int flowState;

    static {
        flowState = 1;
        // Table and key are set before Initializer.init, so any decoding reached from that call
        // sees them.
        initTable();
        initKey();
        Initializer.init();
        int step = flowSeed + 105;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 55 / 0;
        }
    }

    /**
     * Ignores seed, mask and time and forwards only the argument array; args[0] must be a Context,
     * otherwise the cast in attachFromArgs throws ClassCastException, and an empty array fails on
     * the index.
     */
    public static Object dispatch(Object[] args, int seed, int mask, int time) {
        return attachFromArgs(args);
    }

    /**
     * Returns the attached singleton, or throws IllegalStateException with a decoded message if
     * attach has not completed; the lock is taken again inside getInstanceLocked, which Java's
     * reentrant monitors allow.
     */
    public static ContextHolder getInstance() {
        ContextHolder contextHolder;
        synchronized (ContextHolder.class) {
            contextHolder = getInstanceLocked();
        }
        return contextHolder;
    }

    private static ContextHolder getInstanceLocked() {
        ContextHolder contextHolder;
        synchronized (ContextHolder.class) {
            contextHolder = instance;
            if (contextHolder == null) {
                // The error message is decoded and interned only on the failure path.
                char[] encoded = {};
                int variant = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] result = new Object[1];
                decodeWithKey(encoded, variant, result);
                String message = ((String) result[0]).intern();
                throw new IllegalStateException(message);
            }
        }
        return contextHolder;
    }

    /**
     * Unpacks the Context from args[0] and attaches it under the class lock; the null return
     * carries no information.
     */
    private static Object attachFromArgs(Object[] args) {
        Context context = (Context) args[0];
        synchronized (ContextHolder.class) {
            attach(context);
        }
        return null;
    }

    // Decodes a key-scrambled string into out[0].
    private static void decodeWithKey(char[] encoded, int variant, Object[] out) {
        try {
            int opaque = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // DecodeCursor.expand builds the working array from the encoded chars, the variant and
            // the key XORed with a fixed constant; its first four chars act as a header that is
            // mixed into the rest but left out of the result.
            char[] chars = DecodeCursor.expand(key ^ 0x47351cb05eac36feL, encoded, variant);
            // Decoding starts after the four-char header.
            cursor.index = 4;
            int step = decodeSeed + 93;
            decodeState = step % 128;
            int parity = step % 2;
            while (cursor.index < chars.length) {
                int loopStep = decodeSeed + 81;
                decodeState = loopStep % 128;
                int loopParity = loopStep % 2;
                // counter is the position relative to the header, so the first decoded char gets
                // 0.
                cursor.counter = cursor.index - 4;
                int position = cursor.index;
                // Each char is XORed with one of the header chars chosen by index % 4; for
                // example, index 6 uses chars[2].
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long counter = cursor.counter;
                long currentKey = key;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = currentKey;
                        callArgs[1] = counter;
                        callArgs[0] = mixed;
                        // The transform is looked up reflectively once and then kept in
                        // ReflectionCache.cache under a fixed int key, so later iterations and
                        // later calls skip the lookup.
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            method = ((Class) ReflectionCache.getMethod(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (MotionEvent.axisFromString("") + 54146),
                                    11 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        // The result replaces the char in place at the saved position; a
                        // non-Character return would fail the cast and go to the failure path.
                        decoded = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // This call receives the cursor twice and is the only step in the loop
                        // that can move cursor.index, so the loop ends only if it advances the
                        // index.
                        Object[] callArgs = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.getMethod(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    11 - ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        // continue skips the failure handling below, which is reached only when
                        // one of the reflective calls threw.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Reflection wraps errors from the invoked method, so the cause, when present, is
                // thrown in place of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four header chars; for example, a working array of 9 chars yields a 5-char
            // string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing once instance is set, so only the first Context that arrives is used; a null
     * Context before that throws CipherException with a decoded message.
     */
    private static void attach(Context context) {
        try {
            synchronized (ContextHolder.class) {
                if (instance == null) {
                    if (context == null) {
                        char[] encoded = {};
                        float maxVolume = AudioTrack.getMaxVolume();
                        int variant = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                        Object[] result = new Object[1];
                        decodeWithKey(encoded, variant, result);
                        String message = ((String) result[0]).intern();
                        throw new CipherException(message);
                    }
                    Context resolvedContext;
                    try {
                        int[] classLayout = {};
                        byte[] classFlags = {};
                        Object[] className = new Object[1];
                        // The class name and the name of a no-argument method are decoded from the
                        // shared table; that method is invoked on the given Context, and its
                        // result, cast to Context, becomes appContext.
                        decodeFromTable(classLayout, classFlags, true, className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        int[] methodLayout = {};
                        Object[] methodName = new Object[1];
                        decodeFromTable(methodLayout, null, true, methodName);
                        resolvedContext = (Context) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                    } catch (Throwable t) {
                        // As in decodeWithKey, the cause of a reflective failure is thrown in
                        // place of the wrapper.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // appContext is assigned before the file step, so it stays set even if that
                    // step fails.
                    appContext = resolvedContext;
                    // This block is best effort: an Exception from decoding, the reflective call,
                    // a null File or setProperty is swallowed and the instance is still created;
                    // Errors still propagate.
                    try {
                        char[] encodedKey = {};
                        int keyVariant = 1 - TextUtils.getCapsMode("", 0, 0);
                        Object[] keyResult = new Object[1];
                        decodeWithKey(encodedKey, keyVariant, keyResult);
                        String propertyKey = ((String) keyResult[0]).intern();
                        char[] encodedName = {};
                        int nameVariant = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
                        Object[] nameResult = new Object[1];
                        decodeWithKey(encodedName, nameVariant, nameResult);
                        String name = ((String) nameResult[0]).intern();
                        File file;
                        try {
                            // The reflective target takes a String and an int and returns a File;
                            // it is called on the resolved Context with the decoded name and 0.
                            Object[] callArgs = new Object[2];
                            callArgs[1] = 0;
                            callArgs[0] = name;
                            int[] classLayout = {};
                            byte[] classFlags = {};
                            Object[] className = new Object[1];
                            decodeFromTable(classLayout, classFlags, true, className);
                            Class<?> targetClass = Class.forName((String) className[0]);
                            int[] methodLayout = {};
                            byte[] methodFlags = {};
                            Object[] methodName = new Object[1];
                            decodeFromTable(methodLayout, methodFlags, true, methodName);
                            file = (File) targetClass.getMethod((String) methodName[0], String.class, int.class).invoke(resolvedContext, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // Publishes the File's path under the decoded key, making it readable
                        // anywhere in the process through System.getProperty.
                        System.setProperty(propertyKey, file.getPath());
                    } catch (Exception ignored) {
                    }
                    // The instance is created last, so getInstance succeeds only after appContext
                    // has been assigned.
                    instance = new ContextHolder();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the Context resolved by attach, or null if nothing has been attached yet; the field
     * is read without the class lock.
     */
    public static Context getContext() {
        int opaque = 2 % 2;
        int seed = flowSeed;
        int step = seed + 57;
        flowState = step % 128;
        Context context;
        if (step % 2 == 0) {
            context = appContext;
            int trap = 96 / 0;
        } else {
            context = appContext;
        }
        seed += 107;
        flowState = seed % 128;
        if (seed % 2 == 0) {
            int trap = 71 / 0;
        }
        return context;
    }

    // Builds a string from a slice of the shared character table into out[0].
    private static void decodeFromTable(int[] layout, byte[] flags, boolean reverse, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // layout holds four ints: the slice start and length in the table, a value subtracted
            // from every char at the end, and a left-rotation count.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = coverEnd;
            Throwable failure;
            failed: {
                // Each call re-runs the whole table through a reflective transform into a new
                // array; coverEnd itself is never replaced.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char c = table[index];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                float minVolume = AudioTrack.getMinVolume();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.getMethod(classIndex,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // start + length must not exceed the table length, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length);
                // With flags, each char is rewritten by one of two reflective transforms, picked
                // by whether flags at that index is 1. Both transforms also receive the previous
                // output char, starting from '\0', so each result depends on the one before it;
                // flags must be at least as long as the slice.
                if (flags != null) {
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.getMethod(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                            11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            mixed[position] = decoded;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    int classIndex = -1 - MotionEvent.axisFromString("");
                                    char marker = (char) (Color.green(0) + 54145);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.getMethod(classIndex, marker,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            mixed[position] = decoded;
                        }
                        // The char just written becomes the chaining input for the next position.
                        previous = mixed[cursor.index];
                        try {
                            // As in decodeWithKey, only this call can advance cursor.index, so the
                            // loop depends on it to end.
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                char marker = (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.getMethod(classIndex, marker,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    chars = mixed;
                }
                int index;
                // Rotates left by rotation: for "abcde" with rotation 2, "ab" moves to the end and
                // the result is "cdeab"; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    index = 0;
                }
                // Reversal happens after rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = index;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        index = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char; with a shift of 3, 'd' (100) becomes 'a'
                // (97).
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        cursor.index = position;
                        if (cursor.index >= length) {
                            break;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - layout[2]);
                        position = cursor.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the table decodeFromTable slices; because it is a non-null array, every decode runs it
     * through the per-character transform.
     */
    static void initTable() {
        coverEnd = new char[]{};
    }

    /**
     * Sets the key decodeWithKey uses; this must happen before any string is decoded.
     */
    static void initKey() {
        key = -1725438728209889715L;
    }

    /**
     * Public entry point: hands the Context to dispatch, whose extra arguments are ignored, so the
     * call reduces to attach(context) under the class lock.
     */
    public static void initialize(Context context) {
        dispatch(new Object[]{context}, 147382691, -147382691, (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
