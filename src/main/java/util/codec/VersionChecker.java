/*
 * Asks a remote endpoint for the latest version and runs one of two caller-supplied actions:
 * callbackUpdate when the server version parses strictly higher than a built-in local version,
 * callbackNoCard when no base URL is set, the body is null, the version is not newer or the
 * request fails. check() builds a VersionApi service through ServiceFactory and enqueues the call;
 * success goes to deliverResult and handleVersionInfo, errors go to deliverFailure, dispatch and
 * handleFailure. decode builds strings from the static encodedChars table through reflectively
 * loaded methods cached in ReflectionCache. flowState and flowMirror are static counters that many
 * methods advance mod 128, shared by every instance.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the server for the latest app version and triggers an update or fallback action accordingly.
 */
public final class VersionChecker {

    /**
     * Paired with flowMirror: a method adds a constant to one, stores the sum mod 128 in the other
     * and branches on the sum's parity.
     */
    private static int flowState;
    private static int flowMirror = 1;
    /**
     * Source table for decode, which reads i2 consecutive entries starting at index i.
     */
    private static char[] encodedChars = {};
    /**
     * Counter pair used only inside decode, kept apart from flowState and flowMirror.
     */
    private static int decodeState;
    private static int decodeMirror = 1;
    /**
     * Passed unchanged to the second reflective method in decode for every character.
     */
    private static long decodeKey = 8785022257229386590L;
    /**
     * Runs only when the server version parses strictly greater than the local one.
     */
    private final Runnable callbackUpdate;
    /**
     * Runs on every other outcome: missing base URL, null body, version not newer, or request
     * failure.
     */
    private final Runnable callbackNoCard;

    /**
     * Entry point for the failure handler.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // Only objArr is used; it must hold the VersionChecker at index 0 and the Throwable at
        // index 1, the order handleFailure casts them in.
        return handleFailure(objArr);
    }

    static void deliverFailure(VersionChecker versionChecker, Throwable th) {
        int i = 2 % 2;
        int i2 = flowState + 23;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        // Two-slot array in the layout dispatch and handleFailure expect.
        Object[] objArr = new Object[2];
        if (i3 == 0) {
            objArr[0] = versionChecker;
            objArr[1] = th;
            dispatch(objArr, -37247972, 37247972, System.identityHashCode(versionChecker));
            int i4 = 24 / 0;
        } else {
            objArr[0] = versionChecker;
            objArr[1] = th;
            dispatch(objArr, -37247972, 37247972, System.identityHashCode(versionChecker));
        }
    }

    static void deliverResult(VersionChecker versionChecker, VersionApi.VersionInfo versionInfo) {
        int i = 2 % 2;
        int i2 = flowState + 91;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        // A null body is allowed here; handleVersionInfo turns it into the no-update action.
        versionChecker.handleVersionInfo(versionInfo);
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = flowState + 101;
        flowMirror = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Creates a new VersionChecker.
     * @param callbackNoCard  action on no update or failure
     * @param callbackUpdate  action when update is required
     */
    public static VersionChecker create(Runnable callbackNoCard, Runnable callbackUpdate) {
        int i = 2 % 2;
        // Argument order is no-card first, update second, matching the private constructor.
        VersionChecker versionChecker = new VersionChecker(callbackNoCard, callbackUpdate);
        int i2 = flowMirror + 73;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return versionChecker;
    }

