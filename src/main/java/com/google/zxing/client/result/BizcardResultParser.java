/*
 * Recognizes a text payload that starts with a set marker and turns its prefixed,
 * semicolon-terminated fields into an AddressBookParsedResult. The marker and each field prefix
 * are stored as int or char arrays and turned back into strings at run time by g or k. Both of
 * these run sixteen-round mixing loops whose inner steps are methods loaded by reflection and
 * cached in ReflectionCache.methods. parse_2 checks the marker, pulls each field through the
 * inherited matchers, joins the name parts with the two-argument b and collects phones with the
 * three-argument b, while static counters modulo 128 are shared by all methods.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.zxing.Result;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.BlowfishBlock;
import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Parses a BIZCARD result into an {@link AddressBookParsedResult}.
 */
public final class BizcardResultParser extends AbstractDoCoMoResultParser {
    /**
     * Counter pair stepped by g and k; each update adds a constant to the other one and reduces
     * modulo 128, so both stay in 0..127.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * Counter pair shared by parse, parse_2 and both b overloads, stepped the same way modulo 128.
     */
    private static int i = 1;
    private static int j;
    /**
     * Eighteen-word table that g maps word by word through the reflected method z; the mapped copy
     * becomes g's round keys.
     */
    private static int[] b = {1172216388, 1125211352, -1276335921, 120174596, 264468308, -1615705695, -845551028,
            203313579, -1308001270, 766420618, 1261805314, 222999898, -559228955, 745868011, 1294799276, 299719028,
            818128593, -683995083};
    /**
     * Round constants for k: d and c are XORed with a long constant and cut to their low 16 bits
     * before being added into the mixing terms, while a and e are passed as-is as the last
     * argument of the reflected method h.
     */
    private static char c = '\ud0b5';
    private static char e = '\u2058';
    private static char d = '\u6aae';
    private static char a = '\u0273';


    /**
     * Entry point for the parser framework; it returns parse_2's result unchanged, so null means
     * the text did not start with the expected marker.
     */
    @Override
    public final ParsedResult parse(Result result) {
        int zero = 2 % 2;
        int counter = j + 25;
        BizcardResultParser.i = counter % 128;
        int parity = counter % 2;
        AddressBookParsedResult parsed = parse_2(result);
        int next = BizcardResultParser.i + 121;
        j = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return parsed;
    }

