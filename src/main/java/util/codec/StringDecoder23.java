/*
 * Turns small integer ids into strings by decoding them at call time from the static tables held
 * here. lookupString picks a branch for each id, builds its arguments from framework calls on
 * fixed inputs, and passes them either to decodeChars, which maps index codes into charTable, or
 * to decodeBytes, which reads a length and then character deltas from byteTable. Both decoders
 * take each table entry through methods found by reflection, store those methods in
 * ReflectionCache.cache under fixed integer keys, and write their output into result[0] of a
 * one-element array. The static sequence counters are shared mutable state that many paths update
 * without any locking.
 */
package util.codec;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds only static state and static methods. Neither decoder keeps its decoded table copies
 * between calls, so every lookup repeats the per-entry reflective calls.
 */
public final class StringDecoder23 {
    /**
     * Passed with start to the reflective method w in decodeBytes to choose the byteTable index
     * that is read for the length, and folded into the starting position of the character walk.
     */
    private static int keyB = 1072370433;
    /**
     * Read at the start of lookupString and written only in case 13; with sequenceI it feeds
     * modulo-128 steps whose results do not change the strings returned.
     */
    private static int sequenceL = 1;
    /**
     * Source of the length value and the character deltas in decodeBytes. It is read both raw by
     * index and through per-call decoded copies, and no code here reassigns it after class
     * initialisation.
     */
    private static byte[] byteTable = new byte[] { -109, 14, 31, 4, 2, 8, 108, -111, 82, 90, -84, -82, 80, 80, 93, 88, -109, -38, -39, -3, -53, -10, 45, -105, 113, 92, -107, -8, -9, -1, -27, -103, -103, -103, -105, -116, -87, -108, -33, -58, -42, -108, -38, 41, 44, -110, -84, -96, -82, -87, -92, -107, 78, 17, 126, 125 };
    /**
     * Indexed by decodeChars after each entry has been passed through the reflective method r;
     * each call builds a new copy and leaves this array unchanged.
     */
    private static char[] charTable = new char[] { '\uac85', '\uac77', '\uac64', '\uaca2', '\uacac', '\uac7d', '\uac5d', '\uacb3', '\uac76', '\uac7b', '\uac6c', '\uac65', '\uac73', '\uac69', '\uaca0', '\uaca6', '\uaca8', '\uacab', '\uac6e', '\uac6a' };
    private static int sequenceI = 0;
    /**
     * Passed with lengthKey to the reflective method w to get the string length in decodeBytes;
     * the value is also mixed into the length when it is read from byteTable.
     */
    private static int keyC = 851192932;
    /**
     * Read only on the decodeBytes paths taken when byteTable is null; because byteTable is set at
     * class load and never reassigned, those paths are not reached here.
     */
    private static short[] shortTable = null;
    /**
     * Argument to the reflective method s in decodeChars; the integer it returns is subtracted
     * from every character taken from the table.
     */
    private static int keyJ = -1232098088;
    /**
     * Selects the first decodeChars branch. Nothing here assigns it, so byteCodes are used and the
     * char and int code arrays are never read, which is why lookupString passes null for both.
     */
    private static boolean useByteTable = true;
    /**
     * Passed to the reflective method v together with the slot, seedKey and builder to produce the
     * first character in decodeBytes.
     */
    private static int keyE = -1242147722;
    private static int sequenceC = 1;
    /**
     * Starts at 0 by default and, with sequenceC, is stepped modulo 128 in both decoders.
     */
    private static int sequenceTen;
    /**
     * Consulted only when useByteTable is false; it chooses charCodes over intCodes.
     */
    private static boolean useCharTable = true;

