/*
 * Reports the state of the device's active network and picks a connectivity source that suits the
 * running platform level. create returns a NetworkMonitor on API 24 and up, and a
 * ConnectivityReceiver below that. getNetworkState reads the active NetworkInfo, calls
 * isInternetCapable and MeteredNetworkCheck.isMetered, and packs the answers into a FlagSet. The
 * static initializer runs initTables and then decode to build the string held in text, which
 * getText returns and isInternetCapable uses as its log tag, so initTables must run before any
 * decode. The static counters state, stateMirror, callCounterA and callCounterB are shared by the
 * methods and stepped modulo 128 as they run.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class NetworkMonitor2 {
    /**
     * With callCounterB, a counter pair stepped modulo 128 inside decode; each update stores one
     * of them as the other plus a constant.
     */
    private static int callCounterA;
    private static int callCounterB = 1;
    /**
     * Length offset for decode: it is XORed with the long constant, truncated to int and added to
     * the length read from a table; it is also the second argument of the reflected length method.
     */
    private static int xorKey;
    /**
     * Position offset for decode, applied after the same XOR with the long constant; it is also
     * the second argument of the reflected index lookup.
     */
    private static int shiftKey;
    /**
     * Byte table read by decode; when it is non-null decode takes the byte path instead of
     * encodedShorts. initTables assigns it.
     */
    private static byte[] encodedBytes;
    /**
     * Passed as the third argument of the reflected call that produces the first decoded
     * character.
     */
    private static int byteKey;
    /**
     * With stateMirror, a counter pair shared by the public methods; each step reads one, adds a
     * constant and stores the result modulo 128 in the other.
     */
    private static int state = 1;
    private static short[] encodedShorts;
    /**
     * Set once in the static initializer from decode's output; being final, it is never
     * reassigned.
     */
    private static final String text;
    private static int stateMirror;

    static {
        // Must come first: decode reads shiftKey, xorKey, byteKey and encodedBytes, which hold
        // their default values until initTables assigns them.
        initTables();
        // The five decode arguments are built from platform calls combined with constants.
        int startIndex = (ViewConfiguration.getTapTimeout() >> 16) - 1963844011;
        int lengthKey = TextUtils.indexOf("", '0', 0, 0) - 82;
        byte mask = (byte) (-48 - KeyEvent.getDeadChar(0, 0));
        int seed = ImageFormat.getBitsPerPixel(0) - 447688101;
        short delta = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] result;
        // decode has no return value; it writes its string into the single slot of this array.
        Object[] output = result = new Object[1];
        decode(startIndex, lengthKey, mask, seed, delta, result);
        // The decoded string is interned, passed through Logger3.buildTag and checked with
        // Preconditions2.checkValue before it becomes text.
        String decoded = Logger3.buildTag(((String) output[0]).intern());
        Preconditions2.checkValue(decoded, "");
        text = decoded;
        int counter = state + 37;
        NetworkMonitor2.stateMirror = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the string fixed by the static initializer and steps the state counters.
     */
    public static final String getText() {
        int unused = 2 % 2;
        int state = NetworkMonitor2.state;
        int counter = state + 33;
        NetworkMonitor2.stateMirror = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String text = NetworkMonitor2.text;
        state += 123;
        NetworkMonitor2.stateMirror = state % 128;
        int parity = state % 2;
        return text;
    }

    /**
     * Both arguments are checked against null before either implementation is constructed, so a
     * null argument fails before any source exists.
     */
    public static final ValueSource3<FlagSet> create(Context context, TaskExecutor executor) {
        int unused = 2 % 2;
        Preconditions2.checkNotNullParameter(context, "");
        Preconditions2.checkNotNullParameter(executor, "");
        ValueSource3<FlagSet> source;
        // API 24 and newer get NetworkMonitor and older platforms get ConnectivityReceiver; both
        // take the same context and executor and are cast to ValueSource3 of FlagSet.
        if (Build.VERSION.SDK_INT >= 24) {
            source = (ValueSource3) new NetworkMonitor(context, executor);
            int counter = NetworkMonitor2.stateMirror + 15;
            NetworkMonitor2.state = counter % 128;
            if (counter % 2 == 0) {
                int ignored = 3 % 5;
            }
        } else {
            source = (ValueSource3) new ConnectivityReceiver(context, executor);
            int counter = NetworkMonitor2.stateMirror + 65;
            NetworkMonitor2.state = counter % 128;
            int parity = counter % 2;
        }
        int counter = NetworkMonitor2.stateMirror + 19;
        NetworkMonitor2.state = counter % 128;
        int parity = counter % 2;
        return source;
    }

    /**
     * Returns true only if the active network has capabilities and the chosen capability check
     * passes; null capabilities return false without logging.
     */
    private static boolean isInternetCapable(ConnectivityManager manager) {
        int unused = 2 % 2;
        int counter = state + 113;
        NetworkMonitor2.stateMirror = counter % 128;
        int parity = counter % 2;
        Preconditions2.checkNotNullParameter(manager, "");
        boolean capable = false;
        SecurityException error;
        // Leaving this block through break failure skips the normal returns and reaches the
        // logging code, with the caught SecurityException held in error.
        failure: {
            NetworkCapabilities capabilities;
            try {
                // The active network comes from NetworkHelper.activeNetwork and its capabilities
                // from NetworkCapsHelper; a SecurityException from either call is caught below.
                capabilities = NetworkCapsHelper.getCapabilities(manager, NetworkHelper.activeNetwork(manager));
                if (capabilities == null) {
                    return capable;
                }
            } catch (SecurityException e) {
                error = e;
                break failure;
            }
            // The parity of the stepped counter picks the capability constant. With stateMirror at
            // 0, next is 61, which is odd, so 16 is checked; an even next checks 68.
            int next = NetworkMonitor2.stateMirror + 61;
            state = next % 128;
            int nextParity = next % 2;
            try {
                return nextParity == 0 ? NetworkCapsHelper.hasCapability(capabilities, 68)
                        : NetworkCapsHelper.hasCapability(capabilities, 16);
            } catch (SecurityException e) {
                error = e;
            }
        }
        // A logged failure returns false, so a SecurityException reads as no internet capability
        // rather than propagating to the caller.
        Logger3 logger = Logger3.getInstance();
        String tag = NetworkMonitor2.text;
        // The log message is decoded the same way as text, from platform calls combined with
        // constants.
        int startIndex = TextUtils.lastIndexOf("", '0') - 1963843992;
        int lengthKey = Drawable.resolveOpacity(0, 0) - 69;
        byte mask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int seed = TextUtils.getOffsetBefore("", 0) - 447688095;
        short delta = (short) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result;
        Object[] output = result = new Object[1];
        decode(startIndex, lengthKey, mask, seed, delta, result);
        logger.error(tag, ((String) output[0]).intern(), (Throwable) error);
        return capable;
    }

    /**
     * Both parity branches do the same work: they check manager against null and read the active
     * NetworkInfo. connected ends false when there is no NetworkInfo or it is not connected.
     */
    public static final FlagSet getNetworkState(ConnectivityManager manager) {
        int unused = 2 % 2;
        int counter = NetworkMonitor2.stateMirror + 87;
        state = counter % 128;
        int parity = counter % 2;
        boolean notRoaming = true;
        NetworkInfo activeNetworkInfo;
        boolean connected;
        resolved: {
            if (parity == 0) {
                Preconditions2.checkNotNullParameter(manager, "");
                activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    connected = false;
                    break resolved;
                }
            } else {
                Preconditions2.checkNotNullParameter(manager, "");
                activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    connected = false;
                    break resolved;
                }
            }
            if (activeNetworkInfo.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
        }
        // These two checks run even when no active network was found, so each must handle that
        // state on its own.
        boolean internetCapable = isInternetCapable(manager);
        boolean socketOption = MeteredNetworkCheck.isMetered(manager);
        // notRoaming stays true only when network info exists and isRoaming is false; with no
        // network info it is false, the same as for a roaming network.
        if (activeNetworkInfo != null) {
            int next = state + 21;
            NetworkMonitor2.stateMirror = next % 128;
            if (next % 2 != 0) {
                activeNetworkInfo.isRoaming();
                throw null;
            }
            if (activeNetworkInfo.isRoaming()) {
                notRoaming = false;
            }
        } else {
            notRoaming = false;
        }
        // Argument order matters: connected, internet capability, the isMetered result, then
        // notRoaming.
        FlagSet networkState = new FlagSet(connected, internetCapable, socketOption, notRoaming);
        int last = state + 75;
        NetworkMonitor2.stateMirror = last % 128;
        int lastParity = last % 2;
        return networkState;
    }

    // Rebuilds an encoded string; the result is stored in out[0].
    private static void decode(int startIndex, int lengthKey, byte mask, int seed, short delta, Object[] out) {
        // Any Throwable raised in the body, checked or not, is rethrown unchanged through
        // sneakyThrow, so callers see the original exception type without a throws clause.
        try {
            int unused = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = NetworkMonitor2.xorKey;
            Throwable error;
            failure: {
                int length;
                try {
                    // The string length comes from a reflected static method given lengthKey and
                    // xorKey. The Method is resolved once and cached in ReflectCache.methods under
                    // a fixed key, and decode reuses the same key later for the table index.
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    Object method = ReflectCache.methods.get(2058506984);
                    if (method == null) {
                        int size = View.MeasureSpec.getSize(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectCache.resolveClass(size,
                                (char) (54145
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("", int.class, int.class);
                        ReflectCache.methods.put(2058506984, method);
                    }
                    // invoke works on a null receiver because the resolved method is static; its
                    // Integer result is unboxed into length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failure;
                }
                int fromTable;
                // A result of -1 asks for the length to be read from a table. Here the parity of
                // the stepped callCounterB then decides whether the table path is taken, so -1 can
                // also fall through with fromTable set to 0.
                if (length == -1) {
                    int counter = callCounterB + 93;
                    callCounterA = counter % 128;
                    if (counter % 2 == 0) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                } else {
                    fromTable = 0;
                }
                // On the table path, encodedBytes is first copied element by element, through a
                // second reflected single-int method, into a fresh array. A null table skips the
                // copy and leads to the short table below.
                if (fromTable != 0) {
                    int counter = callCounterA + 31;
                    callCounterB = counter % 128;
                    byte[] table;
                    copy: {
                        if (counter % 2 == 0) {
                            table = encodedBytes;
                            int crash = 68 / 0;
                            if (table == null) {
                                break copy;
                            }
                        } else {
                            table = encodedBytes;
                            if (table == null) {
                                break copy;
                            }
                        }
                        int tableLength = table.length;
                        byte[] copied = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            int step = callCounterA + 81;
                            callCounterB = step % 128;
                            int stepParity = step % 2;
                            byte value = table[k];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectCache.resolveClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                            (char) (54145 - TextUtils.indexOf("", "")), 11 - TextUtils.indexOf("", "")))
                                            .getMethod("", int.class);
                                    ReflectCache.methods.put(-61551009, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            copied[k] = converted;
                        }
                        table = copied;
                    }
                    // With a byte table, the length is the byte at the index returned by the
                    // reflected (startIndex, shiftKey) method, XORed with the long constant, plus
                    // the xorKey offset, truncated to byte. Otherwise it comes from encodedShorts
                    // at startIndex plus the shiftKey offset, truncated to short.
                    if (table != null) {
                        int check = callCounterB + 89;
                        callCounterA = check % 128;
                        int checkParity = check % 2;
                        byte[] bytes = encodedBytes;
                        int shift = shiftKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shift;
                            args[0] = startIndex;
                            Object method = ReflectCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectCache.resolveClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                        11 - TextUtils.getTrimmedLength(""))).getMethod("", int.class, int.class);
                                ReflectCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        length = (byte) ((byte) (int) (bytes[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (NetworkMonitor2.xorKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[startIndex + (int) (shiftKey ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (NetworkMonitor2.xorKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less appends nothing, so out[0] receives an empty string.
                if (length > 0) {
                    // Characters are read from this index downward, because slot.weight is
                    // decremented on each read; the start moves one step higher when fromTable is
                    // set.
                    int position = startIndex + length - 2 + (int) (shiftKey ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (fromTable != 0) {
                        int step = callCounterB + 13;
                        callCounterA = step % 128;
                        int stepParity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    slot.weight = position + extra;
                    int mixKey = byteKey;
                    Object appended;
                    // The first character comes from a reflected call given the slot, seed,
                    // byteKey and builder; it returns the builder and leaves the character in
                    // slot.marker.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mixKey;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectCache.resolveClass(TextUtils.getTrimmedLength(""), (char) (Color.alpha(0) + 54145),
                                    TextUtils.getCapsMode("", 0, 0) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectCache.methods.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey holds the previous character, and each following one is that value
                    // plus ((raw + delta) ^ mask). For a previous 'A' (65), raw + delta of 3 and
                    // mask 1, the next character is 65 + 2 = 67, 'C'.
                    slot.sortKey = slot.marker;
                    // This XORed copy of encodedBytes only decides the path below; the loop reads
                    // encodedBytes again and applies the XOR inline.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int k = 0;
                        while (k < tableLength) {
                            decoded[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
                            k++;
                            int step = callCounterB + 93;
                            callCounterA = step % 128;
                            int stepParity = step % 2;
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    slot.position = 1;
                    // position starts at 1 because the first character is already in the builder;
                    // a length of 4 runs positions 1 to 3 and yields four characters in all.
                    while (slot.position < length) {
                        if (useBytes != 1) {
                            // The cast to short here, and the cast to byte in the other branch,
                            // make raw + delta wrap at that width before the mask is applied.
                            short raw = (short) (int) (encodedShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (raw + delta) ^ mask));
                        } else {
                            int step = callCounterA + 113;
                            callCounterB = step % 128;
                            int stepParity = step % 2;
                            byte raw = (byte) (int) (encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (raw + delta) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by its target in InvocationTargetException, so
            // the cause is rethrown when present, surfacing the target's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the key fields and the byte table that decode reads; the static initializer calls it
     * before decoding.
     */
    static void initTables() {
        shiftKey = 1202834821;
        xorKey = 851192904;
        byteKey = 672334298;
        encodedBytes = new byte[]{};
    }

    /**
     * The cast to T is erased at runtime, so any Throwable leaves unchanged and unchecked; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
