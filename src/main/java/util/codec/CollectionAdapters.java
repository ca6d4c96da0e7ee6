/*
 * Rebuilds the JDK's special collection implementations during deserialization: the array-backed
 * list from Arrays.asList, the singleton set, list and map, and the unmodifiable set, list and map
 * wrappers. The static block creates one sample of each and keeps its runtime class. adapterFor
 * and mapAdapterFor test a ChainEvent's raw type against those classes; on a match they wrap a
 * CollectionTransform in a DelegatingAdapter, and otherwise they return null. The transform's
 * convert step takes a collection that has already been built and rewraps it according to its kind
 * code. The sample map needs strings from decryptString, which reads the XOR fields, so initKeys
 * must run before any decoding.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CollectionAdapters {
    private static int seqA;
    private static int seqB = 1;
    /**
     * XOR fields that are folded into every character decryptString produces; they are only
     * assigned by initKeys, so they must be set before the first decode.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static int index;
    private static char xorKeyChar;

    /**
     * Runtime classes of the JDK collection implementations, captured once in the static block and
     * compared against a requested type through ChainEvent.hasRawType.
     */
    private static final Class<?> listClass;
    private static final Class<?> singletonSetClass;
    private static final Class<?> unmodifiableSetClass;
    private static final Class<?> singletonListClass;
    private static final Class<?> unmodifiableListClass;
    private static final Class<?> unmodifiableLinkedListClass;
    private static final Class<?> singletonMapClass;
    private static final Class<?> unmodifiableMapClass;
    private static int round;

    static {
        round = 1;
        // initKeys must run before the decryptString calls below, because each decoded character
        // is XORed with the fields it sets.
        initKeys();
        // An Arrays.asList result supplies the fixed-size, array-backed list class that the first
        // branch of adapterFor matches.
        listClass = Arrays.asList(new Object[]{null, null}).getClass();
        Set<Boolean> set = Collections.singleton(Boolean.TRUE);
        singletonSetClass = set.getClass();
        // Collections.unmodifiableSet returns the same wrapper class whatever set it wraps, so one
        // sample is enough for the unmodifiable set class.
        unmodifiableSetClass = Collections.unmodifiableSet(set).getClass();
        List<Boolean> list = Collections.singletonList(Boolean.TRUE);
        singletonListClass = list.getClass();
        // Collections.unmodifiableList picks a random-access wrapper for a RandomAccess list such
        // as a singleton list, and a plain wrapper for a LinkedList, so both classes are captured
        // and adapterFor accepts either.
        unmodifiableListClass = Collections.unmodifiableList(list).getClass();
        unmodifiableLinkedListClass = Collections.unmodifiableList(new LinkedList<>()).getClass();
        // The sample map's key and value come from decryptString; only the class of the resulting
        // map is kept, so its contents are used for nothing else.
        char[] keySource = {'\ua0e2'};
        char[] keyA = {};
        int keyOffset = 1524260452 - TextUtils.getOffsetBefore("", 0);
        char[] keyB = {};
        char keyChar = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 64529);
        Object[] keyOut = new Object[1];
        decryptString(keySource, keyA, keyOffset, keyB, keyChar, keyOut);
        String entryKey = ((String) keyOut[0]).intern();
        char[] valueSource = {'\u2305'};
        char[] valueA = {};
        int valueOffset = 1856365252 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] valueB = {};
        char valueChar = (char) (53702 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] valueOut = new Object[1];
        decryptString(valueSource, valueA, valueOffset, valueB, valueChar, valueOut);
        // A singleton map and its unmodifiable wrapper give the two classes that mapAdapterFor
        // tests.
        Map<String, String> map = Collections.singletonMap(entryKey, ((String) valueOut[0]).intern());
        singletonMapClass = map.getClass();
        unmodifiableMapClass = Collections.unmodifiableMap(map).getClass();
        int next = index + 51;
        round = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Tests the captured classes in a fixed order and uses the first match: Arrays.asList list,
     * singleton list (kind 2), singleton set (kind 1), unmodifiable set (kind 4, reached only when
     * the type is neither unmodifiable-list class), and either unmodifiable list (kind 5). It
     * returns null when no class matches.
     */
    public static DeserializerRegistry<?> adapterFor(ChainEvent chainEvent) {
        int i10 = 2 % 2;
        CollectionTransform transform;
        // The Arrays.asList list receives kind 7 or 15 depending on the parity of the counter;
        // both values fall outside convert's cases 1 to 6, so this list is handled by convert's
        // default branch.
        if (chainEvent.hasRawType(listClass)) {
            int i11 = index + 53;
            round = i11 % 128;
            transform = newTransform(i11 % 2 == 0 ? 15 : 7, chainEvent, List.class);
        } else if (chainEvent.hasRawType(singletonListClass)) {
            int i11 = index + 5;
            round = i11 % 128;
            int i12 = i11 % 2;
            transform = newTransform(2, chainEvent, List.class);
        } else if (chainEvent.hasRawType(singletonSetClass)) {
            // A singleton set is rebuilt with Collections.singleton, so the input must hold
            // exactly one element.
            transform = newTransform(1, chainEvent, Set.class);
        } else if (!chainEvent.hasRawType(unmodifiableListClass)
                && !chainEvent.hasRawType(unmodifiableLinkedListClass)) {
            // Reached only when neither unmodifiable-list class matched. The type must then be the
            // unmodifiable set class, or the method returns null.
            int i11 = index + 81;
            round = i11 % 128;
            if (i11 % 2 == 0) {
                boolean r10 = chainEvent.hasRawType(unmodifiableSetClass);
                int i13 = 76 / 0;
                if (!r10) {
                    return null;
                }
            } else if (!chainEvent.hasRawType(unmodifiableSetClass)) {
                return null;
            }
            // Kind 4 makes convert wrap the input with Collections.unmodifiableSet.
            transform = newTransform(4, chainEvent, Set.class);
        } else {
            // Both unmodifiable-list classes share kind 5, so a random-access source list and a
            // sequential one both come back through Collections.unmodifiableList.
            transform = newTransform(5, chainEvent, List.class);
        }
        // Every match ends here, with the chosen transform wrapped in a DelegatingAdapter.
        return new DelegatingAdapter<>(transform);
    }

    /** Decodes an obfuscated character sequence and stores the result in {@code out[0]}. */
    private static void decryptString(char[] source, char[] keyA, int offset, char[] keyB, char xorChar, Object[] out) {
        try {
            int i = 2 % 2;
            ColorCode ctx = new ColorCode();
            // The key arrays are copied into fresh buffers, so the XOR and the addition below
            // change only the copies and never the caller's arrays.
            int keyALength = keyA.length;
            char[] tempBuf = new char[keyALength];
            int keyBLength = keyB.length;
            char[] keyBuf = new char[keyBLength];
            System.arraycopy(keyA, 0, tempBuf, 0, keyALength);
            System.arraycopy(keyB, 0, keyBuf, 0, keyBLength);
            tempBuf[0] ^= xorChar;
            keyBuf[2] += (char) offset;
            int length = source.length;
            char[] outBuf = new char[length];
            // ctx.channel is the loop index. It is kept in the shared ColorCode object because
            // that object is passed to the reflective helpers below.
            ctx.channel = 0;

            while (ctx.channel < length) {
                int step = seqA + 63;
                seqB = step % 128;
                int first = step % 2;
                int idx1;
                try {
                    Object[] args = {ctx};
                    // Each helper Method is resolved once, stored in ReflectionCache.methods under
                    // a fixed integer key, and reused on later iterations and later calls.
                    Object method = ReflectionCache.methods.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (View.getDefaultSize(0, 0) + 54145), 11 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, method);
                    }
                    // idx1 comes from the first helper and is used to read keyBuf.
                    idx1 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int idx2;
                try {
                    Object[] args = {ctx};
                    Object method = ReflectionCache.methods.get(-1221644571);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (char) (54145 - TextUtils.getCapsMode("", 0, 0)), 10 - ImageFormat.getBitsPerPixel(0)))
                                .getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, method);
                    }
                    // idx2 comes from the second helper and selects the key cells that this
                    // iteration rewrites.
                    idx2 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // tempBuf is read cyclically by channel modulo 4. For example, channel 5 reads
                // tempBuf[1].
                int mixed = tempBuf[ctx.channel % 4] * 32718;
                char adjusted = keyBuf[idx1];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) adjusted;
                    args[1] = mixed;
                    args[0] = ctx;
                    Object method = ReflectionCache.methods.get(2000121538);
                    if (method == null) {
                        int gidOffset = -1 - android.os.Process.getGidForName("");
                        char classKey = (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(gidOffset, classKey,
                                11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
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
                int multiplyResult = tempBuf[idx2] * 32718;
                char combined = keyBuf[idx1];
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) combined;
                    args[0] = multiplyResult;
                    Object method = ReflectionCache.methods.get(600798867);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, method);
                    }
                    // The fourth helper turns the product and the key character into the new
                    // keyBuf[idx2].
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                keyBuf[idx2] = value;
                // tempBuf[idx2] is replaced with ctx.tag before use, so the output character
                // depends on the state ctx holds after the helper calls.
                tempBuf[idx2] = ctx.tag;
                int chanIndex = ctx.channel;
                char sourceChar = source[ctx.channel];
                // Each output character is the source character XORed with tempBuf[idx2] and with
                // the three key fields, each of which is first XORed with the same 64-bit
                // constant. Narrowing to char keeps only the low 16 bits of the long result.
                outBuf[chanIndex] = (char) (int) (tempBuf[idx2] ^ sourceChar ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                ctx.channel++;
            }

            String str = new String(outBuf);
            int step = seqA + 53;
            seqB = step % 128;
            int last = step % 2;
            // out[0] is written only after the whole loop finishes. Any failure leaves it
            // untouched and propagates through rethrow.
            out[0] = str;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls leave a method that
            // declares none. It never returns; writing it as a throw expression satisfies the
            // compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Same scheme for maps: the singleton map class gets kind 3, the unmodifiable map class gets
     * kind 6, and any other type returns null.
     */
    public static DeserializerRegistry<?> mapAdapterFor(ChainEvent chainEvent) {
        int i10 = 2 % 2;
        int i6 = index + 119;
        round = i6 % 128;
        if (i6 % 2 == 0) {
            chainEvent.hasRawType(singletonMapClass);
            ((Object) null).hashCode();
            throw null;
        }
        CollectionTransform transform;
        if (chainEvent.hasRawType(singletonMapClass)) {
            int i7 = index + 31;
            round = i7 % 128;
            int i11 = i7 % 2;
            // Kind 3 makes convert insist on exactly one entry before it rebuilds the map with
            // Collections.singletonMap.
            transform = newTransform(3, chainEvent, Map.class);
        } else {
            if (!chainEvent.hasRawType(unmodifiableMapClass)) {
                return null;
            }
            // Kind 6 wraps the input with Collections.unmodifiableMap and performs no size check.
            transform = newTransform(6, chainEvent, Map.class);
        }
        DelegatingAdapter delegatingAdapter = new DelegatingAdapter<>(transform);
        int i8 = index + 119;
        round = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        return delegatingAdapter;
    }

    /**
     * Stores the value that type.getSupertype(cls) returns for the interface cls, so the transform
     * reports an interface-level type such as List, Set or Map rather than the concrete JDK class.
     */
    private static CollectionTransform newTransform(int t, ChainEvent type, Class<?> cls) {
        int id = 2 % 2;
        CollectionTransform tr = new CollectionTransform(t, type.getSupertype(cls));
        int counter = index + 95;
        round = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return tr;
    }

    static void initKeys() {
        // Sets the three XOR fields read by decryptString. Calling it again only reassigns the
        // same constants.
        xorKeyLong = -1881291483650439746L;
        xorKeyInt = -166967874;
        xorKeyChar = '\u3475';
    }

    /**
     * Generic sneaky throw: the unchecked cast to T lets any Throwable escape without a throws
     * clause, and the declared RuntimeException return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Transformer whose input and output type are both typeRef. convert chooses one of six
     * rewrapping rules from kind, and any other kind falls to the default branch.
     */
    static final class CollectionTransform implements Transformer2<Object, Object> {
        /**
         * Static counters shared by every instance and by the static helpers. Their values feed
         * only the parity checks in this class.
         */
        private static int seqA;
        private static int seqB = 1;
        private static int slot = 1;
        private static int lastIndex;
        /**
         * Source table for decodeString. Each call maps a local copy of it and never writes back
         * to it.
         */
        private static char[] decodedChars = {};
        /**
         * Interface-level type from newTransform, returned by both getInputType and getOutputType.
         */
        private final ChainEvent typeRef;
        /**
         * Kind code set by the outer class's newTransform and read only by convert's switch.
         */
        private final int kind;

        private CollectionTransform(int t, ChainEvent type) {
            this.typeRef = type;
            this.kind = t;
        }

        @Override
        public final Object convert(Object input) {
            int i = 2 % 2;
            int current = slot;
            int s = current + 17;
            int n = s % 128;
            lastIndex = n;
            int parity = s % 2;
            // A null collection produces a null result, so no kind-specific cast or size check
            // runs on null.
            if (input == null) {
                n += 11;
                slot = n % 128;
                if (n % 2 == 0) {
                    int v = 27 / 0;
                }
                return null;
            }
            switch (kind) {
                // The result must hold exactly one element: size 1 returns Collections.singleton
                // of that element, while size 0 or 2 makes throwIllegalSize raise
                // IllegalArgumentException before iterator().next() runs.
                case 1: {
                    Set<?> s1 = (Set<?>) input;
                    throwIllegalSize(s1.size());
                    return Collections.singleton(s1.iterator().next());
                }
                case 2: {
                    // Same rule for lists: the only element, l.get(0), becomes the singleton list.
                    List<?> l = (List<?>) input;
                    throwIllegalSize(l.size());
                    return Collections.singletonList(l.get(0));
                }
                case 3: {
                    Map<?, ?> m = (Map<?, ?>) input;
                    throwIllegalSize(m.size());
                    // The map's only entry supplies both the key and the value of the singleton
                    // map.
                    Map.Entry<?, ?> e = m.entrySet().iterator().next();
                    return Collections.singletonMap(e.getKey(), e.getValue());
                }
                case 4: {
                    Set<?> sin = (Set<?>) input;
                    // Cases 4 to 6 return read-only views over the input rather than copies, so
                    // later changes to the input collection show through the result.
                    return Collections.unmodifiableSet(sin);
                }
                case 5: {
                    List<?> lin = (List<?>) input;
                    return Collections.unmodifiableList(lin);
                }
                case 6: {
                    Map<?, ?> min = (Map<?, ?>) input;
                    return Collections.unmodifiableMap(min);
                }
                // Kinds outside 1 to 6, such as the 7 or 15 that adapterFor uses for the
                // Arrays.asList list, reach this branch, which returns the input object itself
                // rather than a wrapper.
                default: {
                    current += 35;
                    lastIndex = current % 128;
                    if (current % 2 != 0) {
                        throw null;
                    }
                    return input;
                }
            }
        }

        /** Decodes an obfuscated string and stores the result in {@code resultHolder[0]}. */
        private static void decodeString(int[] params, byte[] flags, boolean flag, Object[] resultHolder) {
            try {
                int i = 2 % 2;
                ScanFrame ctx = new ScanFrame();
                // params supplies, in order, the slice start and length, the shift to subtract,
                // and the rotation amount.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int key = params[3];
                char[] src = decodedChars;

                // Each character of the shared table is first mapped through a helper into a new
                // array, so later steps work on the mapped characters.
                if (src != null) {
                    int len = src.length;
                    char[] dest = new char[len];
                    for (int x = 0; x < len; x++) {
                        char ch = src[x];
                        char mapped;
                        try {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                        ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        dest[x] = mapped;
                    }
                    src = dest;
                }

                // Only the slice from offset up to offset plus length is kept and processed.
                char[] temp = new char[length];
                System.arraycopy(src, offset, temp, 0, length);

                // With flags present, each position goes through one of two helpers chosen by
                // whether its flag is 1. Each helper also receives the previous output character,
                // and the first position receives 0.
                if (flags != null) {
                    char[] modified = new char[length];
                    ctx.frameId = 0;
                    char counter = '\0';
                    while (ctx.frameId < length) {
                        int s = seqB + 59;
                        seqA = s % 128;

                        if (flags[ctx.frameId] == 1) {
                            int position = ctx.frameId;
                            char current = temp[ctx.frameId];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) counter;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                            (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            modified[position] = value;
                        } else {
                            int position = ctx.frameId;
                            char current = temp[ctx.frameId];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) counter;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    int slop = ViewConfiguration.getEdgeSlop() >> 16;
                                    float complexValue = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(slop,
                                            (char) (54145
                                            - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                            11 - KeyEvent.normalizeMetaState(0)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            modified[position] = value;
                            int s2 = seqB + 53;
                            seqA = s2 % 128;
                            int t5 = s2 % 2;
                        }
                        // Chains the characters: position 1 is computed with modified[0], position
                        // 2 with modified[1], and so on.
                        counter = modified[ctx.frameId];
                        try {
                            // The loop body never increments ctx.frameId itself, so the loop moves
                            // forward only through this helper's effect on ctx.
                            Object[] args = {ctx, ctx};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                int keyCodeShift = KeyEvent.getMaxKeyCode() >> 16;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(keyCodeShift,
                                        (char) ((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) + 54144),
                                        TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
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
                    temp = modified;
                }

                // Rotates the slice left by key positions. For length 5 and key 2, "abcde" has
                // "ab" copied to indices 3 and 4 and "cde" to indices 0 to 2, giving "cdeab".
                if (key > 0) {
                    char[] mod3 = new char[length];
                    System.arraycopy(temp, 0, mod3, 0, length);
                    System.arraycopy(mod3, 0, temp, length - key, key);
                    System.arraycopy(mod3, key, temp, 0, length - key);
                }

                // Reverses the slice: position i takes the character at length minus i minus 1, so
                // "abc" becomes "cba".
                if (flag) {
                    char[] mod4 = new char[length];
                    ctx.frameId = 0;
                    while (ctx.frameId < length) {
                        mod4[ctx.frameId] = temp[length - ctx.frameId - 1];
                        ctx.frameId++;
                    }
                    temp = mod4;
                }

                // Subtracts shift from each character, starting at index 0 or 1 depending on the
                // counter's parity. With shift 3, 'd' becomes 'a', and char arithmetic wraps
                // modulo 65536.
                if (shift > 0) {
                    int t8 = seqA + 103;
                    seqB = t8 % 128;
                    boolean c2 = t8 % 2 == 0;
                    if (c2) {
                        ctx.frameId = 1;
                    } else {
                        ctx.frameId = 0;
                    }
                    int t9 = seqB + 73;
                    seqA = t9 % 128;
                    int t10 = t9 % 2;
                    while (ctx.frameId < length) {
                        temp[ctx.frameId] -= shift;
                        ctx.frameId++;
                    }
                }

                // resultHolder[0] is set only after every step succeeds.
                resultHolder[0] = new String(temp);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        @Override
        public final ChainEvent getInputType() {
            int i = 2 % 2;
            int current = slot;
            int i2 = current + 107;
            lastIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            // The input type is the same typeRef as the output type, because each rewrapping keeps
            // the interface type unchanged.
            ChainEvent r1 = typeRef;
            current += 45;
            lastIndex = current % 128;
            if (current % 2 != 0) {
                throw null;
            }
            return r1;
        }

        @Override
        public final ChainEvent getOutputType() {
            int i = 2 % 2;
            int next = lastIndex + 117;
            slot = next % 128;

            if ((next % 2 == 0)) {
                throw null;
            }
            // Returns the same typeRef as getInputType.
            return typeRef;
        }

        /** Returns normally for a size of one, otherwise throws {@link IllegalArgumentException}. */
        private static void throwIllegalSize(int size) {
            int i = 2 % 2;
            int tmp = lastIndex + 83;
            int n = tmp % 128;
            slot = n;
            if (size == 1) {
                n += 83;
                lastIndex = n % 128;
                int t2 = n % 2;
                return;
            }

            // For any size other than 1, the message is a decoded prefix, then the size, then a
            // decoded suffix. For size 0 it is the prefix, then "0", then the suffix.
            int[] params1 = new int[]{};
            byte[] params2 = new byte[]{};
            Object[] tmpArr = new Object[1];
            decodeString(params1, params2, false, tmpArr);
            String prefix = ((String) tmpArr[0]).intern();
            StringBuilder sb = new StringBuilder(prefix).append(size);
            params1 = new int[]{};
            params2 = new byte[]{};
            tmpArr = new Object[1];
            decodeString(params1, params2, false, tmpArr);
            String suffix = ((String) tmpArr[0]).intern();
            sb.append(suffix);
            String fullMsg = sb.toString();
            throw new IllegalArgumentException(fullMsg);
        }

        /**
         * Same sneaky-throw helper as the outer class's rethrow, so decodeString can pass
         * reflective exceptions through without declaring them.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
