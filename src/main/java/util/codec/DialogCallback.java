/*
 * Implements the FIDO client UI callback for AuthActivity, turning success, error and cancel
 * events into dialogs, navigation updates and stored state. Every handler first rebuilds one or
 * more strings with the static decoders. decryptIntoArray and decryptClassName each read a key and
 * byte-table set filled in by the static initializer, call reflective helpers found through
 * ReflectionCache, and emit characters as a running sum. decodeBase64Xor is a simpler second
 * decoder, applied only to error-dialog text that starts with a decoded prefix. All counters, keys
 * and tables are static and shared by every instance and call, and class initialization fills them
 * before any handler can run.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.ui.FidoClientUi;
import com.welrotec.fido.uaf.ui.internal.util.StringUtils;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Holds only the activity as instance state. Each of the three handlers sends its dialog, lookup
 * or navigation calls to that activity.
 */
final class DialogCallback implements FidoClientUi.Callback {

    /**
     * tempCounterA and tempCounterB are rolling values kept modulo 128. Their parity picks
     * branches inside decryptIntoArray, so earlier calls can change which path a later decode
     * takes.
     */
    private static int tempCounterA;
    private static int tempCounterB;
    private static int keyA;
    private static int keyD;
    private static int keyE;
    private static short[] shortTableOne;
    private static int keyG;
    private static byte[] byteTableOne;
    private static int keyI;
    private static int keyJ;
    private static byte[] byteTableTwo;
    /**
     * Starts at 1. counterN and counterL are recomputed from each other modulo 128 on each handler
     * call.
     */
    private static int counterN = 1;
    private static short[] shortTableTwo;
    /**
     * Single-byte XOR key read only by decodeBase64Xor. It stays 0 until the static block assigns
     * 75.
     */
    private static byte xorKey;
    private static int counterL;
    /**
     * Receives showDialogMessage, the reflective resource lookup, the confirm dialog,
     * storeActivity and refreshNavigationFor.
     */
    final AuthActivity activity;

    static {
        tempCounterB = 1;
        // The two init methods write disjoint fields, so their relative order does not matter.
        // Both finish during class initialization, before any decoder reads the keys or tables.
        initTablesTwo();
        initTablesOne();
        xorKey = 75;
        // With counterN at 1 this sum is 22, so counterL starts at 22.
        int i = counterN + 21;
        counterL = i % 128;
        if (i % 2 != 0) {
            int never = 62 / 0;
        }
    }

