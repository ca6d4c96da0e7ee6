/*
 * Holds the details of one FIDO operation (operation type, app id, authenticator id and calling
 * package) for UI callbacks to display. getFriendlyAppId is the only non-trivial getter. It
 * prefers the domain that UrlUtils extracts from the app id. When there is none, it builds a label
 * from the package name and part of the app id, joined by strings that decode produces at run
 * time. decode rebuilds each string character by character through methods looked up by reflection
 * and cached in ReflectionCache.
 */
package com.welrotec.fido.uaf.ui;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.internal.util.UrlUtils;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * The fido operation information.
 */
public class FidoOperationInfo {

    /**
     * Not final. decode XORs it with a constant to seed the permutation, and also passes it
     * unchanged to each per-character call, so both steps depend on its value.
     */
    private static long cipherKey = -6719157300475450971L;

    private final FidoOperationType mOperType;
    private final String mAppId;
    private final String mAaId;
    private final String mPackageName;

    /**
     * Values are stored as given without null checks; getFriendlyAppId later assumes a non-null
     * app id and package name.
     */
    public FidoOperationInfo(FidoOperationType operType, String appId, String aaId, String packageName) {
        mOperType = operType;
        mAppId = appId;
        mAaId = aaId;
        mPackageName = packageName;
    }

    public String getAaid() {
        return mAaId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getFriendlyAppId() {
        String domain = UrlUtils.getDomainName(mAppId);
        if (domain == null) {
            // No domain: build a label from the package name and the start of the app id.
            Object[] removed = new Object[1];
            decode(new char[]{}, 1 - View.MeasureSpec.getSize(0), removed);
            // Removes every occurrence of the first decoded string from the app id before it is
            // shortened.
            String cleanAppId = mAppId.replace(((String) removed[0]).intern(), "");
            // Needs at least six characters left after the removal; a shorter id makes substring
            // throw StringIndexOutOfBoundsException.
            String subIdStripped = cleanAppId.substring(0, 6);
            Object[] separator = new Object[1];
            decode(new char[]{}, Color.red(0) + 1, separator);
            Object[] suffix = new Object[1];
            decode(new char[]{}, 1 - Gravity.getAbsoluteGravity(0, 0), suffix);
            domain = mPackageName + ((String) separator[0]).intern() + subIdStripped + ((String) suffix[0]).intern();
        }
        return domain;
    }

    public FidoOperationType getOperationType() {
        return mOperType;
    }

    /**
     * Decodes an obfuscated string and stores it in {@code out[0]}.
     */
    private static void decode(char[] encoded, int length, Object[] out) {
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permuteChars(cipherKey ^ 0x47351cb05eac36feL, encoded, length);
            // The first four permuted characters are a key prefix, so decoding starts at index 4
            // and offset counts positions within the payload.
            permuter.index = 4;
            while (permuter.index < chars.length) {
                permuter.offset = permuter.index - 4;
                int position = permuter.index;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = cipherKey;
                    args[1] = (long) permuter.offset;
                    // Each payload character is XORed with one of the four prefix characters,
                    // chosen by index % 4; for example, index 6 uses prefix character 2.
                    args[0] = (long) (chars[permuter.index] ^ chars[permuter.index % 4]);
                    // The looked-up Method is cached under a fixed key, so the reflective class
                    // load runs only on the first call.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // Gives signum of the CPU time minus one, which is 0 whenever the process
                        // has used some CPU time.
                        int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                        char second = (char) (MotionEvent.axisFromString("") + 54146);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectionCache.loadClass(first, second,
                                11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown when
                    // present to surface the real failure.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The decoded character replaces the encoded one in place; the loop relies on the
                // second reflective call to move permuter.index forward.
                chars[position] = decoded;
                // Advances the permuter to the next position.
                try {
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                (char) (54193 - AndroidCharacter.getMirror('0')),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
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
            // The four-character key prefix is dropped from the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Lets checked throwables leave a method with no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
