/*
 * Decides whether the running process is the one a Listener2 asks for. isCurrentProcess gets the
 * current process name from getProcessName. It compares that name with the listener's name, or,
 * when that name is null or empty, with the process name of an ApplicationInfo fetched by a
 * reflective call on the context. getProcessName uses ProcessInfo on newer SDK levels, then a
 * reflective static method, then a scan of running app processes for this pid. Names for
 * reflection are built at run time by decode and decodeWithKey, which read static keys and a table
 * that the static initializer sets before its first decode. Failures are rethrown unchanged
 * through sneakyThrow.
 */
package util.codec;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class for checking if the current process is the process that a listener expects,
 * or the application's process when the listener names none.
 */
public final class ProcessChecker {
    // Step counters that only steer the control flow.
    private static int seqD;
    private static int seqC = 1;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char keyE;
    private static char[] table;
    private static char tableSeed;
    private static int seqB;
    private static final String logTag;
    private static int seqA;

    static {
        // seqA gets its starting value before anything else runs, because the branch counters
        // below derive from it.
        seqA = 1;
        // The table and keys must be set before the decode call a few lines down, since decode
        // reads keyB to keyE and decodeWithKey reads table and tableSeed.
        initTable();
        initKeys();
        char[] encodedTag = {};
        // MeasureSpec.getMode(0) is 0, so tagLength is 12.
        int tagLength = View.MeasureSpec.getMode(0) + 12;
        Object[] decoded = new Object[1];
        decode(encodedTag, tagLength, decoded);
        // The decoded text is interned and passed to Logger3.buildTag; the result becomes logTag,
        // which getProcessName uses when it logs a failed lookup.
        String tag = Logger3.buildTag(((String) decoded[0]).intern());
        Preconditions2.requireResult(tag, "");
        logTag = tag;
        int step = seqB + 21;
        seqA = step % 128;
        int parity = step % 2;
    }

