/*
 * Fetches a string id from the host's service object for the stored zzm and delivers it with the
 * stored zzn through zzp().zza. Nested labeled blocks route control: a non-null id is passed to
 * zzf().zza and zzs().zzj.zza, then zzij.access$3100 runs and the id is delivered; a null id skips
 * straight to access$3100 and delivery. A null service object logs a message built by d() and
 * delivers null without access$3100. A RemoteException is logged with the exception and the id
 * held so far is delivered; other throwables from these steps deliver that id and are rethrown.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

final class zzip implements Runnable {
    /**
     * $10 and $11 are step counters used only by d(); b and c are a second pair used by run(),
     * whose parity decides which path run() takes.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * Mask XORed, together with a fixed constant, into each value d() produces.
     */
    private static long a = -8694987657384131040L;
    private static int b;
    private static int c = 1;
    private final zzij zzc;
    private final zzm zza;
    /**
     * Handed to zzp().zza on each delivery path together with the id.
     */
    private final com.google.android.gms.internal.measurement.zzn zzb;

    zzip(zzij host, zzm request, com.google.android.gms.internal.measurement.zzn clientInfo) {
        this.zzc = host;
        this.zza = request;
        this.zzb = clientInfo;
    }

    @Override
    public final void run() {
        try {
            int zero = 2 % 2;
            // With c at its initial 1 the counter is 102, giving parity 0, so the service lookup
            // path below is the one taken.
            int counter = c + 101;
            b = counter % 128;
            int parity = counter % 2;
            // Starts null so the delivery paths, including the failure ones, have a value to pass
            // even when no id was obtained.
            String appInstanceId = null;
            Throwable failure;
            // Each break jumps to the code just after the named block: handleAppInstanceId leads
            // to storing the id, handleRelease to access$3100 and delivery, handleMissingService
            // to the log-and-deliver-null path, handleRemoteError to logging the RemoteException,
            // and handleFailure to delivering and rethrowing.
            handleFailure: {
                RemoteException remoteError;
                handleRemoteError: {
                    handleMissingService: {
                        handleRelease: {
                            handleAppInstanceId: {
                                try {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        if (parity == 0) {
                                            zzeo resultSource = zzij.access$3000(zzc);
                                            if (resultSource == null) {
                                                break handleMissingService;
                                            }
                                            // The id reaches the store step only when non-null; a
                                            // null id skips it but still passes through
                                            // access$3100 and delivery.
                                            appInstanceId = resultSource.zzc(zza);
                                            if (appInstanceId != null) {
                                                break handleAppInstanceId;
                                            }
                                            break handleRelease;
                                        }
                                        zzij.access$3000(zzc);
                                    } catch (RemoteException error) {
                                        // A RemoteException from the service call goes to the
                                        // logging path, which then delivers the still-null id.
                                        remoteError = error;
                                        break handleRemoteError;
                                    }
                                } catch (Throwable error) {
                                    failure = error;
                                    break handleFailure;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Traced from the initial state, b is 102 here, so c becomes 197 % 128
                            // = 69; the counters carry over between runs and shift the parity the
                            // next run sees.
                            int storeStep = b + 95;
                            c = storeStep % 128;
                            int storeParity = storeStep % 2;
                            try {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    // The id is written to two sinks in order, zzf().zza then
                                    // zzs().zzj.zza; if the first throws, the second is not
                                    // reached and the failure paths take over with the id already
                                    // set.
                                    zzc.zzf().zza(appInstanceId);
                                    zzc.zzs().zzj.zza(appInstanceId);
                                } catch (RemoteException error) {
                                    remoteError = error;
                                    break handleRemoteError;
                                }
                            } catch (Throwable error) {
                                failure = error;
                                break handleFailure;
                            }
                            int nextStep = b + 67;
                            c = nextStep % 128;
                            if (nextStep % 2 == 0) {
                                int unused = 2 / 4;
                            }
                        }
                        try {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // Runs on both the stored-id and null-id paths, after any store
                                // and before the id is delivered.
                                zzij.access$3100(zzc);
                            } catch (RemoteException error) {
                                remoteError = error;
                                break handleRemoteError;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break handleFailure;
                        }
                        // Normal exit: delivers the id, which is null when the service returned
                        // none.
                        zzc.zzp().zza(zzb, appInstanceId);
                        return;
                    }
                    // Reached only when access$3000 returned null; access$3100 is not called on
                    // this path.
                    int missingStep = c + 77;
                    b = missingStep % 128;
                    int missingParity = missingStep % 2;
                    try {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            zzey logger;
                            String message;
                            if (missingParity != 0) {
                                logger = zzc.zzr().zzf();
                                char[] encoded = {};
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // For a positive zoom controls timeout the sign term is 1 and the
                                // shift becomes 35069, the same value used on the RemoteException
                                // path where getMaxKeyCode() >> 16 is 0.
                                int shiftValue = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 35068;
                                Object[] decoded = new Object[1];
                                d(encoded, shiftValue, decoded);
                                message = ((String) decoded[0]).intern();
                            } else {
                                logger = zzc.zzr().zzf();
                                char[] encoded = {};
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int shiftValue = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 35068;
                                Object[] decoded = new Object[1];
                                d(encoded, shiftValue, decoded);
                                message = ((String) decoded[0]).intern();
                            }
                            logger.zza(message);
                        } catch (RemoteException error) {
                            remoteError = error;
                            break handleRemoteError;
                        }
                    } catch (Throwable error) {
                        failure = error;
                        break handleFailure;
                    }
                    // Delivers an explicit null so the receiver is answered even without a service
                    // object.
                    zzc.zzp().zza(zzb, (String) null);
                    return;
                }
                try {
                    zzey logger = zzc.zzr().zzf();
                    char[] encoded = {};
                    int shiftValue = (KeyEvent.getMaxKeyCode() >> 16) + 35069;
                    Object[] decoded = new Object[1];
                    d(encoded, shiftValue, decoded);
                    // Logs the message with the RemoteException attached, then delivers whatever
                    // id was obtained before the failure: null if the service call threw, the id
                    // itself if a store step threw.
                    logger.zza(((String) decoded[0]).intern(), remoteError);
                } catch (Throwable error) {
                    failure = error;
                    break handleFailure;
                }
                zzc.zzp().zza(zzb, appInstanceId);
                return;
            }
            // Delivery happens before the rethrow so an unexpected failure still answers the
            // receiver with the current id.
            zzc.zzp().zza(zzb, appInstanceId);
            throw failure;
        } catch (Throwable undeclared) {
            // The throwable leaves run() unchanged through rethrow$, since Runnable.run cannot
            // declare checked exceptions.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // declared RuntimeException return only lets call sites place the call in a throw
        // statement.
        throw (T) thrown;
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void d(char[] charArray, int shiftValue, Object[] output) {
        // Works in two passes over charArray: the first turns each char into a long through a
        // reflective call that also receives the SizePair, then XORs it with a and a fixed
        // constant; the second narrows each long to a char. Narrowing keeps only the low 16 bits,
        // so a value of 65601 (0x10041) becomes 65.
        try {
            int zero = 2 % 2;
            // sizePair.first serves as the loop index and sizePair.second carries shiftValue, so
            // the reflective methods see both the position and the shift through one object.
            SizePair sizePair = new SizePair();
            sizePair.second = shiftValue;
            int length = charArray.length;
            long[] values = new long[length];
            sizePair.first = 0;
            // first is not incremented in this loop's own code; the second reflective call, given
            // the pair twice, is what must move it forward.
            while (sizePair.first < charArray.length) {
                int step = $10 + 119;
                $11 = step % 128;
                int parity = step % 2;
                int index = sizePair.first;
                char encodedChar = charArray[sizePair.first];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = sizePair;
                    args[1] = sizePair;
                    // The char is widened to int before boxing so it matches the int parameter of
                    // the looked-up method.
                    args[0] = (int) encodedChar;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // invoke wraps the target's own exception; rethrowing the cause surfaces it
                    // directly.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // a ^ 0x827af114ba35298fL is the same for each character, so every value is masked
                // with one fixed 64-bit pattern.
                values[index] = longValue ^ (a ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {sizePair, sizePair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                11 - (android.os.Process.myTid() >> 22))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            char[] result = new char[length];
            // The index is reset so the second pass starts again at position 0.
            sizePair.first = 0;
            int entryStep = $11 + 95;
            $10 = entryStep % 128;
            int entryParity = entryStep % 2;
            while (sizePair.first < charArray.length) {
                int loopStep = $10 + 101;
                $11 = loopStep % 128;
                Throwable failure;
                invokeFailed: {
                    if (loopStep % 2 == 0) {
                        result[sizePair.first] = (char) (int) values[sizePair.first];
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0), (char) (54145 - Color.argb(0, 0, 0, 0)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break invokeFailed;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Casting through int then char keeps only the low 16 bits of the masked long.
                    result[sizePair.first] = (char) (int) values[sizePair.first];
                    try {
                        Object[] args = {sizePair, sizePair};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                    (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the failure handling below; reaching it means the advance
                        // call succeeded.
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                // Only a failed reflective call reaches here; its cause, if any, is rethrown in
                // its place.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Each slot has been written by the second pass, so the array becomes the resulting
            // String.
            output[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
