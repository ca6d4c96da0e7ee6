/*
 * Enumerates the ASN.1 objects in a byte encoding one at a time, parsing each only when the
 * previous one is handed out. The constructor wraps the bytes in an ASN1InputStream and reads one
 * object ahead into nextObj. hasMoreElements reports whether that look-ahead is non-null, and
 * nextElement returns it after reading the next one. An IOException while parsing becomes an
 * ASN1ParsingException whose message prefix decode rebuilds from charTable and longKey through
 * methods fetched with ReflectionCache. Static counters are advanced on each call, and their
 * parity picks between branches.
 */
package org.spongycastle.asn1;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

class LazyConstructionEnumeration
    implements Enumeration
{
    private static int stateHigh;
    private static int stateLow = 1;
    private static int rotorA = 1;
    private static int rotorB;
    /**
     * Encoded characters that decode reads, starting at the offset it is given.
     */
    private static char[] charTable = {};
    /**
     * Key passed to the per-character combining method in decode for every position.
     */
    private static long longKey = -4617204599327544151L;

    /**
     * Reader over the whole encoding; each readObject call parses the next object from it.
     */
    private ASN1InputStream   aIn;
    /**
     * One-object look-ahead; hasMoreElements treats null as the end of the elements.
     */
    private Object            nextObj;

    public LazyConstructionEnumeration(
        byte[] encoding)
    {
        // The reader is built over the byte array passed to the constructor; the second argument
        // is passed as true.
        aIn = new ASN1InputStream(encoding, true);

        // Reading ahead here makes hasMoreElements correct before the first nextElement call, and
        // a parse error in the first object surfaces from the constructor.
        nextObj = readObject();
    }

    @Override
    public boolean hasMoreElements()
    {
        int ignored = 2 % 2;
        int counter = rotorA + 29;
        int next = counter % 128;
        rotorB = next;
        if (counter % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }

        boolean hasMore;
        // Only the look-ahead is checked, so this call never reads from aIn.
        if (nextObj != null)
        {
            hasMore = true;
        }
        else
        {
            next += 19;
            rotorA = next % 128;
            ignored = next % 2;
            hasMore = false;
        }
        return hasMore;
    }

    @Override
    public Object nextElement()
    {
        int ignored = 2 % 2;
        int counter = rotorA + 95;
        rotorB = counter % 128;
        ignored = counter % 2;

        // The object is saved before advancing, so the caller gets the one that hasMoreElements
        // last reported.
        Object   o = nextObj;

        // The next object is parsed now; a parse failure therefore surfaces from this call, after
        // the previous object has been taken.
        nextObj = readObject();

        int counter2 = rotorA + 33;
        rotorB = counter2 % 128;
        if (counter2 % 2 != 0)
        {
            int trap = 40 / 0;
        }

        return o;
    }

    /**
     * Parses the next object from aIn, turning an IOException into the unchecked
     * ASN1ParsingException that Enumeration methods can throw.
     */
    private Object readObject()
    {
        int ignored = 2 % 2;
        int counter = rotorB + 17;
        rotorA = counter % 128;
        int parity = counter % 2;
        ASN1Primitive primitive;
        try
        {
            if (parity != 0)
            {
                primitive = aIn.readObject();
            }
            else
            {
                aIn.readObject();
                throw null;
            }
        }
        catch (IOException e)
        {
            int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            char key = (char) (KeyEvent.keyCodeFromString("") + 30881);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = 28 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            Object[] result = new Object[1];
            decode(offset, key, length, result);
            String prefix = ((String) result[0]).intern();
            // The message is the decoded prefix followed by the IOException's text, and the
            // IOException stays attached as the cause, so its stack trace is kept.
            throw new ASN1ParsingException(new StringBuilder(prefix).append(e).toString(), e);
        }

        int counter2 = rotorA + 37;
        rotorB = counter2 % 128;
        if (counter2 % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return primitive;
    }

    // Rebuilds a string from the character table and stores it in result[0].
    private static void decode(int offset, char key, int length, Object[] result)
    {
        try
        {
            int ignored = 2 % 2;
            ScanOptions state = new ScanOptions();
            // Holds the combined value for each position before it is narrowed to a char in the
            // second pass.
            long[] values = new long[length];
            state.count = 0;
            int counter = stateLow + 71;
            stateHigh = counter % 128;
            ignored = counter % 2;
            Throwable failure;
            decoding:
            {
                // The loop body never increments state.count; the helper invoked at the end of
                // each pass has to advance it, and offset plus length must stay within charTable.
                while (state.count < length)
                {
                    int index = state.count;
                    char encoded = charTable[offset + state.count];
                    long expanded;
                    try
                    {
                        Object[] args = {(int) encoded};
                        // Widens the table character to a long through a method that is looked up
                        // once and cached under a fixed integer key.
                        Object method = ReflectionCache.methods.get(-61670173);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145), Color.red(0) + 11))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-61670173, method);
                        }
                        expanded = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break decoding;
                    }

                    long position = state.count;
                    long tableKey = longKey;
                    long value;
                    try
                    {
                        // Combines the widened value with its position, longKey and the char key;
                        // the argument order matches the method's long, long, long, int signature.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = tableKey;
                        args[1] = position;
                        args[0] = expanded;
                        Object method = ReflectionCache.methods.get(1857306722);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                    11 - (android.os.Process.myPid() >> 22)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(1857306722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break decoding;
                    }
                    values[index] = value;

                    // step the decoder state through the cached helper
                    try
                    {
                        // Steps the shared state, which is passed as both arguments; this is what
                        // moves the loop forward.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-281088283);
                        if (method == null)
                        {
                            int keyCode = KeyEvent.keyCodeFromString("");
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(keyCode, classKey,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break decoding;
                    }

                    int counter2 = stateLow + 5;
                    stateHigh = counter2 % 128;
                    ignored = counter2 % 2;
                }

                // Second pass narrows each long to a char, keeping only its low 16 bits; for
                // example, 0x10041 becomes 0x0041.
                char[] chars = new char[length];
                state.count = 0;
                while (state.count < length)
                {
                    int counter2 = stateLow + 121;
                    stateHigh = counter2 % 128;
                    if (counter2 % 2 != 0)
                    {
                        chars[state.count] = (char) (int) values[state.count];
                        try
                        {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null)
                            {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e)
                        {
                            failure = e;
                            break decoding;
                        }
                        int trap = 75 / 0;
                        continue;
                    }

                    // Same narrowing and state step as above; state.count again moves only through
                    // the helper.
                    chars[state.count] = (char) (int) values[state.count];
                    try
                    {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-281088283);
                        if (method == null)
                        {
                            int positionType = ExpandableListView.getPackedPositionType(0L);
                            char classKey = (char) (54145 - Color.green(0));
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(positionType, classKey,
                                    10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break decoding;
                    }
                }

                // The finished text is handed back in result[0], the single-element array the
                // caller passed in.
                result[0] = new String(chars);
                return;
            }

            // Reflective calls wrap the real failure in InvocationTargetException, so its cause is
            // thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave decode without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
