/*
 * Turns a list of reflected methods and classes into one zero-terminated byte string of
 * descriptors. encodeSignatures walks the list and renders a method through methodSignature, which
 * is built from the method's name, typeDescriptor output for its parameters and return type, and a
 * static flag. It renders a class through annotatedSignature: the class name followed by the
 * signatures of the methods it keeps. The literal pieces these builders need (the table for
 * primitive types, the charset name, a two-char string after each method name and a prefix for
 * class types) are recovered at run time by decodeChars, decryptString and decodeName, from the
 * tables and keys the static initializer sets up. Most methods also update a group of shared
 * static counters, usually reduced modulo 128, and branch on their parity, so the path a call
 * takes depends on the calls made before it.
 */
package util.signature;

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
import java.lang.reflect.Modifier;
import java.util.HashMap;

import util.codec.ReflectionCache;
import util.codec.SizePair;

// Builds descriptors of methods and classes and encodes them as bytes.
public final class ReflectDescriptors {
    /**
     * Only read, in decryptString, and never assigned in this class, so it keeps its default 0;
     * there tickA + 67 and tickA + 99 are therefore 67 and 99, both odd.
     */
    private static int tickA;
    private static int guard = 1;
    /**
     * Set once by initXorKey at the start of the static initializer; decryptString mixes it into
     * every value it stores.
     */
    private static long xorKey;
    /**
     * flagState, phaseF, phaseB, stepIndex, stateSeed and stateNext form the shared counter group:
     * most methods read some of them, advance them and pick a branch from the parity of the sum.
     * They are plain static fields updated without synchronization, so calls from several threads
     * interleave their updates.
     */
    private static int flagState = 1;
    private static int phaseF = 1;
    /**
     * Set by initKeyMask and XORed, as a 64-bit value, into each character decodeName produces;
     * only the low 16 bits survive the char cast there.
     */
    private static long keyMask;
    private static int stateSeed;
    private static int stateNext;
    /**
     * Holds 56 chars that decodeChars reads in (count, start) slices; the slices requested in the
     * static initializer and in encodeSignatures cover indices 0 through 55 end to end without
     * overlap.
     */
    private static char[] encryptedBuf;
    /**
     * Multiplied by the character's position in decodeChars' XOR formula, so position 0 is
     * combined only with the mask.
     */
    private static long xorSeed;
    /**
     * Filled by nine put calls in the static initializer and only read afterwards; typeDescriptor
     * looks it up with the getName() of a primitive class.
     */
    private static final HashMap nameMap;
    private static int stepIndex;
    private static int phaseB;

    static {
        // initKeyMask runs while phaseB still holds 0, so its i1 is 7, i2 is 1 and its division
        // branch is skipped; phaseF ends at 63.
        initXorKey();
        initKeyMask();
        // stateSeed is read by decodeChars' branch tests, and none of the initializer's
        // decodeChars calls writes it, so it is still 0 at the check further down.
        stateSeed = 0;
        stateNext = 1;
        encryptedBuf = new char[]{'\u19aa', '\u18a7', '\u1ba1', '\u1af6', '\u1df7', 'b', '\u0163', '\u0277', '\u0348',
                '\u0455', '\u055d', '\u0626', '\u0878', 'b', '\u0175', '\u026c', '\u0341', 'B', '\ufe92', '\uff95',
                '\ufc88', '\ufda7', '\u7022', 's', '\u0164', '\u0277', '\u0356', '\u0444', '\ufbc2', '\u2eb6', '\u2fbd',
                '\u2cb3', 'I', 'l', '\u0163', '\u0276', '\u0343', '\u01ba', 'f', '\u0160', '\u0277', '\u0345', '\u0444',
                'F', 'd', '\u0163', '\u026d', '\u0346', '\u045c', '\u0559', 'D', '\u752b', '\u743e', '\u772c', '\u761d',
                'V'};
        // Must be assigned, with encryptedBuf, before the first decodeChars call below, which
        // reads both; after those calls decodeChars would see a null array and a zero seed.
        xorSeed = 4589629866282647820L;
        nameMap = new HashMap<>();
        // Each entry takes a key slice followed directly by a one-char value slice, e.g. key (7,
        // 5) covers indices 5 to 11 and its value (1, 12) is index 12; intern() gives canonical
        // String instances.
        nameMap.put(decodeChars(7, 5, '\0').intern(), decodeChars(1, 12, '\u0822').intern());
        nameMap.put(decodeChars(4, 13, '\0').intern(), decodeChars(1, 17, '\0').intern());
        nameMap.put(decodeChars(4, 18, '\ufef1').intern(), decodeChars(1, 22, '\u7061').intern());
        nameMap.put(decodeChars(5, 23, '\0').intern(), decodeChars(1, 28, '\ufb91').intern());
        nameMap.put(decodeChars(3, 29, '\u2edf').intern(), decodeChars(1, 32, '\0').intern());
        nameMap.put(decodeChars(4, 33, '\0').intern(), decodeChars(1, 37, '\u01f0').intern());
        nameMap.put(decodeChars(5, 38, '\0').intern(), decodeChars(1, 43, '\0').intern());
        nameMap.put(decodeChars(6, 44, '\0').intern(), decodeChars(1, 50, '\0').intern());
        nameMap.put(decodeChars(4, 51, '\u755d').intern(), decodeChars(1, 55, '\0').intern());
        // The local copy shadows the field, so the steps below update stepIndex but leave the
        // field flagState unchanged.
        int flagState = ReflectDescriptors.flagState;
        int i = flagState + 41;
        stepIndex = i % 128;
        int i1 = i % 2;
        int i2 = stateSeed;
        int i3 = i2 & 0x2d;
        // Expands to stateSeed + 45: (a | b) & ~(a & b) is a ^ b, and (a & b) << 1 supplies the
        // carries. With stateSeed still 0 this gives 45, which is odd, so stateNext becomes 45 and
        // the block goes on to the phaseF step.
        int i4 = ((i2 | 0x2d) & ~i3) + (i3 << 1);
        stateNext = i4 % 128;
        if (i4 % 2 == 0) {
            flagState += 93;
            stepIndex = flagState % 128;
            int i5 = flagState % 2;
            throw null;
        }
        // phaseF is 63 after initKeyMask, so i5 is 160 and phaseB becomes 32.
        int i5 = phaseF + 97;
        phaseB = i5 % 128;
        int i6 = i5 % 2;
    }

