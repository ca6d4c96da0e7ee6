/*
 * Keeps a one-item random sample of labels offered during a time window, stored in the
 * SharedPreferences from zzff.zzg() under three keys: window start, offer count and kept label.
 * The constructor builds those keys by appending suffixes produced by decode to the caller's
 * prefix. zza(String, long) records an offer, and zza() hands back the sample once the window is
 * old enough. Both use zzb to start a fresh window and zzc to read its start time. The static
 * cursor and flip counters are shared by every instance and change on most calls.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public final class zzfj {
    private static int flipCounterB = 0;
    private static int flipCounterA = 1;
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * decode turns each entry into a character through a reflectively loaded method before using
     * it, and indexes the result. With twelve entries, every index built from an input byte plus
     * the shift must fall in 0 to 11.
     */
    private static char[] encodedChars = new char[]{'\uac6c', '\uac37', '\uac36', '\uac45', '\uac34', '\uac47', '\uac3b', '\uac31', '\uac38', '\uac30', '\uac3e', '\uac41'};
    /**
     * decode passes this through the reflective "s" method to get the key that it subtracts from
     * each looked-up character.
     */
    private static int keyMask = -1232098134;
    /**
     * decode checks useReflectionPath first, so while it stays true the array and indices branches
     * are never taken.
     */
    private static boolean useArrayPath = true;
    private static boolean useReflectionPath = true;
    /**
     * zza holds the window-start key, zzb the count key, zzc the sampled-label key, and zzd the
     * window length in milliseconds.
     */
    private final zzff zze;
    private final String zza;
    private final String zzb;
    private final String zzc;
    private final long zzd;

    /**
     * The three keys share the prefix and differ only by suffix, so each prefix gets its own
     * independent sample.
     */
    zzfj(zzff prefsStore, String prefix, long windowMillis) {
        this.zze = prefsStore;
        Preconditions.checkNotEmpty(prefix);
        if (windowMillis > 0) {
            cursorB = (cursorA + 49) % 128;
        } else {
            cursorA = (cursorB + 29) % 128;
        }
        // A non-positive window throws IllegalArgumentException. The counter update above still
        // runs first.
        Preconditions.checkArgument(windowMillis > 0);
        Object[] result;
        byte[] timestampSuffix = new byte[]{-125, -123, -124, -125, -126, -127};
        float maxVolume = AudioTrack.getMaxVolume();
        // decode returns its string through result[0], so a fresh one-element array is passed for
        // each suffix.
        decode(timestampSuffix, null, null, 128 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)), result = new Object[1]);
        this.zza = String.valueOf(prefix).concat(((String) result[0]).intern());
        byte[] countSuffix = new byte[]{-125, -119, -120, -121, -122, -127};
        decode(countSuffix, null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), result = new Object[1]);
        this.zzb = String.valueOf(prefix).concat(((String) result[0]).intern());
        byte[] valueSuffix = new byte[]{-116, -120, -117, -124, -118, -127};
        decode(valueSuffix, null, null, 128 + TextUtils.lastIndexOf("", '0', 0), result = new Object[1]);
        this.zzc = String.valueOf(prefix).concat(((String) result[0]).intern());
        this.zzd = windowMillis;
    }

    /**
     * Starts a new window by removing the count and label and writing the current time as the
     * start. All three edits share one editor, so apply() commits them together and writes to disk
     * asynchronously.
     */
    private final void zzb() {
        cursorA = (cursorB + 23) % 128;
        this.zze.zzd();
        long now = this.zze.zzm().currentTimeMillis();
        SharedPreferences.Editor editor = this.zze.zzg().edit();
        editor.remove(this.zzb);
        editor.remove(this.zzc);
        editor.putLong(this.zza, now);
        editor.apply();
        cursorB = (cursorA + 69) % 128;
        if ((cursorA + 69) % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * If no window exists yet, zzb opens one before the offer is counted. A null label is stored
     * as the empty string.
     */
    public final void zza(String label, long value) {
        cursorA = (cursorB + 71) % 128;
        this.zze.zzd();
        long timestamp = this.zzc();
        if (timestamp == 0L) {
            this.zzb();
            cursorB = (cursorA + 7) % 128;
        }
        if (label == null) {
            label = "";
        }
        long count = this.zze.zzg().getLong(this.zzb, 0L);
        boolean keepSample = true;
        // A missing or zero count means this is the window's first offer, so the label is always
        // kept and the count becomes 1.
        if (count <= 0L) {
            SharedPreferences.Editor editor = this.zze.zzg().edit();
            editor.putString(this.zzc, label);
            editor.putLong(this.zzb, 1L);
            editor.apply();
        } else {
            SecureRandom random = this.zze.zzp().zzh();
            cursorB = (cursorA + 69) % 128;
            long randomValue = random.nextLong();
            // Masking clears the sign bit, so the random value lies in 0 to Long.MAX_VALUE. For
            // example, a count of 3 gives newCount 4 and a threshold of Long.MAX_VALUE / 4, so
            // about one offer in four replaces the label. That leaves each of the four offers
            // equally likely to be the one kept.
            long newCount = count + 1L;
            // Keeps the new label with probability 1 / newCount
            if ((randomValue & 0x7FFFFFFFFFFFFFFFL) < 0x7FFFFFFFFFFFFFFFL / newCount) {
                keepSample = true;
            } else {
                keepSample = false;
            }
            SharedPreferences.Editor editor = this.zze.zzg().edit();
            if (keepSample) {
                cursorB = (cursorA + 107) % 128;
                editor.putString(this.zzc, label);
            }
            // The count grows even when the label is not replaced, so each later offer has a
            // smaller chance of being kept.
            editor.putLong(this.zzb, newCount);
            editor.apply();
        }
    }

    /**
     * With a 1000 ms window, an elapsed time of 500 returns null and keeps sampling. 1500 returns
     * the sample and starts a new window. 2500 is past twice the window, so the stale sample is
     * dropped and null is returned. With no window yet, zzb starts one and elapsed is 0, which
     * returns null.
     */
    public final Pair<String, Long> zza() {
        cursorB = (cursorA + 29) % 128;
        long elapsed;
        if ((cursorA + 29) % 2 == 0) {
            this.zze.zzd();
            this.zze.zzd();
            long timestamp = this.zzc();
            if (timestamp != 0L) {
                // Math.abs makes a start time later than the clock count as elapsed time too.
                elapsed = Math.abs(timestamp - this.zze.zzm().currentTimeMillis());
            } else {
                this.zzb();
                elapsed = 0L;
            }
        } else {
            this.zze.zzd();
            this.zze.zzd();
            long timestamp = this.zzc();
            if (timestamp != 0L) {
                elapsed = Math.abs(timestamp - this.zze.zzm().currentTimeMillis());
            } else {
                this.zzb();
                elapsed = 0L;
            }
        }
        if (elapsed < this.zzd) {
            return null;
        }
        if (elapsed > (this.zzd << 1)) {
            this.zzb();
            cursorB = (cursorA + 123) % 128;
            return null;
        }
        // Both values are read before zzb, because zzb removes these keys.
        String storedValue = this.zze.zzg().getString(this.zzc, null);
        long storedCount = this.zze.zzg().getLong(this.zzb, 0L);
        this.zzb();
        if (storedValue != null && storedCount > 0L) {
            return new Pair<>(storedValue, storedCount);
        }
        // Returned when the window is ripe but holds no label or count.
        return zzff.zza;
    }

    /**
     * Returns 0 when no window has started, because 0 is the default passed to getLong.
     */
    private final long zzc() {
        cursorB = (cursorA + 87) % 128;
        return this.zze.zzg().getLong(this.zza, 0L);
    }

    // Decodes an obfuscated string into result[0]
    private static void decode(byte[] input, int[] indices, char[] alphabet, int shift, Object[] result) {
        // Builds the output in reverse: output character i is the table entry at input[length - 1
        // - i] + shift, minus the key. The table first has each character converted through the
        // reflective "r" method.
        try {
            Cursor2 cursor = new Cursor2();
            char[] table = encodedChars;
            Throwable failure;
            decoding:
            {
                if (table != null) {
                    flipCounterB = (flipCounterA + 79) % 128;
                    int start;
                    if ((flipCounterA + 79) % 2 != 0) {
                        start = 1;
                    } else {
                        start = 0;
                    }
                    char[] decodedTable = new char[table.length];
                    for (int j = start; j < table.length; j++) {
                        char decodedChar;
                        try {
                            Object[] args = {(int) table[j]};
                            // Each reflective method is looked up once, stored in
                            // ReflectionCache.methodCache under its id, and reused on later calls.
                            Object method = ReflectionCache.methodCache.get(-61640382);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                        (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                        (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 11))
                                        .getMethod("r", int.class);
                                ReflectionCache.methodCache.put(-61640382, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decodedTable[j] = decodedChar;
                    }
                    table = decodedTable;
                }
                int key;
                try {
                    Object[] args = {keyMask};
                    Object method = ReflectionCache.methodCache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11)).getMethod("s", int.class);
                        ReflectionCache.methodCache.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                if (useReflectionPath) {
                    flipCounterB = (flipCounterA + 67) % 128;
                    char[] decoded;
                    if ((flipCounterA + 67) % 2 == 0) {
                        cursor.length = input.length;
                        decoded = new char[cursor.length];
                        cursor.index = 0;
                    } else {
                        cursor.length = input.length;
                        decoded = new char[cursor.length];
                        cursor.index = 1;
                    }
                    while (cursor.index < cursor.length) {
                        // Any byte plus shift outside 0 to 11 throws
                        // ArrayIndexOutOfBoundsException, which propagates out of decode.
                        decoded[cursor.index] = (char) (table[input[cursor.length - 1 - cursor.index] + shift] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) (54144 - android.os.Process.getGidForName("")),
                                        11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Invoke failures arrive wrapped, so the underlying cause is rethrown
                            // when there is one.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    String text = new String(decoded);
                    flipCounterB = (flipCounterA + 51) % 128;
                    result[0] = text;
                    return;
                } else if (useArrayPath) {
                    cursor.length = alphabet.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        flipCounterA = (flipCounterB + 111) % 128;
                        if ((flipCounterB + 111) % 2 == 0) {
                            decoded[cursor.index] = (char) (table[alphabet[cursor.length + 1 >>> cursor.index] % shift] * key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methodCache.get(-1369455126);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)),
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                            Color.alpha(0) + 11)).getMethod("y", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        } else {
                            decoded[cursor.index] = (char) (table[alphabet[cursor.length - 1 - cursor.index] - shift] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methodCache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                            11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        }
                    }
                    // The array path indexes alphabet instead of input, so it needs a non-null
                    // alphabet.
                    result[0] = new String(decoded);
                    return;
                } else {
                    cursor.length = indices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[indices[cursor.length - 1 - cursor.index] - shift] - key);
                        cursor.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
            }
            // Table or key failures break out of the labeled block to here, where the cause is
            // preferred over the reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrowUnchecked lets a checked Throwable escape without being declared.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
