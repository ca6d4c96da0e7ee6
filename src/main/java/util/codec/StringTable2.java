/*
 * Builds a six-entry string table once, in the static initializer, and serves entries by index
 * through handle. decrypt decodes each entry from a char array using an int key computed from an
 * Android framework call. It turns each char into a long through a reflectively resolved helper
 * that shares a DecodeState, XORs that long with a mask built from seed, and narrows it back to
 * char. The static block calls initSeed first because the mask reads seed.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringTable2 implements StringHandler {
    private static long seed;
    private static final String[] strings;

    static {
        initSeed();
        char[] encoded = {};
        float fLength = PointF.length(0.0F, 0.0F);
        // The key subtracts the sign of the length from 57269; a zero vector has length 0.0, so
        // the key is 57269.
        int lengthKey = 57269 - (fLength > 0.0F ? 1 : fLength == 0.0F ? 0 : -1);
        String[] table = new String[6];
        Object[] out = new Object[1];
        decrypt(encoded, lengthKey, out);
        String entry5 = (String) out[0];
        char[] encoded2 = {};
        // An edge slop below 65536 shifts to 0, giving a key of 54869.
        int edgeSlop = 54869 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] out2 = new Object[1];
        decrypt(encoded2, edgeSlop, out2);
        String entry2 = (String) out2[0];
        char[] encoded3 = {};
        int resolvedOpacity = Drawable.resolveOpacity(0, 0) + 56999;
        Object[] out3 = new Object[1];
        decrypt(encoded3, resolvedOpacity, out3);
        String entry4 = (String) out3[0];
        char[] encoded4 = {};
        int tapTimeout = 59417 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] out4 = new Object[1];
        decrypt(encoded4, tapTimeout, out4);
        String entry3 = (String) out4[0];
        char[] encoded5 = {};
        // A thread id below 2^22 shifts to 0, giving a key of 39019.
        int myTid = 39019 - (android.os.Process.myTid() >> 22);
        Object[] out5 = new Object[1];
        decrypt(encoded5, myTid, out5);
        table[0] = (String) out5[0];
        char[] encoded6 = {};
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 58538;
        Object[] out6 = new Object[1];
        decrypt(encoded6, packedPositionChild, out6);
        table[1] = (String) out6[0];
        // Entries are stored in a different order than they were decoded: the first goes to index
        // 5, the second to 2, the third to 4, the fourth to 3, the fifth to 0 and the sixth to 1.
        table[2] = entry2;
        table[3] = entry3;
        table[4] = entry4;
        table[5] = entry5;
        strings = table;
    }

    @Override
    public final void handle(ValueWriter writer, int index) {
        // index must be 0 to 5; other values throw ArrayIndexOutOfBoundsException before writer is
        // called.
        writer.value(strings[index]);
    }

    /** Decodes {@code encoded} with {@code key} and stores the resulting string in {@code out[0]}. */
    private static void decrypt(char[] encoded, int key, Object[] out) {
        try {
            // state carries the key and the current index, and both helpers receive it. This
            // method never increments state.index itself, so each loop ends only if the helper
            // called after each character advances the index.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                // First pass done: the second pass narrows each long to its low 16 bits and calls
                // the same advancing helper again before storing the string in out[0].
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // Lookups are cached in ReflectionCache by an integer id, so
                            // resolveClass and getMethod run only on a cache miss; this id is
                            // shared with the lookup at the end of the first pass.
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                        11 - Drawable.resolveOpacity(0, 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int position = state.index;
                char ch = encoded[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // For any thread time above -1 the sign term is 1, so the first argument
                        // is 0.
                        method = ((Class) ReflectionCache.resolveClass((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1, (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                11 - TextUtils.getOffsetAfter("", 0)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The mask is seed ^ 0x827af114ba35298fL, fixed once initSeed has run.
                decoded[position] = longValue ^ (StringTable2.seed ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                11 - KeyEvent.normalizeMetaState(0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reached only after a reflective call failed; its cause, such as the helper's own
            // exception wrapped by invoke, is thrown when present.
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
     * Package-private setter for the value the decrypt mask reads; the static block calls it
     * before any decoding.
     */
    static void initSeed() {
        seed = 5286198422234709060L;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
