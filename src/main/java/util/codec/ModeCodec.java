/*
 * Converts several enum types (Categories.Level2, Flag, Category2, Choice) to small integer codes
 * and back. It also writes a set of UriRegistry.Entry values to a byte array and reads them back.
 * Enum-to-code methods fetch the ordinal through reflection, turn it into a 1-based case number
 * with the WhenMappings tables, and switch on that number. Code-to-enum methods compare the code
 * directly; for an unknown code they build an IllegalArgumentException message from a decoded
 * prefix, the value and a decoded suffix. The text comes from decodeString or decodeXor, which
 * read the key fields that initKeys sets in the static initializer, so initKeys must run before
 * either decoder. Reflective failures are unwrapped to their cause and rethrown unchecked through
 * rethrow$.
 */
package util.codec;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Every member is static, and the private constructor means INSTANCE is the only object ever
 * created; it carries no state of its own.
 */
public final class ModeCodec {
    private static int cipherTickA;
    private static int cipherTickB = 1;
    /**
     * Seed for decodeString: it is passed through the same cached int-to-char helper as the
     * alphabet characters, and the result becomes the width of the character grid, so cells are
     * addressed as row * width + column.
     */
    private static char keyChar;
    private static int keyInt;
    /**
     * Alphabet read row by row as a grid of the width derived from keyChar; decodeString maps each
     * character into a fresh local array and leaves this field untouched.
     */
    private static char[] keyTable;
    /**
     * Together with keyInt and keyCharB, each first XORed with the same 64-bit constant, this
     * forms the fixed mask that decodeXor XORs into every output character.
     */
    private static long keyLong;
    private static char keyCharB;
    private static int tickA;
    /**
     * Created in the static initializer after initKeys has filled the key fields.
     */
    public static final ModeCodec INSTANCE;
    private static int tickB;

    static {
        tickB = 1;
        // Must come before anything that decodes text, because decodeString and decodeXor read the
        // key fields directly and would otherwise see default values.
        initKeys();
        INSTANCE = new ModeCodec();
        int tick = tickA + 121;
        tickB = tick % 128;
        int parity = tick % 2;
    }

