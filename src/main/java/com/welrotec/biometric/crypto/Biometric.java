/*
 * Builds one shared Biometric instance from a Config and also answers version and debug queries.
 * tryInitialize hands the Config to Config.create, which calls build; build creates the storage
 * directory if it is missing and returns a BiometricImpl, which is stored in the static field.
 * Strings for the version, the default directory name, a reflective class and method lookup, and
 * an error message are all produced at run time by three private decoder routines. Each decoder
 * looks up its per-character helper methods by reflection and caches them in
 * ReflectionCache.methods under fixed integer keys. Static counters are rewritten on entry to and
 * exit from most methods, and every call shares them.
 */
package com.welrotec.biometric.crypto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.crypto.internal.BiometricImpl;

import java.io.File;
import java.lang.reflect.Method;

import util.codec.CharCursor;
import util.codec.CharPermuter;
import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * The instance lives in a static field, so it is built at most once per loaded class, and later
 * initialization attempts leave it as it is.
 */
public class Biometric {

    // Counters updated by the obfuscated control flow.
    private static int decodeCounterOut;
    /**
     * Each counter is rewritten as (other counter + constant) % 128, so it stays within 0..127.
     * For example, counterIn 1 plus 101 gives counterOut 102.
     */
    private static int decodeCounterIn = 1;
    private static int counterOut;
    /**
     * Null until tryInitialize succeeds. tryInitialize tests this field to decide whether to
     * build.
     */
    private static Biometric biometric;
    // Key passed to the character mapping step of the string decoder.
    private static int charKey = 1202472461;
    private static int counterIn = 1;

    /**
     * Both color channels of color 0 are 0, so decodeShifted runs with offset 239 and length 5,
     * reversal on and a one-position rotation.
     */
    public static final String getVersion() {
        int zero = 2 % 2;
        int entry = counterIn + 101;
        counterOut = entry % 128;
        int entryParity = entry % 2;
        char[] encoded = {};
        int offset = 239 - Color.green(0);
        int shift = TextUtils.getTrimmedLength("") + 1;
        int length = 5 + Color.red(0);
        Object[] result = new Object[1];
        decodeShifted(encoded, offset, shift, true, length, result);
        // Interning makes repeated calls return the same String instance.
        String version = ((String) result[0]).intern();
        // The exit arithmetic writes back into counterIn, so each call changes the values the next
        // call of any method here starts from.
        int exit = counterOut + 65;
        counterIn = exit % 128;
        int exitParity = exit % 2;
        return version;
    }

