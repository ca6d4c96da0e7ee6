/*
 * Passcode authenticator that hands enrollment to an inner PasscodeAuthenticator and keeps two
 * static values shared with the callback wrapper: an in-progress flag and a cached enrolled
 * answer. of() wraps the caller's callback and builds the inner authenticator with that wrapped
 * callback, so every inner event passes through the flag bookkeeping. checkIsEnrolled answers from
 * the cache when it is set and otherwise asks the inner authenticator. doUnenroll lowers the flag,
 * deletes up to two files in a subdirectory of a directory fetched from the Context, caches false
 * and reports success. Class, method, directory and file names are built at run time by two
 * decoding routines from static tables set up in the static initializer.
 */
package com.welrotec.fido.uaf.ui.passcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class VrkPasscodeAuthenticatorWrapper extends PasscodeAuthenticator {

    // Counters stepped by the obfuscated control flow
    private static int cipherIndex;
    /**
     * Shares its update pattern with cipherIndex; both are moved inside decodePairs.
     */
    private static int cipherStep = 1;

    /**
     * Seed passed, with each index and key, to the mixing helper in decodeString.
     */
    private static long cipherSeed;
    /**
     * Encoded chars that decodeString reads from, starting at the caller's offset.
     */
    private static char[] cipherText;

    /**
     * State counters moved by nearly every method here; each update stores a sum modulo 128.
     */
    static int currentState;
    static int pendingState;

    static {
        currentState = 1;
        // Runs in the static initializer so the tables exist before any decode call.
        initCipherText();
        initKeyChars();
        int i = pendingState + 45;
        currentState = i % 128;
        int i1 = i % 2;
    }

    private Context ctx;
    private PasscodeAuthenticator authenticator;
    private Callback callback;

    /**
     * null means no cached answer, in which case checkIsEnrolled asks the inner authenticator;
     * onSuccess during an enrollment resets it to null and doUnenroll sets FALSE.
     */
    static Boolean enrolled;
    /**
     * Raised by the wrapped callback's onStart and lowered on success, error, cancel and unenroll.
     */
    static boolean enrollmentOngoing;

    private static char keyCharD;
    private static char keyCharE;
    private static char keyCharA;
    private static char keyCharB;

    /**
     * Instances come only from of(), which fills all three fields.
     */
    private VrkPasscodeAuthenticatorWrapper() {
    }

    static boolean isEnrollmentOngoing() {
        int i = (2 % 2);
        int state = currentState;
        int i1 = state + 37;
        pendingState = i1 % 128;
        int i2 = i1 % 2;
        // Read between the two counter updates; the value returned is this snapshot.
        boolean ongoing = enrollmentOngoing;
        int i3 = state + 51;
        pendingState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 64 / 0;
        }
        return ongoing;
    }

    /**
     * Returns its argument so callers may chain on the value just stored.
     */
    static boolean setEnrollmentOngoing(boolean ongoing) {
        int i = (2 % 2);
        int i1 = currentState + 19;
        int i2 = pendingState = i1 % 128;
        int i3 = i1 % 2;
        enrollmentOngoing = ongoing;
        int i4 = i2 + 51;
        currentState = i4 % 128;
        int i5 = i4 % 2;
        return ongoing;
    }

    /**
     * Passing null clears the cache; the value passed is returned.
     */
    static Boolean setEnrolled(Boolean value) {
        int i = (2 % 2);
        int i1 = currentState + 5;
        pendingState = i1 % 128;
        int i2 = i1 % 2;
        enrolled = value;
        if (i2 != 0) {
            throw null;
        }
        return value;
    }

    public static VrkPasscodeAuthenticatorWrapper of(Context ctx, Callback callback) {
        int i0 = (2 % 2);
        VrkPasscodeAuthenticatorWrapper vrkPasscodeAuthenticatorWrapper = new VrkPasscodeAuthenticatorWrapper();
        vrkPasscodeAuthenticatorWrapper.ctx = ctx;
        // Every event from the inner authenticator flows through this wrapper, which keeps
        // enrollmentOngoing and enrolled in step with the passcode flow.
        vrkPasscodeAuthenticatorWrapper.callback = new VrkPasscodeAuthenticatorWrapper$1(callback);
        // The wrapped callback must exist first, since the inner authenticator is built around it
        // and shares it with doUnenroll's success report.
        vrkPasscodeAuthenticatorWrapper.authenticator = PasscodeAuthenticator.of(ctx, vrkPasscodeAuthenticatorWrapper.callback);
        int i = (currentState + 41) % 128;
        pendingState = i;
        int i2 = i % 2;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return vrkPasscodeAuthenticatorWrapper;
    }

    @Override
    public void doEnroll() {
        int i = (2 % 2);
        int i2 = (currentState + 35) % 128;
        pendingState = i2;
        int i3 = i2 % 2;
        // The flag is not raised here; it goes up when the inner authenticator calls onStart on
        // the wrapped callback.
        this.authenticator.doEnroll();
        if (i3 != 0) {
            int i4 = 81 / 0;
        }
    }

    @Override
    public void doUnenroll() {
        int i = (2 % 2);
        int i2 = (pendingState + 5) % 128;
        currentState = i2;
        int i3 = i2 % 2;
        try {
            if (i3 == 0) {
                // Lowered before the success report, so the wrapped onSuccess skips clearing the
                // cache and the FALSE stored below stays.
                enrollmentOngoing = false;
                // Runs before enrolled is set, so a failed delete leaves the cache unchanged.
                deleteNoBkFiles(this.ctx);
                enrolled = Boolean.FALSE;
            } else {
                enrollmentOngoing = false;
                deleteNoBkFiles(this.ctx);
                enrolled = Boolean.FALSE;
            }
            // this.callback is the wrapping callback, so the report passes through its flag
            // handling before reaching the caller's callback.
            this.callback.onSuccess();
        } catch (IOException unused) {
            return;
        }
        int i4 = (pendingState + 37) % 128;
        currentState = i4;
        int i5 = i4 % 2;
    }

    // Decodes a string from the cipher table through reflectively loaded helpers.
    private static String decodeString(int offset, char key, int length) {
        // Builds the string in two passes: each encoded char is turned into a long and mixed with
        // its index, cipherSeed and key, then every long is narrowed to a char. Helper methods are
        // fetched from ReflectionCache.methods by int id and loaded and cached on first use. Both
        // loops depend on the helper under id -281088283 advancing counter.index.
        try {
            Counter counter = new Counter();
            long[] values = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                if (counter.index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= length) {
                            return new String(chars);
                        }
                        // Narrowing keeps the low 16 bits of each mixed value.
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                                char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                        12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Any helper failure leaves the loops with the failure stored in
                            // error.
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                int position = counter.index;
                char encoded = cipherText[offset + counter.index];
                long decoded;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) (54145 - View.resolveSize(0, 0)), 11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    // First step per char: the encoded value becomes a long before mixing.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long index = counter.index;
                long seed = cipherSeed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = decoded;
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                TextUtils.indexOf("", "", 0) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    // Mixes the value with its position, the shared seed and the caller's key.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                values[position] = mixed;
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        int classOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classOffset,
                                (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                View.MeasureSpec.getMode(0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reflective calls wrap helper failures, so the cause is thrown when present and the
            // failure itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decrypts the input two chars at a time in 16 rounds and keeps the first length chars.
    private static String decodePairs(char[] cArr, int i) {
        // Each block is two chars, so cArr.length must be even or reading counter.count + 1 runs
        // past the end. Each of the 16 rounds replaces the right char using the left char, a round
        // sum and keyCharA and keyCharB, then replaces the left char using the new right char and
        // keyCharD and keyCharE.
        try {
            int i1 = (2 % 2);
            Counter counter = new Counter();
            char[] cArr2 = new char[cArr.length];
            counter.count = 0;
            char[] cArr3 = new char[2];
            int i2 = (cipherIndex + 89) % 128;
            cipherStep = i2;
            int i3 = i2 % 2;
            while (counter.count < cArr.length) {
                cArr3[0] = cArr[counter.count];
                cArr3[1] = cArr[counter.count + 1];
                // Round sum: starts at 58224 and drops by 40503 each round, so round two uses
                // 17721.
                int i4 = 58224;
                int i5 = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (i5 < 16) {
                            int i6 = (cipherStep + 107) % 128;
                            cipherIndex = i6;
                            int i7 = i6 % 2;
                            char right = cArr3[1];
                            char left = cArr3[0];
                            // Precedence makes this (left + i4) XOR ((left << 4) + low 16 bits of
                            // the XORed key), and the cast keeps only those low 16 bits of the key
                            // term.
                            int mixedLeft = left + i4 ^ (left << 4) + (char) (int) (keyCharA ^ 0xccfbcf74fe61b22cL);
                            int shiftedLeft = left >>> 5;
                            char keyB = keyCharB;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                            (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // The helper joins the four values into the new right char.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            cArr3[1] = newRight;
                            char oldLeft = cArr3[0];
                            int mixedRight = newRight + i4 ^ (newRight << 4) + (char) (int) (keyCharD ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = newRight >>> 5;
                            char keyE = keyCharE;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyE;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) oldLeft;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int alpha = Color.alpha(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(alpha,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                            11 - TextUtils.indexOf("", "", 0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            cArr3[0] = newLeft;
                            // Stepping the sum only after both halves means each round's two
                            // updates share one sum.
                            i4 -= 40503;
                            i5++;
                            continue;
                        }
                        // The finished block is copied out before the helper at id 1048351959
                        // advances counter.count to the next block.
                        cArr2[counter.count] = cArr3[0];
                        cArr2[counter.count + 1] = cArr3[1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps only the first i chars, so i must not exceed cArr.length.
            return new String(cArr2, 0, i);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean checkIsEnrolled() {
        int i = (2 % 2);
        int i1 = currentState + 53;
        int i2 = i1 % 128;
        pendingState = i2;
        Boolean bool;
        if (i1 % 2 != 0) {
            // The cached answer wins over the inner authenticator while it is non-null.
            bool = enrolled;
            int i3 = 54 / 0;
            if (bool != null) {
                i2 += 43;
                currentState = i2 % 128;
                int i4 = i2 % 2;
                return bool;
            }
        } else {
            bool = enrolled;
            if (bool != null) {
                i2 += 43;
                currentState = i2 % 128;
                int i3 = i2 % 2;
                return bool;
            }
        }
        // Reached only when nothing is cached; the inner answer is returned but not stored.
        return this.authenticator.checkIsEnrolled();
    }

    private static void deleteNoBkFiles(Context context) throws IOException {
        try {
            int i = (2 % 2);
            File file;
            try {
                // A class name is decoded, then a no-argument method on it is invoked with the
                // Context as receiver, and the File it returns is the base directory.
                int classOffset = TextUtils.getCapsMode("", 0, 0);
                char classKey = (char) (6925 - (android.os.Process.myPid() >> 22));
                int classLength = 23 - Drawable.resolveOpacity(0, 0);
                Class<?> targetClass = Class.forName(decodeString(classOffset, classKey, classLength));
                int methodOffset = 23 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char methodKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 39222);
                int methodLength = 19 - Color.red(0);
                file = (File) targetClass.getMethod(decodeString(methodOffset, methodKey, methodLength), null)
                        .invoke(context, null);
            } catch (Throwable e) {
                // Failures from the reflective call surface as their cause when one exists.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] dirChars = {'\u25f7', '\uc48e'};
            int dirLength = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            // Subdirectory of the base directory holding the two files.
            String dirName = decodePairs(dirChars, dirLength).intern();
            File file3 = new File(file, dirName);
            char[] firstChars = {};
            int firstLength = 64 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            String[] names = new String[2];
            names[0] = decodePairs(firstChars, firstLength).intern();
            char[] secondChars = {};
            int secondLength = 72 - TextUtils.indexOf("", "", 0);
            names[1] = decodePairs(secondChars, secondLength).intern();
            // Each of the two names is tried in turn; entries that are missing or not regular
            // files are skipped without error.
            for (int index = 0; index < 2; index++) {
                String str = names[index];
                File file4 = new File(file3, str);
                if (file4.isFile()) {
                    int i5 = pendingState + 97;
                    currentState = i5 % 128;
                    int i6 = i5 % 2;
                    // A refused delete stops the loop with an IOException carrying a decoded
                    // prefix and the full path; the second file is not tried after the first
                    // fails.
                    if (!file4.delete()) {
                        char[] messageChars = {};
                        int messageLength = 16 - Color.alpha(0);
                        String message = decodePairs(messageChars, messageLength).intern();
                        String text = new StringBuilder(message).append(file4.getAbsolutePath()).toString();
                        throw new IOException(text);
                    }
                }
            }
            int i4 = pendingState + 69;
            currentState = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
        } catch (Throwable t) {
            // Rethrows unchanged, so the IOException above reaches doUnenroll's catch as itself.
            throw sneakyThrow(t);
        }
    }

    static void initCipherText() {
        cipherText = new char[]{};
        cipherSeed = 2270198469951998453L;
    }

    static void initKeyChars() {
        keyCharD = '\u33fb';
        keyCharE = '\uda3c';
        keyCharA = '\uabde';
        keyCharB = '\ud7ae';
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the throwable leaves as it
        // came; the RuntimeException return type lets callers write throw sneakyThrow(t) so the
        // compiler sees every path end.
        throw (T) thrown;
    }
}
