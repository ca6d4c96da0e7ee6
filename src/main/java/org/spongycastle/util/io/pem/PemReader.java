/*
 * Reads PEM-style blocks from a character stream and turns each into a PemObject holding a type, a
 * list of headers and Base64-decoded content. readPemObject skips lines until one starts with a
 * decoded prefix, cuts the type out of that line and passes it to loadObject. loadObject then
 * gathers header and body lines until it reaches a line containing the decoded end prefix followed
 * by that type. Every marker and message string is rebuilt at run time by decodeString from static
 * tables that initKeys fills in the static initializer, so initKeys must run before any decode.
 * Static counters shared by all instances change on each call and choose which type-parsing branch
 * readPemObject takes.
 */
package org.spongycastle.util.io.pem;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.spongycastle.util.encoders.Base64;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * All reads go through the inherited readLine, so each call resumes on the line after the one
 * where the previous call stopped.
 */
public class PemReader
    extends BufferedReader
{
    /**
     * tickA and tickB are advanced only inside decodeString, and the % 128 steps keep them in
     * 0..127.
     */
    private static int tickA = 0;
    private static int tickB = 1;
    /**
     * keyA, keyB and keyE are set once by initKeys; decodeString passes them to reflected calls
     * and folds them into index and count arithmetic.
     */
    private static int keyA;
    private static int keyB;
    /**
     * dataBytes holds the encoded input; decodeString reads dataShorts only on the paths where the
     * byte table is null.
     */
    private static byte[] dataBytes;
    private static short[] dataShorts;
    private static int keyE;
    private static int stepCounter;
    /**
     * END and BEGIN are final, so the static block must assign each exactly once; both come from
     * decodeString.
     */
    private static final String END;
    private static final String BEGIN;
    /**
     * stepState and stepCounter are static, so their values carry over between calls on any
     * instance, and % 128 keeps both in 0..127.
     */
    private static int stepState;

    public PemReader(Reader reader)
    {
        super(reader);
    }

    /**
     * Returns null at end of stream, or when the opening line holds no usable type; otherwise it
     * returns the object that loadObject builds.
     */
    public PemObject readPemObject()
        throws IOException
    {
        int unused = 2 % 2;
        String line;

        // Lines before the opening marker are consumed and discarded; if none matches, the loop
        // ends with line null.
        for (line = readLine(); line != null; line = readLine())
        {
            int start = Color.blue(0) - 1436363524;
            int probe = (KeyEvent.getMaxKeyCode() >> 16) - 28;
            byte xorKey = (byte) (86 - (android.os.Process.myPid() >> 22));
            int seed = Color.green(0) + 864406949;
            short addend = (short) (30 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            Object[] out = new Object[1];
            decodeString(start, probe, xorKey, seed, addend, out);
            // The prefix is decoded again for every line read, so scanning a long preamble calls
            // decodeString once per line.
            if (line.startsWith(((String) out[0]).intern()))
            {
                break;
            }
        }

        if (line != null)
        {
            // The parity of the shared counter picks the parsing rule; for example, stepCounter 0
            // gives tick 63, which is odd, so the branch at substring(11) runs.
            int tick = stepCounter + 63;
            stepState = tick % 128;
            String type;
            if (tick % 2 == 0)
            {
                // In this branch the type lies between the first character after position 51 and
                // the first '|' in the rest; a line shorter than 51 characters makes substring
                // throw StringIndexOutOfBoundsException.
                String rest = line.substring(51);
                int index = rest.indexOf('|');

                // An index of 0 or -1 means an empty type or no delimiter, and either one ends the
                // read with null.
                if (index <= 0)
                {
                    return null;
                }
                type = rest.substring(1, index);
            }
            else
            {
                // Here the type is the text from position 11 up to the first '-'; for example, a
                // rest of "ABC--" gives index 3 and type "ABC".
                String rest = line.substring(11);
                int index = rest.indexOf('-');

                if (index <= 0)
                {
                    return null;
                }
                type = rest.substring(0, index);
            }
            int step = stepState + 33;
            stepCounter = step % 128;
            int stepParity = step % 2;

            // The stream is now positioned just after the opening line, which loadObject relies on
            // when it reads the header and body lines.
            PemObject object = loadObject(type);
            int after = stepCounter + 45;
            stepState = after % 128;
            int afterParity = after % 2;
            return object;
        }

        return null;
    }

    /**
     * Reads lines until it finds the end marker for this type, and it throws IOException if the
     * stream ends first.
     */
    private PemObject loadObject(String type)
        throws IOException
    {
        int unused = 2 % 2;
        int endStart = (ViewConfiguration.getTapTimeout() >> 16) - 1436363544;
        int endProbe = (ViewConfiguration.getTouchSlop() >> 8) - 28;
        byte endXorKey = (byte) (107 - KeyEvent.keyCodeFromString(""));
        int endSeed = 864406949 + (ViewConfiguration.getTapTimeout() >> 16);
        short endAddend = (short) (-42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        Object[] endOut = new Object[1];
        decodeString(endStart, endProbe, endXorKey, endSeed, endAddend, endOut);
        String endPrefix = ((String) endOut[0]).intern();
        // The end marker is the decoded prefix plus the exact type string, so a closing line
        // naming a different type counts as body text.
        String endMarker = new StringBuilder(endPrefix).append(type).toString();
        StringBuffer buf = new StringBuffer();
        List headers = new ArrayList();
        int tick = stepState + 105;

        // The outer loop only updates stepCounter after each body line; the inner loop does the
        // reading and exits by continue, break, return or throw.
        while (true)
        {
            stepCounter = tick % 128;
            int parity = tick % 2;

            while (true)
            {
                String line = readLine();

                if (line != null)
                {
                    int headerStart = -1436363535 - TextUtils.getTrimmedLength("");
                    int headerProbe = -28 - TextUtils.getOffsetAfter("", 0);
                    byte headerXorKey = (byte) (ImageFormat.getBitsPerPixel(0) + 123);
                    int headerSeed = 864406962 - Color.alpha(0);
                    short headerAddend = (short) (View.getDefaultSize(0, 0) + 19);
                    Object[] headerOut = new Object[1];
                    decodeString(headerStart, headerProbe, headerXorKey, headerSeed, headerAddend, headerOut);

                    // The header test comes before the end test, so a line containing both the
                    // header token and the end marker is stored as a header.
                    if (line.indexOf(((String) headerOut[0]).intern()) >= 0)
                    {
                        // The split happens at the first ':'; the name keeps its spacing and only
                        // the value is trimmed.
                        int colonPos = line.indexOf(':');

                        String hdr = line.substring(0, colonPos);
                        String value = line.substring(colonPos + 1).trim();

                        headers.add(new PemHeader(hdr, value));
                        continue;
                    }
                    // A line that holds neither the header token nor the end marker is treated as
                    // body content.
                    if (line.indexOf(endMarker) == -1)
                    {
                        int step = stepState + 89;
                        stepCounter = step % 128;
                        int stepParity = step % 2;
                        // Body lines are trimmed and joined with no separator, which yields one
                        // continuous Base64 string.
                        buf.append(line.trim());
                        tick = stepState + 97;
                        break;
                    }
                }

                // This point is reached with a non-null line only when that line contains the end
                // marker, so the collected body is decoded here.
                if (line != null)
                {
                    return new PemObject(type, headers, Base64.decode(buf.toString()));
                }

                // A null line means the stream ended before the end marker appeared; the message
                // starts with that marker and ends with a decoded suffix.
                StringBuilder message = new StringBuilder().append(endMarker);
                int errorStart = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1436363534;
                int errorProbe = (KeyEvent.getMaxKeyCode() >> 16) - 28;
                byte errorXorKey = (byte) (98 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                int errorSeed = 864406936 - Color.red(0);
                short errorAddend = (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 53);
                Object[] errorOut = new Object[1];
                decodeString(errorStart, errorProbe, errorXorKey, errorSeed, errorAddend, errorOut);
                throw new IOException(message.append(((String) errorOut[0]).intern()).toString());
            }
        }
    }

    // Tables read by decodeString.
    static void initKeys()
    {
        // decodeString reads these keys and dataBytes, so they must be set before its first call.
        keyB = 1730217782;
        keyE = 851192885;
        keyA = -20570458;
        dataBytes = new byte[] { -64, -49, -23, -94, -77, -69, -69, -69, -69, -56, -63, 113, 72, 1, 24, -63, -73, 28, 0, -39, -34, 72, 27, 24, 24, 25, 11, 22, 22, 22, 22 };
    }

    static
    {
        // stepState starts at 1 here, and initKeys runs before either decodeString call because
        // both calls depend on its tables.
        stepState = 1;
        initKeys();
        float maxVolume = AudioTrack.getMaxVolume();
        int endStart = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1436363545;
        int endProbe = KeyEvent.getDeadChar(0, 0) - 28;
        byte endXorKey = (byte) (107 - (KeyEvent.getMaxKeyCode() >> 16));
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int endSeed = 864406949 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        short endAddend = (short) (-42 - Color.argb(0, 0, 0, 0));
        Object[] endOut = new Object[1];
        decodeString(endStart, endProbe, endXorKey, endSeed, endAddend, endOut);
        // intern gives every user of the decoded text the same String instance.
        END = ((String) endOut[0]).intern();

        int beginStart = KeyEvent.getDeadChar(0, 0) - 1436363524;
        int beginProbe = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 28;
        byte beginXorKey = (byte) (TextUtils.indexOf("", '0', 0, 0) + 87);
        int beginSeed = (byte) KeyEvent.getModifierMetaStateMask() + 864406950;
        float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short beginAddend = (short) (30 - (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1));
        Object[] beginOut = new Object[1];
        decodeString(beginStart, beginProbe, beginXorKey, beginSeed, beginAddend, beginOut);
        BEGIN = ((String) beginOut[0]).intern();

        // Leaves stepState at (stepCounter + 13) % 128 before the first readPemObject call.
        int tick = stepCounter + 13;
        stepState = tick % 128;
        int parity = tick % 2;
    }

    // Decodes an obfuscated string from the static tables into out[0].
    private static void decodeString(int start, int probe, byte xorKey, int seed, short addend, Object[] out)
    {
        // Gets a character count from a reflected method, may derive it from the byte table, then
        // builds the string one character at a time and stores it in out[0]. Any failure, whether
        // a reflection error or a cause it wraps, is rethrown unchecked.
        try
        {
            int unused = 2 % 2;
            CharSlot charSlot = new CharSlot();
            StringBuilder stringBuilder = new StringBuilder();
            int keyValue = keyE;
            Throwable failure;
            decode:
            {
                int count;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = keyValue;
                    args[0] = probe;
                    // Reflected methods are looked up once per integer key and cached in
                    // ReflectionCache.methodCache, so later calls skip resolveClass and getMethod.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null)
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (View.getDefaultSize(0, 0) + 54145), 11 - Color.green(0)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable throwable)
                {
                    failure = throwable;
                    break decode;
                }

                int fromTable;
                // A count of -1 from the first call means the count has to be read from the table
                // instead.
                if (count == -1)
                {
                    fromTable = 1;
                }
                else
                {
                    fromTable = 0;
                }

                if (fromTable != 0)
                {
                    byte[] table = dataBytes;
                    if (table != null)
                    {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        // Each byte is passed through the reflected method "u"; the mapped copy
                        // only confirms that the table exists before the next step.
                        for (int pos = 0; pos < length; pos++)
                        {
                            int tick = tickA + 59;
                            tickB = tick % 128;
                            int parity = tick % 2;
                            byte raw = table[pos];
                            byte value;
                            try
                            {
                                Object[] args = { (int) raw };
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            11 - KeyEvent.normalizeMetaState(0))).getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable throwable)
                            {
                                failure = throwable;
                                break decode;
                            }
                            decoded[pos] = value;
                        }
                        table = decoded;
                    }

                    if (table != null)
                    {
                        byte[] source = dataBytes;
                        int keyValueB = keyB;
                        int index;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = keyValueB;
                            args[0] = start;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null)
                            {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                        (char) (Color.rgb(0, 0, 0) + 16831361), Color.red(0) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            // The reflected "w" turns start and keyB into the position in
                            // dataBytes that holds the count.
                            index = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable throwable)
                        {
                            failure = throwable;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyE ^ 0xd9ea148632bc2c2eL));
                    }
                    else
                    {
                        count = (short) ((short) (int) (dataShorts[start + (int) (keyB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyE ^ 0xd9ea148632bc2c2eL));
                        int tick = tickB + 5;
                        tickA = tick % 128;
                        int parity = tick % 2;
                    }
                }

                // A count of zero or less leaves the builder empty, so out[0] receives an empty
                // string.
                if (count > 0)
                {
                    // totalElements marks the next table position to read, and the loop below
                    // walks it downward by one on each character.
                    charSlot.totalElements = start + count - 2 + (int) (keyB ^ 0xd9ea148632bc2c2eL) + fromTable;
                    int keyValueA = keyA;
                    Object result;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = stringBuilder;
                        args[2] = keyValueA;
                        args[1] = seed;
                        args[0] = charSlot;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        // The reflected "v" fills charSlot.currentChar with the first character
                        // and returns the builder that receives it.
                        result = ((Method) method).invoke(null, args);
                    }
                    catch (Throwable throwable)
                    {
                        Throwable cause = throwable.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw throwable;
                    }
                    ((StringBuilder) result).append(charSlot.currentChar);
                    charSlot.previousChar = charSlot.currentChar;

                    // The loop below rereads dataBytes directly, so this copy only decides whether
                    // the byte table or the short table supplies the remaining characters.
                    byte[] table = dataBytes;
                    if (table != null)
                    {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int pos = 0; pos < length; pos++)
                        {
                            decoded[pos] = (byte) (int) (table[pos] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }

                    int hasBytes;
                    if (table != null)
                    {
                        int tick = tickB + 5;
                        tickA = tick % 128;
                        int parity = tick % 2;
                        hasBytes = 1;
                    }
                    else
                    {
                        hasBytes = 0;
                    }

                    charSlot.targetIndex = 1;
                    // Starting at 1 accounts for the first character added above, so count
                    // characters are produced in total.
                    while (charSlot.targetIndex < count)
                    {
                        if ((hasBytes ^ 1) != 0)
                        {
                            short element = (short) (int) (dataShorts[charSlot.totalElements--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus the element after adding
                            // addend and XORing with xorKey; for example, a previous char 'A' (65)
                            // and a step of 2 give 'C' (67).
                            charSlot.currentChar = (char) (charSlot.previousChar + ((short) (element + addend) ^ xorKey));
                        }
                        else
                        {
                            byte element = (byte) (int) (dataBytes[charSlot.totalElements--] ^ 0xd9ea148632bc2c2eL);
                            // The cast to byte wraps element + addend into -128..127 before the
                            // XOR, so each step between characters stays small.
                            charSlot.currentChar = (char) (charSlot.previousChar + ((byte) (element + addend) ^ xorKey));
                        }
                        stringBuilder.append(charSlot.currentChar);
                        charSlot.previousChar = charSlot.currentChar;
                        charSlot.targetIndex++;
                    }
                }
                // out[0] carries the result because the method returns void; callers cast it to
                // String.
                out[0] = stringBuilder.toString();
                return;
            }
            // Reflection reports failures wrapped inside another throwable, so the inner cause is
            // rethrown when present, which surfaces the real error.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable throwable)
        {
            // rethrow lets checked throwables leave this method even though it declares no
            // exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
        throws T
    {
        // Because of erasure, the cast to T is not checked at run time, so any Throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
