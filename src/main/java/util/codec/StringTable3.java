/*
 * Holds a 19-char encoded table and a 64-bit key, and turns a slice of the table back into a
 * String. decodeChars does this in two passes: first each table char goes through the reflected
 * methods q and p, with its index, the key and a per-call char mixed in, and the long results are
 * stored. The second pass narrows each stored long to a char. A cursor object passed to the
 * reflected t method tracks the position in both passes. The class has a single shared INSTANCE,
 * whose toString decodes the table, while getRoot gives null and childCancelled gives false.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StringTable3 implements ChildJob {
    private static int sequenceB;
    private static int sequenceA = 1;
    /**
     * Table-wide key passed to p for every char. It is set only by initTables.
     */
    private static long key;
    /**
     * Encoded source chars. A decode reads entries position through position + obfChars - 1, so
     * that range must lie inside the 19 entries.
     */
    private static char[] encodedChars;
    private static int counterA = 1;
    /**
     * Created after initTables in the static block, so the tables are filled before any method of
     * the instance can run.
     */
    public static final StringTable3 INSTANCE;
    private static int counterB;

    static {
        // The tables must be filled before INSTANCE exists, because toString reads them without
        // checking for null.
        initTables();
        INSTANCE = new StringTable3();
        int q = counterA + 121;
        counterB = q % 128;
        int parity = q % 2;
    }

    /**
     * Decodes {@code obfChars} characters of the table starting at {@code position}.
     */
    private static void decodeChars(int position, char deobfuscateKey, int obfChars, Object[] charBuffer) {
        try {
            int seqTmp = 2 % 2;
            // cursor.index is the shared loop position. It is reset to 0 between the two passes
            // and moved only by the reflected t calls.
            DecodeCursor cursor = new DecodeCursor();
            // Holds one decoded long per requested char until the second pass narrows them.
            long[] longBuffer = new long[obfChars];
            cursor.index = 0;
            Throwable failure;
            decoding: while (true) {
                // When the first pass has covered obfChars entries, the narrowing pass below runs.
                // With obfChars of 0, it builds an empty String at once.
                if (cursor.index >= obfChars) {
                    char[] charBlock = new char[obfChars];
                    cursor.index = 0;
                    int step = sequenceA + 81;
                    sequenceB = step % 128;
                    if (step % 2 != 0) {
                        int sequenceValue = 2 / 3;
                    }
                    while (cursor.index < obfChars) {
                        // Keeps only the low 16 bits of each long as a char.
                        charBlock[cursor.index] = (char) longBuffer[cursor.index];
                        try {
                            Object[] tmpArray4 = {cursor, cursor};
                            Object tmpObj5 = ReflectCache.cache.get(-281088283);
                            if (tmpObj5 == null) {
                                tmpObj5 = ((Class) ReflectCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                        11 - TextUtils.indexOf("", "", 0))).getMethod("t", Object.class, Object.class);
                                ReflectCache.cache.put(-281088283, tmpObj5);
                            }
                            ((Method) tmpObj5).invoke(null, tmpArray4);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int next = sequenceA + 117;
                        sequenceB = next % 128;
                        int nextParity = next % 2;
                    }
                    // The result is returned in slot 0 of the caller's array rather than as a
                    // return value.
                    charBuffer[0] = new String(charBlock);
                    return;
                }
                int step = sequenceA + 117;
                sequenceB = step % 128;
                int stepParity = step % 2;
                int slot = cursor.index;
                // Reads relative to position, so a slice beyond the table's end throws
                // ArrayIndexOutOfBoundsException before any reflective call runs.
                char encoded = StringTable3.encodedChars[position + cursor.index];
                long longValue;
                try {
                    // The char is widened to int for q, whose long result then feeds p.
                    Object[] tmpArray1 = {(int) encoded};
                    Object tmpObj2 = ReflectCache.cache.get(-61670173);
                    if (tmpObj2 == null) {
                        int charArg = Color.rgb(0, 0, 0) + 16777216;
                        char charBase = (char) (54145 - KeyEvent.getDeadChar(0, 0));
                        float floatValue = TypedValue.complexToFloat(0);
                        tmpObj2 = ((Class) ReflectCache.loadClass(charArg, charBase, 11 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1)))
                                .getMethod("q", int.class);
                        ReflectCache.cache.put(-61670173, tmpObj2);
                    }
                    longValue = (Long) ((Method) tmpObj2).invoke(null, tmpArray1);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // p receives the q output, the index within this slice, the table key and the
                // per-call char as an int. Its long result is what the second pass narrows.
                long indexValue = cursor.index;
                long tableKey = StringTable3.key;
                long longValue4;
                try {
                    Object[] tmpArray2 = new Object[4];
                    tmpArray2[3] = (int) deobfuscateKey;
                    tmpArray2[2] = tableKey;
                    tmpArray2[1] = indexValue;
                    tmpArray2[0] = longValue;
                    Object tmpObj3 = ReflectCache.cache.get(1857306722);
                    if (tmpObj3 == null) {
                        int charArrayModifier = TextUtils.indexOf("", "", 0);
                        long uptime = SystemClock.uptimeMillis();
                        long uptime1 = SystemClock.uptimeMillis();
                        tmpObj3 = ((Class) ReflectCache.loadClass(charArrayModifier,
                                (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 54144),
                                (uptime1 < 0L ? -1 : uptime1 == 0L ? 0 : 1) + 10))
                                .getMethod("p", long.class, long.class, long.class, int.class);
                        ReflectCache.cache.put(1857306722, tmpObj3);
                    }
                    longValue4 = (Long) ((Method) tmpObj3).invoke(null, tmpArray2);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                longBuffer[slot] = longValue4;
                // The t method is looked up once and cached. It is called with the cursor in both
                // argument slots after each slot is filled, and the loop then returns to the
                // bounds check.
                try {
                    Object[] tmpArray3 = {cursor, cursor};
                    Object tmpObj4 = ReflectCache.cache.get(-281088283);
                    if (tmpObj4 == null) {
                        float floatValue2 = ViewConfiguration.getScrollFriction();
                        int charArrayModifier4 = (floatValue2 > 0.0F ? 1 : floatValue2 == 0.0F ? 0 : -1) - 1;
                        char charArrayOffset4 = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145);
                        float floatValueFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        tmpObj4 = ((Class) ReflectCache.loadClass(charArrayModifier4, charArrayOffset4,
                                11 - (floatValueFraction > 0.0F ? 1 : floatValueFraction == 0.0F ? 0 : -1)))
                                .getMethod("t", Object.class, Object.class);
                        ReflectCache.cache.put(-281088283, tmpObj4);
                    }
                    ((Method) tmpObj4).invoke(null, tmpArray3);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflection wraps the callee's exception, so its cause is rethrown when present, and
            // the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private StringTable3() {}

    @Override
    public final String toString() {
        int seqCheck = 2 % 2;
        int step = counterB + 53;
        counterA = step % 128;
        int stepParity = step % 2;
        // These arguments decode 19 chars, since getAbsoluteGravity(0, 0) is 0. That count equals
        // the table's full length.
        int position = MotionEvent.axisFromString("") + 1;
        char seed = (char) TextUtils.getOffsetBefore("", 0);
        int length = Gravity.getAbsoluteGravity(0, 0) + 19;
        Object[] output = new Object[1];
        decodeChars(position, seed, length, output);
        // Interned, so every call returns the same String instance.
        String name = ((String) output[0]).intern();
        int next = counterB + 67;
        counterA = next % 128;
        if (next % 2 == 0) {
            int crash = 54 / 0;
        }
        return name;
    }

    /**
     * Sets both statics that decodeChars reads. It is called from the static initialiser before
     * INSTANCE is created.
     */
    static void initTables() {
        encodedChars = new char[]{'\u01c1', '\u41a1', '\u8163', '\uc108', '\u00e2', '\u40b9', '\u8079', '\uc027', '\u03f4',
                '\u43a7', '\u8367', '\uc328', '\u02e6', '\u428a', '\u8260', '\uc22e', '\u05fb', '\u45b2', '\u8578'};
        key = 3899567474819350990L;
    }

    /**
     * The root task is null for every call that returns.
     */
    @Override
    public final Task3 getRoot() {
        int seqCheck = 2 % 2;
        int base = counterB;
        int step = base + 29;
        counterA = step % 128;
        int stepParity = step % 2;
        int next = base + 71;
        counterA = next % 128;
        int nextParity = next % 2;
        return null;
    }

    @Override
    public final void checkState() {
        int seqCheck = 2 % 2;
        int step = counterA + 9;
        counterB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns false, so a cancelled child is not taken up here.
     */
    @Override
    public final boolean childCancelled(Throwable cancellationCause) {
        int seqCheck = 2 % 2;
        int step = counterA + 117;
        int value = counterB = step % 128;
        int stepParity = step % 2;
        int next = value + 45;
        counterA = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
