/*
 * Holds a named profile made of a map of Rule entries, a set of Spec entries and an optional set
 * of Selector filters, and gives it value semantics through equals, hashCode and toString; load
 * builds one by handing a StringSink and raw text to TableInfoReader. Profile, Rule, Selector and
 * Spec render their field labels at runtime: private static decoders turn encoded char arrays into
 * text, and the per-character work is done by methods looked up by reflection on first use and
 * kept in MethodCache under a fixed int key. Class-wide int counters are advanced by fixed steps
 * modulo 128 on many calls, and the parity of those sums picks between code paths, so this state
 * is shared by every instance. Decode keys are static values set during class initialization,
 * before any decoder reads them. Ordering stands apart as a comparable pair of rank and order.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Profile {
    /**
     * Step counters: methods add a fixed odd constant to one of them and store the sum modulo 128
     * in the other, so both stay within 0..127 and are shared by every Profile.
     */
    private static int decodeStateA;
    private static int decodeStateB = 1;
    private static int stateA = 1;
    /**
     * Set by initKey from the static initializer and read by decodeString, which mixes it with a
     * constant for the permutation and passes it unchanged to the per-character step.
     */
    private static long key;
    /**
     * Created once during class initialization; no shown method reads it.
     */
    private static Sentinel holder;
    private static int stateB;

    /**
     * The four fields are final and hold exactly the references given to the constructor; no copy
     * is made, so later changes to the passed map or sets show through this Profile.
     */
    public final String name;
    public final Map<String, Rule> ruleMap;
    public final Set<Spec> specs;
    /**
     * May be null, because the constructor does not check it; equals treats a null on either side
     * as matching anything.
     */
    public final Set<Selector> filters;

    static {
        // Runs first so that key is set before anything in this class can reach decodeString.
        initKey();
        holder = new Sentinel((byte) 0);
        int step = stateA + 9;
        stateB = step % 128;
        if (step % 2 != 0) {
            int trap = 85 / 0;
        }
    }

    /**
     * name, ruleMap and specs go through checkParam and so are expected non-null; filters is
     * stored as given, including null.
     */
    public Profile(String name, Map<String, Rule> ruleMap, Set<Spec> specs, Set<Selector> filters) {
        Preconditions2.checkParam(name, "");
        Preconditions2.checkParam(ruleMap, "");
        Preconditions2.checkParam(specs, "");
        this.name = name;
        this.ruleMap = ruleMap;
        this.specs = specs;
        this.filters = filters;
    }

    // Decodes an encoded char array; the resulting text is stored in output[0].
    private static void decodeString(char[] source, int seed, Object[] output) {
        try {
            int unused = 2 % 2;
            PhasePermuter decoder = new PhasePermuter();
            // The working array comes from permuteChars using key XORed with a constant and the
            // given seed; its first four chars act as a header that the final String leaves out.
            char[] chars = PhasePermuter.permuteChars(key ^ 0x47351cb05eac36feL, source, seed);
            // Decoding starts at index 4 and startIndex trails endIndex by exactly four, so each
            // step pairs one body position with one header char.
            decoder.endIndex = 4;
            while (decoder.endIndex < chars.length) {
                int roundStep = decodeStateA + 47;
                decodeStateB = roundStep % 128;
                int roundParity = roundStep % 2;
                decoder.startIndex = decoder.endIndex - 4;
                int position = decoder.endIndex;
                // The body char is XORed with the header char at position % 4; for position 9 that
                // is chars[9] ^ chars[1], and successive positions cycle through the four header
                // slots.
                long mixed = chars[decoder.endIndex] ^ chars[decoder.endIndex % 4];
                long offset = decoder.startIndex;
                long currentKey = key;
                Throwable failure;
                fail: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentKey;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is looked up by reflection only when MethodCache has nothing
                        // under this key, then stored there so later characters and later calls
                        // reuse it.
                        Object method = MethodCache.cache.get(457956036);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) MethodCache.loadClass((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 1, (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    MotionEvent.axisFromString("") + 12))
                                    .getMethod("", long.class, long.class, long.class);
                            MethodCache.cache.put(457956036, method);
                        }
                        // Invoked statically with the mixed value, the offset and the key; the
                        // returned Character replaces the char at the position recorded before the
                        // call.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break fail;
                    }
                    chars[position] = decoded;
                    try {
                        // Nothing else in this loop changes endIndex, so this call on the shared
                        // decoder state is what moves the loop forward; without that step the loop
                        // would not end.
                        Object[] args = {decoder, decoder};
                        Object method = MethodCache.cache.get(-40014884);
                        if (method == null) {
                            int opacity = Drawable.resolveOpacity(0, 0);
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) MethodCache.loadClass(opacity,
                                    (char) (54145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            MethodCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break fail;
                    }
                    int nextStep = decodeStateA + 75;
                    decodeStateB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // Method.invoke wraps exceptions raised by the target in
                // InvocationTargetException, so the cause is thrown when present to surface the
                // original error instead of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Leaves out the four header chars; a permuted array shorter than four would give a
            // negative count and the String constructor would throw.
            output[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            // rethrow lets checked Throwables leave without a throws clause; it always throws, and
            // the throw keyword here only satisfies the compiler's flow check.
            throw rethrow(t);
        }
    }

    @Override
    public final boolean equals(Object other) {
        int unused = 2 % 2;
        boolean result = true;
        // The same reference returns true at once, without comparing any field.
        if (this == other) {
            int step = stateB + 57;
            stateA = step % 128;
            int parity = step % 2;
            return true;
        }
        // Profile is final, so passing this check means the other object is exactly a Profile.
        if (!(other instanceof Profile)) {
            return false;
        }
        // Fields are compared in the order name, ruleMap, specs, filters; a failing name or
        // ruleMap check returns false without looking further.
        String ownName = name;
        Profile profile = (Profile) other;
        if (!Preconditions2.areEqual((Object) ownName, (Object) profile.name)) {
            return false;
        }
        if (!Preconditions2.areEqual(ruleMap, profile.ruleMap)) {
            return false;
        }
        if (!Preconditions2.areEqual(specs, profile.specs)) {
            int step = stateA + 29;
            stateB = step % 128;
            return step % 2 != 0;
        }
        // Filters only count when both sides are non-null: with a null on either side result stays
        // true, so a profile without filters equals one with any filters once the other fields
        // match.
        Set<Selector> ownFilters = filters;
        if (ownFilters != null) {
            int step = stateA + 29;
            stateB = step % 128;
            if (step % 2 != 0) {
                Set<Selector> otherFilters = profile.filters;
                ((Object) null).hashCode();
                throw null;
            }
            Set<Selector> otherFilters = profile.filters;
            if (otherFilters != null) {
                result = Preconditions2.areEqual(ownFilters, otherFilters);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int unused = 2 % 2;
        int step = stateA + 81;
        stateB = step % 128;
        int parity = step % 2;
        // With field hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026; large values wrap
        // silently in int arithmetic.
        int result = (name.hashCode() * 31 + ruleMap.hashCode()) * 31 + specs.hashCode();
        int tail = stateA + 17;
        stateB = tail % 128;
        int tailParity = tail % 2;
        return result;
    }

    @Override
    public final String toString() {
        int unused = 2 % 2;
        char[] nameLabel = {};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The seed is the sign of the returned float, written as a chained comparison that yields
        // -1, 0 or 1.
        int nameSeed = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
        Object[] nameOut = new Object[1];
        decodeString(nameLabel, nameSeed, nameOut);
        String prefix = ((String) nameOut[0]).intern();
        // The interned prefix starts the builder; each later label is appended right before the
        // field it introduces.
        StringBuilder builder = new StringBuilder(prefix).append(name);
        char[] ruleLabel = {};
        int ruleSeed = KeyEvent.getDeadChar(0, 0);
        Object[] ruleOut = new Object[1];
        decodeString(ruleLabel, ruleSeed, ruleOut);
        builder.append(((String) ruleOut[0]).intern()).append(ruleMap);
        char[] specLabel = {};
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int specSeed = 1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
        Object[] specOut = new Object[1];
        decodeString(specLabel, specSeed, specOut);
        builder.append(((String) specOut[0]).intern()).append(specs);
        char[] filterLabel = {};
        int filterSeed = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] filterOut = new Object[1];
        decodeString(filterLabel, filterSeed, filterOut);
        // filters goes through StringBuilder.append(Object), so a null filter set shows as the
        // text null rather than failing.
        String text = builder.append(((String) filterOut[0]).intern()).append(filters).append('}').toString();
        int step = stateB + 87;
        stateA = step % 128;
        int parity = step % 2;
        return text;
    }

    /**
     * Validates sink and raw with checkParam before any parsing, then returns the Profile that
     * TableInfoReader.readTableInfo builds from them; exceptions from the reader reach the caller
     * unchanged.
     */
    public static final Profile load(StringSink sink, String raw) {
        int unused = 2 % 2;
        int step = stateA + 13;
        stateB = step % 128;
        int parity = step % 2;
        Preconditions2.checkParam(sink, "");
        Preconditions2.checkParam(raw, "");
        if (parity != 0) {
            TableInfoReader.readTableInfo(sink, raw);
            throw null;
        }
        return TableInfoReader.readTableInfo(sink, raw);
    }

    /**
     * Called from the static initializer; it has to run before decodeString reads key.
     */
    static void initKey() {
        key = 150225135154914984L;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
     * it is; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One named condition with a value, a negation flag, a priority, an optional tag and a kind;
     * its hash field is a category number derived from the value at construction, and equality
     * compares tags through Matcher instead of plain string equality.
     */
    public static final class Rule {
        /**
         * Step counters for the decoders and for equals, hashCode and toString; they hold sums
         * modulo 128 whose parity selects branches.
         */
        private static int decodeStateA;
        private static int decodeStateB = 1;
        /**
         * The four key parts are set in initKeys: keyInt, keyLong and keyChar are each XORed with
         * the same constant inside decodeKeyed, and seedKey is folded into decodeSeeded's values.
         */
        private static int keyInt;
        private static long keyLong;
        private static long seedKey;
        private static char keyChar;
        private static int stateA;
        /**
         * Shared Matcher that equals uses for tag comparison; created in the static initializer
         * after the keys.
         */
        private static Matcher holder;
        private static int stateB;
        public final String name;
        public final String value;
        /**
         * name, negated and priority take part in both equals and hashCode.
         */
        public final boolean negated;
        public final int priority;
        /**
         * Optional: the constructor does not check it, and toString substitutes decoded
         * placeholder text when it is null.
         */
        public final String tag;
        /**
         * Only the values 0, 1 and 2 get their own handling in equals; any other value takes the
         * general nonzero-kind path.
         */
        public final int kind;
        /**
         * Not a string hash but a category from kindOf(value), in the range 1 to 5, stored once so
         * equals and hashCode never repeat the keyword scan.
         */
        public final int hash;

        static {
            // stateB is reset before initKeys so the step at the end of this block starts from a
            // known value.
            stateB = 1;
            // Keys must be set before holder is made and before any decoder runs, since both
            // decoders read them.
            initKeys();
            holder = new Matcher((byte) 0);
            int step = stateA + 7;
            stateB = step % 128;
            if (step % 2 == 0) {
                int trap = 96 / 0;
            }
        }

        // Decodes an encoded char array using a numeric seed; the result is stored in output[0].
        private static void decodeSeeded(char[] source, int seed, Object[] output) {
            try {
                int unused = 2 % 2;
                CipherState cursor = new CipherState();
                // The seed is kept on the cursor object that the reflective step methods receive,
                // so they can read it without an extra argument.
                cursor.seed = seed;
                int length = source.length;
                // The first pass fills values with one long per source char and the second pass
                // narrows them to chars; an empty source skips both passes and yields an empty
                // string.
                long[] values = new long[length];
                cursor.index = 0;
                while (true) {
                    Throwable failure;
                    fail: {
                        // Once the first pass has covered every source char, the cursor is reset
                        // to 0 and the second pass begins.
                        if (cursor.index >= source.length) {
                            char[] chars = new char[length];
                            cursor.index = 0;
                            while (true) {
                                if (cursor.index >= source.length) {
                                    String text = new String(chars);
                                    int step = decodeStateB + 61;
                                    decodeStateA = step % 128;
                                    int parity = step % 2;
                                    output[0] = text;
                                    return;
                                }
                                // The cast keeps only the low 16 bits of each long; higher bits
                                // are dropped.
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    // Nothing else in this pass changes cursor.index, so this call
                                    // is what advances it to the next char.
                                    Object[] args = {cursor, cursor};
                                    Object method = MethodCache.cache.get(-463661606);
                                    if (method == null) {
                                        method = ((Class) MethodCache.loadClass(Color.argb(0, 0, 0, 0),
                                                (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        MethodCache.cache.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break;
                                }
                            }
                        } else {
                            int step = decodeStateA + 23;
                            decodeStateB = step % 128;
                            // The parity of the counter step picks one of two paths; both decode
                            // the current char through the same cached method and differ only in
                            // how seedKey is applied to the result.
                            if (step % 2 != 0) {
                                int position = cursor.index;
                                char current = source[cursor.index];
                                long decoded;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = cursor;
                                    args[1] = cursor;
                                    args[0] = (int) current;
                                    Object method = MethodCache.cache.get(1805159722);
                                    if (method == null) {
                                        int size = View.MeasureSpec.getSize(0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) MethodCache.loadClass(size,
                                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                                11 - Gravity.getAbsoluteGravity(0, 0)))
                                                .getMethod("", int.class, Object.class, Object.class);
                                        MethodCache.cache.put(1805159722, method);
                                    }
                                    // Returns a long per char, computed from the char code and the
                                    // cursor state.
                                    decoded = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                // On this path the value is XORed with seedKey after seedKey has
                                // itself been XORed with a constant.
                                values[position] = decoded ^ (seedKey ^ 0x827af114ba35298fL);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = MethodCache.cache.get(-463661606);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        float complexValue = TypedValue.complexToFloat(0);
                                        method = ((Class) MethodCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                                (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)
                                                + 54145), 11 - View.resolveSizeAndState(0, 0, 0)))
                                                .getMethod("", Object.class, Object.class);
                                        MethodCache.cache.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                            }
                            int position = cursor.index;
                            char current = source[cursor.index];
                            long decoded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = cursor;
                                args[1] = cursor;
                                args[0] = (int) current;
                                Object method = MethodCache.cache.get(1805159722);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass(android.os.Process.myPid() >> 22,
                                            (char) (54145 - (android.os.Process.myPid() >> 22)),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    MethodCache.cache.put(1805159722, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break fail;
                            }
                            // On this path seedKey is smaller than the divisor's magnitude and
                            // positive, so Java's % returns seedKey itself and this line simply
                            // subtracts seedKey.
                            values[position] = decoded - seedKey % -9044651830294533745L;
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.cache.get(-463661606);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass(TextUtils.indexOf("", "", 0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                            11 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                                    MethodCache.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable t) {
                                failure = t;
                            }
                        }
                    }
                    // Reached from either pass when a reflective call failed; the wrapped cause is
                    // thrown when there is one.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // Decodes an encoded char array with a key array and a lookup table; the result is stored in output[0].
        private static void decodeKeyed(char[] source, char[] keySeed, int shift, char[] table, char mask, Object[] output) {
            try {
                int unused = 2 % 2;
                // CipherState carries the index and the running value between the reflective
                // steps.
                CipherState cursor = new CipherState();
                int keyLength = keySeed.length;
                char[] keys = new char[keyLength];
                int tableLength = table.length;
                char[] slots = new char[tableLength];
                // keySeed and table are copied into fresh arrays, so the caller's arrays stay
                // unchanged while keys and slots are modified below.
                System.arraycopy(keySeed, 0, keys, 0, keyLength);
                System.arraycopy(table, 0, slots, 0, tableLength);
                // keySeed needs at least one char and table at least three; shorter arrays make
                // these two steps throw ArrayIndexOutOfBoundsException before any char is decoded.
                keys[0] ^= mask;
                // The shift is added to slot 2 with char arithmetic, so the sum wraps modulo
                // 65536.
                slots[2] += (char) shift;
                int length = source.length;
                char[] decoded = new char[length];
                cursor.index = 0;
                int step = decodeStateA + 69;
                decodeStateB = step % 128;
                int parity = step % 2;
                // Unlike the other decoders, this loop advances cursor.index itself at the end of
                // each pass.
                while (cursor.index < length) {
                    int roundStep = decodeStateA + 53;
                    decodeStateB = roundStep % 128;
                    int roundParity = roundStep % 2;
                    Throwable failure;
                    fail: {
                        int slot;
                        int nextSlot;
                        try {
                            Object[] args = {cursor};
                            Object method = MethodCache.cache.get(-1010293658);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) MethodCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        10 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", Object.class);
                                MethodCache.cache.put(-1010293658, method);
                            }
                            // slot and nextSlot are indexes computed from the cursor state and
                            // used directly on slots and keys, so they must fall inside those
                            // arrays.
                            slot = (Integer) ((Method) method).invoke(null, args);
                            Object[] nextArgs = {cursor};
                            Object nextMethod = MethodCache.cache.get(-1221644571);
                            if (nextMethod == null) {
                                int defaultSize = View.getDefaultSize(0, 0);
                                char marker = (char) (TextUtils.indexOf("", '0', 0, 0) + 54146);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                nextMethod = ((Class) MethodCache.loadClass(defaultSize, marker,
                                        12 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class);
                                MethodCache.cache.put(-1221644571, nextMethod);
                            }
                            nextSlot = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break fail;
                        }
                        // The key index cycles through 0..3 with the position, e.g. position 6
                        // reads keys[2], so keys needs at least four entries once any char is
                        // decoded.
                        int keyProduct = keys[cursor.index % 4] * 32718;
                        char tableChar = slots[slot];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = keyProduct;
                            args[0] = cursor;
                            Object method = MethodCache.cache.get(2000121538);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) MethodCache.loadClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
                                        (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                        .getMethod("", Object.class, int.class, int.class);
                                MethodCache.cache.put(2000121538, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break fail;
                        }
                        // The second mix combines the key at nextSlot, scaled by the same factor,
                        // with the table char at slot.
                        int nextProduct = keys[nextSlot] * 32718;
                        char nextTableChar = slots[slot];
                        char mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) nextTableChar;
                            args[0] = nextProduct;
                            Object method = MethodCache.cache.get(600798867);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int fractionSign = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                                char marker = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) MethodCache.loadClass(fractionSign, marker,
                                        12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class, int.class);
                                MethodCache.cache.put(600798867, method);
                            }
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break fail;
                        }
                        // Writing back into slots and keys makes each later char depend on every
                        // earlier one, so chars must be decoded in order from index 0.
                        slots[nextSlot] = mixed;
                        keys[nextSlot] = cursor.value;
                        // Each output char is the source char XORed with the freshly updated key
                        // and three fixed terms derived from keyLong, keyInt and keyChar; the
                        // final cast keeps the low 16 bits.
                        decoded[cursor.index] = (char) (int) (source[cursor.index] ^ keys[nextSlot] ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                                ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                        cursor.index++;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                output[0] = new String(decoded);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * name and value must be non-null; tag may be null and priority and kind accept any int.
         */
        public Rule(String name, String value, boolean negated, int priority, String tag, int kind) {
            Preconditions2.checkParam(name, "");
            Preconditions2.checkParam(value, "");
            this.name = name;
            this.value = value;
            this.negated = negated;
            this.priority = priority;
            this.tag = tag;
            this.kind = kind;
            // The keyword scan runs once here; it depends only on value, so two rules with equal
            // values always get the same hash.
            this.hash = kindOf(value);
        }

        // Classifies the value by the encoded keywords it contains.
        private static int kindOf(String value) {
            int unused = 2 % 2;
            // Null maps to 5; the constructor never passes null here, because value is checked
            // before this call.
            if (value == null) {
                return 5;
            }
            // Uppercasing with Locale.US keeps the result independent of the device locale, where
            // rules such as the Turkish dotted and dotless i would change letters.
            Locale locale = Locale.US;
            Preconditions2.checkExpr(locale, "");
            String upperCase = value.toUpperCase(locale);
            Preconditions2.checkExpr(upperCase, "");
            CharSequence text = upperCase;
            char[] firstSource = {};
            char[] firstKey = {};
            int firstShift = -2019967236 - View.resolveSize(0, 0);
            char[] firstTable = {};
            char firstMask = (char) (View.resolveSizeAndState(0, 0, 0) + 295);
            Object[] firstOut = new Object[1];
            decodeKeyed(firstSource, firstKey, firstShift, firstTable, firstMask, firstOut);
            // Checks run in a fixed order and the first hit wins, so a value holding both the
            // first and the fifth keyword is classed 3.
            if (CharSequences.contains$default(text, ((String) firstOut[0]).intern(), false, 2)) {
                int step = stateB + 29;
                stateA = step % 128;
                int parity = step % 2;
                return 3;
            }
            char[] secondSource = {};
            char[] secondKey = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int secondShift = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char[] secondTable = {};
            float maxVolume = AudioTrack.getMaxVolume();
            char secondMask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 535);
            Object[] secondOut = new Object[1];
            decodeKeyed(secondSource, secondKey, secondShift, secondTable, secondMask, secondOut);
            // Outcomes of the remaining checks: the second keyword gives 2; without it, the third
            // gives 2, the fourth gives 2, the fifth gives 5, any of the sixth to eighth gives 4,
            // and none at all gives 1.
            if (!CharSequences.contains$default(text, ((String) secondOut[0]).intern(), false, 2)) {
                int step = stateB + 25;
                stateA = step % 128;
                if (step % 2 != 0) {
                    char[] thirdSource = {};
                    int thirdSeed = 7709 / View.resolveSizeAndState(0, 0, 1);
                    Object[] thirdOut = new Object[1];
                    decodeSeeded(thirdSource, thirdSeed, thirdOut);
                    if (CharSequences.contains$default(text, ((String) thirdOut[0]).intern(), false, 5)) {
                        return 2;
                    }
                } else {
                    char[] thirdSource = {};
                    int thirdSeed = 6521 - View.resolveSizeAndState(0, 0, 0);
                    Object[] thirdOut = new Object[1];
                    decodeSeeded(thirdSource, thirdSeed, thirdOut);
                    if (CharSequences.contains$default(text, ((String) thirdOut[0]).intern(), false, 2)) {
                        return 2;
                    }
                }
                char[] fourthSource = {};
                char[] fourthKey = {};
                int fourthShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                char[] fourthTable = {};
                long otherPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char fourthMask = (char) ((otherPackedPosition < 0L ? -1 : otherPackedPosition == 0L ? 0 : 1) + 32357);
                Object[] fourthOut = new Object[1];
                decodeKeyed(fourthSource, fourthKey, fourthShift, fourthTable, fourthMask, fourthOut);
                // When the fourth keyword is present, control leaves both ifs and reaches the
                // final return of 2.
                if (!CharSequences.contains$default(text, ((String) fourthOut[0]).intern(), false, 2)) {
                    char[] fifthSource = {};
                    int fifthSeed = 2417 - (android.os.Process.myTid() >> 22);
                    Object[] fifthOut = new Object[1];
                    decodeSeeded(fifthSource, fifthSeed, fifthOut);
                    if (CharSequences.contains$default(text, ((String) fifthOut[0]).intern(), false, 2)) {
                        int fifthStep = stateB + 107;
                        stateA = fifthStep % 128;
                        int fifthParity = fifthStep % 2;
                        return 5;
                    }
                    char[] sixthSource = {};
                    int sixthSeed = TextUtils.getTrimmedLength("") + 44041;
                    Object[] sixthOut = new Object[1];
                    decodeSeeded(sixthSource, sixthSeed, sixthOut);
                    if (!CharSequences.contains$default(text, ((String) sixthOut[0]).intern(), false, 2)) {
                        int sixthStep = stateA + 73;
                        stateB = sixthStep % 128;
                        int sixthParity = sixthStep % 2;
                        char[] seventhSource = {};
                        int seventhSeed = ExpandableListView.getPackedPositionGroup(0L) + 54869;
                        Object[] seventhOut = new Object[1];
                        decodeSeeded(seventhSource, seventhSeed, seventhOut);
                        if (!CharSequences.contains$default(text, ((String) seventhOut[0]).intern(), false, 2)) {
                            char[] eighthSource = {};
                            int eighthSeed = 24097 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] eighthOut = new Object[1];
                            decodeSeeded(eighthSource, eighthSeed, eighthOut);
                            if (!CharSequences.contains$default(text, ((String) eighthOut[0]).intern(), false, 2)) {
                                // Only reached when none of the eight keywords appeared in the
                                // value.
                                return 1;
                            }
                        }
                    }
                    // Reached when the sixth, seventh or eighth keyword matched, because the
                    // nested ifs were skipped.
                    return 4;
                }
            }
            return 2;
        }

        @Override
        public final boolean equals(Object other) {
            int unused = 2 % 2;
            int counter = stateB;
            int step = counter + 43;
            stateA = step % 128;
            int parity = step % 2;
            boolean result = true;
            boolean fallback;
            if (parity != 0) {
                if (this == other) {
                    return true;
                }
                fallback = false;
            } else {
                if (this == other) {
                    return true;
                }
                fallback = true;
            }
            // Rule is final, so this check accepts exactly Rule instances.
            if (!(other instanceof Rule)) {
                return false;
            }
            // priority, name and negated must match exactly; any difference returns false before
            // tags are examined.
            int ownPriority = this.priority;
            Rule rule = (Rule) other;
            if (ownPriority != rule.priority) {
                counter += 43;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return false;
            }
            if (!Preconditions2.areEqual((Object) name, (Object) rule.name)) {
                return false;
            }
            if (negated != rule.negated) {
                return false;
            }
            // For a kind-1 rule against a kind-2 rule, the kind-1 tag, when present, is passed
            // first to Matcher.matches as the pattern and the kind-2 tag is the text it must
            // match.
            if (kind == 1 && rule.kind == 2) {
                String ownTag = tag;
                if (ownTag != null) {
                    int tagStep = stateA + 27;
                    stateB = tagStep % 128;
                    if (tagStep % 2 == 0) {
                        boolean matched = holder.matches(ownTag, rule.tag);
                        int trap = 94 / 0;
                        if (!matched) {
                            return false;
                        }
                    } else if (!holder.matches(ownTag, rule.tag)) {
                        return false;
                    }
                }
            }
            // The mirror case: this rule is kind 2 and the other kind 1, so the other's tag is the
            // pattern, keeping the roles the same whichever side equals is called on.
            if (kind == 2) {
                int kindStep = stateA + 5;
                stateB = kindStep % 128;
                int kindParity = kindStep % 2;
                if (rule.kind == 1) {
                    String otherTag = rule.tag;
                    if (otherTag != null && !holder.matches(otherTag, tag)) {
                        return false;
                    }
                }
            }
            // When both kinds are the same nonzero value, tags must match through Matcher or both
            // be null; kind 0, or two different kinds, skip this check.
            int ownKind = kind;
            sameKind: {
                if (ownKind != 0) {
                    int kindStep = stateB + 91;
                    int kindState = kindStep % 128;
                    stateA = kindState;
                    if (kindStep % 2 != 0) {
                        int otherKind = rule.kind;
                        int trap = 91 / 0;
                        if (ownKind != otherKind) {
                            break sameKind;
                        }
                    } else if (ownKind != rule.kind) {
                        break sameKind;
                    }
                    String ownTag = tag;
                    if (ownTag != null) {
                        kindState += 21;
                        stateB = kindState % 128;
                        int tagParity = kindState % 2;
                        // A set own tag is handed to Matcher even when the other tag is null; that
                        // comparison then decides the result.
                        if (!holder.matches(ownTag, rule.tag)) {
                            int failStep = stateB + 3;
                            stateA = failStep % 128;
                            int failParity = failStep % 2;
                            return false;
                        }
                    } else if (rule.tag != null) {
                        return false;
                    }
                }
            }
            // Last, the hash categories from kindOf are compared.
            if (hash != rule.hash) {
                int hashStep = stateB + 43;
                stateA = hashStep % 128;
                if (hashStep % 2 == 0) {
                    result = false;
                }
            } else {
                result = fallback;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            int unused = 2 % 2;
            int step = stateA + 107;
            stateB = step % 128;
            int parity = step % 2;
            int nameHash = name.hashCode();
            int ownHash = hash;
            int negatedHash;
            if (!negated) {
                negatedHash = 1237;
            } else {
                int flagStep = stateB + 33;
                stateA = flagStep % 128;
                int flagParity = flagStep % 2;
                negatedHash = 1231;
            }
            // With name hash 0, hash 2, negated false and priority 1: ((0*31+2)*31+1237)*31+1 =
            // 40270.
            int result = ((nameHash * 31 + ownHash) * 31 + negatedHash) * 31 + priority;
            int tail = stateA + 9;
            stateB = tail % 128;
            int tailParity = tail % 2;
            return result;
        }

        @Override
        public final String toString() {
            int unused = 2 % 2;
            char[] nameSource = {};
            char[] nameKey = {};
            int nameShift = 1588656287 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char[] nameTable = {};
            char nameMask = (char) (57749 - (ViewConfiguration.getPressedStateDuration() >> 16));
            Object[] nameOut = new Object[1];
            decodeKeyed(nameSource, nameKey, nameShift, nameTable, nameMask, nameOut);
            String prefix = ((String) nameOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(name);
            char[] valueSource = {};
            int valueSeed = 18679 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] valueOut = new Object[1];
            decodeSeeded(valueSource, valueSeed, valueOut);
            builder.append(((String) valueOut[0]).intern()).append(this.value);
            char[] hashSource = {};
            int hashSeed = 8513 - View.MeasureSpec.getMode(0);
            Object[] hashOut = new Object[1];
            decodeSeeded(hashSource, hashSeed, hashOut);
            // hash is appended as its category number, not as a string hash.
            builder.append(((String) hashOut[0]).intern()).append(hash);
            char[] negatedSource = {};
            int negatedSeed = (KeyEvent.getMaxKeyCode() >> 16) + 64373;
            Object[] negatedOut = new Object[1];
            decodeSeeded(negatedSource, negatedSeed, negatedOut);
            builder.append(((String) negatedOut[0]).intern()).append(negated);
            char[] prioritySource = {};
            int prioritySeed = Color.rgb(0, 0, 0) + 16799307;
            Object[] priorityOut = new Object[1];
            decodeSeeded(prioritySource, prioritySeed, priorityOut);
            builder.append(((String) priorityOut[0]).intern()).append(priority);
            char[] tagSource = {};
            char[] tagKey = {};
            int tagShift = KeyEvent.normalizeMetaState(0);
            char[] tagTable = {};
            char tagMask = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 36078);
            Object[] tagOut = new Object[1];
            decodeKeyed(tagSource, tagKey, tagShift, tagTable, tagMask, tagOut);
            builder.append(((String) tagOut[0]).intern());
            // A null tag is replaced by decoded placeholder text instead of being appended as
            // null.
            String ownTag = tag;
            if (ownTag == null) {
                int step = stateA + 31;
                stateB = step % 128;
                if (step % 2 == 0) {
                    char[] missingSource = {};
                    char[] missingKey = {};
                    int missingShift = -1580696479 % KeyEvent.getDeadChar(0, 0);
                    char[] missingTable = {};
                    char missingMask = (char) TextUtils.indexOf("", "", 0);
                    Object[] missingOut = new Object[1];
                    decodeKeyed(missingSource, missingKey, missingShift, missingTable, missingMask, missingOut);
                    ownTag = ((String) missingOut[0]).intern();
                } else {
                    char[] missingSource = {};
                    char[] missingKey = {};
                    int missingShift = KeyEvent.getDeadChar(0, 0) - 1580696479;
                    char[] missingTable = {};
                    char missingMask = (char) TextUtils.indexOf("", "", 0);
                    Object[] missingOut = new Object[1];
                    decodeKeyed(missingSource, missingKey, missingShift, missingTable, missingMask, missingOut);
                    ownTag = ((String) missingOut[0]).intern();
                }
                int tail = stateA + 9;
                stateB = tail % 128;
                int tailParity = tail % 2;
            }
            builder.append(ownTag);
            // Only the closing label has a non-empty source array here.
            char[] endSource = {'\uc049', '\uc4cf'};
            char[] endKey = {};
            float minVolume = AudioTrack.getMinVolume();
            int endShift = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            char[] endTable = {};
            char endMask = (char) (58953 - View.MeasureSpec.getSize(0));
            Object[] endOut = new Object[1];
            decodeKeyed(endSource, endKey, endShift, endTable, endMask, endOut);
            return builder.append(((String) endOut[0]).intern()).toString();
        }

        /**
         * Called from the static initializer, before holder is created and before any decode in
         * Rule.
         */
        static void initKeys() {
            keyLong = 6193126714254017450L;
            keyInt = -166967874;
            keyChar = '\u45be';
            seedKey = 8396917017747490788L;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Compares a tag pattern with a tag text, allowing one pair of parentheses around the
         * pattern.
         */
        public static final class Matcher {
            private Matcher() {
            }

            /**
             * target is checked non-null; other may be anything. Exact equality wins first;
             * otherwise a target wrapped in one balanced outer pair loses that pair and
             * surrounding whitespace before the compare, so "( abc )" matches "abc" while
             * "((abc))" only loses one layer and "(abc)" does not match "abc".
             */
            public final boolean matches(String target, String other) {
                Preconditions2.checkParam(target, "");
                if (Preconditions2.areEqual((Object) target, (Object) other)) {
                    return true;
                }
                if (isWrapped(target)) {
                    // Cutting the first and last char is valid here because isWrapped only accepts
                    // values that start with '(' and whose matching ')' is the last char.
                    String substring = target.substring(1, target.length() - 1);
                    Preconditions2.checkExpr(substring, "");
                    return Preconditions2.areEqual((Object) kotlin.text.StringsKt.trim((CharSequence) substring).toString(), (Object) other);
                }
                return false;
            }

            // True when the whole value is enclosed in one balanced pair of parentheses.
            private static boolean isWrapped(String value) {
                int length = value.length();
                if (length == 0) {
                    return false;
                }
                int index = 0;
                int depth = 0;
                int position = 0;
                // index and position always move together. In "(a)(b)" the depth falls to 0 at
                // position 2, which is not the last, so the result is false; "(a(b))" stays open
                // until the final ')' and returns true.
                while (index < value.length()) {
                    char charAt = value.charAt(index);
                    // A value not starting with '(' fails at the first char, e.g. "a(b)".
                    if (position == 0 && charAt != '(') {
                        return false;
                    }
                    if (charAt == '(') {
                        depth++;
                    } else if (charAt == ')' && --depth == 0 && position != value.length() - 1) {
                        return false;
                    }
                    index++;
                    position++;
                }
                // An unclosed value such as "(a" ends with depth 1 and returns false.
                return depth == 0;
            }

            /**
             * Delegates to the private constructor; the byte argument is not read.
             */
            public Matcher(byte marker) {
                this();
            }
        }
    }

    /**
     * Carries no state; its one instance is Profile.holder.
     */
    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(byte marker) {
            this();
        }
    }

    /**
     * A filter with a pattern, a title flag, a list of codes and a list of tags; an empty tag list
     * is replaced by a built list in the constructor, and equals and hashCode group certain
     * decoded pattern texts together.
     */
    public static final class Selector {
        private static int decodeStateA;
        private static int decodeStateB = 1;
        /**
         * Set by initKey in the static initializer and passed to the per-char step in
         * decodeShifted.
         */
        private static int key;
        private static int stateB;
        private static int stateA;
        public final String pattern;
        public final boolean title;
        public final List<String> code;
        /**
         * Not final because the constructor may replace the given list with one it builds.
         */
        private List<String> tags;

        static {
            stateA = 1;
            // initKey runs before the decode below, which reads key.
            initKey();
            char[] source = {};
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 255;
            int shift = Color.argb(0, 0, 0, 0) + 4;
            int length = (ViewConfiguration.getTapTimeout() >> 16) + 6;
            Object[] output = new Object[1];
            decodeShifted(source, offset, shift, false, length, output);
            String decoded = (String) output[0];
            new Token((byte) 0);
            int step = stateB + 95;
            stateA = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        // Decodes an encoded char array with an offset, an optional rotation and optional reversal; the result is stored in output[0].
        private static void decodeShifted(char[] source, int offset, int shift, boolean reverse, int length, Object[] output) {
            try {
                int unused = 2 % 2;
                DecodeState cursor = new DecodeState();
                // source must hold at least length chars, since every index below length is read;
                // extra source chars are ignored.
                char[] chars = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    int step = decodeStateB + 63;
                    decodeStateA = step % 128;
                    int parity = step % 2;
                    cursor.current = source[cursor.index];
                    // The offset is added with char arithmetic, so the sum wraps modulo 65536.
                    chars[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char plain = chars[position];
                    int currentKey = key;
                    Throwable failure;
                    fail: {
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = currentKey;
                            args[0] = (int) plain;
                            Object method = MethodCache.cache.get(1488302548);
                            if (method == null) {
                                int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) MethodCache.loadClass(touchSlop,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        11 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class, int.class);
                                MethodCache.cache.put(1488302548, method);
                            }
                            // The per-char step receives the shifted char and key and returns the
                            // char that replaces it.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break fail;
                        }
                        chars[position] = decoded;
                        try {
                            // Nothing else in this loop changes cursor.index, so this call
                            // advances it.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.cache.get(-887308328);
                            if (method == null) {
                                int fadingEdge = ViewConfiguration.getFadingEdgeLength() >> 16;
                                char marker = (char) (TextUtils.indexOf("", '0', 0, 0) + 54146);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) MethodCache.loadClass(fadingEdge, marker,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break fail;
                        }
                        int nextStep = decodeStateB + 59;
                        decodeStateA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // A positive shift rotates left: with length 6 and shift 2, "abcdef" becomes
                // "cdefab", as copy[2..6) moves to the front and copy[0..2) to the end. A shift of
                // 0 or less keeps the order, and one above length makes arraycopy throw.
                if (shift > 0) {
                    cursor.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                    System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                }
                // Reversal runs after the rotation, so "cdefab" would come out as "bafedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        // Nothing else in this loop changes cursor.index, so the reflective call
                        // below advances it.
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.cache.get(-887308328);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(KeyEvent.normalizeMetaState(0),
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int step = decodeStateB + 29;
                        decodeStateA = step % 128;
                        int parity = step % 2;
                    }
                    chars = reversed;
                }
                output[0] = new String(chars);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * pattern, code and tags must be non-null.
         */
        public Selector(String pattern, boolean title, List<String> code, List<String> tags) {
            try {
                Preconditions2.checkParam(pattern, "");
                Preconditions2.checkParam(code, "");
                Preconditions2.checkParam(tags, "");
                this.pattern = pattern;
                this.title = title;
                this.code = code;
                this.tags = tags;
                Collection collection = tags;
                // An empty tags list is replaced by a new ArrayList sized to code.size() and
                // filled with the enum name of Kinds.Basic.DEFAULT while the index stays below
                // that size; an empty code list leaves the built list empty.
                if (collection.isEmpty()) {
                    int size = code.size();
                    AbstractCollection names = new ArrayList(size);
                    int step = stateA + 25;
                    stateB = step % 128;
                    if (step % 2 == 0) {
                        int trap = 2 % 2;
                    }
                    int index = 0;
                    while (index < size) {
                        int loopStep = stateA + 59;
                        stateB = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            Kinds.Basic basic = Kinds.Basic.DEFAULT;
                            throw null;
                        }
                        Kinds.Basic basic = Kinds.Basic.DEFAULT;
                        int nameStep = stateA + 91;
                        stateB = nameStep % 128;
                        int nameParity = nameStep % 2;
                        added: {
                            Object skippedName;
                            single: {
                                Object entryName;
                                try {
                                    if (nameParity != 0) {
                                        // Enum.name() is called reflectively with no arguments; a
                                        // failure is unwrapped to its cause before it is thrown.
                                        skippedName = Enum.class.getMethod("name", (Class<?>[]) null).invoke(basic, (Object[]) null);
                                        break single;
                                    }
                                    entryName = Enum.class.getMethod("name", (Class<?>[]) null).invoke(basic, (Object[]) null);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                names.add(entryName);
                                index++;
                                break added;
                            }
                            names.add(skippedName);
                            index += 2;
                        }
                        int trap = 2 % 2;
                    }
                    collection = (List) names;
                }
                // The caller's list is kept only when it was non-empty; an empty one is always
                // swapped for the built list.
                this.tags = (List) collection;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        public final boolean equals(Object other) {
            int unused = 2 % 2;
            if (this == other) {
                return true;
            }
            // Selector is final, so this check accepts exactly Selector instances.
            if (!(other instanceof Selector)) {
                int step = stateB + 115;
                stateA = step % 128;
                int parity = step % 2;
                return false;
            }
            // title, code and tags must match first; pattern is compared last.
            boolean ownTitle = title;
            Selector selector = (Selector) other;
            if (ownTitle != selector.title) {
                int step = stateA + 15;
                stateB = step % 128;
                if (step % 2 != 0) {
                    int trap = 50 / 0;
                }
                return false;
            }
            if (!Preconditions2.areEqual(code, selector.code)) {
                int step = stateA + 97;
                stateB = step % 128;
                int parity = step % 2;
                return false;
            }
            if (!Preconditions2.areEqual(tags, selector.tags)) {
                return false;
            }
            String ownPattern = pattern;
            char[] source = {};
            int offset = android.os.Process.getGidForName("") + 257;
            float complexValue = TypedValue.complexToFloat(0);
            int shift = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 4;
            int length = TextUtils.indexOf("", "", 0, 0) + 6;
            Object[] output = new Object[1];
            decodeShifted(source, offset, shift, false, length, output);
            boolean result;
            // If this pattern is the same text as the first decoded reference string, equality
            // instead requires the other pattern to match a second decoded reference string; any
            // other pattern needs plain equality, so the decoded forms group patterns that differ
            // as strings.
            if (CharSequences.sameText(ownPattern, ((String) output[0]).intern(), false, 2)) {
                int step = stateA + 75;
                stateB = step % 128;
                if (step % 2 != 0) {
                    String otherPattern = selector.pattern;
                    char[] otherSource = {};
                    int otherOffset = 9818 << ViewConfiguration.getTouchSlop() + 11;
                    int otherShift = 2 - TextUtils.getTrimmedLength("");
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int otherLength = 44 / (actionTimeout < 1L ? -1 : actionTimeout == 1L ? 0 : 1);
                    Object[] otherOutput = new Object[1];
                    decodeShifted(otherSource, otherOffset, otherShift, false, otherLength, otherOutput);
                    result = CharSequences.sameText(otherPattern, ((String) otherOutput[0]).intern(), true, 3);
                } else {
                    String otherPattern = selector.pattern;
                    char[] otherSource = {};
                    int otherOffset = 256 - (ViewConfiguration.getTouchSlop() >> 8);
                    int otherShift = TextUtils.getTrimmedLength("") + 4;
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int otherLength = 7 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                    Object[] otherOutput = new Object[1];
                    decodeShifted(otherSource, otherOffset, otherShift, false, otherLength, otherOutput);
                    result = CharSequences.sameText(otherPattern, ((String) otherOutput[0]).intern(), false, 2);
                }
            } else {
                // Outside the grouped case, patterns are compared through areEqual like the other
                // fields.
                result = Preconditions2.areEqual((Object) pattern, (Object) selector.pattern);
            }
            return result;
        }

        @Override
        public final int hashCode() {
            int unused = 2 % 2;
            int step = stateA + 73;
            stateB = step % 128;
            int base;
            if (step % 2 != 0) {
                String ownPattern = pattern;
                char[] source = {};
                int offset = 21661 << ExpandableListView.getPackedPositionType(1L);
                int shift = 5 >>> Color.argb(1, 1, 1, 0);
                int length = 33 << TextUtils.indexOf("", "");
                Object[] output = new Object[1];
                decodeShifted(source, offset, shift, false, length, output);
                if (CharSequences.sameText(ownPattern, ((String) output[0]).intern(), true, 3)) {
                    base = -1184239155;
                    // The other fields fold in the same way on every path: title as 1 or 0, then
                    // code and tags, each step multiplied by 31.
                    return ((base * 31 + (title ? 1 : 0)) * 31 + code.hashCode()) * 31 + tags.hashCode();
                }
            } else {
                String ownPattern = pattern;
                char[] source = {};
                int offset = 256 - ExpandableListView.getPackedPositionType(0L);
                int shift = Color.argb(0, 0, 0, 0) + 4;
                int length = 6 - TextUtils.indexOf("", "");
                Object[] output = new Object[1];
                decodeShifted(source, offset, shift, false, length, output);
                if (CharSequences.sameText(ownPattern, ((String) output[0]).intern(), false, 2)) {
                    base = -1184239155;
                    return ((base * 31 + (title ? 1 : 0)) * 31 + code.hashCode()) * 31 + tags.hashCode();
                }
            }
            // Reached when the pattern did not match the decoded reference text on the chosen
            // path.
            base = pattern.hashCode();
            int tail = stateA + 21;
            stateB = tail % 128;
            int tailParity = tail % 2;
            return ((base * 31 + (title ? 1 : 0)) * 31 + code.hashCode()) * 31 + tags.hashCode();
        }

        @Override
        public final String toString() {
            int unused = 2 % 2;
            char[] patternSource = {};
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            int patternOffset = 247 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
            int patternShift = 3 - Color.alpha(0);
            int patternLength = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] patternOut = new Object[1];
            decodeShifted(patternSource, patternOffset, patternShift, true, patternLength, patternOut);
            String prefix = ((String) patternOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(pattern);
            char[] titleSource = {};
            int titleOffset = 234 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int titleShift = 5 - (android.os.Process.myPid() >> 22);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int titleLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 9;
            Object[] titleOut = new Object[1];
            decodeShifted(titleSource, titleOffset, titleShift, false, titleLength, titleOut);
            builder.append(((String) titleOut[0]).intern()).append(title);
            char[] codeSource = {};
            int codeOffset = View.resolveSizeAndState(0, 0, 0) + 241;
            int codeShift = TextUtils.lastIndexOf("", '0', 0) + 4;
            int codeLength = 10 - KeyEvent.keyCodeFromString("");
            Object[] codeOut = new Object[1];
            decodeShifted(codeSource, codeOffset, codeShift, true, codeLength, codeOut);
            builder.append(((String) codeOut[0]).intern()).append(code);
            char[] tagsSource = {};
            int tagsOffset = 239 - (ViewConfiguration.getScrollBarSize() >> 8);
            int tagsShift = TextUtils.indexOf("", '0', 0) + 6;
            int tagsLength = TextUtils.lastIndexOf("", '0') + 10;
            Object[] tagsOut = new Object[1];
            decodeShifted(tagsSource, tagsOffset, tagsShift, true, tagsLength, tagsOut);
            builder.append(((String) tagsOut[0]).intern()).append(tags);
            char[] endSource = {'\uffd5', '+'};
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int endOffset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 232;
            int endShift = 1 - MotionEvent.axisFromString("");
            int endLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2;
            Object[] endOut = new Object[1];
            decodeShifted(endSource, endOffset, endShift, false, endLength, endOut);
            String text = builder.append(((String) endOut[0]).intern()).toString();
            int step = stateA + 123;
            stateB = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return text;
        }

        /**
         * Called from the static initializer before its decode.
         */
        static void initKey() {
            key = 1202472485;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Carries no state; one instance is made in Selector's static initializer.
         */
        public static final class Token {
            private Token() {
            }

            public Token(byte marker) {
                this();
            }
        }
    }

    /**
     * An entry with id, title, code, tags and aliases, all required; its labels come from a shared
     * static table and from a 16-round pair decoder.
     */
    public static final class Spec {
        private static int decodeStateA;
        private static int decodeStateB = 1;
        private static int stateA;
        private static int stateB = 1;
        /**
         * Shared encoded table read by decodeFromTable; a call reads entries
         * start..start+length-1, so those entries must exist.
         */
        private static char[] table = {};
        private static long tableKey = -4588240368405204749L;
        /**
         * Round keys for decodeBlocks: roundKeyA and roundKeyC are XORed with a constant before
         * use, while roundKeyB and roundKeyD are passed as they are.
         */
        private static char roundKeyA = '\u1207';
        private static char roundKeyB = '\u0993';
        private static char roundKeyC = '\u34c0';
        private static char roundKeyD = '\u490d';
        public final String id;
        public final String title;
        public final String code;
        public final List<String> tags;
        public final List<String> aliases;

        // Decodes `length` entries of the shared table starting at `start`; the result is stored in output[0].
        private static void decodeFromTable(int start, char mask, int length, Object[] output) {
            try {
                int unused = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                // First pass: each table entry goes through a lookup step and then a combine step
                // with its offset, tableKey and mask; the second pass narrows the longs to chars.
                // A length of 0 gives an empty string.
                long[] values = new long[length];
                cursor.index = 0;
                Throwable failure;
                while (true) {
                    if (cursor.index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        int step = decodeStateA + 27;
                        decodeStateB = step % 128;
                        while (true) {
                            int parity = step % 2;
                            if (cursor.index >= length) {
                                output[0] = new String(chars);
                                return;
                            }
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.cache.get(-281088283);
                                if (method == null) {
                                    int fadingEdge = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    char marker = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145);
                                    float complexValue = TypedValue.complexToFloat(0);
                                    method = ((Class) MethodCache.loadClass(fadingEdge, marker,
                                            11 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class);
                                    MethodCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            step = decodeStateB + 13;
                            decodeStateA = step % 128;
                        }
                        break;
                    }
                    int position = cursor.index;
                    // A read past the table throws ArrayIndexOutOfBoundsException, which reaches
                    // the caller through rethrow.
                    char entry = table[start + cursor.index];
                    long looked;
                    try {
                        Object[] args = {(int) entry};
                        Object method = MethodCache.cache.get(-61670173);
                        if (method == null) {
                            long uptime = SystemClock.uptimeMillis();
                            method = ((Class) MethodCache.loadClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1,
                                    (char) (Color.green(0) + 54145), AndroidCharacter.getMirror('0') - 37))
                                    .getMethod("", int.class);
                            MethodCache.cache.put(-61670173, method);
                        }
                        looked = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long offset = cursor.index;
                    long currentKey = tableKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        // The mask char is widened to int because the looked-up method takes an
                        // int in that slot.
                        args[3] = (int) mask;
                        args[2] = currentKey;
                        args[1] = offset;
                        args[0] = looked;
                        Object method = MethodCache.cache.get(1857306722);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(Color.green(0), (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            MethodCache.cache.put(1857306722, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    values[position] = decoded;
                    try {
                        // This call is the only thing that advances cursor.index in the first
                        // pass.
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.cache.get(-281088283);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (54145 - TextUtils.indexOf("", "", 0)),
                                    TextUtils.getOffsetBefore("", 0) + 11)).getMethod("", Object.class, Object.class);
                            MethodCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                    break;
                }
                // Every exit from the loop other than the return lands here with failure set; the
                // original cause is thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // Decodes pairs of chars over 16 rounds; the first `length` chars are stored in output[0].
        private static void decodeBlocks(char[] source, int length, Object[] output) {
            try {
                int unused = 2 % 2;
                CipherState cursor = new CipherState();
                // The output has the size of source and only its first length chars are kept;
                // source must have an even length, since each block reads two chars.
                char[] decoded = new char[source.length];
                cursor.index = 0;
                char[] pair = new char[2];
                int step = decodeStateA + 101;
                decodeStateB = step % 128;
                if (step % 2 == 0) {
                    int trap = 5 % 2;
                }
                while (cursor.index < source.length) {
                    int blockStep = decodeStateB + 51;
                    decodeStateA = blockStep % 128;
                    int blockParity = blockStep % 2;
                    pair[0] = source[cursor.index];
                    pair[1] = source[cursor.index + 1];
                    // sum falls by 40503 per round, so after the 16 rounds it is 58224 - 16*40503
                    // = -589824; it restarts at 58224 for every pair.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable failure;
                        fail: {
                            if (round < 16) {
                                int roundStep = decodeStateA + 31;
                                decodeStateB = roundStep % 128;
                                int roundParity = roundStep % 2;
                                char high = pair[1];
                                char low = pair[0];
                                // Java gives + higher precedence than ^, so this is (low + sum) ^
                                // ((low << 4) + key term).
                                int mixLow = low + sum ^ (low << 4) + (char) (int) (roundKeyC ^ 0xccfbcf74fe61b22cL);
                                int shiftedLow = low >>> 5;
                                char keyD = roundKeyD;
                                char newHigh;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) keyD;
                                    args[2] = shiftedLow;
                                    args[1] = mixLow;
                                    args[0] = (int) high;
                                    Object method = MethodCache.cache.get(-37219015);
                                    if (method == null) {
                                        method = ((Class) MethodCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                                (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                                .getMethod("", int.class, int.class, int.class, int.class);
                                        MethodCache.cache.put(-37219015, method);
                                    }
                                    // The high half is replaced using the low half's mix, the low
                                    // half shifted right by 5 and roundKeyD; the low half is then
                                    // updated the same way from the new high half with roundKeyA
                                    // and roundKeyB.
                                    newHigh = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break fail;
                                }
                                pair[1] = newHigh;
                                char currentLow = pair[0];
                                int mixHigh = newHigh + sum ^ (newHigh << 4) + (char) (int) (roundKeyA ^ 0xccfbcf74fe61b22cL);
                                int shiftedHigh = newHigh >>> 5;
                                char keyB = roundKeyB;
                                char newLow;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) keyB;
                                    args[2] = shiftedHigh;
                                    args[1] = mixHigh;
                                    args[0] = (int) currentLow;
                                    Object method = MethodCache.cache.get(-37219015);
                                    if (method == null) {
                                        int repeatDelay = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) MethodCache.loadClass(repeatDelay,
                                                (char) (54146
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                                .getMethod("", int.class, int.class, int.class, int.class);
                                        MethodCache.cache.put(-37219015, method);
                                    }
                                    newLow = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break fail;
                                }
                                pair[0] = newLow;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After the 16 rounds the pair is written back at the same two
                            // positions.
                            decoded[cursor.index] = pair[0];
                            decoded[cursor.index + 1] = pair[1];
                            try {
                                // This call moves the cursor on; the outer loop ends only once
                                // cursor.index reaches source.length.
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.cache.get(1048351959);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                            TextUtils.indexOf("", "", 0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    MethodCache.cache.put(1048351959, method);
                                }
                                ((Method) method).invoke(null, args);
                                break;
                            } catch (Throwable t) {
                                failure = t;
                            }
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                // Chars past length are dropped; a length above source.length makes the String
                // constructor throw.
                output[0] = new String(decoded, 0, length);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * All five fields must be non-null.
         */
        public Spec(String id, String title, String code, List<String> tags, List<String> aliases) {
            Preconditions2.checkParam(id, "");
            Preconditions2.checkParam(title, "");
            Preconditions2.checkParam(code, "");
            Preconditions2.checkParam(tags, "");
            Preconditions2.checkParam(aliases, "");
            this.id = id;
            this.title = title;
            this.code = code;
            this.tags = tags;
            this.aliases = aliases;
        }

        @Override
        public final boolean equals(Object other) {
            int unused = 2 % 2;
            // Fields are compared in the order id, title, code, tags, aliases; an id or title
            // mismatch returns false at once.
            if (this == other) {
                return true;
            }
            boolean isSpec = other instanceof Spec;
            boolean result = false;
            if (!isSpec) {
                int step = stateA + 109;
                stateB = step % 128;
                int parity = step % 2;
                return false;
            }
            String ownId = id;
            Spec spec = (Spec) other;
            if (!Preconditions2.areEqual((Object) ownId, (Object) spec.id)) {
                int step = stateB + 45;
                stateA = step % 128;
                int parity = step % 2;
                return false;
            }
            if (!Preconditions2.areEqual((Object) title, (Object) spec.title)) {
                return false;
            }
            if (!Preconditions2.areEqual((Object) code, (Object) spec.code)) {
                int step = stateB + 43;
                stateA = step % 128;
                return step % 2 != 0;
            }
            if (Preconditions2.areEqual(tags, spec.tags)) {
                int step = stateB + 13;
                stateA = step % 128;
                if (step % 2 != 0) {
                    result = Preconditions2.areEqual(aliases, spec.aliases);
                    int trap = 40 / 0;
                } else {
                    result = Preconditions2.areEqual(aliases, spec.aliases);
                }
            }
            return result;
        }

        @Override
        public final int hashCode() {
            // Folds all five fields with the multiplier 31, so every field that equals compares
            // also feeds the hash.
            int unused = 2 % 2;
            int step = stateA + 5;
            stateB = step % 128;
            int parity = step % 2;
            int result = (((id.hashCode() * 31 + title.hashCode()) * 31 + code.hashCode()) * 31 + tags.hashCode()) * 31 + aliases.hashCode();
            int tail = stateA + 73;
            stateB = tail % 128;
            if (tail % 2 == 0) {
                throw null;
            }
            return result;
        }

        @Override
        public final String toString() {
            int unused = 2 % 2;
            // The id and code labels come from the shared table at different start offsets; the
            // title, tags and aliases labels come from decodeBlocks.
            int idStart = ViewConfiguration.getLongPressTimeout() >> 16;
            char idMask = (char) (750 - (android.os.Process.myTid() >> 22));
            int idLength = 27 - View.combineMeasuredStates(0, 0);
            Object[] idOut = new Object[1];
            decodeFromTable(idStart, idMask, idLength, idOut);
            String prefix = ((String) idOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(id);
            char[] titleSource = {};
            int titleLength = ImageFormat.getBitsPerPixel(0) + 14;
            Object[] titleOut = new Object[1];
            decodeBlocks(titleSource, titleLength, titleOut);
            builder.append(((String) titleOut[0]).intern()).append(title);
            int codeStart = Gravity.getAbsoluteGravity(0, 0) + 27;
            char codeMask = (char) (Color.blue(0) + 30155);
            int codeLength = 15 - View.MeasureSpec.getMode(0);
            Object[] codeOut = new Object[1];
            decodeFromTable(codeStart, codeMask, codeLength, codeOut);
            builder.append(((String) codeOut[0]).intern()).append(code);
            char[] tagsSource = {};
            int tagsLength = TextUtils.getOffsetBefore("", 0) + 15;
            Object[] tagsOut = new Object[1];
            decodeBlocks(tagsSource, tagsLength, tagsOut);
            builder.append(((String) tagsOut[0]).intern()).append(tags);
            char[] aliasesSource = {};
            int aliasesLength = 22 - android.os.Process.getGidForName("");
            Object[] aliasesOut = new Object[1];
            decodeBlocks(aliasesSource, aliasesLength, aliasesOut);
            // aliases is appended last, followed by a closing brace.
            String text = builder.append(((String) aliasesOut[0]).intern()).append(aliases).append('}').toString();
            int step = stateA + 115;
            stateB = step % 128;
            int parity = step % 2;
            return text;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sorts by rank and then by order; label and sortKey are carried along but take no part in the
     * comparison.
     */
    public static final class Ordering implements Comparable {
        final int rank;
        private final int order;
        final String label;
        final String sortKey;

        /**
         * label and sortKey must be non-null; rank and order accept any int.
         */
        public Ordering(int rank, int order, String label, String sortKey) {
            Preconditions2.checkParam(label, "");
            Preconditions2.checkParam(sortKey, "");
            this.rank = rank;
            this.order = order;
            this.label = label;
            this.sortKey = sortKey;
        }

        @Override
        public final int compareTo(Object other) {
            // An argument of another type fails the cast with ClassCastException; null passes the
            // cast and is then rejected by checkParam.
            Ordering ordering = (Ordering) other;
            Preconditions2.checkParam(ordering, "");
            // Results are plain int differences: rank 3 against 5 gives -2, so this sorts first;
            // equal ranks fall back to order, e.g. order 7 against 4 gives 3. The sign stays
            // correct only while each difference fits in an int, as it does for values within plus
            // or minus 2^30.
            int rankDifference = this.rank - ordering.rank;
            int orderDifference = this.order - ordering.order;
            return rankDifference != 0 ? rankDifference : orderDifference;
        }
    }
}
