/*
 * Runnable that stores the captured timestamp through zzhb's zzs().zzl and then logs it with a
 * message whose text comes from b. b builds a String in two passes over a SizePair cursor. The
 * first pass maps each char to a long through a method fetched by reflection and XORs it with a
 * derived mask, and the second narrows each long to a char. Both passes move the cursor only
 * through a second reflective method, and both methods are cached in ReflectionCache.methods.
 */
package com.google.android.gms.measurement.internal;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.SizePair;
import util.codec.ReflectionCache;

final class zzhv implements Runnable {
    private static int $10;
    private static int $11 = 1;
    /**
     * a and e are counters that pass a value mod 128 back and forth, and their parity only chooses
     * branches.
     */
    private static int a = 1;
    /**
     * d is XORed with a fixed constant to form the mask applied to every value in b.
     */
    private static long d = 4881734102811426099L;
    private static int e;

    private final zzhb zzb;
    private final long zza;

    zzhv(zzhb owner, long timestamp) {
        this.zzb = owner;
        this.zza = timestamp;
    }

    @Override
    public final void run() {
        int ignored = 2 % 2;
        int counter = a + 63;
        e = counter % 128;
        int parity = counter % 2;
        // The timestamp is saved before the log call, which only reports it.
        this.zzb.zzs().zzl.zza(this.zza);
        zzey logger = this.zzb.zzr().zzw();
        char[] encoded = {};
        // getMirror('0') returns '0' itself, 48, since digits have no mirror, so the key is 5525 -
        // 48 = 5477.
        int key = 5525 - AndroidCharacter.getMirror('0');
        Object[] out = new Object[1];
        b(encoded, key, out);
        logger.zza(((String) out[0]).intern(), Long.valueOf(this.zza));
        int exitCounter = e + 75;
        a = exitCounter % 128;
        if(exitCounter % 2 == 0) {
            int filler = 52 / 0;
        }
    }

    // Decodes an encrypted char array char by char; the result is stored in out[0].
    private static void b(char[] encoded, int key, Object[] out) {
        try {
            int ignored = 2 % 2;
            SizePair cursor = new SizePair();
            cursor.key = key;
            int length = encoded.length;
            // values holds one long per input char until the second pass narrows them.
            long[] values = new long[length];
            cursor.index = 0;
            int step = $10 + 117;
            $11 = step % 128;
            int parity = step % 2;
            Throwable failure;
            decode: while(true) {
                // Once the first pass has consumed every char, the index is reset and the second
                // pass runs.
                if(cursor.index >= encoded.length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while(cursor.index < encoded.length) {
                        // The cast keeps only the low 16 bits of each long.
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            // Both passes share the method cached under this key, so either miss
                            // path fills it.
                            Object method = ReflectionCache.methods.get(-463661606);
                            if(method == null) {
                                int first = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                // getMaximumDrawingCacheSize() >> 24 is 0 for sizes below 2^24,
                                // which makes the char 54145.
                                char second = (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(first, second,
                                        11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch(Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int innerStep = $10 + 113;
                        $11 = innerStep % 128;
                        int innerParity = innerStep % 2;
                    }
                    out[0] = new String(chars);
                    return;
                }

                // The position is copied before the calls, so the value is stored where its char
                // was read even though the calls may move cursor.index.
                int index = cursor.index;
                char current = encoded[cursor.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1805159722);
                    if(method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) (54193 - AndroidCharacter.getMirror('0')),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, method);
                    }
                    // The invoked method receives the char and the cursor twice and returns the
                    // raw long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch(Throwable thrown) {
                    failure = thrown;
                    break;
                }

                values[index] = value ^ (d ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if(method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The first pass continues only after the advance call returns.
                    continue;
                } catch(Throwable thrown) {
                    failure = thrown;
                }
                // A failure in either call lands here and leaves the loop for the rethrow below.
                break;
            }

            // The cause is rethrown when there is one, so an InvocationTargetException gives way
            // to the error the invoked method raised.
            Throwable cause = failure.getCause();
            if(cause != null) {
                throw cause;
            }
            throw failure;
        } catch(Throwable error) {
            // rethrow$ lets checked throwables escape without a throws clause or a wrapper.
            throw rethrow$(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the throwable leaves as is, and the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
