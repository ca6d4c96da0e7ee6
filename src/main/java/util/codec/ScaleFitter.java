/*
 * Scores candidate sizes against a screen size and places a chosen size centered over the screen.
 * scoreCandidate and computeRect both start from dimensions.fitOutside(screen). The first turns
 * the result into a float score. The second turns it into a Rect with equal overflow on each side
 * and logs the three sizes under TAG. The log tag and message pieces are produced at run time by
 * decode from the alphabet and key set by initKeys, with the same pair-table scheme and mask as
 * HandlerQueue.
 */
package util.codec;

import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ScaleFitter extends SizeSelector {
    /**
     * Rolling counters kept in 0 to 127 by % 128; decode and the scoring methods advance them as
     * they run.
     */
    private static int decodeTick;
    private static int decodeTock = 1;
    /**
     * key and alphabet are assigned by initKeys and read only by decode.
     */
    private static char key;
    private static int callTock = 1;
    private static char[] alphabet;
    /**
     * Log tag, decoded once while the class loads and then reused by every computeRect call.
     */
    private static final String TAG;
    private static int callTick;

    static {
        // initKeys must precede decode, since decode reads the alphabet and key it sets.
        initKeys();
        char[] encoded = {};
        int length = TextUtils.indexOf("", "", 0, 0) + 18;
        byte shift = (byte) (87 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] result = new Object[1];
        decode(encoded, length, shift, result);
        TAG = ((String) result[0]).intern();
        // With callTock at 1, round is 92, callTick becomes 92 and the branch that throws is
        // skipped.
        int round = callTock + 91;
        callTick = round % 128;
        if (round % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns 0 for a candidate with a non-positive width or height; otherwise it rewards sizes
     * whose fitted size stays close to the screen and penalizes upscaling. If fitOutside gives
     * 1280x960 for 640x480 on a 1280x720 screen, f is 2 and becomes 0.5^1.1 ≈ 0.466, f2 is 1 +
     * 960/720 ≈ 2.333, and the score is 0.466 / 2.333² ≈ 0.086.
     */
    @Override
    protected final float scoreCandidate(Dimensions dimensions, Dimensions screen) {
        int zero = 2 % 2;
        checked: {
            if (dimensions.width > 0) {
                int round = ScaleFitter.callTick + 45;
                callTock = round % 128;
                if (round % 2 == 0) {
                    int height = dimensions.height;
                    int trap = 35 / 0;
                    if (height <= 0) {
                        break checked;
                    }
                } else if (dimensions.height <= 0) {
                    break checked;
                }
                int step = ScaleFitter.callTick + 63;
                callTock = step % 128;
                int parity = step % 2;
                Dimensions scaleToFit = dimensions.fitOutside(screen);
                // f is the factor by which the candidate's width was scaled; values at or below 1
                // are used as they are.
                float f = (float) scaleToFit.width / dimensions.width;
                if (f > 1.0F) {
                    int powStep = callTock + 71;
                    ScaleFitter.callTick = powStep % 128;
                    int powParity = powStep % 2;
                    // Upscaling by f turns into (1/f)^1.1, which is below 1 and shrinks faster
                    // than 1/f, so a candidate needing more enlargement scores lower; f = 4 gives
                    // about 0.218.
                    f = (float) Math.pow(1.0F / f, 1.1);
                }
                // f2 sums the fitted width and height relative to the screen; it equals 2 for an
                // exact fit and grows as the fitted size overshoots.
                float f2 = (float) scaleToFit.width / screen.width + (float) scaleToFit.height / screen.height;
                // Dividing by f2 squared makes overshoot cost quadratically: going from f2 = 2 to
                // f2 = 3 cuts the score from f/4 to f/9.
                return f * (1.0F / f2 / f2);
            }
        }
        int round = callTock + 35;
        ScaleFitter.callTick = round % 128;
        if (round % 2 != 0) {
            throw null;
        }
        // Reached only when the width or height is not positive.
        return 0.0F;
    }

    /**
     * Centers the fitted size over the screen and returns a Rect in screen coordinates whose
     * negative left or top marks the part cut off. Fitted 1280x960 on 1280x720 gives deltas 0 and
     * 120 and the Rect (0, -120, 1280, 840).
     */
    @Override
    public final Rect computeRect(Dimensions dimensions, Dimensions screen) {
        int zero = 2 % 2;
        // Same fitted size as in scoreCandidate, so the size that was scored and the size that is
        // placed agree for one candidate.
        Dimensions scaleToFit = dimensions.fitOutside(screen);
        String tag = ScaleFitter.TAG;
        char[] encodedPrefix = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int prefixLength = 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        byte prefixShift = (byte) (KeyEvent.keyCodeFromString("") + 48);
        Object[] prefixResult = new Object[1];
        decode(encodedPrefix, prefixLength, prefixShift, prefixResult);
        String prefix = ((String) prefixResult[0]).intern();
        // The log line joins three decoded pieces with dimensions, scaleToFit and screen, each
        // appended through its toString.
        StringBuilder builder = new StringBuilder(prefix).append(dimensions);
        char[] encodedMiddle = {};
        int middleLength = 10 - KeyEvent.normalizeMetaState(0);
        byte middleShift = (byte) (64 - TextUtils.getCapsMode("", 0, 0));
        Object[] middleResult = new Object[1];
        decode(encodedMiddle, middleLength, middleShift, middleResult);
        StringBuilder builder1 = builder.append(((String) middleResult[0]).intern()).append(scaleToFit);
        char[] encodedSuffix = {};
        int suffixLength = 7 - TextUtils.lastIndexOf("", '0', 0);
        byte suffixShift = (byte) (47 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] suffixResult = new Object[1];
        decode(encodedSuffix, suffixLength, suffixShift, suffixResult);
        Log.i(tag, builder1.append(((String) suffixResult[0]).intern()).append(screen).toString());
        // Integer division truncates, so an odd difference such as 241 gives 120, and the extra
        // pixel falls on the right or bottom edge.
        int widthDalta = (scaleToFit.width - screen.width) / 2;
        int heightDelta = (scaleToFit.height - screen.height) / 2;
        // The Rect keeps the full fitted width and height, shifted left and up by the deltas; a
        // fitted size smaller than the screen gives negative deltas and so a positive inset.
        Rect rect = new Rect(-widthDalta, -heightDelta, scaleToFit.width - widthDalta, scaleToFit.height - heightDelta);
        int round = callTick + 83;
        callTock = round % 128;
        int parity = round % 2;
        return rect;
    }

    // Decodes an encoded string; the text is stored in result[0].
    private static void decode(char[] encoded, int length, byte shift, Object[] result) {
        // Same routine as in HandlerQueue. The alphabet and key go through a cached reflective
        // method, and pairs map through a table with rows keyValue wide. A lone last character and
        // equal pairs are only shifted, and every character is finally XORed with 0x359a. A
        // failing reflective call breaks out of the labelled block, and its cause, or the call's
        // own Throwable, is rethrown unchecked.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] table = ScaleFitter.alphabet;
            Throwable failure;
            decoding: {
                if (table != null) {
                    // The converted copy replaces table only for this call; alphabet itself stays
                    // as initKeys set it.
                    int size = table.length;
                    char[] mapped = new char[size];
                    for (int index = 0; index < size; index++) {
                        int round = decodeTick + 7;
                        decodeTock = round % 128;
                        int parity = round % 2;
                        char entry = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) entry};
                            // Cached under the same key HandlerQueue uses, so this lookup runs
                            // only if neither class has resolved the method yet.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                        10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }
                // keyValue is the row width of the table: row r and column c map to index r *
                // keyValue + c.
                char seed = ScaleFitter.key;
                char keyValue;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(-1 - MotionEvent.axisFromString(""),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), TextUtils.indexOf("", '0') + 12))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // For an odd length the last character is unpaired and only reduced by shift;
                // length 9 gives pairedLength 8.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.topLeft = 0;
                    while (state.topLeft < pairedLength) {
                        int round = decodeTock + 89;
                        decodeTick = round % 128;
                        pair: {
                            if (round % 2 != 0) {
                                state.topRight = encoded[state.topLeft];
                                state.generate = encoded[state.topLeft / 0];
                                if (state.topRight == state.generate) {
                                    decoded[state.topLeft] = (char) (state.topRight - shift);
                                    decoded[state.topLeft + 1] = (char) (state.generate - shift);
                                    break pair;
                                }
                            } else {
                                state.topRight = encoded[state.topLeft];
                                state.generate = encoded[state.topLeft + 1];
                                // Equal characters in a pair skip the table and are each reduced
                                // by shift.
                                if (state.topRight == state.generate) {
                                    decoded[state.topLeft] = (char) (state.topRight - shift);
                                    decoded[state.topLeft + 1] = (char) (state.generate - shift);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                // This helper gets state and keyValue and returns the value tested
                                // against state.bottom to pick the mapping case.
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.resolveClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                            TextUtils.lastIndexOf("", '0', 0) + 12))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // First case: the first output index comes from another cached helper;
                            // the second is read at row state.top, column state.bottom.
                            if (column == state.bottom) {
                                int index;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int classIndex = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                        float distance = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                                (char) (54145 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
                                                11 - (android.os.Process.myTid() >> 22)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int second = state.top * keyValue + state.bottom;
                                decoded[state.topLeft] = table[index];
                                decoded[state.topLeft + 1] = table[second];
                                int step = decodeTick + 109;
                                decodeTock = step % 128;
                                int stepParity = step % 2;
                            } else if (state.right == state.top) {
                                // Shared row: each column moves back one with wraparound, adding
                                // keyValue - 1 to stay non-negative; with keyValue 6, column 0
                                // becomes 5.
                                state.depth = (state.depth + keyValue - 1) % keyValue;
                                state.bottom = (state.bottom + keyValue - 1) % keyValue;
                                int first = state.right * keyValue + state.depth;
                                int second = state.top * keyValue + state.bottom;
                                decoded[state.topLeft] = table[first];
                                decoded[state.topLeft + 1] = table[second];
                                int step = decodeTock + 15;
                                decodeTick = step % 128;
                                int stepParity = step % 2;
                            } else {
                                // Otherwise the two characters swap columns: the first uses its
                                // row with state.bottom, the second its row with state.depth.
                                int first = state.right * keyValue + state.bottom;
                                int second = state.top * keyValue + state.depth;
                                decoded[state.topLeft] = table[first];
                                decoded[state.topLeft + 1] = table[second];
                            }
                        }
                        state.topLeft += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    // Every character, including those handled outside the table, is XORed with
                    // 0x359a last.
                    decoded[position] ^= 0x359a;
                    position++;
                    int step = decodeTick + 15;
                    decodeTock = step % 128;
                    int parity = step % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke reports the called method's exception wrapped, so the underlying cause
            // is thrown when there is one and the caught Throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Assigns the key and table for decode; it runs from the static initializer, and its key
     * differs from HandlerQueue's, so each class decodes with its own key.
     */
    static void initKeys() {
        alphabet = new char[]{};
        key = '\u67e9';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass without a throws clause; the return type
        // only lets callers write throw rethrow(error).
        throw (T) thrown;
    }
}
