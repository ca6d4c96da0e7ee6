package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class Token4
{
    private static int seqA;
    private static int seqB = 1;
    private static int keyA = 463650546;
    private static int keyB = -1020898668;
    private static int keyC = 851192950;
    private static int counter = 1;
    private static int lastState;
    private static short[] encodedShorts;
    private static byte[] encodedBytes = new byte[]{-121, -121, -128, 63, -48, -43, 38, 61, -125, 54, -63, 46, 31, -126, 43, 46, -45};

    protected int kind;
    protected int index;

    public static Object __dispatch(Object[] args, int first, int second, int hash)
    {
        return isZero(args);
    }

    public Token4() {}

    public Token4(Token4 other)
    {
        this.kind = other.kind;
        this.index = other.index;
    }

    public Token4(int kind, int index)
    {
        this.kind = kind;
        this.index = index;
    }

    public final boolean isSingle()
    {
        int unused = 2 % 2;
        int step = counter + 115;
        int state = step % 128;
        lastState = state;
        int parity = step % 2;
        boolean result = false;
        if (parity != 0)
        {
            if (kind != 0)
            {
                state += 75;
                counter = state % 128;
                int parity2 = state % 2;
            }
        }
        else if (kind == 1)
        {
            result = true;
        }
        else
        {
            state += 75;
            counter = state % 128;
            int parity2 = state % 2;
        }
        int step2 = counter + 79;
        lastState = step2 % 128;
        int parity3 = step2 % 2;
        return result;
    }

    private static Object isZero(Object[] args)
    {
        boolean result = false;
        Token4 other = (Token4) args[0];
        int unused = 2 % 2;
        int step = counter + 97;
        int state = step % 128;
        lastState = state;
        int parity = step % 2;
        int kind = other.kind;
        if (parity != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        if (kind == 0)
        {
            state += 73;
            counter = state % 128;
            if (state % 2 != 0)
            {
                result = true;
            }
        }
        return result;
    }

    public final boolean isKindTwo()
    {
        int unused = 2 % 2;
        int step = lastState + 47;
        int state = step % 128;
        counter = state;
        boolean result = step % 2 == 0 ? kind == 2 : kind == 2;
        state += 53;
        lastState = state % 128;
        if (state % 2 != 0)
        {
            int trap = 37 / 0;
        }
        return result;
    }

    public final String decodeName()
    {
        int unused = 2 % 2;
        int count = counter;
        int step = count + 37;
        lastState = step % 128;
        int parity = step % 2;
        int kind = this.kind;
        if (kind != 0)
        {
            if (kind != 1)
            {
                count += 103;
                int state = count % 128;
                lastState = state;
                int parity2 = count % 2;
                if (kind != 2)
                {
                    state += 121;
                    counter = state % 128;
                    if (state % 2 == 0)
                    {
                        float fraction = TypedValue.complexToFloat(1);
                        int k0 = 241533255 % (fraction > 2.0F ? 1 : fraction == 2.0F ? 0 : -1);
                        int k1 = Color.red(0) * 22;
                        byte k2 = (byte) Drawable.resolveOpacity(1, 0);
                        int k3 = -689869469 % TextUtils.indexOf("", "", 0, 1);
                        short k4 = (short) View.MeasureSpec.makeMeasureSpec(0, 1);
                        Object[] out = new Object[1];
                        __b(k0, k1, k2, k3, k4, out);
                        return ((String) out[0]).intern();
                    }
                    float fraction = TypedValue.complexToFloat(0);
                    int k0 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 241533255;
                    int k1 = Color.red(0) - 89;
                    byte k2 = (byte) Drawable.resolveOpacity(0, 0);
                    int k3 = -689869469 - TextUtils.indexOf("", "", 0, 0);
                    short k4 = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] out = new Object[1];
                    __b(k0, k1, k2, k3, k4, out);
                    return ((String) out[0]).intern();
                }
                int k0 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 241533256;
                int k1 = -89 - Color.green(0);
                byte k2 = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                int k3 = -689869453 - TextUtils.getCapsMode("", 0, 0);
                short k4 = (short) TextUtils.getTrimmedLength("");
                Object[] out = new Object[1];
                __b(k0, k1, k2, k3, k4, out);
                return ((String) out[0]).intern();
            }
            int k0 = TextUtils.lastIndexOf("", '0', 0) + 241533263;
            int k1 = -89 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte k2 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
            int k3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 689869467;
            float minVolume = AudioTrack.getMinVolume();
            short k4 = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            __b(k0, k1, k2, k3, k4, out);
            return ((String) out[0]).intern();
        }
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int k0 = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 241533268;
        int k1 = -89 - View.getDefaultSize(0, 0);
        byte k2 = (byte) TextUtils.indexOf("", "", 0, 0);
        int k3 = -689869418 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        short k4 = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        __b(k0, k1, k2, k3, k4, out);
        return ((String) out[0]).intern();
    }

    private int clampedIndex()
    {
        int unused = 2 % 2;
        int step = counter + 25;
        int state = step % 128;
        lastState = state;
        int parity = step % 2;
        int clamped = index;
        if (clamped < 0)
        {
            clamped = 0;
        }
        state += 27;
        counter = state % 128;
        if (state % 2 == 0)
        {
            throw null;
        }
        return clamped;
    }

    // Decodes an encoded string selected by the parameters and stores it in out[0].
    private static void __b(int k0, int k1, byte k2, int k3, short k4, Object[] out)
    {
        try
        {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            StringBuilder sb = new StringBuilder();
            int keyValue = keyC;
            Throwable failure;
            decode:
            {
                int length;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = keyValue;
                    args[0] = k1;
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0),
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                10 - TextUtils.lastIndexOf("", '0'))).getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable t)
                {
                    failure = t;
                    break decode;
                }
                int useBytes;
                if (length == -1)
                {
                    int step = seqA + 119;
                    seqB = step % 128;
                    if (step % 2 != 0)
                    {
                        useBytes = 1;
                    }
                    else
                    {
                        useBytes = 0;
                    }
                }
                else
                {
                    useBytes = 0;
                }
                if (useBytes != 0)
                {
                    byte[] bytes = encodedBytes;
                    if (bytes != null)
                    {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int step = seqA + 81;
                        seqB = step % 128;
                        int parity = step % 2;
                        for (int n = 0; n < count; n++)
                        {
                            byte value = bytes[n];
                            byte converted;
                            try
                            {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null)
                                {
                                    int classKey = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                    char classChar = (char) (View.MeasureSpec.getSize(0) + 54145);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(classKey, classChar,
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break decode;
                            }
                            decoded[n] = converted;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null)
                    {
                        byte[] source = encodedBytes;
                        int offsetKey = keyB;
                        int position;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = k0;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                        11 - TextUtils.getCapsMode("", 0, 0))).getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyC ^ 0xd9ea148632bc2c2eL));
                    }
                    else
                    {
                        length = (short) ((short) (int) (encodedShorts[k0 + (int) (keyB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyC ^ 0xd9ea148632bc2c2eL));
                        int step = seqA + 35;
                        seqB = step % 128;
                        int parity = step % 2;
                    }
                }
                if (length > 0)
                {
                    state.index = k0 + length - 2 + (int) (keyB ^ 0xd9ea148632bc2c2eL) + useBytes;
                    int seed = keyA;
                    Object target;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = seed;
                        args[1] = k3;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null)
                        {
                            int classKey = -1 - TextUtils.indexOf("", '0', 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(classKey,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 54144), 11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    }
                    catch (Throwable t)
                    {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null)
                    {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int n = 0; n < count; n++)
                        {
                            decoded[n] = (byte) (int) (bytes[n] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                    }
                    int next;
                    int useTable;
                    if (bytes != null)
                    {
                        next = 1;
                        useTable = 1;
                    }
                    else
                    {
                        useTable = 0;
                        next = 1;
                    }
                    while (true)
                    {
                        state.position = next;
                        if (state.position >= length)
                        {
                            break;
                        }
                        if (useTable != 0)
                        {
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((byte) (value + k4) ^ k2));
                        }
                        else
                        {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (value + k4) ^ k2));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        next = state.position + 1;
                    }
                }
                String result = sb.toString();
                int step = seqB + 23;
                seqA = step % 128;
                int parity = step % 2;
                out[0] = result;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    public com.fasterxml.jackson.core.JsonLocation getStatus(Object bytesRef)
    {
        int unused = 2 % 2;
        int step = lastState + 35;
        counter = step % 128;
        int parity = step % 2;
        com.fasterxml.jackson.core.JsonLocation empty = com.fasterxml.jackson.core.JsonLocation.NA;
        int step2 = counter + 31;
        lastState = step2 % 128;
        int parity2 = step2 % 2;
        return empty;
    }

    @Override
    public String toString()
    {
        int unused = 2 % 2;
        StringBuilder sb = new StringBuilder(64);
        int kind = this.kind;
        if (kind != 0)
        {
            if (kind != 1)
            {
                int step = lastState + 75;
                counter = step % 128;
                int parity = step % 2;
                sb.append('{');
                String tag = getTag();
                if (tag != null)
                {
                    int step2 = counter + 91;
                    lastState = step2 % 128;
                    int closing;
                    if (step2 % 2 != 0)
                    {
                        sb.append('\u0003');
                        com.fasterxml.jackson.core.io.CharTypes.appendQuoted(sb, tag);
                        closing = 120;
                    }
                    else
                    {
                        closing = 34;
                        sb.append('"');
                        com.fasterxml.jackson.core.io.CharTypes.appendQuoted(sb, tag);
                    }
                    sb.append((char) closing);
                }
                else
                {
                    sb.append('?');
                }
                sb.append('}');
            }
            else
            {
                sb.append('[');
                sb.append(clampedIndex());
                sb.append(']');
            }
        }
        else
        {
            int k0 = (byte) KeyEvent.getModifierMetaStateMask() + 241533255;
            int k1 = -89 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte k2 = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            int k3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 689869485;
            short k4 = (short) KeyEvent.getDeadChar(0, 0);
            Object[] out = new Object[1];
            __b(k0, k1, k2, k3, k4, out);
            sb.append(((String) out[0]).intern());
            int step = lastState + 51;
            counter = step % 128;
            if (step % 2 == 0)
            {
                int ratio = 3 / 3;
            }
        }
        return sb.toString();
    }

    public void check(Object parser)
    {
        int unused = 2 % 2;
        int step = counter + 33;
        lastState = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }
    }

    public final boolean isIdentical()
    {
        return (Boolean) __dispatch(new Object[]{this}, 1536821598, -1536821598, System.identityHashCode(this));
    }

    public Object exposeExtra()
    {
        int unused = 2 % 2;
        int step = lastState + 85;
        int state = counter = step % 128;
        int parity = step % 2;
        int step2 = state + 117;
        lastState = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    public abstract Token4 copy();

    public abstract String getTag();

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
