/*
 * Fetches an Account from another IAccountAccessor through its static helper getAccountBinderSafe.
 * The call runs with the caller's Binder identity cleared, and the helper returns null when the
 * accessor is null or the remote call fails. On failure it logs a warning whose tag and message
 * come from decode. decode builds a string by copying a key and a table, then running four
 * reflectively loaded static methods per input character, cached in ReflectionCache under integer
 * ids, to produce the next key character. Static counters are stepped modulo 128 on each call.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * Binder stub for IAccountAccessor; the instance methods shown all throw NoSuchMethodError, so the
 * static helper is the working entry point.
 */
public class AccountAccessor extends IAccountAccessor.Stub {
    private static int decodeParity;
    private static int decodeState = 1;
    private static int cursorTemp = 1;
    /**
     * keyChar, keyInt and keyLong are each XORed with the same 64-bit constant in decode, and the
     * three results enter every output character.
     */
    private static char keyChar = '\uabf8';
    private static int keyInt = -166967874;
    private static long keyLong = -1881291483650439746L;
    private static int savedThrowable;

    public static Account getAccountBinderSafe(IAccountAccessor iAccountAccessor) {
        int unused = 2 % 2;
        // With cursorTemp at its initial 1, step is 118, savedThrowable becomes 118 and parity is
        // 0.
        int step = cursorTemp + 117;
        savedThrowable = step % 128;
        int parity = step % 2;
        // A null accessor skips the Binder work entirely and yields null.
        if (iAccountAccessor != null) {
            // Clearing the identity makes the outgoing call carry this process's identity rather
            // than the incoming caller's; the token is needed to restore it.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            Account account;
            try {
                account = iAccountAccessor.getAccount();
            } catch (RemoteException e) {
                char[] tagInput = {};
                char[] tagKey = {};
                int tagOffset = -1097880298 - TextUtils.indexOf("", "", 0, 0);
                char[] tagTable = {};
                char tagMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 9255);
                Object[] tagResult = new Object[1];
                // decode returns void and hands its string back through the one-element array.
                decode(tagInput, tagKey, tagOffset, tagTable, tagMask, tagResult);
                String tag = ((String) tagResult[0]).intern();
                char[] messageInput = {};
                char[] messageKey = {};
                int messageOffset = 1058887867 - TextUtils.lastIndexOf("", '0');
                char[] messageTable = {};
                char messageMask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] messageResult = new Object[1];
                decode(messageInput, messageKey, messageOffset, messageTable, messageMask, messageResult);
                Log.w(tag, ((String) messageResult[0]).intern());
                return null;
            } finally {
                // Runs on the normal return, the null return in the catch and any propagating
                // throwable, so the caller's identity is always put back.
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
            // Continuing the trace, 118 + 21 is 139, so cursorTemp becomes 11 and the even branch
            // is skipped.
            int next = savedThrowable + 21;
            cursorTemp = next % 128;
            if (next % 2 == 0) {
                int unusedQuotient = 2 / 5;
            }
            return account;
        } else {
            return null;
        }
    }

    @Override // com.google.android.gms.common.internal.IAccountAccessor
    public final Account getAccount() {
        int i = 2 % 2;
        // Always throws, so an instance of this class cannot serve as the accessor passed to
        // getAccountBinderSafe.
        throw new NoSuchMethodError();
    }

    @Override
    public boolean equals(Object obj) {
        // Both paths throw, so any equals call on an instance, including those made by hash-based
        // collections, fails.
        if (2 % 2 != 0) {
            throw new NoSuchMethodError();
        }
        throw new NoSuchMethodError();
    }

    // Decodes an obfuscated string into out[0]; the mixing steps are resolved reflectively and cached.
    private static void decode(char[] input, char[] key, int offset, char[] table, char mask, Object[] out) {
        // The outer try routes every throwable, checked or not, through rethrow, so callers see
        // the original exception type without a throws clause.
        try {
            int unused = 2 % 2;
            ColorCode state = new ColorCode();
            int keyLength = key.length;
            // Copying keeps the caller's key and table arrays unchanged while the copies are
            // rewritten below.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The mask changes only the first key character and the offset only the third table
            // character, so key needs at least one element and table at least three.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            // state is passed to the reflective methods, which read and write its fields; index is
            // the shared loop cursor.
            state.index = 0;
            while (state.index < length) {
                int step = decodeState + 41;
                decodeParity = step % 128;
                int parity = step % 2;
                Throwable failure;
                // Any reflective failure breaks out of this labelled block with failure set; the
                // success path ends in continue and never reaches the code after it.
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // On a cache miss the class is loaded from three platform-derived
                        // arguments, and the method is stored so later characters and calls skip
                        // the lookup.
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 54146), Color.alpha(0) + 11)).getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        // first indexes tableCopy and second indexes keyCopy, so both results must
                        // fall inside those arrays.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.cache.get(-1221644571);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) (54144 - MotionEvent.axisFromString("")),
                                    11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The key character is chosen cyclically by index % 4, so key must have four
                    // entries once input is four or more characters long.
                    int scaled = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaled;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            int defaultSize = View.getDefaultSize(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(defaultSize,
                                    (char) (54146
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int scaledSecond = keyCopy[second] * 32718;
                    char tableCharSecond = tableCopy[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableCharSecond;
                        args[0] = scaledSecond;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(
                                    1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        // The two-int method yields a boxed Character that becomes the new table
                        // entry.
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Writing back into both copies makes every later character depend on the ones
                    // decoded before it.
                    tableCopy[second] = mixed;
                    keyCopy[second] = state.value;
                    int position = state.index;
                    char source = input[state.index];
                    // The XOR chain is computed as a long and narrowed to a char, keeping only the
                    // low 16 bits.
                    output[position] = (char) (int) (keyCopy[second] ^ source ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL)
                            ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    state.index++;
                    continue;
                }
                // Reflection wraps exceptions thrown by the invoked method, so the cause is thrown
                // when present, otherwise the reflective error itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String result = new String(output);
            // decodeParity is read here before it is reassigned, so decodeState follows the value
            // set by the last loop iteration.
            int next = decodeParity + 37;
            decodeState = next % 128;
            int nextParity = next % 2;
            // The result is published only after every character is produced; an exception leaves
            // out[0] untouched.
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable escape without being declared; the RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