    // Returns the decoded string registered under the given id.
    public static String lookupString(int id) {
        int zero = 2 % 2;
        // Advances sequenceI from sequenceL modulo 128; with sequenceL at 1 the step is 70 and
        // sequenceI becomes 70.
        int step = sequenceL + 69;
        StringDecoder23.sequenceI = step % 128;
        int parity = step % 2;
        // Each id selects a fixed encoded input. Id 19 and any unlisted value, including
        // negatives, go to the default branch, so an unknown id still yields a string rather than
        // an exception.
        switch (id) {
            case 1:
                {
                    byte[] codes = {-108, -114, -108, -108, -126};
                    // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so
                    // offset is 127. Adding it to each negative code gives an index into
                    // charTable; for example -108 + 127 = 19, the last entry of the 20-character
                    // table.
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    // Interning means that every call for the same id returns the same String
                    // instance, so callers may compare the results by reference.
                    return ((String) result[0]).intern();
                }
            case 2:
                {
                    // Three codes give a three-character string, because decodeChars produces one
                    // char per code.
                    byte[] codes = {-125, -109, -115};
                    int offset = KeyEvent.getDeadChar(0, 0) + 127;
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    return ((String) result[0]).intern();
                }
            case 3:
                {
                    // Color.argb(0, 0, 0, 0) packs to 0, so start is the constant unchanged. The
                    // other four arguments are built the same way from framework calls on fixed
                    // inputs.
                    int start = Color.argb(0, 0, 0, 0) - 223821564;
                    int lengthKey = -75 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    byte mask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int seedKey = 2025162766 - TextUtils.indexOf("", "", 0, 0);
                    short shift = (short) (-78 - TextUtils.lastIndexOf("", '0'));
                    Object[] result = new Object[1];
                    // decodeBytes works out both the length and the characters from these five
                    // values; the case only supplies them.
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 4:
                {
                    int start = (KeyEvent.getMaxKeyCode() >> 16) - 223821570;
                    int lengthKey = -76 - TextUtils.indexOf("", '0');
                    byte mask = (byte) (TextUtils.indexOf("", '0') + 1);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The sign of elapsedRealtime is 1 once the device has been up for any time,
                    // which makes seedKey 2025162779.
                    int seedKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2025162778;
                    short shift = (short) (119 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 5:
                {
                    // Seven codes give seven characters, which decodeChars emits in reverse code
                    // order.
                    byte[] codes = {-110, -111, -112, -113, -114, -116, -115};
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    return ((String) result[0]).intern();
                }
            case 6:
                {
                    int start = -223821574 - TextUtils.getTrimmedLength("");
                    int lengthKey = AndroidCharacter.getMirror('0') - 123;
                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the mask is 0 and
                    // XOR leaves each delta in decodeBytes unchanged.
                    byte mask = (byte) (-16777216 - Color.rgb(0, 0, 0));
                    int seedKey = (ViewConfiguration.getScrollBarSize() >> 8) + 2025162780;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 5);
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 7:
                {
                    byte[] codes = {-126, -116, -117, -118, -119};
                    // TextUtils.indexOf of an empty string within an empty string is 0, so offset
                    // is 127, as in case 1.
                    int offset = 127 - TextUtils.indexOf("", "", 0, 0);
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    return ((String) result[0]).intern();
                }
            case 8:
                {
                    int start = -223821578 - ExpandableListView.getPackedPositionType(0L);
                    int lengthKey = android.os.Process.getGidForName("") - 74;
                    byte mask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int seedKey = (KeyEvent.getMaxKeyCode() >> 16) + 2025162774;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // TypedValue.complexToFloat(0) is 0.0, so the comparison yields 0 and shift is
                    // 15.
                    short shift = (short) (15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 9:
                {
                    int start = TextUtils.getOffsetBefore("", 0) - 223821581;
                    int lengthKey = -75 - (ViewConfiguration.getScrollBarSize() >> 8);
                    // Color.red(0) extracts the red byte of 0, which is 0, so the mask has no
                    // effect.
                    byte mask = (byte) Color.red(0);
                    int seedKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2025162774;
                    short shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 113);
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 10:
                {
                    int start = -223821583 - MotionEvent.axisFromString("");
                    int lengthKey = TextUtils.indexOf("", "") - 75;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    byte mask = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int seedKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2025162703;
                    short shift = (short) (75 - View.combineMeasuredStates(0, 0));
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 11:
                {
                    // A single code yields a one-character string.
                    byte[] codes = {-120};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    return ((String) result[0]).intern();
                }
            case 12:
                {
                    byte[] codes = {-121};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // elapsedRealtimeNanos is positive on a running device, so the sign term is 1
                    // and offset is 127.
                    int offset = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    return ((String) result[0]).intern();
                }
            case 13:
                {
                    int start = -223821584 - android.os.Process.getGidForName("");
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int lengthKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 76;
                    byte mask = (byte) View.getDefaultSize(0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int seedKey = 2025162790 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    short shift = (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 123);
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    String intern = ((String) result[0]).intern();
                    // Advances sequenceL from sequenceI after the string has already been decoded
                    // and interned into intern.
                    int tailStep = StringDecoder23.sequenceI + 125;
                    sequenceL = tailStep % 128;
                    if (tailStep % 2 == 0) {
                        throw null;
                    }
                    return intern;
                }
            case 14:
                {
                    byte[] codes = {-122};
                    // lastIndexOf returns -1 here, so offset is 126 - (-1) = 127.
                    int offset = 126 - TextUtils.lastIndexOf("", '0');
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    return ((String) result[0]).intern();
                }
            case 15:
                {
                    int start = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 223821584;
                    int lengthKey = TextUtils.indexOf("", "") - 75;
                    byte mask = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
                    int seedKey = (ViewConfiguration.getEdgeSlop() >> 16) + 2025162757;
                    short shift = (short) (71 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 16:
                {
                    byte[] codes = {-123};
                    int offset = 127 - View.resolveSize(0, 0);
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    String namedIntern = ((String) result[0]).intern();
                    // Same bookkeeping as in case 13, but here sequenceI is updated from sequenceL
                    // after decoding.
                    int tailStep = sequenceL + 63;
                    StringDecoder23.sequenceI = tailStep % 128;
                    if (tailStep % 2 != 0) {
                        int quotient = 12 / 0;
                    }
                    return namedIntern;
                }
            case 17:
                {
                    byte[] codes = {-124};
                    int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    return ((String) result[0]).intern();
                }
            case 18:
                {
                    // The digit '0' has no mirrored form, so getMirror returns '0' (48) and start
                    // is -223821541 - 48 = -223821589.
                    int start = -223821541 - AndroidCharacter.getMirror('0');
                    int lengthKey = (byte) KeyEvent.getModifierMetaStateMask() - 74;
                    float minVolume = AudioTrack.getMinVolume();
                    byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int seedKey = 2025162769 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    short shift = (short) (48 - (android.os.Process.myTid() >> 22));
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 20:
                {
                    int start = -223821592 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int lengthKey = -75 - Color.blue(0);
                    // indexOf finds the empty string at 0, so the mask is 0.
                    byte mask = (byte) TextUtils.indexOf("", "", 0);
                    int seedKey = Color.blue(0) + 2025162733;
                    short shift = (short) (-104 - ExpandableListView.getPackedPositionGroup(0L));
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 21:
                {
                    byte[] codes = {-125, -126, -127};
                    // getCapsMode on an empty string with no requested flags returns 0, so offset
                    // is 127.
                    int offset = TextUtils.getCapsMode("", 0, 0) + 127;
                    Object[] result = new Object[1];
                    decodeChars(codes, null, null, offset, result);
                    return ((String) result[0]).intern();
                }
            case 22:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 223821600;
                    int lengthKey = -75 - (ViewConfiguration.getTapTimeout() >> 16);
                    byte mask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int seedKey = (ViewConfiguration.getTouchSlop() >> 8) + 2025162748;
                    short shift = (short) (27 - View.resolveSizeAndState(0, 0, 0));
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            case 23:
                {
                    int start = -223821608 - KeyEvent.normalizeMetaState(0);
                    int lengthKey = -75 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    byte mask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                    int seedKey = 2025162780 - TextUtils.lastIndexOf("", '0', 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    short shift = (short) (-124 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
            // Catches id 19 and every id outside 1 to 23, giving each of them the same fixed
            // decoded string.
            default:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int start = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 223821616;
                    // PointF.length(0, 0) is 0.0, so the sign term is 0 and lengthKey is -75.
                    float length = PointF.length(0.0F, 0.0F);
                    int lengthKey = -75 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int seedKey = TextUtils.getOffsetBefore("", 0) + 2025162749;
                    short shift = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 41);
                    Object[] result = new Object[1];
                    decodeBytes(start, lengthKey, mask, seedKey, shift, result);
                    return ((String) result[0]).intern();
                }
        }
    }

    // Decodes a string from indices into the character table; the result is stored in result[0].
    private static void decodeChars(byte[] byteCodes, int[] intCodes, char[] charCodes, int offset, Object[] result) {
        // Any failure in here, including exceptions thrown inside reflectively invoked methods, is
        // rethrown through sneakyThrow, so callers get the original type without a throws clause.
        try {
            int zero = 2 % 2;
            // Cursor2 carries index and length. In the first two branches the loop never
            // increments index itself, so each iteration's progress depends on passing the cursor
            // to the reflective method y; the int-code branch increments index directly.
            Cursor2 cursor = new Cursor2();
            char[] table = StringDecoder23.charTable;
            Throwable error;
            // A reflective failure sets error and breaks out of this block to the code after it,
            // which rethrows the cause if there is one, otherwise the error itself.
            failed: {
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    // Builds a decoded copy for this call by passing each char through the
                    // reflective method r. The method is resolved once and cached under -61640382,
                    // so later entries and later calls skip the class and method lookup.
                    for (int index = 0; index < length; index++) {
                        int step = sequenceTen + 99;
                        sequenceC = step % 128;
                        int parity = step % 2;
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.resolveClass(classIndex,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 54144), 10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            // The reflective result is unboxed as a Character, so a method
                            // returning any other type would fail here with ClassCastException and
                            // leave through the failed path.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                // Shadows the static field with a local copy before it is boxed into the
                // reflective call.
                int keyJ = StringDecoder23.keyJ;
                int charShift;
                try {
                    Object[] args = {keyJ};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                10 - MotionEvent.axisFromString(""))).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // charShift is computed once per call and subtracted from every output
                    // character in whichever branch runs.
                    charShift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // Always taken while useByteTable stays true; byteCodes must then be non-null, or
                // reading its length throws NullPointerException.
                if (useByteTable) {
                    int step = sequenceTen + 115;
                    sequenceC = step % 128;
                    int parity = step % 2;
                    cursor.length = byteCodes.length;
                    char[] chars = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Codes are read from the end, so output position 0 uses the last code.
                        // The table index is code + offset; with offset 127, code -108 picks entry
                        // 19, and charShift is then subtracted from that entry.
                        chars[cursor.index] = (char) (table[byteCodes[cursor.length - 1 - cursor.index] + offset] - charShift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.resolveClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is unwrapped to rethrow the
                            // original exception.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // An empty byteCodes array skips the loop and stores an empty string.
                    result[0] = new String(chars);
                    return;
                }
                if (useCharTable) {
                    cursor.length = charCodes.length;
                    char[] chars = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // This branch subtracts offset from each code rather than adding it, so
                        // its codes are expected to be positive indices shifted up by offset.
                        chars[cursor.index] = (char) (table[charCodes[cursor.length - 1 - cursor.index] - offset] - charShift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int classIndex = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                char classChar = (char) ((android.os.Process.myTid() >> 22) + 54145);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.resolveClass(classIndex, classChar,
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Reached only when both flags are false, in which case intCodes must be non-null.
                cursor.length = intCodes.length;
                char[] chars = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Same reverse-order lookup as the char-code branch, with index advanced
                    // locally instead of through a reflective call.
                    chars[cursor.index] = (char) (table[intCodes[cursor.length - 1 - cursor.index] - offset] - charShift);
                    cursor.index++;
                }
                String decoded = new String(chars);
                // Steps sequenceC modulo 128 before the result is stored.
                int step = sequenceTen + 11;
                sequenceC = step % 128;
                if (step % 2 == 0) {
                    int quotient = 12 / 0;
                    result[0] = decoded;
                    return;
                }
                result[0] = decoded;
                return;
            }
            // Shared exit for reflective failures from every branch above.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Converts whatever was caught into an unchecked throw, so the method needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the byte or short table; the result is stored in result[0].
    private static void decodeBytes(int start, int lengthKey, byte mask, int seedKey, short shift, Object[] result) {
        // The string length comes from w(lengthKey, keyC); if that is -1 the length is read from
        // byteTable instead. A positive length seeds the first character through v and appends the
        // rest by walking byteTable backwards, while a zero or negative length gives an empty
        // string.
        try {
            int zero = 2 % 2;
            // CharSlot carries position, count, previous and current between this method and the
            // reflective method v.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int keyC = StringDecoder23.keyC;
            Throwable error;
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyC;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
                                (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                ExpandableListView.getPackedPositionChild(0L) + 12))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // The unboxed Integer becomes the character count unless it is -1, which marks
                    // that the count must come from the table.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int fromTable;
                // fromTable is kept as 0 or 1 because it is reused later to adjust the starting
                // position.
                if (count == -1) {
                    int step = sequenceTen + 109;
                    sequenceC = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] table = StringDecoder23.byteTable;
                    if (table != null) {
                        int step = sequenceC + 1;
                        sequenceTen = step % 128;
                        int parity = step % 2;
                        int length = table.length;
                        byte[] decodedTable = new byte[length];
                        // Decodes a per-call copy of byteTable through the reflective method u,
                        // cached under -61551009; any failure aborts the whole decode through the
                        // failed path.
                        for (int index = 0; index < length; index++) {
                            byte encoded = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(Color.alpha(0), (char) (TextUtils.getTrimmedLength("") + 54145),
                                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decodedTable[index] = byteValue;
                        }
                        table = decodedTable;
                    }
                    if (table != null) {
                        int step = sequenceTen + 121;
                        sequenceC = step % 128;
                        int value;
                        // The parity of the step picks one of two ways to combine the entry at
                        // tableIndex with keyC. Both branches first obtain tableIndex from
                        // w(start, keyB) and read the raw table rather than the decoded copy.
                        if (step % 2 == 0) {
                            byte[] rawTable = StringDecoder23.byteTable;
                            int keyB = StringDecoder23.keyB;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyB;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                            TextUtils.indexOf("", "") + 11)).getMethod("w", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            value = (byte) (int) (rawTable[tableIndex] / -2744358456319529938L)
                                    % (int) (StringDecoder23.keyC | 0xd9ea148632bc2c2eL);
                        } else {
                            byte[] rawTable = StringDecoder23.byteTable;
                            int keyB = StringDecoder23.keyB;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyB;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.resolveClass(1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                            11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            value = (byte) (int) (rawTable[tableIndex] ^ 0xd9ea148632bc2c2eL) + (int) (StringDecoder23.keyC ^ 0xd9ea148632bc2c2eL);
                        }
                        // Narrowing to byte limits the count to -128 through 127, so a
                        // table-derived length above 127 wraps negative and produces an empty
                        // string.
                        count = (byte) value;
                    } else {
                        // Only reached when the decoded byte table is null; it reads the short
                        // table at start offset by keyB instead.
                        count = (short) ((short) (int) (shortTable[start + (int) (StringDecoder23.keyB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (StringDecoder23.keyC ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips all character work and leaves the builder empty.
                if (count > 0) {
                    int step = sequenceTen + 69;
                    sequenceC = step % 128;
                    int base;
                    int extra;
                    // The parity picks how base is derived from start, count and keyB. In both
                    // branches extra ends up equal to fromTable, so the walk starts one position
                    // further when the count was read from the table.
                    if (step % 2 == 0) {
                        base = start + count - 5 >> (int) (StringDecoder23.keyB + -2744358456319529938L);
                        if (fromTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        base = start + count - 2 + (int) (StringDecoder23.keyB ^ 0xd9ea148632bc2c2eL);
                        if ((fromTable ^ 1) == 1) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    slot.position = base + extra;
                    int keyE = StringDecoder23.keyE;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyE;
                        args[1] = seedKey;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0),
                                    (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // v receives the slot, keyE, seedKey and the builder. The first character
                        // appended is whatever slot.current holds once v returns.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(slot.current);
                    // previous must hold the last emitted character before the loop, because each
                    // later character is built as an offset from it.
                    slot.previous = slot.current;
                    // This XOR-decoded copy only decides hasTable below; the loop itself reads
                    // byteTable directly.
                    byte[] table = StringDecoder23.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decodedTable = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decodedTable[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decodedTable;
                    }
                    int hasTable;
                    if (table != null) {
                        int tableStep = sequenceTen + 61;
                        sequenceC = tableStep % 128;
                        int tableParity = tableStep % 2;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // Starts at 1 because one character is already appended, so the builder ends
                    // with exactly count characters; a count of 5 means four loop passes.
                    slot.count = 1;
                    while (slot.count < count) {
                        int loopStep = sequenceC + 115;
                        sequenceTen = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (hasTable != 0) {
                            // position is used and then decremented, so successive characters come
                            // from descending table indices.
                            byte encoded = (byte) (int) (StringDecoder23.byteTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is previous plus the masked delta. The byte cast
                            // wraps, so encoded 120 with shift 15 gives 135, which becomes -121;
                            // with mask 0 and previous 'a' (97) the next character is 97 - 121,
                            // which wraps in the char cast.
                            slot.current = (char) (slot.previous + ((byte) (encoded + shift) ^ mask));
                        } else {
                            short encoded = (short) (int) (shortTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (encoded + shift) ^ mask));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                // The builder holds either nothing or the seeded first character plus count - 1
                // more.
                result[0] = builder.toString();
                return;
            }
            // Shared exit for reflective failures, unwrapping an invocation cause first, as in
            // decodeChars.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked or not, leaves unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so that their
        // own path visibly ends.
        throw (T) thrown;
    }
}
