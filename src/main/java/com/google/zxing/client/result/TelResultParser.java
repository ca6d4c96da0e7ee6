package com.google.zxing.client.result;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Parses a "tel:" URI result, which specifies a phone number.
 */
public final class TelResultParser extends ResultParser {
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    private static int flagCounter = 1;
    private static int stateIndex;
    private static int seed = 1202472477;

    @Override
    public final ParsedResult parse(Result result) {
        int check = 2 % 2;
        int counter = stateIndex + 65;
        flagCounter = counter % 128;
        if (counter % 2 == 0) {
            parseTel(result);
            ((Object) null).hashCode();
            throw null;
        }
        return parseTel(result);
    }

    public final TelParsedResult parseTel(Result result) {
        int check = 2 % 2;
        int counter = flagCounter + 107;
        stateIndex = counter % 128;
        int parity = counter % 2;
        String rawText = getMassagedText(result);
        char[] key = {'\r', '\u0006', '\u0015', '\uffdb'};
        int offset = 270 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int rotation = 3 - Color.blue(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3;
        Object[] out = new Object[1];
        decodeBytes(key, offset, rotation, true, length, out);
        if (!rawText.startsWith(((String) out[0]).intern())) {
            char[] altKey = {'\ufffe', '\u0005', '\ufff3', '\r'};
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int altOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 246;
            int altRotation = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int altLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4;
            Object[] altOut = new Object[1];
            decodeBytes(altKey, altOffset, altRotation, false, altLength, altOut);
            if (!rawText.startsWith(((String) altOut[0]).intern())) {
                int next = flagCounter + 109;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return null;
            }
        }
        char[] upperKey = {'\ufffe', '\u0005', '\ufff3', '\r'};
        int upperOffset = 246 - (ViewConfiguration.getScrollBarSize() >> 8);
        int upperRotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3;
        int upperLength = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] upperOut = new Object[1];
        decodeBytes(upperKey, upperOffset, upperRotation, false, upperLength, upperOut);
        String normalized;
        if (rawText.startsWith(((String) upperOut[0]).intern())) {
            char[] lowerKey = {'\r', '\u0006', '\u0015', '\uffdb'};
            int lowerOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 270;
            long uptimeMillis = SystemClock.uptimeMillis();
            int lowerRotation = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int lowerLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
            Object[] lowerOut = new Object[1];
            decodeBytes(lowerKey, lowerOffset, lowerRotation, true, lowerLength, lowerOut);
            String prefix = ((String) lowerOut[0]).intern();
            normalized = new StringBuilder(prefix).append(rawText.substring(4)).toString();
        } else {
            normalized = rawText;
        }
        // Find start of query params if any
        int queryStart = rawText.indexOf('?', 4);
        String number;
        if (queryStart < 0) {
            int next = stateIndex + 77;
            flagCounter = next % 128;
            int nextParity = next % 2;
            number = rawText.substring(4);
        } else {
            number = rawText.substring(4, queryStart);
        }
        return new TelParsedResult(number, normalized, null);
    }

    // Decodes an encoded string into out[0].
    private static void decodeBytes(char[] encoded, int offset, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int check = 2 % 2;
            PointState state = new PointState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= length) {
                    if (rotation > 0) {
                        int counter = decodeCounterB + 67;
                        decodeCounterA = counter % 128;
                        int parity = counter % 2;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                        int next = decodeCounterA + 113;
                        decodeCounterB = next % 128;
                        int nextParity = next % 2;
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int counter = decodeCounterB + 41;
                            decodeCounterA = counter % 128;
                            if (counter % 2 != 0) {
                                reversed[state.index] = chars[state.index + length + 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(-887308328);
                                    if (method == null) {
                                        int classIndex = -1 - TextUtils.lastIndexOf("", '0');
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.classFor(classIndex,
                                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                + 54145), 10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                                .getMethod("g", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            } else {
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(-887308328);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.classFor(Color.red(0),
                                                (char) (KeyEvent.keyCodeFromString("") + 54145),
                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                                .getMethod("g", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            }
                            int next = decodeCounterB + 7;
                            decodeCounterA = next % 128;
                            if (next % 2 != 0) {
                                int remainder = 4 % 4;
                            }
                        }
                        chars = reversed;
                    }
                    String decoded = new String(chars);
                    int counter = decodeCounterA + 13;
                    decodeCounterB = counter % 128;
                    if (counter % 2 == 0) {
                        int trap = 57 / 0;
                        out[0] = decoded;
                        return;
                    }
                    out[0] = decoded;
                    return;
                }
                state.current = encoded[state.index];
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char value = chars[index];
                int charKey = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = charKey;
                    args[0] = (int) value;
                    Object method = ReflectionCache.methodCache.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.classFor(-1 - MotionEvent.axisFromString(""),
                                (char) (KeyEvent.getDeadChar(0, 0) + 54145), 11 - KeyEvent.keyCodeFromString("")))
                                .getMethod("c", int.class, int.class);
                        ReflectionCache.methodCache.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.classFor(KeyEvent.keyCodeFromString(""),
                                (char) (View.combineMeasuredStates(0, 0) + 54145),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("g", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
