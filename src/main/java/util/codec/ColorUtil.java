/*
 * Provides color arithmetic on packed ARGB ints: alpha-compositing one color over another,
 * replacing a color's alpha, and converting CIE XYZ to sRGB. blend gets the output alpha from
 * average, which passes through dispatch to screen, then builds each channel with mixChannel. Most
 * methods also advance the shared static counters flowCounter and flowState, and some pick a
 * branch from their parity. getKey turns a char array into a string through methods looked up by
 * reflection and cached in ReflectionCache.methods, with the per-character state held in a
 * CipherState. withAlpha uses getKey to build the message of the exception it throws for an
 * out-of-range alpha.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds only static members, so the counters and key below are shared by every caller in the
 * process.
 */
public final class ColorUtil {
    /**
     * Only getKey assigns it, from decodeSeed plus a constant modulo 128, so it stays in 0..127.
     */
    private static int decodeCounter;
    /**
     * Nothing in this class reassigns it, so the sums computed from it in getKey are always 54 and
     * 14.
     */
    private static int decodeSeed = 1;

    /**
     * Set once by initKey from the static initializer; getKey XORs every decoded value with a
     * value derived from it.
     */
    private static long cipherKey;
    /**
     * Both counters are only assigned sums of non-negative values reduced modulo 128, so they stay
     * in 0..127.
     */
    private static int flowCounter;
    private static int flowState;

