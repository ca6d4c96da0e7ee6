/*
 * Handles the binding lifecycle of a service connection and reports each outcome through logger
 * objects reached from zza.zza.zzr(). On connect, the raw binder is turned into a zzd by zzg.zza.
 * A null binder, a null zzd or an exception leads to a message through zzi(). Success leads to a
 * message through zzv(), then a zzfn task is handed to zza.zza.zzq(). Every message comes from
 * decodeBlocks, a 16-round Feistel decoder whose key schedule and per-round steps come from static
 * methods loaded by reflection and cached in ReflectionCache.methods. The static counters
 * lastState and stateCounter are shared by all instances and advanced on every callback.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Holds the owning zzfl in zza and a string in zzb, which is exposed through access$2500.
 */
public final class zzfo implements ServiceConnection {
    /**
     * decodeIndexA and decodeIndexB form a second counter pair, advanced only inside decodeBlocks,
     * that stays in the range 0..127.
     */
    private static int decodeIndexA;
    private static int decodeIndexB = 1;
    /**
     * Shared with other code because it is package-visible; each update stores a sum modulo 128.
     */
    static int stateCounter = 1;
    static int lastState;
    /**
     * Source of the subkey schedule: the decoder reads it twice and maps each entry through a
     * reflective int method.
     */
    private static int[] keyTable = {};
    final zzfl zza;
    final String zzb;

