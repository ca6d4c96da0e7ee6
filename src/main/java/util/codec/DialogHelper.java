/*
 * Builds Android dialogs from static entry points: a one-button dialog labelled from a string
 * resource, dialogs with up to three buttons, and a progress dialog whose text can be set later.
 * Labels are read by reflection, using class and method names produced by decipherStrings. A label
 * that starts with a prefix produced by decodeChars has its remainder replaced through
 * decodeString. Multi-button creation and dismissal both go through dispatch, which picks its
 * target from the sum of its first two ints. The key tables are filled by the static initializer
 * before any method can run. Many methods also update the shared step counters stateF and stateG.
 */
package util.codec;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class DialogHelper {
    /**
     * loopStateA and loopStateB are a second pair of step counters, advanced and reduced modulo
     * 128 only inside decodeChars.
     */
    private static int loopStateA;
    private static int loopStateB = 1;
    /**
     * Source table for decodeChars. initKeys sets it to four entries, and decodeChars reads it
     * from a computed position toward lower indices.
     */
    private static byte[] dataBytes;
    /**
     * Integer salts for decodeChars: keyE feeds the count lookup, keyD the start lookup and read
     * position, and keyC the call that places the first character.
     */
    private static int keyC;
    private static int keyD;
    private static int keyE;
    /**
     * stateF and stateG are shared step counters. A typical update adds a constant to one and
     * stores the sum mod 128 in the other, so both stay within 0..127 and any parity test depends
     * on the order of earlier calls.
     */
    static int stateF = 1;
    /**
     * Eighteen-entry key table for decipherStrings. Each entry is passed through a reflected
     * method before it is used.
     */
    private static int[] keyInts;
    /**
     * Alternative source for decodeChars, read on the paths where dataBytes is null.
     */
    private static short[] dataShorts;
    /**
     * Byte that decodeString XORs into every output byte. The static block sets it to 75.
     */
    private static byte xorMask;
    static int stateG;

    static {
        // Both tables are filled during class initialization, so every decode call finds them
        // already set.
        initKeyTable();
        initKeys();
        xorMask = 75;
        // This seeds stateG from stateF. With stateF at its initial 1, stateG becomes 14.
        int next = stateF + 13;
        stateG = next % 128;
        int parity = next % 2;
    }

    // A selector value of 1 routes to dismissDialog, any other value to buildAndShow
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The whole expression simplifies to first + second, wrapping as an int. third only
        // appears inside bit terms that cancel out. dismissFromListener passes 330317219 and
        // -330317218, which sum to 1 and reach dismissDialog. showFullDialog passes 1342223390 and
        // -1342223390, which sum to 0 and reach buildAndShow.
        int notFirst = ~first;
        int notThird = ~third;
        // Worked case with first=1, second=0, third=0: -665 plus (-2 * -333 = 666), plus 333 * -1
        // for the first bit term and 333 * 1 for the second, gives 1.
        return first * -665 + second * 334 + notFirst * -333 + (~(notFirst | notThird) | ~(second | third)) * 333
                + (~(notFirst | third) | ~(second | notThird)) * 333 != 1
                ? buildAndShow(args) : dismissDialog(args);
    }

    // Base64-decodes the text, reverses the bytes and XORs each with xorMask
    private static void decodeString(String encoded, Object[] out) {
        int zero = 2 % 2;
        int next = stateG + 99;
        stateF = next % 128;
        byte[] decoded;
        int length;
        if (next % 2 == 0) {
            // Flag 0 is Base64.DEFAULT. Malformed input makes Base64.decode throw
            // IllegalArgumentException, which propagates to the caller.
            decoded = Base64.decode(encoded, 0);
            length = decoded.length;
        } else {
            decoded = Base64.decode(encoded, 0);
            length = decoded.length;
        }
        byte[] result = new byte[length];
        int nextAfter = stateF + 119;
        stateG = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        // Example: decoded bytes {0x2A, 0x0B} are read last-first as 0x0B, 0x2A. XORed with 75
        // (0x4B) they become 0x40 and 0x61, the text "@a".
        for (int index = 0; index < decoded.length; index++) {
            result[index] = (byte) (decoded[decoded.length - index - 1] ^ xorMask);
        }
        // The bytes are read as UTF-8, so invalid sequences become replacement characters instead
        // of raising an error.
        out[0] = new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Creates an AlertDialogCompat with no message or buttons. buildAndShow then fills these in
     * through the dialog's controller.
     */
    private static AlertDialogCompat createDialogBuilder(Context context) {
        int zero = 2 % 2;
        AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(context);
        // dispatch is static, so calling it through a null-typed expression is legal. It receives
        // the builder and false, and its result is cast back to a builder before create().
        AlertDialogCompat dialog = ((AlertDialogCompat.Builder) ((AlertDialogCompat.Builder) null)
                .dispatch(new Object[]{builder, Boolean.valueOf(false)}, 979605962, -979605961,
                        System.identityHashCode(builder))).create();
        int next = stateF + 23;
        stateG = next % 128;
        int parity = next % 2;
        return dialog;
    }

    /**
     * Returns a one-button dialog whose label comes from a string resource. No callbacks are
     * attached.
     */
    public static Dialog showPrimaryDialog(Context context, String message) {
        // Checked exceptions from the reflective calls leave through rethrow, so callers see them
        // without a throws clause.
        try {
            int zero = 2 % 2;
            int next = stateG + 47;
            stateF = next % 128;
            int parity = next % 2;
            String buttonText;
            try {
                // The class and method used to read the resource are named by text deciphered from
                // the int tables below. They are looked up by reflection and invoked on context
                // with this resource id as the single int argument.
                Object[] resourceArgs = {2131689715};
                int[] classNameData = {855172476, -245630647, 1254111359, -1170419080, 1177809258, -1597580719,
                        -1427511586, 1802027283, 1629823387, 1435400541, -1058213631, -1701797750};
                // TextUtils.indexOf returns -1 for a missing character, so this length is 23, one
                // short of the 24 characters that 12 ints decipher to.
                int classNameLength = 22 - TextUtils.indexOf("", '0');
                Object[] className = new Object[1];
                decipherStrings(classNameData, classNameLength, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                int[] methodNameData = {828924538, -1623317733, -732296877, 2020802796, 1888700212, -1787747353};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive on a running device, which makes the length 9 of the
                // 12 deciphered characters.
                int methodNameLength = 10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] methodName = new Object[1];
                decipherStrings(methodNameData, methodNameLength, methodName);
                buttonText = (String) contextClass.getMethod((String) methodName[0], int.class)
                        .invoke(context, resourceArgs);
            } catch (Throwable e) {
                // Method.invoke wraps a failure of the target in InvocationTargetException, so the
                // cause is rethrown to surface the real exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Each decodeChars argument below combines a constant with the sign of a platform
            // value, and each sign comparison yields -1, 0 or 1.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 938666993;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lengthKey = -87 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte mask = (byte) (-125 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int seed = View.combineMeasuredStates(0, 0) + 808911865;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short offset = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            Object[] prefix = new Object[1];
            decodeChars(start, lengthKey, mask, seed, offset, prefix);
            // Texts carrying the decoded prefix hold an encoded value after the first four characters
            if (buttonText.startsWith(((String) prefix[0]).intern())) {
                int nextCheck = stateG + 65;
                stateF = nextCheck % 128;
                if (nextCheck % 2 == 0) {
                    String encoded = buttonText.substring(4);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, decoded);
                    ((String) decoded[0]).intern();
                    throw null;
                }
                // After the prefix test, the text from index 4 onward is decoded and interned, and
                // that result replaces the raw resource string as the button label.
                String encoded = buttonText.substring(4);
                Object[] decoded = new Object[1];
                decodeString(encoded, decoded);
                buttonText = ((String) decoded[0]).intern();
            }
            // Passing null here means the dismiss listener of this dialog receives no callback
            // object.
            return buildDialog(context, message, buttonText, null);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Follows the same flow as showPrimaryDialog, with the same resource and tables, except that
     * callbacks reach the dismiss listener.
     */
    public static Dialog showDialogWithCallback(Context context, String message, ObjectCallbacks callbacks) {
        try {
            int zero = 2 % 2;
            int next = stateF + 85;
            stateG = next % 128;
            int parity = next % 2;
            String buttonText;
            try {
                Object[] resourceArgs = {2131689715};
                int[] classNameData = {855172476, -245630647, 1254111359, -1170419080, 1177809258, -1597580719,
                        -1427511586, 1802027283, 1629823387, 1435400541, -1058213631, -1701797750};
                // getCapsMode with no requested modes returns 0, so the length is again 23.
                int classNameLength = 23 - TextUtils.getCapsMode("", 0, 0);
                Object[] className = new Object[1];
                decipherStrings(classNameData, classNameLength, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                int[] methodNameData = {828924538, -1623317733, -732296877, 2020802796, 1888700212, -1787747353};
                // getOffsetBefore at offset 0 returns 0, giving a length of 9.
                int methodNameLength = TextUtils.getOffsetBefore("", 0) + 9;
                Object[] methodName = new Object[1];
                decipherStrings(methodNameData, methodNameLength, methodName);
                buttonText = (String) contextClass.getMethod((String) methodName[0], int.class)
                        .invoke(context, resourceArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // With usual platform values these inputs match those in showPrimaryDialog. For
            // example, lengthKey is -88 and offset is 0 in both.
            int start = -938666992 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int lengthKey = TextUtils.getOffsetBefore("", 0) - 88;
            long uptimeMillis = SystemClock.uptimeMillis();
            byte mask = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 127);
            int seed = (android.os.Process.myPid() >> 22) + 808911865;
            short offset = (short) (48 - AndroidCharacter.getMirror('0'));
            Object[] prefix = new Object[1];
            decodeChars(start, lengthKey, mask, seed, offset, prefix);
            // Unlike in showPrimaryDialog, the prefix branch here has a single path.
            if (buttonText.startsWith(((String) prefix[0]).intern())) {
                int nextCheck = stateF + 53;
                stateG = nextCheck % 128;
                int checkParity = nextCheck % 2;
                String encoded = buttonText.substring(4);
                Object[] decoded = new Object[1];
                decodeString(encoded, decoded);
                buttonText = ((String) decoded[0]).intern();
            }
            Dialog dialog = buildDialog(context, message, buttonText, callbacks);
            int nextExit = stateF + 125;
            stateG = nextExit % 128;
            if (nextExit % 2 != 0) {
                throw null;
            }
            return dialog;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The only button is set with setNegativeButton, and its click goes to DialogOkClickListener.
     * Dismissal goes to DialogDismissListener, which holds callbacks and may hold null.
     */
    private static Dialog buildDialog(Context context, String message, String buttonText, ObjectCallbacks callbacks) {
        int zero = 2 % 2;
        AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(context).setMessage(message)
                .setNegativeButton(buttonText, new DialogOkClickListener())
                .setOnDismissListener(new DialogDismissListener(callbacks));
        // Same builder dispatch as in createDialogBuilder, applied after the message and listeners
        // are set.
        AlertDialogCompat dialog = ((AlertDialogCompat.Builder) ((AlertDialogCompat.Builder) null)
                .dispatch(new Object[]{builder, Boolean.valueOf(false)}, 979605962, -979605961,
                        System.identityHashCode(builder))).create();
        int next = stateG + 53;
        stateF = next % 128;
        int parity = next % 2;
        return dialog;
    }

    /**
     * Reached from dispatch when first + second is 1. args[0] must be a DialogInterface, or the
     * cast throws ClassCastException.
     */
    private static Object dismissDialog(Object[] args) {
        DialogInterface dialogInterface = (DialogInterface) args[0];
        int zero = 2 % 2;
        int next = stateF + 55;
        stateG = next % 128;
        int parity = next % 2;
        dialogInterface.dismiss();
        int nextExit = stateF + 63;
        stateG = nextExit % 128;
        if (nextExit % 2 != 0) {
            throw null;
        }
        // dismissFromListener discards this null result.
        return null;
    }

    /**
     * callbacks may be null here. onEnd runs only when an object is given.
     */
    static void handleDismiss(ObjectCallbacks callbacks) {
        int zero = 2 % 2;
        int next = stateF + 85;
        stateG = next % 128;
        if (next % 2 != 0) {
            int trap = 6 / 0;
            if (callbacks != null) {
                callbacks.onEnd();
            }
        } else if (callbacks != null) {
            callbacks.onEnd();
        }
        int nextExit = stateF + 115;
        stateG = nextExit % 128;
        int parity = nextExit % 2;
    }

    // Decrypts pairs of ints with a 16-round Feistel cipher and keeps the first length characters
    private static void decipherStrings(int[] data, int length, Object[] out) {
        try {
            // block carries the two 32-bit halves and roundCount, which serves as the index of the
            // current int pair in data.
            BlowfishBlock block = new BlowfishBlock();
            char[] chunk = new char[4];
            // Each pair of ints yields four chars, so output holds data.length * 2 chars and
            // length must not exceed that.
            char[] output = new char[data.length * 2];
            // The Method found for keyMethodId is cached in ReflectionCache.methodCache, so the
            // class load and getMethod lookup happen only on the first miss.
            int[] subKeys = DialogHelper.keyInts;
            Integer keyMethodId = -61402054;
            Throwable failure;
            decrypt: {
                if (subKeys != null) {
                    int keyCount = subKeys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int value = subKeys[index];
                        int decodedValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(keyMethodId);
                            if (method == null) {
                                int classKey = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                        .getMethod("z", int.class);
                                ReflectionCache.methodCache.put(keyMethodId, method);
                            }
                            decodedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // A failure in the key method leaves through the decrypt label and is
                            // rethrown after its cause is unwrapped.
                            break decrypt;
                        }
                        decodedKeys[index] = decodedValue;
                    }
                    subKeys = decodedKeys;
                }
                // keyLength is taken from the first decoded copy, while the round keys are copied
                // from a second decoded copy of the same table. Both copies have keyInts.length
                // entries.
                int keyLength = subKeys.length;
                int[] roundKeys = new int[keyLength];
                int[] sourceKeys = DialogHelper.keyInts;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int value = sourceKeys[index];
                        int decodedValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                        (char) (TextUtils.getTrimmedLength("") + 54145),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("z", int.class);
                                ReflectionCache.methodCache.put(keyMethodId, method);
                            }
                            decodedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decrypt;
                        }
                        decodedKeys[index] = decodedValue;
                    }
                    sourceKeys = decodedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                block.roundCount = 0;
                blocks: while (true) {
                    // data is consumed two ints at a time through data[roundCount + 1], so its
                    // length must be even.
                    if (block.roundCount < data.length) {
                        // Each int is split into its high and low 16-bit chars and then
                        // reassembled. Because char is unsigned, (high << 16) + low restores all
                        // 32 bits, even for a negative int.
                        chunk[0] = (char) (data[block.roundCount] >> 16);
                        chunk[1] = (char) data[block.roundCount];
                        chunk[2] = (char) (data[block.roundCount + 1] >> 16);
                        chunk[3] = (char) data[block.roundCount + 1];
                        block.blockLeft = (chunk[0] << 16) + chunk[1];
                        block.blockRight = (chunk[2] << 16) + chunk[3];
                        // Reversing the table makes the 16 rounds use it from the end, the order
                        // that undoes a pass run through it forwards. The second reversal below
                        // restores it for the next block.
                        BlowfishBlock.reverseArray(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            block.blockLeft ^= roundKeys[round];
                            // feistelRound mixes the left half, and the reflected method D
                            // combines that value with the block to produce the new right half.
                            // The halves then swap for the next round.
                            int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                            int nextRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(
                                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                nextRight = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = nextRight;
                        }
                        // After the last round, the final swap is undone and entries 16 and 17 are
                        // XORed in, so the table needs at least 18 entries.
                        int swapped = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = swapped;
                        block.blockRight ^= roundKeys[16];
                        block.blockLeft ^= roundKeys[17];
                        int savedLeft = block.blockLeft;
                        int savedRight = block.blockRight;
                        // The halves go back out as four 16-bit chars at roundCount * 2, the same
                        // positions the two input ints map to.
                        chunk[0] = (char) (block.blockLeft >>> 16);
                        chunk[1] = (char) block.blockLeft;
                        chunk[2] = (char) (block.blockRight >>> 16);
                        chunk[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(roundKeys);
                        output[block.roundCount * 2] = chunk[0];
                        output[block.roundCount * 2 + 1] = chunk[1];
                        output[block.roundCount * 2 + 2] = chunk[2];
                        output[block.roundCount * 2 + 3] = chunk[3];
                        try {
                            // The reflected method H receives the block after each pair. The loop
                            // ends only once roundCount reaches data.length, and nothing else in
                            // this loop changes roundCount.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methodCache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                        (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        11 - View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length characters are kept. For example, the 12-int class
                    // table gives 24 chars and the callers keep 23.
                    out[0] = new String(output, 0, length);
                    return;
                }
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

    /**
     * Builds a two-button dialog through dispatch. positiveText is used as given, the negative
     * label is read from a second string resource, and there is no neutral button.
     */
    public static Dialog showConfirmDialog(Context context, String message, String positiveText,
            ObjectCallbacks callbacks) {
        try {
            int zero = 2 % 2;
            // Both updates start from the same stateG snapshot, so the second write to stateF
            // replaces the first.
            int state = DialogHelper.stateG;
            int next = state + 55;
            stateF = next % 128;
            int parity = next % 2;
            int nextSecond = state + 17;
            stateF = nextSecond % 128;
            int paritySecond = nextSecond % 2;
            String negativeText;
            try {
                Object[] resourceArgs = {2131689538};
                int[] classNameData = {855172476, -245630647, 1254111359, -1170419080, 1177809258, -1597580719,
                        -1427511586, 1802027283, 1629823387, 1435400541, -1058213631, -1701797750};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is never below -1, so the comparison gives 1 and the
                // length is 23.
                int classNameLength = 24
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] className = new Object[1];
                decipherStrings(classNameData, classNameLength, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                int[] methodNameData = {828924538, -1623317733, -732296877, 2020802796, 1888700212, -1787747353};
                // getDeadChar(0, 0) returns 0, so the method-name length is 9.
                int methodNameLength = KeyEvent.getDeadChar(0, 0) + 9;
                Object[] methodName = new Object[1];
                decipherStrings(methodNameData, methodNameLength, methodName);
                negativeText = (String) contextClass.getMethod((String) methodName[0], int.class)
                        .invoke(context, resourceArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Color.green(0) is 0, giving the same start value the other label readers compute.
            int start = -938666993 - Color.green(0);
            int lengthKey = KeyEvent.getDeadChar(0, 0) - 88;
            byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) - 125);
            int seed = (android.os.Process.myTid() >> 22) + 808911865;
            short offset = (short) (-1 - android.os.Process.getGidForName(""));
            Object[] prefix = new Object[1];
            decodeChars(start, lengthKey, mask, seed, offset, prefix);
            if (negativeText.startsWith(((String) prefix[0]).intern())) {
                int nextCheck = stateF + 51;
                DialogHelper.stateG = nextCheck % 128;
                int checkParity = nextCheck % 2;
                String encoded = negativeText.substring(4);
                Object[] decoded = new Object[1];
                decodeString(encoded, decoded);
                negativeText = ((String) decoded[0]).intern();
            }
            // The args layout is context, message, positive, negative, neutral, callbacks, which
            // buildAndShow reads by index. The first two ints sum to 0, selecting buildAndShow.
            Dialog dialog = (Dialog) dispatch(new Object[]{context, message, positiveText, negativeText, null, callbacks},
                    1342223390, -1342223390, (int) System.currentTimeMillis());
            int nextExit = DialogHelper.stateG + 49;
            stateF = nextExit % 128;
            if (nextExit % 2 == 0) {
                int trap = 52 / 0;
            }
            return dialog;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same as showConfirmDialog, except that both labels come from the caller and no resource is
     * read.
     */
    public static Dialog showMessageDialog(Context context, String message, String positiveText, String negativeText,
            ObjectCallbacks callbacks) {
        int zero = 2 % 2;
        int next = stateG + 119;
        stateF = next % 128;
        int parity = next % 2;
        Dialog dialog = (Dialog) dispatch(new Object[]{context, message, positiveText, negativeText, null, callbacks},
                1342223390, -1342223390, (int) System.currentTimeMillis());
        int nextExit = stateF + 79;
        stateG = nextExit % 128;
        if (nextExit % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return dialog;
    }

    /**
     * Reads the six args by position. The message reaches the controller through
     * DialogController2.dispatch, and then the buttons are attached with listeners that hold
     * callbacks and the dialog.
     */
    private static Object buildAndShow(Object[] args) {
        Context context = (Context) args[0];
        String message = (String) args[1];
        String positiveText = (String) args[2];
        String negativeText = (String) args[3];
        String neutralText = (String) args[4];
        ObjectCallbacks callbacks = (ObjectCallbacks) args[5];
        int zero = 2 % 2;
        AlertDialogCompat dialog = createDialogBuilder(context);
        DialogController2 controller = dialog.controller;
        DialogController2.dispatch(new Object[]{controller, message}, 760331363, -760331360,
                System.identityHashCode(controller));
        RetryClickListener retryClickListener = new RetryClickListener(callbacks, dialog);
        // -1, -2 and -3 equal DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
        // The positive button is set unconditionally, even when positiveText is null.
        dialog.controller.setButton(-1, positiveText, retryClickListener, null, null);
        // The negative and neutral buttons are skipped on null text. For example,
        // showConfirmDialog passes a null neutralText, which yields two buttons.
        if (negativeText != null) {
            CancelClickListener cancelClickListener = new CancelClickListener(callbacks, dialog);
            dialog.controller.setButton(-2, negativeText, cancelClickListener, null, null);
        }
        if (neutralText != null) {
            ConfirmClickListener confirmClickListener = new ConfirmClickListener(callbacks, dialog);
            dialog.controller.setButton(-3, neutralText, confirmClickListener, null, null);
            int next = stateG + 91;
            stateF = next % 128;
            int parity = next % 2;
        }
        return dialog;
    }

    /**
     * callbacks must be non-null, because onEnd is called here without the null check that
     * handleDismiss makes. onEnd runs before the dialog is dismissed.
     */
    static void handlePositiveClick(ObjectCallbacks callbacks, AlertDialogCompat dialog) {
        int zero = 2 % 2;
        int next = stateG + 111;
        stateF = next % 128;
        if (next % 2 == 0) {
            callbacks.onEnd();
            dialog.dismiss();
            ((Object) null).hashCode();
            throw null;
        }
        callbacks.onEnd();
        dialog.dismiss();
        int nextExit = stateG + 73;
        stateF = nextExit % 128;
        if (nextExit % 2 == 0) {
            int trap = 8 / 0;
        }
    }

    /**
     * callbacks must be non-null. onStart runs before the dialog is dismissed.
     */
    static void handleNegativeClick(ObjectCallbacks callbacks, AlertDialogCompat dialog) {
        int zero = 2 % 2;
        int next = stateG + 95;
        stateF = next % 128;
        int parity = next % 2;
        callbacks.onStart();
        dialog.dismiss();
        int nextExit = stateG + 107;
        stateF = nextExit % 128;
        int parityExit = nextExit % 2;
    }

    /**
     * callbacks must be non-null. onComplete runs before the dialog is dismissed.
     */
    static void handleNeutralClick(ObjectCallbacks callbacks, AlertDialogCompat dialog) {
        int zero = 2 % 2;
        int next = stateG + 95;
        stateF = next % 128;
        if (next % 2 == 0) {
            callbacks.onComplete();
            dialog.dismiss();
            throw null;
        }
        callbacks.onComplete();
        dialog.dismiss();
        int nextExit = stateF + 111;
        stateG = nextExit % 128;
        if (nextExit % 2 != 0) {
            int trap = 51 / 0;
        }
    }

    // Builds a string from dataBytes or dataShorts, each character derived from the previous one
    private static void decodeChars(int start, int lengthKey, byte mask, int seed, short offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // slot holds the read position, the loop index and the previous and current
            // characters, and it is shared with the reflected method v.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int saltE = DialogHelper.keyE;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = saltE;
                    // The character count comes from the reflected method w applied to lengthKey
                    // and keyE. Its Method is cached under its id after the first lookup.
                    args[0] = lengthKey;
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        int blue = Color.blue(0);
                        char classChar = (char) (ExpandableListView.getPackedPositionType(0L) + 54145);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(blue, classChar,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int useTable;
                // The table branch is taken only when w returns -1 and the loop counter parity
                // selects it. Otherwise count is used exactly as w returned it.
                if (count == -1) {
                    int next = loopStateB + 119;
                    loopStateA = next % 128;
                    if (next % 2 == 0) {
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    int next = loopStateA + 3;
                    loopStateB = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    byte[] bytes = DialogHelper.dataBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decodedBytes = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int nextLoop = loopStateB + 25;
                            loopStateA = nextLoop % 128;
                            if (nextLoop % 2 != 0) {
                                byte raw = bytes[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.methodCache.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(
                                                ViewConfiguration.getScrollBarSize() >> 8,
                                                (char) (54145 - Color.alpha(0)),
                                                11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                                .getMethod("u", int.class);
                                        ReflectionCache.methodCache.put(-61551009, method);
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decodedBytes[index] = decodedByte;
                                index = 0;
                                continue;
                            }
                            byte raw = bytes[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass(measureSpec,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                            10 - TextUtils.lastIndexOf("", '0'))).getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedBytes[index] = decodedByte;
                            index++;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        // On the table path, count is derived again: w maps start and keyD to a
                        // position, and the entry there, adjusted by keyE, becomes the count.
                        byte[] source = DialogHelper.dataBytes;
                        int saltD = DialogHelper.keyD;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = saltD;
                            args[0] = start;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                        (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Only the low bits of the long constant survive the int and byte casts,
                        // so the XOR changes just the low byte of each entry.
                        count = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (DialogHelper.keyE ^ 0xd9ea148632bc2c2eL));
                    } else {
                        count = (short) ((short) (int) (dataShorts[start + (int) (DialogHelper.keyD ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (DialogHelper.keyE ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less leaves builder empty, so out[0] becomes the empty
                // string.
                if (count > 0) {
                    // Reading starts at start + count - 2, adjusted by keyD and useTable, and then
                    // moves toward lower indices through position--.
                    slot.position = start + count - 2 + (int) (DialogHelper.keyD ^ 0xd9ea148632bc2c2eL) + useTable;
                    int saltC = DialogHelper.keyC;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = saltC;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    10 - TextUtils.indexOf("", '0', 0, 0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        // v receives the slot, seed, keyC and builder. Its result is used as a
                        // StringBuilder, and slot.current is appended to it as the first
                        // character.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(slot.current);
                    slot.previous = slot.current;
                    // This decoded copy only decides hasBytes. The loop below reads dataBytes
                    // directly.
                    byte[] bytes = DialogHelper.dataBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decodedBytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decodedBytes;
                    }
                    int hasBytes;
                    if (bytes != null) {
                        hasBytes = 1;
                    } else {
                        hasBytes = 0;
                    }
                    // The first character is already placed, so the loop appends count - 1 more.
                    slot.index = 1;
                    while (slot.index < count) {
                        int nextLoop = loopStateA + 21;
                        loopStateB = nextLoop % 128;
                        byte byteValue;
                        short shortValue;
                        if (nextLoop % 2 == 0) {
                            int trap = 51 / 0;
                            if (hasBytes == 0) {
                                shortValue = (short) (int) (dataShorts[slot.position--] ^ 0xd9ea148632bc2c2eL);
                                slot.current = (char) (slot.previous + ((short) (shortValue + offset) ^ mask));
                            } else {
                                byteValue = (byte) (int) (DialogHelper.dataBytes[slot.position--] ^ 0xd9ea148632bc2c2eL);
                                slot.current = (char) (slot.previous + ((byte) (byteValue + offset) ^ mask));
                            }
                        } else if (hasBytes == 0) {
                            // Each character is the previous one plus (entry + offset) XOR mask,
                            // truncated to 16 or 8 bits. Example: previous 'A' (65), decoded entry
                            // 3, offset 0 and mask 1 give 3 ^ 1 = 2, so the next char is 'C' (67).
                            shortValue = (short) (int) (dataShorts[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (shortValue + offset) ^ mask));
                        } else {
                            byteValue = (byte) (int) (DialogHelper.dataBytes[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((byte) (byteValue + offset) ^ mask));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.index++;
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
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a non-cancelable ProgressDialog, so the back key does not close it, with a layout
     * resource as its content. setDialogText expects that content to contain its TextView id.
     */
    public static Dialog createProgressDialog(Context context) {
        int zero = 2 % 2;
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setStyle(1);
        progressDialog.setContentView(2131427379);
        int next = stateF + 83;
        stateG = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return progressDialog;
    }

    /**
     * The id must exist in the dialog's content and be a TextView. Otherwise findViewById returns
     * null and setText throws NullPointerException, or the cast throws ClassCastException.
     */
    public static void setDialogText(Dialog dialog, String text) {
        int zero = 2 % 2;
        int next = stateF + 77;
        stateG = next % 128;
        int parity = next % 2;
        ((TextView) dialog.findViewById(2131230917)).setText(text);
        int nextExit = stateG + 15;
        stateF = nextExit % 128;
        if (nextExit % 2 == 0) {
            throw null;
        }
    }

    /**
     * decipherStrings reads entries 0 through 17 of this table, so it must keep 18 values.
     */
    static void initKeyTable() {
        keyInts = new int[]{-1430328300, 1652937357, -649676255, 1390513390, -1342635510, -1226392502, 227377993,
                -1399469276, -1959907388, 855380972, 1874990124, 1122390274, 505302915, -1703673218, 171696616,
                -1134960315, -2045535502, -651099538};
    }

    /**
     * These are the values decodeChars reads. dataBytes has four entries, so the positions
     * computed there must fall within 0..3.
     */
    static void initKeys() {
        keyD = 89049055;
        keyE = 851192953;
        keyC = -42676224;
        dataBytes = new byte[]{-125, -83, 86, -88};
    }

    /**
     * The first two ints sum to 1, so dispatch reaches dismissDialog with the interface in
     * args[0].
     */
    static void dismissFromListener(DialogInterface dialogInterface) {
        dispatch(new Object[]{dialogInterface}, 330317219, -330317218, (int) System.currentTimeMillis());
    }

    /**
     * The six args follow the layout that buildAndShow reads, and the sum of 0 selects it. A null
     * negativeText or neutralText leaves out that button.
     */
    public static Dialog showFullDialog(Context context, String message, String positiveText, String negativeText,
            String neutralText, ObjectCallbacks callbacks) {
        return (Dialog) dispatch(new Object[]{context, message, positiveText, negativeText, neutralText, callbacks},
                1342223390, -1342223390, (int) System.currentTimeMillis());
    }

    // Throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
