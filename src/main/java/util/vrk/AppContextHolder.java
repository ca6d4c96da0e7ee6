/*
 * Keeps one application-wide Context in a static field and returns it on request, rebuilding at
 * run time every string the class uses from keys and tables set in the static initializer.
 * initContext gets a class name and a method name from decryptStr, calls that no-argument method
 * on the supplied Context and keeps a non-null result; getContext hands that object back or throws
 * IllegalStateException. Error messages and a charset name come from decodeChars, and the messages
 * then pass through decodeString; both decodeChars and decryptStr reach helper methods by
 * reflection and cache each Method in ReflectionCache under an int key. Several counter pairs are
 * shared by every method, stepped by a constant modulo 128 on each call, and their parity chooses
 * between branches.
 */
package util.vrk;

import util.codec.CharCursor;
import util.codec.CharSlot;
import util.codec.ReflectionCache;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds the application context taken from a supplied Context and decodes
 * the strings it needs at runtime.
 */
public final class AppContextHolder {
    /**
     * loopState and loopSeed are stepped only inside decodeChars, once before its loop and once
     * per pass.
     */
    private static int loopState;
    private static int loopSeed = 1;
    private static boolean tableChecked;
    /**
     * Holds the object returned by the reflected call in initContext; it stays null until a call
     * succeeds, and getContext casts it to Context.
     */
    private static Object appContext;
    /**
     * Lookup table for decodeString: each output char is this table's entry at the encoded byte
     * plus 127, minus charShift.
     */
    private static char[] charTable;
    /**
     * Seed for decodeChars; it is XORed with a 64-bit constant before being passed to
     * CharCursor.prepare, and it is also passed unchanged to the per-char helper.
     */
    private static long charKey;
    /**
     * Set to true by initFlags during class initialization, which lets decodeString skip its
     * table-check block and start decoding at once.
     */
    private static boolean charTableReady;
    private static int charShift;
    /**
     * byteKey, byteSeed, byteOffset, byteTable and shortTable feed decryptStr only; byteTable,
     * when non-null, selects the byte path over the short path.
     */
    private static int byteKey;
    private static int byteSeed;
    private static byte[] byteTable;
    private static int byteOffset;
    private static short[] shortTable;
    /**
     * flowSeed/flowState, stepSeed/stepState and guardSeed/guardState are counter pairs; each
     * update adds a constant to one member and stores the sum modulo 128 in the other.
     */
    private static int flowSeed = 1;
    private static int stepSeed;
    private static int stepState;
    private static int guardSeed;
    private static int guardState;
    private static int flowState;

