package com.welrotec.biometric.crypto;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    // Counters used by the decoder; declared before the static block so their initial values are set first
    private static int seed;
    private static int cursor = 1;

    //@formatter:off
    public final static boolean DEBUG = false;
    public final static int VERSION_CODE = 1;

    private static long decodeKey;
    private static int staticSeed;

    public final static String VERSION_NAME;
    public final static String FLAVOR;
    public final static String BUILD_TYPE;
    public final static String APPLICATION_ID;

    private static int staticCursor;

    //@formatter:on
    static {
        staticCursor = 1;
        initDecodeKey();
        Object[] versionName = new Object[1];
        decodeString(new char[]{}, -(byte) KeyEvent.getModifierMetaStateMask(), versionName);
        VERSION_NAME = ((String) versionName[0]).intern();
        FLAVOR = "";
        Object[] buildType = new Object[1];
        decodeString(new char[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, buildType);
        BUILD_TYPE = ((String) buildType[0]).intern();
        Object[] applicationId = new Object[1];
        decodeString(new char[]{}, -android.os.Process.getGidForName(""), applicationId);
        APPLICATION_ID = ((String) applicationId[0]).intern();
        int next = staticSeed + 35;
        staticCursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated character array and stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(char[] chars, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] decoded = CharPermuter.permuteChars(BuildConfig.decodeKey ^ 0x47351cb05eac36feL, chars, offset);
            permuter.endIndex = 4;
            int next = seed + 37;
            cursor = next % 128;
            int parity = next % 2;
            while (permuter.endIndex < decoded.length) {
                int step = seed + 63;
                cursor = step % 128;
                int stepParity = step % 2;
                permuter.startIndex = permuter.endIndex - 4;
                int position = permuter.endIndex;
                long mixed = decoded[permuter.endIndex] ^ decoded[permuter.endIndex % 4];
                long filled = permuter.startIndex;
                long key = BuildConfig.decodeKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = filled;
                    args[0] = mixed;
                    Object decodeMethod = ReflectionCache.cache.get(457956036);
                    if (decodeMethod == null) {
                        decodeMethod = ((Class<?>) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, decodeMethod);
                    }
                    char value = (Character) ((Method) decodeMethod).invoke(null, args);
                    decoded[position] = value;
                    Object[] pair = {permuter, permuter};
                    Object advanceMethod = ReflectionCache.cache.get(-40014884);
                    if (advanceMethod == null) {
                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                        char classKey = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        advanceMethod = ((Class<?>) ReflectionCache.loadClass(packedPositionGroup, classKey,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, pair);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initDecodeKey() {
        decodeKey = -2113642429469292205L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
