package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.galtador.mobileid.idproof.IdProof;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class ErrorFormatter {

    private static int stateA = 0;
    private static int stateB = 1;

    static {
        initKeyChars();
        initStateValues();
        xorKey = (byte) 0x4b;
        int tick = stateB + 83;
        stateA = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
    }
    private static char keyCharB;
    private static char keyCharI;
    private static char keyCharF;
    private static char keyCharH;
    private static byte xorKey;
    private static char[] charTable;
    private static long seedLong;
    private static int seedInt;
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Builds the error details for an IdProof error.
     *
     * @param error the IdProof error, may be null
     * @return the resolved message and its retry flag
     */
    public static ErrorDetails resolveError(final IdProof.Error error) {
        try {
            int i = 2 % 2;
            char[] encodedClassName = {};
            int classNameLength = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] classNameOut = new Object[1];
            decode(encodedClassName, classNameLength, classNameOut);
            String className = (String) classNameOut[0];
            char[] encodedFuncName = {};
            float minVolume = AudioTrack.getMinVolume();
            int funcNameLength = 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] funcNameOut = new Object[1];
            decode(encodedFuncName, funcNameLength, funcNameOut);
            String funcName = (String) funcNameOut[0];
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int prefixOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 40;
            char prefixKey = (char) (63797 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int prefixLength = TextUtils.indexOf("", "") + 4;
            Object[] prefixOut = new Object[1];
            decrypt(prefixOffset, prefixKey, prefixLength, prefixOut);
            String encodedPrefix = ((String) prefixOut[0]).intern();
            OrientationApp app = OrientationApp.getInstance();
            ErrorDetails details = new ErrorDetails();
            Throwable failure;
            l1: {
                String message;
                boolean hasDeviceIssue;
                l2: {
                    if (error != null && error.message != null) {
                        int tick = stateA + 15;
                        stateB = tick % 128;
                        int parity = tick % 2;
                        String errorMessage = error.message;
                        int markerOffset = (KeyEvent.getMaxKeyCode() >> 16) + 45;
                        char markerKey = (char) (8261 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int markerLength = ExpandableListView.getPackedPositionChild(0L) + 8;
                        Object[] markerOut = new Object[1];
                        decrypt(markerOffset, markerKey, markerLength, markerOut);
                        if (errorMessage.startsWith(((String) markerOut[0]).intern())) {
                            int tick1 = stateA + 59;
                            stateB = tick1 % 128;
                            int parity1 = tick1 % 2;
                            try {
                                Object[] args = {2131689710};
                                message = (String) Class.forName(className).getMethod(funcName, int.class).invoke(app, args);
                            } catch (Throwable t) {
                                failure = t;
                                break l1;
                            }
                            if (message.startsWith(encodedPrefix)) {
                                String encoded = message.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                message = ((String) decoded[0]).intern();
                            }
                            hasDeviceIssue = false;
                            break l2;
                        }
                    }
                    l3: {
                        if (error != null) {
                            int tick = stateA + 39;
                            stateB = tick % 128;
                            int parity = tick % 2;
                            int type = error.type;
                            if (type != 3340) {
                                int tick1 = stateA + 7;
                                stateB = tick1 % 128;
                                int parity1 = tick1 % 2;
                                if (type != 64206) {
                                    if (type != Integer.MAX_VALUE) {
                                        if (error.type >= 100 && error.type <= 599) {
                                            Pair<String, Boolean> resultPair = lookupMessage(error);
                                            message = resultPair.first;
                                            hasDeviceIssue = resultPair.second;
                                            if (error.code != null) {
                                                String code = error.code;
                                                char[] encodedCodePrefix = {};
                                                int codePrefixOffset = 133 - (ViewConfiguration.getTapTimeout() >> 16);
                                                int codePrefixShift = View.resolveSize(0, 0) + 3;
                                                int codePrefixLength = 4 - TextUtils.indexOf("", "");
                                                Object[] codePrefixOut = new Object[1];
                                                unshuffle(encodedCodePrefix, codePrefixOffset, codePrefixShift, true,
                                                        codePrefixLength, codePrefixOut);
                                                if (code.startsWith(((String) codePrefixOut[0]).intern())) {
                                                    details = new CodedErrorDetails();
                                                }
                                            }
                                            int tick2 = stateA + 109;
                                            stateB = tick2 % 128;
                                            int parity2 = tick2 % 2;
                                            break l2;
                                        }
                                        // Use message for other type
                                        message = error.message;
                                    } else {
                                        String errorMessage = error.message;
                                        char[] encodedMarker = {};
                                        int markerOffset = ImageFormat.getBitsPerPixel(0) + 158;
                                        int markerShift = 42 - TextUtils.indexOf("", "", 0, 0);
                                        int markerLength = 53 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                        Object[] markerOut = new Object[1];
                                        unshuffle(encodedMarker, markerOffset, markerShift, false, markerLength, markerOut);
                                        if (((String) markerOut[0]).intern().equals(errorMessage)) {
                                            try {
                                                Object[] args = {2131689612};
                                                message = (String) Class.forName(className).getMethod(funcName, int.class)
                                                        .invoke(app, args);
                                            } catch (Throwable t) {
                                                failure = t;
                                                break l1;
                                            }
                                            if (message.startsWith(encodedPrefix)) {
                                                int tick2 = stateA + 85;
                                                stateB = tick2 % 128;
                                                if (tick2 % 2 == 0) {
                                                    String encoded = message.substring(4);
                                                    Object[] decoded = new Object[1];
                                                    fname(encoded, decoded);
                                                    message = ((String) decoded[0]).intern();
                                                    int crash = 5 / 0;
                                                } else {
                                                    String encoded = message.substring(4);
                                                    Object[] decoded = new Object[1];
                                                    fname(encoded, decoded);
                                                    message = ((String) decoded[0]).intern();
                                                }
                                            }
                                        } else {
                                            int code = 0;
                                            try {
                                                code = Integer.parseInt(error.code);
                                            } catch (NumberFormatException ignore) {
                                                // nothing to do
                                            }
                                            if (code >= 100) {
                                                int tick2 = stateB + 41;
                                                stateA = tick2 % 128;
                                                if (tick2 % 2 != 0 ? code <= 3583 : code <= 599) {
                                                    message = error.message;
                                                    break l3;
                                                }
                                            }
                                            try {
                                                Object[] args = {2131689600};
                                                message = (String) Class.forName(className).getMethod(funcName, int.class)
                                                        .invoke(app, args);
                                            } catch (Throwable t) {
                                                failure = t;
                                                break l1;
                                            }
                                            if (message.startsWith(encodedPrefix)) {
                                                String encoded = message.substring(4);
                                                Object[] decoded = new Object[1];
                                                fname(encoded, decoded);
                                                message = ((String) decoded[0]).intern();
                                            }
                                        }
                                    }
                                } else {
                                    message = error.message;
                                    int markerOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 52;
                                    char markerKey = (char) (18663 - TextUtils.indexOf("", '0', 0, 0));
                                    int markerLength = 32 - (android.os.Process.myTid() >> 22);
                                    Object[] markerOut = new Object[1];
                                    decrypt(markerOffset, markerKey, markerLength, markerOut);
                                    if (((String) markerOut[0]).intern().equals(message)) {
                                        int tick2 = stateA + 89;
                                        stateB = tick2 % 128;
                                        int parity2 = tick2 % 2;
                                        try {
                                            Object[] args = {2131689612};
                                            message = (String) Class.forName(className).getMethod(funcName, int.class)
                                                    .invoke(app, args);
                                        } catch (Throwable t) {
                                            failure = t;
                                            break l1;
                                        }
                                        if (message.startsWith(encodedPrefix)) {
                                            String encoded = message.substring(4);
                                            Object[] decoded = new Object[1];
                                            fname(encoded, decoded);
                                            message = ((String) decoded[0]).intern();
                                        }
                                    } else {
                                        int otherOffset = 84 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        char otherKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                        int otherLength = 22 - android.os.Process.getGidForName("");
                                        Object[] otherOut = new Object[1];
                                        decrypt(otherOffset, otherKey, otherLength, otherOut);
                                        if (((String) otherOut[0]).intern().equals(message)) {
                                            int tick2 = stateA + 57;
                                            stateB = tick2 % 128;
                                            int parity2 = tick2 % 2;
                                            try {
                                                Object[] args = {2131689595};
                                                message = (String) Class.forName(className).getMethod(funcName, int.class)
                                                        .invoke(app, args);
                                            } catch (Throwable t) {
                                                failure = t;
                                                break l1;
                                            }
                                            if (message.startsWith(encodedPrefix)) {
                                                String encoded = message.substring(4);
                                                Object[] decoded = new Object[1];
                                                fname(encoded, decoded);
                                                message = ((String) decoded[0]).intern();
                                            }
                                        } else {
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            int lastOffset = 107 - (packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1);
                                            char lastKey = (char) (12000
                                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                            int lastLength = 24 - TextUtils.getOffsetBefore("", 0);
                                            Object[] lastOut = new Object[1];
                                            decrypt(lastOffset, lastKey, lastLength, lastOut);
                                            if (((String) lastOut[0]).intern().equals(message)) {
                                                try {
                                                    Object[] args = {2131689596};
                                                    message = (String) Class.forName(className)
                                                            .getMethod(funcName, int.class).invoke(app, args);
                                                } catch (Throwable t) {
                                                    failure = t;
                                                    break l1;
                                                }
                                                if (message.startsWith(encodedPrefix)) {
                                                    String encoded = message.substring(4);
                                                    Object[] decoded = new Object[1];
                                                    fname(encoded, decoded);
                                                    message = ((String) decoded[0]).intern();
                                                }
                                                details = new FinalErrorDetails();
                                            }
                                        }
                                    }
                                }
                            } else {
                                String errorMessage = error.message;
                                char[] encodedMarker = {};
                                int markerOffset = ImageFormat.getBitsPerPixel(0) + 162;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int markerShift = 3
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                int markerLength = (KeyEvent.getMaxKeyCode() >> 16) + 31;
                                Object[] markerOut = new Object[1];
                                unshuffle(encodedMarker, markerOffset, markerShift, false, markerLength, markerOut);
                                boolean matches = ((String) markerOut[0]).intern().equals(errorMessage);
                                l4: {
                                    try {
                                        if (matches) {
                                            Object[] args = {2131689612};
                                            message = (String) Class.forName(className).getMethod(funcName, int.class)
                                                    .invoke(app, args);
                                            break l4;
                                        }
                                        Object[] args = {2131689594};
                                        message = (String) Class.forName(className).getMethod(funcName, int.class)
                                                .invoke(app, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break l1;
                                    }
                                    if (message.startsWith(encodedPrefix)) {
                                        String encoded = message.substring(4);
                                        Object[] decoded = new Object[1];
                                        fname(encoded, decoded);
                                        message = ((String) decoded[0]).intern();
                                    }
                                    details = new FinalErrorDetails();
                                    break l3;
                                }
                                if (message.startsWith(encodedPrefix)) {
                                    String encoded = message.substring(4);
                                    Object[] decoded = new Object[1];
                                    fname(encoded, decoded);
                                    message = ((String) decoded[0]).intern();
                                }
                            }
                        } else {
                            message = null;
                        }
                    }
                    hasDeviceIssue = true;
                }
                if (message == null) {
                    int tick = stateB + 59;
                    stateA = tick % 128;
                    int parity = tick % 2;
                    try {
                        Object[] args = {2131689601};
                        message = (String) Class.forName(className).getMethod(funcName, int.class).invoke(app, args);
                    } catch (Throwable t) {
                        failure = t;
                        break l1;
                    }
                    if (message.startsWith(encodedPrefix)) {
                        String encoded = message.substring(4);
                        Object[] decoded = new Object[1];
                        fname(encoded, decoded);
                        message = ((String) decoded[0]).intern();
                    }
                }
                details.message = message;
                details.retryable = hasDeviceIssue;
                return details;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Base64-decodes the text, then reverses the bytes and XORs each with the key
    private static void fname(String encoded, Object[] out) {
        int i = 2 % 2;
        int tick = stateA + 63;
        stateB = tick % 128;
        byte[] bytes;
        int length;
        if (tick % 2 == 0) {
            bytes = Base64.decode(encoded, 1);
            length = bytes.length;
        } else {
            bytes = Base64.decode(encoded, 0);
            length = bytes.length;
        }
        byte[] result = new byte[length];
        for (int index = 0; index < bytes.length; index++) {
            result[index] = ((byte) (bytes[(bytes.length - index - 1)] ^ xorKey));
            int plus = stateB + 89;
            stateA = plus % 128;
            int parity = plus % 2;
        }
        out[0] = new String(result, StandardCharsets.UTF_8);
    }

    // Decodes a pair-wise enciphered char array; the result is cut to the given length
    private static void decode(char[] encoded, int length, Object[] out) {
        try {
            Counter counter = new Counter();
            char[] result = new char[encoded.length];
            counter.count = 0;
            char[] block = new char[2];
            while (counter.count < encoded.length) {
                block[0] = encoded[counter.count];
                block[1] = encoded[(counter.count + 1)];
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    l2: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharF ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char firstKey = keyCharH;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(
                                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) (54145 - KeyEvent.keyCodeFromString("")),
                                            11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break l2;
                            }
                            block[1] = newRight;
                            char currentLeft = block[0];
                            int mixed1 = newRight + sum ^ (newRight << 4) + (char) (int) (keyCharB ^ 0xccfbcf74fe61b22cL);
                            int shifted1 = newRight >>> 5;
                            char secondKey = keyCharI;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shifted1;
                                args[1] = mixed1;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ViewConfiguration.getPressedStateDuration() >> 16,
                                            (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                            Color.red(0) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break l2;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        result[counter.count] = block[0];
                        result[(counter.count + 1)] = block[1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                        (char) (-16723071 - Color.rgb(0, 0, 0)),
                                        ExpandableListView.getPackedPositionGroup(0L) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a string of the given length from the char table, starting at the offset
    private static void decrypt(int offset, char key, int length, Object[] out) {
        try {
            int i = 2 % 2;
            ScanOptions options = new ScanOptions();
            long[] values = new long[length];
            options.timeoutMs = 0;
            Throwable failure;
            l1: while (true) {
                if (options.timeoutMs >= length) {
                    char[] chars = new char[length];
                    options.timeoutMs = 0;
                    while (options.timeoutMs < length) {
                        chars[options.timeoutMs] = ((char) (int) values[options.timeoutMs]);
                        try {
                            Object[] args = {options, options};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                        11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break l1;
                        }
                        int plus = counterA + 47;
                        counterB = plus % 128;
                        int modulus = plus % 2;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int tick = counterB + 13;
                counterA = tick % 128;
                int parity = tick % 2;
                int index = options.timeoutMs;
                char tableChar = charTable[offset + options.timeoutMs];
                long mapped;
                try {
                    Object[] args = {(int) tableChar};
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                long position = options.timeoutMs;
                long seed = seedLong;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(keyCodeFromString, classKey,
                                12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                values[index] = value;
                try {
                    Object[] args = {options, options};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(
                                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) (Color.alpha(0) + 54145), View.getDefaultSize(0, 0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Offsets and transforms each char, then optionally rotates by the shift and reverses the result
    private static void unshuffle(char[] encoded, int offset, int shift, boolean reverse, int length, Object[] out) {
        try {
            int i = 2 % 2;
            PointState localPoint = new PointState();
            char[] chars = new char[length];
            localPoint.offset = 0;
            Throwable failure;
            l1: while (true) {
                if (localPoint.offset >= length) {
                    if (shift > 0) {
                        int plus = counterA + 7;
                        counterB = plus % 128;
                        int parity = plus % 2;
                        localPoint.width = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - localPoint.width, localPoint.width);
                        System.arraycopy(copy, localPoint.width, chars, 0, length - localPoint.width);
                    }
                    if (reverse) {
                        int plus1 = counterB + 79;
                        counterA = plus1 % 128;
                        int parity1 = plus1 % 2;
                        char[] reversed = new char[length];
                        localPoint.offset = 0;
                        while (localPoint.offset < length) {
                            int plus2 = counterB + 93;
                            counterA = plus2 % 128;
                            int parity2 = plus2 % 2;
                            reversed[localPoint.offset] = chars[(length - localPoint.offset - 1)];
                            try {
                                Object[] args = {localPoint, localPoint};
                                Object method = ReflectionCache.methods.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                            Color.red(0) + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break l1;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                localPoint.height = encoded[localPoint.offset];
                chars[localPoint.offset] = ((char) (offset + localPoint.height));
                int index = localPoint.offset;
                char current = chars[index];
                int seed = seedInt;
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        int classIndex = TextUtils.indexOf("", '0') + 1;
                        char classKey = (char) (AndroidCharacter.getMirror('0') + 54097);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                chars[index] = value;
                try {
                    Object[] args = {localPoint, localPoint};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Pair<String, Boolean> lookupMessage(IdProof.Error error) {
        try {
            int i = 2 % 2;
            int plus2 = stateB + 93;
            stateA = plus2 % 128;
            int i3 = plus2 % 2;
            char[] encodedClassName = {};
            int classNameLength = KeyEvent.keyCodeFromString("") + 23;
            boolean berTitle = true;
            Object[] classNameOut = new Object[1];
            decode(encodedClassName, classNameLength, classNameOut);
            String className = (String) classNameOut[0];
            char[] encodedFuncName = {};
            int funcNameLength = View.MeasureSpec.getSize(0) + 9;
            Object[] funcNameOut = new Object[1];
            decode(encodedFuncName, funcNameLength, funcNameOut);
            String funcName = (String) funcNameOut[0];
            int prefixOffset = TextUtils.getTrimmedLength("") + 41;
            char prefixKey = (char) (-16713419 - Color.rgb(0, 0, 0));
            int prefixLength = 4 - TextUtils.getTrimmedLength("");
            Object[] prefixOut = new Object[1];
            decrypt(prefixOffset, prefixKey, prefixLength, prefixOut);
            String encodedPrefix = ((String) prefixOut[0]).intern();
            String messageTitle;
            l1: {
                if (error != null) {
                    int plus3 = stateB + 95;
                    stateA = plus3 % 128;
                    OrientationApp instance;
                    String errorCode;
                    if (plus3 % 2 != 0) {
                        instance = OrientationApp.getInstance();
                        errorCode = error.code;
                        int crash = 49 / 0;
                        if (errorCode == null) {
                            errorCode = "";
                        }
                    } else {
                        instance = OrientationApp.getInstance();
                        errorCode = error.code;
                        if (errorCode == null) {
                            errorCode = "";
                        }
                    }
                    int hash = errorCode.hashCode();
                    // index of the message to load, -1 when the code is not mapped
                    int caseIndex = 6;
                    l2: {
                        l3: switch (hash) {
                            case -1908911038:
                                {
                                    int codeOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 34;
                                    char codeKey = (char) (ExpandableListView.getPackedPositionType(0L) + 10743);
                                    int codeLength = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    Object[] codeOut = new Object[1];
                                    decrypt(codeOffset, codeKey, codeLength, codeOut);
                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                        caseIndex = 0;
                                        break l2;
                                    }
                                    break;
                                }
                            case -1908911009:
                                {
                                    char[] encodedCode = {};
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int codeOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 124;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int codeShift = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                                    int codeLength = MotionEvent.axisFromString("") + 8;
                                    Object[] codeOut = new Object[1];
                                    unshuffle(encodedCode, codeOffset, codeShift, false, codeLength, codeOut);
                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                        int plus4 = stateA + 25;
                                        stateB = plus4 % 128;
                                        int i4 = plus4 % 2;
                                        caseIndex = 1;
                                        break l2;
                                    }
                                    break;
                                }
                            case -1908910079:
                                {
                                    int codeOffset = 27 - Color.argb(0, 0, 0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char codeKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 12540);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int codeLength = 8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    Object[] codeOut = new Object[1];
                                    decrypt(codeOffset, codeKey, codeLength, codeOut);
                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                        caseIndex = 2;
                                        break l2;
                                    }
                                    break;
                                }
                            case -1908910049:
                                {
                                    char[] encodedCode = {};
                                    int codeOffset = 123 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int codeShift = 6 - TextUtils.getOffsetBefore("", 0);
                                    int codeLength = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    Object[] codeOut = new Object[1];
                                    unshuffle(encodedCode, codeOffset, codeShift, false, codeLength, codeOut);
                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                        caseIndex = 9;
                                        break l2;
                                    }
                                    break;
                                }
                            case -1908910047:
                                {
                                    char[] encodedCode = {};
                                    int codeOffset = 122 - MotionEvent.axisFromString("");
                                    int codeShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                                    int codeLength = 7 - KeyEvent.getDeadChar(0, 0);
                                    Object[] codeOut = new Object[1];
                                    unshuffle(encodedCode, codeOffset, codeShift, true, codeLength, codeOut);
                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                        caseIndex = 10;
                                        break l2;
                                    }
                                    break;
                                }
                            case 2028725392:
                                {
                                    char[] encodedCode = {};
                                    int codeOffset = 123 - TextUtils.indexOf("", '0', 0);
                                    int codeShift = Color.rgb(0, 0, 0) + 16777219;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int codeLength = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 6;
                                    Object[] codeOut = new Object[1];
                                    unshuffle(encodedCode, codeOffset, codeShift, false, codeLength, codeOut);
                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                        caseIndex = 15;
                                        break l2;
                                    }
                                    break;
                                }
                            case 2028726353:
                                {
                                    int defaultSize = View.getDefaultSize(0, 0);
                                    char codeKey = (char) (View.getDefaultSize(0, 0) + 19738);
                                    int codeLength = 6 - Color.green(0);
                                    Object[] codeOut = new Object[1];
                                    decrypt(defaultSize, codeKey, codeLength, codeOut);
                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                        caseIndex = 16;
                                        break l2;
                                    }
                                    break;
                                }
                            default:
                                switch (hash) {
                                    case -1908910076:
                                        {
                                            char[] encodedCode = {};
                                            int codeOffset = 123 - (android.os.Process.myTid() >> 22);
                                            int codeShift = 6 - View.resolveSizeAndState(0, 0, 0);
                                            int codeLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 7;
                                            Object[] codeOut = new Object[1];
                                            unshuffle(encodedCode, codeOffset, codeShift, false, codeLength, codeOut);
                                            if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                int plus4 = stateB + 47;
                                                stateA = plus4 % 128;
                                                if (plus4 % 2 != 0) {
                                                    break;
                                                }
                                                caseIndex = 3;
                                                break l2;
                                            }
                                            break l3;
                                        }
                                    case -1908910075:
                                        {
                                            char[] encodedCode = {};
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            int codeOffset = 124 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                            int codeShift = (ViewConfiguration.getTapTimeout() >> 16) + 5;
                                            int codeLength = 7 - (KeyEvent.getMaxKeyCode() >> 16);
                                            Object[] codeOut = new Object[1];
                                            unshuffle(encodedCode, codeOffset, codeShift, true, codeLength, codeOut);
                                            if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                break;
                                            }
                                            break l3;
                                        }
                                    case -1908910074:
                                        {
                                            char[] encodedCode = {};
                                            int codeOffset = (ViewConfiguration.getTapTimeout() >> 16) + 124;
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            int codeShift = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                                            int codeLength = Color.blue(0) + 7;
                                            Object[] codeOut = new Object[1];
                                            unshuffle(encodedCode, codeOffset, codeShift, true, codeLength, codeOut);
                                            if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                caseIndex = 5;
                                                break l2;
                                            }
                                            break l3;
                                        }
                                    case -1908910073:
                                        {
                                            int codeOffset = 20 - TextUtils.getCapsMode("", 0, 0);
                                            char codeKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                            int codeLength = 7 - View.MeasureSpec.getMode(0);
                                            Object[] codeOut = new Object[1];
                                            decrypt(codeOffset, codeKey, codeLength, codeOut);
                                            if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                break l2;
                                            }
                                            break l3;
                                        }
                                    case -1908910072:
                                        {
                                            char[] encodedCode = {};
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            int codeOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 123;
                                            int codeShift = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                            int codeLength = TextUtils.indexOf("", "", 0) + 7;
                                            Object[] codeOut = new Object[1];
                                            unshuffle(encodedCode, codeOffset, codeShift, true, codeLength, codeOut);
                                            if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                caseIndex = 7;
                                                break l2;
                                            }
                                            break l3;
                                        }
                                    case -1908910071:
                                        {
                                            char[] encodedCode = {};
                                            int codeOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 124;
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            int codeShift = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                                            int codeLength = View.resolveSizeAndState(0, 0, 0) + 7;
                                            Object[] codeOut = new Object[1];
                                            unshuffle(encodedCode, codeOffset, codeShift, false, codeLength, codeOut);
                                            if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                caseIndex = 8;
                                                break l2;
                                            }
                                            break l3;
                                        }
                                    default:
                                        switch (hash) {
                                            case -1908910044:
                                                {
                                                    int codeOffset = 13 - Color.argb(0, 0, 0, 0);
                                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                    char codeKey = (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                                            : currentThreadTimeMillis == -1L ? 0 : 1));
                                                    int codeLength = 7 - Color.green(0);
                                                    Object[] codeOut = new Object[1];
                                                    decrypt(codeOffset, codeKey, codeLength, codeOut);
                                                    if (!errorCode.equals(((String) codeOut[0]).intern())) {
                                                        break;
                                                    }
                                                    caseIndex = 11;
                                                    break l2;
                                                }
                                            case -1908910043:
                                                {
                                                    char[] encodedCode = {};
                                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    int codeOffset = (complexToFraction > 0.0F ? 1
                                                            : complexToFraction == 0.0F ? 0 : -1) + 124;
                                                    float minVolume = AudioTrack.getMinVolume();
                                                    int codeShift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
                                                    int codeLength = 7 - Color.alpha(0);
                                                    Object[] codeOut = new Object[1];
                                                    unshuffle(encodedCode, codeOffset, codeShift, true, codeLength, codeOut);
                                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                        caseIndex = 12;
                                                        break l2;
                                                    }
                                                    break;
                                                }
                                            case -1908910042:
                                                {
                                                    int codeOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                                    char codeKey = (char) (19029 - (elapsedRealtime < 0L ? -1
                                                            : elapsedRealtime == 0L ? 0 : 1));
                                                    int codeLength = View.resolveSize(0, 0) + 7;
                                                    Object[] codeOut = new Object[1];
                                                    decrypt(codeOffset, codeKey, codeLength, codeOut);
                                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                        caseIndex = 13;
                                                        break l2;
                                                    }
                                                    break;
                                                }
                                            case -1908910041:
                                                {
                                                    char[] encodedCode = {};
                                                    int codeOffset = View.getDefaultSize(0, 0) + 124;
                                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                    int codeShift = 5 - (packedPositionForGroup < 0L ? -1
                                                            : packedPositionForGroup == 0L ? 0 : 1);
                                                    int codeLength = 7 - TextUtils.getOffsetBefore("", 0);
                                                    Object[] codeOut = new Object[1];
                                                    unshuffle(encodedCode, codeOffset, codeShift, false, codeLength, codeOut);
                                                    if (errorCode.equals(((String) codeOut[0]).intern())) {
                                                        caseIndex = 14;
                                                        break l2;
                                                    }
                                                    break;
                                                }
                                            default:
                                                break;
                                        }
                                        break l3;
                                }
                                caseIndex = 4;
                                break l2;
                        }
                        caseIndex = -1;
                    }
                    Throwable failure;
                    switch (caseIndex) {
                        case 0:
                            try {
                                Object[] args = {2131689593};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 1:
                            try {
                                Object[] args = {2131689597};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 2:
                            try {
                                Object[] args = {2131689592};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 3:
                            try {
                                Object[] args = {2131689584};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 4:
                            {
                                int plus4 = stateB + 95;
                                stateA = plus4 % 128;
                                int i5 = plus4 % 2;
                                try {
                                    Object[] args = {2131689583};
                                    messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break;
                                }
                                if (messageTitle.startsWith(encodedPrefix)) {
                                    String encoded = messageTitle.substring(4);
                                    Object[] decoded = new Object[1];
                                    fname(encoded, decoded);
                                    messageTitle = ((String) decoded[0]).intern();
                                }
                                break l1;
                            }
                        case 5:
                            try {
                                Object[] args = {2131689590};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                int plus4 = stateB + 3;
                                stateA = plus4 % 128;
                                int i5 = plus4 % 2;
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 6:
                            try {
                                Object[] args = {2131689591};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                int plus4 = stateA + 47;
                                stateB = plus4 % 128;
                                int i5 = plus4 % 2;
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 7:
                            try {
                                Object[] args = {2131689602};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 8:
                            try {
                                Object[] args = {2131689587};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                int plus4 = stateA + 51;
                                stateB = plus4 % 128;
                                if (plus4 % 2 == 0) {
                                    String encoded = messageTitle.substring(4);
                                    Object[] decoded = new Object[1];
                                    fname(encoded, decoded);
                                    messageTitle = ((String) decoded[0]).intern();
                                    int crash = 51 / 0;
                                } else {
                                    String encoded = messageTitle.substring(4);
                                    Object[] decoded = new Object[1];
                                    fname(encoded, decoded);
                                    messageTitle = ((String) decoded[0]).intern();
                                }
                            }
                            break l1;
                        case 9:
                            try {
                                Object[] args = {2131689598};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 10:
                            try {
                                Object[] args = {2131689581};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            berTitle = false;
                            break l1;
                        case 11:
                            try {
                                Object[] args = {2131689599};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                int plus4 = stateB + 35;
                                stateA = plus4 % 128;
                                int i5 = plus4 % 2;
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 12:
                            try {
                                Object[] args = {2131689582};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 13:
                            try {
                                Object[] args = {2131689580};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        case 14:
                            {
                                int plus4 = stateA + 71;
                                stateB = plus4 % 128;
                                int i5 = plus4 % 2;
                                try {
                                    Object[] args = {2131689585};
                                    messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break;
                                }
                                if (messageTitle.startsWith(encodedPrefix)) {
                                    String encoded = messageTitle.substring(4);
                                    Object[] decoded = new Object[1];
                                    fname(encoded, decoded);
                                    messageTitle = ((String) decoded[0]).intern();
                                }
                                break l1;
                            }
                        case 15:
                        case 16:
                            try {
                                Object[] args = {2131689586};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            break l1;
                        default:
                            try {
                                Object[] args = {2131689586};
                                messageTitle = (String) Class.forName(className).getMethod(funcName, int.class).invoke(instance, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            if (messageTitle.startsWith(encodedPrefix)) {
                                String encoded = messageTitle.substring(4);
                                Object[] decoded = new Object[1];
                                fname(encoded, decoded);
                                messageTitle = ((String) decoded[0]).intern();
                            }
                            if (error.message != null) {
                                StringBuilder builder = new StringBuilder().append(messageTitle);
                                char[] encodedSeparator = {'\u0004', '\ufffc'};
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int separatorOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 96;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int separatorShift = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                                int separatorLength = (android.os.Process.myTid() >> 22) + 2;
                                Object[] separatorOut = new Object[1];
                                unshuffle(encodedSeparator, separatorOffset, separatorShift, false, separatorLength,
                                        separatorOut);
                                StringBuilder withMessage = builder.append(((String) separatorOut[0]).intern())
                                        .append(error.message);
                                char[] encodedSuffix = {'\0'};
                                int suffixOffset = (ViewConfiguration.getTouchSlop() >> 8) + 102;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int suffixShift = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int suffixLength = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                                Object[] suffixOut = new Object[1];
                                unshuffle(encodedSuffix, suffixOffset, suffixShift, false, suffixLength, suffixOut);
                                messageTitle = withMessage.append(((String) suffixOut[0]).intern()).toString();
                            }
                            break l1;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                messageTitle = null;
            }
            return new Pair<>(messageTitle, berTitle);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getErrorMessage(Exception error) {
        try {
            int i = 2 % 2;
            if (error == null) {
                return null;
            }
            OrientationApp instance = OrientationApp.getInstance();
            Throwable failure;
            l1: {
                if (error instanceof FidoException) {
                    int plus = stateA + 69;
                    stateB = plus % 128;
                    int i1 = plus % 2;
                    FidoException fidoException = (FidoException) error;
                    if (fidoException.getWelrotecErrorCode() == WelrotecErrorCode.NO_MATCH_PASSCODE) {
                        int plus1 = stateB + 75;
                        int next = stateA = plus1 % 128;
                        int i2 = plus1 % 2;
                        int plus2 = next + 9;
                        stateB = plus2 % 128;
                        int i3 = plus2 % 2;
                        String message;
                        try {
                            Object[] args = {2131689578};
                            char[] encodedClassName = {};
                            int classNameLength = 23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Object[] classNameOut = new Object[1];
                            decode(encodedClassName, classNameLength, classNameOut);
                            Class<?> targetClass = Class.forName((String) classNameOut[0]);
                            char[] encodedFuncName = {};
                            int funcNameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9;
                            Object[] funcNameOut = new Object[1];
                            decode(encodedFuncName, funcNameLength, funcNameOut);
                            message = (String) targetClass.getMethod((String) funcNameOut[0], int.class).invoke(instance, args);
                        } catch (Throwable t) {
                            failure = t;
                            break l1;
                        }
                        int prefixOffset = 41 - View.resolveSizeAndState(0, 0, 0);
                        char prefixKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 63797);
                        int prefixLength = (KeyEvent.getMaxKeyCode() >> 16) + 4;
                        Object[] prefixOut = new Object[1];
                        decrypt(prefixOffset, prefixKey, prefixLength, prefixOut);
                        if (message.startsWith(((String) prefixOut[0]).intern())) {
                            String substring = message.substring(4);
                            Object[] decoded = new Object[1];
                            fname(substring, decoded);
                            message = ((String) decoded[0]).intern();
                        }
                        int plus20 = stateA + 85;
                        stateB = plus20 % 128;
                        int i4 = plus20 % 2;
                        return message;
                    }
                    if (fidoException.getFidoError() == FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED) {
                        String message;
                        try {
                            Object[] args = {2131689579};
                            char[] encodedClassName = {};
                            int classNameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 23;
                            Object[] classNameOut = new Object[1];
                            decode(encodedClassName, classNameLength, classNameOut);
                            Class<?> targetClass = Class.forName((String) classNameOut[0]);
                            char[] encodedFuncName = {};
                            int funcNameLength = TextUtils.getCapsMode("", 0, 0) + 9;
                            Object[] funcNameOut = new Object[1];
                            decode(encodedFuncName, funcNameLength, funcNameOut);
                            message = (String) targetClass.getMethod((String) funcNameOut[0], int.class).invoke(instance, args);
                        } catch (Throwable t) {
                            failure = t;
                            break l1;
                        }
                        int prefixOffset = ExpandableListView.getPackedPositionType(0L) + 41;
                        char prefixKey = (char) (63797 - View.combineMeasuredStates(0, 0));
                        int prefixLength = 4 - TextUtils.getOffsetBefore("", 0);
                        Object[] prefixOut = new Object[1];
                        decrypt(prefixOffset, prefixKey, prefixLength, prefixOut);
                        if (message.startsWith(((String) prefixOut[0]).intern())) {
                            String substring = message.substring(4);
                            Object[] decoded = new Object[1];
                            fname(substring, decoded);
                            message = ((String) decoded[0]).intern();
                            int plus21 = stateA + 15;
                            stateB = plus21 % 128;
                            int i2 = plus21 % 2;
                        }
                        return message;
                    }
                }
                try {
                    return (String) Throwable.class.getMethod("getLocalizedMessage", null).invoke(error, null);
                } catch (Throwable t) {
                    failure = t;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeyChars() {
        keyCharB = (char) 0x70c4;
        keyCharI = (char) 0x9792;
        keyCharF = (char) 0xaca7;
        keyCharH = (char) 0xa831;
    }

    static void initStateValues() {
        charTable = new char[]{};
        seedLong = -1245673933214432382L;
        seedInt = 1202472591;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class ErrorDetails {
        public String message;
        public boolean retryable;
    }

    public static class CodedErrorDetails extends ErrorDetails {
    }

    public static final class FinalErrorDetails extends CodedErrorDetails {
    }
}
