/*
 * Forwards trace sections straight to android.os.Trace. Its static initializer fills the character
 * table through initTables and decodes TAG with decodeString. On API levels below 29 it also reads
 * one static long field and looks up four Trace methods by reflection, keeping them in static
 * fields. Any Exception there is logged at info level and the remaining lookups are abandoned.
 * decodeString builds each string by indexing the decoded character table with one of three index
 * arrays, chosen by the two flags initTables sets.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Forwards trace sections to {@link Trace}. Below API 29 it also looks up
 * hidden {@link Trace} members by reflection.
 */
@Deprecated
public final class TraceCompat {
    private static int stateA;
    private static int stateB = 1;
    /**
     * Passed through the reflected s method to get the value subtracted from every looked-up char.
     */
    private static int decodeKey;
    /**
     * Both flags are set true by initTables, so decodeString takes the byte-table path, the only
     * one that matches callers passing null for the int and char tables.
     */
    private static boolean useCharTable;
    private static boolean useIntTable;
    /**
     * Holds 32 entries, each passed through the reflected r method before use, so a byte index
     * plus offset must fall between 0 and 31.
     */
    private static char[] encodedChars;
    private static final String TAG;
    private static int counterA;
    /**
     * Read from a static long field of Trace below API 29; stays 0 on newer releases or when that
     * read fails.
     */
    private static long appTraceTag;
    /**
     * A Trace method taking one long, found below API 29; null otherwise.
     */
    private static Method tagMethod;
    /**
     * The three (long, String, int) lookups run in the order first, second, third, so a failure
     * leaves the earlier fields set and the later ones null.
     */
    private static Method secondTagEventMethod;
    private static Method firstTagEventMethod;
    private static Method thirdTagEventMethod;
    private static int counterB;

