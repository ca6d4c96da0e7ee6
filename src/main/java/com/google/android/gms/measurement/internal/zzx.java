/*
 * Resolves configuration values for the measurement component and exposes them through typed
 * getters. Long, int, double, boolean and string flags are looked up first as per-app string
 * overrides from the zzz provider held in zzb, then passed to the flag's zza method; without an
 * app id, an override or a parsable override, the flag's default is used. Boolean and string-array
 * values are also read from the application's manifest meta-data bundle through zzy, and zza(zzg)
 * builds a URL from app values and zzap flags. Key strings, class names and log messages are
 * produced at run time by the static decoders h, i and j, which call helper methods looked up by
 * reflection and kept in ReflectionCache. Most methods also advance the shared static counters f,
 * g, $10 and $11, and two instance Booleans cache results that later calls reuse.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.measurement.zzle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import util.codec.CipherState;
import util.codec.SizePair;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Extends zzgr: the lifecycle methods and component getters near the end of the class forward to
 * the zzgr implementations, so flag lookups can reach the logger, context and other components.
 */
public final class zzx extends zzgr {
    // Counters that drive the inserted branch checks.
    private static int $10;
    private static int $11 = 1;
    // Key material used by the string decoders h, i and j.
    private static char[] e;
    /**
     * f and g start at 0 and 1 and are only ever set to a non-negative sum modulo 128, so they
     * always stay within 0..127.
     */
    private static int f;
    private static int g = 1;
    /**
     * b, d, a and c are assigned once in the static block; h and i XOR them with fixed masks while
     * producing each output character.
     */
    private static long b;
    private static int d;
    private static char a;
    private static long c;
    /**
     * Cached result for zzx(); null until the first call, which then stores true or false.
     */
    private Boolean zza;
    /**
     * Cached result for zzf(), filled at most once under the lock on this instance.
     */
    private Boolean zzc;
    /**
     * Source of per-app string overrides; it starts as zzaa.zza and can be replaced through
     * zza(zzz).
     */
    private zzz zzb = zzaa.zza;

    static {
        // d() runs before anything else in the class so the table e is in place before any j call
        // reads it.
        d();
        b = -1881291483650439746L;
        d = -166967874;
        a = '\uf296';
        c = 8909475468901354777L;
    }

    /**
     * The owner is handed to zzgr, which supplies the components reached through zzn(), zzr() and
     * the other getters.
     */
    zzx(zzga owner) {
        super(owner);
    }

