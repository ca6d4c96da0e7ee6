/*
 * Turns a URI's raw query into a map of decoded keys and values by splitting the query into pairs
 * and each pair into a key and a value. Every literal it needs comes from decryptString: the three
 * compiled patterns, the pair delimiter, the key-value separator, the default encoding name and
 * the error message. decryptString runs each char pair through 16 rounds, using keys set by
 * initKeys and a reflectively loaded helper cached in ReflectionCache. cursorA/cursorB and
 * sequenceIndex/previousSequenceIndex are shared static counters that the methods step modulo 128,
 * and their parity picks between branches.
 */
package com.google.android.gms.common.util;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Holds only static state and methods; the private constructor keeps it from being instantiated.
 */
public class HttpUtils {
    /**
     * Position counters for decryptString; each update reduces them modulo 128, keeping them in
     * 0..127.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Round keys read by decryptString and assigned by initKeys: keyCharD and keyCharC feed the
     * mixing terms, and keyCharA and keyCharE are passed to the reflective helper.
     */
    private static char keyCharA;
    private static char keyCharC;
    private static char keyCharD;
    private static char keyCharE;
    /**
     * Paired with previousSequenceIndex: parse and decode each advance one from the other with
     * different offsets, always reduced modulo 128.
     */
    private static int sequenceIndex = 1;
    /**
     * Compiled once in the static block from text produced by decryptString.
     */
    private static final Pattern patternOne;
    private static final Pattern patternTwo;
    private static final Pattern patternThree;
    private static int previousSequenceIndex;

