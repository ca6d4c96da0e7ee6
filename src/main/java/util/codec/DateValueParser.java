/*
 * Decides whether a text field value is a valid date or date-time and, inside a rule check,
 * reports a parameter record when it is not. validate gates on the state resolved from the past
 * record, then isValidDate matches the value against a precompiled pattern, rebuilds a normalized
 * string from the captured groups while assembling a matching format pattern piece by piece, and
 * passes both to tryParse for a strict parse. The pattern, the format pieces, the field names
 * compared against and the warning prefixes are produced at run time by decodeChars and
 * decodeString, which each write their result into a one-element array. Static state is shared
 * across all instances: the key fields set by initConstants must be set before any decoding, and
 * several counters are rewritten along branches.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks whether a field value holds a valid date.
 * <p>
 * The value is matched against a date pattern, rebuilt from the matched parts
 * and then parsed strictly with a {@link SimpleDateFormat}.
 * <p>
 * If the date value is invalid, a parameter record is generated and returned
 * as part of the rule response.
 */
public class DateValueParser extends AbstractRequest {

    /**
     * One of two counters rewritten inside the decoding loops; every write takes a sum modulo 128,
     * so once written it stays in 0 to 127.
     */
    private static int cursorB;
    /**
     * Partner counter of cursorB, starting at 1 and kept in 0 to 127 by the same modulo writes.
     */
    private static int cursorA = 1;
    /**
     * Set by initConstants and XORed, together with xorKeyInt and xorKeyChar, into every character
     * decodeChars produces, so it must be assigned before the first decode.
     */
    private static long xorKeyLong;
    /**
     * Source table for decodeString; when non-null each entry is mapped through a reflected call
     * into a fresh array before slicing, so this array itself is never modified.
     */
    private static char[] charTable;
    private static char xorKeyChar;
    private static int xorKeyInt;
    /**
     * Shared counter written as a sum modulo 128 on several branches, alternating with stateIndex.
     */
    private static int guardState;
    /**
     * Receives the warnings isValidDate logs when a value is rejected.
     */
    private static final Logger2 log;

    // PATTERN VALIDATION
    private static final Pattern datePattern;
    /**
     * Shared counter paired with guardState; set to 1 in the static block before anything else
     * runs.
     */
    private static int stateIndex;

    /**
     * Resolved once per instance in the constructor and interned.
     */
    private final String typeName;
    /**
     * Resolved once per instance in the constructor through decodeString with reversal off.
     */
    private final String formatName;

    // FIELD DATA
    private final String fieldName;

    static {
        stateIndex = 1;
        // Must run before the decodeChars call below, because each decoded character is XORed with
        // the key fields this assigns.
        initConstants();
        log = LoggerFactory2.getLogger(DateValueParser.class);
        // The offset and seed are derived from platform calls and passed to the decoder; the seed
        // line maps the packed position's sign to -1, 0 or 1 and subtracts it, so a packed value
        // of 0 gives a seed of 47781.
        int patternOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char patternSeed = (char) (47781 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] decodedPattern = new Object[1];
        decodeChars(new char[] {}, new char[] {}, patternOffset, new char[] {}, patternSeed, decodedPattern);
        // Compiled once and shared by every instance; isValidDate relies on its group layout:
        // groups 1 to 3 for the date parts, 4 marking a time part, 5 to 7 for hour, minute and
        // second, 8 for a fraction, 9 for a zone, 10 for the zone sign and 11 to 12 for zone hours
        // and minutes.
        datePattern = Pattern.compile(((String) decodedPattern[0]).intern());
        int counter = guardState + 109;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Creates a new DateValueParser instance for validating date fields.
     *
     * @param dateFieldName
     *            the name of the field containing the date value
     */
    public DateValueParser(final String routeName, final JsonNode event,
                           final RuleContext arguments, final CallRouter pools,
                           final String dateFieldName) {
        // Registers the check with the base class under the FORMAT_CHECK rule type before any
        // field of this class is assigned.
        super(routeName, event, arguments, RuleType2.FORMAT_CHECK, pools);
        int typeOffset = KeyEvent.getDeadChar(0, 0);
        // getPackedPositionChild is added to a fixed base to form the decoder seed for typeName.
        char typeSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 13758);
        Object[] decodedType = new Object[1];
        decodeChars(new char[] {}, new char[] {}, typeOffset, new char[] {}, typeSeed, decodedType);
        this.typeName = ((String) decodedType[0]).intern();
        Object[] decodedFormat = new Object[1];
        decodeString(new int[] {}, new byte[] {}, false, decodedFormat);
        this.formatName = ((String) decodedFormat[0]).intern();

        // isValidDate compares this name with decoded names to decide which value shapes are
        // rejected outright, and it is also passed into the violation parameter and logged.
        this.fieldName = dateFieldName;
        // Runs last, once all fields are assigned, with the code from the base class's session.
        applyLocation(getSession().getCode());
    }

