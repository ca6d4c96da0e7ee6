/*
 * Appends a text rendering of a string map to a StringBuilder. It writes an opening piece, then
 * for each entry the key wrapped in decrypted pieces and either a fixed piece for null or the
 * value wrapped in its own pieces, with separators between entries, and finally a closing piece.
 * Every fixed piece comes from decryptString, which permutes the encoded chars with keyLong,
 * rewrites each char after the first four through a reflectively loaded helper cached in
 * ReflectionCache, and returns the text after those four. The static counters are stepped modulo
 * 128 on each call.
 */
package com.google.android.gms.common.util;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class MapUtils {
    private static int cursorA;
    private static int cursorB = 1;
    private static int sequencePhase = 1;
    private static int previousSequencePhase;
    /**
     * Base key for decryptString: XORed with a constant for the permutation, and passed unchanged
     * to the per-char helper.
     */
    private static long keyLong = -3584378712820695363L;

    public static void writeStringMapToJson(StringBuilder out,
                                            HashMap<String, String> params) {
        int zero = 2 % 2;
        char[] openChars = {};
        int openLength = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        Object[] open = new Object[1];
        decryptString(openChars, openLength, open);
        out.append(((String) open[0]).intern());
        // Iterates keys and looks each value up, so a key mapped to null is still visited; the
        // order is whatever the HashMap's key set yields.
        Iterator<String> it = params.keySet().iterator();
        int step = sequencePhase + 7;
        previousSequencePhase = step % 128;
        int parity = step % 2;
        // first stays 1 until the first entry is written, so the separator is placed only between
        // entries and never before the first one.
        int first = 1;
        while (it.hasNext()) {
            String key = it.next();
            if (first == 0) {
                char[] commaChars = {};
                int commaLength = -MotionEvent.axisFromString("");
                Object[] comma = new Object[1];
                decryptString(commaChars, commaLength, comma);
                out.append(((String) comma[0]).intern());
                int commaStep = sequencePhase + 7;
                previousSequencePhase = commaStep % 128;
                int commaParity = commaStep % 2;
            } else {
                first = 0;
            }
            String value = params.get(key);
            char[] keyOpenChars = {};
            int keyOpenLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
            Object[] keyOpen = new Object[1];
            decryptString(keyOpenChars, keyOpenLength, keyOpen);
            out.append(((String) keyOpen[0]).intern());
            out.append(key);
            char[] keyCloseChars = {};
            int keyCloseLength = View.combineMeasuredStates(0, 0) + 1;
            Object[] keyClose = new Object[1];
            decryptString(keyCloseChars, keyCloseLength, keyClose);
            out.append(((String) keyClose[0]).intern());
            // A null value gets its own decrypted piece and skips the value wrapping; continue
            // moves on to the next key.
            if (value == null) {
                char[] nullChars = {};
                int nullLength = -TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] nullText = new Object[1];
                decryptString(nullChars, nullLength, nullText);
                out.append(((String) nullText[0]).intern());
                continue;
            }
            char[] valueOpenChars = {};
            // getMinVolume() returns 0.0, so the sign term is 0 and keyInt is 1.
            float minVolume = AudioTrack.getMinVolume();
            int valueOpenLength = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] valueOpen = new Object[1];
            decryptString(valueOpenChars, valueOpenLength, valueOpen);
            out.append(((String) valueOpen[0]).intern());
            out.append(value);
            char[] valueCloseChars = {};
            int valueCloseLength = (ViewConfiguration.getTapTimeout() >> 16) + 1;
            Object[] valueClose = new Object[1];
            decryptString(valueCloseChars, valueCloseLength, valueClose);
            out.append(((String) valueClose[0]).intern());
        }
        // Appended after the loop, so an empty map yields just the opening and closing pieces.
        char[] closeChars = {};
        int closeLength = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] close = new Object[1];
        decryptString(closeChars, closeLength, close);
        out.append(((String) close[0]).intern());
        int endStep = previousSequencePhase + 101;
        sequencePhase = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes encodedChars with keyLong and stores the text after the first four chars in returnArray[0].
    private static void decryptString(char[] encodedChars, int keyInt, Object[] returnArray) {
        try {
            int zero = 2 % 2;
            CharPermuter cp = new CharPermuter();
            // The permuter receives keyLong XOR a fixed constant together with keyInt; the array
            // it returns sets the length of everything that follows.
            char[] decodedChars = CharPermuter.permuteChars(MapUtils.keyLong ^ 0x47351cb05eac36feL,
                    encodedChars, keyInt);
            // The first four chars are a seed block: they are never rewritten, are mixed into
            // every later char through index % 4, and are cut from the result.
            cp.endIndex = 4;
            while (cp.endIndex < decodedChars.length) {
                int step = cursorB + 37;
                cursorA = step % 128;
                int parity = step % 2;
                cp.startIndex = cp.endIndex - 4;
                int position = cp.endIndex;
                // Helper inputs per position: the char XOR the seed char at position % 4, the
                // distance endIndex - 4, and keyLong. For example, at endIndex 6 the char at 6 is
                // XORed with the char at 2, and the distance is 2.
                long leftConstant = decodedChars[cp.endIndex] ^ decodedChars[cp.endIndex % 4];
                long rightConstant = cp.startIndex;
                long keyValue = MapUtils.keyLong;
                Throwable failure;
                invoke: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = keyValue;
                        args[1] = rightConstant;
                        args[0] = leftConstant;
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    decodedChars[position] = charValue;
                    try {
                        // cp advances only through this reflective call, which receives it twice.
                        // The loop condition reads cp.endIndex, so without this call the loop
                        // would not end.
                        Object[] args = {cp, cp};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                    TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reflective failures are unwrapped to their cause, so the helper's own exception
                // is what reaches rethrow.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four seed chars, so the result is four chars shorter than the decoded
            // array.
            String str = new String(decodedChars, 4, decodedChars.length - 4);
            int endStep = cursorB + 13;
            cursorA = endStep % 128;
            if (endStep % 2 != 0) {
                throw null;
            }
            returnArray[0] = str;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original Throwable is thrown unchanged; callers write throw
        // rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