    /**
     * Only stores the activity reference; nothing else happens until a handler is called.
     */
    DialogCallback(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    /**
     * The result goes into out[0] rather than being returned, the same convention the other
     * decoders use. out must therefore have at least one slot.
     */
    private void decodeBase64Xor(String s, Object[] out) {
        // Decodes Base64, then reverses the bytes and XORs each with xorKey.
        int zero = 2 % 2;
        // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException out of this
        // method.
        byte[] decode = Base64.decode(s, 0);
        byte[] result = new byte[decode.length];
        int j = counterN + 43;
        counterL = j % 128;
        if (j % 2 == 0) {
        }
        // Output byte i comes from input byte length-1-i. Example: decoded bytes {0x2A, 0x23}
        // become {0x23^0x4B, 0x2A^0x4B} = {0x68, 0x61}, since xorKey 75 is 0x4B.
        for (int i = 0; i < decode.length; i++) {
            int h = counterL + 121;
            counterN = h % 128;
            if (!(h % 2 == 0)) {
            }
            result[i] = (byte) (decode[decode.length - i - 1] ^ xorKey);
        }
        out[0] = new String(result, StandardCharsets.UTF_8);
    }

    /**
     * count seeds both the table index for the length and the start position. baseIndex goes with
     * keyD to the reflective method w, whose result is used as the length. lengthKey and running
     * are mixed into every character. mapSelector goes with keyE to the reflective method v. The
     * string is written to out[0], and checked exceptions escape through sneakyThrow.
     */
    private static void decryptIntoArray(int count, int baseIndex, byte lengthKey, int mapSelector, short running, Object[] out) {
        // Packed-char decoder that reconstructs strings into a StringBuilder.
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int localKeyD = keyD;
            Throwable failure;
            decode: {
                int buildValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = localKeyD;
                    args[0] = baseIndex;
                    // Reflected methods are cached in ReflectionCache.methodCache under fixed
                    // integer keys, so the class lookup runs only on a cache miss.
                    // decryptClassName uses the same key, so whichever decoder runs first fills
                    // the entry for both.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        // The loadClass arguments come from platform calls with fixed inputs.
                        // MotionEvent.axisFromString("") gives -1 for an unknown name, so the
                        // first argument is 0. getDeadChar(0, 0) and getOffsetBefore("", 0) are 0,
                        // giving 54145 and 11.
                        method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                (char) (KeyEvent.getDeadChar(0, 0) + 54145), TextUtils.getOffsetBefore("", 0) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // Any failure here, including an exception thrown inside the invoked method,
                    // jumps past the decode block to the shared unwrap-and-rethrow path.
                    buildValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int usesTable;
                // A result of -1 switches to table mode. The length is then read from a table, and
                // usesTable adds 1 to the start position computed later.
                if (buildValue == -1) {
                    usesTable = 1;
                } else {
                    usesTable = 0;
                }
                if (usesTable != 0) {
                    byte[] b = byteTableOne;
                    if (b != null) {
                        int tableLength = b.length;
                        byte[] newB = new byte[tableLength];
                        // Builds a copy by passing each byte through the reflective method u. A
                        // failure on any single byte abandons the whole decode.
                        for (int k = 0; k < tableLength; k++) {
                            byte value = b[k];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                            (char) (54145 - View.combineMeasuredStates(0, 0)),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12)).getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            newB[k] = byteValue;
                        }
                        // Updates tempCounterB from tempCounterA, which feeds the parity checks
                        // further down.
                        int u = tempCounterA + 37;
                        tempCounterB = u % 128;
                        if (u % 2 == 0) {
                        }
                        b = newB;
                    }
                    // b is non-null whenever byteTableOne is set, so the byte table supplies the
                    // length. The short-table branch applies only when byteTableOne is null.
                    if (b != null) {
                        byte[] sourceTable = byteTableOne;
                        int localKeyA = keyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = localKeyA;
                            args[0] = count;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                long threadMillis = SystemClock.currentThreadTimeMillis();
                                // currentThreadTimeMillis is never below -1, so the comparison
                                // yields 1 and classId is 0. Color.blue(0) is 0 and the scroll
                                // friction is positive, so this lookup resolves the same arguments
                                // (0, 54145, 11) as the first one.
                                int classId = (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1) - 1;
                                char keyChar = (char) (54145 - Color.blue(0));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classId, keyChar,
                                        12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Unlike the other reflective calls, a failure here is rethrown at
                            // once, with the cause unwrapped first. The outer catch then passes it
                            // through sneakyThrow.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // The length is the table byte at the looked-up index, XORed with the long
                        // constant, plus (int)(keyD XOR the same constant), and the sum is
                        // narrowed to a byte. The length therefore lies in -128..127, and zero or
                        // a negative value yields an empty string.
                        buildValue = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyD ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Short-table form of the same formula: the index is offset by (int)(keyA
                        // XOR constant) and the sum is narrowed to a short.
                        buildValue = (short) ((short) (int) (shortTableOne[count + (int) (keyA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyD ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // Only a positive length produces characters; otherwise out[0] receives an empty
                // string.
                if (buildValue > 0) {
                    // Start index in the table. The loop below reads downwards from slot.weight,
                    // and in table mode usesTable shifts the start up by one.
                    slot.weight = count + buildValue - 2 + (int) (keyA ^ 0xd9ea148632bc2c2eL) + usesTable;
                    int localKeyE = keyE;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = localKeyE;
                        args[1] = mapSelector;
                        args[0] = slot;
                        // v receives the slot, mapSelector, keyE and the builder. Its result is
                        // treated as a StringBuilder, and slot.marker is appended to it as the
                        // first character.
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "", 0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(indexOf,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                    KeyEvent.normalizeMetaState(0) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) result).append(slot.marker);
                    // sortKey carries the previous character. Each next character is computed
                    // relative to it, so the characters form a running sum.
                    slot.sortKey = slot.marker;
                    // The nullness of byteTable, combined with the parity check below, decides
                    // whether characters come from the byte table or the short table.
                    byte[] byteTable = byteTableOne;
                    if (byteTable != null) {
                        int o = tempCounterB + 107;
                        tempCounterA = o % 128;
                        if (!(o % 2 == 0)) {
                        }
                        int tableLength = byteTable.length;
                        byte[] byteTableR = new byte[tableLength];
                        int j = 0;
                        while (j < tableLength) {
                            int step = tempCounterB + 63;
                            tempCounterA = step % 128;
                            if (step % 2 != 0) {
                                byteTableR[j] = (byte) (int) (byteTable[j] & 0xd9ea148632bc2c2eL);
                                j >>= 1;
                                continue;
                            }
                            byteTableR[j] = (byte) (int) (byteTable[j] ^ 0xd9ea148632bc2c2eL);
                            j++;
                        }
                        byteTable = byteTableR;
                    }
                    int isByteResolved;
                    if (byteTable != null) {
                        // When a byte table is present, the parity of tempCounterB + 41 decides
                        // the source: even selects the byte path, odd selects the short path. The
                        // output therefore depends on the shared counter state at call time.
                        int buildValue3 = tempCounterB + 41;
                        tempCounterA = buildValue3 % 128;
                        if (buildValue3 % 2 == 0) {
                            isByteResolved = 1;
                        } else {
                            isByteResolved = 0;
                        }
                    } else {
                        isByteResolved = 0;
                    }
                    // Starts at 1 because the first character was already appended after the v
                    // call.
                    slot.position = 1;
                    int u = tempCounterB + 29;
                    tempCounterA = u % 128;
                    if (u % 2 != 0) {
                        int never = 2 / 4;
                    }
                    // Runs buildValue - 1 times, adding one character per pass.
                    while (slot.position < buildValue) {
                        int w = tempCounterA;
                        int buildValue4 = w + 17;
                        tempCounterB = buildValue4 % 128;
                        if (!(buildValue4 % 2 == 0)) {
                        }
                        if (isByteResolved != 0) {
                            w += 35;
                            tempCounterB = w % 128;
                            int charValue;
                            // Branches on the parity of tempCounterA + 35. The odd case uses the
                            // running-sum formula and steps slot.weight down by one.
                            if (w % 2 == 0) {
                                byte tableByte = (byte) (int) (byteTableOne[slot.weight = slot.weight] / -2744358456319529938L);
                                charValue = slot.sortKey / ((byte) (tableByte / running) ^ lengthKey);
                            } else {
                                // Each character is the previous character + ((table byte XOR
                                // constant, plus running, narrowed to a byte) XOR lengthKey).
                                // Example: previous 'A' (65), adjusted byte 3, running 0 and
                                // lengthKey 0 give 68, which is 'D'.
                                byte tableByte = (byte) (int) (byteTableOne[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                                charValue = slot.sortKey + ((byte) (tableByte + running) ^ lengthKey);
                            }
                            slot.marker = (char) charValue;
                        } else {
                            // Short-table form of the same running sum; slot.weight again
                            // decreases by one per character.
                            short tableShort = (short) (int) (shortTableOne[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (tableShort + running) ^ lengthKey));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position = slot.position + 1;
                    }
                }
                // Reached for both zero and positive lengths. The builder holds the first
                // character plus the loop's output.
                out[0] = builder.toString();
                return;
            }
            // InvocationTargetException carries the invoked method's exception as its cause, so
            // the cause is rethrown when present; otherwise the reflection error itself is
            // rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Differs from decryptIntoArray in its parameter order (lengthKey comes first) and in its
     * keys: keyI, keyJ and keyG. The byte path is chosen only by whether byteTableTwo is set, with
     * no counter parity. A failed index lookup goes to the shared failure path instead of being
     * rethrown inline.
     */
    private static void decryptClassName(byte lengthKey, int count, int baseIndex, short runningShort, int mapSelector, Object[] out) {
        // Same decoder over the second set of tables; yields the reflective class and method names.
        try {
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int localKeyI = keyI;
            Throwable failure;
            decode: {
                int buildValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = localKeyI;
                    args[0] = baseIndex;
                    // The platform calls again yield fixed values. Color.blue(0) is 0, a degree
                    // value of 0 gives 54145, and the scroll delay shifted right by 16 is 0,
                    // giving 11.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        int blue = Color.blue(0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(blue,
                                (char) (54145 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    buildValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int usesTable;
                if (buildValue == -1) {
                    usesTable = 1;
                } else {
                    usesTable = 0;
                }
                if (usesTable != 0) {
                    byte[] b = byteTableTwo;
                    if (b != null) {
                        int tableLength = b.length;
                        byte[] newB = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            byte value = b[k];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                            (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                            11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            newB[k] = byteValue;
                        }
                        b = newB;
                    }
                    if (b != null) {
                        byte[] sourceTable = byteTableTwo;
                        int localKeyJ = keyJ;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = localKeyJ;
                            args[0] = count;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classId = 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                                char keyChar = (char) (54144 - TextUtils.indexOf("", '0', 0, 0));
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(classId, keyChar,
                                        10 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // Same length formula as the first decoder, but with keyI in place of
                        // keyD.
                        buildValue = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyI ^ 0xd9ea148632bc2c2eL));
                    } else {
                        buildValue = (short) ((short) (int) (shortTableTwo[count + (int) (keyJ ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyI ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (buildValue > 0) {
                    slot.weight = count + buildValue - 2 + (int) (keyJ ^ 0xd9ea148632bc2c2eL) + usesTable;
                    int localKeyG = keyG;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = localKeyG;
                        args[1] = mapSelector;
                        args[0] = slot;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                    (char) (54145 - (android.os.Process.myTid() >> 22)),
                                    11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) result).append(slot.marker);
                    slot.sortKey = slot.marker;
                    byte[] byteTable = byteTableTwo;
                    if (byteTable != null) {
                        int tableLength = byteTable.length;
                        byte[] byteTableR = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byteTableR[j] = (byte) (int) (byteTable[j] ^ 0xd9ea148632bc2c2eL);
                        }
                        byteTable = byteTableR;
                    }
                    // No counter parity applies here: the byte path is used whenever byteTableTwo
                    // is set.
                    int isByteResolved = byteTable != null ? 1 : 0;
                    slot.position = 1;
                    while (slot.position < buildValue) {
                        if (isByteResolved != 0) {
                            // Reads byteTableTwo downwards from slot.weight. An index below zero
                            // or past the end throws ArrayIndexOutOfBoundsException, which leaves
                            // the method through sneakyThrow.
                            byte tableByte = (byte) (int) (byteTableTwo[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (tableByte + runningShort) ^ lengthKey));
                        } else {
                            short tableShort = (short) (int) (shortTableTwo[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (tableShort + runningShort) ^ lengthKey));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position = slot.position + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes one string into a local and logs through CipherDecryptor.logInfo. It then passes str
     * unchanged to the activity's showDialogMessage.
     */
    @Override
    public final void onSuccess(String str) {
        int zero = 2 % 2;
        int j = counterN + 37;
        counterL = j % 128;
        if (0 == j % 2) {
        }
        String str2 = Resources2.text1;
        // These platform calls return fixed results for their inputs. Color.argb(0,0,0,0) and
        // MeasureSpec.getSize(0) are both 0, so count is -2066388916 and baseIndex is -81.
        int argb = Color.argb(0, 0, 0, 0) - 2066388916;
        int size = View.MeasureSpec.getSize(0) - 81;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive while the device runs, so the sign term is 1 and
        // lengthKey is -75.
        byte length = (byte) ((elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)) - 76);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int selector = (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) - 1875391493;
        short group = (short) ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr = new Object[1];
        // The argument order matches decryptIntoArray(count, baseIndex, lengthKey, mapSelector,
        // running, out).
        decryptIntoArray(argb, size, length, selector, group, objArr);
        String decoded = (String) objArr[0];
        CipherDecryptor.logInfo();
        this.activity.showDialogMessage(str);
        int j2 = counterN + 33;
        counterL = j2 % 128;
        if (0 == j2 % 2) {
        }
    }

    /**
     * When silent is true, no dialog appears and the dismiss task's onEnd runs at once. Otherwise
     * a confirm dialog shows a message formatted with the exception text, plus a resource string
     * read reflectively from the activity. Two strings are decoded first, whatever the outcome.
     */
    @Override
    public final void onError(boolean silent, Exception exc) {
        try {
            int zero = 2 % 2;
            String str = Resources2.text1;
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0) - 2066388940;
            int doubleTapTimeout = (-81) - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte green = (byte) (Color.green(0) + 74);
            int trimmedLength = TextUtils.getTrimmedLength("") - 1875391524;
            short greenShort = (short) Color.green(0);
            Object[] objArr = new Object[1];
            // Gravity.getAbsoluteGravity(0, 0), Color.green(0) and getTrimmedLength("") are 0, and
            // the double-tap timeout shifted right by 16 is 0. The call therefore receives
            // (-2066388940, -81, 74, -1875391524, 0).
            decryptIntoArray(absoluteGravity, doubleTapTimeout, green, trimmedLength, greenShort, objArr);
            String firstDecoded = (String) objArr[0];
            int green2 = Color.green(0) - 2066388922;
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int complexToFraction = (-81) - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1));
            byte pressedStateDuration = (byte) ((-99) - (ViewConfiguration.getPressedStateDuration() >> 16));
            int packedType = -1875391559 - ExpandableListView.getPackedPositionType(0L);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short friction = (short) (1 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
            Object[] objArr2 = new Object[1];
            decryptIntoArray(green2, complexToFraction, pressedStateDuration, packedType, friction, objArr2);
            String secondDecoded = (String) objArr2[0];
            Throwable failure;
            dialog: {
                // A null exc is accepted. It skips this block and is still passed to
                // ErrorFormatter below.
                if (null != exc) {
                    int i = counterN + 119;
                    int j = i % 128;
                    counterL = j;
                    if (i % 2 == 0) {
                    }
                    int j2 = j + 59;
                    counterN = j2 % 128;
                    if (!(j2 % 2 == 0)) {
                    }
                    exc.getLocalizedMessage();
                }
                CipherDecryptor.logInfo();
                // Created before the silent check, so both the dialog path and the silent path
                // finish through the same task.
                DismissAllDialogsTask dismissAllDialogsTask = new DismissAllDialogsTask(this);
                if (!silent) {
                    AuthActivity authActivity = this.activity;
                    // Formats a string resource with the message that ErrorFormatter builds from
                    // exc.
                    String string = StringUtils.getString(authActivity, 2131689575, ErrorFormatter.getErrorMessage(exc));
                    AuthActivity authActivity2 = this.activity;
                    int i2 = counterN + 39;
                    counterL = i2 % 128;
                    if (0 == i2 % 2) {
                    }
                    String intern;
                    try {
                        // Passed as the invoke arguments, so the looked-up method receives this
                        // single int.
                        Object[] resourceArgs = {2131689715};
                        byte flingVelocity = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int cacheSize = -1568722009 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int indexOf = -116 - TextUtils.indexOf("", "");
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        short realtimeSign = (short) (23 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)));
                        int red = -433917961 - Color.red(0);
                        Object[] objArr3 = new Object[1];
                        decryptClassName(flingVelocity, cacheSize, indexOf, realtimeSign, red, objArr3);
                        // Both the class name and the method name are rebuilt by decryptClassName.
                        // A failing Class.forName, a missing method or an exception inside the
                        // call lands in the catch and goes through the failure path.
                        Class<?> cls = Class.forName((String) objArr3[0]);
                        byte axis = (byte) (-1 - MotionEvent.axisFromString(""));
                        int cacheSize2 = -1568721986 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int indexOfChar = -117 - TextUtils.indexOf("", '0', 0, 0);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        short groupSign = (short) (-19 - (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1)));
                        int scrollDelay = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 433917955;
                        Object[] objArr4 = new Object[1];
                        decryptClassName(axis, cacheSize2, indexOfChar, groupSign, scrollDelay, objArr4);
                        // Invoked on the activity with one int parameter. The result is cast to
                        // String and may be decoded further below.
                        intern = (String) cls.getMethod((String) objArr4[0], int.class).invoke(authActivity2, resourceArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break dialog;
                    }
                    int alpha = -2066388920 - Color.alpha(0);
                    int tapTimeout = (ViewConfiguration.getTapTimeout() >> 16) - 81;
                    byte resolveOpacity = (byte) (Drawable.resolveOpacity(0, 0) + 81);
                    int resolvedSize = View.resolveSize(0, 0) - 1875391564;
                    short measureSpec = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] objArr5 = new Object[1];
                    decryptIntoArray(alpha, tapTimeout, resolveOpacity, resolvedSize, measureSpec, objArr5);
                    // If the text starts with a decoded prefix, its first four characters are
                    // dropped and the remainder goes through decodeBase64Xor. Otherwise the text
                    // is shown exactly as looked up.
                    if (intern.startsWith(((String) objArr5[0]).intern())) {
                        String trim = intern.substring(4);
                        Object[] objArr6 = new Object[1];
                        decodeBase64Xor(trim, objArr6);
                        intern = ((String) objArr6[0]).intern();
                        int i3 = counterL + 27;
                        counterN = i3 % 128;
                        if (!(i3 % 2 == 0)) {
                        }
                    }
                    // Receives the activity, the formatted message, the looked-up text and the
                    // dismiss task. The returned dialog is shown immediately.
                    DialogHelper.showConfirmDialog(authActivity, string, intern, dismissAllDialogsTask).show();
                    int j5 = counterL + 59;
                    counterN = j5 % 128;
                    if (j5 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                // Silent path: ends through the task without showing anything.
                dismissAllDialogsTask.onEnd();
                return;
            }
            // Same unwrap-and-rethrow rule as in the decoders.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes and logs, then records the activity through LaunchHelper.storeActivity, then
     * refreshes the activity's navigation, in that order.
     */
    @Override
    public final void onCancel() {
        int zero = 2 % 2;
        int j = counterL + 91;
        counterN = j % 128;
        int i = j % 2;
        String str = Resources2.text1;
        int combineMeasuredStates = View.combineMeasuredStates(0, 0) - 2066388958;
        int jumpTapTimeout = (-81) - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte nanosSign = (byte) (-4 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)));
        Object[] objArr = new Object[1];
        // Fixed arguments again: combineMeasuredStates(0, 0) and resolveOpacity(0, 0) are 0, and
        // the nanosecond sign is 1, so lengthKey is -5.
        decryptIntoArray(combineMeasuredStates, jumpTapTimeout, nanosSign, -1875391524 - Drawable.resolveOpacity(0, 0), (short) (ViewConfiguration.getPressedStateDuration() >> 16), objArr);
        String decoded = (String) objArr[0];
        CipherDecryptor.logInfo();
        // currentTimeMillis is cast to int, which keeps only its low 32 bits. The other two
        // numbers are passed as they stand.
        LaunchHelper.storeActivity(new Object[]{this.activity}, -1646782332, 1646782332, (int) System.currentTimeMillis());
        AuthActivity.refreshNavigationFor(this.activity);
        int j2 = counterN + 43;
        counterL = j2 % 128;
        if (j2 % 2 != 0) {
            int never = 29 / 0;
        }
    }

    /* Tables read by decryptIntoArray. */
    static void initTablesOne() {
        // keyA and keyD go to the reflective method w unchanged, and also appear XORed with the
        // long constant in the length and start formulas. keyE is passed to v.
        keyA = 1234615280;
        keyD = 851192958;
        keyE = 1567889501;
        // decryptIntoArray reads these 53 entries backwards from slot.weight, so a start outside
        // the table throws.
        byteTableOne = new byte[]{-20, 42, 44, -46, -41, 32, -40, 43, -106, 103, 42, -45, 32, -58, 58, -40, 32, -12, -20, -126, -78, -101, -99, 103, 108, -97, 34, -42, -101, 98, -111, 119, -117, 105, -111, 69, -100, 71, -102, 126, -123, 123, -107, 125, 92, -101, -107, -103, -101, 117, -71, 126, 100};
    }

    /* Tables read by decryptClassName. */
    static void initTablesTwo() {
        // In decryptClassName, keyJ and keyI play the roles that keyA and keyD have in
        // decryptIntoArray, and keyG that of keyE.
        keyJ = 1866260599;
        keyI = 851192925;
        keyG = 727792708;
        byteTableTwo = new byte[]{-118, -56, -45, -11, -34, -57, 56, -47, -118, -34, -35, -11, -34, -57, -40, 49, -102, -53, -54, -55, -42, -50, -39, -72, 34, 54, 36, 63, 26, -36, 12, 63};
    }

    /**
     * Casts to the inferred unchecked type T, so checked throwables pass without a throws clause.
     * Callers write throw sneakyThrow(...) only to end the code path, since this method always
     * throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
