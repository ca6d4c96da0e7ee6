/*
 * A Template that writes an object's fields as one output object and makes changed copies of
 * itself. withValue, withNames and bind each return a new Projection built from this one. simplify
 * switches to a SimpleTemplate when no listener, fallback or filterKey is set. writeValue chooses
 * its path from listener and filterKey. toString puts text built by decodeChars before the handled
 * type's name; decodeChars caches its reflected helpers in RuntimeClasses.methods.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Set;

public final class Projection extends Template
{
    // Key handed to the character decoding method.
    private static int decodeKey = 1202472636;

    /**
     * Reads the template from args[0] and the listener from args[1], and carries over that
     * template's filterKey, so bind keeps the current filter while swapping the listener.
     */
    public static Object create(Object[] objArr, int i, int i2, int i3) {
        Template _this = (Projection) objArr[0];
        Listener4 instance = (Listener4) objArr[1];
        return new Projection(_this, instance, _this.filterKey);
    }

    public Projection(ChainEvent chainEvent, InvocationBuilder invocationBuilder, Invocable2[] aentry, Invocable2[] hashes)
    {
        super(chainEvent, invocationBuilder, aentry, hashes);
    }

    private Projection(Template template, Listener4 listener4, Object obj)
    {
        super(template, listener4, obj);
    }

    private Projection(Template template, Set<String> set)
    {
        super(template, set);
    }

    /**
     * Starts with no invocation builder, the NO_ENTRIES array and no hashes.
     */
    public static Projection of(ChainEvent chainEvent)
    {
        return new Projection(chainEvent, null, NO_ENTRIES, null);
    }

    @Override
    public final ValueWriter<Object> createRef(Context6 context6)
    {
        // Each call returns a fresh Iter tied to this template and the given context.
        return new Iter(this, context6);
    }

    // Decodes an obfuscated character sequence into out[0].
    private static void decodeChars(char[] input, int base, int shift, boolean reverse, int length, Object[] out)
    {
        try {
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            // Only the reflected step call below advances state.index; this loop never increments
            // it itself.
            while (state.index < length) {
                state.current = input[state.index];
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char raw = chars[position];
                int key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) raw;
                    // The helper is looked up once and then served from RuntimeClasses.methods
                    // under the same integer key that AttributeMap uses.
                    Object method = RuntimeClasses.methods.get(1488302548);
                    if (method == null) {
                        int argb = Color.argb(0, 0, 0, 0);
                        char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) RuntimeClasses.load(argb, classKey,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        RuntimeClasses.methods.put(1488302548, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Unwraps the InvocationTargetException from invoke so that the helper's own
                    // exception propagates.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                chars[position] = decoded;
                // Steps the cursor of the decoding state.
                try {
                    Object[] args = {state, state};
                    Object method = RuntimeClasses.methods.get(-887308328);
                    if (method == null) {
                        int bits = ImageFormat.getBitsPerPixel(0) + 1;
                        char classKey = (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) RuntimeClasses.load(bits, classKey,
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        RuntimeClasses.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Rotates left by shift: with length 4, shift 1 and "abcd", a moves to the end and b,
            // c and d move to the front, giving "bcda".
            if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // Fills reversed from the end of chars, and relies on the step call to move the index
            // forward.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = RuntimeClasses.methods.get(-887308328);
                        if (method == null) {
                            int gid = -1 - android.os.Process.getGidForName("");
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
                            float complex = TypedValue.complexToFloat(0);
                            method = ((Class) RuntimeClasses.load(gid, classKey,
                                    11 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            RuntimeClasses.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Any Throwable leaves through rethrow without being declared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Template withValue(Object instance)
    {
        // Keeps the current listener and passes the new value to the copying constructor.
        return new Projection(this, listener, instance);
    }

    @Override
    public final Template withNames(Set<String> set)
    {
        return new Projection(this, set);
    }

    @Override
    public final Template simplify()
    {
        // The plain SimpleTemplate is used only when no listener, fallback or filter key is set;
        // any one of them keeps this Projection.
        if (listener == null && fallback == null && filterKey == null) {
            return new SimpleTemplate(this);
        }
        return this;
    }

    @Override
    public final void writeValue(Object instance, Handle2 handle2, Context2 context2)
    {
        // A listener takes over the whole write: the current value is set on handle2 first, and no
        // beginObject or endObject is written here.
        if (listener != null) {
            handle2.setCurrentValue(instance);
            writeWithListener(instance, handle2, context2, true);
            return;
        }
        handle2.beginObject(instance);
        // With a filter key, only the fields it selects are written; otherwise every field is
        // written. Both cases run between beginObject and endObject.
        if (filterKey != null) {
            writeFiltered(instance, handle2, context2);
        } else {
            writeFields(instance, handle2, context2);
        }
        handle2.endObject();
    }

    @Override
    public final String toString()
    {
        char[] chars = {};
        int base = 109 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int shift = -TextUtils.lastIndexOf("", '0', 0);
        int length = 18 - TextUtils.indexOf("", '0', 0);
        Object[] objArr = new Object[1];
        // The prefix is decoded on each call with reverse turned off, then the handled type's
        // class name is appended after it.
        decodeChars(chars, base, shift, false, length, objArr);
        String str = ((String) objArr[0]).intern();
        return new StringBuilder(str)
                .append(getHandledType().getName())
                .toString();
    }

    @Override
    public final Template bind(Listener4 instance)
    {
        // Goes through create, which builds a new Projection from this template and the listener
        // while keeping the current filterKey.
        return (Template) create(new Object[]{this, instance}, 2114325254, -2114325254, System.identityHashCode(this));
    }

    /**
     * The generic cast lets checked throwables escape decodeChars undeclared; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