    // Selects the implementation from a mixed boolean-arithmetic expression over the keys.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The expression reduces to first + second for every input, whatever third is. Checked
        // over all eight combinations of one bit from each argument, the weighted terms add up to
        // that bit of first plus that bit of second, so the sum is first + second mod 2^32.
        // level2ToCode passes -40729967 + 40729967 = 0 and so reaches level2ToCodeImpl;
        // flagFromCode passes -214207511 + 214207512 = 1 and reaches flagFromCodeImpl.
        int notSecond = ~second;
        int notThird = ~third;
        return first * -405 + second * 407 + (~(notSecond | third) | ~(notThird | first | second)) * -406
                + ~(notSecond | notThird | first) * -406
                + (~(~first | third) | ~(second | notThird)) * 406 != 1 ? level2ToCodeImpl(args) : flagFromCodeImpl(args);
    }

    /**
     * Blocks outside construction, so INSTANCE stays the single object.
     */
    private ModeCodec() {}

    /**
     * Takes the Level2 from args[0] and returns its code boxed as an Integer; dispatch calls it,
     * and a non-Level2 argument fails with ClassCastException on the cast below.
     */
    private static Object level2ToCodeImpl(Object[] args) {
        try {
            int code = 0;
            Categories.Level2 level = (Categories.Level2) args[0];
            int zero = 2 % 2;
            int tick = tickB + 43;
            tickA = tick % 128;
            int parity = tick % 2;
            // Rejects a null level before the reflective ordinal call is made on it.
            Preconditions2.checkNotNullParameter(level, "");
            int[] map = WhenMappings.$SwitchMap$util$vrk$Categories$Level2;
            int ordinal;
            try {
                // Enum.ordinal is called by reflection. A wrapper exception from Method.invoke is
                // replaced by its cause so callers see the underlying error, and a failure without
                // a cause is rethrown as it is.
                ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(level, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // WhenMappings numbers the constants from 1 in declaration order, so LEVEL_0 gives
            // case 1 and code 0, and LEVEL_3 gives case 4 and code 3. A constant whose table slot
            // stayed 0 lands in default.
            switch (map[ordinal]) {
                case 1:
                    {
                        int caseTick = tickB + 29;
                        tickA = caseTick % 128;
                        int caseParity = caseTick % 2;
                        break;
                    }
                case 2:
                    {
                        int caseTick = tickA + 87;
                        tickB = caseTick % 128;
                        if (caseTick % 2 == 0) {
                            int filler = 3 % 5;
                        }
                        code = 1;
                        break;
                    }
                case 3:
                    {
                        int caseTick = tickB + 109;
                        tickA = caseTick % 128;
                        int caseParity = caseTick % 2;
                        code = 2;
                        break;
                    }
                case 4:
                    code = 3;
                    break;
                case 5:
                    code = 4;
                    break;
                case 6:
                    code = 5;
                    break;
                // Reached when the ordinal's slot in the table is 0 or holds a case number above
                // 6.
                default:
                    throw new NoBranchMatchedException();
            }
            // Autoboxed to Integer; level2ToCode unboxes it again with intValue.
            return code;
        } catch (Throwable undeclared$) {
            // rethrow$ throws the original Throwable unchanged, so checked exceptions from
            // reflection leave the method without being declared or wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Decodes input into a String stored in out[0]. It works on copies of key and table, so the
     * caller's arrays are never modified.
     */
    private static void decodeXor(char[] input, char[] key, int offset, char[] table, char mask, Object[] out) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Both adjustments touch only the copies: the first key character is XORed with mask,
            // and the third table character is raised by offset with 16-bit char wraparound. This
            // needs at least one key character and at least three table characters.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int length = input.length;
            char[] result = new char[length];
            // state carries the current position through the loop and is handed to every reflected
            // helper as its first argument.
            state.index = 0;
            while (state.index < length) {
                int tick = cipherTickA + 17;
                cipherTickB = tick % 128;
                int parity = tick % 2;
                Throwable failure;
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        // Each helper Method is looked up once and stored in
                        // ReflectionCache.methods under a fixed int key; later iterations and
                        // later calls reuse the cached object.
                        Object method = ReflectionCache.methods.get(-1010293658);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                    (char) (54145 - View.resolveSize(0, 0)), 11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-1010293658, method);
                        }
                        // Both indices come from helpers that read the shared state. tableIndex
                        // selects the table character, and keyIndex selects the key and table
                        // slots rewritten at the end of this step.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args1 = {state};
                        Object method1 = ReflectionCache.methods.get(-1221644571);
                        if (method1 == null) {
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            char base = (char) (54145 - TextUtils.getOffsetBefore("", 0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method1 = ((Class) ReflectionCache.loadClass(packedPositionGroup, base,
                                    12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-1221644571, method1);
                        }
                        keyIndex = (Integer) ((Method) method1).invoke(null, args1);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The key character at position index % 4 is widened to int and multiplied by
                    // 32718. Positions 0 to 3 repeat, so an input of four or more characters needs
                    // a key of at least four.
                    int scaledKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(2000121538);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                            char base = (char) (Gravity.getAbsoluteGravity(0, 0) + 54145);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(first, base,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int scaledKey1 = keyCopy[keyIndex] * 32718;
                    char tableChar1 = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar1;
                        args[0] = scaledKey1;
                        Object method = ReflectionCache.methods.get(600798867);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int first = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char base = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(first, base,
                                    12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(600798867, method);
                        }
                        // The int,int helper returns the mixed character that replaces the table
                        // slot at keyIndex.
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The table and key copies change on every step, so each output character
                    // depends on all earlier steps and characters cannot be decoded independently
                    // or out of order.
                    tableCopy[keyIndex] = mixed;
                    // Reads state.value as it stands after the three helper calls above, which all
                    // received state.
                    keyCopy[keyIndex] = state.value;
                    int position = state.index;
                    char source = input[state.index];
                    // Each output char is the updated key character XOR the input character XOR
                    // one fixed mask built from keyLong, keyInt and keyCharB. The cast to char
                    // keeps only the low 16 bits of the long result.
                    result[position] = (char) (int) (keyCopy[keyIndex] ^ source ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyCharB ^ 0xe5e44f5cf60c45beL));
                    state.index++;
                    continue;
                }
                // A helper failure arrives wrapped by Method.invoke; its cause, when present, is
                // rethrown so the caller sees the original exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(result);
            int tick = cipherTickB + 57;
            cipherTickA = tick % 128;
            int parity = tick % 2;
            // The result is returned through out[0] rather than a return value; every caller reads
            // that slot and interns it.
            out[0] = decoded;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The nested comparisons map 0 to LEVEL_0, 1 to LEVEL_1 and so on up to 4 to LEVEL_4, with
     * LEVEL_5 at the innermost level. Codes outside that range end in IllegalArgumentException.
     */
    public static final Categories.Level2 level2FromCode(int code) {
        try {
            int zero = 2 % 2;
            Categories.Level2 level;
            if (code != 0) {
                if (code != 1) {
                    if (code != 2) {
                        int tick;
                        if (code != 3) {
                            if (code != 4) {
                                int branchTick = tickA + 51;
                                tickB = branchTick % 128;
                                if (branchTick % 2 == 0 ? code != 4 : code != 5) {
                                    // The message prefix is produced at run time by decodeString
                                    // from a character array, a length and a shift, and the
                                    // resulting text is interned.
                                    char[] prefix = {};
                                    int prefixLength = 18 - TextUtils.getTrimmedLength("");
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    byte prefixShift = (byte) (123
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    Object[] prefixOut = new Object[1];
                                    decodeString(prefix, prefixLength, prefixShift, prefixOut);
                                    String prefixText = ((String) prefixOut[0]).intern();
                                    // The message reads as the prefix, then the rejected code in
                                    // decimal, then the suffix; for code 9 the middle part is "9".
                                    StringBuilder builder = new StringBuilder(prefixText).append(code);
                                    char[] suffix = {};
                                    int suffixLength = 9 - View.resolveSizeAndState(0, 0, 0);
                                    byte suffixShift = (byte) (59 - TextUtils.indexOf("", '0', 0, 0));
                                    Object[] suffixOut = new Object[1];
                                    decodeString(suffix, suffixLength, suffixShift, suffixOut);
                                    String message = builder.append(((String) suffixOut[0]).intern()).toString();
                                    int messageTick = tickB + 109;
                                    tickA = messageTick % 128;
                                    int messageParity = messageTick % 2;
                                    try {
                                        Object[] args = {message};
                                        // The exception is created reflectively through its String
                                        // constructor and thrown. The catch strips any reflection
                                        // wrapper; the IllegalArgumentException itself has a null
                                        // cause, so it is rethrown unchanged.
                                        throw (Throwable) IllegalArgumentException.class
                                                .getDeclaredConstructor(String.class).newInstance(args);
                                    } catch (Throwable failure) {
                                        Throwable cause = failure.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw failure;
                                    }
                                }
                                level = Categories.Level2.LEVEL_5;
                                tick = tickB + 69;
                                tickA = tick % 128;
                            } else {
                                level = Categories.Level2.LEVEL_4;
                                tick = tickA + 81;
                                tickB = tick % 128;
                            }
                        } else {
                            level = Categories.Level2.LEVEL_3;
                            tick = tickA + 13;
                            tickB = tick % 128;
                        }
                        int parity = tick % 2;
                    } else {
                        level = Categories.Level2.LEVEL_2;
                        int tick = tickA + 39;
                        tickB = tick % 128;
                        if (tick % 2 == 0) {
                            int filler = 5 % 5;
                        }
                    }
                } else {
                    level = Categories.Level2.LEVEL_1;
                }
            } else {
                level = Categories.Level2.LEVEL_0;
            }
            return level;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns 0 for Flag.CODE_0 and 1 for Flag.CODE_1, using the WhenMappings case numbers 1 and
     * 2.
     */
    public static final int flagToCode(Flag flag) {
        try {
            int zero = 2 % 2;
            Preconditions2.checkNotNullParameter(flag, "");
            int[] map = WhenMappings.$SwitchMap$util$vrk$Flag;
            int ordinal;
            try {
                ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(flag, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            int mapped = map[ordinal];
            // code starts at 1 so that case 2 can break out and keep it; only case 1 overwrites it
            // with 0.
            int code = 1;
            switch (mapped) {
                case 1:
                    code = 0;
                    break;
                default:
                    {
                        int caseTick = tickB + 69;
                        tickA = caseTick % 128;
                        int caseParity = caseTick % 2;
                        switch (mapped) {
                            case 2:
                                break;
                            default:
                                // Any other case number, including 0 for a constant the table
                                // never recorded, fails with NoBranchMatchedException.
                                throw new NoBranchMatchedException();
                        }
                        break;
                    }
            }
            int tick = tickB + 117;
            tickA = tick % 128;
            if (tick % 2 != 0) {
                int filler = 20 / 0;
            }
            return code;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the code from args[0] as any Number. intValue narrows wider types, so 4294967296L
     * becomes 0 and selects CODE_0.
     */
    private static Object flagFromCodeImpl(Object[] args) {
        try {
            int code = ((Number) args[0]).intValue();
            int zero = 2 % 2;
            int tick = tickA + 61;
            tickB = tick % 128;
            if (tick % 2 == 0) {
                throw null;
            }
            Flag flag;
            // 0 gives CODE_0 and 1 gives CODE_1; any other value falls into the exception branch.
            if (code != 0) {
                if (code != 1) {
                    char[] prefix = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int prefixLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17;
                    byte prefixShift = (byte) (123 - View.resolveSizeAndState(0, 0, 0));
                    Object[] prefixOut = new Object[1];
                    decodeString(prefix, prefixLength, prefixShift, prefixOut);
                    String prefixText = ((String) prefixOut[0]).intern();
                    StringBuilder builder = new StringBuilder(prefixText).append(code);
                    // Unlike the prefix, the suffix comes from decodeXor, which takes a key, a
                    // table, an offset and a mask instead of a length and a shift.
                    char[] suffix = {};
                    char[] suffixKey = {};
                    int suffixOffset = 904702617 - View.resolveSizeAndState(0, 0, 0);
                    char[] suffixTable = {};
                    char suffixMask = (char) (28909 - TextUtils.indexOf("", '0'));
                    Object[] suffixOut;
                    Object[] suffixHolder = suffixOut = new Object[1];
                    decodeXor(suffix, suffixKey, suffixOffset, suffixTable, suffixMask, suffixOut);
                    // suffixHolder and suffixOut name the same array, so reading suffixHolder[0]
                    // sees the string decodeXor stored.
                    String message = builder.append(((String) suffixHolder[0]).intern()).toString();
                    int messageTick = tickA + 87;
                    tickB = messageTick % 128;
                    int messageParity = messageTick % 2;
                    try {
                        Object[] messageArgs = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(messageArgs);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                flag = Flag.CODE_1;
            } else {
                flag = Flag.CODE_0;
            }
            return flag;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns 0 to 4 for TYPE_0 through TYPE_4, and 5 for TYPE_5 on API level 30 or later.
     * Anything else throws IllegalArgumentException naming the constant.
     */
    public static final int category2ToCode(Category2 category) {
        try {
            int two = 2;
            int zero = 2 % 2;
            Preconditions2.checkNotNullParameter(category, "");
            // WhenMappings records only TYPE_0 to TYPE_4, so TYPE_5's slot is 0 and it always
            // reaches the default branch below.
            int[] map = WhenMappings.$SwitchMap$util$vrk$Category2;
            int tick = tickA + 55;
            tickB = tick % 128;
            int parity = tick % 2;
            Throwable failure;
            failed: {
                int code;
                int mapped;
                lookup: {
                    int ordinal;
                    evenTick: {
                        int oddOrdinal;
                        try {
                            code = 0;
                            // Both parity paths make the same reflective ordinal call and the same
                            // case-1 test; they differ only in which local holds the ordinal.
                            if (parity == 0) {
                                ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(category, null);
                                break evenTick;
                            }
                            oddOrdinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(category, null);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        mapped = map[oddOrdinal];
                        switch (mapped) {
                            case 1:
                                // TYPE_0 returns code, which is still 0 at this point.
                                return code;
                            default:
                                break lookup;
                        }
                    }
                    mapped = map[ordinal];
                    switch (mapped) {
                        case 1:
                            return code;
                        default:
                            break;
                    }
                }
                // Case numbers 2 to 5 give codes 1 to 4; the local two supplies 2 for case 3.
                switch (mapped) {
                    case 2:
                        return 1;
                    case 3:
                        return two;
                    case 4:
                        code = 3;
                        return code;
                    case 5:
                        return 4;
                    default:
                        {
                            code = 5;
                            // TYPE_5 is accepted only when Build.VERSION.SDK_INT is at least 30.
                            // On older releases it falls through to the exception, as does any
                            // constant whose slot was left at 0.
                            if (Build.VERSION.SDK_INT >= 30) {
                                int versionTick = tickB + 69;
                                tickA = versionTick % 128;
                                int versionParity = versionTick % 2;
                                if (category == Category2.TYPE_5) {
                                    int matchTick = tickA + 83;
                                    tickB = matchTick % 128;
                                    int matchParity = matchTick % 2;
                                    return code;
                                }
                            }
                            char[] prefix = {};
                            int prefixLength = (ViewConfiguration.getTouchSlop() >> 8) + 18;
                            byte prefixShift = (byte) (TextUtils.indexOf("", "", 0, 0) + 123);
                            Object[] prefixOut = new Object[1];
                            decodeString(prefix, prefixLength, prefixShift, prefixOut);
                            String prefixText = ((String) prefixOut[0]).intern();
                            // The enum itself is appended, so the message shows its toString()
                            // instead of a number.
                            StringBuilder builder = new StringBuilder(prefixText).append(category);
                            char[] suffix = {};
                            char[] suffixKey = {};
                            int suffixOffset = -131691017 - Color.alpha(0);
                            char[] suffixTable = {};
                            char suffixMask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            Object[] suffixOut;
                            Object[] suffixHolder = suffixOut = new Object[1];
                            decodeXor(suffix, suffixKey, suffixOffset, suffixTable, suffixMask, suffixOut);
                            String message = builder.append(((String) suffixHolder[0]).intern()).toString();
                            try {
                                Object[] messageArgs = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(messageArgs);
                            } catch (Throwable e) {
                                // Unlike the other mappers, this method stores the thrown
                                // exception in failure and rethrows it after the labeled block. A
                                // cause is unwrapped first when present; the fresh
                                // IllegalArgumentException has none.
                                failure = e;
                                break;
                            }
                        }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The comparisons map 0 through 4 to TYPE_0 through TYPE_4. Code 5 maps to TYPE_5 only when
     * SDK_INT is at least 30, mirroring category2ToCode.
     */
    public static final Category2 category2FromCode(int code) {
        try {
            int zero = 2 % 2;
            int tick = tickA;
            int firstTick = tick + 59;
            tickB = firstTick % 128;
            if (firstTick % 2 == 0) {
                int filler = 72 / 0;
                if (code == 0) {
                    return Category2.TYPE_0;
                }
            } else if (code == 0) {
                return Category2.TYPE_0;
            }
            if (code != 1) {
                tick += 41;
                tickB = tick % 128;
                if (tick % 2 == 0 ? code != 2 : code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            // On older releases code 5 is rejected just like 6 or -1, matching
                            // category2ToCode's refusal of TYPE_5 there.
                            if (Build.VERSION.SDK_INT >= 30) {
                                int versionTick = tickB + 61;
                                tickA = versionTick % 128;
                                int versionParity = versionTick % 2;
                                if (code == 5) {
                                    return Category2.TYPE_5;
                                }
                            }
                            char[] prefix = {};
                            int prefixLength = 18 - Color.red(0);
                            byte prefixShift = (byte) (123 - Color.alpha(0));
                            Object[] prefixOut = new Object[1];
                            decodeString(prefix, prefixLength, prefixShift, prefixOut);
                            String prefixText = ((String) prefixOut[0]).intern();
                            // The message is the prefix, the code, then a second decodeString
                            // result; both parts are decoded with the shared keyTable and keyChar.
                            StringBuilder builder = new StringBuilder(prefixText).append(code);
                            char[] suffix = {};
                            int suffixLength = 15 - (android.os.Process.myPid() >> 22);
                            byte suffixShift = (byte) (Color.rgb(0, 0, 0) + 16777229);
                            Object[] suffixOut = new Object[1];
                            decodeString(suffix, suffixLength, suffixShift, suffixOut);
                            String message = builder.append(((String) suffixOut[0]).intern()).toString();
                            try {
                                Object[] messageArgs = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(messageArgs);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                        }
                        return Category2.TYPE_4;
                    }
                    return Category2.TYPE_3;
                }
                return Category2.TYPE_2;
            }
            return Category2.TYPE_1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Pair-wise table cipher over the key alphabet, followed by a fixed XOR.
    private static void decodeString(char[] input, int length, byte shift, Object[] out) {
        try {
            int zero = 2 % 2;
            // pair holds the current two input characters, the even index of the pair, and row and
            // column fields that are read below after the helpers have been given pair.
            PairCursor pair = new PairCursor();
            // Works on a mapped local copy; the static keyTable itself is never replaced.
            char[] alphabet = keyTable;
            Throwable failure;
            failed: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decoded = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        int tick = cipherTickA + 9;
                        cipherTickB = tick % 128;
                        int parity = tick % 2;
                        char source = alphabet[index];
                        char mapped;
                        try {
                            // Each alphabet character goes through the same cached int-to-char
                            // helper that produces the width below, so both lookups share one
                            // cache entry.
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(priority,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 54144), 11 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decoded[index] = mapped;
                    }
                    alphabet = decoded;
                }
                // The width must be non-zero, because column moves use % width.
                char seed = keyChar;
                char width;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] result = new char[length];
                int pairedLength;
                // An odd length leaves one trailing character without a partner. In the branch
                // that sets pairedLength to length - 1, that character is decoded alone by
                // subtracting shift; for length 7, result[6] = input[6] - shift and only indices 0
                // to 5 go through the pair step.
                if (length % 2 != 0) {
                    int tick = cipherTickA + 119;
                    cipherTickB = tick % 128;
                    if (tick % 2 == 0) {
                        pairedLength = length + 125;
                        result[pairedLength] = (char) (input[pairedLength] - shift);
                    } else {
                        pairedLength = length - 1;
                        result[pairedLength] = (char) (input[pairedLength] - shift);
                    }
                } else {
                    pairedLength = length;
                }
                // Pairs are taken two characters at a time from index 0, so pair.index stays even
                // and pair.index + 1 stays below pairedLength.
                if (pairedLength > 1) {
                    pair.index = 0;
                    while (pair.index < pairedLength) {
                        pair.first = input[pair.index];
                        pair.second = input[pair.index + 1];
                        // A pair of identical characters has no grid lookup; each character is
                        // simply lowered by shift.
                        if (pair.first == pair.second) {
                            result[pair.index] = (char) (pair.first - shift);
                            result[pair.index + 1] = (char) (pair.second - shift);
                        } else {
                            int firstCell;
                            try {
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) width;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) width;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) width;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                                            (char) (54145 - Color.green(0)),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // firstCell is compared with pair.secondColumn to choose among
                                // three cases: this match, the same row, or different rows and
                                // columns.
                                firstCell = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (firstCell == pair.secondColumn) {
                                int secondCell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) width;
                                    args[8] = pair;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                                (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    secondCell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                // In this case the second output character is the grid cell at the
                                // second character's own row and column, and the first comes from
                                // the cell index the second helper returned.
                                int cell = pair.secondRow * width + pair.secondColumn;
                                result[pair.index] = alphabet[secondCell];
                                result[pair.index + 1] = alphabet[cell];
                            } else if (pair.firstRow == pair.secondRow) {
                                // Same row: each column moves one step left with wraparound.
                                // Adding width - 1 before % keeps the value non-negative, so with
                                // width 5, column 0 becomes 4 and column 3 becomes 2.
                                pair.firstColumn = (pair.firstColumn + width - 1) % width;
                                pair.secondColumn = (pair.secondColumn + width - 1) % width;
                                int cell = pair.firstRow * width + pair.firstColumn;
                                int cell1 = pair.secondRow * width + pair.secondColumn;
                                result[pair.index] = alphabet[cell];
                                result[pair.index + 1] = alphabet[cell1];
                                int tick = cipherTickB + 111;
                                cipherTickA = tick % 128;
                                int parity = tick % 2;
                            } else {
                                // Different row and column: the characters swap columns and keep
                                // their rows, taking the opposite corners of their rectangle. With
                                // width 5, row 1 column 3 paired with row 2 column 0 gives cells
                                // 1*5+0 = 5 and 2*5+3 = 13.
                                int cell = pair.firstRow * width + pair.secondColumn;
                                int cell1 = pair.secondRow * width + pair.firstColumn;
                                result[pair.index] = alphabet[cell];
                                result[pair.index + 1] = alphabet[cell1];
                            }
                        }
                        // Advances past both characters of the pair.
                        pair.index += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    // Every output character, including the unpaired last one, is XORed with
                    // 0x359a after the pair step. XOR with the same value twice restores the
                    // character, so this step is its own inverse.
                    result[position] ^= 0x359a;
                    position++;
                    int tick = cipherTickA + 3;
                    cipherTickB = tick % 128;
                    int parity = tick % 2;
                }
                // The text is returned through out[0]; callers intern it before use.
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns 0 for Choice.CODE_0; otherwise code keeps its starting value of 1 when the default
     * branch breaks out of matched.
     */
    public static final int choiceToCode(Choice choice) {
        try {
            int zero = 2 % 2;
            Preconditions2.checkNotNullParameter(choice, "");
            int[] map = WhenMappings.$SwitchMap$util$vrk$Choice;
            int ordinal;
            try {
                ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(choice, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            int mapped = map[ordinal];
            int code = 1;
            // Case number 1 belongs to CODE_0 and 2 to CODE_1 in WhenMappings; the labeled switch
            // lets the inner switches leave straight to the return path.
            matched: switch (mapped) {
                case 1:
                    {
                        int caseTick = tickA + 81;
                        tickB = caseTick % 128;
                        int caseParity = caseTick % 2;
                        code = 0;
                        break;
                    }
                default:
                    {
                        int caseTick = tickA + 21;
                        tickB = caseTick % 128;
                        if (caseTick % 2 == 0) {
                            switch (mapped) {
                                case 5:
                                    break matched;
                                default:
                                    break;
                            }
                        } else {
                            switch (mapped) {
                                case 2:
                                    break matched;
                                default:
                                    break;
                            }
                        }
                        // A case number not accepted on the path taken, including 0 for an
                        // unrecorded constant, throws NoBranchMatchedException.
                        throw new NoBranchMatchedException();
                    }
            }
            int tick = tickA + 9;
            tickB = tick % 128;
            if (tick % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return code;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 0 gives CODE_0 and 1 gives CODE_1; any other code throws IllegalArgumentException with the
     * code inside the message.
     */
    public static final Choice choiceFromCode(int code) {
        try {
            int zero = 2 % 2;
            Choice choice;
            if (code != 0) {
                if (code != 1) {
                    char[] prefix = {};
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int prefixLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    byte prefixShift = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 122);
                    Object[] prefixOut = new Object[1];
                    decodeString(prefix, prefixLength, prefixShift, prefixOut);
                    String prefixText = ((String) prefixOut[0]).intern();
                    StringBuilder builder = new StringBuilder(prefixText).append(code);
                    char[] suffix = {};
                    char[] suffixKey = {};
                    // The suffix comes from decodeXor with its own key, table, offset and mask,
                    // the same shape as in flagFromCodeImpl.
                    int suffixOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    char[] suffixTable = {};
                    char suffixMask = (char) TextUtils.indexOf("", "", 0, 0);
                    Object[] suffixOut;
                    Object[] suffixHolder = suffixOut = new Object[1];
                    decodeXor(suffix, suffixKey, suffixOffset, suffixTable, suffixMask, suffixOut);
                    String message = builder.append(((String) suffixHolder[0]).intern()).toString();
                    int messageTick = tickB + 77;
                    tickA = messageTick % 128;
                    int messageParity = messageTick % 2;
                    try {
                        Object[] messageArgs = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(messageArgs);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                int tick = tickB + 73;
                tickA = tick % 128;
                int parity = tick % 2;
                choice = Choice.CODE_1;
            } else {
                choice = Choice.CODE_0;
            }
            return choice;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Writes the entry count followed by each entry's URI and flag.
    public static final byte[] encodeEntries(Set<UriRegistry.Entry> entries) {
        try {
            int zero = 2 % 2;
            int tick = tickA + 29;
            tickB = tick % 128;
            int parity = tick % 2;
            // A null set is rejected before anything is written.
            Preconditions2.checkNotNullParameter(entries, "");
            // The double negation reads as isEmpty(). An empty set yields a zero-length array with
            // no stream header, which decodeEntries recognizes by its length and turns back into
            // an empty set.
            if (!!entries.isEmpty()) {
                int emptyTick = tickA + 33;
                tickB = emptyTick % 128;
                int emptyParity = emptyTick % 2;
                return new byte[0];
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Closeable outputCloseable = (Closeable) output;
            Throwable failure;
            outer: {
                Closeable objectCloseable;
                try {
                    ByteArrayOutputStream byteOutput = (ByteArrayOutputStream) outputCloseable;
                    // The ObjectOutputStream writes its stream header into output as soon as it is
                    // constructed.
                    objectCloseable = (Closeable) new ObjectOutputStream((OutputStream) output);
                } catch (Throwable e) {
                    failure = e;
                    break outer;
                }
                Throwable innerFailure;
                inner: {
                    ObjectOutputStream objectOutput;
                    Iterator<UriRegistry.Entry> iterator;
                    try {
                        objectOutput = (ObjectOutputStream) objectCloseable;
                        // The count comes first so the reader knows how many URI-and-flag records
                        // follow. With two entries the data holds the int 2, then uri1, flag1,
                        // uri2, flag2.
                        objectOutput.writeInt(entries.size());
                        iterator = entries.iterator();
                    } catch (Throwable e) {
                        innerFailure = e;
                        break inner;
                    }
                    while (true) {
                        written: {
                            try {
                                if (iterator.hasNext()) {
                                    UriRegistry.Entry entry = iterator.next();
                                    // writeUTF stores a two-byte length followed by modified
                                    // UTF-8, so a URI string longer than 65535 encoded bytes fails
                                    // with UTFDataFormatException.
                                    objectOutput.writeUTF(entry.uri.toString());
                                    objectOutput.writeBoolean(entry.enabled);
                                    break written;
                                }
                                UnitValue unit = UnitValue.INSTANCE;
                            } catch (Throwable e) {
                                innerFailure = e;
                                break;
                            }
                            try {
                                // The object stream is closed before the bytes are taken. Closing
                                // flushes its internal block buffer; reading output earlier would
                                // miss the last buffered data.
                                CloseableUtils.closeFinally(objectCloseable, null);
                                UnitValue unit = UnitValue.INSTANCE;
                            } catch (Throwable e) {
                                failure = e;
                                break outer;
                            }
                            // Closing a ByteArrayOutputStream does not clear it, so toByteArray
                            // still returns everything written.
                            CloseableUtils.closeFinally(outputCloseable, null);
                            byte[] bytes = output.toByteArray();
                            Preconditions2.checkNotNullExpressionValue(bytes, "");
                            return bytes;
                        }
                        int loopTick = tickB + 73;
                        tickA = loopTick % 128;
                        if (loopTick % 2 != 0) {
                            int filler = 5 % 4;
                        }
                    }
                }
                try {
                    // A write failure is rethrown after the object stream is closed with that
                    // failure passed to closeFinally. If closing itself throws, that exception
                    // becomes the failure instead.
                    throw innerFailure;
                } catch (Throwable e) {
                    try {
                        CloseableUtils.closeFinally(objectCloseable, innerFailure);
                        throw e;
                    } catch (Throwable closeFailure) {
                        failure = closeFailure;
                    }
                }
            }
            // On every failure path the byte stream is closed, with the pending failure handed to
            // closeFinally, before the failure propagates.
            try {
                throw failure;
            } finally {
                CloseableUtils.closeFinally(outputCloseable, failure);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Reads entries written by encodeEntries; an I/O failure is printed and the entries read so far are kept.
    public static final Set<UriRegistry.Entry> decodeEntries(byte[] bytes) {
        try {
            int zero = 2 % 2;
            // Null input is rejected. An empty array returns the new empty set without creating
            // any stream.
            Preconditions2.checkNotNullParameter(bytes, "");
            // LinkedHashSet keeps entries in the order they were written and drops any entry equal
            // to one already added, so the result can hold fewer entries than the stored count.
            Set<UriRegistry.Entry> entries = (Set) new LinkedHashSet<>();
            int length = bytes.length;
            int index = 0;
            if (length == 0) {
                int tick = tickA + 51;
                tickB = tick % 128;
                if (tick % 2 == 0) {
                    int filler = 9 / 0;
                }
                return entries;
            }
            ByteArrayInputStream input;
            ByteArrayInputStream source = input = new ByteArrayInputStream(bytes);
            Closeable inputCloseable = (Closeable) input;
            Throwable failure;
            outer: {
                finished: {
                    IOException ioFailure;
                    ioFailed: {
                        Closeable objectCloseable;
                        try {
                            ByteArrayInputStream byteInput = (ByteArrayInputStream) inputCloseable;
                            try {
                                InputStream stream = (InputStream) source;
                                // Constructing the ObjectInputStream reads and checks the stream
                                // header. A bad header raises an IOException, which goes straight
                                // to the print-and-return path with an empty set.
                                objectCloseable = (Closeable) new ObjectInputStream(stream);
                            } catch (IOException e) {
                                ioFailure = e;
                                break ioFailed;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break outer;
                        }
                        try {
                            ObjectInputStream objectInput = (ObjectInputStream) objectCloseable;
                            // A zero or negative count reads nothing more. A count larger than the
                            // data present ends in EOFException partway through; that is an
                            // IOException, so the entries read before it are kept.
                            int count = objectInput.readInt();
                            for (; index < count; index++) {
                                Uri uri = Uri.parse(objectInput.readUTF());
                                boolean enabled = objectInput.readBoolean();
                                Preconditions2.checkNotNullExpressionValue(uri, "");
                                entries.add(new UriRegistry.Entry(uri, enabled));
                            }
                            UnitValue unit = UnitValue.INSTANCE;
                        } catch (Throwable e) {
                            // A read failure first closes the object stream with the failure
                            // attached, then is rethrown. An IOException is routed to the printing
                            // step, and any other Throwable escapes through failure.
                            try {
                                throw e;
                            } catch (Throwable rethrown) {
                                try {
                                    try {
                                        CloseableUtils.closeFinally(objectCloseable, e);
                                        throw rethrown;
                                    } catch (IOException closeFailure) {
                                        ioFailure = closeFailure;
                                        break ioFailed;
                                    }
                                } catch (Throwable closeFailure) {
                                    failure = closeFailure;
                                    break outer;
                                }
                            }
                        }
                        try {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // Normal completion closes the object stream and skips the
                                // printing step.
                                CloseableUtils.closeFinally(objectCloseable, null);
                                break finished;
                            } catch (IOException e) {
                                ioFailure = e;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break outer;
                        }
                    }
                    try {
                        try {
                            // printStackTrace is called reflectively on the IOException. The
                            // method then goes on to return whatever was read before the failure.
                            Throwable.class.getMethod("printStackTrace", null).invoke(ioFailure, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break outer;
                    }
                    int tick = tickA + 103;
                    tickB = tick % 128;
                    if (tick % 2 == 0) {
                        int filler = 5 / 3;
                    }
                }
                try {
                    UnitValue unit = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    failure = e;
                    break outer;
                }
                // Both the normal path and the IOException path end here: the byte stream is
                // closed and the collected entries are returned.
                CloseableUtils.closeFinally(inputCloseable, null);
                return entries;
            }
            try {
                throw failure;
            } finally {
                // Any non-IO failure closes the byte stream with that failure attached and then
                // propagates.
                CloseableUtils.closeFinally(inputCloseable, failure);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets the key fields that decodeString and decodeXor read. The static initializer calls it
     * before creating INSTANCE, so the keys are ready before any method can decode text.
     */
    static void initKeys() {
        keyTable = new char[]{};
        keyChar = '\u67e9';
        keyLong = 3207139209820206097L;
        keyInt = -166967874;
        keyCharB = '\u45be';
    }

    public static final int level2ToCode(Categories.Level2 level) {
        // first + second is 0, so dispatch calls level2ToCodeImpl; the current time passed as
        // third has no effect on that choice. The boxed Integer result is unboxed here.
        return ((Integer) dispatch(new Object[]{level}, -40729967, 40729967, (int) System.currentTimeMillis())).intValue();
    }

    public static final Flag flagFromCode(int code) {
        // first + second is 1, so dispatch returns the Flag from flagFromCodeImpl; passing code as
        // third does not change the choice.
        return (Flag) dispatch(new Object[]{Integer.valueOf(code)}, -214207511, 214207512, code);
    }

    /**
     * Throws its argument unchanged. The unchecked cast to T lets a checked exception leave
     * methods that declare none, and the RuntimeException return type lets callers write throw
     * rethrow$(e) so flow analysis treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Tables indexed by enum ordinal that give each listed constant a case number from 1 in
     * declaration order. A slot left at 0 sends that value to the default branch of the matching
     * switch.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$util$vrk$Categories$Level2;
        public static final int[] $SwitchMap$util$vrk$Flag;
        public static final int[] $SwitchMap$util$vrk$Category2;
        public static final int[] $SwitchMap$util$vrk$Choice;

        static {
            try {
                // Each table is sized to the enum's values() count, so any constant not listed
                // below keeps slot value 0.
                int[] levelMap = new int[Categories.Level2.values().length];
                try {
                    // Referencing a constant that no longer exists raises NoSuchFieldError. The
                    // catch swallows it so the remaining constants still get their numbers and
                    // only the missing one stays at 0.
                    Categories.Level2 level = Categories.Level2.LEVEL_0;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(level, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    levelMap[ordinal] = 1;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Categories.Level2 level = Categories.Level2.LEVEL_1;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(level, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    levelMap[ordinal] = 2;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Categories.Level2 level = Categories.Level2.LEVEL_2;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(level, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    levelMap[ordinal] = 3;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Categories.Level2 level = Categories.Level2.LEVEL_3;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(level, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    levelMap[ordinal] = 4;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Categories.Level2 level = Categories.Level2.LEVEL_4;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(level, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    levelMap[ordinal] = 5;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Categories.Level2 level = Categories.Level2.LEVEL_5;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(level, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    levelMap[ordinal] = 6;
                } catch (NoSuchFieldError ignored) {}
                $SwitchMap$util$vrk$Categories$Level2 = levelMap;
                // Flag table: CODE_0 gets case 1 and CODE_1 case 2, matching the switch in
                // flagToCode.
                int[] flagMap = new int[Flag.values().length];
                try {
                    Flag flag = Flag.CODE_0;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(flag, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    flagMap[ordinal] = 1;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Flag flag = Flag.CODE_1;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(flag, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    flagMap[ordinal] = 2;
                } catch (NoSuchFieldError ignored) {}
                $SwitchMap$util$vrk$Flag = flagMap;
                // Only TYPE_0 to TYPE_4 are listed; TYPE_5 keeps 0, which is why category2ToCode
                // handles it in its default branch.
                int[] categoryMap = new int[Category2.values().length];
                try {
                    Category2 category = Category2.TYPE_0;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(category, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    categoryMap[ordinal] = 1;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Category2 category = Category2.TYPE_1;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(category, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    categoryMap[ordinal] = 2;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Category2 category = Category2.TYPE_2;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(category, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    categoryMap[ordinal] = 3;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Category2 category = Category2.TYPE_3;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(category, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    categoryMap[ordinal] = 4;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Category2 category = Category2.TYPE_4;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(category, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    categoryMap[ordinal] = 5;
                } catch (NoSuchFieldError ignored) {}
                $SwitchMap$util$vrk$Category2 = categoryMap;
                // Choice table: CODE_0 gets case 1 and CODE_1 case 2, as choiceToCode expects.
                int[] choiceMap = new int[Choice.values().length];
                try {
                    Choice choice = Choice.CODE_0;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(choice, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    choiceMap[ordinal] = 1;
                } catch (NoSuchFieldError ignored) {}
                try {
                    Choice choice = Choice.CODE_1;
                    int ordinal;
                    try {
                        ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(choice, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    choiceMap[ordinal] = 2;
                } catch (NoSuchFieldError ignored) {}
                $SwitchMap$util$vrk$Choice = choiceMap;
            } catch (Throwable undeclared$) {
                // A failure in the reflective ordinal lookups leaves the static initializer
                // through rethrow$. The JVM then reports any non-Error throwable as
                // ExceptionInInitializerError, and WhenMappings cannot be used afterwards.
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Same unchecked rethrow as the outer class's rethrow$, used by this static initializer.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
