/*
 * Holds a URI read from a scan together with an optional title, normalizing the URI once when the
 * object is built and exposing it for display and for a pattern test. The constructor passes the
 * raw text to normalizeUri, which trims it and, when there is no colon or only digits follow the
 * colon up to the next slash, prepends a prefix built by decodeString. The static initializer
 * builds the pattern used by isPossiblyMaliciousURI the same way, so initTables has to run before
 * any decodeString call. The static counters cycleIndex, tempIndex, sequenceCounter and
 * nextSequenceCounter are shared by the methods and advanced modulo 128.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import util.codec.ScanRegion;
import util.codec.ReflectionCache;

/**
 * Represents a parsed result that is a URI.
 */
public final class URIParsedResult extends ParsedResult {

    /**
     * Read in decodeString, where a constant is added to it and the sum modulo 128 is stored in
     * nextSequenceCounter, keeping that field in 0..127 whenever this one is non-negative.
     */
    private static int sequenceCounter;
    private static int nextSequenceCounter = 1;
    /**
     * Character table set by initTables; decodeString translates a copy of it entry by entry and
     * indexes that copy as row * key + column.
     */
    private static char[] encodedChars;
    /**
     * Translated by the same reflective method as the table entries to give the key that
     * decodeString uses as row width and as modulus.
     */
    private static char keyChar;
    private static int tempIndex;
    /**
     * Compiled once in the static initializer from a string produced by decodeString and shared by
     * every instance.
     */
    private static final Pattern maliciousPattern;
    private static int cycleIndex;

    /**
     * Holds the normalized text, never the raw constructor argument.
     */
    private final String uri;
    private final String title;

