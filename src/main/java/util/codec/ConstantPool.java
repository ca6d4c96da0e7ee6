/*
 * Builds two StringKey constants once, in the static initializer, by decoding slices of
 * encodedChars with init and interning the results; getPrimary and getSecondary return them. init
 * works in two phases over a shared Counter. First, each source char is turned into a long by one
 * reflective helper, then mixed with its position, keyBase and a per-call char key by a second
 * helper, while a third helper advances the position. Second, the longs are narrowed to chars and
 * joined into a String. initKeys must run before any init call, because init reads encodedChars
 * and keyBase; the static block keeps that order.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Encoded, globally-usable constants.
 */
public final class ConstantPool {
    /**
     * Mixed into every decoded value as the third helper argument; set by initKeys.
     */
    private static long keyBase;
    /**
     * Encoded source text. Each init call reads count chars starting at its first argument.
     */
    private static char[] encodedChars;
    /**
     * Step counters kept within 0..127 by % 128. Their parity picks branches in init and in the
     * getters.
     */
    private static int stateSeed = 1;
    private static int stateRun = 0;
    private static int stateCounter;
    private static int stateFlip = 1;
    /**
     * Key decoded from the first encoded block.
     */
    private static final StringKey primaryKey;
    /**
     * Key decoded from the second encoded block.
     */
    private static final StringKey secondaryKey;

    /**
     * Returns the key built by the second init call in the static block.
     */
    public static final StringKey getSecondary() {
        int i = 2 % 2;
        int step = stateCounter + 35;
        stateFlip = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return secondaryKey;
    }

