/*
 * Finds and creates Extension entries that carry an app ID. getAppIdFromExtension scans an array
 * for the first entry whose id equals a decoded identifier and returns that entry's data.
 * newAppIdExtension builds a new entry from a decoded identifier, the caller's app ID and a true
 * flag. Every identifier comes from decodeString, a 16-round pairwise transform keyed by four
 * static chars that initKeys sets. The static initializer calls initKeys before its first decode,
 * so the keys are ready before any public method runs.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.message.fido.Extension;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class AsmExtension {
    /**
     * Decoded once at class load and interned, so it can be compared by reference with other
     * interned strings.
     */
    public static final String ID_APP_ID;
    /**
     * These four keys are set by initKeys: C and D feed the first half-step of each round, and B
     * and A feed the second.
     */
    private static char tableKeyA;
    private static char tableKeyB;
    private static char tableKeyC;
    private static char tableKeyD;
    private static int rollingIndexA;
    private static int rollingIndexB;
    private static int cursorIndex;
    private static int baseIndex;

    static {
        rollingIndexA = 0;
        rollingIndexB = 1;
        cursorIndex = 0;
        baseIndex = 1;
        initKeys();
        char[] chars = new char[]{};
        // This value becomes the output length in decodeString, so it must not exceed the decoded
        // array's length.
        int keyValue = 25 - ImageFormat.getBitsPerPixel(0);
        Object[] stringObject = new Object[1];
        decodeString(chars, keyValue, stringObject);
        ID_APP_ID = ((String) stringObject[0]).intern();
        int mod2 = cursorIndex + 51;
        baseIndex = mod2 % 128;
        if (mod2 % 2 == 0) {
            int failing = 16 / 0;
        }
    }

    /**
     * A null array gives null, and so does an array with no matching entry; when several entries
     * match, the first one wins.
     */
    public static String getAppIdFromExtension(Extension[] extensions) {
        int zero = 2 % 2;
        if (extensions == null) {
            return null;
        }
        int length = extensions.length;
        for (int value = 0; value < length; value++) {
            int mod2 = baseIndex + 69;
            cursorIndex = mod2 % 128;
            Extension extension;
            // Both arms decode an identifier and compare it with the entry's id; they differ only
            // in the key argument, which is computed from platform calls.
            if (mod2 % 2 != 0) {
                extension = extensions[value];
                char[] chars = {};
                int key = View.getDefaultSize(0, 1) + 117;
                Object[] stringObject = new Object[1];
                decodeString(chars, key, stringObject);
                // The call runs on the decoded string, so an entry whose id() returns null counts
                // as no match, because String.equals returns false for null.
                if (!((String) stringObject[0]).intern().equals(extension.id())) {
                    continue;
                }
            } else {
                extension = extensions[value];
                char[] chars = {};
                int key = 26 - View.getDefaultSize(0, 0);
                Object[] stringObject = new Object[1];
                decodeString(chars, key, stringObject);
                if (!((String) stringObject[0]).intern().equals(extension.id())) {
                    continue;
                }
            }
            mod2 = cursorIndex + 91;
            baseIndex = mod2 % 128;
            int parity = mod2 % 2;
            // Only the data of the matching entry is returned, and the entry itself is not
            // exposed.
            return extension.data();
        }
        return null;
    }

    public static Extension newAppIdExtension(String appId) {
        int zero = 2 % 2;
        int mod2 = baseIndex + 83;
        cursorIndex = mod2 % 128;
        Object decoded;
        if (mod2 % 2 != 0) {
            char[] chars = {};
            // The rolling-counter parity picks one of two key computations, both built from the
            // thread id at runtime.
            int key = (android.os.Process.myTid() >> 48) + 48;
            Object[] stringObject = new Object[1];
            decodeString(chars, key, stringObject);
            decoded = stringObject[0];
        } else {
            char[] chars = {};
            int key = (android.os.Process.myTid() >> 22) + 26;
            Object[] stringObject = new Object[1];
            decodeString(chars, key, stringObject);
            decoded = stringObject[0];
        }
        // The decoded identifier is interned before it becomes the extension id; appId is passed
        // through as given, together with a true flag.
        return Extension.newInstance(((String) decoded).intern(), appId, true);
    }

    // Decodes pairs of chars in 16 rounds and stores the first `length` chars in stringObject[0].
    private static void decodeString(char[] chars, int length, Object[] stringObject) {
        try {
            int zero = 2 % 2;
            // The counter holds the read position, and it moves forward only through the
            // reflective call after each pair is finished.
            Counter counter = new Counter();
            char[] decoded = new char[chars.length];
            counter.count = 0;
            // Input is read two chars at a time, so chars.length must be even for the pair reads
            // to stay in range.
            char[] pair = new char[2];
            int mod2 = rollingIndexB + 33;
            rollingIndexA = mod2 % 128;
            int parity = mod2 % 2;
            while (counter.count < chars.length) {
                pair[0] = chars[counter.count];
                pair[1] = chars[counter.count + 1];
                // The running sum starts at 58224 and drops by 40503 each round. Rounds 0, 1 and 2
                // therefore see 58224, 17721 and -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    decode: {
                        if (round < 16) {
                            int roundMod2 = rollingIndexA + 123;
                            rollingIndexB = roundMod2 % 128;
                            int roundParity = roundMod2 % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + k). Here k is tableKeyC XORed with the long constant, cut to
                            // its low 16 bits by the char cast.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (tableKeyC ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char keyD = tableKeyD;
                            char newRight;
                            try {
                                // Arguments go in the order current right, mixed, shifted and key.
                                // The cached reflective method combines them into the new right
                                // char.
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                            (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                            View.resolveSizeAndState(0, 0, 0) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // The new right char is stored before the second half-step because
                            // that step mixes it in. Swapping the two half-steps would give
                            // different output.
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (tableKeyB ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = newRight >>> 5;
                            char keyA = tableKeyA;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyA;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                            TextUtils.indexOf("", "", 0, 0) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            pair[0] = newLeft;
                            // The sum changes only after both half-steps, so both halves of a
                            // round use the same value.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the transformed pair is copied to the same positions in
                        // the output.
                        decoded[counter.count] = pair[0];
                        decoded[counter.count + 1] = pair[1];
                        try {
                            // This call advances counter.count; without it the outer loop would
                            // never end.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) (View.MeasureSpec.getMode(0) + 54145),
                                        11 - Drawable.resolveOpacity(0, 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        int endMod2 = rollingIndexB + 27;
                        rollingIndexA = endMod2 % 128;
                        int endParity = endMod2 % 2;
                        break;
                    }
                    // The reflective layer wraps the callee's exception, so its cause is thrown
                    // when present.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept; String's constructor throws
            // IndexOutOfBoundsException if length is negative or exceeds the buffer.
            stringObject[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Must run before any decodeString call, because every round reads all four keys.
     */
    static void initKeys() {
        tableKeyB = (char) 61546;
        tableKeyA = '\u4a42';
        tableKeyC = (char) 7864;
        tableKeyD = '\ufeb1';
    }

    /**
     * Lets a checked Throwable propagate undeclared; the RuntimeException return type allows the
     * throw rethrow$(t) form at call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