    /**
     * Fetches the latest version from the server.
     */
    public final void check() {
        int i = 2 % 2;
        int i2 = flowMirror + 121;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // Without a base URL no request is made and callbackNoCard runs at once; both parity
        // branches differ only in the decode arguments.
        String str = IdProofSetup.getBaseUrl();
        if (str == null) {
            int i4 = flowState + 121;
            flowMirror = i4 % 128;
            if (i4 % 2 == 0) {
                String str2 = (String) decode(View.getDefaultSize(1, 1) + 735, (char) (19080 >> (ViewConfiguration.getMaximumFlingVelocity() >> 44)), 103 >> ViewConfiguration.getWindowTouchSlop() - 62);
                AppLog.debug();
                callbackNoCard.run();
                return;
            }
            String str3 = (String) decode(View.getDefaultSize(0, 0) + 130, (char) (10099 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 30 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            AppLog.debug();
            callbackNoCard.run();
            return;
        }
        // Captured so the anonymous callback can hand this instance to the static deliver methods.
        VersionChecker versionChecker = this;
        // enqueue runs the request asynchronously, so check returns before either action has run.
        ServiceFactory.createService(VersionApi.class, str, null, null).fetchVersion().enqueue(new Callback<VersionApi.VersionInfo>() {
            @Override
            public final void onResponse(Call<VersionApi.VersionInfo> call, Response<VersionApi.VersionInfo> response) {
                // Non-2xx responses also land here with a null body, so they end in
                // callbackNoCard.
                VersionChecker.deliverResult(versionChecker, response.body());
            }

            @Override
            public final void onFailure(Call<VersionApi.VersionInfo> call, Throwable t) {
                // Network and conversion errors take the dispatch path into handleFailure.
                VersionChecker.deliverFailure(versionChecker, t);
            }
        });
        int i4 = flowState + 73;
        flowMirror = i4 % 128;
        int i5 = i4 % 2;
    }

    private static Object handleFailure(Object[] objArr) {
        // Unpacks the array built by deliverFailure; the casts depend on that slot order.
        VersionChecker versionChecker = (VersionChecker) objArr[0];
        Throwable th = (Throwable) objArr[1];
        int i = 2 % 2;
        int i2 = flowState + 103;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        // PointF.length(0, 0) is 0, so i4 is 0 and decode reads from the start of the table.
        float length = PointF.length(0.0f, 0.0f);
        int i4 = length > 0.0f ? 1 : length == 0.0f ? 0 : -1;
        String d2 = (String) decode(i4, (char) (13611 - (ViewConfiguration.getTapTimeout() >> 16)), 26 - View.getDefaultSize(0, 0));
        AppLog.error();
        // A failed request ends in the same action as a version that is not newer.
        versionChecker.callbackNoCard.run();
        int i5 = flowMirror + 101;
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 51 / 0;
        }
        return null;
    }

    private void handleVersionInfo(VersionApi.VersionInfo versionInfo) {
        int i = 2 % 2;
        int i1 = 26 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char c1 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 33322);
        String str = (String) decode(i1, c1, (ViewConfiguration.getLongPressTimeout() >> 16) + 32);
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so c2 is 0.
        char c2 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
        String d2 = (String) decode(58 - (ViewConfiguration.getScrollBarSize() >> 8), c2, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16);
        AppLog.debug();
        // A null body skips the comparison entirely.
        if (versionInfo == null) {
            callbackNoCard.run();
            return;
        }
        // The local version goes through the same parseVersion as the server value, so both use
        // identical segment weighting.
        long localVersion = parseVersion(((String) decode(74 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) TextUtils.indexOf("", ""), (ViewConfiguration.getTapTimeout() >> 16) + 6)).intern());
        // Equal values count as up to date; only a strictly larger server number reaches
        // callbackUpdate. Example: server segments 1, 2, 10 give 1002010 against local 1, 2, 9
        // giving 1002009, so the update runs.
        if (parseVersion(versionInfo.getVersion()) <= localVersion) {
            int i2 = flowMirror + 95;
            flowState = i2 % 128;
            Object o;
            if (i2 % 2 != 0) {
                int i3 = Drawable.resolveOpacity(1, 1) * 40;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 1);
                char c3 = (char) (38430 >>> (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1));
                int i4 = 84 % (ViewConfiguration.getMinimumFlingVelocity() * 116);
                o = decode(i3, c3, i4);
            } else {
                int i3 = Drawable.resolveOpacity(0, 0) + 80;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char c3 = (char) (38430 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int i4 = 29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                o = decode(i3, c3, i4);
            }
            String str2 = (String) o;
            AppLog.debug();
            callbackNoCard.run();
            return;
        }
        // Reached only when the server version is newer.
        int i5 = 109 - TextUtils.getCapsMode("", 0, 0);
        char c3 = (char) TextUtils.getTrimmedLength("");
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i6 = 20 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        String str3 = (String) decode(i5, c3, i6);
        AppLog.debug();
        callbackUpdate.run();
        int i8 = flowState + 9;
        flowMirror = i8 % 128;
        if (i8 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private VersionChecker(Runnable runnable, Runnable runnable2) {
        this.callbackNoCard = runnable;
        this.callbackUpdate = runnable2;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = 2 % 2;
        int i2 = flowMirror + 81;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // Returns an empty string rather than describing the instance.
        return "";
    }

    private void reportFailure(Throwable th) {
        // Same dispatch call as deliverFailure, without advancing flowState or flowMirror.
        dispatch(new Object[]{this, th}, -37247972, 37247972, System.identityHashCode(this));
    }

    /**
     * Decodes an obfuscated string from the encoded character table.
     */
    private static Object decode(int i, char c2, int i2) {
        // Two passes over i2 positions: the first turns each table character into a long through
        // two reflective static methods, the second narrows each long to a char. Neither loop
        // increments scanOptions.timeoutMs itself; both rely on the third method, given
        // scanOptions twice, to change it.
        try {
            int i3 = 2 % 2;
            ScanOptions scanOptions = new ScanOptions();
            long[] jArr = new long[i2];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < i2) {
                int i4 = decodeState + 29;
                decodeMirror = i4 % 128;
                int i5 = i4 % 2;
                int i6 = scanOptions.timeoutMs;
                char c3 = encodedChars[i + scanOptions.timeoutMs];
                try {
                    Object[] objArr = {(int) c3};
                    // Each method is resolved once per key and kept in ReflectionCache.cache, so
                    // later calls skip loadClass and getMethod.
                    Method method = (Method) ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0), (char) (54145 - Color.alpha(0)), android.os.Process.getGidForName("") + 12)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    long longValue = (Long) method.invoke(null, objArr);
                    // The second method receives the first result, the position, decodeKey and c2.
                    Object[] objArr2 = {longValue, (long) scanOptions.timeoutMs, decodeKey, (int) c2};
                    Method method2 = (Method) ReflectionCache.cache.get(1857306722);
                    if (method2 == null) {
                        int rgb = Color.rgb(0, 0, 0) + 16777216;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method2 = ((Class) ReflectionCache.loadClass(rgb, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144), 11 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method2);
                    }
                    jArr[i6] = (Long) method2.invoke(null, objArr2);
                    Object[] objArr3 = {scanOptions, scanOptions};
                    Method method3 = (Method) ReflectionCache.cache.get(-281088283);
                    if (method3 == null) {
                        int indexOf = TextUtils.indexOf("", "", 0);
                        char minimumFlingVelocity = (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method3 = ((Class) ReflectionCache.loadClass(indexOf, minimumFlingVelocity, 12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method3);
                    }
                    method3.invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            char[] cArr = new char[i2];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < i2) {
                // Narrowing keeps only the low 16 bits of each long.
                cArr[scanOptions.timeoutMs] = (char) ((int) jArr[scanOptions.timeoutMs]);
                try {
                    Object[] objArr4 = {scanOptions, scanOptions};
                    Method method4 = (Method) ReflectionCache.cache.get(-281088283);
                    if (method4 == null) {
                        method4 = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 54146), Color.rgb(0, 0, 0) + 16777227)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method4);
                    }
                    method4.invoke(null, objArr4);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            String str = new String(cArr);
            int i8 = decodeState + 43;
            decodeMirror = i8 % 128;
            if (i8 % 2 == 0) {
                int i9 = 14 / 0;
                return str;
            }
            return str;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Parses a version string into a comparable number, weighting each segment by 1000.
     */
    private static long parseVersion(String str) {
        int i = 2 % 2;
        // Null yields 0, which any positive parsed version exceeds.
        if (str == null) {
            return 0L;
        }
        // Scans back from the end to the last character passing the range test or equal to '.',
        // returning 0 if none exists; length then marks the last segment's end.
        int length = str.length() - 1;
        while (true) {
            if (length < 0) {
                return 0L;
            }
            char charAt = str.charAt(length);
            if (charAt >= '0') {
                int i2 = flowState + 123;
                flowMirror = i2 % 128;
                if (i2 % 2 == 0 ? charAt <= 'i' : charAt <= '9') {
                    break;
                }
            }
            if (charAt == '.') {
                break;
            }
            length--;
        }
        int i3 = flowMirror + 51;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        // j is the weight of the current segment, 1 for the rightmost and times 1000 per step
        // left; j2 accumulates the total.
        long j = 1L;
        long j2 = 0L;
        while (true) {
            int i5 = 129 - Gravity.getAbsoluteGravity(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            char c2 = (char) (42098 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1));
            int positionFlags = View.resolveSizeAndState(0, 0, 0) + 1;
            Object a2 = decode(i5, c2, positionFlags);
            // Finds the one-character decoded separator at or before length; each match closes a
            // segment from lastIndexOf + 1 to length.
            int lastIndexOf = str.lastIndexOf(((String) a2).intern(), length);
            if (lastIndexOf < 0) {
                // No separator left: the leftmost segment spans 0 to length and is added with the
                // current weight. Example: segments 1, 2, 10 give 10 + 2*1000 + 1*1000000 =
                // 1002010.
                long a3 = parseNumber(str, 0, length);
                long result = a3 > 0L ? j2 + j * a3 : j2;
                int i6 = flowState + 21;
                flowMirror = i6 % 128;
                int i7 = i6 % 2;
                return result;
            }
            long a4 = parseNumber(str, lastIndexOf + 1, length);
            // parseNumber returns -1 for an unparsable segment, so it adds nothing while the
            // weight still advances; zero segments likewise add nothing.
            if (a4 > 0L) {
                int i6 = flowState + 15;
                flowMirror = i6 % 128;
                if (i6 % 2 == 0) {
                    j2 -= a4 + j;
                } else {
                    Long.signum(a4);
                    j2 += a4 * j;
                }
            }
            // A segment of 1000 or more reaches into the next weight, so segments 1, 1000 and 2, 0
            // both give 2000; an eighth segment would get an overflowed weight.
            j *= 1000L;
            length = lastIndexOf - 1;
        }
    }

    private static long parseNumber(String str, int i, int i2) {
        int i3 = 2 % 2;
        int i4 = flowState + 99;
        flowMirror = i4 % 128;
        int i5 = i4 % 2;
        try {
            // The substring is trimmed before parsing, so surrounding spaces in a segment are
            // accepted.
            return Long.parseLong((i5 == 0 ? str.substring(i, i2) : str.substring(i, i2 + 1)).trim());
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            // -1 stands for an empty, non-numeric or out-of-range segment, which callers skip
            // because they only add positive values.
            return -1L;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