    /**
     * Returns the key built by the first init call in the static block.
     */
    public static final StringKey getPrimary() {
        int i = 2 % 2;
        int flip = stateFlip;
        int step = flip + 41;
        stateCounter = step % 128;
        int parity = step % 2;
        StringKey key = primaryKey;
        int step2 = flip + 39;
        stateCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 28 / 0;
        }
        return key;
    }

    /**
     * Decodes {@code count} chars starting at {@code chunkSize} in {@link #encodedChars}
     * through reflectively loaded helpers and stores the result in {@code target[0]}.
     */
    private static void init(int chunkSize, char key, final int count, Object[] target) {
        try {
            int i = 2 % 2;
            Counter wrapper = new Counter();
            // One long per output char: the fill phase writes data, and the conversion phase reads
            // it.
            long[] data = new long[count];
            wrapper.position = 0;
            // wrapper.position selects the phase. Below count, one position is filled per pass.
            // Once it reaches count, the position is reset and the collected longs are converted
            // to chars.
            while (true) {
                Throwable error;
                failed: {
                    if (wrapper.position >= count) {
                        char[] decoded = new char[count];
                        // Reset so the same Counter helper can walk positions 0..count-1 a second
                        // time.
                        wrapper.position = 0;
                        while (true) {
                            if (wrapper.position >= count) {
                                // Reached once every position has been converted. An init call
                                // with count 0 skips both walks and yields an empty String.
                                target[0] = new String(decoded);
                                return;
                            }
                            int step = stateRun + 57;
                            stateSeed = step % 128;
                            int parity = step % 2;
                            // The narrowing cast keeps only the low 16 bits of the mixed long; for
                            // example 0x10041 becomes 'A' (0x41).
                            decoded[wrapper.position] = (char) (int) data[wrapper.position];
                            try {
                                Object[] localObject = {wrapper, wrapper};
                                Object o = Resolver.cache.get(-281088283);
                                if (o == null) {
                                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    o = ((Class) Resolver.loadClass(absoluteGravity,
                                            (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            Color.rgb(0, 0, 0) + 16777227)).getMethod("", Object.class, Object.class);
                                    Resolver.cache.put(-281088283, o);
                                }
                                ((Method) o).invoke(null, localObject);
                            } catch (Throwable thrown) {
                                error = thrown;
                                // This break leaves only the inner loop. Control then falls out of
                                // the labeled block with error set and reaches the
                                // unwrap-and-rethrow step below.
                                break;
                            }
                        }
                    } else {
                        int step = stateRun + 13;
                        stateSeed = step % 128;
                        // The parity of step chooses between two versions of the fill step. One
                        // forms the source index as chunkSize / position and rethrows errors
                        // inside each catch. The other uses chunkSize + position and routes errors
                        // through the labeled block.
                        if (step % 2 == 0) {
                            int i2 = wrapper.position;
                            char c2 = encodedChars[chunkSize / wrapper.position];
                            long l1;
                            try {
                                Object[] localObject = {(int) c2};
                                Object o = Resolver.cache.get(-61670173);
                                if (o == null) {
                                    o = ((Class) Resolver.loadClass(KeyEvent.getDeadChar(0, 0),
                                            (char) (54145 - View.resolveSize(0, 0)), TextUtils.indexOf("", "") + 11))
                                            .getMethod("", int.class);
                                    Resolver.cache.put(-61670173, o);
                                }
                                l1 = (Long) ((Method) o).invoke(null, localObject);
                            } catch (Throwable localThrowable1) {
                                Throwable localThrowable2 = localThrowable1.getCause();
                                if (localThrowable2 != null) {
                                    throw localThrowable2;
                                }
                                throw localThrowable1;
                            }
                            // The second helper takes four arguments in order: the long from the
                            // first helper, the position, keyBase and the key char widened to int.
                            long position = wrapper.position;
                            long base = keyBase;
                            long mixed;
                            try {
                                Object[] localObject = new Object[4];
                                localObject[3] = (int) key;
                                localObject[2] = base;
                                localObject[1] = position;
                                localObject[0] = l1;
                                Object o = Resolver.cache.get(1857306722);
                                if (o == null) {
                                    int scrollBits = ViewConfiguration.getScrollBarSize() >> 8;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    o = ((Class) Resolver.loadClass(scrollBits,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 54144),
                                            MotionEvent.axisFromString("") + 12))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    Resolver.cache.put(1857306722, o);
                                }
                                mixed = (Long) ((Method) o).invoke(null, localObject);
                            } catch (Throwable localThrowable1) {
                                Throwable localThrowable2 = localThrowable1.getCause();
                                if (localThrowable2 != null) {
                                    throw localThrowable2;
                                }
                                throw localThrowable1;
                            }
                            // The result is stored at the position captured before any helper ran
                            // (i2), so the Counter call that follows cannot shift where it lands.
                            data[i2] = mixed;
                            try {
                                Object[] localObject = {wrapper, wrapper};
                                Object o = Resolver.cache.get(-281088283);
                                if (o == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    int sign = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                                    char tag = (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    o = ((Class) Resolver.loadClass(sign, tag,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                            .getMethod("", Object.class, Object.class);
                                    Resolver.cache.put(-281088283, o);
                                }
                                ((Method) o).invoke(null, localObject);
                                // Goes back to the top of the outer loop to handle the position
                                // the Counter helper has just moved to.
                                continue;
                            } catch (Throwable localThrowable1) {
                                Throwable localThrowable2 = localThrowable1.getCause();
                                if (localThrowable2 != null) {
                                    throw localThrowable2;
                                }
                                throw localThrowable1;
                            }
                        }
                        int i2 = wrapper.position;
                        // The slice covers encodedChars[chunkSize] through encodedChars[chunkSize
                        // + count - 1]; with chunkSize 3 and count 2, indices 3 and 4 are read.
                        char c2 = encodedChars[chunkSize + wrapper.position];
                        long l1;
                        try {
                            Object[] localObject = {(int) c2};
                            // This uses the same cache key as the other branch, so a Method cached
                            // by either branch serves both.
                            Object o = Resolver.cache.get(-61670173);
                            if (o == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float length = PointF.length(0.0F, 0.0F);
                                o = ((Class) Resolver.loadClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54145),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 11)).getMethod("", int.class);
                                Resolver.cache.put(-61670173, o);
                            }
                            l1 = (Long) ((Method) o).invoke(null, localObject);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        long position = wrapper.position;
                        long base = keyBase;
                        long mixed;
                        try {
                            Object[] localObject = new Object[4];
                            localObject[3] = (int) key;
                            localObject[2] = base;
                            localObject[1] = position;
                            localObject[0] = l1;
                            Object o = Resolver.cache.get(1857306722);
                            if (o == null) {
                                int metaMask = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                float minVolume = AudioTrack.getMinVolume();
                                o = ((Class) Resolver.loadClass(metaMask,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                        11 - KeyEvent.normalizeMetaState(0)))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                Resolver.cache.put(1857306722, o);
                            }
                            mixed = (Long) ((Method) o).invoke(null, localObject);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        data[i2] = mixed;
                        try {
                            Object[] localObject = {wrapper, wrapper};
                            Object o = Resolver.cache.get(-281088283);
                            if (o == null) {
                                o = ((Class) Resolver.loadClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (54144 - android.os.Process.getGidForName("")),
                                        11 - View.getDefaultSize(0, 0))).getMethod("", Object.class, Object.class);
                                Resolver.cache.put(-281088283, o);
                            }
                            ((Method) o).invoke(null, localObject);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Method.invoke wraps helper exceptions in InvocationTargetException, so the cause
                // is rethrown when present and the wrapper itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // Passes any Throwable out unchanged through an unchecked generic cast, without
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the source array and seed that init reads. The static block calls this first, before
     * either init call.
     */
    static void initKeys() {
        encodedChars = new char[]{};
        keyBase = 4640005382318457225L;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Must come before both init calls below, which read encodedChars and keyBase.
        initKeys();
        int argb = Color.argb(0, 0, 0, 0);
        char tag = (char) (53909 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int i1 = KeyEvent.getDeadChar(0, 0) + 12;
        Object[] target = new Object[1];
        init(argb, tag, i1, target);
        // Interned before being wrapped, so the key holds the canonical instance of the decoded
        // text.
        String decoded = ((String) target[0]).intern();
        primaryKey = new StringKey(decoded);

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11;
        char tag2 = (char) (43594 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int i2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12;
        Object[] target2 = new Object[1];
        // The second slice uses a different offset, key char and length from the first, so the
        // secondary key decodes independently of the primary one.
        init(offset, tag2, i2, target2);
        String decoded2 = ((String) target2[0]).intern();
        secondaryKey = new StringKey(decoded2);

        int step = stateCounter + 115;
        stateFlip = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
}
