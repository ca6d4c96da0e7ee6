/*
 * Connects to a service found by resolving an Intent, then separately asks a zzd service for a
 * Bundle. Nearly every string it uses is rebuilt at run time by one of three private decoders: log
 * texts, the intent action, the component and expected package names, the reflected class and
 * method names, and the bundle key. zza(String) checks the target package's version through zza(),
 * resolves the intent through reflection on the context, checks the first match's package, and
 * binds with a zzfo built from this object and the string. zza(String, zzd) puts the string into a
 * Bundle and returns the service's reply, or null. The decoders read static tables and keys set by
 * the static initializer, return their text through out[0], and step four static counters modulo
 * 128 whose parity selects a few branches.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

import java.lang.reflect.Method;
import java.util.List;

import util.codec.BlowfishBlock;
import util.codec.PointState;
import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Instances differ only in the zzga they hold; all decoder state is static and shared by every
 * instance.
 */
public final class zzfl {
    /**
     * decodeCounter and decodeToggle are stepped in turn by the decoders, each kept in 0..127 by
     * the modulo, and their parity picks branches inside decodeInts.
     */
    private static int decodeCounter;
    private static int decodeToggle = 1;
    /**
     * flowCounter and flowToggle play the same role for the instance methods; the parity of a sum
     * of these decides which of two logging branches runs and whether the null-dereference paths
     * are taken.
     */
    private static int flowCounter;
    /**
     * Row width for cipherTable, used only after decodeWithKey has passed it through the same
     * reflected char method as the table entries.
     */
    private static char tableWidth;
    /**
     * Grid read row-major by decodeWithKey, so entry (row, column) sits at row * width + column.
     */
    private static char[] cipherTable;
    private static int flowToggle = 1;
    /**
     * Passed as the second argument to the per-char reflected method in decodeChars, so every char
     * decoded there depends on it.
     */
    private static int charKey;
    /**
     * Key material for decodeInts; after transformation its first 18 entries are read as round
     * keys 0..15 plus the two final whitening keys 16 and 17.
     */
    private static int[] subkeys;
    /**
     * Supplies everything outside this class: the context via zzn(), the zzey loggers via zzr(),
     * and zzq(), whose zzd() is called before each service step.
     */
    final zzga zza;

    static {
        // Runs before charKey and subkeys are assigned, but all three run before any decoder can
        // be called, because the static initializer finishes before first use of the class.
        initTables();
        charKey = 1202472696;
        subkeys = new int[]{};
    }

    /**
     * Only stores the holder; no connection or lookup happens until zza(String) is called.
     */
    zzfl(zzga zza) {
        this.zza = zza;
    }

