/*
 * Builds two 30-entry tables of interned strings when the class loads and exposes two lookups that
 * pass a value and both tables to zzig.zza, in opposite argument orders. d() first sets the shared
 * key b and character table d, and every table entry is then produced by one of two decoders that
 * write their result into a one-slot output array. h permutes a char buffer with the key, then
 * rewrites each char from index 4 on through a method loaded by reflection, with the first four
 * chars acting as a seed. g copies a slice of d, optionally maps it char by char, then rotates,
 * reverses and shifts it. The static counters $10/$11 and a/c are advanced on each call and feed
 * the parity checks that pick branches.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public class zzgv {
    /**
     * $10 and $11 are a pair of counters kept in 0..127: each update sets one to the other plus a
     * constant, modulo 128, and its parity picks a branch.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * a and c follow the same pattern as $10 and $11, but are used by the static initializer and
     * the two public lookups.
     */
    private static int a;
    /**
     * Key set by d(): h passes it xored with a constant to CharPermuter.permuteChars, and passes
     * it unchanged to the per-char decoding method.
     */
    private static long b;
    /**
     * Shared source table read by g; g never writes to it and maps chars into a fresh copy
     * instead.
     */
    private static char[] d;
    /**
     * Filled by the static block; zza(String) passes it as the last argument to zzig.zza, and
     * zzb(String) passes it as the middle one.
     */
    public static final String[] zza;
    public static final String[] zzb;
    private static int c;

    static {
        c = 1;
        // Must run before any decoder call, because h reads b and g reads d.
        d();
        // Every entry follows the same steps: a fresh one-slot array, a decoder call that stores
        // its String in out[0], then a cast and intern so equal strings share one instance.
        String[] primary = new String[30];
        Object[] out = new Object[1];
        // For g, the byte array chooses a mapping method per position (1 picks one, any other
        // value the other), and the boolean asks for the slice to be reversed.
        g(new int[]{}, new byte[]{}, false, out);
        primary[0] = ((String) out[0]).intern();
        out = new Object[1];
        // For h, the second argument is the offset given to the permutation, computed here from a
        // platform call on fixed arguments.
        h(new char[]{}, Color.red(0), out);
        primary[1] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, ViewConfiguration.getEdgeSlop() >> 16, out);
        primary[2] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, ViewConfiguration.getPressedStateDuration() >> 16, out);
        primary[3] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, Color.blue(0), out);
        primary[4] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, Color.alpha(0), out);
        primary[5] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, Drawable.resolveOpacity(0, 0), out);
        primary[6] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1}, true, out);
        primary[7] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, true, out);
        primary[8] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, View.getDefaultSize(0, 0), out);
        primary[9] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, KeyEvent.keyCodeFromString(""), out);
        primary[10] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, TextUtils.indexOf("", ""), out);
        primary[11] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, TextUtils.indexOf("", "", 0, 0), out);
        primary[12] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, Drawable.resolveOpacity(0, 0), out);
        primary[13] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, Gravity.getAbsoluteGravity(0, 0), out);
        primary[14] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1}, true, out);
        primary[15] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, Color.red(0), out);
        primary[16] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{0, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0}, true, out);
        primary[17] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, true, out);
        primary[18] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, false, out);
        primary[19] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, Color.red(0), out);
        primary[20] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, ExpandableListView.getPackedPositionType(0L), out);
        primary[21] = ((String) out[0]).intern();
        // The offset is 1 minus the sign of the maximum volume: a positive volume gives 0, zero
        // gives 1 and a negative value gives 2.
        float maxVolume = AudioTrack.getMaxVolume();
        out = new Object[1];
        h(new char[]{}, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out);
        primary[22] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, true, out);
        primary[23] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, false, out);
        primary[24] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, View.combineMeasuredStates(0, 0), out);
        primary[25] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, false, out);
        primary[26] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, TextUtils.indexOf("", "", 0), out);
        primary[27] = ((String) out[0]).intern();
        out = new Object[1];
        // A null options array makes g skip its per-position mapping pass entirely and go straight
        // to rotation and reversal.
        g(new int[]{}, null, true, out);
        primary[28] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1}, true, out);
        primary[29] = ((String) out[0]).intern();
        // The table is published only once all 30 slots are set, so readers never see a partly
        // built array.
        zza = primary;

        // Built with the same one-slot pattern as the primary table, in slot order 0 to 29.
        String[] secondary = new String[30];
        out = new Object[1];
        g(new int[]{}, new byte[]{1, 1, 1}, true, out);
        secondary[0] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, false, out);
        secondary[1] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, false, out);
        secondary[2] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, ViewConfiguration.getJumpTapTimeout() >> 16, out);
        secondary[3] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, true, out);
        secondary[4] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, View.MeasureSpec.getSize(0), out);
        secondary[5] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, false, out);
        secondary[6] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, false, out);
        secondary[7] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, TextUtils.indexOf("", '0', 0) + 1, out);
        secondary[8] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, Color.green(0), out);
        secondary[9] = ((String) out[0]).intern();
        float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        out = new Object[1];
        h(new char[]{}, complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1, out);
        secondary[10] = ((String) out[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        out = new Object[1];
        // The offset is 1 minus a three-way comparison with -1: a thread time of 0 or more gives
        // 0, exactly -1 gives 1, and below -1 gives 2.
        h(new char[]{}, 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), out);
        secondary[11] = ((String) out[0]).intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        out = new Object[1];
        h(new char[]{}, pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1, out);
        secondary[12] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{0, 0, 1}, true, out);
        secondary[13] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{1, 1, 1}, true, out);
        secondary[14] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, -1 - MotionEvent.axisFromString(""), out);
        secondary[15] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, true, out);
        secondary[16] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{1, 0}, true, out);
        secondary[17] = ((String) out[0]).intern();
        long elapsedCpu = android.os.Process.getElapsedCpuTime();
        out = new Object[1];
        // The offset is 1 minus the sign of the elapsed CPU time, so a positive time gives 0 and a
        // time of zero gives 1.
        h(new char[]{}, 1 - (elapsedCpu < 0L ? -1 : elapsedCpu == 0L ? 0 : 1), out);
        secondary[18] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{1, 1, 1}, false, out);
        secondary[19] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, ViewConfiguration.getKeyRepeatTimeout() >> 16, out);
        secondary[20] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, android.os.Process.getGidForName("") + 1, out);
        secondary[21] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, true, out);
        secondary[22] = ((String) out[0]).intern();
        float secondPointLength = PointF.length(0.0F, 0.0F);
        out = new Object[1];
        h(new char[]{}, secondPointLength > 0.0F ? 1 : secondPointLength == 0.0F ? 0 : -1, out);
        secondary[23] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, true, out);
        secondary[24] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, true, out);
        secondary[25] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, ViewConfiguration.getWindowTouchSlop() >> 8, out);
        secondary[26] = ((String) out[0]).intern();
        out = new Object[1];
        h(new char[]{}, ViewConfiguration.getWindowTouchSlop() >> 8, out);
        secondary[27] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, null, true, out);
        secondary[28] = ((String) out[0]).intern();
        out = new Object[1];
        g(new int[]{}, new byte[]{}, false, out);
        secondary[29] = ((String) out[0]).intern();
        zzb = secondary;

        // Advances c from a before the class finishes loading; the parity of the sum is tested
        // next.
        int step = a + 87;
        c = step % 128;
        if (step % 2 == 0) {
            int trap = 87 / 0;
        }
    }

    // Translates a value through the two decoded tables.
    public static String zza(String input) {
        int zero = 2 % 2;
        // Each call moves c forward from a and then a forward from c, so the counters change on
        // every lookup.
        int step = a + 89;
        c = step % 128;
        int parity = step % 2;
        // The secondary table is passed before the primary one; zzb(String) passes them in the
        // reverse order.
        String result = zzig.zza(input, zzb, zza);
        int nextStep = c + 107;
        a = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 42 / 0;
        }
        return result;
    }

    // Translates a value through the two decoded tables in the opposite direction.
    public static String zzb(String key) {
        int zero = 2 % 2;
        int step = a + 5;
        c = step % 128;
        int parity = step % 2;
        // Reads the primary table once and uses it in both paths below.
        String[] primary = zzgv.zza;
        if (parity == 0) {
            zzig.zza(key, primary, zzb);
            ((Object) null).hashCode();
            throw null;
        }
        // Same call as in zza(String) but with the table arguments swapped, so the primary table
        // comes first here.
        return zzig.zza(key, primary, zzb);
    }

    // Decodes a key-permuted buffer whose first four chars seed the rest; the result goes to output[0].
    private static void h(char[] buffer, int offset, Object[] output) {
        try {
            int zero = 2 % 2;
            // Holds the window bounds: endIndex is the char being decoded and startIndex sits four
            // places before it.
            CharPermuter state = new CharPermuter();
            // The permuted result replaces the caller's buffer, so every later step works on the
            // permuted chars.
            buffer = CharPermuter.permuteChars(zzgv.b ^ 0x47351cb05eac36feL, buffer, offset);
            // Decoding starts at index 4, and the loop only writes at endIndex, so indexes 0 to 3
            // are never rewritten and stay usable as seeds.
            state.endIndex = 4;
            while (state.endIndex < buffer.length) {
                int step = $10 + 27;
                $11 = step % 128;
                int parity = step % 2;
                state.startIndex = state.endIndex - 4;
                int index = state.endIndex;
                // Each char is xored with one of the four seed chars picked by endIndex % 4; for
                // example, index 9 uses buffer[1] and index 12 uses buffer[0].
                long mixed = buffer[state.endIndex] ^ buffer[state.endIndex % 4];
                long position = state.startIndex;
                long key = zzgv.b;
                char decoded;
                try {
                    Object[] callArgs = {mixed, position, key};
                    // The method is looked up once under a fixed cache key; on a miss it loads a
                    // class through ReflectionCache.loadClass, resolves a method taking three
                    // longs and caches it for later calls.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getTapTimeout() >> 16;
                        char classSeed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145);
                        long currentThreadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
                                (currentThreadTime < -1L ? -1 : currentThreadTime == -1L ? 0 : 1) + 10))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    // A null receiver means a static method; its boxed Character result is unboxed
                    // into the decoded char.
                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable t) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when present and the caller sees the method's own exception.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Writes the decoded char back in place at the index saved before the call.
                buffer[index] = decoded;
                try {
                    // The loop body never increments endIndex itself, so the loop advances only
                    // through this reflective call on the state object.
                    Object[] callArgs = {state, state};
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (TextUtils.getTrimmedLength("") + 54145),
                                11 - TextUtils.getOffsetAfter("", 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Drops the four seed chars; a buffer of exactly four chars yields an empty string.
            String result = new String(buffer, 4, buffer.length - 4);
            int step = $11 + 93;
            $10 = step % 128;
            int parity = step % 2;
            output[0] = result;
        } catch (Throwable thrown) {
            // Routes every failure, checked ones included, through rethrow$ so it leaves this
            // method unwrapped.
            throw rethrow$(thrown);
        }
    }

    // Decodes a slice of the shared table: per-char mixing, rotation, optional reversal and offset;
    // the result goes to output[0].
    private static void g(int[] args, byte[] options, boolean flag, Object[] output) {
        try {
            int zero = 2 % 2;
            ScanFrame accumulator = new ScanFrame();
            // The args layout is: [0] start index in the table, [1] slice length, [2] amount
            // subtracted from each char, [3] left-rotation count, and [4] an alternate subtrahend.
            int rotOffset = args[0];
            int rotCount = args[1];
            int flipA = args[2];
            int flipB = args[3];
            char[] table = zzgv.d;
            // When the table is present, each char is mapped through a one-int reflective method
            // into tempBuf, so d itself keeps its original contents.
            if (table != null) {
                int length = table.length;
                char[] tempBuf = new char[length];
                int i = 0;
                while (i < length) {
                    int step = $11 + 115;
                    $10 = step % 128;
                    if (step % 2 != 0) {
                        char raw = table[i];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) raw};
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(-1
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) (Color.green(0) + 54145), (android.os.Process.myPid() >> 22) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        tempBuf[i] = decoded;
                        i /= 0;
                        continue;
                    }
                    // This path maps table[i] through the cached one-int method and moves to the
                    // next index.
                    char raw = table[i];
                    char decoded;
                    try {
                        Object[] callArgs = {(int) raw};
                        Object method = ReflectionCache.cache.get(-61461636);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                    (char) (android.os.Process.getGidForName("") + 54146), 11 - Color.alpha(0)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61461636, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    tempBuf[i] = decoded;
                    i++;
                }
                table = tempBuf;
            }
            // The slice holds rotCount chars starting at rotOffset; for example, offset 5 and
            // count 3 copy table[5], table[6] and table[7].
            char[] working = new char[rotCount];
            System.arraycopy(table, rotOffset, working, 0, rotCount);
            // Both per-position methods receive the current char and the previous output char, so
            // each result depends on the one before it, and the first uses '\0'. The options array
            // needs at least rotCount entries.
            if (options != null) {
                char[] altWorking = new char[rotCount];
                accumulator.frameId = 0;
                char lastStripped = '\0';
                while (accumulator.frameId < rotCount) {
                    if (options[accumulator.frameId] == 1) {
                        int step = $10 + 97;
                        $11 = step % 128;
                        int parity = step % 2;
                        int index = accumulator.frameId;
                        char current = working[accumulator.frameId];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) current, (int) lastStripped};
                            // Positions marked 1 use the method cached under this key; all other
                            // positions use the one cached under the key in the else branch.
                            Object method = ReflectionCache.cache.get(-1142011468);
                            if (method == null) {
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int classIndex = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1;
                                char classSeed = (char) (android.os.Process.getGidForName("") + 54146);
                                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
                                        (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(-1142011468, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        altWorking[index] = decoded;
                        int nextStep = $10 + 37;
                        $11 = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        int index = accumulator.frameId;
                        char current = working[accumulator.frameId];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) current, (int) lastStripped};
                            Object method = ReflectionCache.cache.get(1377948466);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                                char classSeed = (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
                                        10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(1377948466, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        altWorking[index] = decoded;
                    }
                    // The chain value is taken from the output after either branch, so the next
                    // position sees the decoded char rather than the raw one.
                    lastStripped = altWorking[accumulator.frameId];
                    try {
                        // The loop body does not increment frameId, so the scan advances only
                        // through this reflective call on the accumulator.
                        Object[] callArgs = {accumulator, accumulator};
                        Object method = ReflectionCache.cache.get(2012645555);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", "", 0);
                            char classSeed = (char) (MotionEvent.axisFromString("") + 54146);
                            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
                                    11 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                // From here on, rotation, reversal and shifting work on the mapped chars.
                working = altWorking;
            }

            // Rotate left by flipB positions.
            if (flipB > 0) {
                char[] tmp = new char[rotCount];
                System.arraycopy(working, 0, tmp, 0, rotCount);
                // For example, with rotCount 5, flipB 2 and "abcde", this copy puts "ab" at
                // positions 3 and 4, and the next puts "cde" at positions 0 to 2, giving "cdeab".
                // flipB may not exceed rotCount.
                System.arraycopy(tmp, 0, working, rotCount - flipB, flipB);
                System.arraycopy(tmp, flipB, working, 0, rotCount - flipB);
            }

            // Reversal runs after rotation, so "cdeab" becomes "baedc"; doing the two steps in the
            // other order would give a different string.
            if (flag) {
                char[] tmp = new char[rotCount];
                accumulator.frameId = 0;
                while (accumulator.frameId < rotCount) {
                    tmp[accumulator.frameId] = working[rotCount - accumulator.frameId - 1];
                    accumulator.frameId++;
                }
                working = tmp;
            }

            // On the path taken when the step is odd, args[2] is subtracted from each char and the
            // index moves up by one; for example, a subtrahend of 3 turns 'd' into 'a', and the
            // char cast wraps results modulo 65536.
            if (flipA > 0) {
                accumulator.frameId = 0;
                while (accumulator.frameId < rotCount) {
                    int step = $10 + 43;
                    $11 = step % 128;
                    int next;
                    if (step % 2 == 0) {
                        working[accumulator.frameId] = (char) (working[accumulator.frameId] - args[4]);
                        next = accumulator.frameId >>> 1;
                    } else {
                        working[accumulator.frameId] = (char) (working[accumulator.frameId] - args[2]);
                        next = accumulator.frameId + 1;
                    }
                    accumulator.frameId = next;
                }
            }

            // The result keeps exactly rotCount chars, which may be zero.
            output[0] = new String(working);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Shared character table and permutation key used by the decoders.
    static void d() {
        // Sets both values the decoders read; the static initializer calls this before decoding
        // anything.
        d = new char[]{};
        b = 250243806868856610L;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without being
     * wrapped or declared; the method never returns normally, so callers write "throw
     * rethrow$(...)" to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