    /**
     * Validates the date field in the provided record.
     * <p>
     * If the record is of the enter state and the date value is invalid,
     * a violation parameter is generated and added to the response.
     *
     * @return a set of generated parameters; unmodifiable unless the record
     *         is not of the enter state
     */
    @Override
    public final Set<Message2> validate(final JsonNode pastRecord, final JsonNode currentRecord,
                                            final String ruleVersion) {
        // Logs the inputs through the base class before any decision is made.
        logIfEnabled(log, pastRecord, currentRecord, ruleVersion);
        // Insertion order is kept, so callers see parameters in the order they were added.
        final Set<Message2> params = new LinkedHashSet<Message2>();
        // Only records that resolve to the STRING state are checked; any other state returns the
        // empty set still mutable, unlike the wrapped set returned at the end.
        if (StateResolver.resolveState(pastRecord) != RuleType.STRING) {
            int counter = stateIndex + 85;
            guardState = counter % 128;
            return params;
        }
        // The value checked is the text of pastRecord; currentRecord is only passed to the log
        // call.
        if (!isValidDate(pastRecord.textValue())) {
            int counter = stateIndex + 37;
            guardState = counter % 128;
            Message2 param;
            // Both branches pass the value first and the field name second; the first builds a
            // five-slot array whose last three slots stay null, the second uses the two-argument
            // form.
            if (counter % 2 != 0) {
                String value = pastRecord.textValue();
                String field = this.fieldName;
                String[] paramValues = new String[5];
                paramValues[0] = value;
                paramValues[1] = field;
                param = buildParam(ruleVersion, paramValues);
            } else {
                param = buildParam(ruleVersion, pastRecord.textValue(), fieldName);
            }
            params.add(param);
        }
        // Holds zero or one parameter, wrapped so callers cannot add to it.
        return Collections.unmodifiableSet(params);

    }

    /**
     * Validates a date value against the supported date pattern.
     * <p>
     * If the value matches, builds the value to parse and a matching
     * SimpleDateFormat pattern from the matched parts, then attempts to parse
     * the value using the constructed pattern.
     * Logs a warning if the value does not match or does not fit the field.
     *
     * @param value the input value provided by the flow
     * @return true if the value is a valid date, false otherwise
     */
    private boolean isValidDate(final String value) {
        // matches below requires the whole value to fit the pattern, not just a prefix.
        final Matcher m = datePattern.matcher(value);

        final StringBuilder ret = new StringBuilder();
        final StringBuilder toParse = new StringBuilder();
        // A value that fails the pattern is logged with a decoded prefix followed by the raw value
        // and rejected without trying to parse.
        if (!m.matches()) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int messageOffset = 2046575728 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char messageSeed = (char) Color.red(0);
            Object[] decodedMessage = new Object[1];
            decodeChars(new char[] {}, new char[] {}, messageOffset, new char[] {}, messageSeed, decodedMessage);
            log.warn(((String) decodedMessage[0]).intern() + value);
            return false;
        }

