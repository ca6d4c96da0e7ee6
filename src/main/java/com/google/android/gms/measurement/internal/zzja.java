/*
 * Runs one remote query for a zzij service and returns a list of bundles. It asks the service for
 * its zzeo handle. When a handle is present, it calls the handle's zza with the stored name,
 * origin and zzm, converts the reply with zzkm.zzb, and then calls zzij.access$3100. A missing
 * handle or a RemoteException is logged through zzr().zzf() instead, with message text built by
 * the private decrypt helper. Each exit path of run, including the ones that rethrow, hands the
 * list to the listener through zzp().zza exactly once.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import util.codec.ReflectionCache;
import util.codec.SizePair;

// Queries the remote service and always hands the (possibly empty) bundle list to the listener.
final class zzja implements Runnable {
    /**
     * Static step counters shared by every instance of this class. Each update takes the sum
     * modulo 128, so the stored values stay in 0..127.
     */
    private static int rotationIndexNext;
    private static int rotationIndex = 1;
    private static int rotationCounterA;
    private static int rotationCounterB = 1;
    /**
     * Seed that is mixed with a fixed mask and XORed into every value the reflected decode method
     * returns. Changing it changes each decoded message.
     */
    private static long keySeed = 6014338768770241734L;
    private final zzij zze;
    private final String zza;
    private final String zzb;
    private final zzm zzc;
    private final com.google.android.gms.internal.measurement.zzn zzd;

    /**
     * Only stores the arguments. No remote call happens until run executes.
     */
    zzja(zzij service, String name, String origin, zzm appMetadata, com.google.android.gms.internal.measurement.zzn listener) {
        this.zze = service;
        this.zza = name;
        this.zzb = origin;
        this.zzc = appMetadata;
        this.zzd = listener;
    }

    @Override
    public final void run() {
        {
            int dummy = 2 % 2;
        }
        // Starts as an empty list, so the listener receives an empty result when the handle is
        // missing or the remote call fails.
        ArrayList<Bundle> list = new ArrayList<>();
        zzeo remoteService = null;
        RemoteException failure = null;
        try {
            // Fetches the current remote handle from the service. A null handle makes run skip the
            // query and log a message instead.
            remoteService = zzij.access$3000(zze);
            if (remoteService != null) {
                list = zzkm.zzb(remoteService.zza(this.zza, this.zzb, zzc));
                // Reached only after the remote zza returns and its reply is converted. A
                // RemoteException from zza skips this call.
                zzij.access$3100(zze);
            } else {
                int next = rotationCounterA + 1;
                rotationCounterB = next % 128;
                int parity = next % 2;
                zzey logger = zze.zzr().zzf();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction of data 0 is 0, so the sign term is 0 and the key passed to
                // decrypt is 42221.
                int decryptKey = 42221 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decrypt(new char[]{}, decryptKey, decoded);
                logger.zza(((String) decoded[0]).intern(), this.zza, this.zzb);
            }
        } catch (RemoteException e) {
            // The exception is held rather than handled here, so that logging and listener
            // delivery happen below, outside this try block.
            failure = e;
        } catch (Throwable t) {
            // Any other failure still delivers the current list before it propagates, so the
            // listener is called on this path too.
            zze.zzp().zza(zzd, list);
            throw t;
        }
        if (failure != null) {
            try {
                zzey logger = zze.zzr().zzf();
                // Shifting the scrollbar size right by 8 gives 0 for any size below 256, which
                // makes the key 42221, the same as on the missing-handle path.
                int decryptKey = 42221 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] decoded = new Object[1];
                decrypt(new char[]{}, decryptKey, decoded);
                logger.zza(((String) decoded[0]).intern(), this.zza, this.zzb, failure);
            } catch (Throwable t) {
                zze.zzp().zza(zzd, list);
                throw t;
            }
            // Delivers the still-empty list after logging and returns, skipping the counter
            // updates below.
            zze.zzp().zza(zzd, list);
            return;
        }
        // Normal delivery: the listener gets either the converted reply or the empty list left by
        // the missing-handle branch.
        zze.zzp().zza(zzd, list);
        if (remoteService != null) {
            int next = rotationCounterB + 35;
            rotationCounterA = next % 128;
            int parity = next % 2;
        } else {
            int next = rotationCounterB + 61;
            rotationCounterA = next % 128;
            if (next % 2 != 0) {
                int zero = 95 / 0;
            }
        }
    }

    // Decodes an obfuscated string into outputArray[0].
    private static void decrypt(char[] encodedChars, int decryptKey, Object[] outputArray) {
        {
            int dummy = 2 % 2;
        }
        try {
            // sizePair.second carries the key and sizePair.first the current index. Both fields
            // are handed to the reflected methods, which read them and can update them.
            SizePair sizePair = new SizePair();
            sizePair.second = decryptKey;
            int length = encodedChars.length;
            long[] decryptedLongs = new long[length];
            sizePair.first = 0;
            // The loop body never increments sizePair.first itself. The advance method invoked at
            // the end of each pass must move it forward for the loop to end.
            while (sizePair.first < encodedChars.length) {
                int next = rotationIndex + 69;
                rotationIndexNext = next % 128;
                int parity = next % 2;
                int index = sizePair.first;
                char encoded = encodedChars[sizePair.first];
                // Looks up the decode method by a fixed id. It is resolved through ReflectionCache
                // only on the first miss and then stored, so later characters and later calls
                // reuse it.
                Object decodeMethod = ReflectionCache.methods.get(1805159722);
                if (decodeMethod == null) {
                    int keyCode = KeyEvent.keyCodeFromString("");
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // Each platform result is reduced to -1, 0 or 1 by the sign comparison and
                    // added to a fixed base to form the resolveClass arguments.
                    decodeMethod = ((Class) ReflectionCache.resolveClass(keyCode,
                            (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54145),
                            (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 11))
                            .getMethod("", int.class, Object.class, Object.class);
                    ReflectionCache.methods.put(1805159722, decodeMethod);
                }
                long value = (Long) ((Method) decodeMethod).invoke(null, (int) encoded, sizePair, sizePair);
                // The returned long is unmasked with the seed XOR a constant. It is stored at the
                // index captured before the call, because the advance method may change
                // sizePair.first afterwards.
                decryptedLongs[index] = value ^ (zzja.keySeed ^ 0x827af114ba35298fL);
                Object advanceMethod = ReflectionCache.methods.get(-463661606);
                if (advanceMethod == null) {
                    int blue = Color.blue(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    advanceMethod = ((Class) ReflectionCache.resolveClass(blue,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                            Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-463661606, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, sizePair, sizePair);
            }
            // The second pass narrows each long to a char, keeping only its low 16 bits. It again
            // relies on the advance method to step the index.
            char[] charArray = new char[length];
            // The index must be reset because the first pass left it at the end of the array.
            sizePair.first = 0;
            while (sizePair.first < encodedChars.length) {
                int next = rotationIndexNext + 49;
                rotationIndex = next % 128;
                int parity = next % 2;
                charArray[sizePair.first] = (char) decryptedLongs[sizePair.first];
                Object advanceMethod = ReflectionCache.methods.get(-463661606);
                if (advanceMethod == null) {
                    int velocityShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    char base = (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    float pointLength = PointF.length(0.0F, 0.0F);
                    advanceMethod = ((Class) ReflectionCache.resolveClass(velocityShift, base,
                            11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-463661606, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, sizePair, sizePair);
            }
            outputArray[0] = new String(charArray);
        } catch (Throwable t) {
            // Reflective invoke wraps failures in InvocationTargetException, so the cause is
            // rethrown instead of the wrapper when one is present.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(t);
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
