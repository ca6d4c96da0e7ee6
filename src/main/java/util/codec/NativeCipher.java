/*
 * A Java handle for a native object reached through JNA. The static initializer binds the native
 * methods and registers a callback and a factory with NativeBridge2. It then has the native side
 * create one instance and keeps that instance in a weak identity map. readBytes asks the native
 * object for a byte length, allocates that many bytes and has native code fill them. decodeString
 * rebuilds text from the char table through cached reflective char mappings, followed by optional
 * rotation, reversal and subtraction passes.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Native;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class NativeCipher extends NormeRix2 {
    private static int innerCounter;
    private static int innerMarker = 1;
    private static int counter = 1;
    /**
     * Source chars for decodeString. initTable must set this before any decode, and the static
     * initializer calls it first.
     */
    private static char[] table;
    private static int marker;

    /**
     * The byte tag is ignored, and the call goes to the private constructor. The factory
     * registered in the static initializer builds instances through this overload.
     */
    NativeCipher(PointerRef3 pointer, byte tag) {
        this(pointer);
    }

    private NativeCipher(PointerRef3 pointer) {
        super(pointer, false);
    }

    static {
        initTable();
        // JNA direct mapping binds each native method declared below to the library symbol of the
        // same name. This must happen before g(ref) is called further down.
        Native.register(NativeCipher.class, NativeLoader.library);
        // The callback lets NativeBridge2 reach native h through callHandle. The factory lets it
        // wrap a native pointer as a new NativeCipher.
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NativeCipher.callHandle(ref);
            }
        }, NativeCipher.class, new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 pointer) {
                return new NativeCipher(pointer, (byte) 0);
            }
        });
        ByteBuffer buffer = ByteBuffer.allocate(0);
        Map map = Collections.synchronizedMap(new WeakIdentityMap<>());
        NormeRix ref = new NormeRix(0);
        // Native g fills ref with a handle. Its int status goes through checkValid before the
        // handle is read.
        NativeChecks.checkValid(g(ref));
        PointerRef3 pointer = ref.getHandle();
        NativeCipher instance;
        // If obtain throws, the pointer is released before the error propagates, so a failed wrap
        // does not keep the native handle. On success this pointer is not released here.
        try {
            instance = NormeRix2.obtain(pointer, true, true, NativeCipher.class);
        } catch (Throwable e) {
            NormeRix2.release(pointer);
            throw e;
        }
        NormeRix2.release(null);
        // The instance is held in a synchronized map with weak identity keys, keyed by an empty
        // buffer. The map is local to this block.
        map.put(buffer, instance);
        int step = NativeCipher.counter + 103;
        marker = step % 128;
        if (step % 2 != 0) {
            int crash = 4 / 0;
        }
    }

    /**
     * Invoked through the callback registered in the static initializer. It returns native h's int
     * result for ref.
     */
    static int callHandle(NormeRix ref) {
        int zero = 2 % 2;
        int step = marker + 111;
        counter = step % 128;
        int parity = step % 2;
        int result = h(ref);
        int next = counter + 59;
        marker = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Two native overloads share the name a: the PointerRef2 one reports a length, and the
     * ByteBuffer one copies data. The sequence is a length query, the allocation, the fill, and
     * then a second length query whose value moves the buffer position.
     */
    public final byte[] readBytes() {
        int zero = 2 % 2;
        PointerRef2 length = new PointerRef2();
        NativeChecks.checkValid(a(getHandle(), length));
        long longValue = length.getValue().longValue();
        // A length above Integer.MAX_VALUE cannot size a Java array, so it is rejected before the
        // cast to int. For example, 2147483648 throws while 2147483647 passes.
        if (longValue > 2147483647L) {
            throw new ArithmeticException();
        }
        int step = marker + 33;
        NativeCipher.counter = step % 128;
        int parity = step % 2;
        byte[] bytes = new byte[(int) longValue];
        // Wrapping shares the array, so bytes written into buffer appear in the returned array.
        // remaining() equals the array length here, which caps the native write.
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        if (buffer != null) {
            NativeChecks.checkValid(a(getHandle(), buffer, new SizeT(buffer.remaining())));
            // The position moves forward by the count from the second length query. The returned
            // array is the whole of bytes, whatever that count is.
            int position = buffer.position();
            PointerRef2 read = new PointerRef2();
            NativeChecks.checkValid(a(getHandle(), read));
            ((Buffer) buffer).position(position + (int) read.getValue().longValue());
            int next = marker + 109;
            NativeCipher.counter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return bytes;
        }
        Object[] objArr = new Object[1];
        decodeString(new int[0], new byte[0], true, objArr);
        throw new NullPointerException(((String) objArr[0]).intern());
    }

    // Builds a string from a slice of the table and stores it in out[0].
    private static void decodeString(int[] spec, byte[] mask, boolean reversed, Object[] out) {
        try {
            int zero = 2 % 2;
            // cursor.position is the loop index for the mask and reverse passes. In the mask pass
            // it advances only through a reflective call.
            CharCursor cursor = new CharCursor();
            // spec holds offset, length, shift and rotation in that order. The result always has
            // exactly length chars.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = NativeCipher.table;
            Throwable failure;
            decoding: {
                // Each table char goes through a cached reflective int-to-char method before
                // slicing. The mapped copy replaces source, and table itself is left unchanged.
                if (source != null) {
                    int step = innerCounter + 51;
                    int next = innerMarker = step % 128;
                    int parity = step % 2;
                    int count = source.length;
                    char[] decoded = new char[count];
                    int later = next + 23;
                    innerCounter = later % 128;
                    int laterParity = later % 2;
                    for (int i = 0; i < count; i++) {
                        char value = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) (Color.blue(0) + 54145), 11 - View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        decoded[i] = charValue;
                    }
                    source = decoded;
                }
                char[] cs = new char[length];
                // offset + length must not exceed the table length, or arraycopy throws
                // IndexOutOfBoundsException, which the outer catch rethrows.
                System.arraycopy(source, offset, cs, 0, length);
                // Mask pass: each char is mapped by a reflective function of that char and the
                // previous output char. One cached method serves mask value 1 and another serves
                // any other value. mask must have at least length entries.
                if (mask != null) {
                    int step = innerCounter + 91;
                    innerMarker = step % 128;
                    int parity = step % 2;
                    char[] output = new char[length];
                    cursor.position = 0;
                    // previous starts at the null char, so the first position is decoded against
                    // zero.
                    char previous = '\0';
                    while (cursor.position < length) {
                        if (mask[cursor.position] == 1) {
                            int branch = innerMarker + 65;
                            innerCounter = branch % 128;
                            if (branch % 2 != 0) {
                                int index = cursor.position;
                                char current = cs[cursor.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-1142011468);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                                (char) (54145 - Color.blue(0)), TextUtils.lastIndexOf("", '0') + 12))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.methodCache.put(-1142011468, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decoding;
                                }
                                output[index] = charValue;
                                int crash = 49 / 0;
                            } else {
                                int index = cursor.position;
                                char current = cs[cursor.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-1142011468);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.lookupClass((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                                11 - Color.blue(0))).getMethod("", int.class, int.class);
                                        ReflectionCache.methodCache.put(-1142011468, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decoding;
                                }
                                output[index] = charValue;
                            }
                        } else {
                            int index = cursor.position;
                            char current = cs[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    int start = -1 - ExpandableListView.getPackedPositionChild(0L);
                                    char key = (char) (TextUtils.indexOf("", "", 0, 0) + 54145);
                                    float distance = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.lookupClass(start, key,
                                            11 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            output[index] = charValue;
                        }
                        // previous takes the char just written, so the next position is decoded
                        // against it and the whole slice is chained.
                        previous = output[cursor.position];
                        // This call is the only place the mask pass changes cursor.position, so
                        // the while loop relies on it to finish.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                    }
                    cs = output;
                }
                // A rotation of 0 or less leaves cs unchanged.
                if (rotation > 0) {
                    int step = innerMarker + 31;
                    innerCounter = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(cs, 0, copy, 0, length);
                        System.arraycopy(copy, 0, cs, length * rotation, rotation);
                        System.arraycopy(copy, rotation, cs, 0, length >> rotation);
                    } else {
                        // Rotates left by rotation: the first rotation chars move to the end. With
                        // length 5 and rotation 2, abcde becomes cdeab.
                        char[] copy = new char[length];
                        System.arraycopy(cs, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, cs, rest, rotation);
                        System.arraycopy(copy, rotation, cs, 0, rest);
                    }
                }
                // Reverse pass: position i takes cs[length-1-i], so abc becomes cba.
                if (!!reversed) {
                    int step = innerMarker + 101;
                    innerCounter = step % 128;
                    int parity = step % 2;
                    char[] output = new char[length];
                    cursor.position = 0;
                    while (cursor.position < length) {
                        output[cursor.position] = cs[length - cursor.position - 1];
                        cursor.position++;
                    }
                    int after = innerCounter + 11;
                    innerMarker = after % 128;
                    int afterParity = after % 2;
                    cs = output;
                }
                // Each char is lowered by the shift in spec[2]; with shift 3, d becomes a. The
                // cast keeps 16 bits, so a char below the shift wraps, and 1 minus 3 gives 0xFFFE.
                if (shift > 0) {
                    cursor.position = 0;
                    while (cursor.position < length) {
                        cs[cursor.position] = (char) (cs[cursor.position] - spec[2]);
                        cursor.position++;
                    }
                }
                out[0] = new String(cs);
                return;
            }
            // This point is reached only through a labelled break with failure set. A reflective
            // wrapper's cause is thrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initTable() {
        // Assigned during class setup, and read by decodeString on every call.
        table = new char[]{};
    }

    /**
     * Called by readBytes with the handle, the wrapped buffer and its remaining size. The int
     * status is checked by NativeChecks.
     */
    private static native int a(PointerRef3 pointer, ByteBuffer buffer, SizeT size);

    /**
     * Writes a length into the PointerRef2. readBytes calls it before allocating and again after
     * the copy.
     */
    private static native int a(PointerRef3 pointer, PointerRef2 length);

    /**
     * Fills ref with a handle; it is called only from the static initializer.
     */
    private static native int g(NormeRix ref);

    /**
     * Reached through callHandle.
     */
    private static native int h(NormeRix ref);

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so checked throwables leave decodeString without a throws clause.
        // The RuntimeException return type allows callers to write throw rethrow(...).
        throw (T) thrown;
    }
}