        // parse date
        String pos = m.group(1);
        // The three date groups are joined with hyphens, so groups g1, g2 and g3 produce the text
        // g1-g2-g3; the format pieces appended to ret must describe the same layout for the strict
        // parse to succeed.
        String pos_req = m.group(2);
        String pos_resp = m.group(3);
        toParse.append(pos);
        toParse.append('-');
        toParse.append(pos_req);
        toParse.append('-');
        toParse.append(pos_resp);
        int dateOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char dateSeed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        Object[] decodedDateFormat = new Object[1];
        decodeChars(new char[] {}, new char[] {}, dateOffset, new char[] {}, dateSeed, decodedDateFormat);
        // ret holds the SimpleDateFormat pattern and is grown in step with toParse, the date piece
        // first.
        ret.append(((String) decodedDateFormat[0]).intern());

        boolean containTime = false;
        // A non-null group 4 means the value carries a time part.
        if (m.group(4) != null) {
            int counter = stateIndex + 71;
            guardState = counter % 128;
            containTime = true;
        }

        boolean containTimeZone = false;
        // A non-null group 9 means the value carries a zone designator.
        if (m.group(9) != null) {
            containTimeZone = true;
        }

        // Breaking out of this block skips parsing and falls to the warning after it, which logs
        // the field name and rejects the value.
        fieldCheck: {
            // A date-only value is rejected when fieldName equals the first decoded name.
            if (!containTime) {
                int counter = guardState + 41;
                stateIndex = counter % 128;
                Object[] decodedName = new Object[1];
                decodeString(new int[] {}, new byte[] {}, false, decodedName);
                if (((String) decodedName[0]).intern().equals(fieldName)) {
                    break fieldCheck;
                }
            }
            // A value with a time part is rejected when fieldName equals a second decoded name.
            if (containTime) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int nameOffset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                char nameSeed = (char) (View.resolveSizeAndState(0, 0, 0) + 13757);
                Object[] decodedName = new Object[1];
                decodeChars(new char[] {}, new char[] {}, nameOffset, new char[] {}, nameSeed, decodedName);
                if (((String) decodedName[0]).intern().equals(fieldName)) {
                    break fieldCheck;
                }
            }
            // A zone without a time part cannot be expressed in the built format, so the value is
            // logged and rejected here.
            if (!containTime && containTimeZone) {
                int messageOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
                char messageSeed = (char) (30050 - TextUtils.lastIndexOf("", '0', 0, 0));
                Object[] decodedMessage = new Object[1];
                decodeChars(new char[] {}, new char[] {}, messageOffset, new char[] {}, messageSeed, decodedMessage);
                log.warn(((String) decodedMessage[0]).intern() + value);
                return false;
            }

