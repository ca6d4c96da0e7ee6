/*
 * Coroutine exception handler that, on Android API levels 26 and 27, passes each coroutine
 * exception to an UncaughtExceptionHandler returned by a static method of Thread. handleException
 * asks preHandler for that Method. preHandler finds it once through Thread.getDeclaredMethod,
 * using a name rebuilt by decode, keeps it only if it is public and static, and caches the outcome
 * in _preHandler. decode rebuilds text from a char table, a row width and pairwise substitution,
 * reaching its helpers through ReflectionCache. Static counters shared by all instances advance on
 * each call and steer parity branches.
 */
package kotlinx.coroutines.android;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Decodes an obfuscated string of the given length into out[0].
    private static void decode(char[] encoded, int length, byte shift, Object[] out) {
        // A failure anywhere, including the cause unwrapped from a reflective call, is rethrown
        // unchanged through rethrow.
        try {
            int unused = 2 % 2;
            ScanRegion region = new ScanRegion();
            // When alphabet is set, each entry is first mapped through the reflective char helper
            // and the mapped copy becomes the lookup table; the static alphabet array itself is
            // left as it is.
            char[] table = alphabet;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    int step = decodeSeed + 109;
                    decodeState = step % 128;
                    int parity = step % 2;
                    char entry = table[i];
                    char entryValue;
                    try {
                        Object[] args = {(int) entry};
                        // The helper Method is cached under a fixed int key, so reflection finds
                        // it only on first use; encodedWidth below goes through the same helper.
                        Object method = ReflectionCache.methods.get(-61759546);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                    (char) (54145 - View.MeasureSpec.getSize(0)),
                                    TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", int.class);
                            ReflectionCache.methods.put(-61759546, method);
                        }
                        entryValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = entryValue;
                }
                table = decodedTable;
            }
            // width is the number of columns in the table, so a table position is row * width +
            // column.
            char width;
            try {
                Object[] args = {(int) encodedWidth};
                Object method = ReflectionCache.methods.get(-61759546);
                if (method == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ReflectionCache.loadClass(
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11)).getMethod("", int.class);
                    ReflectionCache.methods.put(-61759546, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // An odd-length input leaves its last char without a partner, so that char is decoded
            // alone by subtracting shift and kept out of the pair loop; for length 5, pairedLength
            // is 4 and decoded[4] = encoded[4] - shift.
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            // Chars are then taken two at a time, and only when at least one full pair exists.
            if (pairedLength > 1) {
                region.index = 0;
                while (region.index < pairedLength) {
                    int step = decodeSeed + 119;
                    decodeState = step % 128;
                    pair: {
                        // On odd steps both fields read the same char, so the equal-pair branch
                        // below applies; on even steps the pair is the char at index and the one
                        // after it.
                        if (step % 2 != 0) {
                            region.first = encoded[region.index];
                            region.second = encoded[region.index];
                        } else {
                            region.first = encoded[region.index];
                            region.second = encoded[region.index + 1];
                        }
                        // A pair of equal chars bypasses the table, and each char is just shifted
                        // back by shift.
                        if (region.first == region.second) {
                            decoded[region.index] = (char) (region.first - shift);
                            decoded[region.index + 1] = (char) (region.second - shift);
                            break pair;
                        }
                        int column;
                        try {
                            Object[] args = new Object[13];
                            args[12] = region;
                            args[11] = (int) width;
                            args[10] = region;
                            args[9] = region;
                            args[8] = (int) width;
                            args[7] = region;
                            args[6] = region;
                            args[5] = (int) width;
                            args[4] = region;
                            args[3] = region;
                            args[2] = (int) width;
                            args[1] = region;
                            args[0] = region;
                            // This helper is handed region and width and returns a column that is
                            // compared with region.secondColumn; the row and column fields of
                            // region read below are not assigned in this method before use, so
                            // their values come from these helpers.
                            Object method = ReflectionCache.methods.get(1683327277);
                            if (method == null) {
                                int trimmedLength = TextUtils.getTrimmedLength("");
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1683327277, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // One of three cases picks the output chars from the table: same column as
                        // decided by the helper, same row, or neither.
                        if (column == region.secondColumn) {
                            int firstPosition;
                            try {
                                Object[] args = new Object[11];
                                args[10] = region;
                                args[9] = (int) width;
                                args[8] = region;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = region;
                                args[4] = region;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.methods.get(2135900775);
                                if (method == null) {
                                    int trimmedLength = TextUtils.getTrimmedLength("");
                                    char base = (char) (Color.blue(0) + 54145);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass(trimmedLength, base,
                                            12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(2135900775, method);
                                }
                                firstPosition = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The second position is computed directly as row * width + column,
                            // while the first comes from the helper above.
                            int secondPosition = region.secondRow * width + region.secondColumn;
                            decoded[region.index] = table[firstPosition];
                            decoded[region.index + 1] = table[secondPosition];
                        } else if (region.firstRow == region.secondRow) {
                            // Same row: each column moves one place left and wraps around, and
                            // adding width - 1 before % width keeps it non-negative; with width 5,
                            // column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            region.firstColumn = (region.firstColumn + width - 1) % width;
                            region.secondColumn = (region.secondColumn + width - 1) % width;
                            int firstPosition = region.firstRow * width + region.firstColumn;
                            int secondPosition = region.secondRow * width + region.secondColumn;
                            decoded[region.index] = table[firstPosition];
                            decoded[region.index + 1] = table[secondPosition];
                        } else {
                            // Different row and column: the two chars swap columns and land on the
                            // other corners of the rectangle they span; with width 5, (row 1, col
                            // 0) and (row 2, col 3) give positions 1*5+3 = 8 and 2*5+0 = 10.
                            int firstPosition = region.firstRow * width + region.secondColumn;
                            int secondPosition = region.secondRow * width + region.firstColumn;
                            decoded[region.index] = table[firstPosition];
                            decoded[region.index + 1] = table[secondPosition];
                        }
                    }
                    // index advances by 2 for every pair, whichever branch produced it.
                    region.index += 2;
                    step = decodeSeed + 105;
                    decodeState = step % 128;
                    int parity = step % 2;
                }
            }
            // Final step for every char, including the unpaired last one: XOR with 0x359a.
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            out[0] = new String(decoded);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Exceptions are forwarded only when Build.VERSION.SDK_INT is 26 or 27; on other levels the
     * method only updates its counters. Any throwable from the lookup, the invoke or the consumer
     * is rethrown unchanged.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 59;
            branchState = step % 128;
            int parity = step % 2;
            int sdk = Build.VERSION.SDK_INT;
            if (26 <= sdk && sdk < 28) {
                Method method = this.preHandler();
                // A null Method means the lookup failed and nothing is forwarded; a null invoke
                // target is valid because preHandler keeps only static methods, and the null
                // argument array matches a method with no parameters.
                Object obj = method != null ? method.invoke(null, (Object[]) null) : null;
                Thread.UncaughtExceptionHandler consumer;
                // A result that is not an UncaughtExceptionHandler, null included, is ignored.
                if (obj instanceof Thread.UncaughtExceptionHandler) {
                    step = branchSeed + 43;
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        consumer = (Thread.UncaughtExceptionHandler) obj;
                        int trap = 36 / 0;
                    } else {
                        consumer = (Thread.UncaughtExceptionHandler) obj;
                    }
                } else {
                    consumer = null;
                }
                if (consumer != null) {
                    step = branchSeed + 123;
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        consumer.uncaughtException(Thread.currentThread(), exception);
                        throw null;
                    }
                    // The consumer runs on the thread calling handleException, and that same
                    // thread is passed to it as the failing thread.
                    consumer.uncaughtException(Thread.currentThread(), exception);
                }
            }
            step = branchState + 9;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                int trap = 63 / 0;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * _preHandler holds this as a marker meaning the lookup has not run yet; once it has run, the
     * field holds the Method or null, so later calls return the cached answer, a failed lookup
     * included, without searching again.
     */
    private final Method preHandler() {
        int unused = 2 % 2;
        Object holder = this._preHandler;
        Method method = null;
        if (holder != this) {
            int step = branchSeed + 103;
            branchState = step % 128;
            if (step % 2 != 0) {
                Method cached = (Method) holder;
                ((Object) null).hashCode();
                throw null;
            }
            return (Method) holder;
        }
        lookup: {
            Method declaredMethod;
            try {
                char[] encoded = {};
                int length = 30 - View.resolveSize(0, 0);
                byte shift = (byte) (35 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                Object[] out = new Object[1];
                decode(encoded, length, shift, out);
                // A null parameter-type array matches a method with no parameters; a missing
                // method throws NoSuchMethodException, which is caught below and treated as a
                // failed lookup.
                declaredMethod = Thread.class.getDeclaredMethod(((String) out[0]).intern(), (Class<?>[]) null);
                // Only public methods are kept, so the later invoke needs no setAccessible.
                if (!Modifier.isPublic(declaredMethod.getModifiers())) {
                    break lookup;
                }
            } catch (Throwable e) {
                break lookup;
            }
            int step = branchSeed + 91;
            branchState = step % 128;
            int parity = step % 2;
            boolean isStatic;
            try {
                // The method must also be static to be kept, because handleException invokes it
                // with a null target.
                isStatic = Modifier.isStatic(declaredMethod.getModifiers());
            } catch (Throwable e) {
                break lookup;
            }
            if (parity != 0) {
                throw null;
            }
            if (!isStatic) {
                break lookup;
            }
            step = branchSeed + 83;
            branchState = step % 128;
            parity = step % 2;
            method = declaredMethod;
        }
        // The field is volatile, so other threads see the stored result; two threads that both
        // still see the marker may each run the lookup and each write what it found.
        this._preHandler = method;
        return method;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Registers under CoroutineExceptionHandler.Key, the key a coroutine context uses to find its
     * exception handler.
     */
    public AndroidExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    /**
     * Rolling counters shared by all instances, each kept in 0..127 and used only for parity
     * branches.
     */
    private static int decodeState;
    private static int decodeSeed = 1;
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * The raw table and row width; decode maps both through the reflective helper before using
     * them.
     */
    private static char[] alphabet = {};
    private static char encodedWidth = '\u67e9';
    /**
     * Starts as this, the marker that tells preHandler the lookup has not run yet.
     */
    private volatile Object _preHandler = this;
}
