/*
 * Builds the CONTENT string once, at class load, by passing a char array through a keyed rewriting
 * routine and interning the result. The static block calls initKey first so that decrypt sees the
 * key. decrypt then permutes the array with a key-derived value and rewrites each char from index
 * 4 onward through a reflectively loaded method. A CharPermuter is advanced between chars.
 * Resolved methods are cached in ReflectionCache.methodCache under fixed integer ids, so later
 * calls reuse them.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * Holds the CONTENT string, which is decoded when the class is loaded.
 */
public class TrustedFacetListJsonSchema {
    
    public static final String CONTENT;
    
    private static long xorKey;
    private static int flowState = 1;
    private static int flowCounter = 0;
    private static int cursor = 1;
    private static int phase = 0;
    
    static {
        // Must run before decrypt, because decrypt reads xorKey and the static field would
        // otherwise still hold 0.
        initKey();
        char[] data = {};
        int offset = View.resolveSizeAndState(0, 0, 0);
        // decrypt hands back its result through this one-element array instead of a return value.
        Object[] out = new Object[1];
        decrypt(data, offset, out);
        // Interning makes CONTENT share the pooled instance with any equal string literal.
        CONTENT = ((String) out[0]).intern();
        int local = (phase + 3);
        cursor = (local % 128);
        if ((local % 2) == 0) {
            throw null;
        }
    }
    
    private static void decrypt(char[] data, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // The permuted array replaces the input. Its first four chars serve as key chars,
            // picked cyclically by endIndex % 4, and are left out of the final string.
            data = CharPermuter.permuteChars((xorKey ^ 0x47351cb05eac36feL), data, offset);
            permuter.endIndex = 4;
            while (permuter.endIndex < data.length) {
                int step = (flowCounter + 39);
                flowState = (step % 128);
                int parity = (step % 2);
                // startIndex trails endIndex by 4, so it is the char's position within the
                // payload. For example, endIndex 5 gives position 1 and key char data[1].
                permuter.startIndex = (permuter.endIndex - 4);
                
                int targetIndex = permuter.endIndex;
                long currentChar = data[permuter.endIndex];
                long keyChar = data[(permuter.endIndex % 4)];
                long position = permuter.startIndex;
                
                try {
                    Object[] args = new Object[3];
                    args[2] = xorKey;
                    args[1] = position;
                    args[0] = (currentChar ^ keyChar);
                    // Looks up the cached method first. Only on a miss is the class loaded and the
                    // method resolved, and it is then stored under the same id.
                    Object method = ReflectionCache.methodCache.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                11 - KeyEvent.normalizeMetaState(0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(457956036, method);
                    }
                    char decoded = (Character) ((Method) method).invoke(null, args);
                
                    data[targetIndex] = decoded;
                } catch (Throwable t) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error, and the wrapper itself is
                    // rethrown only when there is no cause.
                    Throwable throwable = t.getCause();
                    if (throwable == null) {
                        throw t;
                    }
                    throw throwable;
                }
                
                // advances the permuter to the next block
                try {
                    // The same permuter is passed as both arguments, so the invoked method updates
                    // this one object in place.
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.methodCache.get(-40014884);
                    if (method == null) {
                        int red = Color.red(0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(red,
                                (char) (54146
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                11 - ExpandableListView.getPackedPositionType(0L)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable throwable = t.getCause();
                    if (throwable == null) {
                        throw t;
                    }
                    throw throwable;
                }
                int nextStep = (flowCounter + 117);
                flowState = (nextStep % 128);
                int nextParity = (nextStep % 2);
            }
            // Skips the four leading key chars, so the string holds only the rewritten payload.
            out[0] = new String(data, 4, data.length - 4);
        } catch (Throwable undeclared) {
            // Lets checked throwables from the reflective calls escape without a throws clause on
            // decrypt.
            throw sneakyThrow(undeclared);
        }
    }
    
    static void initKey() {
        // The key is a constant, so every class load produces the same CONTENT.
        xorKey = -768148900825214834L;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so any throwable passes through unchanged. The
        // RuntimeException return type lets callers write it as a throw statement.
        throw (T) thrown;
    }
}
