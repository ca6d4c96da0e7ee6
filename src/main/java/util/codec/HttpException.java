/*
 * Builds the exception message before the superclass constructor runs. buildMessage first passes
 * the response to a null check, then joins a decoded prefix, the status code, a decoded separator
 * and the response message. The constructor then copies the code, message and response into
 * fields. decodeString rebuilds each text piece from a small character table through reflected
 * methods cached in ReflectCache.methods, and rethrows any failure unchecked.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Unchecked exception built from a retrofit2.Response. It keeps the status code, the message and the
 * response itself.
 */
public final class HttpException extends RuntimeException {
    /**
     * tickA and tickB are updated in decodeString; stateA is rewritten from stateB in
     * buildMessage. Each write stores a sum modulo 128.
     */
    private static int tickA;
    private static int tickB = 1;
    private static int stateA = 1;
    private static int stateB;
    /**
     * Has 13 entries. Each decodeString call maps a local copy of the whole table through "r"; the
     * array itself is not changed.
     */
    private static char[] scrambledChars = {'\uac85', '\uac96', '\uac84', '\uac8b', '\uac88', '\uac89', '\uacdb', '\uacbe', '\uac86', '\uac8f', '\uacb3', '\uaca7', '\uacab'};
    /**
     * Passed to the reflected method "s". Its result is subtracted from every looked-up character.
     */
    private static int keyA = -1232098053;
    /**
     * Both flags start true. While flagB is true, decodeString reads only its bytes argument,
     * which is why buildMessage passes null for ints and chars.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;
    /**
     * Copied from the response, separately from the combined text that goes to the superclass.
     */
    private final int code;
    private final String message;
    /**
     * Transient, so Java serialization skips it. After deserialization the field is null, while
     * code and message are still restored.
     */
    private final transient retrofit2.Response<?> response;

    /**
     * Static because it runs inside the super(...) argument, before any instance field exists. It
     * hands the response to the null check before calling code() or message() on it.
     */
    private static String buildMessage(retrofit2.Response<?> response) {
        int unused = 2 % 2;
        byte[] nullCheckBytes = {-118, -118, -119, -122, -121, -120, -120, -121, -126, -125, -122, -123, -124, -125, -126, -127};
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0, so its sign is 1 and the offset is 1 + 126 = 127.
        int nullCheckOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
        Object[] nullCheckText = {null};
        decodeString(nullCheckBytes, null, null, nullCheckOffset, nullCheckText);
        Preconditions2.checkNotNull(response, ((String) nullCheckText[0]).intern());
        byte[] prefixBytes = {-121, -115, -116, -116, -117};
        // The fading edge length shifted right by 16 is 0 for any length below 65536, which gives
        // 127.
        int prefixOffset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] prefixText = {null};
        decodeString(prefixBytes, null, null, prefixOffset, prefixText);
        String prefix = ((String) prefixText[0]).intern();
        // The message is assembled as prefix, then status code, then separator, then response
        // message.
        StringBuilder builder = new StringBuilder(prefix).append(response.code());
        byte[] separatorBytes = {-121};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) is 0, so the sign term is 0 and the offset is 127.
        int separatorOffset = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] separatorText = {null};
        decodeString(separatorBytes, null, null, separatorOffset, separatorText);
        String str = builder.append(((String) separatorText[0]).intern()).append(response.message()).toString();
        int next = stateB + 47;
        stateA = next % 128;
        int parity = next % 2;
        return str;
    }

    public HttpException(retrofit2.Response<?> response) {
        super(buildMessage(response));
        // Reads code() and message() again, after buildMessage already read them once.
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    /** Rebuilds a string from indices into the scrambled character table. */
    private static void decodeString(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = scrambledChars;
            Throwable failure;
            // Any failed reflected call stores its throwable in failure and breaks out of this
            // block. Each successful path returns from inside it.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    // Maps every table entry through "r" before any lookup, so indices refer to
                    // the mapped characters.
                    for (int index = 0; index < tableLength; index++) {
                        char raw = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) raw};
                            Object method = ReflectCache.methods.get(-61640382);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", "");
                                char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 54145);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("r", int.class);
                                ReflectCache.methods.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        decoded[index] = charValue;
                    }
                    int next = tickA + 121;
                    tickB = next % 128;
                    int parity = next % 2;
                    table = decoded;
                }
                int key = keyA;
                int keyValue;
                try {
                    // Fetches the subtracted key once per call, not once per character.
                    Object[] callArgs = {key};
                    Object method = ReflectCache.methods.get(-61610591);
                    if (method == null) {
                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectCache.loadClass(capsMode,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("s", int.class);
                        ReflectCache.methods.put(-61610591, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break decode;
                }
                if (flagB) {
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Reads bytes from last to first: for bytes {p, q}, result[0] comes from q
                        // and result[1] from p. Adding offset turns each stored byte into a table
                        // index, and an index outside 0..12 throws ArrayIndexOutOfBoundsException.
                        result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - keyValue);
                        try {
                            // Nothing else in this loop increments cursor.index, so the loop ends
                            // only if the call to "y" advances it.
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectCache.methods.get(-1369455126);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                                char classKey = (char) (Color.alpha(0) + 54145);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached only when flagB is false. It reads ints in reverse, subtracts offset
                // rather than adding it, and advances the cursor directly.
                if (!flagA) {
                    cursor.length = ints.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - keyValue);
                        cursor.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                int next = tickA + 3;
                tickB = next % 128;
                int parity = next % 2;
                cursor.length = chars.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = tickA + 93;
                    tickB = step % 128;
                    if (step % 2 == 0) {
                        result[cursor.index] = (char) (table[chars[cursor.length + cursor.index] / offset] << keyValue);
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                        (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                        (android.os.Process.myPid() >> 22) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                    } else {
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - keyValue);
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectCache.methods.get(-1369455126);
                            if (method == null) {
                                int classIndex = TextUtils.lastIndexOf("", '0') + 1;
                                char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 54145);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                    }
                    int after = tickA + 41;
                    tickB = after % 128;
                    int afterParity = after % 2;
                }
                String decodedText = new String(result);
                int check = tickB + 29;
                tickA = check % 128;
                if (check % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                out[0] = decodedText;
                return;
            }
            // Unwraps InvocationTargetException so that the reflected method's own exception is
            // the one thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes checked exceptions on as unchecked, since the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic erasure lets the original throwable pass unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
