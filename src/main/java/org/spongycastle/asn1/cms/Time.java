/*
 * Wraps the CMS Time CHOICE, holding either an ASN.1 UTCTime or a GeneralizedTime primitive. The
 * Date constructors format the date in a zero-offset zone with a pattern and suffix produced by
 * decodeString, then pick UTCTime for years 1950 through 2049 and GeneralizedTime for any other
 * year. getInstance turns tagged objects, bare primitives or existing Time instances into a Time;
 * getTime, getDate and toASN1Primitive read the stored primitive back. Zone ids, date patterns,
 * suffixes and error texts all come from decodeString, which reads encoded values from the static
 * tables through reflectively loaded helper methods. Most methods also update the static counters,
 * which are shared by every instance.
 */
package org.spongycastle.asn1.cms;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1GeneralizedTime;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.ASN1UTCTime;
import org.spongycastle.asn1.DERGeneralizedTime;
import org.spongycastle.asn1.DERUTCTime;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class Time
    extends ASN1Object
    implements ASN1Choice
{
    /**
     * The chosen primitive. The primitive constructor accepts only ASN1UTCTime or
     * ASN1GeneralizedTime, and the Date constructors store DERUTCTime or DERGeneralizedTime.
     * getTime and getDate rely on this, because they cast anything that is not a UTCTime to
     * ASN1GeneralizedTime.
     */
    ASN1Primitive time;

    /**
     * Static counters shared across all instances. counterA and counterB change only inside
     * decodeString; counterC and counterD change in the other methods. Each update stores a sum
     * modulo 128, so a non-negative counter stays within 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int counterC = 1;
    private static int counterD = 0;

    /**
     * Fixed seeds used by decodeString. seedA goes to helper w together with the length, seedD
     * goes with the start position, and seedE goes to helper v. Each seed is also XORed with the
     * long constant used throughout that method.
     */
    private static final int seedA = 851192834;
    private static final int seedD = -185000656;
    private static final int seedE = -751415273;

    /**
     * Read by decodeString only on the paths where byteTable is null. The shown code never assigns
     * it.
     */
    private static short[] shortTable;
    /**
     * Encoded source data that decodeString reads, indexed by positions derived from its start
     * argument and the seeds.
     */
    private static byte[] byteTable = {46, 40, 46, 11, 46, -54, 46, 57, 46, -6, 46, 46, 46, -42, 42, 59, 26, -97, -43, 122,
            -110, -47, -36, 46, 60, -33, 126, -126, 63, -48, -43, 38, -35, 97, -100, -39, 38, 47, 45, -45, -41, -56,
            -17, 41, 45, -43, 63, 44, -43, 104, -100, 43, 103, -126, 63, -48, -43, 38, -35, 97, -100, -39, 38, 47, 45,
            -45, -41, -56, -3, -41, 43, -39, -48, 47, 125, -107, -33, 61, -45, 106, -110, -43, -45, 37, -59, 38, 43, 46,
            46, 46, 46, 46};

    /**
     * The explicit flag is never consulted. Only the tagged object's inner object is used, and it
     * goes through the same checks as getInstance(Object).
     */
    public static Time getInstance(
        ASN1TaggedObject    obj,
        boolean             explicit)
    {
        int zero = 2 % 2;
        int step = counterC + 91;
        counterD = step % 128;
        int parity = step % 2;
        // Delegates to getInstance(Object). That method returns an existing Time unchanged, wraps
        // a UTCTime or GeneralizedTime, and throws IllegalArgumentException for anything else.
        Time time = getInstance(obj.getObject());
        int next = counterD + 91;
        counterC = next % 128;
        if (next % 2 == 0)
        {
            int trap = 45 / 0;
        }
        return time;
    }

    public Time(
        ASN1Primitive time)
    {
        try
        {
            // Only the two CHOICE alternatives are accepted. Any other primitive gets no field
            // assignment and leaves through an IllegalArgumentException whose message is decoded
            // just below.
            if (!(time instanceof ASN1UTCTime) && !(time instanceof ASN1GeneralizedTime))
            {
                int start = 968543983 - View.resolveSize(0, 0);
                int length = -15 - (ViewConfiguration.getEdgeSlop() >> 16);
                byte mask = (byte) View.combineMeasuredStates(0, 0);
                int key = 511018044 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                short shift = (short) (TextUtils.indexOf("", '0') + 1);
                Object[] result = new Object[1];
                // The five arguments select the position, length and masking of the message text
                // inside the tables; decodeString returns the text in result[0].
                decodeString(start, length, mask, key, shift, result);
                String message = ((String) result[0]).intern();
                int zero = 2 % 2;
                int step = counterC + 41;
                counterD = step % 128;
                int parity = step % 2;
                try
                {
                    if (parity == 0)
                    {
                        // The decoded text becomes the detail message of the
                        // IllegalArgumentException, which is built through its reflected String
                        // constructor.
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[0];
                    args[1] = message;
                    Class<IllegalArgumentException> type = IllegalArgumentException.class;
                    Class[] types = new Class[1];
                    types[1] = String.class;
                    throw (Throwable) type.getDeclaredConstructor(types).newInstance(args);
                }
                catch (Throwable e)
                {
                    // The catch receives either the constructed exception itself or a reflection
                    // failure. When the caught throwable has a cause, as an
                    // InvocationTargetException does, the cause is thrown instead, so callers see
                    // the underlying exception rather than the reflective wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Reached only for an ASN1UTCTime or ASN1GeneralizedTime argument; the primitive is
            // stored as passed.
            this.time        = time;
            int step = counterD + 51;
            counterC = step % 128;
            int parity = step % 2;
        }
        catch (Throwable thrown)
        {
            // rethrow lets checked throwables from the reflective calls leave a constructor that
            // declares no exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a time object from a given date - if the date is between 1950
     * and 2049 a UTCTime object is generated, otherwise a GeneralizedTime
     * is used.
     *
     * @param date a date object representing the time of interest.
     */
    public Time(
        Date date)
    {
        // The decoded text becomes the id of the zone built on the next lines. Only the id comes
        // from the tables; the offset is fixed.
        int start = (ViewConfiguration.getTapTimeout() >> 16) + 968543970;
        int length = TextUtils.getTrimmedLength("") - 43;
        byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int key = View.MeasureSpec.makeMeasureSpec(0, 0) + 511018017;
        long realtime = SystemClock.elapsedRealtime();
        short shift = (short) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
        Object[] zoneResult = new Object[1];
        decodeString(start, length, mask, key, shift, zoneResult);
        String zoneId = ((String) zoneResult[0]).intern();
        // A raw offset of 0 milliseconds makes the formatted fields independent of the device's
        // default time zone.
        SimpleTimeZone tZ = new SimpleTimeZone(0, zoneId);

        int patternStart = 968543970 - View.MeasureSpec.getMode(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int patternLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 31;
        byte patternMask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
        int patternKey = ImageFormat.getBitsPerPixel(0) + 511018049;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        short patternShift = (short) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
        Object[] patternResult = new Object[1];
        decodeString(patternStart, patternLength, patternMask, patternKey, patternShift, patternResult);
        String pattern = ((String) patternResult[0]).intern();
        // This constructor gives the formatter no locale, so SimpleDateFormat uses the default
        // locale.
        DateFormat dateF = new SimpleDateFormat(pattern);

        dateF.setTimeZone(tZ);

        // The formatted date followed by the decoded suffix forms the full time string. Every
        // later step reads from this combined text.
        StringBuilder builder = new StringBuilder().append(dateF.format(date));
        int suffixStart = 968543970 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int suffixLength = -16777259 - Color.rgb(0, 0, 0);
        byte suffixMask = (byte) KeyEvent.keyCodeFromString("");
        int suffixKey = 511018017 - (ViewConfiguration.getTapTimeout() >> 16);
        short suffixShift = (short) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] suffixResult = new Object[1];
        decodeString(suffixStart, suffixLength, suffixMask, suffixKey, suffixShift, suffixResult);
        String ts = builder.append(((String) suffixResult[0]).intern()).toString();

        // The formatted text is assumed to begin with a four-digit year. If those four characters
        // do not parse, Integer.parseInt throws NumberFormatException and no primitive is stored.
        int year = Integer.parseInt(ts.substring(0, 4));
        // The range matches the UTCTime convention that two-digit years 50 to 99 mean 19xx and 00
        // to 49 mean 20xx. For example, a year of 2049 passes the check, while 2050 and 1949 fall
        // through to GeneralizedTime, which keeps all four digits.
        if (year >= 1950 && year <= 2049)
        {
            // substring(2) drops the century digits, so text beginning "2049" reaches DERUTCTime
            // beginning "49".
            time = new DERUTCTime(ts.substring(2));
            int step = counterD + 75;
            counterC = step % 128;
            int parity = step % 2;
            return;
        }
        // Years outside 1950..2049 keep the complete text, four-digit year included.
        time = new DERGeneralizedTime(ts);
        int step = counterD + 101;
        counterC = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Creates a time object from a given date and locale - if the date is between 1950
     * and 2049 a UTCTime object is generated, otherwise a GeneralizedTime
     * is used.
     *
     * @param date a date object representing the time of interest.
     * @param locale an appropriate Locale for producing an ASN.1 GeneralizedTime value.
     */
    public Time(
        Date     date,
        Locale   locale)
    {
        // Same steps as the Date constructor. Here the zone id, pattern and suffix come from this
        // constructor's own argument sets, and the formatter also takes the caller's locale.
        int start = Color.alpha(0) + 968543970;
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 43;
        float complex = TypedValue.complexToFloat(0);
        byte mask = (byte) (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
        int key = 511018017 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        short shift = (short) View.MeasureSpec.getMode(0);
        Object[] zoneResult = new Object[1];
        decodeString(start, length, mask, key, shift, zoneResult);
        String zoneId = ((String) zoneResult[0]).intern();
        SimpleTimeZone tZ = new SimpleTimeZone(0, zoneId);

        float minVolume = AudioTrack.getMinVolume();
        int patternStart = 968543970 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int patternLength = -30 - (android.os.Process.myTid() >> 22);
        byte patternMask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        int patternKey = 511018048 - TextUtils.getOffsetAfter("", 0);
        short patternShift = (short) (android.os.Process.myPid() >> 22);
        Object[] patternResult = new Object[1];
        decodeString(patternStart, patternLength, patternMask, patternKey, patternShift, patternResult);
        String pattern = ((String) patternResult[0]).intern();
        // The locale reaches only the formatter, so it can change the symbols in the formatted
        // text. The zone stays fixed at zero offset, and the year check still reads the first four
        // characters.
        DateFormat dateF = new SimpleDateFormat(pattern, locale);

        dateF.setTimeZone(tZ);

        StringBuilder builder = new StringBuilder().append(dateF.format(date));
        int suffixStart = 968543969 - TextUtils.indexOf("", '0', 0);
        int suffixLength = View.getDefaultSize(0, 0) - 43;
        byte suffixMask = (byte) TextUtils.getOffsetBefore("", 0);
        int suffixKey = 511018017 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long nanos = SystemClock.elapsedRealtimeNanos();
        short suffixShift = (short) (1 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
        Object[] suffixResult = new Object[1];
        decodeString(suffixStart, suffixLength, suffixMask, suffixKey, suffixShift, suffixResult);
        String ts = builder.append(((String) suffixResult[0]).intern()).toString();

        int year = Integer.parseInt(ts.substring(0, 4));
        if (year >= 1950 && year <= 2049)
        {
            // Same window as the other constructor: a year from 1950 to 2049 becomes a UTCTime
            // whose text starts at index 2.
            time = new DERUTCTime(ts.substring(2));
            int step = counterC + 101;
            counterD = step % 128;
            int parity = step % 2;
            return;
        }
        // Any other year produces a GeneralizedTime from the complete string.
        time = new DERGeneralizedTime(ts);
        int step = counterD + 41;
        counterC = step % 128;
        int parity = step % 2;
    }

    public static Time getInstance(
        Object  obj)
    {
        try
        {
            int zero = 2 % 2;
            // A null argument or an existing Time skips this block and is returned as is, so
            // getInstance(null) yields null.
            if (obj != null && !(obj instanceof Time))
            {
                if (obj instanceof ASN1UTCTime)
                {
                    // The primitive is wrapped as given, without conversion between the two time
                    // types.
                    Time time = new Time((ASN1UTCTime)obj);
                    int step = counterD + 117;
                    counterC = step % 128;
                    int parity = step % 2;
                    return time;
                }
                if (obj instanceof ASN1GeneralizedTime)
                {
                    Time time = new Time((ASN1GeneralizedTime)obj);
                    int step = counterD + 35;
                    counterC = step % 128;
                    int parity = step % 2;
                    return time;
                }

                // Arguments for decodeString that select the prefix of the rejection message.
                int start = 968544011 - ExpandableListView.getPackedPositionGroup(0L);
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 17;
                float minVolume = AudioTrack.getMinVolume();
                byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int key = 511018045 + TextUtils.lastIndexOf("", '0', 0);
                short shift = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
                Object[] result = new Object[1];
                decodeString(start, length, mask, key, shift, result);
                String prefix = ((String) result[0]).intern();
                // The message is the decoded prefix followed by the rejected object's runtime
                // class name, so the caller can see which type was passed.
                String message = new StringBuilder(prefix).append(obj.getClass().getName()).toString();
                int step = counterC + 111;
                counterD = step % 128;
                int parity = step % 2;
                try
                {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                catch (Throwable e)
                {
                    // Unwraps reflective wrappers the same way as the primitive constructor, so
                    // the IllegalArgumentException reaches the caller directly.
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Reached for null or an existing Time. The same instance is returned, not a copy
            // built from its primitive.
            Time time = (Time)obj;
            int step = counterD + 61;
            counterC = step % 128;
            if (step % 2 == 0)
            {
                int trap = 79 / 0;
            }
            return time;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the stored time as text. UTCTime values come back in their adjusted form, with the
     * two-digit year widened to four; GeneralizedTime values come back through their own getTime.
     */
    public String getTime()
    {
        int zero = 2 % 2;
        int step = counterC + 3;
        counterD = step % 128;
        ASN1Primitive time;
        if (step % 2 != 0)
        {
            time = this.time;
            boolean utc = time instanceof ASN1UTCTime;
            int trap = 69 / 0;
            if (utc)
            {
                return ((ASN1UTCTime)time).getAdjustedTime();
            }
        }
        else
        {
            // Both branches read the same field. A UTCTime returns its adjusted text immediately,
            // and any other value continues to the GeneralizedTime cast below.
            time = this.time;
            if (time instanceof ASN1UTCTime)
            {
                return ((ASN1UTCTime)time).getAdjustedTime();
            }
        }

        // The cast holds because the constructors allow only the two alternatives, so anything
        // that is not a UTCTime here is a GeneralizedTime.
        String generalized = ((ASN1GeneralizedTime)time).getTime();
        int next = counterD + 53;
        counterC = next % 128;
        if (next % 2 == 0)
        {
            int trap = 40 / 0;
        }
        return generalized;
    }

    // Decodes an encoded string from the tables and stores it in result[0].
    private static void decodeString(int start, int length, byte mask, int key, short shift, Object[] result)
    {
        try
        {
            int zero = 2 % 2;
            // The slot carries the read position, the loop counter and the previous and current
            // characters between this method and helper v.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int seed = seedA;
            Throwable failure;
            decode:
            {
                int count;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = length;
                    // Reflected helpers are cached in ReflectionCache.methods under fixed integer
                    // keys, so each is loaded and looked up only once and then reused. The same
                    // key serves both lookups of w.
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null)
                    {
                        int classIndex = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.load(classIndex,
                                (char) (54145 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // The length and seedA are passed to w, and its int result becomes the
                    // character count. A thrown exception is kept in failure, and the labelled
                    // break skips straight to the rethrow after the block.
                    count = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    failure = e;
                    break decode;
                }

                int table;
                // The table path is taken only when w returned -1 and the counter step is odd. Any
                // other count leaves the flag at 0 and uses the count unchanged.
                if (count == -1)
                {
                    int step = counterA + 121;
                    counterB = step % 128;
                    if (step % 2 != 0)
                    {
                        table = 1;
                    }
                    else
                    {
                        table = 0;
                    }
                }
                else
                {
                    table = 0;
                }

                if (table != 0)
                {
                    byte[] bytes = byteTable;
                    if (bytes != null)
                    {
                        int step = counterA + 53;
                        counterB = step % 128;
                        int parity = step % 2;
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int k = 0; k < size; k++)
                        {
                            byte value = bytes[k];
                            byte converted;
                            try
                            {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null)
                                {
                                    int opacity = Drawable.resolveOpacity(0, 0);
                                    char classId = (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    long realtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.load(opacity, classId,
                                            (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 10))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                // Each table byte is widened to int, passed to helper u, and its
                                // Byte result is stored at the same index of the new array.
                                converted = (Byte) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decode;
                            }
                            decoded[k] = converted;
                        }
                        bytes = decoded;
                    }

                    if (bytes != null)
                    {
                        byte[] raw = byteTable;
                        int offsetSeed = seedD;
                        int index;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = offsetSeed;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null)
                            {
                                int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                                char classId = (char) (Color.rgb(0, 0, 0) + 16831361);
                                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.load(classIndex, classId,
                                        10 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            // Helper w maps the start position and seedD to the index of the table
                            // byte that encodes the count.
                            index = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e)
                        {
                            failure = e;
                            break decode;
                        }
                        // Casting the XOR result to byte keeps only its low eight bits, and the
                        // final byte cast keeps the count within -128..127. A negative count
                        // therefore decodes nothing.
                        count = (byte) ((byte) (int) (raw[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (seedA ^ 0xd9ea148632bc2c2eL));
                    }
                    else
                    {
                        // Used when no byte table exists: the same derivation applied to a short
                        // entry, with the cast keeping the count within the short range.
                        count = (short) ((short) (int) (shortTable[start + (int) (seedD ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (seedA ^ 0xd9ea148632bc2c2eL));
                    }
                }

                if (count > 0)
                {
                    int step = counterB + 17;
                    counterA = step % 128;
                    int parity = step % 2;
                    // The first read position depends on start, count and the table flag, and the
                    // loop below moves it downward. For example, with count 3 the loop reads this
                    // position and the one below it.
                    slot.position = start + count - 2 + (int) (seedD ^ 0xd9ea148632bc2c2eL) + table;
                    int charSeed = seedE;
                    Object appended;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charSeed;
                        args[1] = key;
                        args[0] = slot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null)
                        {
                            int classIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                            char classId = (char) (54145 - View.MeasureSpec.getSize(0));
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.load(classIndex, classId,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        // Helper v receives the slot, key, seedE and builder, and its return value
                        // is treated as a StringBuilder. Failures are unwrapped to their cause as
                        // elsewhere, without the labelled break.
                        appended = ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) appended).append(slot.current);
                    // The first character becomes the base of the running sum that the loop
                    // continues.
                    slot.sortKey = slot.current;

                    byte[] bytes = byteTable;
                    if (bytes != null)
                    {
                        int next = counterB + 71;
                        counterA = next % 128;
                        int size;
                        byte[] decoded;
                        if (next % 2 != 0)
                        {
                            size = bytes.length;
                            decoded = new byte[size];
                        }
                        else
                        {
                            size = bytes.length;
                            decoded = new byte[size];
                        }
                        for (int k = 0; k < size; k++)
                        {
                            decoded[k] = (byte) (int) (bytes[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                    }

                    // The loop reads byteTable when a byte table exists, and shortTable otherwise.
                    int useBytes;
                    if (bytes != null)
                    {
                        useBytes = 1;
                    }
                    else
                    {
                        int next = counterB + 95;
                        counterA = next % 128;
                        int nextParity = next % 2;
                        useBytes = 0;
                    }

                    // The first character is already in the builder, so the loop adds count - 1
                    // more. With count 3, offset takes the values 1 and 2, giving three characters
                    // in all.
                    slot.offset = 1;
                    while (slot.offset < count)
                    {
                        if (useBytes != 1)
                        {
                            short value = (short) (int) (shortTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            // The short value plus shift is XORed with mask and added to the
                            // previous character. For example, a previous 'A' (65) with a masked
                            // difference of 2 gives 'C' (67).
                            slot.current = (char) (slot.sortKey + ((short) (value + shift) ^ mask));
                        }
                        else
                        {
                            // Same rule on byte entries: the XOR result is cut to its low eight
                            // bits before shift and mask are applied, and the position moves down
                            // by one.
                            byte value = (byte) (int) (byteTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.sortKey + ((byte) (value + shift) ^ mask));
                        }
                        builder.append(slot.current);
                        slot.sortKey = slot.current;
                        slot.offset++;
                        int loopStep = counterA + 105;
                        counterB = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                }
                // Stores the built text, or an empty string when the count was not positive.
                // Callers always read result[0] as a String.
                result[0] = builder.toString();
                return;
            }
            // Reflective failures surface as their cause when one exists, and otherwise as
            // themselves.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public Date getDate()
    {
        try
        {
            int zero = 2 % 2;
            ParseException failure;
            parse:
            {
                ASN1Primitive time;
                try
                {
                    time = this.time;
                    // Any value that is not a UTCTime is read as a GeneralizedTime and returned
                    // directly.
                    if (!(time instanceof ASN1UTCTime))
                    {
                        return ((ASN1GeneralizedTime)time).getDate();
                    }
                }
                catch (ParseException e)
                {
                    failure = e;
                    break parse;
                }
                int step = counterD + 73;
                counterC = step % 128;
                int parity = step % 2;
                Date adjustedDate;
                try
                {
                    // A UTCTime returns its adjusted date, the form with the century already
                    // resolved from the two-digit year.
                    adjustedDate = ((ASN1UTCTime)time).getAdjustedDate();
                }
                catch (ParseException e)
                {
                    failure = e;
                    break parse;
                }
                int next = counterD + 31;
                counterC = next % 128;
                int nextParity = next % 2;
                return adjustedDate;
            }

            // Reached only after a ParseException from either read. Arguments for decodeString
            // that select the prefix of the failure message.
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int start = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 968544036;
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 23;
            long threadTime = SystemClock.currentThreadTimeMillis();
            byte mask = (byte) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            int key = 511018033 + android.os.Process.getGidForName("");
            short shift = (short) ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            decodeString(start, length, mask, key, shift, result);
            String prefix = ((String) result[0]).intern();
            StringBuilder builder = new StringBuilder(prefix);
            String detail;
            try
            {
                // Throwable.getMessage is called reflectively on the caught ParseException, and
                // its text is appended after the decoded prefix.
                detail = (String) Throwable.class.getMethod("getMessage", (Class[]) null).invoke(failure, (Object[]) null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            String message = builder.append(detail).toString();
            // The checked ParseException is replaced by an unchecked IllegalStateException, so
            // callers of getDate need no throws clause.
            throw new IllegalStateException(message);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

   /**
    * Produce an object suitable for an ASN1OutputStream.
    * <pre>
    * Time ::= CHOICE {
    *             utcTime        UTCTime,
    *             generalTime    GeneralizedTime }
    * </pre>
    */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        int step = counterD + 51;
        int bucket = step % 128;
        counterC = bucket;
        if (step % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        // The stored alternative is returned as the encoding of the CHOICE: no wrapper or tag is
        // added around the UTCTime or GeneralizedTime.
        ASN1Primitive time = this.time;
        bucket += 115;
        counterD = bucket % 128;
        int parity = bucket % 2;
        return time;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The generic cast is erased, so the original throwable is thrown unchanged. Because T is
        // inferred as RuntimeException at the call sites, the compiler needs no throws clause. The
        // RuntimeException return type lets callers write "throw rethrow(x)", so each path visibly
        // ends.
        throw (T) thrown;
    }
}
