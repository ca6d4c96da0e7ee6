/*
 * Holds the settings for generating a Naccache-Stern key pair: the random source and strength go
 * to the base class, and the certainty, small-prime count and debug flag are kept here. The
 * constructor checks the small-prime count and then stores the values, and the getters return
 * them. An invalid count causes an IllegalArgumentException whose message is built by the private
 * decode routine. All paths also update a set of shared static int counters, each kept in 0..127
 * by `% 128`, and branch on whether they are odd or even.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import org.spongycastle.crypto.KeyGenerationParameters;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class NaccacheSternKeyGenerationParameters
    extends KeyGenerationParameters
{
    /**
     * Static counters shared by every instance and every thread. decode reads and writes
     * guardIndexA and guardIndexB, and the constructor and getters read and write guardState and
     * guardError.
     */
    private static int guardIndexB = 1;
    private static int guardIndexA;
    private static int guardError = 0;
    private static int guardState = 1;
    /**
     * Combined with a second constant in decode, then XORed into each long returned by the
     * per-character call.
     */
    private static long xorKey = 5405535294802706162L;
    private int certainty;
    private boolean debug = false;
    /**
     * Only values that are even and at least 30 get stored here, because the constructor rejects
     * the rest.
     */
    private int cntSmallPrimes;

    public NaccacheSternKeyGenerationParameters(
        SecureRandom  random,
        int           strength,
        int           certainty,
        int           cntSmallPrimes
    )
    {
        // Delegates with debug set to false, so both constructors share one set of checks.
        this(random, strength, certainty, cntSmallPrimes, false);
    }

    public NaccacheSternKeyGenerationParameters(
        SecureRandom  random,
        int           strength,
        int           certainty,
        int           cntSmallPrimes,
        boolean       debug
    )
    {
        // Runs before any check, so the random source and strength are stored in the base class
        // even when construction then throws.
        super(random, strength);

        try
        {
            this.certainty = certainty;
            // Java's `%` keeps the sign of the dividend, so a negative odd count gives -1 and
            // passes this test. The `< 30` test below still rejects it.
            if (cntSmallPrimes % 2 == 1)
            {
                Object[] _ret = new Object[1];
                decode(new char[] {}, Color.argb(0, 0, 0, 0) + 29753, _ret);
                String _array = ((String) _ret[0]).intern();

                // Example: while guardError is still 0, next is 111 and guardState becomes 111.
                // state then becomes 226, guardError becomes 98, and the even branch below is
                // taken.
                int next = guardError + 111;
                int state = next % 128;
                guardState = state;
                if (next % 2 != 0)
                {
                    int unused = 2 % 2;
                }
                state += 115;
                guardError = state % 128;

                try
                {
                    // Builds the exception reflectively from the decoded message and throws it
                    // inside the try, so the catch below sees it.
                    if (state % 2 == 0)
                    {
                        Object[] _args = {_array};

                        throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(_args);
                    }
                    Object[] _args = {_array};
                    Class[] _types = new Class[0];
                    _types[1] = String.class;

                    throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(_types).newInstance(_args);
                }
                catch (Throwable throwable)
                {
                    // Constructor.newInstance reports a failing constructor by wrapping it, so any
                    // cause is unwrapped first. The exception built here has no cause, so it is
                    // rethrown unchanged.
                    Throwable throwable1 = throwable.getCause();

                    if (throwable1 != null)
                    {
                        throw throwable1;
                    }
                    else
                    {
                        throw throwable;
                    }
                }
            }

            // This check is reached only for even counts, so a count must be both even and at
            // least 30 to be accepted.
            if (cntSmallPrimes < 30)
            {
                long uptime = SystemClock.uptimeMillis();
                Object[] _ret = new Object[1];
                // The key subtracts the sign of the uptime, so it is one less whenever uptime is
                // positive.
                decode(new char[] {}, 61928 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), _ret);
                String _array2 = ((String) _ret[0]).intern();

                try
                {
                    Object[] _args = new Object[1];
                    _args[0] = _array2;

                    throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(_args);
                }
                catch (Throwable throwable)
                {
                    Throwable throwable1 = throwable.getCause();

                    if (throwable1 != null)
                    {
                        throw throwable1;
                    }
                    else
                    {
                        throw throwable;
                    }
                }
            }
            // These fields are assigned only after both checks pass. On failure the object never
            // escapes the constructor.
            this.cntSmallPrimes = cntSmallPrimes;
            this.debug = debug;

            // With guardState at its starting value of 1, next is 92 and guardError becomes 92.
            int next = guardState + 91;
            guardError = next % 128;
            if (next % 2 != 0)
            {
                int trap = 10 / 0;
            }
        }
        catch (Throwable undeclared)
        {
            // Rethrows whatever was caught, including checked throwables, without declaring them.
            // Callers therefore see the IllegalArgumentException itself.
            throw sneakyThrow(undeclared);
        }
    }

    public int getCertainty()
    {
        int unused = 2 % 2;
        // guardState is written only on the odd-count rejection path, so the getters read it but
        // change only guardError. Example: with guardState 1, guardError becomes 102 and then 40,
        // and 40 is even.
        int state = guardState;
        int next = state + 101;
        guardError = next % 128;
        int parity = next % 2;
        int certainty = this.certainty;
        next = state + 39;
        guardError = next % 128;
        if (next % 2 != 0)
        {
            int trap = 10 / 0;
        }
        return certainty;
    }

    public int getCntSmallPrimes()
    {
        int unused = 2 % 2;
        // With guardState 1, next is 74, which is even. state then becomes 126, also even, so the
        // field is returned.
        int state = guardState;
        int next = state + 73;
        guardError = next % 128;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        int cntSmallPrimes = this.cntSmallPrimes;
        state += 125;
        guardError = state % 128;
        if (state % 2 != 0)
        {
            throw null;
        }
        return cntSmallPrimes;
    }

    public boolean isDebug()
    {
        int unused = 2 % 2;
        // With guardState 1, guardError becomes 112 and then 24. The parity values are computed
        // but never used.
        int state = guardState;
        int next = state + 111;
        guardError = next % 128;
        int parity = next % 2;
        boolean debug = this.debug;
        next = state + 23;
        guardError = next % 128;
        parity = next % 2;
        return debug;
    }

    // Decodes the obfuscated characters in _data and stores the resulting string in _ret[0].
    private static void decode(char[] _data, int _key, Object[] _ret)
    {
        // Maps each input char to a long through a reflectively loaded static method, XORs it with
        // a fixed mask, and then narrows each result back to a char. The output string has the
        // same length as _data, so an empty array yields a zero-length string.
        try
        {
            int unused = 2 % 2;
            // The counter object is passed to the reflective methods, and they move counter.index
            // forward. The loops below have no increment of their own.
            SizePair counter = new SizePair();
            counter.key = _key;
            int length = _data.length;
            long[] v = new long[length];
            counter.index = 0;

            int next = guardIndexA + 105;
            guardIndexB = next % 128;
            if (next % 2 == 0)
            {
                int unused2 = 3 % 2;
            }

            while (counter.index < _data.length)
            {
                next = guardIndexB + 69;
                guardIndexA = next % 128;
                int parity = next % 2;
                int index = counter.index;
                char c = _data[counter.index];
                long _mixed;
                try
                {
                    Object[] _args = {(int) c, counter, counter};
                    // The resolved Method is cached under a fixed int id. Only the first call does
                    // the class and method lookup, and later calls reuse it.
                    Object o = ReflectionCache.cache.get(1805159722);
                    if (o == null)
                    {
                        o = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)), Color.rgb(0, 0, 0) + 16777227))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, o);
                    }

                    // The cast unboxes the result, so the invoked method must return a Long. A
                    // null return here would throw a NullPointerException.
                    _mixed = (Long) ((Method) o).invoke(null, _args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();

                    if (cause != null)
                    {
                        throw cause;
                    }
                    else
                    {
                        throw e;
                    }
                }
                // Java evaluates the parenthesised XOR of the two constants first, and the
                // combined mask is then applied to every char.
                v[index] = _mixed ^ (xorKey ^ 0x827af114ba35298fL);

                try
                {
                    // The counter is passed twice, with no other argument, to advance it. This id
                    // is also used by the second loop below.
                    Object[] _args2 = {counter, counter};
                    Object o = ReflectionCache.cache.get(-463661606);
                    if (o == null)
                    {
                        o = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) (TextUtils.indexOf("", "") + 54145),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, o);
                    }

                    ((Method) o).invoke(null, _args2);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();

                    if (cause != null)
                    {
                        throw cause;
                    }
                    else
                    {
                        throw e;
                    }
                }
            }

            char[] _data2 = new char[length];

            counter.index = 0;
            // The index is reset so this second pass walks the same positions that the first pass
            // filled.
            while (counter.index < _data.length)
            {
                next = guardIndexA + 1;
                guardIndexB = next % 128;
                if (next % 2 == 0)
                {
                    _data2[counter.index] = (char) (int) v[counter.index];
                    try
                    {
                        Object[] _args = {counter, counter};
                        Object o = ReflectionCache.cache.get(-463661606);
                        if (o == null)
                        {
                            o = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (54144 - TextUtils.indexOf("", '0')),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, o);
                        }

                        ((Method) o).invoke(null, _args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();

                        if (cause != null)
                        {
                            throw cause;
                        }
                        else
                        {
                            throw e;
                        }
                    }
                    int trap = 70 / 0;
                }
                else
                {
                    // Narrowing through int keeps only the low 16 bits. For example, a long of
                    // 0x10041 becomes (int) 65601 and then char 0x0041.
                    _data2[counter.index] = (char) (int) v[counter.index];
                    try
                    {
                        Object[] _args = {counter, counter};
                        Object o = ReflectionCache.cache.get(-463661606);
                        if (o == null)
                        {
                            o = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, o);
                        }

                        ((Method) o).invoke(null, _args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();

                        if (cause != null)
                        {
                            throw cause;
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }
            }
            // Uses every slot of _data2, so the string has exactly _data.length chars.
            _ret[0] = new String(_data2);
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * T is erased at runtime, so the cast performs no check and the original throwable propagates
     * as-is. The RuntimeException return type exists only so callers can write `throw
     * sneakyThrow(...)`.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
