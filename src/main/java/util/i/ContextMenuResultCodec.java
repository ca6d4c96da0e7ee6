/*
 * Converts between a stream of tokens and a tree of nodes (numbers, booleans, strings, null,
 * arrays and objects), and writes such trees back out. The reader path goes from valueOf(reader)
 * into writeReplace, which switches on the next token's kind and recurses for arrays and objects.
 * The writer path goes from valueOf(writer, value) into getSdkName, which tests the node's shape
 * and recurses over children. Static counters modulo 128 are shared by all methods and updated on
 * each call. The static initializer must set the cipher key chars and stringKey before decodeChars
 * and valueOf(String) can decode the text of the error message.
 */
package util.i;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Its two valueOf overrides are the only non-private entry points, and each hands the work to one
 * private recursive method.
 */
final class ContextMenuResultCodec extends CreateUserCallback {
    /**
     * Counter pair changed only by decodeChars; each write is a sum modulo 128, and the parity of
     * stateSlotA plus 107 decides how a block is loaded.
     */
    private static int stateSlotA;
    private static int stateSlotB = 1;
    /**
     * Filled by initKeyChars from the static initializer; every decodeChars round mixes these
     * chars in, each XORed with the same long constant and cut back to char.
     */
    private static char cipherKey0;
    private static char cipherKey2;
    private static char cipherKey1;
    private static char cipherKey3;
    /**
     * Set by initLong and XORed into each char in valueOf(String); the cast to char keeps only its
     * low 16 bits.
     */
    private static long stringKey;
    /**
     * scratchIndex, seedA, seedB and nextTick are shared by every method here; updates of the form
     * (x + n) % 128 keep them in 0..127.
     */
    private static int scratchIndex = 1;
    private static int seedA = 1;
    /**
     * Byte source for valueOf(int); each byte read is subtracted from a running value.
     */
    public static final byte[] keyBytes = {};
    /**
     * Evaluates to 174 at compile time.
     */
    public static final int  magic = 171 -1  + 4;
    private static int seedB;
    private static int nextTick;

    static {
        // Key setup comes first so the cipher keys and stringKey are in place before any decode
        // method in this class can run.
        initKeyChars();
        initLong();
        // With seedA starting at 1 this gives 110, so seedB becomes 110 and the even remainder
        // skips the throw.
        int seedTick = seedA + 109;
        seedB = seedTick % 128;
        if (seedTick % 2 != 0) {
            throw new ArithmeticException();
        }
        // initLong does not touch scratchIndex, so it is still 1 here; 52 is even, the division is
        // skipped and nextTick ends at 52.
        int tick = scratchIndex + 51;
        nextTick = tick % 128;
        if (tick % 2 != 0) {
            int crash = 65 / 0;
        }
    }