    static {
        // Must come first, because decryptString reads the four key chars, which stay zero until
        // initKeys assigns them.
        initKeys();
        char[] encodedOne = {};
        // myPid() >> 22 is 0 for any pid below 4194304, which gives a length of 69; decryptString
        // keeps that many decoded chars.
        int lengthOne = 69 - (android.os.Process.myPid() >> 22);
        Object[] resultOne = new Object[1];
        decryptString(encodedOne, lengthOne, resultOne);
        // intern() yields the canonical copy of the decoded text before it is compiled.
        patternOne = Pattern.compile(((String) resultOne[0]).intern());
        char[] encodedTwo = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the length is 42.
        int lengthTwo = 42 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] resultTwo = new Object[1];
        decryptString(encodedTwo, lengthTwo, resultTwo);
        patternTwo = Pattern.compile(((String) resultTwo[0]).intern());
        char[] encodedThree = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // getZoomControlsTimeout() returns a positive value, so the sign term is 1 and the length
        // is 94.
        int lengthThree = 95 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] resultThree = new Object[1];
        decryptString(encodedThree, lengthThree, resultThree);
        patternThree = Pattern.compile(((String) resultThree[0]).intern());
        // sequenceIndex starts at 1, so on class load step is 88 and previousSequenceIndex becomes
        // 88.
        int step = sequenceIndex + 87;
        previousSequenceIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns an immutable empty map when the URI has no raw query or an empty one; otherwise
     * returns a new HashMap filled token by token. Keys and values are percent-decoded with the
     * given encoding, or with a decrypted default name when encoding is null. A token that does
     * not split into one or two parts makes it throw IllegalArgumentException.
     */
    public static Map<String, String> parse(URI uri, String encoding) {
        try {
            int zero = 2 % 2;
            Map<String, String> queryParams = Collections.emptyMap();
            // The raw, still percent-encoded query is used so that escaped delimiter characters
            // inside values are not split on before decoding.
            String rawQuery = uri.getRawQuery();
            if (rawQuery != null && rawQuery.length() > 0) {
                queryParams = new HashMap<>();
                // Scanner walks the query token by token and treats the decrypted delimiter as a
                // regular expression.
                Scanner pairScanner = new Scanner(rawQuery);
                char[] delimiterChars = {'\uc46d', '\uc6b2'};
                // normalizeMetaState(0) returns 0, so the delimiter is one char long.
                int delimiterLength = KeyEvent.normalizeMetaState(0) + 1;
                Object[] delimiter = new Object[1];
                decryptString(delimiterChars, delimiterLength, delimiter);
                pairScanner.useDelimiter(((String) delimiter[0]).intern());
                // Leaves only by returning the map once tokens run out, or by throwing on a
                // malformed token.
                while (true) {
                    if (!pairScanner.hasNext()) {
                        return queryParams;
                    }
                    String token = pairScanner.next();
                    char[] separatorChars = {'\u211e', '\u3181'};
                    // TextUtils.indexOf on an empty string returns -1, so the separator is one
                    // char long.
                    int separatorLength = -TextUtils.indexOf("", '0', 0, 0);
                    Object[] separator = new Object[1];
                    decryptString(separatorChars, separatorLength, separator);
                    // split also takes a regex and drops trailing empty strings, so a key followed
                    // only by the separator gives one element, and a token made only of separators
                    // gives none.
                    String[] pair = token.split(((String) separator[0]).intern());
                    // Only tokens that split into one or two parts are stored; zero parts or more
                    // than two fall through to the IllegalArgumentException below.
                    if (pair.length != 0) {
                        int step = previousSequenceIndex + 61;
                        int phase = step % 128;
                        sequenceIndex = phase;
                        // Both arms of the parity test check the same bound.
                        if (step % 2 == 0 ? pair.length <= 2 : pair.length <= 2) {
                            phase += 83;
                            previousSequenceIndex = phase % 128;
                            String key;
                            String value;
                            decoded: {
                                if (phase % 2 != 0) {
                                    key = decode(pair[0], encoding);
                                    if (pair.length == 5) {
                                        value = decode(pair[1], encoding);
                                        break decoded;
                                    }
                                } else {
                                    // In this arm, a two-part token gets its value decoded, and a
                                    // one-part token goes on to value = null.
                                    key = decode(pair[0], encoding);
                                    if (pair.length == 2) {
                                        value = decode(pair[1], encoding);
                                        break decoded;
                                    }
                                }
                                int nextStep = previousSequenceIndex + 75;
                                sequenceIndex = nextStep % 128;
                                if (nextStep % 2 == 0) {
                                    int one = 4 / 4;
                                }
                                // A key with no separator is stored with a null value, which
                                // HashMap accepts.
                                value = null;
                            }
                            // put overwrites, so a key repeated in the query keeps its later
                            // value.
                            queryParams.put(key, value);
                            continue;
                        }
                    }
                    char[] messageChars = {};
                    int messageLength = 12 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] message = new Object[1];
                    decryptString(messageChars, messageLength, message);
                    String errorMessage = ((String) message[0]).intern();
                    try {
                        Object[] constructorArgs = {errorMessage};
                        // The exception is built reflectively. newInstance returns it rather than
                        // throwing it, so getCause is null and this IllegalArgumentException is
                        // what propagates. A failure inside the constructor would arrive wrapped
                        // and be unwrapped to its cause.
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(constructorArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
            return queryParams;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable out unchanged, checked or not, without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Percent-decodes s with URLDecoder, using a decrypted default encoding name when enc is null.
     * For an unknown encoding, the UnsupportedEncodingException is set as the cause of a new
     * IllegalArgumentException, and the catch below throws that cause, so the original exception
     * is what escapes.
     */
    private static String decode(String s, String enc) {
        try {
            int zero = 2 % 2;
            // Shares the sequence counters with parse; the parity of step chooses which arm tests
            // enc.
            int step = previousSequenceIndex + 3;
            sequenceIndex = step % 128;
            resolved: {
                if (step % 2 == 0) {
                    int trap = 38 / 0;
                    if (enc != null) {
                        break resolved;
                    }
                } else if (enc != null) {
                    break resolved;
                }
                char[] encodingChars = {};
                // getWindowTouchSlop() >> 8 is 0 for slops under 256, so the default encoding name
                // is 10 chars long.
                int encodingLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
                Object[] defaultEncoding = new Object[1];
                decryptString(encodingChars, encodingLength, defaultEncoding);
                enc = ((String) defaultEncoding[0]).intern();
            }
            String decoded;
            try {
                // URLDecoder turns plus signs into spaces and %XX sequences into bytes in enc
                // before building the string.
                decoded = URLDecoder.decode(s, enc);
            } catch (UnsupportedEncodingException e) {
                try {
                    Object[] constructorArgs = {e};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(Throwable.class)
                            .newInstance(constructorArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Moves previousSequenceIndex on from sequenceIndex, ready for the next call into
            // parse or decode.
            int nextStep = sequenceIndex + 125;
            previousSequenceIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private HttpUtils() {}

    // Decodes encodedChars in pairs over 16 rounds and stores the first keyInt chars in returnArray[0].
    private static void decryptString(char[] encodedChars, int keyInt, Object[] returnArray) {
        try {
            int zero = 2 % 2;
            // Counter holds the read/write position as an object, so the reflective advance call
            // below can change it in place.
            Counter idx = new Counter();
            // Output is the same length as the input, and only its first keyInt chars become the
            // result, so keyInt must not exceed encodedChars.length.
            char[] decodedChars = new char[encodedChars.length];
            idx.count = 0;
            // Two-char block for the current pair: decBuffer[0] is the left half and decBuffer[1]
            // the right.
            char[] decBuffer = new char[2];
            while (idx.count < encodedChars.length) {
                int step = cursorA + 15;
                cursorB = step % 128;
                // The parity of step decides how the block is loaded; the odd arm reads the char
                // at the position and the one after it.
                int parity = step % 2;
                // Round constant: starts at 58224 and drops by 40503 after each round; it is a
                // plain int, so it goes negative rather than wrapping to 16 bits.
                int sum = 58224;
                if (parity == 0) {
                    decBuffer[1] = encodedChars[idx.count];
                    decBuffer[1] = encodedChars[idx.count];
                } else {
                    decBuffer[0] = encodedChars[idx.count];
                    decBuffer[1] = encodedChars[idx.count + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    invoke: {
                        // Runs 16 rounds per pair. Each round replaces the right half using the
                        // left, then replaces the left half using the new right.
                        if (round < 16) {
                            int roundStep = cursorA + 31;
                            cursorB = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = decBuffer[1];
                            char left = decBuffer[0];
                            // Mixing term: (left + sum) XOR ((left << 4) + a char derived from
                            // keyCharD). Java applies + before ^, so both additions happen first.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharD ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char roundKey = HttpUtils.keyCharA;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The four-int helper is resolved by reflection once and cached
                                // under a fixed int key, so later rounds and later calls reuse the
                                // cached Method.
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                    char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass(resolveSizeAndState, classKey,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // Static invoke with a null receiver and boxed ints; the result is
                                // unboxed as a Character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invoke;
                            }
                            // The new right half is stored before it feeds the second mixing term.
                            decBuffer[1] = charValue;
                            char first = decBuffer[0];
                            int mixedSecond = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (HttpUtils.keyCharC ^ 0xccfbcf74fe61b22cL);
                            int shiftedSecond = charValue >>> 5;
                            char secondKey = HttpUtils.keyCharE;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) first;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    // Uses the same cache key as the first lookup, so whichever
                                    // lookup runs first fills the cache for both.
                                    method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                            11 - TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invoke;
                            }
                            decBuffer[0] = secondValue;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the rounds, the pair is written back at the same position in the
                        // output.
                        decodedChars[idx.count] = decBuffer[0];
                        decodedChars[idx.count + 1] = decBuffer[1];
                        try {
                            // The position moves only through this reflective call, which receives
                            // the Counter twice. Nothing else changes idx.count, so without this
                            // call the outer loop would not progress.
                            Object[] args = {idx, idx};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) (TextUtils.getTrimmedLength("") + 54145),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop once the advance succeeds; every failure path
                            // instead falls through to the unwrap below.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reflective failures arrive as InvocationTargetException, so throwing the
                    // cause surfaces the helper's own exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first keyInt decoded chars and trims anything the pair-wise
            // processing filled beyond them.
            String str = new String(decodedChars, 0, keyInt);
            int endStep = cursorB + 19;
            cursorA = endStep % 128;
            int endParity = endStep % 2;
            // The result is handed back through the one-element array.
            returnArray[0] = str;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns the four round-key chars read by decryptString; the static block calls it before any
     * decoding.
     */
    static void initKeys() {
        keyCharC = '\u648c';
        keyCharE = '\u5b03';
        keyCharD = '\u0981';
        keyCharA = '\u2ef4';
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable is thrown
        // unchanged. Callers write throw rethrow(...) so the compiler treats the call as ending
        // the path.
        throw (T) thrown;
    }
}
