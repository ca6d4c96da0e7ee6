/*
 * Chooses once, at class load, how a suppressed throwable is attached to a primary one, and then
 * routes every request through that choice. The static initializer reads an integer level by
 * reflection. A level of 19 or more selects zzs. A lower or missing level selects zzq, unless a
 * boolean system property selects the no-op zza. Any failure along the way prints a message and a
 * stack trace to standard error and falls back to zza. The property, class, field and message
 * strings all come from f, which relies on the table, key seed and flags that b() sets, so b()
 * must run first.
 */
package com.google.android.gms.internal.firebase_messaging;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.PrintStream;
import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Holds shared static state only: the chosen strategy, the level it was based on, the decoding
 * inputs, and the counters g and b, which are kept below 128 by taking each sum modulo 128.
 */
public final class zzm {
    private static int $10;
    private static int $11 = 1;
    /**
     * Character table that f remaps entry by entry and then indexes. It stays unset until b()
     * runs.
     */
    private static char[] a;
    /**
     * Seed that f passes to a reflective helper to obtain the key it subtracts from every decoded
     * character.
     */
    private static int c;
    /**
     * Selects the char-array input path in f. Because e is tested first, this path is only reached
     * when e is false.
     */
    private static boolean d;
    private static boolean e;
    private static int b;
    /**
     * The strategy assigned exactly once in the static initializer. Every call to the public
     * zza(Throwable, Throwable) delegates to it.
     */
    private static final zzp zza;
    private static int g;
    /**
     * The level that drove the choice. When the lookup fails it falls back to 1, or to 0 when the
     * counter test below is even.
     */
    private static final int zzb;

