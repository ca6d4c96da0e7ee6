/*
 * Computes sizes and rectangles for one target Dimensions by handing the work to a replaceable
 * SizeSelector, which starts as DefaultSizeSelector. choose passes a candidate list and the target
 * to the selector's chooseBest, transposing the target first when asked. getRect packs itself and
 * a source size into an array, and dispatch forwards it to resolveRect, which calls the selector's
 * computeRect with the source and the stored target. Static set-up fills three key fields through
 * initKeys before decodeString reads them.
 */
package util.codec;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

public final class RectComputer {
    /**
     * Static counters shared by all instances, which the methods below advance modulo 128.
     */
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * Key values set by initKeys and mixed into each character that decodeString writes.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    private static int branchState;
    private static int branchCounter;
    /**
     * Strategy used by choose and resolveRect. setSelector replaces it, so later calls use the new
     * one.
     */
    private SizeSelector selector;
    private boolean ready = false;
    /**
     * Caller-supplied number that getIndex returns unchanged.
     */
    private int index;
    /**
     * Target size. pickDims returns null when it is null, and resolveRect passes it to computeRect
     * as is.
     */
    private Dimensions dims;

    static {
        branchCounter = 1;
        // Must run before decodeString, which reads keyLong, keyInt and keyChar while building
        // each character.
        initKeys();
        char[] encoded = {};
        char[] keyA = {};
        int keyShiftA = Process.myPid() >> 22;
        char[] keyB = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char keyShiftB = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] output = new Object[1];
        decodeString(encoded, keyA, keyShiftA, keyB, keyShiftB, output);
        String decoded = (String) output[0];
        int next = branchState + 95;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Only the array is read. The three int arguments are ignored, and the array goes straight to
     * resolveRect.
     */
    public static Object dispatch(Object[] array, int i, int i2, int i3) {
        return resolveRect(array);
    }

    /**
     * Installs a DefaultSizeSelector so that choose and getRect work before any setSelector call.
     */
    public RectComputer(int i, Dimensions dimensions) {
        this.selector = new DefaultSizeSelector();
        this.index = i;
        this.dims = dimensions;
    }

