/*
 * Runnable that applies the captured flag to zzhb's zzx_2 object, logs when the request matches a
 * prior state or when zzab and zzaa disagree afterwards, and then calls zzhb.access$2600. Each log
 * message's text comes from g, which builds a String two chars at a time. Each pair goes through
 * sixteen rounds, and each round's mixing is done by a method fetched by reflection and cached in
 * ReflectionCache.methods. The static counters c and f, and $10 and $11 inside g, are kept in
 * 0..127 and only steer which branch runs.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Applies a data collection flag and logs the outcome.
 */
final class zzht implements Runnable {
    private static int $10;
    private static int $11 = 1;
    /**
     * a and e are folded into g's sum terms, while d and b are passed as the fourth argument of
     * the reflective round calls.
     */
    private static char a = '\ub633';
    private static char b = '\u3cef';
    /**
     * c and f form a pair of counters: each update stores a value mod 128 into one of them, and
     * its parity picks a branch.
     */
    private static int c;
    private static char d = '\ubc61';
    private static char e = '\u81f8';
    private static int f = 1;

    private final zzhb zzb;
    private final boolean zza;

    zzht(zzhb owner, boolean enabled) {
        this.zzb = owner;
        this.zza = enabled;
    }

    @Override
    public final void run() {
        int ignored = 2 % 2;
        int counter = f + 75;
        c = counter % 128;
        int parity = counter % 2;
        // Read before the update so the later check can tell whether applying zza changed zzab.
        boolean previousState = this.zzb.zzx_2.zzab();
        // zzaa is also read before zza is applied, so the branch below compares the request with
        // the old value.
        boolean currentState = this.zzb.zzx_2.zzaa();
        this.zzb.zzx_2.zza(this.zza);
        // Entered when the requested flag equals zzaa's pre-update value; for example, zzaa true
        // and zza true logs through zzx().
        if(currentState == this.zza) {
            int branchCounter = f + 35;
            c = branchCounter % 128;
            zzey logger;
            boolean enabled;
            Object decoded;
            // Both branches pick the same logger and flag and differ only in the length passed to
            // g: getSize(1) is 1, giving 47, and getSize(0) is 0, giving 44.
            if(branchCounter % 2 != 0) {
                logger = this.zzb.zzx_2.zzr().zzx();
                enabled = this.zza;
                char[] encoded = {};
                int length = 48 - View.MeasureSpec.getSize(1);
                Object[] out = new Object[1];
                g(encoded, length, out);
                decoded = out[0];
            } else {
                logger = this.zzb.zzx_2.zzr().zzx();
                enabled = this.zza;
                char[] encoded = {};
                int length = 44 - View.MeasureSpec.getSize(0);
                Object[] out = new Object[1];
                g(encoded, length, out);
                decoded = out[0];
            }
            logger.zza(((String) decoded).intern(), Boolean.valueOf(enabled));
            int exitCounter = c + 55;
            f = exitCounter % 128;
            if(exitCounter % 2 == 0) {
                int filler = 5 / 2;
            }
        }

        // Logs through zzk() when zzab did not change across the update or when zzab and zzaa
        // disagree afterwards, and reports the old zzab value next to the new flag.
        if(this.zzb.zzx_2.zzab() == previousState || this.zzb.zzx_2.zzab() != this.zzb.zzx_2.zzaa()) {
            zzey logger = this.zzb.zzx_2.zzr().zzk();
            boolean enabled = this.zza;
            char[] encoded = {};
            // getScrollBarSize() >> 8 is 0 for any size below 256, which gives a length of 55.
            int length = 55 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out = new Object[1];
            g(encoded, length, out);
            logger.zza(((String) out[0]).intern(), Boolean.valueOf(enabled), Boolean.valueOf(previousState));
        }

        // Called last, after the flag is applied and both checks have logged.
        zzhb.access$2600(this.zzb);
    }

