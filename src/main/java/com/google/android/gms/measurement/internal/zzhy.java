/*
 * Receives the application's activity lifecycle callbacks and forwards each one to components
 * reached through one shared zzhb instance. When an activity is created from an intent whose data
 * is a hierarchical Uri, onActivityCreated reads a query parameter from it and hands that, the
 * Uri, a decoded source string and a fresh-launch flag either straight to zza or to a zzhx task
 * posted through zzq(). zza turns the Uri and the parameter into Bundles, passes them to zzhb's
 * zza overloads and logs through zzr() when the parameter does not match. Every literal string
 * comes from decodeKeyed or decodeIndexed, which write their result into a one-element out array
 * that the caller reads right after the call. The static counters are shared by all instances and
 * are rewritten on many of these calls.
 */
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzlk;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Activity lifecycle callbacks that forward each event to the components of {@link zzhb}.
 */
final class zzhy implements Application.ActivityLifecycleCallbacks {
    /**
     * rotationSlotA and rotationSlotB are advanced by the two decode helpers; each write is (other
     * + k) % 128, and since both start non-negative and k is below 128 they stay in 0..127.
     */
    private static int rotationSlotA;
    private static int rotationSlotB = 1;
    /**
     * decodeKeyed uses cipherKey twice: XORed with a constant as the key for
     * CharPermuter.permuteChars, and unchanged as the third argument of the per-character
     * substitution method.
     */
    private static long cipherKey = -4028022232967160290L;
    /**
     * stateA and stateB are updated in turn by the callbacks and by zza, each new value being the
     * other counter plus a constant, reduced modulo 128.
     */
    static int stateA;
    static int stateB = 1;
    /**
     * decodeIndexed copies this table through a substitution method into a new local array on each
     * call; the shown code never writes the field itself.
     */
    private static char[] lookupTable = {};
    /**
     * decodeIndexed passes seedValue through a reflected method to get the shift that is
     * subtracted from every looked-up character.
     */
    private static int seedValue = -1232098150;
    /**
     * byteIndexMode is tested before charIndexMode, and the shown code never writes either, so
     * decodeIndexed always takes its byte-array branch and the char and int branches are not
     * reached.
     */
    private static boolean charIndexMode = true;
    private static boolean byteIndexMode = true;
    /**
     * Set once in the constructor; every callback delegates through it, so all instances built on
     * the same zzhb share its components.
     */
    private final zzhb zza;

    zzhy(zzhb measurement) {
        this.zza = measurement;
    }

