/*
 * Declares a callback binder interface with three methods, and a receiving-side base class, zza,
 * that unpacks incoming transactions into those calls. The zza constructor gets its interface
 * descriptor from decode. decode permutes a char array with a key, rewrites each char after the
 * first four through a cached reflected method, and then drops those four prefix chars. The
 * transaction handler reads arguments from the incoming Parcel in a fixed order for each code, and
 * writes a no-exception reply for each code it handles.
 */
package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.PointState;
import util.codec.ReflectionCache;

public interface IGmsCallbacks extends IInterface {
    void onPostInitComplete(int code, IBinder binder, Bundle bundle);

    /**
     * Reached through transaction code 2 with an int and a Bundle, in that order.
     */
    void zza(int code, Bundle bundle);

    /**
     * Reached through transaction code 3, which reads an int, a strong binder, and a zzb
     * parcelable.
     */
    void zza(int code, IBinder binder, zzb info);

    public static abstract class zza extends com.google.android.gms.internal.common.zzb implements IGmsCallbacks {
        private static int decodeCounterA;
        private static int decodeCounterB = 1;
        private static int counterA = 1;
        private static int counterC;
        /**
         * decode XORs this key with a constant before permutation, and also passes it unchanged to
         * the per-char reflected method.
         */
        private static long key = 5189775797376578555L;

        public zza() {
            super(descriptor());
        }

        // Decodes the interface descriptor passed to the base binder.
        private static String descriptor() {
            char[] chars = {};
            // The digit '0' has no mirror character, so getMirror returns '0' itself and start is
            // 1.
            int start = 49 - AndroidCharacter.getMirror('0');
            Object[] out = new Object[1];
            decode(chars, start, out);
            return ((String) out[0]).intern();
        }

        @Override
        public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
            int zero = 2 % 2;
            int next = counterA + 43;
            int current = next % 128;
            counterC = current;
            int parity = next % 2;
            if (code != 1) {
                int step = current + 19;
                counterA = step % 128;
                // Both arms of this conditional test code != 2, so counter parity does not change
                // the dispatch.
                if (step % 2 == 0 ? code != 2 : code != 2) {
                    if (code != 3) {
                        int miss = current + 71;
                        counterA = miss % 128;
                        int missParity = miss % 2;
                        current += 65;
                        counterA = current % 128;
                        int currentParity = current % 2;
                        // False reports to the caller that this code was not handled, and no reply
                        // is written.
                        return false;
                    }
                    // Reads must follow the sender's write order of int, binder, then parcelable.
                    // Reordering them would misread the Parcel.
                    zza(data.readInt(), data.readStrongBinder(),
                            com.google.android.gms.internal.common.zzc.zza(data, zzb.CREATOR));
                } else {
                    zza(data.readInt(), (Bundle) com.google.android.gms.internal.common.zzc.zza(data, Bundle.CREATOR));
                }
            } else {
                onPostInitComplete(data.readInt(), data.readStrongBinder(),
                        (Bundle) com.google.android.gms.internal.common.zzc.zza(data, Bundle.CREATOR));
            }
            // The reply starts with a no-exception marker, which the calling side checks before
            // reading any result.
            reply.writeNoException();
            return true;
        }

        // Decodes an obfuscated string and stores it in out[0].
        private static void decode(char[] chars, int start, Object[] out) {
            try {
                int zero = 2 % 2;
                PointState permuter = new PointState();
                // The first four permuted chars are kept as a mask. For example, position 5 is
                // mixed with decoded[1], and the offset passed along is 1.
                char[] decoded = CharPermuter.permuteChars(IGmsCallbacks.zza.key ^ 0x47351cb05eac36feL, chars, start);
                permuter.position = 4;
                int next = decodeCounterB + 111;
                decodeCounterA = next % 128;
                int parity = next % 2;
                // The loop never increments position itself. Only the second reflected call, which
                // receives permuter twice, moves it forward.
                while (permuter.position < decoded.length) {
                    int step = decodeCounterA + 5;
                    decodeCounterB = step % 128;
                    int stepParity = step % 2;
                    permuter.offset = permuter.position - 4;
                    int position = permuter.position;
                    long mixed = decoded[permuter.position] ^ decoded[permuter.position % 4];
                    long offset = permuter.offset;
                    long currentKey = IGmsCallbacks.zza.key;
                    Throwable failure;
                    invocation: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = currentKey;
                            args[1] = offset;
                            args[0] = mixed;
                            // The cached Method under 457956036 is loaded and stored on the first
                            // miss, so the platform calls below run only once per process.
                            Object method = ReflectionCache.cache.get(457956036);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (TextUtils.indexOf("", "") + 54145),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", long.class, long.class, long.class);
                                ReflectionCache.cache.put(457956036, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invocation;
                        }
                        decoded[position] = charValue;
                        try {
                            Object[] args = {permuter, permuter};
                            Object method = ReflectionCache.cache.get(-40014884);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                                        (char) (Color.rgb(0, 0, 0) + 16831361), KeyEvent.normalizeMetaState(0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-40014884, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // When the invoked method threw, its cause is rethrown so callers see the
                    // original exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The result excludes the four mask chars. It is stored in out[0] only after the
                // counter update, and only when every character decoded without failure.
                String result = new String(decoded, 4, decoded.length - 4);
                int after = decodeCounterB + 19;
                decodeCounterA = after % 128;
                int afterParity = after % 2;
                out[0] = result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The erased cast rethrows any Throwable unchanged. Callers write throw rethrow(x) to
         * satisfy the compiler, since the method never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
