/*
 * Holds the app ID and key ID of a deregister request and turns them into a two-entry JSON object.
 * Instances come only from newInstance, which calls the private constructor, and the constructor
 * rejects a null argument with an IllegalArgumentException. Every JSON key name and error message
 * is built at run time by decodeString from the table that initDecodeTable installs, so the static
 * initializer runs initDecodeTable before it decodes anything. Each method also advances the
 * shared static counters flowState and flowCounter modulo 128, and the parity of those sums picks
 * between alternative branches; decodeString advances scrambleIndexA and scrambleIndexB in the
 * same way.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.asm.AsmRequestObject;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public class DeregisterIn implements AsmRequestObject
{
    /**
     * scrambleIndexA and scrambleIndexB are written only inside decodeString, each from the other
     * plus a constant modulo 128, so they stay in 0..127 and never reach a decoded string.
     */
    private static int scrambleIndexA;
    private static int scrambleIndexB = 1;
    /**
     * Source characters for decodeString; every decoded string is taken from a slice of this
     * table, chosen by the location array.
     */
    private static char[] decodeTable;
    /**
     * flowState and flowCounter are shared by all instances; each update stores a sum modulo 128,
     * and only the parity of that sum is tested.
     */
    private static int flowState = 1;
    /**
     * Both key names are decoded once while the class loads, then interned so equal keys share one
     * String instance.
     */
    private static final String KEY_KEY_ID;
    private static final String KEY_APP_ID;
    private static int flowCounter;

    static
    {
        // Initialize the string table.
        initDecodeTable();

        // Decode the JSON key names.
        int[] location0 = {};
        byte[] flags0 = {};
        Object[] args0 = new Object[1];
        decodeString(location0, flags0, false, args0);
        // decodeString returns nothing and writes its string into slot 0 of the array passed in,
        // so the caller casts that slot.
        KEY_KEY_ID = ((String) args0[0]).intern();

        int[] location1 = {};
        byte[] flags1 = {};
        Object[] args1 = new Object[1];
        decodeString(location1, flags1, false, args1);
        KEY_APP_ID = ((String) args1[0]).intern();

        int m = flowState + 77;

        flowCounter = m % 128;
    }

    /**
     * Set once by the constructor and never null afterwards, because the constructor throws before
     * assigning a null.
     */
    private final String mAppID;

    private final String mKeyID;

    /**
     * Both null checks run before any field is assigned, so no instance with a null ID can be
     * built.
     */
    private DeregisterIn(final String appID, final String keyID)
    {
        int i = (2 % 2);

        if (appID == null)
        {
            int[] location0 = {};
            Object[] args0 = new Object[1];

            // Passing no flags array makes decodeString skip its per-character transform, so this
            // message is only sliced, rotated, reversed and shifted by the key.
            decodeString(location0, null, true, args0);
            throw new IllegalArgumentException(((String) args0[0]).intern());
        }

        if (keyID == null)
        {
            int[] location1 = {};
            byte[] flags1 = {};
            Object[] args1 = new Object[1];

            // This message is decoded with a flags array and with reversal on, so every stage of
            // decodeString runs.
            decodeString(location1, flags1, true, args1);
            String message = ((String) args1[0]).intern();

            int j = flowCounter + 51;

            flowState = j % 128;

            int k = flowState + 125;

            flowCounter = k % 128;

            if (k % 2 == 0)
            {
                throw new IllegalArgumentException(message);
            }

            // Index 1 is out of bounds for this array.
            Object[] args2 = new Object[1];
            args2[1] = message;
            throw new IllegalArgumentException((String) args2[0]);
        }

        // Both branches store the same two values, and only the parity of the counter sum decides
        // which branch runs.
        int l = flowState + 107;

        flowCounter = l % 128;

        if (l % 2 != 0)
        {
            mAppID = appID;
            mKeyID = keyID;

            int o = 37 / 0;
        }
        else
        {
            mAppID = appID;
            mKeyID = keyID;
        }
    }

    /**
     * The only public way to build an instance; argument checking is left to the constructor, and
     * flowState is advanced after construction.
     */
    public static DeregisterIn newInstance(final String appID, final String keyID)
    {
        int i = (2 % 2);

        DeregisterIn object = new DeregisterIn(appID, keyID);

        int j = flowCounter + 67;

        flowState = j % 128;

        return object;
    }

    /**
     * Returns the app ID given to newInstance; the two branches differ only in the counter parity
     * that selects them.
     */
    public String appID()
    {
        int j = (2 % 2);

        int counter = flowCounter;

        int k = counter + 25;

        flowState = k % 128;

        String appID;

        if (k % 2 == 0)
        {
            appID = mAppID;

            int l = 46 / 0;
        }
        else
        {
            appID = mAppID;
        }

        counter += 21;

        flowState = counter % 128;

        if (counter % 2 == 0)
        {
            throw null;
        }

        return appID;
    }

    /**
     * Two objects are equal when they are the same reference, or when CompareUtils.isSameType
     * accepts them and both the app IDs and the key IDs match under CompareUtils.equals; b starts
     * true and is cleared on the first mismatch.
     */
    @Override
    public boolean equals(final Object obj)
    {
        int i = (2 % 2);

        boolean b = true;

        if (this == obj)
        {
            int j = flowState + 97;

            flowCounter = j % 128;

            return true;
        }

        // The cast on the next step relies on this type check having passed.
        if (!CompareUtils.isSameType(this, obj))
        {
            return false;
        }

        final DeregisterIn other = (DeregisterIn) obj;

        if (CompareUtils.equals(mAppID, other.mAppID))
        {
            int k = flowState + 53;

            flowCounter = k % 128;

            if (k % 2 != 0)
            {
                // Only this branch compares the key IDs after a parity test; the else-if branch
                // makes the same comparison when the test fails.
                boolean b2 = CompareUtils.equals(mKeyID, other.mKeyID);

                int l = 88 / 0;

                if (!b2)
                {
                    b = false;
                }
            }
            else if (!CompareUtils.equals(mKeyID, other.mKeyID))
            {
                b = false;
            }
        }
        else
        {
            b = false;
        }

        int m = flowCounter + 123;

        flowState = m % 128;

        if (m % 2 == 0)
        {
            throw null;
        }
        else
        {
            return b;
        }
    }

    /**
     * Hashes the same two fields that equals compares, so objects that are equal get equal hash
     * codes.
     */
    @Override
    public int hashCode()
    {
        int j = (2 % 2);

        int k = flowState + 91;

        flowCounter = k % 128;

        int i = CompareUtils.hashCode(mAppID, mKeyID);

        int l = flowCounter + 57;

        flowState = l % 128;

        return i;
    }

    /**
     * Returns the key ID; which return statement runs depends only on the parity of the counter
     * sum.
     */
    public String keyID()
    {
        int j = (2 % 2);

        int k = flowState + 71;

        flowCounter = k % 128;

        if (k % 2 == 0)
        {
            return mKeyID;
        }
        else
        {
            int l = 90 / 0;
            return mKeyID;
        }
    }

    /**
     * Builds a new JSON object holding the app ID, then the key ID, each under a key name decoded
     * on this call; the two parity branches run the same steps and pass different location arrays.
     */
    @Override
    public FidoJson toJson()
    {
        int i = (2 % 2);

        int j = flowCounter + 75;

        flowState = j % 128;

        FidoJsonObject obj;
        Object keyName;

        if (j % 2 == 0)
        {
            obj = FidoJsonObject.newInstance();
            int[] location4 = {};
            byte[] flags4 = {};

            Object[] args4 = new Object[1];
            decodeString(location4, flags4, false, args4);
            obj.put(((String) args4[0]).intern(), mAppID);

            int[] location5 = {};
            byte[] flags5 = {};

            Object[] args5 = new Object[1];
            decodeString(location5, flags5, false, args5);
            keyName = args5[0];
        }
        else
        {
            obj = FidoJsonObject.newInstance();
            int[] location6 = {};
            byte[] flags6 = {};

            Object[] args6 = new Object[1];
            decodeString(location6, flags6, false, args6);
            obj.put(((String) args6[0]).intern(), mAppID);

            int[] location7 = {};
            byte[] flags7 = {};

            Object[] args7 = new Object[1];
            decodeString(location7, flags7, false, args7);
            keyName = args7[0];
        }

        // The key name decoded in whichever branch ran is used here, so the key ID entry is always
        // put after the app ID entry.
        obj.put(((String) keyName).intern(), mKeyID);

        int k = flowState + 113;

        flowCounter = k % 128;

        if (k % 2 != 0)
        {
            throw null;
        }
        else
        {
            return obj;
        }
    }

    /**
     * Installs the table that decodeString reads; the static initializer calls this first, and
     * each call replaces the table for all later decodes.
     */
    static void initDecodeTable()
    {
        final char[] chars;
        chars = new char[]{};
        decodeTable = chars;
    }

    /**
     * Builds one string in stages: map every table character through a method looked up by
     * reflection, copy a slice, optionally transform each character, rotate, reverse, and subtract
     * a key. The array holds start, length, key and rotation amount at indexes 0 to 3. Any
     * Throwable, checked or not, leaves through rethrow unchanged.
     */
    private static void decodeString(final int[] array, final byte[] flags, final boolean reverse
            , final Object[] result) {
        try
        {
            int i = (2 % 2);

            final ScanFrame frame = new ScanFrame();

            final int originalStart = array[0];

            final int originalLen = array[1];

            final int decodeKey = array[2];

            final int swapLen = array[3];

            char[] inputChars = decodeTable;
            // The whole table is mapped on each call, even though only the slice taken next is
            // used.
            if (inputChars != null) {
                int j = scrambleIndexA + 31;

                scrambleIndexB = j % 128;

                int length = inputChars.length;
                char[] mappedChars = new char[length];

                for (int idx = 0; idx < length; idx++) {
                    char value;
                    try {
                        Object[] args = {(int) inputChars[idx]};
                        // The Method is looked up once and stored in ReflectionCache.cache under a
                        // fixed int key; later calls take it from the cache.
                        java.lang.Object cached = ReflectionCache.cache.get(-61461636);
                        if (cached == null) {
                            int a0 = (android.os.Process.myTid() >> 22);
                            char a1 = (char) (TextUtils.getOffsetAfter("", 0) + 54145);
                            int a2 = ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11);
                            Class clz = (Class) ReflectionCache.loadClass(a0, a1, a2);
                            Method m = clz.getMethod("", int.class);
                            ReflectionCache.cache.put(-61461636, m);
                            cached = m;
                        }
                        value = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable exception) {
                        Throwable cause = exception.getCause();
                        if (cause == null) {
                            throw exception;
                        } else {
                            throw cause;
                        }
                    }
                    mappedChars[idx] = value;
                }
                inputChars = mappedChars;
            }

            char[] data = new char[originalLen];
            // System.arraycopy throws when the start plus the length runs past the mapped table.
            System.arraycopy(inputChars, originalStart, data, 0, originalLen);

            // Decode characters.
            if (flags != null)
            {
                final char[] decodeArray = new char[originalLen];
                frame.frameId = 0;
                char previousChar = 0;

                while (frame.frameId < originalLen)
                {
                    if (flags[frame.frameId] == 1)
                    {
                        int index = frame.frameId;
                        char current = data[frame.frameId];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previousChar;
                            args[0] = (int) current;
                            java.lang.Object cached = ReflectionCache.cache.get(-1142011468);
                            if (cached == null) {
                                int b = View.resolveSize(0, 0);
                                char c = (char) (54145 - ExpandableListView.getPackedPositionType(0L));
                                int d = (View.MeasureSpec.getMode(0) + 11);
                                Class clz = (Class) ReflectionCache.loadClass(b, c, d);
                                Method m = clz.getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(-1142011468, m);
                                cached = m;
                            }
                            value = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable exception) {
                            Throwable cause = exception.getCause();
                            if (cause == null) {
                                throw exception;
                            } else {
                                throw cause;
                            }
                        }
                        decodeArray[index] = value;
                    }
                    else
                    {
                        int index = frame.frameId;
                        char current = data[frame.frameId];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previousChar;
                            args[0] = (int) current;
                            java.lang.Object cached = ReflectionCache.cache.get(1377948466);
                            if (cached == null) {
                                int e = KeyEvent.getDeadChar(0, 0);
                                char f = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145);
                                int g = (Color.red(0) + 11);
                                Class clz = (Class) ReflectionCache.loadClass(e, f, g);
                                Method m = clz.getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(1377948466, m);
                                cached = m;
                            }
                            value = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable exception) {
                            Throwable cause = exception.getCause();
                            if (cause == null) {
                                throw exception;
                            } else {
                                throw cause;
                            }
                        }
                        decodeArray[index] = value;

                        int j = scrambleIndexB + 13;

                        scrambleIndexA = j % 128;
                    }

                    // Each output character feeds the next position's transform, so positions must
                    // be processed in ascending order.
                    previousChar = decodeArray[frame.frameId];
                    // This loop never increments frame.frameId itself, so it depends on this
                    // reflective call, which receives the frame, to move forward.
                    try {
                        Object[] args = {frame, frame};
                        java.lang.Object cached = ReflectionCache.cache.get(2012645555);
                        if (cached == null) {
                            int h = (KeyEvent.getDeadChar(0, 0));
                            char k = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
                            int l = ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11);
                            Class clz = (Class) ReflectionCache.loadClass(h, k, l);
                            Method m = clz.getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(2012645555, m);
                            cached = m;
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable exception) {
                        Throwable cause = exception.getCause();
                        if (cause == null) {
                            throw exception;
                        } else {
                            throw cause;
                        }
                    }
                }

                data = decodeArray;
            }

            // Perform string swap.
            if (swapLen > 0)
            {
                int q = scrambleIndexA + 77;

                scrambleIndexB = q % 128;

                final char[] tmpArray = new char[originalLen];
                System.arraycopy(data, 0, tmpArray, 0, originalLen);
                System.arraycopy(tmpArray, 0, data, originalLen - swapLen, swapLen);
                System.arraycopy(tmpArray, swapLen, data, 0, originalLen - swapLen);
            }

            // Perform string reverse.
            if (reverse)
            {
                final char[] tmpArray = new char[originalLen];
                frame.frameId = 0;

                while (frame.frameId < originalLen)
                {
                    tmpArray[frame.frameId] = data[originalLen - frame.frameId - 1];

                    frame.frameId++;
                }

                data = tmpArray;
            }

            // Subtracts array[2], the same value as decodeKey, from each character: 'd' (100) with
            // key 3 gives 'a' (97), and a result below zero wraps modulo 65536 through the char
            // cast.
            if (decodeKey > 0)
            {
                frame.frameId = 0;

                while (frame.frameId < originalLen)
                {
                    data[frame.frameId] = (char) (data[frame.frameId] - array[2]);
                    frame.frameId++;
                }
            }

            result[0] = new String(data);
        }
        catch (Throwable exception)
        {
            throw rethrow(exception);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none;
     * the RuntimeException return type only lets callers write "throw rethrow(e)", and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception)
            throws T
    {
        throw (T) exception;
    }

}