    zzfo(zzfl service, String str) {
        this.zza = service;
        this.zzb = str;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = 2 % 2;
        // Advances the shared counter; the parity of the sum picks which of the two null checks
        // runs.
        int i1 = lastState + 91;
        stateCounter = i1 % 128;
        checked: {
            if (i1 % 2 == 0) {
                int i2 = 97 / 0;
                // A non-null binder jumps out of the labelled block to the try; a null binder
                // falls through, logs, and returns without ever reaching zzg.zza.
                if (iBinder != null) {
                    break checked;
                }
            } else if (iBinder != null) {
                break checked;
            }
            zzey logger = this.zza.zza.zzr().zzi();
            int[] data = {};
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the
            // decoded length here is 53.
            int length = TextUtils.lastIndexOf("", '0', 0) + 54;
            Object[] out = new Object[1];
            decodeBlocks(data, length, out);
            logger.zza(((String) out[0]).intern());
            return;
        }
        try {
            // zzg.zza converts the binder into the interface used by the scheduled task; any
            // exception it throws is caught below and logged together with the exception.
            com.google.android.gms.internal.measurement.zzd zza = com.google.android.gms.internal.measurement.zzg.zza(iBinder);
            if (zza == null) {
                zzey logger = this.zza.zza.zzr().zzi();
                int[] data = {};
                // Color.argb with all zero components packs to 0, giving a length of 53.
                int length = Color.argb(0, 0, 0, 0) + 53;
                Object[] out = new Object[1];
                decodeBlocks(data, length, out);
                logger.zza(((String) out[0]).intern());
                return;
            }
            zzey logger = this.zza.zza.zzr().zzv();
            int[] data = {};
            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
            Object[] out = new Object[1];
            decodeBlocks(data, length, out);
            logger.zza(((String) out[0]).intern());
            // Only after the success message is logged is a zzfn, holding this listener and the
            // converted interface, handed to zzq().zza; the failure paths return before this
            // point, so no task is queued for them.
            this.zza.zza.zzq().zza(new zzfn(this, zza, this));
        } catch (Exception e) {
            zzey logger = this.zza.zza.zzr().zzi();
            int[] data = {};
            // Packed position 0 is not a child position, so getPackedPositionChild returns -1 and
            // the length is 52 - (-1) = 53.
            int length = 52 - ExpandableListView.getPackedPositionChild(0L);
            Object[] out = new Object[1];
            decodeBlocks(data, length, out);
            // The two-argument zza overload carries the caught exception along with the message.
            logger.zza(((String) out[0]).intern(), e);
            return;
        }
        // Reached only on the success path; it advances the shared counter once more.
        int i2 = lastState + 45;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = 2 % 2;
        int i1 = lastState + 63;
        stateCounter = i1 % 128;
        zzey logger;
        Object message;
        // Both branches log through zzv() and differ only in the length expression passed to the
        // decoder.
        if (i1 % 2 == 0) {
            logger = this.zza.zza.zzr().zzv();
            int[] data = {};
            // Java masks an int shift count to its low five bits; argb(1, 1, 0, 0) packs to
            // 0x01010000, whose low bits are 0, so the length stays 102.
            int length = 102 >>> Color.argb(1, 1, 0, 0);
            Object[] out = new Object[1];
            decodeBlocks(data, length, out);
            message = out[0];
        } else {
            logger = this.zza.zza.zzr().zzv();
            int[] data = {};
            // argb(0, 0, 0, 0) is 0, so this branch decodes 37 chars.
            int length = 37 - Color.argb(0, 0, 0, 0);
            Object[] out = new Object[1];
            decodeBlocks(data, length, out);
            message = out[0];
        }
        logger.zza(((String) message).intern());
        int i2 = lastState + 45;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 27 / 0;
        }
    }

    /**
     * Static accessor for zzb that other classes use; as a side effect it writes lastState and
     * stateCounter, so calling it changes which branches later callbacks take.
     */
    static String access$2500(zzfo listener) {
        int i = 2 % 2;
        int i1 = stateCounter + 73;
        int i2 = i1 % 128;
        // This pair is updated in reverse order to the callbacks: here stateCounter feeds
        // lastState.
        lastState = i2;
        int i3 = i1 % 2;
        String name = listener.zzb;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // i2 is still the value modulo 128 from above, so stateCounter becomes (i2 + 95) % 128.
        i2 += 95;
        stateCounter = i2 % 128;
        int i4 = i2 % 2;
        return name;
    }

    // Decodes the encrypted blocks in data into a string of the given length, stored in out[0].
    private static void decodeBlocks(int[] data, int length, Object[] out) {
        try {
            int i1 = 2 % 2;
            // block carries the cursor (stage) and the two 32-bit halves (left, right) across the
            // reflective calls, which receive it as an Object argument.
            BlowfishBlock block = new BlowfishBlock();
            char[] halves = new char[4];
            // Every input int yields two 16-bit chars, so the output buffer is twice the length of
            // data; length then selects how many of them become the string.
            char[] chars = new char[data.length * 2];
            int[] keys = keyTable;
            Throwable error;
            decode: {
                // First pass over the key table: each entry is mapped through the cached
                // int-to-Integer method; a failure breaks to the common handler at the end.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int value = keys[k];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // The key -61402054 is shared with the second pass below, so whichever
                            // pass loads the method first fills the cache for the other.
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int argb = Color.argb(0, 0, 0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(argb,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 54144),
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        decodedKeys[k] = intValue;
                    }
                    keys = decodedKeys;
                }
                // keys only supplies the subkey count; the subkey values themselves are read from
                // a second mapped copy of keyTable.
                int keyCount = keys.length;
                int[] subkeys = new int[keyCount];
                int[] source = keyTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decodedSource = new int[sourceLength];
                    int i2 = decodeIndexA + 51;
                    decodeIndexB = i2 % 128;
                    int i3 = i2 % 2;
                    // Unlike the first pass, failures here are rethrown at once, unwrapping the
                    // cause when reflection wrapped one.
                    for (int k = 0; k < sourceLength; k++) {
                        int i5 = decodeIndexB + 37;
                        decodeIndexA = i5 % 128;
                        int i6 = i5 % 2;
                        int value = source[k];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                        (char) (View.resolveSize(0, 0) + 54145), TextUtils.indexOf("", "", 0) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        decodedSource[k] = intValue;
                    }
                    source = decodedSource;
                }
                // The rounds read subkeys[0] through subkeys[17], so this copy needs a key table
                // of at least 18 entries.
                System.arraycopy(source, 0, subkeys, 0, keyCount);
                block.stage = 0;
                // block.stage counts ints in data and moves in steps of two; nothing in this
                // method increments it, so the loop depends on the reflective call after each
                // block to advance it.
                blocks: while (true) {
                    if (block.stage < data.length) {
                        int i2 = decodeIndexB + 91;
                        decodeIndexA = i2 % 128;
                        int i3 = i2 % 2;
                        // Each int is split into high and low 16-bit chars and recombined; the
                        // sums rebuild the same two ints, e.g. 0x00010002 becomes halves 1 and 2,
                        // then (1 << 16) + 2.
                        halves[0] = (char) (data[block.stage] >> 16);
                        halves[1] = (char) data[block.stage];
                        halves[2] = (char) (data[block.stage + 1] >> 16);
                        halves[3] = (char) data[block.stage + 1];
                        block.left = (halves[0] << 16) + halves[1];
                        block.right = (halves[2] << 16) + halves[3];
                        // Reversing the schedule before the rounds runs them with the subkeys in
                        // reverse order; the second reversal after the block restores the original
                        // order for the next block.
                        BlowfishBlock.reverseArray(subkeys);
                        for (int round = 0; round < 16; round++) {
                            // One Feistel round: the left half is mixed with a subkey and fed
                            // through feistelRound, and the reflective call combines that output
                            // with the block to produce the new right half.
                            block.left ^= subkeys[round];
                            int mixed = BlowfishBlock.feistelRound(block.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                // Round combinator cached under 2048236320; it receives the block
                                // three times and the feistelRound output, and returns the
                                // replacement half as an Integer.
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                            View.combineMeasuredStates(0, 0) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = intValue;
                        }
                        // The loop performs one swap too many, so the last swap is undone before
                        // the final subkeys 16 and 17 are applied.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= subkeys[16];
                        block.left ^= subkeys[17];
                        int left = block.left;
                        int right = block.right;
                        // Unsigned shifts split each half back into two chars; for stage 2 the
                        // four chars land at indices 4 through 7.
                        halves[0] = (char) (block.left >>> 16);
                        halves[1] = (char) block.left;
                        halves[2] = (char) (block.right >>> 16);
                        halves[3] = (char) block.right;
                        BlowfishBlock.reverseArray(subkeys);
                        chars[block.stage * 2] = halves[0];
                        chars[block.stage * 2 + 1] = halves[1];
                        chars[block.stage * 2 + 2] = halves[2];
                        chars[block.stage * 2 + 3] = halves[3];
                        try {
                            Object[] args = {block, block};
                            // Step method cached under -1011381575 receives the block twice; on
                            // success the loop continues with the next pair, and on failure the
                            // error is saved for the common handler.
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so trailing padding from the final
                    // block is dropped.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // All paths that break out with a saved error end here; a reflection wrapper is
            // unwrapped to its cause before rethrowing.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes through unchanged; callers
        // write "throw sneakyThrow(t)" only so the compiler sees the method end.
        throw (T) thrown;
    }
}