    static {
        counterB = 1;
        // Runs before any decode because decodeString reads encodedChars, decodeKey and both
        // flags.
        TraceCompat.initTables();
        byte[] bytes = {-118, -125, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        // The offset is 127 minus the dead-char result; every index byte shown is negative, and
        // adding 127 moves them toward the table's 0 to 31 range.
        int offset = 127 - KeyEvent.getDeadChar(0, 0);
        Object[] results = new Object[1];
        TraceCompat.decodeString(bytes, null, null, offset, results);
        TAG = ((String) results[0]).intern();
        reflect: {
            // From API 29 this block is skipped entirely, leaving appTraceTag at 0 and every
            // Method field null.
            if (Build.VERSION.SDK_INT < 29) {
                int next = counterB + 79;
                counterA = next % 128;
                int parity = next % 2;
                try {
                    byte[] tagFieldBytes = {-112, -112, -116, -114, -113, -116, -127, -114, -115, -122, -116, -117,
                            -127};
                    int tagFieldOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] tagFieldName = new Object[1];
                    TraceCompat.decodeString(tagFieldBytes, null, null, tagFieldOffset, tagFieldName);
                    // getLong(null) reads the field as a static one; a missing field throws
                    // NoSuchFieldException, which the catch below handles.
                    appTraceTag = Trace.class.getField(((String) tagFieldName[0]).intern()).getLong(null);

                    Class<?>[] longParam = {long.class};
                    byte[] tagMethodBytes = {-105, -123, -106, -107, -125, -108, -115, -109, -125, -127, -110, -111};
                    // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so adding 16777343
                    // gives 127, the same offset used for the other names.
                    int tagMethodOffset = Color.rgb(0, 0, 0) + 16777343;
                    Object[] tagMethodName = new Object[1];
                    TraceCompat.decodeString(tagMethodBytes, null, null, tagMethodOffset, tagMethodName);
                    tagMethod = Trace.class.getMethod(((String) tagMethodName[0]).intern(), longParam);

                    Class<?>[] firstParams = {long.class, String.class, int.class};
                    byte[] firstBytes = {-108, -111, -109, -123, -103, -123, -124, -125, -126, -127, -124, -108, -104,
                            -110, -125};
                    int firstOffset = KeyEvent.getDeadChar(0, 0) + 127;
                    Object[] firstName = new Object[1];
                    TraceCompat.decodeString(firstBytes, null, null, firstOffset, firstName);
                    firstTagEventMethod = Trace.class.getMethod(((String) firstName[0]).intern(), firstParams);

                    Class<?>[] secondParams = {long.class, String.class, int.class};
                    byte[] secondBytes = {-105, -108, -115, -123, -124, -125, -126, -127, -124, -108, -104, -110,
                            -125};
                    int secondOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                    Object[] secondName = new Object[1];
                    TraceCompat.decodeString(secondBytes, null, null, secondOffset, secondName);
                    secondTagEventMethod = Trace.class.getMethod(((String) secondName[0]).intern(), secondParams);

                    Class<?>[] thirdParams = {long.class, String.class, int.class};
                    byte[] thirdBytes = {-126, -123, -118, -108, -102, -121, -122, -123, -124, -125, -126, -118};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction of 0 returns 0, so the sign term is 0 and the offset is
                    // 127.
                    int thirdOffset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] thirdName = new Object[1];
                    TraceCompat.decodeString(thirdBytes, null, null, thirdOffset, thirdName);
                    thirdTagEventMethod = Trace.class.getMethod(((String) thirdName[0]).intern(), thirdParams);
                } catch (Exception e) {
                    byte[] tagBytes = {-118, -125, -119, -120, -121, -122, -123, -124, -125, -126, -127};
                    int tagOffset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                    Object[] tagResult = new Object[1];
                    TraceCompat.decodeString(tagBytes, null, null, tagOffset, tagResult);
                    String tag = ((String) tagResult[0]).intern();
                    byte[] messageBytes = {-96, -108, -121, -111, -118, -124, -123, -106, -97, -123, -126, -100, -125,
                            -111, -98, -100, -123, -99, -111, -106, -125, -111, -118, -111, -108, -111, -100, -121,
                            -118, -100, -123, -106, -107, -125, -108, -101};
                    int messageOffset = Drawable.resolveOpacity(0, 0) + 127;
                    Object[] messageResult = new Object[1];
                    TraceCompat.decodeString(messageBytes, null, null, messageOffset, messageResult);
                    Log.i(tag, ((String) messageResult[0]).intern(), e);
                    break reflect;
                }
                int after = counterA + 123;
                counterB = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }
    }

    /**
     * Forwards directly to Trace.beginSection on every API level; each call must be matched by
     * endSection on the same thread.
     */
    public static void beginSection(String sectionName) {
        int unused = 2 % 2;
        int next = counterB + 3;
        counterA = next % 128;
        int parity = next % 2;
        Trace.beginSection(sectionName);
        int after = counterA + 47;
        counterB = after % 128;
        if (after % 2 == 0) {
            int crash = 27 / 0;
        }
    }