    // Decodes a two-char block cipher text through reflectively resolved round functions.
    private static void decodeChars(char[] encoded, int length, Object[] result) {
        // Returns the first length decoded chars through result[0], which the caller reads after
        // the call.
        try {
            int unused = 2 % 2;
            // The Counter holds the block position so the reflective call below can update it; the
            // outer loop tests position.count and no other line here changes it.
            Counter position = new Counter();
            char[] decoded = new char[encoded.length];
            position.count = 0;
            char[] block = new char[2];
            while (position.count < encoded.length) {
                // With stateSlotA at 0 on the first call, 107 is odd, so the block takes the chars
                // at position.count and position.count + 1; on even ticks both halves get the same
                // char.
                int tick = stateSlotA + 107;
                stateSlotB = tick % 128;
                int parity = tick % 2;
                // Running sum for the 16 rounds: it starts at 58224 and drops by 40503 per round,
                // so rounds 0, 1 and 2 use 58224, 17721 and -22782.
                int sum = 58224;
                if (parity == 0) {
                    block[0] = encoded[position.count];
                    block[1] = encoded[position.count];
                } else {
                    block[0] = encoded[position.count];
                    block[1] = encoded[position.count + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int roundTick = stateSlotB + 113;
                            stateSlotA = roundTick % 128;
                            int roundParity = roundTick % 2;
                            char right = block[1];
                            char left = block[0];
                            // Java applies + before ^, so this is (left + sum) ^ ((left << 4) +
                            // keyTerm).
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (cipherKey0 ^ 0xccfbcf74fe61b22cL);
                            int shiftedLeft = left >>> 5;
                            char firstRoundKey = cipherKey1;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstRoundKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // The round function is cached in ReflectionCache.methods under an
                                // integer key and resolved only when absent; both half-rounds use
                                // the same key and so the same Method.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    // These framework calls normally fold to fixed values:
                                    // combineMeasuredStates(0, 0) is 0, a jump-tap timeout below
                                    // 65536 shifts to 0, and a pid below 2^22 shifts to 0, giving
                                    // (0, 54145, 11).
                                    method = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                            (android.os.Process.myPid() >> 22) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // The static method takes the old right half, the mixed value, the
                                // shifted left half and a round key; its Character result becomes
                                // the new right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A reflection failure leaves the labelled block so the shared
                                // handler below can unwrap it.
                                failure = thrown;
                                break failed;
                            }
                            block[1] = newRight;
                            char currentLeft = block[0];
                            // Second half-round: the same mix built from the new right half with
                            // cipherKey2, passed with cipherKey3 to produce the new left half.
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (cipherKey2 ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = newRight >>> 5;
                            char secondRoundKey = cipherKey3;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondRoundKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    // Normally resolves the same class as the first lookup: a max
                                    // volume of 1.0 gives 1 - 1 = 0, resolveSize(0, 0) is 0 so the
                                    // char is 54145, and a positive timeout gives 12 - 1 = 11.
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int volumeSign = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                                    char classKey = (char) (View.resolveSize(0, 0) + 54145);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.resolveClass(volumeSign, classKey,
                                            12
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            block[0] = newLeft;
                            // The sum changes only after both halves are updated, so both
                            // half-rounds of one round see the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair goes to the current position; the write at
                        // position.count + 1 needs the encoded array to have room for it.
                        decoded[position.count] = block[0];
                        decoded[position.count + 1] = block[1];
                        try {
                            // The counter is passed as both arguments to a two-Object method
                            // cached under its own key; the outer loop can end only if this call
                            // moves position.count forward.
                            Object[] args = {position, position};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                // A packed position of 0 is a group position, so its child is -1
                                // and the first argument is 0; a positive uptime gives 54145.
                                int childOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(childOffset,
                                        (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        TextUtils.getCapsMode("", 0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop so the outer loop can load the next block.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the original error.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // The String constructor throws if length exceeds the decoded array.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Passes any throwable, checked or not, out unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads one node by delegating to writeReplace; the counter updates around the call leave the
     * returned node unchanged.
     */
    @Override
    public final Object valueOf(getBinderSentTransactions reader) {
        int unused = 2 % 2;
        int tick = nextTick + 37;
        scratchIndex = tick % 128;
        int parity = tick % 2;
        int seedTick = seedB + 41;
        seedA = seedTick % 128;
        if (seedTick % 2 == 0) {
            writeReplace(reader);
            throw null;
        }
        TreeElement node = writeReplace(reader);
        seedB = (seedA + 119) % 128;
        int endTick = scratchIndex + 65;
        nextTick = endTick % 128;
        if (endTick % 2 != 0) {
            throw null;
        }
        return node;
    }

    /**
     * Writes one node; value is cast to TreeElement, so any other type fails with
     * ClassCastException before anything is written.
     */
    @Override
    public final void valueOf(getNativeHeapFreeSize writer, Object value) {
        int unused = 2 % 2;
        int tick = scratchIndex + 75;
        nextTick = tick % 128;
        int nextSeed;
        if (tick % 2 != 0) {
            // Java takes int shift distances modulo 32, so >> 31611 shifts by 27 and >> 27564
            // shifts by 12.
            seedB = seedA * 12 >> 31611;
            getSdkName(writer, (TreeElement) value);
            nextSeed = seedB + 48 >> 27564;
        } else {
            seedB = (seedA + 111) % 128;
            getSdkName(writer, (TreeElement) value);
            nextSeed = (seedB + 49) % 128;
        }
        seedA = nextSeed;
        int endTick = scratchIndex + 13;
        nextTick = endTick % 128;
        int parity = endTick % 2;
    }

    // Reads one node, choosing its type from the kind of the next token.
    private TreeElement writeReplace(getBinderSentTransactions reader) {
        // The switch map turns the token kind's ordinal into a case number; the cases below read a
        // number, a boolean, a string, null, an array and an object.
        try {
            int unused = 2 % 2;
            int tick = scratchIndex + 61;
            nextTick = tick % 128;
            if (tick % 2 != 0) {
                int[] kinds = CipherModeSwitchMap.$SwitchMap$util$core$TokenKind;
                reader.createUser();
                ((Object) null).hashCode();
                throw null;
            }
            int[] kinds = CipherModeSwitchMap.$SwitchMap$util$core$TokenKind;
            // Arrays and objects recurse into this method, so nesting depth is bounded only by the
            // call stack.
            getPss kind = reader.createUser();
            switch (kinds[kind.ordinal()]) {
                case 1:
                    {
                        String text = reader.init();
                        // Numbers keep their source text in a LazyNumber rather than being parsed
                        // here.
                        return new ValueNode(new LazyNumber(text));
                    }
                case 2:
                    {
                        ValueNode failed = new ValueNode(Boolean.valueOf(reader.getVersion()));
                        int caseTick = nextTick + 99;
                        scratchIndex = caseTick % 128;
                        if (caseTick % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return failed;
                    }
                case 3:
                    {
                        ValueNode failed = new ValueNode(reader.init());
                        int caseTick = scratchIndex + 59;
                        nextTick = caseTick % 128;
                        if (caseTick % 2 != 0) {
                            int crash = 44 / 0;
                        }
                        return failed;
                    }
                case 4:
                    // Consumes the null token and returns the shared NullElement.INSTANCE instead
                    // of a new node.
                    reader.getUserConsent();
                    return NullElement.INSTANCE;
                case 5:
                    {
                        // Array: IdProof() consumes the opening token, elements are read while
                        // values() reports more, and getSdkName() consumes the closing token; each
                        // element is a full recursive read.
                        IdProofExt idProofExt = new IdProofExt();
                        reader.IdProof();
                        while (reader.values()) {
                            idProofExt.values(writeReplace(reader));
                        }
                        reader.getSdkName();
                        int caseTick = scratchIndex + 93;
                        nextTick = caseTick % 128;
                        int parity = caseTick % 2;
                        return idProofExt;
                    }
                case 6:
                    {
                        // Object: valueOf() opens it, each entry reads its name with
                        // cancelCreation() before recursing for its value, and writeReplace()
                        // closes it after the loop.
                        ObjectElement face = new ObjectElement();
                        reader.valueOf();
                        seedB = (seedA + 73) % 128;
                        while (reader.values()) {
                            seedA = (seedB + 61) % 128;
                            face.put(reader.cancelCreation(), writeReplace(reader));
                        }
                        int caseTick = nextTick + 33;
                        scratchIndex = caseTick % 128;
                        if (caseTick % 2 == 0) {
                            reader.writeReplace();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        reader.writeReplace();
                        return face;
                    }
                default:
                    // Any kind the switch map does not map to 1 through 6 ends in
                    // IllegalArgumentException.
                    throw new IllegalArgumentException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Writes a node and, for arrays and maps, all of its children.
    private void getSdkName(getNativeHeapFreeSize writer, TreeElement node) {
        // Checks run in order: null or cancelCreation(), then primitive value, then array, then
        // map, so a node that matches several predicates takes the first branch.
        try {
            int unused = 2 % 2;
            // Nodes that are null or report cancelCreation() skip to writer.getUserConsent() at
            // the end.
            if (node != null && !node.cancelCreation()) {
                int tick = scratchIndex + 63;
                nextTick = tick % 128;
                if (tick % 2 != 0) {
                    node.getUserConsent();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (node.getUserConsent()) {
                    // The first test that matches picks the call: setPublicKey() writes
                    // IdProof(valueOf()), setIdvLicense() writes IdProof(init()), and any other
                    // value goes through getSdkName(IdProof()).
                    ValueNode values = node.setFaceConfiguration();
                    if (values.setPublicKey()) {
                        writer.IdProof(values.valueOf());
                        return;
                    }
                    if (values.setIdvLicense()) {
                        writer.IdProof(values.init());
                        return;
                    }
                    writer.getSdkName(values.IdProof());
                    return;
                }
                if (node.createUser()) {
                    // Array: values() opens it on the writer, children are written recursively in
                    // iterator order, and writeReplace() closes it.
                    writer.values();
                    Iterator<TreeElement> it = node.setEndPoint().iterator();
                    while (it.hasNext()) {
                        int loopTick = scratchIndex + 95;
                        nextTick = loopTick % 128;
                        if (loopTick % 2 != 0) {
                            getSdkName(writer, it.next());
                            int crash = 79 / 0;
                            continue;
                        }
                        getSdkName(writer, it.next());
                    }
                    writer.writeReplace();
                    return;
                }
                if (node.getVersion()) {
                    int branchTick = nextTick + 25;
                    scratchIndex = branchTick % 128;
                    int parity = branchTick % 2;
                    writer.valueOf();
                    // Map: valueOf() opens it, each key is written before its value is recursed
                    // into, and getSdkName() closes it.
                    for (Map.Entry<String, TreeElement> entry : node.getAsMap().entries()) {
                        writer.values(entry.getKey());
                        getSdkName(writer, entry.getValue());
                    }
                    writer.getSdkName();
                    return;
                }
                // No shape matched: the message is a decoded prefix followed by the result of a
                // no-argument Object method, named by valueOf(-1), invoked on the node.
                StringBuilder builder = new StringBuilder();
                char[] encoded = {};
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 16;
                Object[] result = new Object[1];
                decodeChars(encoded, length, result);
                StringBuilder prefix = builder.append(valueOf(((String) result[0]).intern()).intern());
                Object described;
                try {
                    // InvocationTargetException is unwrapped so the node method's own exception
                    // propagates.
                    described = Object.class.getMethod(valueOf(-1)).invoke(node);
                } catch (Throwable invokeFailure) {
                    Throwable invokeCause = invokeFailure.getCause();
                    if (invokeCause != null) {
                        throw invokeCause;
                    }
                    throw invokeFailure;
                }
                String message = prefix.append(described).toString();
                int endTick = scratchIndex + 15;
                nextTick = endTick % 128;
                int parity = endTick % 2;
                throw new IllegalArgumentException(message);
            }
            // Reached only for null nodes and nodes reporting cancelCreation().
            writer.getUserConsent();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encoded string with the first char as key.
    private static String valueOf(String encoded) {
        // The first char keys the rest, so the output is one char shorter than the input; an empty
        // or null string fails at chars[0].
        Object source = encoded;
        int unused = 2 % 2;
        if (encoded != null) {
            source = encoded.toCharArray();
            seedA = (seedB + 27) % 128;
        }
        char[] chars = (char[]) source;
        char first = chars[0];
        int length = chars.length;
        int index = 1;
        char[] decoded = new char[length - 1];
        while (index < chars.length) {
            int tick = nextTick + 21;
            int tickMod = tick % 128;
            scratchIndex = tickMod;
            int seed;
            done: {
                if (tick % 2 == 0) {
                    int shifted = seedA >>> 79;
                    seed = shifted << 6016;
                    seedB = seed;
                    if (shifted % 5 != 0) {
                        decoded[index] = (char) (int) ((chars[index] ^ index + first) / stringKey);
                        index += 109;
                        break done;
                    }
                } else {
                    int nextSeed = seedA + 83;
                    seed = nextSeed % 128;
                    seedB = seed;
                    if (nextSeed % 2 != 0) {
                        decoded[index] = (char) (int) ((chars[index] ^ index + first) / stringKey);
                        index += 109;
                        break done;
                    }
                }
                // Output slot index - 1 gets input char index XOR (index * first) XOR stringKey,
                // cut to 16 bits; for index 1 that is chars[1] ^ first ^ stringKey in decoded[0].
                decoded[index - 1] = (char) (int) (chars[index] ^ index * first ^ stringKey);
                // Stepping by one keeps input index i paired with output slot i - 1 until the
                // input ends.
                index++;
                tickMod += 79;
                nextTick = tickMod % 128;
                if (tickMod % 2 != 0) {
                    int unusedParity = 4 % 2;
                }
            }
            // seed, set in whichever branch ran, feeds the next seedA.
            seed += 107;
            seedA = seed % 128;
        }
        return new String(decoded);
    }

    /**
     * Sets the four round-key chars that decodeChars reads; the static initializer calls this
     * before anything else.
     */
    static void initKeyChars() {
        cipherKey2 = '\u7678';
        cipherKey3 = '\ud63f';
        cipherKey0 = '\u9fb3';
        cipherKey1 = '\u0a0b';
    }

    /**
     * Stores the long key used by valueOf(String); called from the static initializer with
     * scratchIndex at 1, tick is 34, parity 0 and the throw is skipped.
     */
    static void initLong() {
        int unused = 2 % 2;
        int tick = scratchIndex + 33;
        nextTick = tick % 128;
        int parity = tick % 2;
        stringKey = -1400574114983517784L;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Builds an 8-byte string from the key bytes starting at the given offset.
    private static String valueOf(int offset) {
        // Builds eight bytes: the first is 103 and each next is the previous value minus the next
        // key byte minus 4.
        int unused = 2 % 2;
        int tick = nextTick + 59;
        int tickMod = tick % 128;
        scratchIndex = tickMod;
        byte[] source;
        int position;
        byte[] decoded;
        int index;
        int current;
        ready: {
            if (tick % 2 == 0) {
                source = keyBytes;
                // position is offset * 2 on even ticks and offset + 4 on odd ones; since it is
                // incremented before each read, offset -1 with offset + 4 reads keyBytes from
                // index 4 onward.
                position = offset * 2;
                decoded = new byte[36];
                if (source != null) {
                    current = 103;
                    index = 0;
                    break ready;
                }
            } else {
                source = keyBytes;
                position = offset + 4;
                decoded = new byte[8];
                if (source != null) {
                    current = 103;
                    index = 0;
                    break ready;
                }
            }
            seedA = (seedB + 49) % 128;
            tickMod += 77;
            nextTick = tickMod % 128;
            int parity = tickMod % 2;
            index = 0;
            // 3 - 8 - 4 is -9, the start value used when keyBytes is null.
            current = 3 - 8 - 4;
        }
        while (true) {
            // The byte cast keeps only the low 8 bits, so a running value that falls below -128
            // wraps.
            decoded[index] = (byte) current;
            if (++index == 8) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char b & 0xff over the whole array.
                String str = new String(decoded, 0);
                int endTick = seedB + 91;
                seedA = endTick % 128;
                if (endTick % 2 == 0) {
                    throw new ArithmeticException();
                }
                return str;
            }
            position++;
            current = current - source[position] - 4;
        }
    }

    /**
     * Casting to the inferred T lets checked throwables leave without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler sees
     * that path end, though the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
