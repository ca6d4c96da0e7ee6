/*
 * Token pairs a label with an optional Long serial and gives value equality over both fields.
 * equals goes through dispatch into compareTokens, and hashCode mixes the same two fields so that
 * equal tokens hash alike. toString builds its text around two constant pieces that decodeString
 * recovers at run time. decodeString runs a sixteen-round Feistel loop over pairs of ints on a
 * BlowfishBlock context, calling helper methods it finds by reflection and caches in
 * ReflectionCache.
 */
package util.codec;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * A label paired with an optional serial number.
 */
public final class Token {
    /**
     * Source of the round subkeys for decodeString. It needs at least 18 entries, because the
     * final whitening step reads subKeys[16] and subKeys[17].
     */
    private static int[] encodedKeys = {-1242517736, 501658564, 18798781, 1576324744, 1882480843, 1953041154, 1195094084,
            -1743643166, 1942024102, -1706577552, 948332176, 193216712, -87987845, -1085269376, -1789731462, -607004629,
            -2080060358, 228427655};
    private final String label;
    private final Long serial;

    /**
     * The first, second and identityHash arguments are ignored. args must hold this token first
     * and the object to compare second.
     */
    public static Object dispatch(Object[] args, int first, int second, int identityHash) {
        return compareTokens(args);
    }

    /**
     * Constructs a new token with a label and a flag. The serial is 1 if the flag is true, otherwise 0.
     */
    public Token(String label, boolean value) {
        this(label, value ? 1L : 0L);
    }
    /** Constructs a new token with a label and a serial number. */
    public Token(String label, Long serial) {
        // Runs Preconditions2.check against the label before either field is assigned.
        Preconditions2.check(label, "");
        this.label  = label;
        this.serial = serial;
    }
    /** Returns the label of this token. */
    public final String getLabel() { return label; }
    /** Returns the serial number of this token. */
    public final Long getSerial() { return serial; }

