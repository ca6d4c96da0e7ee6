/*
 * Exposes a Drawable's alpha, in the 0 to 255 range Drawable uses, as an android.util.Property
 * through the shared ALPHA instance, so it can be read and written by property-based code. get
 * reads the value via readAlpha and Drawable.getAlpha and returns it boxed. set casts the value to
 * Integer and hands it to Drawable.setAlpha via writeAlpha. The property name is not a literal:
 * propertyName decodes it with decode while the class loads, and decode reads the static key, so
 * initKey must run before ALPHA is built.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Property;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

/**
 * Drawable alpha 的 Property (0~255)
 */
public final class DrawableAlphaProperty extends Property {
    // Counters for the opaque control-flow checks.
    private static int decodeState;
    private static int decodeSeed = 1;
    private static int flowSeed = 1;
    /**
     * Key passed with every char to the reflective transform in decode.
     */
    private static int key;
    /**
     * The single instance; the constructor is private, so callers use this field.
     */
    public static final Property<Drawable, Integer> ALPHA;
    private static int flowState;

    private final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap<>();

    static {
        // The key must be set before ALPHA is constructed, because the constructor decodes the
        // property name with it.
        initKey();
        ALPHA = new DrawableAlphaProperty();
        int step = flowSeed + 119;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * 获取 alpha 值
     * @param object 对应 Property 的 Drawable
     * @return alpha 值
     */
    @Override
    public final Object get(Object object) {
        int opaque = 2 % 2;
        int step = flowState + 95;
        flowSeed = step % 128;
        int parity = step % 2;
        // The cast throws ClassCastException if the target is not a Drawable; a null target fails
        // with NullPointerException inside readAlpha.
        Integer alpha = readAlpha((Drawable) object);
        if (parity == 0) {
            int trap = 78 / 0;
        }
        int nextStep = flowState + 91;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 46 / 0;
        }
        return alpha;
    }

    /**
     * 设置 alpha 值
     * @param object 对应 Property 的 Drawable
     * @param value  alpha 值
     */
    @Override
    public final void set(Object object, Object value) {
        int opaque = 2 % 2;
        int step = flowSeed + 85;
        flowState = step % 128;
        int parity = step % 2;
        // value must be a non-null Integer, or the cast or the unboxing in writeAlpha throws;
        // values outside 0 to 255 are passed on unchanged.
        writeAlpha((Drawable) object, (Integer) value);
        int nextStep = flowState + 43;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Declares the value type as Integer and uses the decoded name.
     */
    private DrawableAlphaProperty() {
        super(Integer.class, propertyName());
    }

    // Decodes the name handed to Property.
    private static String propertyName() {
        char[] encoded = {};
        // The decode parameters are built from framework calls combined with fixed numbers;
        // reverse is false, so only the offset, transform and rotation steps apply.
        int offset = KeyEvent.normalizeMetaState(0) + 286;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int rotation = 7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int length = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] result = new Object[1];
        decode(encoded, offset, rotation, false, length, result);
        return ((String) result[0]).intern();
    }

    private static Integer readAlpha(Drawable drawable) {
        int opaque = 2 % 2;
        int step = flowSeed + 111;
        flowState = step % 128;
        int parity = step % 2;
        // Drawable.getAlpha returns an int, which is autoboxed here.
        Integer alpha = drawable.getAlpha();
        int nextStep = flowSeed + 97;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return alpha;
    }

    private static void writeAlpha(Drawable drawable, Integer value) {
        int opaque = 2 % 2;
        int step = flowState + 11;
        flowSeed = step % 128;
        int parity = step % 2;
        // Unboxing happens here, so a null value fails before setAlpha is reached.
        drawable.setAlpha(value.intValue());
        int nextStep = flowState + 95;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    // Decodes a shifted, rotated and optionally reversed string into out[0].
    private static void decode(char[] encoded, int offset, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int opaque = 2 % 2;
            DecodeState cursor = new DecodeState();
            // length comes from the caller and must not exceed encoded.length, because every index
            // below length is read from encoded.
            char[] chars = new char[length];
            cursor.index = 0;
            Throwable failure;
            failed: while (true) {
                if (cursor.index >= length) {
                    // After all chars are decoded, rotates left by rotation: with "abcdef" and
                    // rotation 2 the result is "cdefab"; rotation must not exceed length.
                    if (rotation > 0) {
                        int step = decodeSeed + 99;
                        decodeState = step % 128;
                        int parity = step % 2;
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                    }
                    // Reversal writes into a new array and is skipped entirely when reverse is
                    // false, as it is for propertyName.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            int step = decodeSeed + 37;
                            decodeState = step % 128;
                            if (step % 2 != 0) {
                                reversed[cursor.index] = chars[length / cursor.index];
                                try {
                                    Object[] callArgs = {cursor, cursor};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        int green = Color.green(0);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.getMethod(green,
                                                (char) (54146 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)),
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                            } else {
                                reversed[cursor.index] = chars[length - cursor.index - 1];
                                try {
                                    Object[] callArgs = {cursor, cursor};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
                                        char marker = (char) (54145 - KeyEvent.keyCodeFromString(""));
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) ReflectionCache.getMethod(classIndex, marker,
                                                12
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int step = decodeState + 15;
                decodeSeed = step % 128;
                int parity = step % 2;
                cursor.current = encoded[cursor.index];
                // Each char is first offset, for example an encoded value of 10 with offset 286
                // gives 296; sums above 65535 keep only their low 16 bits in the char cast.
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = chars[position];
                int currentKey = key;
                char decoded;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = currentKey;
                    callArgs[0] = (int) c;
                    // The transform, which takes the offset char and the key, is resolved once and
                    // cached in ReflectionCache.cache under a fixed int key.
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        int red = Color.red(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.getMethod(red,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                10 - MotionEvent.axisFromString(""))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                chars[position] = decoded;
                try {
                    // Only this reflective call can move cursor.index, so the loop depends on it
                    // to advance; the reverse loop's advance calls share the same cache entry.
                    Object[] callArgs = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.getMethod(packedPositionGroup,
                                (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                11 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                    // continue skips the failure handling after the loop, which is reached only
                    // when a reflective call threw.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Reflection wraps errors from the invoked method, so the cause, when present, is
            // thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the key that decode passes to the transform for every char.
     */
    static void initKey() {
        key = 1202472459;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
