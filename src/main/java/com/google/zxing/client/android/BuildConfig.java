package com.google.zxing.client.android;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public final class BuildConfig {
    private static int scrambleIndex;
    private static int scrambleStep = 1;
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME;
    public static final String FLAVOR;
    public static final String BUILD_TYPE;
    public static final String APPLICATION_ID;
    private static int opCounter;
    private static int opState;
    private static long xorKey;

    // Decodes an obfuscated constant; the text follows a four-character header.
    private static void decryptConstant(char[] encrypted, int length, Object[] out) {
        try {
            int n = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] decrypted = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, encrypted, length);
            permuter.index = 4;
            int n2 = scrambleStep + 3;
            scrambleIndex = n2 % 128;
            int parity = n2 % 2;
            while (permuter.index < decrypted.length) {
                int step = scrambleStep + 31;
                scrambleIndex = step % 128;
                int stepParity = step % 2;
                permuter.offset = permuter.index - 4;
                int position = permuter.index;
                long mixed = decrypted[permuter.index] ^ decrypted[permuter.index % 4];
                long offset = permuter.offset;
                long key = xorKey;
                char value;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                AndroidCharacter.getMirror('0') - 37))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decrypted[position] = value;
                try {
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.methods.get(-40014884);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (54146
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, method);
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
            out[0] = new String(decrypted, 4, decrypted.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initXorKey() {
        xorKey = -6301450459648521089L;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        BuildConfig.initXorKey();
        opState = 1;
        VERSION_NAME = "";
        FLAVOR = "";
        char[] buildTypeChars = new char[]{};
        int buildTypeLength = -MotionEvent.axisFromString("");
        Object[] buildTypeOut = new Object[1];
        decryptConstant(buildTypeChars, buildTypeLength, buildTypeOut);
        BUILD_TYPE = ((String) buildTypeOut[0]).intern();
        char[] applicationIdChars = new char[]{};
        int applicationIdLength = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        Object[] applicationIdOut = new Object[1];
        decryptConstant(applicationIdChars, applicationIdLength, applicationIdOut);
        APPLICATION_ID = ((String) applicationIdOut[0]).intern();
        int step = opState + 21;
        opCounter = step % 128;
        int n = step % 2;
    }
}
