/*
 * Makes a shared preferences file readable by all users. It looks up the ApplicationInfo
 * reflectively and takes a child of dataDir. It then grants everyone execute permission on that
 * child and on its parent, commits the editor, and grants everyone read permission on the file
 * named by prefix plus a suffix. The class name, method name, child name and suffix all come from
 * two decoders. decodeChars offsets, transforms, rotates and optionally reverses chars.
 * decodeString unmasks permuted chars against a four-char prefix. Both decoders call into
 * ReflectionCache for per-character steps and read static keys set by the static initializer.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;
import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Internal utility class for shared preferences helpers.
 */
public class SharedPreferencesUtils {

    /**
     * Counters shared by the decoders and the public method, each wrapped modulo 128 when
     * assigned.
     */
    private static int sequenceSlotA;
    private static int sequenceSlotB = 1;
    /**
     * Passed, together with every char, to the transform method in decodeChars.
     */
    private static int shiftAmount;
    private static int stateIndex = 1;
    private static int stateSeed;
    /**
     * Used in decodeString, both mixed with a constant to feed permuteChars and passed whole to
     * the unmask method.
     */
    private static long xorKey;

    static {
        // Both shiftAmount and xorKey must be set here, before any decode, because both decoders
        // read them.
        initShiftAmount();
        xorKey = 5653743762158153925L;
    }

    private SharedPreferencesUtils() {}