            // parse time now
            if (containTime) {
                // Groups 5 to 7 are appended as T, hour, colon, minute, colon, second, and a
                // matching time piece is added to ret.
                String pos_hour = m.group(5);
                String pos_min = m.group(6);
                String pos_sec = m.group(7);

                toParse.append('T');
                toParse.append(pos_hour);
                toParse.append(':');
                toParse.append(pos_min);
                toParse.append(':');
                toParse.append(pos_sec);
                Object[] decodedTimeFormat = new Object[1];
                // The time format piece comes from decodeString with reversal on.
                decodeString(new int[] {}, new byte[] {}, true, decodedTimeFormat);
                ret.append(((String) decodedTimeFormat[0]).intern());

                // A fraction is normalized to exactly four characters so it lines up with the
                // fraction format piece: a six-character fraction 123456 is cut to 1234, while
                // exactly four characters pass unchanged.
                if (m.group(8) != null) {
                    String pos_millisecond = m.group(8);
                    if (pos_millisecond.length() > 4) {
                        pos_millisecond = pos_millisecond.substring(0, 4);
                    } else {
                        // decodeChars returns one character per encoded character, so each pass
                        // appends one character: a one-character fraction 5 takes three passes to
                        // reach length four.
                        while (pos_millisecond.length() < 4) {
                            int padOffset = -1464000879 - TextUtils.lastIndexOf("", '0', 0);
                            char padSeed = (char) (Color.rgb(0, 0, 0) + 16791252);
                            Object[] decodedPad = new Object[1];
                            decodeChars(new char[] {'\u7a15'}, new char[] {}, padOffset, new char[] {}, padSeed, decodedPad);
                            pos_millisecond += ((String) decodedPad[0]).intern();
                        }
                    }

                    toParse.append(pos_millisecond);
                    int fractionOffset = KeyEvent.getDeadChar(0, 0);
                    char fractionSeed = (char) (TextUtils.lastIndexOf("", '0', 0) + 56756);
                    Object[] decodedFractionFormat = new Object[1];
                    decodeChars(new char[] {}, new char[] {}, fractionOffset, new char[] {}, fractionSeed, decodedFractionFormat);
                    // The fraction format piece is appended only when a fraction was present,
                    // keeping ret and toParse aligned.
                    ret.append(((String) decodedFractionFormat[0]).intern());
                }
            }

            // A zone is only handled together with a time part, since the date-only case with a
            // zone has already returned.
            if (containTime && containTimeZone) {
                // Z is accepted in either case and always appended as uppercase Z along with its
                // own format piece.
                if (Character.toUpperCase(m.group(9).charAt(0)) == 'Z') {
                    toParse.append('Z');
                    int zoneOffset = 1651558621 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char zoneSeed = (char) (11874 - View.MeasureSpec.getSize(0));
                    Object[] decodedZoneFormat = new Object[1];
                    decodeChars(new char[] {}, new char[] {}, zoneOffset, new char[] {}, zoneSeed, decodedZoneFormat);
                    ret.append(((String) decodedZoneFormat[0]).intern());
                } else {
                    // An offset zone is rebuilt from the sign in group 10 and the hours and
                    // minutes in groups 11 and 12, so sign +, 05 and 30 give +05:30.
                    String pos_tz_hour = m.group(11);
                    String pos_tz_min = m.group(12);

                    toParse.append(m.group(10).charAt(0));
                    toParse.append(pos_tz_hour);
                    toParse.append(':');
                    toParse.append(pos_tz_min);
                    Object[] decodedZoneFormat = new Object[1];
                    // The offset format piece comes from decodeString with three flag bytes of
                    // zero and reversal on.
                    decodeString(new int[] {}, new byte[] {0, 0, 0}, true, decodedZoneFormat);
                    ret.append(((String) decodedZoneFormat[0]).intern());
                    int counter = stateIndex + 61;
                    guardState = counter % 128;
                }
            }

