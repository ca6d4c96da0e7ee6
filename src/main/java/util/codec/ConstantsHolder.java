/*
 * Builds one string once, when the class loads, and returns it from getTag. The static block first
 * sets keyLong, then has decodeChars write a string into a one-element array, interns it, passes
 * it through Logger3.buildTag and stores the result in tag. decodeChars relies on methods that are
 * loaded by reflection and kept in ReflectionInvoker5.methodCache, and a SizePair carries its loop
 * position between those calls.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ConstantsHolder {

    private static int slotA;
    private static int slotB = 1;

    private static long keyLong;

    private static int seedCounter = 1;

    private static final String tag;

    private static int counter;

    static {
        // This call has to come before decodeChars, because static initializers run in textual
        // order and keyLong would otherwise still be 0 when decoded values are XORed with it.
        initKeyLong();

        char[] chars = {};
        int i = Color.green(0) + 23117;
        Object[] result = new Object[1];
        decodeChars(chars, i, result);

        String built = Logger3.buildTag(((String) result[0]).intern());

        Preconditions2.checkNotNullExpressionValue(built, "");

        tag = built;

        // seedCounter is never reassigned in this class, so next is 1 + 35 = 36, counter becomes
        // 36, and the even value skips the branch.
        int next = seedCounter + 35;
        counter = next % 128;
        if (next % 2 != 0) {
            int unused = 41 / 0;
        }
    }

    /**
     * Returns the tag fixed at class load. With seedCounter at 1, counter is set to 88 and then to
     * 74, and because 74 is even the method reaches its return.
     */
    public static final String getTag() {
        int base = seedCounter;
        int next = base + 87;
        counter = next % 128;
        String value = tag;
        int after = base + 73;
        counter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }

        return value;
    }

    // Decodes an obfuscated string with the help of reflectively resolved methods.
    private static void decodeChars(char[] chars, int i, Object[] result) {
        try {
            // Neither loop increments gen.first itself. The position moves only through the
            // reflected calls that receive gen, and gen.second carries i to them.
            SizePair gen = new SizePair();
            gen.second = i;
            int length = chars.length;
            long[] values = new long[length];
            gen.first = 0;

            while (gen.first < chars.length) {
                int index = gen.first;
                char c = chars[gen.first];
                long decoded;
                try {
                    Object[] args = {(int) c, gen, gen};
                    // The Method is found once through ReflectionInvoker5.loadClass and getMethod,
                    // then kept in methodCache under this key so later characters and calls skip
                    // the lookup.
                    Object method = ReflectionInvoker5.methodCache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionInvoker5.loadClass(android.os.Process.getGidForName("") + 1,
                                (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionInvoker5.methodCache.put(1805159722, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable exception) {
                    // Method.invoke wraps anything the target throws, so getCause passes on the
                    // target's own throwable, while a lookup or access failure with no cause is
                    // rethrown as it is.
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }

                values[index] = decoded ^ (keyLong ^ 0x827af114ba35298fL);

                try {
                    Object[] args = {gen, gen};
                    Object method = ReflectionInvoker5.methodCache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionInvoker5.loadClass(KeyEvent.keyCodeFromString(""),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                ExpandableListView.getPackedPositionType(0L) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionInvoker5.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
            }

            // The second pass narrows each long to char, keeping its low 16 bits; for example, a
            // value of 0x10041 becomes 0x41.
            char[] chars2 = new char[length];
            gen.first = 0;

            int start = slotB + 37;
            slotA = start % 128;

            while (gen.first < chars.length) {
                int step = slotA + 15;
                slotB = step % 128;

                chars2[gen.first] = (char) (int) values[gen.first];

                try {
                    Object[] args = {gen, gen};
                    Object method = ReflectionInvoker5.methodCache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionInvoker5.loadClass(-1 - TextUtils.indexOf("", '0'),
                                (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                12 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionInvoker5.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
            }

            result[0] = new String(chars2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKeyLong() {
        ConstantsHolder.keyLong = -4303986482938459641L;
    }

    /**
     * The cast to E is erased at runtime, so the original throwable propagates unchanged, checked
     * ones included. The RuntimeException return type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
