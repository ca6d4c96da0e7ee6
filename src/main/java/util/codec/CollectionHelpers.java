/*
 * Static helpers over iterables, collections and lists: adding, copying into lists or sets,
 * removing the last element, taking a single element, sorting, finding the minimum, unboxing to an
 * int array, appending one element and joining elements into an Appendable or String.
 * Copy-into-target, append-element and join all go through dispatch, which picks one of three
 * private implementations from an integer code. Error messages and some default join texts are
 * produced at run time by three private decoders whose per-character steps are methods fetched by
 * reflection and cached in ReflectionCache. Many methods also advance pairs of shared static
 * counters modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class CollectionHelpers extends ArraysBase {
    /**
     * Counters used by decode; decodeSeed is rewritten from decodeCounter on each character it
     * processes.
     */
    private static int decodeCounter;
    private static int decodeSeed = 1;
    /**
     * flowCounter and flowSeed are shared by addAll and removeLast, each of which writes one from
     * the other on every call.
     */
    private static int flowCounter;
    /**
     * keyInt, keyChar and keyLong are each XORed with the same 64-bit constant inside decode and
     * truncated before joining the output XOR, so changing any of them changes every decoded
     * character.
     */
    private static int keyInt = -166967874;
    private static char keyChar = ':';
    private static long keyLong = -1881291483650439746L;
    private static int flowSeed = 1;

    // Decodes an obfuscated string with a rolling key and stores it in result[0].
    private static void decode(char[] encoded, char[] seedKey, int keyOffset, char[] seedTable, char seedMask, Object[] result) {
        try {
            int unused = 2 % 2;
            // CipherState carries the current position (index) and the value read back as output
            // between the reflective steps; one instance serves the whole decode.
            CipherState state = new CipherState();
            int keyLength = seedKey.length;
            char[] key = new char[keyLength];
            int tableLength = seedTable.length;
            char[] table = new char[tableLength];
            // Works on copies, so the caller's key and table arrays stay unchanged while key and
            // table are rewritten per character below.
            System.arraycopy(seedKey, 0, key, 0, keyLength);
            System.arraycopy(seedTable, 0, table, 0, tableLength);
            // The mask and offset adjust the copies before the loop: key[0] is XORed with seedMask
            // and table[2] is raised by keyOffset, so seedKey needs at least one element and
            // seedTable at least three.
            key[0] ^= seedMask;
            table[2] += (char) keyOffset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int step = decodeCounter + 45;
                decodeSeed = step % 128;
                int stepParity = step % 2;
                Throwable failure;
                round: {
                    int first;
                    int second;
                    try {
                        Object[] arguments = {state};
                        // Each reflective target is resolved on first use and stored in
                        // ReflectionCache.cache under its integer key, so later characters reuse
                        // the cached Method instead of loading the class again.
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                            char classKey = (char) (TextUtils.indexOf("", "") + 54145);
                            float complex = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(capsMode, classKey,
                                    (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        // first and second are indices produced from state by the two cached
                        // methods: first selects a table character, and second selects the key and
                        // table slots rewritten further down.
                        first = (Integer) ((Method) method).invoke(null, arguments);
                        Object[] secondArguments = {state};
                        Object secondMethod = ReflectionCache.cache.get(-1221644571);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArguments);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    // The key is read cyclically through state.index % 4, so the key copy must
                    // hold at least four characters; the scaled key value and table[first] go with
                    // state to the third cached method, whose result is discarded.
                    int mixed = key[state.index % 4] * 32718;
                    char tableChar = table[first];
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = (int) tableChar;
                        arguments[1] = mixed;
                        arguments[0] = state;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    (android.os.Process.myPid() >> 22) + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    int mixedSecond = key[second] * 32718;
                    char tableCharSecond = table[first];
                    char updated;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = (int) tableCharSecond;
                        arguments[0] = mixedSecond;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48, (char) (54145 - Color.green(0)),
                                    11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        // The fourth method turns the scaled key[second] value and table[first]
                        // into the replacement character for table[second].
                        updated = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    // Both slots at second are rewritten before the next character is processed,
                    // so later characters can depend on earlier ones.
                    table[second] = updated;
                    key[second] = state.output;
                    int position = state.index;
                    char input = encoded[state.index];
                    // The output character is the input XORed with the new key[second] and three
                    // fixed values derived from keyLong, keyInt and keyChar, then truncated to a
                    // char.
                    decoded[position] = (char) (int) (key[second] ^ input ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target, so the underlying cause is
                // thrown when there is one, otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String text = new String(decoded);
            int step = decodeCounter + 7;
            decodeSeed = step % 128;
            int parity = step % 2;
            // The decoded text is handed back through the single-slot result array because the
            // method itself is void.
            result[0] = text;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds every element of elements to collection and reports whether the collection changed. A
     * Collection argument is handed to collection.addAll in one call and that result is returned;
     * any other iterable is walked element by element, and the result becomes true as soon as one
     * add returns true. An empty source gives false. Both arguments pass through
     * Preconditions2.checkParameter first.
     */
    public static final <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        int unused = 2 % 2;
        Preconditions2.checkParameter(collection, "");
        Preconditions2.checkParameter(elements, "");
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        Iterator<? extends T> iterator = elements.iterator();
        int step = flowCounter + 117;
        flowSeed = step % 128;
        int parity = step % 2;
        boolean changed = false;
        while (iterator.hasNext()) {
            // add returns false for a rejected element, such as a duplicate in a Set, and that
            // leaves changed as it was.
            if (collection.add(iterator.next())) {
                int hit = flowCounter + 47;
                flowSeed = hit % 128;
                int hitParity = hit % 2;
                changed = true;
            }
        }
        int end = flowSeed + 107;
        flowCounter = end % 128;
        if (end % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return changed;
    }

    /**
     * Removes and returns the final element of a list. For a non-empty list the index comes from
     * ListIndexHelper.getLastIndex, which is size - 1, so a three-element list loses index 2. An
     * empty list raises NoSuchElementException.
     */
    public static final <T> T removeLast(List<T> list) {
        int unused = 2 % 2;
        int step = flowCounter + 87;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            Preconditions2.checkParameter(list, "");
            list.isEmpty();
            throw null;
        }
        Preconditions2.checkParameter(list, "");
        if (!list.isEmpty()) {
            int hit = flowSeed + 59;
            flowCounter = hit % 128;
            int hitParity = hit % 2;
            T removed = list.remove(ListIndexHelper.getLastIndex(list));
            int after = flowSeed + 111;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return removed;
        }
        // The message for the empty case is produced at run time by decode and interned before the
        // exception is thrown.
        char[] encoded = {};
        char[] key = {};
        int offset = -1 - ImageFormat.getBitsPerPixel(0);
        char[] table = {};
        char mask = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 39961);
        Object[] result = new Object[1];
        decode(encoded, key, offset, table, mask, result);
        String message = ((String) result[0]).intern();
        throw new NoSuchElementException(message);
    }

    /**
     * The cast to the type variable is erased, so the original throwable is thrown as is even when
     * it is checked; the RuntimeException return type only lets callers write throw sneakyThrow(t)
     * so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * flowA to flowD are counters shared by the methods below; each update writes one of them from
     * another, modulo 128.
     */
    private static int flowA;
    private static int flowB = 1;
    /**
     * Round keys for decipher: A and B feed the step that rebuilds the right half, C and D the
     * step that rebuilds the left half; A and C are XORed with a fixed 64-bit constant, while B
     * and D are passed as arguments.
     */
    private static char roundKeyC = '\u92c7';
    private static char roundKeyD = '\u44c5';
    private static char roundKeyA = '\u2194';
    private static char roundKeyB = '\u42bb';
    private static int flowC;
    private static int flowD = 1;
    /**
     * Substitution alphabet and width seed for decodeTable; each character is converted through a
     * cached reflective method into a local copy, so the static array itself is left unchanged.
     */
    private static char[] table = {};
    private static char tableKey = '\u67e9';

    // Routes to copyInto, appendElement or the join implementation, chosen from the arguments.
    public static Object dispatch(Object[] args, int first, int second, int selector) {
        int notSelector = ~selector;
        // The bitwise terms cancel for every selector: with A the per-bit choice between second
        // and first made by selector, and the other two terms the complements of A and of the
        // opposite choice, the expression reduces to first + second in int arithmetic. So
        // 1925569864 + -1925569864 = 0 picks copyInto, 683250988 + -683250987 = 1 picks
        // appendElement and 600178672 + -600178670 = 2 picks the join; the time-based selectors
        // callers pass never change the route.
        int operation = first * -949 + second * -949 + (~(~second | notSelector) | ~(~first | selector)) * 1900
                + (~(notSelector | first) | ~(second | selector)) * -950
                + (~(first | selector) | ~(second | notSelector)) * 950;
        Object result;
        if (operation != 1) {
            if (operation != 2) {
                result = copyInto(args);
            } else {
                // Join arguments are read by position: iterable, separator, prefix, postfix, boxed
                // limit, truncated text and mapper, which is the order joinToString and
                // joinToStringWithDefaults build.
                Iterable iterable = (Iterable) args[0];
                CharSequence separator = (CharSequence) args[1];
                CharSequence prefix = (CharSequence) args[2];
                CharSequence postfix = (CharSequence) args[3];
                int limit = ((Number) args[4]).intValue();
                CharSequence truncated = (CharSequence) args[5];
                Mapper mapper = (Mapper) args[6];
                int ignored = 2 % 2;
                Preconditions2.checkParameter(iterable, "");
                Preconditions2.checkParameter(separator, "");
                Preconditions2.checkParameter(prefix, "");
                Preconditions2.checkParameter(postfix, "");
                Preconditions2.checkParameter(truncated, "");
                // Joins into a fresh StringBuilder through joinTo and returns the built String.
                String joined = ((StringBuilder) joinTo(iterable, (Appendable) new StringBuilder(),
                        separator, prefix, postfix, limit, truncated, mapper)).toString();
                Preconditions2.checkValue(joined, "");
                int next = flowD + 19;
                flowC = next % 128;
                int parity = next % 2;
                result = joined;
            }
        } else {
            result = appendElement(args);
        }
        return result;
    }

    // Decodes a string from character pairs run through sixteen cipher rounds each.
    private static void decipher(char[] input, int length, Object[] out) {
        try {
            int ignored = 2 % 2;
            Counter counter = new Counter();
            // output has the full input length, but only its first length characters become the
            // result, so length must not exceed input.length.
            char[] output = new char[input.length];
            counter.count = 0;
            char[] block = new char[2];
            // Input is consumed in pairs, reading input[count + 1], so input needs an even length.
            while (counter.count < input.length) {
                int next = flowB + 91;
                flowA = next % 128;
                int parity = next % 2;
                block[0] = input[counter.count];
                block[1] = input[counter.count + 1];
                // Each pair runs 16 rounds; sum starts at 58224 and drops by 40503 after every
                // round, and each round first rebuilds the right half from the left, then the left
                // from the new right.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int step = flowA + 59;
                            flowB = step % 128;
                            int stepParity = step % 2;
                            char right = block[1];
                            char left = block[0];
                            // Operator precedence makes this (left + sum) XOR ((left << 4) +
                            // masked roundKeyA); that value, left shifted right by 5, roundKeyB
                            // and the old right half go to the cached four-int method, which
                            // returns the new right half.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (roundKeyA ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char keyB = roundKeyB;
                            char newRight;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyB;
                                callArgs[2] = shifted;
                                callArgs[1] = mixed;
                                callArgs[0] = (int) right;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                            (char) (54145 - View.MeasureSpec.getSize(0)),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            block[1] = newRight;
                            char currentLeft = block[0];
                            // The same shape is applied to the new right half with roundKeyC and
                            // roundKeyD to produce the new left half.
                            int mixedRight = newRight + sum ^ (newRight << 4)
                                    + (char) (int) (roundKeyC ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = newRight >>> 5;
                            char keyD = roundKeyD;
                            char newLeft;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyD;
                                callArgs[2] = shiftedRight;
                                callArgs[1] = mixedRight;
                                callArgs[0] = (int) currentLeft;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                            (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                            11 - KeyEvent.getDeadChar(0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        output[counter.count] = block[0];
                        output[counter.count + 1] = block[1];
                        // After the rounds, the pair is stored. No other statement changes
                        // counter.count, so the outer loop can only advance through this call,
                        // which receives the counter twice.
                        try {
                            Object[] callArgs = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                        11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // break leaves only the round loop; the outer while then tests
                            // counter.count again.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from character pairs looked up in a substitution table.
    private static void decodeTable(char[] input, int length, byte offset, Object[] out) {
        try {
            int ignored = 2 % 2;
            // scanRegion holds the pair position (left) and the row and column fields (right, top,
            // depth, bottom) that the pair branches below read after the cached lookup calls have
            // received scanRegion.
            ScanRegion scanRegion = new ScanRegion();
            char[] alphabet = table;
            if (alphabet != null) {
                int step = flowB + 23;
                flowA = step % 128;
                int parity = step % 2;
                // Each alphabet character is converted through the cached single-int method into a
                // new array, which then replaces the local alphabet.
                int size = alphabet.length;
                char[] decoded = new char[size];
                int index = 0;
                while (index < size) {
                    int next = flowB + 15;
                    flowA = next % 128;
                    if (next % 2 != 0) {
                        char raw = alphabet[index];
                        char value;
                        try {
                            Object[] callArgs = {(int) raw};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                        11 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            value = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decoded[index] = value;
                        index %= 0;
                        continue;
                    }
                    char raw = alphabet[index];
                    char value;
                    try {
                        Object[] callArgs = {(int) raw};
                        Object method = ReflectionCache.methods.get(-61759546);
                        if (method == null) {
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(resolveOpacity,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54145),
                                    11 - Color.red(0))).getMethod("", int.class);
                            ReflectionCache.methods.put(-61759546, method);
                        }
                        value = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[index] = value;
                    index++;
                }
                alphabet = decoded;
            }
            // width, the row length used in row * width + column below, comes from tableKey
            // through the same conversion as the alphabet characters.
            char widthKey = tableKey;
            Throwable error;
            failed: {
                char width;
                try {
                    Object[] callArgs = {(int) widthKey};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                char[] result = new char[length];
                int end;
                // With an odd length the final character has no partner, so it is decoded alone by
                // subtracting offset, and the pair loop stops below it.
                if (length % 2 != 0) {
                    int next = flowB + 7;
                    flowA = next % 128;
                    if (next % 2 != 0) {
                        end = length + 76;
                        result[end] = (char) (input[end] - offset);
                    } else {
                        end = length - 1;
                        result[end] = (char) (input[end] - offset);
                    }
                } else {
                    end = length;
                }
                if (end > 1) {
                    int next = flowA + 73;
                    flowB = next % 128;
                    if (next % 2 == 0) {
                        scanRegion.left = 1;
                    } else {
                        scanRegion.left = 0;
                    }
                    // Each iteration decodes the characters at left and left + 1, then moves left
                    // on by 2.
                    while (scanRegion.left < end) {
                        int step = flowA + 15;
                        flowB = step % 128;
                        int stepParity = step % 2;
                        scanRegion.topEdge = input[scanRegion.left];
                        scanRegion.leftEdge = input[scanRegion.left + 1];
                        // Two equal characters skip the grid, and each is decoded by subtracting
                        // offset.
                        if (scanRegion.topEdge == scanRegion.leftEdge) {
                            result[scanRegion.left] = (char) (scanRegion.topEdge - offset);
                            result[scanRegion.left + 1] = (char) (scanRegion.leftEdge - offset);
                            int after = flowB + 117;
                            flowA = after % 128;
                            int afterParity = after % 2;
                        } else {
                            int firstIndex;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = scanRegion;
                                callArgs[11] = (int) width;
                                callArgs[10] = scanRegion;
                                callArgs[9] = scanRegion;
                                callArgs[8] = (int) width;
                                callArgs[7] = scanRegion;
                                callArgs[6] = scanRegion;
                                callArgs[5] = (int) width;
                                callArgs[4] = scanRegion;
                                callArgs[3] = scanRegion;
                                callArgs[2] = (int) width;
                                callArgs[1] = scanRegion;
                                callArgs[0] = scanRegion;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                            11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // When the first lookup's result equals bottom, the first character's
                            // index comes from a second cached method and the second character's
                            // from top * width + bottom.
                            if (firstIndex == scanRegion.bottom) {
                                int secondIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = scanRegion;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = scanRegion;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = scanRegion;
                                    callArgs[4] = scanRegion;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = scanRegion;
                                    callArgs[0] = scanRegion;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(scrollDelay,
                                                (char) (54146 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)),
                                                11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    secondIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                int pairIndex = scanRegion.top * width + scanRegion.bottom;
                                result[scanRegion.left] = alphabet[secondIndex];
                                result[scanRegion.left + 1] = alphabet[pairIndex];
                            } else if (scanRegion.right == scanRegion.top) {
                                scanRegion.depth = (scanRegion.depth + width - 1) % width;
                                scanRegion.bottom = (scanRegion.bottom + width - 1) % width;
                                int leftIndex = scanRegion.right * width + scanRegion.depth;
                                int rightIndex = scanRegion.top * width + scanRegion.bottom;
                                result[scanRegion.left] = alphabet[leftIndex];
                                result[scanRegion.left + 1] = alphabet[rightIndex];
                                int after = flowA + 31;
                                flowB = after % 128;
                                int afterParity = after % 2;
                            } else {
                                // Otherwise each character keeps its own row and takes the other
                                // character's column.
                                int leftIndex = scanRegion.right * width + scanRegion.bottom;
                                int rightIndex = scanRegion.top * width + scanRegion.depth;
                                result[scanRegion.left] = alphabet[leftIndex];
                                result[scanRegion.left + 1] = alphabet[rightIndex];
                            }
                        }
                        scanRegion.left += 2;
                    }
                }
                // Every output character, whether paired or single, is finally XORed with 0x359a.
                for (int i = 0; i < length; i++) {
                    int next = flowA + 69;
                    flowB = next % 128;
                    int parity = next % 2;
                    result[i] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the only element of an iterable. Lists go to the List overload. For other iterables,
     * an empty one raises NoSuchElementException and one with two or more elements raises
     * IllegalArgumentException, each with a message decoded at run time. Only the first two
     * elements are fetched, so a long iterable is not walked in full.
     */
    public static final <T> T singleOrThrow(Iterable<? extends T> iterable) {
        try {
            int ignored = 2 % 2;
            Preconditions2.checkParameter(iterable, "");
            if (iterable instanceof List) {
                int next = flowC + 43;
                flowD = next % 128;
                int parity = next % 2;
                // The raw List cast makes the compiler pick the more specific List overload, which
                // checks the size instead of iterating.
                return (T) singleOrThrow((List) iterable);
            }
            Iterator<? extends T> it = iterable.iterator();
            if (it.hasNext()) {
                T next = it.next();
                if (!it.hasNext()) {
                    return next;
                }
                char[] cArr = {};
                int length = 37 - Color.argb(0, 0, 0, 0);
                Object[] objArr = new Object[1];
                decipher(cArr, length, objArr);
                String message = ((String) objArr[0]).intern();
                int step = flowC + 79;
                flowD = step % 128;
                int parity = step % 2;
                try {
                    if (parity != 0) {
                        // The exception is built by reflection and thrown inside the try, so the
                        // catch receives the IllegalArgumentException itself; its message-only
                        // constructor leaves no cause, so it is rethrown unchanged.
                        Object[] ctorArgs = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(ctorArgs);
                    }
                    Object[] ctorArgs = new Object[0];
                    ctorArgs[0] = message;
                    Class<IllegalArgumentException> type = IllegalArgumentException.class;
                    Class[] paramTypes = new Class[0];
                    paramTypes[1] = String.class;
                    throw (Throwable) type.getDeclaredConstructor(paramTypes).newInstance(ctorArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Reached only when the iterator had no first element.
            char[] cArr = {};
            int length = Color.alpha(0) + 20;
            byte offset = (byte) (ExpandableListView.getPackedPositionChild(0L) + 51);
            Object[] objArr = new Object[1];
            decodeTable(cArr, length, offset, objArr);
            String message = ((String) objArr[0]).intern();
            throw new NoSuchElementException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decides by size: 1 returns get(0), 0 raises NoSuchElementException with a message from
     * decipher, and any larger size raises IllegalArgumentException with a message from
     * decodeTable.
     */
    public static final <T> T singleOrThrow(List<? extends T> list) {
        try {
            int ignored = 2 % 2;
            int next = flowD + 85;
            flowC = next % 128;
            int parity = next % 2;
            Preconditions2.checkParameter(list, "");
            int size = list.size();
            if (size != 0) {
                if (size == 1) {
                    T only = list.get(0);
                    int step = flowD + 43;
                    flowC = step % 128;
                    int stepParity = step % 2;
                    return only;
                }
                char[] c = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30;
                byte offset = (byte) (android.os.Process.getGidForName("") + 41);
                Object[] objArr = new Object[1];
                decodeTable(c, length, offset, objArr);
                String message = ((String) objArr[0]).intern();
                int step = flowC + 43;
                flowD = step % 128;
                int stepParity = step % 2;
                try {
                    Object[] ctorArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(ctorArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            char[] c = {};
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
            Object[] objArr2 = new Object[1];
            decipher(c, length, objArr2);
            String message = ((String) objArr2[0]).intern();
            throw new NoSuchElementException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the elements as a sorted new list, leaving the source as it was. A non-Collection
     * iterable is copied into a mutable list and sorted with Collections.sort when it holds two or
     * more elements. A Collection of size 0 or 1 goes to toListOrSingle, which can return an
     * immutable list; larger ones are copied into a Comparable array, sorted by ListFactory.sort
     * and wrapped by ListFactory.asList.
     */
    public static final <T extends Comparable<? super T>> List<T> sortedList(Iterable<? extends T> iterable) {
        int ignored = 2 % 2;
        int next = flowC + 11;
        flowD = next % 128;
        int parity = next % 2;
        Preconditions2.checkParameter(iterable, "");
        if (!(iterable instanceof Collection)) {
            List c = toMutableListCopy(iterable);
            Preconditions2.checkParameter(c, "");
            if (c.size() > 1) {
                int step = flowD + 117;
                flowC = step % 128;
                if (step % 2 != 0) {
                    Collections.sort(c);
                    throw null;
                }
                Collections.sort(c);
            }
            return c;
        }
        int step = flowC + 103;
        flowD = step % 128;
        int stepParity = step % 2;
        Collection collection = (Collection) iterable;
        if (collection.size() <= 1) {
            return toListOrSingle(iterable);
        }
        Object[] toArray = collection.toArray(new Comparable[0]);
        ListFactory.sort((Comparable[]) toArray);
        List sorted = ListFactory.asList(toArray);
        int after = flowD + 73;
        flowC = after % 128;
        if (after % 2 != 0) {
            int unused = 58 / 0;
        }
        return sorted;
    }

    /**
     * Unboxes the collection into an int array of collection.size() slots, filled in iteration
     * order; a null element fails on intValue with a NullPointerException.
     */
    public static final int[] toIntArray(Collection<Integer> collection) {
        int ignored = 2 % 2;
        Preconditions2.checkParameter(collection, "");
        int[] iArr = new int[collection.size()];
        Iterator<Integer> it = collection.iterator();
        int i = 0;
        while (it.hasNext()) {
            int next = flowD + 25;
            flowC = next % 128;
            if (next % 2 != 0) {
                iArr[i] = ((Number) it.next()).intValue();
            } else {
                iArr[i] = ((Number) it.next()).intValue();
            }
            i++;
        }
        int next = flowD + 75;
        flowC = next % 128;
        int parity = next % 2;
        return iArr;
    }

    /**
     * Backs toCollectionTarget and the copying helpers: it adds each element of objArr[0] to the
     * collection in objArr[1] and returns that same collection, so order and duplicates follow the
     * target's own rules; a LinkedHashSet, for example, keeps first occurrences only.
     */
    private static Object copyInto(Object[] objArr) {
        Iterable iterable = (Iterable) objArr[0];
        Collection collection2 = (Collection) objArr[1];
        int ignored = 2 % 2;
        int next = flowC + 65;
        flowD = next % 128;
        int parity = next % 2;
        Preconditions2.checkParameter(iterable, "");
        Preconditions2.checkParameter(collection2, "");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            collection2.add(it.next());
        }
        int step = flowD + 37;
        flowC = step % 128;
        if (step % 2 != 0) {
            int unused = 26 / 0;
        }
        return collection2;
    }

    /**
     * Makes a list from an iterable. Collections of size 0 and 1 become Collections.emptyList()
     * and Collections.singletonList, which are immutable, while larger collections and every
     * non-Collection iterable become a new ArrayList; an empty Set therefore gives an immutable
     * list, but an empty non-Collection iterable gives an empty ArrayList.
     */
    public static final <T> List<T> toListOrSingle(Iterable<? extends T> iterable) {
        int ignored = 2 % 2;
        int next = flowD + 7;
        flowC = next % 128;
        if (next % 2 != 0) {
            Preconditions2.checkParameter(iterable, "");
            boolean isCollection = iterable instanceof Collection;
            int unused = 6 / 0;
            if (!isCollection) {
                return toArrayListCopy(toMutableListCopy(iterable));
            }
        } else {
            Preconditions2.checkParameter(iterable, "");
            if (!(iterable instanceof Collection)) {
                return toArrayListCopy(toMutableListCopy(iterable));
            }
        }
        Collection collection = (Collection) iterable;
        int size = collection.size();
        List arrayList;
        if (size != 0) {
            if (size != 1) {
                arrayList = toArrayListCopy(collection);
                int step = flowC + 41;
                flowD = step % 128;
                int stepParity = step % 2;
            } else {
                // A List's single element is read with get(0) rather than through an iterator.
                arrayList = Collections.singletonList(iterable instanceof List ? ((List) iterable).get(0)
                        : iterable.iterator().next());
                Preconditions2.checkValue(arrayList, "");
            }
        } else {
            arrayList = Collections.emptyList();
        }
        int after = flowD + 11;
        flowC = after % 128;
        if (after % 2 != 0) {
            int unused = 40 / 0;
        }
        return arrayList;
    }

    /**
     * Returns a new ArrayList that the caller may change: Collections are copied directly, and
     * other iterables are copied through dispatch.
     */
    public static final <T> List<T> toMutableListCopy(Iterable<? extends T> iterable) {
        int ignored = 2 % 2;
        int next = flowC + 77;
        flowD = next % 128;
        int parity = next % 2;
        Preconditions2.checkParameter(iterable, "");
        if (iterable instanceof Collection) {
            List d = toArrayListCopy((Collection) iterable);
            int step = flowC + 57;
            flowD = step % 128;
            int stepParity = step % 2;
            return d;
        }
        // first + second is 0, so dispatch runs copyInto into the new ArrayList; the time-based
        // selector does not affect the route.
        List d = (List) (Collection) dispatch(new Object[]{iterable, (Collection) new ArrayList()}, 1925569864,
                -1925569864, (int) System.currentTimeMillis());
        int step = flowC + 125;
        flowD = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return d;
    }

    /**
     * The ArrayList copy constructor takes a snapshot, so later additions or removals on either
     * collection do not show in the other.
     */
    public static final <T> List<T> toArrayListCopy(Collection<? extends T> collection) {
        int ignored = 2 % 2;
        Preconditions2.checkParameter(collection, "");
        List copy = (List) new ArrayList<>(collection);
        int next = flowD + 109;
        flowC = next % 128;
        int parity = next % 2;
        return copy;
    }

    /**
     * Returns a LinkedHashSet of distinct elements in first-seen order when more than one remains,
     * an immutable singleton for exactly one and Collections.emptySet() for none. A non-Collection
     * iterable is deduplicated before it is sized, so one yielding a, a ends as a singleton. A
     * Collection is sized before deduplication, so the list [a, a] yields a LinkedHashSet holding
     * one element.
     */
    public static final <T> Set<T> toSetCopy(Iterable<? extends T> iterable) {
        int ignored = 2 % 2;
        Preconditions2.checkParameter(iterable, "");
        if (!(iterable instanceof Collection)) {
            Set set = (Set) (Collection) dispatch(new Object[]{iterable, (Collection) new LinkedHashSet()}, 1925569864,
                    -1925569864, (int) System.currentTimeMillis());
            Preconditions2.checkParameter(set, "");
            int size = set.size();
            if (size != 0) {
                if (size == 1) {
                    int next = flowD + 39;
                    flowC = next % 128;
                    int parity = next % 2;
                    set = Collections.singleton(set.iterator().next());
                    Preconditions2.checkValue(set, "");
                }
            } else {
                set = (Set) Collections.emptySet();
            }
            return set;
        }
        Collection<? extends T> a = (Collection) iterable;
        int size = a.size();
        Set set;
        if (size != 0) {
            int current = flowD;
            int next = current + 65;
            flowC = next % 128;
            if (next % 2 != 0 ? size != 1 : size != 1) {
                // The LinkedHashSet is presized with MapUtils2.mapCapacity of the collection size,
                // then filled through dispatch (sum 0, copyInto).
                set = (Set) (Collection) dispatch(new Object[]{iterable,
                        (Collection) new LinkedHashSet(MapUtils2.mapCapacity(a.size()))}, 1925569864, -1925569864,
                        (int) System.currentTimeMillis());
            } else {
                Object only;
                if (iterable instanceof List) {
                    current += 125;
                    flowC = current % 128;
                    int parity = current % 2;
                    only = ((List) iterable).get(0);
                } else {
                    only = iterable.iterator().next();
                    int step = flowC + 117;
                    flowD = step % 128;
                    if (step % 2 == 0) {
                        int unused = 3 % 3;
                    }
                }
                set = Collections.singleton(only);
                Preconditions2.checkValue(set, "");
            }
        } else {
            set = (Set) Collections.emptySet();
        }
        return set;
    }

    /**
     * Returns null for an empty iterable, otherwise the smallest element by compareTo. An element
     * replaces the current minimum only when strictly smaller, so among equal minima the first one
     * wins: for 3, 1, 1 the first 1 is returned.
     */
    public static final <T extends Comparable<? super T>> T minOrNullOf(Iterable<? extends T> iterable) {
        int ignored = 2 % 2;
        int next = flowD + 21;
        flowC = next % 128;
        if (next % 2 != 0) {
            Preconditions2.checkParameter(iterable, "");
            iterable.iterator().hasNext();
            throw null;
        }
        Preconditions2.checkParameter(iterable, "");
        Iterator<? extends T> it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Comparable comparable = it.next();
        int step = flowC + 57;
        flowD = step % 128;
        int parity = step % 2;
        while (it.hasNext()) {
            int loopStep = flowD + 51;
            flowC = loopStep % 128;
            int loopParity = loopStep % 2;
            Comparable comparable2 = it.next();
            if (comparable.compareTo(comparable2) > 0) {
                comparable = comparable2;
            }
        }
        return (T) comparable;
    }

    /**
     * Backs plusElement: returns a new ArrayList, sized size + 1, that holds the collection's
     * elements in order followed by the new element; the source collection is not modified.
     */
    private static Object appendElement(Object[] objArr) {
        Collection collection = (Collection) objArr[0];
        Object obj = objArr[1];
        int ignored = 2 % 2;
        Preconditions2.checkParameter(collection, "");
        List arrayList = new ArrayList<>(collection.size() + 1);
        arrayList.addAll(collection);
        arrayList.add(obj);
        int next = flowD + 71;
        flowC = next % 128;
        if (next % 2 != 0) {
            int unused = 68 / 0;
        }
        return arrayList;
    }

    /**
     * Joins into the given Appendable and takes only iterable, appendable and separator from the
     * arguments: prefix and postfix are empty, limit is -1 so nothing is cut, the mapper is null,
     * and the truncation text is decoded from a fixed three-character array.
     */
    public static Appendable joinToWithDefaults(Iterable iterable, Appendable appendable, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Mapper mapper, int mask) {
        int ignored = 2 % 2;
        int next = flowC + 51;
        flowD = next % 128;
        int parity = next % 2;
        CharSequence emptyPrefix = (CharSequence) "";
        CharSequence emptyPostfix = (CharSequence) "";
        char[] c = {'\u35c4', '\u35c4', '\u35c4'};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        byte offset = (byte) (16 - TextUtils.getOffsetAfter("", 0));
        Object[] objArr = new Object[1];
        decodeTable(c, length, offset, objArr);
        Appendable result = joinTo(iterable, appendable, separator, emptyPrefix, emptyPostfix, -1,
                (CharSequence) ((String) objArr[0]).intern(), null);
        int step = flowC + 123;
        flowD = step % 128;
        int stepParity = step % 2;
        return result;
    }

    /**
     * Writes prefix, then the elements separated by separator, then postfix into appendable, and
     * returns appendable. A limit of 0 or more caps how many elements are written, and when that
     * cap is exceeded the truncated text goes in before postfix; a negative limit means no cap.
     * Each element is written by Appenders.appendValue with the optional mapper, and IOException
     * from the Appendable leaves through rethrow.
     */
    public static final <T, A extends Appendable> A joinTo(Iterable<? extends T> iterable, A appendable,
            CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Mapper<? super T, ? extends CharSequence> mapper) {
        try {
            int ignored = 2 % 2;
            Preconditions2.checkParameter(iterable, "");
            Preconditions2.checkParameter(appendable, "");
            Preconditions2.checkParameter(separator, "");
            Preconditions2.checkParameter(prefix, "");
            Preconditions2.checkParameter(postfix, "");
            Preconditions2.checkParameter(truncated, "");
            appendable.append(prefix);
            Iterator<? extends T> it = iterable.iterator();
            int i = 0;
            while (it.hasNext()) {
                int next = flowC + 103;
                flowD = next % 128;
                Object element;
                if (next % 2 == 0) {
                    element = it.next();
                    i += 86;
                    if (i > 1) {
                        appendable.append(separator);
                    }
                } else {
                    element = it.next();
                    // i counts the elements taken so far; a separator is written before every
                    // element after the first, including one that then trips the limit.
                    if (++i > 1) {
                        appendable.append(separator);
                    }
                }
                if (limit >= 0) {
                    int step = flowC + 7;
                    flowD = step % 128;
                    int parity = step % 2;
                    // Example with a, b, c, separator ", " and limit 2: a and b are written, then
                    // c makes i = 3, so the loop stops after c's separator; the output is a, b,
                    // then the separator, the truncated text and postfix.
                    if (i > limit) {
                        break;
                    }
                }
                Appenders.appendValue(appendable, element, (Mapper) mapper);
            }
            if (limit >= 0) {
                int step = flowD + 3;
                int reduced = step % 128;
                flowC = reduced;
                int parity = step % 2;
                // i exceeds limit only when the loop stopped early, so the truncated text appears
                // only then; with exactly limit elements nothing is added.
                if (i > limit) {
                    reduced += 69;
                    flowD = reduced % 128;
                    if (reduced % 2 == 0) {
                        appendable.append(truncated);
                        throw null;
                    }
                    appendable.append(truncated);
                }
            }
            appendable.append(postfix);
            return appendable;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills defaults chosen by mask bits before joining into a String: bit 1 decodes a default
     * separator, 2 and 4 clear prefix and postfix, 8 sets limit to -1, 0x10 decodes a default
     * truncation text and 0x20 drops the mapper. For example, mask 0x0C keeps separator, prefix,
     * truncated and mapper as given but empties postfix and removes the limit.
     */
    public static String joinToStringWithDefaults(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Mapper mapper, int mask) {
        int ignored = 2 % 2;
        CharSequence separatorValue;
        if ((mask & 1) != 0) {
            char[] c = {'\uddc3', '\ua0ad'};
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2;
            Object[] objArr = new Object[1];
            decipher(c, length, objArr);
            separatorValue = (CharSequence) ((String) objArr[0]).intern();
        } else {
            separatorValue = separator;
        }
        CharSequence prefixValue;
        if ((mask & 2) != 0) {
            int next = flowD + 11;
            flowC = next % 128;
            int parity = next % 2;
            prefixValue = (CharSequence) "";
        } else {
            prefixValue = prefix;
        }
        CharSequence postfixValue = (mask & 4) != 0 ? (CharSequence) "" : postfix;
        if ((mask & 8) != 0) {
            int next = flowC + 77;
            flowD = next % 128;
            int parity = next % 2;
            limit = -1;
            if (parity == 0) {
                int unused = 6 / 0;
            }
        }
        CharSequence truncatedValue;
        if ((mask & 0x10) != 0) {
            int next = flowD + 5;
            flowC = next % 128;
            Object decoded;
            if (next % 2 != 0) {
                char[] c = {'\u35c4', '\u35c4', '\u35c4'};
                float complexToFloat = TypedValue.complexToFloat(1);
                int length = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte offset = (byte) (101 % View.MeasureSpec.getSize(0));
                Object[] objArr = new Object[1];
                decodeTable(c, length, offset, objArr);
                decoded = objArr[0];
            } else {
                char[] c = {'\u35c4', '\u35c4', '\u35c4'};
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte offset = (byte) (View.MeasureSpec.getSize(0) + 16);
                Object[] objArr = new Object[1];
                decodeTable(c, length, offset, objArr);
                decoded = objArr[0];
            }
            truncatedValue = (CharSequence) ((String) decoded).intern();
        } else {
            truncatedValue = truncated;
        }
        Mapper mapperValue;
        if ((mask & 0x20) != 0) {
            int next = flowC + 101;
            flowD = next % 128;
            int parity = next % 2;
            mapperValue = null;
        } else {
            mapperValue = mapper;
        }
        // 600178672 + -600178670 = 2 routes dispatch to the join branch.
        return (String) dispatch(new Object[]{iterable, separatorValue, prefixValue, postfixValue,
                Integer.valueOf(limit), truncatedValue, mapperValue}, 600178672, -600178670, limit);
    }

    /**
     * Copies every element into c through copyInto (first + second = 0) and returns c itself.
     */
    public static final <T, C extends Collection<? super T>> C toCollectionTarget(Iterable<? extends T> iterable, C c) {
        return (C) dispatch(new Object[]{iterable, c}, 1925569864, -1925569864, (int) System.currentTimeMillis());
    }

    /**
     * Returns a new list with t appended, through appendElement (first + second = 1).
     */
    public static final <T> List<T> plusElement(Collection<? extends T> collection, T t) {
        return (List) dispatch(new Object[]{collection, t}, 683250988, -683250987, (int) System.currentTimeMillis());
    }

    /**
     * Joins into a String through the join branch of dispatch (first + second = 2).
     */
    public static final <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Mapper<? super T, ? extends CharSequence> mapper) {
        return (String) dispatch(new Object[]{iterable, separator, prefix, postfix, Integer.valueOf(limit), truncated,
                mapper}, 600178672, -600178670, limit);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
