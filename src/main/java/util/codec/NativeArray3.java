/*
 * Wraps a block of native memory that holds count elements of a fixed stride in bytes, and reads
 * it out as Java arrays of a given element class. Both constructors size the block through
 * byteSize and reject a null element class; one has the superclass allocate the block, the other
 * hands it an existing Pointer. toArray and copyTo leave the reading of elements to the subclass's
 * fillArray, and copyTo first checks the target and the bounds. release resets peer, count and
 * size. Exception messages are built by decodeString, which runs a 16-round, two-half loop over
 * char pairs through methods fetched by reflection and cached in Reflection.cache.
 */
package util.codec;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Pointer;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public abstract class NativeArray3<E> extends NativeMemory {

    public final int getCount() {
        int i = 2 % 2;

        // Steps the shared slot counters before returning count, which the constructors set and
        // release sets to zero.
        i = slotLow;
        i = i + 35;
        slotHigh = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return this.count;
    }

    public final void release() {
        int i = 2 % 2;

        // A block whose allocated flag is false but whose peer is non-zero is refused with
        // UnsupportedOperationException; if the flag is false and the peer is zero, the code falls
        // through to the reset below.
        if (!this.allocated) {
            i = slotHigh;
            i += 95;
            slotLow = i % 128;
            i %= 2;

            if (this.peer != 0L) {
                Object[] data = new Object[1];
                decodeString(new char[] {}, 28 - KeyEvent.normalizeMetaState(0), data);
                String string = ((String) data[0]).intern();

                throw new UnsupportedOperationException(string);
            }
        }

        new Pointer(peer);

        // After this reset getCount reports 0 and toArray asks fillArray for a zero-length array.
        this.peer = 0L;
        this.allocated = false;
        this.count = 0;
        this.size = 0L;

        i = slotHigh;
        i += 25;
        slotLow = i % 128;
        i %= 2;
    }

    public final E[] toArray() {
        int i = 2 % 2;

        i = slotLow;
        i = i + 49;
        slotHigh = i % 128;
        i %= 2;

        // Reads count once so that the array length and the count passed to fillArray agree.
        int count = this.count;
        // Array.newInstance builds an array whose runtime type is elementType, which is why the
        // unchecked cast to E[] at the return holds; for example, Integer with count 3 gives an
        // Integer[3].
        Object[] arr = (Object[]) Array.newInstance(this.elementType, count);

        fillArray(count, arr);

        i = slotHigh;
        i = i + 43;
        slotLow = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return (E[]) arr;
    }

    public final void copyTo(int count, Object[] arr) {
        try {
            int i = 2 % 2;
            Object[] data = new Object[1];

            // Checks run in order: a null target throws NullPointerException, then a request above
            // the stored count throws, then a target too short throws; with count 5, a request of
            // 3 and arr.length 2, only the third check fails.
            if (arr != null) {
                if (this.count >= count) {
                    if (arr.length >= count) {
                        // Only the first count slots of arr are written; any later slots keep
                        // their contents.
                        fillArray(count, arr);

                        i = slotHigh;
                        i += 19;
                        slotLow = i % 128;
                        i %= 2;

                    } else {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        decodeString(new char[] {},
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 31, data);
                        String string = ((String) data[0]).intern();

                        throw new IllegalArgumentException(string);
                    }
                } else {
                    decodeString(new char[] {}, 36 - (ViewConfiguration.getEdgeSlop() >> 16), data);
                    String string = ((String) data[0]).intern();

                    i = slotLow;
                    i = i + 15;
                    slotHigh = i % 128;
                    i %= 2;

                    throw new IllegalArgumentException(string);
                }
            } else {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                decodeString(new char[] {}, (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 4, data);
                String string = ((String) data[0]).intern();
                throw new NullPointerException(string);
            }

        } catch (Throwable throwable) {

            // rethrow passes checked exceptions from the reflective calls through unchanged
            // instead of wrapping them.
            throw rethrow(throwable);
        }
    }

    /**
     * Implementations write the first count elements into arr; both callers make sure arr has at
     * least count slots.
     */
    protected abstract void fillArray(int count, Object[] arr);

    public NativeArray3(Class<E> c, int count, int stride) {

        // byteSize runs inside the super call, before the null check, so a negative count or a
        // non-positive stride fails before the element class is looked at; count 4 with stride 8
        // asks for a 32-byte block.
        super(byteSize(count, stride));
        if (c != null) {
            this.elementType = c;
            this.count = count;
            this.stride = stride;

            int i = slotLow;
            i = i + 87;
            slotHigh = i % 128;
            i %= 2;

            return;
        }
        float minVolume = AudioTrack.getMinVolume();
        Object[] data = new Object[1];
        decodeString(new char[] {}, 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), data);
        String string = ((String) data[0]).intern();

        throw new NullPointerException(string);
    }

    public NativeArray3(Class c, Pointer peer, int count, int stride) {

        // Uses the same size rule and null check as the other constructor, but passes the existing
        // peer to the superclass instead of asking it to allocate.
        super(peer, byteSize(count, stride), 0);
        if (c != null) {
            this.elementType = c;
            this.count = count;
            this.stride = stride;

            int i = slotLow;
            i += 103;
            slotHigh = i % 128;
            i %= 2;

            return;
        }
        Object[] data = new Object[1];
        decodeString(new char[] {}, 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), data);
        String string = ((String) data[0]).intern();

        throw new NullPointerException(string);
    }

    private static long byteSize(int count, int stride) {
        try {
            int i = 2 % 2;
            Object[] data = new Object[1];

            String string;

            // A negative count is rejected, while a count of zero passes and gives a size of zero.
            if (count < 0) {
                decodeString(new char[] {}, Gravity.getAbsoluteGravity(0, 0) + 23, data);
                string = ((String) data[0]).intern();
                i = slotHigh;
                i += 45;
                slotLow = i % 128;
                i %= 2;

                if (i != 0) {
                    throw new IllegalArgumentException(string);
                }
                Object[] args = new Object[0];
                args[1] = string;
                Class[] types = new Class[1];
                types[1] = String.class;
                throw IllegalArgumentException.class.getDeclaredConstructor(types).newInstance(args);
            }

            i = slotHigh;
            i += 61;
            slotLow = i % 128;
            i %= 2;

            // Multiplying as long keeps large sizes from wrapping: 100000 elements of stride 40000
            // give 4000000000, which is beyond int range.
            if (stride > 0) {
                return (long) count *
                    stride;
            }
            // A stride of zero or less is rejected with IllegalArgumentException.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            decodeString(new char[] {}, 28 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), data);
            string = ((String) data[0]).intern();
            throw new IllegalArgumentException(string);

        } catch (Throwable throwable) {

            throw rethrow(throwable);
        }
    }

    /**
     * Runtime class used to build the arrays that toArray returns.
     */
    protected final Class<E> elementType;
    /**
     * Bytes per element, fixed at construction and used only for the size in byteSize.
     */
    protected final int stride;
    /**
     * Not final because release sets it to zero.
     */
    protected int count;
    /**
     * stepA and stepB are counters that decodeString steps on each pair.
     */
    private static int stepA = 0;

    private static int stepB = 1;

    /**
     * Key chars mixed into the two half-rounds of decodeString; keyH and keyA are XORed with a
     * long constant and cut to a char before use.
     */
    private static char keyA = '\u1ff1';
    private static char keyF = '\u1627';
    private static char keyG = '\u0625';
    private static char keyH = '\u6a4d';

    /**
     * Counters stepped by most public methods and the constructors.
     */
    private static int slotLow = 1;
    private static int slotHigh = 0;

    // Decodes the given blocks of two chars each; the first "key" chars of the result are stored in data[0].
    private static void decodeString(char[] resource, int key, Object[] data) {
        try {
            int i = 2 % 2;

            // The loop never changes c.count itself, so moving through the input depends on the
            // reflective call that receives c after each pair.
            Counter c = new Counter();
            // Output has the same length as the input, and pairs are written back at the positions
            // they were read from.
            char[] out = new char[resource.length];

            c.count = 0;
            char[] cypher = new char[2];
            while (c.count < resource.length) {
                cypher[0] = resource[c.count];
                cypher[1] = resource[c.count + 1];

                int kk = stepB;
                kk += 57;
                stepA = kk % 128;
                if (kk % 2 != 0) {
                    int ignored = 4 / 4;
                }

                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds, so
                // after the first round it is 17721; later values go negative as int.
                int sum = 58224;
                for (int round = 0; round < 16; ++round) {
                    char right = cypher[1];
                    char left = cypher[0];
                    // Each half-round mixes one half with the sum and a key char, passes the right
                    // half, both mixed values and another key char to a reflected four-int method,
                    // and stores the char it returns in the other half.
                    int token1 = (left + sum) ^ ((left << 4) + (char) (int) (keyH ^ 0xccfbcf74fe61b22cL));
                    int token2 = left >>> 5;
                    char f = keyF;
                    char value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) f;
                        args[2] = token2;
                        args[1] = token1;
                        args[0] = (int) right;
                        // The method is looked up once and then kept in Reflection.cache under
                        // this id; both half-rounds use the same id, so whichever runs first fills
                        // the cache for the other.
                        Object method = Reflection.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) Reflection.loadClass(View.combineMeasuredStates(0, 0),
                                    (char) (KeyEvent.keyCodeFromString("") + 54145),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            Reflection.cache.put(-37219015, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective invocation wraps exceptions, so the cause is unwrapped and
                        // thrown when there is one, letting the called method's own exception
                        // reach the caller.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cypher[1] = value;

                    left = cypher[0];
                    token1 = (value + sum) ^ ((value << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL));
                    token2 = value >>> 5;
                    char g = keyG;
                    char value1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) g;
                        args[2] = token2;
                        args[1] = token1;
                        args[0] = (int) left;
                        Object method = Reflection.cache.get(-37219015);
                        if (method == null) {
                            int first = ViewConfiguration.getJumpTapTimeout() >> 16;
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) Reflection.loadClass(first,
                                    (char) (54145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                    Drawable.resolveOpacity(0, 0) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            Reflection.cache.put(-37219015, method);
                        }
                        value1 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cypher[0] = value1;
                    sum -= 40503;
                }
                // The two halves are written back only after all 16 rounds are done.
                out[c.count] = cypher[0];
                out[c.count + 1] = cypher[1];

                try {
                    Object[] args = {c, c};
                    Object method = Reflection.cache.get(1048351959);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) Reflection.loadClass((packedPosition < 0L ? -1
                                : packedPosition == 0L ? 0 : 1) + 1,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("", Object.class, Object.class);
                        Reflection.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                kk = stepA + 1;
                stepB = kk % 128;
                kk %= 2;
            }

            // Keeps only the first key chars, so key has to be no larger than resource.length.
            data[0] = new String(out, 0, key);

        } catch (Throwable throwable) {

            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, leaves a method that declares
        // none; the RuntimeException return type lets callers write throw rethrow(e) to end a
        // path.
        throw (T) thrown;
    }
}
