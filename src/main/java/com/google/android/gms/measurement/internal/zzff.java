/*
 * Keeps a set of persisted settings in a SharedPreferences store and serves a cached advertising
 * identifier. The constructor builds typed entries (zzfk, zzfh, zzfm), each bound to a key string
 * produced by one of three private decoding routines. f_() must run before anything reads zzy,
 * because it opens the store through a reflected call and assigns it. zza(String) fetches the
 * advertising ID and limit-ad-tracking flag and caches them until an expiry time, and zzb(String)
 * hashes that ID. The other methods read, write, log or clear single preference values, while the
 * static counters opSlot, opCursor, slotIndex2 and slotStep are shared bookkeeping updated modulo
 * 128 across calls.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

import util.codec.SizePair;
import util.codec.BlowfishBlock;
import util.codec.Counter;
import util.codec.ReflectionCache;

final class zzff extends zzgu {
    /**
     * slotIndex2 and slotStep are touched only inside the decoding loops; slotIndex2 is recomputed
     * from slotStep plus a constant modulo 128 and never feeds the decoded text.
     */
    private static int slotIndex2;
    private static int slotStep = 1;

    /**
     * Key material for the decoders, assigned by initLongKey and initCharKeys from the static
     * initializer before any decoding runs. xorKeyA and xorKeyC are mixed into decryptCharKeys'
     * rounds, xorKeyD and xorKeyE are passed to its reflected round function, keyTable feeds
     * decryptIntKeys and xorKeyLong feeds decryptLongKeys.
     */
    private static char xorKeyA;
    private static int[] keyTable;
    private static char xorKeyC;
    private static char xorKeyD;
    private static char xorKeyE;
    private static long xorKeyLong;
    /**
     * opSlot and opCursor are bookkeeping counters. Each update sets one to the other plus a
     * constant modulo 128, keeping both in 0..127, and several methods pick between two branches
     * by the parity of the new value.
     */
    private static int opSlot;

    static final Pair<String, Long> zza;
    private static int opCursor;

    /**
     * zzz caches the advertising ID and zzaa its limit-ad-tracking flag. zzab is the
     * elapsedRealtime value until which zza(String) reuses them, and zzy is the preference store
     * opened by f_().
     */
    private boolean zzaa;
    private long zzab;
    /**
     * zzb is not assigned by the constructor; f_() creates it with a non-negative default.
     */
    public zzfj zzb;
    public boolean zzs;
    private SharedPreferences zzy;
    private String zzz;
    /**
     * Typed entries bound to this object and a decoded key: zzfk carries a long default, zzfh a
     * boolean default and zzfm a null default.
     */
    public final zzfk zzc;
    public final zzfk zzd;
    public final zzfk zze;
    public final zzfk zzf;
    public final zzfk zzk;
    public final zzfk zzl;
    public final zzfh zzm;
    public final zzfk zzq;
    public final zzfk zzr;
    public final zzfm zzn;
    public final zzfh zzo;
    public final zzfh zzp;
    public final zzfk zzg;
    public final zzfk zzh;
    public final zzfk zzi;
    public final zzfm zzj;
    public zzfh zzt;
    public zzfh zzu;
    public zzfk zzv;
    public final zzfm zzw;

    static {
        // Static setup order: the counter is seeded, then the long key, the char keys and the key
        // table are assigned, so every decoder has its keys before the first instance is
        // constructed.
        opCursor = 1;
        initLongKey();
        initCharKeys();
        zza = new Pair<>("", 0L);
        int combined = opSlot + 35;
        opCursor = combined % 128;
    }

    /**
     * Returns the advertising ID and limit-ad-tracking flag, reusing the cached pair while zzz is
     * non-null and the current elapsedRealtime is before zzab.
     */
    final Pair<String, Boolean> zza(String packageName) {
        zzd();
        long now = zzm().elapsedRealtime();
        // Cache example: with zzab at 6000 and now at 5500, the stored pair is returned without a
        // lookup; at 6000 or later the lookup repeats.
        if (this.zzz != null && now < this.zzab) {
            return new Pair<>(this.zzz, this.zzaa);
        }

        // The expiry is set before the lookup, so a failed lookup's empty result is also held
        // until the new expiry. For example, now at 5000 and a returned interval of 1000 give zzab
        // 6000.
        this.zzab = now + zzt().zza(packageName, zzap.zzb);
        // The version-check skip is switched on only around the lookup. Exception is caught below
        // without rethrowing, so the reset after the try runs on both the normal and the failing
        // path.
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(zzn());
            // A null info leaves any earlier ID and flag in place; the check after it puts in an
            // empty ID when none was ever obtained.
            if (adInfo != null) {
                int idx = opSlot + 65;
                opCursor = idx % 128;
                this.zzz = adInfo.getId();
                this.zzaa = adInfo.isLimitAdTrackingEnabled();
            }
            if (this.zzz == null) {
                this.zzz = "";
                int updated = opSlot + 35;
                opCursor = updated % 128;
            }
        } catch (Exception exc) {
            // On failure the error is logged with a decoded message and the ID becomes empty,
            // while zzaa keeps whatever value it last had.
            zzey errorLogger = zzr().zzw();
            String msg = decryptIntKeys(new int[]{}, 28 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new Object[1]).intern();
            errorLogger.zza(msg, exc);
            this.zzz = "";
        }
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
        // Both paths end here with the current cached values, so a failed lookup returns an empty
        // ID together with the last known flag.
        return new Pair<>(this.zzz, this.zzaa);
    }

    /**
     * Hashes the current advertising ID and formats the digest as text; returns null when
     * zzkm.zzi() provides no MessageDigest.
     */
    final String zzb(String packageName) {
        int idx = opCursor + 117;
        opSlot = idx % 128;

        zzd();
        // The ID comes through zza(String), so the hash reuses the cached ID and refreshes it only
        // after expiry; the empty ID from a failed lookup is hashed too.
        String adId = ((String) zza(packageName).first);
        MessageDigest digest = zzkm.zzi();
        if (digest == null) {
            int updated = opSlot + 87;
            opCursor = updated % 128;
            return null;
        }
        Locale locale = Locale.US;
        // Signum 1 makes the digest bytes an unsigned magnitude, so a leading byte of 0x80 or more
        // still gives a positive number. getBytes() uses the platform default charset.
        BigInteger hashed = new BigInteger(1, digest.digest(adId.getBytes()));
        // Locale.US keeps the formatting of the number independent of the device locale.
        return String.format(locale, decryptIntKeys(new int[]{}, Color.red(0) + 5, new Object[1]).intern(), hashed);
    }

    /**
     * Creates every preference entry except zzb. Each key comes from one of the decoders, whose
     * second argument is the length of the decoded key, and each entry gets a fixed default.
     */
    zzff(zzga context) {
        super(context);
        String k1 = decryptIntKeys(new int[]{}, View.MeasureSpec.getSize(0) + 11, new Object[1]).intern();
        this.zzc = new zzfk(this, k1, 0L);
        String k2 = decryptCharKeys(new char[]{}, Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 19, new Object[1]).intern();
        this.zzd = new zzfk(this, k2, 0L);
        String k3 = decryptIntKeys(new int[]{}, 55 - AndroidCharacter.getMirror('0'), new Object[1]).intern();
        this.zze = new zzfk(this, k3, 0L);
        String k4 = decryptCharKeys(new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 18, new Object[1]).intern();
        this.zzf = new zzfk(this, k4, 0L);
        String k5 = decryptIntKeys(new int[]{}, View.resolveSize(0, 0) + 17, new Object[1]).intern();
        // zzk and zzl are the two long entries with non-zero defaults (10000 and 1800000); the
        // other long entries built here default to 0.
        this.zzk = new zzfk(this, k5, 10000L);
        String k6 = decryptCharKeys(new char[]{}, Color.blue(0) + 15, new Object[1]).intern();
        this.zzl = new zzfk(this, k6, 1800000L);
        String k7 = decryptIntKeys(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 17, new Object[1]).intern();
        // zzm is the only boolean entry that defaults to true; zzo, zzp, zzt and zzu default to
        // false.
        this.zzm = new zzfh(this, k7, true);
        String k8 = decryptIntKeys(new int[]{}, Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 14, new Object[1]).intern();
        this.zzq = new zzfk(this, k8, 0L);
        String k9 = decryptCharKeys(new char[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11, new Object[1]).intern();
        this.zzr = new zzfk(this, k9, 0L);
        String k10 = decryptCharKeys(new char[]{}, Color.green(0) + 20, new Object[1]).intern();
        // zzn, zzj and zzw are the string entries, and all three default to null.
        this.zzn = new zzfm(this, k10, null);
        String k11 = decryptCharKeys(new char[]{}, 15 - MotionEvent.axisFromString(""), new Object[1]).intern();
        this.zzo = new zzfh(this, k11, false);
        String k12 = decryptCharKeys(new char[]{}, Long.signum(SystemClock.uptimeMillis()) + 20, new Object[1]).intern();
        this.zzp = new zzfh(this, k12, false);
        String k13 = decryptIntKeys(new int[]{}, 15 - (ViewConfiguration.getLongPressTimeout() >> 16), new Object[1]).intern();
        this.zzg = new zzfk(this, k13, 0L);
        String k14 = decryptIntKeys(new int[]{}, Long.signum(android.os.Process.getElapsedCpuTime()) + 14, new Object[1]).intern();
        this.zzh = new zzfk(this, k14, 0L);
        String k15 = decryptIntKeys(new int[]{}, 16 - (ViewConfiguration.getPressedStateDuration() >> 16), new Object[1]).intern();
        this.zzi = new zzfk(this, k15, 0L);
        String k16 = decryptIntKeys(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15, new Object[1]).intern();
        this.zzj = new zzfm(this, k16, null);
        String k17 = decryptCharKeys(new char[]{}, 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new Object[1]).intern();
        this.zzt = new zzfh(this, k17, false);
        String k18 = decryptCharKeys(new char[]{}, Long.signum(SystemClock.elapsedRealtimeNanos()) + 27, new Object[1]).intern();
        this.zzu = new zzfh(this, k18, false);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String k19 = decryptIntKeys(new int[]{}, 28 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), new Object[1]).intern();
        this.zzv = new zzfk(this, k19, 0L);
        String k20 = decryptCharKeys(new char[]{}, Drawable.resolveOpacity(0, 0) + 25, new Object[1]).intern();
        this.zzw = new zzfm(this, k20, null);
    }

    /**
     * Opens the preference store, records whether a first-run marker was already set, and builds
     * zzb. It must complete before zzg() or zzx() can return or use a store.
     */
    @Override
    protected final void f_() {
        try {
            Context ctx = zzn();
            // The decoded string is passed as the String argument of the reflected call, with 0 as
            // its int argument.
            String k = decryptIntKeys(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 40, new Object[1]).intern();
            int idx = opSlot + 117;
            opCursor = idx % 128;

            SharedPreferences preferences;
            try {
                Object[] args = new Object[]{k, 0};
                // The class and the method are resolved by decoded names on each call. The method
                // is looked up by a (String, int) signature and invoked on the Context, and its
                // result is cast to SharedPreferences.
                Class<?> cls = Class.forName(decryptLongKeys(new char[]{}, 15938 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), new Object[1]));
                float maxVolume = AudioTrack.getMaxVolume();
                Method method = cls.getMethod(decryptLongKeys(new char[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 210, new Object[1]), String.class, int.class);
                preferences = (SharedPreferences) method.invoke(ctx, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) throw cause;
                throw t;
            }
            // Assigned before any read, so later accessors going through zzg() see this same
            // instance.
            this.zzy = preferences;

            // zzs is false on the first run and true on later runs once the marker written below
            // has persisted; the marker is written only when it was unset.
            this.zzs = preferences.getBoolean(decryptIntKeys(new int[]{}, 14 - android.os.Process.getGidForName(""), new Object[1]).intern(), false);
            if (!this.zzs) {
                int next = opSlot + 115;
                opCursor = next % 128;
                SharedPreferences.Editor editor = this.zzy.edit();
                String k2 = decryptIntKeys(new int[]{}, 16 - Long.signum(SystemClock.elapsedRealtime()), new Object[1]).intern();
                editor.putBoolean(k2, true);
                editor.apply();
            }

            // Math.max clamps the configured value so zzb never gets a negative default: -5
            // becomes 0, while 300 stays 300.
            long flagVal = Math.max(0L, zzap.zzc.zza(null).longValue());
            String k3 = decryptCharKeys(new char[]{}, ExpandableListView.getPackedPositionType(0L) + 14, new Object[1]).intern();
            this.zzb = new zzfj(this, k3, flagVal);
        } catch (Throwable undeclared) {
            // sneakyThrow lets the checked throwables from reflection escape a method that
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /** Decodes an obfuscated string through per-character long transforms. */
    private static String decryptLongKeys(char[] cipher, int len, Object[] outArr) {
        // Works in two passes. The first pass maps each input char through a reflected function of
        // (char, state, state) to a long and XORs it with the long key; the second narrows each
        // long to a char. sp.first is the shared index, sp.second holds len, and the result has
        // one char per input element.
        try {
            SizePair sp = new SizePair();
            sp.second = len;
            int length = cipher.length;
            long[] longBuf = new long[length];

            sp.first = 0;
            while (sp.first < cipher.length) {
                int index = sp.first;
                char ch = cipher[sp.first];
                long value;
                try {
                    Object[] smArgs = new Object[]{(int) ch, sp, sp};
                    // Reflected methods are looked up on first use and cached under an integer key
                    // in ReflectionCache.cache; later calls reuse the cached Method.
                    Object cached = ReflectionCache.cache.get(1805159722);
                    if (cached == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int degreesSign = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                        char tag = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        float friction = ViewConfiguration.getScrollFriction();
                        cached = ((Class) ReflectionCache.loadClass(degreesSign, tag,
                                (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 10))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, cached);
                    }
                    value = (Long) ((Method) cached).invoke(null, smArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                // Only the low 16 bits survive the narrowing in the second pass, so the upper bits
                // of this XOR never reach the output.
                longBuf[index] = value ^ (xorKeyLong ^ 0x827af114ba35298fL);

                // Only this reflected call changes sp.first, so the loop ends only if that call
                // moves the index forward.
                try {
                    Object[] advanceArgs = new Object[]{sp, sp};
                    Object cachedAdvance = ReflectionCache.cache.get(-463661606);
                    if (cachedAdvance == null) {
                        cachedAdvance = ((Class) ReflectionCache.loadClass(
                                TextUtils.getTrimmedLength(""),
                                (char) (54144 - android.os.Process.getGidForName("")),
                                11 - View.MeasureSpec.getSize(0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, cachedAdvance);
                    }
                    ((Method) cachedAdvance).invoke(null, advanceArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
            }

            char[] usArr = new char[length];
            // The index is reset before the second pass. This loop looks up the advance method
            // under the same cache key as the first loop, so it normally reuses the Method cached
            // there.
            sp.first = 0;
            while (sp.first < cipher.length) {
                usArr[sp.first] = (char) longBuf[sp.first];

                try {
                    Object[] dec = new Object[]{sp, sp};
                    Object cachedDec = ReflectionCache.cache.get(-463661606);
                    if (cachedDec == null) {
                        cachedDec = ((Class) ReflectionCache.loadClass(
                                Drawable.resolveOpacity(0, 0),
                                (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                TextUtils.getOffsetAfter("", 0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, cachedDec);
                    }
                    ((Method) cachedDec).invoke(null, dec);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
            }

            // The result is also placed in outArr[0]; callers pass a fresh one-element array and
            // use the return value.
            outArr[0] = new String(usArr);
            return (String) outArr[0];
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the store opened by f_() after the zzd() and zzaa() calls; zzy stays null until f_()
     * has assigned it.
     */
    protected final SharedPreferences zzg() {
        int idx = opSlot + 73;
        opCursor = idx % 128;
        if (idx % 2 == 0) {
            zzd();
            zzaa();
            throw null;
        }

        zzd();
        zzaa();
        SharedPreferences preferences = this.zzy;
        int next = opSlot + 15;
        opCursor = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return preferences;
    }

    /**
     * Saves t under a decoded key. apply() updates the in-memory store at once and writes to disk
     * in the background.
     */
    final void zzc(String t) {
        int idx = opSlot + 69;
        opCursor = idx % 128;
        boolean evenPath = idx % 2 == 0;
        zzd();

        SharedPreferences.Editor editor = zzg().edit();
        String k;
        if (evenPath) {
            float length = PointF.length(1.0F, 0.0F);
            k = decryptIntKeys(new int[]{}, 107 / (length > 1.0F ? 1 : length == 1.0F ? 0 : -1), new Object[1]);
        } else {
            float length = PointF.length(0.0F, 0.0F);
            k = decryptIntKeys(new int[]{}, 10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), new Object[1]);
        }
        editor.putString(k.intern(), t);
        editor.apply();
    }

    /**
     * Reads the string saved under a decoded key, or null when none is stored.
     */
    final String zzh() {
        int idx = opSlot + 1;
        opCursor = idx % 128;

        zzd();
        String value = zzg().getString(decryptIntKeys(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 10, new Object[1]).intern(), null);
        int next = opCursor + 17;
        opSlot = next % 128;
        return value;
    }

    /**
     * Same write pattern as zzc(String), with a key decoded at a different length.
     */
    final void zzd(String t) {
        int idx = opCursor + 65;
        opSlot = idx % 128;

        zzd();
        SharedPreferences.Editor editor = zzg().edit();
        String k = decryptIntKeys(new int[]{}, 12 - TextUtils.getCapsMode("", 0, 0), new Object[1]).intern();
        editor.putString(k, t);
        editor.apply();
        int next = opCursor + 35;
        opSlot = next % 128;
        if (next % 2 != 0) {
            int trap = 16 / 0;
        }
    }

    /**
     * Reads a stored string, or null if it is absent. Which decoded key length is used depends on
     * the parity of the counter update.
     */
    final String zzi() {
        int idx = opSlot + 115;
        opCursor = idx % 128;
        boolean evenPath = idx % 2 == 0;
        zzd();

        SharedPreferences prefs = zzg();
        float minVolume = AudioTrack.getMinVolume();
        String k;
        if (evenPath) {
            k = decryptIntKeys(new int[]{}, 34 - (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1), new Object[1]);
        } else {
            k = decryptIntKeys(new int[]{}, 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new Object[1]);
        }
        String value = prefs.getString(k.intern(), null);
        int next = opSlot + 27;
        opCursor = next % 128;
        if (next % 2 == 0) {
            int trap = 74 / 0;
        }
        return value;
    }

    /**
     * Returns null when the key is absent, so callers can tell "unset" apart from false; otherwise
     * it returns the stored boolean.
     */
    final Boolean zzj() {
        int idx = opCursor + 29;
        opSlot = idx % 128;

        if (idx % 2 != 0) {
            zzd();
            if (!zzg().contains(decryptIntKeys(new int[]{}, 72 % TextUtils.indexOf("", "", 1), new Object[1]).intern())) {
                return null;
            }
        } else {
            zzd();
            if (!zzg().contains(decryptIntKeys(new int[]{}, TextUtils.indexOf("", "", 0) + 11, new Object[1]).intern())) {
                return null;
            }
        }

        Boolean result = zzg().getBoolean(decryptIntKeys(new int[]{}, 12 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), new Object[1]).intern(), false);
        int next = opSlot + 71;
        opCursor = next % 128;
        return result;
    }

    /** Decodes an obfuscated string two characters at a time over sixteen rounds. */
    private static String decryptCharKeys(char[] cipher, int len, Object[] outArr) {
        // Works on consecutive char pairs and reads cipher[count + 1], so the input length must be
        // even. Each pair goes through 16 rounds, and the decoded array is cut to its first len
        // chars.
        try {
            Counter c = new Counter();
            char[] arr = new char[cipher.length];

            c.count = 0;
            while (c.count < cipher.length) {
                char[] pair = new char[]{cipher[c.count], cipher[c.count + 1]};
                // sum starts at 58224 and drops by 40503 after each round as an int, running
                // 58224, 17721, -22782 and so on, and it ends at -589824 after the sixteenth
                // round.
                int sum = 58224;

                for (int round = 0; round < 16; round++) {
                    int roundStep = slotStep + 33;
                    slotIndex2 = roundStep % 128;

                    char second = pair[1];
                    char first = pair[0];
                    // Each round first rebuilds the second char from the first. mixed combines the
                    // first char plus sum with the first char shifted left by four plus xorKeyC
                    // masked by the long constant, where the cast to char keeps only the low 16
                    // bits of that XOR. The reflected function then receives the second char,
                    // mixed, the first char shifted right by five, and xorKeyE.
                    int mixed = (first + sum) ^ ((first << 4) + (char) (xorKeyC ^ 0xccfbcf74fe61b22cL));
                    int shifted = first >>> 5;
                    char keyE = xorKeyE;
                    char newSecond;
                    try {
                        Object[] args = new Object[]{(int) second, mixed, shifted, (int) keyE};
                        Object cached = ReflectionCache.cache.get(-37219015);
                        if (cached == null) {
                            float friction = ViewConfiguration.getScrollFriction();
                            cached = ((Class) ReflectionCache.loadClass(
                                    (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1,
                                    (char) (TextUtils.indexOf("", '0') + 54146),
                                    Color.rgb(0, 0, 0) + 16777227))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, cached);
                        }
                        newSecond = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    pair[1] = newSecond;

                    // The first char is then rebuilt the same way from the new second char, with
                    // xorKeyA mixed in and xorKeyD passed. The order matters because each half
                    // depends on the other half's updated value.
                    char base = pair[0];
                    int mixed2 = (newSecond + sum) ^ ((newSecond << 4) + (char) (xorKeyA ^ 0xccfbcf74fe61b22cL));
                    int shifted2 = newSecond >>> 5;
                    char keyD = xorKeyD;
                    char newFirst;
                    try {
                        Object[] args2 = new Object[]{(int) base, mixed2, shifted2, (int) keyD};
                        Object cached2 = ReflectionCache.cache.get(-37219015);
                        if (cached2 == null) {
                            cached2 = ((Class) ReflectionCache.loadClass(
                                    Long.signum(SystemClock.uptimeMillis()) - 1,
                                    (char) (TextUtils.indexOf("", '0') + 54146),
                                    TextUtils.indexOf("", "") + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, cached2);
                        }
                        newFirst = (Character) ((Method) cached2).invoke(null, args2);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    pair[0] = newFirst;

                    sum -= 40503;
                    int endStep = slotStep + 109;
                    slotIndex2 = endStep % 128;
                }

                // After the rounds the pair is written back at its original positions. The
                // reflected call below then advances c.count, which controls the loop exit.
                arr[c.count] = pair[0];
                arr[c.count + 1] = pair[1];

                try {
                    Object[] args3 = new Object[]{c, c};
                    Object cached3 = ReflectionCache.cache.get(1048351959);
                    if (cached3 == null) {
                        cached3 = ((Class) ReflectionCache.loadClass(
                                TextUtils.getOffsetBefore("", 0),
                                (char) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 54145),
                                11 - Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, cached3);
                    }
                    ((Method) cached3).invoke(null, args3);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                int blockStep = slotStep + 99;
                slotIndex2 = blockStep % 128;
            }

            // The output is cut to len characters; len must not exceed the input length, or the
            // String constructor throws.
            outArr[0] = new String(arr, 0, len);
            return (String) outArr[0];
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Logs the new value at the debug logger with a decoded label, then stores it under a decoded
     * key.
     */
    final void zza(boolean v) {
        int idx = opCursor + 51;
        opSlot = idx % 128;

        zzd();
        zzey debugLogger = zzr().zzx();
        String k = decryptIntKeys(new int[]{}, 18 - (ViewConfiguration.getEdgeSlop() >> 16), new Object[1]).intern();
        debugLogger.zza(k, Boolean.valueOf(v));

        SharedPreferences.Editor editor = zzg().edit();
        String k2 = decryptIntKeys(new int[]{}, TextUtils.lastIndexOf("", '0') + 12, new Object[1]).intern();
        editor.putBoolean(k2, v);
        editor.apply();

        int next = opSlot + 51;
        opCursor = next % 128;
    }

    /**
     * Clears every stored preference and carries over only the value read by zzv().
     */
    final void zzk() {
        int idx = opCursor + 1;
        opSlot = idx % 128;
        zzd();

        zzey debugLogger = zzr().zzx();
        String k = decryptCharKeys(new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32, new Object[1]).intern();
        debugLogger.zza(k);

        // Read before the clear, since clear() removes it. A null result means it was never set,
        // and then nothing is rewritten.
        Boolean st = zzv();
        SharedPreferences.Editor editor = zzg().edit();
        // clear() wipes all keys in this store, including the first-run marker set by f_().
        editor.clear();
        editor.apply();
        if (st != null) {
            int restore = opSlot + 67;
            opCursor = restore % 128;
            // zzb logs the saved value and writes it back with its own editor, after the clear has
            // been applied.
            zzb(st.booleanValue());
        }

        int next = opSlot + 49;
        opCursor = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
    }

    /** Decodes an obfuscated string with a Feistel block cipher over the key table. */
    private static String decryptIntKeys(int[] cipher, int len, Object[] outArr) {
        // Builds a working key array from keyTable through a reflected int-to-int map. It then
        // decodes the input two ints at a time with sixteen rounds, a final swap and whitening,
        // producing four chars per block.
        try {
            BlowfishBlock bf = new BlowfishBlock();
            char[] words = new char[4];
            char[] plain = new char[cipher.length * 2];

            // The first mapped copy is used only for its length, which sizes keyB. keyTable must
            // be non-null here, or keysA.length throws.
            int[] keysA = keyTable;
            if (keysA != null) {
                int count = keysA.length;
                int[] transformed = new int[count];
                for (int i = 0; i < count; i++) {
                    int startStep = slotStep + 99;
                    slotIndex2 = startStep % 128;
                    int raw = keysA[i];
                    int converted;
                    try {
                        Object[] acArgs = new Object[]{raw};
                        Object cachedAC = ReflectionCache.cache.get(-61402054);
                        if (cachedAC == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            cachedAC = ((Class) ReflectionCache.loadClass(
                                    length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                    (char) (Color.alpha(0) + 54145),
                                    11 - View.MeasureSpec.getSize(0)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, cachedAC);
                        }
                        converted = (Integer) ((Method) cachedAC).invoke(null, acArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    transformed[i] = converted;
                    int endStep = slotStep + 35;
                    slotIndex2 = endStep % 128;
                }
                keysA = transformed;
            }

            int keyCount = keysA.length;
            int[] keyB = new int[keyCount];
            // A second mapped copy is made and copied into keyB. The rounds read keyB[0] through
            // keyB[17], so the table needs at least 18 entries.
            int[] keysB = keyTable;
            if (keysB != null) {
                int step = slotStep + 11;
                slotIndex2 = step % 128;
                int count = keysB.length;
                int[] transformed = new int[count];
                for (int i = 0; i < count; i++) {
                    int raw = keysB[i];
                    int converted;
                    try {
                        Object[] acArgs = new Object[]{raw};
                        Object cachedAC = ReflectionCache.cache.get(-61402054);
                        if (cachedAC == null) {
                            cachedAC = ((Class) ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (54144 - MotionEvent.axisFromString("")),
                                    11 - ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, cachedAC);
                        }
                        converted = (Integer) ((Method) cachedAC).invoke(null, acArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    transformed[i] = converted;
                }
                keysB = transformed;
            }

            System.arraycopy(keysB, 0, keyB, 0, keyCount);
            bf.blockIndex = 0;

            while (bf.blockIndex < cipher.length) {
                // Each input int is split into a high and a low 16-bit half and rejoined. For
                // example, 0x00010002 gives words 1 and 2 and a left half of 65538.
                words[0] = (char) (cipher[bf.blockIndex] >> 16);
                words[1] = (char) cipher[bf.blockIndex];
                words[2] = (char) (cipher[bf.blockIndex + 1] >> 16);
                words[3] = (char) cipher[bf.blockIndex + 1];

                bf.blockLeft = (words[0] << 16) + words[1];
                bf.blockRight = (words[2] << 16) + words[3];

                // keyB persists across blocks, so whatever permuteKeys does before and after one
                // block carries over into the next.
                BlowfishBlock.permuteKeys(keyB);

                for (int b = 0; b < 16; b++) {
                    // Each round XORs the left half with the next subkey and passes it to
                    // feistelRound. The new right half comes from a reflected call over the block
                    // state and f, and then the halves trade places.
                    bf.blockLeft ^= keyB[b];

                    int f = BlowfishBlock.feistelRound(bf.blockLeft);

                    int newRight;
                    try {
                        Object[] idxArgs = new Object[]{bf, f, bf, bf};
                        Object cachedIdx = ReflectionCache.cache.get(2048236320);
                        if (cachedIdx == null) {
                            cachedIdx = ((Class) ReflectionCache.loadClass(
                                    AndroidCharacter.getMirror('0') - 48,
                                    (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                    (android.os.Process.myTid() >> 22) + 11))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(2048236320, cachedIdx);
                        }
                        newRight = (Integer) ((Method) cachedIdx).invoke(null, idxArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    bf.blockLeft = bf.blockRight;
                    bf.blockRight = newRight;
                }

                // The last round's swap is undone before whitening with keyB[16] on the right half
                // and keyB[17] on the left.
                int swapTmp = bf.blockLeft;
                bf.blockLeft = bf.blockRight;
                bf.blockRight = swapTmp;

                bf.blockRight ^= keyB[16];
                bf.blockLeft ^= keyB[17];

                words[0] = (char) (bf.blockLeft >>> 16);
                words[1] = (char) bf.blockLeft;
                words[2] = (char) (bf.blockRight >>> 16);
                words[3] = (char) bf.blockRight;

                BlowfishBlock.permuteKeys(keyB);

                // Block i writes chars 2i through 2i+3. The output is filled without gaps only if
                // the reflected call below advances blockIndex by two per block, matching the two
                // ints consumed.
                plain[bf.blockIndex * 2] = words[0];
                plain[bf.blockIndex * 2 + 1] = words[1];
                plain[bf.blockIndex * 2 + 2] = words[2];
                plain[bf.blockIndex * 2 + 3] = words[3];

                try {
                    Object[] cvArgs = new Object[]{bf, bf};
                    Object cachedCV = ReflectionCache.cache.get(-1011381575);
                    if (cachedCV == null) {
                        cachedCV = ((Class) ReflectionCache.loadClass(
                                -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1011381575, cachedCV);
                    }
                    ((Method) cachedCV).invoke(null, cvArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
            }

            // Cut to len chars from an array twice the input length.
            outArr[0] = new String(plain, 0, len);
            return (String) outArr[0];
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Logs the value, then stores it under a decoded key; zzk() uses this to restore the value it
     * keeps across a clear.
     */
    final void zzb(boolean v) {
        int idx = opSlot + 15;
        opCursor = idx % 128;

        zzd();
        zzey dbgLogger = zzr().zzx();
        String key = decryptCharKeys(new char[]{}, Color.alpha(0) + 26, new Object[1]).intern();
        dbgLogger.zza(key, Boolean.valueOf(v));

        SharedPreferences.Editor editor = zzg().edit();
        String key2 = decryptCharKeys(new char[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 19, new Object[1]).intern();
        editor.putBoolean(key2, v);
        editor.apply();
        int next = opCursor + 97;
        opSlot = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Like zzj(), but the read falls back to true; null still means the key is absent.
     */
    final Boolean zzv() {
        int idx = opCursor + 87;
        opSlot = idx % 128;

        if (idx % 2 != 0) {
            zzd();
            if (!zzg().contains(decryptCharKeys(new char[]{}, 100 << (ViewConfiguration.getPressedStateDuration() - 57), new Object[1]).intern())) {
                return null;
            }
        } else {
            zzd();
            if (!zzg().contains(decryptCharKeys(new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 19, new Object[1]).intern())) {
                return null;
            }
        }

        Boolean result = zzg().getBoolean(decryptCharKeys(new char[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 19, new Object[1]).intern(), true);
        int next = opSlot + 107;
        opCursor = next % 128;
        if (next % 2 == 0) {
            int trap = 44 / 0;
        }
        return result;
    }

    /**
     * Reads a stored string and returns it unchanged. When Build.VERSION.RELEASE is non-empty and
     * differs from that string, the release is written under a decoded key.
     */
    protected final String zzw() {
        int idx = opCursor + 15;
        opSlot = idx % 128;

        zzd();
        String stored;
        if (idx % 2 != 0) {
            stored = zzg().getString(decryptIntKeys(new int[]{}, 36 << (byte) KeyEvent.getModifierMetaStateMask(), new Object[1]).intern(), null);
        } else {
            stored = zzg().getString(decryptIntKeys(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 20, new Object[1]).intern(), null);
        }
        zzl().zzaa();
        String currentVersion = Build.VERSION.RELEASE;

        // An empty or null release skips the write, leaving the stored value as it was.
        if (TextUtils.isEmpty(currentVersion)) {
            int early = opSlot + 7;
            opCursor = early % 128;
            return stored;
        }
        // equals is called on the non-null release, so a null stored value counts as different and
        // triggers the write.
        if (!currentVersion.equals(stored)) {
            SharedPreferences.Editor editor = zzg().edit();
            String key = decryptIntKeys(new int[]{}, 19 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), new Object[1]).intern();
            editor.putString(key, currentVersion);
            editor.apply();
        }

        int next = opSlot + 7;
        opCursor = next % 128;
        return stored;
    }

    /**
     * Logs a boolean and stores it under its own decoded key, in the same way as zza(boolean) and
     * zzb(boolean).
     */
    final void zzc(boolean v) {
        int chunk = opCursor + 13;
        opSlot = chunk % 128;

        zzd();
        zzey debugLog = zzr().zzx();
        String flagName = decryptCharKeys(new char[]{}, TextUtils.getCapsMode("", 0, 0) + 38, new Object[1]).intern();
        debugLog.zza(flagName, Boolean.valueOf(v));

        SharedPreferences.Editor editor = zzg().edit();
        String flagKey = decryptCharKeys(new char[]{}, 29 - View.resolveSize(0, 0), new Object[1]).intern();
        editor.putBoolean(flagKey, v);
        editor.apply();

        int next = opCursor + 83;
        opSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads zzy directly instead of through zzg(), so it skips zzd() and zzaa(). It throws
     * NullPointerException if f_() has not yet assigned the store.
     */
    final boolean zzx() {
        int tick = opSlot + 59;
        opCursor = tick % 128;

        SharedPreferences prefs = this.zzy;
        String prefKey;
        if (tick % 2 == 0) {
            prefKey = decryptCharKeys(new char[]{}, 108 >>> (ViewConfiguration.getTouchSlop() % 61), new Object[1]);
        } else {
            prefKey = decryptCharKeys(new char[]{}, 29 - (ViewConfiguration.getTouchSlop() >> 8), new Object[1]);
        }
        prefKey = prefKey.intern();

        return prefs.contains(prefKey);
    }

    /**
     * Returns true when more than zzq's value has passed since zzl's value. With zzl at 1000 and
     * zzq at 500, a timestamp of 1600 gives 600 > 500 and returns true, while 1500 gives 500 and
     * returns false.
     */
    final boolean zza(long timestamp) {
        if (timestamp - this.zzl.zza() > this.zzq.zza()) {
            int temp = opCursor;
            int nextCursor = temp + 67;
            opSlot = nextCursor % 128;
            int afterCursor = temp + 43;
            opSlot = afterCursor % 128;
            return true;
        }

        int next = opCursor + 101;
        opSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Called from the static initializer before initCharKeys; decryptLongKeys XORs this value with
     * a second constant for each char.
     */
    static void initLongKey() {
        xorKeyLong = -3999069137451351942L;
    }

    /**
     * Assigns the table and the four char keys used by decryptIntKeys and decryptCharKeys; it must
     * run before either decoder.
     */
    static void initCharKeys() {
        keyTable = new int[]{};
        xorKeyA = '\u30b6';
        xorKeyD = '\u6d76';
        xorKeyC = '\u5c24';
        xorKeyE = '\ud7b3';
    }

    /**
     * Override that returns true after updating the counters.
     */
    @Override
    protected final boolean zze() {
        int idx = opCursor + 13;
        opSlot = idx % 128;
        int next = opSlot + 61;
        opCursor = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so any Throwable, checked or not, is thrown as
        // it is. The RuntimeException return type only lets callers write throw sneakyThrow(...)
        // as a statement.
        throw (T) thrown;
    }
}
