package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public final class StringDecryptor8 {
    private static int stateA;
    private static int stateB = 1;
    private static int keyB;
    private static int keyC;
    private static int keyD;
    private static byte[] cipherBytes;
    private static int counter;
    private static short[] cipherShorts;
    public static final long mDms;
    private static int state;

    static {
        state = 1;
        initKeys();
        int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1308939405;
        float length = PointF.length(0.0F, 0.0F);
        int lengthKey = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1773313284;
        byte xorKey = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int seed = ExpandableListView.getPackedPositionGroup(0L) - 1240261475;
        short tableShift = (short) (TextUtils.getOffsetAfter("", 0) - 89);
        Object[] result = new Object[1];
        decodeString(start, lengthKey, xorKey, seed, tableShift, result);
        String first = (String) result[0];
        int secondStart = -1308939250 - TextUtils.indexOf("", "");
        int secondLengthKey = 1773313229 - (ViewConfiguration.getTapTimeout() >> 16);
        byte secondXorKey = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        int secondSeed = -1240261439 - TextUtils.indexOf("", "", 0, 0);
        short secondTableShift = (short) (KeyEvent.getDeadChar(0, 0) - 125);
        Object[] secondResult = new Object[1];
        decodeString(secondStart, secondLengthKey, secondXorKey, secondSeed, secondTableShift, secondResult);
        String second = (String) secondResult[0];
        mDms = TimeUnit.DAYS.toMillis(1L);
        int next = counter + 1;
        state = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes one string from the cipher tables and stores it in out[0].
     */
    private static void decodeString(int string_id, int lengthKey, byte xorKey, int seed, short tableShift, Object[] out) {
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int savedKeyD = keyD;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = savedKeyD;
                args[0] = lengthKey;
                Object method = ReflectionCache.methodCache.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""), (char) (54145 - Color.red(0)),
                            11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.methodCache.put(2058506984, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            boolean changeEncryptor = length == -1;
            if (changeEncryptor) {
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    for (int i = 0; i < count; i++) {
                        byte value = bytes[i];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(-61551009);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                        (char) (Color.green(0) + 54145),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61551009, method);
                            }
                            decodedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decoded[i] = decodedByte;
                    }
                    int next = stateA + 35;
                    stateB = next % 128;
                    int parity = next % 2;
                    bytes = decoded;
                }
                if (bytes != null) {
                    int next = stateA + 121;
                    stateB = next % 128;
                    int parity = next % 2;
                    byte[] table = cipherBytes;
                    int savedKeyC = keyC;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = savedKeyC;
                        args[0] = string_id;
                        Object method = ReflectionCache.methodCache.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                    11 - Color.argb(0, 0, 0, 0))).getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(2058506984, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                            + (int) (keyD ^ 0xd9ea148632bc2c2eL));
                } else {
                    length = (short) ((short) (int) (cipherShorts[string_id + (int) (keyC ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (keyD ^ 0xd9ea148632bc2c2eL));
                }
            }
            if (length > 0) {
                int next = stateB + 81;
                stateA = next % 128;
                int parity = next % 2;
                slot.weight = string_id + length - 2 + (int) (keyC ^ 0xd9ea148632bc2c2eL) + (changeEncryptor ? 1 : 0);
                int savedKeyB = keyB;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = savedKeyB;
                    args[1] = seed;
                    args[0] = slot;
                    Object method = ReflectionCache.methodCache.get(-1195372153);
                    if (method == null) {
                        int first = -16777216 - Color.rgb(0, 0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.resolveClass(first,
                                (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(-1195372153, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((StringBuilder) appended).append(slot.marker);
                slot.sortKey = slot.marker;
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    int i = 0;
                    while (i < count) {
                        decoded[i] = (byte) (int) (bytes[i] ^ 0xd9ea148632bc2c2eL);
                        i++;
                        int step = stateB + 57;
                        stateA = step % 128;
                        int stepParity = step % 2;
                    }
                    bytes = decoded;
                }
                boolean useBytes = bytes != null;
                slot.position = 1;
                while (slot.position < length) {
                    if (useBytes) {
                        int step = stateA + 55;
                        stateB = step % 128;
                        byte cipherByte;
                        char previous;
                        if (step % 2 == 0) {
                            cipherByte = (byte) (int) (cipherBytes[slot.weight] + -2744358456319529938L);
                            previous = slot.sortKey;
                        } else {
                            cipherByte = (byte) (int) (cipherBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            previous = slot.sortKey;
                        }
                        slot.marker = (char) (previous + ((byte) (cipherByte + tableShift) ^ xorKey));
                    } else {
                        short cipherShort = (short) (int) (cipherShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char) (slot.sortKey + ((short) (cipherShort + tableShift) ^ xorKey));
                    }
                    builder.append(slot.marker);
                    slot.sortKey = slot.marker;
                    slot.position++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static void initKeys() {
        keyC = 2092497059;
        keyD = -1527689290;
        keyB = 2068893613;
        cipherBytes = new byte[]{};
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