    /**
     * Returns the constructor's index. The counter updates around the read do not change the value
     * returned.
     */
    public final int getIndex() {
        int zero = 2 % 2;
        int next = branchCounter + 17;
        int state = branchState = next % 128;
        int parity = next % 2;
        int index = this.index;
        int after = state + 105;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 78 / 0;
        }
        return index;
    }

    public final void setSelector(SizeSelector sizeSelector) {
        int zero = 2 % 2;
        int next = branchState + 35;
        branchCounter = next % 128;
        int parity = next % 2;
        this.selector = sizeSelector;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns null when no target is set, whatever z is. Otherwise it returns the transposed
     * target when z is true, or the stored target itself.
     */
    private Dimensions pickDims(boolean z) {
        int zero = 2 % 2;
        Dimensions dimensions = this.dims;
        if (dimensions == null) {
            int next = branchCounter + 67;
            branchState = next % 128;
            int parity = next % 2;
            return null;
        }
        if (z) {
            int next = branchCounter + 19;
            branchState = next % 128;
            if (next % 2 != 0) {
                Dimensions transposed = dimensions.transpose();
                int crash = 26 / 0;
                return transposed;
            }
            return dimensions.transpose();
        }
        int next = branchState + 13;
        branchCounter = next % 128;
        int parity = next % 2;
        return dimensions;
    }

    /**
     * Both branches give chooseBest the same list and pickDims result, so a missing target reaches
     * the selector as null.
     */
    public final Dimensions choose(List<Dimensions> list, boolean z) {
        int zero = 2 % 2;
        int next = branchState + 45;
        branchCounter = next % 128;
        Dimensions chosen;
        if (next % 2 == 0) {
            Dimensions picked = pickDims(z);
            chosen = selector.chooseBest(list, picked);
            int crash = 68 / 0;
        } else {
            Dimensions picked = pickDims(z);
            chosen = selector.chooseBest(list, picked);
        }
        return chosen;
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result goes to output[0].
    private static void decodeString(char[] encoded, char[] keyA, int keyShiftA, char[] keyB, char keyShiftB, Object[] output) {
        try {
            int zero = 2 % 2;
            ColorCode state = new ColorCode();
            // Works on copies, so the caller's key arrays stay unchanged while the copies are
            // rewritten on each pass.
            char[] keyA2 = new char[keyA.length];
            char[] keyB2 = new char[keyB.length];
            System.arraycopy(keyA, 0, keyA2, 0, keyA2.length);
            System.arraycopy(keyB, 0, keyB2, 0, keyB2.length);
            // keyA2 needs at least one element and keyB2 at least three, or these writes throw.
            keyA2[0] = (char) (keyA2[0] ^ keyShiftB);
            keyB2[2] = (char) (keyB2[2] + ((char) keyShiftA));
            char[] result = new char[encoded.length];
            state.channel = 0;
            // One pass for each encoded character. state.channel is both the loop index and the
            // output position, and it is advanced at the end of each pass.
            while (state.channel < encoded.length) {
                int next = decodeCounter + 87;
                decodeState = next % 128;
                int parity = next % 2;
                int lastIndex;
                int lastIndex2;
                try {
                    // Two helpers loaded by reflection each read state and return the indexes
                    // lastIndex and lastIndex2 into the key arrays. Each resolved Method is cached
                    // in ReflectionCache.cache under a fixed int key, so its lookup runs only
                    // while that entry is absent.
                    Object[] bArgs = new Object[]{state};
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                Process.getGidForName("") + 12)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    lastIndex = (Integer) ((Method) method).invoke(null, bArgs);
                    Object[] bArgs2 = new Object[]{state};
                    Object method2 = ReflectionCache.cache.get(-1221644571);
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method2);
                    }
                    lastIndex2 = (Integer) ((Method) method2).invoke(null, bArgs2);
                } catch (Throwable failure) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to show the helper's own failure.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The keyA2 entry is chosen by channel modulo 4, so keyA2 needs at least four
                // elements once the loop runs. For example, channel 5 reads keyA2[1].
                int e = 32718 * keyA2[state.channel % 4];
                char c = keyB2[lastIndex];
                try {
                    // This helper receives state, e and c, and its return value is not used.
                    Object[] args = new Object[3];
                    args[2] = (int) c;
                    args[1] = e;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        float length = PointF.length(0.0f, 0.0f);
                        method = ((Class) ReflectionCache.loadClass(length > 0.0f ? 1 : length == 0.0f ? 0 : -1,
                                (char) ((Process.myPid() >> 22) + 54145),
                                (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                int e2 = 32718 * keyA2[lastIndex2];
                char c2 = keyB2[lastIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) c2;
                    args[0] = e2;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(fadeShift,
                                (char) (54144 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Feeds the helper's character back into keyB2 and state.tag into keyA2, so each
                // output character depends on the earlier passes.
                keyB2[lastIndex2] = charValue;
                keyA2[lastIndex2] = state.tag;
                int channel = state.channel;
                char encodedChar = encoded[state.channel];
                // XORs the updated key entry with the encoded character and the three static keys,
                // each first XORed with the same long constant. The final char cast keeps only the
                // low 16 bits.
                result[channel] = (char) (int) (keyA2[lastIndex2] ^ encodedChar ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                state.channel++;
            }
            String decoded = new String(result);
            int next = decodeCounter + 49;
            decodeState = next % 128;
            int parity = next % 2;
            output[0] = decoded;
        } catch (Throwable thrown) {
            // Rethrows any failure, including checked ones from reflection, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * params must hold this RectComputer at index 0 and the source Dimensions at index 1, as
     * getRect builds it. A wrong type in either slot throws ClassCastException.
     */
    private static Object resolveRect(Object[] params) {
        RectComputer self = (RectComputer) params[0];
        Dimensions source = (Dimensions) params[1];
        int zero = 2 % 2;
        int next = branchCounter + 3;
        branchState = next % 128;
        int parity = next % 2;
        Rect rect = self.selector.computeRect(source, self.dims);
        int after = branchState + 49;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 81 / 0;
        }
        return rect;
    }

    static void initKeys() {
        keyLong = -1881291483650439746L;
        keyInt = -166967874;
        keyChar = '\ufae1';
    }

    public final Rect getRect(Dimensions dims) {
        // The int arguments are not read by dispatch, so only this and dims affect the result.
        return (Rect) dispatch(new Object[]{this, dims}, -1752086428, 1752086428, System.identityHashCode(this));
    }

    /**
     * The cast to the inferred type T lets a checked Throwable escape undeclared. The method
     * always throws, and its return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
