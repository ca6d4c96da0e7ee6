/*
 * Measures spans on the elapsed-realtime clock and keeps a running millisecond total through
 * zzd.zzs().zzr. zza(long) and zza() restart or clear the two timestamps, and zzb(long) adds the
 * time since zza to the total. zza(boolean, boolean) writes the span since zza into that value,
 * logs it, and puts it in a Bundle that is usually passed to zzd.zzf().zza. It then restarts zza
 * and re-arms zzc for whatever remains of 3600000 ms. zzc(), reached through access$2500, drives
 * that path and then hands the current time to zzd.zze().zza. Log texts and Bundle keys are built
 * at run time by decodeString from int arrays.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.measurement.zzkt;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

final class zzjw {

    /**
     * Every clock read, setting check, log and store in this class goes through this object.
     */
    private final zzjo zzd;
    private final zzaf zzc;    // fires after 1 h of engagement
    private long zza;          // when engagement window began
    private long zzb;          // previous tick read by zzb()


    /**
     * Both timestamps start at the same reading, so the first zzb() returns the time since
     * construction.
     */
    public zzjw(zzjo sessionTimer) {
        this.zzd = sessionTimer;
        // Built from this instance and zzd.zzx_2; zzc.zzc() is always called before each
        // zzc.zza(delay) below.
        this.zzc = new zzjv(this, zzd.zzx_2);
        zzb = zza = sessionTimer.zzm().elapsedRealtime();
    }

    // Restarts both timestamps at the given time
    final void zza(long elapsedRealtime) {
        // The counter advances dispatchIndex by 119, and its parity picks the branch.
        int zero = 2 % 2;
        int counter = dispatchIndex + 119;
        dispatchCounter = counter % 128;
        // On this branch both timestamps take the given value, so later spans are measured from
        // it.
        if (counter % 2 != 0) {
            zzd.zzd();
            zzc.zzc();
            zza = elapsedRealtime;
            zzb = elapsedRealtime;
            return;
        }
        zzd.zzd();
        zzc.zzc();
        zza = elapsedRealtime;
        zzb = elapsedRealtime;
        ((Object) null).hashCode();
        throw null;
    }

    // Adds the time since zza to the stored total
    final void zzb(long elapsedRealtime) {
        // zero is never read; the counter step here only feeds the shared parity state.
        int zero = 2 % 2;
        int counter = dispatchCounter + 3;
        dispatchIndex = counter % 128;
        // Both branches add the same span. For example, with zza = 5000, an argument of 8000 and a
        // stored total of 2000, the total becomes 5000.
        if (counter % 2 != 0) {
            zzc.zzc();
            if (zza != 1L) {
                zzd.zzs().zzr.zza(
                        zzd.zzs().zzr.zza() + (elapsedRealtime - zza));
            }
        } else {
            zzc.zzc();
            // A zza of 0 is the cleared state left by zza(), so no time is added then.
            if (zza != 0L) {
                zzd.zzs().zzr.zza(
                        zzd.zzs().zzr.zza() + (elapsedRealtime - zza));
            }
        }
        // The new counter value and its parity are not used further in this method.
        int nextCounter = dispatchIndex + 35;
        dispatchCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    // Clears both timestamps
    final void zza() {
        int zero = 2 % 2;
        int counter = dispatchCounter + 115;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        // zzc.zzc() comes before the reset, in the same order the other methods use.
        zzc.zzc();
        // Zero marks both timestamps as cleared, which zzb(long) checks before adding.
        zza = 0L;
        zzb = 0L;
        int nextCounter = dispatchIndex + 111;
        dispatchCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    final void zzc() {
        int zero = 2 % 2;
        int counter = dispatchIndex + 125;
        dispatchCounter = counter % 128;
        boolean foregroundNow;
        // The parity picks one flag, and that flag is passed as both arguments below. With true,
        // the short-span check is skipped, and if zzap.zzaz is on, the early return is taken.
        if (counter % 2 == 0) {
            zzd.zzd();
            foregroundNow = true;
        } else {
            zzd.zzd();
            foregroundNow = false;
        }
        zza(foregroundNow, foregroundNow);
        // This runs only after zza(boolean, boolean) has returned, whichever result it gave.
        zzd.zze().zza(zzd.zzm().elapsedRealtime());
    }

    // Records the time since zza and reschedules zzc; returns false when skipped for a duration under 1000 ms
    public final boolean zza(final boolean foregroundState, final boolean forceLog) {
        int zero = 2 % 2;
        // These two zzd calls run before the clock is read.
        zzd.zzd();
        zzd.zzw();

        // One reading serves both as the span's end and as the new zza, so no time falls between
        // two reads.
        long timeNow = zzd.zzm().elapsedRealtime();
        // The wall-clock time is stored unless zzkt.zzb() is true, zzap.zzcm_2 is on and
        // zzx_2.zzab() is false, all three together.
        if (!zzkt.zzb() || !zzd.zzt().zza(zzap.zzcm_2) || zzd.zzx_2.zzab()) {
            zzd.zzs().zzq.zza(zzd.zzm().currentTimeMillis());
        }

        // For example, zza = 10000 and timeNow = 10600 give a duration of 600.
        long duration = timeNow - zza;
        // Short spans can be rejected only when foregroundState is false.
        if (!foregroundState) {
            int counter = dispatchIndex + 123;
            dispatchCounter = counter % 128;
            int parity = counter % 2;
            // A span such as 600 is logged and rejected here. zza is left as it is, so the next
            // call still measures from the same start.
            if (duration < 1000L) {
                zzey logger = zzd.zzr().zzx();
                int[] encodedShortMessage = {110656543, -105587813, 1064503853, -2055372139, -1841048378, 749445688,
                        1050986526, -363241284, -934901285, -1610225617, 397667702, -1441867212, -656696489,
                        -1950943011, 339119966, -1124544890, -516231993, 351822612, -1202953115, 79072117,
                        -132810881, -2035997048, 1509331216, -1734052278, 1174117895, 930792367, -679876085,
                        2143559490, -932412860, -910097194};
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction of zero data is 0, so the length is 58, out of the 60 chars
                // decoded from 30 ints.
                int shortMessageLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 58;
                Object[] decodedShortMessage = new Object[1];
                decodeString(encodedShortMessage, shortMessageLength, decodedShortMessage);
                logger.zza(((String) decodedShortMessage[0]).intern(), Long.valueOf(duration));
                return false;
            }
        }

        // This sets the stored value to the span rather than adding to it, and the delay below is
        // computed from it.
        zzd.zzs().zzr.zza(duration);
        zzey logger = zzd.zzr().zzx();
        int[] encodedMessage = {59046027, -889399046, 739578738, -665747690, -1617303633, -1048065845, -106835754,
                202152258, -998932653, 738670818, 245526881, -1250316552, 1443201104, -1845024595, 1552567793,
                201220210};
        // getPackedPositionGroup(0L) is 0, so 29 of the 32 decoded chars are kept.
        int messageLength = ExpandableListView.getPackedPositionGroup(0L) + 29;
        Object[] decodedMessage = new Object[1];
        decodeString(encodedMessage, messageLength, decodedMessage);
        logger.zza(((String) decodedMessage[0]).intern(), Long.valueOf(duration));
        Bundle params = new Bundle();
        int[] encodedKey = {-1544286397, -1411455423};
        // Thread priorities lie between -20 and 19, so adding 20 and shifting right by 6 gives 0,
        // and the length is 3.
        int keyLength = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] decodedKey = new Object[1];
        decodeString(encodedKey, keyLength, decodedKey);
        params.putLong(((String) decodedKey[0]).intern(), duration);
        // This is the same Bundle that may later get the flag key and be sent to the dispatcher.
        zzii.zza(zzd.zzi().zzab(), params, true);

        // Inside this gate, zzb() is called only to move the previous-tick mark on; its return
        // value is dropped.
        if (zzd.zzt().zze(zzd.zzg().zzab(), zzap.zzay)) {
            int counter = dispatchCounter + 35;
            dispatchIndex = counter % 128;
            int parity = counter % 2;
            // With zzap.zzaz on, only a call without forceLog moves the mark, because the forced
            // call returns early below.
            if (zzd.zzt().zza(zzap.zzaz)) {
                if (!forceLog) {
                    int innerCounter = dispatchCounter + 19;
                    dispatchIndex = innerCounter % 128;
                    if (innerCounter % 2 != 0) {
                        zzb();
                        int trap = 82 / 0;
                    } else {
                        zzb();
                    }
                }
            } else if (forceLog) {
                // With zzap.zzaz off and forceLog set, the event instead gets an extra key with
                // the value 1.
                int[] encodedFlagKey = {1506155451, 1405758948};
                // The minimum fling velocity is far below 65536, so the shift gives 0 and the
                // length is 3.
                int flagKeyLength = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] decodedFlagKey = new Object[1];
                decodeString(encodedFlagKey, flagKeyLength, decodedFlagKey);
                params.putLong(((String) decodedFlagKey[0]).intern(), 1L);
            } else {
                zzb();
                int innerCounter = dispatchIndex + 89;
                dispatchCounter = innerCounter % 128;
                int innerParity = innerCounter % 2;
            }
        }
        // With zzap.zzaz on, a forced call restarts the window and re-arms zzc without sending the
        // event.
        if (zzd.zzt().zza(zzap.zzaz)) {
            int counter = dispatchCounter + 15;
            dispatchIndex = counter % 128;
            int parity = counter % 2;
            if (forceLog) {
                zza = timeNow;
                zzc.zzc();
                // The delay is 3600000 minus the stored value and never below 0. For example, a
                // stored 600 gives 3599400 ms, and a stored value over an hour gives 0.
                zzc.zza(Math.max(0L, 3600000L - zzd.zzs().zzr.zza()));

                return true;
            }
        }
        zzhb dispatcher = zzd.zzf();
        int[] encodedLabel = {575678619, -822098494};
        // makeMeasureSpec(0, 0) is 0, so the length is 4.
        int labelLength = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decodedLabel = new Object[1];
        decodeString(encodedLabel, labelLength, decodedLabel);
        String label = ((String) decodedLabel[0]).intern();
        int[] encodedName = {-1947005246, 722334432};
        long uptimeMillis = SystemClock.uptimeMillis();
        // A positive uptime gives a length of 2; an uptime of exactly 0 gives 3.
        int nameLength = 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] decodedName = new Object[1];
        decodeString(encodedName, nameLength, decodedName);
        dispatcher.zza(label, ((String) decodedName[0]).intern(), params);

        // The window restarts at the same reading that ended the measured span.
        zza = timeNow;
        zzc.zzc();
        zzc.zza(Math.max(0L, 3600000L - zzd.zzs().zzr.zza()));
        return true;
    }

    // Returns the time since the previous call and stores the current time
    final long zzb() {
        int zero = 2 % 2;
        int counter = dispatchIndex + 57;
        dispatchCounter = counter % 128;
        int parity = counter % 2;
        // For example, with zzb = 4000 and now = 4700, this returns 700 and leaves zzb at 4700.
        // After zza(), zzb is 0, so the full clock reading is returned.
        long now = zzd.zzm().elapsedRealtime();
        long previous = zzb;
        zzb = now;
        int nextCounter = dispatchIndex + 125;
        dispatchCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return now - previous;
    }

    /**
     * Static entry point that runs zzc() on the given timer and steps the shared counters first.
     */
    static void access$2500(zzjw timer) {
        int zero = 2 % 2;
        int counter = dispatchIndex + 3;
        dispatchCounter = counter % 128;
        int parity = counter % 2;
        timer.zzc();
        if (parity == 0) {
            int trap = 23 / 0;
        }
    }

    // Counters advanced on every call; their parity selects the branch taken
    static int dispatchCounter = 1;
    /**
     * These counters are static, so they are shared by every instance and are never reset.
     */
    static int dispatchIndex;

    /**
     * Rotation state used only inside decodeString; its parities are computed but do not change
     * the output.
     */
    private static int rotateIndexA = 0;
    private static int rotateIndexB = 1;

    // Decrypts the encoded ints with a Blowfish-style cipher and stores the first count chars in obj[0]
    private static void decodeString(final int[] ints, int count, final Object[] obj) {
        // Any Throwable, checked ones included, ends up rethrown unchecked through rethrow.
        try {
            int rotationA = 2 % 2;
            BlowfishBlock blowfishBlock = new BlowfishBlock();
            char[] chars = new char[4];
            // Each int yields two chars, so count must not exceed twice the array length.
            char[] result = new char[ints.length*2];
            int[] keysA = keyWords;
            if (keysA != null) {
                int rotationB = rotateIndexA + 101;
                rotateIndexB = rotationB % 128;
                int size;
                int[] newKeysA;
                int i;
                // When rotationB is even the loop starts at 1, so newKeysA[0] stays 0.
                if (rotationB % 2 == 0) {
                    size = keysA.length;
                    newKeysA = new int[size];
                    i = 1;
                } else {
                    size = keysA.length;
                    newKeysA = new int[size];
                    i = 0;
                }
                while (i < size) {
                    int value = keysA[i];
                    try {
                        Object[] objArray = {value};
                        // The looked-up method is cached under a fixed id, so the reflective
                        // lookup runs only on a miss.
                        Object memberRef = ReflectionCache.cache.get(-61402054);
                        if (memberRef == null) {
                            int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                            char ownerKey = (char) ((android.os.Process.myTid() >> 22) + 54145);
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            Class owner = (Class) ReflectionCache.lookup(tapShift, ownerKey,
                                    12 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                            memberRef = owner.getMethod(
                                    "z",
                                    Integer.TYPE);
                            ReflectionCache.cache.put(-61402054, memberRef);
                        }
                        Method method = (Method) memberRef;
                        Object result_ = method.invoke(null, objArray);
                        newKeysA[i] = ((Integer) result_).intValue();
                    } catch (Throwable th) {
                        // The invocation wrapper is unwrapped, so callers see the invoked method's
                        // own exception.
                        Throwable cause = th.getCause();
                        if (cause == null) throw th;
                        throw cause;
                    }
                    i++;
                    int rotationC = rotateIndexA + 59;
                    rotateIndexB = rotationC % 128;
                    int parity = rotationC % 2;
                }
                keysA = newKeysA;
            }

            // keysA decides only the length; the words actually used come from the second pass
            // over keyWords.
            int length = keysA.length;
            int[] keys = new int[length];
            int[] keysB = keyWords;
            if (keysB != null) {
                int size = keysB.length;
                int[] newKeysB = new int[size];
                for (int i = 0; i < size; i++) {
                    int rotationB = rotateIndexB + 81;
                    rotateIndexA = (rotationB) % 128;
                    int value = rotationB % 2;
                    int value2 = keysB[i];
                    try {
                        Object[] objArray = {value2};
                        // This pass uses the same cache id, so both passes share one looked-up
                        // method.
                        Object memberRef = ReflectionCache.cache.get(-61402054);
                        if (memberRef == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) ReflectionCache.lookup(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                                    (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    11 - View.MeasureSpec.getMode(0));
                            memberRef = owner.getMethod(
                                    "z",
                                    Integer.TYPE);
                            ReflectionCache.cache.put(-61402054, memberRef);
                        }
                        Method method = (Method) memberRef;
                        Object result_ = method.invoke(null, objArray);
                        newKeysB[i] = ((Integer) result_).intValue();
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) throw th;
                        throw cause;
                    }
                }
                keysB = newKeysB;
            }
            // The first length words of the transformed array, 18 here, become the working key.
            System.arraycopy(keysB, 0, keys, 0, length);

            blowfishBlock.roundCount = 0;
            // Two ints form one 64-bit block. Nothing here changes roundCount, so the reflective
            // call at the end of each block has to move it on.
            while (blowfishBlock.roundCount < ints.length) {
                // Splitting each int into 16-bit halves and rejoining them gives back the same
                // 32-bit value for each half-block.
                long first = ints[blowfishBlock.roundCount];
                chars[0] = (char) (first >> 16);
                chars[1] = (char) (first);
                long second = ints[blowfishBlock.roundCount + 1];
                chars[2] = (char) (second >> 16);
                chars[3] = (char) (second);

                blowfishBlock.blockLeft = (chars[0] << 16) + chars[1];
                blowfishBlock.blockRight = (chars[2] << 16) + chars[3];

                // Reversing the words applies them last to first, which is the decryption order
                // for this Feistel layout; the second reverse restores them.
                BlowfishBlock.reverseArray(keys);
                int rotationB = rotateIndexB + 107;
                rotateIndexA = (rotationB) % 128;
                int rotationA2 = (rotationB) % 2;

                // In each of the 16 rounds, the left half is mixed with one key word and passed
                // through feistelRound. A reflective call then gives the new right half, and the
                // old right half moves left.
                for (int round = 0; round < 16; round++) {
                    blowfishBlock.blockLeft ^= keys[round];
                    int feistelValue = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                    try {
                        Object[] objArray = new Object[4];
                        objArray[3] = blowfishBlock;
                        objArray[2] = blowfishBlock;
                        objArray[1] = feistelValue;
                        objArray[0] = blowfishBlock;
                        Object memberRef = ReflectionCache.cache.get(2048236320);
                        if (memberRef == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class owner = (Class) ReflectionCache.lookup(
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                    10 - TextUtils.indexOf("", '0', 0, 0));
                            memberRef = owner.getMethod(
                                    "D",
                                    Object.class,
                                    Integer.TYPE,
                                    Object.class,
                                    Object.class);
                            ReflectionCache.cache.put(2048236320, memberRef);
                        }
                        Method method = (Method) memberRef;
                        Object result_ = method.invoke(null, objArray);
                        int roundOutput = ((Integer) result_).intValue();
                        blowfishBlock.blockLeft = blowfishBlock.blockRight;
                        blowfishBlock.blockRight = roundOutput;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) throw th;
                        throw cause;
                    }
                }
                // Undo final swap
                int swap = blowfishBlock.blockLeft;
                blowfishBlock.blockLeft = blowfishBlock.blockRight;
                blowfishBlock.blockRight = swap;

                // The two words left over after the 16 rounds whiten the halves, in the reverse
                // order.
                blowfishBlock.blockRight ^= keys[16];
                blowfishBlock.blockLeft ^= keys[17];
                int finalLeft = blowfishBlock.blockLeft;
                int finalRight = blowfishBlock.blockRight;
                // The unsigned shift keeps the high 16 bits free of sign extension.
                chars[0] = (char) (blowfishBlock.blockLeft >>> 16);
                chars[1] = (char) (blowfishBlock.blockLeft);
                chars[2] = (char) (blowfishBlock.blockRight >>> 16);
                chars[3] = (char) (blowfishBlock.blockRight);

                BlowfishBlock.reverseArray(keys);
                // roundCount counts ints, so each block's four chars start at roundCount * 2.
                result[blowfishBlock.roundCount * 2] = chars[0];
                result[(blowfishBlock.roundCount * 2) + 1] = chars[1];
                result[(blowfishBlock.roundCount * 2) + 2] = chars[2];
                result[(blowfishBlock.roundCount * 2) + 3] = chars[3];

                try {
                    Object[] objArray = {blowfishBlock, blowfishBlock};
                    Object memberRef = ReflectionCache.cache.get(-1011381575);
                    if (memberRef == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class owner = (Class) ReflectionCache.lookup(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54146),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11);
                        memberRef = owner.getMethod(
                                "H",
                                Object.class,
                                Object.class);
                        ReflectionCache.cache.put(-1011381575, memberRef);
                    }
                    Method method = (Method) memberRef;
                    method.invoke(null, objArray);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) throw th;
                    throw cause;
                }
            }

            // Only the first count chars are kept, so trailing chars of the last block are
            // dropped.
            obj[0] = new String(result, 0, count);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without a throws clause. It never
     * returns normally, so the caller's throw is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * There are 18 words, matching indexes 0 to 17 in the rounds. Each word is passed through the
     * reflective method before use.
     */
    private static int[] keyWords = {
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
    };


}
