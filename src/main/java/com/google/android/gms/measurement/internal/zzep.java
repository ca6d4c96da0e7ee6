/*
 * Gathers identity details about the running app once and later hands them out as a snapshot. zzaa
 * reads a string and a manager object from the context through reflection, then uses the manager
 * to get an installer string, a PackageInfo (version name and code) and a label, falling back to
 * decoded defaults. It then decides whether the Google app id is logged, resolves zzj, zzk and zzl
 * through GoogleServices and string resources, checks an optional list against zzp().zzb, and
 * records an instant-app flag, all in instance fields. zza(String) combines those fields with
 * config flags, a preference and zzai's reflective lookup into a new zzm. Log texts, config keys
 * and reflective class and method names all come from decodeStr (slices of decodeTable) or
 * decodeName (char arrays plus keys). The static counters cycleIndex and cycleIndexAlt are stepped
 * by nearly every method and shared across all instances.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.GoogleServices;
import com.google.android.gms.common.internal.StringResourceValueReader;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.internal.measurement.zzle;
import com.google.android.gms.internal.measurement.zzmu;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

import util.codec.ColorCode;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Extends zze. zzaa fills the instance fields, and zza(String) and the zzab..zzah accessors read
 * them back, so zzaa has to run before any of them returns meaningful values.
 */
public final class zzep extends zze {
    // Rolling counters; their parity picks between equivalent branches.
    private static int cycleCountA;
    /**
     * Only decodeStr reads and writes cycleCountA and cycleCountB. Every other method steps
     * cycleIndex and cycleIndexAlt instead, so the two pairs never feed into each other.
     */
    private static int cycleCountB = 1;
    /**
     * keyChar, keyLong and keyInt are set once by initKeys from the static initializer. They are
     * read only in decodeName's final XOR, where together they act as a constant mixed into every
     * produced char.
     */
    private static char keyChar;
    private static long keyLong;
    private static int keyInt;
    /**
     * cycleIndex starts at 1 and cycleIndexAlt at 0. Each update takes (other + odd constant) %
     * 128, so both stay within 0..127. For example, zza() with cycleIndex 1 computes 1 + 79 = 80
     * and stores 80 in cycleIndexAlt.
     */
    private static int cycleIndex = 1;
    private static int cycleIndexAlt;
    /**
     * Holds 1029 chars filled by the static initializer. decodeStr reads decodeTable[offset + i]
     * for i below length, so every caller needs offset + length <= 1029.
     */
    private static char[] decodeTable;
    /**
     * Passed unchanged as the third argument of decodeStr's per-character mixing call, so each
     * position's output depends on it.
     */
    private static long seedLong;
    /**
     * Set by zzaa from the first reflective call on the context. zzab returns it, and zza(String)
     * passes it to zzm as the first argument.
     */
    private String zza;
    /**
     * The version string: PackageInfo.versionName on success, otherwise the decoded default from
     * offset 319. Read through zza(String) as finalVersion.
     */
    private String zzb;
    /**
     * PackageInfo.versionCode on success. Every other path in zzaa leaves Integer.MIN_VALUE here.
     * Returned by zzaf.
     */
    private int zzc;
    /**
     * The installer string. It is the decoded default when pm is null, the manager call's result,
     * the 14-char fallback when that result is null, or "" when it equals the 19-char decoded
     * string.
     */
    private String zzd;
    /**
     * Label text from the manager when it is non-empty, otherwise a decoded default. Assigned in
     * zzaa.
     */
    private String zze;
    /**
     * A value cached lazily by zza(String) from zzx_2.zzi().zza(...). zzaa resets it to 0. Because
     * 0 also means "not computed", a computed result of 0 is recomputed on every call.
     */
    private long zzf;
    /**
     * Null unless config list zzc(...) is non-empty and every entry passes zzp().zzb. Returned by
     * zzah and, when flag zzbk is on, given to zzm.
     */
    private List<String> zzh;
    /**
     * 1 only when pm was obtained and InstantApps.isInstantApp reports true, otherwise 0. Returned
     * by zzag.
     */
    private int zzi;
    /**
     * GoogleServices.getGoogleAppId(), or "" when that is empty or null. zzaa resets it to ""
     * first, so a failing lookup leaves "".
     */
    private String zzj;
    /**
     * Set to zzx_2.zzo() when zzp() matches a decoded 2-char string, and possibly replaced by a
     * string resource afterwards. Reset to "" first. Returned by zzad.
     */
    private String zzk;
    /**
     * A string resource read only when zzle.zzb() and flag zzcc are both on, with empty mapped to
     * "". Returned by zzae.
     */
    private String zzl;
    /**
     * The constructor's second argument, copied unchanged into every zzm built by zza(String).
     */
    private long zzg;

