package com.welrotec.fido.uaf.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public final class BuildConfig {
    /**
     * Used for conformance testing; false by default.
     */
    public static final boolean conformanceTesting = false;

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME;

    public static final String BUILD_TYPE;

    private static char[] keyChars;
    private static long keySeed;

    static {
        initKeyData();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int packageOffset = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
        float maxVolume = AudioTrack.getMaxVolume();
        char packageKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int packageLength = 25 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        LIBRARY_PACKAGE_NAME = decode(packageOffset, packageKey, packageLength).intern();
        int typeOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 25;
        char typeKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int typeLength = 6 - TextUtils.lastIndexOf("", '0');
        BUILD_TYPE = decode(typeOffset, typeKey, typeLength).intern();
    }

    static void initKeyData() {
        keyChars = new char[]{};
        keySeed = 8217368789040783180L;
    }

    /**
     * Decodes {@code length} characters of {@link #keyChars} starting at {@code offset},
     * transforming each one through reflectively loaded methods.
     */
    private static String decode(int offset, char key, int length) {
        ScanOptions state = new ScanOptions();
        try {
            long[] values = new long[length];
            state.timeoutMs = 0;
            while (state.timeoutMs < length) {
                int position = state.timeoutMs;
                char encoded = keyChars[offset + state.timeoutMs];
                Object expand = ReflectionCache.cache.get(-61670173);
                if (expand == null) {
                    int green = Color.green(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    expand = ((Class<?>) ReflectionCache.resolveClass(green,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                            11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                    ReflectionCache.cache.put(-61670173, expand);
                }
                long expanded = (Long) ((Method) expand).invoke(null, (int) encoded);
                long index = state.timeoutMs;
                Object mix = ReflectionCache.cache.get(1857306722);
                if (mix == null) {
                    mix = ((Class<?>) ReflectionCache.resolveClass(-1 - TextUtils.lastIndexOf("", '0'),
                            (char) (54145 - Color.green(0)),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                            .getMethod("", long.class, long.class, long.class, int.class);
                    ReflectionCache.cache.put(1857306722, mix);
                }
                values[position] = (Long) ((Method) mix).invoke(null, expanded, index, keySeed, (int) key);
                Object advance = ReflectionCache.cache.get(-281088283);
                if (advance == null) {
                    advance = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                            (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-281088283, advance);
                }
                ((Method) advance).invoke(null, state, state);
            }
            char[] chars = new char[length];
            state.timeoutMs = 0;
            while (state.timeoutMs < length) {
                chars[state.timeoutMs] = (char) (int) values[state.timeoutMs];
                Object advance = ReflectionCache.cache.get(-281088283);
                if (advance == null) {
                    int classArg = -1 - android.os.Process.getGidForName("");
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    advance = ((Class<?>) ReflectionCache.resolveClass(classArg,
                            (char) (54145 - (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                            11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-281088283, advance);
                }
                ((Method) advance).invoke(null, state, state);
            }
            return new String(chars);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
