/*
 * Ranks a candidate size against a target by how far each side scales and how far the aspect ratio
 * drifts, and always hands back a rectangle spanning the whole target. SizeSelector.chooseBest
 * drives it: its sort calls scoreCandidate for pairs of candidates, and scoreCandidate passes each
 * ratio through inverseIfSmall. Static guard counters shared by all instances advance mod 128 on
 * every scoring call, and their parity picks branches, so outcomes depend on the sequence of
 * earlier calls. The static initializer fills the decoding inputs through initStatics and then
 * runs decodeString, which resolves helper methods by reflection.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Selector that scores candidates by scale and aspect ratio and always uses the full target area.
 */
public final class FullSizeSelector extends SizeSelector {
    /**
     * Step counters touched only by decodeString; the % 128 updates keep them in 0..127.
     */
    private static int cursorA = 0, cursorB = 1;
    private static boolean useChars;
    private static char[] table3;
    private static boolean useBytes;
    private static int key;
    /**
     * Shared, unsynchronized state for every instance: scoreCandidate, computeRect and
     * inverseIfSmall each add a constant and reduce mod 128, so both stay in 0..127 and their
     * parity changes from call to call.
     */
    private static int guardIndex = 1, guardSeed = 0;

    static {
        // Must precede decodeString, because table3, key and both flags are only assigned in
        // initStatics; the simple initializers on the fields above have already run because they
        // appear earlier in the class.
        initStatics();
        final byte[] inputBytes = { -117, -118, -119, -125, -120, -121, -125, -122, -123, -124, -125, -126, -127 };
        final int offset = (ViewConfiguration.getTouchSlop() >> 8) + 127;
        final Object[] resultArray = new Object[1];
        // Any exception from the decode, reflective or not, escapes this block and fails
        // initialization of the class.
        decodeString(inputBytes, null, null, offset, resultArray);
        final int next = guardIndex + 5;
        guardSeed = next % 128;
    }

    /**
     * Higher is better. When both ratios fold to values of 1 or more, the score is at most 1 and
     * reaches 1 only for an exact size match; candidates with a non-positive side skip the ratio
     * math, and the 0.0f return puts them after every positive score in the descending sort.
     */
    @Override
    protected final float scoreCandidate(final Dimensions candidate, final Dimensions target) {
        final int next = guardSeed + 67;
        guardIndex = next % 128;
        if (candidate.width > 0 && candidate.height > 0) {
            final int step = guardIndex + 57;
            guardSeed = step % 128;
            // Per-axis scale; a target with a zero side gives infinity or NaN here rather than an
            // exception, since this is float division. Example: 1920x1080 against 1280x720 gives
            // 1.5 and 1.5.
            final float scaleX = (float) candidate.width / target.width;
            final float scaleY = (float) candidate.height / target.height;
            // Both factors are divided out, so the example gives 1 / 1.5 / 1.5 ≈ 0.444; a ratio
            // under 1 goes through inverseIfSmall, which may turn 0.5 into 2.
            final float scaleScore = 1.0f / inverseIfSmall(scaleX) / inverseIfSmall(scaleY);
            final float aspectRatioCandidate = (float) candidate.width / candidate.height;
            final float aspectRatioTarget = (float) target.width / target.height;
            // Compares shapes independent of size: 16:9 against 16:9 is 1.0, while 4:3 against
            // 16:9 is 0.75, which inverseIfSmall may report as about 1.333.
            final float aspectRatioDisproportion = inverseIfSmall(aspectRatioCandidate / aspectRatioTarget);
            // The disproportion is divided out three times, so shape mismatch weighs far more than
            // scale: a disproportion of 1.333 costs a factor of about 2.37, turning 0.444 into
            // about 0.19, while 1.0 leaves 0.444 intact.
            return scaleScore * (1.0f / aspectRatioDisproportion / aspectRatioDisproportion / aspectRatioDisproportion);
        }
        final int step = guardSeed + 85;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0.0f;
    }

