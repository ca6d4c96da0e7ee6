/*
 * Derives a 64-byte value in the manner of PBKDF2. decryptBytes requests numbered blocks from
 * transformBlock and joins them, cutting the last block short; each block comes from 1000 chained
 * CryptoUtil2.hmac rounds over seed and extra. The block length, and the name passed to hmac, come
 * from methods invoked reflectively on op. Those method names are rebuilt at run time by
 * decodeChars from the shared encodedChars table. decodeChars finds its per-character helpers
 * through ReflectionCache, so only the first use of each helper loads a class, and later uses
 * reuse the cached Method. Every method routes failures through sneakyThrow, so checked exceptions
 * escape without being declared.
 */
package util.codec;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds only static members; the private constructor prevents instances.
 */
public final class StringDecryptor4 {

    /**
     * Source characters shared by every decodeChars call. Each call maps this whole table through
     * the cached "x" helper before it slices out the characters it needs, so every call costs the
     * full table length however short its result is.
     */
    private static char[] encodedChars = new char[]{
        '\ud7cd', '\ud7c3', '\ua828', '\ua833', '\ua83c', '\ua830', '\ua83c', '\ud7d8', '\ud7dd',
        '\ua83e', '\ua837', '\ud7d2', '\ud7dc', '\ua83e', '\ua831', '\ua830', '\ua835', '\ua834', '\ua95c',
        '\ua945'
    };

