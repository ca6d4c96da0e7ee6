/*
 * Turns a scanned barcode's text into a calendar result. parse hands off to parse_2, which first
 * requires a marker string in the text and then reads named vCard-style fields through b (first
 * value only) and a (all values), strips a leading prefix from some values with a(String), splits
 * a semicolon-joined pair into two doubles, and builds a CalendarParsedResult. It returns null
 * instead when the marker, a required field or the number pair is missing or malformed. Every
 * field name and marker is built at runtime by k (from a char array and a seed) or by l (from the
 * static tables b or j plus integer keys). Both rely on helper methods found by reflection and
 * cached in ReflectionCache.methods. Nearly every method also advances the shared static counters
 * g, i, $10 and $11 modulo 128 and branches on their parity.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;
import java.util.List;

import util.codec.CharSlot;
import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Keeps no per-instance state: all mutable state is static and shared by every instance and thread
 * that parses.
 */
public final class VEventResultParser extends ResultParser {
    // Counters that only steer the obfuscated control flow.
    private static int $10;
    private static int $11 = 1;
    /**
     * Integer keys read by l: d feeds the length lookup and the adjustment of a length read from
     * the table, c feeds the table position and the start index, and a is passed to the helper
     * that produces the first character.
     */
    private static int a = -1137217196;
    private static int c = 1510457952;
    private static int d = 851192891;
    /**
     * Key that k folds into each value returned by its per-character helper, by OR with a quotient
     * on one parity path and by XOR with a constant on the other.
     */
    private static long e = 1488502740100134502L;
    private static int g;
    private static int i = 1;
    /**
     * Short table that l reads in place of b when b is null.
     */
    private static short[] j;
    /**
     * Byte table that l reads both for the string length (at a helper-computed position) and for
     * the per-character deltas, walking backwards from a start index.
     */
    private static byte[] b = {-36, -110, -30, 55, 10, 55, -5, -39, 72, 115, 81, 123, 81, 126, -82, 71, 76, 76, 77, -36,
            48, 38, 5, 57, 1, 55, -34, 93, -104, 64, -29, -35, 87, 76, 93, 99, 84, 90, 115, -38, 16, -118, 116, -102,
            16, -99, -104, 98, -40, -110, 75, -104, 73, 74, -102, 66, -99, 67, 76};

    @Override
    public final ParsedResult parse(Result result) {
        // The local named i shadows the static counter i, which is why the static is always
        // written as VEventResultParser.i in this class.
        int i = 2 % 2;
        int step = g + 117;
        VEventResultParser.i = step % 128;
        int parity = step % 2;
        // A CalendarParsedResult or null from parse_2 is returned as the wider ParsedResult type,
        // so callers of the ResultParser contract see null as "not a calendar".
        CalendarParsedResult parsedResult = parse_2(result);
        int next = VEventResultParser.i + 103;
        g = next % 128;
        int nextParity = next % 2;
        return parsedResult;
    }

