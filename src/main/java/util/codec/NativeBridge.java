/*
 * Wraps a native library behind JNA calls that pass raw pointer addresses. A bridge instance opens
 * a native session in its constructor and closes it in releaseNative. It exposes a Pages cache
 * whose overrides forward to native calls and return raw status codes. Static methods open, list
 * and unload libraries, register and unregister FocusListener objects through the shared callbacks
 * bound in the static initializer, and query info or reset through dispatch. Most native statuses
 * pass through NativeChecks.checkValid. A null argument is rejected with a NullPointerException
 * whose message decode or decodeChars builds from static tables that initTables fills before any
 * method can run.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.NativeLibrary;
import com.sun.jna.Pointer;
import com.sun.jna.PointerType;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.lang.reflect.Method;

import normerix.PageHandle;

/**
 * Each instance owns one native session plus its Pages cache. Closing it runs through the
 * inherited NativeResource machinery, which ends in releaseNative.
 */
public final class NativeBridge extends NativeResource {
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * keyA, keyB2 and keyE are the keys that decode reads together with encodedBytes; initTables
     * assigns them all in the static initializer.
     */
    private static int keyA;
    private static int keyB2;
    private static int keyE;
    private static int counter;
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * The one callbacks object for the whole class; register and unregister pair it with each
     * listener through NativeBridgeKt.wrap, so every native registration goes through this same
     * binding.
     */
    private static final BridgeCallbacks sharedHandle;
    private static int counterB;
    /**
     * Created only after the native session and its setup calls have passed their checks, and
     * handed out only through getPages.
     */
    private final Pages pages;

    static {
        counterB = 1;
        // Must run before anything else in the class, because every null-argument path calls
        // decode, which reads these keys and the byte table.
        initTables();
        sharedHandle = new BridgeCallbacksBase() {};
        try {
            // Reading the field forces NativeLoader to initialize first.
            NativeLibrary library = NativeLoader.library;
            // Binds FocusListener to sharedHandle through a callback that takes a NormeRix, passes
            // the raw address of its pointer to NativeLib.b and returns that int result.
            NativeBridge2.bindClass(new NativeLoader.NativeCallback() {
                @Override
                public final int handle(NormeRix ref) {
                    return NativeLib.b(Pointer.nativeValue(ref.getPointer()));
                }
            }, FocusListener.class, sharedHandle);
        } catch (Throwable e) {
            // Wrapping makes any load or bind failure fatal to class initialization; by Java
            // rules, later uses of the class then fail with NoClassDefFoundError instead of
            // retrying.
            throw new ExceptionInInitializerError(e);
        }
        int next = counter + 103;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Takes ownership of the three NativeString objects built by the public constructor and passes
     * their raw addresses to the native initializer.
     */
    private NativeBridge(NativeString library, NativeString version, NativeString path) {
        try {
            NativeChecks.checkValid(NativeLib.a(Pointer.nativeValue(library.getHandle().getPointer()),
                    Pointer.nativeValue(version.getHandle().getPointer()),
                    Pointer.nativeValue(path.getHandle().getPointer())));
        } finally {
            // Runs on both success and failure of the init call, so these two strings never
            // outlive the call.
            library.dispose();
            version.dispose();
        }
        pages = new Pages();
        try {
            // CameraList supplies four output pointers that j, i, h and g fill in that order, and
            // d runs last. Any throwable from these steps calls release() so the session already
            // opened above is torn down before the same throwable propagates unchanged.
            CameraList result = new CameraList();
            NativeChecks.checkValid(NativeLib.j(Pointer.nativeValue(result.pointerOne)));
            NativeChecks.checkValid(NativeLib.i(Pointer.nativeValue(result.pointerTwo)));
            NativeChecks.checkValid(NativeLib.h(Pointer.nativeValue(result.pointerThree)));
            NativeChecks.checkValid(NativeLib.g(Pointer.nativeValue(result.pointerFour)));
            NativeChecks.checkValid(NativeLib.d());
            return;
        } catch (Throwable e) {
            release();
            throw e;
        }
    }

    /**
     * Reached from reset() through dispatch. The args array is ignored and the result is always
     * null; its only effect is the checked status of the no-argument NativeLib.a.
     */
    private static Object resetImpl(Object[] args) {
        int zero = 2 % 2;
        int next = counter + 99;
        counterB = next % 128;
        if (next % 2 == 0) {
            NativeChecks.checkValid(NativeLib.a());
            throw null;
        }
        NativeChecks.checkValid(NativeLib.a());
        int after = counter + 23;
        counterB = after % 128;
        if (after % 2 == 0) {
            int crash = 32 / 0;
        }
        return null;
    }

    // Picks the implementation through a mixed boolean-arithmetic check of the arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The expression reduces to first + second, and third cancels out for every bit. Tracing
        // the truth table per bit gives the value a + b for each input combination. getInfo passes
        // 60051059 and -60051059, whose sum is 0, so it reaches getInfoImpl. reset passes
        // 2027506852 and -2027506851, whose sum is 1, so it reaches resetImpl. Changing either
        // constant can silently swap the two paths.
        int notSecond = ~second;
        int mixed = notSecond | first;
        return first * 624 + second * -622 + ~(mixed | third) * 623 + (~(second | ~first) | ~third) * -623
                + (~(first | third) | (~mixed | ~(notSecond | third))) * 623 != 1 ? getInfoImpl(args) : resetImpl(args);
    }