    /**
     * Throws t unchanged while the compiler treats it as the unchecked type T, which lets checked
     * exceptions leave methods that declare none. The RuntimeException return type lets call sites
     * write throw sneakyThrow(t); the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is unchecked and erased, so it can never raise ClassCastException here.
        throw (T) t;
    }

    private StringDecryptor4() {
    }

    // Fills a 64-byte result from digest-sized blocks produced by transformBlock.
    public static byte[] decryptBytes(Enum op, byte[] seed, byte[] extra) {
        try {
            // The output is 64 bytes whatever block length op reports.
            byte[] result = new byte[64];
            int offset = 0;

            int FRAMG_SIZE = 1000;

            // Smallest block count whose total size reaches 64 bytes
            int blockCount = 0;
            while (true) {
                int blockSize;
                try {
                    // Reflective lookup used throughout: a Class is taken from
                    // EncryptedResourceLoader.encodeChar, a one-character method name is decoded
                    // from encodedChars (offset 18, length 1, lookup flag 1, reversed), and that
                    // method is invoked on op for an int block length.
                    Class<?> opClass = (Class<?>) EncryptedResourceLoader.encodeChar('\uee08', 0);
                    Object[] holder = new Object[1];
                    decodeChars(new int[]{18, 1, 0, 1}, new byte[]{1}, true, holder);
                    blockSize = ((Integer) opClass.getMethod(((String) holder[0]).intern(), null).invoke(op, null))
                            .intValue();
                } catch (Throwable failure) {
                    Throwable thrown;
                    try {
                        // The caught failure's cause is fetched reflectively and thrown, so it
                        // lands in thrown. If that cause has a cause of its own, the deeper one is
                        // rethrown, so callers see the underlying exception rather than the
                        // reflection wrapper.
                        throw (Throwable) Throwable.class.getMethod("getCause", null).invoke(failure, null);
                    } catch (Throwable unwrapped) {
                        thrown = unwrapped;
                    }
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // For example, a block length of 32 stops at blockCount 2, since 64 >= 64. A
                // length of 20 stops at 4, because 3 blocks give only 60 bytes.
                if (blockSize * blockCount >= 64) {
                    break;
                }
                blockCount++;
            }

            int iterations;
            // Reads the same block length again through the same reflective call; op must give the
            // same answer every time, or chunk would disagree with the count found above.
            try {
                Class<?> opClass = (Class<?>) EncryptedResourceLoader.encodeChar('\uee08', 0);
                Object[] holder = new Object[1];
                decodeChars(new int[]{18, 1, 0, 1}, new byte[]{1}, true, holder);
                iterations = ((Integer) opClass.getMethod(((String) holder[0]).intern(), null).invoke(op, null))
                        .intValue();
            } catch (Throwable failure) {
                Throwable thrown;
                try {
                    throw (Throwable) Throwable.class.getMethod("getCause", null).invoke(failure, null);
                } catch (Throwable unwrapped) {
                    thrown = unwrapped;
                }
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Length of the last, possibly shorter, block
            int chunk = 64 - (blockCount - 1) * iterations;

            // Blocks are numbered from 1, matching the index that transformBlock writes into the
            // salt. With a block length of 20, blocks 1 to 3 are copied whole and block 4 supplies
            // chunk = 64 - 3*20 = 4 bytes; with a length of 32, chunk is 32 and the last block is
            // copied whole.
            for (int i = 1; i <= blockCount; i++) {
                byte[] block = transformBlock(op, seed, extra, FRAMG_SIZE, i);

                // Only the last block is shortened, so offset finishes at exactly 64.
                if (i == blockCount) {
                    System.arraycopy(block, 0, result, offset, chunk);
                    offset += chunk;
                } else {
                    int len0;
                    // Full blocks are copied and offset moves forward by the block length, and
                    // each of the two values is fetched again reflectively; both must equal the
                    // length used for chunk, or bytes would overlap or leave gaps.
                    try {
                        Class<?> opClass = (Class<?>) EncryptedResourceLoader.encodeChar('\uee08', 0);
                        Object[] holder = new Object[1];
                        decodeChars(new int[]{18, 1, 0, 1}, new byte[]{1}, true, holder);
                        len0 = ((Integer) opClass.getMethod(((String) holder[0]).intern(), null).invoke(op, null))
                                .intValue();
                    } catch (Throwable failure) {
                        Throwable thrown;
                        try {
                            throw (Throwable) Throwable.class.getMethod("getCause", null).invoke(failure, null);
                        } catch (Throwable unwrapped) {
                            thrown = unwrapped;
                        }
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    System.arraycopy(block, 0, result, offset, len0);

                    int len1;
                    try {
                        Class<?> opClass = (Class<?>) EncryptedResourceLoader.encodeChar('\uee08', 0);
                        Object[] holder = new Object[1];
                        decodeChars(new int[]{18, 1, 0, 1}, new byte[]{1}, true, holder);
                        len1 = ((Integer) opClass.getMethod(((String) holder[0]).intern(), null).invoke(op, null))
                                .intValue();
                    } catch (Throwable failure) {
                        Throwable thrown;
                        try {
                            throw (Throwable) Throwable.class.getMethod("getCause", null).invoke(failure, null);
                        } catch (Throwable unwrapped) {
                            thrown = unwrapped;
                        }
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    offset += len1;
                }

                // Each block goes to SecureCodec.dispatch only after its bytes are copied into
                // result, so changes made to that array afterwards do not reach the output.
                SecureCodec.dispatch(new Object[]{block}, 1181652502, -1181652502, (int) System.currentTimeMillis());
            }

            return result;
        } catch (Throwable thrown) {
            // Any failure, including one from transformBlock, leaves through sneakyThrow as the
            // same object.
            throw sneakyThrow(thrown);
        }
    }

    // Chains 1000 MAC rounds starting from extra followed by the block index as four bytes,
    // XOR-ing every round into the result.
    private static byte[] transformBlock(Enum op, byte[] seed, byte[] extra, int FRAMG_SIZE, int i) {
        try {
            // Block indexes above 255 are refused because only the low byte of the four-byte index
            // is written. Such an i falls through to the IllegalArgumentException, whose message
            // is built by decodeName.
            if (255 >= i) {
                int n;
                try {
                    Class<?> opClass = (Class<?>) EncryptedResourceLoader.encodeChar('\uee08', 0);
                    Object[] holder = new Object[1];
                    decodeChars(new int[]{18, 1, 0, 1}, new byte[]{1}, true, holder);
                    n = ((Integer) opClass.getMethod(((String) holder[0]).intern(), null).invoke(op, null))
                            .intValue();
                } catch (Throwable failure) {
                    Throwable thrown;
                    try {
                        throw (Throwable) Throwable.class.getMethod("getCause", null).invoke(failure, null);
                    } catch (Throwable unwrapped) {
                        thrown = unwrapped;
                    }
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }

                // result starts all zero and has the length op reports. xorInto reads that many
                // bytes from each hmac output, so every output must be at least n bytes long.
                byte[] result = new byte[n];
                byte[] salt = new byte[extra.length + 4];
                byte[] suffix = {0, 0, 0, 0};
                // Writes the index big-endian: for i = 2 the salt ends in the bytes 0, 0, 0, 2.
                suffix[3] = (byte) i;
                System.arraycopy(extra, 0, salt, 0, extra.length);
                System.arraycopy(suffix, 0, salt, extra.length, 4);

                // Starts as salt and is replaced by each round's output, so round k hashes the
                // output of round k-1, and result ends up as the XOR of all 1000 outputs.
                byte[] seedReversed = salt;
                for (int round = 0; round < 1000; round++) {
                    String name;
                    try {
                        Class<?> opClass = (Class<?>) EncryptedResourceLoader.encodeChar('\uee08', 0);
                        Object[] holder = new Object[1];
                        // This name uses offset 19, length 1, lookup flag 0, a delta of 42 and no
                        // reversal. It is decoded and looked up again in every round.
                        decodeChars(new int[]{19, 1, 42, 1}, new byte[]{0}, false, holder);
                        name = (String) opClass.getMethod(((String) holder[0]).intern(), null).invoke(op, null);
                    } catch (Throwable failure) {
                        Throwable thrown;
                        try {
                            throw (Throwable) Throwable.class.getMethod("getCause", null).invoke(failure, null);
                        } catch (Throwable unwrapped) {
                            thrown = unwrapped;
                        }
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // seed is the first hmac argument in every round; only the second argument
                    // changes.
                    seedReversed = CryptoUtil2.hmac(seed, seedReversed, name);
                    xorInto(result, seedReversed);
                }

                // The intermediate arrays go to SecureCodec.dispatch before the method returns;
                // result itself is not passed.
                SecureCodec.dispatch(new Object[]{seedReversed}, 1181652502, -1181652502, (int) System.currentTimeMillis());
                SecureCodec.dispatch(new Object[]{suffix}, 1181652502, -1181652502, (int) System.currentTimeMillis());
                SecureCodec.dispatch(new Object[]{salt}, 1181652502, -1181652502, (int) System.currentTimeMillis());
                return result;
            }

            throw new IllegalArgumentException(decodeName().intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a slice of encodedChars into a String stored in idea[0]. encodedChar holds, in
     * order, the slice offset, the length, a delta subtracted afterwards, and a rotation length.
     * lookup chooses helper "C" or "A" for each character, and enabled reverses the result.
     * Preconditions: offset plus length stays inside the table, a non-null lookup has at least
     * length entries, and the rotation length is at most length.
     */
    private static void decodeChars(int[] encodedChar, byte[] lookup, boolean enabled,
            Object[] idea) {
        try {
            // The loop index lives in a field so that helper "B" can advance it from outside this
            // method.
            CharCursor frameHolder = new CharCursor();
            int shift = encodedChar[0];
            int length = encodedChar[1];
            int delta = encodedChar[2];
            int ivLen = encodedChar[3];

            char[] inputArray = encodedChars;

            if (inputArray != null) {
                char[] decoded = new char[inputArray.length];

                for (int idx = 0; idx < inputArray.length; idx++) {
                    char encodedChar2 = inputArray[idx];
                    char methodValue;
                    try {
                        // Method objects are cached in ReflectionCache.methods under fixed int
                        // keys. Only the first call builds one through loadClass, using arguments
                        // computed from framework static calls.
                        Object fetchMethod = ReflectionCache.methods.get(-61461636);
                        if (fetchMethod == null) {
                            fetchMethod = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                    View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("x", int.class);
                            ReflectionCache.methods.put(-61461636, fetchMethod);
                        }
                        methodValue = (Character) ((Method) fetchMethod).invoke(null, new Object[]{(int) encodedChar2});
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    decoded[idx] = methodValue;
                }
                inputArray = decoded;
            }

            char[] copy = new char[length];
            // With the calls made from decryptBytes, offset 18 and length 1 select the single
            // mapped character at index 18.
            System.arraycopy(inputArray, shift, copy, 0, length);

            if (lookup != null) {
                char[] output = new char[length];
                frameHolder.frameId = 0;
                // The first character is paired with 0, and every later one with the previous
                // decoded output, so characters must be decoded in order.
                char prev = 0;

                // The cached "B" call advances frameHolder.frameId
                while (frameHolder.frameId < length) {
                    // A flag of 1 selects "C"; any other value selects "A". Both receive the
                    // current character and prev.
                    if (lookup[frameHolder.frameId] == 1) {
                        int index = frameHolder.frameId;
                        char cur = copy[frameHolder.frameId];
                        char methodResult;
                        try {
                            Object fetchMethod = ReflectionCache.methods.get(-1142011468);
                            if (fetchMethod == null) {
                                fetchMethod = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("C", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, fetchMethod);
                            }
                            methodResult = (Character) ((Method) fetchMethod).invoke(null, new Object[]{(int) cur, (int) prev});
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        output[index] = methodResult;
                    } else {
                        int index = frameHolder.frameId;
                        char cur = copy[frameHolder.frameId];
                        char unlocked;
                        try {
                            Object fetchMethod = ReflectionCache.methods.get(1377948466);
                            if (fetchMethod == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                fetchMethod = ((Class<?>) ReflectionCache.loadClass(
                                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (54146
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("A", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, fetchMethod);
                            }
                            unlocked = (Character) ((Method) fetchMethod).invoke(null, new Object[]{(int) cur, (int) prev});
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        output[index] = unlocked;
                    }

                    // Read after the write and before "B" runs, so it is the character just
                    // decoded at the current index.
                    prev = output[frameHolder.frameId];

                    try {
                        Object fetchMethod = ReflectionCache.methods.get(2012645555);
                        if (fetchMethod == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int lengthSign = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            fetchMethod = ((Class<?>) ReflectionCache.loadClass(lengthSign, classKey,
                                    10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .getMethod("B", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, fetchMethod);
                        }
                        ((Method) fetchMethod).invoke(null, new Object[]{frameHolder, frameHolder});
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }

                copy = output;
            }

            // Moves the first ivLen characters to the end. With length 18 and ivLen 15, the
            // leading 15 go to positions 3 to 17 and the last 3 to positions 0 to 2. With length 1
            // and ivLen 1, part2Len is 0 and nothing changes.
            if (ivLen > 0) {
                char[] swapBuffer = new char[length];
                System.arraycopy(copy, 0, swapBuffer, 0, length);

                int part2Len = length - ivLen;
                System.arraycopy(swapBuffer, 0, copy, part2Len, ivLen);
                System.arraycopy(swapBuffer, ivLen, copy, 0, part2Len);
            }

            // Reversal is done after rotation, so the two steps are not interchangeable.
            if (enabled) {
                char[] reversed = new char[length];
                frameHolder.frameId = 0;

                while (frameHolder.frameId < length) {
                    reversed[frameHolder.frameId] = copy[length - frameHolder.frameId - 1];
                    frameHolder.frameId = frameHolder.frameId + 1;
                }

                copy = reversed;
            }

            if (delta > 0) {
                frameHolder.frameId = 0;

                while (frameHolder.frameId < length) {
                    // Subtracts encodedChar[2], the same value as delta, from each character; the
                    // char cast wraps the result to 16 bits.
                    copy[frameHolder.frameId] = (char) (copy[frameHolder.frameId] - encodedChar[2]);
                    frameHolder.frameId = frameHolder.frameId + 1;
                }
            }

            String resultStr = new String(copy);
            // The method returns void, so the caller reads the String from the one-element holder.
            idea[0] = resultStr;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the message for transformBlock's exception. It decodes 18 characters from offset 0,
     * with a per-character flag from control, rotation 15, reversal and no delta. It then shifts
     * each character, rotates the array and reverses it again.
     */
    private static String decodeName() {
        int[] info = new int[]{0, 18, 0, 15};
        byte[] control = new byte[]{0, 1, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 1, 1, 0};
        boolean include = true;
        Object[] holder = new Object[1];

        decodeChars(info, control, include, holder);
        String name = (String) holder[0];
        char[] dst = name.intern().toCharArray();
        char[] base = new char[18];

        for (int i = 0; i < 18; i++) {
            // The inner assignment stores dst[i] + 113, and the outer one replaces it with that
            // value minus 16, for a net shift of +97 modulo 65536.
            base[i] = (char) ((base[i] = (char) (dst[i] + 113)) - 16);
        }

        // Rotate right by three
        char[] tmp = new char[18];
        System.arraycopy(base, 0, tmp, 0, 18);
        // Characters 0 to 14 move to 3 to 17, and characters 15 to 17 wrap around to 0 to 2.
        System.arraycopy(tmp, 0, base, 3, 15);
        System.arraycopy(tmp, 15, base, 0, 3);

        char[] reversed = new char[18];
        // A final reversal: position 0 takes base[17] and position 17 takes base[0].
        for (int i = 0; i < 18; i++) {
            reversed[i] = base[17 - i];
        }
        return new String(reversed);
    }

    /**
     * XORs src into dst in place over dst's length. Extra bytes in src are ignored; a src shorter
     * than dst raises ArrayIndexOutOfBoundsException.
     */
    private static void xorInto(byte[] dst, byte[] src) {
        for (int i = 0; i < dst.length; i++) {
            dst[i] = (byte) (dst[i] ^ src[i]);
        }
    }
}