    /**
     * A null or empty s skips straight to the final log after the if block and returns without
     * binding. Otherwise the steps are: version check, build an Intent with a decoded action and
     * component, resolve it reflectively on the context, require a match from the expected
     * package, then bind. Every exit either logs or rethrows; the result of binding arrives later
     * through the zzfo connection, not through this method.
     */
    protected final void zza(String s) {
        try {
            int i = 2 % 2;
            if (s != null) {
                // Steps the shared flow counters; the parity computed here is not read afterwards.
                int step = flowCounter + 121;
                flowToggle = step % 128;
                int parity = step % 2;
                if (!s.isEmpty()) {
                    // Called again before the Intent is built, so both phases are preceded by it.
                    zza.zzq().zzd();
                    // A failed version check logs one decoded message and returns before any
                    // Intent or connection exists.
                    if (!zza()) {
                        zzey logger = zza.zzr().zzv();
                        int[] data = {};
                        // getPackedPositionGroup(0L) is 0, so 42 chars are decoded.
                        int length = ExpandableListView.getPackedPositionGroup(0L) + 42;
                        Object[] out = new Object[1];
                        decodeInts(data, length, out);
                        logger.zza(((String) out[0]).intern());
                        return;
                    }
                    zzey logger = zza.zzr().zzv();
                    char[] chars = {};
                    // Color.green(0) is 0, so the offset is 172; the rotation is 19 minus the sign
                    // of the zoom timeout, which is 18 when that timeout is positive.
                    int offset = 172 - Color.green(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int rotation = 19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int length = 41 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] out = new Object[1];
                    decodeChars(chars, offset, rotation, true, length, out);
                    logger.zza(((String) out[0]).intern());
                    // Created before resolution so the same connection object is the one handed to
                    // bindService further down; it carries both this object and s.
                    zzfo connection = new zzfo(this, s);
                    zza.zzq().zzd();
                    char[] actionChars = {};
                    // TextUtils.indexOf on an empty string finds nothing and returns -1, so the
                    // offset here is 160.
                    int actionOffset = TextUtils.indexOf("", '0', 0, 0) + 161;
                    int actionRotation = View.resolveSizeAndState(0, 0, 0) + 49;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The packed position for group 0 is 0, whose sign is 0, so the action has 59
                    // chars.
                    int actionLength = 59 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] actionOut = new Object[1];
                    decodeChars(actionChars, actionOffset, actionRotation, true, actionLength, actionOut);
                    String action = ((String) actionOut[0]).intern();
                    Intent intent = new Intent(action);
                    int[] packageData = {};
                    // Drawable.resolveOpacity(0, 0) returns 0 when both arguments are equal, so
                    // the package name has 19 chars.
                    int packageLength = 19 - Drawable.resolveOpacity(0, 0);
                    Object[] packageOut = new Object[1];
                    decodeInts(packageData, packageLength, packageOut);
                    String targetPackage = ((String) packageOut[0]).intern();
                    int[] classData = {};
                    int classLength = TextUtils.indexOf("", "", 0, 0) + 68;
                    Object[] classOut = new Object[1];
                    decodeInts(classData, classLength, classOut);
                    String className = ((String) classOut[0]).intern();
                    // Pins the Intent to one explicit component, so resolution below can only
                    // match that package and class.
                    intent.setComponent(new ComponentName(targetPackage, className));
                    Context context = zza.zzn();
                    // Three exits are set up by labels: breaking noResolver means the reflected
                    // getter returned null, breaking failed means a reflective step threw and its
                    // cause is rethrown, and returning ends all other paths.
                    noResolver: {
                        Throwable e;
                        failed: {
                            List resolved;
                            try {
                                char[] hostClassChars = {};
                                float maxVolume = AudioTrack.getMaxVolume();
                                // getMaxVolume is above 0 so the sign term is 1 and 23 chars are
                                // decoded; the key is 49 because a tap timeout below 65536 shifts
                                // to 0.
                                int hostClassLength = 24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                byte hostClassKey = (byte) (49 - (ViewConfiguration.getTapTimeout() >> 16));
                                Object[] hostClassOut = new Object[1];
                                decodeWithKey(hostClassChars, hostClassLength, hostClassKey, hostClassOut);
                                // Both the class and its getter name are decoded at run time, so
                                // any wrong table or key surfaces here as a reflection exception
                                // caught below.
                                Class<?> hostClass = Class.forName((String) hostClassOut[0]);
                                char[] getterChars = {};
                                float minVolume = AudioTrack.getMinVolume();
                                // getMinVolume returns 0, making the sign term 0 and the getter
                                // name 17 chars; the key is 46 minus -1, which is 47.
                                int getterLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17;
                                byte getterKey = (byte) (46 - TextUtils.indexOf("", '0'));
                                Object[] getterOut = new Object[1];
                                decodeWithKey(getterChars, getterLength, getterKey, getterOut);
                                // Invoked on the context with no arguments; its result is the
                                // object whose query method is called next.
                                Object resolver = hostClass.getMethod((String) getterOut[0], null).invoke(context, null);
                                if (resolver == null) {
                                    // A null result leads to the informational log after the
                                    // labelled blocks rather than to an error.
                                    break noResolver;
                                }
                                Object[] queryArgs = new Object[2];
                                // The query takes the Intent and an int flags value; 0 asks for no
                                // extra flags.
                                queryArgs[1] = 0;
                                queryArgs[0] = intent;
                                char[] resolverClassChars = {};
                                int resolverClassLength = 33 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                byte resolverClassKey = (byte) (42 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                Object[] resolverClassOut = new Object[1];
                                decodeWithKey(resolverClassChars, resolverClassLength, resolverClassKey, resolverClassOut);
                                Class<?> resolverClass = Class.forName((String) resolverClassOut[0]);
                                char[] queryChars = {};
                                int queryLength = android.os.Process.getGidForName("") + 20;
                                // Color.red(0) is 0, so the key byte is 18.
                                byte queryKey = (byte) (Color.red(0) + 18);
                                Object[] queryOut = new Object[1];
                                decodeWithKey(queryChars, queryLength, queryKey, queryOut);
                                // The result is cast to List without element checks; each element
                                // is later cast to ResolveInfo.
                                resolved = (List) resolverClass.getMethod((String) queryOut[0], Intent.class, int.class)
                                        .invoke(resolver, queryArgs);
                            } catch (Throwable thrown) {
                                // Any failure in the reflective lookup, including an
                                // InvocationTargetException, is kept so its cause can be unwrapped
                                // and rethrown below.
                                e = thrown;
                                break failed;
                            }
                            // A null or empty list is reported through the log after this block;
                            // only the first match is ever considered.
                            if (resolved != null && !resolved.isEmpty()) {
                                ResolveInfo info = (ResolveInfo) resolved.get(0);
                                // A match without serviceInfo returns silently at the return after
                                // this block, with no log.
                                if (info.serviceInfo != null) {
                                    String servicePackage = info.serviceInfo.packageName;
                                    // A null service name, a package that differs from the decoded
                                    // expected one, or a failed second version check all fall
                                    // through to the log after this if.
                                    if (info.serviceInfo.name != null) {
                                        int[] expectedData = {};
                                        int expectedLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        Object[] expectedOut = new Object[1];
                                        decodeInts(expectedData, expectedLength, expectedOut);
                                        // zza() runs a second time here, so the package manager is
                                        // queried once more just before binding.
                                        if (((String) expectedOut[0]).intern().equals(servicePackage) && zza()) {
                                            // Binds with a copy, so the Intent resolved above is
                                            // left unchanged.
                                            Intent bindIntent = new Intent(intent);
                                            Exception bindError;
                                            // Inside this block, bindFailed collects an exception
                                            // from binding or from building the result log,
                                            // notBound selects the not-bound message, and
                                            // resultReady skips it once the bound message is
                                            // chosen.
                                            bindFailed: {
                                                zzey resultLogger;
                                                String result;
                                                resultReady: {
                                                    notBound: {
                                                        try {
                                                            boolean bound = ConnectionTracker.getInstance()
                                                                    .bindService(zza.zzn(), bindIntent, connection, 1);
                                                            // Fetched before testing the outcome so both the
                                                            // bound and not-bound messages go to the same
                                                            // logger.
                                                            resultLogger = zza.zzr().zzv();
                                                            if (!bound) {
                                                                break notBound;
                                                            }
                                                        } catch (Exception thrown) {
                                                            bindError = thrown;
                                                            break bindFailed;
                                                        }
                                                        char[] boundChars = {};
                                                        int boundOffset = (KeyEvent.getMaxKeyCode() >> 16) + 177;
                                                        int boundRotation = Color.red(0) + 2;
                                                        // Color.rgb(0, 0, 0) is -16777216, so the length
                                                        // works out to -16777207 + 16777216 = 9 chars.
                                                        int boundLength = -16777207 - Color.rgb(0, 0, 0);
                                                        Object[] boundOut = new Object[1];
                                                        decodeChars(boundChars, boundOffset, boundRotation, true, boundLength, boundOut);
                                                        result = ((String) boundOut[0]).intern();
                                                        // Advances the flow counters; the remainder computed
                                                        // in the branch is never used.
                                                        int next = flowCounter + 113;
                                                        flowToggle = next % 128;
                                                        if (next % 2 == 0) {
                                                            int remainder = 3 % 2;
                                                        }
                                                        break resultReady;
                                                    }
                                                    int[] notBoundData = {};
                                                    float complexToFloat = TypedValue.complexToFloat(0);
                                                    // complexToFloat(0) is 0.0, so the sign term is 0
                                                    // and 13 chars are decoded.
                                                    int notBoundLength = 13 - (complexToFloat > 0.0F ? 1
                                                            : complexToFloat == 0.0F ? 0 : -1);
                                                    Object[] notBoundOut = new Object[1];
                                                    decodeInts(notBoundData, notBoundLength, notBoundOut);
                                                    result = ((String) notBoundOut[0]).intern();
                                                }
                                                // Logs a decoded format with the chosen result text;
                                                // an exception while decoding or logging it is
                                                // handled the same way as a bind failure.
                                                try {
                                                    char[] resultChars = {};
                                                    float resultVolume = AudioTrack.getMinVolume();
                                                    // getMinVolume is 0, so the offset is 170; a touch
                                                    // slop below 256 shifts to 0, giving rotation 25.
                                                    int resultOffset = (resultVolume > 0.0F ? 1 : resultVolume == 0.0F ? 0 : -1) + 170;
                                                    int resultRotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 25;
                                                    int resultLength = ExpandableListView.getPackedPositionType(0L) + 27;
                                                    Object[] resultOut = new Object[1];
                                                    decodeChars(resultChars, resultOffset, resultRotation, false, resultLength, resultOut);
                                                    resultLogger.zza(((String) resultOut[0]).intern(), result);
                                                    return;
                                                } catch (Exception thrown) {
                                                    bindError = thrown;
                                                }
                                            }
                                            // Reached only with bindError set, from a bind
                                            // exception or a failure while logging the result.
                                            zzey errorLogger = zza.zzr().zzf();
                                            Object message;
                                            try {
                                                // getMessage is called through reflection; if that
                                                // call itself fails the throwable goes to the failed
                                                // exit and is rethrown instead of logged.
                                                message = Exception.class.getMethod("getMessage", null).invoke(bindError, null);
                                            } catch (Throwable thrown) {
                                                e = thrown;
                                                break failed;
                                            }
                                            int[] errorData = {};
                                            // getAbsoluteGravity(0, 0) is 0, so the error format
                                            // is 60 chars.
                                            int errorLength = Gravity.getAbsoluteGravity(0, 0) + 60;
                                            Object[] errorOut = new Object[1];
                                            decodeInts(errorData, errorLength, errorOut);
                                            errorLogger.zza(((String) errorOut[0]).intern(), message);
                                            return;
                                        }
                                    }
                                    zzey serviceLogger = zza.zzr().zzv();
                                    char[] serviceChars = {};
                                    // myPid() >> 22 is 0 for process ids below 4194304, leaving
                                    // offset 165.
                                    int serviceOffset = 165 - (android.os.Process.myPid() >> 22);
                                    int serviceRotation = KeyEvent.normalizeMetaState(0) + 11;
                                    int serviceLength = 68 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    Object[] serviceOut = new Object[1];
                                    decodeChars(serviceChars, serviceOffset, serviceRotation, true, serviceLength, serviceOut);
                                    serviceLogger.zza(((String) serviceOut[0]).intern());
                                }
                                // Reached after the mismatch log or when serviceInfo is null; both
                                // end the call here.
                                return;
                            }
                            zzey emptyLogger = zza.zzr().zzv();
                            int[] emptyData = {};
                            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the
                            // message has 67 chars.
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int emptyLength = 67 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            Object[] emptyOut = new Object[1];
                            decodeInts(emptyData, emptyLength, emptyOut);
                            emptyLogger.zza(((String) emptyOut[0]).intern());
                            return;
                        }
                        // An InvocationTargetException wraps the real error, so its cause is
                        // thrown when present; otherwise the caught throwable itself is thrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Reached only when the reflected getter returned null; the parity of
                    // flowToggle + 55 picks one of two decoded messages, both logged through zzi
                    // and differing only in length.
                    int branch = flowToggle + 55;
                    flowCounter = branch % 128;
                    if (branch % 2 != 0) {
                        zzey infoLogger = zza.zzr().zzi();
                        int[] infoData = {};
                        // indexOf("", 'J', 0, 0) is -1, so this message has 84 chars.
                        int infoLength = TextUtils.indexOf("", 'J', 0, 0) + 85;
                        Object[] infoOut = new Object[1];
                        decodeInts(infoData, infoLength, infoOut);
                        infoLogger.zza(((String) infoOut[0]).intern());
                        return;
                    }
                    zzey infoLogger = zza.zzr().zzi();
                    int[] infoData = {};
                    // The same -1 result makes this message 61 chars.
                    int infoLength = 60 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] infoOut = new Object[1];
                    decodeInts(infoData, infoLength, infoOut);
                    infoLogger.zza(((String) infoOut[0]).intern());
                    return;
                }
            }
            zzey logger = zza.zzr().zzv();
            char[] chars = {};
            // Logs the null-or-empty case, then returns normally at the end of the try.
            int offset = TextUtils.indexOf("", "", 0, 0) + 169;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The sign of elapsedRealtimeNanos is 1 once the clock has advanced, which gives
            // rotation 58.
            int rotation = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 57;
            int length = 66 - View.resolveSizeAndState(0, 0, 0);
            Object[] out = new Object[1];
            decodeChars(chars, offset, rotation, false, length, out);
            logger.zza(((String) out[0]).intern());
        } catch (Throwable throwable) {
            // Every checked throwable, including those rethrown above, leaves this method
            // unchecked through rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    // Checks that the package's version code is at least 80837300.
    private final boolean zza() {
        // Gets the PackageManagerWrapper for the context; both parity branches make the same call,
        // so the flow counter only chooses between identical code.
        int i = 2 % 2;
        int step = flowCounter + 43;
        flowToggle = step % 128;
        int parity = step % 2;
        boolean supported = true;
        // Breaking missing means no wrapper was available; the code after this block handles that
        // case.
        missing: {
            int versionCode;
            try {
                PackageManagerWrapper wrapper;
                found: {
                    if (parity == 0) {
                        wrapper = Wrappers.packageManager(zza.zzn());
                        if (wrapper != null) {
                            break found;
                        }
                    } else {
                        wrapper = Wrappers.packageManager(zza.zzn());
                        if (wrapper != null) {
                            break found;
                        }
                    }
                    zzey logger = zza.zzr().zzv();
                    char[] chars = {};
                    // Color.argb(0, 0, 0, 0) is 0, so the offset is 168.
                    int offset = Color.argb(0, 0, 0, 0) + 168;
                    int rotation = 38 - KeyEvent.getDeadChar(0, 0);
                    // getThreadPriority(0) + 20 lies in 0..39 for normal priorities, so shifting
                    // right by 6 gives 0 and the length is 68.
                    int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 68;
                    Object[] out = new Object[1];
                    decodeChars(chars, offset, rotation, true, length, out);
                    logger.zza(((String) out[0]).intern());
                    break missing;
                }
                int[] data = {};
                // indexOf("", '0', 0, 0) is -1, so the package name has 19 chars.
                int length = 18 - TextUtils.indexOf("", '0', 0, 0);
                Object[] out = new Object[1];
                decodeInts(data, length, out);
                // Flag 128 is PackageManager.GET_META_DATA; only versionCode is read from the
                // result. A missing package throws and is handled by the catch.
                versionCode = wrapper.getPackageInfo(((String) out[0]).intern(), 128).versionCode;
            } catch (Exception e) {
                // Any lookup failure, including a package that is not installed, is logged with
                // its exception and reported as unsupported.
                zzey logger = zza.zzr().zzv();
                char[] chars = {};
                int offset = 169 - ExpandableListView.getPackedPositionGroup(0L);
                int rotation = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 37;
                Object[] out = new Object[1];
                decodeChars(chars, offset, rotation, true, length, out);
                logger.zza(((String) out[0]).intern(), e);
                return false;
            }
            // 80837300 itself passes; any lower version code makes the result false.
            if (versionCode >= 80837300) {
                int next = flowCounter + 13;
                flowToggle = next % 128;
                int nextParity = next % 2;
            } else {
                supported = false;
            }
            return supported;
        }
        // Only the no-wrapper path reaches here; depending on the counter parity it returns false
        // or throws a NullPointerException.
        int next = flowCounter + 9;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Precondition: zza(String) or other code must have produced the zzd service; a null service
     * is logged through zzi and null is returned. Otherwise s is stored under a decoded key in a
     * fresh Bundle and the service's reply is returned as is. A null reply or any exception from
     * the service is logged through zzf and yields null, so callers must treat null as failure.
     */
    final Bundle zza(String s, com.google.android.gms.internal.measurement.zzd service) {
        try {
            int i = 2 % 2;
            // Steps the flow counters; the parity here is not used.
            int step = flowCounter + 87;
            flowToggle = step % 128;
            int parity = step % 2;
            zza.zzq().zzd();
            if (service == null) {
                // The parity of flowToggle + 63 picks one of two decoded messages for the
                // null-service case; both go to the zzi logger.
                int branch = flowToggle + 63;
                flowCounter = branch % 128;
                zzey logger;
                Object decoded;
                if (branch % 2 != 0) {
                    logger = zza.zzr().zzi();
                    int[] data = {};
                    // The shift amount is the tap timeout divided by 35, so the message length
                    // depends on that timeout.
                    int length = 30 >> ViewConfiguration.getTapTimeout() / 35;
                    Object[] out = new Object[1];
                    decodeInts(data, length, out);
                    decoded = out[0];
                } else {
                    logger = zza.zzr().zzi();
                    int[] data = {};
                    // A tap timeout below 65536 shifts to 0, so this message has 70 chars.
                    int length = 70 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeInts(data, length, out);
                    decoded = out[0];
                }
                logger.zza(((String) decoded).intern());
                return null;
            }
            Bundle bundle = new Bundle();
            char[] chars = {};
            // A touch slop below 256 shifts to 0, so the key is decoded with offset 176;
            // Color.alpha(0) is 0, so the rotation is 4.
            int offset = 176 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int rotation = 4 - Color.alpha(0);
            int length = TextUtils.getOffsetAfter("", 0) + 12;
            Object[] out = new Object[1];
            decodeChars(chars, offset, rotation, false, length, out);
            // The decoded key is the only entry in the request bundle.
            bundle.putString(((String) out[0]).intern(), s);
            try {
                // A call on the zzd service; its checked and runtime exceptions are both handled
                // by the catch below.
                Bundle result = service.zza(bundle);
                if (result == null) {
                    zzey logger = zza.zzr().zzf();
                    int[] data = {};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // After boot elapsedRealtimeNanos is positive, so the message has 49 chars.
                    int messageLength = 50 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] messageOut = new Object[1];
                    decodeInts(data, messageLength, messageOut);
                    logger.zza(((String) messageOut[0]).intern());
                    return null;
                }
                return result;
            } catch (Exception e) {
                zzey logger = zza.zzr().zzf();
                int[] data = {};
                int messageLength = android.os.Process.getGidForName("") + 57;
                Object[] messageOut = new Object[1];
                decodeInts(data, messageLength, messageOut);
                // The decoded text is a format with one argument, filled with the exception
                // message.
                String format = ((String) messageOut[0]).intern();
                Object message;
                try {
                    // getMessage is reached through reflection; a failure there is unwrapped and
                    // rethrown rather than logged.
                    message = Exception.class.getMethod("getMessage", null).invoke(e, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                logger.zza(format, message);
                // Depending on the parity of flowCounter + 61 this returns null or throws a
                // NullPointerException.
                int next = flowCounter + 61;
                flowToggle = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Shifts each char, maps it through a reflected method, then optionally rotates and reverses;
    // the result goes to out[0].
    private static void decodeChars(char[] cs, int offset, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int i = 2 % 2;
            // state.offset is the loop index; it is advanced only by the reflected call on state
            // further down, since nothing else in the loop changes it.
            PointState state = new PointState();
            char[] decoded = new char[length];
            state.offset = 0;
            Throwable e;
            decode: while (true) {
                if (state.offset < length) {
                    int step = decodeToggle + 79;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    state.height = cs[state.offset];
                    // The char cast keeps the low 16 bits, so offset + code wraps within 0..65535.
                    decoded[state.offset] = (char) (offset + state.height);
                    int index = state.offset;
                    char current = decoded[index];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) current;
                        // Each reflected method is looked up once and cached by an integer key; a
                        // later call with the same key reuses the Method even if the class
                        // arguments computed here differ.
                        Object method = ReflectionCache.cache.get(1488302548);
                        if (method == null) {
                            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                            // myPid() >> 22 is 0 for ids below 4194304, so the char argument is
                            // 54145.
                            char classKey = (char) (54145 - (android.os.Process.myPid() >> 22));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(resolveSizeAndState, classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1488302548, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    decoded[index] = charValue;
                    try {
                        // The same state object is passed twice; this call is what moves
                        // state.offset forward, so without it the loop would not end.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    // Only advances the decode counters; the parity is not read.
                    int next = decodeCounter + 99;
                    decodeToggle = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                // A left rotation: each output char i is input char (i + rotation) mod length.
                // With length 5 and rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    state.width = rotation;
                    char[] copy = new char[length];
                    // A full copy is needed because both arraycopy calls write into decoded while
                    // reading the original order.
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - state.width, state.width);
                    System.arraycopy(copy, state.width, decoded, 0, length - state.width);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    state.offset = 0;
                    int step = decodeCounter + 53;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    // Each output char i takes input char length - 1 - i, so "cdeab" becomes
                    // "baedc"; state.offset is again advanced by the reflected call.
                    while (state.offset < length) {
                        reversed[state.offset] = decoded[length - state.offset - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // currentThreadTimeMillis is not below -1, so the comparison gives
                                // 1 and the first argument is 0.
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decode;
                        }
                    }
                    int next = decodeToggle + 105;
                    decodeCounter = next % 128;
                    if (next % 2 != 0) {
                        int ratio = 5 / 5;
                    }
                    // The reversed buffer replaces the decoded one, so the String below is built
                    // from it.
                    decoded = reversed;
                }
                // The whole buffer becomes the result, so its length equals the length argument.
                out[0] = new String(decoded);
                return;
            }
            // Reached only from a break after a reflective failure; the wrapped cause is preferred
            // when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Runs each pair of ints through a 16-round Feistel cipher keyed by subkeys;
    // the first resultLength chars go to out[0].
    private static void decodeInts(int[] data, int resultLength, Object[] out) {
        try {
            int i = 2 % 2;
            BlowfishBlock cipher = new BlowfishBlock();
            char[] block = new char[4];
            char[] decoded = new char[data.length * 2];
            int[] keys = subkeys;
            Throwable failure;
            decode: {
                // Each key is replaced by the reflected method's result; the result is used only
                // for its length, which sizes the schedule.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int step = decodeToggle + 5;
                        decodeCounter = step % 128;
                        // The branch follows the parity of decodeToggle + 5, which nothing in this
                        // loop changes.
                        if (step % 2 != 0) {
                            int key = keys[index];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                            10 - ExpandableListView.getPackedPositionChild(0L)))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Here a reflective failure is unwrapped and thrown directly,
                                // while the other branch hands it to the shared failure exit;
                                // either way the caller receives the cause when present.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            transformed[index] = intValue;
                            continue;
                        }
                        int key = keys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        transformed[index] = intValue;
                        index++;
                    }
                    keys = transformed;
                }
                // The schedule takes its length from the transformed keys but its values from a
                // second transformation of subkeys below.
                int scheduleLength = keys.length;
                int[] schedule = new int[scheduleLength];
                int[] rawKeys = subkeys;
                if (rawKeys != null) {
                    int rawCount = rawKeys.length;
                    int[] transformedRaw = new int[rawCount];
                    int index = 0;
                    while (index < rawCount) {
                        int step = decodeCounter + 25;
                        decodeToggle = step % 128;
                        // Follows the parity of decodeCounter + 25.
                        if (step % 2 == 0) {
                            int key = rawKeys[index];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                            (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            transformedRaw[index] = intValue;
                            index >>= 1;
                            continue;
                        }
                        int key = rawKeys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()), 11 - Color.blue(0)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        transformedRaw[index] = intValue;
                        index++;
                    }
                    rawKeys = transformedRaw;
                }
                // Copies scheduleLength entries, so the second transformation must produce at
                // least as many keys as the first.
                System.arraycopy(rawKeys, 0, schedule, 0, scheduleLength);
                // cipher.offset indexes data in ints and is advanced by the reflected call at the
                // end of each block, as nothing else here changes it.
                cipher.offset = 0;
                rounds: while (true) {
                    if (cipher.offset < data.length) {
                        // The top and bottom 16 bits of each int become separate chars and are
                        // then rejoined, so blockLeft and blockRight equal the two input ints.
                        block[0] = (char) (data[cipher.offset] >> 16);
                        block[1] = (char) data[cipher.offset];
                        block[2] = (char) (data[cipher.offset + 1] >> 16);
                        block[3] = (char) data[cipher.offset + 1];
                        cipher.blockLeft = (block[0] << 16) + block[1];
                        cipher.blockRight = (block[2] << 16) + block[3];
                        // Reversed before the rounds so schedule[0] holds the last key; the
                        // matching reverse after the block restores the order for the next one.
                        BlowfishBlock.reverseArray(schedule);
                        int step = decodeToggle + 71;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        for (int round = 0; round < 16; round++) {
                            // Each round XORs the left half with the next key, mixes it through
                            // feistelRound, and combines the result through a reflected call on
                            // the cipher state.
                            cipher.blockLeft ^= schedule[round];
                            int mixed = BlowfishBlock.feistelRound(cipher.blockLeft);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(offsetAfter,
                                            (char) (54146
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            // The halves move along: the old right half becomes the left and the
                            // computed value becomes the new right.
                            cipher.blockLeft = cipher.blockRight;
                            cipher.blockRight = intValue;
                        }
                        // Undoes the last round's move before the whitening keys 16 and 17 are
                        // applied.
                        int swap = cipher.blockLeft;
                        cipher.blockLeft = cipher.blockRight;
                        cipher.blockRight = swap;
                        cipher.blockRight ^= schedule[16];
                        cipher.blockLeft ^= schedule[17];
                        int finalLeft = cipher.blockLeft;
                        int finalRight = cipher.blockRight;
                        // Unsigned shifts split each 32-bit half into two 16-bit chars for the
                        // output.
                        block[0] = (char) (cipher.blockLeft >>> 16);
                        block[1] = (char) cipher.blockLeft;
                        block[2] = (char) (cipher.blockRight >>> 16);
                        block[3] = (char) cipher.blockRight;
                        BlowfishBlock.reverseArray(schedule);
                        // Block output lands at offset * 2, so ints 0 and 1 fill chars 0 to 3 and
                        // ints 2 and 3 fill chars 4 to 7.
                        decoded[cipher.offset * 2] = block[0];
                        decoded[cipher.offset * 2 + 1] = block[1];
                        decoded[cipher.offset * 2 + 2] = block[2];
                        decoded[cipher.offset * 2 + 3] = block[3];
                        try {
                            Object[] args = {cipher, cipher};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                int firstArgument = ExpandableListView.getPackedPositionChild(0L) + 1;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long laterUptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(firstArgument,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                        (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The loop repeats until cipher.offset reaches data.length, then the
                            // rounds loop is left by the test above.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Trims padding: with 4 ints the buffer is 8 chars, and a resultLength of 7
                    // keeps the first 7.
                    out[0] = new String(decoded, 0, resultLength);
                    return;
                }
            }
            // Reached only from a break after a reflective failure; the cause is thrown in
            // preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Decodes char pairs against cipherTable laid out in rows of tableWidth, then XORs every char;
    // the result goes to out[0].
    private static void decodeWithKey(char[] data, int length, byte shift, Object[] out) {
        try {
            ScanRegion region = new ScanRegion();
            char[] table = cipherTable;
            // Boxed once so the cache lookups and the put below use the same key.
            Integer methodKey = -61759546;
            Throwable e;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // Builds a new array rather than changing cipherTable, so the static table
                    // stays raw between calls.
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.cache.get(methodKey);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        11 - View.resolveSize(0, 0))).getMethod("", int.class);
                                ReflectionCache.cache.put(methodKey, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char rawWidth = tableWidth;
                char width;
                try {
                    Object[] args = {(int) rawWidth};
                    Object method = ReflectionCache.cache.get(methodKey);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145), Color.green(0) + 11))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(methodKey, method);
                    }
                    // The transformed width is the row length of the grid for every index computed
                    // below.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                // An odd length leaves one char without a partner; it is decoded by subtracting
                // shift alone. With length 7, char 6 is handled here and pairs cover chars 0 to 5.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (data[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // A length below 2 skips the grid step, leaving only the trailing char and the
                // XOR.
                if (pairLength > 1) {
                    region.index = 0;
                    while (region.index < pairLength) {
                        region.first = data[region.index];
                        region.second = data[region.index + 1];
                        // Equal chars in a pair are not looked up in the grid; each has shift
                        // subtracted.
                        if (region.first == region.second) {
                            decoded[region.index] = (char) (region.first - shift);
                            decoded[region.index + 1] = (char) (region.second - shift);
                        } else {
                            int column;
                            try {
                                // The region object is passed in many argument slots; the row and
                                // column fields read below are set only through these reflected
                                // calls, since nothing else here writes them.
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) width;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) width;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) width;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) width;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                            11 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break decode;
                            }
                            // When the returned column equals the second char's column, the first
                            // index comes from a second reflected call and the second from the
                            // row-major formula.
                            if (column == region.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) width;
                                    args[8] = region;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        method = ((Class) ReflectionCache.loadClass(1
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                (char) (54145 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1)), Color.rgb(0, 0, 0) + 16777227))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    e = thrown;
                                    break decode;
                                }
                                // Row-major position: with width 5, row 2 and column 3 give index
                                // 13.
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                decoded[region.index] = table[firstIndex];
                                decoded[region.index + 1] = table[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                // Adding width before subtracting 1 keeps the value non-negative
                                // so the modulo stays in 0..width-1.
                                region.firstColumn = (region.firstColumn + width - 1) % width;
                                region.secondColumn = (region.secondColumn + width - 1) % width;
                                int firstIndex = region.firstRow * width + region.firstColumn;
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                decoded[region.index] = table[firstIndex];
                                decoded[region.index + 1] = table[secondIndex];
                            } else {
                                // On different rows and columns the two chars swap columns, each
                                // keeping its own row.
                                int firstIndex = region.firstRow * width + region.secondColumn;
                                int secondIndex = region.secondRow * width + region.firstColumn;
                                decoded[region.index] = table[firstIndex];
                                decoded[region.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; region.index stays even, so index + 1 never
                        // passes pairLength.
                        region.index += 2;
                    }
                }
                // Applied to every char, including those decoded by subtracting shift.
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only from a break after a reflective failure; the cause is thrown when
            // present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Sets cipherTable and tableWidth; the static initializer calls it before assigning charKey
     * and subkeys.
     */
    static void initTables() {
        cipherTable = new char[]{};
        tableWidth = '\u67e9';
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