    /**
     * Closes the section most recently opened by beginSection on this thread.
     */
    public static void endSection() {
        int unused = 2 % 2;
        int next = counterB + 117;
        counterA = next % 128;
        int parity = next % 2;
        Trace.endSection();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string from one of the index tables into results[0].
    private static void decodeString(byte[] byteTable, int[] intTable, char[] charTable, int offset,
                                     Object[] results) {
        try {
            int unused = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] chars = TraceCompat.encodedChars;
            Throwable failure;
            decode: {
                // Each table char is decoded by the reflected r method into a fresh array, leaving
                // encodedChars itself untouched.
                if (chars != null) {
                    int length = chars.length;
                    char[] decodedChars = new char[length];
                    for (int index = 0; index < length; index++) {
                        int next = stateA + 75;
                        stateB = next % 128;
                        int parity = next % 2;
                        char encoded = chars[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // The Method is cached under a fixed key and looked up only on the
                            // first miss.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.lookupClass(
                                        1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                        11 - Drawable.resolveOpacity(0, 0))).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        decodedChars[index] = decoded;
                    }
                    chars = decodedChars;
                }
                // keyValue is computed once per call from decodeKey and subtracted from every
                // output char.
                int key = TraceCompat.decodeKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(
                                android.os.Process.getThreadPriority(0) + 20 >> 6,
                                (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11)).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break decode;
                }
                // With the flags as initTables sets them, this path runs: output char i is the
                // table char at byteTable[length - 1 - i] + offset, minus keyValue, so the byte
                // table is read from its end.
                if (TraceCompat.useIntTable) {
                    int next = stateB + 77;
                    stateA = next % 128;
                    int parity = next % 2;
                    cursor.length = byteTable.length;
                    char[] tempDecoded = new char[cursor.length];
                    cursor.index = 0;
                    // cursor.index is not advanced in this loop; the reflected y call with the
                    // cursor does that, and the loop relies on it to end.
                    while (cursor.index < cursor.length) {
                        tempDecoded[cursor.index] =
                                (char) (chars[byteTable[cursor.length - 1 - cursor.index] + offset] - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.lookupClass(
                                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (Color.argb(0, 0, 0, 0) + 54145), Color.green(0) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }
                    results[0] = new String(tempDecoded);
                    return;
                }
                // Reached only when useIntTable is false; useCharTable then picks the char table
                // over the int table.
                if (!useCharTable) {
                    cursor.length = intTable.length;
                    char[] tempDecoded = new char[cursor.length];
                    restart: while (true) {
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int next = stateA + 37;
                            stateB = next % 128;
                            if (next % 2 == 0) {
                                int index = cursor.index;
                                int length = cursor.length;
                                int indexAgain = cursor.index;
                                tempDecoded[index] = (char) (chars[intTable[0] << offset] % keyValue);
                                int indexAfter = cursor.index;
                                continue restart;
                            }
                            // Unlike the byte path, this path subtracts offset from each index
                            // before reading the table.
                            tempDecoded[cursor.index] =
                                    (char) (chars[intTable[cursor.length - 1 - cursor.index] - offset] - keyValue);
                            cursor.index++;
                        }
                        results[0] = new String(tempDecoded);
                        return;
                    }
                }
                // The char-table path uses the same reversed reading with the offset subtracted,
                // and again relies on the reflected y call to advance the cursor.
                cursor.length = charTable.length;
                char[] tempDecoded = new char[cursor.length];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= cursor.length) {
                        results[0] = new String(tempDecoded);
                        return;
                    }
                    tempDecoded[cursor.index] =
                            (char) (chars[charTable[cursor.length - 1 - cursor.index] - offset] - keyValue);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                            char lookupChar = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.lookupClass(absoluteGravity, lookupChar,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break decode;
                    }
                }
            }
            // Only reflective failures get here; an InvocationTargetException is replaced by its
            // cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the 32-char table, the key and both flags; the flags decide which index array
     * decodeString reads.
     */
    static void initTables() {
        TraceCompat.encodedChars = new char[]{'\uadfc', '\uade2', '\uadf3', '\uaded', '\uadef', '\uac0d', '\uade1', '\uade7', '\uade0', '\uaddc', '\uac02', '\uac13', '\uac0f', '\uadf1', '\uac09', '\uac00', '\uadeb', '\uaddd', '\uade9', '\uade6', '\uadf2', '\uade4', '\uadec', '\uaddb', '\uac12', '\uaddf', '\uadff', '\uac30', '\uadda', '\uadde', '\uadee', '\uac26'};
        TraceCompat.decodeKey = -1232098224;
        TraceCompat.useCharTable = true;
        TraceCompat.useIntTable = true;
    }

    /**
     * The erased cast lets any throwable leave unwrapped, and the RuntimeException return type
     * lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
