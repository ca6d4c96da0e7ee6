/*
 * Static helpers for Drawable handling. canSafelyMutate walks wrapper drawables down to their
 * inner drawable and recurses into container children. parseTintMode maps an integer code to a
 * PorterDuff.Mode, with a fallback supplied by the caller. The static initializer first sets four
 * key and mask chars through initKeys, then runs decodeString on three char arrays and loads a
 * class by the third result. decodeString resolves its per-round helpers by reflection and keeps
 * each Method in ReflectCache.cache, so later pairs and later calls reuse it.
 */
package util.vrk;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.ScaleDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import androidx.core.graphics.drawable.WrappedDrawable;

import util.codec.DecodeCursor;

/**
 * Utils class for {@link Drawable} objects.
 */
public final class DrawableUtils {
    private static int decodeParity;
    private static int decodeCounter = 1;
    /**
     * Set only by initKeys. The static block calls initKeys first, so decodeString sees these
     * values and not the char defaults.
     */
    private static char firstKey;
    private static char secondKey;
    private static char firstMask;
    private static char secondMask;
    /**
     * Several methods derive parity from parritySum plus an offset, modulo 128, and advanceState
     * derives parritySum back from parity, so the two values feed each other.
     */
    private static int parritySum = 1;
    private static int parity;

    static {
        // Must run before the decodeString calls below, because every decode round mixes in
        // firstKey, secondKey and the two masks.
        initKeys();
        char[] firstEncoded = {};
        int firstLength = TextUtils.indexOf("", "") + 40;
        Object[] firstResult = new Object[1];
        // decodeString hands its text back through the one-slot array instead of a return value.
        // The cast on the next line reads that slot.
        decodeString(firstEncoded, firstLength, firstResult);
        String firstDecoded = (String) firstResult[0];
        char[] secondEncoded = {};
        int secondLength = TextUtils.getCapsMode("", 0, 0) + 13;
        Object[] secondResult = new Object[1];
        decodeString(secondEncoded, secondLength, secondResult);
        String secondDecoded = (String) secondResult[0];
        new Rect();
        try {
            char[] classEncoded = {};
            int classLength = 22 - TextUtils.lastIndexOf("", '0', 0);
            Object[] classResult = new Object[1];
            decodeString(classEncoded, classLength, classResult);
            // Loads the class named by the third decode. intern yields the canonical String
            // instance for that name before the lookup.
            Class.forName(((String) classResult[0]).intern());
            int next = parritySum + 3;
            parity = next % 128;
            int remainder = next % 2;
        } catch (ClassNotFoundException e) {
            // a missing class leaves the counters unchanged
        }
    }

