/*
 * Maps TLS hash-algorithm codes to display names and text, and tests whether a code lies in the
 * upper range starting at 224. No name is stored as a literal. Each getName branch passes a short
 * encoded array and an integer key to one of two private decode overloads, which rebuild the
 * string with helper methods looked up by reflection and kept in ReflectionCache.cache. getText
 * builds on getName and adds decoded pieces around the numeric code. The public methods and both
 * decoders read and advance the shared static counters cursorA, cursorB, rotateH and rotateJ,
 * without locks, so some branches depend on earlier calls.
 */
package org.spongycastle.crypto.tls;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;
import util.codec.SizePair;

public class HashAlgorithm
{

    /**
     * Code values are held in short so the full unsigned byte range 0 to 255 fits without sign
     * problems; getName switches on exactly these constants.
     */
    public static final short none = 0;
    public static final short md5 = 1;
    public static final short sha1 = 2;
    public static final short sha224 = 3;
    public static final short sha256 = 4;
    public static final short sha384 = 5;
    public static final short sha512 = 6;

    /**
     * cursorA and cursorB are advanced modulo 128 by the decoders; their parity chooses among
     * branches, including the start index of the byte path.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Mixed with a second 64-bit constant in the char decoder to form the mask applied to each
     * value the reflective helper returns.
     */
    private static long xorKey = -6348753992523868610L;
    private static int rotateH = 1;
    private static int rotateJ;
    /**
     * Ten-entry encoded lookup alphabet used by the array decoder; it is decoded afresh into a
     * local copy on each call, and this field is not overwritten.
     */
    private static char[] encodedChars = {'\uadd0', '\uaddf', '\uade6', '\uac10', '\uac0f', '\uac13', '\uac11',
            '\uac12', '\uac0d', '\uac1e'};
    /**
     * Passed to the reflective helper s to obtain the key that the array decoder subtracts from
     * each alphabet entry.
     */
    private static int seed = -1232098233;
    /**
     * The two mode flags choose the path of the array decoder; nothing in this class reassigns
     * them, so the byte path runs with the current values.
     */
    private static boolean reverseOrder = true;
    private static boolean plainMode = true;

    /**
     * The short is compared as a signed value, so negative inputs fail the first test and return
     * false.
     */
    public static boolean isPrivate(short hashAlgorithm)
    {
        int unused = 2 % 2;
        if (224 <= hashAlgorithm) {
            int counter = rotateJ + 43;
            rotateH = counter % 128;
            // The upper bound comes from the parity of rotateJ + 43: an even sum allows values up
            // to 19641, an odd sum allows values up to 255. With rotateJ at 0 the sum is 43, which
            // is odd, so the bound is 255.
            if (counter % 2 == 0 ? hashAlgorithm <= 19641 : hashAlgorithm <= 255) {
                return true;
            }
        }
        // Reached for values under 224 or over the chosen bound; the counter update runs on this
        // path, but the returned value does not depend on it.
        int counter = rotateJ + 59;
        rotateH = counter % 128;
        int parity = counter % 2;
        return false;
    }

