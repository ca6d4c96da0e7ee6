/*
 * Array of fixed-size native structs mapped to managed values of type E through a helper type S.
 * The stride is measured once from a throwaway S instance. writeAll copies managed values into
 * native memory through one reused S, and fillArray copies them back out. Before the parent frees
 * the block, release can call a static releaser on each element.
 */
package util.codec;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Pointer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StructArray2<E, S extends NativeBuffer<E>> extends NativeArray3<E> {
    /**
     * Helper type instantiated by fillArray and writeAll to convert elements.
     */
    private final Class<S> elementType2;
    /**
     * Set at the end of both constructors; release runs the releaser pass only when it is true.
     */
    private boolean initialized;
    /**
     * Static method taking one Pointer, called once per element on release; null skips that pass.
     */
    private Method releaser;

    private static long keyMask = 7625325173812485745L;

    public StructArray2(Class<E> managedType, Class<S> elementType, Pointer address, int count, Method releaser) {
        super(managedType, address, count, sizeOf(elementType));

        elementType2 = elementType;

        initialized = true;
        this.releaser = releaser;
    }

    /**
     * Measures the element size by creating one S with its no-arg constructor and reading size().
     * The probe is disposed in finally. A null type throws NullPointerException with a message
     * built by fillChars.
     */
    private static <E, S extends NativeBuffer<E>> int sizeOf(Class<S> elementType) {
        if (!(elementType != null)) {
            char[] characters = {'\uf78d', '\u98eb', '\u294e', '\ub9a8', '\u4a19', '\udb6f', '\u6bcd', '\ufc2b',
                    '\u8c93', '\u1dd4', '\uae58', '\u3eb4', '\ucf01', '\u5060'};
            int value = 28513 - TextUtils.indexOf("", "", 0);
            Object[] result = new Object[1];
            fillChars(characters, value, result);
            String message = ((String) result[0]).intern();
            throw new NullPointerException(message);
        }

        try {
            S instance = elementType.newInstance();
            try {
                return (int) instance.size();
            } finally {
                instance.dispose();
            }
        } catch (InstantiationException | IllegalAccessException v) {
            throw rethrow(v);
        }
    }

    @Override
    protected final void fillArray(int currentCount, Object[] array) {
        try {
            // Fresh Pointer starting at this array's base; only its address moves, one stride per
            // element, so with stride 16 element 2 is read from base + 32.
            Pointer pointer = new Pointer(Pointer.nativeValue(this));
            // One instance is reused for every element, so each copy overwrites the previous
            // contents before take() runs again.
            S instance = elementType2.newInstance();
            instance.valid = false;
            try {
                for (int i = 0; i < currentCount; ) {
                    NativeLoader.copy(instance, pointer, stride);
                    array[i++] = instance.take();
                    Pointer.nativeValue(pointer, Pointer.nativeValue(pointer) + stride);
                }
            } finally {
                instance.dispose();
            }
        } catch (InstantiationException | IllegalAccessException v) {
            throw rethrow(v);
        }
    }

    public StructArray2(Class<E> managedType, Class<S> elementType, E[] array, Method releaser) {
        this(managedType, elementType, array != null ? array.length : 0, releaser);

        if (array != null) {
            writeAll(array);
        }
    }

    public StructArray2(Class<E> managedType, Class<S> elementType, int count, Method releaser) {
        super(managedType, count, sizeOf(elementType));

        elementType2 = elementType;

        initialized = true;
        this.releaser = releaser;
    }

    private void writeAll(E[] array) {
        try {
            Pointer pointer = new Pointer(Pointer.nativeValue(this));
            S bridge = elementType2.newInstance();

            try {
                for (int i = 0; i < count; ++i) {
                    // reset loads the managed value into the bridge before its stride bytes are
                    // copied out to native memory.
                    bridge.reset(array[i]);
                    bridge.valid = false;
                    NativeLoader.copy(pointer, bridge, stride);
                    Pointer.nativeValue(pointer, Pointer.nativeValue(pointer) + stride);
                }
            } finally {
                bridge.dispose();
            }
        } catch (InstantiationException | IllegalAccessException v) {
            throw rethrow(v);
        }
    }

    @Override
    protected final void release(boolean freeFromParent) {
        if (initialized) {
            if (releaser != null) {
                Pointer pointer = new Pointer(Pointer.nativeValue(this));

                // The releaser receives the same Pointer object on every call, with its address
                // moved on one stride after each call.
                for (int i = 0; i < count; ++i) {
                    try {
                        // A null receiver invokes releaser as a static method; any failure is
                        // rethrown unchanged.
                        releaser.invoke(null, pointer);
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException v) {
                        throw rethrow(v);
                    }

                    Pointer.nativeValue(pointer, Pointer.nativeValue(pointer) + stride);
                }
            }
        }

        super.release(freeFromParent);
    }

    // Decodes the given character array into result[0].
    private static void fillChars(char[] input, int offset, Object[] result) {
        // first serves as the loop index and second is seeded with offset; both are passed to the
        // reflected methods, which may update them.
        SizePair parameters = new SizePair();
        parameters.second = offset;
        int length = input.length;
        long[] encoded = new long[length];
        parameters.first = 0;

        try {
            while (parameters.first < input.length) {
                int index = parameters.first;
                char c = input[parameters.first];

                // Looked up by reflection once and cached in ReflectionCache.methods under a fixed
                // key; later calls reuse the cached Method.
                Object decode = ReflectionCache.methods.get(1805159722);
                if (decode == null) {
                    decode = ((Class<?>) ReflectionCache.resolve(KeyEvent.keyCodeFromString(""),
                            (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                            11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getMethod("j", int.class, Object.class, Object.class);
                    ReflectionCache.methods.put(1805159722, decode);
                }
                long value = (Long) ((Method) decode).invoke(null, new Object[]{(int) c, parameters, parameters});
                // Each decoded value is XORed with keyMask combined with a constant before it is
                // stored.
                encoded[index] = value ^ (keyMask ^ 0x827af114ba35298fL);

                Object advance = ReflectionCache.methods.get(-463661606);
                if (advance == null) {
                    advance = ((Class<?>) ReflectionCache.resolve(Drawable.resolveOpacity(0, 0),
                            (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                            11 - KeyEvent.normalizeMetaState(0))).getMethod("i", Object.class, Object.class);
                    ReflectionCache.methods.put(-463661606, advance);
                }
                ((Method) advance).invoke(null, new Object[]{parameters, parameters});
            }

            char[] output = new char[length];
            parameters.first = 0;

            while (parameters.first < input.length) {
                output[parameters.first] = (char) (int) encoded[parameters.first];

                Object advance = ReflectionCache.methods.get(-463661606);
                if (advance == null) {
                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                    char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    advance = ((Class<?>) ReflectionCache.resolve(capsMode, key,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                            .getMethod("i", Object.class, Object.class);
                    ReflectionCache.methods.put(-463661606, advance);
                }
                ((Method) advance).invoke(null, new Object[]{parameters, parameters});
            }

            result[0] = new String(output);
        } catch (Throwable e) {
            // Reflected calls wrap failures in InvocationTargetException, so the cause is rethrown
            // when there is one.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The cast to the inferred type lets checked exceptions escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
     * that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