            // Reached for every value not rejected above; the result depends solely on the strict
            // parse.
            return tryParse(toParse.toString(), ret.toString());
        }
        // Reached only by breaking out of fieldCheck; the warning ends with the field name rather
        // than the value.
        int messageOffset = -869355328 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char messageSeed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8056);
        Object[] decodedMessage = new Object[1];
        decodeChars(new char[] {}, new char[] {}, messageOffset, new char[] {}, messageSeed, decodedMessage);
        log.warn(((String) decodedMessage[0]).intern() + fieldName);
        return false;
    }

    /**
     * Decodes an obfuscated string and stores it in {@code out[0]}.
     */
    private static void decodeChars(char[] encoded, char[] keyPrefix, int offset, char[] keyTable, char seed, Object[] out) {
        // Produces one output character per encoded character; keyPrefix and keyTable are copied
        // first so the caller's arrays are never changed by the updates below.
        try {
            ColorCode cursor = new ColorCode();
            int keyLength = keyPrefix.length;
            char[] key = new char[keyLength];
            int tableLength = keyTable.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyPrefix, 0, key, 0, keyLength);
            System.arraycopy(keyTable, 0, table, 0, tableLength);
            // The seed changes the first key entry and the offset changes the third table entry
            // before the loop, so both feed into every later character.
            key[0] ^= seed;
            table[2] += (char) offset;
            int length = encoded.length;
            char[] result = new char[length];
            // cursor.channel is the index of the character being produced and also travels into
            // the reflected calls as their state.
            cursor.channel = 0;
            while (cursor.channel < length) {
                int counter = cursorB + 5;
                cursorA = counter % 128;
                Throwable failure;
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] tableArgs = {cursor};
                        // Each reflected method is resolved once through resolveClass, stored in
                        // methodCache under a fixed integer key and reused on later calls and
                        // later decodes.
                        Object method = ReflectionCache.methodCache.get(-1010293658);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "");
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(indexOf,
                                    (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 11)).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1010293658, method);
                        }
                        // The table and key positions for this step are both computed by reflected
                        // calls on the cursor.
                        tableIndex = (Integer) ((Method) method).invoke(null, tableArgs);
                        Object[] keyArgs = {cursor};
                        Object keyMethod = ReflectionCache.methodCache.get(-1221644571);
                        if (keyMethod == null) {
                            int blue = Color.blue(0);
                            float minVolume = AudioTrack.getMinVolume();
                            keyMethod = ((Class) ReflectionCache.resolveClass(blue,
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1221644571, keyMethod);
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The key entry chosen by channel modulo 4 and the table entry are passed with
                    // the cursor to a call that can update it; cursor.nextKey is read after this.
                    int mixedKey = key[cursor.channel % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) tableChar;
                        mixArgs[1] = mixedKey;
                        mixArgs[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(2000121538);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // A second mix of key and table entries yields the character that replaces a
                    // table slot.
                    int nextMixedKey = key[keyIndex] * 32718;
                    char nextTableChar = table[tableIndex];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) nextTableChar;
                        charArgs[0] = nextMixedKey;
                        Object method = ReflectionCache.methodCache.get(600798867);
                        if (method == null) {
                            int argb = Color.argb(0, 0, 0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.resolveClass(argb,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                    KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(600798867, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Table and key are rewritten before the output character is formed, so each
                    // character depends on all the steps before it and the loop order cannot
                    // change.
                    table[keyIndex] = charValue;
                    key[keyIndex] = cursor.nextKey;
                    int position = cursor.channel;
                    char encodedChar = encoded[cursor.channel];
                    // The output is the updated key entry XOR the encoded character XOR the three
                    // key fields, each first XORed with the same long constant; the cast to char
                    // keeps the low 16 bits.
                    result[position] = (char) (int) (key[keyIndex] ^ encodedChar ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                    cursor.channel++;
                    int nextCounter = cursorB + 73;
                    cursorA = nextCounter % 128;
                    continue;
                }
                // Reflection wraps exceptions thrown by the invoked method, so the cause is
                // rethrown when present and the underlying exception reaches the caller.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Written only after every position has been produced; a failure leaves out[0]
            // untouched.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Rethrows anything from the body unchanged, including checked exceptions, without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attempts to parse the provided value using the provided date format.
     *
     * @param toParse the input string
     * @param toParseFormat the format pattern
     * @return true if parsing succeeds, false otherwise
     */
    private static boolean tryParse(final String toParse, final String toParseFormat) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        final DateFormat format = new SimpleDateFormat(toParseFormat);
        boolean parsed = false;
        // Non-lenient parsing rejects out-of-range fields, such as a month of 13 or a minute of
        // 60, instead of rolling them over.
        format.setLenient(false);
        // The ParsePosition form returns null on failure rather than throwing, so a bad value
        // simply leaves parsed false.
        if (format.parse(toParse, new ParsePosition(0)) != null) {
            int counter = stateIndex + 43;
            guardState = counter % 128;
            parsed = true;
        }
        int counter = guardState + 47;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return parsed;
    }

    /**
     * Decodes an obfuscated string from the char table and stores it in {@code out[0]}.
     */
    private static void decodeString(int[] layout, byte[] flags, boolean reverse, Object[] out) {
        try {
            ScanFrame scanFrame = new ScanFrame();
            // layout supplies four values in order: start index, length, shift and rotation.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When charTable is set, each entry is mapped through a reflected one-argument
                // call into a new array, which is then sliced in place of the table.
                if (table != null) {
                    int counter = cursorA + 23;
                    cursorB = counter % 128;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int loopCounter = cursorB + 43;
                        cursorA = loopCounter % 128;
                        char tableChar = table[index];
                        char charValue;
                        try {
                            Object[] charArgs = {(int) tableChar};
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                int gid = -1 - android.os.Process.getGidForName("");
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(gid,
                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                        11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, charArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                        int stepCounter = cursorB + 71;
                        cursorA = stepCounter % 128;
                    }
                    int endCounter = cursorB + 91;
                    cursorA = endCounter % 128;
                    table = mapped;
                }
                char[] chars = new char[length];
                // Copies length characters from start, so start plus length must not exceed the
                // table length.
                System.arraycopy(table, start, chars, 0, length);
                // Each flag chooses which of two reflected two-argument calls turns the current
                // character and the previously decoded one into the output, chaining every
                // position to the one before.
                if (flags != null) {
                    char[] decoded = new char[length];
                    scanFrame.frameId = 0;
                    char previous = '\0';
                    while (scanFrame.frameId < length) {
                        if (flags[scanFrame.frameId] == 1) {
                            int position = scanFrame.frameId;
                            char current = chars[scanFrame.frameId];
                            char charValue;
                            try {
                                Object[] charArgs = new Object[2];
                                charArgs[1] = (int) previous;
                                charArgs[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    int axis = -1 - MotionEvent.axisFromString("");
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.resolveClass(axis,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 54146),
                                            Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, charArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = scanFrame.frameId;
                            char current = chars[scanFrame.frameId];
                            char charValue;
                            try {
                                Object[] charArgs = new Object[2];
                                charArgs[1] = (int) previous;
                                charArgs[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                            10 - MotionEvent.axisFromString(""))).getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, charArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The just-decoded character feeds the next position, so positions must be
                        // processed in ascending order.
                        previous = decoded[scanFrame.frameId];
                        try {
                            // This loop has no increment of its own; frameId moves forward only
                            // through this reflected call on scanFrame.
                            Object[] advanceArgs = {scanFrame, scanFrame};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                int metaMask = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                char classSeed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.resolveClass(metaMask, classSeed,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for abcde with rotation 2, split is 3, the last
                // three copied characters go to the front and the first two to the end, giving
                // cdeab; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so their order affects the result.
                if (reverse) {
                    int counter = cursorA + 3;
                    cursorB = counter % 128;
                    char[] reversed = new char[length];
                    scanFrame.frameId = 0;
                    int nextCounter = cursorB + 123;
                    cursorA = nextCounter % 128;
                    while (scanFrame.frameId < length) {
                        reversed[scanFrame.frameId] = chars[length - scanFrame.frameId - 1];
                        scanFrame.frameId++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every character last of all; char arithmetic wraps
                // below zero.
                if (shift > 0) {
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < length) {
                        chars[scanFrame.frameId] = (char) (chars[scanFrame.frameId] - layout[2]);
                        scanFrame.frameId++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Unwraps reflection failures the same way decodeChars does, then the outer catch
            // rethrows.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once from the static block before the first decode; sets the three key fields read by
     * decodeChars and an empty, non-null table for decodeString, whose mapping step then yields an
     * empty array.
     */
    static void initConstants() {
        xorKeyLong = -2776378352005094098L;
        xorKeyInt = -166967874;
        xorKeyChar = 17854;
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // treats the path as ending.
        throw (T) thrown;
    }
}
