package org.spongycastle.asn1.eac;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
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

import org.spongycastle.util.Arrays;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class PackedDate
{
    private byte[] time;
    private static int indexSeedA;
    private static int indexSeedB = 1;
    private static int stateA = 1;
    private static int stateB;

    // Decodes an obfuscated string into output[0] using the key table and reflected helpers.
    private static void decodeString(char[] content, int length, byte offset, Object[] output) {
        try {
            int ignored = 2 % 2;
            ScanRegion scanRegion = new ScanRegion();
            char[] decodeTable = keyTable;
            Throwable failure;
            decode: {
                if (decodeTable != null) {
                    int tableLength = decodeTable.length;
                    char[] newDecodeTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = indexSeedA + 123;
                        indexSeedB = step % 128;
                        if (step % 2 == 0) {
                            char tableChar = decodeTable[index];
                            char mapped;
                            try {
                                Object[] args = {(int) tableChar};
                                Object method = ReflectionCache.cache.get(-61759546);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                            (char) (54145 - View.MeasureSpec.getMode(0)),
                                            11 - Drawable.resolveOpacity(0, 0))).getMethod("n", int.class);
                                    ReflectionCache.cache.put(-61759546, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            newDecodeTable[index] = mapped;
                            continue;
                        }
                        char tableChar = decodeTable[index];
                        char mapped;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.green(0), (char) (54145 - View.getDefaultSize(0, 0)),
                                        (android.os.Process.myTid() >> 22) + 11)).getMethod("n", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable t = throwable.getCause();
                            if (t != null) throw t;
                            else throw throwable;
                        }
                        newDecodeTable[index] = mapped;
                        index++;
                    }
                    decodeTable = newDecodeTable;
                }
                char rawKeyChar = PackedDate.keyChar;
                char keyChar;
                try {
                    Object[] args = {(int) rawKeyChar};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                59 - AndroidCharacter.getMirror('0'))).getMethod("n", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    keyChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break decode;
                }
                char[] result = new char[length];
                int index;
                if (length % 2 != 0) {
                    int step = indexSeedA + 11;
                    indexSeedB = step % 128;
                    if (step % 2 == 0) {
                        index = length + 55;
                        result[index] = (char) (content[index] / offset);
                    } else {
                        index = length - 1;
                        result[index] = (char) (content[index] - offset);
                    }
                } else {
                    index = length;
                }
                if (index > 1) {
                    int step = indexSeedB + 7;
                    indexSeedA = step % 128;
                    int remainder = step % 2;
                    scanRegion.left = 0;
                    while (scanRegion.left < index) {
                        int loopStep = indexSeedB + 83;
                        indexSeedA = loopStep % 128;
                        int loopRemainder = loopStep % 2;
                        scanRegion.topEdge = content[scanRegion.left];
                        scanRegion.leftEdge = content[scanRegion.left + 1];
                        if (scanRegion.topEdge == scanRegion.leftEdge) {
                            int pairStep = indexSeedB + 71;
                            indexSeedA = pairStep % 128;
                            if (pairStep % 2 != 0) {
                                result[scanRegion.left] = (char) (scanRegion.topEdge * offset);
                                result[scanRegion.left] = (char) (scanRegion.leftEdge + offset);
                            } else {
                                result[scanRegion.left] = (char) (scanRegion.topEdge - offset);
                                result[scanRegion.left + 1] = (char) (scanRegion.leftEdge - offset);
                            }
                        } else {
                            int temp3;
                            try {
                                Object[] args = new Object[13];
                                args[12] = scanRegion;
                                args[11] = (int) keyChar;
                                args[10] = scanRegion;
                                args[9] = scanRegion;
                                args[8] = (int) keyChar;
                                args[7] = scanRegion;
                                args[6] = scanRegion;
                                args[5] = (int) keyChar;
                                args[4] = scanRegion;
                                args[3] = scanRegion;
                                args[2] = (int) keyChar;
                                args[1] = scanRegion;
                                args[0] = scanRegion;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                            (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            Drawable.resolveOpacity(0, 0) + 11))
                                            .getMethod("l", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                temp3 = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                Throwable t = throwable.getCause();
                                if (t != null) throw t;
                                else throw throwable;
                            }
                            if (temp3 == scanRegion.bottom) {
                                int matchStep = indexSeedA + 41;
                                indexSeedB = matchStep % 128;
                                int matchRemainder = matchStep % 2;
                                int temp2;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = scanRegion;
                                    args[9] = (int) keyChar;
                                    args[8] = scanRegion;
                                    args[7] = (int) keyChar;
                                    args[6] = (int) keyChar;
                                    args[5] = scanRegion;
                                    args[4] = scanRegion;
                                    args[3] = (int) keyChar;
                                    args[2] = (int) keyChar;
                                    args[1] = scanRegion;
                                    args[0] = scanRegion;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        int mode = View.MeasureSpec.getMode(0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.loadClass(mode,
                                                (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                                .getMethod("m", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    temp2 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable throwable) {
                                    failure = throwable;
                                    break decode;
                                }
                                int encryptionRemainder = scanRegion.top * keyChar + scanRegion.bottom;
                                result[scanRegion.left] = decodeTable[temp2];
                                result[scanRegion.left + 1] = decodeTable[encryptionRemainder];
                            } else if (scanRegion.right == scanRegion.top) {
                                scanRegion.temp4 = (scanRegion.temp4 + keyChar - 1) % keyChar;
                                scanRegion.bottom = (scanRegion.bottom + keyChar - 1) % keyChar;
                                int encryptionRemainder = scanRegion.right * keyChar + scanRegion.temp4;
                                int temp2 = scanRegion.top * keyChar + scanRegion.bottom;
                                result[scanRegion.left] = decodeTable[encryptionRemainder];
                                result[scanRegion.left + 1] = decodeTable[temp2];
                            } else {
                                int encryptionRemainder = scanRegion.right * keyChar + scanRegion.bottom;
                                int temp2 = scanRegion.top * keyChar + scanRegion.temp4;
                                result[scanRegion.left] = decodeTable[encryptionRemainder];
                                result[scanRegion.left + 1] = decodeTable[temp2];
                            }
                        }
                        scanRegion.left += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    int step = indexSeedA + 47;
                    indexSeedB = step % 128;
                    if (step % 2 == 0) {
                        result[position] ^= 0x2a9;
                        position += 122;
                        continue;
                    }
                    result[position] ^= 0x359a;
                    position++;
                }
                String str = new String(result);
                int finalStep = indexSeedB + 41;
                indexSeedA = finalStep % 128;
                int intermediateValue = finalStep % 2;
                output[0] = str;
                return;
            }
            Throwable t = failure.getCause();
            if (t != null) {
                throw t;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char[] keyTable = {'\u523b', '\u5244', '\u5212', '\u5234', '\u5246', '\u522c', '\u5235', '\u520f', '\u5251'};
    private static char keyChar = '\u67ef';

    public PackedDate(
            String date)
    {
        this.time = convert(date);
    }

    public PackedDate(
            Date date)
    {
        char[] encodedFormat = {'\u3638', '\u3638', '\u362c', '\u362c', '\u3653', '\u3653', '\u0002', '\b', '\u3612'};
        int formatLength = ExpandableListView.getPackedPositionType(0L) + 9;
        byte formatOffset = (byte) (Color.blue(0) + 85);
        Object[] formatHolder = new Object[1];
        decodeString(encodedFormat, formatLength, formatOffset, formatHolder);
        String formatString = ((String) formatHolder[0]).intern();
        DateFormat dateFormat = new SimpleDateFormat(formatString);

        char[] encodedTimeZone = {'\u35eb'};
        int timeZoneLength = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        byte timeZoneOffset = (byte) (42 - (byte) KeyEvent.getModifierMetaStateMask());
        Object[] timeZoneHolder = new Object[1];
        decodeString(encodedTimeZone, timeZoneLength, timeZoneOffset, timeZoneHolder);
        String timeZoneString = ((String) timeZoneHolder[0]).intern();

        dateFormat.setTimeZone(new SimpleTimeZone(0, timeZoneString));

        this.time = convert(dateFormat.format(date));
    }

    public PackedDate(
            Date date,
            Locale locale)
    {
        char[] encodedFormat = {'\u3638', '\u3638', '\u362c', '\u362c', '\u3653', '\u3653', '\u0002', '\b', '\u3612'};
        int formatLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9;
        byte formatOffset = (byte) (85 - (ViewConfiguration.getLongPressTimeout() >> 16));
        Object[] formatHolder = new Object[1];
        decodeString(encodedFormat, formatLength, formatOffset, formatHolder);
        String source = ((String) formatHolder[0]).intern();
        DateFormat dateFormat = new SimpleDateFormat(source, locale);

        char[] encodedTimeZone = {'\u35eb'};
        int timeZoneLength = -TextUtils.lastIndexOf("", '0', 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte timeZoneOffset = (byte) (43 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        Object[] timeZoneHolder = new Object[1];
        decodeString(encodedTimeZone, timeZoneLength, timeZoneOffset, timeZoneHolder);
        String timeZoneString = ((String) timeZoneHolder[0]).intern();

        dateFormat.setTimeZone(new SimpleTimeZone(0, timeZoneString));

        this.time = convert(dateFormat.format(date));
    }

    private byte[] convert(
            String date)
    {
        int ignored = 2 % 2;
        int x = stateB + 31;
        stateA = x % 128;
        int xRemainder = x % 2;
        char[] d = date.toCharArray();
        byte[] dig = new byte[6];
        int y = stateB + 81;
        stateA = y % 128;
        int yRemainder = y % 2;
        for (int i = 0; i != 6; i++)
        {
            dig[i] = (byte)(d[i] - 0x30);
        }

        return dig;
    }

    PackedDate(
            byte[]  time)
    {
        this.time = time;
    }

    public Date getDate()
            throws ParseException
    {
        int ignored = 2 % 2;
        char[] encodedFormat = {'\u3607', '\u3607', '\u3607', '\u3607', '\u35fb', '\u35fb', '\u3622', '\u3622'};
        int formatLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 8;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte formatOffset = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 36);
        Object[] formatHolder = new Object[1];
        decodeString(encodedFormat, formatLength, formatOffset, formatHolder);
        String formatString = ((String) formatHolder[0]).intern();
        DateFormat dateFormat = new SimpleDateFormat(formatString);

        char[] encodedPrefix = {'\u0004', '\u0007'};
        int prefixLength = TextUtils.indexOf("", '0', 0, 0) + 3;
        byte prefixOffset = (byte) (View.MeasureSpec.getSize(0) + 87);
        Object[] prefixHolder = new Object[1];
        decodeString(encodedPrefix, prefixLength, prefixOffset, prefixHolder);
        String prefix = ((String) prefixHolder[0]).intern();

        Date parsed = dateFormat.parse(new StringBuilder(prefix).append(toString()).toString());
        int step = stateB + 79;
        stateA = step % 128;
        int remainder = step % 2;
        return parsed;
    }

    @Override
    public int hashCode()
    {
        int ignored = 2 % 2;
        int step = stateA + 35;
        stateB = step % 128;
        int intermediateHash = step % 2;
        byte[] time = this.time;
        if (intermediateHash != 0) {
            Arrays.hashCode(time);
            throw null;
        }
        return Arrays.hashCode(time);
    }

    @Override
    public boolean equals(
            Object  o)
    {
        int ignored = 2 % 2;
        int counter = PackedDate.stateB;
        int step = counter + 105;
        stateA = step % 128;
        int intermediateB = step % 2;
        if (o instanceof PackedDate)
        {
            PackedDate other = (PackedDate)o;

            return Arrays.areEqual(time, other.time);
        }
        counter += 43;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    @Override
    public String toString()
    {
        int ignored = 2 % 2;
        int step = stateA + 123;
        stateB = step % 128;
        int length;
        if (step % 2 != 0) {
            length = time.length;
        } else {
            length = time.length;
        }
        char[] output = new char[length];
        int j = 0;
        while (j != length) {
            int loopStep = stateB + 45;
            stateA = loopStep % 128;
            if (loopStep % 2 == 0) {
                byte unused = time[j];
                output[j] = (char) 0;
                j += 11;
                continue;
            }
            output[j] = (char) ((time[j] & 0xff) + 0x30);
            j++;
        }
        return new String(output);
    }

    public byte[] getEncoding()
    {
        int ignored = 2 % 2;
        int step = stateB + 85;
        stateA = step % 128;
        int checkPoint = step % 2;
        byte[] encoded = Arrays.clone(time);
        int finalStep = stateB + 91;
        stateA = finalStep % 128;
        int result = finalStep % 2;
        return encoded;
    }
}
