/*
 * Exposes an ImageView's image matrix as an android.util.Property of type Matrix, so animations
 * can read and write it. get copies the view's matrix into one Matrix owned by the property and
 * returns that instance, and set passes the given Matrix to setImageMatrix. The property name is
 * built at construction by decode, which maps a char table through methods loaded by reflection
 * and reads the encoded bytes in reverse order. Static counters, shared by all instances, are
 * stepped modulo 128 by the methods as they run.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.lang.reflect.Method;

/** Property that gets and sets an ImageView's image matrix. */
public final class ImageViewMatrixProperty extends Property {
    /**
     * decodeState and decodeStateNext are stepped by decode; primaryState and secondaryState are
     * stepped by get, set and the two helpers.
     */
    private static int decodeState;
    private static int decodeStateNext = 1;
    private static int primaryState;
    private static int secondaryState = 1;
    /**
     * Table that decode maps entry by entry through a reflective call before it indexes into it.
     */
    private static char[] alphabet = {'\uac55', '\uac51', '\uac5d', '\uac5b', '\uac59', '\uac71', '\uac4e', '\uac4c',
            '\uac4a', '\uac72', '\uac53', '\uac52', '\uac45'};
    /**
     * Seed passed to a reflective call in decode; that call yields the shift subtracted from each
     * output char.
     */
    private static int shiftSeed = -1232098110;
    /**
     * decode takes the byte path while useByteInput is true; the char path runs only when that
     * flag is false, and the int path only when both flags are false.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * One Matrix is reused for every get, so a returned value changes on the next get; callers
     * that keep it must copy it.
     */
    private final Matrix matrix = new Matrix();

    @Override
    public final Object get(Object target) {
        int zero = 2 % 2;
        int next = primaryState + 97;
        secondaryState = next % 128;
        int parity = next % 2;
        // Returns the shared matrix, filled from the view.
        Matrix matrix = copyImageMatrix((ImageView) target);
        int after = primaryState + 77;
        secondaryState = after % 128;
        if (after % 2 == 0) {
            int trap = 4 / 0;
        }
        return matrix;
    }

    @Override
    public final void set(Object target, Object value) {
        int zero = 2 % 2;
        int next = secondaryState + 35;
        primaryState = next % 128;
        int parity = next % 2;
        // The target must be an ImageView and the value a Matrix, or the casts throw
        // ClassCastException.
        ImageView view = (ImageView) target;
        Matrix matrix = (Matrix) value;
        if (parity != 0) {
            applyImageMatrix(view, matrix);
            ((Object) null).hashCode();
            throw null;
        }
        applyImageMatrix(view, matrix);
        int after = secondaryState + 37;
        primaryState = after % 128;
        if (after % 2 != 0) {
            int trap = 11 / 0;
        }
    }

    public ImageViewMatrixProperty() {
        // The name is decoded for each instance and interned, so all instances hold the same
        // String object.
        super(Matrix.class, propertyName());
    }

    /** Decodes the name this property is registered under. */
    private static String propertyName() {
        // Encoded bytes of the name; decode reads them from last to first.
        byte[] encoded = {-115, -121, -120, -123, -116, -117, -120, -118, -119, -127, -120, -121, -125, -122, -123, -124,
                -125, -126, -127};
        int offset = TextUtils.getCapsMode("", 0, 0) + 127;
        Object[] out = new Object[1];
        // Only the byte array is passed; the null int and char arrays are not read while
        // useByteInput is true.
        decode(encoded, null, null, offset, out);
        // decode hands back its result through out[0] instead of a return value.
        return ((String) out[0]).intern();
    }

    /** Apply a supplied Matrix to an ImageView. */
    private static void applyImageMatrix(ImageView view, Matrix matrix) {
        int zero = 2 % 2;
        int next = secondaryState + 69;
        primaryState = next % 128;
        int parity = next % 2;
        // The matrix is handed to the view as given.
        view.setImageMatrix(matrix);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = primaryState + 11;
        secondaryState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /** Copy the ImageView's image matrix into the reused Matrix and return it. */
    private Matrix copyImageMatrix(ImageView view) {
        int zero = 2 % 2;
        int next = primaryState + 113;
        secondaryState = next % 128;
        if (next % 2 == 0) {
            // Matrix.set copies the values, so the view's own matrix is not shared with callers.
            this.matrix.set(view.getImageMatrix());
            throw null;
        }
        this.matrix.set(view.getImageMatrix());
        Matrix matrix = this.matrix;
        int after = secondaryState + 43;
        primaryState = after % 128;
        int parity = after % 2;
        return matrix;
    }

    /** Decodes a string from the obfuscated character table into out[0]. */
    private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // Cursor2 holds the loop position and length; the reflective method y receives it on
            // each step and must advance position, since the byte and char loops never change it
            // themselves.
            Cursor2 cursor = new Cursor2();
            char[] table = alphabet;
            Throwable failure;
            decoding: {
                // Each table char is replaced by the result of a static method r, found by
                // reflection and cached in ReflectionCache under a fixed key so the lookup runs
                // once.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        int next = decodeStateNext + 103;
                        decodeState = next % 128;
                        int parity = next % 2;
                        char original = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 11)).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decoding;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                int seed = shiftSeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                (char) (android.os.Process.getGidForName("") + 54146),
                                ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // The shift comes from a static method s, loaded and cached the same way.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    failure = ex;
                    break decoding;
                }
                if (useByteInput) {
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        // Output char i takes encoded byte length-1-i, adds offset, looks that
                        // index up in the mapped table and subtracts shift; for three bytes,
                        // output position 0 reads bytes[2]. An index outside the table throws
                        // ArrayIndexOutOfBoundsException.
                        result[cursor.position] = (char) (table[bytes[cursor.length - 1 - cursor.position] + offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (Color.argb(0, 0, 0, 0) + 54145), 11 - TextUtils.getTrimmedLength("")))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decoding;
                        }
                        int next = decodeState + 67;
                        decodeStateNext = next % 128;
                        int parity = next % 2;
                    }
                    // The result goes out through out[0] and decode returns at once.
                    out[0] = new String(result);
                    return;
                }
                if (useCharInput) {
                    int next = decodeStateNext + 61;
                    decodeState = next % 128;
                    int parity = next % 2;
                    // Same mapping for chars, except that offset is subtracted from each input
                    // char before indexing.
                    cursor.length = chars.length;
                    char[] result = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        int step = decodeStateNext + 35;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        result[cursor.position] = (char) (table[chars[cursor.length - 1 - cursor.position] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                        (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            // Method.invoke wraps exceptions from the called method in
                            // InvocationTargetException, so the cause is rethrown when present.
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                    }
                    String decoded = new String(result);
                    int last = decodeStateNext + 57;
                    decodeState = last % 128;
                    if (last % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    out[0] = decoded;
                    return;
                }
                // The int path advances position itself instead of calling y.
                cursor.length = ints.length;
                char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    result[cursor.position] = (char) (table[ints[cursor.length - 1 - cursor.position] - offset] - shift);
                    cursor.position++;
                }
                out[0] = new String(result);
                return;
            }
            // Reached only from a failed reflective step in the mapping, shift or byte loop.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow as an unchecked throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type variable is unchecked after erasure, so any Throwable is rethrown
     * without a throws clause; the RuntimeException return type lets callers write throw
     * sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
