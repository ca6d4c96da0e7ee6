/*
 * Validation for authenticator message fields: an app ID, a username, a final challenge hash and a
 * KH access token are each checked for presence and size. A failed check throws an
 * IllegalArgumentException carrying a message that decode builds from charTable and keyMask
 * through reflectively loaded helpers cached in ReflectionCache. Every assert method follows one
 * pattern: construct the exception reflectively, throw it inside a local try, catch it as failure,
 * rethrow its cause if it has one, and send the result out through sneakyThrow. The static cursor
 * and counter fields are shared by all calls.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.internal.util.FidoUtils;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Stateless apart from its static fields, so the assert methods can be called in any order; every
 * failure surfaces as an unchecked throw through sneakyThrow.
 */
public final class AuthenticatorDataValidator {
    private static int callCounter;
    private static int callCounterMod = 1;
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Encoded source characters for decode, read at offset plus the current position.
     */
    private static char[] charTable = {};
    /**
     * Passed unchanged as the mask argument to the per-character reflective call in decode.
     */
    private static long keyMask = -1929927932519870961L;

    /**
     * Returns appId unchanged when it passes, so callers can validate and assign in one
     * expression; it never returns a modified value.
     */
    static String assertAppId(String appId, boolean optional) {
        try {
            int unused = 2 % 2;
            Throwable failure;
            // The size check is entered when FidoUtils.isNullOrEmpty reports false, or when
            // optional is true even for a null or empty value; only a missing value with optional
            // false reaches the else branch.
            if (!FidoUtils.isNullOrEmpty(appId) || optional) {
                int step;
                // An optional null app ID is accepted as is, before any encoding that would fail
                // on null.
                if (appId == null) {
                    step = cursorA + 67;
                    cursorB = step % 128;
                    int parity = step % 2;
                    return appId;
                }
                int nextStep = cursorB + 65;
                cursorA = nextStep % 128;
                int nextParity = nextStep % 2;
                // The limit applies to the encoded byte count, not the char count, so multi-byte
                // characters count more than once toward 512.
                byte[] bytes = appId.getBytes(AuthenticatorConstants.UTF8_CHARSET);
                int byteLength = bytes.length;
                // The length is saved before the temporary bytes are passed to
                // ByteArrayUtils.wipe, so the check below still works on the saved count.
                ByteArrayUtils.wipe(bytes);
                // Exactly 512 bytes passes; 513 bytes falls through to the error path.
                if (byteLength <= 512) {
                    step = cursorA + 67;
                    cursorB = step % 128;
                    int parity = step % 2;
                    return appId;
                }
                int lengthStep = cursorA + 25;
                cursorB = lengthStep % 128;
                int lengthParity = lengthStep % 2;
                // The message parameters come from platform calls; with a positive elapsedRealtime
                // the signum is 1, so offset is 23 - 1 = 22.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int offset = 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 3449);
                int length = 26 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                String message = ((String) result[0]).intern();
                int throwStep = cursorB + 61;
                cursorA = throwStep % 128;
                int throwParity = throwStep % 2;
                // The exception is thrown inside this try on purpose, so the catch below captures
                // it as failure and the shared unwrap-and-rethrow code handles every branch alike.
                try {
                    if (throwParity == 0) {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[1];
                    args[1] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[1] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            } else {
                // Missing required app ID: a message is decoded with parameters that differ from
                // the oversize case, so the two failures carry different text.
                int offset = TextUtils.getOffsetAfter("", 0);
                char key = (char) (20615 - Gravity.getAbsoluteGravity(0, 0));
                int length = 21 - ImageFormat.getBitsPerPixel(0);
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                String message = ((String) result[0]).intern();
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Constructor.newInstance wraps a constructor failure in InvocationTargetException, so
            // the cause is rethrown when present; an IllegalArgumentException built from a String
            // alone has no cause and is thrown itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Anything thrown above, checked or not, leaves the method unchanged in type, with no
            // throws clause needed.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Accepts a non-empty hash of at most 32 bytes and returns silently; anything else ends in an
     * IllegalArgumentException.
     */
    static void assertFinalChallengeHash(byte[] finalChallengeHash) {
        try {
            int unused = 2 % 2;
            int step = cursorA + 1;
            cursorB = step % 128;
            int parity = step % 2;
            Throwable failure;
            // Null and zero length share one failure path in the else branch, apart from the
            // oversize path.
            if (finalChallengeHash != null && finalChallengeHash.length != 0) {
                // 32 bytes passes; 33 or more goes on to decode the oversize message.
                if (finalChallengeHash.length <= 32) {
                    return;
                }
                int offset = 48 - TextUtils.getOffsetBefore("", 0);
                char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 55641);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34;
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                String message = ((String) result[0]).intern();
                int throwStep = cursorB + 3;
                cursorA = throwStep % 128;
                int throwParity = throwStep % 2;
                try {
                    if (throwParity == 0) {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[0];
                    args[0] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[0] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            } else {
                // Gravity.getAbsoluteGravity(0, 0) yields 0 here, so offset is 83, and
                // Drawable.resolveOpacity(0, 0) returns 0, giving a length of 37.
                int offset = 83 - Gravity.getAbsoluteGravity(0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) (49799 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int length = Drawable.resolveOpacity(0, 0) + 37;
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                String message = ((String) result[0]).intern();
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Unwraps a reflective constructor failure the same way as in assertAppId before
            // rethrowing.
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
     * Same contract as assertFinalChallengeHash: a token of 1 to 32 bytes passes, while null,
     * empty or longer input throws.
     */
    static void assertKhAccessToken(byte[] khAccessToken) {
        try {
            int unused = 2 % 2;
            Throwable failure;
            // The labeled block lets the oversize path skip the null-or-empty message code: break
            // check jumps straight to the shared rethrow at the end.
            check: {
                if (khAccessToken != null) {
                    int step = cursorA + 105;
                    cursorB = step % 128;
                    int parity = step % 2;
                    if (khAccessToken.length != 0) {
                        if (khAccessToken.length <= 32) {
                            return;
                        }
                        // Color.alpha(0) is 0, so the oversize message uses offset 48 and length
                        // 35.
                        int offset = 48 - Color.alpha(0);
                        char key = (char) (55639 - TextUtils.indexOf("", '0', 0));
                        int length = Color.alpha(0) + 35;
                        Object[] result = new Object[1];
                        decode(offset, key, length, result);
                        String message = ((String) result[0]).intern();
                        try {
                            Object[] args = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the block with failure already set, so the null-or-empty
                            // message below is not built.
                            break check;
                        }
                    }
                }
                // Reached only for a null or empty token. convertQuartSecToDecDegrees(0) is 0.0
                // and AudioTrack.getMinVolume() is 0.0, so offset is 120 and key is 0.
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = 120 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                float minVolume = AudioTrack.getMinVolume();
                char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length = 31 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                String message = ((String) result[0]).intern();
                int throwStep = cursorA + 37;
                cursorB = throwStep % 128;
                int throwParity = throwStep % 2;
                try {
                    if (throwParity != 0) {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[1];
                    args[1] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[0] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Shared exit for both failure paths of this method: the cause of a wrapped
            // constructor failure is thrown in place of the wrapper.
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
     * Returns username unchanged when it passes. The same optional rule as assertAppId applies,
     * with a 128-byte limit on the encoded form.
     */
    static String assertUsername(String username, boolean optional) {
        try {
            int unused = 2 % 2;
            Throwable failure;
            if (!FidoUtils.isNullOrEmpty(username) || optional) {
                // An optional null username returns null before getBytes could dereference it.
                if (username == null) {
                    return username;
                }
                int step = cursorB + 9;
                cursorA = step % 128;
                int parity = step % 2;
                byte[] bytes = username.getBytes(AuthenticatorConstants.UTF8_CHARSET);
                int byteLength = bytes.length;
                ByteArrayUtils.wipe(bytes);
                // The comparison uses the UTF-8 byte count saved before the wipe, so 128 bytes
                // passes and 129 fails.
                if (byteLength <= 128) {
                    return username;
                }
                int lengthStep = cursorA + 87;
                cursorB = lengthStep % 128;
                int lengthParity = lengthStep % 2;
                int offset = 175 - Color.red(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) (34787 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length works out to
                // -16777187 + 16777216 = 29.
                int length = -16777187 - Color.rgb(0, 0, 0);
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                String message = ((String) result[0]).intern();
                int nextStep = cursorA + 23;
                int current = cursorB = nextStep % 128;
                int nextParity = nextStep % 2;
                int throwStep = current + 19;
                cursorA = throwStep % 128;
                int throwParity = throwStep % 2;
                try {
                    if (throwParity == 0) {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[0];
                    args[1] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[1] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            } else {
                // Missing required username: KeyEvent.normalizeMetaState(0) is 0, so offset is
                // 150.
                int offset = 150 - KeyEvent.normalizeMetaState(0);
                char key = (char) (-1 - MotionEvent.axisFromString(""));
                int length = 25 - Color.argb(0, 0, 0, 0);
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                String message = ((String) result[0]).intern();
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Unwraps the reflective failure before rethrowing, as in the other assert methods.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /* Builds a string from the encoded char table, starting at offset, and stores it in result[0]. */
    private static void decode(int offset, char key, int length, Object[] result) {
        // The output goes into result[0] rather than a return value; callers pass a fresh
        // one-element array and cast the slot to String.
        try {
            int unused = 2 % 2;
            // scanOptions.timeoutMs serves as the loop position for both passes below and is reset
            // to 0 before each pass.
            ScanOptions scanOptions = new ScanOptions();
            long[] values = new long[length];
            scanOptions.timeoutMs = 0;
            int step = callCounter + 63;
            callCounterMod = step % 128;
            int parity = step % 2;
            while (true) {
                Throwable failure;
                compute: {
                    // Two passes: while the position is below length, encoded values are computed
                    // into values; once it reaches length, the values are narrowed to chars and
                    // joined.
                    if (scanOptions.timeoutMs >= length) {
                        char[] chars = new char[length];
                        scanOptions.timeoutMs = 0;
                        while (true) {
                            if (scanOptions.timeoutMs >= length) {
                                // The finished string goes into the caller's slot; a length of 0
                                // gives an empty string without entering either per-element step.
                                result[0] = new String(chars);
                                return;
                            }
                            int charStep = callCounter + 1;
                            callCounterMod = charStep % 128;
                            if (charStep % 2 == 0) {
                                chars[scanOptions.timeoutMs] = (char) (int) values[scanOptions.timeoutMs];
                                try {
                                    Object[] args = {scanOptions, scanOptions};
                                    // Reflective methods are looked up once and cached in
                                    // ReflectionCache.methods under an int key; later calls reuse
                                    // the cached Method and skip loadClass.
                                    Object method = ReflectionCache.methods.get(-281088283);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(
                                                pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                                (char) (android.os.Process.getGidForName("") + 54146),
                                                TextUtils.lastIndexOf("", '0', 0) + 12))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(-281088283, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Each stored long is narrowed to a char by keeping its low 16 bits.
                            chars[scanOptions.timeoutMs] = (char) (int) values[scanOptions.timeoutMs];
                            try {
                                // The loops never change timeoutMs themselves, so each step
                                // depends on this call with scanOptions to move the position on.
                                Object[] args = {scanOptions, scanOptions};
                                Object method = ReflectionCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (Color.red(0) + 54145), 11 - KeyEvent.getDeadChar(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure in the character pass leaves both loops and goes to
                                // the shared unwrap below.
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        int index = scanOptions.timeoutMs;
                        // Reads the source char at offset plus position, so offset + length must
                        // stay within charTable.
                        char encoded = charTable[offset + scanOptions.timeoutMs];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            // First stage: the encoded char, widened to int, goes to a cached
                            // method whose Long result becomes charValue.
                            Object method = ReflectionCache.methods.get(-61670173);
                            if (method == null) {
                                int classOffset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(classOffset,
                                        (char) (54146
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61670173, method);
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break compute;
                        }
                        long position = scanOptions.timeoutMs;
                        long mask = keyMask;
                        long decoded;
                        try {
                            // Second stage arguments, in order: charValue, the current position,
                            // keyMask, and key widened to int. Their order must match the cached
                            // long, long, long, int signature.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = mask;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = ReflectionCache.methods.get(1857306722);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(1857306722, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break compute;
                        }
                        // Stored at the index saved before the reflective calls, so the slot stays
                        // correct even if those calls move timeoutMs.
                        values[index] = decoded;
                        try {
                            // The same position-advancing call as in the character pass; on
                            // success continue returns to the length test for the next element.
                            Object[] args = {scanOptions, scanOptions};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                        10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Skips the failure handling below, which only runs after a break out
                            // of compute or a caught throwable.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Every failure inside decode comes from Method.invoke, which wraps the target's
                // exception, so the cause is rethrown in place of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // Sends the unwrapped throwable on to the calling assert method, whose own catch
            // passes it on again.
            throw sneakyThrow(undeclared);
        }
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op at run time, so checked throwables pass
        // without being declared; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) to satisfy flow analysis, though the method never returns.
        throw (T) thrown;
    }
}
