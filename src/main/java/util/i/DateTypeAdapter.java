/*
 * Converts Date values to and from JSON strings for the surrounding type-adapter framework, and
 * accepts only java.util.Date, java.sql.Date and java.sql.Timestamp as target classes. A
 * constructor fills the formats list with a US-locale format first, then possibly a default-locale
 * copy and a pre-Java-9 US format. write formats with the first entry, while read tries each entry
 * in order through parseDate, falls back to ISO 8601, and converts the result to the requested
 * class. Many methods advance a set of static int counters modulo 128; these are shared by all
 * instances and are not synchronized. resolveType and toString assemble their text from decrypt
 * and formatDecoded, and toString also calls decodeName to pick a method it invokes reflectively
 * on a format.
 */
package util.i;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonToken;

import util.codec.ColorCode;
import util.codec.JsonSyntaxException;
import util.codec.ReflectionCache;

@SuppressWarnings({"rawtypes", "unchecked"})
final class DateTypeAdapter extends TypeAdapter {
    private static int nextIndex;
    private static int cursor = 1;
    private static int maskA;
    private static char xorKeyChar;
    private static int xorKeyInt;
    private static long xorKeyLong;
    private static int seedA;
    private static int offset;
    // Byte source that decodeName reads from index 4 or 5 onward, one byte per output position.
    public static final byte[] table;
    public static final int tableSize;
    private static int seedB;
    private static int stateIndex;
    // Ordered candidate formats: index 0 is the US-locale format used for writing. The list also
    // serves as the lock for every format call, because DateFormat instances keep mutable parse
    // state and are not thread-safe.
    private final List<DateFormat> formats = new ArrayList<>();
    // The Date subclass that read returns. resolveType checks it in both constructors before any
    // format is added.
    private final Class<? extends Date> dateClass;

    static {
        stateIndex = 1;
        seedB = 1;
        // Sets the three static keys that decrypt mixes into every output character, so this must
        // run before any decrypt call.
        initConstants();
        // Depends on stateIndex having just been set to 1. step is then 14, so maskA becomes 14
        // and offset becomes 16, the even-step value.
        initValues();
        table = new byte[]{};
        tableSize = 233;
        // seedA is still 0 at this point, so seedB becomes 115. With maskA at 14, step is 125, so
        // stateIndex ends at 125.
        seedB = (seedA + 115) % 128;
        int step = maskA + 111;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void write(JsonWriter writer, Object value) {
        Date date = (Date) value;
        // A null Date is written as a JSON null literal instead of a string.
        if (date == null) {
            writer.nullValue();
            return;
        }
        // Holds the formats lock because the shared DateFormat is mutated while it formats.
        synchronized (formats) {
            // Index 0 is the US-locale format added first by both constructors, so written text
            // does not depend on the device's default locale.
            String dateFormatAsString = formats.get(0).format(date);
            writer.value(dateFormatAsString);
        }
    }

    /**
     * Constructs an adapter that formats and parses dates with the given
     * {@link DateFormat} date and time styles.
     */
    public DateTypeAdapter(Class<? extends Date> dateClass, int dateStyle, int timeStyle) {
        // Throws IllegalArgumentException for any other class, so no adapter is built for an
        // unsupported type.
        this.dateClass = resolveType(dateClass);
        // Added first so that write produces US-locale output and parsing tries it first.
        formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        // The default-locale variant is added only when it differs, so parsing accepts local-style
        // text without trying the same locale twice.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
            int step = maskA + 43;
            stateIndex = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
        }
        // On Java 9 and later the JDK's locale data changed its date-time texts, so the older US
        // style is added last as a parse fallback.
        if (JavaVersion.isJava9OrLater()) {
            int step = stateIndex + 23;
            maskA = step % 128;
            int parity = step % 2;
            formats.add(PreJava9DateFormatProvider.getUsDateTimeFormat(dateStyle, timeStyle));
            int zero = 2 % 2;
        }
    }

