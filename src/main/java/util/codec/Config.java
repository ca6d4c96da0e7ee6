/*
 * Reads scheduler settings once, at class initialization, into public static final fields. Each
 * setting name is decoded from a char array by decode and then looked up through SettingsReader
 * with a default value. initKeys must run before any decode, because decode mixes in the four key
 * chars that it sets. decode runs each pair of chars through sixteen rounds of two reflective
 * calls, and those methods are fetched and cached in the shared MethodCache map. The block then
 * sets the default time source and the two IntSource constants used by TimedTask and
 * ScheduledDispatcher.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.scheduling.NanoTimeSource;
import kotlinx.coroutines.scheduling.SchedulerTimeSource;

public final class Config {
    private static int decodeCursor;
    private static int decodeSeed = 1;
    private static char secondCallKey;
    private static char secondMixKey;
    private static char firstCallKey;
    private static char firstMixKey;
    private static int seed = 1;
    public static final String tag;
    public static final long timeout;
    public static final int maxLength;
    public static final int maxValue;
    /**
     * Kept in nanoseconds: the setting is read in seconds and converted, so the default 60 becomes
     * 60000000000.
     */
    public static final long delayNanos;
    /**
     * Unlike the other settings it is not final, so it can be reassigned after initialization.
     */
    public static SchedulerTimeSource defaultDispatcher;
    /**
     * TimedTask's no-argument constructor uses this one, and ScheduledDispatcher submits with
     * oneSource.
     */
    public static final IntSource zeroSource;
    public static final IntSource oneSource;
    private static int cursor;

    static void initKeys() {
        secondMixKey = '\u4d22';
        secondCallKey = '\uc2d6';
        firstMixKey = '\u429f';
        firstCallKey = '\u5914';
    }

    static {
        initKeys();
        char[] tagNameChars = {};
        int tagNameLength = 40 - ImageFormat.getBitsPerPixel(0);
        Object[] tagNameOut = new Object[1];
        decode(tagNameChars, tagNameLength, tagNameOut);
        // Interned so the decoded name shares one instance with any equal interned string.
        String tagName = ((String) tagNameOut[0]).intern();
        char[] tagDefaultChars = {};
        int tagDefaultLength = 17 - Color.argb(0, 0, 0, 0);
        Object[] tagDefaultOut = new Object[1];
        decode(tagDefaultChars, tagDefaultLength, tagDefaultOut);
        tag = SettingsReader.getStringOrDefault(tagName, ((String) tagDefaultOut[0]).intern());

        char[] timeoutChars = {};
        int timeoutLength = 42 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] timeoutOut = new Object[1];
        decode(timeoutChars, timeoutLength, timeoutOut);
        timeout = SettingsReader.getLong(((String) timeoutOut[0]).intern(), 100000L, 0L, 0L, 12);

        // Floors the processor count at 2, so a single-core device gets 2 while 8 processors stay
        // 8.
        int maxLengthDefault = RangesKt.coerceAtLeast(SystemPropsKt.getAVAILABLE_PROCESSORS(), 2);
        char[] maxLengthChars = {};
        int maxLengthLength = TextUtils.indexOf("", "", 0, 0) + 43;
        Object[] maxLengthOut = new Object[1];
        decode(maxLengthChars, maxLengthLength, maxLengthOut);
        maxLength = SettingsReader.getInt(((String) maxLengthOut[0]).intern(), maxLengthDefault, 1, 0, 8);

        char[] maxValueChars = {};
        int maxValueLength = 42 - KeyEvent.keyCodeFromString("");
        Object[] maxValueOut = new Object[1];
        decode(maxValueChars, maxValueLength, maxValueOut);
        maxValue = SettingsReader.getInt(((String) maxValueOut[0]).intern(), 2097150, 0, 2097150, 4);

        TimeUnit unit = TimeUnit.SECONDS;
        char[] delayChars = {};
        int delayLength = Drawable.resolveOpacity(0, 0) + 43;
        Object[] delayOut = new Object[1];
        decode(delayChars, delayLength, delayOut);
        // The long read here counts seconds, and TimeUnit.SECONDS converts it before it is stored.
        delayNanos = unit.toNanos(SettingsReader.getLong(((String) delayOut[0]).intern(), 60L, 0L, 0L, 12));

        defaultDispatcher = NanoTimeSource.INSTANCE;
        zeroSource = new PriorityValue(0);
        oneSource = new PriorityValue(1);

        int check = seed + 29;
        cursor = check % 128;
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an encoded character array through cached reflective calls.
    private static void decode(char[] data, int length, Object[] out) {
        // data must hold an even number of chars because each pass reads two of them. length must
        // not exceed data.length, or the final String constructor throws. The decoded text comes
        // back through out[0], not as a return value.
        try {
            int unused = 2 % 2;
            // state carries the read position and is shared with the reflective step call at the
            // end of each pass.
            DecodeState state = new DecodeState();
            char[] result = new char[data.length];
            state.position = 0;
            char[] pair = new char[2];
            int step = decodeSeed + 65;
            decodeCursor = step % 128;
            int parity = step % 2;
            // Nothing in this loop body moves state.position except the reflective call after the
            // pair is stored, so the loop ends only if that call advances it.
            while (state.position < data.length) {
                int nextStep = decodeSeed + 79;
                decodeCursor = nextStep % 128;
                int nextParity = nextStep % 2;
                pair[0] = data[state.position];
                pair[1] = data[state.position + 1];
                // sum drops by 40503 each round, so it runs 58224, 17721, -22782 and on through
                // all sixteen rounds.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Since + binds tighter than ^, this computes (first + sum) XOR ((first << 4)
                    // + key). The cast keeps only the low 16 bits of the long XOR.
                    int mixed = first + sum ^ (first << 4) + (char) (int) (firstMixKey ^ 0xccfbcf74fe61b22cL);
                    int shifted = first >>> 5;
                    char callKey = firstCallKey;
                    char value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) callKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // Both halves of a round share key -37219015, so whichever resolves the
                        // method first fills the cache for the other.
                        Object method = MethodCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) MethodCache.resolveClass(Color.green(0),
                                    (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    10 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            MethodCache.methods.put(-37219015, method);
                        }
                        // The reflected method must return a char, or this cast throws
                        // ClassCastException.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exceptions in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error. A failure with no cause, such as a missing method, is thrown as
                        // it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // pair[1] is replaced before the second half runs, so the second call mixes
                    // the new value, not the old one.
                    pair[1] = value;
                    char firstAgain = pair[0];
                    int mixedAgain = value + sum ^ (value << 4) + (char) (int) (secondMixKey ^ 0xccfbcf74fe61b22cL);
                    int shiftedAgain = value >>> 5;
                    char callKeyAgain = secondCallKey;
                    char valueAgain;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) callKeyAgain;
                        args[2] = shiftedAgain;
                        args[1] = mixedAgain;
                        args[0] = (int) firstAgain;
                        Object method = MethodCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) MethodCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 1,
                                    (char) (54145 - Color.argb(0, 0, 0, 0)),
                                    10 - TextUtils.lastIndexOf("", '0')))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            MethodCache.methods.put(-37219015, method);
                        }
                        valueAgain = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // pair[0] now holds the second result, which feeds the first half of the next
                    // round.
                    pair[0] = valueAgain;
                    sum -= 40503;
                }
                // Written back only after all sixteen rounds, at the same two positions the pair
                // was read from.
                result[state.position] = pair[0];
                result[state.position + 1] = pair[1];
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.methods.get(1048351959);
                    if (method == null) {
                        method = ((Class) MethodCache.resolveClass(TextUtils.lastIndexOf("", '0') + 1,
                                (char) (Drawable.resolveOpacity(0, 0) + 54145), 10 - TextUtils.indexOf("", '0')))
                                .getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, so any trailing decoded chars are dropped.
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            // Lets checked throwables from reflection leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts any throwable
     * here. The return type lets callers write throw rethrow(...), which tells the compiler the
     * method ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
