/*
 * Builds the CONTENT string once, in the static initialiser, by reading 719 chars from a byte
 * array and passing them through decodeString. decodeString permutes the chars with a key derived
 * from xorKey. It then rewrites each char from index 4 onward through a method that is looked up
 * by reflection and cached in ReflectionCache, and calls a second cached method on the
 * CharPermuter after each char. initKey must run before decodeString, because both the permutation
 * and every per-char call read xorKey.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class RegistrationResponseJsonSchema
{
    /**
     * Stays zero until initKey runs.
     */
    private static long xorKey;
    public static final String CONTENT;
    private static int seedCounter = 1;
    private static int rotatingIndexA;
    private static int rotatingIndexB = 1;
    private static int lastIndex;

    static void initKey() {
        // Key used to decode CONTENT, set from the class initialiser
        xorKey = -6710614142559421636L;
    }
    

    /**
     * Hands the result back in args[0] instead of returning it, so the caller must pass an array
     * with at least one slot; with fewer than four input chars the loop is skipped and the final
     * String constructor throws.
     */
    private static void decodeString(char data[], int key, Object[] args) { 
        try {
            int unusedParity = 2 % 2;
            CharPermuter permuter = new CharPermuter();

            // Permute the entire array
            char buf[] = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, data, key);
            // Decode every char after the first four in place
            for (permuter.endIndex = 4; permuter.endIndex < buf.length;) {
                int step = rotatingIndexB + 3;
                rotatingIndexA = step % 128;
                int stepParity = step % 2;
                // Start is endIndex minus 4, so for endIndex 4 the value 0 is passed, which is the
                // char's position in the returned string.
                permuter.startIndex = permuter.endIndex - 4;
                int index = permuter.endIndex;
                // Pairs each char with one of the first four chars in turn: index 5 uses buf[1],
                // index 8 uses buf[0].
                long mixed = buf[permuter.endIndex] ^ buf[permuter.endIndex % 4];
                long start = permuter.startIndex;
                long currentKey = xorKey;
                char decoded;
                // Look up the decoding method once and keep it in the cache
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = currentKey;
                    callArgs[1] = start;
                    callArgs[0] = mixed;
                    // The first pass loads the method and stores it under this fixed key; every
                    // later char reuses the cached method.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        int offset = ViewConfiguration.getTouchSlop() >> 8;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(offset,
                                (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 54145),
                                (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    // Unwraps a wrapped exception so the caller sees what the invoked method
                    // threw; a throwable with no cause is rethrown unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                buf[index] = decoded;
                try {
                    // The for loop has no update clause, so permuter.endIndex can only move
                    // forward through this invoked method.
                    Object[] callArgs = {permuter, permuter};
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(offset,
                                (char) (54145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int next = rotatingIndexA + 37;
                rotatingIndexB = next % 128;
                int nextParity = next % 2;
            }
            // Leaves out the four leading chars.
            String result = new String(buf, 4, buf.length - 4);
            int step = rotatingIndexA + 87;
            rotatingIndexB = step % 128;
            int stepParity = step % 2;
            args[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    

    static {
        try {
            // Runs first, since decodeString reads xorKey.
            initKey();
            byte data[] = "".getBytes("ISO-8859-1"); 
            java.nio.CharBuffer buf = ByteBuffer.wrap(data).asCharBuffer(); 
            char tmp[] = new char[719]; 
            buf.get(tmp, 0, 719); 
            Object args[] = new Object[1]; 
            decodeString(tmp, -16777216 - Color.rgb(0, 0, 0), args); 
            // Interning makes CONTENT share the single pooled instance of equal strings.
            CONTENT = ((String)args[0]).intern(); 
            int next = seedCounter + 9;
            lastIndex = next % 128; 
            if (next % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
 
}