    // Decodes an encrypted char array two chars at a time; the result is stored in out[0].
    private static void g(char[] encoded, int length, Object[] out) {
        try {
            int ignored = 2 % 2;
            // Inside the loop, cursor.index is changed only by the reflective call made after each
            // pair, so the loop moves forward only through that call.
            Counter cursor = new Counter();
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            // block holds the current pair: block[0] is the low half and block[1] the high half,
            // and both are rewritten every round.
            char[] block = new char[2];
            while(cursor.index < encoded.length) {
                int step = $10 + 29;
                $11 = step % 128;
                if(step % 2 == 0) {
                    block[0] = encoded[cursor.index];
                    block[0] = encoded[cursor.index];
                } else {
                    block[0] = encoded[cursor.index];
                    block[1] = encoded[cursor.index + 1];
                }

                // sum starts at 58224 and drops by 40503 per round, so it goes negative by the
                // second step: 58224 - 40503 = 17721, then -22782.
                int sum = 58224;
                int round = 0;
                while(true) {
                    Throwable failure;
                    attempt: {
                        if(round < 16) {
                            char high = block[1];
                            char low = block[0];
                            // Addition binds tighter than ^, so this is (low + sum) ^ ((low << 4)
                            // + key), where the key is the low 16 bits of a XORed with the
                            // constant.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (a ^ 0xccfbcf74fe61b22cL);
                            int shifted = low >>> 5;
                            char firstKey = d;
                            char nextHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // Both halves use the method cached under this one key, so
                                // whichever miss path runs first fills the entry for both.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if(method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    // On a miss the class is located from three ints built from
                                    // platform calls; complexToFraction(0, 0, 0) is 0.0, so the
                                    // first argument is 0.
                                    method = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                            (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            (android.os.Process.myPid() >> 22) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                nextHigh = (Character) ((Method) method).invoke(null, args);
                            } catch(Throwable thrown) {
                                // Any failure, including an InvocationTargetException from invoke,
                                // leaves the labeled block and is rethrown below.
                                failure = thrown;
                                break attempt;
                            }

                            // The new high half is stored before the low half is computed, so the
                            // second step uses this round's high value.
                            block[1] = nextHigh;
                            char currentLow = block[0];
                            int mixedHigh = nextHigh + sum ^ (nextHigh << 4) + (char) (int) (e ^ 0xccfbcf74fe61b22cL);
                            int shiftedHigh = nextHigh >>> 5;
                            char secondKey = b;
                            char nextLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedHigh;
                                args[1] = mixedHigh;
                                args[0] = (int) currentLow;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if(method == null) {
                                    // TextUtils.lastIndexOf on an empty string returns -1, so the
                                    // char argument is 54144 + 1 = 54145.
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                            (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                            11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                nextLow = (Character) ((Method) method).invoke(null, args);
                            } catch(Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }

                            block[0] = nextLow;
                            sum -= 40503;
                            round++;
                            int roundStep = $10 + 17;
                            $11 = roundStep % 128;
                            int roundParity = roundStep % 2;
                            continue;
                        }

                        // After sixteen rounds the pair is written back at the same two positions
                        // it was read from.
                        decoded[cursor.index] = block[0];
                        decoded[cursor.index + 1] = block[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if(method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                float firstLength = PointF.length(0.0F, 0.0F);
                                float secondLength = PointF.length(0.0F, 0.0F);
                                // getPackedPositionForChild sets the child type bit in the top
                                // bit, making the packed value negative, so -1 - (-1) gives 0 for
                                // the first argument.
                                method = ((Class) ReflectionCache.loadClass(-1
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) (54145 - (firstLength > 0.0F ? 1 : firstLength == 0.0F ? 0 : -1)),
                                        (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the retry loop only after the advance call succeeds, and the
                            // outer while then checks the new index.
                            break;
                        } catch(Throwable thrown) {
                            failure = thrown;
                        }
                    }

                    // Reached only after a failure; the cause is thrown when there is one, so an
                    // InvocationTargetException gives way to the error the invoked method raised.
                    Throwable cause = failure.getCause();
                    if(cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }

            // Builds the result from the first length chars of decoded.
            out[0] = new String(decoded, 0, length);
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
