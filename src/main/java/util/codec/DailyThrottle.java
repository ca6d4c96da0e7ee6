/*
 * Gates an operation to once per 24 hours per preference key, keeping the last accepted time in a
 * SharedPreferences instance that the constructor obtains from a Context by reflection. A single
 * shared instance comes from getInstance. The preferences name, the throttle key, and the
 * reflected class and method names are built at runtime by decryptString and decodeChars, which
 * write their result into element 0 of a one-element Object array. Both helpers run each character
 * through methods found by reflection and memoized in ReflectionCache.cache under fixed integer
 * keys. The static initializer must set decodeKey and table before any decoding runs.
 */
package util.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Limits how often an operation may run to once every 24 hours.
 * The time of the last accepted attempt is stored in SharedPreferences.
 */
class DailyThrottle {
    /**
     * Together with rollState, a counter kept in 0..127 by the % 128 updates in decryptString;
     * each update reads one of the pair and writes the other.
     */
    private static int rollCounter;
    private static int rollState = 1;
    private static DailyThrottle instance;
    /**
     * Set by initKey; decodeChars XORs it with a constant to key the permutation and also passes
     * it unchanged as the seed for each character.
     */
    static long decodeKey;
    /**
     * Source characters for decryptString, which maps the whole array on every call before slicing
     * out the requested range.
     */
    static char[] table;
    /**
     * Together with lastStep, a second pair of counters kept in 0..127; the static initializer and
     * constructor each write one from the other.
     */
    private static int nextStep = 1;
    private static int lastStep;
    /**
     * Assigned once in the constructor; every read and write in tryAcquireDaily happens under the
     * instance lock.
     */
    private final SharedPreferences prefs;

    static {
        // Must run first, because the decryptString calls below read table and decodeChars reads
        // decodeKey.
        initKey();
        initTable();
        int[] keyData = {};
        byte[] modeData = {};
        Object[] decoded = new Object[1];
        // Results come back through decoded[0] rather than a return value; the same convention is
        // used by every decoding helper here.
        decryptString(keyData, modeData, true, decoded);
        String first = (String) decoded[0];
        int[] keyData2 = {};
        Object[] decoded2 = new Object[1];
        decryptString(keyData2, null, true, decoded2);
        String second = (String) decoded2[0];
        // With nextStep starting at 1, step is 12 and lastStep becomes 12.
        int step = nextStep + 11;
        lastStep = step % 128;
        if (step % 2 != 0) {
            int trap = 39 / 0;
        }
    }

