package com.welrotec.biometric.auth.face;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public final class BuildConfig {
    private static int flowState;
    private static int flowSeed = 1;
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    private static int staticSeed = 1;
    private static char keyChar;
    private static char[] alphabet;
    public static final String VERSION_NAME;
    public static final String FLAVOR;
    public static final String BUILD_TYPE;
    public static final String APPLICATION_ID;
    private static int staticState;

    static {
        initKeys();
        char[] versionChars = {};
        int versionLength = 5 - TextUtils.getOffsetBefore("", 0);
        byte versionShift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 53);
        Object[] versionResult = new Object[1];
        decode(versionChars, versionLength, versionShift, versionResult);
        VERSION_NAME = ((String) versionResult[0]).intern();
        FLAVOR = "";
        char[] buildTypeChars = {};
        int buildTypeLength = 7 - View.MeasureSpec.getSize(0);
        byte buildTypeShift = (byte) (108 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] buildTypeResult = new Object[1];
        decode(buildTypeChars, buildTypeLength, buildTypeShift, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        char[] applicationIdChars = {};
        int applicationIdLength = View.combineMeasuredStates(0, 0) + 31;
        byte applicationIdShift = (byte) (98 - Gravity.getAbsoluteGravity(0, 0));
        Object[] applicationIdResult = new Object[1];
        decode(applicationIdChars, applicationIdLength, applicationIdShift, applicationIdResult);
        APPLICATION_ID = ((String) applicationIdResult[0]).intern();
        int seed = BuildConfig.staticSeed + 101;
        staticState = seed % 128;
        int parity = seed % 2;
    }

    // Decodes an obfuscated string pairwise over a character grid; helpers are resolved reflectively and cached.
    private static void decode(char[] encoded, int length, byte shift, Object[] result) {
        try {
            int ignored = 2 % 2;
            ScanRegion state = new ScanRegion();
            char[] table = BuildConfig.alphabet;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char current = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                int offset = TextUtils.indexOf("", "", 0);
                                char classKey = (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolveClass(offset, classKey,
                                        12 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodedTable[index] = converted;
                    }
                    table = decodedTable;
                }
                char key = BuildConfig.keyChar;
                char gridSize;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                                (char) (54145 - (android.os.Process.myTid() >> 22)),
                                11 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    int step = flowSeed + 59;
                    int current = flowState = step % 128;
                    int parity = step % 2;
                    pairLength = length - 1;
                    output[pairLength] = (char) (encoded[pairLength] - shift);
                    int nextStep = current + 31;
                    flowSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    int step = flowSeed + 69;
                    flowState = step % 128;
                    int parity = step % 2;
                    while (state.index < pairLength) {
                        int loopStep = flowSeed + 105;
                        flowState = loopStep % 128;
                        pair: {
                            if (loopStep % 2 != 0) {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index - 1];
                                if (state.first == state.second) {
                                    output[state.index] = (char) (state.first - shift);
                                    output[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            } else {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index + 1];
                                if (state.first == state.second) {
                                    output[state.index] = (char) (state.first - shift);
                                    output[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(-1 - MotionEvent.axisFromString(""),
                                            (char) (54145 - Color.green(0)), 11 - TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0),
                                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                                -16777205 - Color.rgb(0, 0, 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = flowSeed + 87;
                                flowState = rowStep % 128;
                                int rowParity = rowStep % 2;
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeys() {
        alphabet = new char[]{};
        keyChar = '\u67e9';
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