    /**
     * Requires a non-null context and editor. The boolean results of commit, setExecutable and
     * setReadable are not checked.
     */
    @Deprecated
    public static void publishWorldReadableSharedPreferences(Context context, SharedPreferences.Editor editor, String prefix) {
        try {
            int parity = 2 % 2;
            ApplicationInfo info;
            // decodeChars supplies the class name for Class.forName and then the name of a
            // no-argument method, which is invoked on context to get the ApplicationInfo.
            try {
                // The decodeChars arguments are, in order: rotation shift, source chars, per-char
                // offset, output length and the reverse flag.
                int i1 = 8 - (byte) KeyEvent.getModifierMetaStateMask();
                char[] cs = {};
                int i2 = 270 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int i3 = 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] os;
                Object[] os1 = os = new Object[1];
                decodeChars(i1, cs, i2, i3, false, os);
                Class<?> clazz = Class.forName((String) os1[0]);
                int i4 = 14 - TextUtils.indexOf("", '0');
                char[] cs1 = {};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i5 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 271;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i6 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17;
                Object[] os2;
                Object[] os3 = os2 = new Object[1];
                decodeChars(i4, cs1, i5, i6, false, os2);
                info = (ApplicationInfo) clazz.getMethod((String) os3[0], null).invoke(context, null);
            } catch (Throwable e) {
                // The cause is unwrapped so the target's own exception escapes rather than the
                // reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String dataDir = info.dataDir;
            char[] cs = {};
            int i1 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
            Object[] os = new Object[1];
            decodeString(cs, i1, os);
            String s1 = ((String) os[0]).intern();
            // getParentFile returns null when the path has no parent, hence the check before using
            // it.
            File file = new File(dataDir, s1);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // setExecutable(true, false) grants execute permission to all users. On a
                // directory, this lets other users traverse into it.
                parentFile.setExecutable(true, false);
            }
            file.setExecutable(true, false);
            // commit writes synchronously, so the preferences file exists on disk before its read
            // permission is changed below.
            editor.commit();
            // String.valueOf turns a null prefix into the text "null" instead of failing in
            // concat.
            String s2 = String.valueOf(prefix);
            char[] cs1 = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i2 = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
            Object[] os1 = new Object[1];
            decodeString(cs1, i2, os1);
            String s3 = s2.concat(((String) os1[0]).intern());
            // setReadable(true, false) grants read permission to all users on the prefix-named
            // file inside file.
            new File(file, s3).setReadable(true, false);
            int next = stateSeed + 121;
            SharedPreferencesUtils.stateIndex = next % 128;
            int parity2 = next % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a character array into a string, optionally rotated and reversed, and stores it in {@code out[0]}.
     */
    private static void decodeChars(int shift, char[] cs, int i, int length, boolean z, Object[] out) {
        // The first pass writes i plus each source char into cs1. It then replaces that value with
        // the result of the cached transform for that char and shiftAmount. The second cached
        // method receives pointState and is relied on to advance offset, since the loop never
        // increments it. The else branch then rotates and optionally reverses the result.
        try {
            PointState pointState = new PointState();
            char[] cs1 = new char[length];
            pointState.offset = 0;
            Throwable e;
            decode:
            while (true) {
                if (pointState.offset < length) {
                    pointState.height = cs[pointState.offset];
                    // The sum wraps within 16 bits. For example, an offset of 270 added to char 5
                    // gives 275.
                    cs1[pointState.offset] = (char) (i + pointState.height);
                    int d = pointState.offset;
                    char c = cs1[d];
                    int a1 = shiftAmount;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = a1;
                        os1[0] = (int) c;
                        Object cached = ReflectionCache.methodCache.get(1488302548);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    10 - TextUtils.indexOf("", '0'))).getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(1488302548, cached);
                        }
                        char result = (Character) ((Method) cached).invoke(null, os1);
                        cs1[d] = result;
                        Object[] os1b = {pointState, pointState};
                        Object cached2 = ReflectionCache.methodCache.get(-887308328);
                        if (cached2 == null) {
                            cached2 = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22, (char) (54145 - TextUtils.indexOf("", "")),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-887308328, cached2);
                        }
                        ((Method) cached2).invoke(null, os1b);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                } else {
                    // Moves the first shift chars to the end, so with length 5 and shift 2, abcde
                    // becomes cdeab. A shift larger than length makes arraycopy throw.
                    if (shift > 0) {
                        pointState.width = shift;
                        char[] cs2 = new char[length];
                        // The copy is needed because both arraycopy calls must read the
                        // pre-rotation order while cs1 is being overwritten.
                        System.arraycopy(cs1, 0, cs2, 0, length);
                        System.arraycopy(cs2, 0, cs1, length - pointState.width, pointState.width);
                        System.arraycopy(cs2, pointState.width, cs1, 0, length - pointState.width);
                    }
                    if (z) {
                        // Reverses the array, so cs2[k] takes cs1[length-1-k]. offset again
                        // advances only through the cached step method.
                        char[] cs2 = new char[length];
                        pointState.offset = 0;
                        while (pointState.offset < length) {
                            cs2[pointState.offset] = cs1[length - pointState.offset - 1];
                            try {
                                Object[] os1 = {pointState, pointState};
                                Object cached = ReflectionCache.methodCache.get(-887308328);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                            (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                            11 - View.combineMeasuredStates(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-887308328, cached);
                                }
                                ((Method) cached).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                // The labelled break leaves both loops, so the failure reaches the
                                // cause unwrapping below.
                                break decode;
                            }
                        }
                        cs1 = cs2;
                    }
                    out[0] = new String(cs1);
                    return;
                }
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes XOR-encoded chars into a string and stores it in {@code out[0]}.
     */
    private static void decodeString(char[] cs, int seed, Object[] out) {
        // permuteChars builds the working array from cs, seed and a key derived from xorKey. Each
        // char from index 4 on is XORed with one of the first four chars, chosen by index modulo
        // 4. It is then unmasked by the cached method together with its start index and xorKey.
        try {
            int parity = 2 % 2;
            CharPermuter pointState = new CharPermuter();
            long xorVal = 0x47351cb05eac36feL ^ SharedPreferencesUtils.xorKey;
            char[] cs1 = CharPermuter.permuteChars(xorVal, cs, seed);
            // endIndex starts past the four-char prefix and is advanced only by the second cached
            // method.
            pointState.endIndex = 4;
            while (pointState.endIndex < cs1.length) {
                int next = sequenceSlotB + 65;
                sequenceSlotA = next % 128;
                int parity2 = next % 2;
                // startIndex trails by four. For example, it is 0 for the first processed char at
                // index 4.
                pointState.startIndex = pointState.endIndex - 4;
                int index = pointState.endIndex;
                // Index 6 pairs with index 2, since 6 % 4 = 2. Prefix chars 0..3 are never
                // overwritten, so every position sees the original prefix.
                long l = cs1[pointState.endIndex] ^ cs1[pointState.endIndex % 4];
                long l1 = pointState.startIndex;
                long e1 = SharedPreferencesUtils.xorKey;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = e1;
                    os1[1] = l1;
                    os1[0] = l;
                    Object cached = ReflectionCache.methodCache.get(457956036);
                    if (cached == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        cached = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(457956036, cached);
                    }
                    char result = (Character) ((Method) cached).invoke(null, os1);
                    cs1[index] = result;
                    Object[] os1b = {pointState, pointState};
                    Object cached2 = ReflectionCache.methodCache.get(-40014884);
                    if (cached2 == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        cached2 = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, cached2);
                    }
                    ((Method) cached2).invoke(null, os1b);
                    int i4 = sequenceSlotB + 41;
                    sequenceSlotA = i4 % 128;
                    int parity3 = i4 % 2;
                } catch (Throwable e3) {
                    Throwable cause = e3.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e3;
                }
            }
            // Drops the four prefix chars. A working array shorter than four makes this
            // constructor throw.
            out[0] = new String(cs1, 4, cs1.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the value passed to the character decoder.
     */
    static void initShiftAmount() {
        // Runs from the static initializer, so the value is in place before the first decode.
        shiftAmount = 1202472475;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged without any throws clause.
        throw (T) thrown;
    }
}
