/*
 * Declares a binder interface with a single cancel call, a receiving-side Stub base class, and a
 * nested calling-side proxy, zza. The Stub constructor and asInterface both get the interface
 * descriptor by running decode over a char array. zza gets its own descriptor from a separate
 * decode over a byte array. asInterface first asks the binder for a same-process object under that
 * descriptor, and wraps the binder in zza only when no ICancelToken comes back. Every call updates
 * the static counter fields, which all callers in the process share, and decode also reads a
 * static key and a shared cache of reflected methods.
 */
package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.PointState;
import util.codec.Cursor2;
import util.codec.ReflectionCache;

public interface ICancelToken extends IInterface {
    /**
     * The proxy zza implements this by passing either 5 or 2 to zzD, chosen by the parity of its
     * counter.
     */
    void cancel() throws RemoteException;

    /**
     * The receiving side extends the base binder and hands it the decoded descriptor at
     * construction, so incoming transactions can be matched against that descriptor.
     */
    public static abstract class Stub extends com.google.android.gms.internal.common.zzb implements ICancelToken {
        private static int decodeCounterA;
        private static int decodeCounterB = 1;
        private static int counterB = 1;
        private static int counterC;
        /**
         * decode XORs this key with a constant before passing it to CharPermuter. It also passes
         * the unmodified key to the reflected method for every character, so both uses read the
         * same field.
         */
        private static long key = -2321750664615221975L;

        public Stub() {
            super(descriptor());
        }

        // Decodes the interface descriptor passed to the base binder.
        private static String descriptor() {
            char[] chars = {};
            // Color.red(0) extracts bits 16 to 23 of zero, which are 0, so start is 1. asInterface
            // derives the same start, so both decode the same descriptor.
            int start = Color.red(0) + 1;
            Object[] out = new Object[1];
            decode(chars, start, out);
            // Interning returns the canonical String instance, so repeated constructions share a
            // single descriptor object.
            return ((String) out[0]).intern();
        }

        public static ICancelToken asInterface(IBinder binder) {
            int zero = 2 % 2;
            // A null binder produces no proxy. Only the counter fields change before null is
            // returned.
            if (binder == null) {
                int current = ICancelToken.Stub.counterC;
                int next = current + 87;
                counterB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                int nextAgain = current + 1;
                counterB = nextAgain % 128;
                if (nextAgain % 2 == 0) {
                    throw null;
                }
                return null;
            }
            char[] chars = {};
            // The tap timeout is far below 65536, so the shift yields 0 and start becomes 1,
            // matching the value used in descriptor().
            int start = 1 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] out = new Object[1];
            decode(chars, start, out);
            // queryLocalInterface returns the registered IInterface when the binder lives in this
            // process under that descriptor, and null otherwise. null fails the instanceof test
            // below, so a remote binder always ends up wrapped in zza.
            IInterface local = binder.queryLocalInterface(((String) out[0]).intern());
            if (!(local instanceof ICancelToken)) {
                return new zza(binder);
            }
            return (ICancelToken) local;
        }

