/*
 * Runs one remote query for a zzij service and returns a single Bundle. When a zzeo handle is
 * present, it calls the handle's zza with the stored name, origin, flag and zzm, converts the
 * reply through zzkm.zza, and then calls zzij.access$3100. A missing handle or a RemoteException
 * is logged through zzr().zzf() instead. The message comes from decrypt, which applies a sequence
 * of character transforms to a slice of a static character table. Each exit from run, including
 * the ones that rethrow, passes the bundle to the listener through zzp().zza exactly once.
 */
package com.google.android.gms.measurement.internal;

import android.media.AudioTrack;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

// Queries the remote service and always hands the (possibly empty) bundle to the listener.
final class zzjc implements Runnable {
    /**
     * Static step counters shared across instances. Each update takes its sum modulo 128, keeping
     * the values in 0..127.
     */
    private static int rotationIndexNext;
    private static int rotationIndex = 1;
    private static int rotationCounterC;
    private static int rotationCounterD = 1;
    /**
     * Source table for decrypt. Each call maps it character by character into a fresh local array,
     * so the static array itself is not written by the code shown.
     */
    private static char[] encodedChars = {};
    private final zzij zzf;
    private final String zza;
    private final String zzb;
    /**
     * Passed unchanged as the third argument of the remote zza call.
     */
    private final boolean zzc;
    private final zzm zzd;
    private final com.google.android.gms.internal.measurement.zzn zze;

    zzjc(zzij service, String name, String origin, boolean sendBundle, zzm appMetadata, com.google.android.gms.internal.measurement.zzn listener) {
        this.zzf = service;
        this.zza = name;
        this.zzb = origin;
        this.zzc = sendBundle;
        this.zzd = appMetadata;
        this.zze = listener;
    }

    @Override
    public final void run() {
        {
            int dummy = 2 % 2;
        }
        // This empty bundle is what the listener gets when no handle exists or the remote call
        // fails.
        Bundle bundle = new Bundle();
        zzeo remoteService = null;
        RemoteException failure = null;
        try {
            remoteService = zzij.access$3000(zzf);
            if (remoteService != null) {
                // zzkm.zza converts the remote reply. access$3100 runs only when zza returns
                // without throwing.
                bundle = zzkm.zza(remoteService.zza(this.zza, this.zzb, zzc, zzd));
                zzij.access$3100(zzf);
            } else {
                int next = rotationCounterC + 45;
                rotationCounterD = next % 128;
                int parity = next % 2;
                zzey logger = zzf.zzr().zzf();
                Object[] decoded = new Object[1];
                decrypt(new int[]{}, null, true, decoded);
                logger.zza(((String) decoded[0]).intern(), this.zza, this.zzb);
            }
        } catch (RemoteException e) {
            // Held so that logging and delivery happen after the try block, in a fixed order.
            failure = e;
        } catch (Throwable t) {
            // Other failures still deliver the current bundle before propagating.
            zzf.zzp().zza(zze, bundle);
            throw t;
        }
        if (failure != null) {
            try {
                zzey logger = zzf.zzr().zzf();
                Object[] decoded = new Object[1];
                decrypt(new int[]{}, null, true, decoded);
                // Unlike the missing-handle log, this message receives the name and the exception
                // but not the origin.
                logger.zza(((String) decoded[0]).intern(), this.zza, failure);
            } catch (Throwable t) {
                zzf.zzp().zza(zze, bundle);
                throw t;
            }
            // Delivers the empty bundle after logging and returns, skipping the counter update
            // below.
            zzf.zzp().zza(zze, bundle);
            return;
        }
        // Normal delivery: the listener gets either the converted reply or the empty bundle from
        // the missing-handle branch.
        zzf.zzp().zza(zze, bundle);
        if (remoteService == null) {
            int next = rotationCounterD + 123;
            rotationCounterC = next % 128;
            if (next % 2 != 0) {
                int zero = 31 / 0;
            }
        }
    }

