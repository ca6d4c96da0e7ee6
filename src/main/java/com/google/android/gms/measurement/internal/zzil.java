/*
 * Forwards a call to a connected service, or logs a decoded message when no service is connected.
 * run() asks the client zzd for the service through zzij.access$3000. If it gets one, run() hands
 * it zzc and either zzb or null, depending on zza, and then calls zzij.access$3100. If the service
 * is null, run() builds a log message with decode and returns early, so access$3100 is not called
 * on that path. decode runs a 16-round Feistel block cipher over pairs of ints, using round keys
 * taken from keySchedule, and it reaches several helper methods only through reflection.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

final class zzil implements Runnable {
    /**
     * Rolling counters that are always reduced modulo 128. run reads runState and stores
     * runParity. decode reads decodeState into decodeParity, and at one point writes decodeState
     * back from decodeParity. Their parity selects between the branches.
     */
    private static int decodeState;
    private static int decodeParity = 1;
    private static int runState;
    private static int runParity = 1;
    // Placeholder for the 18-word key schedule.
    private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * zzd is the client whose static accessors supply the service and close the call. zzc is
     * passed through unchanged.
     */
    private final zzij zzd;
    /**
     * When true, zzb is not forwarded and the service call gets a null payload instead.
     */
    private final boolean zza;
    private final zzkl zzb;
    private final zzm zzc;

    zzil(zzij client, boolean useBundle, zzkl payload, zzm callback) {
        zzd = client;
        zza = useBundle;
        zzb = payload;
        zzc = callback;
    }

    @Override
    public final void run() {
        int i = 2 % 2;
        // runState is never assigned in this class, so it stays 0 and the sum is 23. 23 is odd, so
        // the parity-0 branch below is not entered.
        int state = runState + 23;
        runParity = state % 128;
        int parity = state % 2;
        zzkl payload = null;
        if (parity == 0) {
            zzij.access$3000(this.zzd);
            throw null;
        }
        // A null service means nothing is connected, so the work is dropped after logging instead
        // of being forwarded.
        zzeo service = zzij.access$3000(this.zzd);
        if (service == null) {
            zzey logger = this.zzd.zzr().zzf();
            int[] encoded = {-1134103540, 2083025968, -1596930271, 1388071803, 448902426, 1887714698, 927516970, -148358824,
                    2059791423, 1668788011, 715079607, 1880935262, 994863329, -105527579, -170826551, -729973596,
                    1544635084, -1388510542, 694779945, -421357663, 332080052, -2102667561, 1168797102, -188839399};
            // Each int decodes to two chars, so these 24 ints give 48 chars; decode keeps only the
            // first length of them.
            int length = android.os.Process.getGidForName("") + 46;
            Object[] result = new Object[1];
            decode(encoded, length, result);
            // The decoded text is interned before it is logged, so repeated runs share one String
            // instance.
            logger.zza(((String) result[0]).intern());
            return;
        }
        zzij client = this.zzd;
        int next;
        // Both arms also advance the counter. With zza true, payload keeps its null initial value;
        // otherwise zzb is sent.
        if (zza) {
            next = runState + 97;
        } else {
            payload = zzb;
            next = runState + 39;
        }
        runParity = next % 128;
        int nextParity = next % 2;
        client.zza(service, payload, zzc);
        // Runs only after the service call was made, because the null-service branch has already
        // returned.
        zzij.access$3100(this.zzd);
    }

    // Decrypts the block-encoded words into result[0], keeping the first length chars.
    private static void decode(int[] encoded, int length, Object[] result) {
        try {
            int i = 2 % 2;
            // chars holds the four 16-bit halves of one 64-bit block. output has room for two
            // chars per encoded int.
            BlowfishBlock block = new BlowfishBlock();
            char[] chars = new char[4];
            char[] output = new char[encoded.length * 2];
            int[] keys = zzil.keySchedule;
            Throwable failure;
            decoding: {
                // First pass: each keySchedule word is mapped through the reflective method z into
                // a new array, leaving the static field unchanged.
                if (keys != null) {
                    int counter = decodeState + 61;
                    decodeParity = counter % 128;
                    int count;
                    int[] unwrapped;
                    if (counter % 2 == 0) {
                        count = keys.length;
                        unwrapped = new int[count];
                    } else {
                        count = keys.length;
                        unwrapped = new int[count];
                    }
                    int index = 0;
                    while (index < count) {
                        int step = decodeState + 49;
                        decodeParity = step % 128;
                        if (step % 2 == 0) {
                            int key = keys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                // The Method is looked up once and then reused from
                                // ReflectionCache under this fixed int key. Every lookup under
                                // that key asks for the same name, z(int).
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                            (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                            11 - View.MeasureSpec.getSize(0))).getMethod("z", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                // Method.invoke wraps errors raised inside the target, so the
                                // underlying cause is rethrown when one is present.
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            unwrapped[index] = value;
                            index--;
                            continue;
                        }
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) (AndroidCharacter.getMirror('0') + 54097),
                                        10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decoding;
                        }
                        unwrapped[index] = value;
                        index++;
                    }
                    // This copy only sets keyCount below. The round keys come from a second pass
                    // over keySchedule.
                    keys = unwrapped;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass: the same z mapping is applied again, and its output becomes the
                // source for roundKeys.
                int[] source = zzil.keySchedule;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] unwrappedSource = new int[sourceLength];
                    for (int j = 0; j < sourceLength; j++) {
                        int key = source[j];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                        11 - View.MeasureSpec.getMode(0))).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decoding;
                        }
                        unwrappedSource[j] = value;
                    }
                    int counter = decodeParity + 65;
                    decodeState = counter % 128;
                    if (counter % 2 != 0) {
                        int unused = 4 % 5;
                    }
                    source = unwrappedSource;
                }
                // roundKeys is a private copy, so the in-place reorderings by reverseKeys never
                // touch keySchedule.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                block.index = 0;
                blocks: while (true) {
                    // Each block consumes encoded[index] and encoded[index + 1], so encoded must
                    // have an even length. The 24 ints here form 12 blocks.
                    if (block.index < encoded.length) {
                        chars[0] = (char) (encoded[block.index] >> 16);
                        chars[1] = (char) encoded[block.index];
                        chars[2] = (char) (encoded[block.index + 1] >> 16);
                        chars[3] = (char) encoded[block.index + 1];
                        // The first int of the pair becomes right and the second becomes left,
                        // each rebuilt from its two 16-bit halves.
                        block.right = (chars[0] << 16) + chars[1];
                        block.left = (chars[2] << 16) + chars[3];
                        // reverseKeys is applied to roundKeys once before and once after each
                        // block's rounds.
                        BlowfishBlock.reverseKeys(roundKeys);
                        // Each round XORs right with its round key and passes it through feistel.
                        // D combines the result with the block, then the halves rotate: left moves
                        // to right and D's result becomes left.
                        for (int round = 0; round < 16; round++) {
                            block.right ^= roundKeys[round];
                            int mixed = BlowfishBlock.feistel(block.right);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                            11 - (android.os.Process.myPid() >> 22)))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break blocks;
                            }
                            block.right = block.left;
                            block.left = value;
                        }
                        // The final swap undoes the last round's rotation. Round keys 16 and 17
                        // are then XORed into the two halves.
                        int swap = block.right;
                        block.right = block.left;
                        block.left = swap;
                        block.left ^= roundKeys[16];
                        block.right ^= roundKeys[17];
                        int rightWord = block.right;
                        int leftWord = block.left;
                        chars[0] = (char) (block.right >>> 16);
                        chars[1] = (char) block.right;
                        chars[2] = (char) (block.left >>> 16);
                        chars[3] = (char) block.left;
                        BlowfishBlock.reverseKeys(roundKeys);
                        // The block at index i fills output[2i] to output[2i+3]. For example,
                        // block.index 2 writes output[4..7], so output positions line up with the
                        // encoded ints.
                        output[block.index * 2] = chars[0];
                        output[block.index * 2 + 1] = chars[1];
                        output[block.index * 2 + 2] = chars[2];
                        output[block.index * 2 + 3] = chars[3];
                        try {
                            // Nothing else in this loop changes block.index, so the loop relies on
                            // H to move to the next block.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            // After H returns, the loop re-tests block.index. Once it reaches
                            // encoded.length, the string is built from output.
                            continue;
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                    }
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Any failure from a reflective call ends up here. Its cause is preferred, for the
            // same unwrapping reason as above.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Every throwable, checked or not, leaves decode unchanged through rethrow.
            throw rethrow(error);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e), but the method itself
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
