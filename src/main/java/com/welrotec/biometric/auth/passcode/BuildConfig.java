package com.welrotec.biometric.auth.passcode;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public final class BuildConfig {
    private static int flowState;
    private static int flowSeed = 1;
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    private static int keyOffset;
    private static boolean useCharInput;
    private static char[] alphabet;
    private static boolean useByteInput;
    private static int staticSeed;
    public static final String VERSION_NAME;
    public static final String FLAVOR;
    public static final String BUILD_TYPE;
    public static final String APPLICATION_ID;
    private static int staticState;

    static {
        staticState = 1;
        initKeys();
        byte[] versionBytes = {};
        int versionOffset = TextUtils.indexOf("", '0', 0) + 128;
        Object[] versionResult = new Object[1];
        decode(versionBytes, null, null, versionOffset, versionResult);
        VERSION_NAME = ((String) versionResult[0]).intern();
        FLAVOR = "";
        byte[] buildTypeBytes = {};
        int buildTypeOffset = View.getDefaultSize(0, 0) + 127;
        Object[] buildTypeResult = new Object[1];
        decode(buildTypeBytes, null, null, buildTypeOffset, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        byte[] applicationIdBytes = {};
        int applicationIdOffset = 127 - KeyEvent.normalizeMetaState(0);
        Object[] applicationIdResult = new Object[1];
        decode(applicationIdBytes, null, null, applicationIdOffset, applicationIdResult);
        APPLICATION_ID = ((String) applicationIdResult[0]).intern();
        int seed = staticSeed + 65;
        staticState = seed % 128;
        int parity = seed % 2;
    }

    // Decodes an obfuscated string read in reverse from bytes, chars or ints through a lookup table.
    private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] result) {
        try {
            int ignored = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = BuildConfig.alphabet;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    char current = table[index];
                    char converted;
                    try {
                        Object[] args = {(int) current};
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (char) (View.combineMeasuredStates(0, 0) + 54145),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11)).getMethod("", int.class);
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedTable[index] = converted;
                    index++;
                    int step = flowSeed + 97;
                    flowState = step % 128;
                    int parity = step % 2;
                }
                table = decodedTable;
            }
            int key = BuildConfig.keyOffset;
            Throwable failure;
            decoding: {
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                (char) (54144 - TextUtils.indexOf("", '0')), Color.argb(0, 0, 0, 0) + 11))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                if (useByteInput) {
                    int step = flowSeed + 17;
                    flowState = step % 128;
                    int parity = step % 2;
                    cursor.length = bytes.length;
                    char[] output = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        output[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                int classOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                char classKey = (char) (View.MeasureSpec.getMode(0) + 54145);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.resolveClass(classOffset, classKey,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                if (useCharInput) {
                    cursor.length = chars.length;
                    char[] output = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        output[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(Color.red(0), (char) (View.MeasureSpec.getMode(0) + 54145),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                cursor.length = ints.length;
                char[] output = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int loopStep = flowState + 19;
                    flowSeed = loopStep % 128;
                    int loopParity = loopStep % 2;
                    output[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                String decoded = new String(output);
                int step = flowState + 111;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                result[0] = decoded;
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
        keyOffset = -1232097810;
        useCharInput = true;
        useByteInput = true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