    /**
     * Resolves the preferences store reflectively: it decodes a store name, then a class name and
     * a method name, and invokes that method on the context with the arguments (name, 0), casting
     * the result to SharedPreferences.
     */
    private DailyThrottle(Context context) {
        try {
            int[] keyData = {};
            byte[] modeData = {};
            Object[] decoded = new Object[1];
            decryptString(keyData, modeData, true, decoded);
            String prefsName = ((String) decoded[0]).intern();
            int unused = 2 % 2;
            // With lastStep at 12 from the static initializer, step is 137 and nextStep becomes 9.
            int step = lastStep + 125;
            nextStep = step % 128;
            int parity = step % 2;
            SharedPreferences preferences;
            try {
                Object[] args = new Object[2];
                args[1] = 0;
                // Argument order matches the (String, int) signature requested below; the 0 in
                // args[1] is boxed and unboxed again by invoke.
                args[0] = prefsName;
                char[] classChars = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The sign of the elapsed CPU time minus 1, so the key is -2, -1 or 0 (0 when CPU
                // time is positive).
                int classKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                Object[] className = new Object[1];
                decodeChars(classChars, classKey, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                char[] methodChars = {};
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // The sign of the converted value, so the key is -1, 0 or 1.
                int methodKey = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                Object[] methodName = new Object[1];
                decodeChars(methodChars, methodKey, methodName);
                preferences = (SharedPreferences) contextClass.getMethod((String) methodName[0], String.class, int.class)
                        .invoke(context, args);
            } catch (Throwable th) {
                // Reflection wraps an exception thrown by the target in an
                // InvocationTargetException; rethrowing the cause lets callers see the original
                // exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            this.prefs = preferences;
            int step2 = lastStep + 11;
            nextStep = step2 % 128;
            int parity2 = step2 % 2;
        } catch (Throwable undeclared) {
            // Lets any checked Throwable leave the constructor without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates the instance under the class lock on first call; the context passed on later calls
     * is ignored, so the store is always the one from the first context.
     */
    static DailyThrottle getInstance(Context context) {
        DailyThrottle result;
        synchronized (DailyThrottle.class) {
            if (instance == null) {
                instance = new DailyThrottle(context);
            }
            result = instance;
        }
        return result;
    }

    /**
     * Permutes the input with a key built from decodeKey and key, then rewrites each character
     * from index 4 onward through a reflected (long, long, long) method, and returns the text
     * without its first four characters.
     */
    private static void decodeChars(char[] in, int key, Object[] result) {
        try {
            CharPermuter cp = new CharPermuter();
            char[] out = CharPermuter.permuteChars(DailyThrottle.decodeKey ^ 0x47351cb05eac36feL, in, key);
            // Starting at 4 leaves the first four characters untouched, so they serve as the fixed
            // XOR partners for out[i % 4].
            cp.endIndex = 4;
            while (cp.endIndex < out.length) {
                cp.startIndex = cp.endIndex - 4;
                int index = cp.endIndex;
                // For example, at endIndex 6 the character is XORed with out[2], and the position
                // passed on is 2.
                long mixed = out[cp.endIndex] ^ out[cp.endIndex % 4];
                long position = cp.startIndex;
                long seed = DailyThrottle.decodeKey;
                Throwable failure;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mixed;
                        // Memoizes the Method so getMethod runs only on the first decode that
                        // reaches this cache key.
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is -16777216, so the first lookup argument comes
                            // out as 0.
                            method = ((Class) ReflectionCache.lookup(Color.rgb(0, 0, 0) + 16777216,
                                    (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    // The write goes back into out, but since partners come only from indexes 0 to
                    // 3, which are never rewritten, each character is decoded independently of
                    // those before it.
                    out[index] = decodedChar;
                    try {
                        Object[] args = {cp, cp};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.lookup((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        // advances the permuter's position
                        ((Method) method).invoke(null, args);
                        // Goes straight back to the loop test; only a failure in either reflective
                        // call falls through to the rethrow below.
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                // Same unwrapping as in the constructor: the cause of a reflection wrapper is
                // thrown in preference to the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four leading characters, which were used only as XOR partners.
            result[0] = new String(out, 4, out.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Accepts and records now when the key is absent or at least 86,400,000 ms (24 hours) have
     * passed since the stored time; otherwise returns false and leaves the stored time alone. For
     * example, stored 1,000 and now 86,400,999 gives 86,399,999, which is rejected, while now
     * 86,401,000 is accepted and stored.
     */
    final boolean tryAcquireDaily(String prefKey, long now) {
        synchronized (this) {
            if (this.prefs.contains(prefKey)) {
                // The -1 default is never used because contains was checked first; a now earlier
                // than the stored time gives a negative difference and is rejected until the clock
                // passes the stored time plus 24 hours.
                if (now - this.prefs.getLong(prefKey, -1L) < 86400000L) {
                    return false;
                }
                // apply updates the in-memory values at once and writes to disk asynchronously, so
                // a following call in this process already sees the new time.
                this.prefs.edit().putLong(prefKey, now).apply();
            } else {
                this.prefs.edit().putLong(prefKey, now).apply();
            }
        }
        return true;
    }

    /**
     * Decodes the fixed throttle key and delegates; the nested synchronized in tryAcquireDaily
     * reenters the same lock.
     */
    final boolean tryAcquire(long now) {
        boolean tryAcquireDaily;
        synchronized (this) {
            int[] keyData = {};
            Object[] decoded = new Object[1];
            decryptString(keyData, null, true, decoded);
            tryAcquireDaily = tryAcquireDaily(((String) decoded[0]).intern(), now);
        }
        return tryAcquireDaily;
    }

    /**
     * keys holds offset, length, subtraction amount and rotation in that order; mode, if given,
     * picks per character which reflected method decodes it; the steps run in a fixed order: map
     * table, slice, per-character chain, rotate, reverse, subtract.
     */
    private static void decryptString(int[] keys, byte[] mode, boolean swapHalves, Object[] result) {
        try {
            int unused = 2 % 2;
            ScanFrame scanFrame = new ScanFrame();
            int offset = keys[0];
            int len = keys[1];
            int encryptionType = keys[2];
            int layer = keys[3];
            char[] source = DailyThrottle.table;
            Throwable failure;
            failed: {
                if (source != null) {
                    int step = rollCounter + 83;
                    rollState = step % 128;
                    int parity = step % 2;
                    int length = source.length;
                    char[] mapped = new char[length];
                    // Each table character is mapped through a reflected int-to-char method before
                    // the slice is taken.
                    for (int index = 0; index < length; index++) {
                        char original = source[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookup(Gravity.getAbsoluteGravity(0, 0),
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                        KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        mapped[index] = mappedChar;
                    }
                    source = mapped;
                }
                char[] buf = new char[len];
                // Takes len characters starting at offset from the mapped table.
                System.arraycopy(source, offset, buf, 0, len);
                // Each output character is computed from the current character and the previous
                // output character, starting from '\0', so one character's result feeds the next.
                if (mode != null) {
                    char[] encBuf = new char[len];
                    scanFrame.frameId = 0;
                    char lastChar = '\0';
                    while (scanFrame.frameId < len) {
                        // A mode value of 1 uses the method cached under -1142011468; any other
                        // value uses the one under 1377948466.
                        if (mode[scanFrame.frameId] == 1) {
                            int step = rollCounter + 73;
                            rollState = step % 128;
                            if (step % 2 == 0) {
                                int index = scanFrame.frameId;
                                char current = buf[scanFrame.frameId];
                                char decodedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) lastChar;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.cache.get(-1142011468);
                                    if (method == null) {
                                        int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.lookup(scrollDelay,
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                                11 - TextUtils.indexOf("", "", 0))).getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(-1142011468, method);
                                    }
                                    decodedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break failed;
                                }
                                encBuf[index] = decodedChar;
                                int trap = 78 / 0;
                            } else {
                                int index = scanFrame.frameId;
                                char current = buf[scanFrame.frameId];
                                char decodedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) lastChar;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.cache.get(-1142011468);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.lookup(android.os.Process.myPid() >> 22,
                                                (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                                11 - TextUtils.getOffsetAfter("", 0)))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(-1142011468, method);
                                    }
                                    decodedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break failed;
                                }
                                encBuf[index] = decodedChar;
                            }
                        } else {
                            int index = scanFrame.frameId;
                            char current = buf[scanFrame.frameId];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) lastChar;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    int barSize = ViewConfiguration.getScrollBarSize() >> 8;
                                    char lookupChar = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.lookup(barSize, lookupChar,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break failed;
                            }
                            encBuf[index] = decodedChar;
                        }
                        // Carries this output forward as the second argument for the next
                        // character.
                        lastChar = encBuf[scanFrame.frameId];
                        try {
                            Object[] args = {scanFrame, scanFrame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookup(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            // advances the frame position
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                    }
                    buf = encBuf;
                }
                // Rotates left by layer; for example, len 5, layer 2 turns "abcde" into "cdeab".
                if (layer > 0) {
                    char[] buf1 = new char[len];
                    System.arraycopy(buf, 0, buf1, 0, len);
                    int split = len - layer;
                    System.arraycopy(buf1, 0, buf, split, layer);
                    System.arraycopy(buf1, layer, buf, 0, split);
                }
                // In the branch that advances frameId, characters are copied in reverse, so
                // "cdeab" becomes "baedc".
                if (swapHalves) {
                    char[] encBuf = new char[len];
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < len) {
                        int step = rollState + 123;
                        rollCounter = step % 128;
                        int next;
                        if (step % 2 != 0) {
                            encBuf[scanFrame.frameId] = buf[len >> scanFrame.frameId];
                            next = scanFrame.frameId;
                        } else {
                            encBuf[scanFrame.frameId] = buf[len - scanFrame.frameId - 1];
                            next = scanFrame.frameId + 1;
                        }
                        scanFrame.frameId = next;
                    }
                    buf = encBuf;
                }
                // Subtracts keys[2] from every character with char wraparound modulo 65536; for
                // example, 'd' (100) minus 3 gives 'a' (97).
                if (encryptionType > 0) {
                    int step = rollState + 103;
                    rollCounter = step % 128;
                    int parity = step % 2;
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < len) {
                        buf[scanFrame.frameId] = (char) (buf[scanFrame.frameId] - keys[2]);
                        scanFrame.frameId++;
                    }
                }
                result[0] = new String(buf);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKey() {
        // The key read by decodeChars, both XORed with a constant and passed raw.
        decodeKey = -7928432333057266994L;
    }

    static void initTable() {
        // Replaces table with the source characters used by every decryptString call.
        table = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler demands no throws clause; the
        // RuntimeException return type lets callers write throw rethrow(x), though the method
        // never returns.
        throw (T) thrown;
    }
}
