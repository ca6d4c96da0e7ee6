/*
 * Loads a native library through JNA when the class initializes, registers the class's native
 * methods against it, and wraps those methods in allocation, copy, resize, free and permission
 * helpers. The static initializer first fills the key fields, then decodes the permission names,
 * chooses JNA options by platform, registers, loads the binary, and binds two callbacks through
 * NativeBridge2. Each memory helper checks its size, calls a native method, and passes the
 * returned status to NativeChecks.checkValid, or else throws IllegalArgumentException with a
 * decoded message. Static counters, updated modulo 128 as methods run, pick between code paths and
 * are shared without locking.
 */
package util.codec;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;
import com.sun.jna.win32.W32APIOptions;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * All members are static and the private constructor blocks instances, so the counters below are
 * plain static fields read and written by every calling thread without synchronization.
 */
public final class NativeLoader {
    /**
     * Counter pair driven by the decode methods: each update adds a constant to one and stores the
     * sum modulo 128 in the other, and the parity of that sum picks a branch in decodeBytes.
     */
    private static int decodeCounter;
    private static int decodeParity = 1;
    /**
     * Seed passed, together with the DecodeState and the StringBuilder, to the helper that emits
     * the first char in decodeBytes; set by initCharKeys.
     */
    private static int seedKey;
    /**
     * Offset key: given with the offset to the position helper in decodeBytes, and XORed with a
     * long constant when start offsets and shortTable indexes are computed there.
     */
    private static int offsetKey;
    /**
     * Length key: given with the length argument to the helper that yields the char count in
     * decodeBytes, and added into the count on the table path.
     */
    private static int lengthKey;
    /**
     * Key char for the second half-round in decodeChars; only its low 16 bits after the XOR with a
     * long constant enter the sum.
     */
    private static char teaKeySecond;
    /**
     * Key char for the first half-round in decodeChars, used the same way as teaKeySecond.
     */
    private static char teaKeyFirst;
    /**
     * Signed 16-bit entries read by decodeBytes when byteTable is null, both for the char count
     * and for each following char.
     */
    private static short[] shortTable;
    /**
     * Byte source for decodeBytes; when it is non-null it is preferred over shortTable.
     * initCharKeys assigns it.
     */
    private static byte[] byteTable;
    /**
     * Fourth argument to the reflective round function in the second half-round of decodeChars.
     */
    private static char teaMixSecond;
    /**
     * One of three keys XORed into every output char of decodeIdentifier, each after its own XOR
     * with a shared long constant and narrowing to char width.
     */
    private static long nameKeyLong;
    private static char nameKeyChar;
    /**
     * Fourth argument to the reflective round function in the first half-round of decodeChars.
     */
    private static char teaMixFirst;
    private static int nameKeyInt;
    /**
     * Key bytes read by decodeLibraryName starting at index 4 or 5; the library name is rebuilt
     * from them on each call instead of being stored.
     */
    private static final byte[] libraryNameBytes;
    /**
     * Ten names checked one by one by initContext; filled once in the static initializer and
     * final, so the array reference never changes.
     */
    private static final String[] permissions;
    /**
     * Result of Platform.isWindows at class load; it picks UNICODE_OPTIONS on Windows and
     * ASCII_OPTIONS elsewhere.
     */
    static final boolean isWindows;
    /**
     * flowState and flowParity form one counter pair, and loadState and loadParity another; each
     * update stores (other + constant) % 128, and several methods branch on whether the
     * intermediate sum is even.
     */
    private static int flowState;
    /**
     * JNA option map passed to NativeLibrary.getInstance, chosen in the static initializer
     * according to the platform.
     */
    static Map<String, Object> options;
    private static int loadState;
    private static int flowParity;
    /**
     * The location of the native library binary.
     */
    public static NativeLibrary library;
    private static int loadParity;