    /**
     * Checks if the current process name equals the listener's name, or the application's
     * process name when the listener's name is missing or empty.
     */
    public static final boolean isCurrentProcess(Context context, Listener2 listener) {
        try {
            int parity = 2 % 2;
            // Both arguments go through Preconditions2.requireNonNull before either is read.
            Preconditions2.requireNonNull(context, "");
            Preconditions2.requireNonNull(listener, "");
            String currentProcess = getProcessName(context);
            CharSequence expected = (CharSequence) listener.name;
            boolean result;
            compare: {
                // A non-null, non-empty listener name is compared directly with the current
                // process name; a null or empty name falls through to the application-info
                // comparison below.
                if (expected != null) {
                    int step = seqA + 69;
                    seqB = step % 128;
                    if (step % 2 != 0) {
                        expected.length();
                        throw null;
                    }
                    // An empty name is treated like a null one and leads to the application
                    // process name.
                    if (expected.length() != 0) {
                        result = Preconditions2.isEqual((Object) currentProcess, (Object) listener.name);
                        break compare;
                    }
                }
                int step = seqA + 13;
                seqB = step % 128;
                int stepParity = step % 2;
                ApplicationInfo info;
                // Class and method names come from decodeWithKey; Color.blue(0) is 0, so the class
                // name has 23 characters, and the pressed-state duration shifted right by 16 adds
                // 0 for any value under 65536, giving an offset of 80.
                try {
                    char[] encodedClass = {};
                    int classLength = Color.blue(0) + 23;
                    byte classOffset = (byte) (80 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    Object[] className = new Object[1];
                    decodeWithKey(encodedClass, classLength, classOffset, className);
                    Class<?> contextClass = Class.forName((String) className[0]);
                    char[] encodedMethod = {};
                    int methodLength = TextUtils.indexOf("", "", 0) + 18;
                    byte methodOffset = (byte) (View.resolveSize(0, 0) + 125);
                    Object[] methodName = new Object[1];
                    decodeWithKey(encodedMethod, methodLength, methodOffset, methodName);
                    // The method is looked up with no parameter types, called on the context with
                    // no arguments, and its result is cast to ApplicationInfo.
                    info = (ApplicationInfo) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable e) {
                    // Method.invoke wraps errors from the called method in an
                    // InvocationTargetException, so the cause is rethrown when present and the
                    // caller sees the real exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // With no usable listener name, the result is whether the current process name
                // equals the process name in the application info.
                result = Preconditions2.isEqual((Object) currentProcess, (Object) info.processName);
            }
            int step = seqB + 115;
            seqA = step % 128;
            if (step % 2 == 0) {
                int quotient = 5 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable, checked ones included, without this method
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private static final String getProcessName(Context context) {
        try {
            int parity = 2 % 2;
            int step = seqA + 51;
            seqB = step % 128;
            // The SDK threshold depends on the counter's parity: 21 on odd steps, 28 on even ones.
            // Above it, ProcessInfo supplies the name and nothing else is tried.
            if (step % 2 != 0 ? Build.VERSION.SDK_INT >= 21 : Build.VERSION.SDK_INT >= 28) {
                return ProcessInfo.instance.getProcessName();
            }
            // processName stays null unless the running-process scan below finds an entry with
            // this pid, so a null return means neither lookup found a name.
            String processName = null;
            lookup: {
                Throwable failure;
                failed: {
                    Object value;
                    try {
                        // The class is loaded through LoaderAnchor's class loader with initialize
                        // set to false, so its static initializers do not run here.
                        ClassLoader classLoader = LoaderAnchor.class.getClassLoader();
                        char[] encodedClass = {};
                        int classLength = 26 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] className = new Object[1];
                        decode(encodedClass, classLength, className);
                        Class<?> threadClass = Class.forName(((String) className[0]).intern(), false, classLoader);
                        char[] encodedMethod = {};
                        int methodLength = TextUtils.lastIndexOf("", '0', 0, 0) + 19;
                        Object[] methodName = new Object[1];
                        decode(encodedMethod, methodLength, methodName);
                        // getDeclaredMethod also finds non-public methods, so the setAccessible
                        // call after it is needed before invoke. The method is static, so invoke
                        // receives a null target and no arguments.
                        Method declaredMethod = threadClass.getDeclaredMethod(((String) methodName[0]).intern(), null);
                        declaredMethod.setAccessible(true);
                        value = declaredMethod.invoke(null, null);
                        Preconditions2.record(new Object[]{value}, -1957104336, 1957104336, (int) System.currentTimeMillis());
                        // A result that is not a String, null included, leaves the lookup block
                        // without logging and goes on to the running-process scan.
                        if (!(value instanceof String)) {
                            break lookup;
                        }
                    } catch (Throwable e) {
                        // An exception from the reflective lookup skips the rest of that attempt.
                        // It is logged at debug level, and the method then goes on to the
                        // running-process scan instead of failing.
                        failure = e;
                        break failed;
                    }
                    int nextStep = seqB + 121;
                    seqA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    try {
                        // On an odd counter step the String from the reflective call is returned
                        // at once.
                        if (nextParity != 0) {
                            return (String) value;
                        }
                        String name = (String) value;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    throw null;
                }
                // The failure is logged at debug level under logTag, and execution goes on to the
                // running-process scan.
                Logger3 logger = Logger3.getInstance();
                String tag = logTag;
                char[] encodedMessage = {};
                int messageLength = 46 - Color.green(0);
                Object[] message = new Object[1];
                decode(encodedMessage, messageLength, message);
                logger.debug(tag, ((String) message[0]).intern(), failure);
            }
            // The pid of this process is the key used to pick an entry out of the running-process
            // list.
            int myPid = android.os.Process.myPid();
            char[] encodedService = {};
            int serviceLength = 8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] serviceName = new Object[1];
            decode(encodedService, serviceLength, serviceName);
            String service = ((String) serviceName[0]).intern();
            Object manager;
            try {
                Object[] args = {service};
                char[] encodedClass = {};
                int classLength = 22 - (byte) KeyEvent.getModifierMetaStateMask();
                byte classOffset = (byte) (80 - View.MeasureSpec.getMode(0));
                Object[] className = new Object[1];
                decodeWithKey(encodedClass, classLength, classOffset, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                char[] encodedMethod = {};
                int methodLength = 16 - TextUtils.indexOf("", "");
                byte methodOffset = (byte) (27 - KeyEvent.getDeadChar(0, 0));
                Object[] methodName = new Object[1];
                decodeWithKey(encodedMethod, methodLength, methodOffset, methodName);
                // A reflective method taking one String is called on the context with the decoded
                // service name. Its result is checked by requireNotNullCast and then cast to
                // ActivityManager.
                manager = contextClass.getMethod((String) methodName[0], String.class).invoke(context, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Preconditions2.requireNotNullCast(manager, "");
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) manager)
                    .getRunningAppProcesses();
            // A null list from getRunningAppProcesses returns the still-null processName.
            if (runningAppProcesses != null) {
                Iterator iterator = ((Iterable) runningAppProcesses).iterator();
                Object candidate;
                // The loop stops at the first entry whose pid equals myPid. When the iterator runs
                // out, candidate is set to null, so a missing pid gives a null name and no
                // ClassCastException.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (((ActivityManager.RunningAppProcessInfo) candidate).pid != myPid);
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) candidate;
                // A pid with no matching entry leaves processName null.
                if (info != null) {
                    processName = info.processName;
                    int lastStep = seqA + 27;
                    seqB = lastStep % 128;
                    if (lastStep % 2 != 0) {
                        int remainder = 3 % 4;
                        return processName;
                    }
                }
                return processName;
            }
            return processName;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes {@code input} in blocks of two characters and stores the first {@code length}
     * characters of the result in {@code out[0]}.
     */
    private static void decode(char[] input, int length, Object[] out) {
        try {
            int parity = 2 % 2;
            // The block index lives in a Counter object so the reflective advance call at the end
            // of each block can change it.
            Counter counter = new Counter();
            // Each pass reads input[count] and input[count + 1] and writes the same two output
            // slots, so an odd input length would read past the end of the array.
            char[] output = new char[input.length];
            counter.count = 0;
            char[] block = new char[2];
            while (counter.count < input.length) {
                int step = seqC + 29;
                seqD = step % 128;
                int stepParity = step % 2;
                block[0] = input[counter.count];
                block[1] = input[counter.count + 1];
                // This is a 16-round, two-word Feistel loop in the style of TEA decryption. sum
                // starts at 58224 and drops by 40503 after each round, so it is 17721 after the
                // first round and -22782 after the second; plain int arithmetic lets it go
                // negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        if (round < 16) {
                            int roundStep = seqD + 57;
                            seqC = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // Java gives + higher precedence than ^, so mixed is (left + sum) XOR
                            // ((left << 4) + k). Here k is the low 16 bits of keyB XORed with the
                            // long constant, since the cast to char keeps only those bits.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char firstKey = keyD;
                            char updatedRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The reflected method is resolved once through
                                // MethodCallFacade.resolveClass and kept in methodCache under this
                                // key. Later rounds and blocks reuse it, and the second half-round
                                // reads the same entry.
                                Object method = MethodCallFacade.methodCache.get(-37219015);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int fractionSign = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                                    char classSeed = (char) (ImageFormat.getBitsPerPixel(0) + 54146);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) MethodCallFacade.resolveClass(fractionSign, classSeed,
                                            12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    MethodCallFacade.methodCache.put(-37219015, method);
                                }
                                // The reflected method takes the old right half, mixed, shifted
                                // and keyD as ints and returns the new right half as a Character.
                                updatedRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            // The new right half must be stored before the left update, because
                            // mixedRight and shiftedRight are computed from it.
                            block[1] = updatedRight;
                            char currentLeft = block[0];
                            int mixedRight = updatedRight + sum ^ (updatedRight << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = updatedRight >>> 5;
                            char secondKey = keyE;
                            char updatedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = MethodCallFacade.methodCache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) MethodCallFacade.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) (Color.blue(0) + 54145),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    MethodCallFacade.methodCache.put(-37219015, method);
                                }
                                updatedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            block[0] = updatedLeft;
                            // sum changes only after both halves of the round are updated, so both
                            // halves of one round use the same sum.
                            sum -= 40503;
                            round++;
                            int nextStep = seqD + 71;
                            seqC = nextStep % 128;
                            int nextParity = nextStep % 2;
                            continue;
                        }
                        // After all 16 rounds the decoded pair is written to the same positions it
                        // was read from.
                        output[counter.count] = block[0];
                        output[counter.count + 1] = block[1];
                        try {
                            // The counter is passed as both arguments. The outer loop moves to the
                            // next block only if this call changes counter.count.
                            Object[] args = {counter, counter};
                            Object method = MethodCallFacade.methodCache.get(1048351959);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) MethodCallFacade.resolveClass(1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                MethodCallFacade.methodCache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // After the advance call succeeds, the inner loop ends and the outer
                            // loop tests the new index.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // A failure from any reflective call ends here; the cause of an
                    // InvocationTargetException is thrown in its place, so callers see the
                    // original exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length characters are kept, so length must not exceed input.length or
            // the String constructor throws.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes {@code input} with the substitution table, shifting unmatched characters by
     * {@code offset}, and stores the result of {@code length} characters in {@code out[0]}.
     */
    private static void decodeWithKey(char[] input, int length, byte offset, Object[] out) {
        try {
            // ScanRegion holds the current index, the two characters of the pair, and their rows
            // and columns. It is passed to reflected helpers that read and fill those fields.
            ScanRegion region = new ScanRegion();
            char[] alphabet = table;
            Integer mapKey = -61759546;
            Throwable failure;
            decoding: {
                // When table is non-null, each of its characters is mapped through a reflected
                // one-int function into a new array. Only the local alphabet is replaced; the
                // table field keeps its value.
                if (alphabet != null) {
                    int size = alphabet.length;
                    char[] mapped = new char[size];
                    for (int position = 0; position < size; position++) {
                        char value = alphabet[position];
                        char mappedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = MethodCallFacade.methodCache.get(mapKey);
                            if (method == null) {
                                int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) MethodCallFacade.resolveClass(flingShift,
                                        (char) (54146
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11)).getMethod("", int.class);
                                MethodCallFacade.methodCache.put(mapKey, method);
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[position] = mappedValue;
                    }
                    alphabet = mapped;
                }
                // width comes from tableSeed through the same cached mapping function. It is the
                // row length of the grid: cell (row, column) is alphabet[row * width + column].
                char seed = tableSeed;
                char width;
                try {
                    Object[] args = {(int) seed};
                    Object method = MethodCallFacade.methodCache.get(mapKey);
                    if (method == null) {
                        method = ((Class) MethodCallFacade.resolveClass(View.MeasureSpec.getMode(0), (char) (Color.blue(0) + 54145),
                                11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                        MethodCallFacade.methodCache.put(mapKey, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // result has exactly length characters, so input must hold at least length
                // characters.
                char[] result = new char[length];
                int evenLength;
                // An odd length has an unpaired last character, which is only shifted by offset.
                // With length 5, evenLength is 4 and result[4] is input[4] - offset.
                if (length % 2 != 0) {
                    evenLength = length - 1;
                    result[evenLength] = (char) (input[evenLength] - offset);
                } else {
                    evenLength = length;
                }
                if (evenLength > 1) {
                    region.index = 0;
                    while (region.index < evenLength) {
                        region.first = input[region.index];
                        region.second = input[region.index + 1];
                        // A pair of equal characters is not looked up in the grid; both characters
                        // are just shifted down by offset.
                        if (region.first == region.second) {
                            result[region.index] = (char) (region.first - offset);
                            result[region.index + 1] = (char) (region.second - offset);
                        } else {
                            int computedColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) width;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) width;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) width;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) width;
                                args[1] = region;
                                args[0] = region;
                                Object method = MethodCallFacade.methodCache.get(1683327277);
                                if (method == null) {
                                    int pressedShift = ViewConfiguration.getPressedStateDuration() >> 16;
                                    char classSeed = (char) (TextUtils.indexOf("", "", 0) + 54145);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) MethodCallFacade.resolveClass(pressedShift, classSeed,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    MethodCallFacade.methodCache.put(1683327277, method);
                                }
                                // The row and column fields of region are read below and are not
                                // set earlier in this method. They come from these reflected
                                // calls, and this one also returns the column checked on the next
                                // line.
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            // When the helper's column equals secondColumn, the first character's
                            // index comes from a second helper and the second character is read
                            // straight from its row and column.
                            if (computedColumn == region.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) width;
                                    args[8] = region;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = MethodCallFacade.methodCache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) MethodCallFacade.resolveClass(View.resolveSizeAndState(0, 0, 0),
                                                (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        MethodCallFacade.methodCache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                result[region.index] = alphabet[firstIndex];
                                result[region.index + 1] = alphabet[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                // For a pair in the same row, both columns move one place left and
                                // wrap. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and
                                // column 3 becomes 2.
                                region.firstColumn = (region.firstColumn + width - 1) % width;
                                region.secondColumn = (region.secondColumn + width - 1) % width;
                                int firstIndex = region.firstRow * width + region.firstColumn;
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                result[region.index] = alphabet[firstIndex];
                                result[region.index + 1] = alphabet[secondIndex];
                            } else {
                                // Otherwise the two cells form a rectangle, and each character
                                // takes the other's column in its own row. With width 5, rows 1
                                // and 3 and columns 2 and 4 give indices 1*5+4 = 9 and 3*5+2 = 17.
                                int firstIndex = region.firstRow * width + region.secondColumn;
                                int secondIndex = region.secondRow * width + region.firstColumn;
                                result[region.index] = alphabet[firstIndex];
                                result[region.index + 1] = alphabet[secondIndex];
                            }
                        }
                        region.index += 2;
                    }
                }
                // Every output character is XORed with the same 16-bit mask as a last step,
                // including shifted equal pairs and the odd tail.
                for (int position = 0; position < length; position++) {
                    result[position] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // A failure from any reflected call ends up here, and the cause of a wrapping
            // exception is rethrown in its place.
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
     * Sets the substitution table and its seed.
     */
    static void initTable() {
        // The static initializer calls this before initKeys and before its first decode, so
        // decodeWithKey sees both fields set.
        table = new char[]{};
        tableSeed = '\u67e9';
    }

    /**
     * Sets the keys used by the block decoder.
     */
    static void initKeys() {
        // These four values feed every round of decode: keyB and keyC go into the mixed terms, and
        // keyD and keyE go to the reflected update calls.
        keyC = '\ub739';
        keyE = '\uaad1';
        keyB = '\ud9e9';
        keyD = '\u6c76';
    }

    /**
     * Erasure makes the cast to T do nothing at run time, so any Throwable is thrown unchanged. At
     * each call site T is inferred as an unchecked type, so no throws clause is needed. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
