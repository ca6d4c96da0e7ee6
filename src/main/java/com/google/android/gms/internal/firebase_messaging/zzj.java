/*
 * Reads an InputStream fully into a byte array, wraps a stream in a bounded zzl, and holds a
 * shared zzi OutputStream created at class load. The reading method fills buffers in order,
 * starting at 8192 bytes and resized through zzn.zza, and queues them in a deque. Once the stream
 * ends it joins them with the private zza(Deque, int); past 2147483639 bytes it instead throws
 * OutOfMemoryError with a message produced by decode. decode is a 16-round Feistel routine over
 * packed ints that calls z, D and H through reflection, using Method objects cached in
 * ReflectionCache. Its subkeys come from keySchedule, which the static initializer sets before
 * anything else runs. The static counters callState, callSeed, decodeState and decodeSeed are
 * stepped modulo 128, with parity choosing branches.
 */
package com.google.android.gms.internal.firebase_messaging;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public final class zzj {
    // Control-flow state counters
    private static int decodeState;
    /**
     * decodeState and decodeSeed are this class's own pair for decode, stepped modulo 128 so each
     * stays within 0 to 127.
     */
    private static int decodeSeed = 1;
    private static int callState;
    /**
     * Stays null until the static initializer calls initKeySchedule; decode reads it twice, once
     * for the subkey count and once for the subkeys themselves.
     */
    private static int[] keySchedule;
    /**
     * A zzi instance, an OutputStream that keeps nothing written to it, created once at class
     * load.
     */
    private static final OutputStream zza;
    /**
     * Only the static initializer writes callSeed, leaving it at 13; the methods below write only
     * callState, so every step taken from callSeed starts at 13.
     */
    private static int callSeed;

    static {
        callSeed = 1;
        // initKeySchedule runs before anything else in the class, so keySchedule is already set
        // when decode first runs.
        initKeySchedule();
        zza = new zzi();
        // callState is still 0 at class load, so step is 13, which is odd: callSeed becomes 13 and
        // the division by zero is not reached.
        int step = callState + 13;
        callSeed = step % 128;
        if (step % 2 == 0) {
            int never = 61 / 0;
        }
    }

    // Joins the queued buffers into one array of the given total length
    private static byte[] zza(Deque<byte[]> chunks, int totalLength) {
        int unused = 2 % 2;
        int step = callSeed + 93;
        callState = step % 128;
        int parity = step % 2;
        // The caller passes the exact count of bytes read, so the result has no spare tail; with a
        // count of 0 the loop is skipped and an empty array is returned.
        byte[] bytes = new byte[totalLength];
        int remaining = totalLength;
        while (remaining > 0) {
            // With callSeed fixed at 13, loopStep is always 120, which is even, so the copy below
            // the branch is the one that runs.
            int loopStep = callSeed + 107;
            callState = loopStep % 128;
            if (loopStep % 2 != 0) {
                byte[] chunk = chunks.removeFirst();
                int count = Math.min(remaining, chunk.length);
                System.arraycopy(chunk, 1, bytes, totalLength << remaining, count);
                remaining += count;
                continue;
            }
            // Chunks come off the head in the order they were filled, and each adds min(remaining,
            // chunk.length) bytes at offset totalLength - remaining. For example, 10000 bytes over
            // chunks of 8192 and 16384 copies 8192 to offset 0, then 1808 to offset 8192. The
            // deque must hold at least totalLength bytes, or removeFirst throws
            // NoSuchElementException.
            byte[] chunk = chunks.removeFirst();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, bytes, totalLength - remaining, count);
            remaining -= count;
        }
        return bytes;
    }

    /**
     * Reads the whole stream into one array; a stream longer than the cap raises OutOfMemoryError
     * carrying a decoded message, rather than an IOException.
     */
    public static byte[] zza(InputStream stream) throws IOException {
        int unused = 2 % 2;
        zzg.zza(stream);
        // Twenty slots is only the deque's starting capacity; it grows as more buffers are queued.
        Deque<byte[]> chunks = new ArrayDeque<>(20);
        int bufferSize = 8192;
        int total = 0;
        // Reads into growing buffers up to the largest allocatable array size
        while (total < 2147483639) {
            int step = callSeed + 81;
            callState = step % 128;
            int parity = step % 2;
            // The last buffer is shortened so that total can never pass 2147483639; for example,
            // at a total of 2147000000 and a buffer size of 1048576, size is 483639.
            int size = Math.min(bufferSize, 2147483639 - total);
            byte[] buffer = new byte[size];
            chunks.add(buffer);
            int offset = 0;
            // read may return fewer bytes than asked, so this loop repeats until the buffer is
            // full. Every queued buffer except the last is therefore full, which the join relies
            // on to place bytes contiguously.
            while (offset < size) {
                int read = stream.read(buffer, offset, size - offset);
                // total counts only the bytes actually read, so the join trims the partly filled
                // last buffer.
                if (read == -1) {
                    int endStep = callSeed + 123;
                    callState = endStep % 128;
                    int endParity = endStep % 2;
                    return zza(chunks, total);
                }
                offset += read;
                total += read;
            }
            // The next buffer's size is zzn.zza applied to the current size and 2.
            bufferSize = zzn.zza(bufferSize, 2);
        }
        // At the cap, one extra read decides: -1 means the stream held exactly 2147483639 bytes,
        // and all of them are returned.
        if (stream.read() == -1) {
            return zza(chunks, 2147483639);
        }
        // Twenty-two ints give 44 chars, of which length are kept.
        int[] encoded = {-1537485398, 185829114, -860875674, 177909239, 430724297, -100588301, -1871604975, 877196818,
                -69396855, 1214558563, 1226347175, -229935357, -602089599, 2012801882, 2022627166, 684889805, 210924550,
                1967973098, -606105050, -157539366, -936109437, 1276515555};
        // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and length is 41.
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41;
        Object[] result = new Object[1];
        decode(encoded, length, result);
        String message = ((String) result[0]).intern();
        throw new OutOfMemoryError(message);
    }

    public static InputStream zza(InputStream stream, long limit) {
        int unused = 2 % 2;
        // Returns a zzl wrapping the stream, built with the constant 1048577L as its bound.
        zzl limited = new zzl(stream, 1048577L);
        // step is 13 + 39 = 52, which is even, so the division by zero is skipped.
        int step = callSeed + 39;
        callState = step % 128;
        if (step % 2 != 0) {
            int never = 81 / 0;
        }
        return limited;
    }

    // Decodes an embedded string of the given length into result[0]
    private static void decode(int[] encoded, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            BlowfishBlock cipher = new BlowfishBlock();
            char[] block = new char[4];
            char[] output = new char[encoded.length * 2];
            // As in zzi, only the length of this first mapped pass is used, to size subkeys.
            int[] keys = zzj.keySchedule;
            Throwable failure;
            decoding: {
                // A null keySchedule makes keys.length below throw NullPointerException, which the
                // outer handler rethrows.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] unpacked = new int[keyCount];
                    int step = decodeState + 49;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    int k = 0;
                    while (k < keyCount) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // zzi uses the same cache id for z, so whichever class decodes first
                            // looks up the method and the other reuses it.
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                // getOffsetAfter on an empty string at 0 gives 0, and the sign of
                                // the scroll friction adds 1 to 10 when the friction is positive.
                                int offset = TextUtils.getOffsetAfter("", 0);
                                char seed = (char) (ImageFormat.getBitsPerPixel(0) + 54146);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(offset, seed,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure in z jumps out of the labelled block to the rethrow at
                            // the end.
                            failure = thrown;
                            break decoding;
                        }
                        unpacked[k] = value;
                        k++;
                        int loopStep = decodeSeed + 5;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    keys = unpacked;
                }
                int keyCount = keys.length;
                int[] subkeys = new int[keyCount];
                // This second pass supplies the subkeys the rounds use; the first pass's count
                // sizes the copy, and both passes read the same array.
                int[] source = zzj.keySchedule;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] unpacked = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int step = decodeSeed + 79;
                        decodeState = step % 128;
                        int parity = step % 2;
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                int measuredState = View.combineMeasuredStates(0, 0);
                                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                // combineMeasuredStates(0, 0) is 0, a positive elapsed time adds 1
                                // to 54144, and indexOf of an empty string in an empty string at 0
                                // is 0, giving a third argument of 11.
                                method = ((Class) ReflectionCache.loadClass(measuredState,
                                        (char) ((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)
                                        + 54144), TextUtils.indexOf("", "", 0) + 11)).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        unpacked[k] = value;
                    }
                    source = unpacked;
                }
                System.arraycopy(source, 0, subkeys, 0, keyCount);
                cipher.roundCount = 0;
                blocks: while (true) {
                    // roundCount advances only through the reflective H call that receives cipher;
                    // once it reaches encoded.length, the first length chars are returned in
                    // result[0].
                    if (cipher.roundCount < encoded.length) {
                        int step = decodeSeed + 53;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // Each int pair is split into four chars and rebuilt into the left and
                        // right 32-bit halves.
                        block[0] = (char) (encoded[cipher.roundCount] >> 16);
                        block[1] = (char) encoded[cipher.roundCount];
                        block[2] = (char) (encoded[cipher.roundCount + 1] >> 16);
                        block[3] = (char) encoded[cipher.roundCount + 1];
                        cipher.blockLeft = (block[0] << 16) + block[1];
                        cipher.blockRight = (block[2] << 16) + block[3];
                        // Reversing before the rounds and again after them runs the schedule
                        // backwards for decryption, while keeping its stored order between blocks.
                        BlowfishBlock.reverseArray(subkeys);
                        int roundStep = decodeSeed + 53;
                        decodeState = roundStep % 128;
                        if (roundStep % 2 != 0) {
                            int filler = 5 % 2;
                        }
                        // All sixteen rounds run here: XOR the left half with subkeys[round], pass
                        // it through feistelRound, let D combine the result with cipher, then swap
                        // the halves.
                        for (int round = 0; round < 16; round++) {
                            cipher.blockLeft ^= subkeys[round];
                            int mixed = BlowfishBlock.feistelRound(cipher.blockLeft);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the
                                    // first argument is 0; getTrimmedLength of an empty string is
                                    // 0, leaving 54145.
                                    method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                            (char) (54145 - TextUtils.getTrimmedLength("")),
                                            10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure in D leaves the blocks loop; nothing follows the loop
                                // inside the labelled block, so control reaches the rethrow below.
                                failure = thrown;
                                break blocks;
                            }
                            cipher.blockLeft = cipher.blockRight;
                            cipher.blockRight = value;
                        }
                        // Undo the last swap, then XOR subkeys 16 and 17 into the halves; the
                        // schedule therefore needs at least 18 entries.
                        int swap = cipher.blockLeft;
                        cipher.blockLeft = cipher.blockRight;
                        cipher.blockRight = swap;
                        cipher.blockRight ^= subkeys[16];
                        cipher.blockLeft ^= subkeys[17];
                        int left = cipher.blockLeft;
                        int right = cipher.blockRight;
                        block[0] = (char) (cipher.blockLeft >>> 16);
                        block[1] = (char) cipher.blockLeft;
                        block[2] = (char) (cipher.blockRight >>> 16);
                        block[3] = (char) cipher.blockRight;
                        BlowfishBlock.reverseArray(subkeys);
                        // The block fills chars 2 * roundCount to 2 * roundCount + 3 of output.
                        output[cipher.roundCount * 2] = block[0];
                        output[cipher.roundCount * 2 + 1] = block[1];
                        output[cipher.roundCount * 2 + 2] = block[2];
                        output[cipher.roundCount * 2 + 3] = block[3];
                        try {
                            Object[] args = {cipher, cipher};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                // resolveOpacity(0, 0) gives 0 and the jump tap timeout shifted
                                // right by 16 is 0, so with a positive CPU time the arguments are
                                // 0, 54145 and 11.
                                int opacity = Drawable.resolveOpacity(0, 0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(opacity,
                                        (char) (54146 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success the loop goes on to the next block; a failure in H is
                            // rethrown here directly, preferring the cause that Method.invoke
                            // wraps in InvocationTargetException.
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // This is reached only after a recorded failure from z or D; the wrapped cause is
            // preferred so that the caller sees the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // All throwables leave through rethrow, so decode needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Subkey schedule for decoding the embedded strings (placeholder values)
    static void initKeySchedule() {
        keySchedule = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