    static {
        // The order matters: initConstants and initSeed fill the keys and tables, and initFlags
        // then sets the char table, charShift and the ready flags that decodeString checks.
        initConstants();
        initSeed();
        initFlags();
        // Resets the step and guard counters after the setup calls, so every method starts from
        // the same values.
        stepSeed = 0;
        stepState = 1;
        guardSeed = 0;
        guardState = 1;
        // initFlags leaves flowSeed at 89, so next is 172, flowState becomes 44, and the odd
        // branch below is not taken.
        int next = flowSeed + 83;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Decodes the bytes of {@code encoded} in reverse order through the char table.
     */
    private static String decodeString(String text, int offset, int[] positions, String encoded) {
        // The string to decode arrives in encoded, which is first turned into bytes and then
        // mapped one byte per char through charTable in reverse order.
        try {
            Object source = encoded;
            int zero = 2 % 2;
            int flag = 0;
            byte[] bytes;
            // Callers in this class always pass the interned result of decodeChars, which is
            // non-null, so the else branch is the one normally taken.
            if (encoded == null) {
                int next = flowState + 33;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                bytes = (byte[]) source;
            } else {
                stepState = (stepSeed + 121) % 128;
                char[] empty = {};
                // MeasureSpec.getSize(0) is 0, so decodeChars runs with an empty array and a count
                // of 1; its result names the charset for getBytes.
                int count = View.MeasureSpec.getSize(0) + 1;
                Object[] holder = new Object[1];
                decodeChars(empty, count, holder);
                // getBytes with a charset name throws UnsupportedEncodingException for an unknown
                // name; that exception reaches the catch at the end of the method and is rethrown
                // unchanged.
                bytes = encoded.getBytes(((String) holder[0]).intern());
                source = bytes;
                int next = stepSeed + 117;
                stepState = next % 128;
                if (next % 2 != 0) {
                    bytes = (byte[]) source;
                }
            }
            char[] table = charTable;
            int shift = charShift;
            int state = 0;
            int active;
            // initFlags sets charTableReady to true, so active starts at 0; the first loop pass
            // then sets state to 26, and the second pass falls through to the decoding below.
            if (!charTableReady) {
                int next = flowState + 25;
                flowSeed = next % 128;
                int parity = next % 2;
                state = 99;
                active = 1;
            } else {
                active = 0;
            }
            while (true) {
                if (active != 0) {
                    if (state != 26) {
                        if (state != 99) {
                            active = 0;
                            continue;
                        }
                        // Runs only while charTableReady is false, which does not happen once
                        // class initialization has completed.
                        int innerState = 0;
                        int innerActive;
                        if (!tableChecked) {
                            innerState = 53;
                            innerActive = 1;
                        } else {
                            innerActive = 0;
                        }
                        while (true) {
                            if (innerActive != 0) {
                                if (innerState == 53) {
                                    throw null;
                                }
                                if (innerState != 88) {
                                    innerActive = 0;
                                    continue;
                                }
                                int next = stepState + 51;
                                stepSeed = next % 128;
                                int loopActive;
                                if (next % 2 != 0) {
                                    int other = flowSeed + 57;
                                    flowState = other % 128;
                                    int parity = other % 2;
                                    loopActive = 1;
                                } else {
                                    loopActive = 0;
                                }
                                while (true) {
                                    if (loopActive != 0) {
                                        if (flag == 0) {
                                            throw null;
                                        }
                                        int other = flowSeed + 5;
                                        flowState = other % 128;
                                        if (other % 2 != 0 ? flag == 0 : flag == 1) {
                                            throw null;
                                        }
                                        loopActive = 0;
                                        continue;
                                    }
                                    flag = 1;
                                    loopActive = 1;
                                }
                            }
                            innerState = 88;
                            innerActive = 1;
                        }
                    }
                    // The output has exactly one char per input byte.
                    int length = bytes.length;
                    char[] chars = new char[length];
                    int index = 0;
                    // Each pass of the decode loop fills one char; the parity of the updated step
                    // counter picks whether control goes back into the decode loop directly or
                    // first returns here to check index against length.
                    outer: while (true) {
                        int done = 0;
                        int check;
                        if (index >= length) {
                            int next = flowSeed + 61;
                            flowState = next % 128;
                            if (next % 2 != 0) {
                                check = 0;
                            } else {
                                done = 1;
                                check = 1;
                            }
                        } else {
                            check = 0;
                        }
                        while (true) {
                            if (check != 0) {
                                if (done == 0) {
                                    decode: while (true) {
                                        int step = stepState = (stepSeed + 51) % 128;
                                        // Reads the bytes back to front and adds 127 to turn each
                                        // signed byte into a table index: a byte of -127 reads
                                        // table[0], and a byte of 0 reads table[127]; charShift is
                                        // then subtracted from the entry.
                                        chars[index] = (char) (table[bytes[length - 1 - index] + 127] - shift);
                                        index++;
                                        int next = step + 27;
                                        stepSeed = next % 128;
                                        int branch = 0;
                                        int branchActive;
                                        if (next % 2 == 0) {
                                            branch = 1;
                                            branchActive = 1;
                                        } else {
                                            branchActive = 0;
                                        }
                                        while (true) {
                                            if (branchActive != 0) {
                                                if (branch != 1) {
                                                    int exit = 0;
                                                    int exitActive;
                                                    // Once index reaches length, exit is 97 and the
                                                    // decode loop ends, which falls through to the
                                                    // return; otherwise exit becomes 87 and the next
                                                    // char is decoded.
                                                    if (index >= length) {
                                                        exit = 97;
                                                        exitActive = 1;
                                                    } else {
                                                        exitActive = 0;
                                                    }
                                                    while (true) {
                                                        if (exitActive != 0) {
                                                            if (exit != 87) {
                                                                int other = flowSeed + 105;
                                                                flowState = other % 128;
                                                                int parity = other % 2;
                                                                if (exit != 97) {
                                                                    exitActive = 0;
                                                                    continue;
                                                                }
                                                                break decode;
                                                            }
                                                            continue decode;
                                                        }
                                                        exit = 87;
                                                        exitActive = 1;
                                                    }
                                                }
                                                int other = flowState + 103;
                                                flowSeed = other % 128;
                                                int parity = other % 2;
                                                if (branch != 1) {
                                                    branchActive = 0;
                                                    continue;
                                                }
                                                continue outer;
                                            }
                                            branch = 0;
                                            branchActive = 1;
                                        }
                                    }
                                } else if (done != 1) {
                                    check = 0;
                                    continue;
                                }
                                // Reached once the decode loop has ended or the outer check has
                                // set done to 1.
                                return new String(chars);
                            }
                            done = 0;
                            check = 1;
                        }
                    }
                }
                state = 26;
                active = 1;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow as the original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the application context obtained reflectively from the given context.
     * Throws IllegalArgumentException when the context is null or yields none.
     */
    public static void initContext(Context context) {
        // On success the object returned by the reflected call is kept in appContext; every
        // failure path ends in a thrown Throwable, and no value is ever returned.
        try {
            int zero = 2 % 2;
            int seed = flowSeed;
            int next = seed + 93;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            Throwable error;
            failure: {
                // A null context skips the reflective lookup and goes to the else branch, which
                // throws IllegalArgumentException.
                if (context != null) {
                    stepState = (stepSeed + 119) % 128;
                    seed += 17;
                    flowState = seed % 128;
                    int parity = seed % 2;
                    Object result;
                    try {
                        // Each argument mixes a literal with a framework call on fixed inputs; for
                        // example, TextUtils.indexOf on an empty string finds nothing and returns
                        // -1, so selector is -36.
                        byte mask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 98);
                        int offset = 1092489393 + (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int selector = TextUtils.indexOf("", '0', 0) - 35;
                        short salt = (short) ((KeyEvent.getMaxKeyCode() >> 16) - 119);
                        int mode = 57461641 - View.combineMeasuredStates(0, 0);
                        Object[] classNameHolder;
                        Object[] className = classNameHolder = new Object[1];
                        // decryptStr writes the decoded class name into the first slot of the
                        // holder array; the name is then passed to Class.forName.
                        decryptStr(mask, offset, selector, salt, mode, classNameHolder);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        byte methodMask = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 80);
                        // The sign of a packed list position or of the uptime gives -1, 0 or 1,
                        // which is added to or subtracted from the literals for the method name's
                        // arguments.
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int methodOffset = 1092489415
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int methodSelector = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 39;
                        short methodSalt = (short) (-85 - (byte) KeyEvent.getModifierMetaStateMask());
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int methodMode = 57461646
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        Object[] methodNameHolder;
                        Object[] methodName = methodNameHolder = new Object[1];
                        decryptStr(methodMask, methodOffset, methodSelector, methodSalt, methodMode, methodNameHolder);
                        // A null parameter-type array makes getMethod look up a public method with
                        // no parameters, and a null argument array invokes it with no arguments on
                        // the supplied context.
                        result = contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    // Only a non-null result is stored, so a later getContext either finds this
                    // object or still throws.
                    if (result != null) {
                        appContext = result;
                        int check = flowState + 115;
                        flowSeed = check % 128;
                        if (check % 2 == 0) {
                            throw null;
                        }
                        return;
                    }
                    int check = flowState + 5;
                    flowSeed = check % 128;
                    // An even check stores stepSeed % 36 - 28943 in stepState, which lies outside
                    // the 0 to 127 range of the odd case.
                    stepState = check % 2 == 0 ? stepSeed % 36 - 28943 : (stepSeed + 93) % 128;
                    int guard = guardSeed;
                    int mixed = guard ^ 0x6f;
                    // This bit form equals guard + 0x6f: with guard 0, mixed is 111, 222 minus 110
                    // minus 1 gives 111, so guardState becomes 111.
                    int sum = ((guard & 0x6f | mixed) << 1) - ~-mixed - 1;
                    guardState = sum % 128;
                    if (sum % 2 == 0) {
                        char[] empty = {};
                        // Gravity.getAbsoluteGravity(0, 0) is 0, so count is 1; the message string
                        // comes from decodeChars and then passes through decodeString.
                        int count = 1 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] holder = new Object[1];
                        decodeChars(empty, count, holder);
                        String message = decodeString(null, 127, null, ((String) holder[0]).intern()).intern();
                        try {
                            Object[] arguments = {message};
                            // The exception is built by reflection and thrown inside a local try,
                            // so it is caught at once into error and is rethrown after the
                            // labelled block.
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(arguments);
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    } else {
                        char[] empty = {};
                        int count = 1 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] holder = new Object[1];
                        decodeChars(empty, count, holder);
                        String message = decodeString(null, 127, null, ((String) holder[0]).intern()).intern();
                        try {
                            Object[] arguments = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(arguments);
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                } else {
                    // Both branches throw IllegalArgumentException with a message built the same
                    // way; the parity of guardState + 75 only changes which counters are stepped.
                    int step = guardState + 75;
                    guardSeed = step % 128;
                    if (step % 2 != 0) {
                        char[] empty = {};
                        // Color.argb(0, 0, 0, 0) is 0, so count is 1.
                        int count = 1 - Color.argb(0, 0, 0, 0);
                        Object[] holder = new Object[1];
                        decodeChars(empty, count, holder);
                        String message = decodeString(null, 127, null, ((String) holder[0]).intern()).intern();
                        try {
                            Object[] arguments = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(arguments);
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    } else {
                        char[] empty = {};
                        // combineMeasuredStates(0, 0) is 0, so count is 1 here as well.
                        int count = View.combineMeasuredStates(0, 0) + 1;
                        Object[] holder = new Object[1];
                        decodeChars(empty, count, holder);
                        String message = decodeString(null, 127, null, ((String) holder[0]).intern()).intern();
                        int other = flowSeed + 61;
                        flowState = other % 128;
                        int parity = other % 2;
                        try {
                            Object[] arguments = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(arguments);
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                }
            }
            // A reflection error carrying a cause, such as InvocationTargetException, is replaced
            // by that cause; an IllegalArgumentException built here has no cause and is thrown as
            // it is.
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
     * Returns the stored application context, or throws IllegalStateException if none was set.
     */
    public static Context getContext() {
        // Both parity branches check appContext and, if it is null, jump past the return to the
        // IllegalStateException; the counter updates in between do not affect the result.
        int zero = 2 % 2;
        int next = stepSeed + 83;
        int step = next % 128;
        stepState = step;
        missing: {
            // The parity of stepSeed + 83 only decides which flow counter is stepped before the
            // null check.
            if (next % 2 != 0) {
                int other = flowState + 103;
                flowSeed = other % 128;
                int parity = other % 2;
                if (appContext == null) {
                    break missing;
                }
            } else {
                int other = flowSeed + 71;
                int folded = other % 128;
                flowState = folded;
                int parity = other % 2;
                if (appContext == null) {
                    break missing;
                }
                folded += 101;
                flowSeed = folded % 128;
                int foldedParity = folded % 2;
            }
            step += 63;
            int current = stepSeed = step % 128;
            if (step % 2 == 0) {
                int other = flowSeed + 117;
                flowState = other % 128;
                int parity = other % 2;
            }
            int guard = guardSeed;
            int masked = guard & 0x47;
            // This bit form equals guard + 0x47: with guard 0, masked is 0, and 71 minus -1 minus
            // 1 gives 71.
            int sum = ((guard | 0x47) & ~masked) - ~(masked << 1) - 1;
            guardState = sum % 128;
            if (sum % 2 != 0) {
                int other = flowState + 51;
                flowSeed = other % 128;
                int parity = other % 2;
                int last = current + 23;
                stepState = last % 128;
                int lastParity = last % 2;
            }
            // The stored object is whatever the reflected method returned; the cast throws
            // ClassCastException if it is not a Context.
            return (Context) appContext;
        }
        char[] empty = {};
        // Color.argb(0, 0, 0, 0) is 0, so count is 1, the same input as the message calls in
        // initContext.
        int count = 1 - Color.argb(0, 0, 0, 0);
        Object[] holder = new Object[1];
        decodeChars(empty, count, holder);
        String message = decodeString(null, 127, null, ((String) holder[0]).intern()).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Decodes a char array with the char key; the first four chars of the result are a header.
     */
    private static void decodeChars(char[] encoded, int count, Object[] result) {
        // CharCursor.prepare builds the working array, and each char from index 4 on is replaced
        // by a reflected helper's result; the first four chars are used only as XOR partners and
        // are left out of the result.
        try {
            int zero = 2 % 2;
            CharCursor state = new CharCursor();
            char[] chars = CharCursor.prepare(charKey ^ 0x47351cb05eac36feL, encoded, count);
            // Decoding starts after the four-char header.
            state.position = 4;
            int next = loopSeed + 1;
            loopState = next % 128;
            int parity = next % 2;
            // Nothing in this method changes state.position inside the loop; the cursor is handed,
            // as both arguments, to the second reflected helper after each char.
            while (state.position < chars.length) {
                int step = loopState + 31;
                loopSeed = step % 128;
                int stepParity = step % 2;
                state.index = state.position - 4;
                int position = state.position;
                // Each char is first XORed with the header char at position % 4, so positions 4,
                // 8, 12 and so on pair with header char 0.
                long value = chars[state.position] ^ chars[state.position % 4];
                long index = state.index;
                long key = charKey;
                Throwable error;
                failure: {
                    char decoded;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = key;
                        arguments[1] = index;
                        arguments[0] = value;
                        // The Method is looked up once and cached under this int key, so later
                        // calls skip the class load and getMethod.
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            int base = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(base,
                                    (char) (54145
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        // The null receiver means the helper is invoked as a static method; its
                        // Character result is unboxed and written back in place.
                        decoded = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] arguments = {state, state};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            int base = -1 - TextUtils.indexOf("", '0');
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(base,
                                    (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    10 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // A helper's own exception arrives wrapped in InvocationTargetException, so its
                // cause is thrown when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four header chars; a prepared array of exactly four chars gives an empty
            // string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a string from the byte table, or the short table when the byte table is absent,
     * and stores it in {@code resultHolder[0]}.
     */
    private static void decryptStr(byte mask, int offset, int selector, short salt, int mode, Object[] resultHolder) {
        // The decoded length comes first, and then the chars: the first from a reflected helper,
        // and each later one built from the one before it. A length of zero or less yields an
        // empty string in resultHolder[0].
        try {
            CharSlot state = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = byteKey;
            Throwable error;
            failure: {
                int length;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = key;
                    arguments[0] = selector;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                (char) (Color.red(0) + 54145),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // A length of -1 from this helper means the real length has to be read from a
                    // table, and extra becomes 1, which also moves the start offset by one.
                    length = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable caught) {
                    error = caught;
                    break failure;
                }
                int extra;
                if (length == -1) {
                    extra = 1;
                } else {
                    extra = 0;
                }
                if (extra != 0) {
                    // initConstants sets byteTable to a non-null array, so this block runs; each
                    // byte is passed through another reflected helper into a new array.
                    byte[] table = byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int pos = 0; pos < size; pos++) {
                            byte raw = table[pos];
                            byte value;
                            try {
                                Object[] arguments = {(int) raw};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int red = Color.red(0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(red,
                                            (char) (54146
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 10)).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, arguments);
                            } catch (Throwable caught) {
                                error = caught;
                                break failure;
                            }
                            decoded[pos] = value;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int tableOffset = byteOffset;
                        int position;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = tableOffset;
                            arguments[0] = offset;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) (54145 - View.MeasureSpec.getSize(0)),
                                        View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // The same cached helper as for the length turns offset and byteOffset
                            // into the index of the length entry.
                            position = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        // Casting to byte keeps only the low eight bits of the XOR, and the masked
                        // byteKey is added to give the length.
                        length = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (byteKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Without a byte table, the length comes from shortTable, at offset plus
                        // the masked byteOffset.
                        length = (short) ((short) (int) (shortTable[offset + (int) (byteOffset ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (byteKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (length > 0) {
                    // state.offset points at the last table entry for this string; the loop below
                    // reads backwards from there.
                    state.offset = offset + length - 2 + (int) (byteOffset ^ 0xd9ea148632bc2c2eL) + extra;
                    int seed = byteSeed;
                    Object appended;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = builder;
                        arguments[2] = seed;
                        arguments[1] = mode;
                        arguments[0] = state;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(
                                    1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54145),
                                    TextUtils.getOffsetBefore("", 0) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The helper receives the builder and returns it; it also leaves the first
                        // char in state.current, and that char is appended next.
                        appended = ((Method) method).invoke(null, arguments);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int pos = 0; pos < size; pos++) {
                            decoded[pos] = (byte) (int) (table[pos] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    // The byte or short path is chosen once, from whether byteTable is null, and
                    // holds for the rest of the string.
                    int useBytes = table != null ? 1 : 0;
                    // counter starts at 1 because the first char is already in the builder; a
                    // length of 3 gives that char plus two loop passes.
                    state.counter = 1;
                    // Each char is the previous one plus the next table entry, read backwards
                    while (state.counter < length) {
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (byteTable[state.offset--] ^ 0xd9ea148632bc2c2eL);
                            // The masked entry is added to the previous char: if the previous char
                            // is 'A' (65) and (byte)(raw + salt) ^ mask is 2, the next char is 'C'
                            // (67).
                            state.current = (char) (state.previous + ((byte) (raw + salt) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[state.offset--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (raw + salt) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                // On success the decoded string is written to the caller's holder slot, and the
                // method returns normally.
                resultHolder[0] = builder.toString();
                return;
            }
            // Reflection failures are unwrapped to their cause, as in decodeChars.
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
     * Called first from the static initializer; these values are read only by decryptStr.
     */
    static void initConstants() {
        byteOffset = -1940012191;
        byteKey = 851192853;
        byteSeed = -835774218;
        byteTable = new byte[]{};
    }

    /**
     * Called from the static initializer before initFlags; only decodeChars reads charKey.
     */
    static void initSeed() {
        charKey = -3718071835898452927L;
    }

    /**
     * With flowSeed at its initial 1, next is 118, so parity is 0 and charShift becomes 109; step
     * then becomes 217, flowSeed 89, and the odd step does not throw.
     */
    private static void initFlags() {
        int zero = 2 % 2;
        int next = flowSeed + 117;
        int step = next % 128;
        flowState = step;
        int parity = next % 2;
        // Setting both flags here lets decodeString go straight to decoding on every call after
        // class initialization.
        tableChecked = true;
        charTableReady = true;
        if (parity != 0) {
            charShift = 106;
            charTable = new char[]{};
        } else {
            charShift = 109;
            charTable = new char[]{};
        }
        step += 99;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(x), and because
        // the cast to T is erased, the original Throwable leaves unchanged.
        throw (T) thrown;
    }
}