    // Decodes the char pairs of encoded over 16 rounds each and stores the first length chars in out[0].
    private static void decodeString(char[] encoded, int length, Object[] out) {
        // Any Throwable, checked or not, is rethrown through rethrowUnchecked, so the method needs
        // no throws clause.
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // The output buffer has the input's length, and the loop reads two chars per step, so
            // encoded must have even length. An odd length makes the read of encoded[index + 1] go
            // out of bounds.
            char[] decoded = new char[encoded.length];
            // cursor.index marks the start of the current pair.
            cursor.index = 0;
            char[] pair = new char[2];
            // Each iteration handles one pair, with encoded[i] as the left half and encoded[i + 1]
            // as the right half.
            while (cursor.index < encoded.length) {
                pair[0] = encoded[cursor.index];
                pair[1] = encoded[cursor.index + 1];
                // Round constant: it starts at 58224, drops by 40503 after each of the 16 rounds
                // (58224, 17721, -22782, ...) and is added to the half being mixed.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int next = decodeCounter + 25;
                    decodeParity = next % 128;
                    int remainder = next % 2;
                    char high = pair[1];
                    char low = pair[0];
                    // Precedence makes this (low + sum) ^ ((low << 4) + maskTerm), where maskTerm
                    // is the low 16 bits of firstMask XORed with the fixed long.
                    int mixed = low + sum ^ (low << 4) + (char) (int) (firstMask ^ 0xccfbcf74fe61b22cL);
                    // low is a char, so it is never negative, and >>> gives the same result as >>
                    // here.
                    int shifted = low >>> 5;
                    char key = firstKey;
                    char result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        // The helper is looked up in the shared cache under a fixed key and
                        // resolved only on a miss. Both halves of the round use the same key, so
                        // whichever one resolves first serves the other.
                        Object method = ReflectCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                    (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                    11 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectCache.cache.put(-37219015, method);
                        }
                        // The helper receives the right half, the mixed value, the shifted value
                        // and the key as ints. It returns a boxed Character that becomes the new
                        // right half.
                        result = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Reflection wraps an exception thrown by the helper in
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the helper's own error.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The right half is replaced before the left half is mixed, so the second step
                    // below works on the updated value.
                    pair[1] = result;
                    char first = pair[0];
                    // Same mixing as above, now driven by the new right half and secondMask.
                    // Together with secondKey it produces the new left half.
                    int mixed2 = result + sum ^ (result << 4) + (char) (int) (secondMask ^ 0xccfbcf74fe61b22cL);
                    int shifted2 = result >>> 5;
                    char key2 = secondKey;
                    char result2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) first;
                        Object method = ReflectCache.cache.get(-37219015);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectCache.resolveClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                    11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectCache.cache.put(-37219015, method);
                        }
                        result2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    pair[0] = result2;
                    // Lowering the sum after each round gives every round its own additive
                    // constant.
                    sum -= 40503;
                }
                // After 16 rounds the pair is written back at the same two positions it was read
                // from.
                decoded[cursor.index] = pair[0];
                decoded[cursor.index + 1] = pair[1];
                try {
                    // The loop ends only if this call advances cursor.index, because nothing else
                    // in the loop changes it.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectCache.cache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (android.os.Process.getGidForName("") + 54146),
                                ExpandableListView.getPackedPositionType(0L) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Only the first length chars become the result, so any decoded chars past that point
            // are dropped.
            String text = new String(decoded, 0, length);
            int next = decodeCounter + 21;
            decodeParity = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The result is published through out[0]. Callers read it back with a cast to String.
            out[0] = text;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Method to see if it is safe to mutate the given {@link Drawable}.
     *
     * @param drawable the {@link Drawable} to be checked.
     * @return whether the {@code drawable} can be mutated
     */
    public static boolean canSafelyMutate(Drawable drawable) {
        int unused = 2 % 2;
        // Walks down wrapper layers in a loop. WrappedDrawable, DelegatingDrawable and
        // ScaleDrawable are unwrapped and the loop repeats on the inner drawable, while a
        // DrawableContainer ends the walk once its children are checked recursively.
        while (true) {
            if (drawable instanceof DrawableContainer) {
                final Drawable.ConstantState constantState = drawable.getConstantState();
                // Only a DrawableContainerState exposes the children. Any other constant state,
                // including null, is accepted without checking children.
                if (constantState instanceof DrawableContainer.DrawableContainerState) {
                    final Drawable[] children = ((DrawableContainer.DrawableContainerState) constantState).getChildren();
                    for (Drawable child : children) {
                        // The first child that fails stops the scan, and false is returned to the
                        // caller.
                        if (!canSafelyMutate(child)) {
                            int next = parritySum + 35;
                            parity = next % 128;
                            int remainder = next % 2;
                            return false;
                        }
                    }
                }
                // A container whose children all pass ends the walk and yields true.
                break;
            }
            if (drawable instanceof WrappedDrawable) {
                int next = parritySum + 81;
                parity = next % 128;
                if (next % 2 != 0) {
                    drawable = ((WrappedDrawable) drawable).getWrappedDrawable();
                    int trap = 0 / 0;
                    continue;
                }
                // Continues the walk with the drawable that the wrapper holds.
                drawable = ((WrappedDrawable) drawable).getWrappedDrawable();
                continue;
            }
            // DelegatingDrawable is unwrapped by reading its delegate field directly.
            if (drawable instanceof DelegatingDrawable) {
                drawable = ((DelegatingDrawable) drawable).delegate;
                continue;
            }
            // Any other drawable, including null, ends the walk with true.
            if (!(drawable instanceof ScaleDrawable)) {
                break;
            }
            // A stack such as a ScaleDrawable around a WrappedDrawable around a container is
            // followed all the way down to the container.
            drawable = ((ScaleDrawable) drawable).getDrawable();
        }
        int next = parritySum + 81;
        parity = next % 128;
        int remainder = next % 2;
        return true;
    }

    /**
     * Maps tint-mode codes to PorterDuff modes: 3 to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14 to
     * MULTIPLY, 15 to SCREEN and 16 to ADD. Any other code, for example 0, returns defaultMode as
     * passed, so a null default comes back as null.
     */
    public static PorterDuff.Mode parseTintMode(final int n, final PorterDuff.Mode defaultMode) {
        int unused = 2 % 2;
        int next = parritySum + 71;
        parity = next % 128;
        // Both branches of this conditional test the same n != 3, so the counter update above
        // never changes which mode is returned.
        if (next % 2 != 0 ? n != 3 : n != 3) {
            if (n != 5) {
                if (n != 9) {
                    switch (n) {
                        case 14: {
                            PorterDuff.Mode multiply = PorterDuff.Mode.MULTIPLY;
                            int next2 = parritySum + 31;
                            parity = next2 % 128;
                            int remainder = next2 % 2;
                            return multiply;
                        }
                        case 15: {
                            return PorterDuff.Mode.SCREEN;
                        }
                        case 16: {
                            return PorterDuff.Mode.ADD;
                        }
                        default: {
                            return defaultMode;
                        }
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Assigns the fixed key and mask chars read by decodeString. It must run before any
     * decodeString call, and the static block ensures this.
     */
    static void initKeys() {
        secondMask = '\u5d7d';
        secondKey = '\u6e68';
        firstMask = '\u7e74';
        firstKey = '\u0553';
    }

    /**
     * The modulo keeps parritySum between 0 and 127. For example, parity 110 gives (110 + 25) %
     * 128 = 7.
     */
    static void advanceState() {
        int unused = 2 % 2;
        int next = parity + 25;
        parritySum = next % 128;
        int remainder = next % 2;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * declared RuntimeException return lets callers write throw rethrowUnchecked(...), and the
     * method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
