/*
 * Holds an RC5 key and round count for a cipher. The constructor rejects keys longer than 255
 * bytes, with an IllegalArgumentException whose message comes from the private decode routine, and
 * otherwise stores a copy of the key. decode transforms its input two chars at a time through 16
 * rounds that call a reflectively loaded method, and keeps a prefix of the result. Static int
 * counters, each kept in 0..127, are updated on every call and shared by all instances.
 */
package org.spongycastle.crypto.params;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.crypto.CipherParameters;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class RC5Parameters
    implements CipherParameters
{
    /**
     * Per-round constants for decode. D and A are XORed with a long, and only the low 16 bits of
     * the result are used.
     */
    private static char mixConstantE = 0x1669;
    private static char mixConstantA = 0x2b9b;
    private static char mixConstantC = 0xcc9e;
    private static char mixConstantD = 0x12c7;
    /**
     * Shared static state. decode uses guardIndexA and guardIndexB, and the constructor and
     * getters use guardState and guardCounter.
     */
    private static int guardIndexB = 1;
    private static int guardIndexA = 0;
    private static int guardState = 0;
    private static int guardCounter = 1;
    private byte[] key;
    private int rounds;

    public RC5Parameters(
        byte[]  key,
        int     rounds)
    {
        try
        {
            // A null key throws a NullPointerException here, and that exception passes through
            // sneakyThrow unchanged.
            if (key.length > 255)
            {
                Object[] _ret = new Object[1];
                decode(new char[] {}, TextUtils.getOffsetAfter("", 0) + 41, _ret);
                String _array = ((String) _ret[0]).intern();

                // Example: while guardCounter is still 1, next is 86 and guardState becomes 86.
                // state then becomes 68, guardState becomes 68, and the even branch throws.
                int state = guardCounter;
                int next = state + 85;
                guardState = next % 128;
                if (next % 2 == 0)
                {
                    int unused = 2 % 2;
                }
                state += 67;
                guardState = state % 128;

                try
                {
                    if (state % 2 == 0)
                    {
                        Object[] _args = {_array};

                        throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(_args);
                    }
                    Object[] _args = new Object[1];
                    _args[1] = _array;
                    Class[] _types = new Class[0];
                    _types[0] = String.class;

                    throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(_types).newInstance(_args);
                }
                catch (Throwable throwable)
                {
                    // Reflective construction wraps a failing constructor, so its cause is
                    // unwrapped. The built exception itself has no cause and is rethrown directly.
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
            // The caller's array is copied into a new array, so later changes the caller makes to
            // it do not affect these parameters.
            this.key = new byte[key.length];
            this.rounds = rounds;
            System.arraycopy(key, 0, this.key, 0, key.length);

            // With the starting guardState of 0, next is 41 and guardCounter becomes 41. 41 is
            // odd, so the branch is skipped.
            int next = guardState + 41;
            guardCounter = next % 128;
            if (next % 2 == 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that writes into it changes
     * this object's key.
     */
    public byte[] getKey()
    {
        int unused = 2 % 2;
        // Example: with guardCounter 41, guardState becomes 94, and guardCounter then becomes 189
        // % 128 = 61.
        int next = guardCounter + 53;
        int state = guardState = next % 128;
        int parity = next % 2;
        byte[] key = this.key;
        next = state + 95;
        guardCounter = next % 128;
        parity = next % 2;
        return key;
    }

    public int getRounds()
    {
        int unused = 2 % 2;
        // Reads guardState and writes only guardCounter, then returns the stored round count.
        int next = guardState + 77;
        guardCounter = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return rounds;
    }

    // Decodes the obfuscated characters in _data pairwise and stores the first _key characters in _ret[0].
    private static void decode(char[] _data, int _key, Object[] _ret)
    {
        // Handles _data as consecutive pairs, so an odd length makes the pair read go past the
        // end. The result keeps the first _key chars, so _key must not exceed _data.length.
        try
        {
            int unused = 2 % 2;
            Counter counter = new Counter();
            char[] _data2 = new char[_data.length];

            counter.count = 0;

            char[] _b = new char[2];

            while (counter.count < _data.length)
            {
                int next = guardIndexB + 29;
                guardIndexA = next % 128;
                int parity = next % 2;
                _b[0] = _data[counter.count];
                _b[1] = _data[counter.count + 1];

                // Starts at 58224 and drops by 40503 after each round. After 16 rounds it reaches
                // -589824, and it is reset for every pair.
                int _i = 58224;
                for (int round = 0; round < 16; round++)
                {
                    next = guardIndexB + 115;
                    guardIndexA = next % 128;
                    parity = next % 2;

                    char _a = _b[1];
                    char _c = _b[0];
                    // `+` binds tighter than `^`, so this is (c + i) XOR ((c << 4) + constant).
                    // The constant keeps only the low 16 bits of the XOR with the long.
                    int _sum = _c + _i ^ (_c << 4) + (char) (int) (mixConstantD ^ 0xccfbcf74fe61b22cL);
                    int _shift = _c >>> 5;
                    char _e = mixConstantE;
                    char _mixed;
                    try
                    {
                        Object[] _args = {(int) _a, _sum, _shift, (int) _e};
                        Object o = ReflectionCache.cache.get(-37219015);
                        if (o == null)
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            o = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (View.getDefaultSize(0, 0) + 54145), View.getDefaultSize(0, 0) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, o);
                        }

                        // The method must return a Character, and the result immediately replaces
                        // the second char of the pair.
                        _mixed = (Character) ((Method) o).invoke(null, _args);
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
                    _b[1] = _mixed;

                    char _first = _b[0];
                    // Uses the updated second char rather than the original one, so the two halves
                    // of a round must run in this order.
                    int _sum2 = _mixed + _i ^ (_mixed << 4) + (char) (int) (mixConstantA ^ 0xccfbcf74fe61b22cL);
                    int _shift2 = _mixed >>> 5;
                    char _constant = mixConstantC;
                    char _mixed2;
                    try
                    {
                        Object[] _args = {(int) _first, _sum2, _shift2, (int) _constant};
                        Object o = ReflectionCache.cache.get(-37219015);
                        if (o == null)
                        {
                            o = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                    (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                    11 - (android.os.Process.myTid() >> 22)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, o);
                        }

                        _mixed2 = (Character) ((Method) o).invoke(null, _args);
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
                    _b[0] = _mixed2;
                    // Updating here, after both halves, means both halves of a round see the same
                    // _i.
                    _i -= 40503;
                }
                // The transformed pair is written back at the same positions it was read from.
                _data2[counter.count] = _b[0];
                _data2[counter.count + 1] = _b[1];
                try
                {
                    // A separate cached method takes the counter twice and moves it forward. The
                    // while loop depends on this call to advance.
                    Object[] _args = {counter, counter};
                    Object o = ReflectionCache.cache.get(1048351959);
                    if (o == null)
                    {
                        o = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, o);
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
            // Copies only the first _key chars of the transformed data into the string.
            _ret[0] = new String(_data2, 0, _key);
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to an erased T rethrows any throwable without declaring it. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
