/*
 * Exposes GOOGLE and a private array of three names, all built once in the static initializer by
 * decode. initKeys must run first because decode reads the static table and key. Each decode call
 * takes a start offset, a seed and a length into table. A first pass turns each table character
 * into a long through two cached reflective methods. A second pass narrows each long to a char and
 * builds the string, while shared counters are stepped modulo 128.
 */
package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * Static-only holder; the private constructor prevents instances.
 */
public final class AccountType {
    private static int decodeParity;
    private static int decodeState = 1;
    /**
     * key and table are set only by initKeys and read by decode.
     */
    private static long key;
    private static int cursor;
    private static char[] table;
    public static final String GOOGLE;
    /**
     * NAMES keeps the three decoded strings in call order.
     */
    private static final String[] NAMES;
    private static int savedThrowable;

    static {
        savedThrowable = 1;
        // Static fields are assigned in textual order, so this call must precede the first decode.
        initKeys();
        float pointLength = PointF.length(0.0F, 0.0F);
        int googleStart = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
        char googleSeed = (char) (android.os.Process.myPid() >> 22);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int googleLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 10;
        Object[] googleResult = new Object[1];
        // start, seed and length come from platform calls; length must not exceed what table holds
        // from start onward.
        decode(googleStart, googleSeed, googleLength, googleResult);
        GOOGLE = ((String) googleResult[0]).intern();
        int firstStart = Color.green(0);
        char firstSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int firstLength = -16777206 - Color.rgb(0, 0, 0);
        // The array is fully filled before NAMES is assigned, so NAMES is never seen partly built.
        String[] names = new String[3];
        Object[] firstResult = new Object[1];
        decode(firstStart, firstSeed, firstLength, firstResult);
        names[0] = ((String) firstResult[0]).intern();
        int secondStart = TextUtils.getCapsMode("", 0, 0) + 10;
        char secondSeed = (char) (16582 - (ViewConfiguration.getScrollBarSize() >> 8));
        int secondLength = 15 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] secondResult = new Object[1];
        decode(secondStart, secondSeed, secondLength, secondResult);
        names[1] = ((String) secondResult[0]).intern();
        int thirdStart = Color.argb(0, 0, 0, 0) + 25;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char thirdSeed = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int thirdLength = 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] thirdResult = new Object[1];
        decode(thirdStart, thirdSeed, thirdLength, thirdResult);
        names[2] = ((String) thirdResult[0]).intern();
        NAMES = names;
        // cursor is never assigned and is 0, so i is 47; savedThrowable becomes 47 and, because 47
        // is odd, the throw below is skipped.
        int i = cursor + 47;
        savedThrowable = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private AccountType() {
    }

    // Decodes length characters of the table, starting at start, into out[0]; the mixing steps are resolved reflectively and cached.
    private static void decode(int start, char seed, int length, Object[] out) {
        // The try lets rethrow pass checked throwables from reflection through unchanged.
        try {
            int unused = 2 % 2;
            ScanOptions state = new ScanOptions();
            // values holds the first pass's long per position until the second pass narrows them.
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    // On the first call decodeState is 1, so step is 80 and decodeParity becomes
                    // 80.
                    int step = decodeState + 79;
                    decodeParity = step % 128;
                    if (step % 2 != 0) {
                        int unusedRemainder = 4 % 2;
                    }
                    while (true) {
                        // Continuing the trace for a non-empty string, decodeState is 109 here,
                        // next is 146, which is even, so the result is stored.
                        if (state.index >= length) {
                            String result = new String(chars);
                            int next = decodeState + 37;
                            decodeParity = next % 128;
                            if (next % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            out[0] = result;
                            return;
                        }
                        // With decodeParity at 80, innerStep is 109 on every iteration, so
                        // decodeState stays 109 and the odd path below runs.
                        int innerStep = decodeParity + 29;
                        decodeState = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                                    char measureMode = (char) (View.MeasureSpec.getMode(0) + 54145);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(edgeSlop, measureMode,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            throw null;
                        }
                        // The cast keeps only the low 16 bits of each long.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            // The shown code never increments state.index itself, so this call
                            // taking state twice must advance it for the loop to end.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                int trimmedLength = TextUtils.getTrimmedLength("");
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 54144), 11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int position = state.index;
                // Reads table at start + index, so start + length must not exceed table.length.
                char encoded = AccountType.table[start + state.index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        int metaState = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(metaState,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 54146), 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    // The first method maps the encoded character, passed as an int, to a long.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long index = state.index;
                long currentKey = AccountType.key;
                long transformed;
                try {
                    Object[] args = new Object[4];
                    // Arguments are ordered mixed, index, key, seed to match the (long, long,
                    // long, int) signature looked up below.
                    args[3] = (int) seed;
                    args[2] = currentKey;
                    args[1] = index;
                    args[0] = mixed;
                    Object method = ReflectionCache.cache.get(1857306722);
                    if (method == null) {
                        int flingVelocity = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(flingVelocity,
                                (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method);
                    }
                    transformed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                values[position] = transformed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Goes on to the next position only after the advance call succeeds; a failure
                    // falls through to break.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflection wraps the invoked method's exception, so the cause is rethrown when
            // present.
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
     * Package-private and called by the static initializer; it sets table and key before any
     * decode call.
     */
    static void initKeys() {
        table = new char[]{};
        key = -6603095299724337234L;
    }

    /**
     * The unchecked generic cast throws the given Throwable as is, without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