    /**
     * Returns null unless the massaged text begins with the decoded marker; otherwise each field
     * prefix is decoded and matched in the raw text with ';' as terminator and the trim flag set.
     * A field that is absent stays null in the result, so a payload holding only the marker still
     * yields a result, just with empty slots.
     */
    public final AddressBookParsedResult parse_2(Result result) {
        int zero = 2 % 2;
        int counter = BizcardResultParser.i + 9;
        j = counter % 128;
        String rawText;
        // Both branches decode the same four-int marker and differ only in how its length is
        // computed; breaking out of the labelled block means the marker matched and parsing goes
        // on.
        checkPrefix: {
            if (counter % 2 != 0) {
                rawText = getMassagedText(result);
                // Four ints decode to eight chars, since g writes two chars per int.
                int[] prefix = {1552925806, -1482204673, 526126011, -1267351656};
                int prefixLength = (ViewConfiguration.getMinimumFlingVelocity() << 34) * 87;
                Object[] prefixOut = new Object[1];
                g(prefix, prefixLength, prefixOut);
                // startsWith needs the whole marker at index 0, so any text before it makes this
                // parser give up.
                if (rawText.startsWith(((String) prefixOut[0]).intern())) {
                    break checkPrefix;
                }
            } else {
                rawText = getMassagedText(result);
                int[] prefix = {1552925806, -1482204673, 526126011, -1267351656};
                // Any fling velocity below 65536 shifts to 0, giving a length of 8, which keeps
                // all eight decoded chars.
                int prefixLength = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] prefixOut = new Object[1];
                g(prefix, prefixLength, prefixOut);
                if (rawText.startsWith(((String) prefixOut[0]).intern())) {
                    break checkPrefix;
                }
            }
            int next = BizcardResultParser.i + 7;
            j = next % 128;
            if (next % 2 != 0) {
                int unused = 81 / 0;
            }
            // Returning null means this parser does not handle the text.
            return null;
        }
        int[] firstNamePrefix = {-1023562153, 1658986266};
        // Each field prefix is two ints, which decode to four chars; getTrimmedLength of an empty
        // string is 0, so the length is 2 and only the first two chars are kept.
        int firstNameLength = TextUtils.getTrimmedLength("") + 2;
        Object[] firstNameOut = new Object[1];
        g(firstNamePrefix, firstNameLength, firstNameOut);
        String firstName = (String) matchSinglePrefixedField(((String) firstNameOut[0]).intern(), rawText,
                ';', true);
        // This prefix goes through k instead of g; two chars go in, and Color.blue(0) is 0, so
        // both decoded chars are kept.
        char[] lastNamePrefix = {'\ubb01', '\u6bf2'};
        int lastNameLength = 2 - Color.blue(0);
        Object[] lastNameOut = new Object[1];
        k(lastNamePrefix, lastNameLength, lastNameOut);
        // The two name parts are joined with one space; if one is missing the other is used alone,
        // and if both are missing fullName is null.
        String fullName = b(firstName,
                (String) matchSinglePrefixedField(((String) lastNameOut[0]).intern(), rawText,
                ';', true));
        int[] titlePrefix = {179881640, 85692755};
        int titleLength = 2 - Color.argb(0, 0, 0, 0);
        Object[] titleOut = new Object[1];
        g(titlePrefix, titleLength, titleOut);
        String title = (String) matchSinglePrefixedField(((String) titleOut[0]).intern(), rawText,
                ';', true);
        int[] orgPrefix = {1941998156, -1657273283};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom-controls timeout sets the length: a positive timeout gives 3 - 1 =
        // 2 chars, while zero would give 3.
        int orgLength = 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] orgOut = new Object[1];
        g(orgPrefix, orgLength, orgOut);
        String org = (String) matchSinglePrefixedField(((String) orgOut[0]).intern(), rawText,
                ';', true);
        int[] addressPrefix = {1004789624, -712806535};
        int addressLength = View.getDefaultSize(0, 0) + 2;
        Object[] addressOut = new Object[1];
        g(addressPrefix, addressLength, addressOut);
        // Unlike the single-value fields, every match of this prefix is kept, so several address
        // entries all land in the array.
        String[] addresses = AbstractDoCoMoResultParser.matchPrefixedField(((String) addressOut[0]).intern(), rawText, ';', true);
        int[] firstPhonePrefix = {-1047752718, 982717959};
        int firstPhoneLength = 2 - TextUtils.indexOf("", "", 0, 0);
        Object[] firstPhoneOut = new Object[1];
        g(firstPhonePrefix, firstPhoneLength, firstPhoneOut);
        String firstPhone = (String) matchSinglePrefixedField(((String) firstPhoneOut[0]).intern(), rawText,
                ';', true);
        int[] secondPhonePrefix = {-392934072, -166725873};
        int secondPhoneLength = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] secondPhoneOut = new Object[1];
        g(secondPhonePrefix, secondPhoneLength, secondPhoneOut);
        String secondPhone = (String) matchSinglePrefixedField(((String) secondPhoneOut[0]).intern(), rawText,
                ';', true);
        char[] thirdPhonePrefix = {'\u79a8', '\u8b1c'};
        int thirdPhoneLength = Color.alpha(0) + 2;
        Object[] thirdPhoneOut = new Object[1];
        k(thirdPhonePrefix, thirdPhoneLength, thirdPhoneOut);
        String thirdPhone = (String) matchSinglePrefixedField(((String) thirdPhoneOut[0]).intern(), rawText,
                ';', true);
        char[] emailPrefix = {'\ue102', '\ue00d'};
        // Format code 0 reports -1 bits per pixel, so the length is -1 + 3 = 2.
        int emailLength = ImageFormat.getBitsPerPixel(0) + 3;
        Object[] emailOut = new Object[1];
        k(emailPrefix, emailLength, emailOut);
        String email = (String) matchSinglePrefixedField(((String) emailOut[0]).intern(), rawText,
                ';', true);
        String[] names = maybeWrap(fullName);
        // Phones are gathered in the order first, second, third, with missing ones skipped.
        String[] phoneNumbers = b(firstPhone, secondPhone, thirdPhone);
        // Only names, phone numbers, the wrapped email, addresses, org and title are filled in;
        // every other slot of the result is passed as null.
        return new AddressBookParsedResult(
                names,
                null,
                null,
                phoneNumbers,
                null,
                maybeWrap(email),
                null,
                null,
                null,
                addresses,
                null,
                org,
                null,
                title,
                null,
                null);
    }

    /**
     * Collects the given values that are not null, or returns null when all are missing.
     */
    private static String[] b(String first, String second, String third) {
        int zero = 2 % 2;
        // The capacity of 3 matches the most values that can be added. For example, (p1, null, p3)
        // gives [p1, p3], and (null, null, null) gives null rather than an empty array.
        List<String> result = new ArrayList<>(3);
        if (first != null) {
            result.add(first);
            int next = j + 43;
            BizcardResultParser.i = next % 128;
            if (next % 2 == 0) {
                int unused = 2 % 3;
            }
        }
        if (second != null) {
            int next = j + 11;
            BizcardResultParser.i = next % 128;
            int parity = next % 2;
            result.add(second);
        }
        if (third != null) {
            result.add(third);
        }
        int size = result.size();
        // Reporting an empty list as null keeps an empty phone array out of the result.
        if (size == 0) {
            int next = j + 79;
            BizcardResultParser.i = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return null;
        }
        // The array is sized exactly, so toArray fills it in place.
        String[] values = result.toArray(new String[size]);
        int next = j + 125;
        BizcardResultParser.i = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return values;
    }

    /**
     * Decodes a string stored as pairs of chars and puts it into out[0].
     */
    private static void k(char[] encoded, int length, Object[] out) {
        // Each pair of input chars goes through sixteen rounds, in which one half is replaced by
        // the output of the reflected method h given the other half, a mixed term and a shifted
        // term. The pair is written back at the index it was read from, and the first length chars
        // become the result. encoded must have even length, because each step reads count and
        // count + 1.
        try {
            int zero = 2 % 2;
            // counter.count is the shared index into encoded and dest. It is handed to the
            // reflected method f after each pair, and nothing else in this loop moves it forward,
            // so the loop's end depends on that call.
            Counter counter = new Counter();
            char[] dest = new char[encoded.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < encoded.length) {
                pair[0] = encoded[counter.count];
                pair[1] = encoded[counter.count + 1];
                // rotator starts at 58224 and drops by 40503 each round: round 0 uses 58224, round
                // 1 uses 17721 and round 2 uses -22782. Negative values are harmless because
                // rotator only feeds int additions and XORs.
                int rotator = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        // Once round reaches 16, control falls through to storing the finished
                        // pair.
                        if (round < 16) {
                            int next = $11 + 99;
                            $10 = next % 128;
                            int parity = next % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // + binds tighter than ^, so this is (left + rotator) XOR ((left << 4)
                            // + the low 16 bits of d XOR the constant).
                            int mixedLeft = left + rotator ^ (left << 4) + (char) (int) (d ^ 0xccfbcf74fe61b22cL);
                            int shiftedLeft = left >>> 5;
                            char roundKeyLeft = BizcardResultParser.a;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyLeft;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // The Method is looked up once per id and stored in
                                // ReflectionCache.methods; later rounds and later calls reuse it
                                // instead of loading the class again.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int classIndex = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                                    char classKey = (char) (TextUtils.indexOf("", '0') + 54146);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 10)).getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // h is invoked as a static method with a null target, and its
                                // boxed result is cast to Character, so any other return type
                                // fails here and is rethrown below.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure leaves the labelled block and is unwrapped after it
                                // before being rethrown.
                                failure = thrown;
                                break step;
                            }
                            // The right half is stored before the left half is mixed, so the
                            // second call works from the new right value.
                            pair[1] = newRight;
                            char leftChar = pair[0];
                            int mixedRight = newRight + rotator
                                    ^ (newRight << 4) + (char) (int) (BizcardResultParser.c ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = newRight >>> 5;
                            char roundKeyRight = BizcardResultParser.e;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyRight;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftChar;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                            (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                            View.resolveSizeAndState(0, 0, 0) + 11))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            pair[0] = newLeft;
                            rotator -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds the pair goes into dest at the same two positions
                        // it was read from.
                        dest[counter.count] = pair[0];
                        dest[counter.count + 1] = pair[1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int classIndex = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                                char classKey = (char) (54145 - (android.os.Process.myPid() >> 22));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("f", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // break leaves the round loop, so the outer loop moves on to the next
                            // pair.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reflection wraps an exception thrown inside the invoked method, so its cause
                    // is rethrown when present; otherwise the failure itself, such as a missing
                    // class or method, is rethrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept; a length greater than encoded.length makes the
            // String constructor throw.
            String result = new String(dest, 0, length);
            int next = $10 + 7;
            $11 = next % 128;
            int parity = next % 2;
            out[0] = result;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables leave this method without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Decodes a string stored as pairs of ints with the key in b and puts it into out[0].
     */
    private static void g(int[] encoded, int length, Object[] out) {
        // The table b is mapped through the reflected method z to get the round keys. Each pair of
        // ints is then treated as a 64-bit block with left and right halves and run through
        // sixteen Feistel rounds, a final swap and two whitening XORs. Every block yields four
        // output chars, and the first length chars go into out[0].
        try {
            int zero = 2 % 2;
            BlowfishBlock blowfish = new BlowfishBlock();
            char[] charBuf = new char[4];
            // Every int carries two 16-bit chars, so output holds exactly twice as many chars as
            // encoded has ints.
            char[] output = new char[encoded.length * 2];
            int[] key = BizcardResultParser.b;
            Throwable failure;
            decode: {
                // This first pass maps each table word through z, but the mapped array is used
                // afterwards only for its length, which equals the length of b.
                if (key != null) {
                    int next = $11 + 89;
                    $10 = next % 128;
                    int parity = next % 2;
                    int keyLength = key.length;
                    int[] unmasked = new int[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int step = $11 + 59;
                        $10 = step % 128;
                        // Both branches make the same call to z with the same word and differ only
                        // in how the class lookup arguments are computed.
                        if (step % 2 != 0) {
                            int word = key[index];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                            (char) (54145 - Color.green(0)), 11 - KeyEvent.normalizeMetaState(0)))
                                            .getMethod("z", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[index] = value;
                        } else {
                            int word = key[index];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                            11 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("z", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[index] = value;
                        }
                    }
                    key = unmasked;
                }
                int keyLength = key.length;
                int[] keys = new int[keyLength];
                // The second pass maps b through z again, and this mapped copy is the one that
                // becomes the round keys.
                int[] source = BizcardResultParser.b;
                if (source != null) {
                    int next = $11 + 47;
                    $10 = next % 128;
                    int sourceLength;
                    int[] newKeys;
                    int index;
                    if (next % 2 != 0) {
                        sourceLength = source.length;
                        newKeys = new int[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        newKeys = new int[sourceLength];
                        index = 0;
                    }
                    for (; index < sourceLength; index++) {
                        int word = source[index];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int classIndex = -1 - TextUtils.lastIndexOf("", '0');
                                char classKey = (char) (54145 - KeyEvent.keyCodeFromString(""));
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                        .getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        newKeys[index] = value;
                    }
                    source = newKeys;
                }
                // keyLength equals the length of the mapped table, so the whole table is copied;
                // keys needs at least 18 words, since the rounds read keys[0..15] and the
                // whitening reads keys[16] and keys[17].
                System.arraycopy(source, 0, keys, 0, keyLength);
                // roundCount serves as the block index into encoded, not as a round number; the
                // reflected method H is the only thing here that advances it between blocks.
                blowfish.roundCount = 0;
                blocks: while (true) {
                    if (blowfish.roundCount < encoded.length) {
                        // Each int is split into high and low 16-bit chars and then recombined, so
                        // blockLeft ends up equal to encoded[roundCount] and blockRight to
                        // encoded[roundCount + 1].
                        charBuf[0] = (char) (encoded[blowfish.roundCount] >> 16);
                        charBuf[1] = (char) encoded[blowfish.roundCount];
                        charBuf[2] = (char) (encoded[blowfish.roundCount + 1] >> 16);
                        charBuf[3] = (char) encoded[blowfish.roundCount + 1];
                        blowfish.blockLeft = (charBuf[0] << 16) + charBuf[1];
                        blowfish.blockRight = (charBuf[2] << 16) + charBuf[3];
                        // keys is reversed before the rounds and reversed back afterwards, so each
                        // block starts from the same order. While reversed, the rounds use the
                        // original entries 17 down to 2, and the whitening uses original entries 1
                        // and 0.
                        BlowfishBlock.reverseArray(keys);
                        for (int round = 0; round < 16; round++) {
                            blowfish.blockLeft ^= keys[round];
                            // Each round XORs the left half with its key and applies feistelRound
                            // to it, then passes that value and the block to the reflected method
                            // D. D's result becomes the new right half, while the old right half
                            // moves to the left.
                            int f = BlowfishBlock.feistelRound(blowfish.blockLeft);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = blowfish;
                                args[2] = blowfish;
                                args[1] = f;
                                args[0] = blowfish;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                            11 - TextUtils.indexOf("", "", 0, 0)))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            blowfish.blockLeft = blowfish.blockRight;
                            blowfish.blockRight = value;
                        }
                        // The final swap undoes the last round's exchange before both halves are
                        // XORed with the last two entries of the reversed keys.
                        int temp = blowfish.blockLeft;
                        blowfish.blockLeft = blowfish.blockRight;
                        blowfish.blockRight = temp;
                        blowfish.blockRight ^= keys[16];
                        blowfish.blockLeft ^= keys[17];
                        int left = blowfish.blockLeft;
                        int right = blowfish.blockRight;
                        // The halves are split back into four 16-bit chars, high half first, which
                        // fill output positions 2 * roundCount through 2 * roundCount + 3.
                        charBuf[0] = (char) (blowfish.blockLeft >>> 16);
                        charBuf[1] = (char) blowfish.blockLeft;
                        charBuf[2] = (char) (blowfish.blockRight >>> 16);
                        charBuf[3] = (char) blowfish.blockRight;
                        BlowfishBlock.reverseArray(keys);
                        output[blowfish.roundCount * 2] = charBuf[0];
                        output[blowfish.roundCount * 2 + 1] = charBuf[1];
                        output[blowfish.roundCount * 2 + 2] = charBuf[2];
                        output[blowfish.roundCount * 2 + 3] = charBuf[3];
                        try {
                            Object[] args = {blowfish, blowfish};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                        (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        Color.blue(0) + 11)).getMethod("H", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue moves on to the next block; the loop ends only when the
                            // length check fails or a call throws.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // This is reached once roundCount is no longer below encoded.length; only the
                    // first length chars are kept.
                    out[0] = new String(output, 0, length);
                    return;
                }
            }
            // A reflective failure is unwrapped to its cause when there is one, the same way as in
            // k.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Joins both parts with a space, or returns the one that is present.
     */
    private static String b(String first, String second) {
        // Examples: ("Ann", "Lee") gives "Ann Lee", (null, "Lee") gives "Lee", ("Ann", null) gives
        // "Ann", and (null, null) gives null. The ' ' is appended as text, not added as a number,
        // because the left operand is already a String.
        int zero = 2 % 2;
        int counter = BizcardResultParser.i + 109;
        int next = counter % 128;
        j = next;
        if (counter % 2 != 0) {
            int unused = 8 / 0;
            if (first == null) {
                return second;
            }
        } else if (first == null) {
            return second;
        }
        if (second == null) {
            next += 63;
            BizcardResultParser.i = next % 128;
            int parity = next % 2;
            return first;
        }
        return first + ' ' + second;
    }

    /**
     * Throws a checked throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is, even when checked. The
        // RuntimeException return type lets callers write throw rethrow$(...) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
