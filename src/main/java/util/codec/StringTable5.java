package util.codec;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringTable5 {
    private static int stateA;
    private static int stateB = 1;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char keyG;
    private static int index;
    private static final String name;
    private static final String[] strings;
    private static int state;

    static {
        state = 1;
        initKeys();
        char[] chars = {};
        int length = 20 - Color.red(0);
        Object[] bits = new Object[1];
        decodeChars(chars, length, bits);
        String first = (String) bits[0];
        char[] chars1 = {};
        int length1 = View.MeasureSpec.getMode(0) + 15;
        Object[] bits1 = new Object[1];
        decodeChars(chars1, length1, bits1);
        String tag = Logger3.buildTag(((String) bits1[0]).intern());
        Preconditions2.checkNotNull(tag, "");
        name = tag;
        char[] chars2 = {};
        int length2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
        String[] values = new String[3];
        Object[] bits2 = new Object[1];
        decodeChars(chars2, length2, bits2);
        values[0] = ((String) bits2[0]).intern();
        char[] chars3 = {};
        int length3 = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] bits3 = new Object[1];
        decodeChars(chars3, length3, bits3);
        values[1] = ((String) bits3[0]).intern();
        char[] chars4 = {};
        int length4 = 4 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] bits4 = new Object[1];
        decodeChars(chars4, length4, bits4);
        values[2] = ((String) bits4[0]).intern();
        strings = values;
        int next = index + 39;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static final String getName() {
        int zero = 2 % 2;
        int next = state + 41;
        int updated = index = next % 128;
        int parity = next % 2;
        String value = name;
        int after = updated + 43;
        state = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    public static final String[] getStrings() {
        int zero = 2 % 2;
        int current = index;
        int next = current + 9;
        state = next % 128;
        int parity = next % 2;
        String[] value = strings;
        int after = current + 13;
        state = after % 128;
        if (after % 2 == 0) {
            int crash = 83 / 0;
        }
        return value;
    }

    /**
     * Decrypts the input two chars at a time in 16 rounds and stores the first length chars in out[0].
     */
    private static void decodeChars(char[] array, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            Counter counter = new Counter();
            char[] decoded = new char[array.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < array.length) {
                pair[0] = array[counter.count];
                pair[1] = array[counter.count + 1];
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    int step = stateB + 95;
                    stateA = step % 128;
                    int stepParity = step % 2;
                    char right = pair[1];
                    char left = pair[0];
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char savedKeyG = keyG;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) savedKeyG;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        Object method = ReflectionCache.methodCache.get(-37219015);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", '0', 0, 0) + 1;
                            char offset = (char) (54145 - TextUtils.getOffsetAfter("", 0));
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.resolveClass(indexOf, offset,
                                    11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    pair[1] = newRight;
                    char leftAgain = pair[0];
                    int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                    int shifted2 = newRight >>> 5;
                    char savedKeyD = keyD;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) savedKeyD;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) leftAgain;
                        Object method = ReflectionCache.methodCache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                    View.resolveSize(0, 0) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                    round++;
                    int after = stateA + 61;
                    stateB = after % 128;
                    int afterParity = after % 2;
                }
                decoded[counter.count] = pair[0];
                decoded[counter.count + 1] = pair[1];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methodCache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            out[0] = new String(decoded, 0, length);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static void initKeys() {
        keyB = '\u86c9';
        keyD = '\u1ba6';
        keyC = '\u9c76';
        keyG = '\udf7a';
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