        // Decodes an obfuscated string and stores it in out[0].
        private static void decode(char[] chars, int start, Object[] out) {
            try {
                int zero = 2 % 2;
                PointState permuter = new PointState();
                // After permutation, the first four chars act as a repeating mask and the payload
                // starts at index 4. For example, position 6 is mixed with decoded[2] and offset
                // 2.
                char[] decoded = CharPermuter.permuteChars(ICancelToken.Stub.key ^ 0x47351cb05eac36feL, chars, start);
                permuter.position = 4;
                int next = decodeCounterA + 33;
                decodeCounterB = next % 128;
                int parity = next % 2;
                // The loop body never increments permuter.position. Progress depends on the second
                // reflected method, which receives permuter as both arguments.
                while (permuter.position < decoded.length) {
                    int step = decodeCounterB + 117;
                    decodeCounterA = step % 128;
                    int stepParity = step % 2;
                    permuter.offset = permuter.position - 4;
                    int position = permuter.position;
                    long mixed = decoded[permuter.position] ^ decoded[permuter.position % 4];
                    long offset = permuter.offset;
                    long currentKey = ICancelToken.Stub.key;
                    Throwable failure;
                    invocation: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = currentKey;
                            args[1] = offset;
                            args[0] = mixed;
                            // The Method is looked up by an int key. On a miss, it is loaded once
                            // and stored under the same key, so later characters and later decodes
                            // skip class loading and getMethod.
                            Object method = ReflectionCache.cache.get(457956036);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                        .getMethod("", long.class, long.class, long.class);
                                ReflectionCache.cache.put(457956036, method);
                            }
                            // A null receiver means a static method is invoked. Its boxed
                            // Character result becomes the new value at the saved position, not at
                            // whatever permuter.position is after the call.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invocation;
                        }
                        decoded[position] = charValue;
                        try {
                            Object[] args = {permuter, permuter};
                            Object method = ReflectionCache.cache.get(-40014884);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-40014884, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException. Unwrapping its cause lets the caller see the
                    // original exception, while reflection errors with no cause are rethrown as
                    // they are.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The four mask chars are dropped. A decoded array shorter than four would give a
                // negative count, and the String constructor would throw.
                out[0] = new String(decoded, 4, decoded.length - 4);
            } catch (Throwable thrown) {
                // Any Throwable, checked or not, leaves decode unchanged, and the call site can
                // still use a throw statement.
                throw rethrow(thrown);
            }
        }

        /**
         * Because the cast to T is erased, this throws the given Throwable itself without wrapping
         * it. The declared RuntimeException return value is never produced; it only lets callers
         * write throw rethrow(x).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * The calling-side proxy passes the remote binder and its own decoded descriptor to the
         * base proxy class, and sends cancel through zzD.
         */
        public static final class zza extends com.google.android.gms.internal.common.zza implements ICancelToken {
            private static int decodeCounterA;
            private static int decodeCounterB = 1;
            private static int cancelCounterA;
            private static int cancelCounterB = 1;
            /**
             * This substitution table is remapped char by char at the start of every decode. The
             * field itself is never replaced, so each decode starts from the same table.
             */
            private static char[] table = {};
            /**
             * decode passes this seed to a reflected method, and the returned int is subtracted
             * from every output char.
             */
            private static int tableSeed = -1232098228;
            private static boolean charInput = true;
            /**
             * byteInput and charInput are private and assigned only here, so decode always takes
             * its byte-array branch, and the other two inputs may be null.
             */
            private static boolean byteInput = true;

            zza(IBinder binder) {
                super(binder, descriptor());
            }

            // Decodes the interface descriptor passed to the base proxy.
            private static String descriptor() {
                byte[] bytes = {};
                // The tap timeout shifted right by 16 is 0, so start is 127. The byte branch adds
                // it to each signed byte, so a byte of -3 indexes source[124].
                int start = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                Object[] out = new Object[1];
                decode(bytes, null, null, start, out);
                return ((String) out[0]).intern();
            }

            @Override // com.google.android.gms.common.internal.ICancelToken
            public final void cancel() throws RemoteException {
                int zero = 2 % 2;
                int next = cancelCounterB + 93;
                cancelCounterA = next % 128;
                // The argument sent to zzD depends on counter parity: an odd sum sends 5, an even
                // sum sends 2. The same zza() value is passed in both cases.
                if (next % 2 != 0) {
                    zzD(5, zza());
                } else {
                    zzD(2, zza());
                }
                int after = cancelCounterA + 103;
                cancelCounterB = after % 128;
                int parity = after % 2;
            }