    /**
     * Opens a library by name and returns the native owner value together with the cipher object.
     * A null name is rejected before any native call.
     */
    public static Pairing openLibrary(String name, int flags) {
        int zero = 2 % 2;
        int next = counterB + 1;
        counter = next % 128;
        int parity = next % 2;
        if (name != null) {
            IntByReference owner = new IntByReference();
            NativeString nativeName = new NativeString(name);
            NormeRix out = new NormeRix(0);
            Pairing pairing;
            try {
                // The native call writes an int into owner and a handle into out; both are passed
                // as raw addresses, so they must stay reachable until the call returns, which
                // these locals ensure.
                NativeChecks.checkValid(NativeLib.a(Pointer.nativeValue(nativeName.getHandle().getPointer()), flags,
                        Pointer.nativeValue(owner.getPointer()), Pointer.nativeValue(out.getPointer())));
                PointerRef3 handle = out.getHandle();
                try {
                    // Once obtain has taken the handle, the local is nulled. From then on the
                    // catch only releases the raw handle when obtain itself threw, and the
                    // trailing release gets null.
                    NativeCipher cipher = NormeRix2.obtain(handle, true, true, NativeCipher.class);
                    handle = null;
                    // The native owner int becomes a TaskOwner only after the cipher exists. A
                    // failure here leaves the cipher with obtain, because handle is already null.
                    TaskOwner taskOwner = TaskOwner.fromValue(owner.getValue());
                    pairing = new Pairing(taskOwner, cipher);
                } catch (Throwable e) {
                    NormeRix2.release(handle);
                    throw e;
                }
                NormeRix2.release(null);
            } finally {
                // The name string is freed on every path, including a failed native call or a
                // failed wrap.
                nativeName.dispose();
            }
            int after = counter + 65;
            counterB = after % 128;
            int afterParity = after % 2;
            return pairing;
        }
        // The null-name branch builds the NullPointerException message through decode. Its five
        // arguments mix constants with framework calls on zero or empty inputs.
        int start = 327263141 - (byte) KeyEvent.getModifierMetaStateMask();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int lengthSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 3;
        byte mask = (byte) (-100 - (ViewConfiguration.getEdgeSlop() >> 16));
        int seed = 2038932903 + TextUtils.indexOf("", '0', 0, 0);
        short shift = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
        Object[] result = new Object[1];
        decode(start, lengthSeed, mask, seed, shift, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Native code hands back a pointer to a string list plus its count. NativeStringArray then
     * takes ownership and converts the list to a Java array.
     */
    public static String[] listNames() {
        int zero = 2 % 2;
        PointerByReference names = new PointerByReference();
        IntByReference count = new IntByReference();
        NativeChecks.checkValid(NativeLib.a(Pointer.nativeValue(names.getPointer()), Pointer.nativeValue(count.getPointer())));
        Pointer value = names.getValue();
        int size = count.getValue();
        String[] result;
        try {
            NativeStringArray array = new NativeStringArray(value, size);
            // Zeroing these after NativeStringArray is built means the catch frees the raw list
            // only when that constructor threw. Once the array exists, its own dispose in the
            // finally frees it, even if toArray fails.
            size = 0;
            value = null;
            try {
                result = array.toArray();
            } finally {
                array.dispose();
            }
        } catch (Throwable e) {
            NativeBridgeKt.freeStrings(value, size);
            throw e;
        }
        NativeBridgeKt.freeStrings(null, 0);
        int next = counter + 39;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Calls the inherited assertClosed before returning the cache created in the constructor.
     */
    public final Pages getPages() {
        int zero = 2 % 2;
        int next = counterB + 43;
        counter = next % 128;
        if (next % 2 != 0) {
            assertClosed();
            ((Object) null).hashCode();
            throw null;
        }
        assertClosed();
        Pages result = pages;
        int after = counter + 35;
        counterB = after % 128;
        int parity = after % 2;
        return result;
    }

    @Override
    public final void releaseNative(boolean disposing) {
        int zero = 2 % 2;
        int next = counterB + 15;
        counter = next % 128;
        if (next % 2 != 0) {
            NativeChecks.checkValid(NativeLib.c());
            int crash = 41 / 0;
        } else {
            NativeChecks.checkValid(NativeLib.c());
        }
        int after = counterB + 9;
        counter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same flow as openLibrary, but uses the native overload that takes an extra 0L argument
     * between flags and the owner pointer.
     */
    public static Pairing openLibraryAt(String name, int flags) {
        int zero = 2 % 2;
        int next = counter + 17;
        counterB = next % 128;
        int parity = next % 2;
        if (name != null) {
            IntByReference owner = new IntByReference();
            NativeString nativeName = new NativeString(name);
            NormeRix out = new NormeRix(0);
            Pairing pairing;
            try {
                NativeChecks.checkValid(NativeLib.a(Pointer.nativeValue(nativeName.getHandle().getPointer()), flags, 0L,
                        Pointer.nativeValue(owner.getPointer()), Pointer.nativeValue(out.getPointer())));
                PointerRef3 handle = out.getHandle();
                try {
                    NativeCipher cipher = NormeRix2.obtain(handle, true, true, NativeCipher.class);
                    handle = null;
                    TaskOwner taskOwner = TaskOwner.fromValue(owner.getValue());
                    pairing = new Pairing(taskOwner, cipher);
                } catch (Throwable e) {
                    NormeRix2.release(handle);
                    throw e;
                }
                NormeRix2.release(null);
            } finally {
                nativeName.dispose();
            }
            int after = counter + 15;
            counterB = after % 128;
            if (after % 2 == 0) {
                int crash = 48 / 0;
            }
            return pairing;
        }
        int start = Color.green(0) + 327263142;
        int lengthSeed = (ViewConfiguration.getTapTimeout() >> 16) - 3;
        byte mask = (byte) (TextUtils.lastIndexOf("", '0') - 99);
        long uptime = SystemClock.uptimeMillis();
        int seed = 2038932903 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        short shift = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        Object[] result = new Object[1];
        decode(start, lengthSeed, mask, seed, shift, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Reached from getInfo through dispatch, with args ignored. NativeLib.l writes a handle into
     * out, and obtain wraps it as NativeInfo. The handle is released here only if obtain throws.
     */
    private static Object getInfoImpl(Object[] args) {
        int zero = 2 % 2;
        NormeRix out = new NormeRix(0);
        NativeChecks.checkValid(NativeLib.l(Pointer.nativeValue(out.getPointer())));
        PointerRef3 handle = out.getHandle();
        NativeInfo info;
        try {
            info = NormeRix2.obtain(handle, true, true, NativeInfo.class);
        } catch (Throwable e) {
            NormeRix2.release(handle);
            throw e;
        }
        NormeRix2.release(null);
        int next = counterB + 63;
        counter = next % 128;
        int parity = next % 2;
        return info;
    }

    /**
     * Registers a listener with the native side by wrapping it together with sharedHandle. A null
     * listener goes straight to the NullPointerException branch.
     */
    public static void register(FocusListener listener) {
        int zero = 2 % 2;
        if (listener != null) {
            int next = counterB + 109;
            counter = next % 128;
            int parity = next % 2;
            PointerWrapper wrapper = NativeBridgeKt.wrap(sharedHandle, listener);
            try {
                NativeChecks.checkValid(NativeLib.e(Pointer.nativeValue(wrapper.getPointer())));
            } finally {
                // The wrapper is released whether or not the native call succeeded, so it only has
                // to live for the duration of the call.
                NativeBridgeKt.release(wrapper);
            }
            int after = counterB + 9;
            counter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return;
        }
        // Builds the null-listener message through decode from constants and framework calls on
        // zero or empty inputs.
        int start = TextUtils.lastIndexOf("", '0', 0) + 327263144;
        int lengthSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
        float distance = PointF.length(0.0F, 0.0F);
        byte mask = (byte) (-40 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
        int seed = 2038932905 - KeyEvent.normalizeMetaState(0);
        short shift = (short) View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decode(start, lengthSeed, mask, seed, shift, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Passes the name's raw address to NativeLib.f and frees the NativeString in finally on every
     * path. Unlike the open methods, this one does not check the name for null first.
     */
    public static void unloadLibrary(String name) {
        int zero = 2 % 2;
        NativeString nativeName = new NativeString(name);
        try {
            NativeChecks.checkValid(NativeLib.f(Pointer.nativeValue(nativeName.getHandle().getPointer())));
        } finally {
            nativeName.dispose();
        }
        int next = counter + 15;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each call wraps the listener with sharedHandle again, passes that wrapper to NativeLib.a and
     * releases it on both success and failure. Any throwable, checked or not, leaves through
     * rethrow unchanged.
     */
    public static void unregister(FocusListener listener) {
        try {
            int zero = 2 % 2;
            int next = counter + 29;
            counterB = next % 128;
            PointerWrapper wrapper;
            Throwable failure;
            if (next % 2 != 0) {
                wrapper = NativeBridgeKt.wrap(sharedHandle, listener);
                try {
                    NativeChecks.checkValid(NativeLib.a(Pointer.nativeValue(wrapper.getPointer())));
                } catch (Throwable e) {
                    failure = e;
                    NativeBridgeKt.release(wrapper);
                    throw failure;
                }
                NativeBridgeKt.release(wrapper);
                int after = counterB + 41;
                counter = after % 128;
                int parity = after % 2;
                return;
            }
            wrapper = NativeBridgeKt.wrap(sharedHandle, listener);
            try {
                NativeChecks.checkValid(NativeLib.a(Pointer.nativeValue(wrapper.getPointer())));
            } catch (Throwable e) {
                failure = e;
                NativeBridgeKt.release(wrapper);
                throw failure;
            }
            NativeBridgeKt.release(wrapper);
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Converts the three strings to NativeString and hands them to the private constructor, which
     * frees the library and version strings after the native init.
     */
    public NativeBridge(String library, String version, String path) {
        this(new NativeString(library), new NativeString(version), new NativeString(path));
    }

    // Decodes an obfuscated string from the encoded tables into out[0].
    private static void decode(int start, int lengthSeed, byte mask, int seed, short shift, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = keyB2;
            Throwable failure;
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // Reflective lookups are cached in ReflectCache.methods under a fixed int key,
                    // so each class load and getMethod happens only once per key across calls.
                    Object method = ReflectCache.methods.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                11 - View.getDefaultSize(0, 0))).getMethod("w", int.class, int.class);
                        ReflectCache.methods.put(2058506984, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                int packed;
                // A length of -1 selects table mode, where both the length and the first table
                // position come from encodedBytes rather than from w alone.
                if (length == -1) {
                    packed = 1;
                } else {
                    packed = 0;
                }
                if (packed != 0) {
                    // Each byte of encodedBytes is mapped through the reflective method u into a
                    // fresh array, so the static table itself is left unchanged.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(TextUtils.indexOf("", ""),
                                            (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                            10 - MotionEvent.axisFromString(""))).getMethod("u", int.class);
                                    ReflectCache.methods.put(-61551009, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[index] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int next = cursorB + 41;
                        cursorA = next % 128;
                        int parity = next % 2;
                        byte[] table = encodedBytes;
                        int offsetKey = keyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = start;
                            Object method = ReflectCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectCache.loadClass(View.getDefaultSize(0, 0),
                                        (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        // In table mode, the entry at the index that w returns for (start, keyA)
                        // is XORed with the shared 64-bit constant, narrowed to a byte and shifted
                        // by the XORed keyB2; the result is the new length.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyB2 ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[start + (int) (keyA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyB2 ^ 0xd9ea148632bc2c2eL));
                        int next = cursorB + 67;
                        cursorA = next % 128;
                        int parity = next % 2;
                    }
                }
                // A length of zero or less appends nothing, so out[0] becomes an empty string.
                if (length > 0) {
                    int cursor = cursorB;
                    int next = cursor + 123;
                    cursorA = next % 128;
                    int parity = next % 2;
                    // The starting offset is the last table position the loop will read, because
                    // the loop walks state.offset downwards. Table mode starts one position
                    // further on.
                    int offset = start + length - 2 + (int) (keyA ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (packed != 0) {
                        cursor += 99;
                        cursorA = cursor % 128;
                        int cursorParity = cursor % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.offset = offset + extra;
                    int stateKey = keyE;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stateKey;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectCache.loadClass(View.resolveSize(0, 0),
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectCache.methods.put(-1195372153, method);
                        }
                        // v receives the state, seed, keyE and builder and returns the builder.
                        // state.current holds the first char, which is appended here and becomes
                        // the base of the running sum.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int count = table.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    // useBytes is 1 exactly when encodedBytes is non-null; the loop below reads
                    // encodedBytes directly rather than the XORed copy.
                    int useBytes = table != null ? 1 : 0;
                    state.index = 1;
                    // Starts at 1 because the first char was already appended, so a length of n
                    // yields n chars.
                    while (state.index < length) {
                        int step = cursorA + 65;
                        cursorB = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.offset--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.offset--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.index++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflective failures arrive wrapped. The underlying cause is thrown when one exists;
            // otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called once from the static initializer; decode reads all four values. encodedShorts is not
     * assigned here.
     */
    static void initTables() {
        keyA = -557682572;
        keyB2 = 851192875;
        keyE = -1262192915;
        encodedBytes = new byte[]{73, -5, 1, -1, 7, -9, -4, 11, 46, 46};
    }

    public static NativeInfo getInfo() {
        // 60051059 plus -60051059 is 0, so dispatch takes getInfoImpl. The time-based third
        // argument has no effect on the choice.
        return (NativeInfo) dispatch(new Object[0], 60051059, -60051059, (int) System.currentTimeMillis());
    }

    public static void reset() {
        // 2027506852 plus -2027506851 is 1, so dispatch takes resetImpl, which returns null.
        dispatch(new Object[0], 2027506852, -2027506851, (int) System.currentTimeMillis());
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw rethrow(e). The compiler
        // then treats that path as ending, while the original throwable escapes without being
        // wrapped.
        throw (T) thrown;
    }

    /**
     * A PageHandle cache tied to the enclosing bridge. Its size, clear, remove and fill operations
     * forward to native calls and return raw status codes. count, size2, open, close and reset
     * always throw UnsupportedOperationException.
     */
    public final class Pages extends AbstractCache<PageHandle> {
        private static int cursorA;
        private static int cursorB = 1;
        private static long key = 94681879416822794L;
        private static int counter;
        private static int counterB = 1;
        private NativeBridge owner;

        Pages() {
            super();
            owner = NativeBridge.this;
        }

        // Picks the implementation through a mixed boolean-arithmetic check of the arguments.
        public static Object dispatch(Object[] args, int first, int second, int third) {
            // As in the outer dispatch, the expression reduces per bit to first + second, with
            // third cancelling. A sum other than 1 throws UnsupportedOperationException after the
            // cast of args[0], which fails on a non-Pages argument. A sum of exactly 1 runs
            // fillImpl.
            int notFirst = ~first;
            int notSecond = ~second;
            int both = ~(notFirst | notSecond);
            if (first * -575 + second * -575 + (~(notSecond | third) | both) * 576
                    + (~(first | (~third | notSecond)) | ~(second | notFirst)) * 576 + both * 576
                    != 1) {
                NativeBridge.Pages pages = (NativeBridge.Pages) args[0];
                int zero = 2 % 2;
                throw new UnsupportedOperationException();
            }
            return fillImpl(args);
        }

        @Override
        public final int count() {
            int zero = 2 % 2;
            throw new UnsupportedOperationException();
        }

        @Override
        public final int clearNative(PointerRef3 handle) {
            int zero = 2 % 2;
            int next = counterB + 97;
            counter = next % 128;
            int result;
            if (next % 2 != 0) {
                result = NativeLib.b();
                int crash = 8 / 0;
            } else {
                result = NativeLib.b();
            }
            int after = counter + 19;
            counterB = after % 128;
            if (after % 2 == 0) {
                int crash = 50 / 0;
            }
            return result;
        }

        @Override
        public final int size2() {
            int zero = 2 % 2;
            throw new UnsupportedOperationException();
        }

        /**
         * Expects args as [pages, index as a Number, NormeRix]. The native status is returned as
         * is, and checking it is left to the caller.
         */
        private static Object fillImpl(Object[] args) {
            NativeBridge.Pages pages = (NativeBridge.Pages) args[0];
            int index = ((Number) args[1]).intValue();
            PointerType ref = (NormeRix) args[2];
            int zero = 2 % 2;
            int next = counter + 71;
            counterB = next % 128;
            int parity = next % 2;
            // The index and the raw address of ref go straight to NativeLib.a, so ref must stay
            // reachable for the duration of the call, which the caller's reference ensures.
            int result = NativeLib.a(index, Pointer.nativeValue(ref.getPointer()));
            int after = counter + 83;
            counterB = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }

        @Override
        public final int sizeNative(PointerRef3 handle, IntByReference out) {
            int zero = 2 % 2;
            int next = counter + 103;
            counterB = next % 128;
            int parity = next % 2;
            int result = NativeLib.c(Pointer.nativeValue(out.getPointer()));
            int after = counterB + 121;
            counter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return result;
        }

        @Override
        public final int removeAtNative(int index, PointerRef3 handle) {
            int zero = 2 % 2;
            int next = counter + 87;
            counterB = next % 128;
            int parity = next % 2;
            int result = NativeLib.a(index);
            int after = counter + 65;
            counterB = after % 128;
            int afterParity = after % 2;
            return result;
        }

        @Override
        public final int open() {
            int zero = 2 % 2;
            throw new UnsupportedOperationException();
        }

        @Override
        public final int close() {
            int zero = 2 % 2;
            throw new UnsupportedOperationException();
        }

        /**
         * Looks up a page by name and returns the int the native call writes into page. That value
         * is read only after the name has been freed and the status checked. A null name goes to
         * the NullPointerException branch.
         */
        public static int openPage(String name) {
            int zero = 2 % 2;
            int next = counterB + 111;
            counter = next % 128;
            int parity = next % 2;
            if (name != null) {
                IntByReference page = new IntByReference();
                NativeString nativeName = new NativeString(name);
                try {
                    NativeChecks.checkValid(NativeLib.b(Pointer.nativeValue(nativeName.getHandle().getPointer()),
                            Pointer.nativeValue(page.getPointer())));
                } finally {
                    nativeName.dispose();
                }
                int value = page.getValue();
                int after = counterB + 19;
                counter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return value;
            }
            // Builds the null-name message through decodeChars from this char array, starting at
            // offset 0.
            char[] encoded = {'\u5bca', '\u12a7', '\u5ba3', '\ud0d3', '\u7837', '\u316b'};
            int offset = TextUtils.indexOf("", "", 0, 0);
            Object[] result = new Object[1];
            decodeChars(encoded, offset, result);
            String message = ((String) result[0]).intern();
            throw new NullPointerException(message);
        }

        // Decodes an obfuscated char array into out[0].
        private static void decodeChars(char[] encoded, int offset, Object[] out) {
            try {
                int zero = 2 % 2;
                DecodeState state = new DecodeState();
                char[] chars = DecodeState.prepare(key ^ 0x47351cb05eac36feL, encoded, offset);
                state.position = 4;
                int next = cursorB + 121;
                cursorA = next % 128;
                if (next % 2 != 0) {
                    int unused = 5 % 5;
                }
                while (state.position < chars.length) {
                    int step = cursorA + 115;
                    cursorB = step % 128;
                    int parity = step % 2;
                    state.offset = state.position - 4;
                    int position = state.position;
                    // For position 5, this is chars[5] ^ chars[1], passed with index 1.
                    long mixed = chars[state.position] ^ chars[state.position % 4];
                    long index = state.offset;
                    long currentKey = key;
                    Throwable failure;
                    decoding: {
                        char value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = currentKey;
                            args[1] = index;
                            args[0] = mixed;
                            Object method = ReflectCache.methods.get(457956036);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectCache.loadClass((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 1, (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                        TextUtils.getOffsetBefore("", 0) + 11))
                                        .getMethod("o", long.class, long.class, long.class);
                                ReflectCache.methods.put(457956036, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        chars[position] = value;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectCache.methods.get(-40014884);
                            if (method == null) {
                                method = ((Class) ReflectCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                        (char) (54145 - Color.blue(0)), View.resolveSize(0, 0) + 11))
                                        .getMethod("k", Object.class, Object.class);
                                ReflectCache.methods.put(-40014884, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        int after = cursorA + 65;
                        cursorB = after % 128;
                        int afterParity = after % 2;
                        continue;
                    }
                    // Unwraps a reflective failure to its cause when there is one; otherwise the
                    // failure itself is thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Skips the four header chars, so the string's length is the working array's
                // length minus four.
                out[0] = new String(chars, 4, chars.length - 4);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final int reset() {
            // -1438249927 plus 1438249927 is 0, so dispatch always throws
            // UnsupportedOperationException and the cast never runs.
            return ((Integer) dispatch(new Object[]{this}, -1438249927, 1438249927, System.identityHashCode(this))).intValue();
        }

        @Override
        public final int fill(int index, NormeRix ref) {
            // -217495545 plus 217495546 is 1, so dispatch runs fillImpl and returns its unchecked
            // native status. Passing index as third has no effect on the choice.
            return ((Integer) dispatch(new Object[]{this, Integer.valueOf(index), ref}, -217495545, 217495546, index)).intValue();
        }
    }
}