    static {
        // Any throwable raised here leaves the class uninitialized. Java wraps non-Error
        // exceptions from a static initializer in ExceptionInInitializerError.
        try {
            // Sets the three key fields that decodeName XORs into its output, before any method of
            // the class can run.
            initKeys();
            char[] table = new char[1029];
            // Reads the bytes as ISO-8859-1, so each byte stays one byte, and then views them as
            // big-endian chars two bytes at a time. Filling 1029 chars takes 2058 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1029);
            decodeTable = table;
            // Fixed seed that decodeStr passes to every mixing call. Changing it changes every
            // string decodeStr produces.
            seedLong = -754399526889608695L;
        } catch (Throwable thrown) {
            // rethrow throws the original object, so the failure surfaces with its real type.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores zzg as given. zzaa does not touch it, and zza(String) forwards it into zzm.
     */
    zzep(zzga parent, long zzg) {
        super(parent);
        this.zzg = zzg;
    }

    /**
     * Fills every instance field in one pass. First it reads two objects reflectively from the
     * context; if either call fails, the failure is unwrapped and rethrown at the end. Then come
     * the installer, version and label, each with a fallback. Next are the GoogleServices status
     * and the check that decides whether the app id is logged, then the app-id strings zzj, zzk
     * and zzl, the validated list zzh, and finally the instant-app flag zzi.
     */
    @Override
    protected final void zzaa() {
        try {
            int unused = 2 % 2;
            // This context is the receiver of the first reflective call below.
            Context context = zzn();
            Throwable failure;
            // Block l1 holds the two reflective calls that must succeed. A throwable from either
            // is kept in failure, and break l1 jumps to the rethrow after the block.
            l1: {
                String packageNameStr;
                try {
                    // TextUtils.lastIndexOf on an empty string returns -1, so the seed is
                    // -414441338 - (-1) = -414441337. The seed at 116 is the same, because
                    // resolveOpacity(0, 0) returns 0.
                    int classSeed = -414441338 - TextUtils.lastIndexOf("", '0');
                    char[] classData = {};
                    char[] classKeyA = {};
                    char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    char[] classKeyB = {};
                    Object[] classOut;
                    Object[] classResult = classOut = new Object[1];
                    decodeName(classSeed, classData, classKeyA, classKey, classKeyB, classOut);
                    // Class.forName resolves the decoded class name. The method is then looked up
                    // with a null parameter list, which means a no-argument method.
                    Class<?> contextClass = Class.forName((String) classResult[0]);
                    int methodSeed = Gravity.getAbsoluteGravity(0, 0);
                    char[] methodData = {};
                    char[] methodKeyA = {};
                    char methodKey = (char) (22932 - (ViewConfiguration.getTouchSlop() >> 8));
                    char[] methodKeyB = {};
                    Object[] methodOut = new Object[1];
                    decodeName(methodSeed, methodData, methodKeyA, methodKey, methodKeyB, methodOut);
                    // The result is cast to String. Any other type raises ClassCastException,
                    // which lands in failure like every other error in this try.
                    packageNameStr = (String) contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                } catch (Throwable ex) {
                    failure = ex;
                    break l1;
                }
                // A fresh zzn() result is the receiver here. The object returned becomes pm, which
                // later calls use as their receiver.
                Context contextForManager = zzn();
                Object pm;
                try {
                    int classSeed = Drawable.resolveOpacity(0, 0) - 414441337;
                    char[] classData = {};
                    char[] classKeyA = {};
                    char classKey = (char) KeyEvent.getDeadChar(0, 0);
                    char[] classKeyB = {};
                    Object[] classOut = new Object[1];
                    decodeName(classSeed, classData, classKeyA, classKey, classKeyB, classOut);
                    Class<?> contextClass = Class.forName((String) classOut[0]);
                    int methodSeed = 768362901 - (android.os.Process.myTid() >> 22);
                    char[] methodData = {};
                    char[] methodKeyA = {};
                    char methodKey = (char) (android.os.Process.getGidForName("") + 12311);
                    char[] methodKeyB = {};
                    Object[] methodOut = new Object[1];
                    decodeName(methodSeed, methodData, methodKeyA, methodKey, methodKeyB, methodOut);
                    // pm can be null. That case is handled at 153, where all package-info reads
                    // are skipped.
                    pm = contextClass.getMethod((String) methodOut[0], null).invoke(contextForManager, null);
                } catch (Throwable ex) {
                    failure = ex;
                    break l1;
                }
                // Defaults are computed before any lookup so that every later path already has an
                // installer and version value. When getFadingEdgeLength() is below 65536 the shift
                // is 0, giving offset 312 and length 7.
                int defaultOffset = 312 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char defaultKey = (char) KeyEvent.normalizeMetaState(0);
                int defaultLength = 7 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] defaultOut = new Object[1];
                decodeStr(defaultOffset, defaultKey, defaultLength, defaultOut);
                String installerPackage = ((String) defaultOut[0]).intern();
                // When myTid() is below 4194304 and the timeouts are below 65536, this uses offset
                // 319, key 0 and length 7. Those are the same inputs as 360 and 380, so the
                // version default, the label default and the version fallback come out as the same
                // string.
                int versionOffset = (android.os.Process.myTid() >> 22) + 319;
                char versionKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int versionLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7;
                Object[] versionOut = new Object[1];
                decodeStr(versionOffset, versionKey, versionLength, versionOut);
                String versionStr = ((String) versionOut[0]).intern();
                String appLabel;
                int versionCodeVal;
                // Labels: l2 is left on success, which skips the Integer.MIN_VALUE assignment at
                // 421. l3 is left by the not-found path, which skips the default label at 413. l4
                // is left when pm or info is null; that path logs at 404 and then takes the
                // default label.
                l2: {
                    l3: {
                        l4: {
                            // With no manager object, control falls straight to the error log at
                            // 401. The installer and version keep their decoded defaults.
                            if (pm != null) {
                                try {
                                    Object[] installerArgs = {packageNameStr};
                                    int classSeed = -2034345069 - TextUtils.getOffsetAfter("", 0);
                                    char[] classData = {};
                                    char[] classKeyA = {};
                                    char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char[] classKeyB = {};
                                    Object[] classOut = new Object[1];
                                    decodeName(classSeed, classData, classKeyA, classKey, classKeyB, classOut);
                                    Class<?> managerClass = Class.forName((String) classOut[0]);
                                    int methodSeed = 383891099 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    char[] methodData = {};
                                    char[] methodKeyA = {};
                                    char methodKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                    char[] methodKeyB = {};
                                    Object[] methodOut = new Object[1];
                                    decodeName(methodSeed, methodData, methodKeyA, methodKey, methodKeyB, methodOut);
                                    // The result replaces the installer default and can be null,
                                    // which 190 checks next.
                                    installerPackage = (String) managerClass.getMethod((String) methodOut[0], String.class)
                                            .invoke(pm, installerArgs);
                                } catch (Throwable ex) {
                                    // Unwraps one level, since reflective calls wrap the callee's
                                    // exception. Only IllegalArgumentException is caught and
                                    // logged. Any other type leaves zzaa through the outer catch.
                                    try {
                                        Throwable cause = ex.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw ex;
                                    } catch (IllegalArgumentException badArgument) {
                                        zzey errorLog = zzr().zzf();
                                        int messageOffset = TextUtils.indexOf("", "", 0) + 401;
                                        char messageKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25854);
                                        int messageLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 50;
                                        Object[] messageOut = new Object[1];
                                        decodeStr(messageOffset, messageKey, messageLength, messageOut);
                                        // Logs the decoded 50-char message through zzr().zzf(),
                                        // with packageNameStr passed through zzew.zza. The
                                        // installer keeps its default.
                                        errorLog.zza(((String) messageOut[0]).intern(), zzew.zza(packageNameStr));
                                    }
                                }
                                // A null installer gets a 14-char decoded fallback. Color.rgb(0,
                                // 0, 0) is -16777216, so the length is -16777202 + 16777216 = 14.
                                if (installerPackage == null) {
                                    int fallbackOffset = 451 - View.getDefaultSize(0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char fallbackKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    int fallbackLength = -16777202 - Color.rgb(0, 0, 0);
                                    Object[] fallbackOut = new Object[1];
                                    decodeStr(fallbackOffset, fallbackKey, fallbackLength, fallbackOut);
                                    installerPackage = ((String) fallbackOut[0]).intern();
                                } else {
                                    // ImageFormat.getBitsPerPixel(0) returns -1, so the comparison
                                    // string has length 19. An installer equal to it is stored as
                                    // "".
                                    int ignoredOffset = KeyEvent.getDeadChar(0, 0) + 465;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char ignoredKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    int ignoredLength = ImageFormat.getBitsPerPixel(0) + 20;
                                    Object[] ignoredOut = new Object[1];
                                    decodeStr(ignoredOffset, ignoredKey, ignoredLength, ignoredOut);
                                    if (((String) ignoredOut[0]).intern().equals(installerPackage)) {
                                        installerPackage = "";
                                    }
                                }
                                String fallbackVersion;
                                // Labels: a PackageManager.NameNotFoundException anywhere in the
                                // lookup leaves l6 for 380. l5 is the path that already holds a
                                // fallback version and goes straight to the log at 387.
                                l5: {
                                    l6: {
                                        PackageInfo info;
                                        ApplicationInfo applicationInfo;
                                        PackageManager.NameNotFoundException notFound;
                                        try {
                                            Context infoContext = zzn();
                                            Object infoPackageName;
                                            try {
                                                // When elapsedRealtime is positive its sign is 1, so
                                                // the seed is -414441336 - 1 = -414441337, matching
                                                // the seeds at 92 and 116.
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                int classSeed = -414441336
                                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                                char[] classData = {};
                                                char[] classKeyA = {};
                                                char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                                char[] classKeyB = {};
                                                Object[] classOut = new Object[1];
                                                decodeName(classSeed, classData, classKeyA, classKey, classKeyB, classOut);
                                                Class<?> contextClass = Class.forName((String) classOut[0]);
                                                int methodSeed = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                                char[] methodData = {};
                                                char[] methodKeyA = {};
                                                char methodKey = (char) (22932 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                                char[] methodKeyB = {};
                                                Object[] methodOut = new Object[1];
                                                decodeName(methodSeed, methodData, methodKeyA, methodKey, methodKeyB, methodOut);
                                                // The name is fetched again here rather than reusing
                                                // packageNameStr, so this lookup uses whatever the
                                                // reflective call returns now.
                                                infoPackageName = contextClass.getMethod((String) methodOut[0], null)
                                                        .invoke(infoContext, null);
                                            } catch (Throwable ex) {
                                                // Unwraps the reflective wrapper so that a
                                                // PackageManager.NameNotFoundException from the
                                                // callee reaches the catch at 277.
                                                Throwable cause = ex.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw ex;
                                            }
                                            try {
                                                // Arguments are (name, 0): the name from 236 and
                                                // zero flags, in the (String, int) order the lookup
                                                // at 264 declares.
                                                Object[] infoArgs = new Object[2];
                                                infoArgs[1] = 0;
                                                infoArgs[0] = infoPackageName;
                                                int classSeed = -2034345069 - (KeyEvent.getMaxKeyCode() >> 16);
                                                char[] classData = {};
                                                char[] classKeyA = {};
                                                char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                                                char[] classKeyB = {};
                                                Object[] classOut = new Object[1];
                                                decodeName(classSeed, classData, classKeyA, classKey, classKeyB, classOut);
                                                Class<?> managerClass = Class.forName((String) classOut[0]);
                                                int methodSeed = android.os.Process.myTid() >> 22;
                                                char[] methodData = {};
                                                char[] methodKeyA = {};
                                                char methodKey = (char) (1175 - TextUtils.indexOf("", '0', 0));
                                                char[] methodKeyB = {};
                                                Object[] methodOut = new Object[1];
                                                decodeName(methodSeed, methodData, methodKeyA, methodKey, methodKeyB, methodOut);
                                                info = (PackageInfo) managerClass.getMethod((String) methodOut[0], String.class,
                                                        int.class).invoke(pm, infoArgs);
                                            } catch (Throwable ex) {
                                                Throwable cause = ex.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw ex;
                                            }
                                            // A null PackageInfo leaves l4, which means an error
                                            // log at 404, the default label at 413 and version
                                            // code Integer.MIN_VALUE.
                                            if (info == null) {
                                                break l4;
                                            }
                                            applicationInfo = info.applicationInfo;
                                        } catch (PackageManager.NameNotFoundException ex) {
                                            notFound = ex;
                                            break l6;
                                        }
                                        // Counter bookkeeping only. stepParity is computed but not
                                        // used on this path.
                                        int step = cycleIndex + 125;
                                        cycleIndexAlt = step % 128;
                                        int stepParity = step % 2;
                                        CharSequence label;
                                        try {
                                            Object[] labelArgs = {applicationInfo};
                                            int classSeed = -2034345069 - ExpandableListView.getPackedPositionGroup(0L);
                                            char[] classData = {};
                                            char[] classKeyA = {};
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            char classKey = (char) (1 - (globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1));
                                            char[] classKeyB = {};
                                            Object[] classOut = new Object[1];
                                            decodeName(classSeed, classData, classKeyA, classKey, classKeyB, classOut);
                                            Class<?> managerClass = Class.forName((String) classOut[0]);
                                            int methodSeed = 902581703 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                            char[] methodData = {};
                                            char[] methodKeyA = {};
                                            char methodKey = (char) (28341 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                            char[] methodKeyB = {};
                                            Object[] methodOut = new Object[1];
                                            decodeName(methodSeed, methodData, methodKeyA, methodKey, methodKeyB, methodOut);
                                            // The manager is called with the ApplicationInfo taken
                                            // from the PackageInfo, and the result is treated as a
                                            // CharSequence label.
                                            label = (CharSequence) managerClass.getMethod((String) methodOut[0],
                                                    ApplicationInfo.class).invoke(pm, labelArgs);
                                        } catch (Throwable ex) {
                                            try {
                                                Throwable cause = ex.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw ex;
                                            } catch (PackageManager.NameNotFoundException nested) {
                                                notFound = nested;
                                                break l6;
                                            }
                                        }
                                        boolean empty;
                                        try {
                                            if (false) {
                                                throw (PackageManager.NameNotFoundException) null;
                                            }
                                            // TextUtils.isEmpty is true for both a null and a
                                            // zero-length label, so both take the decoded default
                                            // at 360.
                                            empty = TextUtils.isEmpty(label);
                                        } catch (PackageManager.NameNotFoundException ex) {
                                            notFound = ex;
                                            break l6;
                                        }
                                        l7: {
                                            // A non-empty label is used when cycleIndex + 31 is
                                            // even. For example, cycleIndex 1 gives 32, which is
                                            // even, so appLabel becomes label.toString().
                                            if (!empty) {
                                                int labelStep = cycleIndex + 31;
                                                cycleIndexAlt = labelStep % 128;
                                                int labelParity = labelStep % 2;
                                                try {
                                                    if (false) {
                                                        throw (PackageManager.NameNotFoundException) null;
                                                    }
                                                    if (labelParity == 0) {
                                                        appLabel = label.toString();
                                                        break l7;
                                                    }
                                                    label.toString();
                                                } catch (PackageManager.NameNotFoundException ex) {
                                                    notFound = ex;
                                                    break l6;
                                                }
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (PackageManager.NameNotFoundException) null;
                                                        }
                                                        throw null;
                                                    } catch (PackageManager.NameNotFoundException ex) {
                                                        notFound = ex;
                                                        break l6;
                                                    }
                                                } catch (Throwable ex) {
                                                    throw ex;
                                                }
                                            }
                                            // Default label: 319 - 0 = 319, key -1 + 1 = 0 and
                                            // length 7, the same inputs as the version default at
                                            // 142.
                                            int defaultLabelOffset = 319 - ExpandableListView.getPackedPositionGroup(0L);
                                            char defaultLabelKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                            int defaultLabelLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
                                            Object[] defaultLabelOut = new Object[1];
                                            decodeStr(defaultLabelOffset, defaultLabelKey, defaultLabelLength, defaultLabelOut);
                                            appLabel = ((String) defaultLabelOut[0]).intern();
                                        }
                                        try {
                                            if (false) {
                                                throw (PackageManager.NameNotFoundException) null;
                                            }
                                            // On success the version name (possibly null) and the
                                            // int version code are taken from PackageInfo, and
                                            // break l2 skips the Integer.MIN_VALUE assignment at
                                            // 421.
                                            versionStr = info.versionName;
                                            versionCodeVal = info.versionCode;
                                            break l2;
                                        } catch (PackageManager.NameNotFoundException ex) {
                                            // Swaps so that the label is logged at 387 and then
                                            // restored as appLabel, while the version returns to
                                            // the value held before the swap.
                                            fallbackVersion = versionStr;
                                            versionStr = appLabel;
                                            break l5;
                                        }
                                    }
                                    // getThreadPriority returns -20..19. Adding 20 gives 0..39,
                                    // and >> 6 gives 0, so the offset is 319 and the length is 6 -
                                    // (-1) = 7, the same string as the version default.
                                    int unknownOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 319;
                                    char unknownKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int unknownLength = 6 - TextUtils.lastIndexOf("", '0');
                                    Object[] unknownOut = new Object[1];
                                    decodeStr(unknownOffset, unknownKey, unknownLength, unknownOut);
                                    fallbackVersion = ((String) unknownOut[0]).intern();
                                }
                                // On the not-found path versionStr still holds the default from
                                // 147. After this log, appLabel takes that default and versionStr
                                // takes fallbackVersion, so both end up as the same decoded
                                // string.
                                zzey errorLog = zzr().zzf();
                                Object maskedPackage = zzew.zza(packageNameStr);
                                int messageOffset = TextUtils.getTrimmedLength("") + 484;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char messageKey = (char) (60461
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                int messageLength = (ViewConfiguration.getTapTimeout() >> 16) + 45;
                                Object[] messageOut = new Object[1];
                                decodeStr(messageOffset, messageKey, messageLength, messageOut);
                                errorLog.zza(((String) messageOut[0]).intern(), maskedPackage, versionStr);
                                appLabel = versionStr;
                                versionStr = fallbackVersion;
                                // Leaves l3, skipping the default label at 413 but not the
                                // Integer.MIN_VALUE version code at 421.
                                break l3;
                            }
                            // Reached when pm is null or the PackageInfo was null.
                            int step = cycleIndexAlt + 69;
                            cycleIndex = step % 128;
                            int stepParity = step % 2;
                            zzey errorLog = zzr().zzf();
                            Object maskedPackage = zzew.zza(packageNameStr);
                            int messageOffset = (ViewConfiguration.getTapTimeout() >> 16) + 326;
                            char messageKey = (char) (32818 - TextUtils.indexOf("", '0', 0, 0));
                            int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 75;
                            Object[] messageOut = new Object[1];
                            decodeStr(messageOffset, messageKey, messageLength, messageOut);
                            errorLog.zza(((String) messageOut[0]).intern(), maskedPackage);
                        }
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int defaultLabelOffset = 319 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        char defaultLabelKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        // AndroidCharacter.getMirror('0') returns '0' (48) because digits have no
                        // mirror, so the length is 48 - 41 = 7.
                        int defaultLabelLength = AndroidCharacter.getMirror('0') - 41;
                        Object[] defaultLabelOut = new Object[1];
                        decodeStr(defaultLabelOffset, defaultLabelKey, defaultLabelLength, defaultLabelOut);
                        appLabel = ((String) defaultLabelOut[0]).intern();
                    }
                    // Every path except the success at 371-373 ends with Integer.MIN_VALUE as the
                    // version code.
                    versionCodeVal = Integer.MIN_VALUE;
                }
                // The results are written to fields only here, after all fallbacks are settled, so
                // no field holds a half-resolved value.
                zza = packageNameStr;
                zzd = installerPackage;
                zzb = versionStr;
                zzc = versionCodeVal;
                zze = appLabel;
                // Resetting the cached value to 0 makes the next zza(String) recompute it with the
                // current context.
                zzf = 0L;
                zzu();
                // statusOk is 1 only for a non-null Status whose isSuccess() is true.
                Status status = GoogleServices.initialize(zzn());
                int statusOk = status != null && status.isSuccess() ? 1 : 0;
                int appIdMatches;
                // appIdMatches is 1 only when zzx_2.zzo() is non-empty and zzx_2.zzp() equals a
                // decoded 2-char string. An empty zzo() gives 0.
                if (!TextUtils.isEmpty(this.zzx_2.zzo())) {
                    int step = cycleIndex + 125;
                    cycleIndexAlt = step % 128;
                    if (step % 2 != 0) {
                        zzga app = this.zzx_2;
                        int expectedOffset = ViewConfiguration.getLongPressTimeout() * 203390;
                        char expectedKey = (char) (50486 << KeyEvent.normalizeMetaState(0));
                        int expectedLength = 2 << KeyEvent.getDeadChar(1, 0);
                        Object[] expectedOut = new Object[1];
                        decodeStr(expectedOffset, expectedKey, expectedLength, expectedOut);
                        if (!((String) expectedOut[0]).intern().equals(app.zzp())) {
                            appIdMatches = 0;
                        } else {
                            appIdMatches = 1;
                        }
                    } else {
                        zzga app = this.zzx_2;
                        // On the even branch the offset is 529 - 0 = 529, the key 50486 and the
                        // length 0 + 2 = 2, the same inputs used again at 588.
                        int expectedOffset = 529 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char expectedKey = (char) (KeyEvent.normalizeMetaState(0) + 50486);
                        int expectedLength = KeyEvent.getDeadChar(0, 0) + 2;
                        Object[] expectedOut = new Object[1];
                        decodeStr(expectedOffset, expectedKey, expectedLength, expectedOut);
                        if (!((String) expectedOut[0]).intern().equals(app.zzp())) {
                            appIdMatches = 0;
                        } else {
                            appIdMatches = 1;
                        }
                    }
                } else {
                    appIdMatches = 0;
                }
                // A bitwise OR of two 0/1 values: enabled is non-zero when either the status
                // succeeded or the app id matched.
                int enabled = statusOk | appIdMatches;
                if (enabled == 0) {
                    // With both checks failed, the log shows why: a fixed message for a null
                    // status, otherwise the status code and message.
                    if (status == null) {
                        int step = cycleIndexAlt + 79;
                        cycleIndex = step % 128;
                        int stepParity = step % 2;
                        zzey errorLog = zzr().zzf();
                        int messageOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 531;
                        // The key is -16777216 - (-16777216) = 0 and the length is 46 -
                        // Color.green(0) = 46.
                        char messageKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                        int messageLength = 46 - Color.green(0);
                        Object[] messageOut = new Object[1];
                        decodeStr(messageOffset, messageKey, messageLength, messageOut);
                        errorLog.zza(((String) messageOut[0]).intern());
                    } else {
                        zzey errorLog = zzr().zzf();
                        int statusCode = status.getStatusCode();
                        String statusMessage = status.getStatusMessage();
                        int messageOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 577;
                        char messageKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int messageLength = 42 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] messageOut = new Object[1];
                        decodeStr(messageOffset, messageKey, messageLength, messageOut);
                        errorLog.zza(((String) messageOut[0]).intern(), Integer.valueOf(statusCode), statusMessage);
                    }
                }
                int logAppId;
                l8: {
                    // logAppId becomes 1 only when enabled, zzt().zzg() is false and
                    // measurementEnabled is TRUE, or when measurementEnabled is null and
                    // GoogleServices reports no explicit disable. Every other case gives 0.
                    if (enabled != 0) {
                        int step = cycleIndex + 19;
                        cycleIndexAlt = step % 128;
                        Boolean measurementEnabled;
                        l9: {
                            if (step % 2 != 0) {
                                measurementEnabled = zzt().zzh();
                                boolean configFlag = zzt().zzg();
                                int trap = 11 / 0;
                                if (!configFlag) {
                                    break l9;
                                }
                            } else {
                                // zzt().zzh() may return null, TRUE or FALSE. The boolean
                                // zzt().zzg() is checked first and overrides it.
                                measurementEnabled = zzt().zzh();
                                if (!zzt().zzg()) {
                                    break l9;
                                }
                            }
                            // When zzg() is true, the verbose message is written only if
                            // zzx_2.zzl() is true, but logAppId is 0 either way.
                            if (this.zzx_2.zzl()) {
                                zzey verboseLog = zzr().zzv();
                                int messageOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 619;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char messageKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16323);
                                int messageLength = 68 - Drawable.resolveOpacity(0, 0);
                                Object[] messageOut = new Object[1];
                                decodeStr(messageOffset, messageKey, messageLength, messageOut);
                                verboseLog.zza(((String) messageOut[0]).intern());
                            }
                            logAppId = 0;
                            break l8;
                        }
                        // An explicit FALSE yields logAppId 0, optionally with a verbose message
                        // when zzx_2.zzl() is true.
                        if (measurementEnabled != null && !measurementEnabled) {
                            int disabledStep = cycleIndexAlt + 47;
                            cycleIndex = disabledStep % 128;
                            if (disabledStep % 2 == 0) {
                                this.zzx_2.zzl();
                                throw null;
                            }
                            if (this.zzx_2.zzl()) {
                                int logStep = cycleIndex + 7;
                                cycleIndexAlt = logStep % 128;
                                int logParity = logStep % 2;
                                zzey verboseLog = zzr().zzv();
                                int messageOffset = 687 - Color.red(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char messageKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                int messageLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 64;
                                Object[] messageOut = new Object[1];
                                decodeStr(messageOffset, messageKey, messageLength, messageOut);
                                verboseLog.zza(((String) messageOut[0]).intern());
                            }
                            logAppId = 0;
                        } else if (measurementEnabled != null || !GoogleServices.isMeasurementExplicitlyDisabled()) {
                            zzey debugLog = zzr().zzx();
                            int messageOffset = 807 - ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char messageKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 53723);
                            int messageLength = Drawable.resolveOpacity(0, 0) + 18;
                            Object[] messageOut = new Object[1];
                            decodeStr(messageOffset, messageKey, messageLength, messageOut);
                            debugLog.zza(((String) messageOut[0]).intern());
                            logAppId = 1;
                        } else {
                            int disabledStep = cycleIndex + 109;
                            cycleIndexAlt = disabledStep % 128;
                            zzey verboseLog;
                            Object message;
                            if (disabledStep % 2 != 0) {
                                verboseLog = zzr().zzv();
                                int messageOffset = 5087 / Gravity.getAbsoluteGravity(0, 1);
                                char messageKey = (char) (55159 >>> View.combineMeasuredStates(0, 1));
                                int messageLength = (KeyEvent.getMaxKeyCode() >>> 99) + 122;
                                Object[] messageOut = new Object[1];
                                decodeStr(messageOffset, messageKey, messageLength, messageOut);
                                message = messageOut[0];
                            } else {
                                verboseLog = zzr().zzv();
                                // With Gravity.getAbsoluteGravity(0, 0) returning 0 the offset is
                                // 751, and the length is 56 when getMaxKeyCode() is below 65536.
                                int messageOffset = Gravity.getAbsoluteGravity(0, 0) + 751;
                                char messageKey = (char) (View.combineMeasuredStates(0, 0) + 55159);
                                int messageLength = (KeyEvent.getMaxKeyCode() >> 16) + 56;
                                Object[] messageOut = new Object[1];
                                decodeStr(messageOffset, messageKey, messageLength, messageOut);
                                message = messageOut[0];
                            }
                            verboseLog.zza(((String) message).intern());
                            logAppId = 0;
                        }
                    } else {
                        logAppId = 0;
                    }
                }
                // Starting from "" means that any lookup below which throws or is skipped leaves
                // an empty string rather than null for zzac, zzad and zzae.
                zzj = "";
                zzk = "";
                this.zzl = "";
                zzu();
                // zzk is taken from zzx_2.zzo() when zzp() equals the decoded 2-char string.
                // getBitsPerPixel(0) + 3 = -1 + 3 = 2, the same slice as the check at 450.
                if (!TextUtils.isEmpty(this.zzx_2.zzo())) {
                    zzga app = this.zzx_2;
                    int expectedOffset = 529 - (android.os.Process.myTid() >> 22);
                    char expectedKey = (char) (TextUtils.getOffsetAfter("", 0) + 50486);
                    int expectedLength = ImageFormat.getBitsPerPixel(0) + 3;
                    Object[] expectedOut = new Object[1];
                    decodeStr(expectedOffset, expectedKey, expectedLength, expectedOut);
                    if (((String) expectedOut[0]).intern().equals(app.zzp())) {
                        zzk = this.zzx_2.zzo();
                    }
                }
                // Labels: l13 ends the zzle/zzcc resource branch, l12 ends the zzk lookup, l11
                // collects any IllegalStateException for the error log at 680, and l10 skips that
                // log.
                l10: {
                    IllegalStateException appIdFailure;
                    l11: {
                        l12: {
                            String googleAppId;
                            l13: {
                                try {
                                    // getGoogleAppId can throw IllegalStateException, which goes
                                    // to the error log at 680 with zzj still "".
                                    googleAppId = GoogleServices.getGoogleAppId();
                                    zzj = TextUtils.isEmpty(googleAppId) ? "" : googleAppId;
                                    // When zzle.zzb() is false the resource branch is skipped and
                                    // only the check at 647 can set zzk.
                                    if (!zzle.zzb()) {
                                        break l13;
                                    }
                                } catch (IllegalStateException ex) {
                                    appIdFailure = ex;
                                    break l11;
                                }
                                int step = cycleIndexAlt + 83;
                                cycleIndex = step % 128;
                                int stepParity = step % 2;
                                try {
                                    // When flag zzcc is off, control leaves this if and continues
                                    // at 646, just as when zzle.zzb() is false.
                                    if (zzt().zza(zzap.zzcc)) {
                                        StringResourceValueReader reader = new StringResourceValueReader(zzn());
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        // When getGlobalActionKeyTimeout() is positive, the offset
                                        // is 826 - 1 = 825 and the length is 9 -
                                        // View.resolveSize(0, 0) = 9.
                                        int resourceOffset = 826 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char resourceKey = (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1);
                                        int resourceLength = 9 - View.resolveSize(0, 0);
                                        Object[] resourceOut = new Object[1];
                                        decodeStr(resourceOffset, resourceKey, resourceLength, resourceOut);
                                        String resourceValue = reader.getString(((String) resourceOut[0]).intern());
                                        this.zzl = TextUtils.isEmpty(resourceValue) ? "" : resourceValue;
                                        // If both the app id and the resource value are empty, the
                                        // id lookup is skipped and zzk keeps the value from 594 or
                                        // "".
                                        if (TextUtils.isEmpty(googleAppId) && TextUtils.isEmpty(resourceValue)) {
                                            break l12;
                                        }
                                        int idOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 834;
                                        // MotionEvent.axisFromString("") returns -1, so the key is
                                        // 0. The resource name is decoded from offset 834 with
                                        // length 12.
                                        char idKey = (char) (-1 - MotionEvent.axisFromString(""));
                                        int idLength = 12 - (KeyEvent.getMaxKeyCode() >> 16);
                                        Object[] idOut = new Object[1];
                                        decodeStr(idOffset, idKey, idLength, idOut);
                                        zzk = reader.getString(((String) idOut[0]).intern());
                                        break l12;
                                    }
                                } catch (IllegalStateException ex) {
                                    appIdFailure = ex;
                                    break l11;
                                }
                            }
                            try {
                                // Outside the zzcc branch, zzk is overwritten from the same
                                // resource as at 638, but only when a Google app id exists.
                                if (!TextUtils.isEmpty(googleAppId)) {
                                    StringResourceValueReader reader = new StringResourceValueReader(zzn());
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int idOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 834;
                                    char idKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int idLength = 12
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    Object[] idOut = new Object[1];
                                    decodeStr(idOffset, idKey, idLength, idOut);
                                    zzk = reader.getString(((String) idOut[0]).intern());
                                }
                            } catch (IllegalStateException ex) {
                                appIdFailure = ex;
                                break l11;
                            }
                        }
                        try {
                            // The decoded debug message is logged only when logAppId is 1, and it
                            // carries zza and zzj.
                            if (logAppId != 1) {
                                break l10;
                            }
                            zzey debugLog = zzr().zzx();
                            int messageOffset = 846 - View.getDefaultSize(0, 0);
                            char messageKey = (char) Gravity.getAbsoluteGravity(0, 0);
                            int messageLength = 26 - TextUtils.indexOf("", "");
                            Object[] messageOut = new Object[1];
                            decodeStr(messageOffset, messageKey, messageLength, messageOut);
                            debugLog.zza(((String) messageOut[0]).intern(), zza, zzj);
                            break l10;
                        } catch (IllegalStateException ex) {
                            appIdFailure = ex;
                        }
                    }
                    // Logs the IllegalStateException together with packageNameStr passed through
                    // zzew.zza. Fields already assigned keep their values.
                    zzey errorLog = zzr().zzf();
                    Object maskedPackage = zzew.zza(packageNameStr);
                    int messageOffset = 871 - TextUtils.lastIndexOf("", '0');
                    float maxVolume = AudioTrack.getMaxVolume();
                    char messageKey = (char) (22490 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int messageLength = 68 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] messageOut = new Object[1];
                    decodeStr(messageOffset, messageKey, messageLength, messageOut);
                    errorLog.zza(((String) messageOut[0]).intern(), maskedPackage, appIdFailure);
                }
                // zzh stays null unless the list below is present, non-empty and fully validated.
                zzh = null;
                l14: {
                    if (zzt().zza(zzap.zzbk)) {
                        zzu();
                        zzx config = zzt();
                        int listOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 939;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char listKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 17007);
                        int listLength = 27 - Color.blue(0);
                        Object[] listOut = new Object[1];
                        decodeStr(listOffset, listKey, listLength, listOut);
                        // The config key is a decoded 27-char string, and the list returned for it
                        // may be null.
                        List<String> list = config.zzc(((String) listOut[0]).intern());
                        l15: {
                            if (list != null) {
                                // An empty list logs a warning and leaves zzh null.
                                if (list.size() == 0) {
                                    zzey warningLog = zzr().zzi();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int messageOffset = 967 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    char messageKey = (char) (View.MeasureSpec.getSize(0) + 7676);
                                    int messageLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
                                    Object[] messageOut = new Object[1];
                                    decodeStr(messageOffset, messageKey, messageLength, messageOut);
                                    warningLog.zza(((String) messageOut[0]).intern());
                                    break l14;
                                }
                                // Each entry is checked with zzp().zzb against a decoded name. The
                                // first entry that fails leaves l14 with zzh null. For example,
                                // with [a, b] where b fails, zzh stays null.
                                Iterator<String> iterator = list.iterator();
                                String entry;
                                zzkm utils;
                                Object[] entryOut;
                                do {
                                    if (!iterator.hasNext()) {
                                        break l15;
                                    }
                                    entry = iterator.next();
                                    utils = zzp();
                                    int entryOffset = 1013 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char entryKey = (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 17842);
                                    int entryLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                                    entryOut = new Object[1];
                                    decodeStr(entryOffset, entryKey, entryLength, entryOut);
                                } while (utils.zzb(((String) entryOut[0]).intern(), entry));
                                break l14;
                            }
                        }
                        // Reached when the list is null, which is a no-op, or when every entry
                        // passed, in which case the whole list is stored.
                        zzh = list;
                    }
                }
                // The instant-app check runs only when pm was obtained. Otherwise zzi is 0.
                if (pm != null) {
                    zzi = InstantApps.isInstantApp(zzn()) ? 1 : 0;
                    return;
                }
                zzi = 0;
                return;
            }
            // Rethrows the cause of a failure from l1 when it has one, which unwraps a reflection
            // wrapper, and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from decodeTable entries through cached reflective transforms.
    private static void decodeStr(int offset, char key, int length, Object[] out) {
        // The output goes to out[0], so callers pass a one-element array. length must be
        // non-negative, and offset + length must not exceed decodeTable's 1029 chars.
        try {
            int unused = 2 % 2;
            // state.timeoutMs serves as the position counter for both passes.
            ScanOptions state = new ScanOptions();
            // values holds one long per position between the first pass, which computes them, and
            // the second, which narrows them to chars.
            long[] values = new long[length];
            state.timeoutMs = 0;
            Throwable failure;
            while (true) {
                // Once the first pass reaches length, the method switches to the second pass.
                if (state.timeoutMs >= length) {
                    char[] chars = new char[length];
                    state.timeoutMs = 0;
                    while (true) {
                        if (state.timeoutMs >= length) {
                            String result = new String(chars);
                            int step = cycleCountA + 79;
                            cycleCountB = step % 128;
                            if (step % 2 == 0) {
                                int trap = 70 / 0;
                                out[0] = result;
                                return;
                            }
                            out[0] = result;
                            return;
                        }
                        int step = cycleCountB + 83;
                        cycleCountA = step % 128;
                        if (step % 2 != 0) {
                            // Casting long to int and then to char keeps the low 16 bits. For
                            // example, 0x10041 becomes 0x0041.
                            chars[state.timeoutMs] = (char) (int) values[state.timeoutMs];
                            try {
                                Object[] advanceArgs = {state, state};
                                // All three advance sites share cache id -281088283. Whichever
                                // runs first resolves the method and stores it, and later calls
                                // reuse the cached Method.
                                Object advance = ReflectionCache.methodCache.get(-281088283);
                                if (advance == null) {
                                    advance = ((Class) ReflectionCache.resolveClass(Color.blue(0),
                                            (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                            ImageFormat.getBitsPerPixel(0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars[state.timeoutMs] = (char) (int) values[state.timeoutMs];
                        try {
                            Object[] advanceArgs = {state, state};
                            Object advance = ReflectionCache.methodCache.get(-281088283);
                            if (advance == null) {
                                advance = ((Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 1,
                                        (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                        10 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                    }
                    break;
                }
                int step = cycleCountB + 59;
                cycleCountA = step % 128;
                int stepParity = step % 2;
                // The position is captured before the reflective calls, so values[index] is the
                // slot for this position even after state changes.
                int index = state.timeoutMs;
                char encoded = decodeTable[offset + state.timeoutMs];
                long charValue;
                try {
                    Object[] charArgs = {(int) encoded};
                    Object charMethod = ReflectionCache.methodCache.get(-61670173);
                    if (charMethod == null) {
                        charMethod = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, charMethod);
                    }
                    // The result is unboxed as Long. A null or non-Long result throws, and that
                    // becomes failure.
                    charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                long position = state.timeoutMs;
                long seed = seedLong;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    // The argument order is (charValue, position, seedLong, key), matching the
                    // declared (long, long, long, int) parameters.
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = position;
                    mixArgs[0] = charValue;
                    Object mixMethod = ReflectionCache.methodCache.get(1857306722);
                    if (mixMethod == null) {
                        int classIndex = ImageFormat.getBitsPerPixel(0) + 1;
                        char classKey = (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        mixMethod = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, mixMethod);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                values[index] = mixed;
                try {
                    Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.methodCache.get(-281088283);
                    if (advance == null) {
                        advance = ((Class) ReflectionCache.resolveClass(Color.alpha(0),
                                (char) (54145 - View.MeasureSpec.getMode(0)),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // Only the reflective advance call changes state.timeoutMs inside this loop,
                    // so the loop ends only after that call has moved it up to length.
                    continue;
                } catch (Throwable ex) {
                    failure = ex;
                }
                break;
            }
            // Rethrows the cause of a failure when it has one, so callers see the callee's
            // exception rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from the given arrays and keys through cached reflective transforms.
    private static void decodeName(int seed, char[] data, char[] keyA, char key, char[] keyB, Object[] out) {
        // The output goes to out[0]. keyA needs at least 4 entries, because of channel % 4 at 941,
        // and keyB at least 3, because of index 2 at 907. The first and second indices must fit
        // both copies.
        try {
            ColorCode state = new ColorCode();
            int keyALength = keyA.length;
            char[] keyACopy = new char[keyALength];
            int keyBLength = keyB.length;
            char[] keyBCopy = new char[keyBLength];
            // Working on copies leaves the caller's arrays unchanged, so the same arrays produce
            // the same result on every call.
            System.arraycopy(keyA, 0, keyACopy, 0, keyALength);
            System.arraycopy(keyB, 0, keyBCopy, 0, keyBLength);
            // The char key changes only keyA[0] and the int seed, truncated to char, changes only
            // keyB[2]. Together they select the output.
            keyACopy[0] ^= key;
            keyBCopy[2] += (char) seed;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.channel = 0;
            while (state.channel < dataLength) {
                Throwable failure;
                l2: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        Object firstMethod = ReflectionCache.methodCache.get(-1010293658);
                        if (firstMethod == null) {
                            firstMethod = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
                                    (char) (View.MeasureSpec.getMode(0) + 54145),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 11)).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1010293658, firstMethod);
                        }
                        // first and second come from reflective calls on state and index keyBCopy
                        // and keyACopy, so they must be within both arrays' bounds.
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methodCache.get(-1221644571);
                        if (secondMethod == null) {
                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            secondMethod = ((Class) ReflectionCache.resolveClass(makeMeasureSpec,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 11)).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break l2;
                    }
                    // Int multiplication. The largest char, 65535 × 32718, stays below
                    // Integer.MAX_VALUE, so it does not overflow.
                    int scaledA = keyACopy[state.channel % 4] * 32718;
                    char keyBFirst = keyBCopy[first];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) keyBFirst;
                        updateArgs[1] = scaledA;
                        updateArgs[0] = state;
                        Object updateMethod = ReflectionCache.methodCache.get(2000121538);
                        if (updateMethod == null) {
                            updateMethod = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0),
                                    (char) (TextUtils.indexOf("", "") + 54145),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(2000121538, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break l2;
                    }
                    int scaledB = keyACopy[second] * 32718;
                    char keyBAgain = keyBCopy[first];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) keyBAgain;
                        mixArgs[0] = scaledB;
                        Object mixMethod = ReflectionCache.methodCache.get(600798867);
                        if (mixMethod == null) {
                            mixMethod = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.lastIndexOf("", '0'),
                                    (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    -16777205 - Color.rgb(0, 0, 0))).getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(600798867, mixMethod);
                        }
                        mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break l2;
                    }
                    // Order matters: keyBCopy[second] is written first, then keyACopy[second]
                    // takes state.tag, and that new value is the one XORed into this position's
                    // char.
                    keyBCopy[second] = mixedChar;
                    keyACopy[second] = state.tag;
                    int index = state.channel;
                    char encoded = data[state.channel];
                    // The three key terms are fixed after initKeys runs. The expression mixes long
                    // and int arithmetic and then casts to int and char, keeping only the low 16
                    // bits.
                    result[index] = (char) (int) (keyACopy[second] ^ encoded ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    // Unlike decodeStr, the position advances here directly, so every pass writes
                    // exactly one result char.
                    state.channel++;
                    continue;
                }
                // Rethrows the cause of a failure when it has one, so a reflective callee's
                // exception surfaces unwrapped.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a zzm snapshot from the fields zzaa filled, adding config flags, a preference value,
     * the lazily cached value in zzf and, when allowed, zzai's lookup. Fields never filled by zzaa
     * stay null or 0 in the result.
     */
    final zzm zza(String appName) {
        try {
            int unused = 2 % 2;
            // zzd() and zzb() are the overrides below, each delegating to its superclass
            // counterpart.
            zzd();
            zzb();
            String finalPkg = zzab();
            String finalGoogleId = zzac();
            zzw();
            String finalVersion = this.zzb;
            // zzaf returns an int, which is widened to long for zzm. An unknown version arrives as
            // Integer.MIN_VALUE.
            long finalVCode = zzaf();
            zzw();
            String finalInstaller = this.zzd;
            long finalMaxPayload = zzt().zze();
            zzw();
            zzd();
            // The value is computed only while zzf is 0. zzaa resets it to 0, so the first
            // snapshot after each zzaa recomputes it.
            if (this.zzf == 0L) {
                zzkm appIdUtil = this.zzx_2.zzi();
                Context finalCtx = zzn();
                Context packageContext = zzn();
                String currentPackage;
                try {
                    int classSeed = -414441337 - (KeyEvent.getMaxKeyCode() >> 16);
                    char[] classData = {};
                    char[] classKeyA = {};
                    int lastIndexOf = TextUtils.lastIndexOf("", '0');
                    char[] classKeyB = {};
                    Object[] classOut = new Object[1];
                    decodeName(classSeed, classData, classKeyA, (char) (lastIndexOf + 1), classKeyB, classOut);
                    Class<?> contextClass = Class.forName((String) classOut[0]);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The seed depends on comparing the thread time with -1. A non-negative thread
                    // time gives 1 - 1 = 0.
                    int methodSeed = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    char[] methodData = {};
                    char[] methodKeyA = {};
                    char methodKey = (char) (22932 - Color.red(0));
                    char[] methodKeyB = {};
                    Object[] methodOut = new Object[1];
                    decodeName(methodSeed, methodData, methodKeyA, methodKey, methodKeyB, methodOut);
                    currentPackage = (String) contextClass.getMethod((String) methodOut[0], null).invoke(packageContext, null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // zzx_2.zzi().zza receives the context and the string returned by the reflective
                // call, and its result is cached in zzf.
                this.zzf = appIdUtil.zza(finalCtx, currentPackage);
            }
            long finalCachedHash = this.zzf;
            boolean finalAllowUpload = this.zzx_2.zzab();
            // isNewInstall is the negation of the field zzs().zzs.
            boolean isNewInstall = !zzs().zzs;
            zzd();
            zzb();
            // zzai runs only when zzx_2.zzab() is true. Otherwise the argument is null.
            String finalFirebaseId = !this.zzx_2.zzab() ? null : zzai();
            long finalDdmFlags = this.zzx_2.zzac();
            int finalInstantFlag = zzag();
            boolean defaultMeasFlag = zzt().zzi();
            zzx configFlags = zzt();
            configFlags.zzb();
            int flagOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 185;
            char flagKey = (char) (32440 - TextUtils.indexOf("", '0', 0, 0));
            int flagLength = MotionEvent.axisFromString("") + 42;
            Object[] flagOut = new Object[1];
            decodeStr(flagOffset, flagKey, flagLength, flagOut);
            // configFlags.zzb returns a Boolean that may be null.
            Boolean configValue = configFlags.zzb(((String) flagOut[0]).intern());
            boolean resolvedEnabled;
            l1: {
                // null gives true, TRUE gives true and FALSE gives false, so only an explicit
                // FALSE disables this flag.
                if (configValue != null) {
                    int step = cycleIndexAlt + 47;
                    cycleIndex = step % 128;
                    if (step % 2 == 0) {
                        boolean flagValue = configValue;
                        int trap = 18 / 0;
                        if (flagValue) {
                            resolvedEnabled = true;
                            break l1;
                        }
                    } else if (configValue) {
                        resolvedEnabled = true;
                        break l1;
                    }
                    int falseStep = cycleIndex + 45;
                    cycleIndexAlt = falseStep % 128;
                    if (falseStep % 2 != 0) {
                        int trap = 3 % 4;
                    }
                    resolvedEnabled = false;
                } else {
                    resolvedEnabled = true;
                }
            }
            Boolean.valueOf(resolvedEnabled).getClass();
            zzff prefStore = zzs();
            prefStore.zzd();
            SharedPreferences prefs = prefStore.zzg();
            float complexToFloat = TypedValue.complexToFloat(0);
            int prefOffset = 226 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            float minVolume = AudioTrack.getMinVolume();
            char prefKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int prefLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 29;
            Object[] prefOut = new Object[1];
            decodeStr(prefOffset, prefKey, prefLength, prefOut);
            // The preference key is a decoded string. A missing key reads as false.
            boolean disableVal = prefs.getBoolean(((String) prefOut[0]).intern(), false);
            String appInstanceIdVal = zzad();
            Boolean measurementEnabledFlag;
            // With flag zzba on, a non-null config value is inverted, so TRUE becomes false. null
            // stays null, and null is also passed when the flag is off.
            if (zzt().zza(zzap.zzba)) {
                zzx flags = zzt();
                int measurementOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 256;
                char measurementKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                int measurementLength = 57 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] measurementOut = new Object[1];
                decodeStr(measurementOffset, measurementKey, measurementLength, measurementOut);
                Boolean measurementValue = flags.zzb(((String) measurementOut[0]).intern());
                if (measurementValue != null) {
                    measurementEnabledFlag = !measurementValue;
                } else {
                    measurementEnabledFlag = null;
                }
            } else {
                measurementEnabledFlag = null;
            }
            long finalInstallTime = this.zzg;
            List<String> experimentList;
            // zzh is passed only when flag zzbk is on. It can still be null if the list did not
            // validate in zzaa.
            if (zzt().zza(zzap.zzbk)) {
                experimentList = this.zzh;
                int step = cycleIndexAlt + 5;
                cycleIndex = step % 128;
                int stepParity = step % 2;
            } else {
                experimentList = null;
            }
            String resourceAppIdVal;
            // zzae's value is passed only when zzle.zzb() and flag zzcc are both on. Otherwise
            // null is passed.
            if (zzle.zzb()) {
                int step = cycleIndexAlt + 43;
                cycleIndex = step % 128;
                int stepParity = step % 2;
                if (zzt().zza(zzap.zzcc)) {
                    resourceAppIdVal = zzae();
                } else {
                    resourceAppIdVal = null;
                }
            } else {
                resourceAppIdVal = null;
            }
            // The twelfth argument is the constant 0L. Every other argument comes from the locals
            // gathered above, in this order.
            return new zzm(finalPkg, finalGoogleId, finalVersion, finalVCode, finalInstaller, finalMaxPayload,
                    finalCachedHash, appName, finalAllowUpload, isNewInstall, finalFirebaseId, 0L, finalDdmFlags,
                    finalInstantFlag, defaultMeasFlag, resolvedEnabled, disableVal, appInstanceIdVal,
                    measurementEnabledFlag, finalInstallTime, experimentList, resourceAppIdVal);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a string from a class loaded by name through the context's class loader, or null. It
     * returns null when zzmu.zzb() and flag zzcf are on, when the class or instance is missing, or
     * when a reflective call fails with an Exception.
     */
    private final String zzai() {
        try {
            int unused = 2 % 2;
            int step = cycleIndexAlt + 121;
            cycleIndex = step % 128;
            // When zzmu.zzb() and flag zzcf are both true, the method logs at debug level and
            // returns null without loading anything.
            l1: {
                if (step % 2 == 0) {
                    boolean available = zzmu.zzb();
                    int trap = 38 / 0;
                    if (!available) {
                        break l1;
                    }
                } else if (!zzmu.zzb()) {
                    break l1;
                }
                if (zzt().zza(zzap.zzcf)) {
                    int logStep = cycleIndex + 49;
                    cycleIndexAlt = logStep % 128;
                    zzey debugLog;
                    Object message;
                    if (logStep % 2 != 0) {
                        debugLog = zzr().zzx();
                        int messageOffset = -1 - ExpandableListView.getPackedPositionChild(1L);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char messageKey = (char) (-1 >>> (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1));
                        int messageLength = 59 % (ViewConfiguration.getScrollDefaultDelay() << 42);
                        Object[] messageOut = new Object[1];
                        decodeStr(messageOffset, messageKey, messageLength, messageOut);
                        message = messageOut[0];
                    } else {
                        debugLog = zzr().zzx();
                        int messageOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char messageKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        // When getScrollDefaultDelay() is below 65536, the debug message length is
                        // 23.
                        int messageLength = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        Object[] messageOut = new Object[1];
                        decodeStr(messageOffset, messageKey, messageLength, messageOut);
                        message = messageOut[0];
                    }
                    debugLog.zza(((String) message).intern());
                    return null;
                }
            }
            Context context;
            ClassNotFoundException notFound;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                context = zzn();
            } catch (ClassNotFoundException ex) {
                notFound = ex;
                return null;
            }
            int loaderStep = cycleIndex + 89;
            int loaderIndex = cycleIndexAlt = loaderStep % 128;
            int loaderParity = loaderStep % 2;
            int nextStep = loaderIndex + 99;
            cycleIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            Object classLoader;
            try {
                int classSeed = -414441337 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char[] classData = {};
                char[] classKeyA = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char classKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                char[] classKeyB = {};
                Object[] classOut = new Object[1];
                decodeName(classSeed, classData, classKeyA, classKey, classKeyB, classOut);
                Class<?> contextClass = Class.forName((String) classOut[0]);
                int methodSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                char[] methodData = {};
                char[] methodKeyA = {};
                long uptimeMillis = SystemClock.uptimeMillis();
                char methodKey = (char) (18989 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                char[] methodKeyB = {};
                Object[] methodOut = new Object[1];
                decodeName(methodSeed, methodData, methodKeyA, methodKey, methodKeyB, methodOut);
                // The object returned by the reflective no-arg call on the context is used as a
                // ClassLoader at 1255.
                classLoader = contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable ex) {
                try {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                } catch (ClassNotFoundException nested) {
                    notFound = nested;
                    return null;
                }
            }
            Class loadedClass;
            try {
                int classOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 23;
                char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 37789);
                // TextUtils.indexOf("", '0', 0) returns -1, so the class name has length 47.
                int classLength = TextUtils.indexOf("", '0', 0) + 48;
                Object[] classOut = new Object[1];
                decodeStr(classOffset, classKey, classLength, classOut);
                String className = ((String) classOut[0]).intern();
                try {
                    Object[] loadArgs = {className};
                    // loadClass is invoked by reflection. Its wrapper is unwrapped so that a
                    // ClassNotFoundException reaches the catch at 1266.
                    loadedClass = (Class) ClassLoader.class.getMethod("loadClass", String.class).invoke(classLoader, loadArgs);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // A null class ends the lookup with null.
                if (loadedClass == null) {
                    return null;
                }
            } catch (ClassNotFoundException ex) {
                notFound = ex;
                return null;
            }
            Object instance;
            try {
                Class[] parameterTypes = new Class[1];
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int classSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 414441338;
                char[] classData = {};
                char[] classKeyA = {};
                char classKey = (char) Color.red(0);
                char[] classKeyB = {};
                Object[] classOut = new Object[1];
                decodeName(classSeed, classData, classKeyA, classKey, classKeyB, classOut);
                // The single parameter type of the static factory is a class resolved by
                // decodeName.
                parameterTypes[0] = Class.forName((String) classOut[0]);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int factoryOffset = 69 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                char factoryKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int factoryLength = 11 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] factoryOut = new Object[1];
                decodeStr(factoryOffset, factoryKey, factoryLength, factoryOut);
                // The factory is static (null receiver) and receives zzn() as its one argument.
                instance = loadedClass.getDeclaredMethod(((String) factoryOut[0]).intern(), parameterTypes).invoke(null, zzn());
            } catch (Exception ex) {
                zzey warningLog = zzr().zzj();
                int messageOffset = 141 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char messageKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                int messageLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 44;
                Object[] messageOut = new Object[1];
                decodeStr(messageOffset, messageKey, messageLength, messageOut);
                warningLog.zza(((String) messageOut[0]).intern());
                return null;
            }
            // A null instance from the factory returns null.
            if (instance == null) {
                int nullStep = cycleIndexAlt + 89;
                cycleIndex = nullStep % 128;
                int nullParity = nullStep % 2;
                return null;
            }
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int getterOffset = 82 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                long uptimeMillis = SystemClock.uptimeMillis();
                char getterKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40244);
                int getterLength = 21 - TextUtils.indexOf("", "", 0, 0);
                Object[] getterOut = new Object[1];
                decodeStr(getterOffset, getterKey, getterLength, getterOut);
                // A no-arg method decoded from offset 81 is called on the instance, and its result
                // is returned as a String. When elapsedRealtime is positive, the offset is 82 - 1
                // = 81.
                return (String) loadedClass.getDeclaredMethod(((String) getterOut[0]).intern(), null).invoke(instance, null);
            } catch (Exception ex) {
                zzey errorLog = zzr().zzk();
                int messageOffset = ExpandableListView.getPackedPositionType(0L) + 102;
                char messageKey = (char) (4538 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int messageLength = 40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] messageOut = new Object[1];
                decodeStr(messageOffset, messageKey, messageLength, messageOut);
                errorLog.zza(((String) messageOut[0]).intern());
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns zza after zzw(). The counter updates around it do not affect the result.
     */
    final String zzab() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 89;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        zzw();
        String packageName = this.zza;
        int exitStep = cycleIndexAlt + 119;
        cycleIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return packageName;
    }

    /**
     * Returns zzj after zzw(). zzaa leaves it as "" or a non-empty app id, never null.
     */
    final String zzac() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 7;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            zzw();
            throw null;
        }
        zzw();
        return zzj;
    }

    /**
     * Returns zzk after zzw().
     */
    final String zzad() {
        int unused = 2 % 2;
        int step = cycleIndex + 11;
        cycleIndexAlt = step % 128;
        String value;
        if (step % 2 != 0) {
            zzw();
            value = this.zzk;
            int trap = 89 / 0;
        } else {
            zzw();
            value = this.zzk;
        }
        int exitStep = cycleIndexAlt + 25;
        cycleIndex = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Returns zzl after zzw(). zzaa leaves it as "" unless the zzcc resource branch filled it.
     */
    final String zzae() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 75;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            zzw();
            ((Object) null).hashCode();
            throw null;
        }
        zzw();
        return zzl;
    }

    /**
     * Returns zzc after zzw(). Integer.MIN_VALUE means zzaa took a fallback path.
     */
    final int zzaf() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 51;
        cycleIndex = step % 128;
        int value;
        if (step % 2 == 0) {
            zzw();
            value = this.zzc;
            int trap = 16 / 0;
        } else {
            zzw();
            value = this.zzc;
        }
        return value;
    }

    /**
     * Returns zzi, which is 0 or 1, after zzw().
     */
    final int zzag() {
        int unused = 2 % 2;
        int step = cycleIndex + 61;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        zzw();
        int value = this.zzi;
        int exitStep = cycleIndexAlt + 37;
        cycleIndex = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns zzh without calling zzw(), unlike the other accessors. cycleIndex is read once, so
     * both updates start from the same value. For example, 5 sets cycleIndexAlt to 36 and then to
     * 56.
     */
    final List<String> zzah() {
        int unused = 2 % 2;
        int current = cycleIndex;
        int step = current + 31;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        List<String> list = this.zzh;
        int exitStep = current + 51;
        cycleIndexAlt = exitStep % 128;
        int exitParity = exitStep % 2;
        return list;
    }

    /**
     * Delegates to super.zza(). The counter arithmetic does not change what the superclass call
     * does.
     */
    @Override
    public final void zza() {
        int unused = 2 % 2;
        int step = cycleIndex + 79;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        super.zza();
        if (stepParity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Delegates to super.zzb(). zza(String) calls this before the Firebase id lookup.
     */
    @Override
    public final void zzb() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 107;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        super.zzb();
        if (stepParity == 0) {
            int trap = 36 / 0;
        }
        int exitStep = cycleIndex + 37;
        cycleIndexAlt = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Delegates to super.zzc() and updates cycleIndex.
     */
    @Override
    public final void zzc() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 67;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        super.zzc();
        int exitStep = cycleIndexAlt + 67;
        cycleIndex = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 87 / 0;
        }
    }

    /**
     * Delegates to super.zzd(). zza(String) calls this at entry and again before the lazy zzf
     * computation.
     */
    @Override
    public final void zzd() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 25;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        super.zzd();
        if (stepParity == 0) {
            throw null;
        }
        int exitStep = cycleIndexAlt + 5;
        cycleIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Returns super.zze() unchanged.
     */
    @Override
    public final zzb zze() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 3;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        zzb result = super.zze();
        if (stepParity == 0) {
            int trap = 55 / 0;
        }
        return result;
    }

    /**
     * Returns super.zzf() unchanged.
     */
    @Override
    public final zzhb zzf() {
        int unused = 2 % 2;
        int step = cycleIndex + 121;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        zzhb result = super.zzf();
        int exitStep = cycleIndexAlt + 93;
        cycleIndex = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Returns super.zzg().
     */
    @Override
    public final zzep zzg() {
        int unused = 2 % 2;
        int step = cycleIndex + 93;
        cycleIndexAlt = step % 128;
        if (step % 2 != 0) {
            super.zzg();
            ((Object) null).hashCode();
            throw null;
        }
        zzep result = super.zzg();
        int exitStep = cycleIndex + 79;
        cycleIndexAlt = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Returns super.zzh().
     */
    @Override
    public final zzij zzh() {
        int unused = 2 % 2;
        int step = cycleIndex + 101;
        cycleIndexAlt = step % 128;
        if (step % 2 != 0) {
            super.zzh();
            throw null;
        }
        return super.zzh();
    }

    /**
     * Returns super.zzi().
     */
    @Override
    public final zzii zzi() {
        int unused = 2 % 2;
        int step = cycleIndex + 9;
        cycleIndexAlt = step % 128;
        if (step % 2 != 0) {
            super.zzi();
            throw null;
        }
        zzii result = super.zzi();
        int exitStep = cycleIndex + 67;
        cycleIndexAlt = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Returns super.zzj() unchanged.
     */
    @Override
    public final zzes zzj() {
        int unused = 2 % 2;
        int step = cycleIndex + 15;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        zzes result = super.zzj();
        if (stepParity != 0) {
            int trap = 74 / 0;
        }
        return result;
    }

    /**
     * Returns super.zzk(). Both counter updates start from cycleIndexAlt, so cycleIndex ends as
     * (cycleIndexAlt + 19) % 128.
     */
    @Override
    public final zzjo zzk() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 15;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        zzjo result = super.zzk();
        int exitStep = cycleIndexAlt + 19;
        cycleIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Returns super.zzl().
     */
    @Override
    public final zzah zzl() {
        int unused = 2 % 2;
        int step = cycleIndex + 25;
        cycleIndexAlt = step % 128;
        if (step % 2 != 0) {
            super.zzl();
            throw null;
        }
        return super.zzl();
    }

    /**
     * Returns the Clock from super.zzm().
     */
    @Override
    public final Clock zzm() {
        int unused = 2 % 2;
        int step = cycleIndex + 51;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        Clock clock = super.zzm();
        int exitStep = cycleIndexAlt + 61;
        cycleIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return clock;
    }

    /**
     * Returns super.zzn(). Every reflective lookup in this class uses this context as its
     * receiver.
     */
    @Override
    public final Context zzn() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 11;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        Context context = super.zzn();
        int exitStep = cycleIndex + 35;
        cycleIndexAlt = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 78 / 0;
        }
        return context;
    }

    /**
     * Returns super.zzo().
     */
    @Override
    public final zzeu zzo() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 115;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        zzeu result = super.zzo();
        int exitStep = cycleIndex + 59;
        cycleIndexAlt = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Returns super.zzp(). zzaa uses its zzb to validate each list entry.
     */
    @Override
    public final zzkm zzp() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 101;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        zzkm result = super.zzp();
        int exitStep = cycleIndex + 15;
        cycleIndexAlt = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns super.zzq().
     */
    @Override
    public final zzft zzq() {
        int unused = 2 % 2;
        int step = cycleIndex + 33;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        zzft result = super.zzq();
        int exitStep = cycleIndexAlt + 85;
        cycleIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Returns super.zzr(), the source of every logger used in this class.
     */
    @Override
    public final zzew zzr() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 47;
        cycleIndex = step % 128;
        int stepParity = step % 2;
        zzew result = super.zzr();
        if (stepParity == 0) {
            int trap = 69 / 0;
        }
        return result;
    }

    /**
     * Returns super.zzs(), whose preferences zza(String) reads.
     */
    @Override
    public final zzff zzs() {
        int unused = 2 % 2;
        int step = cycleIndex + 103;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        zzff result = super.zzs();
        int exitStep = cycleIndexAlt + 7;
        cycleIndex = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns super.zzt(), the source of the config flags and lists read here.
     */
    @Override
    public final zzx zzt() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 69;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            super.zzt();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzt();
    }

    /**
     * Returns super.zzu(). zzaa calls it and ignores the result.
     */
    @Override
    public final zzw zzu() {
        int unused = 2 % 2;
        int step = cycleIndex + 59;
        cycleIndexAlt = step % 128;
        int stepParity = step % 2;
        zzw result = super.zzu();
        int exitStep = cycleIndex + 79;
        cycleIndexAlt = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Only the static initializer calls this. It fixes the three values that decodeName XORs into
     * every char.
     */
    static void initKeys() {
        keyLong = -1881291483650439746L;
        keyInt = -166967874;
        keyChar = '\u9b68';
    }

    /**
     * Returns true exactly when cycleIndexAlt + 7 is odd, that is, when cycleIndexAlt is even. For
     * example, 0 gives 7, so true, and 1 gives 8, so false. It also sets cycleIndex as a side
     * effect.
     */
    @Override
    protected final boolean zzz() {
        int unused = 2 % 2;
        int step = cycleIndexAlt + 7;
        cycleIndex = step % 128;
        return step % 2 != 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. Call
        // sites infer T as RuntimeException and need no throws clause, and writing "throw
        // rethrow(x)" ends the code path for the compiler.
        throw (T) thrown;
    }
}
