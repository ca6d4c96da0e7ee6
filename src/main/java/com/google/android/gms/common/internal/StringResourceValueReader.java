package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.R;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import util.codec.CharSlot;
import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Reads string resource values by name, decoding values that start with an encoded prefix.
 */
public class StringResourceValueReader {
    /**
     * rotorB and rotorA are counters that decodeBytes advances by a fixed step and reduces modulo
     * 128, so once updated they stay within 0 to 127; the decoded text does not depend on them.
     */
    private static int rotorB;
    private static int rotorA = 1;
    private static int keyA;
    /**
     * Filled by initByteTable; decodeBytes reads it for a length byte when the reflected length
     * call returns -1, and reads it backwards for the per-character deltas.
     */
    private static byte[] encodedBytes;
    /**
     * offsetKey, keyA and charKey are added into table positions and passed to the reflected
     * helpers in decodeBytes; they are set only by initByteTable.
     */
    private static int offsetKey;
    private static int charKey;
    private static int charShift;
    /**
     * Read by decodeBytes in place of encodedBytes only when encodedBytes is null; no shown code
     * assigns it.
     */
    private static short[] encodedShorts;
    /**
     * initCharTable sets this and useBytesSource to true, so decodeChars takes its byte-array
     * branch first and never reaches the char or int branches.
     */
    private static boolean useAltSource;
    /**
     * Source table for decodeChars; each call first maps every entry through a reflected method,
     * and the decoded characters are looked up in that mapped copy.
     */
    private static char[] charTable;
    private static boolean useBytesSource;
    private static int sequence = 1;
    private static byte xorKey;
    private static int modResult;

    /**
     * Set once in the constructor from the Context and used for every lookup in getString.
     */
    private final Resources resources;
    /**
     * Package that owns the library's own string resources, so getIdentifier searches that package
     * rather than the calling app's.
     */
    private final String resourcePackageName;

    static {
        // The tables must be filled before any constructor or getString call, because decodeChars
        // and decodeBytes read these static fields directly.
        initCharTable();
        initByteTable();
        // Single-byte key that decodeBase64Xor XORs into every byte after Base64 decoding.
        xorKey = 75;
        int step = sequence + 117;
        modResult = step % 128;
        if (step % 2 != 0) {
            int trap = 52 / 0;
        }
    }