    static {
        // Set before initTables so the counter arithmetic later in this block starts from a known
        // value.
        cycleIndex = 1;
        // Must come before decodeString, which reads encodedChars and keyChar and would find them
        // unset otherwise.
        initTables();
        char[] encoded = {};
        // getTrimmedLength of an empty string is 0, so length is 17.
        int length = 17 - TextUtils.getTrimmedLength("");
        // The pressed-state duration shifted right by 16 is 0 for any value below 65536, which
        // gives an offset of 95.
        byte offset = (byte) (95 - (ViewConfiguration.getPressedStateDuration() >> 16));
        // One-element holder through which decodeString hands back its result.
        Object[] out = new Object[1];
        decodeString(encoded, length, offset, out);
        maliciousPattern = Pattern.compile(((String) out[0]).intern());
        int next = tempIndex + 35;
        cycleIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * The title is stored as given, while the uri must be non-null because normalizeUri calls trim
     * on it.
     */
    public URIParsedResult(String uri, String title) {
        super(ParsedResultType.URI);
        this.uri = normalizeUri(uri);
        this.title = title;
    }

    /**
     * Returns the normalized URI, moving tempIndex to (cycleIndex + 71) % 128 on the way.
     */
    public final String getURI() {
        int zero = 2 % 2;
        int next = cycleIndex + 71;
        tempIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return uri;
    }

    /**
     * Returns the title exactly as passed to the constructor, so it may be null; both counter
     * updates start from the cycleIndex value read once at entry.
     */
    public final String getTitle() {
        int zero = 2 % 2;
        int current = cycleIndex;
        int next = current + 105;
        tempIndex = next % 128;
        int parity = next % 2;
        String title = this.title;
        int after = current + 11;
        tempIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return title;
    }

    /**
     * @return true if the URI contains a match of {@code maliciousPattern}
     */
    public final boolean isPossiblyMaliciousURI() {
        int zero = 2 % 2;
        int next = cycleIndex + 5;
        tempIndex = next % 128;
        int parity = next % 2;
        // find reports a match anywhere in the URI, not only a match of the whole string.
        boolean found = maliciousPattern.matcher(uri).find();
        int after = tempIndex + 125;
        cycleIndex = after % 128;
        int afterParity = after % 2;
        return found;
    }

    /**
     * Puts the title first and the URI second into one builder; 30 is only the starting capacity,
     * and the builder grows as needed.
     */
    @Override
    public final String getDisplayResult() {
        int zero = 2 % 2;
        StringBuilder result = new StringBuilder(30);
        maybeAppend(title, result);
        maybeAppend(uri, result);
        String display = result.toString();
        int next = tempIndex + 11;
        cycleIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return display;
    }

    /**
     * Trims the URI and prepends a decoded prefix when it has no colon or when
     * {@link #isBareHost(String, int)} accepts the text after the colon.
     */
    private static String normalizeUri(String uri) {
        int zero = 2 % 2;
        int next = cycleIndex + 5;
        tempIndex = next % 128;
        int parity = next % 2;
        String trimmed = uri.trim();
        // 58 is the character code of ':', and the search finds its first occurrence only.
        int colon = trimmed.indexOf(58);
        // Worked cases: "example.com" has no colon and gets the prefix; "host:8080/a" has only
        // digits between colon and slash and gets it too; "mailto:x" is returned trimmed but
        // otherwise unchanged.
        if (colon < 0 || isBareHost(trimmed, colon)) {
            char[] encoded = {};
            // getThreadPriority returns a value in -20..19, so adding 20 gives 0..39, shifting
            // right by 6 gives 0, and length is 7.
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
            // getAbsoluteGravity(0, 0) yields 0, giving an offset of 113.
            byte offset = (byte) (113 - Gravity.getAbsoluteGravity(0, 0));
            Object[] out = new Object[1];
            decodeString(encoded, length, offset, out);
            String prefix = ((String) out[0]).intern();
            // The prefix goes in front of the trimmed text, never behind it.
            trimmed = new StringBuilder(prefix).append(trimmed).toString();
            int after = cycleIndex + 55;
            tempIndex = after % 128;
            int afterParity = after % 2;
        }
        return trimmed;
    }

    /**
     * Checks whether the text between the colon and the next slash (or the end) is all digits.
     */
    private static boolean isBareHost(String uri, int colon) {
        int zero = 2 % 2;
        int positionAfterColon = colon + 1;
        // 47 is the character code of '/', and the search starts just after the colon.
        int endIndex = uri.indexOf(47, positionAfterColon);
        if (endIndex < 0) {
            int next = cycleIndex + 39;
            tempIndex = next % 128;
            if (next % 2 != 0) {
                uri.length();
                throw null;
            }
            // With no slash the checked run extends to the end of the string.
            endIndex = uri.length();
        }
        // Example: for "host:8080/x" the colon is at 4, the run starts at 5, the slash is at 9, so
        // four characters "8080" are checked.
        boolean digits = ResultParser.isSubstringOfDigits(uri, positionAfterColon, endIndex - positionAfterColon);
        int after = cycleIndex + 19;
        tempIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return digits;
    }

    /**
     * Decodes {@code encoded} pairwise through the translated character table and stores
     * the resulting string in {@code out[0]}.
     */
    private static void decodeString(char[] encoded, int length, byte offset, Object[] out) {
        // Builds a string in four stages: translates the table and keyChar through a cached
        // reflective int-to-char method, maps each pair of encoded characters to two output
        // characters, XORs every output character with 0x359a, and stores the resulting String in
        // out[0]. Any failure leaves this method as an unchecked throw through sneakyThrow.
        try {
            int zero = 2 % 2;
            ScanRegion region = new ScanRegion();
            char[] table = URIParsedResult.encodedChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    int next = sequenceCounter + 23;
                    nextSequenceCounter = next % 128;
                    int parity = next % 2;
                    int tableLength = table.length;
                    char[] translated = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char ch = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) ch};
                            // Methods are cached in ReflectionCache.cache under an int key, so
                            // each is loaded by reflection once and reused on later calls.
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) (Color.alpha(0) + 54145), 11 - Color.red(0))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        translated[index] = converted;
                    }
                    // Only the local reference switches to the translated copy; the static
                    // encodedChars array keeps its entries.
                    table = translated;
                }
                char keySource = URIParsedResult.keyChar;
                char key;
                try {
                    Object[] args = {(int) keySource};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(packedPositionType,
                                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // An odd length leaves the last character without a partner, so it is decoded
                // alone by subtracting offset; for length 17, indices 0..15 form pairs and index
                // 16 stands alone.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    int next = sequenceCounter + 1;
                    nextSequenceCounter = next % 128;
                    int parity = next % 2;
                    region.left = 0;
                    while (region.left < pairedLength) {
                        region.topEdge = encoded[region.left];
                        region.leftEdge = encoded[region.left + 1];
                        // Two equal characters in a pair are each shifted down by offset instead
                        // of going through the table.
                        if (region.topEdge == region.leftEdge) {
                            int step = sequenceCounter + 109;
                            nextSequenceCounter = step % 128;
                            int stepParity = step % 2;
                            decoded[region.left] = (char) (region.topEdge - offset);
                            decoded[region.left + 1] = (char) (region.leftEdge - offset);
                        } else {
                            int firstResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) key;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) key;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) key;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) key;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                            (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                                            View.combineMeasuredStates(0, 0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                // The branches below read region.right, top, depth and bottom,
                                // none of which this method assigns itself; region is passed by
                                // reference to the reflective call.
                                firstResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps an exception thrown by the target in an
                                // InvocationTargetException, so the cause is rethrown when
                                // present.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            if (firstResult == region.bottom) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) key;
                                    args[8] = region;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) ReflectionCache.loadClass(touchSlop,
                                                (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 54146),
                                                View.MeasureSpec.getSize(0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Row-major index with key as the row width; for key 5, top 2 and
                                // bottom 3 it is 13.
                                int secondIndex = region.top * key + region.bottom;
                                decoded[region.left] = table[firstIndex];
                                decoded[region.left + 1] = table[secondIndex];
                            } else if (region.right == region.top) {
                                // Adding key - 1 instead of subtracting 1 keeps the value
                                // non-negative; for key 5 and depth 0 the result is (0 + 4) % 5 =
                                // 4.
                                region.depth = (region.depth + key - 1) % key;
                                region.bottom = (region.bottom + key - 1) % key;
                                int firstIndex = region.right * key + region.depth;
                                int secondIndex = region.top * key + region.bottom;
                                decoded[region.left] = table[firstIndex];
                                decoded[region.left + 1] = table[secondIndex];
                            } else {
                                // In this case the columns are swapped: the first character takes
                                // the bottom column and the second takes depth.
                                int firstIndex = region.right * key + region.bottom;
                                int secondIndex = region.top * key + region.depth;
                                decoded[region.left] = table[firstIndex];
                                decoded[region.left + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; pairedLength is even, so reading index left + 1
                        // stays below it.
                        region.left += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    // Applies to every position, including an unpaired last character, after the
                    // pair or offset step.
                    decoded[index] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through a break out of decode; the wrapped cause is preferred over the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the table and key read by decodeString; the static initializer calls it before any
     * decoding.
     */
    static void initTables() {
        encodedChars = new char[]{};
        keyChar = '\u67e8';
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates with its own type,
     * checked or not, without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