    static {
        try {
            g = 1;
            // Must come before the first f call, because f reads the table, the key seed and the e
            // and d flags that b() assigns.
            b();
            int level = 1;
            Integer sdkInt = null;
            zzp strategy;
            chosen: {
                int counter;
                try {
                    // Returns null when the reflective lookup fails. That null is tested twice:
                    // here to pick a strategy, and again below to pick the stored level.
                    sdkInt = zza();
                    if (sdkInt != null && sdkInt.intValue() >= 19) {
                        strategy = new zzs();
                        counter = g + 79;
                    } else {
                        byte[] propertyName = {};
                        // The offset is added to each input byte to form a table index.
                        int propertyOffset = 126 - android.os.Process.getGidForName("");
                        Object[] decodedProperty = new Object[1];
                        // f reports its result through the one-element array rather than a return
                        // value, so decodedProperty[0] holds the property name afterwards.
                        f(propertyName, null, null, propertyOffset, decodedProperty);
                        // A set system property selects the no-op strategy
                        if (Boolean.getBoolean(((String) decodedProperty[0]).intern())) {
                            strategy = new zza();
                            break chosen;
                        }
                        // A level below 19 with the property unset uses zzq.
                        strategy = new zzq();
                        counter = g + 95;
                    }
                } catch (Throwable failure) {
                    PrintStream err = System.err;
                    String name = zza.class.getName();
                    // The builder is pre-sized from the class name length plus 133 for the
                    // surrounding text.
                    StringBuilder builder = new StringBuilder(String.valueOf(name).length() + 133);
                    byte[] prefix = {};
                    // View.getDefaultSize(0, 0) returns the given size 0 under an unspecified
                    // spec, so the offset is 127.
                    int prefixOffset = View.getDefaultSize(0, 0) + 127;
                    Object[] decodedPrefix = new Object[1];
                    f(prefix, null, null, prefixOffset, decodedPrefix);
                    StringBuilder message = builder.append(((String) decodedPrefix[0]).intern()).append(name);
                    byte[] suffix = {};
                    int suffixOffset = 127 - View.MeasureSpec.getMode(0);
                    Object[] decodedSuffix = new Object[1];
                    f(suffix, null, null, suffixOffset, decodedSuffix);
                    err.println(message.append(((String) decodedSuffix[0]).intern()).toString());
                    int ignored = 2 % 2;
                    try {
                        Object[] printArgs = {System.err};
                        // printStackTrace is called reflectively. Any wrapped cause of a
                        // reflection failure is rethrown rather than the wrapper itself.
                        Throwable.class.getMethod("printStackTrace", PrintStream.class).invoke(failure, printArgs);
                    } catch (Throwable invokeFailure) {
                        Throwable cause = invokeFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeFailure;
                    }
                    // After any failure the strategy is the no-op zza, so suppressed throwables
                    // are silently dropped.
                    strategy = new zza();
                    break chosen;
                }
                // Only reached on the zzs and zzq paths. For example, g = 1 on the zzs path gives
                // counter 80, so b = 80.
                b = counter % 128;
                int parity = counter % 2;
                int ignored = 2 % 2;
            }
            zza = strategy;
            if (sdkInt == null) {
                // Worked example: on the zzq path with g = 1, zza() leaves g at 1, so counter = 96
                // and b = 96. Then 96 + 115 = 211, g becomes 83, and because 211 is odd the level
                // stays 1.
                int counter = b + 115;
                g = counter % 128;
                if (counter % 2 == 0) {
                    level = 0;
                }
            } else {
                // Auto-unboxes the reflected Integer, so zzb mirrors the level that decided the
                // strategy.
                level = sdkInt;
                int ignored = 2 % 2;
            }
            zzb = level;
        } catch (Throwable undeclared) {
            // rethrow$ throws the caught throwable unchanged, including checked ones. The
            // surrounding throw statement is only there to satisfy the compiler.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Passes both throwables straight to the chosen strategy. The counter is still advanced around
     * the call.
     */
    public static void zza(Throwable throwable, Throwable throwable1) {
        int ignored = 2 % 2;
        int counter = g + 47;
        b = counter % 128;
        int parity = counter % 2;
        zza.zza(throwable, throwable1);
        // When the counter is odd, the null dereference below ends the call with a
        // NullPointerException after the strategy has already run.
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Reads the SDK level by reflection; null when the lookup fails
    private static Integer zza() {
        try {
            int ignored = 2 % 2;
            int counter = g + 29;
            b = counter % 128;
            int parity = counter % 2;
            Integer sdkInt;
            try {
                byte[] className = {};
                // PointF.length(0, 0) is 0, so the sign term is 0 and the class-name offset is
                // 127.
                float length = PointF.length(0.0F, 0.0F);
                int classOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
                Object[] decodedClass = new Object[1];
                f(className, null, null, classOffset, decodedClass);
                // Loads the class whose name was decoded, then reads a static field from it by a
                // second decoded name.
                Class<?> versionClass = Class.forName(((String) decodedClass[0]).intern());
                byte[] fieldName = {};
                int fieldOffset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] decodedField = new Object[1];
                f(fieldName, null, null, fieldOffset, decodedField);
                // Field.get(null) reads a static field and boxes an int field into an Integer,
                // which the cast relies on.
                sdkInt = (Integer) versionClass.getField(((String) decodedField[0]).intern()).get(null);
            } catch (Exception failure) {
                PrintStream err = System.err;
                byte[] message = {};
                // Color.blue(0) is 0, giving offset 127 for the failure message.
                int messageOffset = 127 - Color.blue(0);
                Object[] decodedMessage = new Object[1];
                f(message, null, null, messageOffset, decodedMessage);
                err.println(((String) decodedMessage[0]).intern());
                try {
                    Object[] printArgs = {System.err};
                    Exception.class.getMethod("printStackTrace", PrintStream.class).invoke(failure, printArgs);
                    // After logging, null tells the static initializer the level is unknown. The
                    // counter update below runs only on success.
                    return null;
                } catch (Throwable invokeFailure) {
                    Throwable cause = invokeFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeFailure;
                }
            }
            int next = g + 67;
            b = next % 128;
            int nextParity = next % 2;
            return sdkInt;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Decodes a string from the character table into result[0]
    private static void f(byte[] input, int[] intInput, char[] charInput, int skew, Object[] result) {
        try {
            int ignored = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = zzm.a;
            Throwable failure;
            failed: {
                // Each table entry is replaced by what a reflective helper returns for it. When
                // the parity test is odd, the loop starts at 1 and leaves mapped[0] as the zero
                // character.
                if (table != null) {
                    int next = $11 + 113;
                    $10 = next % 128;
                    int length;
                    char[] mapped;
                    int position;
                    // Worked example: with $11 = 1, next = 114, which is even, so remapping starts
                    // at position 0 and $10 becomes 114.
                    if (next % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                        position = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        position = 0;
                    }
                    for (; position < length; position++) {
                        char entry = table[position];
                        char mappedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // The resolved Method is cached under a fixed integer key, so the
                            // class lookup happens once and later calls reuse it.
                            Object method = ReflectionCache.methodCache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0),
                                        (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        11 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61640382, method);
                            }
                            mappedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable invokeFailure) {
                            failure = invokeFailure;
                            break failed;
                        }
                        mapped[position] = mappedEntry;
                    }
                    table = mapped;
                }
                int keySeed = zzm.c;
                int localKey;
                try {
                    Object[] args = {keySeed};
                    Object method = ReflectionCache.methodCache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0),
                                (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61610591, method);
                    }
                    // The helper turns the seed c into the key subtracted from every table
                    // character in each of the three paths.
                    localKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable invokeFailure) {
                    Throwable cause = invokeFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeFailure;
                }
                if (zzm.e) {
                    // Reads input from the end: output[i] comes from input[length - 1 - i], with
                    // skew added to turn the signed byte into a table index.
                    cursor.length = input.length;
                    char[] output = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        output[cursor.index] = (char) (table[input[cursor.length - 1 - cursor.index] + skew] - localKey);
                        // The cursor is advanced by the reflective helper
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0) + 1,
                                        (char) (54145 - View.getDefaultSize(0, 0)), 11 - View.MeasureSpec.getMode(0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable invokeFailure) {
                            failure = invokeFailure;
                            break failed;
                        }
                        int step = $10 + 17;
                        $11 = step % 128;
                        if (step % 2 == 0) {
                            int unused = 2 % 4;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // The char path mirrors the byte path but subtracts skew instead of adding it.
                if (d) {
                    cursor.length = charInput.length;
                    char[] output = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        output[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - skew] - localKey);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 1,
                                        (char) (54145 - Color.argb(0, 0, 0, 0)),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable invokeFailure) {
                            failure = invokeFailure;
                            break failed;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Reached only when both flags are false. This path advances the cursor itself
                // instead of calling the helper.
                cursor.length = intInput.length;
                char[] output = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    output[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - skew] - localKey);
                    cursor.index++;
                }
                result[0] = new String(output);
                return;
            }
            // A failure inside any reflective call is unwrapped to its cause when one exists, so
            // the caller sees the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sets the table, the key seed and both path flags. The static initializer calls it before any
     * decoding.
     */
    static void b() {
        a = new char[]{};
        c = -1232098259;
        d = true;
        e = true;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * No-op strategy: both throwables are ignored, so nothing is recorded.
     */
    static final class zza extends zzp {
        @Override
        public final void zza(Throwable throwable, Throwable throwable1) {
        }
    }
}
