/*
 * Provides the static completeWakefulIntent entry point for a WakefulReceiverBase subclass, and
 * decodes its log strings at run time from static tables. A non-null intent with a context is
 * reported to WakeLockTracker as a release event. A non-null intent without a context is logged as
 * a warning under TAG. In both cases the intent is then passed to the base class. The static
 * initializer must run initData before it calls decodeString, because decoding reads the keys and
 * byte table that initData sets. Every decode writes its text into a one-element Object array. It
 * fetches helper methods by reflection and caches them in ReflectionCache.methods under integer
 * keys.
 */
package com.google.android.gms.stats;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.stats.WakeLockTracker;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;
import util.codec.WakefulReceiverBase;

/**
 * Several of its static int fields are counters that advance modulo 128. They are read and written
 * without synchronization.
 */
public abstract class GCoreWakefulBroadcastReceiver extends WakefulReceiverBase {
    private static int rotationA;
    private static byte[] encodedBytes;
    private static int keyA;
    private static short[] encodedShorts;
    /**
     * Starts at 1 so that the first counter step in the static initializer has a fixed value.
     */
    private static int stateA = 1;
    private static String TAG;
    private static int stateB;
    private static int keyB;
    private static int keyC;
    private static int rotationB = 1;

    static {
        // Runs first because decodeString reads keyA, keyB, keyC and encodedBytes, which initData
        // assigns.
        initData();
        int offset = 1886214921 - Color.red(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int flag = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 75;
        byte xorKey = (byte) (-67 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int firstKey = View.combineMeasuredStates(0, 0) + 381711050;
        short secondKey = (short) Drawable.resolveOpacity(0, 0);
        Object[] results = new Object[1];
        // The first five arguments are built from platform calls that give fixed results on zero
        // inputs, offset by literals. decodeString writes the resulting String into results[0].
        decodeString(offset, flag, xorKey, firstKey, secondKey, results);
        // Interning lets every later Log.w call share a single canonical TAG instance.
        TAG = ((String) results[0]).intern();
        // stateA is 1 here, so counter is 112 and stateB becomes 112. Because 112 is even, the
        // branch below is not taken.
        int counter = stateA + 111;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns false at once for a null intent and never touches the context or the tracker in that
     * case. For any other intent, the result is whatever the base class's completeWakefulIntent
     * returns.
     */
    public static boolean completeWakefulIntent(Context context, Intent intent) {
        int sentinel = 2 % 2;
        if (intent == null) {
            return false;
        }
        // A non-null context lets the release be recorded by WakeLockTracker. A null context
        // cannot be passed there, so the code logs a warning instead.
        if (context != null) {
            int counter = stateB + 41;
            stateA = counter % 128;
            int parity = counter % 2;
            WakeLockTracker.getInstance().registerReleaseEvent(context, intent);
        } else {
            String tag = TAG;
            // String.valueOf guards against a null return from toUri. The length check below picks
            // between two decoded message forms.
            String uri = String.valueOf(intent.toUri(0));
            String message;
            if (uri.length() != 0) {
                int counter = stateB + 75;
                stateA = counter % 128;
                int parity = counter % 2;
                // The decoded prefix is followed by the intent URI. For example, a URI of length
                // 20 yields the prefix plus those 20 characters.
                int offset = ExpandableListView.getPackedPositionGroup(0L) + 1886214950;
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int flag = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 75;
                byte xorKey = (byte) (View.combineMeasuredStates(0, 0) - 52);
                int firstKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 381711078;
                short secondKey = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                Object[] results = new Object[1];
                decodeString(offset, flag, xorKey, firstKey, secondKey, results);
                message = ((String) results[0]).intern().concat(uri);
            } else {
                // With an empty URI the message is the decoded text alone. It is copied into a new
                // String before logging.
                int offset = 1886214950 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int flag = -75 - TextUtils.indexOf("", '0', 0);
                byte xorKey = (byte) (-52 - (ViewConfiguration.getEdgeSlop() >> 16));
                int firstKey = (ViewConfiguration.getScrollBarSize() >> 8) + 381711078;
                float complexValue = TypedValue.complexToFloat(0);
                short secondKey = (short) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                Object[] results = new Object[1];
                decodeString(offset, flag, xorKey, firstKey, secondKey, results);
                String prefix = ((String) results[0]).intern();
                message = new String(prefix);
            }
            // Logging happens before the counter step and the delegation below, so the warning is
            // written even if the base call fails.
            Log.w(tag, message);
            int counter = stateA + 109;
            stateB = counter % 128;
            int parity = counter % 2;
        }
        // Reached on both branches, so the base class always gets the intent once it is known to
        // be non-null.
        return WakefulReceiverBase.completeWakefulIntent(intent);
    }

    // Decodes an obfuscated string from the static tables into results[0].
    private static void decodeString(int offset, int flag, byte xor, int mask, short seed,
                                     Object[] results) {
        try {
            int sentinel = 2 % 2;
            CharSlot charSlot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int mask2 = keyB;
            Throwable failure;
            // A failed reflective call breaks out of this block to the exception handling after
            // it, carrying the Throwable in failure.
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = mask2;
                    args[0] = flag;
                    // Looks up the cached Method. On a miss it loads the class, fetches the method
                    // named w taking two ints, and stores it under the same key, so the lookup
                    // runs only once per key.
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                (char) (54145 - Color.alpha(0)), KeyEvent.getDeadChar(0, 0) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable invoked) {
                    failure = invoked;
                    break decode;
                }
                int indirect;
                // A result of -1 switches to computing count from the tables. indirect is then 1
                // and is also added into charSlot.weight later.
                if (count == -1) {
                    indirect = 1;
                } else {
                    indirect = 0;
                }
                if (indirect != 0) {
                    // Converts each byte through the helper method u, one reflective call per
                    // element, into a new array of the same length.
                    byte[] data = encodedBytes;
                    if (data != null) {
                        int length = data.length;
                        byte[] converted = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte value = data[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                            11 - View.MeasureSpec.getMode(0))).getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable invoked) {
                                failure = invoked;
                                break decode;
                            }
                            converted[index] = convertedValue;
                        }
                        data = converted;
                    }
                    // After conversion data is still non-null, so the byte table path is taken.
                    // The encodedShorts path is used only when encodedBytes is null.
                    if (data != null) {
                        int counter = rotationA + 87;
                        rotationB = counter % 128;
                        int parity = counter % 2;
                        byte[] table = encodedBytes;
                        int tableKey = keyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = offset;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                        (char) ((android.os.Process.myTid() >> 22) + 54145),
                                        TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable invoked) {
                            failure = invoked;
                            break decode;
                        }
                        // Each XOR with the 64-bit constant is narrowed to int and then to byte,
                        // so only its low bits take part. The final sum is truncated to a byte.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[offset
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips character generation entirely, so results[0]
                // becomes an empty string.
                if (count > 0) {
                    int counter = rotationB + 47;
                    rotationA = counter % 128;
                    int parity = counter % 2;
                    // weight is the starting index into the table for the loop below. The odd-step
                    // branch reads at this index and then decrements it.
                    charSlot.weight = offset + count - 2 + (int) (keyA ^ 0xd9ea148632bc2c2eL) + indirect;
                    int lengthKey = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = lengthKey;
                        args[1] = mask;
                        args[0] = charSlot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            int classIndex = android.os.Process.myTid() >> 22;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 54145),
                                    MotionEvent.axisFromString("") + 12))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        // The helper v receives the slot, the caller's mask, keyC and the builder.
                        // Its return value is cast to StringBuilder and the slot's marker
                        // character is appended to it.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable invoked) {
                        failure = invoked;
                        break decode;
                    }
                    ((StringBuilder) appended).append(charSlot.marker);
                    // sortKey keeps the last emitted character, because each next character is
                    // computed relative to it.
                    charSlot.sortKey = charSlot.marker;
                    byte[] data = encodedBytes;
                    if (data != null) {
                        int step = rotationB + 49;
                        rotationA = step % 128;
                        int length;
                        byte[] converted;
                        int start;
                        // When step is odd the copy starts at index 1, which leaves converted[0]
                        // as zero. When step is even all elements are copied.
                        if (step % 2 != 0) {
                            length = data.length;
                            converted = new byte[length];
                            start = 1;
                        } else {
                            length = data.length;
                            converted = new byte[length];
                            start = 0;
                        }
                        for (; start < length; start++) {
                            converted[start] = (byte) (int) (data[start] ^ 0xd9ea148632bc2c2eL);
                        }
                        data = converted;
                    }
                    // hasBytes fixes, once for the whole loop, whether characters come from
                    // encodedBytes or from encodedShorts.
                    int hasBytes = data != null ? 1 : 0;
                    charSlot.position = 1;
                    // position starts at 1 and stops before count, so the loop appends count - 1
                    // characters. For example, a count of 5 adds four.
                    while (charSlot.position < count) {
                        if (hasBytes != 0) {
                            int step = rotationA + 77;
                            rotationB = step % 128;
                            int next;
                            // The parity of the rotating counter chooses the formula for each
                            // character. This means the counter's state at call time affects the
                            // decoded output.
                            if (step % 2 == 0) {
                                byte value = (byte) (int) (encodedBytes[charSlot.weight = charSlot.weight]
                                        + -2744358456319529938L);
                                next = charSlot.sortKey / ((byte) (value >> seed) ^ xor);
                            } else {
                                byte value = (byte) (int) (encodedBytes[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                                next = charSlot.sortKey + ((byte) (value + seed) ^ xor);
                            }
                            charSlot.marker = (char) next;
                        } else {
                            short value = (short) (int) (encodedShorts[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus the XOR-combined table
                            // value. The sum is narrowed to a 16-bit char.
                            charSlot.marker = (char) (charSlot.sortKey + ((short) (value + seed) ^ xor));
                        }
                        sb.append(charSlot.marker);
                        charSlot.sortKey = charSlot.marker;
                        charSlot.position++;
                    }
                }
                results[0] = sb.toString();
                return;
            }
            // Reflective invoke wraps the helper's own exception, so its cause is thrown when one
            // exists. Otherwise the caught Throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns normally. The throw statement only satisfies the compiler, and
            // checked throwables pass through without being declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the three keys and the byte table that decodeString reads. It is package-visible and
     * overwrites any earlier values each time it is called.
     */
    static void initData() {
        keyA = -1121023783;
        keyB = 851192935;
        keyC = -612130477;
        encodedBytes = new byte[]{
                -6, -98, 124, -98, -105, -111, 109, -128,
                77, -110, -127, 109, 108, -112, 97, 110,
                -93, 69, 100, -100, -110, 105, -103, -103,
                97, 96, -112, -65, 111, -12, 4, 36,
                -28, -21, 19, -28, -25, -85, 16, 32,
                -30, 21, -27, -84, 89, -31, -96, 78,
                -81, 91, -24, 26, 21, -28, -27, 23,
                -79, 78, 30, -15, 19, -28, 29, -18
        };
    }

    /**
     * The unchecked cast to T is erased at run time, so the original Throwable is thrown
     * unchanged. At the call site T is inferred as an unchecked type, so callers need no throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
