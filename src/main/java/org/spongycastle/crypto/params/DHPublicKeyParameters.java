/*
 * Holds a Diffie-Hellman public value after checking it against the group parameters, and builds
 * its error messages at run time from a static character table. The constructor passes the value
 * through validate, which throws for null, rejects values outside [2, P-2], and, when the
 * parameters carry Q, rejects values whose Q-th power mod P is not one. The messages come from
 * decodeText, which resolves helper methods by reflection and caches them in
 * ReflectionCache.cache. Every method reads and rewrites the shared static counters state and
 * lastState modulo 128, and initTables must run before any decode, which the static initializer
 * ensures.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

public class DHPublicKeyParameters
    extends DHKeyParameters
{
    /**
     * stepA and stepB are counters used only by decodeText; it reads stepA and stores each sum
     * modulo 128 into stepB, so stepB stays in 0..127.
     */
    private static int stepA;
    private static int stepB = 1;
    /**
     * Seed passed unchanged as the third argument of the per-character calculation in decodeText;
     * set by initTables.
     */
    private static long keySeed;
    private static int lastState = 1;
    /**
     * Source characters for decodeText, which reads length entries starting at its index argument,
     * so index + length must not pass the end of this array.
     */
    private static char[] charTable;
    /**
     * Constants for validate: TWO is the lower bound of the range check and ONE is the result the
     * subgroup check expects.
     */
    private static final BigInteger ONE;
    private static final BigInteger TWO;
    private static int state;
    /**
     * The accepted Y; assigned once in the constructor and returned as the same reference by getY.
     */
    private BigInteger publicValue;

    static {
        // Runs before anything else here so that charTable and keySeed are in place before any
        // message can be decoded.
        initTables();
        ONE = BigInteger.valueOf(1L);
        TWO = BigInteger.valueOf(2L);
        // With lastState starting at 1 the counter is 82, so state becomes 82 and the odd test
        // does not fire.
        int counter = lastState + 81;
        state = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Passes false to DHKeyParameters and stores the value only after validate returns it, so a
     * rejected value leaves the constructor with an exception and no instance is built.
     */
    public DHPublicKeyParameters(BigInteger integer, DHParameters parameters) {
        super(false, parameters);

        this.publicValue = validate(integer, parameters);
    }

    /**
     * Returns q unchanged when it passes every check, otherwise throws: NullPointerException for
     * null, IllegalArgumentException for a range or subgroup failure, each with a message from
     * decodeText.
     */
    private BigInteger validate(BigInteger q, DHParameters p) {
        try {
            int padding = 2 % 2;
            int counter = lastState + 81;
            state = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Checked first because the range test below calls compareTo on q; this branch throws
            // with its own decoded message instead.
            if (q == null) {
                int start = 67 - (ViewConfiguration.getScrollBarSize() >> 8);
                char key = (char) Drawable.resolveOpacity(0, 0);
                int count = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] decoded = new Object[1];
                decodeText(start, key, count, decoded);
                String message = ((String) decoded[0]).intern();
                throw new NullPointerException(message);
            }
            // Accepts 2 <= q <= P - 2 at both ends inclusive; with P = 23, q may be 2..21, so 1
            // and 22 go to the else branch.
            if (TWO.compareTo(q) <= 0 && q.compareTo(p.getP().subtract(TWO)) <= 0) {
                int check = state + 19;
                lastState = check % 128;
                if (check % 2 == 0) {
                    p.getQ();
                    throw null;
                }
                // The subgroup test is skipped when the parameters have no Q. With P = 23 and Q =
                // 11, q = 4 gives 4^11 mod 23 = 1 and is accepted, while q = 5 gives 22 and is
                // rejected.
                if (p.getQ() != null) {
                    int checkQ = state + 97;
                    lastState = checkQ % 128;
                    int parityQ = checkQ % 2;
                    if (!ONE.equals(q.modPow(p.getQ(), p.getP()))) {
                        int start = ViewConfiguration.getPressedStateDuration() >> 16;
                        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                        int count = 46 - TextUtils.indexOf("", "");
                        Object[] decoded = new Object[1];
                        decodeText(start, key, count, decoded);
                        String message = ((String) decoded[0]).intern();

                        // The exception is created through its String constructor and thrown
                        // inside this try; the catch rethrows a wrapped cause when reflection
                        // supplies one, and otherwise the exception itself.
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
                    int checkDone = lastState + 15;
                    state = checkDone % 128;
                    int parityDone = checkDone % 2;
                }
            } else {
                // Out-of-range branch: decodes its own message and throws IllegalArgumentException
                // the same way as the subgroup branch.
                int start = 46 - (ViewConfiguration.getLongPressTimeout() >> 16);
                char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52793);
                int count = TextUtils.indexOf("", '0', 0) + 22;
                Object[] decoded = new Object[1];

                decodeText(start, key, count, decoded);

                String message = ((String) decoded[0]).intern();
                int checkRange = state + 103;
                lastState = checkRange % 128;
                int parityRange = checkRange % 2;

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
            return q;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the value stored by the constructor after updating the shared counters.
     */
    public BigInteger getY()
    {
        int padding = 2 % 2;
        int counter = lastState + 63;
        int next = counter % 128;
        state = next;
        if (counter % 2 != 0)
        {
            throw null;
        }
        BigInteger y = this.publicValue;
        next += 7;
        lastState = next % 128;
        int parity = next % 2;
        return y;
    }

    @Override
    public int hashCode()
    {
        int padding = 2 % 2;
        int counter = state + 67;
        lastState = counter % 128;
        int parity = counter % 2;
        // XORs the hash of Y with the parent hash, matching equals, which compares Y and then the
        // parent fields.
        int result = publicValue.hashCode() ^ super.hashCode();
        int counterAfter = lastState + 37;
        state = counterAfter % 128;
        if (counterAfter % 2 != 0)
        {
            throw null;
        }
        return result;
    }

    @Override
    public boolean equals(
        Object  o)
    {
        int padding = 2 % 2;
        boolean result = false;
        // Objects of any other type, and null, are unequal.
        if (!(o instanceof DHPublicKeyParameters))
        {
            int counter = state + 3;
            lastState = counter % 128;
            int parity = counter % 2;
            return false;
        }

        DHPublicKeyParameters other = (DHPublicKeyParameters)o;

        // Y is compared first; only when it matches is DHKeyParameters.equals consulted.
        if (other.getY().equals(publicValue))
        {
            int counter = state + 109;
            lastState = counter % 128;
            int parity = counter % 2;
            boolean superEquals = super.equals(o);
            if (parity == 0)
            {
                boolean notEqual = !superEquals;
            }
            else if (!superEquals)
            {
                return result;
            }
            result = true;
        }
        return result;
    }

    /**
     * Fills retval[0] with a string of length chars built from charTable[index .. index + length -
     * 1]. The first loop turns each char into a long through two reflective helpers, the second
     * narrows those longs to chars. options.timeoutMs serves as the position counter in both
     * loops.
     */
    private static void decodeText(int index, char key, int length, Object[] retval) {
        try {
            int padding = 2 % 2;
            ScanOptions options = new ScanOptions();
            long[] tempNums = new long[length];
            options.timeoutMs = 0;
            int counter = stepA + 103;
            stepB = counter % 128;
            int parity = counter % 2;

            // Nothing else in this loop changes options.timeoutMs, so the loop ends only because
            // the helper invoked at the end of each pass advances it.
            while (options.timeoutMs < length) {
                int branch = stepA + 89;
                stepB = branch % 128;
                boolean evenBranch = branch % 2 == 0;
                int n = options.timeoutMs;
                char c = charTable[index + options.timeoutMs];

                long numA;
                try {
                    Object[] numAArgs = new Object[] { (int) c };
                    // Each helper is looked up under a fixed integer key; the first miss resolves
                    // the class and method and stores it, and later passes reuse the cached
                    // Method.
                    Method numAMethod = (Method) ReflectionCache.cache.get(-61670173);
                    if (numAMethod == null) {
                        Class owner;
                        if (evenBranch) {
                            int classIndex = ViewConfiguration.getPressedStateDuration() >> 16;
                            float f = PointF.length(0.0F, 0.0F);
                            char classKey = (char) (54145 - (f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)));
                            int classLength = TextUtils.indexOf("", "", 0) + 11;
                            owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                        } else {
                            int classIndex = KeyEvent.normalizeMetaState(0);
                            char classKey = (char) (54193 - AndroidCharacter.getMirror('0'));
                            int classLength = View.resolveSizeAndState(0, 0, 0) + 11;
                            owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                        }
                        numAMethod = owner.getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, numAMethod);
                    }
                    // The single-int helper returns a Long that is unboxed into numA.
                    numA = (long) (Long) numAMethod.invoke(null, numAArgs);
                } catch (Throwable ex) {
                    Throwable t = ex.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw ex;
                }
                long numB = (long) options.timeoutMs;

                long numC = keySeed;

                long calcA;
                try {
                    // Combines numA, the current position, keySeed and the key argument in one
                    // call; its result for position n is kept in tempNums[n].
                    Object[] calcAArgs = new Object[] { numA, numB, numC, (int) key };
                    Method calcAMethod = (Method) ReflectionCache.cache.get(1857306722);
                    if (calcAMethod == null) {
                        Class owner;
                        if (evenBranch) {
                            float volume = AudioTrack.getMaxVolume();
                            int classIndex = (volume > 0.0F ? 1 : (volume == 0.0F ? 0 : -1)) - 1;
                            char classKey = (char) (54145 - Color.alpha(0));
                            int classLength = 10 - TextUtils.indexOf("", '0', 0);
                            owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                        } else {
                            int classIndex = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            char classKey = (char) (Color.argb(0, 0, 0, 0) + 54145);
                            int classLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11;
                            owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                        }
                        calcAMethod = owner.getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, calcAMethod);
                    }
                    calcA = (long) (Long) calcAMethod.invoke(null, calcAArgs);
                } catch (Throwable ex) {
                    Throwable t = ex.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw ex;
                }
                tempNums[n] = calcA;

                try {
                    Object[] indexArgs = new Object[] { options, options };
                    Method indexMethod = (Method) ReflectionCache.cache.get(-281088283);
                    if (indexMethod == null) {
                        Class owner;
                        if (evenBranch) {
                            float volume = AudioTrack.getMaxVolume();
                            int classIndex = (volume > 0.0F ? 1 : (volume == 0.0F ? 0 : -1)) - 1;
                            char classKey = (char) (54145 - ExpandableListView.getPackedPositionType(0L));
                            int classLength = 11 - ExpandableListView.getPackedPositionType(0L);
                            owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                        } else {
                            int classIndex = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146);
                            long l = SystemClock.currentThreadTimeMillis();
                            int classLength = 12 - (l < -1L ? -1 : (l == -1L ? 0 : 1));
                            owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                        }
                        indexMethod = owner.getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, indexMethod);
                    }

                    // Receives the same ScanOptions twice.
                    indexMethod.invoke(null, indexArgs);
                } catch (Throwable ex) {
                    Throwable t = ex.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw ex;
                }
            }
            char[] chars = new char[length];
            // The counter is reset to 0 so the second loop walks the same positions from the
            // start.
            options.timeoutMs = 0;
            int counterChars = stepA + 113;
            stepB = counterChars % 128;
            int parityChars = counterChars % 2;
            while (options.timeoutMs < length) {
                // Casting to char keeps the low 16 bits of each long, so 65601 becomes 'A' (65601
                // - 65536 = 65).
                chars[options.timeoutMs] = (char) (int) tempNums[options.timeoutMs];
                try {
                    Object[] indexArgs = new Object[] { options, options };
                    Method indexMethod = (Method) ReflectionCache.cache.get(-281088283);
                    if (indexMethod == null) {
                        int classIndex = Color.red(0);
                        char classKey = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        int classLength = TextUtils.indexOf("", "", 0) + 11;
                        Class owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, classLength);
                        indexMethod = owner.getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, indexMethod);
                    }

                    indexMethod.invoke(null, indexArgs);
                } catch (Throwable ex) {
                    Throwable t = ex.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw ex;
                }
            }
            // The result is returned through the one-element array rather than a return value.
            retval[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets charTable and keySeed, the only tables decodeText reads; called from the static
     * initializer before the constants are built.
     */
    static void initTables() {
        charTable = new char[]{};
        keySeed = 153711742214844803L;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, escapes without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(x) so the
     * compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
