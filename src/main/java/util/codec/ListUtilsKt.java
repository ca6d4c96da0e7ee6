/*
 * Builds read-only and mutable lists from varargs, computes a list's last index, and turns lists
 * of size zero or one into empty or singleton lists. It also throws ArithmeticException with a
 * decoded message. decodeChars turns char pairs into plaintext with a 16-round TEA-style cipher
 * whose per-half arithmetic is done by a reflected helper cached in ReflectionCache.methods. The
 * public methods update two static counters modulo 128 and branch on their parity, while
 * decodeChars keeps a separate pair.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ListUtilsKt extends EmptyHolder {
    /**
     * decodeCounterA/B are updated only inside decodeChars, and counterA/B only by the public list
     * methods. Each update is taken modulo 128.
     */
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    /**
     * maskA and maskC are XORed with a fixed 64-bit constant and truncated to a char to form each
     * round's additive term. maskB and maskE are passed to the helper unchanged as its fourth
     * argument.
     */
    private static char maskA = '\uA41E';
    private static char maskB = '\u12EC';
    private static char maskC = '\uFDD5';
    private static int counterA;
    private static char maskE = '\u0FD5';
    private static int counterB = 1;

    /**
     * The list comes from Collections.emptyList, which is immutable and shared, so callers cannot
     * add to it.
     */
    public static final <T> List<T> emptyList() {
        int i = counterA + 51;
        counterB = i % 128;
        if (i % 2 == 0) {
            List list = (List) java.util.Collections.emptyList();
            ((Object) null).hashCode();
            throw null;
        }
        List list = (List) java.util.Collections.emptyList();
        int i2 = counterA + 93;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * With no elements it returns ListIndexHelper.emptyList(), and otherwise it delegates to
     * ListFactory.asList(elements). For example, listOf() gives the empty list and listOf(a, b)
     * goes through asList.
     */
    public static final <T> List<T> listOf(T... elements) {
        int i = counterB + 87;
        counterA = i % 128;
        int i2 = i % 2;
        Preconditions2.checkParameterNotNull(elements, "");
        List asList;
        if (elements.length > 0) {
            int i3 = counterB + 111;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                ListFactory.asList(elements);
                throw null;
            }
            asList = ListFactory.asList(elements);
        } else {
            asList = ListIndexHelper.emptyList();
        }
        return asList;
    }

    // Decrypts character pairs with a 16-round Feistel-style cipher.
    private static void decodeChars(char[] chars, int length, Object[] result) {
        // Sets result[0] to the first length chars of output. output has the same size as chars,
        // so length must not exceed chars.length or the String constructor throws.
        try {
            Counter counter = new Counter();
            char[] output = new char[chars.length];

            counter.count = 0;
            char[] pair = new char[2];

            int i = decodeCounterA + 99;
            decodeCounterB = i % 128;
            int i2 = i % 2;
            // count is never assigned in the loop body. The loop ends only because the reflected
            // call that receives counter advances it.
            while (counter.count < chars.length) {
                pair[0] = chars[counter.count];
                pair[1] = chars[counter.count + 1];
                int i3 = decodeCounterB + 113;
                decodeCounterA = i3 % 128;
                int i4 = i3 % 2;
                // sum starts at 58224 and drops by 40503 after each round: round 0 uses 58224,
                // round 1 uses 17721 and round 2 uses -22782. After all 16 rounds it reaches
                // -589824.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Because + binds tighter than ^, this evaluates as (left + sum) ^ ((left <<
                    // 4) + constant).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (maskA ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char key = maskB;
                    char decodedRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The helper receives the right half, the mixed term, left >>> 5 and
                        // maskB, and returns the new right char. The second call does the same for
                        // the left half, using the right half just updated.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            int mirror = AndroidCharacter.getMirror('0') - 48;
                            char c = (char) (Color.alpha(0) + 54145);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(mirror, c,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 11)).getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        decodedRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Unwraps InvocationTargetException so the helper's own exception
                        // propagates, and rethrows the wrapper when it has no cause.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[1] = decodedRight;
                    char left2 = pair[0];
                    int mixed2 = decodedRight + sum ^ (decodedRight << 4) + (char) (int) (maskC ^ 0xccfbcf74fe61b22cL);
                    int shifted2 = decodedRight >>> 5;
                    char key2 = maskE;
                    char decodedLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) left2;
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                    (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        decodedLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = decodedLeft;
                    sum -= 40503;
                }

                // The decrypted pair goes to the same two positions it was read from, so output
                // keeps the input's order.
                output[counter.count] = pair[0];
                output[counter.count + 1] = pair[1];

                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        int resolveOpacity = Drawable.resolveOpacity(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(resolveOpacity,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i5 = decodeCounterA + 59;
                decodeCounterB = i5 % 128;
                int i6 = i5 % 2;
            }
            result[0] = new String(output, 0, length);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns a resizable ArrayList holding the elements in order, built by passing an
     * ArrayWrapper over the array to the ArrayList copy constructor. For example, mutableListOf(1,
     * 2) yields a list that then accepts add(3).
     */
    public static final <T> List<T> mutableListOf(T... elements) {
        Preconditions2.checkParameterNotNull(elements, "");
        int length = elements.length;
        List list = (List) new ArrayList<>((Collection) new ArrayWrapper(elements, true));
        int i = counterA + 43;
        counterB = i % 128;
        if (i % 2 == 0) {
            int i2 = 16 / 0;
        }
        return list;
    }


    /**
     * Returns size - 1, so a three-element list gives 2 and an empty list gives -1.
     */
    public static final <T> int lastIndexOf(List<? extends T> list) {
        int i = counterA + 49;
        counterB = i % 128;
        int i2 = i % 2;
        Preconditions2.checkParameterNotNull(list, "");
        int lastIndex = list.size() - 1;
        int i3 = counterA + 97;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lastIndex;
    }

    /**
     * Size 0 maps to ListIndexHelper.emptyList() and size 1 to an immutable
     * Collections.singletonList holding the only element. Any larger size returns the argument
     * itself, cast to List<T>, not a copy.
     */
    public static final <T> List<T> singletonIfOne(List<? extends T> list) {
        Preconditions2.checkParameterNotNull(list, "");
        switch (list.size()) {
            case 0: {
                List<T> empty = ListIndexHelper.emptyList();
                int i = counterB + 61;
                counterA = i % 128;
                int i2 = i % 2;
                return empty;
            }
            case 1: {
                int i = counterA + 107;
                counterB = i % 128;
                List<T> single = Collections.singletonList(list.get(0));
                Preconditions2.checkValueNotNull(single, "");
                return single;
            }
            default: {
                int i = counterA + 107;
                counterB = i % 128;
                return (List<T>) list;
            }
        }
    }

    /**
     * Never returns normally: it decodes the message into result[0] and throws ArithmeticException
     * with the interned text.
     */
    public static final void throwArithmeticException() {
        char[] cArr = {};
        int length = 28 - TextUtils.getOffsetAfter("", 0);
        Object[] result = new Object[1];
        decodeChars(cArr, length, result);
        throw new ArithmeticException(((String) result[0]).intern());
    }

    /**
     * Declared to return Object, yet every call ends in ArithmeticException. The decoded length is
     * 28 minus the high 16 bits of the minimum fling velocity.
     */
    public static Object throwArithmeticError(Object[] args, int i, int i2, int i3) {
        char[] cArr = {};
        int length = 28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);

        Object[] result = new Object[1];

        decodeChars(cArr, length, result);
        throw new ArithmeticException(((String) result[0]).intern());
    }

    /**
     * Delegates to throwArithmeticError, so it too always throws ArithmeticException.
     */
    public static final void throwArithmetic() {
        throwArithmeticError(new Object[0], -1836948146, 1836948146, (int) System.currentTimeMillis());
    }

    /**
     * Same unchecked rethrow as in ArrayUtilsKt: the erased cast lets decodeChars propagate
     * checked exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