    /** Decodes packed int blocks into a string of the given length, using reflected helpers for the key schedule. */
    private static void decodeString(int[] input, int length, Object[] output) {
        try {
            // Shared state for the whole decode: the two block halves and the roundCount index
            // into input all live on this object. The reflected helpers receive it as an argument.
            util.codec.BlowfishBlock context = new util.codec.BlowfishBlock();
            char[] block      = new char[4];
            // Each pair of input ints yields four chars, so 2 chars per int. For example, 8 ints
            // give 16 chars.
            char[] expansion  = new char[input.length * 2];
            int[]  keys = encodedKeys;
            // Maps each encoded key through the reflected static method "z". Only the length of
            // the result is used afterwards, to size subKeys and to bound the copy.
            if (keys != null) {
                int count = keys.length;
                int[] decoded = new int[count];
                for (int i = 0; i < count; i++) {
                    try {
                        // The Method is resolved once per cache key and then reused. A miss looks
                        // the class up through ReflectionCache.lookup and fetches "z" by name.
                        Object method = ReflectionCache.methods.get(-61402054);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.lookup(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                    android.os.Process.getGidForName("") + 12)).getMethod("z", int.class);
                            ReflectionCache.methods.put(-61402054, method);
                        }
                        decoded[i] = (Integer) ((Method) method).invoke(null, keys[i]);
                    } catch (Throwable e) {
                        // Reflection wraps failures, so the underlying cause is rethrown when
                        // there is one. The outer catch then passes it on unchecked.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                keys = decoded;
            }
            int[] subKeys = new int[keys.length];
            // Repeats the same "z" transform on encodedKeys. The result is copied into the
            // separate subKeys array, because reverseArray later changes that array in place.
            int[] copy = encodedKeys;
            if (copy != null) {
                int count = copy.length;
                int[] decoded = new int[count];
                for (int i = 0; i < count; i++) {
                    try {
                        Object method = ReflectionCache.methods.get(-61402054);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.lookup(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                    11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1))).getMethod("z", int.class);
                            ReflectionCache.methods.put(-61402054, method);
                        }
                        decoded[i] = (Integer) ((Method) method).invoke(null, copy[i]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                copy = decoded;
            }
            System.arraycopy(copy, 0, subKeys, 0, keys.length);
            // The loop header never advances roundCount. Only the reflected calls that receive
            // context can change it, and input is read two ints at a time.
            for (context.roundCount = 0; context.roundCount < input.length; ) {
                // Each int is split into its high and low 16 bits, giving four chars per block.
                block[0] = (char) (input[context.roundCount] >> 16);
                block[1] = (char) input[context.roundCount];
                block[2] = (char) (input[context.roundCount + 1] >> 16);
                block[3] = (char) input[context.roundCount + 1];
                // Rebuilds the two 32-bit halves from the four chars before the rounds run.
                context.blockLeft = (block[0] << 16) + block[1];
                context.blockRight = (block[2] << 16) + block[3];
                // Reverses the subkey order for this block. It is reversed back after the block,
                // so every block starts from the same order.
                util.codec.BlowfishBlock.reverseArray(subKeys);
                // Each round XORs the left half with the round's subkey, passes it through
                // feistelRound, and combines the result through the reflected "D" method. The
                // halves then swap.
                for (int i = 0; i < 16; i++) {
                    util.codec.BlowfishBlock self = context;
                    self.blockLeft ^= subKeys[i];
                    int temp = util.codec.BlowfishBlock.feistelRound(context.blockLeft);
                    int mixed;
                    try {
                        Object method = ReflectionCache.methods.get(2048236320);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookup(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                    11 - TextUtils.getCapsMode("", 0, 0)))
                                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(2048236320, method);
                        }
                        mixed = (Integer) ((Method) method).invoke(null, context, temp, context, context);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    context.blockLeft = context.blockRight;
                    context.blockRight = mixed;
                }
                // Cancels the swap made by the last round before the final XORs.
                int swap = context.blockLeft;
                context.blockLeft = context.blockRight;
                context.blockRight = swap;
                util.codec.BlowfishBlock self = context;
                // Output whitening uses the last two subkeys, subKeys[16] on the right half and
                // subKeys[17] on the left half.
                self.blockRight ^= subKeys[16];
                self = context;
                self.blockLeft ^= subKeys[17];
                int left = context.blockLeft;
                int right = context.blockRight;
                block[0] = (char) (context.blockLeft >>> 16);
                block[1] = (char) context.blockLeft;
                block[2] = (char) (context.blockRight >>> 16);
                block[3] = (char) context.blockRight;
                util.codec.BlowfishBlock.reverseArray(subKeys);
                // Writes the four output chars at twice roundCount, so each int pair fills its own
                // four slots.
                expansion[context.roundCount * 2] = block[0];
                expansion[context.roundCount * 2 + 1] = block[1];
                expansion[context.roundCount * 2 + 2] = block[2];
                expansion[context.roundCount * 2 + 3] = block[3];
                try {
                    // Calls the reflected "H" helper on the context once each block is stored.
                    Object method = ReflectionCache.methods.get(-1011381575);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookup(ExpandableListView.getPackedPositionType(0L),
                                (char) (54145 - View.MeasureSpec.getMode(0)),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                .getMethod("H", Object.class, Object.class);
                        ReflectionCache.methods.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, context, context);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept. For example, 16 decoded chars with length 15
            // drop the last one.
            output[0] = new String(expansion, 0, length);
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true for the same reference. It returns false for a non-Token or when either
     * pairwise Preconditions2.check fails, first on labels and then on serials.
     */
    private static Object compareTokens(Object[] args) {
        Token self = (Token) args[0];
        Object other = args[1];
        if (self == other) { return true; }
        if (!(other instanceof Token)) { return false; }
        Token other1 = (Token) other;
        boolean labelsMatch = Preconditions2.check((Object) self.label, (Object) other1.label);
        if (!labelsMatch) { return false; }
        if (!Preconditions2.check(self.serial, other1.serial)) { return false; }
        return true;
    }
    @Override
    public final String toString() {
        // Eight ints decode to 16 chars. View.resolveSize(0, 0) returns 0 under the unspecified
        // measure mode, so 15 of them are kept.
        int[] encoded = new int[]{1520751758, 492901080, 1282876171, 1017817874, -943580622, 1663307704, -988109518, 1847835155};
        int length = View.resolveSize(0, 0) + 15;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // Interning the decoded text lets repeated toString calls share one String instance.
        String str = ((String) result[0]).intern();
        StringBuilder stringBuilder = new StringBuilder(str).append(this.label);
        encoded = new int[]{49471794, 1524678416, 738390276, 1151305040};
        // Four ints decode to 8 chars. Any long-press timeout below 65536 shifts to 0, so the
        // length is 8.
        length = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        result = new Object[1];
        decodeString(encoded, length, result);
        str = ((String) result[0]).intern();
        // The result is the first piece, the label, the second piece, the serial and a closing
        // parenthesis. A null serial appends as "null".
        str = stringBuilder.append(str).append(this.serial).append(')').toString();
        return str;
    }
    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier. A null serial contributes 0, so a token with label "a" and
        // no serial hashes to 97 times 31, which is 3007.
        int labelHash = this.label.hashCode();
        int serialHash = this.serial == null ? 0 : this.serial.hashCode();
        return (labelHash * 31) + serialHash;
    }
    /**
     * Delegates to compareTokens through dispatch and unboxes the Boolean result.
     */
    @Override
    public final boolean equals(Object o) { return (Boolean) dispatch(new Object[]{this, o}, 1068725074, -1068725074, System.identityHashCode(this)); }

    /**
     * Throwing through the generic T makes the compiler treat any throwable as unchecked. The
     * declared return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