    /**
     * The normal path returns the constant false. The arithmetic before it only updates
     * counterOut.
     */
    public static final boolean isDebug() {
        int zero = 2 % 2;
        int current = counterIn;
        int entry = current + 113;
        counterOut = entry % 128;
        int entryParity = entry % 2;
        int exit = current + 9;
        counterOut = exit % 128;
        if (exit % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * @param config The configuration used to build the instance
     * @return True if this call initialized the instance. False if it was already initialized.
     */
    public static boolean tryInitialize(Config config) {
        int zero = 2 % 2;
        int entry = counterIn + 9;
        counterOut = entry % 128;
        int entryParity = entry % 2;
        // A non-null instance means an earlier call already built it. The new config is then
        // ignored, so settings cannot change after the first successful initialization.
        if (null != biometric) {
            // Already initialized.
            return false;
        }
        // The build step can create the storage directory on disk before the implementation is
        // constructed.
        biometric = Config.create(config);
        int exit = counterIn + 79;
        counterOut = exit % 128;
        if (exit % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Decodes an obfuscated string: offsets and remaps each character, then rotates
     * by the given shift and optionally reverses the result.
     */
    private static void decodeShifted(char[] encoded, int offset, int shift, boolean reverse, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            // The cursor carries the loop index and current character. The loop body never changes
            // permuter.index itself, so progress depends on the reflective step call that receives
            // the cursor.
            CharCursor permuter = new CharCursor();
            char[] decoded = new char[length];
            permuter.index = 0;
            while (permuter.index < length) {
                permuter.current = encoded[permuter.index];
                // The input char is shifted by offset before it is mapped, with wrap at 65536 from
                // the char cast. For example, 10 plus offset 239 gives 249.
                decoded[permuter.index] = (char) (offset + permuter.current);
                int position = permuter.index;
                char ch = decoded[position];
                int key = charKey;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) ch;
                        // A Method is looked up by class load and getMethod only when its key is
                        // missing from the cache. Every later character, and every later call,
                        // reuses the cached Method.
                        Object method = ReflectionCache.methods.get(1488302548);
                        if (method == null) {
                            // The three loadClass arguments are built from platform queries
                            // combined with constants, so changing any of these expressions
                            // changes which class is resolved.
                            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(resolveSizeAndState,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1488302548, method);
                        }
                        // The result is unboxed as Character. Any other return type raises
                        // ClassCastException, which the catch below handles like any other
                        // reflective failure.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // Leaves the labeled block with failure set, skipping the store and the
                        // step call, and goes to the shared rethrow code.
                        break failed;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful step, control goes back to the loop test. The code
                        // below the labeled block runs only when a step has failed.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reflection wraps the invoked method's exception in InvocationTargetException.
                // Throwing the cause restores the original exception, and the outer catch passes
                // it on unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Rotates left by shift: the first shift chars move to the end and the rest move to
            // the front. For example, "abcde" with shift 1 becomes "bcdea". A shift larger than
            // length makes arraycopy throw.
            if (shift > 0) {
                int tick = decodeCounterIn + 73;
                decodeCounterOut = tick % 128;
                int tickParity = tick % 2;
                permuter.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - permuter.shift, permuter.shift);
                System.arraycopy(copy, permuter.shift, decoded, 0, length - permuter.shift);
            }
            // Fills a new array from the end, so "bcdea" becomes "aedcb". The index again advances
            // only through the reflective step call.
            if (reverse) {
                char[] reversed = new char[length];
                permuter.index = 0;
                while (permuter.index < length) {
                    reversed[permuter.index] = decoded[length - permuter.index - 1];
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (54145 - View.MeasureSpec.getSize(0)), (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Same unwrapping as in the main loop, so callers see the step method's
                        // own exception.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int tick = decodeCounterOut + 67;
                    decodeCounterIn = tick % 128;
                    int tickParity = tick % 2;
                }
                decoded = reversed;
            }
            // The caller reads the output from result[0], so the array must have at least one
            // slot.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method as an undeclared throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), which tells
        // the compiler that path ends.
        throw (T) thrown;
    }

    /**
     * Builder that gathers the Android context, storage directory and Android version. The
     * constructor fills in a default directory, the setters return this for chaining, and create
     * turns the result into the shared instance.
     */
    public static class Config {

        // Counters updated by the obfuscated control flow.
        private static int decodeCounterOut;
        private static int decodeCounterIn = 1;
        private static int counterIn = 1;
        private static int counterOut;
        /**
         * Assigned by initLongXorKey during static initialization. decodeSeeded reads it to unmask
         * each mapped value.
         */
        private static long longXorKey;
        /**
         * Input to the permutation and per-character mapping in decodeKeyed.
         */
        private static long streamKey;
        /**
         * Starts as a named subdirectory of a directory obtained from the context.
         * storageDirectory can replace it, and build creates it if it is absent.
         */
        private File mStorageDir;
        private Context mContext;
        /**
         * Stays 0 unless setAndroidVersion is called. It is passed unchanged to BiometricImpl.
         */
        private int mAndroidVersion = 0;

        static {
            // Runs on first use of Config, before any constructor or decoder, so both keys are set
            // before the decoders read them.
            initLongXorKey();
            streamKey = 710299504189403252L;
        }

        /**
         * Stores the context, then resolves a base directory from it and appends a decoded
         * subdirectory name. It does not touch the filesystem.
         */
        public Config(Context context) {
            try {
                this.mContext = context;
                Context target = this.mContext;
                int zero = 2 % 2;
                File baseDir;
                try {
                    char[] encodedClass = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int classSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3108;
                    Object[] className = new Object[1];
                    decodeSeeded(encodedClass, classSeed, className);
                    // The class and method are resolved by name and the method is invoked on the
                    // context with no arguments. The cast requires that method to return a File.
                    Class<?> targetClass = Class.forName((String) className[0]);
                    char[] encodedMethod = {};
                    int methodSeed = 58451 - TextUtils.getOffsetAfter("", 0);
                    Object[] methodName = new Object[1];
                    decodeSeeded(encodedMethod, methodSeed, methodName);
                    baseDir = (File) targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(target, (Object[]) null);
                } catch (Throwable thrown) {
                    // Unwraps InvocationTargetException so the caller sees the invoked method's
                    // own exception, which the outer catch then rethrows unchecked.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                char[] encodedName = {};
                float length = PointF.length(0.0F, 0.0F);
                int nameSeed = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                Object[] decoded = new Object[1];
                decodeKeyed(encodedName, nameSeed, decoded);
                // Interning lets every Config share one String for the directory name.
                final String dirName = ((String) decoded[0]).intern();

                // Only a path is formed here. The directory is made later, in build, if it does
                // not exist.
                this.mStorageDir = new File(baseDir, dirName);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Package-level bridge that lets the outer class reach the private build method.
         */
        static Biometric create(Config config) {
            int zero = 2 % 2;
            int entry = counterIn + 33;
            counterOut = entry % 128;
            int entryParity = entry % 2;
            Biometric biometric = config.build();
            if (entryParity != 0) {
                int crash = 56 / 0;
            }
            int exit = counterIn + 81;
            counterOut = exit % 128;
            int exitParity = exit % 2;
            return biometric;
        }

        /**
         * Stores the version for build and returns this, so calls can be chained with
         * storageDirectory.
         */
        public Config setAndroidVersion(final int androidVersion) {
            int zero = 2 % 2;
            int current = Config.counterIn;
            int entry = current + 123;
            counterOut = entry % 128;
            int entryParity = entry % 2;
            this.mAndroidVersion = androidVersion;
            if (entryParity != 0) {
                throw null;
            }
            current += 27;
            counterOut = current % 128;
            int exitParity = current % 2;
            return this;
        }

        /**
         * A pre-created storage directory is REQUIRED.
         *
         * IT IS THE RESPOSIBILITY OF THE CALLER TO ENSURE THAT THIS DIRECTORY EXISTS!
         *
         * @param storageDir A valid directory on the filesystem
         * @return This configuration
         */
        public Config storageDirectory(final File storageDir) {
            int zero = 2 % 2;
            // Only an existing path replaces the current directory. exists() is also true for a
            // regular file. A missing path throws a RuntimeException with a decoded message and
            // keeps the earlier directory.
            if (storageDir.exists()) {
                this.mStorageDir = storageDir;
                int exit = counterIn + 79;
                counterOut = exit % 128;
                int exitParity = exit % 2;
                return this;
            }
            char[] encodedMessage = {};
            float length = PointF.length(0.0F, 0.0F);
            int messageSeed = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            Object[] decoded = new Object[1];
            decodeKeyed(encodedMessage, messageSeed, decoded);
            String message = ((String) decoded[0]).intern();
            int exit = counterIn + 119;
            counterOut = exit % 128;
            int exitParity = exit % 2;
            throw new RuntimeException(message);
        }

        /**
         * Turns the collected settings into the implementation. It must run after the constructor
         * has set mStorageDir.
         */
        private Biometric build() {
            int zero = 2 % 2;
            int entry = counterIn + 31;
            counterOut = entry % 128;
            if (entry % 2 != 0) {
                mStorageDir.exists();
                throw null;
            }
            // mkdirs also creates any missing parent directories, so a nested default path works
            // on first use.
            if (!mStorageDir.exists()) {
                mStorageDir.mkdirs();
                int exit = counterIn + 49;
                counterOut = exit % 128;
                int exitParity = exit % 2;
            }
            return new BiometricImpl(mContext, mStorageDir, mAndroidVersion);
        }

        /**
         * Decodes an obfuscated string: each character after the four-character header is
         * xored with the header and remapped with the stream key.
         */
        private static void decodeKeyed(char[] encoded, int seed, Object[] result) {
            try {
                int zero = 2 % 2;
                CharPermuter cursor = new CharPermuter();
                // The encoded chars are first permuted using streamKey xored with a constant, with
                // the seed as extra input. The first four chars of the permuted result form a
                // header that is left out of the output.
                char[] decoded = CharPermuter.permuteChars(streamKey ^ 0x47351cb05eac36feL, encoded, seed);
                cursor.index = 4;
                while (cursor.index < decoded.length) {
                    // The offset counts positions after the header, so index 4 gives offset 0.
                    cursor.offset = cursor.index - 4;
                    int position = cursor.index;
                    // Each char from index 4 on is xored with header char index % 4. Index 4 pairs
                    // with header 0, index 5 with header 1, and index 8 wraps back to header 0.
                    long mixed = decoded[cursor.index] ^ decoded[cursor.index % 4];
                    long offset = cursor.offset;
                    long key = streamKey;
                    Throwable failure;
                    failed: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            Object method = ReflectionCache.methods.get(457956036);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                                char classKey = (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8));
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey, 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", long.class, long.class, long.class);
                                ReflectionCache.methods.put(457956036, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        decoded[position] = charValue;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-40014884);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                        (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-40014884, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // The counter is updated only after a char has been mapped and the cursor
                        // stepped without error.
                        int tick = decodeCounterOut + 101;
                        decodeCounterIn = tick % 128;
                        int tickParity = tick % 2;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Only the chars after the header are returned. For example, 9 permuted chars give
                // a 5-char string. Fewer than four would make the length negative, and the String
                // constructor would throw.
                String text = new String(decoded, 4, decoded.length - 4);
                int tick = decodeCounterIn + 61;
                decodeCounterOut = tick % 128;
                int tickParity = tick % 2;
                result[0] = text;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Decodes an obfuscated string: each character is mapped to a long with the seed,
         * xored with the long key and narrowed back to a character.
         */
        private static void decodeSeeded(char[] encoded, int seed, Object[] result) {
            try {
                // The cursor holds both the seed and the index. It is passed whole to the mapper
                // and step methods, which read and advance it.
                SizePair cursor = new SizePair();
                cursor.seed = seed;
                int length = encoded.length;
                // The first pass maps each char to a long in values. The second pass narrows each
                // value to a char, and both passes run over the same length.
                long[] values = new long[length];
                cursor.index = 0;
                Throwable failure;
                while (true) {
                    if (cursor.index >= encoded.length) {
                        char[] decoded = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= encoded.length) {
                                result[0] = new String(decoded);
                                return;
                            }
                            // The (char)(int) cast keeps only the low 16 bits. For example,
                            // 0x10041 becomes 0x41.
                            decoded[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                            (char) ((android.os.Process.myTid() >> 22) + 54145),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        // Reached only when a step call in the second pass fails. The shared code
                        // after the outer loop rethrows failure.
                        break;
                    }
                    int position = cursor.index;
                    char ch = encoded[cursor.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                    (char) (KeyEvent.getDeadChar(0, 0) + 54145), 11 - KeyEvent.keyCodeFromString("")))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Unmasks the mapped value with longXorKey xored with a fixed constant. This
                    // key must already be set, which the static initializer ensures.
                    values[position] = longValue ^ (longXorKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""), (char) (54145 - View.resolveSize(0, 0)),
                                    10 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful step returns to the length check. Falling through to the
                        // break means a step failed.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                    break;
                }
                // As in the other decoders, the reflective wrapper is removed before the exception
                // is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets the key that decodeSeeded reads. It is called from the static initializer, before
         * streamKey is assigned.
         */
        static void initLongXorKey() {
            longXorKey = -7998805844226181766L;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Same erasure-based rethrow as in the outer class, used by the Config decoders and
            // the constructor.
            throw (T) thrown;
        }

    }

}