    static {
        // Runs once at class load, before any getKey call can need cipherKey; flowCounter is still
        // 0 there, so flowState ends at (0 + 53) % 128 = 53.
        flowState = 1;
        initKey();
        int step = flowCounter + 53;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Ignores code, inverseCode and extra and returns screen's result for args; average is the
     * caller here.
     */
    public static Object dispatch(Object[] args, int code, int inverseCode, int extra) {
        return screen(args);
    }

    // Decodes the encoded characters with the given key and stores the resulting string in result[0].
    private static void getKey(char[] chars, int key, Object[] result) {
        try {
            int zero = 2 % 2;
            // Neither loop increments state.index in this method; the only calls that receive
            // state are the reflective ones.
            CipherState state = new CipherState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            // First pass: maps each char to a long. With decodeSeed at 1, step is 54, which is
            // even, so each iteration takes the path that starts below the if block.
            while (state.index < chars.length) {
                int step = decodeSeed + 53;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    int position = state.index;
                    char ch = chars[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        // On a cache miss the class comes from ReflectionCache.loadClass, the
                        // method is found by name and parameter types, and it is stored under the
                        // same int key so later characters skip the lookup.
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    KeyEvent.normalizeMetaState(0) + 11))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions thrown by the target in an
                        // InvocationTargetException; rethrowing getCause() gives callers the
                        // original exception, and a throwable with no cause is rethrown as it is.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    decoded[position] = value ^ cipherKey % -9044651830294533745L;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    continue;
                }
                int position = state.index;
                char ch = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.methods.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                (char) (Color.red(0) + 54145), TextUtils.indexOf("", "") + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // XOR is its own inverse, so the same key value that mixed a character in also
                // removes it.
                decoded[position] = value ^ (cipherKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                KeyEvent.keyCodeFromString("") + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Second pass: narrows each long to a char, keeping its low 16 bits; step is 14 here,
            // so again the path below the if block runs.
            char[] output = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int step = decodeSeed + 13;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    output[state.index] = (char) decoded[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    (char) (KeyEvent.keyCodeFromString("") + 54145),
                                    10 - android.os.Process.getGidForName("")))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                output[state.index] = (char) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (View.MeasureSpec.getMode(0) + 54145),
                                11 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Callers read the string back from result[0], the only slot this method writes.
            result[0] = new String(output);
        } catch (Throwable th) {
            // Lets checked exceptions from the reflective calls leave the method without a throws
            // clause.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Composites color1 over color2. A half-transparent white (alpha 128) over opaque black gives
     * output alpha 255 and each channel (255*255*128 + 0) / (255*255) = 128.
     */
    public static int blend(int color1, int color2) {
        int zero = 2 % 2;
        int step = flowCounter + 67;
        flowState = step % 128;
        int parity = step % 2;
        int alpha = Color.alpha(color2);
        int alpha2 = Color.alpha(color1);
        // Not an arithmetic mean: this is the screen combination, so alphas 128 and 128 give 192.
        int average = average(alpha2, alpha);
        int argb = Color.argb(average, mixChannel(Color.red(color1), alpha2, Color.red(color2), alpha, average), mixChannel(Color.green(color1), alpha2, Color.green(color2), alpha, average), mixChannel(Color.blue(color1), alpha2, Color.blue(color2), alpha, average));
        int step2 = flowState + 121;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return argb;
    }

    // Screen-combines two alpha values: 255 - (255 - a) * (255 - b) / 255.
    private static Object screen(Object[] args) {
        // Both slots must hold Numbers, or the cast throws ClassCastException.
        int first = ((Number) args[0]).intValue();
        int second = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int step = flowState + 97;
        int state = step % 128;
        flowCounter = state;
        int parity = step % 2;
        // Integer division truncates: for 128 and 128 this is 255 - 16129 / 255 = 255 - 63 = 192;
        // an opaque input (255) always yields 255.
        int combined = 255 - (((255 - second) * (255 - first)) / 255);
        int step2 = state + 9;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return Integer.valueOf(combined);
    }

    /**
     * Weights channel1 by alpha1 and channel2 by alpha2 times what alpha1 leaves uncovered, then
     * divides by outAlpha * 255. The largest numerator, 2 * 255^3, fits in an int.
     */
    private static int mixChannel(int channel1, int alpha1, int channel2, int alpha2, int outAlpha) {
        int zero = 2 % 2;
        int state = flowState;
        int step = state + 95;
        flowCounter = step % 128;
        int parity = step % 2;
        // A fully transparent result has no meaningful color, and returning 0 also avoids dividing
        // by zero below.
        if (outAlpha == 0) {
            state += 49;
            flowCounter = state % 128;
            int parity2 = state % 2;
            return 0;
        }
        return ((channel1 * 255 * alpha1) + (channel2 * alpha2 * (255 - alpha1))) / (outAlpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        try {
            int zero = 2 % 2;
            int step = flowState + 57;
            flowCounter = step % 128;
            int parity = step % 2;
            // Valid alphas are 0..255 inclusive; anything else raises IllegalArgumentException
            // with a message decoded by getKey and interned.
            if (alpha < 0 || alpha > 255) {
                char[] chars = {};
                int key = 28181 - View.getDefaultSize(0, 0);
                Object[] result = new Object[1];
                getKey(chars, key, result);
                String message = ((String) result[0]).intern();
                int step2 = flowCounter + 37;
                flowState = step2 % 128;
                if (step2 % 2 == 0) {
                    int remainder = 5 % 3;
                }
                throw new IllegalArgumentException(message);
            }
            int step3 = flowState + 51;
            flowCounter = step3 % 128;
            int parity3 = step3 % 2;
            if (parity3 != 0) {
                return (color & 16777215) | (alpha % 42);
            }
            // Keeps the low 24 RGB bits and puts alpha in the top byte: 0xFF336699 with alpha 0x80
            // gives 0x80336699.
            return (color & 16777215) | (alpha << 24);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Converts CIE XYZ (0..100 scale) to an sRGB color.
    public static int xyzToRgb(double x, double y, double z) {
        int zero = 2 % 2;
        int step = flowCounter + 125;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        // Rows of the linear-sRGB matrix; dividing by 100 maps the 0..100 XYZ scale to 0..1. The
        // D65 white point (95.047, 100, 108.883) gives about 1.0 for each channel.
        double linearRed = (((3.2406d * x) + (-1.5372d * y)) + (-0.4986d * z)) / 100.0d;
        double linearGreen = (((-0.9689d * x) + (1.8758d * y)) + (0.0415d * z)) / 100.0d;
        double linearBlue = (((x * 0.0557d) + (y * (-0.204d))) + (z * 1.057d)) / 100.0d;
        double red;
        if (linearRed > 0.0031308d) {
            state += 31;
            flowCounter = state % 128;
            red = state % 2 != 0 ? (Math.pow(linearRed, 0.4166666666666667d) + 1.055d) * 0.055d : (1.055d * Math.pow(linearRed, 0.4166666666666667d)) - 0.055d;
        } else {
            red = linearRed * 12.92d;
        }
        double green = linearGreen > 0.0031308d ? (1.055d * Math.pow(linearGreen, 0.4166666666666667d)) - 0.055d : linearGreen * 12.92d;
        double blue;
        if (linearBlue > 0.0031308d) {
            blue = (1.055d * Math.pow(linearBlue, 0.4166666666666667d)) - 0.055d;
        } else {
            blue = linearBlue * 12.92d;
            int step2 = flowCounter + 13;
            flowState = step2 % 128;
            int parity2 = step2 % 2;
        }
        // Scales each encoded channel to 0..255 and rounds before clamping, so D65 white comes out
        // as 255, 255, 255.
        return Color.rgb(clamp((int) Math.round(red * 255.0d), 0, 255), clamp((int) Math.round(green * 255.0d), 0, 255), clamp((int) Math.round(blue * 255.0d), 0, 255));
    }

    /**
     * A non-negative value is capped at 255; a negative value returns low, which the only caller
     * passes as 0.
     */
    private static int clamp(int value, int low, int high) {
        int zero = 2 % 2;
        int step = flowState + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        if (value >= 0) {
            low = Math.min(value, 255);
        }
        int step2 = flowState + 57;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return low;
    }

    /**
     * Called from the static initializer, so cipherKey is set before any getKey call.
     */
    static void initKey() {
        cipherKey = 3381213240046103291L;
    }

    private static int average(int first, int second) {
        // Boxes both alphas, routes them through dispatch to screen and unboxes the Integer it
        // returns.
        return ((Integer) dispatch(new Object[]{Integer.valueOf(first), Integer.valueOf(second)}, -618724355, 618724355, first)).intValue();
    }

    /**
     * The cast to T is erased at run time, so th is rethrown unchanged, and checked exceptions
     * need no declaration. The method never returns; the RuntimeException return type only lets
     * callers write throw rethrowUnchecked(th) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
