/*
 * Tracks a screen record per Activity, plus the record that is currently active. A concurrent map
 * links each Activity to a zzif built from a screen name, a class name and a long taken from
 * zzp().zzg(). zzb holds the active record and zzc the one it replaced. Activity entry points look
 * up or create a record (zzd), restore it from or save it to a nested Bundle, make it active or
 * inactive, or drop it. Each state change is handed to zzq().zza as a zzih, zzik or zzc task.
 * Bundle keys and log texts are produced at run time by two static char decoders, whose helper
 * methods are found by reflection and cached in ReflectionCache.cache.
 */
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.lang.reflect.Method;
import java.util.Map;

import util.codec.ColorCode;
import util.codec.Counter;
import util.codec.LinkedConcurrentMap;
import util.codec.ReflectionCache;

/**
 * Extends zze. The accessor overrides zze through zzu, and zza through zzd, forward to the base
 * versions and add only counter updates.
 */
public final class zzii extends zze {
    /**
     * Counters and key constants read by the two decoders. decodeStringA feeds xorKeyCharF, G, C
     * and E into its rounds. decodeStringB folds xorKeyLong, xorKeyInt and xorKeyCharB into every
     * output char.
     */
    private static int opCounterA = 0;
    private static int opCounterB = 1;
    private static long xorKeyLong = 2072124011508232109L;
    private static char xorKeyCharB = '\u45be';
    private static char xorKeyCharC = '\u7993';
    private static int xorKeyInt = -166967874;
    private static char xorKeyCharE = '\u47d3';
    private static char xorKeyCharF = '\u4e14';
    private static char xorKeyCharG = '\ue925';
    // Bookkeeping counters; their parity selects the branches taken below.
    static int flowCounter = 1;
    static int flowOffset;
    /**
     * Holds the record for each Activity. It is filled by zzd, by the explicit set path and by the
     * Bundle restore, and in this class an entry is removed only by zzc(Activity).
     */
    private final Map<Activity, zzif> zzd = new LinkedConcurrentMap<>();
    /**
     * zzf and zze only ever change together, inside the synchronized block of zza(String, zzif).
     */
    private String zzf;
    private zzif zze;
    /**
     * Holds the record that zzb had before its last change. It serves as the previous screen when
     * nothing is active.
     */
    private zzif zzc;
    /**
     * The active record, or null before any activation and after zzb(Activity). It is volatile, so
     * a thread reading it through zzac sees the latest write.
     */
    private volatile zzif zzb;
    protected zzif zza;

    public zzii(zzga appContext) {
        super(appContext);
    }

    /**
     * Runs the base calls zzw() and zzd() before reading zza, so the value is handed out only
     * after both have returned.
     */
    public final zzif zzab() {
        flowCounter = (flowOffset + 63) % 128;
        zzw();
        zzd();
        zzif current = this.zza;
        flowCounter = (flowOffset + 5) % 128;
        return current;
    }