    /**
     * Replaces the override provider; every later per-app lookup, and zzd(String) and zze(String),
     * reads overrides through the new provider.
     */
    final void zza(zzz zzb) {
        int zero = 2 % 2;
        int counter = zzx.f;
        int step = counter + 109;
        g = step % 128;
        int parity = step % 2;
        this.zzb = zzb;
        int step2 = counter + 5;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Shorthand for the int flag zzap.zzo resolved for appId through zzb(String, zzel), with the
     * same fallback rules.
     */
    public final int zza(String appId) {
        int zero = 2 % 2;
        int step = f + 23;
        g = step % 128;
        int parity = step % 2;
        int value = zzb(appId, zzap.zzo);
        if (parity == 0) {
            int fault = 5 / 0;
        }
        return value;
    }

    /**
     * Calls zzu() and returns the constant 19000; zza(zzg) puts that number into the last query
     * parameter of the URL it builds.
     */
    public final long zze() {
        int zero = 2 % 2;
        int step = f + 67;
        g = step % 128;
        int parity = step % 2;
        zzu();
        int step2 = f + 57;
        g = step2 % 128;
        int parity2 = step2 % 2;
        return 19000L;
    }

    /**
     * Double-checked lazy init of zzc: the unsynchronized null check skips the lock once a value
     * exists, and the second check inside the lock keeps two racing callers from both computing
     * and logging.
     */
    public final boolean zzf() {
        try {
            if (zzc == null) {
                synchronized (this) {
                    if (zzc == null) {
                        // The application's ApplicationInfo is obtained by calling a no-argument
                        // method by reflection on the context, with the class and method names
                        // produced by j.
                        Context context = zzn();
                        ApplicationInfo info;
                        try {
                            int[] classSpec = {};
                            byte[] classMask = {};
                            Object[] classOut = new Object[1];
                            j(classSpec, classMask, false, classOut);
                            Class<?> contextClass = Class.forName((String) classOut[0]);
                            int[] methodSpec = {};
                            byte[] methodMask = {};
                            Object[] methodOut = new Object[1];
                            j(methodSpec, methodMask, false, methodOut);
                            info = (ApplicationInfo) contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                        } catch (Throwable error) {
                            // Reflection wraps a thrown exception in InvocationTargetException;
                            // rethrowing the cause lets the real exception reach the caller rather
                            // than the wrapper.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // The current process name is compared with the application's declared
                        // process name; a null processName counts as not equal, so zzc becomes
                        // false.
                        String myProcessName = ProcessUtils.getMyProcessName();
                        if (info != null) {
                            String processName = info.processName;
                            zzc = processName != null && processName.equals(myProcessName);
                        }
                        // zzc can only still be null here when the ApplicationInfo was null; the
                        // method then assumes true and logs a message produced by i.
                        if (zzc == null) {
                            zzc = Boolean.TRUE;
                            zzey log = zzr().zzf();
                            char[] data = {};
                            float minVolume = AudioTrack.getMinVolume();
                            // minVolume is compared with zero and the sign, -1, 0 or 1, is
                            // subtracted from 48731 to give the seed passed to i.
                            int seed = 48731 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            Object[] out = new Object[1];
                            i(data, seed, out);
                            log.zza(((String) out[0]).intern());
                        }
                    }
                }
            }
            return zzc;
        } catch (Throwable undeclared) {
            // rethrow$ lets the checked Throwables rethrown above leave a method that declares
            // none.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Resolves a long flag for an app. With a null appId the flag's default, flag.zza(null), is
     * returned at once; otherwise the override string for the flag's key is parsed and handed to
     * the flag.
     */
    public final long zza(String appId, zzel<Long> flag) {
        int zero = 2 % 2;
        int step = g + 107;
        f = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (appId == null) {
            long value = flag.zza(null).longValue();
            int step2 = f + 11;
            g = step2 % 128;
            int parity = step2 % 2;
            return value;
        }
        // The provider receives the app id and the flag's key from flag.zza() and returns the
        // override text, which may be null or empty.
        String override = zzb.zza(appId, flag.zza());
        // TextUtils.isEmpty treats null and "" alike, so a missing override and a blank one both
        // fall back to the default.
        if (TextUtils.isEmpty(override)) {
            return flag.zza(null).longValue();
        }
        long value;
        try {
            // An override of "42" is parsed to 42L, and flag.zza(42L) decides the final value, so
            // the flag itself can still adjust or replace a parsed override.
            value = flag.zza(Long.valueOf(Long.parseLong(override))).longValue();
        } catch (NumberFormatException e) {
            return flag.zza(null).longValue();
        }
        int step2 = g + 87;
        f = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Int counterpart of the long resolver above: null appId gives the default, an empty override
     * gives the default, and an override that Integer.parseInt rejects, including values beyond
     * the int range such as "3000000000", also gives the default.
     */
    public final int zzb(String appId, zzel<Integer> flag) {
        int zero = 2 % 2;
        int step = f + 69;
        g = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (appId == null) {
            return flag.zza(null).intValue();
        }
        String override = zzb.zza(appId, flag.zza());
        if (TextUtils.isEmpty(override)) {
            int value = flag.zza(null).intValue();
            int step2 = g + 61;
            f = step2 % 128;
            int parity = step2 % 2;
            return value;
        }
        try {
            return flag.zza(Integer.valueOf(Integer.parseInt(override))).intValue();
        } catch (NumberFormatException e) {
            return flag.zza(null).intValue();
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void i(char[] data, int seed, Object[] out) {
        try {
            int zero = 2 % 2;
            // progress carries the loop index in first and the seed in second, and the same object
            // is passed to every reflective helper, which can read and change both.
            SizePair progress = new SizePair();
            progress.second = seed;
            int length = data.length;
            // Each input character is first expanded into a long in mixed; a second pass narrows
            // the longs back to chars.
            long[] mixed = new long[length];
            progress.first = 0;
            Throwable failure;
            decode: while (true) {
                // The first pass over data ends here, when progress.first reaches data.length, and
                // control moves to the narrowing pass.
                if (progress.first >= data.length) {
                    char[] chars = new char[length];
                    progress.first = 0;
                    int step = $10 + 83;
                    $11 = step % 128;
                    if (step % 2 == 0) {
                        int skew = 5 / 3;
                    }
                    while (progress.first < data.length) {
                        // Narrowing keeps only the low 16 bits of each long; the loop relies on
                        // the helper called next to move progress.first forward, as nothing else
                        // in this loop changes it.
                        chars[progress.first] = (char) (int) mixed[progress.first];
                        try {
                            Object[] args = {progress, progress};
                            // The Method is resolved once, using the same cache key as in the
                            // first pass, and reused on every later call from any decoder run.
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        (char) (TextUtils.getTrimmedLength("") + 54145), 11 - Color.red(0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        int step2 = $10 + 53;
                        $11 = step2 % 128;
                        int parity = step2 % 2;
                    }
                    // The finished chars become the result in out[0]; callers read it from there
                    // and usually intern it.
                    out[0] = new String(chars);
                    return;
                }
                // The index is saved before the helper runs because the helper receives progress
                // and can change progress.first before mixed is written.
                int index = progress.first;
                char current = data[progress.first];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = progress;
                    args[1] = progress;
                    args[0] = (int) current;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0),
                                (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    // The helper receives the character as an int together with progress and
                    // returns a long for this position.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                // The helper's value is XORed with c combined with a fixed mask, so every position
                // is mixed with the same constant.
                mixed[index] = value ^ (zzx.c ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {progress, progress};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The sign of the uptime clock is one of the arguments used to locate the
                        // helper class the first time; once cached, this lookup is skipped.
                        method = ((Class) ReflectionCache.resolveClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (54145 - KeyEvent.keyCodeFromString("")), 59 - AndroidCharacter.getMirror('0')))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The first pass continues only after the advancing helper succeeded; any
                    // failure falls through to the break below.
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // A failure from either pass is rethrown, unwrapped to its cause when reflection
            // wrapped it, instead of leaving out[0] unset without notice.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Double counterpart of the long resolver: null appId or an empty override gives
     * flag.zza(null), and an override that Double.parseDouble rejects also gives the default.
     */
    public final double zzc(String appId, zzel<Double> flag) {
        int zero = 2 % 2;
        if (appId == null) {
            int step = f + 125;
            g = step % 128;
            if (step % 2 == 0) {
                flag.zza(null).doubleValue();
                ((Object) null).hashCode();
                throw null;
            }
            return flag.zza(null).doubleValue();
        }
        String override = zzb.zza(appId, flag.zza());
        if (!TextUtils.isEmpty(override)) {
            double value;
            try {
                value = flag.zza(Double.valueOf(Double.parseDouble(override))).doubleValue();
            } catch (NumberFormatException e) {
                return flag.zza(null).doubleValue();
            }
            int step = g + 95;
            f = step % 128;
            int parity = step % 2;
            return value;
        }
        double value = flag.zza(null).doubleValue();
        int step = f + 33;
        g = step % 128;
        if (step % 2 == 0) {
            int fault = 86 / 0;
        }
        return value;
    }

    /**
     * Boolean resolver with the same lookup order; no exception path exists here because
     * Boolean.parseBoolean never throws.
     */
    public final boolean zzd(String appId, zzel<Boolean> flag) {
        int zero = 2 % 2;
        if (appId == null) {
            int step = f + 7;
            g = step % 128;
            int parity = step % 2;
            boolean value = flag.zza(null).booleanValue();
            int step2 = g + 115;
            f = step2 % 128;
            if (step2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return value;
        }
        String override = zzb.zza(appId, flag.zza());
        if (TextUtils.isEmpty(override)) {
            int step = g + 117;
            f = step % 128;
            int parity = step % 2;
            return flag.zza(null).booleanValue();
        }
        // parseBoolean yields true only for "true" in any letter case; any other non-empty
        // override, such as "1" or "yes", passes false to the flag.
        return flag.zza(Boolean.valueOf(Boolean.parseBoolean(override))).booleanValue();
    }

    /**
     * Same result as zzd(appId, flag) for the given flag; only the shared counters differ.
     */
    public final boolean zze(String appId, zzel<Boolean> flag) {
        int zero = 2 % 2;
        int step = f + 31;
        g = step % 128;
        int parity = step % 2;
        boolean value = zzd(appId, flag);
        if (parity == 0) {
            int fault = 56 / 0;
        }
        int step2 = f + 33;
        g = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Resolves a boolean flag with no app id, so overrides are never consulted and the flag's
     * default is returned.
     */
    public final boolean zza(zzel<Boolean> flag) {
        int zero = 2 % 2;
        int step = f + 113;
        g = step % 128;
        int parity = step % 2;
        boolean value = zzd(null, flag);
        if (parity == 0) {
            int fault = 80 / 0;
        }
        int step2 = f + 67;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Reads the application's meta-data bundle, or null when it cannot be read.
    private final Bundle zzy() {
        try {
            int zero = 2 % 2;
            PackageManager.NameNotFoundException notFound;
            // The labeled blocks route to three endings: returning metaData, logging and returning
            // null when a lookup comes back empty, and logging a NameNotFoundException with the
            // exception.
            failed: {
                missingManager: {
                    PackageManagerWrapper wrapper;
                    Context context;
                    try {
                        // Every lookup below uses the context from zzn(); the first reflective
                        // call only checks that its result is not null before the package manager
                        // wrapper is built.
                        Context appContext = zzn();
                        Object invoked;
                        try {
                            int[] classSpec = {};
                            byte[] classMask = {};
                            Object[] classOut = new Object[1];
                            j(classSpec, classMask, false, classOut);
                            Class<?> contextClass = Class.forName((String) classOut[0]);
                            int[] methodSpec = {};
                            byte[] methodMask = {};
                            Object[] methodOut = new Object[1];
                            j(methodSpec, methodMask, true, methodOut);
                            invoked = contextClass.getMethod((String) methodOut[0], null).invoke(appContext, null);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // A null result skips the whole lookup and goes to the logging branch that
                        // returns null.
                        if (invoked == null) {
                            break missingManager;
                        }
                        // Wrappers.packageManager wraps the context's PackageManager so
                        // application info can be queried through one object.
                        wrapper = Wrappers.packageManager(zzn());
                        context = zzn();
                    } catch (PackageManager.NameNotFoundException error) {
                        notFound = error;
                        break failed;
                    }
                    int step = g + 59;
                    f = step % 128;
                    int parity = step % 2;
                    ApplicationInfo applicationInfo;
                    found: {
                        missingInfo: {
                            String altName;
                            altQuery: {
                                String name;
                                try {
                                    // The parity of the updated counter picks which context method
                                    // supplies the package name and which flag value
                                    // getApplicationInfo receives below.
                                    if (parity != 0) {
                                        int[] classSpec = {};
                                        byte[] classMask = {};
                                        Object[] classOut = new Object[1];
                                        j(classSpec, classMask, false, classOut);
                                        Class<?> contextClass = Class.forName((String) classOut[0]);
                                        int[] methodSpec = {};
                                        byte[] methodMask = {};
                                        Object[] methodOut = new Object[1];
                                        j(methodSpec, methodMask, true, methodOut);
                                        altName = (String) contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                                        break altQuery;
                                    }
                                    int[] classSpec = {};
                                    byte[] classMask = {};
                                    Object[] classOut = new Object[1];
                                    j(classSpec, classMask, false, classOut);
                                    Class<?> contextClass = Class.forName((String) classOut[0]);
                                    int[] methodSpec = {};
                                    byte[] methodMask = {};
                                    Object[] methodOut = new Object[1];
                                    j(methodSpec, methodMask, false, methodOut);
                                    name = (String) contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                                } catch (Throwable error) {
                                    try {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    } catch (PackageManager.NameNotFoundException error2) {
                                        notFound = error2;
                                        break failed;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (PackageManager.NameNotFoundException) null;
                                    }
                                    // 128 is PackageManager.GET_META_DATA, which is needed for
                                    // ApplicationInfo.metaData to be filled; without it the bundle
                                    // would come back null.
                                    applicationInfo = wrapper.getApplicationInfo(name, 128);
                                    // A null ApplicationInfo is logged and turned into a null
                                    // result rather than read.
                                    if (applicationInfo == null) {
                                        break missingInfo;
                                    }
                                    break found;
                                } catch (PackageManager.NameNotFoundException error) {
                                    notFound = error;
                                    break failed;
                                }
                            }
                            try {
                                if (false) {
                                    throw (PackageManager.NameNotFoundException) null;
                                }
                                // This query passes 28842 as the flags value instead of 128; its
                                // result is checked for null the same way.
                                applicationInfo = wrapper.getApplicationInfo(altName, 28842);
                                if (applicationInfo != null) {
                                    break found;
                                }
                            } catch (PackageManager.NameNotFoundException error) {
                                notFound = error;
                                break failed;
                            }
                        }
                        try {
                            if (false) {
                                throw (PackageManager.NameNotFoundException) null;
                            }
                            // Reached only when getApplicationInfo returned null; a decoded
                            // message is logged at the level zzf() selects and null is returned.
                            zzey log = zzr().zzf();
                            char[] data = {};
                            int seed = (ViewConfiguration.getEdgeSlop() >> 16) + 12197;
                            Object[] out = new Object[1];
                            i(data, seed, out);
                            log.zza(((String) out[0]).intern());
                            return null;
                        } catch (PackageManager.NameNotFoundException error) {
                            notFound = error;
                            break failed;
                        }
                    }
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        // metaData itself may be null when the manifest declares no meta-data, so
                        // callers must handle a null bundle either way.
                        return applicationInfo.metaData;
                    } catch (PackageManager.NameNotFoundException error) {
                        notFound = error;
                        break failed;
                    }
                }
                // Logging branch for a null result from the first reflective call; the counter's
                // parity only changes the seed used to decode the message.
                int step = g + 105;
                f = step % 128;
                int parity = step % 2;
                try {
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    zzey log;
                    String message;
                    if (parity != 0) {
                        log = zzr().zzf();
                        char[] data = {};
                        char[] keySeed = {};
                        int offset = 1393849065 - MotionEvent.axisFromString("");
                        char[] keyData = {};
                        char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() * 54);
                        Object[] out;
                        Object[] result = out = new Object[1];
                        h(data, keySeed, offset, keyData, seed, out);
                        message = ((String) result[0]).intern();
                    } else {
                        log = zzr().zzf();
                        char[] data = {};
                        char[] keySeed = {};
                        int offset = MotionEvent.axisFromString("") + 1393849065;
                        char[] keyData = {};
                        char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] out;
                        Object[] result = out = new Object[1];
                        h(data, keySeed, offset, keyData, seed, out);
                        message = ((String) result[0]).intern();
                    }
                    log.zza(message);
                    return null;
                } catch (PackageManager.NameNotFoundException error) {
                    notFound = error;
                }
            }
            // A NameNotFoundException from any lookup above ends here; it is logged together with
            // the exception and the method returns null instead of throwing.
            zzey log = zzr().zzf();
            char[] data = {};
            int seed = 37951 - View.resolveSize(0, 0);
            Object[] out = new Object[1];
            i(data, seed, out);
            log.zza(((String) out[0]).intern(), notFound);
            return null;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void h(char[] data, char[] keySeed, int offset, char[] keyData, char seed, Object[] out) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            // keySeed and keyData are copied into group1 and group2, so the caller's arrays are
            // not changed by the key schedule below.
            int seedLength = keySeed.length;
            char[] group1 = new char[seedLength];
            int keyLength = keyData.length;
            char[] group2 = new char[keyLength];
            System.arraycopy(keySeed, 0, group1, 0, seedLength);
            System.arraycopy(keyData, 0, group2, 0, keyLength);
            // The seed argument is folded into the first key word and the offset into the third,
            // so the same key arrays with a different seed or offset give different output.
            group1[0] ^= seed;
            // group2 must have at least three elements and group1 at least one, or these writes
            // throw ArrayIndexOutOfBoundsException.
            group2[2] += (char) offset;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.channel = 0;
            // state.channel is the position in data; it is only incremented at the end of each
            // iteration, after the output character is written.
            while (state.channel < dataLength) {
                int step = $11 + 15;
                $10 = step % 128;
                int parity = step % 2;
                int first;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) ((android.os.Process.myPid() >> 22) + 54145),
                                KeyEvent.keyCodeFromString("") + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    // The helper reads state and returns an index into group2, which is then used
                    // to choose key characters.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.cache.get(-1221644571);
                    if (method == null) {
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.resolveClass(packedPositionType,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145), Color.red(0) + 11))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method);
                    }
                    // The second helper returns another index, used for both group1 and group2
                    // below, so its value must stay within both arrays.
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // group1 is read at channel % 4, so its first four elements are cycled across
                // output positions; for channel 6 the element at index 2 is used.
                int product = group1[state.channel % 4] * 32718;
                char keyChar = group2[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = product;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                View.MeasureSpec.getMode(0) + 11)).getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // A second product of group1 and the fixed multiplier 32718 is combined with the
                // key character from group2 by the helper below to give one new char.
                int product2 = group1[second] * 32718;
                char keyChar2 = group2[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyChar2;
                    args[0] = product2;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        char classSeed = (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(offsetBefore, classSeed,
                                11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    // The helper returns a Character, which is unboxed into the new key character.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Both key arrays are updated in place at index second, so every output character
                // depends on all the characters produced before it.
                group2[second] = mixed;
                // state.output, set by the earlier helpers, becomes the key word used for this
                // position's result.
                group1[second] = state.output;
                int index = state.channel;
                char current = data[state.channel];
                // The output character is the key word XOR the input character XOR fixed terms
                // derived from b, d and a; the cast to char keeps only the low 16 bits.
                result[index] = (char) (int) (group1[second] ^ current ^ (zzx.b ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (d ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (a ^ 0xe5e44f5cf60c45beL));
                state.channel++;
            }
            String decoded = new String(result);
            int step = $11 + 41;
            $10 = step % 128;
            int parity = step % 2;
            // The result is delivered through out[0], the same way as in i and j.
            out[0] = decoded;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Reads a boolean from the manifest meta-data, returning null when the bundle cannot be read
     * or the key is absent, so callers can tell an unset key from false.
     */
    final Boolean zzb(String key) {
        int zero = 2 % 2;
        // Preconditions.checkNotEmpty throws IllegalArgumentException for a null or empty key
        // before any package manager work runs.
        Preconditions.checkNotEmpty(key);
        // zzy queries the package manager on every call, with no caching here; callers such as
        // zzx() cache the result themselves.
        Bundle metadata = zzy();
        if (metadata == null) {
            zzey log = zzr().zzf();
            char[] data = {};
            char[] keySeed = {};
            int offset = TextUtils.indexOf("", "", 0, 0);
            char[] keyData = {};
            char seed = (char) (-1 - android.os.Process.getGidForName(""));
            Object[] out = new Object[1];
            h(data, keySeed, offset, keyData, seed, out);
            log.zza(((String) out[0]).intern());
            int step = g + 71;
            f = step % 128;
            int parity = step % 2;
            return null;
        }
        // containsKey separates an absent key, which gives null, from a present one.
        if (!metadata.containsKey(key)) {
            int step = f + 15;
            g = step % 128;
            int parity = step % 2;
            return null;
        }
        // Bundle.getBoolean returns false when the stored value is not a boolean, so a string
        // "true" in the meta-data reads as false.
        return metadata.getBoolean(key);
    }

    /**
     * Reads a string-array resource whose id is stored as an int under key in the manifest
     * meta-data, returning null when the bundle, the key or the array is missing.
     */
    final List<String> zzc(String key) {
        try {
            int zero = 2 % 2;
            int step = f + 75;
            g = step % 128;
            int parity = step % 2;
            // A null or empty key is rejected before the bundle is read.
            Preconditions.checkNotEmpty(key);
            Bundle metadata = zzy();
            Integer resourceId;
            if (metadata == null) {
                zzey log = zzr().zzf();
                char[] data = {};
                char[] keySeed = {};
                int offset = KeyEvent.keyCodeFromString("");
                char[] keyData = {};
                char seed = (char) KeyEvent.getDeadChar(0, 0);
                Object[] out;
                Object[] result = out = new Object[1];
                h(data, keySeed, offset, keyData, seed, out);
                log.zza(((String) result[0]).intern());
                resourceId = null;
            } else if (metadata.containsKey(key)) {
                // Bundle.getInt returns 0 when the stored value is not an int; that 0 is then used
                // as the resource id below.
                resourceId = metadata.getInt(key);
            } else {
                resourceId = null;
            }
            // A missing bundle and a missing key both end here with null, before any Resources
            // lookup.
            if (resourceId == null) {
                return null;
            }
            noArray: {
                List values;
                try {
                    Context context = zzn();
                    Resources resources;
                    try {
                        int[] classSpec = {};
                        byte[] classMask = {};
                        Object[] classOut = new Object[1];
                        j(classSpec, classMask, false, classOut);
                        Class<?> contextClass = Class.forName((String) classOut[0]);
                        int[] methodSpec = {};
                        byte[] methodMask = {};
                        Object[] methodOut = new Object[1];
                        j(methodSpec, methodMask, false, methodOut);
                        // The Resources object is obtained by calling a context method by
                        // reflection, with names produced by j.
                        resources = (Resources) contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    String[] stringArray = resources.getStringArray(resourceId);
                    if (stringArray == null) {
                        break noArray;
                    }
                    // Arrays.asList returns a fixed-size view backed by the array, so callers can
                    // read it but calls to add or remove throw.
                    values = Arrays.asList(stringArray);
                } catch (Resources.NotFoundException e) {
                    zzey log = zzr().zzf();
                    char[] data = {};
                    char[] keySeed = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int offset = 1590154671 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    char[] keyData = {};
                    char seed = (char) (Color.rgb(0, 0, 0) + 16777216);
                    Object[] out;
                    Object[] result = out = new Object[1];
                    h(data, keySeed, offset, keyData, seed, out);
                    log.zza(((String) result[0]).intern(), e);
                    return null;
                }
                int step2 = g + 15;
                f = step2 % 128;
                int parity2 = step2 % 2;
                return values;
            }
            int step2 = g + 53;
            f = step2 % 128;
            if (step2 % 2 != 0) {
                int fault = 53 / 0;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns true only when the decoded meta-data key is present and set to true; both an absent
     * key and false give false.
     */
    public final boolean zzg() {
        int zero = 2 % 2;
        int step = g + 83;
        f = step % 128;
        notSet: {
            Boolean flag;
            if (step % 2 != 0) {
                zzu();
                char[] data = {};
                char[] keySeed = {};
                int offset = 1214048209 + ViewConfiguration.getMinimumFlingVelocity() / 54;
                char[] keyData = {};
                char seed = (char) (27464 >>> View.MeasureSpec.getMode(0));
                Object[] out;
                Object[] result = out = new Object[1];
                h(data, keySeed, offset, keyData, seed, out);
                // The key is decoded from the same inputs on each call and passed to zzb(String),
                // which reads the meta-data bundle again.
                flag = zzb(((String) result[0]).intern());
                if (flag == null) {
                    break notSet;
                }
            } else {
                zzu();
                char[] data = {};
                char[] keySeed = {};
                int offset = 1214048209 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char[] keyData = {};
                char seed = (char) (View.MeasureSpec.getMode(0) + 24656);
                Object[] out;
                Object[] result = out = new Object[1];
                h(data, keySeed, offset, keyData, seed, out);
                flag = zzb(((String) result[0]).intern());
                if (flag == null) {
                    break notSet;
                }
            }
            if (flag) {
                return true;
            }
        }
        int step2 = g + 59;
        f = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 57 / 0;
        }
        return false;
    }

    /**
     * Returns the three-state result of zzb(String) for a decoded key unchanged: null when unset,
     * otherwise the stored boolean.
     */
    public final Boolean zzh() {
        int zero = 2 % 2;
        int step = f + 63;
        g = step % 128;
        int parity = step % 2;
        zzu();
        char[] data = {};
        int seed = 64271 - View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        i(data, seed, out);
        Boolean value = zzb(((String) out[0]).intern());
        int step2 = g + 45;
        f = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Defaults to true: only a meta-data value explicitly set to false turns the result off, while
     * a missing bundle or key leaves it true.
     */
    public final Boolean zzi() {
        int zero = 2 % 2;
        // Calls the zzb() lifecycle method before the meta-data is read.
        zzb();
        char[] data = {};
        int seed = 65239 - KeyEvent.keyCodeFromString("");
        boolean enabled = true;
        Object[] out = new Object[1];
        i(data, seed, out);
        Boolean value = zzb(((String) out[0]).intern());
        if (value != null) {
            int step = g + 119;
            f = step % 128;
            if (step % 2 != 0) {
                value.booleanValue();
                throw null;
            }
            if (value) {
                int step2 = f + 35;
                g = step2 % 128;
                int parity = step2 % 2;
            } else {
                // The only path that yields false: the key exists and holds false.
                enabled = false;
            }
        }
        return enabled;
    }

    /**
     * Returns the default of the long flag zzap.zzad; no app id is given, so no override applies.
     */
    public static long zzj() {
        int zero = 2 % 2;
        int step = f + 125;
        g = step % 128;
        long value;
        if (step % 2 == 0) {
            value = zzap.zzad.zza(null).longValue();
            int fault = 63 / 0;
        } else {
            value = zzap.zzad.zza(null).longValue();
        }
        return value;
    }

    /**
     * Builds a URL string from zzap flags and fields of app, falling back through several app
     * values for the path.
     */
    public final String zza(zzg app) {
        int zero = 2 % 2;
        Uri.Builder builder = new Uri.Builder();
        // app.zze() is preferred; only when it is null or empty are the other app values tried.
        String path = app.zze();
        if (TextUtils.isEmpty(path)) {
            // app.zzg() is tried only when zzle.zzb() is true and the boolean flag zzap.zzcc
            // resolves to true for app.zzc(); if it too is empty, app.zzf() is used, and in every
            // other case app.zzf() is used directly.
            if (zzle.zzb()) {
                int step = f + 87;
                g = step % 128;
                int parity = step % 2;
                if (zzt().zzd(app.zzc(), zzap.zzcc)) {
                    int step2 = g + 19;
                    f = step2 % 128;
                    int parity2 = step2 % 2;
                    path = app.zzg();
                    if (TextUtils.isEmpty(path)) {
                        path = app.zzf();
                    }
                } else {
                    path = app.zzf();
                }
            } else {
                path = app.zzf();
            }
        }
        // Uri.Builder setters return the same builder, so withAuthority and the later builders are
        // the builder itself and builder.build() at the end sees every part added.
        Uri.Builder withAuthority = builder.scheme(zzap.zze.zza(null)).encodedAuthority(zzap.zzf.zza(null));
        // String.valueOf turns a null path into the four letters "null", so the prefix-plus-path
        // branch is taken even when every app value was null.
        String pathValue = String.valueOf(path);
        String fullPath;
        // With a non-empty path the decoded prefix and the path are joined, as in prefix + "abc";
        // otherwise only the prefix is used.
        if (pathValue.length() != 0) {
            char[] data = {};
            char[] keySeed = {};
            int offset = MotionEvent.axisFromString("") - 727862115;
            char[] keyData = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] out;
            Object[] result = out = new Object[1];
            h(data, keySeed, offset, keyData, seed, out);
            fullPath = ((String) result[0]).intern().concat(pathValue);
        } else {
            char[] data = {};
            char[] keySeed = {};
            int offset = -727862116 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char[] keyData = {};
            char seed = (char) (TextUtils.lastIndexOf("", '0') + 1);
            Object[] out;
            Object[] result = out = new Object[1];
            h(data, keySeed, offset, keyData, seed, out);
            String prefix = ((String) result[0]).intern();
            fullPath = new String(prefix);
            int step = g + 79;
            f = step % 128;
            int parity = step % 2;
        }
        // path() replaces any earlier path, so the builder ends up with exactly the one computed
        // here.
        Uri.Builder withPath = withAuthority.path(fullPath);
        char[] data1 = {};
        char[] keySeed1 = {};
        int offset1 = Color.rgb(0, 0, 0) + 1746713180;
        char[] keyData1 = {};
        char seed1 = (char) (50628 - TextUtils.indexOf("", '0'));
        Object[] out1;
        Object[] result1 = out1 = new Object[1];
        h(data1, keySeed1, offset1, keyData1, seed1, out1);
        // The first query parameter carries app.zzd() under a decoded name; appendQueryParameter
        // encodes both name and value.
        Uri.Builder withFirstParameter = withPath.appendQueryParameter(((String) result1[0]).intern(), app.zzd());
        char[] data2 = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int seed2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 25422;
        Object[] out2 = new Object[1];
        i(data2, seed2, out2);
        String secondKey = ((String) out2[0]).intern();
        char[] data3 = {};
        float length = PointF.length(0.0F, 0.0F);
        int seed3 = 26539 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] out3 = new Object[1];
        i(data3, seed3, out3);
        // The second parameter pairs two decoded strings, so its value does not depend on app.
        Uri.Builder withSecondParameter = withFirstParameter.appendQueryParameter(secondKey, ((String) out3[0]).intern());
        char[] data4 = {};
        char[] keySeed4 = {};
        int offset4 = 1706651545 - KeyEvent.getDeadChar(0, 0);
        char[] keyData4 = {};
        char seed4 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out4;
        Object[] result4 = out4 = new Object[1];
        h(data4, keySeed4, offset4, keyData4, seed4, out4);
        // The last parameter is zze() turned into text, which is always "19000".
        withSecondParameter.appendQueryParameter(((String) result4[0]).intern(), String.valueOf(zze()));
        // build() encodes the scheme, authority, path and query into one URI before toString()
        // returns it.
        return builder.build().toString();
    }

    /**
     * Returns the default of the long flag zzap.zzd, without overrides.
     */
    public static long zzk() {
        int zero = 2 % 2;
        int step = g + 17;
        f = step % 128;
        int parity = step % 2;
        long value = zzap.zzd.zza(null).longValue();
        int step2 = g + 27;
        f = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public final String zzv() {
        int zero = 2 % 2;
        int step = f + 29;
        g = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            char[] data = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int seed = 52920 / (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            i(data, seed, out);
            decoded = out[0];
        } else {
            char[] data = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int seed = 52920 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            i(data, seed, out);
            decoded = out[0];
        }
        // The decoded key is looked up through the reflective helper with "" as the default, so
        // failures give an empty string, never null from this path.
        return zza(((String) decoded).intern(), "");
    }

    /**
     * Same pattern as zzv() with a different key: a reflective string lookup whose failure gives
     * "".
     */
    public final String zzw() {
        int zero = 2 % 2;
        int step = f + 51;
        g = step % 128;
        int parity = step % 2;
        char[] data = {};
        char[] keySeed = {};
        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 504788489;
        char[] keyData = {};
        char seed = (char) View.MeasureSpec.getSize(0);
        Object[] out;
        Object[] result = out = new Object[1];
        h(data, keySeed, offset, keyData, seed, out);
        String value = zza(((String) result[0]).intern(), "");
        int step2 = g + 65;
        f = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    // Calls a static (String, String) lookup method by reflection; returns defaultValue on failure.
    private final String zza(String key, String defaultValue) {
        int zero = 2 % 2;
        int step = g + 67;
        f = step % 128;
        int parity = step % 2;
        String value;
        try {
            char[] data = {};
            char[] keySeed = {};
            int offset = TextUtils.indexOf("", '0') - 1589547281;
            char[] keyData = {};
            char seed = (char) (37480 - TextUtils.lastIndexOf("", '0'));
            Object[] out;
            Object[] result = out = new Object[1];
            h(data, keySeed, offset, keyData, seed, out);
            // The target class name is decoded by h and loaded with Class.forName; a missing class
            // goes to the first catch.
            Class<?> target = Class.forName(((String) result[0]).intern());
            // Only a static method taking exactly two Strings matches; invoke is given null as its
            // receiver, so an instance method would fail.
            Class[] parameterTypes = {String.class, String.class};
            char[] data2 = {};
            char[] keySeed2 = {};
            int offset2 = 711399619 - (ViewConfiguration.getTapTimeout() >> 16);
            char[] keyData2 = {};
            char seed2 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 25752);
            Object[] out2;
            Object[] result2 = out2 = new Object[1];
            h(data2, keySeed2, offset2, keyData2, seed2, out2);
            // The found method is called with key and defaultValue, and its String result is
            // returned as is, including null.
            value = (String) target.getMethod(((String) result2[0]).intern(), parameterTypes).invoke(null, key, defaultValue);
        } catch (ClassNotFoundException e) {
            zzey log = zzr().zzf();
            char[] data = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int seed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1288;
            Object[] out = new Object[1];
            i(data, seed, out);
            log.zza(((String) out[0]).intern(), e);
            return defaultValue;
        } catch (NoSuchMethodException e) {
            zzey log = zzr().zzf();
            char[] data = {};
            int seed = View.MeasureSpec.getMode(0) + 62851;
            Object[] out = new Object[1];
            i(data, seed, out);
            log.zza(((String) out[0]).intern(), e);
            return defaultValue;
        } catch (IllegalAccessException e) {
            zzey log = zzr().zzf();
            char[] data = {};
            char[] keySeed = {};
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 436801335;
            char[] keyData = {};
            char seed = (char) (4231 - (ViewConfiguration.getTapTimeout() >> 16));
            Object[] out;
            Object[] result = out = new Object[1];
            h(data, keySeed, offset, keyData, seed, out);
            log.zza(((String) result[0]).intern(), e);
            return defaultValue;
        } catch (InvocationTargetException e) {
            zzey log = zzr().zzf();
            char[] data = {};
            char[] keySeed = {};
            int offset = -776489515 - Color.red(0);
            char[] keyData = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char seed = (char) (58005 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            Object[] out;
            Object[] result = out = new Object[1];
            h(data, keySeed, offset, keyData, seed, out);
            log.zza(((String) result[0]).intern(), e);
            return defaultValue;
        }
        int step2 = g + 39;
        f = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 11 / 0;
        }
        return value;
    }

    // Decodes an obfuscated string from the shared key table into out[0].
    private static void j(int[] cfg, byte[] mask, boolean reverse, Object[] out) {
        try {
            // frame.frameId is the loop index for the masking and reversing steps; during masking
            // it is moved only by a reflective helper.
            ScanFrame frame = new ScanFrame();
            // cfg holds four entries in order: start, length, shift amount and rotation amount;
            // fewer than four makes these reads throw ArrayIndexOutOfBoundsException.
            int start = cfg[0];
            int len = cfg[1];
            int invert = cfg[2];
            int rotate = cfg[3];
            // e is shared by all calls; when it is set, each call first runs it through a helper
            // one character at a time into a new array, leaving e itself unchanged.
            char[] base = zzx.e;
            Throwable failure;
            decode: {
                if (base != null) {
                    int length = base.length;
                    char[] decoded = new char[length];
                    // Each character of the table goes through the same single-argument helper,
                    // independent of its position.
                    for (int index = 0; index < length; index++) {
                        char current = base[index];
                        char value;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                        (char) (54145 - (android.os.Process.myPid() >> 22)),
                                        TextUtils.indexOf("", '0', 0) + 12)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        decoded[index] = value;
                    }
                    base = decoded;
                }
                // The characters from start to start + len are copied out; a range past the end of
                // the table throws from arraycopy.
                char[] sub = new char[len];
                System.arraycopy(base, start, sub, 0, len);
                // With a mask each character goes through one of two two-argument helpers, chosen
                // by whether the mask byte at its position is 1.
                if (mask != null) {
                    char[] masked = new char[len];
                    frame.frameId = 0;
                    // previous starts at char 0 and then holds the last output character, so each
                    // masked character depends on the one produced before it.
                    char previous = '\0';
                    while (frame.frameId < len) {
                        if (mask[frame.frameId] == 1) {
                            int position = frame.frameId;
                            char current = sub[frame.frameId];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[position] = value;
                        } else {
                            int position = frame.frameId;
                            char current = sub[frame.frameId];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[position] = value;
                        }
                        // The character just produced is fed to the next position's helper call.
                        previous = masked[frame.frameId];
                        try {
                            // This helper receives frame twice and is what moves frame.frameId
                            // forward; the loop body does not increment it.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        (char) (Color.alpha(0) + 54145), 11 - TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    sub = masked;
                }
                if (rotate > 0) {
                    char[] copy = new char[len];
                    System.arraycopy(sub, 0, copy, 0, len);
                    // A left rotation by rotate: for len 5 and rotate 2, split is 3, so "abcde"
                    // becomes "cdeab"; rotate larger than len makes split negative and arraycopy
                    // throws.
                    int split = len - rotate;
                    System.arraycopy(copy, 0, sub, split, rotate);
                    System.arraycopy(copy, rotate, sub, 0, split);
                }
                // Reversal runs after rotation, so "cdeab" from the rotation example becomes
                // "baedc".
                if (reverse) {
                    char[] reversed = new char[len];
                    frame.frameId = 0;
                    while (frame.frameId < len) {
                        reversed[frame.frameId] = sub[len - frame.frameId - 1];
                        frame.frameId++;
                    }
                    sub = reversed;
                }
                // When cfg[2] is positive, that amount is subtracted from every character; for
                // cfg[2] 3, 'd' becomes 'a'.
                if (invert > 0) {
                    frame.frameId = 0;
                    while (frame.frameId < len) {
                        sub[frame.frameId] = (char) (sub[frame.frameId] - cfg[2]);
                        frame.frameId++;
                    }
                }
                out[0] = new String(sub);
                return;
            }
            // A failure in any helper skips the remaining steps and is rethrown, unwrapped from
            // reflection when possible, so out[0] is never left half-built.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns true when the provider's override for a decoded key equals another decoded string;
     * expected.equals handles a null override by returning false.
     */
    public final boolean zzd(String appId) {
        int zero = 2 % 2;
        int step = f + 119;
        g = step % 128;
        int parity = step % 2;
        char[] data = {'\u7b02'};
        char[] keySeed = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int offset = 142086237 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        char[] keyData = {};
        char seed = (char) (62947 - Drawable.resolveOpacity(0, 0));
        Object[] out = new Object[1];
        h(data, keySeed, offset, keyData, seed, out);
        String expected = ((String) out[0]).intern();
        zzz provider = this.zzb;
        char[] data2 = {};
        int seed2 = 29851 - TextUtils.getTrimmedLength("");
        Object[] out2 = new Object[1];
        i(data2, seed2, out2);
        // The provider is asked directly with the app id and key, without any flag default, so
        // with no override the result is false.
        boolean equals = expected.equals(provider.zza(appId, ((String) out2[0]).intern()));
        int step2 = f + 37;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return equals;
    }

    /**
     * Same comparison as zzd(String), but with a different key decoded by h instead of i.
     */
    public final boolean zze(String appId) {
        int zero = 2 % 2;
        int step = f + 115;
        g = step % 128;
        int parity = step % 2;
        zzz provider = this.zzb;
        char[] data = {'\u7b02'};
        char[] keySeed = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = 142086237 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char[] keyData = {};
        char seed = (char) (62946 - ExpandableListView.getPackedPositionChild(0L));
        Object[] out;
        Object[] result = out = new Object[1];
        h(data, keySeed, offset, keyData, seed, out);
        String expected = ((String) result[0]).intern();
        char[] data2 = {};
        char[] keySeed2 = {};
        int offset2 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        char[] keyData2 = {};
        char seed2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out2 = new Object[1];
        h(data2, keySeed2, offset2, keyData2, seed2, out2);
        boolean equals = expected.equals(provider.zza(appId, ((String) out2[0]).intern()));
        int step2 = f + 5;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return equals;
    }

    /**
     * Resolves the boolean flag zzap.zzah for appId through zzd(String, zzel), so a per-app
     * override takes precedence over the default.
     */
    final boolean zzf(String appId) {
        int zero = 2 % 2;
        int step = f + 105;
        g = step % 128;
        int parity = step % 2;
        boolean value = zzd(appId, zzap.zzah);
        int step2 = g + 117;
        f = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Resolves the string flag zzap.zzai; no parsing is needed, so the override, even null or
     * empty, is passed straight to the flag.
     */
    final String zzg(String appId) {
        int zero = 2 % 2;
        int step = g + 71;
        f = step % 128;
        int parity = step % 2;
        zzel<String> flag = zzap.zzai;
        if (appId == null) {
            int step2 = g + 3;
            f = step2 % 128;
            int parity2 = step2 % 2;
            String value = flag.zza(null);
            int step3 = g + 51;
            f = step3 % 128;
            int parity3 = step3 % 2;
            return value;
        }
        // Unlike the numeric resolvers, an empty override is not replaced by the default here; the
        // flag's zza receives it and decides.
        return flag.zza(zzb.zza(appId, flag.zza()));
    }

    final boolean zzx() {
        int zero = 2 % 2;
        int step = g + 67;
        f = step % 128;
        cached: {
            if (step % 2 != 0) {
                Boolean current = this.zza;
                int fault = 53 / 0;
                if (current != null) {
                    break cached;
                }
            } else if (this.zza != null) {
                break cached;
            }
            char[] data = {};
            int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 53774;
            Object[] out = new Object[1];
            i(data, seed, out);
            // The meta-data value is read once and cached in zza; an absent key or a missing
            // bundle is stored as false so it is not looked up again.
            if ((this.zza = zzb(((String) out[0]).intern())) == null) {
                this.zza = false;
            }
        }
        // The result is false only when the cached value is false and zzx_2.zzt() returns true; in
        // every other case it is true.
        if (!this.zza && this.zzx_2.zzt()) {
            return false;
        }
        int step2 = g + 117;
        f = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 29 / 0;
        }
        return true;
    }

    /**
     * Lifecycle hook that forwards to zzgr; the later overrides do the same for their own hooks.
     */
    @Override
    public final void zza() {
        int zero = 2 % 2;
        int step = f + 91;
        g = step % 128;
        int parity = step % 2;
        super.zza();
        if (parity == 0) {
            int fault = 91 / 0;
        }
        int step2 = f + 123;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void zzb() {
        int zero = 2 % 2;
        int step = f + 63;
        g = step % 128;
        int parity = step % 2;
        super.zzb();
        int step2 = f + 19;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void zzc() {
        int zero = 2 % 2;
        int step = f + 117;
        g = step % 128;
        int parity = step % 2;
        super.zzc();
        if (parity == 0) {
            int fault = 3 / 0;
        }
    }

    @Override
    public final void zzd() {
        int zero = 2 % 2;
        int step = f + 85;
        g = step % 128;
        int parity = step % 2;
        super.zzd();
        if (parity == 0) {
            throw null;
        }
        int step2 = f + 97;
        g = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * The component getters from here on forward to zzgr and return its object unchanged.
     */
    @Override
    public final zzah zzl() {
        int zero = 2 % 2;
        int step = g + 87;
        f = step % 128;
        if (step % 2 != 0) {
            super.zzl();
            throw null;
        }
        zzah component = super.zzl();
        int step2 = g + 5;
        f = step2 % 128;
        int parity = step2 % 2;
        return component;
    }

    @Override
    public final Clock zzm() {
        int zero = 2 % 2;
        int step = f + 123;
        g = step % 128;
        if (step % 2 == 0) {
            super.zzm();
            ((Object) null).hashCode();
            throw null;
        }
        Clock clock = super.zzm();
        int step2 = f + 49;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return clock;
    }

    /**
     * zzn() supplies the Context used by zzf, zzy and zzc for their reflective calls and package
     * manager queries.
     */
    @Override
    public final Context zzn() {
        int zero = 2 % 2;
        int step = f + 33;
        g = step % 128;
        if (step % 2 == 0) {
            super.zzn();
            throw null;
        }
        return super.zzn();
    }

    @Override
    public final zzeu zzo() {
        int zero = 2 % 2;
        int step = f + 107;
        g = step % 128;
        int parity = step % 2;
        zzeu component = super.zzo();
        int step2 = f + 119;
        g = step2 % 128;
        int parity2 = step2 % 2;
        return component;
    }

    @Override
    public final zzkm zzp() {
        int zero = 2 % 2;
        int step = g + 65;
        f = step % 128;
        int parity = step % 2;
        zzkm component = super.zzp();
        if (parity != 0) {
            int fault = 15 / 0;
        }
        return component;
    }

    @Override
    public final zzft zzq() {
        int zero = 2 % 2;
        int step = g + 63;
        f = step % 128;
        int parity = step % 2;
        zzft component = super.zzq();
        int step2 = f + 109;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return component;
    }

    @Override
    public final zzew zzr() {
        int zero = 2 % 2;
        int step = f + 79;
        g = step % 128;
        if (step % 2 == 0) {
            super.zzr();
            throw null;
        }
        zzew component = super.zzr();
        int step2 = g + 81;
        f = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return component;
    }

    @Override
    public final zzff zzs() {
        int zero = 2 % 2;
        int step = f + 89;
        g = step % 128;
        int parity = step % 2;
        zzff component = super.zzs();
        int step2 = f + 15;
        g = step2 % 128;
        int parity2 = step2 % 2;
        return component;
    }

    /**
     * Returns the configuration object known to zzgr; zza(zzg) uses it to resolve the zzap.zzcc
     * flag.
     */
    @Override
    public final zzx zzt() {
        int zero = 2 % 2;
        int step = g + 93;
        f = step % 128;
        int parity = step % 2;
        zzx config = super.zzt();
        int step2 = f + 99;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return config;
    }

    @Override
    public final zzw zzu() {
        int zero = 2 % 2;
        int step = f + 63;
        g = step % 128;
        if (step % 2 == 0) {
            super.zzu();
            throw null;
        }
        zzw component = super.zzu();
        int step2 = f + 33;
        g = step2 % 128;
        if (step2 % 2 == 0) {
            int fault = 17 / 0;
        }
        return component;
    }

    /**
     * Sets the shared table read by j; called once from the static initializer.
     */
    static void d() {
        e = new char[]{};
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, so the caller can throw any
        // Throwable, checked or not, through a method that declares none; the RuntimeException
        // return type only lets callers write "throw rethrow$(...)".
        throw (T) thrown;
    }
}
