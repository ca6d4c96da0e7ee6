package com.welrotec.biometric.core;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public final class BuildConfig {
    private static int decodeState;
    private static int decodeStep = 1;
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    private static char[] encodedChars;
    private static int flowStep;
    public static final String VERSION_NAME;
    public static final String FLAVOR;
    public static final String BUILD_TYPE;
    public static final String APPLICATION_ID;
    private static int flowState;

    static {
        flowState = 1;
        initEncodedChars();
        int[] versionNameParams = {0, 5, 173, 3};
        byte[] versionNameFlags = {0, 1, 1, 1, 0};
        Object[] versionNameResult = new Object[1];
        decodeString(versionNameParams, versionNameFlags, false, versionNameResult);
        VERSION_NAME = ((String) versionNameResult[0]).intern();
        FLAVOR = "";
        int[] buildTypeParams = {5, 7, 102, 0};
        byte[] buildTypeFlags = {1, 0, 0, 0, 1, 1, 1};
        Object[] buildTypeResult = new Object[1];
        decodeString(buildTypeParams, buildTypeFlags, true, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        int[] applicationIdParams = {12, 26, 12, 8};
        byte[] applicationIdFlags = {0, 1, 0, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 1};
        Object[] applicationIdResult = new Object[1];
        decodeString(applicationIdParams, applicationIdFlags, false, applicationIdResult);
        APPLICATION_ID = ((String) applicationIdResult[0]).intern();
        int step = flowStep + 103;
        flowState = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Decodes a slice of the encoded character table and stores it in result[0].
     */
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] result) {
        try {
            int parity = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = BuildConfig.encodedChars;
            Throwable failure;
            failed: {
                if (table != null) {
                    int step = decodeState + 19;
                    decodeStep = step % 128;
                    int stepParity = step % 2;
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
                                        (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                        11 - TextUtils.getOffsetBefore("", 0))).getMethod("x", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        converted[index] = charValue;
                    }
                    table = converted;
                }
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    frame.frameId = 0;
                    char previous = '\0';
                    while (frame.frameId < length) {
                        int step = decodeStep + 77;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        if (flags[frame.frameId] == 1) {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    int mode = View.MeasureSpec.getMode(0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.resolveClass(mode,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.resolveClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1, (char) (54145 - (android.os.Process.myTid() >> 22)),
                                            11 - View.MeasureSpec.getSize(0))).getMethod("A", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            mixed[position] = charValue;
                        }
                        previous = mixed[frame.frameId];
                        try {
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        10 - TextUtils.indexOf("", '0', 0, 0)))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int nextStep = decodeState + 29;
                        decodeStep = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int headLength = length - rotation;
                    System.arraycopy(copy, 0, chars, headLength, rotation);
                    System.arraycopy(copy, rotation, chars, 0, headLength);
                    int step = decodeState + 59;
                    decodeStep = step % 128;
                    int stepParity = step % 2;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    frame.frameId = 0;
                    while (frame.frameId < length) {
                        reversed[frame.frameId] = chars[length - frame.frameId - 1];
                        frame.frameId++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    frame.frameId = 0;
                    while (frame.frameId < length) {
                        int step = decodeStep + 17;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        chars[frame.frameId] = (char) (chars[frame.frameId] - params[2]);
                        frame.frameId++;
                    }
                }
                result[0] = new String(chars);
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

    static void initEncodedChars() {
        encodedChars = new char[]{'\ua856', '\ua8e5', '\ua8e7', '\ua8e6', '\ua8e5', '\ua85c', '\ua8eb', '\ua8e9', '\ua8f0',
                '\ua8f7', '\ua8f7', '\ua8e8', '\ua806', '\ua840', '\ua84b', '\ua86d', '\ua86d', '\ua84c', '\ua845',
                '\ua84e', '\ua849', '\ua84c', '\ua843', '\ua860', '\ua86f', '\ua84b', '\ua84c', '\ua84a', '\ua84b',
                '\ua845', '\ua844', '\ua863', '\ua86d', '\ua848', '\ua841', '\ua843', '\ua84c', '\ua841'};
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
