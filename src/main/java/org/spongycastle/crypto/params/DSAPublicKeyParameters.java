/*
 * Holds a DSA public value Y after checking it against DSAParameters, with the rejection message
 * built at run time by decodeChars. validate does not check Y when the parameters are null;
 * otherwise it returns Y only when 2 <= Y <= P-2 and Y^Q mod P equals one, and a failed check
 * falls through to an IllegalArgumentException. decodeChars reads a four-entry int array (start,
 * length, offset, rotation) and per-character flags, maps charTable through helpers resolved by
 * reflection and cached in ReflectionCache.cache, then rotates, reverses and shifts the chars. The
 * shared static counters state, lastState, stepA and stepB are rewritten modulo 128 along the way.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public class DSAPublicKeyParameters
    extends DSAKeyParameters
{
    /**
     * Counters for decodeChars; each update stores a sum modulo 128, keeping them in 0..127.
     */
    private static int stepA;
    private static int stepB = 1;
    private static int lastState;
    /**
     * When non-null, every entry is mapped through a helper before decodeChars slices out the
     * characters it needs.
     */
    private static char[] charTable;
    private static final BigInteger ONE;
    private static final BigInteger TWO;
    private static int state;
    /**
     * The accepted Y; set once by the constructor and returned by getY.
     */
    private BigInteger publicValue;

    static {
        // state is set before initTables runs; lastState keeps its default of 0.
        state = 1;
        initTables();

        ONE = BigInteger.valueOf(1);
        TWO = BigInteger.valueOf(2);
        // With lastState at 0 the counter is 121, so state becomes 121 and the even test does not
        // fire.
        int counter = lastState + 121;
        state = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores y only after validate returns it, so a rejected value makes the constructor throw.
     */
    public DSAPublicKeyParameters(BigInteger y, DSAParameters params)
    {
        super(false, params);

        publicValue = validate(y, params);
    }

    private BigInteger validate(BigInteger q, DSAParameters p) {
        try {
            int padding = 2 % 2;
            // With no parameters there is nothing to check against, so q is returned unchecked at
            // the end.
            if (p != null) {
                int counter = lastState + 81;
                state = counter % 128;
                int parity = counter % 2;
                // Lower bound: q must be at least 2.
                if (TWO.compareTo(q) <= 0) {
                    int checkLow = lastState + 33;
                    state = checkLow % 128;
                    int parityLow = checkLow % 2;
                    // Upper bound P - 2 and subgroup test together. With P = 23 and Q = 11, y = 4
                    // passes (4^11 mod 23 = 1), y = 5 fails (result 22), and y = 22 fails the
                    // bound of 21.
                    if (p.getP().subtract(TWO).compareTo(q) >= 0 && ONE.equals(q.modPow(p.getQ(), p.getP()))) {
                        int checkDone = state + 31;
                        lastState = checkDone % 128;
                        if (checkDone % 2 != 0) {
                            int trap = 49 / 0;
                        }
                        return q;
                    }
                }
                // Reached when either bound or the subgroup test fails; the message is decoded
                // with the reverse flag set.
                int[] magicNums = { };
                byte[] escapes = { };
                Object[] decoded = new Object[1];

                decodeChars(magicNums, escapes, true, decoded);

                String message = ((String) decoded[0]).intern();
                int checkFail = state + 101;
                lastState = checkFail % 128;
                int parityFail = checkFail % 2;
                // The exception is created through its String constructor; the catch rethrows a
                // wrapped cause if there is one, otherwise the exception itself.
                try {
                    Object[] constructorArgs = new Object[] { message };
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(constructorArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            int counter = state + 43;
            lastState = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return q;
        } catch (Throwable undeclared) {
            // Passes checked exceptions from the reflective calls on through rethrow without
            // declaring them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the value stored by the constructor after updating the shared counters.
     */
    public BigInteger getY()
    {
        int padding = 2 % 2;
        int current = lastState;
        int counter = current + 1;
        state = counter % 128;
        if (counter % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        BigInteger y = this.publicValue;
        current += 119;
        state = current % 128;
        int parity = current % 2;
        return y;
    }

    /**
     * Produces retval[0] by applying, in order: a per-character mapping of charTable, a slice, an
     * optional chained per-character pass driven by escapedDecoded, a left rotation, an optional
     * reversal and a subtraction of offset.
     */
    private static void decodeChars(int[] magicNums, byte[] escapedDecoded, boolean flipped, Object[] retval) {
        try {
            int padding = 2 % 2;
            ScanFrame scanOptions = new ScanFrame();
            // magicNums layout: [0] start index in the table, [1] number of chars, [2] value
            // subtracted from each char, [3] rotation distance.
            int srcIndex = magicNums[0];
            int charCount = magicNums[1];
            int offset = magicNums[2];
            int keyStep = magicNums[3];
            char[] src2 = charTable;
            // Builds a mapped copy of the whole table so the slice below reads mapped chars; a
            // null table is sliced as is.
            if (src2 != null) {
                int len = src2.length;
                char[] key = new char[len];

                for (int i = 0; i < len; i++) {
                    char c = src2[i];
                    try {
                        Object[] o = new Object[] { (int) c };
                        Method m = (Method) ReflectionCache.cache.get(-61461636);
                        if (m == null) {
                            int classIndex = Color.blue(0);
                            float f = PointF.length(0.0F, 0.0F);
                            char classKey = (char) ((f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)) + 54145);
                            int classLength = 10 - ExpandableListView.getPackedPositionChild(0L);
                            Class owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                            m = owner.getMethod("", int.class);
                            ReflectionCache.cache.put(-61461636, m);
                        }

                        key[i] = (Character) m.invoke(null, o);
                    } catch (Throwable ex) {
                        Throwable t = ex.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw ex;
                    }
                }
                src2 = key;
            }
            char[] dst2 = new char[charCount];
            // Requires srcIndex + charCount to be no greater than the table length, or arraycopy
            // throws.
            System.arraycopy(src2, srcIndex, dst2, 0, charCount);
            if (escapedDecoded != null) {
                char[] escaped = new char[charCount];
                scanOptions.frameId = 0;
                char last = '\0';
                // Each output char is computed from the input char and the previous output char
                // held in last, which starts at '\0', so each result depends on all earlier ones.
                while (scanOptions.frameId < charCount) {
                    int counter = stepA + 35;
                    stepB = counter % 128;
                    if (counter % 2 == 0 ? escapedDecoded[scanOptions.frameId] == 0 : escapedDecoded[scanOptions.frameId] == 1) {
                        int n = scanOptions.frameId;
                        char c = dst2[scanOptions.frameId];
                        try {
                            Object[] o = new Object[] { (int) c, (int) last };
                            Method m = (Method) ReflectionCache.cache.get(-1142011468);
                            if (m == null) {
                                int classIndex = ViewConfiguration.getScrollBarSize() >> 8;
                                long elapsed = SystemClock.elapsedRealtime();
                                char classKey = (char) ((elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) + 54144);
                                int classLength = 11 - (ViewConfiguration.getTapTimeout() >> 16);
                                Class owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                                m = owner.getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(-1142011468, m);
                            }

                            escaped[n] = (Character) m.invoke(null, o);
                        } catch (Throwable ex) {
                            Throwable t = ex.getCause();
                            if (t != null) {
                                throw t;
                            }
                            throw ex;
                        }
                    } else {
                        int n = scanOptions.frameId;
                        char c = dst2[scanOptions.frameId];
                        try {
                            Object[] o = new Object[] { (int) c, (int) last };
                            Method m = (Method) ReflectionCache.cache.get(1377948466);
                            if (m == null) {
                                int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0);
                                char classKey = (char) (Color.blue(0) + 54145);
                                int classLength = 10 - ExpandableListView.getPackedPositionChild(0L);
                                Class owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                                m = owner.getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(1377948466, m);
                            }

                            escaped[n] = (Character) m.invoke(null, o);
                        } catch (Throwable ex) {
                            Throwable t = ex.getCause();
                            if (t != null) {
                                throw t;
                            }
                            throw ex;
                        }
                    }
                    // Carries this position's result into the next position's call.
                    last = escaped[scanOptions.frameId];

                    try {
                        Object[] o = new Object[] { scanOptions, scanOptions };
                        Method m = (Method) ReflectionCache.cache.get(2012645555);
                        if (m == null) {
                            long l = SystemClock.currentThreadTimeMillis();
                            int classIndex = 1 - (l < -1L ? -1 : (l == -1L ? 0 : 1));
                            char classKey = (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            float f = PointF.length(0.0F, 0.0F);
                            int classLength = (f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)) + 11;
                            Class owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                            m = owner.getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(2012645555, m);
                        }

                        // Nothing else in this loop changes scanOptions.frameId, so the loop ends
                        // only because this helper advances it.
                        m.invoke(null, o);
                    } catch (Throwable ex) {
                        Throwable t = ex.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw ex;
                    }
                }
                dst2 = escaped;
            }
            // Rotates left by keyStep: with charCount 5 and keyStep 2, "abcde" becomes "cdeab",
            // the first two chars moving to the end.
            if (keyStep > 0) {
                char[] swap = new char[charCount];
                System.arraycopy(dst2, 0, swap, 0, charCount);
                System.arraycopy(swap, 0, dst2, charCount - keyStep, keyStep);
                System.arraycopy(swap, keyStep, dst2, 0, charCount - keyStep);
            }
            // Reverses the chars into a new array, flip[i] = dst2[charCount - 1 - i]; "cdeab"
            // becomes "baedc".
            if (flipped) {
                int counter = stepB + 125;
                stepA = counter % 128;
                char[] flip;
                if (counter % 2 != 0) {
                    flip = new char[charCount];
                    scanOptions.frameId = 1;
                } else {
                    flip = new char[charCount];
                    scanOptions.frameId = 0;
                }

                while (scanOptions.frameId < charCount) {
                    flip[scanOptions.frameId] = dst2[charCount - scanOptions.frameId - 1];
                    scanOptions.frameId++;
                    int step = stepB + 67;
                    stepA = step % 128;
                    int parity = step % 2;
                }
                dst2 = flip;
            }
            // Subtracts offset from every char; with offset 3, 'd' becomes 'a'.
            if (offset > 0) {
                scanOptions.frameId = 0;
                while (scanOptions.frameId < charCount) {
                    dst2[scanOptions.frameId] = (char) (dst2[scanOptions.frameId] - magicNums[2]);
                    scanOptions.frameId++;
                    int step = stepB + 109;
                    stepA = step % 128;
                    int parity = step % 2;
                }
            }
            // The result is returned through the one-element array.
            retval[0] = new String(dst2);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the table decodeChars reads; called from the static initializer.
     */
    static void initTables() {
        charTable = new char[]{};
    }

    /**
     * The erased cast to T lets any Throwable leave without a throws clause, and the
     * RuntimeException return type allows throw rethrow(x) at call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
