package org.spongycastle.crypto.engines;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.Wrapper;
import org.spongycastle.crypto.macs.GOST28147Mac;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;
import org.spongycastle.crypto.params.ParametersWithRandom;
import org.spongycastle.crypto.params.ParametersWithSBox;
import org.spongycastle.crypto.params.ParametersWithUKM;
import org.spongycastle.util.Arrays;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class GOST28147WrapEngine
    implements Wrapper
{
    private GOST28147Engine     cipher = new GOST28147Engine();
    private GOST28147Mac        mac = new GOST28147Mac();

    public void init(boolean forEncryption, CipherParameters param)
    {
        ParametersWithUKM p;
        KeyParameter      key;

        int step = flowIndex + 109;
        flowSeed = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }

        if (param instanceof ParametersWithRandom)
        {
            param = ((ParametersWithRandom)param).getParameters();
        }

        p = (ParametersWithUKM)param;

        cipher.init(forEncryption, p.getParameters());

        if (p.getParameters() instanceof ParametersWithSBox)
        {
            key = (KeyParameter)((ParametersWithSBox)p.getParameters()).getParameters();
        }
        else
        {
            key = (KeyParameter)p.getParameters();
            flowSeed = (flowIndex + 51) % 128;
        }

        mac.init(new ParametersWithIV(key, p.getUKM()));
    }

    public String getAlgorithmName()
    {
        int step = flowIndex + 41;
        flowSeed = step % 128;
        Object[] result = new Object[1];
        if (step % 2 != 0)
        {
            byte[] encoded = {-115, -116, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            decode(encoded, null, null, 124 - TextUtils.lastIndexOf("", '\u0005'), result);
        }
        else
        {
            byte[] encoded = {-115, -116, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            decode(encoded, null, null, 126 - TextUtils.lastIndexOf("", '0'), result);
        }
        return ((String)result[0]).intern();
    }

    public byte[] wrap(byte[] in, int inOff, int inLen)
    {
        flowSeed = (flowIndex + 15) % 128;

        byte[] out = new byte[inLen + mac.getMacSize()];

        mac.update(in, inOff, inLen);

        cipher.processBlock(in, inOff, out, 0);
        cipher.processBlock(in, inOff + 8, out, 8);
        cipher.processBlock(in, inOff + 16, out, 16);
        cipher.processBlock(in, inOff + 24, out, 24);

        mac.doFinal(out, inLen);

        flowSeed = (flowIndex + 87) % 128;

        return out;
    }

    public byte[] unwrap(byte[] in, int inOff, int inLen)
    {
        flowIndex = (flowSeed + 85) % 128;

        byte[]  out = new byte[inLen - mac.getMacSize()];
        byte[]  check1 = new byte[mac.getMacSize()];
        byte[]  check2 = new byte[mac.getMacSize()];

        cipher.processBlock(in, inOff, out, 0);
        cipher.processBlock(in, inOff + 8, out, 8);
        cipher.processBlock(in, inOff + 16, out, 16);
        cipher.processBlock(in, inOff + 24, out, 24);

        mac.update(out, 0, out.length);

        mac.doFinal(check1, 0);

        System.arraycopy(in, inOff + inLen - 4, check2, 0, check2.length);

        if (!Arrays.constantTimeAreEqual(check1, check2))
        {
            byte[] encoded = {-108, -113, -109, -116, -114, -110, -111, -114, -112, -113, -116, -114};
            Object[] message = new Object[1];
            decode(encoded, null, null, 127 - Color.green(0), message);
            throw new IllegalStateException(((String)message[0]).intern());
        }

        int step = flowSeed + 43;
        flowIndex = step % 128;
        if (step % 2 == 0)
        {
            ((Object)null).hashCode();
            throw null;
        }
        flowSeed = (flowIndex + 59) % 128;

        return out;
    }

    private static int flowState;
    private static int flowCounter = 1;
    private static int flowSeed;
    private static int flowIndex = 1;
    private static char[] lookupTable = {'\uac74', '\uac6c', '\uac68', '\uac6b', '\uac89', '\uac87', '\uac8e', '\uac8b', '\uac84',
            '\uac64', '\uac49', '\uac5e', '\uac4f', '\uac52', '\uac58', '\uac9f', '\uac56', '\uac48', '\uac4b',
            '\uac57'};
    private static int xorKey = -1232098113;
    private static boolean useByteSource = true;
    private static boolean useIndexSource = true;

    // Decodes one of the encoded sources into result[0].
    private static void decode(byte[] byteSource, int[] intSource, char[] charSource, int offset, Object[] result)
    {
        try
        {
            Cursor2 cursor = new Cursor2();
            char[] table = lookupTable;
            Throwable failure;
            decoding:
            {
                if (table != null)
                {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int n = 0; n < length; n++)
                    {
                        char ch = table[n];
                        char charValue;
                        try
                        {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null)
                            {
                                int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        11 - Color.argb(0, 0, 0, 0))).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break decoding;
                        }
                        mapped[n] = charValue;
                    }
                    table = mapped;
                }
                int key = xorKey;
                int keyValue;
                try
                {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11)).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable t)
                {
                    failure = t;
                    break decoding;
                }
                if (useIndexSource)
                {
                    int step = flowCounter + 19;
                    flowState = step % 128;
                    char[] temp;
                    if (step % 2 != 0)
                    {
                        cursor.length = byteSource.length;
                        temp = new char[cursor.length];
                        cursor.index = 1;
                    }
                    else
                    {
                        cursor.length = byteSource.length;
                        temp = new char[cursor.length];
                        cursor.index = 0;
                    }
                    while (cursor.index < cursor.length)
                    {
                        int loopStep = flowState + 55;
                        flowCounter = loopStep % 128;
                        if (loopStep % 2 == 0)
                        {
                            temp[cursor.index] = (char) (table[byteSource[cursor.length + 1 >>> cursor.index] << offset] >>> keyValue);
                            try
                            {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null)
                                {
                                    float minVolume = AudioTrack.getMinVolume();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) (54145
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 10)).getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break decoding;
                            }
                        }
                        else
                        {
                            temp[cursor.index] = (char) (table[byteSource[cursor.length - 1 - cursor.index] + offset] - keyValue);
                            try
                            {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null)
                                {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int classIndex = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                                    char classKey = (char) ((android.os.Process.myTid() >> 22) + 54145);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(temp);
                    return;
                }
                if (useByteSource)
                {
                    cursor.length = charSource.length;
                    char[] temp = new char[cursor.length];
                    cursor.index = 0;
                    int step = flowState + 1;
                    flowCounter = step % 128;
                    while (cursor.index < cursor.length)
                    {
                        int loopStep = flowState + 11;
                        flowCounter = loopStep % 128;
                        if (loopStep % 2 == 0)
                        {
                            temp[cursor.index] = (char) (table[charSource[cursor.length / cursor.index] / offset] - keyValue);
                            try
                            {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                            KeyEvent.normalizeMetaState(0) + 11))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break decoding;
                            }
                        }
                        else
                        {
                            temp[cursor.index] = (char) (table[charSource[cursor.length - 1 - cursor.index] - offset] - keyValue);
                            try
                            {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null)
                                {
                                    int classIndex = -1 - TextUtils.indexOf("", '0');
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) (54146 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)),
                                            59 - AndroidCharacter.getMirror('0')))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(temp);
                    return;
                }
                cursor.length = intSource.length;
                char[] temp = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length)
                {
                    temp[cursor.index] = (char) (table[intSource[cursor.length - 1 - cursor.index] - offset] - keyValue);
                    cursor.index++;
                }
                result[0] = new String(temp);
                return;
            }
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