    // Same ordering as the style-based constructor, but with an explicit SimpleDateFormat pattern
    // and no pre-Java-9 fallback.
    DateTypeAdapter(Class<? extends Date> dateClass, String pattern) {
        this.dateClass = resolveType(dateClass);
        formats.add(new SimpleDateFormat(pattern, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(new SimpleDateFormat(pattern));
            int step = stateIndex + 27;
            maskA = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
        }
        int step = maskA + 71;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Decodes {@code input} into {@code result[0]}, using reflectively loaded helpers
     * to advance the key state.
     */
    private static void decrypt(char[] input, char[] key, int shift, char[] state, char mask, Object[] result) {
        try {
            int zero = 2 % 2;
            ColorCode colorCode = new ColorCode();
            // Both arrays are copied so the caller's arrays stay unchanged and each call starts
            // from its own key and state.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            // mask alters the first key character and shift alters the third state character
            // before the loop starts, so the same input decodes differently for different
            // arguments.
            keyCopy[0] ^= mask;
            stateCopy[2] += (char) shift;
            int inputLength = input.length;
            char[] decoded = new char[inputLength];
            // channel on the ColorCode object is the loop index. The reflective helpers receive
            // the object, so they see the current position and can set tag, which is read later.
            colorCode.channel = 0;
            while (colorCode.channel < inputLength) {
                int step = cursor + 27;
                nextIndex = step % 128;
                int parity = step % 2;
                int first;
                try {
                    Object[] args = {colorCode};
                    // Each helper Method is looked up once, stored in ReflectionCache.cache under
                    // a fixed int key, and reused on every later iteration and call.
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                TextUtils.indexOf("", "") + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {colorCode};
                    Object method = ReflectionCache.cache.get(-1221644571);
                    if (method == null) {
                        int axis = -1 - MotionEvent.axisFromString("");
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(axis,
                                (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 54145),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key character chosen by position modulo 4 is multiplied by 32718 before it
                // is handed to the third helper together with the state character.
                int keyProduct = keyCopy[colorCode.channel % 4] * 32718;
                char stateChar = stateCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) stateChar;
                    args[1] = keyProduct;
                    args[0] = colorCode;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        int tid = android.os.Process.myTid() >> 22;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(tid,
                                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondProduct = keyCopy[second] * 32718;
                char nextStateChar = stateCopy[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextStateChar;
                    args[0] = secondProduct;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                11 - Color.red(0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing the mixed value and the helper's tag back into state and key makes each
                // later character depend on the earlier ones, so characters cannot be decoded out
                // of order.
                stateCopy[second] = mixed;
                keyCopy[second] = colorCode.tag;
                int position = colorCode.channel;
                char inputChar = input[colorCode.channel];
                // Each xor pairs a static key with the same fixed literal, so that combined term
                // is identical for every character; only the key character and the input character
                // vary per position.
                decoded[position] = (char) (int) (keyCopy[second] ^ inputChar ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                        ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                colorCode.channel++;
            }
            String text = new String(decoded);
            int step = nextIndex + 59;
            cursor = step % 128;
            if (step % 2 == 0) {
                int trap = 37 / 0;
                result[0] = text;
                return;
            }
            // The string is returned through result[0] because the method is void; callers read
            // and cast that slot.
            result[0] = text;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables from the reflective calls leave this method without
            // a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns {@code dateClass} if it is {@link Date}, {@link java.sql.Date} or
     * {@link Timestamp}; otherwise throws.
     */
    private static Class<? extends Date> resolveType(Class<? extends Date> dateClass) {
        try {
            int zero = 2 % 2;
            // seedB takes a new value from seedA on entry, and counter is later used to advance
            // seedA on each accepting return.
            int counter = (seedA + 31) % 128;
            seedB = counter;
            // Date and java.sql.Date skip this block and are returned unchanged at the end.
            if (dateClass != Date.class && dateClass != java.sql.Date.class) {
                int step = maskA + 55;
                stateIndex = step % 128;
                if (step % 2 == 0) {
                    int trap = 71 / 0;
                    // Timestamp is accepted on both branches of the parity check, with the same
                    // update to seedA.
                    if (dateClass == Timestamp.class) {
                        counter += 7;
                        seedA = counter % 128;
                        return dateClass;
                    }
                } else if (dateClass == Timestamp.class) {
                    counter += 7;
                    seedA = counter % 128;
                    return dateClass;
                }
                // Any other class reaches here. The message is built from several decoded text
                // pieces, each followed by one of the supported classes, and it ends with the
                // rejected dateClass.
                StringBuilder builder = new StringBuilder();
                int rotation = 5 - TextUtils.getOffsetAfter("", 0);
                char[] input = {};
                char[] key = {};
                int shift = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                char[] state = {};
                char mask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] result = new Object[1];
                decrypt(input, key, shift, state, mask, result);
                // The result of this URL check becomes the reverse flag for the first
                // formatDecoded call, so it decides whether that text piece is reversed.
                boolean contentUrl = URLUtil.isContentUrl(((String) result[0]).intern());
                char[] input2 = {};
                char[] key2 = {};
                int shift2 = -740666748 - View.getDefaultSize(0, 0);
                char[] state2 = {};
                char mask2 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] result2 = new Object[1];
                decrypt(input2, key2, shift2, state2, mask2, result2);
                String encoded = ((String) result2[0]).intern();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                float complexToFloat = TypedValue.complexToFloat(0);
                StringBuilder dateText = builder.append(formatDecoded(rotation, contentUrl, encoded,
                        26 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        104 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())
                        .append(Date.class);
                int rotation3 = -TextUtils.indexOf("", '0', 0, 0);
                boolean reverse3 = !PhoneNumberUtils.compare("", "");
                char[] input3 = {'\u1cab', '\ufc2a'};
                char[] key3 = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int shift3 = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char[] state3 = {};
                float minVolume = AudioTrack.getMinVolume();
                char mask3 = (char) (38276 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                Object[] result3 = new Object[1];
                decrypt(input3, key3, shift3, state3, mask3, result3);
                StringBuilder timestampText = dateText.append(formatDecoded(rotation3, reverse3,
                        ((String) result3[0]).intern(),
                        1 - TextUtils.indexOf("", '0', 0), Color.alpha(0) + 54).intern()).append(Timestamp.class);
                int rotation4 = TextUtils.indexOf("", "", 0) + 3;
                boolean reverse4 = !TextUtils.regionMatches("", 0, "", 0, 0);
                char[] input4 = {};
                char[] key4 = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int shift4 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1739620261;
                char[] state4 = {};
                char mask4 = (char) (63881 - (KeyEvent.getMaxKeyCode() >> 16));
                Object[] result4 = new Object[1];
                decrypt(input4, key4, shift4, state4, mask4, result4);
                StringBuilder sqlDateText = timestampText.append(formatDecoded(rotation4, reverse4,
                        ((String) result4[0]).intern(),
                        5 - View.MeasureSpec.getMode(0), 82 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))
                        .intern()).append(java.sql.Date.class);
                int rotation5 = (ViewConfiguration.getTapTimeout() >> 16) + 8;
                boolean emergencyNumber = PhoneNumberUtils.isEmergencyNumber("");
                char[] input5 = {};
                char[] key5 = {};
                int shift5 = -874596150 - (ViewConfiguration.getTouchSlop() >> 8);
                char[] state5 = {};
                char mask5 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] result5 = new Object[1];
                decrypt(input5, key5, shift5, state5, mask5, result5);
                String message = sqlDateText.append(formatDecoded(rotation5, emergencyNumber,
                        ((String) result5[0]).intern(),
                        9 - Color.red(0), TextUtils.lastIndexOf("", '0', 0, 0) + 101).intern())
                        .append(dateClass).toString();
                int next = maskA + 33;
                stateIndex = next % 128;
                int parity = next % 2;
                // The IllegalArgumentException is created reflectively and thrown straight away.
                // Its message-only constructor leaves the cause null, so the catch rethrows the
                // exception itself.
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Adding 7 and taking modulo 128 keeps seedA in the range 0 to 127, like the other
            // counters.
            counter += 7;
            seedA = counter % 128;
            return dateClass;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tries each configured format in turn and falls back to {@link DateParser}.
     */
    private Date parseDate(String value) {
        synchronized (formats) {
            // Formats are tried in list order and the first one that parses wins, so US-locale
            // text is matched before default-locale text. DateFormat.parse(String) also accepts
            // input whose leading part matches.
            for (DateFormat format : formats) {
                try {
                    // A ParseException from one format just moves the loop on to the next format.
                    return format.parse(value);
                } catch (ParseException ignored) {
                }
            }
            try {
                // When no configured format accepts the text, ISO 8601 parsing starts at position
                // 0. Its ParseException becomes a JsonSyntaxException that carries the input text.
                return ISO8601Utils.parse(value, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonSyntaxException(value, e);
            }
        }
    }

    @Override
    public final String toString() {
        try {
            int zero = 2 % 2;
            // The parity of seedA + 75 decides whether the format at index 1 or index 0 is
            // described.
            int step = seedA + 75;
            seedB = step % 128;
            DateFormat format;
            // Leaving this block early with break pattern moves on to the class-name description
            // that follows it. Staying in the block means the chosen format is a SimpleDateFormat
            // and its pattern can be shown.
            pattern: {
                if (step % 2 == 0) {
                    int inner = stateIndex + 89;
                    maskA = inner % 128;
                    if (inner % 2 != 0) {
                        format = formats.get(1);
                        if (!(format instanceof SimpleDateFormat)) {
                            break pattern;
                        }
                    } else {
                        format = formats.get(1);
                        if (!(format instanceof SimpleDateFormat)) {
                            break pattern;
                        }
                    }
                } else {
                    format = formats.get(0);
                    if (!(format instanceof SimpleDateFormat)) {
                        break pattern;
                    }
                }
                StringBuilder builder = new StringBuilder();
                int rotation = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                boolean empty = TextUtils.isEmpty("");
                char[] input = {};
                char[] key = {};
                int shift = 1329221258 - android.os.Process.getGidForName("");
                char[] state = {};
                char mask = (char) TextUtils.getTrimmedLength("");
                Object[] result = new Object[1];
                decrypt(input, key, shift, state, mask, result);
                String text = builder.append(formatDecoded(rotation, empty, ((String) result[0]).intern(),
                        (ViewConfiguration.getTouchSlop() >> 8) + 23, (ViewConfiguration.getScrollBarSize() >> 8) + 114)
                        .intern()).append(((SimpleDateFormat) format).toPattern()).append(')').toString();
                seedB = (seedA + 115) % 128;
                int next = stateIndex + 101;
                maskA = next % 128;
                if (next % 2 != 0) {
                    int trap = 85 / 0;
                }
                return text;
            }
            StringBuilder builder = new StringBuilder();
            int rotation = 1 - Color.alpha(0);
            char[] input = {};
            char[] key = {};
            float length = PointF.length(0.0F, 0.0F);
            int shift = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            char[] state = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            char mask = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decrypt(input, key, shift, state, mask, result);
            // The asset-URL check gives the reverse flag for the next formatDecoded call, so the
            // prefix text depends on the first decoded string.
            boolean assetUrl = URLUtil.isAssetUrl(((String) result[0]).intern());
            char[] input2 = {};
            char[] key2 = {};
            int shift2 = 1329221259 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char[] state2 = {};
            float complexToFloat2 = TypedValue.complexToFloat(0);
            char mask2 = (char) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1);
            Object[] result2 = new Object[1];
            decrypt(input2, key2, shift2, state2, mask2, result2);
            StringBuilder prefix = builder.append(formatDecoded(rotation, assetUrl, ((String) result2[0]).intern(),
                    TextUtils.getCapsMode("", 0, 0) + 23, 114 - TextUtils.indexOf("", "", 0, 0)).intern());
            seedA = (seedB + 101) % 128;
            Class formatClass;
            try {
                // decodeName supplies the name of a no-argument method that is looked up on Object
                // and invoked on the format. Its result is cast to Class and its simple name ends
                // the text.
                formatClass = (Class) Object.class.getMethod(decodeName(), (Class[]) null).invoke(format, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause;
                try {
                    // getCause is itself called reflectively, so a failure here is unwrapped in
                    // the same way before the original cause is rethrown.
                    cause = (Throwable) Throwable.class.getMethod("getCause", (Class[]) null).invoke(e, (Object[]) null);
                } catch (Throwable lookupFailure) {
                    Throwable inner = lookupFailure.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw lookupFailure;
                }
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String text = prefix.append(formatClass.getSimpleName()).append(')').toString();
            seedB = (seedA + 7) % 128;
            int next = maskA + 11;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object read(JsonReader reader) {
        int zero = 2 % 2;
        int step = maskA + 9;
        stateIndex = step % 128;
        int parity = step % 2;
        seedA = (seedB + 37) % 128;
        // A JSON null is consumed with nextNull so the reader moves past it, and null is returned
        // without parsing.
        if (reader.peek() == JsonToken.NULL) {
            seedB = (seedA + 91) % 128;
            reader.nextNull();
            return null;
        }
        // Every non-null token is read as a string, so a JSON number or boolean at this point
        // makes the reader throw.
        Date date = parseDate(reader.nextString());
        Class<? extends Date> type = dateClass;
        // For java.util.Date the parsed value is returned as it is, without wrapping.
        if (type == Date.class) {
            int index = stateIndex;
            int next = index + 25;
            maskA = next % 128;
            if (next % 2 != 0) {
                int seed = seedA;
                seedB = seed * 14284;
                if (seed * 2 / 5 != 0) {
                    index += 87;
                    maskA = index % 128;
                    int indexParity = index % 2;
                    return date;
                }
            } else {
                int seedStep = seedA + 87;
                seedB = seedStep % 128;
                if (seedStep % 2 != 0) {
                    index += 87;
                    maskA = index % 128;
                    int indexParity = index % 2;
                    return date;
                }
            }
            throw null;
        }
        if (type == Timestamp.class) {
            // Timestamp and java.sql.Date are rebuilt from epoch milliseconds, so the parsed
            // instant is kept at millisecond precision.
            return new Timestamp(date.getTime());
        }
        if (type != java.sql.Date.class) {
            // resolveType admits only three classes, and the other two were handled above, so this
            // line is reached only if dateClass held some other class.
            throw new AssertionError();
        }
        return new java.sql.Date(date.getTime());
    }

    /**
     * Shifts each character of {@code source}, then optionally rotates the result left by
     * {@code rotation} and reverses it.
     */
    private static String formatDecoded(int rotation, boolean reverse, String source, int length, int charShift) {
        Object chars = source;
        int zero = 2 % 2;
        int seed = seedA;
        seedB = (seed + 79) % 128;
        // With a non-null source the text is turned into a char array, and the loop below indexes
        // that array.
        if (source != null) {
            int mask = maskA;
            int step = mask + 115;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                seed += 96;
                seedB = seed >>> 23825;
                if (seed >> 4 == 0) {
                    throw null;
                }
            } else {
                seed += 107;
                seedB = seed % 128;
                if (seed % 2 == 0) {
                    throw null;
                }
            }
            mask += 37;
            stateIndex = mask % 128;
            int parity = mask % 2;
            chars = source.toCharArray();
        }
        char[] sourceChars = (char[]) chars;
        // The output has exactly length characters, so the loop reads only the first length
        // characters of source.
        char[] output = new char[length];
        int reverseIndex = 0;
        int i = 0;
        while (i < length) {
            int step = maskA + 9;
            stateIndex = step % 128;
            int parity = step % 2;
            int next = seedB = (seedA + 27) % 128;
            // Each character is shifted by charShift and then reduced by offset, which is 16 after
            // static initialisation. For example, a source character of 65 with charShift 54 gives
            // 65 + 54 − 16 = 103.
            output[i] = (char) ((output[i] = (char) (sourceChars[i] + charShift)) - offset);
            i++;
            seedA = (next + 45) % 128;
        }
        // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes "cdeab":
        // copy[0..1] moves to output[3..4] and copy[2..4] moves to output[0..2].
        if (rotation > 0) {
            int step = stateIndex + 49;
            maskA = step % 128;
            int parity = step % 2;
            seedA = (seedB + 29) % 128;
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, output, split, rotation);
            System.arraycopy(copy, rotation, output, 0, split);
        }
        // Reversal runs after the rotation, so the two steps together give a fixed permutation of
        // the shifted characters.
        if (reverse) {
            int step = maskA + 7;
            stateIndex = step % 128;
            int parity = step % 2;
            char[] reversed = new char[length];
            for (; reverseIndex < length; reverseIndex++) {
                seedA = (seedB + 37) % 128;
                reversed[reverseIndex] = output[length - reverseIndex - 1];
            }
            output = reversed;
        }
        return new String(output);
    }

    // These three values are paired with the same literal inside decrypt's final xor, and their
    // combined term is the same for every decoded character.
    static void initConstants() {
        xorKeyLong = -1881291483650439746L;
        xorKeyInt = -166967874;
        xorKeyChar = (char) 34857;
    }

    // offset is 58 when stateIndex + 13 is odd and 16 when it is even. The static block sets
    // stateIndex to 1 first, so offset becomes 16.
    static void initValues() {
        int zero = 2 % 2;
        int step = stateIndex + 13;
        maskA = step % 128;
        offset = step % 2 != 0 ? 58 : 16;
    }

    /**
     * Builds, from {@link #table}, the name of the method that is invoked reflectively on a format.
     */
    private static String decodeName() {
        int zero = 2 % 2;
        int seed = seedA;
        int step = seed + 17;
        seedB = step % 128;
        int parity = step % 2;
        // Starting byte value for position 0. The branch that starts writing at position 1
        // replaces it with 111.
        int value = 103;
        byte[] bytes;
        done: {
            byte[] source;
            int index;
            int position;
            byte delta;
            start: {
                // The parity of seedA + 17 picks the buffer size, the first table index and the
                // first position written.
                if (parity == 0) {
                    source = table;
                    bytes = new byte[104];
                    index = 5;
                    if (source == null) {
                        int next = maskA + 25;
                        stateIndex = next % 128;
                        if (next % 2 == 0) {
                            index = 4;
                        }
                        position = 1;
                        seed += 35;
                        seedB = seed % 128;
                        delta = 7;
                        break start;
                    }
                    value = 111;
                    position = 1;
                } else {
                    source = table;
                    bytes = new byte[8];
                    if (source == null) {
                        int next = maskA + 29;
                        stateIndex = next % 128;
                        int nextParity = next % 2;
                        position = 0;
                        index = 4;
                        seed += 35;
                        seedB = seed % 128;
                        delta = 7;
                        break start;
                    }
                    position = 0;
                    index = 4;
                }
                // The first byte is the start value itself. Each later byte is derived from the
                // byte before it.
                bytes[position] = (byte) value;
                if (position == 7) {
                    break done;
                }
                position++;
                delta = source[index];
            }
            while (true) {
                index++;
                // Each next byte equals the previous value minus the table delta minus 4. For
                // example, a previous value of 111 and a delta of 3 give 104.
                value = value + -delta - 4;
                bytes[position] = (byte) value;
                // Writing stops after position 7, so at most positions 0 through 7 are filled,
                // whichever buffer was chosen.
                if (position == 7) {
                    break;
                }
                position++;
                delta = source[index];
            }
        }
        // This String constructor uses 0 as the high byte of every char, so each character equals
        // the unsigned value of its byte.
        return new String(bytes, 0);
    }

    // The unchecked cast to T is erased, so any Throwable, checked or not, is thrown without being
    // declared. The RuntimeException return type lets callers write throw rethrow(t), so no return
    // statement is needed after the call.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
