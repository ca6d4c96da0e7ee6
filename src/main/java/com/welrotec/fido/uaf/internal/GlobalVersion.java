/*
 * Holds a major and a minor version as shorts, created only through newInstance, with value
 * equality and a hash that combines both numbers. Class loading decodes two key strings into
 * constants. initXorKey must set xorKey first, because decryptString derives both its permutation
 * and its per-char key from it. decryptString permutes the encoded chars, then rewrites each char
 * from index 4 onward with help from the first four, and returns only what follows those four.
 */
package com.welrotec.fido.uaf.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * Immutable pair of a major and a minor version number.
 */
public class GlobalVersion {

    private final short mMajor;
    private final short mMinor;

    private GlobalVersion(short major, short minor) {
        mMajor = major;
        mMinor = minor;
    }

    public static GlobalVersion newInstance(short major, short minor) {
        return new GlobalVersion(major, minor);
    }

    @Override
    public boolean equals(Object that) {
        // The cast below relies on isSameType having rejected objects of any other type.
        if (!CompareUtils.isSameType(this, that)) {
            return false;
        }
        GlobalVersion thatGlobalVersion = (GlobalVersion) that;
        return (mMajor == thatGlobalVersion.mMajor) && (mMinor == thatGlobalVersion.mMinor);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 before adding the minor keeps, for example, 1.2 (hash 33) apart from
        // 2.1 (hash 63); two shorts fit in an int without overflow.
        int hash = mMajor * 31;

        hash += mMinor;

        return hash;
    }

    /**
     * Gets the major.
     * 
     * @return the major
     */
    public short major() {
        return mMajor;
    }

    /**
     * Gets the minor.
     * 
     * @return the minor
     */
    public short minor() {
        return mMinor;
    }

    private static final String KEY_MINOR;

    private static final String KEY_MAJOR;

    private static long xorKey;

    private static int scrambleSeed;

    private static int scrambleIndex = 1;

    private static int stateCounter;

    static {
        stateCounter = 1;
        // xorKey must be set before either decryptString call reads it.
        initXorKey();
        Object[] decodedMinor = new Object[1];
        decryptString(new char[]{'\u3073', '\u1bce', '\uc72d', '\u65d4', '\u301e', '\ufe88', '\u0d1d', '\uca36', '\ua4bd'},
                1 - Color.blue(0), decodedMinor);
        // Both constants are final, so each is assigned exactly once here from the decoded output.
        KEY_MINOR = ((String) decodedMinor[0]).intern();
        Object[] decodedMajor = new Object[1];
        decryptString(new char[]{'\ud109', '\u4481', '\u65ea', '\u5840', '\ud164', '\ua1cf', '\uafde', '\uf7a2', '\u45c7'},
                KeyEvent.normalizeMetaState(0) + 1, decodedMajor);
        KEY_MAJOR = ((String) decodedMajor[0]).intern();
    }

    // Decodes an encoded string and stores it in arr[0].
    private static void decryptString(char[] in, int base, Object[] arr) {
        try {
            CharPermuter shuffler = new CharPermuter();
            // permuteChars receives the stored key XORed with a fixed constant; the first four
            // chars of its result act as a header for the loop below.
            char[] cp = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, in, base);
            shuffler.endIndex = 4;
            // Starting at index 4 means the first four chars are only read, never rewritten.
            while (shuffler.endIndex < cp.length) {
                int n2 = scrambleSeed + 31;
                scrambleIndex = n2 % 128;
                shuffler.startIndex = shuffler.endIndex - 4;
                // position is saved so that the write below uses this pass's index even though
                // shuffler is passed to another call afterwards.
                int position = shuffler.endIndex;
                // endIndex % 4 cycles through the header: index 5 mixes with cp[1], and index 8
                // with cp[0].
                long mixed = cp[shuffler.endIndex] ^ cp[shuffler.endIndex % 4];
                long offset = shuffler.startIndex;
                long key = xorKey;
                char decoded;
                try {
                    Object method = ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(
                                1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) ((android.os.Process.myPid() >> 22) + 54145), Color.green(0) + 11))
                                .getMethod("o", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, method);
                    }
                    // The cached method receives the mixed value, the offset endIndex - 4 and
                    // xorKey; its boxed Character result replaces the char at position.
                    decoded = (Character) ((Method) method).invoke(null, mixed, offset, key);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                cp[position] = decoded;
                try {
                    Object method = ReflectionCache.methods.get(-40014884);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                (char) (Color.argb(0, 0, 0, 0) + 54145),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                .getMethod("k", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, shuffler, shuffler);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Drops the four header chars, so a 9-char cp yields a 5-char string; a cp shorter
            // than 4 makes this constructor throw.
            String result = new String(cp, 4, cp.length - 4);
            int n3 = scrambleSeed + 15;
            scrambleIndex = n3 % 128;
            arr[0] = result;
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves through rethrow without a throws clause.
            throw rethrow(t);
        }
    }

    static void initXorKey() {
        // Called from the static initializer before any decoding.
        xorKey = 1248883222295008209L;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
