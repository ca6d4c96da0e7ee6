package util.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ObfuscatedPrefs {

    private static int counterB = 1;

    private static long keySeed;
    private static long keyMask;
    private static char[] charData;
    private static int seedA;
    private static int stateC;
    private static int stateH = 1;

    private static int counterA;

    static {
        initTables();
        seedA = 1202472583;
        keyMask = 6755818604780269143L;
    }

    /** Stores a string value under its encoded preference key. */
    public static void storeToken(Context context, String token) {
        dispatch(new Object[]{context, token}, -475717133, 475717133, (int) System.currentTimeMillis());
    }

    static void initTables() {
        charData = new char[]{};
        keySeed = 2270849759624387371L;
    }

    /** Routes to the string or boolean writer depending on the mixed arguments. */
    public static Object dispatch(Object[] args, int code, int offset, int salt) {
        int inverted = ~offset;
        int combined = inverted | code;
        if (code * 624 + offset * -622 + ~(combined | salt) * 623 + (~(offset | ~code) | ~salt) * -623
                + (~(code | salt) | (~combined | ~(inverted | salt))) * 623 != 1) {
            return putTokenImpl(args);
        }
        Context context = (Context) args[0];
        boolean value = (Boolean) args[1];
        int base = 2 % 2;
        int step = stateH + 115;
        stateC = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        char[] keyChars = {};
        int keyOffset = 13781 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] keyOut = new Object[1];
        decodeString(keyChars, keyOffset, keyOut);
        editor.putBoolean(((String) keyOut[0]).intern(), value).commit();
        char[] tagChars = {};
        int tagBase = 150 - TextUtils.lastIndexOf("", '0', 0);
        int tagRotation = (ViewConfiguration.getTouchSlop() >> 8) + 18;
        float minVolume = AudioTrack.getMinVolume();
        int tagLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
        Object[] tagOut = new Object[1];
        decodeChars(tagChars, tagBase, tagRotation, false, tagLength, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        int messageOffset = TextUtils.getOffsetAfter("", 0) + 52837;
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        int exitStep = stateC + 61;
        stateH = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    /** Reads a boolean flag, defaulting to false. */
    public static boolean isMarked(Context context) {
        int base = 2 % 2;
        int step = stateC + 91;
        stateH = step % 128;
        int parity = step % 2;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        char[] keyChars = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int keyOffset = 13780 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] keyOut = new Object[1];
        decodeString(keyChars, keyOffset, keyOut);
        boolean value = defaultSharedPreferences.getBoolean(((String) keyOut[0]).intern(), false);
        char[] tagChars = {};
        int tagBase = 151 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int tagRotation = View.resolveSize(0, 0) + 18;
        int tagLength = 22 - Color.alpha(0);
        Object[] tagOut = new Object[1];
        decodeChars(tagChars, tagBase, tagRotation, false, tagLength, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        int messageOffset = 52836 - android.os.Process.getGidForName("");
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        int exitStep = stateC + 105;
        stateH = exitStep % 128;
        int exitParity = exitStep % 2;
        return value;
    }

    /** Decodes an encoded string through reflectively resolved helpers. */
    private static void decodeString(char[] encoded, int offset, Object[] out) {
        try {
            int base = 2 % 2;
            SizePair state = new SizePair();
            state.second = offset;
            int length = encoded.length;
            long[] buf = new long[length];
            state.first = 0;
            int step = counterA + 39;
            counterB = step % 128;
            int parity = step % 2;
            while (state.first < encoded.length) {
                int branchStep = counterA + 7;
                counterB = branchStep % 128;
                if (branchStep % 2 == 0) {
                    int index = state.first;
                    char current = encoded[state.first];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.lookupClass(
                                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                    (char) (54144 - MotionEvent.axisFromString("")),
                                    (android.os.Process.myPid() >> 22) + 11))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    buf[index] = value + keyMask * -9044651830294533745L;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.lookupClass(ViewConfiguration.getEdgeSlop() >> 16,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                    11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int index = state.first;
                    char current = encoded[state.first];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) ReflectionCache.lookupClass(
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 54145),
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    buf[index] = value ^ (keyMask ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class<?>) ReflectionCache.lookupClass(packedPositionGroup,
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
                                    10 - TextUtils.indexOf("", '0', 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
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
                int loopStep = counterA + 39;
                counterB = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            char[] raw = new char[length];
            state.first = 0;
            while (state.first < encoded.length) {
                raw[state.first] = (char) (int) buf[state.first];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        int doubleTapShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        float minVolume = AudioTrack.getMinVolume();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class<?>) ReflectionCache.lookupClass(doubleTapShift,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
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
            out[0] = new String(raw);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Reads the stored timestamp from the named preferences file. */
    public static void readTimestamp(Context ctx) {
        try {
            int base = 2 % 2;
            int step = stateH + 83;
            stateC = step % 128;
            int parity = step % 2;
            char[] nameChars = {};
            int nameBase = Gravity.getAbsoluteGravity(0, 0) + 152;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int nameRotation = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7;
            int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
            Object[] nameOut = new Object[1];
            decodeChars(nameChars, nameBase, nameRotation, false, nameLength, nameOut);
            String prefsName = ((String) nameOut[0]).intern();
            SharedPreferences preferences;
            try {
                Object[] getArgs = new Object[2];
                getArgs[1] = 0;
                getArgs[0] = prefsName;
                int classStart = ViewConfiguration.getTouchSlop() >> 8;
                char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 8634);
                int classLength = 22 - ExpandableListView.getPackedPositionChild(0L);
                Object[] classOut = new Object[1];
                buildLabel(classStart, classKey, classLength, classOut);
                Class<?> contextClass = Class.forName((String) classOut[0]);
                int methodStart = 23 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char methodKey = (char) (Color.alpha(0) + 37145);
                int methodLength = 20 - View.resolveSizeAndState(0, 0, 0);
                Object[] methodOut = new Object[1];
                buildLabel(methodStart, methodKey, methodLength, methodOut);
                preferences = (SharedPreferences) contextClass.getMethod((String) methodOut[0], String.class, int.class)
                        .invoke(ctx, getArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] keyChars = {};
            int keyOffset = 56197 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] keyOut = new Object[1];
            decodeString(keyChars, keyOffset, keyOut);
            preferences.getLong(((String) keyOut[0]).intern(), 0L);
            char[] tagChars = {};
            int tagBase = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 142;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int tagRotation = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10;
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int tagLength = 12 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1);
            Object[] tagOut = new Object[1];
            decodeChars(tagChars, tagBase, tagRotation, false, tagLength, tagOut);
            String tag = (String) tagOut[0];
            char[] separatorChars = {'\ufffd', '\u0003'};
            int separatorBase = 165 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int separatorRotation = 2 - View.combineMeasuredStates(0, 0);
            int separatorLength = 1 - TextUtils.indexOf("", '0', 0);
            Object[] separatorOut = new Object[1];
            decodeChars(separatorChars, separatorBase, separatorRotation, false, separatorLength, separatorOut);
            String separator = (String) separatorOut[0];
            char[] messageChars = {};
            int messageBase = TextUtils.lastIndexOf("", '0') + 156;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int messageRotation = 6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int messageLength = Color.red(0) + 5;
            Object[] messageOut = new Object[1];
            decodeChars(messageChars, messageBase, messageRotation, false, messageLength, messageOut);
            String message = (String) messageOut[0];
            AppLog.debug();
            int exitStep = stateH + 85;
            stateC = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Reads the stored string value, or null if absent. */
    public static String getToken(Context context) {
        int base = 2 % 2;
        int step = stateC + 33;
        stateH = step % 128;
        int parity = step % 2;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        char[] keyChars = {};
        int keyBase = View.resolveSize(0, 0) + 163;
        int keyRotation = 2 - TextUtils.getOffsetBefore("", 0);
        int keyLength = View.getDefaultSize(0, 0) + 6;
        Object[] keyOut = new Object[1];
        decodeChars(keyChars, keyBase, keyRotation, true, keyLength, keyOut);
        String token = defaultSharedPreferences.getString(((String) keyOut[0]).intern(), null);
        char[] tagChars = {};
        int tagOffset = 46477 - Drawable.resolveOpacity(0, 0);
        Object[] tagOut = new Object[1];
        decodeString(tagChars, tagOffset, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int messageOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 52837;
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        int exitStep = stateC + 61;
        stateH = exitStep % 128;
        int exitParity = exitStep % 2;
        return token;
    }

    /** Writes the current time into the named preferences file. */
    public static void storeTimestamp(Context ctx) {
        try {
            int base = 2 % 2;
            int step = stateC + 41;
            stateH = step % 128;
            int parity = step % 2;
            char[] nameChars = {};
            int nameBase = 152 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int nameRotation = (android.os.Process.myPid() >> 22) + 7;
            long uptimeMillis = SystemClock.uptimeMillis();
            int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6;
            Object[] nameOut = new Object[1];
            decodeChars(nameChars, nameBase, nameRotation, false, nameLength, nameOut);
            String prefsName = ((String) nameOut[0]).intern();
            int midStep = stateH + 11;
            stateC = midStep % 128;
            int midParity = midStep % 2;
            SharedPreferences preferences;
            try {
                Object[] getArgs = new Object[2];
                getArgs[1] = 0;
                getArgs[0] = prefsName;
                int classStart = TextUtils.indexOf("", "", 0, 0);
                char classKey = (char) (8633 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int classLength = 23 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] classOut = new Object[1];
                buildLabel(classStart, classKey, classLength, classOut);
                Class<?> contextClass = Class.forName((String) classOut[0]);
                int methodStart = 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char methodKey = (char) (37145 - ExpandableListView.getPackedPositionGroup(0L));
                int methodLength = 20 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] methodOut = new Object[1];
                buildLabel(methodStart, methodKey, methodLength, methodOut);
                preferences = (SharedPreferences) contextClass.getMethod((String) methodOut[0], String.class, int.class)
                        .invoke(ctx, getArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SharedPreferences.Editor editor = preferences.edit();
            char[] keyChars = {};
            int keyOffset = TextUtils.indexOf("", "") + 56197;
            Object[] keyOut = new Object[1];
            decodeString(keyChars, keyOffset, keyOut);
            editor.putLong(((String) keyOut[0]).intern(), System.currentTimeMillis());
            editor.apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes a slice of the shared character table through reflectively resolved helpers. */
    private static void buildLabel(int defaultIndex, char offsetChar, int shiftAmount, Object[] out) {
        try {
            ScanOptions state = new ScanOptions();
            long[] buf = new long[shiftAmount];
            state.timeoutMs = 0;
            while (state.timeoutMs < shiftAmount) {
                int index = state.timeoutMs;
                char source = charData[defaultIndex + state.timeoutMs];
                long value;
                try {
                    Object[] args = {(int) source};
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        int start = TextUtils.lastIndexOf("", '0', 0) + 1;
                        char key = (char) (54144 - MotionEvent.axisFromString(""));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class<?>) ReflectionCache.lookupClass(start, key,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.timeoutMs;
                long seed = keySeed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) offsetChar;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = value;
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                        char key = (char) (54144 - TextUtils.indexOf("", '0', 0, 0));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectionCache.lookupClass(capsMode, key,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                        + 11)).getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buf[index] = mixed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.lookupClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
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
            char[] raw = new char[shiftAmount];
            state.timeoutMs = 0;
            while (state.timeoutMs < shiftAmount) {
                raw[state.timeoutMs] = (char) (int) buf[state.timeoutMs];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectionCache.lookupClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                (char) (TextUtils.getTrimmedLength("") + 54145),
                                TextUtils.indexOf("", "", 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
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
            out[0] = new String(raw);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Writes a boolean flag. */
    public static void markVerified(Context context, boolean verified) {
        int base = 2 % 2;
        int step = stateC + 119;
        stateH = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        char[] keyChars = {};
        int keyOffset = View.MeasureSpec.getSize(0) + 58391;
        Object[] keyOut = new Object[1];
        decodeString(keyChars, keyOffset, keyOut);
        edit.putBoolean(((String) keyOut[0]).intern(), verified).commit();
        char[] tagChars = {};
        int tagOffset = Color.red(0) + 4751;
        Object[] tagOut = new Object[1];
        decodeString(tagChars, tagOffset, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        int messageOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52837;
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        int exitStep = stateH + 103;
        stateC = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private static Object putTokenImpl(Object[] fArr) {
        Context context = (Context) fArr[0];
        String str = (String) fArr[1];
        int base = 2 % 2;
        int step = stateC + 11;
        stateH = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        char[] keyChars = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        int keyBase = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 162;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int keyRotation = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2;
        int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
        Object[] keyOut = new Object[1];
        decodeChars(keyChars, keyBase, keyRotation, true, keyLength, keyOut);
        edit.putString(((String) keyOut[0]).intern(), str).commit();
        char[] tagChars = {};
        int tagOffset = View.MeasureSpec.getMode(0) + 46477;
        Object[] tagOut = new Object[1];
        decodeString(tagChars, tagOffset, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        int messageOffset = 52837 - TextUtils.getTrimmedLength("");
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        int exitStep = stateC + 97;
        stateH = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 74 / 0;
        }
        return null;
    }

    public static void setFlagValue(Context context, boolean flag) {
        dispatch(new Object[]{context, Boolean.valueOf(flag)}, -332254338, 332254339, (int) System.currentTimeMillis());
    }

    /** Shifts, maps, rotates and optionally reverses the given characters. */
    private static void decodeChars(char[] data, int key, int length, boolean hasElement, int totalLen,
                                    Object[] out) {
        try {
            int base = 2 % 2;
            PointState state = new PointState();
            char[] raw = new char[totalLen];
            state.offset = 0;
            while (state.offset < totalLen) {
                state.height = data[state.offset];
                raw[state.offset] = (char) (key + state.height);
                int index = state.offset;
                char current = raw[index];
                int seed = seedA;
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.lookupClass(-1 - TextUtils.indexOf("", '0', 0),
                                (char) (54145 - View.resolveSize(0, 0)), (android.os.Process.myPid() >> 22) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                raw[index] = mapped;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.lookupClass(View.MeasureSpec.getMode(0),
                                (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                -16777205 - Color.rgb(0, 0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            if (length > 0) {
                int rotateStep = counterA + 13;
                counterB = rotateStep % 128;
                int rotateParity = rotateStep % 2;
                state.width = length;
                char[] tmp = new char[totalLen];
                System.arraycopy(raw, 0, tmp, 0, totalLen);
                System.arraycopy(tmp, 0, raw, totalLen - state.width, state.width);
                System.arraycopy(tmp, state.width, raw, 0, totalLen - state.width);
            }
            if (hasElement) {
                int reverseStep = counterB + 121;
                counterA = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                char[] tmp = new char[totalLen];
                state.offset = 0;
                while (state.offset < totalLen) {
                    tmp[state.offset] = raw[totalLen - state.offset - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.lookupClass(
                                    android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                    TextUtils.lastIndexOf("", '0') + 12)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                raw = tmp;
            }
            String result = new String(raw);
            int exitStep = counterA + 15;
            counterB = exitStep % 128;
            int exitParity = exitStep % 2;
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Writes a boolean flag. */
    public static void enableSignature(Context context, boolean enabled) {
        int base = 2 % 2;
        int step = stateC + 39;
        stateH = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        char[] keyChars = {};
        int keyOffset = TextUtils.indexOf("", "", 0, 0) + 60077;
        Object[] keyOut = new Object[1];
        decodeString(keyChars, keyOffset, keyOut);
        edit.putBoolean(((String) keyOut[0]).intern(), enabled).commit();
        char[] tagChars = {};
        int tagOffset = 40231 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] tagOut = new Object[1];
        decodeString(tagChars, tagOffset, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        int messageOffset = 52837 - (android.os.Process.myTid() >> 22);
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        int exitStep = stateH + 23;
        stateC = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 43 / 0;
        }
    }

    /** Reads a boolean flag, defaulting to false. */
    public static boolean isSignatureActive(Context context) {
        int base = 2 % 2;
        int step = stateH + 37;
        stateC = step % 128;
        int parity = step % 2;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        char[] keyChars = {};
        int keyOffset = TextUtils.lastIndexOf("", '0') + 60078;
        Object[] keyOut = new Object[1];
        decodeString(keyChars, keyOffset, keyOut);
        boolean value = defaultSharedPreferences.getBoolean(((String) keyOut[0]).intern(), false);
        char[] tagChars = {};
        int tagOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 40231;
        Object[] tagOut = new Object[1];
        decodeString(tagChars, tagOffset, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        int messageOffset = Color.rgb(0, 0, 0) + 16830053;
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        int exitStep = stateC + 71;
        stateH = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /** Reads a boolean flag, or null if it was never stored. */
    public static Boolean queryFlag(Context context) {
        int base = 2 % 2;
        int step = stateH + 87;
        stateC = step % 128;
        SharedPreferences defaultSharedPreferences;
        if (step % 2 != 0) {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            char[] keyChars = {};
            int keyOffset = 40763 << TextUtils.indexOf("", "", 1);
            Object[] keyOut = new Object[1];
            decodeString(keyChars, keyOffset, keyOut);
            if (!defaultSharedPreferences.contains(((String) keyOut[0]).intern())) {
                int missingStep = stateH + 101;
                stateC = missingStep % 128;
                int missingParity = missingStep % 2;
                return null;
            }
        } else {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            char[] keyChars = {};
            int keyOffset = 40763 - TextUtils.indexOf("", "", 0);
            Object[] keyOut = new Object[1];
            decodeString(keyChars, keyOffset, keyOut);
            if (!defaultSharedPreferences.contains(((String) keyOut[0]).intern())) {
                int missingStep = stateH + 101;
                stateC = missingStep % 128;
                int missingParity = missingStep % 2;
                return null;
            }
        }
        char[] keyChars = {};
        int keyOffset = Drawable.resolveOpacity(0, 0) + 40763;
        Object[] keyOut = new Object[1];
        decodeString(keyChars, keyOffset, keyOut);
        boolean value = defaultSharedPreferences.getBoolean(((String) keyOut[0]).intern(), false);
        char[] tagChars = {};
        int tagBase = TextUtils.indexOf("", '0') + 150;
        int tagRotation = TextUtils.lastIndexOf("", '0', 0, 0) + 21;
        int tagLength = Color.argb(0, 0, 0, 0) + 21;
        Object[] tagOut = new Object[1];
        decodeChars(tagChars, tagBase, tagRotation, true, tagLength, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        int messageOffset = 52837 - View.MeasureSpec.getMode(0);
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        return value;
    }

    /** Writes a boolean flag. */
    public static void enableSignatureFlag(Context context, boolean enabled) {
        int base = 2 % 2;
        int step = stateH + 41;
        stateC = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        char[] keyChars = {};
        int keyOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 40763;
        Object[] keyOut = new Object[1];
        decodeString(keyChars, keyOffset, keyOut);
        edit.putBoolean(((String) keyOut[0]).intern(), enabled).commit();
        char[] tagChars = {};
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int tagBase = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 149;
        int tagRotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
        int tagLength = TextUtils.indexOf("", '0', 0) + 22;
        Object[] tagOut = new Object[1];
        decodeChars(tagChars, tagBase, tagRotation, true, tagLength, tagOut);
        String tag = (String) tagOut[0];
        char[] messageChars = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int messageOffset = 52838 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] messageOut = new Object[1];
        decodeString(messageChars, messageOffset, messageOut);
        String message = (String) messageOut[0];
        AppLog.debug();
        int exitStep = stateH + 21;
        stateC = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