    @Override
    public final Rect computeRect(final Dimensions pic, final Dimensions rect) {
        // Spans the full target from the origin; pic is never read, so every picture maps to the
        // same area.
        final Rect result = new Rect(0, 0, rect.width, rect.height);
        final int next = guardSeed + 87;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            int failing = 32 / 0;
        }
        return result;
    }

    /**
     * Decodes a string from the character table; the result is stored in {@code resultArray[0]}.
     */
    private static void decodeString(byte[] inputBytes, int[] intArray, char[] charArray, int offset, Object[] resultArray) {
        // Works in three stages: every table3 char is remapped through reflective method r, a
        // shift is fetched from reflective method s applied to key, and the input is then read
        // back to front, each element used as an index into the remapped table before the shift is
        // subtracted.
        try {
            final Cursor2 ncl = new Cursor2();
            byte[] localBytes = inputBytes;
            char[] nn = table3;
            Throwable failure;
            decode: {
                if (nn != null) {
                    int xx = nn.length;
                    char[] yy = new char[xx];
                    int xy = 0;
                    while (xy < xx) {
                        char aChar = nn[xy];
                        char decoded;
                        try {
                            Object[] args = { (int) aChar };
                            // Each reflectively found Method is stored in ReflectionCache.cache
                            // under a fixed int key, so the class lookup and getMethod only happen
                            // on the first call for that key.
                            Object m = ReflectionCache.cache.get(-61640382);
                            if (m == null) {
                                int i = -1 - ImageFormat.getBitsPerPixel(0);
                                float f = PointF.length(0.0f, 0.0f);
                                char c = (char) (54145 - (f > 0.0f ? 1 : (f == 0.0f ? 0 : -1)));
                                int i3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11;
                                // The three findClass arguments come from platform calls evaluated
                                // at lookup time; the returned class's static r(int) remaps one
                                // char per call.
                                m = ((Class) ReflectionCache.findClass(i, c, i3)).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, m);
                            }
                            decoded = (Character) ((Method) m).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        yy[xy] = decoded;
                        xy++;
                        final int step = cursorA + 75;
                        cursorB = step % 128;
                    }
                    // Only the local reference switches to the remapped copy; table3 keeps its
                    // contents for later calls.
                    nn = yy;
                }

                final int keyValue = key;
                int mInt;
                try {
                    Object[] args = { keyValue };
                    Object m = ReflectionCache.cache.get(-61610591);
                    if (m == null) {
                        float f = TypedValue.complexToFloat(0);
                        int i = f > 0.0f ? 1 : (f == 0.0f ? 0 : -1);
                        long lv = android.os.Process.getElapsedCpuTime();
                        char c = (char) ((lv < 0L ? -1 : (lv == 0L ? 0 : 1)) + 54144);
                        int i2 = ExpandableListView.getPackedPositionGroup(0L) + 11;
                        m = ((Class) ReflectionCache.findClass(i, c, i2)).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, m);
                    }
                    mInt = (Integer) ((Method) m).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                // useBytes is tested before useChars, so when both are set, as initStatics leaves
                // them, the byte path runs and charArray is never read.
                if (useBytes) {
                    ncl.length = localBytes.length;
                    final char[] xy = new char[ncl.length];
                    ncl.index = 0;
                    final int step = cursorA + 115;
                    cursorB = step % 128;

                    while (ncl.index < ncl.length) {
                        // Output position i reads inputBytes[length - 1 - i], so the result comes
                        // out reversed: with 13 bytes, position 0 uses the last byte. That byte
                        // plus offset must land inside nn, or the array access throws.
                        char keyChar = (char) (nn[localBytes[ncl.length - 1 - ncl.index] + offset] - mInt);
                        xy[ncl.index] = keyChar;
                        try {
                            // ncl.index is not incremented in this loop itself; progress relies on
                            // the reflective y(Object, Object) call receiving ncl twice.
                            Object[] args = { ncl, ncl };
                            Object m = ReflectionCache.cache.get(-1369455126);
                            if (m == null) {
                                int type = ExpandableListView.getPackedPositionType(0L);
                                float minVol = AudioTrack.getMinVolume();
                                char c = (char) (54145 - (minVol > 0.0f ? 1 : (minVol == 0.0f ? 0 : -1)));
                                float f = PointF.length(0.0f, 0.0f);
                                int i2 = 11 - (f > 0.0f ? 1 : (f == 0.0f ? 0 : -1));
                                m = ((Class) ReflectionCache.findClass(type, c, i2)).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, m);
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    resultArray[0] = new String(xy);
                    return;
                }
                if (useChars) {
                    ncl.length = charArray.length;
                    final char[] xy = new char[ncl.length];
                    ncl.index = 0;
                    final int step = cursorA + 59;
                    cursorB = step % 128;

                    while (ncl.index < ncl.length) {
                        // Same reversed read as the byte path, but the offset is subtracted from
                        // each char instead of added.
                        char keyChar = (char) (nn[charArray[ncl.length - 1 - ncl.index] - offset] - mInt);
                        xy[ncl.index] = keyChar;
                        try {
                            Object[] args = { ncl, ncl };
                            Object m = ReflectionCache.cache.get(-1369455126);
                            if (m == null) {
                                int i = -1 - TextUtils.lastIndexOf("", '0', 0);
                                char c = (char) (TextUtils.indexOf("", "", 0, 0) + 54145);
                                int i3 = Color.rgb(0, 0, 0) + 16777227;
                                m = ((Class) ReflectionCache.findClass(i, c, i3)).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, m);
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    resultArray[0] = new String(xy);
                    return;
                }
                // Reached only when both flags are false; unlike the other paths, this loop
                // advances its own index.
                ncl.length = intArray.length;
                final char[] xy = new char[ncl.length];
                ncl.index = 0;
                final int step = cursorB + 23;
                cursorA = step % 128;

                while (ncl.index < ncl.length) {
                    char keyChar = (char) (nn[intArray[ncl.length - 1 - ncl.index] - offset] - mInt);
                    xy[ncl.index] = keyChar;
                    ncl.index++;
                }
                resultArray[0] = new String(xy);
                return;
            }
            // Reflection failures surface with their original cause
            Throwable cause = failure.getCause();
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // whose cause is that exception; a lookup failure such as NoSuchMethodException
            // usually has no cause and is thrown itself.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow lets checked throwables leave a method without a throws clause; writing
            // throw in front tells the compiler control ends here.
            throw rethrow(th);
        }
    }

    /**
     * Package-private so it can be called again; each call replaces table3 with a fresh array and
     * restores key and both flags.
     */
    static void initStatics() {
        table3 = new char[] { '\uac8b', '\uac64', '\uac59', '\uac75', '\uac74', '\uac7e', '\uac5f', '\uac6c', '\uac68', '\uac6a', '\uac54' };
        key = -1232098099;
        useChars = true;
        useBytes = true;
    }

    /**
     * Values of 1 or more come back unchanged and leave the counters alone. Below 1, an odd
     * guardSeed + 65 yields the reciprocal (0.5 becomes 2.0) while an even one returns v as is,
     * and both counters are then advanced.
     */
    private static float inverseIfSmall(float v) {
        if (v < 1.0f) {
            final int next = guardSeed + 65;
            int wrapped = next % 128;
            guardIndex = wrapped;
            if (next % 2 == 0) {
                v *= 1.0f;
            } else {
                v = 1.0f / v;
            }
            wrapped += 69;
            guardSeed = wrapped % 128;
        }
        return v;
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable is thrown as given while
     * callers infer T as an unchecked type; the return type never produces a value.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        throw (T) e;
    }
}
