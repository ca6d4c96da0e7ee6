/*
 * Turns an encoded char array into a String, one character at a time, driven by a rolling key and
 * IV. Each step asks two cached reflective methods for indices from the shared ColorCode state,
 * then updates that state and the working key and IV. It finally XORs the source char with the
 * current key entry and a fixed mask from FidoMessage. The result is returned through out[0], and
 * failures are rethrown unwrapped.
 */
package com.welrotec.fido.uaf.internal.message;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class FidoMessageDecoder {
    private FidoMessageDecoder() {
    }

    /**
     * Works on copies of keyword and aIV, so the caller's arrays are never modified. key[0] is
     * XORed with c and iv[2] is increased by i before the loop, so keyword must be non-empty and
     * aIV must hold at least three entries. For non-empty chars, keyword also needs four entries,
     * because key[state.index % 4] is read.
     */
    static void decode(char[] chars, char[] keyword, int i, char[] aIV, char c, Object[] out) {
        try {
            int ignored = 2 % 2;
            ColorCode state = new ColorCode();
            int keyLength = keyword.length;
            char[] key = new char[keyLength];
            int ivLength = aIV.length;
            char[] iv = new char[ivLength];
            System.arraycopy(keyword, 0, key, 0, keyLength);
            System.arraycopy(aIV, 0, iv, 0, ivLength);
            key[0] ^= c;
            iv[2] += (char) i;
            int length = chars.length;
            char[] result = new char[length];
            state.index = 0;
            // The resolved methods receive state itself, and state.current is read back after
            // them. Their calls must therefore keep this order within each step.
            while (state.index < length) {
                int ivIndex;
                int keyIndex;
                // Both indices are computed by methods resolved at runtime and cached by id
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.green(0),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                11 - TextUtils.getOffsetBefore("", 0))).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    ivIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] nextArgs = {state};
                    Object nextMethod = ReflectionCache.cache.get(-1221644571);
                    if (nextMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                        char classKey = (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        float minVolume = AudioTrack.getMinVolume();
                        nextMethod = ((Class) ReflectionCache.loadClass(classId, classKey,
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, nextMethod);
                    }
                    keyIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A char times 32718 always fits in an int: 65535 * 32718 = 2144174130, below
                // Integer.MAX_VALUE (2147483647).
                int mixedKey = key[state.index % 4] * 32718;
                char ivChar = iv[ivIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) ivChar;
                    args[1] = mixedKey;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) (54145 - Color.argb(0, 0, 0, 0)),
                                10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int nextKey = key[keyIndex] * 32718;
                char nextIv = iv[ivIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextIv;
                    args[0] = nextKey;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                (char) (KeyEvent.getDeadChar(0, 0) + 54145), Color.blue(0) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each step overwrites iv and key at keyIndex, so every character depends on the
                // ones before it and the output must be produced in order.
                iv[keyIndex] = mixed;
                key[keyIndex] = state.current;
                int index = state.index;
                char source = chars[state.index];
                // The three FidoMessage key terms are final constants, so together they form one
                // fixed mask XORed into every character. The (char) cast keeps only the low 16
                // bits of the long result.
                result[index] = (char) (int) (key[keyIndex] ^ source ^ (FidoMessage.keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (FidoMessage.keyInt ^ 0xe5e44f5cf60c45beL)
                        ^ (char) (int) (FidoMessage.keyChar ^ 0xe5e44f5cf60c45beL));
                state.index++;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Unwrapped throwables, checked ones included, propagate with their original type
            // through the erased generic cast.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