    // Decrypt a character array using a given key
    private static void decryptString(char[] arr, int key, Object[] out_result) {
        // Works in two passes driven by a SizePair, with ref_input.first as the position in both
        // and ref_input.second carrying the key. The first pass maps each char to a long through
        // the reflected method j and XORs in a value derived from xorKey. The second narrows those
        // longs back to chars and places the String in out_result[0]. After each element the
        // reflected method i is called with ref_input. Neither loop body changes first itself, so
        // a pass ends normally only once that call has moved first up to arr.length.
        try {
            int i = 2 % 2;
            SizePair ref_input = new SizePair();
            ref_input.second = key;
            int size = arr.length;
            // One long per input char; the first pass fills it and the second reads it, both
            // indexed by the same position.
            long[] l = new long[size];
            ref_input.first = 0;
            Throwable e;
            while (true) {
                if (ref_input.first >= arr.length) {
                    char[] out = new char[size];
                    ref_input.first = 0;
                    while (true) {
                        if (ref_input.first >= arr.length) {
                            String result = new String(out);
                            int i1 = tickA + 67;
                            guard = i1 % 128;
                            if (i1 % 2 == 0) {
                                throw null;
                            }
                            out_result[0] = result;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each stored long.
                        out[ref_input.first] = (char) (int) l[ref_input.first];
                        try {
                            Object[] args = {ref_input, ref_input};
                            // Method i is resolved once and memoized in ReflectionCache.cache
                            // under -463661606 on every path here, and j under 1805159722, so
                            // later lookups skip loadClass and getMethod.
                            Object step = ReflectionCache.cache.get(-463661606);
                            if (step == null) {
                                // These arguments are fixed: TextUtils.indexOf on an empty string
                                // is -1, so i1 is 0 and the third argument is 11; a child packed
                                // position has its type bit in the sign bit, so the char is 54144
                                // + 1 = 54145.
                                int i1 = -1 - TextUtils.indexOf("", '0', 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                step = ((Class) ReflectionCache.loadClass(i1,
                                        (char) (54144
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        10 - TextUtils.indexOf("", '0', 0))).getMethod("i", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, step);
                            }
                            ((Method) step).invoke(null, args);
                        } catch (Throwable ex) {
                            // Any failure while stepping ends both loops with e set; the code
                            // after the outer loop rethrows it.
                            e = ex;
                            break;
                        }
                    }
                    break;
                }
                // tickA stays 0, so i1 is 99 and odd: the else branch below is the one that runs,
                // and guard receives 99.
                int i1 = tickA + 99;
                guard = i1 % 128;
                if (i1 % 2 == 0) {
                    int index = ref_input.first;
                    char ch = arr[ref_input.first];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = ref_input;
                        args[1] = ref_input;
                        args[0] = (int) ch;
                        Object transform = ReflectionCache.cache.get(1805159722);
                        if (transform == null) {
                            int i2 = ViewConfiguration.getLongPressTimeout() >> 16;
                            char c1 = (char) (KeyEvent.keyCodeFromString("") + 54145);
                            // complexToFloat(0) is 0.0, so the third argument is 11, and
                            // keyCodeFromString("") gives 0, making the char 54145, as on the
                            // other paths.
                            float complexToFloat = TypedValue.complexToFloat(0);
                            transform = ((Class) ReflectionCache.loadClass(i2, c1,
                                    11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, transform);
                        }
                        // j receives the char as an int plus ref_input twice and returns a boxed
                        // Long.
                        longValue = (Long) ((Method) transform).invoke(null, args);
                    } catch (Throwable ex) {
                        e = ex;
                        break;
                    }
                    l[index] = longValue ^ ReflectDescriptors.xorKey % -9044651830294533745L;
                    try {
                        Object[] args = {ref_input, ref_input};
                        Object step = ReflectionCache.cache.get(-463661606);
                        if (step == null) {
                            step = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, step);
                        }
                        ((Method) step).invoke(null, args);
                        continue;
                    } catch (Throwable ex) {
                        e = ex;
                    }
                } else {
                    int index = ref_input.first;
                    char ch = arr[ref_input.first];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = ref_input;
                        args[1] = ref_input;
                        args[0] = (int) ch;
                        Object transform = ReflectionCache.cache.get(1805159722);
                        if (transform == null) {
                            // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so the char
                            // argument is 16831361 - 16777216 = 54145; -1 - lastIndexOf on an
                            // empty string is 0, and Gravity.getAbsoluteGravity(0, 0) + 11 is 11.
                            transform = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (Color.rgb(0, 0, 0) + 16831361), Gravity.getAbsoluteGravity(0, 0) + 11))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, transform);
                        }
                        longValue = (Long) ((Method) transform).invoke(null, args);
                    } catch (Throwable ex) {
                        e = ex;
                        break;
                    }
                    // The mask xorKey ^ 0x827af114ba35298fL depends only on xorKey, which
                    // initXorKey fixes, so every element is XORed with the same value.
                    l[index] = longValue ^ (ReflectDescriptors.xorKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {ref_input, ref_input};
                        Object step = ReflectionCache.cache.get(-463661606);
                        if (step == null) {
                            // View.MeasureSpec.getMode(0) is 0, giving 11, and lastIndexOf("",
                            // '0') is -1, giving 54145: the same class arguments as the other
                            // lookups of i.
                            step = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (TextUtils.lastIndexOf("", '0') + 54146), 11 - View.MeasureSpec.getMode(0)))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, step);
                        }
                        ((Method) step).invoke(null, args);
                        continue;
                    } catch (Throwable ex) {
                        e = ex;
                    }
                }
                break;
            }
            // Method.invoke wraps a failure from the invoked method in InvocationTargetException,
            // so the cause is thrown in preference to the wrapper; the outer catch passes either
            // one on through rethrow.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decrypt an obfuscated string; its first char is the key
    private static String decodeName(String s) {
        // s becomes a char array only when it is non-null; for null, o stays null and chars[0]
        // throws NullPointerException, while an empty s fails at chars[0] with
        // ArrayIndexOutOfBoundsException.
        Object o = s;
        int i = 2 % 2;
        stepIndex = (flagState + 39) % 128;
        if (s != null) {
            int i1 = phaseF + 119;
            phaseB = i1 % 128;
            int i2 = i1 % 2;
            o = s.toCharArray();
        }
        char[] chars = (char[]) o;
        char k = chars[0];
        int length = chars.length;
        int l = 1;
        // The key char is dropped, so the result is one char shorter than s; a one-char s gives an
        // empty string.
        char[] rest = new char[length - 1];
        while (l < chars.length) {
            flagState = (stepIndex + 77) % 128;
            // Computed as chars[l] ^ (l * k) ^ keyMask, since * binds before ^; the int product is
            // widened to long for the XOR with keyMask. Positions count from 1 because index 0
            // holds the key.
            rest[l - 1] = (char) (int) (chars[l] ^ l * k ^ keyMask);
            l++;
            int i2 = phaseF + 113;
            phaseB = i2 % 128;
            int i3 = i2 % 2;
        }
        return new String(rest);
    }

    // Initialize xorKey used by decryptString
    static void initXorKey() {
        // Called first in the static initializer; decryptString reads xorKey for every element it
        // decodes.
        xorKey = -1252875651927584840L;
    }

    // Encodes the listed methods and classes as ':'-separated descriptors ending in '\0'
    public static byte[] encodeSignatures(MethodList methods) {
        // Descriptors that come out empty add nothing, not even a separator. A null list, an empty
        // list, and a list whose descriptors are all empty all yield the single byte {0}.
        // Otherwise the last ':' becomes '\0' and the string is encoded in the charset named by
        // decodeChars(5, 0, ...).
        try {
            int i = 2 % 2;
            int i1 = stateSeed;
            int i2 = i1 & 0x79;
            // Reduces to stateSeed + 121, since x - ~y - 1 equals x + y; a null list leaves
            // through either arm to the {0} result at the end.
            int i3 = ((i1 | 0x79) & ~i2) - ~(i2 << 1) - 1;
            ReflectDescriptors.stateNext = i3 % 128;
            l1: {
                if (i3 % 2 == 0) {
                    if (methods == null) {
                        break l1;
                    }
                } else if (methods == null) {
                    flagState = (stepIndex + 41) % 128;
                    break l1;
                }
                // An empty list falls through to the same single zero byte as null.
                if (!methods.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    int stateNext = ReflectDescriptors.stateNext;
                    int i4 = stateNext ^ 0x3d;
                    int i5 = (stateNext & 0x3d) << 1;
                    // Equals stateNext + 61: the XOR part and the shifted AND part are the sum
                    // without and with carries.
                    int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                    stateSeed = i6 % 128;
                    if (i6 % 2 != 0) {
                        flagState = (stepIndex + 115) % 128;
                    }
                    int k = 0;
                    while (k < methods.size()) {
                        int stateNext1 = ReflectDescriptors.stateNext;
                        // (a & b) + (a | b) equals a + b, so stateSeed becomes (stateNext + 81) %
                        // 128.
                        stateSeed = ((stateNext1 & 0x51) + (stateNext1 | 0x51)) % 128;
                        Object entry = methods.get(k);
                        String str;
                        int i8;
                        l2: {
                            // A Method entry gives its declaring class in slash form, ',' and
                            // methodSignature; a Class entry goes through annotatedSignature with
                            // Annotations.Error as the marker annotation; any other entry ends in
                            // IllegalArgumentException.
                            if (!(entry instanceof Method)) {
                                if (entry instanceof Class) {
                                    int i9 = stepIndex + 39;
                                    int i10 = i9 % 128;
                                    flagState = i10;
                                    // A Class entry produces a string only when stepIndex + 39 is
                                    // odd; when it is even, control leaves this if and reaches the
                                    // IllegalArgumentException below, as for entries of any other
                                    // type.
                                    if (i9 % 2 != 0) {
                                        int phaseB = ReflectDescriptors.phaseB;
                                        int i11 = phaseB + 103;
                                        ReflectDescriptors.phaseF = i11 % 128;
                                        int i12 = i11 % 2;
                                        int i13 = stateSeed;
                                        // Equals stateSeed + 71, using a + b = 2(a | b) - (a ^ b).
                                        int i14 = ((i13 | 0x48) << 1) - (i13 ^ 0x48) - 1;
                                        ReflectDescriptors.stateNext = i14 % 128;
                                        if (i14 % 2 == 0) {
                                            i10 += 87;
                                            stepIndex = i10 % 128;
                                            annotatedSignature((Class) entry, Annotations.Error.class);
                                            throw null;
                                        }
                                        phaseB += 101;
                                        ReflectDescriptors.phaseF = phaseB % 128;
                                        int i15 = phaseB % 2;
                                        str = annotatedSignature((Class) entry, Annotations.Error.class);
                                        int i16 = stateSeed;
                                        int i17 = i16 & 0x27;
                                        int i18 = i16 ^ 0x27 | i17;
                                        // i18 is stateSeed | 0x27 and contains i17, so this is
                                        // 2(stateSeed | 0x27) - (stateSeed ^ 0x27) = stateSeed +
                                        // 39.
                                        i8 = ((i17 | i18) << 1) - (i18 ^ i17);
                                        break l2;
                                    }
                                } else {
                                    flagState = (stepIndex + 119) % 128;
                                }
                                int i9 = ReflectDescriptors.phaseF + 99;
                                ReflectDescriptors.phaseB = i9 % 128;
                                int i10 = i9 % 2;
                                try {
                                    // The exception is built through its no-argument constructor
                                    // and so has no cause; the catch rethrows it and the outer
                                    // catch passes it on through rethrow.
                                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null)
                                            .newInstance(null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            Method m = (Method) entry;
                            // For a method of java.lang.String this starts with java/lang/String,
                            // then ',' and the output of methodSignature.
                            str = new StringBuilder().append(m.getDeclaringClass().getName().replace('.', '/'))
                                    .append(',').append(methodSignature(m)).toString();
                            int i9 = stateSeed;
                            int i10 = (i9 ^ 0x49 | i9 & 0x49) << 1;
                            int i11 = -(i9 & ~0x49 | ~i9 & 0x49);
                            // Equals stateSeed + 73.
                            i8 = (i10 ^ i11) + ((i11 & i10) << 1);
                        }
                        ReflectDescriptors.stateNext = i8 % 128;
                        // annotatedSignature returns an empty string for a class with no kept
                        // methods, and such an entry adds nothing here, not even a ':'.
                        if (str.length() != 0) {
                            stepIndex = (flagState + 91) % 128;
                            stateSeed = (ReflectDescriptors.stateNext + 35) % 128;
                            builder.append(str);
                            builder.append(':');
                            int stateNext2 = ReflectDescriptors.stateNext;
                            int i9 = (stateNext2 ^ 0x2e) + ((stateNext2 & 0x2e) << 1) - 1;
                            stateSeed = i9 % 128;
                            if (i9 % 2 == 0) {
                                flagState = (stepIndex + 17) % 128;
                            }
                        }
                        int i9 = k & 0x58;
                        int i10 = ((k ^ 0x58 | i9) << 1) - ((k | 0x58) & ~i9);
                        // Together with the line before, this advances k by exactly one. i10 is k
                        // + 88, and since ~0x56 equals 0xffffffa9 this line is 2(i10 | ~0x56) -
                        // (i10 ^ ~0x56) = i10 - 87. For k = 0, i10 is 88 and k becomes 1.
                        k = ((i10 | 0xffffffa9) << 1) - (~i10 & ~0x56 | i10 & 0x56);
                        int stateNext2 = ReflectDescriptors.stateNext;
                        stateSeed = (((stateNext2 ^ 0xf | stateNext2 & 0xf) << 1)
                                - ~-(stateNext2 & ~0xf | ~stateNext2 & 0xf) - 1) % 128;
                        int i11 = ReflectDescriptors.phaseF + 123;
                        ReflectDescriptors.phaseB = i11 % 128;
                        int i12 = i11 % 2;
                    }
                    // l is 0 only when every entry produced an empty descriptor; that case returns
                    // {0}, the same as a null or empty list.
                    int l = builder.length();
                    if (l == 0) {
                        int i8 = (flagState + 11) % 128;
                        stepIndex = i8;
                        int i9 = stateSeed;
                        int i10 = i9 & 3;
                        int i11 = i9 ^ 3 | i10;
                        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                        int i13 = i12 % 128;
                        ReflectDescriptors.stateNext = i13;
                        if (i12 % 2 == 0) {
                            int i14 = ReflectDescriptors.phaseB + 89;
                            ReflectDescriptors.phaseF = i14 % 128;
                            if (i14 % 2 == 0) {
                                int i15 = i8 + 81;
                                i8 -= 28168;
                                flagState = i8;
                                if (i15 >>> 3 != 0) {
                                    throw null;
                                }
                            } else {
                                i8 += 65;
                                flagState = i8 % 128;
                                if (i8 % 2 != 0) {
                                    throw null;
                                }
                            }
                        }
                        byte[] bs = {0};
                        // Equals stateNext + 25.
                        stateSeed = ((i13 & ~0x19 | ~i13 & 0x19) - ~((i13 & 0x19) << 1) - 1) % 128;
                        return bs;
                    }
                    // Overwrites the ':' left by the last descriptor, so A:B: becomes A:B followed
                    // by '\0', and the output carries no trailing separator.
                    builder.setCharAt(l - 1, '\0');
                    // getBytes(String) looks the charset up by the decoded name; an unsupported
                    // name raises UnsupportedEncodingException, which leaves through rethrow.
                    byte[] bytes = builder.toString().getBytes(decodeChars(5, 0, '\u19ff').intern());
                    stepIndex = (flagState + 109) % 128;
                    int stateNext1 = ReflectDescriptors.stateNext;
                    int i8 = stateNext1 & 0x23;
                    // Equals stateNext + 35.
                    stateSeed = (((stateNext1 ^ 0x23 | i8) << 1) - ((stateNext1 | 0x23) & ~i8)) % 128;
                    return bytes;
                }
            }
            // Reached for a null or empty list.
            byte[] bs = {0};
            int stateNext = ReflectDescriptors.stateNext;
            int i4 = stateNext & ~0x13 | ~stateNext & 0x13;
            int i5 = (stateNext & 0x13) << 1;
            // Equals stateNext + 19.
            stateSeed = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
            return bs;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Create a signature string for a given method; abstract methods are rejected
    private static String methodSignature(Method m) {
        // The result reads: name, the two-char string from decryptString, one typeDescriptor per
        // parameter, ')', the return type's descriptor, '|', then 1 for a static method or 0
        // otherwise. Both parity arms test for abstract methods, and an abstract method ends in
        // IllegalArgumentException.
        try {
            int i = 2 % 2;
            int i1 = ReflectDescriptors.flagState + 113;
            stepIndex = i1 % 128;
            l1: {
                l2: {
                    l3: {
                        if (i1 % 2 != 0) {
                            int i2 = stateSeed;
                            int i3 = (i2 ^ 2) - (i2 & 2) + 1;
                            stateNext = i3 % 11899;
                            if (i3 % 5 != 0) {
                                break l3;
                            }
                        } else {
                            int i2 = stateSeed;
                            // Equals stateSeed + 3.
                            int i3 = ((i2 | 4) << 1) - (i2 ^ 4) - 1;
                            stateNext = i3 % 128;
                            if (i3 % 2 != 0) {
                                break l3;
                            }
                        }
                        // Both arms of the parity test check the same condition: a non-abstract
                        // method continues at the builder, and an abstract one leaves for the
                        // exception at the end.
                        if (!Modifier.isAbstract(m.getModifiers())) {
                            break l2;
                        }
                        break l1;
                    }
                    if (Modifier.isAbstract(m.getModifiers())) {
                        break l1;
                    }
                }
                StringBuilder builder = new StringBuilder();
                builder.append(m.getName());
                char[] cs = {'\ue64b', '\ub3f8'};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is never negative, so the comparison gives 1 and the key passed
                // to decryptString is 21992 - 1 = 21991.
                int i2 = 21992 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] os = new Object[1];
                decryptString(cs, i2, os);
                // static$ stays 0 unless the method is static, and is appended as the last
                // character of the signature.
                int static$ = 0;
                builder.append(((String) os[0]).intern());
                Class[] params = m.getParameterTypes();
                int length = params.length;
                int i4 = stateSeed;
                // Equals stateSeed + 61.
                stateNext = (((i4 | 0x3d) << 1) - (i4 ^ 0x3d)) % 128;
                int k = 0;
                while (k < length) {
                    int i6 = phaseB + 103;
                    ReflectDescriptors.phaseF = i6 % 128;
                    // Each pass appends one parameter descriptor on either path, but the two paths
                    // step k differently: the unbroken path moves it by 123, while the path after
                    // the label adds exactly one.
                    l5: {
                        if (i6 % 2 == 0) {
                            int i7 = 0 - (stateSeed ^ 9);
                            int i8 = ~i7 >> i7;
                            stateNext = i8 + 12436;
                            if (i8 % 3 != 0) {
                                break l5;
                            }
                        } else {
                            int i7 = stateSeed;
                            int i8 = ((i7 | 0x76) << 1) - (i7 ^ 0x76);
                            int i9 = ~i8 + (i8 << 1);
                            stateNext = i9 % 128;
                            if (i9 % 2 != 0) {
                                break l5;
                            }
                        }
                        stepIndex = (ReflectDescriptors.flagState + 27) % 128;
                        builder.append(typeDescriptor(params[k]));
                        int i7 = ((k | 0x34) << 1) - (k ^ 0x34);
                        // i7 is k + 52 and this adds 71, so for k = 0 the next k is 123.
                        k = (i7 ^ 0x47) + ((i7 & 0x47) << 1);
                        continue;
                    }
                    builder.append(typeDescriptor(params[k]));
                    int i7 = k & 1;
                    int i8 = (k | 1) & ~i7;
                    int i9 = i7 << 1;
                    // i8 is k ^ 1 and i9 is twice (k & 1), summing to k + 1; for k = 2, i8 is 3,
                    // i9 is 0 and k becomes 3.
                    k = ((i8 & i9) << 1) + (i8 ^ i9);
                }
                // The return descriptor follows ')', and '|' separates it from the static flag
                // appended next.
                StringBuilder signature = builder.append(')').append(typeDescriptor(m.getReturnType())).append('|');
                if (Modifier.isStatic(m.getModifiers())) {
                    int flagState = ReflectDescriptors.flagState;
                    stepIndex = (flagState + 57) % 128;
                    int i6 = stateSeed;
                    // Equals stateSeed + 31, and is replaced at once by stateSeed + 19 on the next
                    // line.
                    stateNext = ((i6 ^ 0x1f) + ((i6 & 0x1f) << 1)) % 128;
                    int i7 = i6 + 19;
                    stateNext = i7 % 128;
                    if (i7 % 2 != 0) {
                        flagState += 117;
                        stepIndex = flagState % 128;
                        if (flagState % 2 != 0) {
                            ReflectDescriptors.flagState = (stepIndex + 21) % 128;
                        }
                    } else {
                        ReflectDescriptors.flagState = (stepIndex + 21) % 128;
                    }
                    static$ = 1;
                } else {
                    int i6 = stateSeed;
                    int i7 = i6 & 0x73;
                    int i8 = (i6 ^ 0x73 | i7) << 1;
                    int i9 = -((i6 | 0x73) & ~i7);
                    // Equals stateSeed + 115.
                    stateNext = ((i8 ^ i9) + ((i9 & i8) << 1)) % 128;
                }
                String s = signature.append(static$).toString();
                int i6 = stateSeed;
                // Equals stateSeed + 27; s is returned only on the path where this is odd,
                // flagState + 27 is even and phaseF + 93 is even.
                int i7 = (i6 & ~0x1b | ~i6 & 0x1b) + ((i6 & 0x1b) << 1);
                stateNext = i7 % 128;
                if (i7 % 2 != 0) {
                    int phaseF = ReflectDescriptors.phaseF;
                    int i8 = phaseF + 1;
                    phaseB = i8 % 128;
                    int i9 = i8 % 2;
                    int flagState = ReflectDescriptors.flagState;
                    stepIndex = (flagState + 89) % 128;
                    int i10 = flagState + 27;
                    stepIndex = i10 % 128;
                    if (i10 % 2 == 0) {
                        phaseF += 93;
                        phaseB = phaseF % 128;
                        if (phaseF % 2 != 0) {
                            throw null;
                        }
                        return s;
                    }
                }
                throw null;
            }
            try {
                // Reached only for abstract methods; the built exception has no cause, so the
                // catch rethrows the exception itself.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds the class name followed by signatures of its declared non-synthetic, non-abstract methods.
    // Once a method carries the given annotation, only annotated methods are kept.
    private static String annotatedSignature(Class c, Class annotation) {
        // First filters c's declared methods into a MethodList, then writes the class name, a
        // separator, and each kept method's signature with a trailing separator, and finally
        // deletes the last character. A class with no kept methods gives an empty string, which
        // encodeSignatures skips.
        int i = 2 % 2;
        MethodList methods = new MethodList();
        Method[] all = c.getDeclaredMethods();
        int length = all.length;
        int i1 = stateSeed;
        int i2 = i1 & 9;
        int i3 = i1 ^ 9 | i2;
        // Equals stateSeed + 9.
        ReflectDescriptors.stateNext = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        // j indexes the output loop, k the scan of declared methods, and m records whether an
        // annotated method has been seen yet (0 or 1).
        int j = 0;
        int k = 0;
        int m = 0;
        while (k < length) {
            int stateNext = ReflectDescriptors.stateNext;
            int i7 = stateNext & 0x19;
            int i8 = stateNext ^ 0x19 | i7;
            // Equals stateNext + 25; both arms apply the same synthetic test and differ only in
            // the stepIndex update.
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            stateSeed = i9 % 128;
            l1: {
                Method method;
                if (i9 % 2 != 0) {
                    method = all[k];
                    if (method.isSynthetic()) {
                        break l1;
                    }
                } else {
                    method = all[k];
                    if (method.isSynthetic()) {
                        stepIndex = (flagState + 117) % 128;
                        break l1;
                    }
                }
                int i10 = stateSeed;
                int i11 = (i10 ^ 3) + ((i10 & 3) << 1);
                ReflectDescriptors.stateNext = i11 % 128;
                // Abstract methods are skipped on both arms of the following parity test.
                boolean isAbstract = Modifier.isAbstract(method.getModifiers());
                if (i11 % 2 == 0) {
                    if (isAbstract) {
                        break l1;
                    }
                } else {
                    if (isAbstract) {
                        break l1;
                    }
                    stepIndex = (flagState + 125) % 128;
                }
                int i12 = stateSeed + 111;
                ReflectDescriptors.stateNext = i12 % 128;
                if (i12 % 2 == 0) {
                    int i13 = phaseB + 105;
                    phaseF = i13 % 128;
                    int i14 = i13 % 2;
                    flagState = (stepIndex + 9) % 128;
                }
                // An unannotated method is added only while m is still 0, that is, before the scan
                // meets its first annotated method; after that, unannotated methods are passed
                // over.
                if (!method.isAnnotationPresent(annotation)) {
                    if (m == 0) {
                        int i13 = stateSeed;
                        int i14 = i13 & 0x57;
                        int i15 = (i13 ^ 0x57 | i14) << 1;
                        int i16 = -((i13 | 0x57) & ~i14);
                        // Equals stateSeed + 87.
                        int i17 = (i15 & i16) + (i16 | i15);
                        ReflectDescriptors.stateNext = i17 % 128;
                        methods.add(method);
                        if (i17 % 2 == 0) {
                            throw null;
                        }
                    }
                } else {
                    int i13 = phaseF + 47;
                    phaseB = i13 % 128;
                    int i14 = i13 % 2;
                    int i15 = stateSeed;
                    int i16 = (i15 ^ 9 | i15 & 9) << 1;
                    int i17 = -(i15 & ~9 | ~i15 & 9);
                    // Equals stateSeed + 9.
                    int i18 = (i16 & i17) + (i17 | i16);
                    ReflectDescriptors.stateNext = i18 % 128;
                    l2: {
                        if (i18 % 2 == 0) {
                            stepIndex = (flagState + 1) % 128;
                            if (m != 0) {
                                break l2;
                            }
                        } else if (m != 0) {
                            break l2;
                        }
                        // Runs only for the first annotated method, while m is still 0; m is set
                        // to 1 right after, so later annotated methods go straight to add.
                        methods.prepare();
                        int i19 = stateSeed;
                        ReflectDescriptors.stateNext = (((i19 ^ 0x3d | i19 & 0x3d) << 1)
                                - ~-(i19 & ~0x3d | ~i19 & 0x3d) - 1) % 128;
                        int i20 = phaseB + 5;
                        phaseF = i20 % 128;
                        if (i20 % 2 == 0) {
                            int i21 = 5 / 3;
                        }
                        m = 1;
                    }
                    methods.add(method);
                    // -2 - ~x is x - 1, so this is stateNext + 21.
                    int i19 = -2 - ~(ReflectDescriptors.stateNext + 22);
                    stateSeed = i19 % 128;
                    if (i19 % 2 == 0) {
                        flagState = (stepIndex + 67) % 128;
                    }
                }
            }
            // (k & 2) + (k | 2) is k + 2, so k advances by one: 5 becomes 6.
            k = (k & 2) + (k | 2) - 1;
            int stateNext1 = ReflectDescriptors.stateNext;
            stateSeed = ((stateNext1 & 0x5a) + (stateNext1 | 0x5a) - 1) % 128;
        }
        // Kept methods appear in the order they were added, which follows getDeclaredMethods, and
        // that order is not specified by the platform.
        Method[] target = (Method[]) methods.toArray(new Method[methods.size()]);
        StringBuilder builder = new StringBuilder();
        // Nothing is written when no method was kept, so no separator needs deleting.
        if (target.length > 0) {
            int i7 = stateSeed;
            int i8 = ((i7 | 0x33) << 1) - (i7 ^ 0x33);
            ReflectDescriptors.stateNext = i8 % 128;
            // Parity picks the header form: the even arm writes the name with '\\' replaced by 'Q'
            // followed by 'P'; the odd arm writes the slash form followed by ','. For
            // java.lang.String the odd arm writes java/lang/String and a comma.
            if (i8 % 2 == 0) {
                int i9 = phaseB + 123;
                phaseF = i9 % 128;
                int i10 = i9 % 2;
                builder.append(c.getName().replace('\\', 'Q'));
                builder.append('P');
            } else {
                flagState = (stepIndex + 91) % 128;
                builder.append(c.getName().replace('.', '/'));
                builder.append(',');
            }
            int targetLength = target.length;
            int stateNext = ReflectDescriptors.stateNext;
            stateSeed = ((stateNext & 0x1e) + (stateNext | 0x1e) - 1) % 128;
            flagState = (stepIndex + 31) % 128;
            // The arm that appends ',' moves j to the next method; the arms that append 'd' add
            // 104 to j.
            while (j < targetLength) {
                int i9 = stateSeed;
                int i10 = ((i9 | 0x38) << 1) - (i9 ^ 0x38) - 1;
                ReflectDescriptors.stateNext = i10 % 128;
                if (i10 % 2 != 0) {
                    int i11 = flagState + 29;
                    stepIndex = i11 % 128;
                    if (i11 % 2 == 0) {
                        builder.append(methodSignature(target[j]));
                        builder.append(',');
                        int i12 = j & 1;
                        int i13 = (j | 1) & ~i12;
                        int i14 = i12 << 1;
                        // i13 is j ^ 1 and i14 is twice (j & 1), summing to j + 1.
                        j = (i13 ^ i14) + ((i14 & i13) << 1);
                    } else {
                        builder.append(methodSignature(target[j]));
                        builder.append('d');
                        j += 104;
                    }
                } else {
                    builder.append(methodSignature(target[j]));
                    builder.append('d');
                    j += 104;
                }
                int stateNext1 = ReflectDescriptors.stateNext;
                int i11 = stateNext1 & 0x6d;
                // Equals stateNext + 109.
                stateSeed = (i11 - ~(stateNext1 ^ 0x6d | i11) - 1) % 128;
            }
            // The index passed to deleteCharAt reduces to builtLength - 1, since ~x is -x - 1 and
            // (-L - 1) - (-2L - 1) - 1 = L - 1; for a length of 20 the char at index 19 is
            // removed.
            int builtLength = builder.length();
            // drops the trailing separator
            builder.deleteCharAt(~builtLength - ~(builtLength << 1) - 1);
            int stateNext1 = ReflectDescriptors.stateNext;
            int i9 = stateNext1 ^ 0x63;
            int i10 = (stateNext1 & 0x63) << 1;
            // Equals stateNext + 99.
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            stateSeed = i11 % 128;
            if (i11 % 2 != 0) {
                stepIndex = (flagState + 95) % 128;
            }
        }
        String s = builder.toString();
        flagState = (stepIndex + 107) % 128;
        int stateNext = ReflectDescriptors.stateNext;
        int i7 = stateNext & 0x63;
        // Equals stateNext + 99.
        stateSeed = (((stateNext ^ 0x63 | i7) << 1) - ((stateNext | 0x63) & ~i7)) % 128;
        return s;
    }

    // Builds a descriptor for a type: primitives are looked up in nameMap, arrays use their
    // slash-separated name, other classes get a decoded prefix and end with ';'
    private static String typeDescriptor(Class clazz) {
        int i = 2 % 2;
        int stateNext = ReflectDescriptors.stateNext;
        // Equals stateNext + 73.
        int i1 = ((stateNext ^ 0x49 | stateNext & 0x49) << 1) - (stateNext & ~0x49 | ~stateNext & 0x49);
        stateSeed = i1 % 128;
        String s;
        l1: {
            l2: {
                if (i1 % 2 != 0) {
                    // On the odd arm a primitive goes to nameMap. On the even arm a primitive
                    // reaches nameMap only if the further parity checks do not break out;
                    // otherwise it takes the prefix path below like a reference type, since
                    // isArray is false for it.
                    if (!clazz.isPrimitive()) {
                        break l2;
                    }
                } else {
                    ReflectDescriptors.stepIndex = (flagState + 115) % 128;
                    if (!clazz.isPrimitive()) {
                        break l2;
                    }
                    int i2 = phaseB + 71;
                    phaseF = i2 % 128;
                    if (i2 % 2 == 0) {
                        int i3 = ReflectDescriptors.stepIndex % 46 % 2932;
                        flagState = i3;
                        ReflectDescriptors.stepIndex = i3 - 28864;
                        if ((i3 + 46) / 4 != 0) {
                            break l2;
                        }
                    } else {
                        int i3 = (flagState = (ReflectDescriptors.stepIndex + 97) % 128) + 119;
                        ReflectDescriptors.stepIndex = i3 % 128;
                        if (i3 % 2 != 0) {
                            break l2;
                        }
                    }
                }
                // Keyed by the primitive's getName(), such as int for int.class; a name with no
                // entry gives null.
                s = (String) nameMap.get(clazz.getName());
                int i2 = stateSeed + 79;
                ReflectDescriptors.stateNext = i2 % 128;
                if (i2 % 2 == 0) {
                    flagState = (ReflectDescriptors.stepIndex + 79) % 128;
                }
                break l1;
            }
            // Array names from getName() are already in descriptor form with dots, e.g. String[]
            // gives [Ljava.lang.String;, which the slash replace below turns into
            // [Ljava/lang/String;.
            if (clazz.isArray()) {
                int i2 = phaseB + 11;
                int i3 = i2 % 128;
                phaseF = i3;
                int i4 = i2 % 2;
                int i5 = stateSeed + 1;
                ReflectDescriptors.stateNext = i5 % 128;
                if (i5 % 2 == 0) {
                    i3 += 85;
                    phaseB = i3 % 128;
                    int i6 = i3 % 2;
                    int i7 = ReflectDescriptors.stepIndex + 9;
                    flagState = i7 % 128;
                    if (i7 % 2 != 0) {
                        // On this arm '@' is replaced by 'o' instead, so dots stay in the name.
                        s = clazz.getName().replace('@', 'o');
                        break l1;
                    }
                }
                s = clazz.getName().replace('.', '/');
                int i6 = flagState + 53;
                ReflectDescriptors.stepIndex = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = 4 / 2;
                }
            } else {
                // The prefix comes from two layers: decryptString turns the two chars into a
                // string whose first char is the key for decodeName. MeasureSpec.getSize(0) is 0,
                // so the key passed in is 31379.
                char[] cs = {'\ue5fc', '\u7932'};
                int i2 = 31379 - View.MeasureSpec.getSize(0);
                Object[] os = new Object[1];
                decryptString(cs, i2, os);
                String prefix = decodeName(((String) os[0]).intern()).intern();
                // e.g. java.lang.String becomes the prefix, then java/lang/String, then ';'.
                s = new StringBuilder(prefix).append(clazz.getName().replace('.', '/')).append(';').toString();
                int i3 = stateSeed;
                int i4 = i3 & 0x13;
                // Equals stateSeed + 19.
                ReflectDescriptors.stateNext = (i4 + (i3 ^ 0x13 | i4)) % 128;
            }
        }
        int stepIndex = ReflectDescriptors.stepIndex;
        flagState = (stepIndex + 95) % 128;
        int i2 = stateSeed;
        // Equals stateSeed + 29.
        int i3 = (i2 ^ 0x1e) + ((i2 & 0x1e) << 1) - 1;
        ReflectDescriptors.stateNext = i3 % 128;
        if (i3 % 2 == 0) {
            stepIndex += 81;
            flagState = stepIndex % 128;
            if (stepIndex % 2 != 0) {
                throw null;
            }
        }
        return s;
    }

    // Decodes count chars of encryptedBuf starting at start
    private static String decodeChars(int count, int start, char mask) {
        // Copies count chars of encryptedBuf from start, each combined with xorSeed and mask;
        // start + count must stay within the 56-char table, or ArrayIndexOutOfBoundsException
        // follows.
        int i2 = 2 % 2;
        flagState = ((ReflectDescriptors.stepIndex = (flagState + 15) % 128) + 87) % 128;
        char[] result = new char[count];
        int k = 0;
        while (k < count) {
            // During the static initializer phaseF is 63 (set by initKeyMask and only read here),
            // so i4 is 140, even, and the else arm runs. There stateSeed is 0, so i6 is 57, odd,
            // and every char decoded in the initializer comes from the XOR formula.
            int i4 = phaseF + 77;
            phaseB = i4 % 128;
            int i5;
            // Both arms choose between the same two formulas. One XORs the char with k * xorSeed
            // and mask and advances k by one. The other multiplies by k % xorSeed, subtracts mask
            // and advances k by 53, which ends the loop after that char whenever count is 53 or
            // less.
            if (i4 % 2 != 0) {
                ReflectDescriptors.stepIndex = flagState * 124 - 30505;
                i5 = stateSeed;
                int i6 = i5 << 31;
                stateNext = i6 / 4176;
                if (i6 >>> 4 != 0) {
                    // The XOR is done in long arithmetic and the char cast keeps the low 16 bits;
                    // at k = 0 the product is 0, so the first char is just encryptedBuf[start] ^
                    // mask.
                    result[k] = (char) (int) (encryptedBuf[start + k] ^ k * xorSeed ^ mask);
                    k++;
                } else {
                    result[k] = (char) (int) (encryptedBuf[start + k] * (k % xorSeed) - mask);
                    k += 53;
                }
            } else {
                ReflectDescriptors.stepIndex = (flagState + 115) % 128;
                i5 = stateSeed;
                int i6 = i5 + 57;
                stateNext = i6 % 128;
                if (i6 % 2 != 0) {
                    result[k] = (char) (int) (encryptedBuf[start + k] ^ k * xorSeed ^ mask);
                    k++;
                } else {
                    result[k] = (char) (int) (encryptedBuf[start + k] * (k % xorSeed) - mask);
                    k += 53;
                }
            }
            // i5 was loaded from stateSeed on either arm, so each iteration leaves stateNext at
            // (stateSeed + 13) % 128.
            i5 += 13;
            stateNext = i5 % 128;
        }
        int stepIndex = ReflectDescriptors.stepIndex;
        flagState = (stepIndex + 47) % 128;
        // Replaces the assignment just before it, so flagState ends as (stepIndex + 23) % 128.
        flagState = (stepIndex + 23) % 128;
        String s = new String(result);
        int i4 = flagState + 43;
        ReflectDescriptors.stepIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = phaseF + 27;
            phaseB = i5 % 128;
            int i6 = i5 % 2;
            int i7 = stateSeed * 69;
            stateNext = i7 - 19479;
            int i8 = i7 / 5;
        } else {
            stateNext = (stateSeed + 107) % 128;
        }
        return s;
    }

    // Initialize the keyMask used by decodeName
    static void initKeyMask() {
        // phaseB is copied into a local that shadows the field, so the field phaseB is not changed
        // here; only phaseF and keyMask are written.
        int i = 2 % 2;
        int phaseB = ReflectDescriptors.phaseB;
        int i1 = phaseB + 7;
        phaseF = i1 % 128;
        int i2 = i1 % 2;
        keyMask = 2101330698880083473L;
        if (i2 == 0) {
            int i3 = 51 / 0;
        }
        phaseB += 63;
        phaseF = phaseB % 128;
        int i3 = phaseB % 2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each throw rethrow(...) site and the cast is
        // unchecked, so any Throwable, checked ones included, leaves unchanged and undeclared. The
        // RuntimeException return type only lets callers write throw in front of the call; the
        // method never returns normally.
        throw (T) thrown;
    }

}
