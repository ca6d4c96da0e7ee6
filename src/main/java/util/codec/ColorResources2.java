/*
 * Supplies color state lists and drawables for a Context: getColorStateList decodes a class name
 * and a method name at run time, then reflectively calls that method on the context with the
 * resource id, while getDrawable passes the request to the instance returned by
 * DrawableManager.get(). decodeString builds names by running a CharPermuter pass and then
 * rewriting each character after the first four through a reflected method. decryptInto runs once
 * from the static initializer and builds lookupName by pair substitution against a character
 * table. Reflected methods are memoized in ReflectionCache.cache under fixed integer keys, and the
 * counters tempState, callCounter and nextCounter are rewritten as side effects without changing
 * any returned value.
 */
package util.codec;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class ColorResources2 {

    private static int stateIndex;
    /**
     * Written only in decryptInto, always as a value taken modulo 128.
     */
    private static int nextCounter = 1;
    /**
     * Starts at 1 and is rewritten modulo 128 by getColorStateList, so it stays within 0..127.
     */
    private static int tempState = 1;
    /**
     * Subtracted from source characters in decryptInto's odd tail and equal-pair cases, and also
     * mapped through a reflected method to yield rowKey, the table's row width.
     */
    private static char key;
    /**
     * Read by decodeString twice: XORed with a constant for CharPermuter, and passed unchanged as
     * the third argument of the per-character transform, so initSeed must run first.
     */
    private static long seed;
    /**
     * Substitution table for decryptInto, which maps each entry into a fresh array and leaves this
     * field in its stored form for later calls.
     */
    private static char[] encodedChars;
    private static int callCounter;
    /**
     * Assigned once, in the static initializer, from decryptInto's output.
     */
    private static final String lookupName;
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    private static final WeakHashMap<Context, SparseArray<Object>> contextCaches = new WeakHashMap<>(
            new char[0].length);
    private static final Object lock = new Object();

    /**
     * Must run before any decodeString call, because that method reads seed.
     */
    static void initSeed() {
        seed = 7403050474759061046L;
    }

    /**
     * Must run before decryptInto, which reads both encodedChars and key.
     */
    static void initTables() {
        encodedChars = new char[]{};
        key = '\u67e8';
    }

    static {
        initSeed();
        initTables();
        char[] encoded = {};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of the boot-relative clock plus 17: a positive reading gives 1 + 17 = 18, and
        // decryptInto uses the result as its output length.
        int keyCounter = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17;
        // Any scroll delay below 65536 shifts down to 0, so the key column becomes 0 + 71 = 71.
        byte keyColumn = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 71);
        Object[] prefixHolder = new Object[1];
        decryptInto(encoded, keyCounter, keyColumn, prefixHolder);
        // decryptInto either stores a String in prefixHolder[0] or throws, so this cast never sees
        // a missing value; interning makes lookupName the pooled instance.
        String result = ((String) prefixHolder[0]).intern();
        lookupName = result;
        int counter = tempState + 25;
        callCounter = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(char[] encrypted, int rowKey, Object[] result) {
        // Every failure, including checked exceptions from reflection, leaves through sneakyThrow
        // without being wrapped.
        try {
            CharPermuter permuter = new CharPermuter();
            // The permuted array carries four leading characters that only feed the mixing step
            // and are dropped from the result.
            char[] decoded = CharPermuter.permuteChars(seed ^ 0x47351cb05eac36feL, encrypted, rowKey);
            // Starting at index 4 keeps the four leading characters unchanged, so each later
            // position can XOR against one of them.
            permuter.endIndex = 4;
            while (permuter.endIndex < decoded.length) {
                permuter.startIndex = permuter.endIndex - 4;
                int position = permuter.endIndex;
                // Each character is XORed with the leading character at position % 4; for example,
                // position 9 mixes with index 1, and offset becomes 9 - 4 = 5.
                long mixed = decoded[permuter.endIndex] ^ decoded[permuter.endIndex % 4];
                long offset = permuter.startIndex;
                long currentSeed = seed;
                char transformed;
                try {
                    Object[] args = {mixed, offset, currentSeed};
                    // The method is resolved by reflection only on a cache miss; later characters
                    // and later calls reuse the cached Method.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0),
                                (char) (54145 - Color.argb(0, 0, 0, 0)),
                                KeyEvent.normalizeMetaState(0) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown when present and the caller sees the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = transformed;
                // Advances the permuter to the next position.
                try {
                    // The loop body never changes endIndex itself, so the loop ends only because
                    // this reflected call, which receives the permuter, advances it.
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float minVolume = AudioTrack.getMinVolume();
                        // These class-lookup arguments come from live system values; with a
                        // positive uptime the second argument is 54146 - 1 = 54145.
                        method = ((Class<?>) ReflectionCache.resolveClass(offsetBefore,
                                (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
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
            // Skips the four leading characters, so the result is four characters shorter than the
            // permuted array.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fetches the ColorStateList for resource id i. Both names are decoded on every call with no
     * memoization, and the context must be an instance of the decoded class or invoke throws; any
     * such error reaches the caller unchecked.
     */
    public static ColorStateList getColorStateList(Context context, int i) {
        try {
            int unused = 2 % 2;
            int counter = callCounter + 35;
            tempState = counter % 128;
            if (counter % 2 == 0) {
                int ignored = 5 / 5;
            }
            ColorStateList list;
            try {
                Object[] args = {i};
                char[] encodedClass = {};
                // Combining two zero states yields 0, which is passed as decodeString's row key.
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                Object[] classHolder = new Object[1];
                decodeString(encodedClass, combineMeasuredStates, classHolder);
                Class<?> targetClass = Class.forName((String) classHolder[0]);
                char[] encodedMethod = {};
                // Any jump-tap timeout below 65536 shifts to 0.
                int jumpTapKey = ViewConfiguration.getJumpTapTimeout() >> 16;
                Object[] methodHolder = new Object[1];
                decodeString(encodedMethod, jumpTapKey, methodHolder);
                // The method is looked up with a single int parameter, and args holds i boxed to
                // match it.
                list = (ColorStateList) targetClass.getMethod((String) methodHolder[0], int.class)
                        .invoke(context, args);
            } catch (Throwable e) {
                // Unwraps the target's exception so a failure inside the invoked method surfaces
                // directly.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int next = callCounter + 5;
            tempState = next % 128;
            int parity = next % 2;
            return list;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The counter updates around the call leave the returned Drawable untouched; the result and
     * any exception come straight from DrawableManager.
     */
    public static Drawable getDrawable(Context context, int i) {
        int unused = 2 % 2;
        int counter = tempState + 73;
        callCounter = counter % 128;
        int parity = counter % 2;
        Drawable drawable = DrawableManager.get().getDrawable(context, i);
        int next = tempState + 41;
        callCounter = next % 128;
        int nextParity = next % 2;
        return drawable;
    }

    // Decodes an obfuscated string into destination[0] using the character table.
    private static void decryptInto(char[] source, int length, byte key, Object[] destination) {
        try {
            int unused = 2 % 2;
            // Carries per-pair state between this method and the reflected helpers: left is the
            // write index, topEdge and leftEdge hold the pair, and top, right, depth and bottom
            // are read here but set only by the reflected calls.
            ScanRegion region = new ScanRegion();
            char[] table = encodedChars;
            // If encodedChars is null, this mapping step is skipped and the table stays null.
            if (table != null) {
                int tableLength = table.length;
                char[] decryptedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char c = table[index];
                    char transformed;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.cache.get(-61759546);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                    (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                    10 - android.os.Process.getGidForName(""))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61759546, method);
                        }
                        transformed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decryptedTable[index] = transformed;
                }
                table = decryptedTable;
            }
            // key is mapped through the same reflected method as the table entries to give rowKey,
            // the width used to read the table as a grid where index = row * rowKey + column.
            char rawKey = ColorResources2.key;
            char rowKey;
            try {
                Object[] args = {(int) rawKey};
                // Shares cache key -61759546 with the table loop, so this lookup branch runs only
                // when that loop made no call.
                Object method = ReflectionCache.cache.get(-61759546);
                if (method == null) {
                    int keyRepeatKey = ViewConfiguration.getKeyRepeatDelay() >> 16;
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class<?>) ReflectionCache.resolveClass(keyRepeatKey,
                            (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                    ReflectionCache.cache.put(-61759546, method);
                }
                rowKey = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // length fixes the output size, and source must hold at least length characters.
            char[] destinationArray = new char[length];
            int pairLength;
            // An odd length decodes its last character alone by subtracting key; for length 5,
            // index 4 is handled here and the pairs cover indices 0..3.
            if (length % 2 != 0) {
                int state = stateIndex;
                int first = state + 125;
                nextCounter = first % 128;
                int firstParity = first % 2;
                pairLength = length - 1;
                destinationArray[pairLength] = (char) (source[pairLength] - key);
                int second = state + 35;
                nextCounter = second % 128;
                if (second % 2 == 0) {
                    int ignored = 2 % 5;
                }
            } else {
                pairLength = length;
            }
            // With length 1 there are no pairs, and only the tail character above is produced.
            if (pairLength > 1) {
                region.left = 0;
                while (region.left < pairLength) {
                    region.topEdge = source[region.left];
                    region.leftEdge = source[region.left + 1];
                    // A pair of identical characters bypasses the table, and each character is
                    // shifted down by key.
                    if (region.topEdge == region.leftEdge) {
                        destinationArray[region.left] = (char) (region.topEdge - key);
                        destinationArray[region.left + 1] = (char) (region.leftEdge - key);
                    } else {
                        int match;
                        try {
                            // The reflected helper receives region and rowKey, and its result is
                            // compared with region.bottom to choose one of the three table cases
                            // below.
                            Object[] args = {region, region, (int) rowKey, region, region, (int) rowKey,
                                    region, region, (int) rowKey, region, region, (int) rowKey, region};
                            Object method = ReflectionCache.cache.get(1683327277);
                            if (method == null) {
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class<?>) ReflectionCache.resolveClass(normalizeMetaState,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.cache.put(1683327277, method);
                            }
                            match = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (match == region.bottom) {
                            int firstIndex;
                            try {
                                // On a match, a second helper supplies the table index for the
                                // first character, while the second uses row top and column
                                // bottom.
                                Object[] args = {region, region, (int) rowKey, (int) rowKey, region, region,
                                        (int) rowKey, (int) rowKey, region, (int) rowKey, region};
                                Object method = ReflectionCache.cache.get(2135900775);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0),
                                            (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            View.resolveSize(0, 0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.cache.put(2135900775, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int foundIndex = region.top * rowKey + region.bottom;
                            destinationArray[region.left] = table[firstIndex];
                            destinationArray[region.left + 1] = table[foundIndex];
                        } else if (region.right == region.top) {
                            // When right equals top, both columns step back by one with
                            // wraparound; with rowKey 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                            // column 3 becomes 2.
                            int counter = stateIndex + 117;
                            nextCounter = counter % 128;
                            int parity = counter % 2;
                            region.depth = (region.depth + rowKey - 1) % rowKey;
                            region.bottom = (region.bottom + rowKey - 1) % rowKey;
                            int depthIndex = region.right * rowKey + region.depth;
                            int bottomIndex = region.top * rowKey + region.bottom;
                            destinationArray[region.left] = table[depthIndex];
                            destinationArray[region.left + 1] = table[bottomIndex];
                        } else {
                            // Otherwise the columns are swapped across the two rows: the first
                            // character takes row right, column bottom, and the second takes row
                            // top, column depth.
                            int rightIndex = region.right * rowKey + region.bottom;
                            int topIndex = region.top * rowKey + region.depth;
                            destinationArray[region.left] = table[rightIndex];
                            destinationArray[region.left + 1] = table[topIndex];
                        }
                    }
                    // Steps to the next pair; pairLength is even, so left never passes pairLength
                    // - 2 inside the loop.
                    region.left += 2;
                }
            }
            // The final XOR covers every output character, including an odd tail decoded outside
            // the pair loop.
            for (int idx = 0; idx < length; idx++) {
                destinationArray[idx] ^= 0x359a;
            }
            destination[0] = new String(destinationArray);
        } catch (Throwable throwable) {
            // Reflection failures leave unchecked through sneakyThrow, so callers such as the
            // static initializer need no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
