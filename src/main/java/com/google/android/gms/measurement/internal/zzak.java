/*
 * Holds an event record: a name, an origin, an optional app id stored as null when empty, two
 * timestamps and a zzam wrapping a Bundle of parameters. The package-private constructor copies
 * the incoming Bundle, drops null keys and any key that appContext.zzi() rejects, and writes the
 * accepted values back before wrapping the copy. The private constructor takes a ready zzam and is
 * reached through zza(zzga, long), which copies every field except the second timestamp. Both
 * constructors log through appContext.zzr() when the second timestamp is non-zero and later than
 * the first. Every log message and toString label comes from decode, whose per-character work runs
 * through methods looked up by reflection and cached in ReflectionCache.cache.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.Iterator;

import util.codec.DecodeState;
import util.codec.ReflectionCache;

public final class zzak {

    private static int decodeParity;
    /**
     * Read by decode's reversal step and not written anywhere in this class, so it stays 1: the
     * outer step is 1 + 77 = 78, which is even and starts at index 0, and each inner step is 1 +
     * 95 = 96, which is even and takes the mirroring branch.
     */
    private static int decodeSeed = 1;
    private static int stepCount;
    /**
     * Passed as the second int argument to the reflected mixing method for every character that
     * decode produces.
     */
    private static int decodeKey = 1202472496;
    /**
     * stepSeed and stepCount are advanced modulo 128 at fixed points in the constructors, zza and
     * toString, and each update reads one counter and writes the other.
     */
    private static int stepSeed = 1;

    /**
     * Event name, checked non-empty by both constructors and printed by toString.
     */
    final String zza;
    /**
     * Event origin, checked non-empty by both constructors.
     */
    final String zzb;
    /**
     * App id, or null when the caller passed null or an empty string, so both cases look the same
     * to later readers.
     */
    private final String zzf;
    final long zzc;
    /**
     * Second timestamp. Zero means none is set, and it is the only field that zza(zzga, long)
     * replaces.
     */
    final long zzd;
    /**
     * Parameter wrapper. The package-private constructor always builds a new one, and zza passes
     * the same reference on to the copy.
     */
    final zzam zze;

    /**
     * Builds a record around an already validated zzam without re-checking its entries. Name and
     * origin must be non-empty and params non-null, otherwise Preconditions throws before any
     * field is set.
     */
    private zzak(zzga appContext, String appId, String name, String origin,
                 long creationTimestamp, long expiredTimestamp, zzam params) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotNull(params);

        this.zza = name;
        this.zzb = origin;
        this.zzf = TextUtils.isEmpty(appId) ? null : appId;
        this.zzc = creationTimestamp;
        this.zzd = expiredTimestamp;

        // The log runs only for a set expiry that lies after creation. For example, creation 1000
        // with expiry 2000 logs, while expiry 0 or 500 does not, and the record is built in every
        // case.
        if (expiredTimestamp != 0L) {
            int step = stepSeed + 57;
            stepCount = step % 128;
            int parity = step % 2;

            if (expiredTimestamp > creationTimestamp) {
                zzey logger = appContext.zzr().zzi();
                Object wrappedName = zzew.zza(name);
                Object wrappedOrigin = zzew.zza(origin);
                char[] encoded = {};
                long uptimeMillis = SystemClock.uptimeMillis();
                // base, rotation and length are computed from platform calls at runtime and passed
                // to decode, whose resulting string becomes the message for the wrapped name and
                // origin.
                int base = 227 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int rotation = 46 - MotionEvent.axisFromString("");
                int length = 67 + KeyEvent.keyCodeFromString("");
                Object[] result = new Object[1];
                decode(encoded, base, rotation, false, length, result);
                logger.zza(((String) result[0]).intern(), wrappedName, wrappedOrigin);

                int nextStep = stepCount + 9;
                stepSeed = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int unused = 2 % 2;
                }
            }
        }

        this.zze = params;

        int step = stepCount + 57;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            int unused = 57 / 0;
        }
    }

    /**
     * Builds a record from a raw Bundle that may be null or empty. In that case zze wraps a fresh
     * empty Bundle, so toString and later readers never see a null zze.
     */
    zzak(zzga appContext, String appId, String name, String origin,
         long creationTimestamp, long expiredTimestamp, Bundle params) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);

        this.zza = name;
        this.zzb = origin;
        this.zzf = TextUtils.isEmpty(appId) ? null : appId;
        this.zzc = creationTimestamp;
        this.zzd = expiredTimestamp;

        // Same expiry rule as the private constructor, but only the wrapped name goes to the
        // logger.
        if (expiredTimestamp != 0L && expiredTimestamp > creationTimestamp) {
            zzey logger = appContext.zzr().zzi();
            Object wrappedName = zzew.zza(name);
            char[] encoded = {};
            int base = 228 - (ViewConfiguration.getTouchSlop() >> 8);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int rotation = 53 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int length = 61 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(encoded, base, rotation, false, length, result);
            logger.zza(((String) result[0]).intern(), wrappedName);

            int step = stepSeed + 63;
            stepCount = step % 128;
            int parity = step % 2;
            int unused = 2 % 2;
        }

        zzam eventParams;
        if (params != null && !params.isEmpty()) {
            // The loop edits a copy, so the caller's Bundle keeps the keys that get dropped and
            // the values that get replaced.
            Bundle configuredParams = new Bundle(params);
            // Keys are dropped through the iterator, so the walk over the key set continues while
            // entries are removed.
            Iterator<String> paramsIterator = configuredParams.keySet().iterator();
            int unused = 2 % 2;

            while (paramsIterator.hasNext()) {
                String key = paramsIterator.next();

                // A null key is logged through zzr().zzf() with no arguments and then removed, so
                // zzi() never receives a null key.
                if (key == null) {
                    zzey logger = appContext.zzr().zzf();
                    char[] encoded = {};
                    int base = 218 - MotionEvent.axisFromString("");
                    int rotation = View.combineMeasuredStates(0, 0) + 5;
                    int length = 24 + ExpandableListView.getPackedPositionGroup(0L);
                    Object[] result = new Object[1];
                    decode(encoded, base, rotation, false, length, result);
                    logger.zza(((String) result[0]).intern());
                    paramsIterator.remove();
                    continue;
                }

                // zzi().zza(key, value) returns the value to keep, or null to reject it. For
                // example, if it returns null for key "x", then "x" is formatted by zzj().zzb,
                // logged and removed from the copy.
                Object paramValue = appContext.zzi().zza(key, configuredParams.get(key));

                if (paramValue == null) {
                    zzey logger = appContext.zzr().zzi();
                    String formattedKey = appContext.zzj().zzb(key);
                    char[] encoded = {};
                    double baseDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int base = 220 - (baseDegrees > 0.0 ? 1 : baseDegrees == 0.0 ? 0 : -1);
                    int rotation = (ViewConfiguration.getScrollBarSize() >> 8) + 7;
                    double lengthDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = 25
                            + (lengthDegrees > 0.0 ? 1 : lengthDegrees == 0.0 ? 0 : -1);
                    Object[] result = new Object[1];
                    decode(encoded, base, rotation, true, length, result);
                    logger.zza(((String) result[0]).intern(), formattedKey);
                    paramsIterator.remove();

                    int step = stepSeed + 63;
                    stepCount = step % 128;
                    int parity = step % 2;
                    continue;
                }

                // An accepted value is written back under its key in the copy and may differ from
                // the original that was passed in.
                appContext.zzi().zza(configuredParams, key, paramValue);
            }

            eventParams = new zzam(configuredParams);
        } else {
            eventParams = new zzam(new Bundle());
            int unused = 2 % 2;
        }

        this.zze = eventParams;
    }

    /**
     * Returns a new record that shares app id, name, origin, creation time and zze, with timestamp
     * as the new expiry. Because it goes through the private constructor, it logs again whenever
     * timestamp is non-zero and later than zzc.
     */
    final zzak zza(zzga appContext, long timestamp) {
        int unused = 2 % 2;
        zzak record = new zzak(appContext, zzf, zza, zzb, zzc, timestamp, zze);

        int step = stepSeed + 53;
        stepCount = step % 128;
        int parity = step % 2;

        return record;
    }

    @Override
    public final String toString() {
        int unused = 2 % 2;

        // Reads each field once so the capacity estimate and the appended text use the same
        // values; String.valueOf turns a null zze into "null" rather than throwing.
        String eventName = this.zza;
        String eventOrigin = this.zzb;
        String eventParams = String.valueOf(zze);

        // The capacity adds 33 to the three value lengths. If the decoded labels turn out longer,
        // StringBuilder simply grows.
        StringBuilder builder = new StringBuilder(String.valueOf(eventName).length() + 33
                + String.valueOf(eventOrigin).length() + String.valueOf(eventParams).length());

        char[] nameLabel = {};
        int nameBase = 224 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int nameRotation = 5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float complexToFloat = TypedValue.complexToFloat(0);
        int nameLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13;
        Object[] nameResult = new Object[1];
        // Each label is decoded on every call and interned, so repeated calls get label strings
        // from the shared string pool.
        decode(nameLabel, nameBase, nameRotation, true, nameLength, nameResult);
        StringBuilder withName = builder.append(((String) nameResult[0]).intern()).append(eventName);

        char[] originLabel = {};
        int originBase = 200 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int originRotation = 5 - KeyEvent.normalizeMetaState(0);
        int originLength = (ViewConfiguration.getScrollBarSize() >> 8) + 9;
        Object[] originResult = new Object[1];
        decode(originLabel, originBase, originRotation, true, originLength, originResult);
        StringBuilder withOrigin = withName.append(((String) originResult[0]).intern()).append(eventOrigin);

        char[] paramsLabel = {};
        int paramsBase = 212 - TextUtils.indexOf("", "");
        int paramsRotation = 6 - MotionEvent.axisFromString("");
        int paramsLength = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] paramsResult = new Object[1];
        decode(paramsLabel, paramsBase, paramsRotation, false, paramsLength, paramsResult);
        // The closing brace is appended as a literal char after the parameters, so only the three
        // labels go through decode.
        String text = withOrigin.append(((String) paramsResult[0]).intern()).append(eventParams).append('}').toString();

        int step = stepSeed + 45;
        stepCount = step % 128;
        int parity = step % 2;

        return text;
    }

    // Decodes an obfuscated string into out[0]; the per-character mixing and
    // index advancing are done by methods looked up reflectively and cached.
    private static void decode(char[] encoded, int base, int rotation, boolean reverse, int length, Object[] out) {
        // Runs in three phases: fill and mix each position from 0 to length, rotate left by
        // rotation, then optionally mirror. The first phase ends only when the reflected step
        // method moves state.index up to length.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;

            decoding:
            while (true) {
                if (state.index >= length) {
                    // Rotates left by offset, which must not exceed length for the copies to stay
                    // in range. For example, length 5, rotation 2 and "abcde" puts copy[0..1] at
                    // chars[3..4] and copy[2..4] at chars[0..2], giving "cdeab".
                    if (rotation > 0) {
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.offset, state.offset);
                        System.arraycopy(copy, state.offset, chars, 0, length - state.offset);
                    }

                    // With decodeSeed fixed at 1, this takes the index 0 start and the mirroring
                    // branch on every pass, so "cdeab" becomes "baedc".
                    if (reverse) {
                        int step = decodeSeed + 77;
                        decodeParity = step % 128;
                        char[] reversed;
                        if (step % 2 != 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }

                        // This loop ends only because the reflected step method advances
                        // state.index after each character is copied.
                        while (state.index < length) {
                            int innerStep = decodeSeed + 95;
                            decodeParity = innerStep % 128;
                            if (innerStep % 2 != 0) {
                                int index = state.index;
                                int indexCopy = state.index;
                                reversed[index] = chars[0];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.loadClass(1
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                                TextUtils.indexOf("", '0', 0) + 12))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                            } else {
                                // Position i takes the character from position length - i - 1,
                                // which reverses the rotated array.
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                                (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                                AndroidCharacter.getMirror('0') - 37))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                            }
                        }
                        chars = reversed;
                    }

                    out[0] = new String(chars);
                    return;
                }

                // The sum of base and the encoded char is cast back to char, so it wraps modulo
                // 65536 before mixing.
                state.current = encoded[state.index];
                chars[state.index] = (char) (base + state.current);
                int index = state.index;
                char value = chars[index];
                int key = decodeKey;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // The mixing method is looked up once under key 1488302548 and then reused
                    // from the cache on every later character and call.
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(
                                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                View.combineMeasuredStates(0, 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The reflected result is unboxed from Character, so a method that returns
                    // another type fails here with ClassCastException, which goes down the failure
                    // path.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                chars[index] = mixed;

                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Returns to the top of the loop after a successful step, where the index is
                    // tested against length again.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }

            // Reflection wraps the called method's own exception in InvocationTargetException, so
            // its cause is thrown when present and the caller sees the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable leaves decode unchanged and undeclared, including checked ones and
            // those rethrown just above.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so Java's checked-exception rules
        // allow throwing any throwable. The RuntimeException return type exists only so callers
        // can write throw rethrow(x), since this method always throws and never returns.
        throw (T) thrown;
    }
}