    // Decodes an obfuscated string into outputArray[0].
    private static void decrypt(int[] header, byte[] xorMask, boolean reverse, Object[] outputArray) {
        {
            int dummy = 2 % 2;
        }
        try {
            // scanFrame.frameId is the shared position. The mask loop hands it to a reflected
            // advance method, while the reverse and shift loops increment it directly.
            ScanFrame scanFrame = new ScanFrame();
            // header holds offset, length, shift and rotation in that order. The range from offset
            // to offset plus length must lie within the mapped table, or the arraycopy below
            // throws.
            int offset = header[0];
            int length = header[1];
            int shift = header[2];
            int rotation = header[3];
            char[] baseArray = zzjc.encodedChars;
            if (baseArray != null) {
                int count = baseArray.length;
                char[] decodedArray = new char[count];
                for (int index = 0; index < count; index++) {
                    char ch = baseArray[index];
                    // A cached one-argument method maps each table character. It is resolved on
                    // the first miss and reused afterwards.
                    Object decodeMethod = ReflectionCache.methods.get(-61461636);
                    if (decodeMethod == null) {
                        decodeMethod = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) ((android.os.Process.myPid() >> 22) + 54145),
                                View.combineMeasuredStates(0, 0) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61461636, decodeMethod);
                    }
                    decodedArray[index] = (Character) ((Method) decodeMethod).invoke(null, (int) ch);
                }
                baseArray = decodedArray;
            }
            char[] dataArray = new char[length];
            // Only the slice starting at offset is used from here on; every later step works on
            // length characters.
            System.arraycopy(baseArray, offset, dataArray, 0, length);
            // With a mask, each output char depends on its input char and the previous output
            // char, so the chain must run in order from its start position. A mask byte of 1
            // selects one reflected method, and any other byte selects the second one.
            if (xorMask != null) {
                int next = rotationIndexNext + 7;
                rotationIndex = next % 128;
                char[] tempArray;
                if (next % 2 == 0) {
                    tempArray = new char[length];
                    scanFrame.frameId = 1;
                } else {
                    tempArray = new char[length];
                    scanFrame.frameId = 0;
                }
                // The chain starts with char 0 as the previous output.
                char previousChar = '\0';
                while (scanFrame.frameId < length) {
                    if (xorMask[scanFrame.frameId] == 1) {
                        int nextIndex = rotationIndex + 65;
                        rotationIndexNext = nextIndex % 128;
                        int parity = nextIndex % 2;
                        int position = scanFrame.frameId;
                        char orig = dataArray[scanFrame.frameId];
                        Object maskMethod = ReflectionCache.methods.get(-1142011468);
                        if (maskMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int volumeSign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                            char base = (char) (54145 - View.resolveSize(0, 0));
                            float complexFloat = TypedValue.complexToFloat(0);
                            maskMethod = ((Class) ReflectionCache.resolveClass(volumeSign, base,
                                    (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(-1142011468, maskMethod);
                        }
                        tempArray[position] = (Character) ((Method) maskMethod).invoke(null, (int) orig, (int) previousChar);
                    } else {
                        int position = scanFrame.frameId;
                        char orig = dataArray[scanFrame.frameId];
                        Object maskMethod = ReflectionCache.methods.get(1377948466);
                        if (maskMethod == null) {
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            char base = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            maskMethod = ((Class) ReflectionCache.resolveClass(offsetAfter, base,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1377948466, maskMethod);
                        }
                        tempArray[position] = (Character) ((Method) maskMethod).invoke(null, (int) orig, (int) previousChar);
                    }
                    // The output char just written, not the input char, becomes the previous char
                    // for the next position.
                    previousChar = tempArray[scanFrame.frameId];
                    Object advanceMethod = ReflectionCache.methods.get(2012645555);
                    if (advanceMethod == null) {
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        advanceMethod = ((Class) ReflectionCache.resolveClass(packedPositionType,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(2012645555, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, scanFrame, scanFrame);
                }
                // The chained result replaces the slice for the later steps.
                dataArray = tempArray;
            }
            // Rotates the slice left by rotation positions, moving the first rotation chars to the
            // end. For example, abcde with rotation 2 becomes cdeab. A rotation larger than length
            // makes arraycopy throw.
            if (rotation > 0) {
                int next = rotationIndexNext + 43;
                rotationIndex = next % 128;
                int parity = next % 2;
                char[] transientArray = new char[length];
                // A copy is needed because both arraycopy calls write into dataArray while reading
                // from the original order.
                System.arraycopy(dataArray, 0, transientArray, 0, length);
                int rotateLen = length - rotation;
                System.arraycopy(transientArray, 0, dataArray, rotateLen, rotation);
                System.arraycopy(transientArray, rotation, dataArray, 0, rotateLen);
                int after = rotationIndex + 37;
                rotationIndexNext = after % 128;
                int afterParity = after % 2;
            }
            // Reverses the slice; for example, cdeab becomes baedc.
            if (reverse) {
                char[] reversedArray = new char[length];
                scanFrame.frameId = 0;
                while (scanFrame.frameId < length) {
                    reversedArray[scanFrame.frameId] = dataArray[length - scanFrame.frameId - 1];
                    scanFrame.frameId++;
                }
                dataArray = reversedArray;
            }
            // Subtracts header[2] from every char; for example, d with shift 3 becomes a. A shift
            // of 0 or less leaves the chars unchanged.
            if (shift > 0) {
                scanFrame.frameId = 0;
                while (scanFrame.frameId < length) {
                    dataArray[scanFrame.frameId] = (char) (dataArray[scanFrame.frameId] - header[2]);
                    scanFrame.frameId++;
                }
            }
            outputArray[0] = new String(dataArray);
        } catch (Throwable t) {
            // Reflective invoke wraps failures, so the underlying cause is rethrown instead of the
            // wrapper when one is present.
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
        // The unchecked cast lets a checked throwable escape without being declared. The return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
