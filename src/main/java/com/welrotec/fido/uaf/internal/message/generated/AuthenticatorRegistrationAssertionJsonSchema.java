/*
 * Builds the CONTENT string once, during class initialization. initKey sets the shared key, 1000
 * chars are read from a byte buffer, and decode rewrites them in place from position 4 onward
 * using two methods loaded by reflection. The text after the first four chars becomes the string.
 * initKey must run before decode, because decode reads key. Any failure is rethrown unchecked
 * through sneakyThrow.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class AuthenticatorRegistrationAssertionJsonSchema {
    private static int loopCounter;
    private static int loopState = 1;
    private static long key;
    private static int initCounter = 1;
    /**
     * Static initializers run in declaration order, so loopState and initCounter already hold 1
     * when this call reads them.
     */
    public static final String CONTENT = initObfuscatedSchema();
    private static int initState;

    private static String initObfuscatedSchema() {
        try {
            initKey();
            char[] chars = new char[1000];
            // asCharBuffer reads each pair of bytes as one big-endian char, and ISO-8859-1 encodes
            // each char as a single byte.
            ByteBuffer
                    .wrap("".getBytes("ISO-8859-1"))
                    .asCharBuffer()
                    .get(chars, 0, 1000);
            // A measure spec of 0 is the UNSPECIFIED mode with size 0, so this returns the desired
            // size 0, and decoding starts at offset 0.
            int offset = View.resolveSizeAndState(0, 0, 0);
            Object[] result = new Object[1];
            decode(chars, offset, result);
            String content = ((String) result[0]).intern();
            // With initCounter at 1, initState becomes 56 % 128 = 56.
            int counter = initCounter + 55;
            initState = counter % 128;
            int parity = counter % 2;
            return content;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the characters in place and stores the resulting string in result[0].
    private static void decode(char[] encoded, int offset, Object[] result) {
        try {
            int remainder = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // The first argument depends on key, so this needs initKey to have run first.
            char[] chars = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, encoded, offset);
            // The first four chars act as a repeating mask for the rest: position 9 is XORed with
            // chars[1].
            permuter.position = 4;
            int counter = loopCounter + 75;
            while (true) {
                loopState = counter % 128;
                int parity = counter % 2;
                if (permuter.position >= chars.length) {
                    break;
                }
                int stepCounter = loopState + 85;
                loopCounter = stepCounter % 128;
                int stepParity = stepCounter % 2;
                // The first decoded char, at position 4, gets index 0.
                permuter.index = permuter.position - 4;
                int position = permuter.position;
                long value = chars[permuter.position] ^ chars[permuter.position % 4];
                long index = permuter.index;
                long currentKey = key;
                try {
                    char decoded;
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = index;
                    args[0] = value;
                    // The method is found once, then cached under this integer key, so later chars
                    // and later calls reuse it.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        int classIndex = android.os.Process.myTid() >> 22;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                    // The decoded char overwrites its own slot, so the array is changed in place.
                    chars[position] = decoded;

                    // The loop ends only when permuter.position reaches chars.length, and nothing
                    // in this method increments it, so this call receives the permuter itself.
                    Object[] advanceArgs = {permuter, permuter};
                    Object advance = ReflectionCache.cache.get(-40014884);
                    if (advance == null) {
                        int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                        char classKey = (char) (AndroidCharacter.getMirror('0') + 54097);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        advance = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable failure) {
                    // Method.invoke wraps exceptions thrown by the target, so unwrapping rethrows
                    // the target's own exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                counter = loopCounter + 57;
            }
            // The four mask chars are left out, so 1000 chars give a string of 996.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKey() {
        key = 4688846641948504506L;
    }

    /**
     * The cast to T is erased, so checked exceptions escape undeclared. The return type lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
