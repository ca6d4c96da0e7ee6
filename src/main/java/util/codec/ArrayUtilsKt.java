/*
 * Creates arrays typed like a template array, and checks index ranges by throwing
 * IndexOutOfBoundsException with a message built from three decoded text fragments around the two
 * indices. The private decode routine turns packed int pairs into characters with a 16-round
 * Blowfish-style Feistel cipher. Its helper methods are resolved by reflection and cached in
 * ReflectionCache.methods under fixed integer keys. The public methods and decode each update
 * shared static counters modulo 128 and branch on their parity. Checked exceptions from reflective
 * helpers escape unwrapped through rethrow.
 */
package util.codec;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

class ArrayUtilsKt {
    /**
     * decodeCounterA/B are touched only inside decode, and counterA/B only by the public methods.
     * Each update sets one counter of a pair to the other plus a constant, reduced modulo 128, so
     * the values stay in 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    private static int counterA;
    private static int counterB = 1;
    /**
     * Source words for the cipher subkeys. decode passes every word through a reflected int-to-int
     * helper before using it, so the array holds them in packed form.
     */
    private static int[] keyWords = {};

    /**
     * Returns a new array of length i whose runtime component type matches templateArray, so a
     * String[] template yields a String[] rather than an Object[]. If nothing has updated counterB
     * yet, it is 1, the sum is 84 and even, and the first branch runs.
     */
    public static final <T> T[] newArray(T[] templateArray, int i) {
        int i2 = counterB + 83;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            Preconditions2.checkParameterNotNull(templateArray, "");
            // Array.newInstance throws NegativeArraySizeException when i is negative.
            Object newInstance = Array.newInstance(templateArray.getClass().getComponentType(), i);
            Preconditions2.checkCastNotNull(newInstance, "");
            Object[] array = (Object[]) newInstance;
            int i3 = counterB + 57;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            return (T[]) array;
        }
        Preconditions2.checkParameterNotNull(templateArray, "");
        Object newInstance = Array.newInstance(templateArray.getClass().getComponentType(), i);
        Preconditions2.checkCastNotNull(newInstance, "");
        Object[] array = (Object[]) newInstance;
        throw null;
    }

    /**
     * Returns normally only when i <= i2. Otherwise it throws IndexOutOfBoundsException whose text
     * is prefix, i, middle, i2 and suffix in that order, with each fragment decoded on demand.
     */
    public static final void throwIndexError(int i, int i2) {
        int counter = counterA;
        int i3 = counter + 121;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        if (i <= i2) {
            counter += 49;
            counterB = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        int[] prefixData = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The prefix length is 8 plus the sign of the process CPU time, so any positive CPU time
        // gives 9.
        int prefixLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8;
        Object[] prefixResult = new Object[1];
        decode(prefixData, prefixLength, prefixResult);
        // Interning lets equal decoded fragments share one String instance across calls.
        String intern = ((String) prefixResult[0]).intern();
        StringBuilder builder = new StringBuilder(intern).append(i);
        int[] middleData = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The middle length is 25 minus the sign of the thread time compared with -1, so a thread
        // time of 0 or more gives 24, exactly -1 gives 25 and anything lower gives 26.
        int middleLength = 25 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] middleResult = new Object[1];
        decode(middleData, middleLength, middleResult);
        StringBuilder builder2 = builder.append(((String) middleResult[0]).intern()).append(i2);
        int[] suffixData = {-255545019, 36963505};
        // View.getDefaultSize with measure spec 0, which is UNSPECIFIED, returns the given size 0,
        // so the suffix length is 2.
        int suffixLength = View.getDefaultSize(0, 0) + 2;
        Object[] suffixResult = new Object[1];
        decode(suffixData, suffixLength, suffixResult);
        String message = builder2.append(((String) suffixResult[0]).intern()).toString();
        throw new IndexOutOfBoundsException(message);
    }

    // Decrypts packed string data with a 16-round Feistel network.
    private static void decode(int[] data, int length, Object[] result) {
        // Sets result[0] to the first length chars of the decrypted output. output holds two chars
        // per input int, so length must not exceed data.length * 2, or the final String
        // constructor throws.
        try {
            // block carries the two 32-bit halves being enciphered and the index of the current
            // pair of ints in data.
            BlowfishBlock block = new BlowfishBlock();
            char[] chars = new char[4];
            char[] output = new char[data.length * 2];
            // First pass: each key word goes through the reflected int-to-int helper, and the
            // unpacked values replace keys. Only their count is used afterwards, to size subkeys.
            int[] keys = keyWords;
            if (keys != null) {
                int keyCount = keys.length;
                int[] unpacked = new int[keyCount];
                int index = 0;
                while (index < keyCount) {
                    int i = decodeCounterA + 45;
                    decodeCounterB = i % 128;
                    if (i % 2 == 0) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            // Each helper is looked up once per cache key. On a miss, its class is
                            // loaded through ReflectionCache.loadClass with arguments computed
                            // from platform calls, the method is resolved and then stored, and
                            // later calls reuse the cached Method. The null receiver in invoke
                            // means the helper is static.
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int delay = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                char c = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(delay, c,
                                        12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Method.invoke wraps any exception thrown by the target in
                            // InvocationTargetException. Rethrowing its cause surfaces the
                            // helper's own exception, and the wrapper itself is rethrown when
                            // there is no cause.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        unpacked[index] = value;
                        index >>= 1;
                    } else {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                                char c = (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(sign, c,
                                        11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        unpacked[index] = value;
                        index++;
                    }
                    int i2 = decodeCounterA + 107;
                    decodeCounterB = i2 % 128;
                    int i3 = i2 % 2;
                }
                keys = unpacked;
            }
            // subkeys gets one slot per key word. The rounds read indices 0 through 17, so at
            // least 18 words are needed.
            int subkeyCount = keys.length;
            int[] subkeys = new int[subkeyCount];
            // Second pass unpacks keyWords again, separately from the first, and these are the
            // values copied into subkeys.
            int[] source = keyWords;
            if (source != null) {
                int i = decodeCounterB + 87;
                decodeCounterA = i % 128;
                int i2 = i % 2;
                int sourceCount = source.length;
                int[] unpacked = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    int key = source[index];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methods.get(-61402054);
                        if (method == null) {
                            int duration = ViewConfiguration.getPressedStateDuration() >> 16;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(duration,
                                    (char) (54144
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                            ReflectionCache.methods.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    unpacked[index] = value;
                }
                source = unpacked;
            }
            System.arraycopy(source, 0, subkeys, 0, subkeyCount);

            // roundCount indexes the first int of the current pair. Nothing in the loop body
            // assigns it directly, so the loop ends only because the reflected call after each
            // block advances it.
            block.roundCount = 0;
            int i = decodeCounterB + 41;
            decodeCounterA = i % 128;
            int i2 = i % 2;
            while (block.roundCount < data.length) {
                int i3 = decodeCounterA + 119;
                decodeCounterB = i3 % 128;
                int i4 = i3 % 2;
                // Each int is split into its high and low 16 bits, for example 0x12345678 into
                // 0x1234 and 0x5678, and the chars are then rejoined into the 32-bit left and
                // right halves.
                chars[0] = (char) (data[block.roundCount] >> 16);
                chars[1] = (char) data[block.roundCount];
                chars[2] = (char) (data[block.roundCount + 1] >> 16);
                chars[3] = (char) data[block.roundCount + 1];
                block.blockLeft = (chars[0] << 16) + chars[1];
                block.blockRight = (chars[2] << 16) + chars[3];
                BlowfishBlock.reverseArray(subkeys);
                // Each of the 16 rounds XORs the left half with subkeys[round] and applies
                // feistelRound to it. The reflected four-argument helper then derives the new
                // right half from the block and that value, and the halves rotate so the old right
                // half becomes the left.
                for (int round = 0; round < 16; round++) {
                    block.blockLeft ^= subkeys[round];
                    int feistel = BlowfishBlock.feistelRound(block.blockLeft);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = block;
                        args[2] = block;
                        args[1] = feistel;
                        args[0] = block;
                        Object method = ReflectionCache.methods.get(2048236320);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                    10 - TextUtils.indexOf("", '0')))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(2048236320, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    block.blockLeft = block.blockRight;
                    block.blockRight = next;
                }
                // After the last round the halves are swapped back. The right half is then XORed
                // with subkeys[16] and the left half with subkeys[17], the final whitening step of
                // a Blowfish block.
                int swap = block.blockLeft;
                block.blockLeft = block.blockRight;
                block.blockRight = swap;
                block.blockRight ^= subkeys[16];
                block.blockLeft ^= subkeys[17];
                int left = block.blockLeft;
                int right = block.blockRight;
                // Unsigned shifts keep the high 16 bits free of sign extension, giving four output
                // chars written at twice the pair index.
                chars[0] = (char) (block.blockLeft >>> 16);
                chars[1] = (char) block.blockLeft;
                chars[2] = (char) (block.blockRight >>> 16);
                chars[3] = (char) block.blockRight;
                BlowfishBlock.reverseArray(subkeys);
                output[block.roundCount * 2] = chars[0];
                output[(block.roundCount * 2) + 1] = chars[1];
                output[(block.roundCount * 2) + 2] = chars[2];
                output[(block.roundCount * 2) + 3] = chars[3];
                try {
                    // This two-argument helper receives only block. It runs after every block and
                    // is the only step that can advance roundCount.
                    Object[] args = {block, block};
                    Object method = ReflectionCache.methods.get(-1011381575);
                    if (method == null) {
                        int trimmedLength = TextUtils.getTrimmedLength("");
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                + 54145), ExpandableListView.getPackedPositionChild(0L) + 12))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first length chars of output become the result string, so any padding
            // produced by the last block is dropped.
            result[0] = new String(output, 0, length);
        } catch (Throwable th) {
            // Any Throwable, including checked exceptions rethrown from the reflective helpers,
            // leaves decode as it is through rethrow.
            throw rethrow(th);
        }
    }

    public ArrayUtilsKt() {}

    /**
     * The cast to the type parameter T is erased at runtime, so any Throwable, checked or not, is
     * thrown without being wrapped. The RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
