/*
 * Converts java.net.URI values to and from strings for a CreateUserCallback-based adapter. The
 * write side passes uri.toASCIIString(), or null for a null value, to getSdkName. The read side
 * first checks createUser() against getPss.cancelCreation. Otherwise it takes the string from
 * init() and builds a URI, unless that string equals a comparison string that decodeBlock and then
 * decodeString derive from charTable, baseKey and mask, using reflectively resolved helpers cached
 * in ReflectionCache.cache. The static counters are shared by every instance and rewritten modulo
 * 128 on most calls, and their parity picks branches. initTables must run before any decoding, and
 * the static initializer ensures it does.
 */
package util.i;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;

import com.google.gson.JsonIOException;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

final class UriTypeAdapter extends CreateUserCallback {
    /**
     * slotA is only read, and slotB is only rewritten from it inside decodeBlock; neither value
     * feeds the decoded string.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * Handed to setTransform.valueOf and multiplied into the per-element XOR in decodeString.
     */
    private static long mask = -363584070039605427L;
    /**
     * Read by decodeBlock from offset n; stays null until initTables runs from the static
     * initializer.
     */
    private static char[] charTable;
    /**
     * Passed unchanged to the second reflective helper for every element decodeBlock produces.
     */
    private static long baseKey;
    /**
     * stepIndex, mixer, cursor and phase are shared counters; each update stores a sum modulo 128,
     * and the parity of that sum selects a branch.
     */
    private static int stepIndex = 1;
    private static int mixer = 1;
    private static int cursor = 0;
    private static int phase;

    static {
        // Runs before anything else in the class, so charTable and baseKey are set before any
        // method can read them.
        UriTypeAdapter.initTables();
        final int stepIndex = UriTypeAdapter.stepIndex + 105;
        UriTypeAdapter.phase = stepIndex % 128;
        if (stepIndex % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }
    }

