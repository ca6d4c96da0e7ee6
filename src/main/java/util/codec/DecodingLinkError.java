/*
 * UnsatisfiedLinkError whose message NativeErrors.concatWithSuffix builds from head, a text chosen
 * by code and decoded at run time, and tail. An optional cause is attached, and a details string
 * is printed right before either form of the stack trace. The middle text comes from a private
 * pairwise grid decoder: it converts a static alphabet and grid size through cached reflective
 * methods, decodes character pairs by row and column rules and unmasks each character with a fixed
 * XOR. Static counters are advanced in most methods.
 */
package util.codec;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;

final class DecodingLinkError
        extends UnsatisfiedLinkError
{
    /**
     * Counters updated by the constructor, the printStackTrace overrides and decode, each written
     * from another modulo 128.
     */
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int flowCounter;
    private static int flowSeed = 1;
    /**
     * alphabet holds the grid contents and gridSize the seed of its row length; decode converts
     * both through a cached method into local values and leaves the fields unchanged.
     */
    private static char[] alphabet = {};
    private static char gridSize = '\u67e8';
    /**
     * Printed verbatim ahead of the stack trace; when null, print writes the text null.
     */
    private String details;

    DecodingLinkError(int code, String head, String tail, String details, Throwable cause)
    {
        // The message has to be built before the object exists, which is why middlePart is static.
        super(NativeErrors.concatWithSuffix(head, middlePart(code), tail));
        // The message-only superclass constructor leaves the cause unset, so this single initCause
        // call is allowed; a null cause is simply not attached.
        if (cause != null) {
            initCause(cause);
        }
        this.details = details;
        int next = flowCounter + 93;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int unused = 6 / 0;
        }
    }

    // Decodes the text placed between head and tail of the message.
    private static String middlePart(int code)
    {
        // Code -28 selects one stored text and any other code selects the other; both are decoded
        // by decode and interned.
        if (code == -28)
        {
            int next = flowSeed + 95;
            flowCounter = next % 128;
            int parity = next % 2;
            char[] encoded = {};
            int length = 12 - Drawable.resolveOpacity(0, 0);
            long uptime = SystemClock.uptimeMillis();
            byte shift = (byte) (54 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
            Object[] result = new Object[1];
            decode(encoded, length, shift, result);
            String text = ((String) result[0]).intern();
            int unused = 2 % 2;
            return text;
        }
        char[] encoded = {};
        int length = TextUtils.indexOf("", "") + 10;
        long timeout = ViewConfiguration.getZoomControlsTimeout();
        byte shift = (byte) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 28);
        Object[] result = new Object[1];
        decode(encoded, length, shift, result);
        return ((String) result[0]).intern();
    }

    /**
     * details is printed with no separator or newline, so the standard trace starts on the same
     * line right after it.
     */
    @Override
    public final void printStackTrace(PrintStream stream)
    {
        int unused = 2 % 2;
        int next = flowCounter + 111;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            stream.print(details);
            super.printStackTrace(stream);
            throw null;
        }
        stream.print(details);
        super.printStackTrace(stream);
    }

    /**
     * The PrintWriter form matches the PrintStream one: details first, then the standard trace.
     */
    @Override
    public final void printStackTrace(PrintWriter writer)
    {
        int unused = 2 % 2;
        int next = flowSeed + 109;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            writer.print(details);
            super.printStackTrace(writer);
            ((Object) null).hashCode();
            throw null;
        }
        writer.print(details);
        super.printStackTrace(writer);
        int after = flowCounter + 67;
        flowSeed = after % 128;
        int parity = after % 2;
    }

    // Decodes an obfuscated string pairwise through a character grid and stores it in result[0].
    private static void decode(char[] encoded, int length, byte shift, Object[] result)
    {
        try
        {
            int unused = 2 % 2;
            // DecodeState holds the pair position and the two characters of the current pair with
            // their rows and columns.
            DecodeState state = new DecodeState();
            char[] table = alphabet;
            Throwable failure;
            decoding:
            {
                // A null alphabet is used as is; otherwise each character is converted through the
                // cached single-int method into a new array.
                if (table != null)
                {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++)
                    {
                        char original = table[index];
                        char converted;
                        try
                        {
                            Object[] arguments = {(int) original};
                            // Uses the same key as CollectionHelpers.decodeTable, but this class
                            // reads ReflectionCache.cache while that one reads
                            // ReflectionCache.methods.
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, arguments);
                        }
                        catch (Throwable error)
                        {
                            failure = error;
                            break decoding;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }
                // size, the row length used in row * size + column below, comes from gridSize
                // through the same conversion.
                char sizeSeed = gridSize;
                char size;
                try
                {
                    Object[] arguments = {(int) sizeSeed};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null)
                    {
                        int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                        char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                11
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    size = (Character) ((Method) method).invoke(null, arguments);
                }
                catch (Throwable error)
                {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                char[] decoded = new char[length];
                int pairLimit;
                // An odd length leaves the last character without a partner; it is decoded alone
                // by subtracting shift, and pairs stop below it.
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (encoded[pairLimit] - shift);
                } else {
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    int next = decodeSeed + 123;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    state.position = 0;
                    while (state.position < pairLimit) {
                        int step = decodeCounter + 57;
                        decodeSeed = step % 128;
                        int stepParity = step % 2;
                        state.first = encoded[state.position];
                        state.second = encoded[state.position + 1];
                        // Equal characters skip the grid, and each is decoded by subtracting
                        // shift.
                        if (state.first == state.second) {
                            decoded[state.position] = (char) (state.first - shift);
                            decoded[state.position + 1] = (char) (state.second - shift);
                        } else {
                            int lookup;
                            try {
                                Object[] arguments = new Object[13];
                                arguments[12] = state;
                                arguments[11] = (int) size;
                                arguments[10] = state;
                                arguments[9] = state;
                                arguments[8] = (int) size;
                                arguments[7] = state;
                                arguments[6] = state;
                                arguments[5] = (int) size;
                                arguments[4] = state;
                                arguments[3] = state;
                                arguments[2] = (int) size;
                                arguments[1] = state;
                                arguments[0] = state;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                            AndroidCharacter.getMirror('0') - 37))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            // When the lookup result equals secondColumn, the first character's
                            // index comes from another cached method and the second's from
                            // secondRow * size + secondColumn.
                            if (lookup == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] arguments = new Object[11];
                                    arguments[10] = state;
                                    arguments[9] = (int) size;
                                    arguments[8] = state;
                                    arguments[7] = (int) size;
                                    arguments[6] = (int) size;
                                    arguments[5] = state;
                                    arguments[4] = state;
                                    arguments[3] = (int) size;
                                    arguments[2] = (int) size;
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                                11 - TextUtils.getOffsetAfter("", 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * size + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + size - 1) % size;
                                state.secondColumn = (state.secondColumn + size - 1) % size;
                                int firstIndex = state.firstRow * size + state.firstColumn;
                                int secondIndex = state.secondRow * size + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * size + state.secondColumn;
                                int secondIndex = state.secondRow * size + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                int index = 0;
                while (index < length) {
                    int step = decodeSeed + 73;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        decoded[index] ^= 0x220f;
                        index += 92;
                        continue;
                    }
                    // On this path the character is unmasked with 0x359a before moving to the next
                    // index.
                    decoded[index] ^= 0x359a;
                    index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // A reflective failure carries the real exception as its cause, and that cause is
            // thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erased generic cast: throws the given throwable unchanged, checked or not; the return type
     * only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
