/*
 * Evaluates analytics filters: string filters (zzbj.zzf) test a value by regex, prefix, suffix,
 * substring, equality or list membership, and numeric filters (zzbj.zzd) compare a long, double or
 * numeric string against an operand or a range as BigDecimal. Each non-private zza entry checks
 * the filter's fields, normalises case or converts the value, then hands off to a private zza that
 * switches on the case numbers from zzq. A null result means the input or filter was incomplete,
 * unparsable or of an unknown type, not a failed match. When a regex will not compile, i builds
 * the log message.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbj;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import util.codec.SizePair;
import util.codec.ReflectionCache;

abstract class zzu {
    // Counters driving the obfuscated control-flow checks and the string decoder key.
    private static int $10;
    private static int $11 = 1;
    /**
     * Mixed with a fixed mask in i to form the XOR applied to every decoded value.
     */
    private static long b = -7770828675756519525L;
    private static int c = 1;
    private static int d;

    /**
     * The constructor leaves these four fields null; only zza_3 and zzb_2 are set there.
     */
    Boolean zzc;
    Boolean zzd_2;
    Long zze;
    Long zzf_2;
    String zza_3;
    int zzb_2;

    zzu(String str, int i) {
        this.zza_3 = str;
        this.zzb_2 = i;
    }

    /**
     * Applies an optional negation: null stays null, otherwise the result is bool XOR z, so z =
     * true flips true to false and z = false passes true through as true.
     */
    static Boolean zza(Boolean bool, boolean z) {
        int i = 2 % 2;
        int i1 = d + 57;
        int i2 = i1 % 128;
        c = i2;
        int i3 = i1 % 2;
        if (bool == null) {
            i2 += 21;
            d = i2 % 128;
            int i4 = i2 % 2;
            return null;
        }
        return !(bool.booleanValue() == z);
    }

    /**
     * Entry for string filters: validates the filter, prepares the expression and value list, then
     * delegates to the private zza below.
     */
    static Boolean zza(String str, zzbj.zzf filter, zzew logProvider) {
        int i = 2 % 2;
        // A null filter fails here instead of producing a null result.
        Preconditions.checkNotNull(filter);
        if (str == null) {
            int i1 = d + 65;
            c = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }
        // zza() reports that a match type is set; type zza counts as unspecified and falls through
        // to null.
        if (filter.zza() && filter.zzb() != zzbj.zzf.zzb.zza) {
            // List matching (zzg) needs a non-zero list count from zzh(); every other type needs
            // an expression, checked via zzc().
            if (filter.zzb() == zzbj.zzf.zzb.zzg) {
                int i1 = c + 25;
                d = i1 % 128;
                if (i1 % 2 != 0) {
                    filter.zzh();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (filter.zzh() == 0) {
                    int i2 = d + 95;
                    c = i2 % 128;
                    int i3 = i2 % 2;
                    return null;
                }
            } else if (!filter.zzc()) {
                int i1 = d + 111;
                c = i1 % 128;
                int i2 = i1 % 2;
                return null;
            }
            zzbj.zzf.zzb matchType = filter.zzb();
            boolean caseSensitive = filter.zzf();
            String upperCase;
            // For case-insensitive filters the expression is uppercased with Locale.ENGLISH, which
            // avoids locale-specific case rules, except for regex (zzb), which keeps its text and
            // gets case-insensitive pattern flags later, and list matching (zzg), whose entries
            // are uppercased instead.
            if (!caseSensitive) {
                int i1 = c + 29;
                d = i1 % 128;
                int i2 = i1 % 2;
                if (matchType != zzbj.zzf.zzb.zzb) {
                    int i3 = d + 75;
                    c = i3 % 128;
                    if (i3 % 2 == 0) {
                        throw null;
                    }
                    if (matchType != zzbj.zzf.zzb.zzg) {
                        upperCase = filter.zzd().toUpperCase(Locale.ENGLISH);
                    } else {
                        upperCase = filter.zzd();
                    }
                } else {
                    upperCase = filter.zzd();
                }
            } else {
                upperCase = filter.zzd();
            }
            List<String> list;
            // No list is built when zzh() is 0; otherwise case-insensitive filters get a new
            // unmodifiable copy with every entry uppercased, leaving the filter's own list as it
            // was.
            if (filter.zzh() == 0) {
                int i5 = d + 123;
                c = i5 % 128;
                int i6 = i5 % 2;
                list = null;
            } else {
                list = filter.zzg();
                if (!caseSensitive) {
                    List<String> upperList = new ArrayList<>(list.size());
                    for (String item : list) {
                        upperList.add(item.toUpperCase(Locale.ENGLISH));
                    }
                    list = Collections.unmodifiableList(upperList);
                }
            }
            // The expression goes in as str2 for plain comparisons and, only for regex, also as
            // str3, the pattern source.
            return zza(str, matchType, caseSensitive, upperCase, list, matchType == zzbj.zzf.zzb.zzb ? upperCase : null, logProvider);
        }
        return null;
    }

    /**
     * Performs the match itself; the caller has already put the expression and list into the
     * comparison case.
     */
    private static Boolean zza(String str, zzbj.zzf.zzb matchType, boolean z, String str2, List<String> list, String str3, zzew logProvider) {
        int i = 2 % 2;
        int i1 = c + 79;
        d = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (str == null) {
            return null;
        }
        // List matching ignores str2 but needs at least one entry; the other types need str2.
        if (matchType == zzbj.zzf.zzb.zzg) {
            if (list == null || list.size() == 0) {
                return null;
            }
        } else if (str2 == null) {
            int i2 = d + 109;
            c = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }
        // Uppercasing the input lines it up with the uppercased expression: value "Shop" with
        // contains "SHO" becomes "SHOP".contains("SHO"), which is true; regex skips this and
        // relies on pattern flags.
        if (!z && matchType != zzbj.zzf.zzb.zzb) {
            str = str.toUpperCase(Locale.ENGLISH);
        }
        int[] caseMap = zzq.$SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb;
        int i2 = d + 107;
        c = i2 % 128;
        int i3 = i2 % 2;
        if (i3 == 0) {
            int caseIndex = caseMap[matchType.ordinal()];
            ((Object) null).hashCode();
            throw null;
        }
        // An ordinal with no mapping in zzq reads 0 and reaches default, returning null.
        switch (caseMap[matchType.ordinal()]) {
            case 1: {
                int flags;
                if (z) {
                    int i5 = d + 79;
                    c = i5 % 128;
                    int i6 = i5 % 2;
                    flags = 0;
                } else {
                    // 66 is Pattern.CASE_INSENSITIVE (2) plus UNICODE_CASE (64), so case folding
                    // also covers non-ASCII letters.
                    flags = 66;
                }
                boolean matches;
                try {
                    // matches() needs the whole value to match, not a substring: pattern "ab.*"
                    // fails on "xab".
                    matches = Pattern.compile(str3, flags).matcher(str).matches();
                } catch (PatternSyntaxException e) {
                    // An invalid pattern is logged together with its text only when a log provider
                    // is given, and the result is null rather than false.
                    if (logProvider != null) {
                        zzey logger = logProvider.zzi();
                        char[] encoded = {'\u265d', '\ua645', '\u261c', '\ua6c8', '\u2684', '\ua746', '\u270a',
                                '\ua78d', '\u279e', '\ua446', '\u2405', '\ua4d4', '\u248c', '\ua546', '\u2514',
                                '\ua585', '\u2581', '\ua243', '\u220a', '\ua2cb', '\u229d', '\ua34c', '\u230d',
                                '\ua3d4', '\u2393', '\ua05d', '\u2052', '\ua0d8', '\u209e', '\ua117', '\u2124',
                                '\ua1f0', '\u21b3', '\uae4e', '\u2e12', '\uaed9', '\u2ee8', '\uaf6e', '\u2f3b',
                                '\uafe9', '\u2fa5', '\uac66', '\u2c2c', '\uace2', '\u2ca5', '\uad27', '\u2d20',
                                '\uadec', '\u2da8', '\uaa6f', '\u2a3f', '\uaaeb', '\u2af6', '\uab3f', '\u2b3b',
                                '\uabe5', '\u2bac', '\ua861', '\u2837', '\ua8e2', '\u28a3', '\ua97e', '\u2939',
                                '\ua9fb'};
                        float length = PointF.length(0.0F, 0.0F);
                        // The length of (0,0) is 0, so the sign term is 0 and the key passed to i
                        // is 32831.
                        int key = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 32831;
                        Object[] result = new Object[1];
                        i(encoded, key, result);
                        // The decoded message is interned and logged with the rejected pattern as
                        // its argument.
                        logger.zza(((String) result[0]).intern(), str3);
                    }
                    return null;
                }
                return matches;
            }
            case 2:
                return str.startsWith(str2);
            case 3:
                return str.endsWith(str2);
            case 4:
                return str.contains(str2);
            case 5:
                return str.equals(str2);
            case 6:
                // Exact membership in the prepared list, which is already in the same case as the
                // input.
                return list.contains(str);
            default:
                return null;
        }
    }

    // Decodes a protected string; the result is stored in os[0].
    private static void i(char[] cs, int b, Object[] os) {
        // Runs two passes over cs with one shared SizePair: the first turns each char into a long
        // through the reflected j, and the second narrows each long back to a char.
        try {
            int i = 2 % 2;
            SizePair state = new SizePair();
            // state carries the key and the current position into the reflected methods j and i,
            // which both receive it.
            state.key = b;
            int length = cs.length;
            long[] values = new long[length];
            state.index = 0;
            // Only the reflected i call can change state.index in this loop, so the loop ends only
            // if that call advances it.
            while (state.index < cs.length) {
                int index = state.index;
                char ch = cs[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    // The Method for j is looked up once by reflection and cached in
                    // ReflectionCache.cache under a fixed int key; later chars reuse it.
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookup(TextUtils.getOffsetAfter("", 0), (char) (Color.blue(0) + 54145),
                                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("j", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause lets callers see the
                    // original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at the index read before the call, after an XOR with b combined with a
                // fixed mask.
                values[index] = value ^ (zzu.b ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookup(TextUtils.indexOf("", '0') + 1,
                                (char) (54144 - android.os.Process.getGidForName("")),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i1 = $10 + 31;
                $11 = i1 % 128;
                int i2 = i1 % 2;
            }
            // Second pass: restarts at index 0 and copies each long into a char, again moving
            // forward through the reflected i.
            char[] chars = new char[length];
            state.index = 0;
            int i1 = $11 + 21;
            $10 = i1 % 128;
            int i2 = i1 % 2;
            while (state.index < cs.length) {
                int i3 = $11 + 125;
                $10 = i3 % 128;
                if (i3 % 2 != 0) {
                    chars[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookup(TextUtils.getOffsetBefore("", 0),
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                    11 - Drawable.resolveOpacity(0, 0)))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                chars[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookup(View.MeasureSpec.getMode(0),
                                (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                ExpandableListView.getPackedPositionType(0L) + 11))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The chars become a new String handed back in os[0].
            os[0] = new String(chars);
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves through rethrow$ without being wrapped.
            throw rethrow$(t);
        }
    }

    /**
     * A long converts to BigDecimal exactly, so it is compared with zero tolerance.
     */
    static Boolean zza(long j, zzbj.zzd filter) {
        int i = 2 % 2;
        Boolean result;
        try {
            result = zza(new BigDecimal(j), filter, 0.0d);
        } catch (NumberFormatException unused) {
            return null;
        }
        int i2 = d + 107;
        c = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * new BigDecimal(double) throws NumberFormatException for NaN or infinity, which becomes null;
     * Math.ulp(d) is the equality tolerance, e.g. d = 1.0 gives about 2.2e-16 and a window of
     * about ±4.4e-16.
     */
    static Boolean zza(double d, zzbj.zzd filter) {
        int i = 2 % 2;
        Boolean result;
        try {
            result = zza(new BigDecimal(d), filter, Math.ulp(d));
        } catch (NumberFormatException unused) {
            return null;
        }
        int i2 = c + 89;
        zzu.d = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 98 / 0;
        }
        return result;
    }

    static Boolean zza(String str, zzbj.zzd filter) {
        int i = 2 % 2;
        int i2 = d + 123;
        c = i2 % 128;
        if (i2 % 2 == 0) {
            zzki.zza(str);
            throw null;
        }
        // Strings rejected by zzki.zza return null without parsing, and a NumberFormatException
        // from BigDecimal also gives null.
        if (!zzki.zza(str)) {
            return null;
        }
        Boolean result;
        try {
            result = zza(new BigDecimal(str), filter, 0.0d);
        } catch (NumberFormatException unused) {
            return null;
        }
        int i5 = c + 7;
        d = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 2 / 0;
        }
        return result;
    }

    /**
     * Shared numeric comparison: checks the filter, parses its operand or bounds as BigDecimal,
     * then switches on zzq's case numbers; d is the equality tolerance, 0 for exact inputs.
     */
    private static Boolean zza(BigDecimal bigDecimal, zzbj.zzd filter, double d) {
        int i = 2 % 2;
        int i1 = c + 67;
        zzu.d = i1 % 128;
        if (i1 % 2 != 0) {
            Preconditions.checkNotNull(filter);
            filter.zza();
            ((Object) null).hashCode();
            throw null;
        }
        Preconditions.checkNotNull(filter);
        // A set type other than zza is needed; the range type (zze) needs both bounds present via
        // zzg() and zzi(), and the other types need an operand via zze().
        if (filter.zza() && filter.zzb() != zzbj.zzd.zza.zza) {
            if (filter.zzb() == zzbj.zzd.zza.zze) {
                int i2 = zzu.d + 11;
                c = i2 % 128;
                int i3 = i2 % 2;
                if (!filter.zzg() || !filter.zzi()) {
                    return null;
                }
            } else if (!filter.zze()) {
                int i2 = c + 57;
                zzu.d = i2 % 128;
                int i3 = i2 % 2;
                return null;
            }
            zzbj.zzd.zza comparison = filter.zzb();
            BigDecimal max;
            BigDecimal min;
            BigDecimal operand;
            if (filter.zzb() == zzbj.zzd.zza.zze) {
                // Range bounds come from zzh() as min and zzj() as max; each must pass zzki.zza
                // and parse, or the result is null.
                if (!zzki.zza(filter.zzh())) {
                    return null;
                }
                int i2 = c + 21;
                zzu.d = i2 % 128;
                int i3 = i2 % 2;
                if (!zzki.zza(filter.zzj())) {
                    return null;
                }
                try {
                    min = new BigDecimal(filter.zzh());
                    max = new BigDecimal(filter.zzj());
                    operand = null;
                } catch (NumberFormatException unused) {
                    return null;
                }
            } else {
                // Every other type parses one operand from zzf().
                if (!zzki.zza(filter.zzf())) {
                    int i2 = zzu.d + 61;
                    c = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                    return null;
                }
                try {
                    operand = new BigDecimal(filter.zzf());
                    min = null;
                    max = null;
                } catch (NumberFormatException unused2) {
                    return null;
                }
            }
            // Makes sure the value the chosen type compares against was parsed before the switch
            // reads it.
            if (comparison == zzbj.zzd.zza.zze) {
                if (min == null) {
                    return null;
                }
            } else if (operand == null) {
                return null;
            }
            int[] caseMap = zzq.$SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza;
            int caseIndex = caseMap[comparison.ordinal()];
            boolean z = false;
            // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 are equal, and it returns only
            // -1, 0 or 1, which the cases test directly.
            switch (caseIndex) {
                case 1:
                    if (bigDecimal.compareTo(operand) == -1) {
                        int i3 = c + 63;
                        int i4 = i3 % 128;
                        zzu.d = i4;
                        if (i3 % 2 != 0) {
                            z = true;
                        }
                        z ^= true;
                        i4 += 93;
                        c = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    return z;
                case 2:
                    // Greater-than: true only when the value exceeds the operand.
                    return bigDecimal.compareTo(operand) == 1 ? true : z;
                case 3:
                    // With a tolerance, equality becomes an open interval of ±2d around the
                    // operand: operand 5 with d = 0.5 accepts values strictly between 4 and 6.
                    if (d != 0.0d) {
                        return bigDecimal.compareTo(operand.subtract(new BigDecimal(d).multiply(new BigDecimal(2)))) == 1
                                && bigDecimal.compareTo(operand.add(new BigDecimal(d).multiply(new BigDecimal(2)))) == -1 ? true : z;
                    }
                    if (bigDecimal.compareTo(operand) == 0) {
                        int i3 = zzu.d + 3;
                        c = i3 % 128;
                        if (i3 % 2 != 0) {
                            z = true;
                        }
                    }
                    return z;
                case 4:
                    // The range case first requires the value to be at least min.
                    if (bigDecimal.compareTo(min) != -1) {
                        int i3 = c + 121;
                        zzu.d = i3 % 128;
                        if (i3 % 2 != 0 ? bigDecimal.compareTo(max) != 0 : bigDecimal.compareTo(max) != 1) {
                            z = true;
                        }
                    }
                    return z;
                default:
                    break;
            }
        }
        // An unset or zza type, or a case number with no branch, gives null.
        return null;
    }

    abstract int zza();

    abstract boolean zzb();

    /**
     * Throws any Throwable as if unchecked: the cast to T is erased, so checked exceptions pass
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