    /** Creates a resource helper with the given context. */
    public StringResourceValueReader(Context context) {
        try {
            // A null context fails here, before any reflective lookup runs.
            Preconditions.checkNotNull(context);
            int unused = 2 % 2;
            int step = modResult + 35;
            sequence = step % 128;
            int parity = step % 2;
            Resources loadedResources;
            // Obtains the Resources instance reflectively.
            try {
                // Encoded class name; decodeChars turns it into the name that Class.forName loads
                // below.
                byte[] classNameBytes = {-119, -116, -118, -119, -126, -123, -117, -121, -119, -126, -118, -119, -126,
                        -123, -120, -121, -125, -122, -123, -124, -125, -126, -127};
                // The pid is shifted right by 22 before 127 is added, so any pid below 4194304
                // gives a key of exactly 127.
                int classNameKey = (android.os.Process.myPid() >> 22) + 127;
                Object[] classNameResult = new Object[1];
                decodeChars(classNameBytes, null, null, classNameKey, classNameResult);
                Class<?> contextClass = Class.forName((String) classNameResult[0]);
                byte[] methodNameBytes = {-113, -118, -120, -124, -112, -123, -113, -118, -114, -119, -118, -115};
                // getOffsetBefore on an empty string at offset 0 yields 0, so this key is also
                // 127.
                int methodNameKey = TextUtils.getOffsetBefore("", 0) + 127;
                Object[] methodNameResult = new Object[1];
                decodeChars(methodNameBytes, null, null, methodNameKey, methodNameResult);
                // A null parameter-type list selects the no-argument method, and a null argument
                // array invokes it with no arguments; its result is cast to Resources.
                loadedResources = (Resources) contextClass.getMethod((String) methodNameResult[0], null)
                        .invoke(context, null);
            } catch (Throwable e) {
                // Reflective calls wrap the real failure in an InvocationTargetException, so the
                // cause is thrown when present and the original throwable otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.resources = loadedResources;
            // Asking for the package of a known library string gives the package name that
            // getString later passes to getIdentifier.
            this.resourcePackageName =
                    this.resources.getResourcePackageName(
                            R.string.common_google_play_services_unknown_issue);
            int nextStep = sequence + 115;
            modResult = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable undeclared) {
            // Any checked throwable from the reflection escapes unchecked through rethrow, so the
            // constructor needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks a resource up by name in resourcePackageName; returns null when no resource matches, a
     * decoded string when the value carries the marker prefix, and the raw value otherwise.
     */
    public String getString(String name) {
        int unused = 2 % 2;
        Resources resources = this.resources;
        // These platform calls get empty or zero arguments, so most return fixed values:
        // makeMeasureSpec(0, 0) and PointF.length(0, 0) give 0, making typeLength and typeSeed 0.
        int typeIndex = KeyEvent.keyCodeFromString("") - 518861340;
        int typeLength = View.MeasureSpec.makeMeasureSpec(0, 0);
        // Thread priorities lie between -20 and 19, so priority + 20 falls in 0 to 39, shifting it
        // right by 6 gives 0, and the mask comes out as -85.
        byte typeMask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 85);
        int typeOffset = KeyEvent.getDeadChar(0, 0) + 1864301119;
        float pointLength = PointF.length(0.0F, 0.0F);
        short typeSeed = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] typeResult = new Object[1];
        // Decodes the resource type name that getIdentifier needs; the result arrives in
        // typeResult[0].
        decodeBytes(typeIndex, typeLength, typeMask, typeOffset, typeSeed, typeResult);
        // getIdentifier returns 0 when no resource of that name and type exists in the package.
        int identifier = resources.getIdentifier(name, ((String) typeResult[0]).intern(), resourcePackageName);
        if (identifier == 0) {
            int step = sequence + 35;
            modResult = step % 128;
            if (step % 2 != 0) {
                int trap = 63 / 0;
            }
            // An unknown name yields null rather than an exception, so callers must check the
            // result.
            return null;
        }
        // Reads the value under the resource configuration active when the constructor ran.
        String resourceValue = this.resources.getString(identifier);
        // Handle obfuscated strings
        int prefixIndex = -518861335 - View.getDefaultSize(0, 0);
        int prefixLength = (ViewConfiguration.getWindowTouchSlop() >> 8) - 2;
        byte prefixMask = (byte) (-83 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int prefixOffset = 1864301043 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        short prefixSeed = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] prefixResult = new Object[1];
        decodeBytes(prefixIndex, prefixLength, prefixMask, prefixOffset, prefixSeed, prefixResult);
        if (resourceValue.startsWith(((String) prefixResult[0]).intern())) {
            // The first four characters are dropped and the rest is handed to decodeBase64Xor as
            // Base64 text.
            String encoded = resourceValue.substring(4);
            Object[] decodedResult = new Object[1];
            decodeBase64Xor(encoded, decodedResult);
            resourceValue = ((String) decodedResult[0]).intern();
            int step = modResult + 83;
            sequence = step % 128;
            if (step % 2 == 0) {
                int discarded = 2 / 5;
            }
        }
        // Values without the prefix come back exactly as stored.
        return resourceValue;
    }

    /** Base64-decodes the value, then reverses its bytes and XORs each with the key. */
    private void decodeBase64Xor(String encoded, Object[] result) {
        // The parity of the updated counter picks the starting output index, so the two branches
        // differ only in where the loop begins.
        int unused = 2 % 2;
        int step = modResult + 41;
        sequence = step % 128;
        byte[] decoded;
        byte[] output;
        int index;
        if (step % 2 == 0) {
            // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
            // IllegalArgumentException, which propagates out of getString.
            decoded = Base64.decode(encoded, 0);
            output = new byte[decoded.length];
            index = 1;
        } else {
            decoded = Base64.decode(encoded, 0);
            output = new byte[decoded.length];
            index = 0;
        }
        for (; index < decoded.length; index++) {
            int loopStep = modResult + 125;
            sequence = loopStep % 128;
            int loopParity = loopStep % 2;
            // Output position i takes input position length - 1 - i, so the bytes come out
            // reversed; for 3 decoded bytes, output[0] comes from decoded[2] and output[2] from
            // decoded[0], each XORed with xorKey.
            output[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
        }
        // The reversed, XORed bytes are interpreted as UTF-8, so invalid sequences become
        // replacement characters instead of failing.
        result[0] = new String(output, StandardCharsets.UTF_8);
    }

    /**
     * Builds a string by reading one of three source arrays from its end, using each element,
     * adjusted by key, as an index into the mapped charTable and subtracting a mapped shift; the
     * result goes in result[0].
     */
    private static void decodeChars(byte[] bytes, char[] chars, int[] ints, int key, Object[] result) {
        try {
            // Shared loop state; the byte and char branches pass it to a reflected method twice
            // instead of incrementing cursor.index themselves.
            Cursor2 cursor = new Cursor2();
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] converted = new char[length];
                    for (int pos = 0; pos < length; pos++) {
                        char value = table[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            // Reflected methods are looked up once and kept in ReflectionCache
                            // under an integer key, so later calls skip the class load and
                            // getMethod.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                // Arguments to loadClass come from platform calls with fixed
                                // results; getAbsoluteGravity(0, 0) is 0 and the PointF length of
                                // zero maps to 0.
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(absoluteGravity,
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                        .getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaving the labelled block skips every remaining step and jumps to
                            // the cause-unwrapping code after it.
                            break decode;
                        }
                        converted[pos] = charValue;
                    }
                    table = converted;
                }
                // The shift is mapped through a reflected method once per call and subtracted from
                // every looked-up character.
                int shift = charShift;
                int shiftValue;
                try {
                    Object[] args = {shift};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    shiftValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // The byte branch adds key to each source byte to form a table index; position 0
                // of the result takes the last byte, so a 3-byte source fills index 0 from
                // bytes[2].
                if (useBytesSource) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + key] - shiftValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                        (char) (MotionEvent.axisFromString("") + 54146),
                                        10 - TextUtils.indexOf("", '0', 0, 0)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The char branch subtracts key where the byte branch adds it, reading the chars
                // array from its end in the same way.
                if (useAltSource) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - key] - shiftValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The int branch is reached only when both flags are false; it is also the only
                // one that advances cursor.index itself.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - key] - shiftValue);
                    cursor.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Failures from the reflected calls are unwrapped to their cause before being
            // rethrown, as in the constructor.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a string one character at a time: a reflected call gives the length, another gives
     * the first character through slot.marker, and each further character is the previous one plus
     * a delta read backwards from encodedBytes or encodedShorts.
     */
    private static void decodeBytes(int idx, int len, byte mod, int offset, short seed, Object[] result) {
        try {
            int unused = 2 % 2;
            // slot carries the read position (weight), the loop counter (position), the current
            // character (marker) and the previous one (sortKey) between steps.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = keyA;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = len;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                (char) (-16723071 - Color.rgb(0, 0, 0)),
                                ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // A result of -1 from the reflected call means the character count has to be
                    // read from the tables instead.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int lengthFromTable;
                if (count == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                // The length is then read from the encoded tables.
                if (lengthFromTable != 0) {
                    // Each table byte is mapped through a reflected method; the mapped copy only
                    // decides which branch below runs, while the read itself uses the original
                    // encodedBytes.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int length = table.length;
                        byte[] converted = new byte[length];
                        for (int pos = 0; pos < length; pos++) {
                            byte value = table[pos];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                            (char) (54145 - Color.red(0)),
                                            10 - android.os.Process.getGidForName(""))).getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[pos] = byteValue;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] source = encodedBytes;
                        int offsetValue = offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetValue;
                            args[0] = idx;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145), Color.red(0) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // The reflected call combines idx with offsetKey to give the position
                            // of the length byte in encodedBytes.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The stored byte and keyA are each XORed with the same 64-bit constant
                        // and truncated to int before being added; the sum is cut to a byte, so
                        // the count cannot exceed 127 here.
                        count = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[idx
                                + (int) (offsetKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips decoding and returns an empty string.
                if (count > 0) {
                    // Deltas are read from this start position downwards; when the count came from
                    // the table, one more is added to step past the length byte.
                    int start = idx + count - 2 + (int) (offsetKey ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (lengthFromTable != 0) {
                        int step = rotorB + 47;
                        rotorA = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    slot.weight = start + extra;
                    int firstKey = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = firstKey;
                        args[1] = offset;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 1, (char) (54144 - android.os.Process.getGidForName("")),
                                    TextUtils.indexOf("", "", 0) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The reflected call writes the first character into slot.marker and
                        // returns the builder it was given, which the next line appends to.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey always holds the last appended character, which the next delta is
                    // added to.
                    slot.sortKey = slot.marker;
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int length = table.length;
                        byte[] converted = new byte[length];
                        for (int pos = 0; pos < length; pos++) {
                            // This XORed copy only serves the null check below; the loop reads
                            // encodedBytes directly.
                            converted[pos] = (byte) (int) (table[pos] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = converted;
                    }
                    int fromBytes;
                    if (table != null) {
                        int step = rotorB + 31;
                        rotorA = step % 128;
                        int parity = step % 2;
                        fromBytes = 1;
                    } else {
                        int step = rotorA + 49;
                        rotorB = step % 128;
                        if (step % 2 != 0) {
                            int discarded = 4 / 5;
                        }
                        fromBytes = 0;
                    }
                    // Each further character is the previous one plus a decoded delta.
                    slot.position = 1;
                    while (slot.position < count) {
                        int step = rotorB + 71;
                        rotorA = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        if (fromBytes != 0) {
                            // The post-decrement moves the read position one element lower after
                            // each read, so deltas are consumed from high positions to low.
                            byte value = (byte) (int) (encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // The delta is (value + seed), cut to a byte, XORed with mod; for
                            // example, with value 3, seed 0 and mod 1 the delta is 2, so the next
                            // character is the previous one plus 2, wrapping modulo 65536 through
                            // the char cast.
                            slot.marker = (char) (slot.sortKey + ((byte) (value + seed) ^ mod));
                        } else {
                            short value = (short) (int) (encodedShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + seed) ^ mod));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // The builder holds either count characters or, when the count was not positive,
                // nothing.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the character table, the shift and both branch flags that decodeChars reads; the static
     * initializer runs it before initByteTable.
     */
    static void initCharTable() {
        charTable = new char[]{'\uad99', '\uad8c', '\uad9a', '\uad88', '\uad8f', '\uad91', '\uadcc', '\uad9b', '\uad8a',
                '\uad95', '\uadbb', '\uad86', '\uad97', '\uada8', '\uad8b', '\uad85'};
        charShift = -1232097794;
        useAltSource = true;
        useBytesSource = true;
    }

    /**
     * Sets the keys and the byte table that decodeBytes reads.
     */
    static void initByteTable() {
        offsetKey = 743513650;
        keyA = 851192872;
        charKey = -1570952678;
        encodedBytes = new byte[]{124, -128, 114, 123, -124, -126, 121, -121, 46, 46};
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable, checked or not, be thrown without a throws
        // clause; the method never returns, and callers write throw rethrow(e) so the compiler
        // treats the call as ending the path.
        throw (T) thrown;
    }
}
