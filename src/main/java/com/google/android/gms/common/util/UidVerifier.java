/*
 * Checks whether a UID belongs to a package that passes GoogleSignatureVerifier's public-signature
 * check. isGooglePlayServicesUid first asks uidHasPackageName whether the UID owns a package whose
 * name comes from decodeString. Only if it does, it gets a package manager and then a PackageInfo
 * through reflective calls whose class and method names come from decodeChars, and passes that
 * PackageInfo to the signature verifier. decodeChars and decodeString build their text from the
 * static key material set by initStatics and from the encoded table, using helper methods that are
 * loaded through ReflectionCache and cached under integer ids. All state is static and shared
 * between calls.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.wrappers.Wrappers;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public final class UidVerifier {
    /**
     * cursorA and cursorB are updated in decodeString: each update adds a positive constant to one
     * of them and stores the sum mod 128 in the other. Both start non-negative, so both stay in
     * 0..127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * keyChars is the source array for decodeChars, indexed from the caller's offset. It is filled
     * by initStatics.
     */
    private static char[] keyChars;
    /**
     * key is passed unchanged to the mixing helper for every char that decodeChars produces.
     */
    private static long key;
    /**
     * lastIndex and state follow the same mod-128 stepping as the cursors, but in
     * isGooglePlayServicesUid and uidHasPackageName.
     */
    private static int lastIndex = 0;
    private static int state = 1;
    /**
     * Table decodeString works from: every entry goes through a helper before use, and the Feistel
     * rounds read entries 0 to 17 of the result.
     */
    private static int[] encoded = {};

    static {
        // Runs after the field initializers, so keyChars and key are set before any static method
        // can read them.
        initStatics();
    }

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private UidVerifier() {}

    /**
     * Returns true only when uid owns the decoded package name and that package's PackageInfo
     * passes isGooglePublicSignedPackage. It returns false if the UID does not own the package or
     * the lookup throws NameNotFoundException. Any other Throwable from the reflective calls
     * leaves through rethrow unchanged.
     */
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        try {
            int unused = 2 % 2;
            // TextUtils.indexOf on an empty string finds nothing and returns -1, so the length is
            // 21 - (-1) = 22. intern() hands back the pooled instance of the decoded name.
            if (!uidHasPackageName(context, uid, decodeString(new int[]{}, 21 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                int step = state + 15;
                lastIndex = step % 128;
                int parity = step % 2;
                return false;
            }
            int step = lastIndex + 93;
            state = step % 128;
            int parity = step % 2;
            // Context.getPackageManager() looked up by reflection
            Object packageManager;
            try {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0.0, so the sign term is 0 and 23 chars are
                // decoded. axisFromString("") returns -1 for an unknown label, so the seed is 0.
                // The offset is 0 while the fade duration is below 65536.
                Class<?> contextClass = Class.forName(new String(decodeChars(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                        (char) (-1 - MotionEvent.axisFromString("")),
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23)));
                // Chars from offset 23 onward name a no-argument method. It is invoked on context,
                // and its result is the receiver of the lookup below.
                packageManager = contextClass.getMethod(new String(decodeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                        TextUtils.indexOf("", "") + 17))).invoke(context);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException, so
                // rethrowing the cause surfaces the target's own exception. Failures from forName
                // or getMethod usually carry no cause and are rethrown as they are.
                if (e.getCause() == null) {
                    throw e;
                }
                throw e.getCause();
            }
            PackageInfo packageInfo;
            try {
                // For a thread id below 2^22 the shift gives 0, so the package name is 22 chars
                // long, like the name checked above.
                String packageName = decodeString(new int[]{}, 22 - (android.os.Process.myTid() >> 22)).intern();
                try {
                    Object[] args = new Object[2];
                    // 64 is the value of PackageManager.GET_SIGNATURES, so the returned
                    // PackageInfo carries the signatures that the verifier below inspects.
                    args[1] = 64;
                    args[0] = packageName;
                    // AndroidCharacter.getMirror('0') returns '0' (48), so the offset is 40 and
                    // the seed is 28354 - 48 = 28306. The length is 33 while the touch slop is
                    // below 256.
                    Class<?> managerClass = Class.forName(new String(decodeChars(AndroidCharacter.getMirror('0') - 8,
                            (char) (28354 - AndroidCharacter.getMirror('0')),
                            (ViewConfiguration.getTouchSlop() >> 8) + 33)));
                    // View.getDefaultSize(0, 0) is 0, so the offset is 73. The seed is 48 + 15016
                    // = 15064 and the length is 14. The decoded method takes (String, int) and is
                    // invoked on the package manager object.
                    packageInfo = (PackageInfo) managerClass.getMethod(new String(decodeChars(73 - View.getDefaultSize(0, 0),
                            (char) (AndroidCharacter.getMirror('0') + 15016),
                            TextUtils.getOffsetAfter("", 0) + 14)), String.class, int.class).invoke(packageManager, args);
                } catch (Throwable e) {
                    // Unwrapping the cause here is what lets a NameNotFoundException thrown inside
                    // the reflective call reach the catch clause below, instead of arriving as an
                    // InvocationTargetException.
                    if (e.getCause() == null) {
                        throw e;
                    }
                    throw e.getCause();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // getPackedPositionType(0L) is 0, giving an 11-char tag. The message is built and
                // logged only when DEBUG logging is enabled for that tag.
                if (Log.isLoggable(decodeString(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 11).intern(), Log.DEBUG)) {
                    // getBitsPerPixel(0) returns -1 for the unknown format, so this tag is also 11
                    // chars long, the same length as the one checked above.
                    String tag = decodeString(new int[]{}, 10 - ImageFormat.getBitsPerPixel(0)).intern();
                    // The scroll bar size shifted right by 8 is 0 for sizes below 256, which makes
                    // the message 76 chars long.
                    Log.d(tag, decodeString(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 76).intern());
                }
                int failStep = state + 3;
                lastIndex = failStep % 128;
                int failParity = failStep % 2;
                return false;
            }
            // Reached only after the reflective lookup returned a PackageInfo without throwing.
            // The final answer is the verifier's judgement of that package.
            return GoogleSignatureVerifier.getInstance(context).isGooglePublicSignedPackage(packageInfo);
        } catch (Throwable t) {
            // rethrow lets checked throwables, including those unwrapped above, leave this method
            // without a throws clause.
            throw rethrow(t);
        }
    }

    /**
     * The result comes straight from the wrapper's zza call with uid and packageName. The counter
     * updates around the call do not change it.
     */
    public static boolean uidHasPackageName(Context context, int uid, String packageName) {
        int unused = 2 % 2;
        int step = state + 97;
        lastIndex = step % 128;
        int parity = step % 2;
        boolean hasPackage = Wrappers.packageManager(context).zza(uid, packageName);
        int nextStep = state + 17;
        lastIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return hasPackage;
    }

    static void initStatics() {
        // An empty array here means any decodeChars call must stay within whatever length keyChars
        // has when it runs.
        keyChars = new char[0];
        key = -4775181380952162375L;
    }

    // Decodes length chars of keyChars starting at offset through reflectively loaded helpers.
    private static char[] decodeChars(int offset, char seed, int length) {
        // Works in two passes. The first builds one long per position from keyChars[offset + i],
        // the position i, key and seed. The second narrows each long to a char. The helper methods
        // come from ReflectionCache.methodCache: on a miss the class is loaded and the method
        // stored under its id, and later calls reuse the stored Method.
        try {
            ScanOptions cursor = new ScanOptions();
            long[] values = new long[length];
            cursor.timeoutMs = 0;
            // cursor.timeoutMs serves as the loop index. It is only advanced by the helper call at
            // the end of each iteration, so the loop ends once that helper has moved it to length.
            while (cursor.timeoutMs < length) {
                // The index is captured before the helper calls, so the mixed value is stored at
                // the same position whose key char was read.
                int index = cursor.timeoutMs;
                char keyChar = keyChars[offset + cursor.timeoutMs];
                long widened;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    // The first helper widens the key char's int value to a long, which then goes
                    // into the mixing step.
                    widened = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() == null) {
                        throw e;
                    }
                    throw e.getCause();
                }
                long position = cursor.timeoutMs;
                long currentKey = key;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = currentKey;
                    args[1] = position;
                    args[0] = widened;
                    Object method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    // The mixing helper receives (widened char, position, key, seed) in that
                    // argument order. Swapping any of them would give different chars.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() == null) {
                        throw e;
                    }
                    throw e.getCause();
                }
                values[index] = mixed;
                // advances the cursor
                try {
                    Object[] args = {cursor, cursor};
                    // The advancing helper is stored under id -281088283, and the second pass
                    // looks up the same id, so it reuses the Method found here.
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class<?>) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                (char) (TextUtils.indexOf("", "", 0) + 54145),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() == null) {
                        throw e;
                    }
                    throw e.getCause();
                }
            }
            char[] chars = new char[length];
            // The index is reset before the second pass so that pass walks values from position 0
            // again.
            cursor.timeoutMs = 0;
            while (cursor.timeoutMs < length) {
                // The cast keeps only the low 16 bits of each mixed long.
                chars[cursor.timeoutMs] = (char) (int) values[cursor.timeoutMs];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                11 - KeyEvent.normalizeMetaState(0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() == null) {
                        throw e;
                    }
                    throw e.getCause();
                }
            }
            return chars;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes pairs of ints from data with a 16-round Feistel network keyed by encoded.
    private static String decodeString(int[] data, int length) {
        // Treats data as 32-bit ints taken in pairs. Each pair is one 64-bit block, decrypted into
        // four chars, and the first length chars of the result are returned.
        try {
            int unused = 2 % 2;
            BlowfishBlock blowfishCodec = new BlowfishBlock();
            char[] cArr = new char[4];
            // Each int yields two chars, so the output buffer holds 2 * data.length chars.
            char[] cArr2 = new char[data.length * 2];
            int[] keySource = encoded;
            if (keySource != null) {
                int count = keySource.length;
                int[] decoded = new int[count];
                int index = 0;
                while (index < count) {
                    int step = cursorB + 95;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        int value = keySource[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                        (char) (TextUtils.getTrimmedLength("") + 54145),
                                        11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            if (e.getCause() == null) {
                                throw e;
                            }
                            throw e.getCause();
                        }
                        decoded[index] = result;
                        continue;
                    }
                    int value = keySource[index];
                    int result;
                    try {
                        Object[] args = {value};
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0), (char) (Color.alpha(0) + 54145),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        if (e.getCause() == null) {
                            throw e;
                        }
                        throw e.getCause();
                    }
                    decoded[index] = result;
                    index++;
                }
                keySource = decoded;
            }
            // subkeys is sized to the table length and receives a freshly transformed copy, so the
            // in-place reversals below never touch encoded itself.
            int keyCount = keySource.length;
            int[] subkeys = new int[keyCount];
            int[] rawKeys = encoded;
            if (rawKeys != null) {
                int step = cursorA + 13;
                cursorB = step % 128;
                int count;
                int[] decoded;
                int start;
                if (step % 2 == 0) {
                    count = rawKeys.length;
                    decoded = new int[count];
                    start = 1;
                } else {
                    count = rawKeys.length;
                    decoded = new int[count];
                    start = 0;
                }
                for (; start < count; start++) {
                    int keyStep = cursorA + 63;
                    cursorB = keyStep % 128;
                    int keyParity = keyStep % 2;
                    int value = rawKeys[start];
                    int result;
                    try {
                        Object[] args = {value};
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(Color.alpha(0), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                    Color.red(0) + 11)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        if (e.getCause() == null) {
                            throw e;
                        }
                        throw e.getCause();
                    }
                    decoded[start] = result;
                }
                rawKeys = decoded;
            }
            // Copies the transformed table into subkeys. The rounds read indexes up to 17, so the
            // table needs at least 18 entries.
            System.arraycopy(rawKeys, 0, subkeys, 0, keyCount);
            // roundCount doubles as the index of the first int of the current block in data.
            blowfishCodec.roundCount = 0;
            while (blowfishCodec.roundCount < data.length) {
                int step = cursorB + 109;
                cursorA = step % 128;
                int parity = step % 2;
                // The shift and char casts split each int into its high and low 16 bits. Because
                // chars are non-negative, the sums on the next lines rebuild the original ints
                // exactly.
                cArr[0] = (char) (data[blowfishCodec.roundCount] >> 16);
                cArr[1] = (char) data[blowfishCodec.roundCount];
                cArr[2] = (char) (data[blowfishCodec.roundCount + 1] >> 16);
                cArr[3] = (char) data[blowfishCodec.roundCount + 1];
                blowfishCodec.blockLeft = (cArr[0] << 16) + cArr[1];
                blowfishCodec.blockRight = (cArr[2] << 16) + cArr[3];
                // Reversing the subkeys runs the rounds in the opposite key order. With an
                // 18-entry table P0..P17, round 0 XORs P17 and the final whitening uses
                // subkeys[16] = P1 and subkeys[17] = P0.
                BlowfishBlock.reverseArray(subkeys);
                for (int round = 0; round < 16; round++) {
                    blowfishCodec.blockLeft ^= subkeys[round];
                    // BlowfishBlock.feistelRound and the helper below together produce the new
                    // right half from the XORed left half and the codec's state.
                    int feistelRound = BlowfishBlock.feistelRound(blowfishCodec.blockLeft);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = blowfishCodec;
                        args[2] = blowfishCodec;
                        args[1] = feistelRound;
                        args[0] = blowfishCodec;
                        Object method = ReflectionCache.methodCache.get(2048236320);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class<?>) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    11 - TextUtils.getCapsMode("", 0, 0)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(2048236320, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        if (e.getCause() == null) {
                            throw e;
                        }
                        throw e.getCause();
                    }
                    // Standard Feistel swap: the old right half becomes the left, and the round
                    // output becomes the right.
                    blowfishCodec.blockLeft = blowfishCodec.blockRight;
                    blowfishCodec.blockRight = intValue;
                }
                // Undoes the swap made by the sixteenth round before the final two subkeys are
                // XORed in.
                int left = blowfishCodec.blockLeft;
                blowfishCodec.blockLeft = blowfishCodec.blockRight;
                blowfishCodec.blockRight = left;
                blowfishCodec.blockRight ^= subkeys[16];
                blowfishCodec.blockLeft ^= subkeys[17];
                int leftCopy = blowfishCodec.blockLeft;
                int rightCopy = blowfishCodec.blockRight;
                // Using >>> or >> makes no difference after the char cast, since only the low 16
                // bits are kept.
                cArr[0] = (char) (blowfishCodec.blockLeft >>> 16);
                cArr[1] = (char) blowfishCodec.blockLeft;
                cArr[2] = (char) (blowfishCodec.blockRight >>> 16);
                cArr[3] = (char) blowfishCodec.blockRight;
                // Reverses the subkeys back so the next block starts from the same key order as
                // this one.
                BlowfishBlock.reverseArray(subkeys);
                // Each block spans two ints, so its four chars go to positions 2*roundCount
                // through 2*roundCount+3. For example, the block starting at data[2] fills chars 4
                // to 7.
                cArr2[blowfishCodec.roundCount * 2] = cArr[0];
                cArr2[(blowfishCodec.roundCount * 2) + 1] = cArr[1];
                cArr2[(blowfishCodec.roundCount * 2) + 2] = cArr[2];
                cArr2[(blowfishCodec.roundCount * 2) + 3] = cArr[3];
                // advances roundCount to the next block
                try {
                    Object[] args = {blowfishCodec, blowfishCodec};
                    Object method = ReflectionCache.methodCache.get(-1011381575);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                (char) (54145 - TextUtils.getTrimmedLength("")),
                                11 - TextUtils.getTrimmedLength(""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() == null) {
                        throw e;
                    }
                    throw e.getCause();
                }
                int endStep = cursorB + 43;
                cursorA = endStep % 128;
                int endParity = endStep % 2;
            }
            // length may be less than 2 * data.length, which trims chars from the end of the last
            // block. It may not exceed the buffer size.
            return new String(cArr2, 0, length);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so the compiler accepts the throw,
        // while the unchecked cast does nothing at runtime and the original throwable propagates.
        // The RuntimeException return type lets callers write "throw rethrow(t)" so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