    /**
     * Writes a URI as its toASCIIString() form, so non-ASCII characters reach getSdkName
     * percent-encoded; a null value sends null instead.
     */
    @Override
    public final void valueOf(final getNativeHeapFreeSize getNativeHeapFreeSize, final Object o) {
        int n = 2 % 2;
        UriTypeAdapter.cursor = (UriTypeAdapter.mixer + 105) % 128;
        final int n2 = (UriTypeAdapter.mixer + 105) % 2;
        String asciiString = null;
        if (n2 != 0) {
            final URI uri = (URI)o;
            throw null;
        }
        final int n3 = UriTypeAdapter.stepIndex + 15;
        UriTypeAdapter.phase = n3 % 128;
        if (n3 % 2 != 0) {
            final URI uri = (URI)o;
            throw null;
        }
        // The value must be a URI or null, since any other type fails this cast with
        // ClassCastException.
        final URI uri = (URI)o;
        // On a null value asciiString keeps its initial null, and only a counter changes.
        if (uri == null) {
            UriTypeAdapter.stepIndex = (UriTypeAdapter.phase + 55) % 128;
        }
        else {
            asciiString = uri.toASCIIString();
        }
        getNativeHeapFreeSize.getSdkName(asciiString);
        UriTypeAdapter.cursor = (UriTypeAdapter.mixer + 61) % 128;
        if ((UriTypeAdapter.mixer + 61) % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Reads one value by delegating to resolveUri, returning either null or a newly parsed URI.
     */
    @Override
    public final Object valueOf(final getBinderSentTransactions getBinderSentTransactions) {
        int n = 2 % 2;
        UriTypeAdapter.stepIndex = (UriTypeAdapter.phase + 125) % 128;
        final int n2 = UriTypeAdapter.mixer + 117;
        UriTypeAdapter.cursor = n2 % 128;
        final URI resolveUri = resolveUri(getBinderSentTransactions);
        if (n2 % 2 != 0) {
            throw new ArithmeticException();
        }
        UriTypeAdapter.mixer = (UriTypeAdapter.cursor + 123) % 128;
        if ((UriTypeAdapter.cursor + 123) % 2 == 0) {
            throw new ArithmeticException();
        }
        UriTypeAdapter.stepIndex = (UriTypeAdapter.phase + 37) % 128;
        return resolveUri;
    }

    /**
     * A token equal to getPss.cancelCreation is passed over with getUserConsent() and yields null.
     * Otherwise the init() text becomes a URI unless it equals the decoded comparison string, in
     * which case null is returned too.
     */
    private static URI resolveUri(final getBinderSentTransactions getBinderSentTransactions) {
        int n = 2 % 2;
        UriTypeAdapter.mixer = (UriTypeAdapter.cursor + 1) % 128;
        if ((UriTypeAdapter.cursor + 1) % 2 == 0) {
            getBinderSentTransactions.createUser();
            final getPss cancelCreation = getPss.cancelCreation;
            throw null;
        }
        if (getBinderSentTransactions.createUser() == getPss.cancelCreation) {
            getBinderSentTransactions.getUserConsent();
            UriTypeAdapter.cursor = (UriTypeAdapter.mixer + 91) % 128;
            UriTypeAdapter.stepIndex = (UriTypeAdapter.phase + 113) % 128;
            return null;
        }
        try {
            // init() supplies the raw text that is compared and then parsed.
            final String fingerprint = getBinderSentTransactions.init();
            // These calls yield fixed arguments: the gravity is 0, c is 0 because an empty string
            // trims to length 0, and getMaxVolume() returns 1.0f, so n2 is 9 - 1 = 8.
            final int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            final char c = (char)TextUtils.getTrimmedLength("");
            final float maxVolume = AudioTrack.getMaxVolume();
            final int n2 = 9 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1);
            final Object[] array3 = { null };
            // With offset 0 and count 8, decodeBlock reads all eight charTable entries and leaves
            // its string in array3[0].
            decodeBlock(absoluteGravity, c, n2, array3);
            // The decoded text goes through decodeString and both results are interned; a
            // fingerprint equal to it falls through to return null, and any other text is parsed.
            if (!decodeString(((String)array3[0]).intern()).intern().equals(fingerprint)) {
                // The URI constructor throws URISyntaxException for malformed text, which the
                // catch below converts.
                return new URI(fingerprint);
            }
        }
        catch (URISyntaxException cause) {
            // A bad URI string surfaces as JsonIOException wrapping the URISyntaxException.
            throw new JsonIOException(cause);
        }
        UriTypeAdapter.stepIndex = (UriTypeAdapter.phase + 17) % 128;
        return null;
    }

    // Decodes a slice of the character table through helper methods that are resolved by reflection and cached.
    private static void decodeBlock(final int n, final char c, final int n2, final Object[] array) {
        try {
            int n1 = 2 % 2;
            // scanOptions.timeoutMs holds the loop index; nothing in the loop body changes it
            // except what the reflective call given scanOptions twice does.
            final ScanOptions scanOptions = new ScanOptions();
            // One long per output char, so the decoded string has exactly n2 characters.
            final long[] array2 = new long[n2];
            scanOptions.timeoutMs = 0;
            UriTypeAdapter.slotB = (UriTypeAdapter.slotA + 1) % 128;
            while (scanOptions.timeoutMs < n2) {
                // Saved so array2 is written at the same position that was read from charTable.
                final int timeoutMs = scanOptions.timeoutMs;
                // n + n2 must not exceed the table length of 8, or this read throws
                // ArrayIndexOutOfBoundsException.
                final char tableChar = UriTypeAdapter.charTable[n + scanOptions.timeoutMs];
                long q;
                try {
                    final Object[] args = { (int)tableChar };
                    // Each helper Method is resolved once and kept in ReflectionCache.cache under
                    // a fixed integer key, so later elements and calls skip class resolution.
                    Object method = ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        method = ((Class)ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char)(54145 - View.resolveSizeAndState(0, 0, 0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11)).getMethod("q", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    // A static call with a null receiver; the boxed Long result is unboxed.
                    q = (Long)((Method)method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The second helper receives the first result, the index widened to long, baseKey
                // and c, in that argument order.
                final long timeoutMs2 = scanOptions.timeoutMs;
                final long key = UriTypeAdapter.baseKey;
                long p;
                try {
                    final Object[] args = new Object[4];
                    args[3] = (int)c;
                    args[2] = key;
                    args[1] = timeoutMs2;
                    args[0] = q;
                    Object method = ReflectionCache.cache.get(1857306722);
                    if (method == null) {
                        method = ((Class)ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                (char)(54144 - (byte)KeyEvent.getModifierMetaStateMask()),
                                11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("p", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method);
                    }
                    p = (Long)((Method)method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                array2[timeoutMs] = p;
                try {
                    final Object[] args = { scanOptions, scanOptions };
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        method = ((Class)ReflectionCache.resolveClass(Color.blue(0), (char)(54145 - View.getDefaultSize(0, 0)),
                                11 - KeyEvent.keyCodeFromString(""))).getMethod("t", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method)method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass keeps only the low 16 bits of each long as a char.
            final char[] array3 = new char[n2];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < n2) {
                array3[scanOptions.timeoutMs] = (char)(int)array2[scanOptions.timeoutMs];
                try {
                    final Object[] args = { scanOptions, scanOptions };
                    // Same cache key as in the first loop, so the Method found there is reused.
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        final float length = PointF.length(0.0f, 0.0f);
                        method = ((Class)ReflectionCache.resolveClass(length > 0.0f ? 1 : length == 0.0f ? 0 : -1,
                                (char)(54144 - (byte)KeyEvent.getModifierMetaStateMask()),
                                (android.os.Process.myTid() >> 22) + 11)).getMethod("t", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method)method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            final String s = new String(array3);
            UriTypeAdapter.slotB = (UriTypeAdapter.slotA + 59) % 128;
            // The method returns nothing, so the caller reads the result from array[0].
            array[0] = s;
        } catch (Throwable thrown) {
            // Any failure, reflective or from a helper, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Splits s into chars, runs them through setTransform.valueOf with mask, XORs elements from
     * index 4 onward with earlier elements, and returns everything after the first four chars.
     */
    private static String decodeString(final String s) {
        Object chars = s;
        int n = 2 % 2;
        int counter = UriTypeAdapter.phase;
        final int n1 = counter + 43;
        UriTypeAdapter.stepIndex = n1 % 128;
        toChars: {
            int n2;
            if (n1 % 2 == 0) {
                n2 = UriTypeAdapter.cursor >> 47 >>> 10374;
                UriTypeAdapter.mixer = n2;
                if (s == null) {
                    break toChars;
                }
            }
            else {
                n2 = (UriTypeAdapter.cursor + 123) % 128;
                UriTypeAdapter.mixer = n2;
                if (s == null) {
                    break toChars;
                }
            }
            counter += 53;
            UriTypeAdapter.stepIndex = counter % 128;
            if (counter % 2 == 0) {
                n2 += 27;
                UriTypeAdapter.cursor = n2 << 21637;
                if (n2 >> 3 != 0) {
                    throw null;
                }
                chars = s.toCharArray();
            }
            else {
                n2 += 29;
                UriTypeAdapter.cursor = n2 % 128;
                if (n2 % 2 != 0) {
                    throw null;
                }
                chars = s.toCharArray();
            }
        }
        // When s was null, chars still holds that null and the cast yields a null array.
        final char[] charArray = (char[])chars;
        final char[] valueOf = setTransform.valueOf(UriTypeAdapter.mask, charArray);
        UriTypeAdapter.mixer = (UriTypeAdapter.cursor + 65) % 128;
        int i = 4;
        // Starts at 4 because the first four elements only feed later ones and are left out of the
        // result.
        while (i < valueOf.length) {
            final int n3 = UriTypeAdapter.stepIndex + 17;
            UriTypeAdapter.phase = n3 % 128;
            if (n3 % 2 != 0) {
                valueOf[i] = (char)(int)(valueOf[i] ^ valueOf[i * 2] | i * 4 % UriTypeAdapter.mask);
                i += 12;
                continue;
            }
            // Operands widen to long and the cast keeps the low 16 bits; for i = 4 the mask term
            // is (4 - 4) * mask = 0, so element 4 becomes valueOf[4] ^ valueOf[0].
            valueOf[i] = (char)(int)(valueOf[i] ^ valueOf[i % 4] ^ (i - 4) * UriTypeAdapter.mask);
            i++;
        }
        // The transformed array needs at least four elements; otherwise the negative count makes
        // the String constructor throw.
        return new String(valueOf, 4, valueOf.length - 4);
    }

    /**
     * Sets the decoding inputs; calling it again only restores the same values.
     */
    static void initTables() {
        charTable = new char[] { '\ub235', '\ua1f8', '\u4ac3', '\u0240', '\u4c31', '\u8470', '\ua8c9', '\u19e5' };
        baseKey = 311090463703634476L;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape methods that declare none, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T)thrown;
    }
}