    /**
     * Any exception while reading the intent, decoding or handing off is caught and logged through
     * zzr().zzf(), and the finally block always forwards the activity and bundle to zzi(), whether
     * or not the Uri handling succeeded.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = stateA + 91;
        stateB = i % 128;
        int i2 = i % 2;
        try {
            zzey logger = this.zza.zzr().zzx();
            // Only the sign of this value is used, so the decodeIndexed offset is 127 minus that
            // sign: a result of 0 gives 127, a positive one gives 126.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] out = new Object[1];
            decodeIndexed(new byte[0], null, null,
                    127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out);
            // intern() returns the pooled copy of the decoded string, so equal messages share one
            // instance.
            logger.zza(((String) out[0]).intern());
            // getIntent and getData may both return null and are checked in turn; non-hierarchical
            // Uris are skipped because getQueryParameter throws UnsupportedOperationException on
            // opaque Uris.
            Intent intent = activity.getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null && data.isHierarchical()) {
                    this.zza.zzp();
                    // The static zzkm.zza(intent) result picks which platform-derived offset
                    // decodeKeyed receives, so the source string taken from out[0] can differ
                    // between the two cases.
                    if (!zzkm.zza(intent)) {
                        decodeKeyed(new char[0], TextUtils.getCapsMode("", 0, 0), out);
                    } else {
                        decodeKeyed(new char[0], ImageFormat.getBitsPerPixel(0) + 1, out);
                    }
                    // source is read before out is reused by the next decode, since every helper
                    // call overwrites out[0].
                    String source = ((String) out[0]).intern();
                    decodeIndexed(new byte[0], null, null, 127 - Drawable.resolveOpacity(0, 0), out);
                    // getQueryParameter returns null when the key is absent; zza treats null and
                    // empty alike through TextUtils.isEmpty.
                    String queryParameter = data.getQueryParameter(((String) out[0]).intern());
                    // A null bundle means the activity is not being restored from saved state, so
                    // newLaunch stays true only for a fresh start.
                    boolean newLaunch = true;
                    if (bundle != null) {
                        newLaunch = false;
                    } else {
                        int i3 = stateB + 67;
                        stateA = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    // Only when zzlk.zzb() and the zzbz flag (read with a null argument) are both
                    // true is the work deferred through zzq(); otherwise zza runs inline on this
                    // callback's thread with the same four arguments.
                    if (zzlk.zzb()) {
                        int i5 = stateB + 119;
                        stateA = i5 % 128;
                        if (i5 % 2 != 0) {
                            zzap.zzbz.zza(null).booleanValue();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (zzap.zzbz.zza(null).booleanValue()) {
                            // zzhx receives this callback object and the four values captured
                            // here, so the deferred work sees the launch state as it was at
                            // creation.
                            this.zza.zzq().zza(new zzhx(this, newLaunch, data, source, queryParameter));
                        } else {
                            zza(newLaunch, data, source, queryParameter);
                        }
                    } else {
                        zza(newLaunch, data, source, queryParameter);
                    }
                }
            }
        } catch (Exception e) {
            // The decoded message and the caught exception go together to zzr().zzf(); nothing is
            // rethrown to the caller.
            zzey errorLogger = this.zza.zzr().zzf();
            Object[] out = new Object[1];
            decodeKeyed(new char[0], ViewConfiguration.getScrollDefaultDelay() >> 16, out);
            errorLogger.zza(((String) out[0]).intern(), e);
        } finally {
            // Placed in finally so zzi() sees every created activity even after an exception or an
            // early exit.
            this.zza.zzi().zza(activity, bundle);
        }
    }

    /**
     * Builds up to two Bundles: bundle from the query parameter re-parsed as a Uri, and uriBundle
     * from the activity's own Uri on a new launch, then passes them and the raw parameter to zzhb
     * according to the zzbw, zzby and zzbx_2 flags read through zzt().
     */
    final void zza(boolean newLaunch, Uri uri, String source, String queryParameter) {
        Object[] out = new Object[1];
        // paramKey is decoded once and serves both as a substring marker in the parameter and as a
        // Bundle key below.
        decodeKeyed(new char[0], ViewConfiguration.getKeyRepeatDelay() >> 16, out);
        String paramKey = ((String) out[0]).intern();
        try {
            Bundle bundle = null;
            boolean checkParameter = true;
            // checkParameter ends false only when zzbw, zzby and zzbx_2 are all off; any one of
            // them enabled keeps the parameter-parsing path.
            if (!this.zza.zzt().zza(zzap.zzbw) && !this.zza.zzt().zza(zzap.zzby)) {
                int i2 = stateB + 91;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                if (!this.zza.zzt().zza(zzap.zzbx_2)) {
                    checkParameter = false;
                } else {
                    int i4 = stateB + 45;
                    stateA = i4 % 128;
                    int i5 = i4 % 2;
                }
            }
            if (checkParameter) {
                zzkm utils = this.zza.zzp();
                // A null or empty parameter skips parsing entirely and leaves bundle null, which
                // each later use checks.
                if (!TextUtils.isEmpty(queryParameter)) {
                    // The parameter is accepted when it contains any of the expected markers.
                    boolean found = queryParameter.contains(paramKey);
                    // Each further marker is decoded only while no earlier one matched, so
                    // checking stops at the first marker found in the parameter.
                    if (!found) {
                        decodeKeyed(new char[0], Drawable.resolveOpacity(0, 0), out);
                        found = queryParameter.contains(((String) out[0]).intern());
                    }
                    if (!found) {
                        int i2 = stateA + 99;
                        stateB = i2 % 128;
                        int i3 = i2 % 2;
                        if (i3 == 0) {
                            decodeIndexed(new byte[0], null, null, 70 % android.os.Process.getGidForName(""), out);
                        } else {
                            decodeIndexed(new byte[0], null, null, 126 - android.os.Process.getGidForName(""), out);
                        }
                        found = queryParameter.contains(((String) out[0]).intern());
                    }
                    if (!found) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        decodeKeyed(new char[0],
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, out);
                        found = queryParameter.contains(((String) out[0]).intern());
                    }
                    if (found) {
                        String parameterUrl;
                        String parameterText = String.valueOf(queryParameter);
                        if (parameterText.length() == 0) {
                            decodeIndexed(new byte[0], null, null, 127 - View.combineMeasuredStates(0, 0), out);
                            parameterUrl = new String(((String) out[0]).intern());
                        } else {
                            int i2 = stateA + 99;
                            stateB = i2 % 128;
                            int i3 = i2 % 2;
                            if (i3 == 0) {
                                decodeIndexed(new byte[0], null, null, 54 % View.MeasureSpec.getSize(1), out);
                            } else {
                                decodeIndexed(new byte[0], null, null, View.MeasureSpec.getSize(0) + 127, out);
                            }
                            // The decoded prefix goes in front of the raw parameter so the result
                            // can be parsed as a Uri; a parameter "a=1" becomes the prefix
                            // followed by "a=1".
                            parameterUrl = ((String) out[0]).intern().concat(parameterText);
                        }
                        // utils.zza(Uri) yields a Bundle or null; null leaves bundle unset and
                        // every later step that reads bundle checks for that.
                        bundle = utils.zza(Uri.parse(parameterUrl));
                        if (bundle != null) {
                            // A parsed bundle gets one extra decoded key and value before it is
                            // used.
                            decodeKeyed(new char[0], View.MeasureSpec.getSize(0), out);
                            String key = ((String) out[0]).intern();
                            decodeIndexed(new byte[0], null, null, View.getDefaultSize(0, 0) + 127, out);
                            bundle.putString(key, ((String) out[0]).intern());
                        }
                    } else {
                        int i4 = stateA + 121;
                        stateB = i4 % 128;
                        int i5 = i4 % 2;
                        // With no marker present only a debug message is logged and bundle stays
                        // null.
                        zzey debugLogger = utils.zzr().zzw();
                        if (i5 == 0) {
                            decodeIndexed(new byte[0], null, null,
                                    (ViewConfiguration.getFadingEdgeLength() << 53) * 36, out);
                        } else {
                            decodeIndexed(new byte[0], null, null,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, out);
                        }
                        debugLogger.zza(((String) out[0]).intern());
                    }
                }
            }
            Bundle uriBundle;
            // uriBundle is built only for a new launch; a restored activity leaves it null and
            // skips the hand-off below.
            if (newLaunch) {
                uriBundle = this.zza.zzp().zza(uri);
                if (uriBundle != null) {
                    int i2 = stateA + 29;
                    stateB = i2 % 128;
                    int i3 = i2 % 2;
                    // Only the sign of the CPU time feeds the offset: a positive reading gives 1 -
                    // 1 = 0, and the realtime reading below likewise gives 1 - 1 = 0.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    decodeKeyed(new char[0], 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), out);
                    String key = ((String) out[0]).intern();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    decodeKeyed(new char[0], (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, out);
                    uriBundle.putString(key, ((String) out[0]).intern());
                    // The parameter's paramKey value is copied only when zzbw is on, uriBundle
                    // does not already hold paramKey and bundle exists, so a value carried by the
                    // activity's Uri is never overwritten.
                    if (this.zza.zzt().zza(zzap.zzbw) && !uriBundle.containsKey(paramKey) && bundle != null) {
                        int i4 = stateA + 105;
                        stateB = i4 % 128;
                        int i5 = i4 % 2;
                        boolean copyValue;
                        if (i5 != 0) {
                            copyValue = bundle.containsKey(paramKey);
                        } else {
                            boolean containsKey = bundle.containsKey(paramKey);
                            int i6 = 97 / 0;
                            copyValue = containsKey;
                        }
                        if (copyValue) {
                            // String.format renders a missing value as the text "null", since
                            // getString returns null for an absent key.
                            Object[] formatArgs = {bundle.getString(paramKey)};
                            decodeKeyed(new char[0], TextUtils.getTrimmedLength(""), out);
                            String value = String.format(((String) out[0]).intern(), formatArgs);
                            decodeIndexed(new byte[0], null, null, AndroidCharacter.getMirror('0') + 79, out);
                            uriBundle.putString(((String) out[0]).intern(), value);
                        }
                    }
                    decodeKeyed(new char[0], TextUtils.indexOf("", ""), out);
                    // source, a decoded name and the completed uriBundle go to zzhb.zza together,
                    // after all keys have been added.
                    this.zza.zza(source, ((String) out[0]).intern(), uriBundle);
                }
            } else {
                int i2 = stateB + 9;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                uriBundle = null;
            }
            // With zzby on, the paramKey value from the parameter bundle is passed with the flag
            // true, but only when zzbx_2 is off and uriBundle did not already supply that key.
            if (this.zza.zzt().zza(zzap.zzby)) {
                int i2 = stateB + 107;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                if (i3 == 0) {
                    if (!this.zza.zzt().zza(zzap.zzbx_2) && bundle != null && bundle.containsKey(paramKey)
                            && (uriBundle == null || !uriBundle.containsKey(paramKey))) {
                        String value = bundle.getString(paramKey);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        decodeKeyed(new char[0],
                                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, out);
                        String origin = ((String) out[0]).intern();
                        decodeIndexed(new byte[0], null, null, Color.blue(0) + 127, out);
                        this.zza.zza(origin, ((String) out[0]).intern(), (Object) value, true);
                    }
                } else {
                    this.zza.zzt().zza(zzap.zzbx_2);
                    ((Object) null).hashCode();
                    throw null;
                }
            }
            // Everything below works on the raw parameter, so a null or empty one ends the method
            // here.
            if (TextUtils.isEmpty(queryParameter)) {
                return;
            }
            zzey debugLogger = this.zza.zzr().zzw();
            decodeKeyed(new char[0], Gravity.getAbsoluteGravity(0, 0), out);
            debugLogger.zza(((String) out[0]).intern(), queryParameter);
            // With zzbx_2 on, the parsed bundle is passed if present (otherwise the parameter is
            // logged), then a null value with flag true is always sent and the method returns,
            // skipping the marker checks below.
            if (this.zza.zzt().zza(zzap.zzbx_2)) {
                if (bundle != null) {
                    decodeKeyed(new char[0], TextUtils.getTrimmedLength(""), out);
                    this.zza.zza(source, ((String) out[0]).intern(), bundle);
                } else {
                    zzey missingLogger = this.zza.zzr().zzw();
                    decodeKeyed(new char[0], View.combineMeasuredStates(0, 0), out);
                    missingLogger.zza(((String) out[0]).intern(), queryParameter);
                }
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                decodeKeyed(new char[0],
                        -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), out);
                String origin = ((String) out[0]).intern();
                decodeIndexed(new byte[0], null, null, 126 - TextUtils.lastIndexOf("", '0'), out);
                this.zza.zza(origin, ((String) out[0]).intern(), (Object) null, true);
                return;
            }
            // Otherwise the parameter must contain paramKey and at least one of four further
            // markers, tried in order until one matches, before it is passed on.
            if (queryParameter.contains(paramKey)) {
                decodeKeyed(new char[0], TextUtils.lastIndexOf("", '0') + 1, out);
                boolean found = queryParameter.contains(((String) out[0]).intern());
                if (!found) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    decodeIndexed(new byte[0], null, null,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, out);
                    found = queryParameter.contains(((String) out[0]).intern());
                }
                if (!found) {
                    int i2 = stateA + 61;
                    stateB = i2 % 128;
                    int i3 = i2 % 2;
                    if (i3 == 0) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                        decodeKeyed(new char[0], convertQuartSecToDecDegrees > 1.0 ? 1
                                : convertQuartSecToDecDegrees == 1.0 ? 0 : -1, out);
                    } else {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        decodeKeyed(new char[0], convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1, out);
                    }
                    found = queryParameter.contains(((String) out[0]).intern());
                }
                if (!found) {
                    decodeKeyed(new char[0], ViewConfiguration.getMaximumDrawingCacheSize() >> 24, out);
                    found = queryParameter.contains(((String) out[0]).intern());
                }
                if (!found) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    decodeKeyed(new char[0],
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1, out);
                    found = queryParameter.contains(((String) out[0]).intern());
                }
                if (found) {
                    if (!TextUtils.isEmpty(queryParameter)) {
                        decodeKeyed(new char[0], ViewConfiguration.getFadingEdgeLength() >> 16, out);
                        String origin = ((String) out[0]).intern();
                        decodeIndexed(new byte[0], null, null, 126 - TextUtils.indexOf("", '0', 0, 0), out);
                        // The raw parameter string itself is passed as the value, with the flag
                        // true.
                        this.zza.zza(origin, ((String) out[0]).intern(), (Object) queryParameter, true);
                    }
                    return;
                }
            }
            // Reached when paramKey is absent or none of the four further markers matched; only a
            // debug message is logged.
            zzey rejectLogger = this.zza.zzr().zzw();
            decodeIndexed(new byte[0], null, null, 126 - TextUtils.indexOf("", '0', 0), out);
            rejectLogger.zza(((String) out[0]).intern());
        } catch (Exception e) {
            // Exceptions from parsing, decoding or zzhb are logged with the decoded message and
            // not rethrown.
            zzey errorLogger = this.zza.zzr().zzf();
            decodeKeyed(new char[0], ViewConfiguration.getScrollBarFadeDuration() >> 16, out);
            errorLogger.zza(((String) out[0]).intern(), e);
        }
    }

    /**
     * Decodes an obfuscated string with the cipher key and stores it in {@code out[0]}.
     */
    private static void decodeKeyed(char[] chars, int offset, Object[] out) {
        // Permutes the input with a key derived from cipherKey, treats the first four chars as a
        // header, and rewrites each char from index 4 onward through a reflected substitution
        // method, returning only the chars after the header.
        try {
            CharPermuter permuter = new CharPermuter();
            char[] permutedText = CharPermuter.permuteChars(cipherKey ^ 0x47351cb05eac36feL, chars, offset);
            // Starting at 4 keeps the header chars 0..3 out of the loop; they are read as mixing
            // partners but never written.
            permuter.endIndex = 4;
            // Nothing in this loop changes endIndex directly; it relies on the second reflected
            // call, which receives the permuter, to advance it.
            while (permuter.endIndex < permutedText.length) {
                int i2 = rotationSlotB + 107;
                rotationSlotA = i2 % 128;
                int i3 = i2 % 2;
                permuter.startIndex = permuter.endIndex - 4;
                int cipherIndex = permuter.endIndex;
                // Each char is XORed with the header char at endIndex % 4; at endIndex 6 it mixes
                // permutedText[6] with permutedText[2] and passes startIndex 2 as the rotation
                // seed.
                long symbolMix = permutedText[permuter.endIndex] ^ permutedText[permuter.endIndex % 4];
                long rotationSeed = permuter.startIndex;
                long seed = cipherKey;
                char substitutedChar;
                try {
                    Object[] invokeArgs = new Object[3];
                    invokeArgs[2] = seed;
                    invokeArgs[1] = rotationSeed;
                    invokeArgs[0] = symbolMix;
                    // Each reflected Method is found once by loadClass and getMethod, then cached
                    // in ReflectionCache.methodCache under a fixed int key so later calls skip the
                    // lookup.
                    Object method = ReflectionCache.methodCache.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                11 - Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(457956036, method);
                    }
                    substitutedChar = (Character) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable t) {
                    // invoke wraps failures in InvocationTargetException; rethrowing the cause
                    // lets the original exception reach the outer catch.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The substituted char is written back in place, so later iterations read already
                // rewritten chars except in the unchanged header.
                permutedText[cipherIndex] = substitutedChar;
                try {
                    Object[] invokeArgs = {permuter, permuter};
                    Object method = ReflectionCache.methodCache.get(-40014884);
                    if (method == null) {
                        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(combineMeasuredStates,
                                (char) (54145 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                android.os.Process.getGidForName("") + 12))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // The result drops the four header chars: a 10-char permuted array yields a 6-char
            // string.
            String s = new String(permutedText, 4, permutedText.length - 4);
            int i4 = rotationSlotB + 123;
            rotationSlotA = i4 % 128;
            int i5 = i4 % 2;
            out[0] = s;
        } catch (Throwable t) {
            // sneakyThrow always throws, so the throw statement here exists only to end the method
            // for the type checker.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int i = stateA + 61;
        stateB = i % 128;
        int i2 = i % 2;
        // Destruction is forwarded to zzi().zzc; nothing else is done with the activity.
        this.zza.zzi().zzc(activity);
        int i3 = stateA + 107;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // zzi() is told of the pause first; then the time is read from zzm() now, not when the
        // posted zzjq task later runs on zzq().
        this.zza.zzi().zzb(activity);
        zzjo sessionTimer = this.zza.zzk();
        long elapsedRealtime = sessionTimer.zzm().elapsedRealtime();
        sessionTimer.zzq().zza(new zzjq(sessionTimer, elapsedRealtime));
        int i = stateA + 39;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i2 = 23 / 0;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The call order depends on zzkt.zzb() and the zzav flag: with both true zzk().zzab() runs
        // before zzi().zza(activity) and the method returns early, otherwise zzi().zza runs first.
        if (zzkt.zzb()) {
            int i = stateA + 5;
            stateB = i % 128;
            if (i % 2 == 0) {
                boolean booleanValue = zzap.zzav.zza(null).booleanValue();
                int i2 = 26 / 0;
                if (booleanValue) {
                    this.zza.zzk().zzab();
                    this.zza.zzi().zza(activity);
                    return;
                }
            } else if (zzap.zzav.zza(null).booleanValue()) {
                this.zza.zzk().zzab();
                this.zza.zzi().zza(activity);
                return;
            }
        }
        this.zza.zzi().zza(activity);
        this.zza.zzk().zzab();
        int i5 = stateA + 25;
        stateB = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = stateA + 45;
        stateB = i % 128;
        int i2 = i % 2;
        // The outgoing state bundle is passed to zzi().zzb together with the activity.
        this.zza.zzi().zzb(activity, bundle);
        int i3 = stateB + 111;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static bridge that takes the callback object explicitly and calls its zza with the same four
     * arguments.
     */
    static void access$2500(zzhy callbacks, boolean newLaunch, Uri uri, String source, String queryParameter) {
        int i = stateB + 11;
        stateA = i % 128;
        int i2 = i % 2;
        callbacks.zza(newLaunch, uri, source, queryParameter);
        if (i2 != 0) {
            int i3 = 99 / 0;
        }
    }

    /**
     * Decodes an obfuscated string through the lookup table and stores it in {@code out[0]}.
     */
    private static void decodeIndexed(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        // Decodes in three stages: copies lookupTable through a reflected per-char substitution,
        // gets an int shift from seedValue through another reflected method, then maps each input
        // element, read from last to first, to a table entry at that element plus or minus offset,
        // minus shift.
        try {
            Cursor2 cursor = new Cursor2();
            char[] table = lookupTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int i2 = rotationSlotB + 97;
                rotationSlotA = i2 % 128;
                int i3 = i2 % 2;
                int i4 = 0;
                while (i4 < length) {
                    int i5 = rotationSlotA + 115;
                    rotationSlotB = i5 % 128;
                    // In this branch the slot is filled but i4 is not advanced before continue, so
                    // the same slot is filled again on the next pass; only the other branch moves
                    // to the next index.
                    if (i5 % 2 == 0) {
                        char symbol = table[i4];
                        char substitutedChar;
                        try {
                            Object[] invokeArgs = {(int) symbol};
                            Object method = ReflectionCache.methodCache.get(-61640382);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                        + 54144), TextUtils.lastIndexOf("", '0') + 12)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61640382, method);
                            }
                            substitutedChar = (Character) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decodedTable[i4] = substitutedChar;
                        continue;
                    }
                    char symbol = table[i4];
                    char substitutedChar;
                    try {
                        Object[] invokeArgs = {(int) symbol};
                        Object method = ReflectionCache.methodCache.get(-61640382);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 54144), Color.argb(0, 0, 0, 0) + 11)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61640382, method);
                        }
                        substitutedChar = (Character) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedTable[i4] = substitutedChar;
                    i4++;
                }
                // Only the local table is replaced; the decoded copy is rebuilt on each call.
                table = decodedTable;
            }
            int seed = seedValue;
            int shift;
            try {
                Object[] invokeArgs = {seed};
                Object method = ReflectionCache.methodCache.get(-61610591);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                            (char) ((android.os.Process.myTid() >> 22) + 54145), View.resolveSize(0, 0) + 11))
                            .getMethod("", int.class);
                    ReflectionCache.methodCache.put(-61610591, method);
                }
                // shift is subtracted from every looked-up char in all three branches.
                shift = (Integer) ((Method) method).invoke(null, invokeArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (byteIndexMode) {
                // Elements are read in reverse and offset is added: bytes {2, 5} with offset 127
                // give result[0] = table[132] - shift and result[1] = table[129] - shift.
                cursor.length = bytes.length;
                char[] result = new char[cursor.length];
                cursor.cycleLength = 0;
                // cycleLength is not incremented here; the loop relies on the reflected call,
                // which receives the cursor, to advance it.
                while (cursor.cycleLength < cursor.length) {
                    int i2 = rotationSlotA + 95;
                    rotationSlotB = i2 % 128;
                    int i3 = i2 % 2;
                    result[cursor.cycleLength] =
                            (char) (table[bytes[cursor.length - 1 - cursor.cycleLength] + offset] - shift);
                    try {
                        Object[] invokeArgs = {cursor, cursor};
                        Object method = ReflectionCache.methodCache.get(-1369455126);
                        if (method == null) {
                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                            char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(normalizeMetaState, classKey,
                                    11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                out[0] = new String(result);
                return;
            }
            if (charIndexMode) {
                int i2 = rotationSlotA + 107;
                rotationSlotB = i2 % 128;
                int i3 = i2 % 2;
                // The char branch subtracts offset instead of adding it and, like the byte branch,
                // advances the cursor only through the reflected call.
                cursor.length = chars.length;
                char[] result = new char[cursor.length];
                cursor.cycleLength = 0;
                while (cursor.cycleLength < cursor.length) {
                    result[cursor.cycleLength] =
                            (char) (table[chars[cursor.length - 1 - cursor.cycleLength] - offset] - shift);
                    try {
                        Object[] invokeArgs = {cursor, cursor};
                        Object method = ReflectionCache.methodCache.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (54145 - TextUtils.indexOf("", "")), KeyEvent.keyCodeFromString("") + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // The int branch also subtracts offset but increments cycleLength directly, with no
            // reflected call.
            cursor.length = ints.length;
            char[] result = new char[cursor.length];
            cursor.cycleLength = 0;
            while (cursor.cycleLength < cursor.length) {
                result[cursor.cycleLength] = (char) (table[ints[cursor.length - 1 - cursor.cycleLength] - offset] - shift);
                cursor.cycleLength++;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Neither onActivityStopped nor onActivityStarted forwards anything to zzhb; both only
        // update the shared counters.
        int i = stateB + 41;
        stateA = i % 128;
        if (i % 2 != 0) {
            int i2 = 74 / 0;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = stateA + 41;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged while
        // no caller has to declare it.
        throw (T) thrown;
    }
}
