/*
 * Exposes DisplayMode.INSTANCE as mode and, while the class initializes, runs decodeChars three
 * times and reads Registry.INSTANCE so Registry initializes before mode is assigned. decodeChars
 * maps each char of table and then keyB through a reflectively found helper, which yields a grid
 * and its row length. It then decodes the input two chars at a time by grid position, with equal
 * pairs and an odd tail only shifted by key, and finally XORs every char with a fixed mask.
 * Reflective methods are cached in ReflectionCache.methods by integer key.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StringDecoder27 {

    /**
     * These counters are stepped modulo 128 by the static block and decodeChars; stateB and stateD
     * are touched only during class initialization.
     */
    private static int stateB=0x0;
    /**
     * Grid read row by row with keyValue entries per row, so the entry at row r and column c sits
     * at r * keyValue + c.
     */
    private static char[] table;

    /**
     * Assigned last in the static block, after Registry has been initialized.
     */
    public static final DisplayMode mode;
    /**
     * Raw row length, mapped through the one-argument helper before use.
     */
    private static char keyB;
    private static int tickA=0x0;
    private static int tickB=0x1;
    private static int stateD=0x1;

    static {
        // Must run first, since decodeChars reads table and keyB and would otherwise see null and
        // zero.
        initTable();

        char[] input={};
        Object[] output=new Object[0x1];
        decodeChars(input, 0xF+TextUtils.lastIndexOf("", '0'), (byte)(109+MotionEvent.axisFromString("")), output);
        String str = (String) output[0x0];
        input=new char[]{0x3, 0x16};
        output=new Object[0x1];
        decodeChars(input, 0x1-TextUtils.lastIndexOf("", '0', 0x0, 0x0), (byte)(100+(ViewConfiguration.getMaximumFlingVelocity()>>0x10)), output);
        String str2 = (String) output[0x0];
        input=new char[]{};
        output=new Object[0x1];
        decodeChars(input, 0x10+TextUtils.indexOf("", ""), (byte)(39+Drawable.resolveOpacity(0x0, 0x0)), output);
        String str3 = (String) output[0x0];

        // Forces Registry to be initialized.
        Registry registry= Registry.INSTANCE;
        mode= DisplayMode.INSTANCE;
        int next=stateD+0x7B;
        stateB=next%0x80;
        if (next%0x2!=0x0) {
            int unused=47/0;
        }
    }

    // Maps the input char pairs through the table, then unmasks every char.
    private static void decodeChars(char[] input, int length, byte key, Object[] output) {
        try {
            // Scratch record for the pair loop: left is the pair's start index, topEdge and
            // leftEdge hold the two input chars, and right, top, depth and bottom are read as rows
            // and columns after the reflective helpers have received this record.
            ScanRegion recordCount=new ScanRegion();
            char[] chars=table;
            Throwable failure;
            decode: {
                if (chars!=null) {
                    int tick=tickB+0x21;
                    tickA=tick%0x80;
                    int size;
                    char[] decoded;
                    int i;
                    if (tick%0x2!=0x0) {
                        size=chars.length;
                        decoded=new char[size];
                        i=0x1;
                    } else {
                        size=chars.length;
                        decoded=new char[size];
                        i=0x0;
                    }
                    // Every table char is mapped through the one-int helper cached under -61759546
                    // into a fresh array; table itself is left unchanged.
                    for (;i<size;i++) {
                        char localC=chars[i];
                        char value;
                        try {
                            Object[] args={(int) localC};
                            Object method=ReflectionCache.methods.get(-61759546);
                            if (method==null) {
                                method=((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                        Color.green(0) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            value=(Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure=e;
                            break decode;
                        }
                        decoded[i]=value;
                    }
                    // From here chars refers to the mapped copy, which every grid lookup below
                    // uses.
                    chars=decoded;
                }

                // keyB goes through the same cached helper; the result keyValue serves as row
                // length and as modulus.
                char localKeyB=keyB;
                char keyValue;
                try {
                    Object[] args={(int) localKeyB};
                    Object method=ReflectionCache.methods.get(-61759546);
                    if (method==null) {
                        method=((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    keyValue=(Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure=e;
                    break decode;
                }

                // The input must hold at least length chars; the result has exactly length chars.
                char[] result = new char[length];
                int chunkCount;
                // An odd last char skips the grid and is only shifted down by key: for length 5,
                // positions 0..3 form two pairs and result[4] = input[4] - key.
                if (length % 2 != 0) {
                    chunkCount = length - 1;
                    result[chunkCount]=(char)(input[chunkCount]-key);
                } else {
                    chunkCount = length;
                }

                // Needs at least one full pair; for length 1 only the tail step applies, and for 0
                // nothing is decoded before the XOR.
                if (chunkCount>0x1) {
                    int tick=tickA+0x51;
                    tickB=tick%0x80;
                    recordCount.left=0x0;
                    while (recordCount.left<chunkCount) {
                        int step=tickB+0x1D;
                        tickA=step%0x80;
                        pair: {
                            if (step%0x2!=0x0) {
                                recordCount.topEdge=input[recordCount.left];
                                recordCount.leftEdge=input[recordCount.left>>>0x1];
                                if (recordCount.topEdge==recordCount.leftEdge) {
                                    result[recordCount.left] = (char) (recordCount.topEdge - key);
                                    result[recordCount.left + 1] = (char) (recordCount.leftEdge - key);
                                    break pair;
                                }
                            } else {
                                recordCount.topEdge=input[recordCount.left];
                                recordCount.leftEdge=input[recordCount.left+0x1];
                                // Two equal chars bypass the grid and are each shifted down by
                                // key, so 'd','d' with key 3 give 'a','a'.
                                if (recordCount.topEdge==recordCount.leftEdge) {
                                    result[recordCount.left] = (char) (recordCount.topEdge - key);
                                    result[recordCount.left + 1] = (char) (recordCount.leftEdge - key);
                                    break pair;
                                }
                            }
                            int firstIndex;
                            try {
                                Object[] args={recordCount, recordCount, (int) keyValue, recordCount, recordCount,
                                        (int) keyValue, recordCount, recordCount, (int) keyValue, recordCount,
                                        recordCount, (int) keyValue, recordCount};
                                Object method=ReflectionCache.methods.get(1683327277);
                                if (method==null) {
                                    method=((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // The thirteen-argument helper returns an int that picks the case
                                // below; when it equals bottom, a second helper supplies the grid
                                // index of the first output char.
                                firstIndex=(Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure=e;
                                break decode;
                            }
                            if (firstIndex == recordCount.bottom) {
                                int tickInner=tickB+0x7D;
                                tickA=tickInner%0x80;
                                int secondIndex;
                                try {
                                    Object[] args={recordCount, recordCount, (int) keyValue, (int) keyValue,
                                            recordCount, recordCount, (int) keyValue, (int) keyValue, recordCount,
                                            (int) keyValue, recordCount};
                                    Object method=ReflectionCache.methods.get(2135900775);
                                    if (method==null) {
                                        long threadTime=SystemClock.currentThreadTimeMillis();
                                        int offset=(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
                                        char marker=(char) (TextUtils.indexOf("", '0') + 54146);
                                        long zoomTimeout=ViewConfiguration.getZoomControlsTimeout();
                                        method=((Class) ReflectionCache.loadClass(offset, marker,
                                                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 10))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    secondIndex=(Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure=e;
                                    break decode;
                                }
                                // In this case the second char comes from row top, column bottom;
                                // top 2, bottom 1 and keyValue 5 give index 11.
                                int bottomIndex=(recordCount.top * keyValue) + recordCount.bottom;
                                result[recordCount.left] = chars[secondIndex];
                                result[recordCount.left + 1] = chars[bottomIndex];
                            } else if (recordCount.right == recordCount.top) {
                                // Equal rows: both columns step back by one with wraparound,
                                // adding keyValue - 1 so the remainder stays non-negative; with
                                // keyValue 5, column 0 becomes 4 and column 3 becomes 2.
                                recordCount.depth = (recordCount.depth + keyValue - 0x1) % keyValue;
                                recordCount.bottom = (recordCount.bottom + keyValue - 0x1) % keyValue;
                                result[recordCount.left] = chars[(recordCount.right * keyValue) + recordCount.depth];
                                result[recordCount.left + 1] = chars[(recordCount.top * keyValue) + recordCount.bottom];
                            } else {
                                // Otherwise the chars swap columns: the first takes row right with
                                // column bottom, the second row top with column depth.
                                result[recordCount.left] = chars[(recordCount.right * keyValue) + recordCount.bottom];
                                result[recordCount.left + 1] = chars[(recordCount.top * keyValue) + recordCount.depth];
                            }
                        }
                        // Advances one pair; the loop ends when left reaches chunkCount, which is
                        // always even.
                        recordCount.left += 0x2;
                    }
                }

                // The mask 0x359a is XORed into every position, the odd tail char included, and
                // XORing it again would restore each char.
                for (int mainLoop=0x0;mainLoop<length;mainLoop++) {
                    result[mainLoop] ^= 0x359a;
                }

                String resultStr = new String(result);
                int tick=tickA+0x51;
                tickB=tick%0x80;
                // Success writes the string to output[0]; on a helper failure output stays
                // untouched and the exception is thrown instead.
                output[0x0] = resultStr;
                return;
            }
            // Helper exceptions arrive wrapped by reflection, so the cause is thrown when present.
            Throwable cause=failure.getCause();
            if (cause!=null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets the grid and row length that decodeChars reads on every call; calling it again resets
     * both.
     */
    static void initTable() {
        table=new char[]{};
        keyB=0x67E9;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets checked throwables escape undeclared; callers write
        // throw rethrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }
}
