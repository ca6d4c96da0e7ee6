package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class Wrappers
{

    private static char rightHalfKey;
    private static char leftHalfExtraKey;
    private static char rightHalfExtraKey;
    private static char leftHalfKey;
    private static Wrappers instance;
    private PackageManagerWrapper packageManagerWrapper = null;

    static
    {
        initKeys();
        instance = new Wrappers();
    }

    /**
     * Resolves the context reflectively and wraps it once; later calls return the same wrapper.
     */
    private final PackageManagerWrapper getPackageManagerWrapper(Context pContext)
    {
        try
        {
            PackageManagerWrapper wrapper;
            synchronized (this)
            {
                if (packageManagerWrapper == null)
                {
                    Object resolved;
                    try
                    {
                        char[] encodedClassName = {};
                        int classNameLength = 23 - (android.os.Process.myPid() >> 22);
                        Object[] decodedClassName = new Object[1];
                        decodeString(encodedClassName, classNameLength, decodedClassName);
                        Class<?> contextClass = Class.forName((String) decodedClassName[0]);
                        char[] encodedMethodName = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int methodNameLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21;
                        Object[] decodedMethodName = new Object[1];
                        decodeString(encodedMethodName, methodNameLength, decodedMethodName);
                        resolved = contextClass.getMethod((String) decodedMethodName[0], (Class<?>[]) null).invoke(pContext, (Object[]) null);
                    }
                    catch (Throwable t)
                    {
                        Throwable cause = t.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw t;
                    }
                    if (resolved != null)
                    {
                        try
                        {
                            char[] encodedClassName = {};
                            int classNameLength = 23 - Drawable.resolveOpacity(0, 0);
                            Object[] decodedClassName = new Object[1];
                            decodeString(encodedClassName, classNameLength, decodedClassName);
                            Class<?> contextClass = Class.forName((String) decodedClassName[0]);
                            char[] encodedMethodName = {};
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int methodNameLength = 21 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            Object[] decodedMethodName = new Object[1];
                            decodeString(encodedMethodName, methodNameLength, decodedMethodName);
                            pContext = (Context) contextClass.getMethod((String) decodedMethodName[0], (Class<?>[]) null).invoke(pContext, (Object[]) null);
                        }
                        catch (Throwable t)
                        {
                            Throwable cause = t.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    packageManagerWrapper = new PackageManagerWrapper(pContext);
                }
                wrapper = packageManagerWrapper;
            }
            return wrapper;
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    public static PackageManagerWrapper packageManager(Context pContext)
    {
        return instance.getPackageManagerWrapper(pContext);
    }

    /**
     * Decodes a block-ciphered string into output[0]; the cipher steps and the
     * counter advance are resolved reflectively and cached.
     */
    private static void decodeString(char[] encoded, int length, Object[] output)
    {
        try
        {
            Counter counter = new Counter();
            char[] result = new char[encoded.length];
            counter.count = 0;
            char[] block = new char[2];
            while (counter.count < encoded.length)
            {
                block[0] = encoded[counter.count];
                block[1] = encoded[counter.count + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++)
                {
                    char right = block[1];
                    char left = block[0];
                    int mixed = left + sum ^ (left << 4) + (char) (int) (rightHalfKey ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char extraKey = rightHalfExtraKey;
                    char newRight;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = (int) extraKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        Object step = ReflectionCache.cache.get(-37219015);
                        if (step == null)
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            step = ((Class<?>) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1,
                                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                                    10 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, step);
                        }
                        newRight = (Character) ((Method) step).invoke(null, args);
                    }
                    catch (Throwable t)
                    {
                        Throwable cause = t.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw t;
                    }
                    block[1] = newRight;
                    char currentLeft = block[0];
                    int mixedLeft = newRight + sum ^ (newRight << 4) + (char) (int) (leftHalfKey ^ 0xccfbcf74fe61b22cL);
                    int shiftedLeft = newRight >>> 5;
                    char extraLeftKey = leftHalfExtraKey;
                    char newLeft;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = (int) extraLeftKey;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) currentLeft;
                        Object step = ReflectionCache.cache.get(-37219015);
                        if (step == null)
                        {
                            int mode = View.MeasureSpec.getMode(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            step = ((Class<?>) ReflectionCache.loadClass(mode,
                                    (char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, step);
                        }
                        newLeft = (Character) ((Method) step).invoke(null, args);
                    }
                    catch (Throwable t)
                    {
                        Throwable cause = t.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw t;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                result[counter.count] = block[0];
                result[counter.count + 1] = block[1];
                try
                {
                    Object[] args = {counter, counter};
                    Object advance = ReflectionCache.cache.get(1048351959);
                    if (advance == null)
                    {
                        advance = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, advance);
                    }
                    ((Method) advance).invoke(null, args);
                }
                catch (Throwable t)
                {
                    Throwable cause = t.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw t;
                }
            }
            output[0] = new String(result, 0, length);
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    static void initKeys()
    {
        leftHalfKey = '\u14c6';
        leftHalfExtraKey = '\u10b7';
        rightHalfKey = '\u9af8';
        rightHalfExtraKey = '\u0b45';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
