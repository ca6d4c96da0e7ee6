/*
 * A StateGuardBase subclass whose isActive and isEnabled answers come from static state, not from
 * any instance data. isActive calls getNamer, which decodes a message with decodeChars and throws
 * it as an IllegalStateException, so isActive never returns normally. isEnabled derives its result
 * from the parity of a static counter that it advances on each call. decodeChars is a copy of the
 * pair-based grid decoder used elsewhere in this package, reading this class's own tables.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class StateGuard extends StateGuardBase {

    /**
     * Static counters that the methods below update with additions modulo 128.
     */
    private static int countdowns = 1;

    /**
     * Together with counts1, sets the parity that chooses the XOR constant and step in
     * decodeChars's last loop; each of the two is recomputed from the other with an addition
     * modulo 128.
     */
    private static int intervals;
    private static int counts1;
    private static int counts;
    /**
     * Grid that decodeChars maps char by char through a reflective method before using it for
     * lookups.
     */
    static private char[] encodedGrid = {};
    /**
     * Mapped the same way, it gives the number of grid columns used in the row * width + column
     * indexing.
     */
    static private char encodedWidth = '\u67e8';

    static {
        // Sets the starting counter values after the field initialisers, so intervals starts at 1,
        // not 0.
        counts1 = 0;
        intervals = 1;
    }

    // Decodes an obfuscated string into p[0].
    private static void decodeChars(char[] c, int t, byte v, Object[] p) {
        try {
            int unused = 2 % 2;
            ScanRegion s1 = new ScanRegion();
            char[] t1 = encodedGrid;
            Throwable failure;
            decode: {
                // Each grid char is replaced by the result of the cached reflective method; the
                // Method is stored under the same key as in SerialExecutor's decoder.
                if (t1 != null) {
                    int va = t1.length;
                    char[] bT = new char[va];
                    for (int f = 0; f < va; f++) {
                        char z = t1[f];
                        char a;
                        try {
                            Object[] args = {(int) z};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                        11 - View.getDefaultSize(0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            a = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A failure in any reflective call leaves the decode block; the code
                            // after it throws the unwrapped cause.
                            break decode;
                        }
                        bT[f] = a;
                    }
                    t1 = bT;
                }
                char v1 = encodedWidth;
                char v3;
                try {
                    Object[] args = {(int) v1};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        int red = Color.red(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(red,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 54146), (byte) KeyEvent.getModifierMetaStateMask() + 12)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    v3 = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] r = new char[t];
                int h;
                // With an odd length t, the last char has no partner and only has the offset v
                // subtracted; h is then the even count handled in pairs.
                if (t % 2 != 0) {
                    int next = counts1 + 89;
                    intervals = next % 128;
                    int unused1 = next % 2;
                    h = t - 1;
                    r[h] = (char) (c[h] - v);
                } else {
                    h = t;
                }

                if (h > 1) {
                    s1.position = 0;
                    while (s1.position < h) {
                        s1.first = c[s1.position];
                        s1.second = c[s1.position + 1];
                        // Equal pairs skip the grid and just have the offset subtracted.
                        if (s1.first == s1.second) {
                            r[s1.position] = (char) (s1.first - v);
                            r[s1.position + 1] = (char) (s1.second - v);
                        } else {
                            int match;
                            try {
                                Object[] args = new Object[13];
                                args[12] = s1;
                                args[11] = (int) v3;
                                args[10] = s1;
                                args[9] = s1;
                                args[8] = (int) v3;
                                args[7] = s1;
                                args[6] = s1;
                                args[5] = (int) v3;
                                args[4] = s1;
                                args[3] = s1;
                                args[2] = (int) v3;
                                args[1] = s1;
                                args[0] = s1;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0), (char) (54145 - Color.red(0)),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // The returned value is compared with s1.secondColumn to choose
                                // between the three grid rules below.
                                match = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            if (match == s1.secondColumn) {
                                int nextInt;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = s1;
                                    args[9] = (int) v3;
                                    args[8] = s1;
                                    args[7] = (int) v3;
                                    args[6] = (int) v3;
                                    args[5] = s1;
                                    args[4] = s1;
                                    args[3] = (int) v3;
                                    args[2] = (int) v3;
                                    args[1] = s1;
                                    args[0] = s1;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                                (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                                10 - MotionEvent.axisFromString("")))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    nextInt = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // As in SerialExecutor, a grid index is row * v3 + column, with v3
                                // as the row length.
                                int secondIndex = s1.secondRow * v3 + s1.secondColumn;
                                r[s1.position] = t1[nextInt];
                                r[s1.position + 1] = t1[secondIndex];
                            } else if (s1.firstRow == s1.secondRow) {
                                s1.firstColumn = (s1.firstColumn + v3 - 1) % v3;
                                s1.secondColumn = (s1.secondColumn + v3 - 1) % v3;
                                int s3 = s1.firstRow * v3 + s1.firstColumn;
                                int weakStart = s1.secondRow * v3 + s1.secondColumn;
                                r[s1.position] = t1[s3];
                                r[s1.position + 1] = t1[weakStart];
                            } else {
                                int var15 = s1.firstRow * v3 + s1.secondColumn;
                                int var16 = s1.secondRow * v3 + s1.firstColumn;
                                r[s1.position] = t1[var15];
                                r[s1.position + 1] = t1[var16];
                            }
                        }
                        s1.position = s1.position + 2;
                    }
                }
                int f = 0;
                // XORs each output char with the constant picked by the counter parity on each
                // step; the parity branch also sets how far f advances.
                while (f < t) {
                    int next = intervals + 107;
                    counts1 = next % 128;
                    if (next % 2 != 0) {
                        r[f] ^= 0xdf;
                        f = f + 55;
                        continue;
                    }
                    r[f] ^= 0x359a;
                    f = f + 1;
                }

                String decoded = new String(r);
                int next = counts1 + 89;
                intervals = next % 128;
                int unused2 = next % 2;
                p[0] = decoded;
                return;
            }
            // Reflective failures are unwrapped to their cause when there is one, then rethrown
            // unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }

    @Override
    public final boolean isActive() {
        int unused = 2 % 2;
        int next = counts + 107;
        countdowns = next % 128;
        int unused1 = next % 2;
        // getNamer always throws, so the cast to Boolean is never reached and isActive ends with
        // that exception.
        boolean weak = (Boolean) (Object) getNamer();
        int next1 = counts + 29;
        countdowns = next1 % 128;
        if (next1 % 2 == 0) {
            throw null;
        }
        return weak;
    }

    /**
     * Decodes a 22-char message with decodeChars and throws it as an IllegalStateException. No
     * path returns, so the Void return type only lets isActive write the call as an expression.
     */
    private static Void getNamer() {
        int unused = 2 % 2;
        char[] encoded = {};
        int length = Color.alpha(0) + 22;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte offset = (byte) (54 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] a = new Object[1];
        decodeChars(encoded, length, offset, a);
        String var5 = ((String) a[0]).intern().toString();
        throw new IllegalStateException(var5);
    }

    @Override
    public final boolean isEnabled() {
        int unused = 2 % 2;
        int next = counts + 119;
        int parity = next % 128;
        countdowns = parity;
        // Returns true only when counts + 119 is even. counts starts at 0 and each call sets it to
        // (counts + 138) % 128, which is counts + 10 modulo 128. It therefore stays even, next
        // stays odd and the result is false. For example, from 0: next is 119, the result is false
        // and counts becomes 10.
        boolean memoizeWithArgs = !(next % 2 != 0);
        parity += 19;
        counts = parity % 128;
        int unused1 = parity % 2;
        return memoizeWithArgs;
    }

    /**
     * Throws its argument unchanged through an erased generic cast, so checked throwables leave
     * decodeChars without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
