/*
 * Exposes a glyph check for a Paint and, when the class loads, turns two fixed char arrays into
 * interned strings held in decodedNameA and decodedNameB. checkGlyph forwards to Paint.hasGlyph
 * through the nested GlyphChecker. decodeString first permutes its input through CharPermuter
 * using xorKey. It then replaces each char from index 4 onward with the result of a reflectively
 * found method, and advances a CharPermuter state through a second reflective call. Found Method
 * objects are kept in ReflectionCache.methods under integer keys so later calls reuse them, and
 * the counter fields are rewritten on every call.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class GlyphSupport {

    private static final String decodedNameB;

    /**
     * Read by decodeString both in the permutation seed and as the third argument of each per-char
     * call, so initXorKey must have run before any decoding.
     */
    private static long xorKey;

    private static final String decodedNameA;

    static class GlyphChecker {

        /**
         * Paint.hasGlyph is a platform method available from API 23, so callers on older devices
         * must not reach this.
         */
        static boolean hasGlyph(Paint paint, String text) {
            return paint.hasGlyph(text);
        }
    }

    // Per-thread rect holder
    private static final ThreadLocal<Object> rectCache = new ThreadLocal<>();

    private static int indexCounter;
    private static int offsetIndex = 1;
    private static int callIndexA = 0;
    private static int callIndexB = 1;

    // Decode the obfuscated name strings
    static {
        // Runs first because both decodeString calls below read xorKey; without it they would work
        // with the default value of 0.
        initXorKey();
        char[] obfuscatedA = new char[]{'\uF9CC', '\uBECA', '\u981C', '\u3600', '\u22F3', '\u0018'};
        long tick = SystemClock.elapsedRealtimeNanos();
        // The second argument is the sign of elapsedRealtimeNanos, so it is always -1, 0 or 1; a
        // positive clock gives 1.
        String decryptedA = (String) decodeString(obfuscatedA, tick < 0L ? -1 : tick == 0L ? 0 : 1);
        // Interning makes this string share one instance with any equal interned string.
        decodedNameA = decryptedA.intern();
        char[] obfuscatedB = new char[]{'\uF39E', '\u9189', '\uA2DA', '\u9712', '\uF3F3'};
        float volume = AudioTrack.getMinVolume();
        // The adjust value is 1 plus the sign of the minimum volume, so it lies in 0..2; a minimum
        // volume of 0.0 gives 1.
        String decryptedB = (String) decodeString(obfuscatedB, 1 + (volume > 0.0F ? 1 : (volume == 0.0F ? 0 : -1)));
        decodedNameB = decryptedB.intern();
        offsetIndex = (indexCounter + 109) % 128;
    }

    /**
     * Returns true if the given paint has a glyph for the text
     *
     * @param paint the paint
     * @param text the text
     */
    public static boolean checkGlyph(Paint paint, String text) {
        int unused = (2 % 2);
        offsetIndex = (indexCounter + 15) % 128;
        boolean evenStep = (indexCounter + 15) % 2 == 0;
        if (evenStep) {
            GlyphChecker.hasGlyph(paint, text);
            throw null;
        }
        // The result is exactly what Paint.hasGlyph reports for the whole text.
        return GlyphChecker.hasGlyph(paint, text);
    }

    private static Object decodeString(char[] data, int adjust) {
        try {
            int unused = (2 % 2);
            CharPermuter helper = new CharPermuter();
            // xorKey is mixed with a constant before it seeds the permutation, and adjust is
            // handed on unchanged.
            char[] encoded = CharPermuter.permuteChars(xorKey ^ 0x47351CB05EAC36FEL, data, adjust);
            // The first four chars act as a prefix: they are never rewritten, they are mixed into
            // later chars, and they are dropped from the result.
            helper.endIndex = 4;
            while (helper.endIndex < encoded.length) {
                callIndexB = (callIndexA + 7) % 128;
                helper.startIndex = helper.endIndex - 4;
                int index = helper.endIndex;
                // Each char is XORed with one of the four prefix chars chosen by endIndex % 4; for
                // example index 9 pairs with index 1.
                long value = encoded[helper.endIndex] ^ encoded[helper.endIndex % 4];
                long offset = helper.startIndex;
                long key = xorKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // On a cache miss the class is resolved through ReflectionCache.loadClass with
                    // arguments computed from platform calls, and its method "o" is stored under
                    // the same key.
                    Object method = ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        int first = Color.rgb(0, 0, 0) + 16777216;
                        char seed = (char) (View.resolveSize(0, 0) + 54145);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class<?>) ReflectionCache.loadClass(first, seed,
                                12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("o", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, method);
                    }
                    // The reflected method receives the XORed value, the start index and xorKey,
                    // and its Character result becomes the new char at this index.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Unwraps the exception from Method.invoke so the callee's own exception
                    // propagates rather than the reflective wrapper.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                encoded[index] = decoded;
                try {
                    // helper is passed twice to method "k"; the loop depends on this call to move
                    // helper.endIndex, because nothing else in the loop changes it.
                    Object[] args = {helper, helper};
                    Object method = ReflectionCache.methods.get(-40014884);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class<?>) ReflectionCache.loadClass(
                                1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                .getMethod("k", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Skips the four prefix chars, so an input of exactly four chars yields an empty
            // string.
            String result = new String(encoded, 4, encoded.length - 4);
            callIndexB = (callIndexA + 71) % 128;
            boolean evenStep = (callIndexA + 71) % 2 == 0;
            if (evenStep) throw null;
            return result;
        } catch (Throwable undeclared) {
            // Lets any throwable, checked or not, leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    static void initXorKey() {
        xorKey = -3564066832426706991L;
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so the original
     * throwable is thrown unchanged; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
