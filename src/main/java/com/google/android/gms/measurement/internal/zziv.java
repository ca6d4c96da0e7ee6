/*
 * Sends a request to a service object from zzij, either through zzij's own zza or directly, and
 * then calls zzij.access$3100. A missing service or a RemoteException is logged through
 * zzr().zzf(). run() picks the route from two flags: zza set delegates to zzij.zza with the
 * request (or null when zzb is set) and the app metadata, and otherwise the service is called with
 * or without the name. Log texts come from c(), which runs pairs of ints from its input through 16
 * keyed rounds with subkeys derived from the static array a, then keeps the first length chars.
 * The counters are static and shared by all instances.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

final class zziv implements Runnable {
    private static int $10;
    private static int $11 = 1;
    /**
     * b and d are the counter pair run() advances; each update stores a sum modulo 128.
     */
    private static int b = 1;
    private static int d;
    private static int[] a = {};
    private final zzij zzf;
    private final boolean zza;
    private final boolean zzb;
    private final zzan zzc;
    private final zzm zzd;
    private final String zze;

    zziv(zzij service, boolean forward, boolean clearRequest, zzan request, zzm appMetadata, String name) {
        this.zzf = service;
        this.zza = forward;
        this.zzb = clearRequest;
        this.zzc = request;
        this.zzd = appMetadata;
        this.zze = name;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int zero = 2 % 2;
        // d becomes (b + 57) mod 128; with the initial b = 1 that is 58.
        int step = b + 57;
        d = step % 128;
        int parity = step % 2;
        zzan noRequest = null;
        if (parity != 0) {
            zzij.access$3000(this.zzf);
            ((Object) null).hashCode();
            throw null;
        }
        zzeo service = zzij.access$3000(this.zzf);
        // Without a service the method logs and returns early, so access$3100 is not called on
        // this path.
        if (service == null) {
            int next = d + 33;
            b = next % 128;
            zzey logger;
            Object message;
            // The parity of the stepped counter chooses which expression computes the message
            // length.
            if (next % 2 == 0) {
                logger = this.zzf.zzr().zzf();
                int[] encoded = {};
                // + binds tighter than >>, so 110 is shifted by tapTimeout + 94. Java uses only
                // the low five bits of an int shift amount.
                int length = 110 >> ViewConfiguration.getTapTimeout() + 94;
                Object[] result = new Object[1];
                c(encoded, length, result);
                message = result[0];
            } else {
                logger = this.zzf.zzr().zzf();
                int[] encoded = {};
                // A tap timeout below 65536 shifts to 0, giving length 48.
                int length = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                Object[] result = new Object[1];
                c(encoded, length, result);
                message = result[0];
            }
            logger.zza(((String) message).intern());
            return;
        }
        // Delegate path: zzij.zza gets the service, the request unless zzb is set (then null), and
        // the app metadata. No RemoteException is caught on this path.
        if (this.zza) {
            this.zzf.zza(service, !this.zzb ? this.zzc : noRequest, this.zzd);
        } else {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The double negation leaves a plain isEmpty test. An empty or null name uses the
                // two-argument call; otherwise the name and zzr().zzy() are passed as well.
                if (!!TextUtils.isEmpty(this.zze)) {
                    service.zza(this.zzc, this.zzd);
                } else {
                    service.zza(this.zzc, this.zze, this.zzf.zzr().zzy());
                }
            } catch (RemoteException e) {
                // A RemoteException is logged with a message from c() and the exception, and
                // execution then goes on to access$3100.
                zzey logger = this.zzf.zzr().zzf();
                int[] encoded = {};
                int length = TextUtils.indexOf("", "") + 35;
                Object[] result = new Object[1];
                c(encoded, length, result);
                logger.zza(((String) result[0]).intern(), e);
            }
        }
        // Reached after either the delegate call or the direct call, including after a logged
        // RemoteException.
        zzij.access$3100(this.zzf);
        int next = d + 23;
        b = next % 128;
        if (next % 2 == 0) {
            int unused = 6 / 0;
        }
    }

    // Decodes an obfuscated string into result[0] with a 16-round Feistel block cipher.
    private static void c(int[] encoded, int length, Object[] result) {
        // Builds result[0] from encoded, read two ints per block, so encoded needs an even length.
        // output holds two chars per int and is cut to length at the end.
        try {
            int zero = 2 % 2;
            // block holds the left and right 32-bit halves and the block position roundCount, and
            // is handed to the reflected round helpers.
            BlowfishBlock block = new BlowfishBlock();
            char[] halves = new char[4];
            char[] output = new char[encoded.length * 2];
            int[] keys = zziv.a;
            Throwable error;
            failed: {
                // Each key in the static array is replaced by the result of the single-int method
                // cached under key -61402054, which is loaded on the first miss.
                if (keys != null) {
                    int step = $10 + 119;
                    int counter = $11 = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int next = counter + 101;
                    $10 = next % 128;
                    int nextParity = next % 2;
                    for (int i = 0; i < keyCount; i++) {
                        int loopStep = $10 + 63;
                        $11 = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int key = keys[i];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                int classIndex = TextUtils.lastIndexOf("", '0') + 1;
                                char classKey = (char) (54145 - View.resolveSize(0, 0));
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        decodedKeys[i] = mapped;
                    }
                    keys = decodedKeys;
                }
                // subkeys has as many entries as the mapped key array. The rounds read indices 0
                // to 15 and the final step reads 16 and 17, so at least 18 keys are needed.
                int keyCount = keys.length;
                int[] subkeys = new int[keyCount];
                // The static array is mapped again through the same method, and these values are
                // what gets copied into subkeys.
                int[] freshKeys = zziv.a;
                if (freshKeys != null) {
                    int freshCount = freshKeys.length;
                    int[] decoded = new int[freshCount];
                    for (int i = 0; i < freshCount; i++) {
                        int key = freshKeys[i];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        11 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        decoded[i] = mapped;
                    }
                    freshKeys = decoded;
                }
                System.arraycopy(freshKeys, 0, subkeys, 0, keyCount);
                block.roundCount = 0;
                blocks: while (true) {
                    if (block.roundCount < encoded.length) {
                        // Each block is two ints split into four 16-bit chars and rejoined into
                        // two 32-bit halves, high part in the upper 16 bits. For example,
                        // 0x00010002 splits to 0x0001 and 0x0002 and rejoins to the same value.
                        halves[0] = (char) (encoded[block.roundCount] >> 16);
                        halves[1] = (char) encoded[block.roundCount];
                        halves[2] = (char) (encoded[block.roundCount + 1] >> 16);
                        halves[3] = (char) encoded[block.roundCount + 1];
                        block.blockLeft = (halves[0] << 16) + halves[1];
                        block.blockRight = (halves[2] << 16) + halves[3];
                        // subkeys goes through reverseArray once before the rounds and once after,
                        // so whatever reordering it applies is undone before the next block.
                        BlowfishBlock.reverseArray(subkeys);
                        // Each round XORs the left half with its round key and feeds it through
                        // feistelRound and the reflected helper. The old right half then moves
                        // left, and the helper's result becomes the new right half.
                        for (int round = 0; round < 16; round++) {
                            block.blockLeft ^= subkeys[round];
                            int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                            (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                            11 - KeyEvent.getDeadChar(0, 0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = roundResult;
                        }
                        // This swap undoes the exchange from the last round before the two final
                        // keys are XORed in: index 16 into the right half and index 17 into the
                        // left.
                        int left = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = left;
                        block.blockRight ^= subkeys[16];
                        block.blockLeft ^= subkeys[17];
                        int finalLeft = block.blockLeft;
                        int finalRight = block.blockRight;
                        // Unsigned shifts split the halves back into four chars written from 2 *
                        // roundCount. A block at position p fills output positions 2p to 2p+3, so
                        // p = 2 fills 4 to 7.
                        halves[0] = (char) (block.blockLeft >>> 16);
                        halves[1] = (char) block.blockLeft;
                        halves[2] = (char) (block.blockRight >>> 16);
                        halves[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(subkeys);
                        output[block.roundCount * 2] = halves[0];
                        output[block.roundCount * 2 + 1] = halves[1];
                        output[block.roundCount * 2 + 2] = halves[2];
                        output[block.roundCount * 2 + 3] = halves[3];
                        try {
                            // After each block, the two-argument helper cached under key
                            // -1011381575 receives block twice.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methodCache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Only the first length chars of output become the string, so 4 ints give 8
                    // chars and length 7 keeps the first 7.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Failures while mapping keys land here. The wrapped cause is rethrown when present,
            // and the reflective error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