            // Decodes an obfuscated string from one of the given inputs and stores it in out[0].
            private static void decode(byte[] bytes, int[] ints, char[] chars, int start, Object[] out) {
                try {
                    int zero = 2 % 2;
                    Cursor2 cursor = new Cursor2();
                    // Working on a local copy leaves the static table untouched while each element
                    // is replaced by the reflected method's result.
                    char[] source = table;
                    Throwable failure;
                    invocation: {
                        if (source != null) {
                            int length = source.length;
                            char[] mapped = new char[length];
                            int index = 0;
                            while (index < length) {
                                int step = decodeCounterA + 121;
                                decodeCounterB = step % 128;
                                int stepParity = step % 2;
                                char original = source[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) original};
                                    Object method = ReflectionCache.cache.get(-61640382);
                                    if (method == null) {
                                        // These platform calls only build the arguments for
                                        // ReflectionCache.loadClass; the Method is cached under
                                        // -61640382 after the first lookup.
                                        int loaderArg = ImageFormat.getBitsPerPixel(0) + 1;
                                        char loaderChar = (char) (54145 - TextUtils.getCapsMode("", 0, 0));
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.loadClass(loaderArg, loaderChar,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                                .getMethod("", int.class);
                                        ReflectionCache.cache.put(-61640382, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break invocation;
                                }
                                mapped[index] = charValue;
                                index++;
                                int after = decodeCounterA + 11;
                                decodeCounterB = after % 128;
                                int afterParity = after % 2;
                            }
                            source = mapped;
                        }
                        // shift is computed once per decode and applied uniformly to every output
                        // char in whichever branch runs.
                        int seed = tableSeed;
                        int shift;
                        try {
                            Object[] args = {seed};
                            Object method = ReflectionCache.cache.get(-61610591);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) (Color.rgb(0, 0, 0) + 16831361), 11 - View.resolveSize(0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61610591, method);
                            }
                            shift = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invocation;
                        }
                        if (byteInput) {
                            int step = decodeCounterA + 85;
                            decodeCounterB = step % 128;
                            int stepParity = step % 2;
                            cursor.length = bytes.length;
                            char[] result = new char[cursor.length];
                            cursor.index = 0;
                            while (cursor.index < cursor.length) {
                                // Input is read back to front, each byte is offset by start,
                                // looked up in the mapped table, and reduced by shift. With bytes
                                // {5, -3} and start 127, result[0] is source[124] - shift and
                                // result[1] is source[132] - shift.
                                result[cursor.index] = (char) (source[bytes[cursor.length - 1 - cursor.index] + start] - shift);
                                try {
                                    // The loop never increments cursor.index directly. It advances
                                    // only through the reflected method, which receives cursor as
                                    // both arguments.
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.cache.get(-1369455126);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-1369455126, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break invocation;
                                }
                            }
                            out[0] = new String(result);
                            return;
                        }
                        // Reached only when byteInput is false, and then it reads the int array.
                        if (!charInput) {
                            cursor.length = ints.length;
                            char[] result = new char[cursor.length];
                            cursor.index = 0;
                            while (cursor.index < cursor.length) {
                                int step = decodeCounterB + 9;
                                decodeCounterA = step % 128;
                                int nextIndex;
                                if (step % 2 != 0) {
                                    result[cursor.index] = (char) (source[ints[cursor.length >> 1 << cursor.index] >> start] >> shift);
                                    nextIndex = cursor.index;
                                } else {
                                    // The even-parity path mirrors the byte branch but subtracts
                                    // start instead of adding it.
                                    result[cursor.index] = (char) (source[ints[cursor.length - 1 - cursor.index] - start] - shift);
                                    nextIndex = cursor.index + 1;
                                }
                                cursor.index = nextIndex;
                            }
                            out[0] = new String(result);
                            return;
                        }
                        int step = decodeCounterB + 43;
                        decodeCounterA = step % 128;
                        int stepParity = step % 2;
                        cursor.length = chars.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= cursor.length) {
                                out[0] = new String(result);
                                return;
                            }
                            // The char branch also reads back to front, but subtracts start where
                            // the byte branch adds it.
                            result[cursor.index] = (char) (source[chars[cursor.length - 1 - cursor.index] - start] - shift);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                            (char) (TextUtils.indexOf("", '0') + 54146),
                                            10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                    }
                    // Exceptions are unwrapped here in the same way as in the stub decoder: an
                    // invocation wrapper gives way to its cause, and other failures propagate
                    // unchanged.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    // Checked exceptions leave through rethrow without being wrapped.
                    throw rethrow(thrown);
                }
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
