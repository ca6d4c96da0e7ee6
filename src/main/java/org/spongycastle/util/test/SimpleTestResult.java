/*
 * Records the outcome of one test as a success flag, a message and an optional throwable, and
 * builds such results through static factories that put the test's name and a label text from the
 * private decode routine in front of the caller's message. Decode adds a shift to each input char
 * and passes it through a static method found by reflection and cached in ReflectionCache. It may
 * then rotate and reverse the array, and it leaves the string in a one-element array. The static
 * counters are shared by all instances and are rewritten modulo 128 by most methods. The static
 * initializer sets decodeKey and SEPARATOR, which decode and the message builders read.
 */
package org.spongycastle.util.test;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.util.Strings;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class SimpleTestResult
implements TestResult {
    /**
     * Line separator from Strings.lineSeparator, placed between the parts of multi-part failure
     * messages.
     */
    private static final String SEPARATOR;
    private String message;
    private boolean success;
    /**
     * Stays null when the result comes from a constructor or factory that takes no throwable.
     */
    private Throwable exception;
    /**
     * sequenceBase and nextSlot are counters that only decode touches; each assignment takes a sum
     * modulo 128, which keeps sequenceBase in 0 to 127.
     */
    private static int sequenceBase;
    private static int nextSlot = 1;
    /**
     * shiftState and shiftCount are advanced in turn by the accessors and factories; each new
     * value is the other counter plus a constant, modulo 128.
     */
    private static int shiftState;
    /**
     * Second argument passed to the reflected per-character method in decode; initDecodeKey sets
     * it once from the static initializer.
     */
    private static int decodeKey;
    private static int shiftCount;

    /**
     * Leaves exception null, so getException returns null for results built this way.
     */
    public SimpleTestResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public SimpleTestResult(boolean success, String message, Throwable exception) {
        this.success = success;
        this.message = message;
        this.exception = exception;
    }

    /**
     * Returns the flag given at construction, after advancing the shared counters.
     */
    @Override
    public boolean isSuccessful() {
        int base = 2;
        int parity = base % 2;
        boolean result = this.success;
        int counter = shiftCount + 107;
        shiftState = counter % 128;
        if (counter % 2 != 0) {
            int trap = 42 / 0;
        }
        int next = shiftState + 51;
        shiftCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the stored message unchanged, so a result built by a factory prints as the full text
     * assembled there, with the test name first.
     */
    @Override
    public String toString() {
        int base = 2;
        int parity = base % 2;
        int previous = shiftCount;
        int counter = previous + 45;
        shiftState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        String text = this.message;
        int next = previous + 115;
        shiftState = next % 128;
        int nextParity = next % 2;
        return text;
    }

    /**
     * Yields the throwable given to the three-argument constructor, or null otherwise, after
     * advancing the shared counters.
     */
    @Override
    public Throwable getException() {
        int base = 2;
        int parity = base % 2;
        Throwable throwable = this.exception;
        int counter = shiftState + 11;
        shiftCount = counter % 128;
        if (counter % 2 == 0) {
            int trap = 52 / 0;
        }
        int next = shiftCount + 57;
        shiftState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return throwable;
    }

    /**
     * Builds a passing result whose message is the test's name, then the decoded label, then the
     * caller's message.
     */
    public static TestResult successful(Test test, String message) {
        int base = 2;
        int parity = base % 2;
        StringBuilder stringBuilder = new StringBuilder().append(test.getName());
        char[] encoded = new char[]{13, 65523};
        int shift = Drawable.resolveOpacity(0, 0) + 226;
        // Color.argb(0, 0, 0, 0) is 0, so rotation is 1; the pressed-state duration shifted right
        // by 16 is 0 for any duration below 65536 ms, which gives length 2, the size of the
        // encoded array.
        int rotation = Color.argb(0, 0, 0, 0) + 1;
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 2;
        Object[] result = new Object[1];
        // decode writes its output into result[0], so the array needs exactly one slot; the string
        // is interned before it is appended.
        SimpleTestResult.decode(encoded, shift, rotation, true, length, result);
        String text = stringBuilder.append(((String) result[0]).intern()).append(message).toString();
        SimpleTestResult simpleTestResult = new SimpleTestResult(true, text);
        int counter = shiftState + 105;
        shiftCount = counter % 128;
        int counterParity = counter % 2;
        return simpleTestResult;
    }

    /**
     * Builds a failing result with the same layout as successful: test name, decoded label, then
     * message, and no throwable.
     */
    public static TestResult failed(Test test, String message) {
        int base = 2;
        int parity = base % 2;
        StringBuilder stringBuilder = new StringBuilder().append(test.getName());
        char[] encoded = new char[]{13, 65523};
        // When MotionEvent.axisFromString returns -1 for the empty label, shift is 226.
        // TextUtils.lastIndexOf on an empty string gives -1, which is negated to rotation 1, and a
        // process id below 2^22 gives length 2, so decode receives the same arguments as in
        // successful.
        int shift = MotionEvent.axisFromString("") + 227;
        int rotation = -TextUtils.lastIndexOf("", '0', 0);
        int length = 2 - (android.os.Process.myPid() >> 22);
        Object[] result = new Object[1];
        SimpleTestResult.decode(encoded, shift, rotation, true, length, result);
        String text = stringBuilder.append(((String) result[0]).intern()).append(message).toString();
        SimpleTestResult simpleTestResult = new SimpleTestResult(false, text);
        int counter = shiftCount + 97;
        shiftState = counter % 128;
        int counterParity = counter % 2;
        return simpleTestResult;
    }

    /**
     * Same as the two-argument failed, but it keeps the throwable for getException.
     */
    public static TestResult failed(Test test, String message, Throwable exception) {
        int base = 2;
        int parity = base % 2;
        StringBuilder stringBuilder = new StringBuilder().append(test.getName());
        char[] encoded = new char[]{13, 65523};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // When both clocks read above zero, the signum expressions give shift 226, rotation 1 and
        // length 3 - 1 = 2, the same triple the other factories pass.
        int shift = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 225;
        long uptimeMillis = SystemClock.uptimeMillis();
        int rotation = uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1);
        long laterRealtime = SystemClock.elapsedRealtime();
        int length = 3 - (laterRealtime < 0L ? -1 : (laterRealtime == 0L ? 0 : 1));
        Object[] result = new Object[1];
        SimpleTestResult.decode(encoded, shift, rotation, true, length, result);
        String text = stringBuilder.append(((String) result[0]).intern()).append(message).toString();
        SimpleTestResult simpleTestResult = new SimpleTestResult(false, text, exception);
        int counter = shiftState + 125;
        shiftCount = counter % 128;
        int counterParity = counter % 2;
        return simpleTestResult;
    }

    /**
     * Formats a mismatch as the message, a line separator, a decoded label and the expected value,
     * then another separator, a second decoded label and the found value. It then hands this text
     * to failed(test, text), which adds the test name and its own label in front.
     */
    public static TestResult failed(Test test, String message, Object expected, Object found) {
        int base = 2;
        int parity = base % 2;
        // All appends go to one StringBuilder: append returns the same builder, so withSeparator,
        // withExpected, withLabel and withFound all name it.
        StringBuilder stringBuilder = new StringBuilder().append(message);
        String separator = SEPARATOR;
        StringBuilder withSeparator = stringBuilder.append(separator);
        char[] encoded = new char[]{};
        int shift = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 271;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int rotation = 11 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = 11 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
        Object[] result = new Object[1];
        SimpleTestResult.decode(encoded, shift, rotation, true, length, result);
        // expected and found are appended through String.valueOf, so null values print as "null".
        StringBuilder withExpected = withSeparator.append(((String) result[0]).intern()).append(expected).append(separator);
        char[] secondEncoded = new char[]{};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // With a positive scroll friction the comparison yields 1, so secondShift is 250.
        int secondShift = 251 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        int secondRotation = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int secondLength = 10 - View.MeasureSpec.getSize(0);
        Object[] secondResult = new Object[1];
        SimpleTestResult.decode(secondEncoded, secondShift, secondRotation, true, secondLength, secondResult);
        StringBuilder withLabel = withExpected.append(((String) secondResult[0]).intern());
        StringBuilder withFound = withLabel.append(found);
        String text = withFound.toString();
        TestResult testResult = SimpleTestResult.failed(test, text);
        int counter = shiftState + 95;
        shiftCount = counter % 128;
        int counterParity = counter % 2;
        return testResult;
    }

    /**
     * Builds a plain string: prefix, a decoded label and the name, then a separator, label and
     * expected, then a separator, label and found. Unlike the factories it creates no TestResult.
     */
    public static String failedMessage(String prefix, String name, String expected, String found) {
        int base = 2;
        int parity = base % 2;
        // StringBuffer.append returns the buffer itself, so secondBuffer and thirdBuffer are the
        // same object as stringBuffer and every part lands in one text, in call order.
        StringBuffer stringBuffer = new StringBuffer(prefix);
        char[] encoded = new char[]{};
        int shift = 269 - (ViewConfiguration.getTapTimeout() >> 16);
        int rotation = 4 - ExpandableListView.getPackedPositionType(0L);
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 9;
        Object[] result = new Object[1];
        // The first two labels are decoded with reverse false and the third with reverse true, so
        // only the last one is read back to front.
        SimpleTestResult.decode(encoded, shift, rotation, false, length, result);
        stringBuffer.append(((String) result[0]).intern()).append(name);
        String separator = SEPARATOR;
        StringBuffer secondBuffer = stringBuffer.append(separator);
        char[] secondEncoded = new char[]{};
        int secondShift = 257 - View.combineMeasuredStates(0, 0);
        // Casting the meta-state mask to byte keeps its low 8 bits as a signed value, and that
        // value is subtracted from 11.
        int secondRotation = 11 - (byte) KeyEvent.getModifierMetaStateMask();
        int secondLength = Color.alpha(0) + 14;
        Object[] secondResult = new Object[1];
        SimpleTestResult.decode(secondEncoded, secondShift, secondRotation, false, secondLength, secondResult);
        secondBuffer.append(((String) secondResult[0]).intern()).append(expected);
        StringBuffer thirdBuffer = stringBuffer.append(separator);
        char[] thirdEncoded = new char[]{};
        int thirdShift = (ViewConfiguration.getTapTimeout() >> 16) + 231;
        int thirdRotation = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int thirdLength = 13 - TextUtils.indexOf("", '0', 0);
        Object[] thirdResult = new Object[1];
        SimpleTestResult.decode(thirdEncoded, thirdShift, thirdRotation, true, thirdLength, thirdResult);
        thirdBuffer.append(((String) thirdResult[0]).intern()).append(found);
        // Read after all three appends, because the aliased buffers share one set of contents.
        String text = stringBuffer.toString();
        int counter = shiftCount + 75;
        shiftState = counter % 128;
        int counterParity = counter % 2;
        return text;
    }

    // Decodes the obfuscated characters and stores the resulting string in result[0].
    private static void decode(char[] encoded, int shift, int rotation, boolean reverse, int length, Object[] result) {
        // Each character passes through stages in order: shift is added, and the sum goes with
        // decodeKey to a reflected static method. The whole array is then rotated left by rotation
        // places when rotation is positive, and reversed when reverse is set. length sets the
        // output size and must not exceed encoded.length, or the first loop reads past the end.
        try {
            int base = 2;
            int parity = base % 2;
            // One PointState carries the loop index in offset, the current input char in height
            // and the rotation amount in width, and it is handed to the reflected helper calls.
            PointState state = new PointState();
            char[] chars = new char[length];
            state.offset = 0;
            while (state.offset < length) {
                state.height = encoded[state.offset];
                // shift is added in int arithmetic and the sum is cast to char, so sums wrap
                // modulo 65536; for example 65530 + 10 becomes 4.
                chars[state.offset] = (char) (shift + state.height);
                int index = state.offset;
                char current = chars[index];
                int key = decodeKey;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The Method is cached under a fixed integer key, so the class is resolved and
                    // getMethod runs only when the cache has no entry; later calls reuse the
                    // stored object.
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        int red = Color.red(0);
                        char seed = (char) (Color.green(0) + 54145);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.resolveClass(red, seed,
                                (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // Invoked statically with the char's code and decodeKey; its Character result
                    // replaces the shifted char.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflection wraps exceptions from the target in InvocationTargetException, so
                    // the cause is rethrown to surface the original error; a throwable with no
                    // cause is rethrown as is.
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                        throw cause;
                    throw thrown;
                }
                chars[index] = mixed;
                // Nothing else in this loop body changes state.offset, so the loop can only
                // advance through this call on the shared state.
                try {
                    Object[] args = new Object[]{state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int first = 1 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
                        char seed = (char) (54144 - android.os.Process.getGidForName(""));
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(first, seed,
                                12 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                        throw cause;
                    throw thrown;
                }
            }
            // Rotates left by width. With length 5, width 2 and "abcde", copy[0..1] "ab" moves to
            // the end and copy[2..4] "cde" moves to the front, giving "cdeab". width must lie
            // between 0 and length, or arraycopy throws.
            if (rotation > 0) {
                int counter = nextSlot + 107;
                sequenceBase = counter % 128;
                int counterParity = counter % 2;
                state.width = rotation;
                // The full copy is needed because both arraycopy calls write into chars while
                // reading the order from before the rotation.
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.width, state.width);
                System.arraycopy(copy, state.width, chars, 0, length - state.width);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.offset = 0;
                while (state.offset < length) {
                    int counter = nextSlot + 91;
                    sequenceBase = counter % 128;
                    // The even-counter branch fills reversed from the other end: index i takes
                    // chars[length - i - 1].
                    if (counter % 2 == 0) {
                        reversed[state.offset] = chars[length - state.offset - 1];
                        try {
                            Object[] args = new Object[]{state, state};
                            Object method = ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                        TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null)
                                throw cause;
                            throw thrown;
                        }
                    } else {
                        reversed[state.offset] = chars[state.offset + length << 1];
                        try {
                            Object[] args = new Object[]{state, state};
                            Object method = ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                int first = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                char seed = (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.resolveClass(first, seed,
                                        12 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null)
                                throw cause;
                            throw thrown;
                        }
                    }
                }
                int counter = nextSlot + 45;
                sequenceBase = counter % 128;
                int counterParity = counter % 2;
                // chars now refers to the reversed array, so result[0] receives the reversed text.
                chars = reversed;
            }
            // new String copies chars, so the work arrays are not shared with the caller.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow with its type unchanged,
            // which is why decode needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    static {
        // Runs on class load, before any factory, so decodeKey and SEPARATOR are set by the time
        // decode or a message builder reads them.
        shiftCount = 1;
        SimpleTestResult.initDecodeKey();
        SEPARATOR = Strings.lineSeparator();
        int counter = shiftState + 25;
        shiftCount = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Package-private setter for the key handed to the reflected method; calling it again rewrites
     * the same value.
     */
    static void initDecodeKey() {
        decodeKey = 1202472455;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable leaves unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(x); no value
        // is ever returned.
        throw (T) thrown;
    }
}
