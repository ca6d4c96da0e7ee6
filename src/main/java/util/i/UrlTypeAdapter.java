/*
 * Converts java.net.URL values to and from strings for a CreateUserCallback-based adapter. Writing
 * passes url.toExternalForm(), or null, to getSdkName. Reading returns null after getUserConsent()
 * when createUser() equals getPss.cancelCreation. Otherwise it takes the string from init(),
 * decodes three four-char arrays with decodeChars, combines them in computeKey into a comparison
 * string, and builds a URL only when the input differs from it. The static counters shared across
 * calls are rewritten modulo 128 and their parity picks branches, and the static initializer calls
 * initKey so xorKey is set before decodeChars runs.
 */
package util.i;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.net.URL;

import util.codec.SizePair;
import util.codec.ReflectionCache;

final class UrlTypeAdapter extends CreateUserCallback {
    /**
     * Combined with a fixed constant and XORed into every long that decodeChars produces; set by
     * initKey.
     */
    private static long xorKey;
    /**
     * slotA and slotB are rewritten only inside decodeChars and do not feed its result.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * errorIndex, stepIndex, cursor and phase are shared counters updated modulo 128, and their
     * parity selects branches.
     */
    private static int errorIndex = 0;
    private static int stepIndex;
    /**
     * mask, bias and pad are XORed into every output char of computeKey.
     */
    private static long mask;
    private static int bias = 2060694573;
    private static char pad = 0;
    private static int cursor = 1;
    private static int phase;

    static {
        UrlTypeAdapter.phase = 1;
        // Sets xorKey before any decoding can run.
        UrlTypeAdapter.initKey();
        final int stepIndex = UrlTypeAdapter.stepIndex + 5;
        UrlTypeAdapter.phase = stepIndex % 128;
        final int n = stepIndex % 2;
    }