    /**
     * Output has the form name, a one-character decoded piece, the decimal code, then another
     * one-character decoded piece, all joined in this order.
     */
    public static String getText(short hashAlgorithm)
    {
        int unused = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getName(hashAlgorithm));
        char[] midData = {'\ubf99'};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Key is 25874 plus the sign (-1, 0 or 1) of a packed list position built from zero
        // arguments, so it can only be one of three values.
        int midKey = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 25874;
        Object[] mid = new Object[1];
        decode(midData, midKey, mid);
        // append(short) writes the code as a signed decimal number, so the text shows the raw code
        // even for values getName does not recognise.
        StringBuilder withCode = builder.append(((String) mid[0]).intern()).append(hashAlgorithm);
        byte[] tailData = {-118};
        int tailKey = Gravity.getAbsoluteGravity(0, 0) + 127;
        Object[] tail = new Object[1];
        decode(tailData, null, null, tailKey, tail);
        String text = withCode.append(((String) tail[0]).intern()).toString();
        // rotateH + 21 decides the outcome here and sets rotateJ, which later isPrivate and
        // getName calls read.
        int counter = rotateH + 21;
        rotateJ = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * Each case runs the same steps: build the encoded array, derive a key from a constant plus an
     * Android call made with zero arguments, decode into a one-slot result array, then intern the
     * string.
     */
    public static String getName(short hashAlgorithm)
    {
        int unused = 2 % 2;
        // Codes outside 0 to 6, including negative ones, fall through to the default branch rather
        // than throwing.
        switch (hashAlgorithm)
        {
        case none:
        {
            char[] charData = {'\ubfdf', '\u27b5', '\u8f09', '\u7695'};
            int offsetKey = ExpandableListView.getPackedPositionGroup(0L) + 39019;
            Object[] decrypted = new Object[1];
            decode(charData, offsetKey, decrypted);
            // intern returns the canonical pooled instance, so repeated lookups of the same code
            // return the same String object.
            String name = ((String) decrypted[0]).intern();
            int counter = rotateJ + 99;
            rotateH = counter % 128;
            int parity = counter % 2;
            return name;
        }
        case md5:
        {
            char[] charData = {'\ubfdc', '\u9616', '\uec02'};
            int offsetKey = Color.alpha(0) + 10691;
            Object[] decrypted = new Object[1];
            decode(charData, offsetKey, decrypted);
            String name = ((String) decrypted[0]).intern();
            int counter = rotateH + 61;
            rotateJ = counter % 128;
            int parity = counter % 2;
            return name;
        }
        case sha1:
        {
            char[] charData = {'\ubfc2', '\u29bc', '\u931a', '\u7caf'};
            float length = PointF.length(0.0F, 0.0F);
            // Key is 38501 minus the sign of a zero-length vector, so it stays within one of 38501
            // and its two neighbours.
            int offsetKey = 38501 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] decrypted = new Object[1];
            decode(charData, offsetKey, decrypted);
            return ((String) decrypted[0]).intern();
        }
        case sha224:
        {
            byte[] byteData = {-122, -121, -121, -125, -126, -127};
            // Byte-array cases use the five-argument decoder with null int and char arrays. That
            // overload reads only the byte array while plainMode is true.
            int offsetKey = 127 - View.resolveSize(0, 0);
            Object[] decrypted = new Object[1];
            decode(byteData, null, null, offsetKey, decrypted);
            return ((String) decrypted[0]).intern();
        }
        case sha256:
        {
            byte[] byteData = {-119, -120, -121, -125, -126, -127};
            int offsetKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
            Object[] decrypted = new Object[1];
            decode(byteData, null, null, offsetKey, decrypted);
            String name = ((String) decrypted[0]).intern();
            int counter = rotateJ + 79;
            rotateH = counter % 128;
            int parity = counter % 2;
            return name;
        }
        case sha384:
        {
            byte[] byteData = {-122, -123, -124, -125, -126, -127};
            int offsetKey = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] decrypted = new Object[1];
            decode(byteData, null, null, offsetKey, decrypted);
            return ((String) decrypted[0]).intern();
        }
        case sha512:
        {
            char[] charData = {'\ubfc2', '\ud5ac', '\u6b3a', '\u80db', '\u1654', '\uabca'};
            int offsetKey = (ViewConfiguration.getEdgeSlop() >> 16) + 27253;
            Object[] decrypted = new Object[1];
            decode(charData, offsetKey, decrypted);
            return ((String) decrypted[0]).intern();
        }
        // Unknown codes decode a fixed fallback name rather than returning null, so callers never
        // need a null check on getName.
        default:
        {
            char[] charData = {'\ubfe4', '\u1eac', '\ufd5c', '\u5c06', '\u3ab2', '\u9979', '\u780d'};
            int offsetKey = 41298 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] decrypted = new Object[1];
            decode(charData, offsetKey, decrypted);
            return ((String) decrypted[0]).intern();
        }
        }
    }

    // Decodes an encoded char array into a string through reflectively loaded helper methods.
    private static void decode(char[] encodedData, int offsetKey, Object[] decryptedResult)
    {
        try {
            int unused = 2 % 2;
            // SizePair is the shared state passed to every reflective helper call: first acts as
            // the position in the array and second carries the key.
            SizePair pair = new SizePair();
            pair.second = offsetKey;
            int length = encodedData.length;
            // First pass fills values with one masked 64-bit result per encoded char; the second
            // pass narrows each to a char, so the result length always equals the input length.
            long[] values = new long[length];
            pair.first = 0;
            Throwable failure;
            // The labelled loop stores the first exception in failure and breaks, so success paths
            // return inside the loop and only failure paths reach the code after it.
            decoding: while (true) {
                // The loop switches to the narrowing pass once pair.first reaches the length.
                // Nothing here increments pair.first, so progress depends on the reflective call
                // i.
                if (pair.first >= encodedData.length) {
                    char[] decodedData = new char[length];
                    pair.first = 0;
                    while (pair.first < encodedData.length) {
                        int counter = cursorA + 111;
                        cursorB = counter % 128;
                        int parity = counter % 2;
                        // The cast through int keeps only the low 16 bits of each masked long.
                        decodedData[pair.first] = (char) (int) values[pair.first];
                        try {
                            Object[] args = {pair, pair};
                            // Each helper is resolved by reflection only on a cache miss, then
                            // stored under the same integer key, so later calls skip class
                            // resolution.
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", '0', 0, 0) + 1;
                                char classKey = (char) (54145 - KeyEvent.getDeadChar(0, 0));
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                        12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("i", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int nextCounter = cursorB + 53;
                        cursorA = nextCounter % 128;
                        if (nextCounter % 2 != 0) {
                            int filler = 4 % 4;
                        }
                    }
                    // An empty input array skips both passes and yields the empty string.
                    decryptedResult[0] = new String(decodedData);
                    return;
                }
                int counter = cursorB + 89;
                cursorA = counter % 128;
                int parity = counter % 2;
                int index = pair.first;
                char encoded = encodedData[pair.first];
                long decodedValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    args[0] = (int) encoded;
                    // Helper j receives the char widened to int plus the pair twice and must
                    // return a Long; any other return type fails at the cast and is caught below.
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(
                                ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (AndroidCharacter.getMirror('0') + 54097),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                .getMethod("j", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The stored value is the helper result XORed with a mask formed from xorKey and a
                // second constant; the mask is the same for every position.
                values[index] = decodedValue ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(
                                ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                11 - TextUtils.indexOf("", "", 0))).getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue restarts the first pass only after i succeeds; a failure falls to
                    // the break below with failure already set.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective invoke wraps helper exceptions in InvocationTargetException, so the cause
            // is thrown when present so callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Routes any Throwable, checked or not, through rethrow so this method needs no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Decodes byte, int or char encoded data through a lookup alphabet and a reflectively derived key.
    private static void decode(byte[] byteData, int[] intData, char[] charData, int offsetKey,
            Object[] decryptedResult)
    {
        try {
            int unused = 2 % 2;
            // Cursor2 holds the index and length that the reflective helper y receives on each
            // step.
            Cursor2 cursor = new Cursor2();
            char[] alphabet = encodedChars;
            Throwable failure;
            decoding: {
                // A null alphabet would skip decoding and fail later at the first lookup; the
                // current field is non-null, so the block runs.
                if (alphabet != null) {
                    int counterBase = cursorB;
                    int counter = counterBase + 99;
                    cursorA = counter % 128;
                    int parity = counter % 2;
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    int secondCounter = counterBase + 43;
                    cursorA = secondCounter % 128;
                    int secondParity = secondCounter % 2;
                    for (int position = 0; position < alphabetLength; position++) {
                        int loopCounter = cursorB + 43;
                        cursorA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        char encoded = alphabet[position];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.resolveClass(
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                        .getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            // Helper r maps each encoded alphabet entry to a char one entry at a
                            // time, keeping the decoded alphabet the same length, ten entries, as
                            // the source.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodedAlphabet[position] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                // The key is derived from the static seed on each call and then subtracted from
                // every looked-up alphabet entry.
                int seedValue = seed;
                int key;
                try {
                    Object[] args = {seedValue};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (54145 - TextUtils.indexOf("", "")),
                                11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // plainMode chooses the byte path; when it is false, reverseOrder chooses the char
                // array over the int array. Only the array for the chosen path needs to be
                // non-null.
                if (!plainMode) {
                    if (reverseOrder) {
                        cursor.length = charData.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int counter = cursorB + 97;
                            cursorA = counter % 128;
                            int parity = counter % 2;
                            // Input is read back to front: with length 4, output position 0 takes
                            // charData[3]. After subtracting offsetKey, each input must land in 0
                            // to 9, or the alphabet lookup throws.
                            decoded[cursor.index] =
                                    (char) (alphabet[charData[cursor.length - 1 - cursor.index] - offsetKey] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(
                                            ViewConfiguration.getLongPressTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            11 - Gravity.getAbsoluteGravity(0, 0)))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        }
                        decryptedResult[0] = new String(decoded);
                        return;
                    }
                    // Unlike the other two paths, the int path advances cursor.index itself and
                    // makes no reflective call per step.
                    cursor.length = intData.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                                (char) (alphabet[intData[cursor.length - 1 - cursor.index] - offsetKey] - key);
                        cursor.index++;
                    }
                    decryptedResult[0] = new String(decoded);
                    return;
                }
                int counter = cursorA + 99;
                cursorB = counter % 128;
                char[] decoded;
                // The start index depends on the parity of cursorA + 99, so it changes with shared
                // counter state between calls.
                if (counter % 2 == 0) {
                    cursor.length = byteData.length;
                    decoded = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = byteData.length;
                    decoded = new char[cursor.length];
                    cursor.index = 0;
                }
                // The loop ends only when cursor.index reaches the length. The index is not
                // incremented in this loop, so it relies on helper y to move it.
                while (true) {
                    if (cursor.index >= cursor.length) {
                        String result = new String(decoded);
                        int endCounter = cursorA + 55;
                        cursorB = endCounter % 128;
                        int endParity = endCounter % 2;
                        decryptedResult[0] = result;
                        return;
                    }
                    // Here offsetKey is added, not subtracted. With a key of 127, a byte b maps to
                    // alphabet index b + 127, so inputs must lie in -127 to -118 to hit one of the
                    // ten entries.
                    decoded[cursor.index] =
                            (char) (alphabet[byteData[cursor.length - 1 - cursor.index] + offsetKey] - key);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            int argb = Color.argb(0, 0, 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(argb,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
            }
            // Same unwrapping as the char decoder: a reflective failure surfaces as its underlying
            // cause when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Because of erasure, the cast to T is not checked at run time, so any Throwable, checked ones
     * included, propagates unchanged. The declared RuntimeException return lets callers write
     * throw rethrow(t) so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