    public final CalendarParsedResult parse_2(Result result) {
        int i = 2 % 2;
        int step = VEventResultParser.i + 111;
        VEventResultParser.g = step % 128;
        int parity = step % 2;
        // getMassagedText comes from ResultParser and yields the text all field lookups below
        // search.
        String text = getMassagedText(result);
        // These arguments are computed from platform calls so that their values only appear at
        // runtime; for example getDoubleTapTimeout() >> 16 is 0 for any timeout below 65536 ms,
        // and thread priorities lie between -20 and 19, so (priority + 20) >> 6 is 0 and
        // markerCount comes out as -22.
        int markerOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1757146695;
        int markerCount = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 22;
        // Color.rgb(0, 0, 0) returns -16777216 (opaque black), so the mask is (byte) 122.
        byte markerMask = (byte) (Color.rgb(0, 0, 0) + 16777338);
        int markerSeed = 1903469256 - Color.blue(0);
        short markerShift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 23);
        Object[] markerKey = new Object[1];
        // l writes its decoded string into markerKey[0]; the same one-element Object array pattern
        // is used for every k and l call below.
        l(markerOffset, markerCount, markerMask, markerSeed, markerShift, markerKey);
        // The marker must appear somewhere in the text; without it no fields are read at all and
        // the method returns null.
        if (text.indexOf(((String) markerKey[0]).intern()) < 0) {
            int turn = VEventResultParser.g + 121;
            VEventResultParser.i = turn % 128;
            if (turn % 2 == 0) {
                throw null;
            }
            return null;
        }
        int firstOffset = TextUtils.lastIndexOf("", '0', 0, 0) - 1757146682;
        int firstCount = -22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte firstMask = (byte) (KeyEvent.keyCodeFromString("") - 16);
        int firstSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1903469273;
        short firstShift = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 39);
        Object[] firstKey = new Object[1];
        l(firstOffset, firstCount, firstMask, firstSeed, firstShift, firstKey);
        // b returns the first value of the named field or null; a null here is kept and passed on
        // to the result constructor.
        String firstText = b(((String) firstKey[0]).intern(), text, true);
        char[] secondChars = {'\u1fad', '\u5012', '\u80e4', '\uf0b0', '\u2114', '\u91d0', '\uc1a7'};
        int secondSeed = (ViewConfiguration.getTouchSlop() >> 8) + 20399;
        Object[] secondKey = new Object[1];
        // k decodes the char array with the given seed into secondKey[0].
        k(secondChars, secondSeed, secondKey);
        String secondText = b(((String) secondKey[0]).intern(), text, true);
        // This field is the only single-value field that is mandatory: if it is absent the text is
        // rejected even though the marker was found.
        if (secondText == null) {
            int turn = VEventResultParser.i + 59;
            VEventResultParser.g = turn % 128;
            if (turn % 2 != 0) {
                throw null;
            }
            return null;
        }
        int thirdOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1757146676;
        int thirdCount = -23 - ExpandableListView.getPackedPositionChild(0L);
        byte thirdMask = (byte) (40 - TextUtils.getTrimmedLength(""));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of elapsedRealtime() is added to the seed, so the seed depends on the clock
        // reading being positive.
        int thirdSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1903469257;
        short thirdShift = (short) (TextUtils.getOffsetBefore("", 0) + 107);
        Object[] thirdKey = new Object[1];
        l(thirdOffset, thirdCount, thirdMask, thirdSeed, thirdShift, thirdKey);
        // The third, fourth and fifth fields are optional; each may be null in the finished
        // result.
        String thirdText = b(((String) thirdKey[0]).intern(), text, true);
        char[] fourthChars = {'\u1fad', '\u1517', '\u0aed', '\u3fa9', '\u3511', '\u2af7', '\u5fa4', '\u550a'};
        int fourthSeed = 2731 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] fourthKey = new Object[1];
        k(fourthChars, fourthSeed, fourthKey);
        String fourthText = b(((String) fourthKey[0]).intern(), text, true);
        int fifthOffset = -1757146671 - View.MeasureSpec.getSize(0);
        float maxVolume = AudioTrack.getMaxVolume();
        // A positive maximum volume contributes +1, zero contributes 0 and a negative one -1,
        // giving a count between -24 and -22.
        int fifthCount = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 23;
        byte fifthMask = (byte) ((android.os.Process.myPid() >> 22) - 13);
        int fifthSeed = android.os.Process.getGidForName("") + 1903469267;
        short fifthShift = (short) ((ViewConfiguration.getScrollBarSize() >> 8) - 109);
        Object[] fifthKey = new Object[1];
        l(fifthOffset, fifthCount, fifthMask, fifthSeed, fifthShift, fifthKey);
        String fifthText = b(((String) fifthKey[0]).intern(), text, true);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int sixthOffset = -1757146662 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int sixthCount = -22 - View.combineMeasuredStates(0, 0);
        byte sixthMask = (byte) ((android.os.Process.myTid() >> 22) - 52);
        int sixthSeed = 1903469269 - (ViewConfiguration.getScrollBarSize() >> 8);
        short sixthShift = (short) (View.MeasureSpec.getSize(0) - 125);
        Object[] sixthKey = new Object[1];
        l(sixthOffset, sixthCount, sixthMask, sixthSeed, sixthShift, sixthKey);
        // This value has its leading prefix removed by a(String) before it is stored; a null from
        // b stays null.
        String sixthText = a(b(((String) sixthKey[0]).intern(), text, true));
        char[] seventhChars = {'\u1fa8', '\u2a5a', '\u7473', '\ube19', '\uc83b', '\u122e', '\u5cc6', '\u66fd'};
        int seventhSeed = View.combineMeasuredStates(0, 0) + 13799;
        Object[] seventhKey = new Object[1];
        k(seventhChars, seventhSeed, seventhKey);
        // Unlike b, this overload of a collects one string from every occurrence of the field, or
        // null when there is none.
        String[] seventhTexts = a(((String) seventhKey[0]).intern(), text, true);
        if (seventhTexts != null) {
            int turn = VEventResultParser.g + 37;
            VEventResultParser.i = turn % 128;
            int turnParity = turn % 2;
            // Each collected value is stripped of its prefix in place, so the array passed to the
            // result holds the stripped strings.
            for (int index = 0; index < seventhTexts.length; index++) {
                seventhTexts[index] = a(seventhTexts[index]);
            }
        }
        float volume = AudioTrack.getMaxVolume();
        int eighthOffset = -1757146653 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
        int eighthCount = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 22;
        byte eighthMask = (byte) (-45 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int eighthSeed = Color.rgb(0, 0, 0) + 1920246474;
        short eighthShift = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 112);
        Object[] eighthKey = new Object[1];
        l(eighthOffset, eighthCount, eighthMask, eighthSeed, eighthShift, eighthKey);
        String eighthText = b(((String) eighthKey[0]).intern(), text, true);
        char[] pairChars = {'\u1fae', '\u2db9', '\u7b8c'};
        int pairSeed = View.combineMeasuredStates(0, 0) + 12821;
        Object[] pairKey = new Object[1];
        k(pairChars, pairSeed, pairKey);
        // The pair field holds two numbers joined by a semicolon.
        String pairText = b(((String) pairKey[0]).intern(), text, true);
        double leftNumber;
        double rightNumber;
        // A missing pair field is allowed; both numbers become NaN and the result is still built.
        if (pairText == null) {
            int turn = VEventResultParser.g + 81;
            VEventResultParser.i = turn % 128;
            if (turn % 2 == 0) {
                throw null;
            }
            leftNumber = Double.NaN;
            rightNumber = Double.NaN;
        } else {
            // Only the first semicolon splits the pair: for "1.5;2.25" the left number is 1.5 and
            // the right is 2.25.
            int separator = pairText.indexOf(';');
            // A pair field present without any semicolon makes the whole text unusable, so null is
            // returned.
            if (separator < 0) {
                int current = VEventResultParser.g;
                int turn = current + 123;
                VEventResultParser.i = turn % 128;
                int turnParity = turn % 2;
                int again = current + 27;
                VEventResultParser.i = again % 128;
                if (again % 2 == 0) {
                    int divided = 18 / 0;
                    return null;
                }
                return null;
            }
            // Text such as "1;2;3" leaves "2;3" on the right, which parseDouble rejects with
            // NumberFormatException, so null is returned as for any non-numeric part.
            try {
                leftNumber = Double.parseDouble(pairText.substring(0, separator));
                rightNumber = Double.parseDouble(pairText.substring(separator + 1));
            } catch (NumberFormatException nfe) {
                return null;
            }
        }
        // The constructor's IllegalArgumentException is treated like any other malformed input:
        // the parse yields null instead of propagating the error.
        try {
            return new CalendarParsedResult(firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                    seventhTexts, eighthText, leftNumber, rightNumber);
        } catch (IllegalArgumentException iae) {
            return null;
        }
    }

    // Decodes the obfuscated chars into a string stored in objArray[0].
    private static void k(char[] c, int seed, Object[] objArray) {
        // Runs two passes over the characters, both indexed by sizePair.first. The first pass
        // turns each char into a long through the reflected helper "j" and combines it with e. The
        // second pass narrows each long back to a char. In both passes the index is moved only by
        // the reflected helper "i", so the loops finish only when that helper advances
        // sizePair.first.
        try {
            int i = 2 % 2;
            // The SizePair is shared with the helpers as mutable state: first is the running index
            // and second carries the seed into helper "j".
            SizePair sizePair = new SizePair();
            sizePair.second = seed;
            int length = c.length;
            // One long per input char; the output has the same length as the input array.
            long[] values = new long[length];
            sizePair.first = 0;
            while (true) {
                Throwable failure;
                attempt: {
                    // Once the first pass has covered every char, the second pass restarts the
                    // index at 0 and fills decoded.
                    if (sizePair.first >= c.length) {
                        char[] decoded = new char[length];
                        sizePair.first = 0;
                        while (true) {
                            if (sizePair.first >= c.length) {
                                // Result is handed back through the caller's array, since the
                                // method returns void.
                                objArray[0] = new String(decoded);
                                return;
                            }
                            int step = $11 + 113;
                            $10 = step % 128;
                            if (step % 2 != 0) {
                                decoded[sizePair.first] = (char) (int) values[sizePair.first];
                                try {
                                    Object[] args = {sizePair, sizePair};
                                    // Reflected helpers are cached by integer key, so the class
                                    // load and getMethod lookup happen only on a miss; the three
                                    // loadClass arguments are computed from platform calls like
                                    // the other keys in this class.
                                    Object method = ReflectionCache.methods.get(-463661606);
                                    if (method == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1,
                                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                + 54144), View.MeasureSpec.getMode(0) + 11))
                                                .getMethod("i", Object.class, Object.class);
                                        // Caching the Method means later calls, including those
                                        // from l and a(String), skip the lookup.
                                        ReflectionCache.methods.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Method.invoke wraps a helper's own exception in
                                    // InvocationTargetException, so the cause is thrown when
                                    // present to surface the helper's original throwable.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Narrowing to char keeps only the low 16 bits of each long produced
                            // by the first pass.
                            decoded[sizePair.first] = (char) (int) values[sizePair.first];
                            try {
                                Object[] args = {sizePair, sizePair};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                            (char) (Color.green(0) + 54145),
                                            11 - (android.os.Process.myPid() >> 22)))
                                            .getMethod("i", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Records the failure and leaves the second-pass loop, which falls
                                // through to the shared rethrow at the end of the outer loop.
                                failure = e;
                                break;
                            }
                        }
                    } else {
                        // The parity of the counter picks how e is mixed in: the odd branch ORs
                        // the helper's value with e divided by a constant, the even branch XORs it
                        // with e XOR a constant.
                        int step = $11 + 85;
                        $10 = step % 128;
                        if (step % 2 != 0) {
                            int index = sizePair.first;
                            char ch = c[sizePair.first];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = sizePair;
                                args[1] = sizePair;
                                args[0] = (int) ch;
                                Object method = ReflectionCache.methods.get(1805159722);
                                if (method == null) {
                                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    char classKey = (char) (54144 - android.os.Process.getGidForName(""));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(keyCodeFromString, classKey,
                                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("j", int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1805159722, method);
                                }
                                // Helper "j" receives the char as an int plus the shared SizePair
                                // twice and returns a boxed Long.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                // Leaving the labelled block skips straight to the
                                // unwrap-and-rethrow code below it.
                                break attempt;
                            }
                            values[index] = longValue | VEventResultParser.e / -9044651830294533745L;
                            try {
                                Object[] args = {sizePair, sizePair};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                            11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                            .getMethod("i", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Restarts the outer loop only after helper "i" has run; the next
                                // iteration rechecks sizePair.first against the array length.
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        } else {
                            int index = sizePair.first;
                            char ch = c[sizePair.first];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = sizePair;
                                args[1] = sizePair;
                                args[0] = (int) ch;
                                Object method = ReflectionCache.methods.get(1805159722);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                            ImageFormat.getBitsPerPixel(0) + 12))
                                            .getMethod("j", int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1805159722, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break attempt;
                            }
                            values[index] = longValue ^ (VEventResultParser.e ^ 0x827af114ba35298fL);
                            try {
                                Object[] args = {sizePair, sizePair};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                            (char) (Color.rgb(0, 0, 0) + 16831361), KeyEvent.getDeadChar(0, 0) + 11))
                                            .getMethod("i", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                    }
                }
                // All failure paths in both passes meet here; the cause of an invocation wrapper
                // is preferred over the wrapper itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // rethrow$ lets a checked Throwable escape a method that declares none, so callers see
            // the helper's exception unchanged.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the first matched value of a single vCard-prefixed field, searched with the two
     * boolean options VCardResultParser receives here (true, false).
     */
    private static String b(CharSequence key, String text, boolean flag) {
        int i = 2 % 2;
        List<String> values = VCardResultParser.matchSingleVCardPrefixedField(key, text, true, false);
        // A null list (no match) and an empty list both end in the same null return below.
        if (values != null) {
            int step = g + 99;
            VEventResultParser.i = step % 128;
            int parity = step % 2;
            if (!values.isEmpty()) {
                int turn = g + 35;
                VEventResultParser.i = turn % 128;
                int turnParity = turn % 2;
                // Only index 0 is used; any further values of the field are ignored.
                String toReturn = values.get(0);
                int after = g + 99;
                VEventResultParser.i = after % 128;
                int afterParity = after % 2;
                return toReturn;
            }
        }
        int step = g + 51;
        VEventResultParser.i = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Collects one string per occurrence of a repeated vCard-prefixed field; the counter parity
     * decides which pair of boolean options is passed to matchVCardPrefixedField.
     */
    private static String[] a(CharSequence key, String text, boolean flag) {
        int i = 2 % 2;
        int step = g + 55;
        VEventResultParser.i = step % 128;
        List<List<String>> values;
        if (step % 2 == 0) {
            values = VCardResultParser.matchVCardPrefixedField(key, text, false, true);
            // Null from the matcher means the field does not occur, and null is returned directly.
            if (values == null) {
                return null;
            }
        } else {
            values = VCardResultParser.matchVCardPrefixedField(key, text, true, false);
            if (values == null) {
                return null;
            }
        }
        if (!values.isEmpty()) {
            int turn = g + 11;
            VEventResultParser.i = turn % 128;
            int turnParity = turn % 2;
            // The array is sized to the number of occurrences, so each slot corresponds to one
            // matched field.
            int size = values.size();
            String[] toReturn = new String[size];
            int index = 0;
            while (index < size) {
                int next = VEventResultParser.i + 43;
                g = next % 128;
                if (next % 2 != 0) {
                    toReturn[index] = values.get(index).get(1);
                    index += 98;
                    continue;
                }
                // On the path that steps the index by one, each slot gets element 0 of that
                // occurrence's inner list, which is the value itself.
                toReturn[index] = values.get(index).get(0);
                index++;
            }
            int last = VEventResultParser.i + 75;
            g = last % 128;
            if (last % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return toReturn;
        }
        // An empty match list is reported as null, like no match, so callers never receive an
        // empty array from here.
        return null;
    }

    // Drops the first seven characters when the value starts with one of two decoded prefixes.
    private static String a(String value) {
        int i = 2 % 2;
        // null passes through unchanged, which lets callers apply this to optional fields without
        // checking first.
        if (value != null) {
            int step = VEventResultParser.i + 33;
            g = step % 128;
            int parity = step % 2;
            char[] prefixChars = {'\u1f84', '\u5691', '\u8db2', '\uc4ce', '\u3bf9', '\u72fb', '\ua945'};
            int prefixSeed = 18712 - TextUtils.lastIndexOf("", '0');
            Object[] prefix = new Object[1];
            // The first prefix is decoded by k and the alternative by l, each time this method
            // runs.
            k(prefixChars, prefixSeed, prefix);
            // The alternative prefix is only decoded and tested when the first one does not match.
            if (!value.startsWith(((String) prefix[0]).intern())) {
                int turn = VEventResultParser.i + 17;
                g = turn % 128;
                int turnParity = turn % 2;
                int altOffset = -1757146702 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int altCount = -23 - TextUtils.indexOf("", '0');
                byte altMask = (byte) (39 - TextUtils.lastIndexOf("", '0', 0));
                int altSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 1903469268;
                short altShift = (short) (7 - ExpandableListView.getPackedPositionType(0L));
                Object[] altPrefix = new Object[1];
                l(altOffset, altCount, altMask, altSeed, altShift, altPrefix);
                if (!value.startsWith(((String) altPrefix[0]).intern())) {
                    // A value that starts with neither prefix is returned as it is.
                    return value;
                }
            }
            // Exactly seven characters are cut whichever prefix matched; for a twelve-character
            // value that starts with a prefix, the last five characters remain.
            value = value.substring(7);
            int after = VEventResultParser.i + 89;
            g = after % 128;
            int afterParity = after % 2;
        }
        return value;
    }

    // Decodes an obfuscated string from the byte or short table into objArray[0].
    private static void l(int offset, int count, byte mask, int seed, short shift, Object[] objArray) {
        // Builds a string of total characters. The length comes from helper "w", or from the table
        // when "w" returns -1. Helper "v" supplies the first character. Each later character is
        // the previous character plus ((entry + shift) ^ mask), where entry is read backwards from
        // the table starting at the computed start index.
        try {
            int i = 2 % 2;
            // The CharSlot carries the decoding state between this method and helper "v": weight
            // is the read index, marker the current character, sortKey the previous one and
            // position the character count.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int keyD = VEventResultParser.d;
            Throwable failure;
            attempt: {
                int total;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyD;
                    args[0] = count;
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                TextUtils.getTrimmedLength("") + 11)).getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // Helper "w" combines count with key d; -1 means "read the length from the
                    // table", any other value is used as the length directly.
                    total = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break attempt;
                }
                int useTable;
                if (total == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // The byte table is first passed element by element through helper "u"; if b
                    // is null the short table j is used instead further down.
                    byte[] table = VEventResultParser.b;
                    if (table != null) {
                        int length = table.length;
                        byte[] converted = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte entry = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int classIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                                    char classKey = (char) (54145 - View.getDefaultSize(0, 0));
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break attempt;
                            }
                            converted[index] = byteValue;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] source = VEventResultParser.b;
                        int keyC = VEventResultParser.c;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyC;
                            args[0] = offset;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                int classIndex = 48 - AndroidCharacter.getMirror('0');
                                char classKey = (char) (54145 - TextUtils.getTrimmedLength(""));
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            // Helper "w" is reused to turn offset and key c into the table
                            // position that holds the encoded length.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break attempt;
                        }
                        // The length byte is unmasked with the same constant as the other entries
                        // and shifted by the unmasked key d, then narrowed to a byte, so a
                        // table-derived length can be at most 127.
                        total = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (VEventResultParser.d ^ 0xd9ea148632bc2c2eL));
                    } else {
                        total = (short) ((short) (int) (j[offset + (int) (VEventResultParser.c ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (VEventResultParser.d ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all decoding and yields an empty string.
                if (total > 0) {
                    int tick = $10;
                    int step = tick + 123;
                    $11 = step % 128;
                    int start;
                    int extra;
                    adjust: {
                        if (step % 2 == 0) {
                            // Both parity branches derive the start index from offset, total and
                            // key c, differing only in the constant and in OR versus XOR with the
                            // mask constant.
                            start = offset + total + 2 + (int) (VEventResultParser.c | 0xd9ea148632bc2c2eL);
                            if (useTable != 0) {
                                extra = 1;
                                break adjust;
                            }
                        } else {
                            start = offset + total - 2 + (int) (VEventResultParser.c ^ 0xd9ea148632bc2c2eL);
                            // When the length came from the table, the start index moves one
                            // further so the length entry itself is not read as a character.
                            if (useTable != 0) {
                                extra = 1;
                                break adjust;
                            }
                        }
                        tick += 31;
                        $11 = tick % 128;
                        int tickParity = tick % 2;
                        extra = 0;
                    }
                    // weight becomes the index of the first table entry to read; the loop below
                    // decrements it once per character, so entries are consumed from high index to
                    // low.
                    slot.weight = start + extra;
                    int keyA = VEventResultParser.a;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyA;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int classIndex = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
                            char classKey = (char) (54145 - TextUtils.getTrimmedLength(""));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        // Helper "v" receives the slot, seed, key a and the builder, and returns
                        // the builder after setting slot.marker to the first character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey holds the previous character, which each following character is
                    // built on, so an error in one character carries into every later one.
                    slot.sortKey = slot.marker;
                    byte[] table = VEventResultParser.b;
                    if (table != null) {
                        int turn = $11 + 29;
                        $10 = turn % 128;
                        int length;
                        byte[] converted;
                        int index;
                        if (turn % 2 != 0) {
                            length = table.length;
                            converted = new byte[length];
                            index = 1;
                        } else {
                            length = table.length;
                            converted = new byte[length];
                            index = 0;
                        }
                        for (; index < length; index++) {
                            converted[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = converted;
                    }
                    int counter;
                    int fromTable;
                    // fromTable only records whether b is non-null, choosing between the byte and
                    // short reading paths in the loop.
                    if (table != null) {
                        counter = 1;
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                        counter = 1;
                    }
                    while (true) {
                        // position counts from 1 because the first character already came from
                        // helper "v"; the loop stops once total characters exist.
                        slot.position = counter;
                        if (slot.position >= total) {
                            break;
                        }
                        int turn = $10 + 33;
                        $11 = turn % 128;
                        if (turn % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (fromTable != 0) {
                            // Example with numbers: if the previous character is 100, entry +
                            // shift narrows to 5 and mask is 122, then 5 ^ 122 = 127 and the new
                            // character is 227.
                            byte entry = (byte) (int) (VEventResultParser.b[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (entry + shift) ^ mask));
                        } else {
                            // The short path works like the byte path but narrows to 16 bits,
                            // reading j from the same backwards-moving index.
                            short entry = (short) (int) (j[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (entry + shift) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        counter = slot.position + 1;
                    }
                }
                // The built string, possibly empty, is handed back through objArray[0].
                objArray[0] = builder.toString();
                return;
            }
            // As in k, an invocation wrapper is unwrapped so that the helper's own throwable
            // propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow$(...) to end a path; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