    /**
     * Writes a URL as its toExternalForm() string, or null when the value is null.
     */
    @Override
    public final void valueOf(final getNativeHeapFreeSize getNativeHeapFreeSize, final Object o) {
        int n = 2 % 2;
        // The value must be a URL or null; any other type fails this cast with ClassCastException.
        final URL url = (URL)o;
        String externalForm;
        if (url == null) {
            UrlTypeAdapter.stepIndex = (UrlTypeAdapter.phase + 77) % 128;
            UrlTypeAdapter.errorIndex = (UrlTypeAdapter.cursor + 109) % 128;
            externalForm = null;
        }
        else {
            externalForm = url.toExternalForm();
            UrlTypeAdapter.phase = (UrlTypeAdapter.stepIndex + 125) % 128;
            if ((UrlTypeAdapter.stepIndex + 125) % 2 == 0) {
                n = 2 % 3;
            }
        }
        getNativeHeapFreeSize.getSdkName(externalForm);
        UrlTypeAdapter.errorIndex = (UrlTypeAdapter.cursor + 75) % 128;
        if ((UrlTypeAdapter.cursor + 75) % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads one value and returns null or a new URL.
     */
    @Override
    public final Object valueOf(final getBinderSentTransactions getBinderSentTransactions) {
        // Every failure, including MalformedURLException from new URL, leaves unchanged through
        // rethrow rather than being wrapped.
        try {
            int n = 2 % 2;
            UrlTypeAdapter.stepIndex = (UrlTypeAdapter.phase + 119) % 128;
            // A token equal to getPss.cancelCreation is handled here, and getUserConsent() is
            // called before null is returned.
            if (getBinderSentTransactions.createUser() == getPss.cancelCreation) {
                UrlTypeAdapter.phase = (UrlTypeAdapter.stepIndex + 17) % 128;
                if ((UrlTypeAdapter.stepIndex + 17) % 2 == 0) {
                    final int remainder = UrlTypeAdapter.errorIndex % 93;
                    UrlTypeAdapter.cursor = remainder % 8502;
                    if (remainder + 2 != 0) {
                        getBinderSentTransactions.getUserConsent();
                        return null;
                    }
                }
                else {
                    UrlTypeAdapter.cursor = (UrlTypeAdapter.errorIndex + 27) % 128;
                    if ((UrlTypeAdapter.errorIndex + 27) % 2 != 0) {
                        getBinderSentTransactions.getUserConsent();
                        return null;
                    }
                }
                getBinderSentTransactions.getUserConsent();
                throw new ArithmeticException();
            }
            // init() supplies the raw text that is compared and then parsed.
            final String fingerprint = getBinderSentTransactions.init();
            final char[] array = new char[4];
            array[0] = '\ucaad';
            array[1] = '\ud2be';
            array[2] = '\ufa8b';
            array[3] = '\u8294';
            final Object[] array2 = { null };
            // lastIndexOf on an empty string finds nothing and returns -1, so the key passed here
            // is 6163.
            decodeChars(array, TextUtils.lastIndexOf("", '0') + 6164, array2);
            final String intern = ((String)array2[0]).intern();
            final char[] array3 = new char[4];
            array3[0] = '\ufd92';
            array3[1] = '\udb69';
            array3[2] = '\u6efd';
            array3[3] = '\uf774';
            final float maxVolume = AudioTrack.getMaxVolume();
            final Object[] array4 = { null };
            // getMaxVolume() returns 1.0f, so the sign term is 1 and the key is 32831.
            decodeChars(array3, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 32830, array4);
            final String intern2 = ((String)array4[0]).intern();
            // getOffsetBefore with offset 0 returns 0, so keyMask is 21145.
            final int keyMask = 21145 - TextUtils.getOffsetBefore("", 0);
            final char[] array5 = new char[4];
            array5[0] = '\u3036';
            array5[1] = '\u482f';
            array5[2] = '\u81d2';
            array5[3] = '\u8a24';
            final Object[] array6 = { null };
            decodeChars(array5, (ViewConfiguration.getTapTimeout() >> 16) + 26953, array6);
            // The three decoded strings become seedB, input and seedA of computeKey, in that
            // order, with keyMask as c; a fingerprint equal to the result yields null, and any
            // other text becomes a URL.
            if (!computeKey(intern, intern2, (char)keyMask, ((String)array6[0]).intern(), (android.os.Process.getUidForName("") >> 16) + 1).intern().equals(fingerprint)) {
                // Throws MalformedURLException when the text has no known protocol or cannot be
                // parsed.
                final URL url = new URL(fingerprint);
                UrlTypeAdapter.phase = (UrlTypeAdapter.stepIndex + 57) % 128;
                if ((UrlTypeAdapter.stepIndex + 57) % 2 == 0) {
                    final int n2 = 12 / 0;
                }
                return url;
            }
            UrlTypeAdapter.cursor = (UrlTypeAdapter.errorIndex + 31) % 128;
            if ((UrlTypeAdapter.errorIndex + 31) % 2 == 0) {
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string through helper methods that are resolved by reflection and cached.
    private static void decodeChars(final char[] array, final int n, final Object[] array2) {
        try {
            int n1 = 2 % 2;
            // first holds the loop index and second holds the key n; the same object is handed to
            // both reflective helpers.
            final SizePair sizePair = new SizePair();
            sizePair.second = n;
            // One long per input char, so the output has the same length as the input array.
            final long[] array3 = new long[array.length];
            sizePair.first = 0;
            UrlTypeAdapter.slotB = (UrlTypeAdapter.slotA + 123) % 128;
            while (sizePair.first < array.length) {
                UrlTypeAdapter.slotA = (UrlTypeAdapter.slotB + 123) % 128;
                final int first = sizePair.first;
                final char c = array[sizePair.first];
                long value;
                try {
                    final Object[] args = new Object[3];
                    args[2] = sizePair;
                    args[1] = sizePair;
                    args[0] = (int)c;
                    // Each helper Method is resolved once and cached in ReflectionCache.cache
                    // under a fixed key.
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class)ReflectionCache.resolveClass(ViewConfiguration.getEdgeSlop() >> 16,
                                (char)(54144 - ExpandableListView.getPackedPositionChild(0L)),
                                TextUtils.lastIndexOf("", '0') + 12))
                                .getMethod("j", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    value = (Long)((Method)method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps helper exceptions, so the cause is rethrown when present
                    // and the throwable itself otherwise.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // xorKey and the constant are both fixed, so each element gets the same XOR mask.
                array3[first] = value ^ (UrlTypeAdapter.xorKey ^ 0x827af114ba35298fL);
                try {
                    final Object[] args = { sizePair, sizePair };
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class)ReflectionCache.resolveClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                (char)(TextUtils.indexOf("", "") + 54145), 11 - Color.argb(0, 0, 0, 0)))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method)method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UrlTypeAdapter.slotB = (UrlTypeAdapter.slotA + 49) % 128;
                if ((UrlTypeAdapter.slotA + 49) % 2 == 0) {
                    final int n2 = 4 / 2;
                }
            }
            // The second pass keeps only the low 16 bits of each long as a char.
            final char[] array4 = new char[array.length];
            sizePair.first = 0;
            UrlTypeAdapter.slotA = (UrlTypeAdapter.slotB + 49) % 128;
            while (sizePair.first < array.length) {
                array4[sizePair.first] = (char)(int)array3[sizePair.first];
                try {
                    final Object[] args = { sizePair, sizePair };
                    // Same cache key as in the first loop, so the Method found there is reused.
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class)ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                (char)(54145 - View.resolveSize(0, 0)), TextUtils.getTrimmedLength("") + 11))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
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
            // The caller reads the decoded string from array2[0].
            array2[0] = new String(array4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string as long as input by XORing each input char with one char of a working copy
     * of seedA, plus mask, bias and pad. Both seeds are cloned without a null check and the length
     * of input is read, so all three must be non-null.
     */
    private static String computeKey(final String seedB, final String input, final char c, final String seedA, final int n) {
        int n3 = 2 % 2;
        final char[] seedAChars = seedA != null ? seedA.toCharArray() : null;
        char[] inputChars = null;
        if (input != null) {
            final int n4 = UrlTypeAdapter.stepIndex + 29;
            UrlTypeAdapter.phase = n4 % 128;
            if (n4 % 2 == 0) {
                inputChars = input.toCharArray();
                final int n5 = 30 / 0;
            }
            else {
                inputChars = input.toCharArray();
            }
        }
        char[] seedBChars = null;
        if (seedB != null) {
            seedBChars = seedB.toCharArray();
            UrlTypeAdapter.cursor = (UrlTypeAdapter.errorIndex + 49) % 128;
        }
        // The clones are altered below, while seedAChars and seedBChars keep their original
        // contents.
        final char[] array = seedAChars.clone();
        final char[] array2 = seedBChars.clone();
        // c is folded into the first element of the seedA copy only.
        array[0] = (char)(c ^ array[0]);
        // The compound assignment narrows to char, so adding n wraps modulo 65536.
        array2[2] += (char)n;
        final int length = inputChars.length;
        final char[] output = new char[length];
        UrlTypeAdapter.cursor = (UrlTypeAdapter.errorIndex + 45) % 128;
        for (int i = 0; i < length; ++i) {
            // Called with both working arrays and the index before each output char is produced.
            setLayerPaint.valueOf(array, array2, i);
            // The element used cycles through array: index 0 reads array[3], index 1 reads
            // array[0] and index 4 reads array[3] again; the long-wide XOR keeps only its low 16
            // bits.
            output[i] = (char)(int)(inputChars[i] ^ array[(i + 3) % 4] ^ UrlTypeAdapter.mask ^ UrlTypeAdapter.bias ^ UrlTypeAdapter.pad);
        }
        final String result = new String(output);
        UrlTypeAdapter.errorIndex = (UrlTypeAdapter.cursor + 115) % 128;
        if ((UrlTypeAdapter.cursor + 115) % 2 != 0) {
            throw null;
        }
        UrlTypeAdapter.stepIndex = (UrlTypeAdapter.phase + 117) % 128;
        return result;
    }

    /**
     * Called from the static initializer so decodeChars always sees this key.
     */
    static void initKey() {
        xorKey = 7751077479828611874L;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape methods that declare none, and the
        // return type lets callers write throw rethrow(...).
        throw (T)thrown;
    }
}
