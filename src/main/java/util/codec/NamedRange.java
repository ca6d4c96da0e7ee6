/*
 * Holds a name with start and end ints. equals and hashCode compare and combine all three fields
 * by value. toString rebuilds three text fragments on each call through decodeString and places
 * the fields between them. decodeString maps a static char table through reflectively loaded
 * helpers and derives a shift from a static int. It then writes output chars in reverse input
 * order, and static flags choose which input array it reads. Several methods also write shared
 * static ints as a side effect.
 */
package util.codec;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class NamedRange {
    private static int floor = 1;
    /**
     * Public and final, never null, because the constructor rejects null.
     */
    public final String name;
    private final int start;
    /**
     * Public and final, unlike start, which is read through getStart.
     */
    public final int end;
    private static int last;
    private static int left;
    /**
     * decodeString passes this key to the reflective s helper to get the shift it subtracts from
     * every looked-up char.
     */
    private static int length = -1232098218;
    /**
     * decodeString copies this table, mapping each element through the reflective r helper before
     * indexing into it. The static array itself is left unchanged.
     */
    private static char[] digits = {'\uac03', '\uadd9', '\uade3', '\uade2', '\uaded', '\uade5', '\uac09', '\uadf2', '\uade4', '\uadec', '\uade7', '\uac2e', '\uaddf', '\uade0', '\uadeb', '\uade6', '\uadf3', '\uac15', '\uac2a', '\uac36', '\uadef', '\uadf1', '\uade9'};
    private static int right = 1;
    private static boolean increment = true;
    /**
     * Nothing in the class writes this flag and it starts true, so decodeString always takes its
     * byte-array branch. That branch returns before the increment and codes paths.
     */
    private static boolean ascending = true;

    /**
     * Only name is checked. start and end are stored as given, so start may exceed end or be
     * negative.
     */
    public NamedRange(String name, int start, int end) {
        Preconditions2.checkNotNull(name, "");
        this.name = name;
        this.start = start;
        this.end = end;
    }

    public final int getStart() {
        int n = 2 % 2;
        int step = floor + 79;
        last = step % 128;
        int parity = step % 2;
        int start = this.start;
        if (parity != 0) {
            int trap = 1 / 0;
        }
        // Returns the stored start unchanged.
        return start;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void decodeString(byte[] bytes, int[] codes, char[] chars, int offset, Object[] result) {
        // Runs in a fixed order: it maps the table, obtains the shift, then builds the output. Any
        // failure jumps to the end of the labeled block, where it is unwrapped and rethrown.
        try {
            int ignored = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = digits;
            Throwable throwable;
            decode : {
                // A fresh array receives the mapped chars, so this mapping repeats on every call.
                if (table != null) {
                    int size = table.length;
                    char[] unpacked = new char[size];
                    for (int index = 0; index < size; ++index) {
                        char c;
                        try {
                            Object[] args = new Object[]{(int) table[index]};
                            // Each reflective lookup is cached in ReflectionCache.methodCache
                            // under a fixed int key. Only the first call pays for findClass and
                            // getMethod.
                            Method method = (Method)ReflectionCache.methodCache.get(-61640382);
                            if (method == null) {
                                int gravity = Gravity.getAbsoluteGravity(0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class)ReflectionCache.findClass(gravity, (char)(54145 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1))), TextUtils.indexOf("", '0') + 12)).getMethod("r", int.class);
                                ReflectionCache.methodCache.put(-61640382, method);
                            }
                            c = (Character)method.invoke(null, args);
                        }
                        catch (Throwable throwable2) {
                            // A failure in lookup or in the invoked helper leaves the whole
                            // labeled block, so result[0] stays unset.
                            throwable = throwable2;
                            break decode;
                        }
                        unpacked[index] = c;
                    }
                    table = unpacked;
                }
                // The shift is computed once per call and applied to every output char.
                int key = length;
                int shift;
                try {
                    Object[] args = new Object[]{key};
                    Method method = (Method)ReflectionCache.methodCache.get(-61610591);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        char tag = (char)(54144 - TextUtils.lastIndexOf("", '0', 0));
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        method = ((Class)ReflectionCache.findClass(classIndex, tag, 11 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)))).getMethod("s", int.class);
                        ReflectionCache.methodCache.put(-61610591, method);
                    }
                    shift = (Integer)method.invoke(null, args);
                }
                catch (Throwable throwable3) {
                    throwable = throwable3;
                    break decode;
                }
                // Only bytes is read here, so codes and chars may be null, as they are when called
                // from toString.
                if (ascending) {
                    int step = left + 111;
                    right = step % 128;
                    int parity = step % 2;
                    cursor.size = bytes.length;
                    char[] decoded = new char[cursor.size];
                    cursor.left = 0;
                    // This loop never increments cursor.left itself. It ends only because the y
                    // helper receives the cursor and advances it.
                    while (cursor.left < cursor.size) {
                        // left stays 0 because its only write is in the codes branch, which is not
                        // reached. loopStep is therefore 71, which is odd, so the else branch
                        // runs.
                        int loopStep = left + 71;
                        right = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            decoded[cursor.left] = (char)(table[bytes[cursor.size - 1 >> cursor.left] >>> offset] % shift);
                            try {
                                Object[] args = new Object[]{cursor, cursor};
                                Method method = (Method)ReflectionCache.methodCache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class)ReflectionCache.findClass(TextUtils.getOffsetBefore("", 0), (char)((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145), View.resolveSize(0, 0) + 11)).getMethod("y", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1369455126, method);
                                }
                                method.invoke(null, args);
                            }
                            catch (Throwable throwable4) {
                                throwable = throwable4;
                                break decode;
                            }
                        } else {
                            // Output position i reads bytes[size-1-i], adds offset to get a table
                            // index, and subtracts shift. With toString's 24-byte array and offset
                            // 127, position 0 reads bytes[23] = -127, which gives table index 0.
                            decoded[cursor.left] = (char)(table[bytes[cursor.size - 1 - cursor.left] + offset] - shift);
                            try {
                                Object[] args = new Object[]{cursor, cursor};
                                Method method = (Method)ReflectionCache.methodCache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class)ReflectionCache.findClass(ViewConfiguration.getKeyRepeatDelay() >> 16, (char)(54145 - (ViewConfiguration.getEdgeSlop() >> 16)), TextUtils.getOffsetAfter("", 0) + 11)).getMethod("y", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1369455126, method);
                                }
                                method.invoke(null, args);
                            }
                            catch (Throwable throwable5) {
                                throwable = throwable5;
                                break decode;
                            }
                        }
                    }
                    // The string spans the whole decoded array, so its length equals bytes.length.
                    result[0] = new String(decoded);
                    return;
                }
                // Reads the chars array in reverse and subtracts offset from each element before
                // indexing, instead of adding it.
                if (increment) {
                    int step = left + 113;
                    right = step % 128;
                    char[] decoded;
                    if (step % 2 == 0) {
                        cursor.size = chars.length;
                        decoded = new char[cursor.size];
                        cursor.left = 1;
                    } else {
                        cursor.size = chars.length;
                        decoded = new char[cursor.size];
                        cursor.left = 0;
                    }
                    while (cursor.left < cursor.size) {
                        int loopStep = left + 75;
                        right = loopStep % 128;
                        int parity = loopStep % 2;
                        decoded[cursor.left] = (char)(table[chars[cursor.size - 1 - cursor.left] - offset] - shift);
                        try {
                            Object[] args = new Object[]{cursor, cursor};
                            Method method = (Method)ReflectionCache.methodCache.get(-1369455126);
                            if (method == null) {
                                method = ((Class)ReflectionCache.findClass(ViewConfiguration.getScrollDefaultDelay() >> 16, (char)((ViewConfiguration.getLongPressTimeout() >> 16) + 54145), Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("y", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1369455126, method);
                            }
                            method.invoke(null, args);
                        }
                        catch (Throwable throwable6) {
                            throwable = throwable6;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Unlike the other paths, this one advances cursor.left directly instead of
                // relying on the y helper.
                cursor.size = codes.length;
                char[] decoded = new char[cursor.size];
                cursor.left = 0;
                while (cursor.left < cursor.size) {
                    int step = right + 97;
                    left = step % 128;
                    int parity = step % 2;
                    decoded[cursor.left] = (char)(table[codes[cursor.size - 1 - cursor.left] - offset] - shift);
                    cursor.left++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a helper's own exception. Its cause is rethrown when present, so
            // callers see the original exception.
            Throwable cause = throwable.getCause();
            if (cause != null) throw cause;
            throw throwable;
        }
        catch (Throwable throwable) {
            // rethrowUnchecked lets a checked Throwable leave this method, which declares no
            // exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final String toString() {
        // Each fragment is decoded and interned on every call. The result has the form fragment,
        // name, fragment, start, fragment, end, then ')'.
        int n = 2 % 2;
        byte[] firstPart = new byte[]{-110, -120, -121, -111, -123, -112, -127, -113, -114, -117, -115, -116, -117, -118, -119, -121, -120, -121, -122, -123, -124, -125, -126, -127};
        float f = TypedValue.complexToFloat(0);
        // complexToFloat(0) yields 0.0, so the sign expression adds 0 and firstOffset is 127.
        int firstOffset = (f > 0.0f ? 1 : (f == 0.0f ? 0 : -1)) + 127;
        Object[] firstResult = new Object[]{null};
        NamedRange.decodeString(firstPart, null, null, firstOffset, firstResult);
        String string = ((String)firstResult[0]).intern();
        StringBuilder stringBuilder = new StringBuilder(string).append(this.name);
        byte[] secondPart = new byte[]{-110, -119, -117, -105, -124, -106, -114, -123, -119, -123, -107, -108, -109};
        long l = android.os.Process.getElapsedCpuTime();
        // secondOffset is 127 when elapsed CPU time is positive and 126 when it is zero. With
        // offset 127, the bytes from -124 to -105 index the table at 3 to 22.
        int secondOffset = (l < 0L ? -1 : (l == 0L ? 0 : 1)) + 126;
        Object[] secondResult = new Object[]{null};
        NamedRange.decodeString(secondPart, null, null, secondOffset, secondResult);
        StringBuilder withStart = stringBuilder.append(((String)secondResult[0]).intern()).append(this.start);
        byte[] thirdPart = new byte[]{-110, -120, -121, -122, -123, -124, -125, -126, -125, -108, -109};
        // getMaxKeyCode is far below 65536, so the shift yields 0 and thirdOffset is 127.
        int thirdOffset = 127 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] thirdResult = new Object[]{null};
        NamedRange.decodeString(thirdPart, null, null, thirdOffset, thirdResult);
        String text = withStart.append(((String)thirdResult[0]).intern()).append(this.end).append(')').toString();
        int step = floor + 101;
        last = step % 128;
        if (step % 2 != 0) {
            int trap = 6 / 0;
        }
        return text;
    }

    @Override
    public final int hashCode() {
        int n = 2 % 2;
        int step = floor + 77;
        last = step % 128;
        int parity = step % 2;
        // Combines the fields with the usual 31 multiplier. For a name hash of 5, start 2 and end
        // 3, it gives (5*31+2)*31+3 = 4870. Overflow wraps silently. Equal objects hash alike
        // because equals compares exactly these fields.
        int hash = (this.name.hashCode() * 31 + this.start) * 31 + this.end;
        int nextStep = floor + 3;
        last = nextStep % 128;
        int nextParity = nextStep % 2;
        return hash;
    }

    @Override
    public final boolean equals(Object object) {
        int n = 2 % 2;
        int counter = floor;
        int step = counter + 31;
        last = step % 128;
        int parity = step % 2;
        // Identity shortcut, which skips the field comparisons.
        if (this == object) {
            counter += 85;
            last = counter % 128;
            int sameParity = counter % 2;
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof NamedRange)) return false;
        NamedRange namedRange = (NamedRange)object;
        // The names are compared with Preconditions2.equal, then start and end by value. Any
        // mismatch returns false.
        if (!Preconditions2.equal((Object)this.name, (Object)namedRange.name)) return false;
        if (this.start != namedRange.start) return false;
        if (this.end != namedRange.end) {
            int current = floor;
            int firstStep = current + 39;
            last = firstStep % 128;
            int firstParity = firstStep % 2;
            int secondStep = current + 39;
            last = secondStep % 128;
            if (secondStep % 2 != 0) throw null;
            return false;
        }
        return true;
    }

    /**
     * Because of erasure, the cast to T is unchecked and the original Throwable is thrown
     * unchanged. The RuntimeException return type only lets callers write throw
     * rethrowUnchecked(...) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
