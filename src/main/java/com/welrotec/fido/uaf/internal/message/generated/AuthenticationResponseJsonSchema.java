/*
 * Builds the CONTENT string once at class load: a fixed byte string is read as 880 chars and
 * passed to decode. decode changes each char using the shared key through a method found by
 * reflection, then rotates the result and reverses it. The static block must call initKey before
 * decode, because decode reads key for every char. decode keeps its loop position and per-step
 * values in a PointState and returns its output through a one-slot Object array. Any failure,
 * checked or not, leaves the class through rethrow.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class AuthenticationResponseJsonSchema {
    /**
     * Only read in the shown code, so the counters built from it are fixed: 1 + 57 is 58 and 1 +
     * 103 is 104.
     */
    private static int seedBase = 1;
    private static int state = 1;
    /**
     * Stays zero until initKey runs; decode passes it along with every char.
     */
    private static int key;
    private static int seedOffset;
    /**
     * Assigned exactly once, in the static block, from decode's output.
     */
    public static final String CONTENT;
    private static int index;

    static void initKey() {
        key = 1202472622;
    }

    /**
     * The cast to T is erased, so a checked Throwable passes through without being declared. The
     * return type lets callers write "throw rethrow(...)" so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            initKey();
            char[] chars = new char[880];
            // ISO-8859-1 turns each char into one byte, and asCharBuffer joins byte pairs in the
            // buffer's default big-endian order. Reading 880 chars therefore needs at least 1760
            // bytes, or get throws BufferUnderflowException.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 880);
            int shift = 93 - TextUtils.indexOf("", "", 0, 0);
            boolean reverse = true;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // 634 plus the sign of the CPU time gives a rotation width of 633, 634 or 635, always
            // below size.
            int length = (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 634;
            // TextUtils.indexOf returns -1 when the char is absent, so size becomes 880 and
            // matches the buffer.
            int size = 879 - TextUtils.indexOf("", '0', 0);
            Object[] os;
            // decode has no return value; it leaves the decoded String in slot 0.
            Object[] array2 = os = new Object[1];
            decode(chars, shift, length, reverse, size, array2);
            CONTENT = ((String) array2[0]).intern();
            // With state at 1 the counter is 120, so index is 120, and since 120 is even the
            // branch below is skipped.
            int counter = state + 119;
            index = counter % 128;
            if (counter % 2 != 0) {
                int trap = 23 / 0;
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // Decodes the char data: shifts and keys each char, rotates the result, then optionally reverses it.
    private static void decode(char[] encoded, int shift, int length, boolean reverse, int size, Object[] result) {
        try {
            int parity = 2 % 2;
            PointState pointState = new PointState();
            char[] array = new char[size];
            pointState.offset = 0;


            Throwable failure;
            decoding:
            while (true) {
                if (pointState.offset >= size) {
                    if (length > 0) {
                        int counter = seedBase + 103;
                        seedOffset = counter % 128;
                        int counterParity = counter % 2;
                        pointState.width = length;
                        char[] array2 = new char[size];
                        System.arraycopy(array, 0, array2, 0, size);
                        // These two copies rotate the array left by width. For example, with size
                        // 5 and width 2, [a,b,c,d,e] becomes [c,d,e,a,b].
                        System.arraycopy(array2, 0, array, size - pointState.width, pointState.width);
                        System.arraycopy(array2, pointState.width, array, 0, size - pointState.width);
                    }

                    if (reverse) {
                        char[] array3 = new char[size];
                        pointState.offset = 0;

                        while (pointState.offset < size) {
                            int counter = seedBase + 57;
                            seedOffset = counter % 128;
                            if (counter % 2 != 0) {
                                array3[pointState.offset] = array[size >> pointState.offset];
                                try {
                                    Object[] objects3 = {pointState, pointState};
                                    Object o3 = ReflectionCache.cache.get(-887308328);
                                    if (o3 == null) {
                                        o3 = ((Class) ReflectionCache.findClass(
                                                ViewConfiguration.getJumpTapTimeout() >> 16,
                                                (char) (Color.rgb(0, 0, 0) + 16831361),
                                                TextUtils.indexOf("", '0') + 12))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, o3);
                                    }
                                    ((Method) o3).invoke(null, objects3);
                                } catch (Throwable throwable) {
                                    failure = throwable;
                                    break decoding;
                                }
                            } else {
                                // Fills array3 back to front. For example, with size 4, array3[0]
                                // gets array[3] and array3[3] gets array[0].
                                array3[pointState.offset] = array[size - pointState.offset - 1];
                                try {
                                    Object[] objects4 = {pointState, pointState};
                                    Object o4 = ReflectionCache.cache.get(-887308328);
                                    if (o4 == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        o4 = ((Class) ReflectionCache.findClass(
                                                1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)),
                                                (char) (54145 - TextUtils.indexOf("", "", 0)),
                                                11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, o4);
                                    }
                                    ((Method) o4).invoke(null, objects4);
                                } catch (Throwable throwable2) {
                                    failure = throwable2;
                                    break decoding;
                                }
                            }
                        }

                        // Replacing the array reference means result[0] is built from the reversed
                        // chars.
                        array = array3;
                    }

                    result[0] = new String(array);
                    return;
                }

                // height keeps the raw char. Adding shift and casting to char wraps modulo 65536.
                pointState.height = encoded[pointState.offset];
                array[pointState.offset] = (char) (shift + pointState.height);
                int position = pointState.offset;
                char current = array[position];
                int keyValue = key;
                char decodedChar;
                try {
                    Object[] objects = {(int) current, keyValue};
                    // The Method is looked up once and cached under this key, so later chars skip
                    // findClass.
                    Object o = ReflectionCache.cache.get(1488302548);
                    if (o == null) {
                        int counter = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        char typeChar = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        o = ((Class) ReflectionCache.findClass(
                                counter,
                                typeChar,
                                (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) + 11))
                                .getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.cache.put(1488302548, o);
                    }
                    // The reflected method takes the shifted char and key as ints and returns a
                    // boxed Character that replaces the char in place.
                    decodedChar = (Character) ((Method) o).invoke(null, objects);
                } catch (Throwable throwable3) {
                    failure = throwable3;
                    break ;
                }
                array[position] = decodedChar;
                try {
                    // The same cache key -887308328 is used here and in both reverse branches, so
                    // whichever call runs first fills it for all three.
                    Object[] objects = {pointState, pointState};
                    Object o = ReflectionCache.cache.get(-887308328);
                    if (o == null) {
                        int counter = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        o = ((Class) ReflectionCache.findClass(
                                counter,
                                (char) (54145 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))),
                                10 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, o);
                    }
                    ((Method) o).invoke(null, objects);
                } catch (Throwable throwable4) {
                    failure = throwable4;
                    break ;
                }
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException;
            // unwrapping the cause lets the original exception reach the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            // Lets checked exceptions from reflection leave decode without a throws clause.
            throw rethrow(undeclared$);
        }
    }
}