    static {
        // The counters get fixed start values here, so which way each parity test goes depends
        // only on the sequence of calls made since class load.
        loadState = 1;
        flowParity = 1;
        // The key fields must be set before the first decode call below, because every decode
        // method reads them; initCharKeys also assigns byteTable, which decodeBytes prefers over
        // shortTable.
        initLongKeys();
        initCharKeys();
        libraryNameBytes = new byte[]{};

        // names checked by initContext
        String[] names = new String[10];
        // One-slot out-parameter reused by each decode call; result[0] is overwritten each time,
        // so each string is interned into names before the next call.
        Object[] result = new Object[1];
        // Each argument is a literal shifted by a framework call on an empty or zero input; for
        // example TextUtils.indexOf("", '0', 0) is -1 because the text is empty, so the first
        // argument is the literal minus one.
        decodeBytes(TextUtils.indexOf("", '0', 0) - 354135275,
                Long.signum(SystemClock.elapsedRealtimeNanos()) + 12,
                (byte) (MotionEvent.axisFromString("") + 8),
                -368225451 - Long.signum(android.os.Process.getElapsedCpuTime()),
                (short) (-124 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), result);
        names[0] = ((String) result[0]).intern();
        // decodeChars fills result[0] with a string whose length is exactly its second argument,
        // taken from the front of the decoded chars.
        decodeChars(new char[]{}, 35 - TextUtils.indexOf("", '0'), result);
        names[1] = ((String) result[0]).intern();
        decodeBytes(TextUtils.indexOf("", "", 0) - 354135241,
                5 - View.MeasureSpec.getSize(0),
                (byte) (KeyEvent.normalizeMetaState(0) - 118),
                -368225453 - TextUtils.indexOf("", '0', 0, 0),
                (short) (-115 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), result);
        names[2] = ((String) result[0]).intern();
        decodeBytes(-354135214 - (android.os.Process.myPid() >> 22),
                10 - MotionEvent.axisFromString(""),
                (byte) (TextUtils.getTrimmedLength("") - 120),
                -368225452 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (short) ((byte) KeyEvent.getModifierMetaStateMask() + 23), result);
        names[3] = ((String) result[0]).intern();
        decodeBytes(-370912397 - Color.rgb(0, 0, 0),
                12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (byte) (Long.signum(SystemClock.elapsedRealtime()) - 128),
                -368225453 - MotionEvent.axisFromString(""),
                (short) (-64 - (ViewConfiguration.getScrollBarSize() >> 8)), result);
        names[4] = ((String) result[0]).intern();
        decodeBytes(-354135147 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (KeyEvent.getMaxKeyCode() >> 16) + 2,
                (byte) ((android.os.Process.myTid() >> 22) - 125),
                -368225452 - View.MeasureSpec.getSize(0),
                (short) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 75), result);
        names[5] = ((String) result[0]).intern();
        decodeBytes(ExpandableListView.getPackedPositionGroup(0L) - 354135123,
                10 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (byte) (-8 - KeyEvent.getDeadChar(0, 0)),
                ImageFormat.getBitsPerPixel(0) - 368225451,
                (short) (ImageFormat.getBitsPerPixel(0) - 96), result);
        names[6] = ((String) result[0]).intern();
        decodeChars(new char[]{}, 41 - ExpandableListView.getPackedPositionGroup(0L), result);
        names[7] = ((String) result[0]).intern();
        decodeChars(new char[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 27, result);
        names[8] = ((String) result[0]).intern();
        // The sign of TypedValue.complexToFloat(0) is worked out by hand, giving 0 for a zero
        // result, which makes the length argument 28 in that case.
        float complexValue = TypedValue.complexToFloat(0);
        decodeChars(new char[]{}, 28 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), result);
        names[9] = ((String) result[0]).intern();
        // Assigned only after all ten slots are filled, so initContext sees a complete array.
        permissions = names;

        try {
            isWindows = Platform.isWindows();
            boolean registered = false;
            // Off Windows, the parity of loadStep decides whether the library is fetched and
            // registered inside this branch or by the shared step after the if; registered records
            // which one happened so registration runs once.
            if (!isWindows) {
                int step = flowParity + 53;
                flowState = step % 128;
                options = W32APIOptions.ASCII_OPTIONS;
                int loadStep = loadParity + 61;
                loadState = loadStep % 128;
                if (loadStep % 2 == 0) {
                    // Fetches the library with the chosen options and registers at once; setting
                    // registered keeps the shared step after the branch from doing it again.
                    library = NativeLibrary.getInstance(decodeLibraryName((byte) 0, (short) 0, (short) 0), options);
                    Native.register(NativeLoader.class, library);
                    registered = true;
                } else {
                    int next = flowState + 13;
                    flowParity = next % 128;
                }
            } else {
                int step = flowParity + 123;
                flowState = step % 128;
                options = W32APIOptions.UNICODE_OPTIONS;
                // Only a 32-bit Windows process adds the extra option, under a decoded key with
                // value 63, before the library is fetched.
                if (!Platform.is64Bit()) {
                    int next = flowState + 7;
                    flowParity = next % 128;
                    loadState = (loadParity + 45) % 128;
                    Object[] keyResult = new Object[1];
                    decodeBytes(TextUtils.getCapsMode("", 0, 0) - 354135091,
                            TextUtils.indexOf("", '0') - 4,
                            (byte) (-121 - TextUtils.getCapsMode("", 0, 0)),
                            Color.alpha(0) - 368225450,
                            (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 76), keyResult);
                    options.put(((String) keyResult[0]).intern(), 63);
                }
            }
            // Runs when neither platform branch registered; Native.register binds the native
            // methods of this class to symbols in library, so it has to come before any native
            // call.
            if (!registered) {
                library = NativeLibrary.getInstance(decodeLibraryName((byte) 0, (short) 0, (short) 0), options);
                Native.register(NativeLoader.class, library);
            }
            // getFile can be null for a library JNA cannot tie to a file; then loadFromFile stays
            // false and the name is loaded through System.loadLibrary.
            File file = library.getFile();
            boolean loadFromFile = false;
            if (file != null) {
                boolean checkPath = true;
                // Both branches set loadFromFile only when the file path is absolute; they differ
                // only in which counters they advance.
                if (!registered) {
                    int step = loadState + 13;
                    loadParity = step % 128;
                    if (step % 2 != 0) {
                        checkPath = false;
                        if (library.getFile().isAbsolute()) {
                            int next = flowState + 89;
                            flowParity = next % 128;
                            loadFromFile = true;
                        }
                    }
                }
                if (checkPath && library.getFile().isAbsolute()) {
                    loadParity = (loadState + 17) % 128;
                    loadFromFile = true;
                }
            }
            // System.load needs an absolute path, which is why that check guards it;
            // System.loadLibrary instead maps the bare name to a platform file name and searches
            // the library path.
            if (loadFromFile) {
                System.load(library.getFile().getAbsolutePath());
            } else {
                System.loadLibrary(decodeLibraryName((byte) 0, (short) 0, (short) 0));
            }
        } catch (Throwable e) {
            // Every failure above, including a failed lookup, registration or load, becomes
            // ExceptionInInitializerError, after which later uses of the class fail with
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }

        Thread.currentThread().getContextClassLoader();

        // main load success so bind to callback bridge
        Loadable loadable = new Loadable() {};
        // First callback: NativeBridge2 receives a handler that forwards each NormeRix to handle,
        // tied to NativeLoader.class.
        NativeBridge2.bind(new NativeCallback() {
            @Override
            public final int handle(NormeRix normeRix) {
                return NativeLoader.handle(normeRix);
            }
        }, NativeLoader.class);
        // Second callback forwards each NormeRix to lookup and is bound for NativeState.class
        // together with the empty Loadable as its listener.
        NativeBridge2.bindWithListener(new NativeCallback() {
            @Override
            public final int handle(NormeRix normeRix) {
                return NativeLoader.lookup(normeRix);
            }
        }, NativeState.class, loadable);
    }

    private NativeLoader() {}

    /**
     * Allocates native memory through native b and returns the pointer that the native side writes
     * into reference.
     */
    public static Pointer allocateChecked(long size) {
        try {
            int step = flowParity + 123;
            flowState = step % 128;
            // The lower bound on size depends on the step parity: an odd step rejects zero and an
            // even one accepts it. Example: with flowParity at 0, step is 123, which is odd, so a
            // size of 0 goes to the exception below.
            if (step % 2 != 0 ? size >= 1L : size >= 0L) {
                PointerByReference reference = new PointerByReference();
                // checkValid receives the native status first; the pointer is read from reference
                // only if that call returns normally.
                NativeChecks.checkValid(b(new SizeT(size), reference));
                return reference.getValue();
            }
            Object[] result = new Object[1];
            decodeBytes(TextUtils.lastIndexOf("", '0') - 354135073,
                    Drawable.resolveOpacity(0, 0) - 1,
                    (byte) (-16777192 - Color.rgb(0, 0, 0)),
                    -368225434 + (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (short) (View.MeasureSpec.getMode(0) + 72), result);
            String message = ((String) result[0]).intern();
            int next = flowState + 23;
            flowParity = next % 128;
            try {
                // The exception is built through its String constructor by reflection and thrown;
                // a new IllegalArgumentException has no cause, so the catch rethrows it unchanged,
                // while a reflection failure such as InvocationTargetException is replaced by its
                // cause.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(new Object[]{message});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable as it is, checked or not, so callers see
            // the IllegalArgumentException itself rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes on the first two arguments only: the bitwise expression reduces to first + second,
     * because the first line equals (first | second) + 471 * (first & second) and the remaining
     * terms subtract 470 * (first & second) while the third-argument terms cancel. A sum other
     * than 1 calls resizeImpl(args); a sum of 1 returns the context from ContextBridge.a().
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notSecond = ~second;
        int mixed = ~(second | (~third | first));
        Object value;
        // Examples: resize passes -2053607774 and 2053607774, summing to 0, so it resizes;
        // getContext passes 955182391 and -955182390, summing to 1, so it gets the context. The
        // int arithmetic wraps, and the identity still holds modulo 2^32.
        if (first * 471 + second * 471 + (first | second) * -470
                + (~(~first | notSecond) | ~(notSecond | third) | mixed) * -470
                + (~(first | notSecond | third) | mixed) * 470 != 1) {
            value = resizeImpl(args);
        } else {
            int step = flowState + 113;
            flowParity = step % 128;
            // The context comes from ContextBridge.a(); dispatch returns it as Object and
            // getContext casts it back.
            Context context = ContextBridge.a();
            int next = flowParity + 7;
            flowState = next % 128;
            value = context;
        }
        return value;
    }

    /**
     * Same contract as allocateChecked, but the memory comes from native a instead of native b.
     */
    public static Pointer allocate(long size) {
        try {
            int step = flowState + 79;
            flowParity = step % 128;
            // Both sides of the parity test are size >= 0, so zero-byte requests reach the native
            // side and only a negative size reaches the exception.
            if (step % 2 == 0 ? size >= 0L : size >= 0L) {
                PointerByReference reference = new PointerByReference();
                NativeChecks.checkValid(a(new SizeT(size), reference));
                return reference.getValue();
            }
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] result = new Object[1];
            decodeBytes(-354135073 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    TextUtils.lastIndexOf("", '0', 0, 0),
                    (byte) (ImageFormat.getBitsPerPixel(0) + 25),
                    -368225434 - View.resolveSize(0, 0),
                    (short) (72 - View.getDefaultSize(0, 0)), result);
            String message = ((String) result[0]).intern();
            int next = flowState + 43;
            flowParity = next % 128;
            try {
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(new Object[]{message});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Target of the first NativeBridge2 callback: forwards to native a(NormeRix) and passes its
     * int back unchanged, with counter updates around the call.
     */
    static int handle(NormeRix normeRix) {
        int step = flowState + 103;
        flowParity = step % 128;
        int result = a(normeRix);
        int next = flowParity + 79;
        flowState = next % 128;
        return result;
    }

    /**
     * Target of the second NativeBridge2 callback: forwards to native b(NormeRix) and passes its
     * int back unchanged.
     */
    static int lookup(NormeRix normeRix) {
        int step = flowParity + 119;
        flowState = step % 128;
        int result = b(normeRix);
        int next = flowState + 61;
        flowParity = next % 128;
        return result;
    }

    /**
     * Copies size bytes through native a with target before source, as in the native signature,
     * and hands the status to NativeChecks.checkValid.
     */
    public static void copy(Pointer target, Pointer source, int size) {
        try {
            int step = flowParity + 95;
            flowState = step % 128;
            // Widening keeps the sign, so a negative int stays negative and takes the rejection
            // path; zero is allowed.
            long length = size;
            if (length >= 0L) {
                NativeChecks.checkValid(a(target, source, new SizeT(length)));
                return;
            }
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] result = new Object[1];
            decodeBytes(-354135074 - TextUtils.getOffsetBefore("", 0),
                    -1 - Color.argb(0, 0, 0, 0),
                    (byte) (24 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                    -368225434 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (short) (72 - View.MeasureSpec.getSize(0)), result);
            String message = ((String) result[0]).intern();
            int next = flowParity + 107;
            flowState = next % 128;
            int parity = next % 2;
            try {
                if (parity == 0) {
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(new Object[]{message});
                }
                Object[] args = new Object[1];
                args[1] = message;
                Class<IllegalArgumentException> type = IllegalArgumentException.class;
                Class<?>[] types = new Class[0];
                types[1] = String.class;
                throw (Throwable) type.getDeclaredConstructor(types).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Releases memory through native a(Pointer); that native call returns nothing, so no status
     * goes to NativeChecks as it does in the other helpers.
     */
    public static void free(Pointer pointer) {
        int step = flowState + 1;
        flowParity = step % 128;
        int parity = step % 2;
        a(pointer);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = flowParity + 3;
        flowState = next % 128;
    }

    /**
     * Reached only through dispatch, which packs the pointer and size into params; params[1] may
     * be any Number because it is read with longValue, and the result is null because dispatch
     * returns Object.
     */
    private static Object resizeImpl(Object[] params) {
        try {
            Pointer pointer = (Pointer) params[0];
            long size = ((Number) params[1]).longValue();
            int step = flowParity + 89;
            flowState = step % 128;
            // As in allocateChecked, an odd step rejects size 0 and an even step accepts it; a
            // negative size is rejected either way.
            if (step % 2 != 0 ? size >= 1L : size >= 0L) {
                NativeChecks.checkValid(a(pointer, new SizeT(size)));
                return null;
            }
            Object[] result = new Object[1];
            decodeBytes(View.MeasureSpec.getSize(0) - 354135074,
                    ImageFormat.getBitsPerPixel(0),
                    (byte) (Long.signum(SystemClock.elapsedRealtimeNanos()) + 23),
                    View.MeasureSpec.getSize(0) - 368225434,
                    (short) (72 - KeyEvent.getDeadChar(0, 0)), result);
            String message = ((String) result[0]).intern();
            int next = flowState + 35;
            flowParity = next % 128;
            try {
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(new Object[]{message});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands the context and its asset manager to ContextBridge, then checks each name in
     * permissions and logs failures instead of stopping; a null context ends in
     * NullPointerException with a decoded message.
     */
    public static void initContext(Context context) {
        try {
            if (context != null) {
                int step = flowState + 17;
                flowParity = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                AssetManager manager;
                try {
                    // The class and its no-argument method are resolved by decoded name, then
                    // invoked on context and the result cast to AssetManager; an
                    // InvocationTargetException is replaced by the exception the method threw.
                    Object[] typeResult = new Object[1];
                    decodeIdentifier(2136229072 - View.combineMeasuredStates(0, 0), new char[]{}, new char[]{},
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16), new char[]{}, typeResult);
                    Class<?> type = Class.forName((String) typeResult[0]);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] nameResult = new Object[1];
                    decodeIdentifier(1153040543 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            new char[]{}, new char[]{},
                            (char) (1 - Long.signum(ViewConfiguration.getZoomControlsTimeout())), new char[]{},
                            nameResult);
                    // A null parameter-type array and a null argument array both stand for a
                    // method with no parameters.
                    manager = (AssetManager) type.getMethod((String) nameResult[0], (Class<?>[]) null)
                            .invoke(context, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Done before the loop; requirePermission obtains its context from
                // ContextBridge.a() instead of taking it as an argument.
                ContextBridge.a(context, manager);
                String[] names = permissions;
                // The bound 10 matches the length of the permissions array built in the static
                // initializer.
                for (int index = 0; index < 10; index++) {
                    String permission = names[index];
                    try {
                        // Catching Exception covers the SecurityException and NullPointerException
                        // that requirePermission throws, so one failed check does not stop the
                        // rest; an Error still propagates.
                        requirePermission(permission);
                    } catch (Exception e) {
                        float minVolume = AudioTrack.getMinVolume();
                        Object[] prefix = new Object[1];
                        decodeBytes((android.os.Process.getThreadPriority(0) + 20 >> 6) - 354135053,
                                -4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (byte) (-112 - Color.blue(0)),
                                -368225480 - (android.os.Process.myTid() >> 22),
                                (short) (-75 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), prefix);
                        // The log message is a decoded prefix, the permission name and a decoded
                        // suffix, written at error level under a decoded tag.
                        StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(permission);
                        Object[] suffix = new Object[1];
                        decodeBytes(-354135035 - View.getDefaultSize(0, 0),
                                68 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (byte) (android.os.Process.getGidForName("") - 48),
                                -368225516 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (short) (TextUtils.lastIndexOf("", '0', 0) - 113), suffix);
                        builder.append(((String) suffix[0]).intern());
                        Object[] tag = new Object[1];
                        decodeBytes((ViewConfiguration.getPressedStateDuration() >> 16) - 354134945,
                                -22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (byte) (KeyEvent.normalizeMetaState(0) - 30),
                                ExpandableListView.getPackedPositionType(0L) - 368225439,
                                (short) (Gravity.getAbsoluteGravity(0, 0) - 22), tag);
                        Log.e(((String) tag[0]).intern(), builder.toString());
                    }
                }
                int next = flowState + 57;
                flowParity = next % 128;
                return;
            }
            // Reached only when context is null.
            Object[] result = new Object[1];
            decodeBytes((ViewConfiguration.getScrollBarSize() >> 8) - 354134945,
                    TextUtils.indexOf("", '0', 0) - 17,
                    (byte) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) - 56),
                    Long.signum(SystemClock.uptimeMillis()) - 368225432,
                    (short) (TextUtils.indexOf("", "") - 94), result);
            throw new NullPointerException(((String) result[0]).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes a context from ContextBridge.a(), asks it reflectively for an int status for
     * permission, and throws SecurityException with a formatted message when the check fails; a
     * null permission throws NullPointerException.
     */
    public static void requirePermission(String permission) {
        try {
            if (permission != null) {
                int step = flowState + 61;
                flowParity = step % 128;
                if (step % 2 == 0) {
                    ContextBridge.a();
                    ((Object) null).hashCode();
                    throw null;
                }
                Context context = ContextBridge.a();
                int next = flowParity + 49;
                flowState = next % 128;
                int status;
                try {
                    // The class and a method taking one String are resolved by decoded name; the
                    // Integer result is unboxed into status.
                    Object[] typeResult = new Object[1];
                    decodeIdentifier(Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 2136229071,
                            new char[]{}, new char[]{},
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, typeResult);
                    Class<?> type = Class.forName((String) typeResult[0]);
                    Object[] nameResult = new Object[1];
                    decodeIdentifier(ViewConfiguration.getLongPressTimeout() >> 16, new char[]{}, new char[]{},
                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 59901), new char[]{},
                            nameResult);
                    status = (Integer) type.getMethod((String) nameResult[0], String.class)
                            .invoke(context, new Object[]{permission});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A status of -1 always reaches the SecurityException below.
                if (status != -1) {
                    int check = flowParity + 115;
                    flowState = check % 128;
                    if ((check % 2 != 0 ? 0 : 1) != 0) {
                        return;
                    }
                }
                loadState = (loadParity + 117) % 128;
                Object[] formatResult = new Object[1];
                decodeChars(new char[]{}, 23 - (ViewConfiguration.getWindowTouchSlop() >> 8), formatResult);
                // String.format puts the permission name into the decoded format string.
                String message = String.format(((String) formatResult[0]).intern(), permission);
                try {
                    throw (Throwable) SecurityException.class.getDeclaredConstructor(String.class)
                            .newInstance(new Object[]{message});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] result = new Object[1];
            decodeBytes((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 354134945,
                    -19 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (byte) (-57 - View.MeasureSpec.getMode(0)),
                    -368225430 + TextUtils.lastIndexOf("", '0', 0),
                    (short) (-95 - TextUtils.indexOf("", '0', 0)), result);
            String message = ((String) result[0]).intern();
            throw new NullPointerException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Pairwise 16-round decoding of a char array; the round functions are looked up reflectively.
    private static void decodeChars(char[] content, int contentLen, Object[] result) {
        try {
            // The counter is advanced by the reflective two-argument call at the end of each pass,
            // not by this loop, so the loop ends only because that call moves counter.index
            // forward.
            Counter counter = new Counter();
            char[] chars = new char[content.length];
            counter.index = 0;
            // Each pass reads content[index] and content[index + 1], so content must have an even
            // length; a trailing odd char would index past the end.
            char[] buffer = new char[2];
            while (counter.index < content.length) {
                int outer = decodeCounter + 45;
                decodeParity = outer % 128;
                buffer[0] = content[counter.index];
                buffer[1] = content[counter.index + 1];
                // delta starts at 58224 and drops by 40503 after each of the 16 rounds in int
                // arithmetic, so it is 17721 after the first round and -22782 after the second.
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    int inner = decodeCounter + 37;
                    decodeParity = inner % 128;
                    char right = buffer[1];
                    char left = buffer[0];
                    // Java binds + tighter than ^, so this is (left + delta) XOR ((left << 4) +
                    // key), where key is the low 16 bits of teaKeyFirst after the long XOR.
                    int mixed = left + delta ^ (left << 4) + (char) (int) (teaKeyFirst ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char mix = teaMixFirst;
                    char value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mix;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The resolved Method is cached under a fixed int key, so class loading
                        // and getMethod happen once; both half-rounds use the same key, so the
                        // second finds what the first stored.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (54145 - (android.os.Process.myTid() >> 22)),
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new right half is stored before the second half-round, which reads it
                    // back as value, so the two halves must run in this order.
                    buffer[1] = value;
                    char first = buffer[0];
                    int mixed2 = value + delta ^ (value << 4) + (char) (int) (teaKeySecond ^ 0xccfbcf74fe61b22cL);
                    int shifted2 = value >>> 5;
                    char mix2 = teaMixSecond;
                    char value2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mix2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) first;
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        value2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    buffer[0] = value2;
                    delta -= 40503;
                }
                // The pair is written at the same positions it was read from, so output and input
                // line up char for char.
                chars[counter.index] = buffer[0];
                chars[counter.index + 1] = buffer[1];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                View.combineMeasuredStates(0, 0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first contentLen chars become the string, dropping padding from the
            // even-length input; a contentLen above content.length makes the String constructor
            // throw IndexOutOfBoundsException.
            result[0] = new String(chars, 0, contentLen);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds a string from content one char at a time while its keys and table change as it
     * goes; copies of both are modified, so the caller's arrays keep their contents.
     */
    private static void decodeIdentifier(int shift, char[] content, char[] keys, char mask, char[] table,
            Object[] result) {
        try {
            CipherState state = new CipherState();
            int keyLength = keys.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keys, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // keys needs at least one entry and table at least three, since indexes 0 and 2 are
            // written here; mask and shift make one call's starting state differ from another's
            // with the same arrays.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length = content.length;
            char[] chars = new char[length];
            state.index = 0;
            // Each pass gets two indexes, first and second, from reflective helpers that read
            // state, then updates table and key at second, so later chars depend on earlier ones.
            while (state.index < length) {
                int first;
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methods.get(-1010293658);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(
                                Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1,
                                (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                .getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                    Object[] args2 = {state};
                    Object method2 = ReflectionCache.methods.get(-1221644571);
                    if (method2 == null) {
                        method2 = ((Class<?>) ReflectionCache.loadClass(
                                1 - Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                10 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))))
                                .getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, method2);
                    }
                    second = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // index % 4 reads key slots 0 to 3, so keys needs four entries once content has
                // four or more chars.
                int product = keyCopy[state.index % 4] * 32718;
                char tableChar = tableCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = product;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2000121538);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                (char) (54145 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))),
                                KeyEvent.getDeadChar(0, 0) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int product2 = keyCopy[second] * 32718;
                char tableChar2 = tableCopy[first];
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = product2;
                    Object method = ReflectionCache.methods.get(600798867);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(
                                ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (TextUtils.indexOf("", '0', 0) + 54146), 11 - Color.alpha(0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tableCopy[second] = value;
                // Whatever state.current holds after the helper calls becomes the new key at
                // second and also feeds the output char below.
                keyCopy[second] = state.current;
                int position = state.index;
                char source = content[state.index];
                // The output char is the updated key char XOR the source char XOR the three name
                // keys, each first XORed with the same long constant, and the result is cut to
                // char width.
                chars[position] = (char) (int) (keyCopy[second] ^ source ^ (nameKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (nameKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (nameKeyChar ^ 0xe5e44f5cf60c45beL));
                state.index++;
            }
            // The result has the same length as content.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count chars: count comes from length through a keyed helper, or from a
     * table entry when that helper returns -1; the first char comes from a helper fed seed, and
     * each later char from the previous char, a table entry, delta and mask.
     */
    private static void decodeBytes(int offset, int length, byte mask, int seed, short delta, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = lengthKey;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = lengthSeed;
                args[0] = length;
                Object method = ReflectionCache.methods.get(2058506984);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                            ExpandableListView.getPackedPositionChild(0L) + 12))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(2058506984, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A helper result of -1 switches to the table path, where the count is read from
            // byteTable, or from shortTable if byteTable is null.
            int fromTable = count == -1 ? 1 : 0;
            if (fromTable != 0) {
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] copy = new byte[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        byte raw = table[index];
                        byte converted;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ReflectionCache.methods.get(-61551009);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(
                                        Long.signum(SystemClock.uptimeMillis()) - 1,
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61551009, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        copy[index] = converted;
                    }
                    table = copy;
                }
                if (table != null) {
                    byte[] original = byteTable;
                    int offsetSeed = offsetKey;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetSeed;
                        args[0] = offset;
                        // Same cache key as the length helper above, so the method resolved there
                        // is reused for the offset.
                        Object method = ReflectionCache.methods.get(2058506984);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(2058506984, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Narrowing to byte keeps the table count in -128..127; a result of 0 or less
                    // yields an empty string.
                    count = (byte) ((byte) (int) (original[position] ^ 0xd9ea148632bc2c2eL)
                            + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
                } else {
                    count = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A count of zero or below skips all decoding, and result[0] becomes the empty string.
            if (count > 0) {
                int step = decodeCounter + 25;
                decodeParity = step % 128;
                int start;
                int extra;
                // The parity of step picks one of two start-offset formulas; extra adds 1 only on
                // the table path.
                if (step % 2 == 0) {
                    start = (offset >>> count) * 4 * (int) (offsetKey % -2744358456319529938L);
                    extra = fromTable == 0 ? 0 : 1;
                } else {
                    start = offset + count - 2 + (int) (offsetKey ^ 0xd9ea148632bc2c2eL);
                    extra = fromTable == 0 ? 0 : 1;
                }
                state.offset = start + extra;
                int seedValue = seedKey;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedValue;
                    args[1] = seed;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-1195372153);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1195372153, method);
                    }
                    // The helper receives the builder and returns the object the first char is
                    // appended to; state.current is then kept as previous for the next char.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                byte[] table = byteTable;
                if (table != null) {
                    int tableStep = decodeCounter + 37;
                    decodeParity = tableStep % 128;
                    int tableLength;
                    byte[] copy;
                    if (tableStep % 2 == 0) {
                        tableLength = table.length;
                        copy = new byte[tableLength];
                    } else {
                        tableLength = table.length;
                        copy = new byte[tableLength];
                    }
                    for (int index = 0; index < tableLength; index++) {
                        copy[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                    }
                    table = copy;
                }
                // Whether a table exists is fixed once here, so every later char of this string
                // comes from the same source.
                int hasTable = table != null ? 1 : 0;
                state.count = 1;
                // state.count starts at 1 because the first char is already appended, so the loop
                // adds count - 1 chars; with count 4 it runs for counts 1, 2 and 3.
                while (state.count < count) {
                    int parity = decodeParity;
                    int next = parity + 101;
                    decodeCounter = next % 128;
                    // On the byte path the step parity decides whether state.offset moves up or
                    // down after the read; the short path always moves it down.
                    if (hasTable != 0) {
                        parity += 105;
                        decodeCounter = parity % 128;
                        char value;
                        if (parity % 2 != 0) {
                            byte raw = (byte) (int) (byteTable[state.offset++] & 0xd9ea148632bc2c2eL);
                            value = (char) (state.previous >>> ((byte) (raw / delta) ^ mask));
                        } else {
                            byte raw = (byte) (int) (byteTable[state.offset--] ^ 0xd9ea148632bc2c2eL);
                            value = (char) (state.previous + ((byte) (raw + delta) ^ mask));
                        }
                        state.current = value;
                        int after = decodeCounter + 43;
                        decodeParity = after % 128;
                    } else {
                        short raw = (short) (int) (shortTable[state.offset--] ^ 0xd9ea148632bc2c2eL);
                        state.current = (char) (state.previous + ((short) (raw + delta) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            result[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer before any decode; sets the three keys that
     * decodeIdentifier mixes into each char.
     */
    static void initLongKeys() {
        nameKeyLong = -9057239594331253863L;
        nameKeyInt = -166967874;
        nameKeyChar = '\u45be';
    }

    /**
     * Also called before any decode; sets the keys for decodeBytes and decodeChars and replaces
     * byteTable, so calling it again resets that table.
     */
    static void initCharKeys() {
        offsetKey = 665288898;
        lengthKey = 851192889;
        seedKey = 659456291;
        byteTable = new byte[]{};
        teaKeySecond = '\u2f42';
        teaMixSecond = '\u5567';
        teaKeyFirst = '\u8e67';
        teaMixFirst = '\u18a1';
    }

    /**
     * first + second is 0 here, so dispatch always chooses resizeImpl; the current time passed as
     * third argument has no effect on the branch.
     */
    public static void resize(Pointer pointer, long size) {
        dispatch(new Object[]{pointer, Long.valueOf(size)}, -2053607774, 2053607774, (int) System.currentTimeMillis());
    }

    /**
     * Rebuilds the library name on each call from libraryNameBytes; the parity of step picks an
     * output array of 5 or 3 bytes and the limit used when no key bytes are present.
     */
    private static String decodeLibraryName(byte flags, short first, short second) {
        int state = flowState;
        int step = state + 109;
        int parityValue = step % 128;
        flowParity = parityValue;
        int keyIndex = 4;
        byte[] source;
        byte[] bytes;
        int limit;
        int value;
        if (step % 2 == 0) {
            source = libraryNameBytes;
            limit = 5;
            bytes = new byte[5];
        } else {
            source = libraryNameBytes;
            bytes = new byte[3];
            limit = 4;
        }
        // With libraryNameBytes present the first byte is the fixed value 102; otherwise it is
        // derived from limit and the key index moves from 4 to 5.
        if (source != null) {
            state += 21;
            flowParity = state % 128;
            value = 102;
        } else {
            int next = parityValue + 69;
            flowState = next % 128;
            loadParity = (loadState + 19) % 128;
            parityValue += 57;
            flowState = parityValue % 128;
            keyIndex++;
            value = limit - 2 - 1;
        }
        // Each later byte is the previous value minus the next key byte minus one; from 102 with a
        // key byte of 3 the next is 98. The loop writes exactly three bytes, indexes 0 to 2, then
        // returns.
        int index = 0;
        while (true) {
            bytes[index] = (byte) value;
            if (index == 2) {
                // String(byte[], int) takes each char's high byte from the second argument, here
                // 0, so byte b becomes char b & 0xff; the string spans the whole array, so a
                // 5-byte array adds two zero chars after the three written.
                String name = new String(bytes, 0);
                int next = flowParity + 17;
                flowState = next % 128;
                return name;
            }
            index++;
            byte key = source[keyIndex];
            keyIndex++;
            value = value - key - 1;
        }
    }

    /**
     * 955182391 + (-955182390) is 1, so dispatch returns the context from ContextBridge.a()
     * instead of resizing.
     */
    public static Context getContext() {
        return (Context) dispatch(new Object[0], 955182391, -955182390, (int) System.currentTimeMillis());
    }

    /**
     * Bound to library by Native.register in the static initializer. The copy, resize and
     * allocation helpers send the int results of these overloads to NativeChecks.checkValid, while
     * handle and lookup return the NormeRix results unchecked.
     */
    private static native int a(Pointer target, Pointer source, SizeT size);

    private static native int a(Pointer pointer, SizeT size);

    private static native int a(SizeT size, PointerByReference reference);

    private static native int a(NormeRix normeRix);

    private static native void a(Pointer pointer);

    private static native int b(SizeT size, PointerByReference reference);

    private static native int b(NormeRix normeRix);

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown unchanged
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback shape given to NativeBridge2, one NormeRix in and an int out; the two anonymous
     * implementations in the static initializer forward to handle and lookup.
     */
    public interface NativeCallback {
        int handle(NormeRix normeRix);
    }
}