    /**
     * Sets an explicit name and class for an activity. It logs through zzr().zzk() and returns
     * unchanged in four cases: no record is active, the activity has no record, both name and
     * class repeat the active record, or a length check fails. Otherwise it logs through
     * zzr().zzx(), stores a new record for the activity and activates it.
     */
    public final void zza(Activity activity, String screenName, String screenClass) {
        String loggedName = screenName;
        if (this.zzb == null) {
            zzey logger = zzr().zzk();
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] decoded = new Object[1];
            // The decoder arguments are constants offset by platform values. For example,
            // TypedValue.complexToFloat(0) is 0.0, so its sign term adds nothing to the seed.
            decodeStringB(new char[]{}, new char[]{}, ViewConfiguration.getTouchSlop() >> 8, new char[]{},
                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45848), decoded);
            // intern() makes repeated decodes of the same text share one String instance.
            logger.zza(((String) decoded[0]).intern());
            return;
        }
        // The activity must already have a record, from zzd, an earlier explicit set or a Bundle
        // restore.
        if (this.zzd.get(activity) == null) {
            flowCounter = (flowOffset + 1) % 128;
            zzey logger = zzr().zzk();
            int offset = TextUtils.lastIndexOf("", '0', 0) + 1;
            float minVolume = AudioTrack.getMinVolume();
            Object[] decoded = new Object[1];
            decodeStringB(new char[]{}, new char[]{}, offset, new char[]{},
                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decoded);
            logger.zza(((String) decoded[0]).intern());
            return;
        }
        String className;
        // With no explicit class, zza(String) reduces the activity's canonical class name to its
        // last segment, capped at 100 chars.
        if (screenClass == null) {
            className = zza(activity.getClass().getCanonicalName());
        } else {
            className = screenClass;
        }
        // A repeat means the active record's zzb equals the resolved class and zzkm.zzc accepts
        // its zza against screenName. Only when both hold is the call ignored.
        boolean sameClass = this.zzb.zzb.equals(className);
        boolean sameName = zzkm.zzc(this.zzb.zza, screenName);
        if (sameClass && sameName) {
            zzey logger = zzr().zzk();
            Object[] decoded = new Object[1];
            decodeStringB(new char[]{}, new char[]{}, TextUtils.indexOf("", '0', 0) + 1, new char[]{},
                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), decoded);
            logger.zza(((String) decoded[0]).intern());
            return;
        }
        if (screenName != null) {
            int step = flowOffset + 37;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                screenName.length();
                throw null;
            }
            // A non-null name must have 1 to 100 chars. A 101-char name is rejected and 101 is
            // passed along to the log call; a null name skips this check.
            if (screenName.length() <= 0 || screenName.length() > 100) {
                zzey logger = zzr().zzk();
                long threadTime = SystemClock.currentThreadTimeMillis();
                Object[] decoded = new Object[1];
                decodeStringA(new char[]{}, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 53, decoded);
                logger.zza(((String) decoded[0]).intern(), Integer.valueOf(screenName.length()));
                return;
            }
        }
        // The class name must be non-empty and no longer than a bound picked by the counter
        // parity: 100 on the odd-step path, 79 on the even-step path. An empty class leaves
        // lengthValid false and is rejected.
        if (className != null) {
            boolean lengthValid = false;
            if (className.length() > 0) {
                int step = flowOffset + 65;
                flowCounter = step % 128;
                lengthValid = step % 2 == 0 ? className.length() <= 79 : className.length() <= 100;
            }
            if (!lengthValid) {
                zzey logger = zzr().zzk();
                Object[] decoded = new Object[1];
                decodeStringA(new char[]{}, 53 - (android.os.Process.myTid() >> 22), decoded);
                logger.zza(((String) decoded[0]).intern(), Integer.valueOf(className.length()));
                return;
            }
        }
        zzey logger = zzr().zzx();
        // A null name is logged with a decoded substitute in its place, but the stored record
        // still receives the null name.
        if (screenName == null) {
            long uptime = SystemClock.uptimeMillis();
            Object[] decoded = new Object[1];
            decodeStringA(new char[]{}, 5 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), decoded);
            loggedName = ((String) decoded[0]).intern();
        }
        Object[] decoded = new Object[1];
        decodeStringA(new char[]{}, 37 - ExpandableListView.getPackedPositionGroup(0L), decoded);
        logger.zza(((String) decoded[0]).intern(), loggedName, className);
        // The new record takes a fresh long from zzp().zzg(), replaces any earlier record for this
        // activity and is activated with explicit set to true.
        zzif screen = new zzif(screenName, className, zzp().zzg());
        this.zzd.put(activity, screen);
        zza(activity, screen, true);
    }

    /**
     * Returns the active record after the base zzb() call. The result is null when nothing is
     * active, and reading the volatile field once gives the caller one consistent value.
     */
    public final zzif zzac() {
        int step = flowOffset + 29;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            zzb();
            throw null;
        }
        zzb();
        zzif resumed = this.zzb;
        flowOffset = (flowCounter + 111) % 128;
        return resumed;
    }

    /**
     * Makes a record active. It reads the previous record first (zzb, or zzc when nothing is
     * active), then moves zzb into zzc and stores the new record in zzb. A zzih task carrying
     * explicit, previous and the new record goes to zzq().zza. Reading previous before the fields
     * are overwritten is what keeps it correct.
     */
    private final void zza(Activity activity, zzif screen, boolean explicit) {
        zzif previous;
        if (this.zzb == null) {
            int step = flowOffset + 53;
            int state = flowCounter = step % 128;
            previous = this.zzc;
            flowOffset = (state + 45) % 128;
        } else {
            previous = this.zzb;
        }
        // A record whose zzb is null is replaced by a copy with the activity's derived class name
        // and the same zza and zzc. The map entry keeps the original record.
        if (screen.zzb == null) {
            String name = screen.zza;
            screen = new zzif(name, zza(activity.getClass().getCanonicalName()), screen.zzc);
        }
        this.zzc = this.zzb;
        this.zzb = screen;
        zzq().zza(new zzih(this, explicit, previous, screen));
    }

    /**
     * In this class only access$2500 calls it. It stamps zze() with zzm()'s elapsedRealtime, then
     * asks zzk().zza whether the record's zzd flag and the explicit flag call for a change. If so,
     * zzd is rewritten: true on the odd-step path, false on the even one.
     */
    private final void zza(zzif screen, boolean explicit) {
        zze().zza(zzm().elapsedRealtime());
        if (zzk().zza(screen.zzd, explicit)) {
            int step = flowCounter + 105;
            flowOffset = step % 128;
            if (step % 2 != 0) {
                screen.zzd = true;
            } else {
                screen.zzd = false;
            }
        }
        int step = flowOffset + 47;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes a record into a Bundle under three decoded keys: the name, the class and the long
     * zzc. Writing happens when bundle and record are both non-null and either the first decoded
     * key is absent or overwrite is set. A null bundle is ignored.
     */
    public static void zza(zzif screen, Bundle bundle, boolean overwrite) {
        if (bundle != null && screen != null) {
            Object[] decoded = new Object[1];
            // Color.green(0) is 0, so the decoded key length here is 3.
            decodeStringA(new char[]{}, Color.green(0) + 3, decoded);
            if (!bundle.containsKey(((String) decoded[0]).intern()) || overwrite) {
                // A null zza removes the name key instead of storing a null string, so readers see
                // the key as absent.
                if (screen.zza != null) {
                    Object[] nameKey = new Object[1];
                    decodeStringB(new char[]{}, new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 462087408,
                            new char[]{}, (char) (View.MeasureSpec.getMode(0) + 1240), nameKey);
                    bundle.putString(((String) nameKey[0]).intern(), screen.zza);
                } else {
                    Object[] nameKey = new Object[1];
                    decodeStringB(new char[]{}, new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 462087409,
                            new char[]{}, (char) (1240 - TextUtils.getCapsMode("", 0, 0)), nameKey);
                    bundle.remove(((String) nameKey[0]).intern());
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] classKey = new Object[1];
                decodeStringA(new char[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2, classKey);
                bundle.putString(((String) classKey[0]).intern(), screen.zzb);
                Object[] longKey = new Object[1];
                decodeStringA(new char[]{}, 2 - (byte) KeyEvent.getModifierMetaStateMask(), longKey);
                bundle.putLong(((String) longKey[0]).intern(), screen.zzc);
                return;
            }
        }
        // Reached with a non-null bundle when the record is null or the write condition failed.
        // Only a null record with overwrite set clears all three keys; a present record with the
        // key already set and no overwrite leaves the bundle untouched.
        if (bundle != null) {
            int step = flowCounter + 123;
            int state = step % 128;
            flowOffset = state;
            if (screen == null) {
                state += 31;
                flowCounter = state % 128;
                if (overwrite) {
                    Object[] nameKey = new Object[1];
                    decodeStringB(new char[]{}, new char[]{}, 462087408 - ExpandableListView.getPackedPositionType(0L),
                            new char[]{}, (char) (Color.green(0) + 1240), nameKey);
                    bundle.remove(((String) nameKey[0]).intern());
                    Object[] classKey = new Object[1];
                    decodeStringA(new char[]{}, TextUtils.indexOf("", "") + 3, classKey);
                    bundle.remove(((String) classKey[0]).intern());
                    float maxVolume = AudioTrack.getMaxVolume();
                    Object[] longKey = new Object[1];
                    decodeStringA(new char[]{}, 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), longKey);
                    bundle.remove(((String) longKey[0]).intern());
                    flowOffset = (flowCounter + 45) % 128;
                }
            }
        }
    }

    /**
     * Calls zzd() first. Then, under the instance lock, it replaces zzf and zze together when no
     * name is pending, the pending name equals screenName, or a record is supplied. For example,
     * with zzf "A", a call with "B" and null changes nothing.
     */
    public final void zza(String screenName, zzif screen) {
        zzd();
        synchronized (this) {
            String pendingName = this.zzf;
            if (pendingName == null || pendingName.equals(screenName) || screen != null) {
                this.zzf = screenName;
                this.zze = screen;
            }
        }
    }

    // Decodes a block-enciphered string of the given length into result[0].
    private static void decodeStringA(char[] encoded, int length, Object[] result) {
        // Any failure, including one thrown inside a reflective helper, leaves through sneakyThrow
        // unchecked, and result[0] is then not set.
        try {
            // counter.count is the read position. After each block it is handed to a cached
            // two-argument helper, and decoded chars go to the same positions they were read from.
            Counter counter = new Counter();
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            // The input is processed two chars at a time as a left and right pair.
            char[] block = new char[2];
            while (counter.count < encoded.length) {
                int step = opCounterA + 83;
                opCounterB = step % 128;
                if (step % 2 == 0) {
                    block[1] = encoded[counter.count];
                    block[0] = encoded[counter.count % 0];
                } else {
                    block[0] = encoded[counter.count];
                    block[1] = encoded[counter.count + 1];
                }
                // sum starts at 58224 and drops by 40503 in each of 16 rounds: 58224 becomes
                // 17721, then -22782, so it is negative from the third round on.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    char right = block[1];
                    char left = block[0];
                    // Each half-step mixes one half with sum, with its left shift by 4 plus a key
                    // char, and with its right shift by 5. A cached four-int helper receives the
                    // other half, those two values and a second key char, and returns the new
                    // half.
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (xorKeyCharF ^ 0xccfbcf74fe61b22cL);
                    int shiftedLeft = left >>> 5;
                    char keyG = xorKeyCharG;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyG;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        // Helpers are looked up in ReflectionCache.cache by an int id. On a miss
                        // the class comes from ReflectionCache.loadClass, the method from
                        // getMethod, and the result is cached so later rounds skip the lookup.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                    TextUtils.indexOf("", '0', 0) + 12))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing getCause() surfaces the helper's own exception, and any other
                        // throwable is rethrown as it is.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    block[1] = newRight;
                    // The right half is replaced first and the new value then drives the left
                    // half. The two calls in a round depend on this order.
                    char currentLeft = block[0];
                    int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (xorKeyCharC ^ 0xccfbcf74fe61b22cL);
                    int shiftedRight = newRight >>> 5;
                    char keyE = xorKeyCharE;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyE;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                    (android.os.Process.myTid() >> 22) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                    round++;
                    opCounterA = (opCounterB + 3) % 128;
                }
                // The finished pair is stored before the counter helper runs, because that call
                // receives the counter object itself.
                decoded[counter.count] = block[0];
                decoded[counter.count + 1] = block[1];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (char) (54145 - Color.green(0)), 11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Only the first length chars of the decoded buffer make up the string.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the last segment of a class name split by a decoded separator, truncated to 100
     * chars. A 140-char last segment comes back as its first 100 chars, and a split with no parts
     * yields "".
     */
    private static String zza(String canonicalName) {
        flowCounter = (flowOffset + 59) % 128;
        char[] encoded = {'\u1513', '\uf336'};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] decoded = new Object[1];
        decodeStringB(encoded, new char[]{}, 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), new char[]{},
                (char) (53779 - ExpandableListView.getPackedPositionType(0L)), decoded);
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty segments.
        String[] parts = canonicalName.split(((String) decoded[0]).intern());
        String simpleName;
        if (parts.length > 0) {
            flowOffset = (flowCounter + 75) % 128;
            simpleName = parts[parts.length - 1];
        } else {
            simpleName = "";
        }
        return simpleName.length() > 100 ? simpleName.substring(0, 100) : simpleName;
    }

    /**
     * Returns the activity's record. If there is none, it creates one with a null name, the
     * derived class name and a new long from zzp().zzg(), and stores it so later calls return that
     * same record. Preconditions.checkNotNull rejects a null activity before the map is touched.
     */
    private final zzif zzd(Activity activity) {
        flowOffset = (flowCounter + 97) % 128;
        Preconditions.checkNotNull(activity);
        zzif screen = this.zzd.get(activity);
        if (screen == null) {
            String simpleName = zza(activity.getClass().getCanonicalName());
            screen = new zzif(null, simpleName, zzp().zzg());
            this.zzd.put(activity, screen);
            flowOffset = (flowCounter + 61) % 128;
        }
        return screen;
    }

    // Decodes a keyed stream-enciphered string into result[0].
    private static void decodeStringB(char[] encoded, char[] stateInit, int offset, char[] tableInit, char seed, Object[] result) {
        // Works on copies of stateInit and tableInit, so the caller's arrays are not written. The
        // seed is XORed into state[0] and offset added to table[2] before any char is produced, so
        // the same tables give different output for different seeds and offsets.
        try {
            ColorCode colorCode = new ColorCode();
            int length = stateInit.length;
            char[] state = new char[length];
            int length2 = tableInit.length;
            char[] table = new char[length2];
            System.arraycopy(stateInit, 0, state, 0, length);
            System.arraycopy(tableInit, 0, table, 0, length2);
            state[0] ^= seed;
            table[2] += (char) offset;
            int count = encoded.length;
            char[] decoded = new char[count];
            colorCode.channel = 0;
            // colorCode.channel serves as both the loop counter and the output index; each pass
            // yields one char.
            while (colorCode.channel < count) {
                opCounterA = (opCounterB + 71) % 128;
                int firstIndex;
                int secondIndex;
                try {
                    // Two cached one-argument helpers read colorCode and return the indices used
                    // below: firstIndex into table, secondIndex into state and table.
                    Object[] args = {colorCode};
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(offsetBefore,
                                (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                View.combineMeasuredStates(0, 0) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] args2 = {colorCode};
                    Object method2 = ReflectionCache.cache.get(-1221644571);
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                (char) (KeyEvent.keyCodeFromString("") + 54145),
                                ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method2);
                    }
                    secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The three-argument helper receives colorCode, state[channel % 4] times 32718,
                // and table[firstIndex]. colorCode.value is read afterwards as the new state
                // entry.
                int stateProduct = state[colorCode.channel % 4] * 32718;
                char tableValue = table[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableValue;
                    args[1] = stateProduct;
                    args[0] = colorCode;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classIndex = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char classKey = (char) (View.getDefaultSize(0, 0) + 54145);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // A two-int helper combines state[secondIndex] times 32718 with table[firstIndex]
                // into the char written back to table[secondIndex].
                int secondProduct = state[secondIndex] * 32718;
                char secondTableValue = table[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondTableValue;
                    args[0] = secondProduct;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                (char) (MotionEvent.axisFromString("") + 54146),
                                11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // table and state at secondIndex are updated before the output char is formed, so
                // each char depends on all earlier steps.
                table[secondIndex] = mixed;
                state[secondIndex] = colorCode.value;
                // The output char XORs the input char with the new state entry and three key
                // constants, each unmasked with the same 64-bit mask. The final cast keeps the low
                // 16 bits.
                decoded[colorCode.channel] = (char) (int) (encoded[colorCode.channel] ^ state[secondIndex]
                        ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                        ^ (char) (int) (xorKeyCharB ^ 0xe5e44f5cf60c45beL));
                colorCode.channel++;
            }
            String text = new String(decoded);
            int step = opCounterB + 63;
            opCounterA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Restores a record from a saved Bundle. It reads a nested Bundle under a decoded key and, if
     * present, builds a record from the nested name, class and long entries, replacing any record
     * the activity already had. A null bundle or a missing nested Bundle leaves the map as it was.
     */
    public final void zza(Activity activity, Bundle bundle) {
        int offset = flowOffset;
        int step = offset + 19;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (bundle == null) {
            offset += 59;
            flowCounter = offset % 128;
            if (offset % 2 == 0) {
                throw null;
            }
            return;
        }
        Object[] bundleKey = new Object[1];
        decodeStringB(new char[]{}, new char[]{}, 888040756 + KeyEvent.keyCodeFromString(""), new char[]{},
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 24908), bundleKey);
        Bundle savedState = bundle.getBundle(((String) bundleKey[0]).intern());
        if (savedState == null) {
            return;
        }
        int red = Color.red(0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] nameKey = new Object[1];
        decodeStringB(new char[]{}, new char[]{}, red, new char[]{},
                (char) (12096 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)), nameKey);
        // Missing entries come back as null strings and 0L, the defaults of Bundle's getters.
        String name = savedState.getString(((String) nameKey[0]).intern());
        Object[] classKey = new Object[1];
        decodeStringB(new char[]{}, new char[]{}, 815252799 - TextUtils.getTrimmedLength(""), new char[]{},
                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63259), classKey);
        String className = savedState.getString(((String) classKey[0]).intern());
        // The long key is decoded from a non-empty input, unlike the name and class keys.
        // zzb(Activity, Bundle) uses the same input when saving, and both sides must derive
        // identical keys for a restore to find the value.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] longKey = new Object[1];
        decodeStringB(new char[]{'\ud9f9', '\u7960'}, new char[]{},
                1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), new char[]{},
                (char) (25719 - (byte) KeyEvent.getModifierMetaStateMask()), longKey);
        long value = savedState.getLong(((String) longKey[0]).intern());
        zzif screen = new zzif(name, className, value);
        this.zzd.put(activity, screen);
    }

    /**
     * Activates the activity's record as non-explicit, creating it through zzd if needed. It then
     * hands a zzc task, built from the zze() timer and the current elapsedRealtime, to that
     * timer's zzq().zza. Activation happens before the timer task is queued.
     */
    public final void zza(Activity activity) {
        zza(activity, zzd(activity), false);
        zzb timer = zze();
        long elapsedRealtime = timer.zzm().elapsedRealtime();
        timer.zzq().zza(new zzc(timer, elapsedRealtime));
        int step = flowCounter + 119;
        flowOffset = step % 128;
        if (step % 2 != 0) {
            int unused = 71 / 0;
        }
    }

    /**
     * Deactivates. It makes sure a record exists, moves the active record into zzc and clears zzb,
     * then hands a zzik task holding the activity's record to zzq().zza. Until something is active
     * again, zza(Activity, String, String) rejects explicit changes.
     */
    public final void zzb(Activity activity) {
        zzif screen = zzd(activity);
        this.zzc = this.zzb;
        this.zzb = null;
        zzq().zza(new zzik(this, screen));
        int step = flowOffset + 51;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 42 / 0;
        }
    }

    /**
     * Saves the activity's record into a new nested Bundle: its long, name and class under decoded
     * keys. That Bundle goes into bundle under the outer key that zza(Activity, Bundle) reads
     * back. Nothing is written when bundle is null or the activity has no record.
     */
    public final void zzb(Activity activity, Bundle bundle) {
        int step = flowOffset + 23;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (bundle == null) {
            return;
        }
        zzif screen = this.zzd.get(activity);
        if (screen == null) {
            int nextStep = flowOffset + 97;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        Bundle savedState = new Bundle();
        Object[] longKey = new Object[1];
        decodeStringB(new char[]{'\ud9f9', '\u7960'}, new char[]{}, Color.alpha(0), new char[]{},
                (char) (25720 - (android.os.Process.myPid() >> 22)), longKey);
        savedState.putLong(((String) longKey[0]).intern(), screen.zzc);
        Object[] nameKey = new Object[1];
        decodeStringB(new char[]{}, new char[]{}, -1 - TextUtils.indexOf("", '0', 0, 0), new char[]{},
                (char) (12096 - (ViewConfiguration.getLongPressTimeout() >> 16)), nameKey);
        savedState.putString(((String) nameKey[0]).intern(), screen.zza);
        Object[] classKey = new Object[1];
        decodeStringB(new char[]{}, new char[]{}, 815252799 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[]{},
                (char) (63259 - Color.blue(0)), classKey);
        savedState.putString(((String) classKey[0]).intern(), screen.zzb);
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] bundleKey = new Object[1];
        decodeStringB(new char[]{}, new char[]{},
                888040756 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), new char[]{},
                (char) (24907 - TextUtils.indexOf("", '0', 0)), bundleKey);
        bundle.putBundle(((String) bundleKey[0]).intern(), savedState);
    }

    /**
     * Drops the activity's record. A later zzd call for that activity builds a fresh record with a
     * new long.
     */
    public final void zzc(Activity activity) {
        flowOffset = (flowCounter + 37) % 128;
        this.zzd.remove(activity);
        flowCounter = (flowOffset + 17) % 128;
    }

    /**
     * Forwards to the base zza(); the counter updates around the call do not affect what it does.
     */
    @Override
    public final void zza() {
        int step = flowOffset + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        super.zza();
        if (parity == 0) {
            int unused = 9 / 0;
        }
        flowCounter = (flowOffset + 41) % 128;
    }

    /**
     * Forwards to the base zzb(), which zzac runs before reading the active record.
     */
    @Override
    public final void zzb() {
        flowCounter = (flowOffset + 107) % 128;
        super.zzb();
        int step = flowOffset + 69;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 25 / 0;
        }
    }

    @Override
    public final void zzc() {
        int step = flowOffset + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        super.zzc();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Forwards to the base zzd(), which zzab and zza(String, zzif) call before touching state.
     */
    @Override
    public final void zzd() {
        int step = flowCounter + 93;
        flowOffset = step % 128;
        int parity = step % 2;
        super.zzd();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the base zze() object, used by zza(zzif, boolean) and zza(Activity) for elapsed-time
     * stamps and its timer task.
     */
    @Override
    public final zzb zze() {
        flowOffset = (flowCounter + 105) % 128;
        zzb result = super.zze();
        flowOffset = (flowCounter + 111) % 128;
        return result;
    }

    @Override
    public final zzhb zzf() {
        int step = flowCounter + 5;
        flowOffset = step % 128;
        int parity = step % 2;
        zzhb result = super.zzf();
        if (parity != 0) {
            int unused = 42 / 0;
        }
        return result;
    }

    @Override
    public final zzep zzg() {
        flowOffset = (flowCounter + 103) % 128;
        zzep result = super.zzg();
        flowOffset = (flowCounter + 19) % 128;
        return result;
    }

    @Override
    public final zzij zzh() {
        int step = flowCounter + 117;
        flowOffset = step % 128;
        int parity = step % 2;
        zzij result = super.zzh();
        if (parity != 0) {
            int unused = 16 / 0;
        }
        return result;
    }

    @Override
    public final zzii zzi() {
        flowOffset = (flowCounter + 89) % 128;
        zzii result = super.zzi();
        int step = flowCounter + 95;
        flowOffset = step % 128;
        if (step % 2 != 0) {
            int unused = 33 / 0;
        }
        return result;
    }

    @Override
    public final zzes zzj() {
        int step = flowCounter + 53;
        flowOffset = step % 128;
        if (step % 2 != 0) {
            super.zzj();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzj();
    }

    /**
     * Returns the base zzk() object, whose zza decides whether a record's zzd flag is rewritten.
     */
    @Override
    public final zzjo zzk() {
        int step = flowCounter + 93;
        flowOffset = step % 128;
        zzjo result;
        if (step % 2 != 0) {
            result = super.zzk();
            int unused = 50 / 0;
        } else {
            result = super.zzk();
        }
        flowCounter = (flowOffset + 125) % 128;
        return result;
    }

    @Override
    public final zzah zzl() {
        int step = flowOffset + 57;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            super.zzl();
            throw null;
        }
        zzah result = super.zzl();
        flowOffset = (flowCounter + 111) % 128;
        return result;
    }

    @Override
    public final Clock zzm() {
        int step = flowOffset + 1;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            super.zzm();
            ((Object) null).hashCode();
            throw null;
        }
        Clock clock = super.zzm();
        int nextStep = flowCounter + 75;
        flowOffset = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 6 / 0;
        }
        return clock;
    }

    @Override
    public final Context zzn() {
        int step = flowOffset + 49;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            super.zzn();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzn();
    }

    @Override
    public final zzeu zzo() {
        flowCounter = (flowOffset + 43) % 128;
        zzeu result = super.zzo();
        int step = flowOffset + 119;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 33 / 0;
        }
        return result;
    }

    @Override
    public final zzkm zzp() {
        int step = flowOffset + 57;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            super.zzp();
            throw null;
        }
        return super.zzp();
    }

    /**
     * Returns the base zzq() object, to which every activation, deactivation and timer task is
     * handed.
     */
    @Override
    public final zzft zzq() {
        int step = flowOffset + 7;
        flowCounter = step % 128;
        zzft result;
        if (step % 2 == 0) {
            result = super.zzq();
            int unused = 81 / 0;
        } else {
            result = super.zzq();
        }
        flowOffset = (flowCounter + 49) % 128;
        return result;
    }

    /**
     * Returns the base zzr() object, whose zzk() and zzx() receive the log calls in zza(Activity,
     * String, String).
     */
    @Override
    public final zzew zzr() {
        int step = flowCounter + 37;
        flowOffset = step % 128;
        if (step % 2 != 0) {
            super.zzr();
            throw null;
        }
        return super.zzr();
    }

    @Override
    public final zzff zzs() {
        flowOffset = (flowCounter + 83) % 128;
        zzff result = super.zzs();
        int step = flowCounter + 113;
        flowOffset = step % 128;
        if (step % 2 != 0) {
            int unused = 65 / 0;
        }
        return result;
    }

    @Override
    public final zzx zzt() {
        int step = flowOffset + 47;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            super.zzt();
            throw null;
        }
        return super.zzt();
    }

    @Override
    public final zzw zzu() {
        flowOffset = (flowCounter + 89) % 128;
        zzw result = super.zzu();
        flowCounter = (flowOffset + 5) % 128;
        return result;
    }

    /**
     * Package-level static bridge that runs the private zza(zzif, boolean) on the given instance,
     * passing explicit through unchanged.
     */
    static void access$2500(zzii instance, zzif screen, boolean explicit) {
        flowCounter = (flowOffset + 11) % 128;
        instance.zza(screen, explicit);
        flowOffset = (flowCounter + 113) % 128;
    }

    /**
     * Returns true exactly when flowOffset + 111 is even, that is, when flowOffset is odd. With
     * flowOffset 0 the step is 111, so the result is false.
     */
    @Override
    protected final boolean zzz() {
        int step = flowOffset + 111;
        flowCounter = step % 128;
        return step % 2 == 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates whether
        // checked or not. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
