/*
 * Builds a US-locale SimpleDateFormat whose pattern is put together at run time from three texts:
 * a date part picked by the style argument, a fixed separator, and a time part picked by the
 * context argument. Each text comes from generateString, which reworks a slice of the shared
 * character table using a direction flag and an optional bit string. Those flags and bit strings
 * come from decodeString, which chains characters read from a byte or short table, or from
 * decryptBlocks, which runs a sixteen-round Feistel pass over packed int blocks. The static key
 * fields are set once by initKeys in the static initializer and read by all three decoders, while
 * the counter/state pairs are rewritten as the methods run. Failures from reflective calls are
 * unwrapped to their cause and leave through rethrow with their original type.
 */
package util.i;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import util.codec.BlowfishBlock;
import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Static-only holder: every method reads the key fields and rewrites the counter/state pairs,
 * which are shared by all callers without any locking.
 */
public final class DocCapturePrompt {
    /**
     * Paired with blockCounter; each update has the form (other + constant) % 128, so both stay in
     * 0..127 while inputs are non-negative.
     */
    private static int blockState;
    private static int blockCounter = 1;
    /**
     * Read by decodeString both as the second argument of the reflective length call and, XORed
     * with the long constant, as an additive term when the length comes from a table.
     */
    private static int charKey;
    /**
     * When non-null, decodeString reads characters from this table; when null it falls back to
     * shortTable.
     */
    private static byte[] byteTable;
    /**
     * Passed unchanged as the third argument of the reflective per-character call in decodeString.
     */
    private static int seedKey;
    /**
     * Offset key: XORed with the long constant and added to a table index in decodeString to find
     * the length entry and the starting slot.
     */
    private static int indexKey;
    /**
     * Fallback character table for decodeString, indexed the same way as byteTable.
     */
    private static short[] shortTable;
    private static int formatCounter = 1;
    private static int stringCounter = 1;
    /**
     * Round keys for decryptBlocks; the rounds read entries 0 to 15 and the final whitening reads
     * 16 and 17, so at least eighteen keys are needed.
     */
    private static int[] blockKeys;
    private static int stringState;
    /**
     * Source characters for generateString, which copies keys[1] characters starting at keys[0].
     */
    private static char[] charTable;
    private static int formatState;

    static {
        // Keys and tables are set here, before the first call to IdProof, because class
        // initialization completes before any static method runs.
        initKeys();
        charTable = new char[]{};
        // Advances the format counter pair; the modulo keeps formatState in 0..127.
        int next = formatCounter + 23;
        formatState = next % 128;
        if (next % 2 != 0) {
            int quotient = 93 / 0;
        }
    }

    /**
     * Builds a {@link SimpleDateFormat} in {@link Locale#US} from a date part chosen by {@code style}
     * and a time part chosen by {@code context}.
     *
     * @throws IllegalArgumentException if {@code style} or {@code context} is out of range
     */
    public static DateFormat IdProof(int style, int context) {
        // The outer try sends every Throwable, checked or not, through rethrow, so callers see the
        // real exception type even though none is declared.
        try {
            int zero = 2 % 2;
            // Collects the pattern in a fixed order: date part, then separator, then time part.
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            // Each path that succeeds returns from inside this labeled block; a path that fails
            // stores the exception in failure and breaks out to the unwrapping code after the
            // block.
            failed: {
                String datePart;
                // Style 0 uses the final else, 1 the branch that tests Gravity, 2 the branch that
                // tests isFileUrl and 3 the block after the innermost check; any other value, for
                // example 7 or -1, reaches the exception message.
                if (style != 0) {
                    int counter;
                    if (style != 1) {
                        if (style != 2) {
                            if (style != 3) {
                                // The error text is a decoded prefix followed by the style number,
                                // so style 7 gives a message that ends in "7".
                                StringBuilder message = new StringBuilder();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int index = -925065466
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                int lengthKey = View.resolveSizeAndState(0, 0, 0) - 36;
                                byte mask = (byte) (TextUtils.getTrimmedLength("") + 4);
                                int seed = 1934349447 - ExpandableListView.getPackedPositionChild(0L);
                                short shift = (short) ExpandableListView.getPackedPositionType(0L);
                                Object[] out = new Object[1];
                                // decodeString hands its result back in out[0] rather than
                                // returning it; the same one-slot array pattern is used for every
                                // decoder call.
                                decodeString(index, lengthKey, mask, seed, shift, out);
                                // The asset-URL test on the decoded text supplies the reverse flag
                                // for generateString, so the text decides whether the characters
                                // are mirrored.
                                boolean assetUrl = URLUtil.isAssetUrl(((String) out[0]).intern());
                                int[] charKeys = {};
                                int index2 = (ViewConfiguration.getTouchSlop() >> 8) - 925065445;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int lengthKey2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 35;
                                byte mask2 = (byte) (68 - TextUtils.getTrimmedLength(""));
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int seed2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1934349345;
                                short shift2 = (short) KeyEvent.normalizeMetaState(0);
                                Object[] out2 = new Object[1];
                                decodeString(index2, lengthKey2, mask2, seed2, shift2, out2);
                                // The decoded prefix is interned before the style value is
                                // appended, so only the prefix is shared in the string pool.
                                String text = message.append(generateString(assetUrl, ((String) out2[0]).intern(), charKeys)
                                        .intern()).append(style).toString();
                                try {
                                    Object[] args = {text};
                                    // The exception is built through its String constructor,
                                    // thrown, and then caught at once. Its cause is null, so the
                                    // unwrapping code skips the cause and throws this
                                    // IllegalArgumentException itself, as the Javadoc says.
                                    throw (Throwable) IllegalArgumentException.class
                                            .getDeclaredConstructor(String.class).newInstance(args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                            // Reached only for style 3, after the out-of-range check has let it
                            // through.
                            int index = -925065475 - (ViewConfiguration.getTapTimeout() >> 16);
                            int lengthKey = -36 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            byte mask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 82);
                            int seed = View.resolveSize(0, 0) + 1934349450;
                            short shift = (short) (KeyEvent.getMaxKeyCode() >> 16);
                            Object[] out = new Object[1];
                            decodeString(index, lengthKey, mask, seed, shift, out);
                            // Passing null as bitString skips the bit-rebuild step in
                            // generateString, so only rotation, reversal and subtraction change
                            // the copied characters.
                            datePart = generateString(URLUtil.isHttpsUrl(((String) out[0]).intern()), null,
                                    new int[]{}).intern();
                        } else {
                            // Style 2: the decodeString text sets the direction flag and the
                            // decryptBlocks text becomes the bit string.
                            int index = -925065419 - (KeyEvent.getMaxKeyCode() >> 16);
                            int lengthKey = KeyEvent.normalizeMetaState(0) - 36;
                            byte mask = (byte) (Color.argb(0, 0, 0, 0) + 125);
                            int seed = 1934349448 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            short shift = (short) (ViewConfiguration.getEdgeSlop() >> 16);
                            Object[] out = new Object[1];
                            decodeString(index, lengthKey, mask, seed, shift, out);
                            boolean fileUrl = URLUtil.isFileUrl(((String) out[0]).intern());
                            int[] charKeys = {};
                            int[] blockData = {};
                            int length = ImageFormat.getBitsPerPixel(0) + 12;
                            Object[] out2 = new Object[1];
                            decryptBlocks(blockData, length, out2);
                            // The file-URL result is negated, so reversal happens only when the
                            // decoded text is not a file URL.
                            datePart = generateString(!fileUrl, ((String) out2[0]).intern(), charKeys).intern();
                            // Updates the string counter pair; the same pattern follows the style
                            // 1 branch.
                            counter = stringState + 41;
                            stringCounter = counter % 128;
                        }
                    } else {
                        // Style 1 takes its reverse flag from Gravity.isHorizontal(0) rather than
                        // from a decoded string.
                        boolean horizontal = Gravity.isHorizontal(0);
                        int[] charKeys = {};
                        int[] blockData = {};
                        int length = 12 - View.combineMeasuredStates(0, 0);
                        Object[] out = new Object[1];
                        decryptBlocks(blockData, length, out);
                        datePart = generateString(horizontal, ((String) out[0]).intern(), charKeys).intern();
                        counter = stringState + 59;
                        stringCounter = counter % 128;
                    }
                } else {
                    // Style 0 gets its direction flag from the network-URL test on the
                    // decryptBlocks text and its bit string from decodeString.
                    int[] blockData = {};
                    int length = android.os.Process.getGidForName("") + 8;
                    Object[] out = new Object[1];
                    decryptBlocks(blockData, length, out);
                    boolean networkUrl = URLUtil.isNetworkUrl(((String) out[0]).intern());
                    int[] charKeys = {};
                    int index = -925065412 - View.resolveSize(0, 0);
                    int lengthKey = -36 - TextUtils.getOffsetAfter("", 0);
                    byte mask = (byte) (80 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    int seed = 1934349346 - (ViewConfiguration.getTouchSlop() >> 8);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    short shift = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    Object[] out2 = new Object[1];
                    decodeString(index, lengthKey, mask, seed, shift, out2);
                    datePart = generateString(networkUrl, ((String) out2[0]).intern(), charKeys).intern();
                }
                // The date part goes in first, so the separator and time part always follow it.
                StringBuilder withDate = builder.append(datePart);
                boolean modifierKey = KeyEvent.isModifierKey(0);
                int[] charKeys = {};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int index = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 925065395;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int lengthKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 37;
                float minVolume = AudioTrack.getMinVolume();
                byte mask = (byte) (9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int seed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1934349346;
                short shift = (short) View.resolveSizeAndState(0, 0, 0);
                Object[] out = new Object[1];
                decodeString(index, lengthKey, mask, seed, shift, out);
                // The separator is decoded the same way for every style and context and sits
                // between the date and time parts.
                StringBuilder withSeparator = withDate.append(generateString(modifierKey, ((String) out[0]).intern(), charKeys)
                        .intern());
                String timePart;
                timeDone: {
                    // Contexts 0 and 1 both skip to the shared time part after this block, 2 uses
                    // the block after the innermost check, 3 is handled inside, and anything else
                    // throws.
                    if (context != 0) {
                        int next = formatCounter + 37;
                        int state = next % 128;
                        formatState = state;
                        int parity = next % 2;
                        if (context != 1) {
                            if (context != 2) {
                                state += 91;
                                formatCounter = state % 128;
                                // Both arms of the ternary test context == 3, so the parity of the
                                // counter does not change which path runs.
                                if (state % 2 == 0 ? context == 3 : context == 3) {
                                    int[] blockData = {};
                                    // Context 3 calls decryptBlocks twice: the first text sets the
                                    // direction flag through a network-URL test, and the second
                                    // becomes the bit string.
                                    int length = KeyEvent.keyCodeFromString("") + 7;
                                    Object[] out2 = new Object[1];
                                    decryptBlocks(blockData, length, out2);
                                    boolean networkUrl = URLUtil.isNetworkUrl(((String) out2[0]).intern());
                                    int[] charKeys2 = {};
                                    int[] blockData2 = {};
                                    long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                    int length2 = 7 - (currentThreadTimeMillis2 < -1L ? -1
                                            : currentThreadTimeMillis2 == -1L ? 0 : 1);
                                    Object[] out3 = new Object[1];
                                    decryptBlocks(blockData2, length2, out3);
                                    timePart = generateString(networkUrl, ((String) out3[0]).intern(), charKeys2).intern();
                                    // Leaves timeDone with timePart set, which skips the shared
                                    // time part for contexts 0 and 1.
                                    break timeDone;
                                }
                                // Out-of-range context: as with style, the message ends with the
                                // context value and is thrown through the failure path.
                                StringBuilder message = new StringBuilder();
                                int index2 = (KeyEvent.getMaxKeyCode() >> 16) - 925065419;
                                int lengthKey2 = View.getDefaultSize(0, 0) - 36;
                                byte mask2 = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 125);
                                int seed2 = Color.argb(0, 0, 0, 0) + 1934349448;
                                short shift2 = (short) TextUtils.getCapsMode("", 0, 0);
                                Object[] out2 = new Object[1];
                                decodeString(index2, lengthKey2, mask2, seed2, shift2, out2);
                                boolean fileUrl = URLUtil.isFileUrl(((String) out2[0]).intern());
                                int[] charKeys2 = {};
                                int index3 = -925065445 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int lengthKey3 = -36 - (android.os.Process.myTid() >> 22);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                byte mask3 = (byte) (69 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int seed3 = 1934349346 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                short shift3 = (short) TextUtils.getTrimmedLength("");
                                Object[] out3 = new Object[1];
                                decodeString(index3, lengthKey3, mask3, seed3, shift3, out3);
                                String text = message.append(generateString(fileUrl, ((String) out3[0]).intern(), charKeys2)
                                        .intern()).append(context).toString();
                                try {
                                    Object[] args = {text};
                                    throw (Throwable) IllegalArgumentException.class
                                            .getDeclaredConstructor(String.class).newInstance(args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                            // Context 2: the reverse flag comes from KeyEvent.isModifierKey(0) and
                            // the bit string from decryptBlocks.
                            boolean modifierKey2 = KeyEvent.isModifierKey(0);
                            int[] charKeys2 = {};
                            int[] blockData = {};
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int length = 10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            Object[] out2 = new Object[1];
                            decryptBlocks(blockData, length, out2);
                            timePart = generateString(modifierKey2, ((String) out2[0]).intern(), charKeys2).intern();
                            break timeDone;
                        }
                    }
                    // Shared time part for contexts 0 and 1. The digit '0' counts as dialable, so
                    // the negated flag passed as reverse is false here.
                    boolean reallyDialable = PhoneNumberUtils.isReallyDialable('0');
                    int[] charKeys2 = {};
                    float minVolume2 = AudioTrack.getMinVolume();
                    int index2 = (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) - 925065393;
                    int lengthKey2 = -36 - TextUtils.getOffsetAfter("", 0);
                    byte mask2 = (byte) ((android.os.Process.myPid() >> 22) - 93);
                    int seed2 = 1934349346 - View.getDefaultSize(0, 0);
                    short shift2 = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] out2 = new Object[1];
                    decodeString(index2, lengthKey2, mask2, seed2, shift2, out2);
                    timePart = generateString(!reallyDialable, ((String) out2[0]).intern(), charKeys2).intern();
                }
                // The final pattern is date part + separator + time part, so any change to one
                // branch changes the format for every combination that uses it.
                String patternText = withSeparator.append(timePart).toString();
                // Locale.US fixes month and day names and digits whatever locale the device uses.
                return new SimpleDateFormat(patternText, Locale.US);
            }
            // Only one level of cause is unwrapped; a cause that is itself a wrapper is thrown as
            // is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword here only tells the compiler that this path
            // ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decrypts the packed blocks with the round keys and stores the first {@code length}
     * characters in {@code out[0]}.
     */
    private static void decryptBlocks(int[] blockData, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // block carries the two 32-bit halves and roundCount, which serves as the index into
            // blockData for the current pair of ints.
            BlowfishBlock block = new BlowfishBlock();
            char[] chars = new char[4];
            // Each int in blockData yields two 16-bit characters, so the output buffer is twice
            // the input length.
            char[] result = new char[blockData.length * 2];
            // First pass over the keys: each entry goes through the reflectively loaded int-to-int
            // method. Only the length of the result is used, and it sets keyCount below.
            int[] keys = DocCapturePrompt.blockKeys;
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                for (int k = 0; k < keyCount; k++) {
                    int key = keys[k];
                    int intValue;
                    try {
                        Object[] args = {key};
                        // Loaded methods are cached by a fixed int id, so the class lookup happens
                        // once per id and later calls reuse it.
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)), 11 - Color.green(0)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        // Method.invoke wraps a failure in InvocationTargetException, which is why
                        // the catch below throws getCause() when there is one.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedKeys[k] = intValue;
                }
                keys = decodedKeys;
            }
            // keyCount sets how many decoded keys are copied into roundKeys, so both passes must
            // yield the same number of entries.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            // Second pass: the keys are decoded again, and this copy is the one actually placed in
            // roundKeys.
            int[] sourceKeys = DocCapturePrompt.blockKeys;
            Throwable failure;
            failed: {
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decoded = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.red(0),
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                        11 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Here a key-decoding failure is stored and handled by the
                            // cause-unwrapping code after the block, rather than thrown on the
                            // spot as in the first pass.
                            failure = thrown;
                            break failed;
                        }
                        decoded[k] = intValue;
                    }
                    int next = blockCounter + 65;
                    blockState = next % 128;
                    if (next % 2 != 0) {
                        int remainder = 2 % 4;
                    }
                    sourceKeys = decoded;
                }
                // The first keyCount decoded keys are copied, so roundKeys keeps the order of
                // blockKeys.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // Nothing in this method advances roundCount; each pass through the loop hands
                // block to a reflectively loaded method before continuing, and the loop ends only
                // when roundCount reaches blockData.length.
                block.roundCount = 0;
                blocks: while (true) {
                    if (block.roundCount < blockData.length) {
                        int next = blockCounter + 65;
                        blockState = next % 128;
                        int parity = next % 2;
                        // Each int splits into a high and a low 16-bit char, and the pairs are
                        // joined back into 32-bit halves. For example, blockData value 0x00410042
                        // gives chars 0x41 and 0x42, and blockLeft becomes 0x00410042 again.
                        chars[0] = (char) (blockData[block.roundCount] >> 16);
                        chars[1] = (char) blockData[block.roundCount];
                        // Reads blockData at roundCount + 1, so each block uses two consecutive
                        // ints and blockData needs an even length.
                        chars[2] = (char) (blockData[block.roundCount + 1] >> 16);
                        chars[3] = (char) blockData[block.roundCount + 1];
                        block.blockLeft = (chars[0] << 16) + chars[1];
                        block.blockRight = (chars[2] << 16) + chars[3];
                        // reverseArray is called once before the rounds and once after, so each
                        // block sees roundKeys in the same state.
                        BlowfishBlock.reverseArray(roundKeys);
                        int next2 = blockCounter + 95;
                        blockState = next2 % 128;
                        if (next2 % 2 != 0) {
                            int quotient = 5 / 3;
                        }
                        // Each of the 16 rounds XORs the left half with a key, runs feistelRound
                        // on it, and combines that with the block through the reflective call. The
                        // result becomes the new right half and the old right half moves to the
                        // left.
                        for (int round = 0; round < 16; round++) {
                            block.blockLeft ^= roundKeys[round];
                            int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                            TextUtils.indexOf("", "", 0, 0) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = intValue;
                        }
                        // Swaps the halves back to undo the swap made by the last round, then
                        // whitens with keys 16 and 17, the only round keys used outside the loop.
                        int left = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = left;
                        block.blockRight ^= roundKeys[16];
                        block.blockLeft ^= roundKeys[17];
                        int finalLeft = block.blockLeft;
                        int finalRight = block.blockRight;
                        // An unsigned shift takes the high 16 bits, and the char casts keep only
                        // the low 16 bits of each part.
                        chars[0] = (char) (block.blockLeft >>> 16);
                        chars[1] = (char) block.blockLeft;
                        chars[2] = (char) (block.blockRight >>> 16);
                        chars[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(roundKeys);
                        // Writes four characters starting at roundCount * 2. With ints 2 and 3 as
                        // the block, roundCount is 2 and result[4] to result[7] are filled, in
                        // step with the input layout.
                        result[block.roundCount * 2] = chars[0];
                        result[block.roundCount * 2 + 1] = chars[1];
                        result[block.roundCount * 2 + 2] = chars[2];
                        result[block.roundCount * 2 + 3] = chars[3];
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The loop goes on only after the per-block reflective call succeeds;
                            // a failure ends the loop at once and is handled after the labeled
                            // block.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length characters are kept, so any padding from the last
                    // block is dropped; length must not exceed result.length.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a string from the byte or short table, chaining each character on the previous one,
     * and stores it in {@code out[0]}.
     */
    private static void decodeString(int index, int lengthKey, byte mask, int seed, short shift, Object[] out) {
        try {
            int zero = 2 % 2;
            // slot holds the running table index (weight), the previous character (sortKey), the
            // current character (marker) and the loop count (position).
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // charKey is read into a local once, before the reflective length call, so that call
            // uses the value as it stood at entry.
            int key = DocCapturePrompt.charKey;
            Throwable failure;
            failed: {
                int length;
                int present;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(
                                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // The reflective call maps lengthKey and charKey to a length. A result of -1
                    // means the length must come from a table, and present records whether a
                    // direct length was returned.
                    length = (Integer) ((Method) method).invoke(null, args);
                    present = length == -1 ? 0 : 1;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // missing is 1 only when the reflective call gave -1; otherwise the returned
                // length is used as is, for example 5.
                int missing = present ^ 1;
                if (missing != 0) {
                    int next = blockState + 57;
                    blockCounter = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    // The per-byte decoded copy is used here only to check that byteTable exists;
                    // the length lookup below reads the raw byteTable.
                    byte[] bytes = DocCapturePrompt.byteTable;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] decoded = new byte[byteCount];
                        for (int k = 0; k < byteCount; k++) {
                            byte value = bytes[k];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                            (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decoded[k] = byteValue;
                        }
                        bytes = decoded;
                    }
                    // Chooses the table: byteTable when it exists, otherwise shortTable, and the
                    // length entry is read at the matching position.
                    if (bytes != null) {
                        int next2 = blockState + 119;
                        blockCounter = next2 % 128;
                        int parity = next2 % 2;
                        byte[] table = DocCapturePrompt.byteTable;
                        int offsetKey = DocCapturePrompt.indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = index;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)), Color.alpha(0) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // The position for the byte table comes from the same reflective
                            // mapping as the length, this time applied to index and indexKey.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // Entry XOR constant plus charKey XOR constant, cut to a byte, so a length
                        // taken from this table is at most 127; zero or negative values lead to an
                        // empty result.
                        length = (byte) ((byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (DocCapturePrompt.charKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // The short-table path adds the indexKey offset to index directly and cuts
                        // the sum to a short, so lengths here can reach 32767.
                        length = (short) ((short) (int) (DocCapturePrompt.shortTable[index
                                + (int) (DocCapturePrompt.indexKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (DocCapturePrompt.charKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all character work, and out[0] receives an empty
                // string.
                if (length > 0) {
                    int next = blockCounter + 25;
                    blockState = next % 128;
                    int start;
                    int adjust;
                    if (next % 2 != 0) {
                        start = index << length >> 2 >>> (int) (DocCapturePrompt.indexKey / -2744358456319529938L);
                        if (missing == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        // On this branch the start slot is index + length - 2 plus the indexKey
                        // offset, and adjust adds 1 only when the length came from a table.
                        start = index + length - 2 + (int) (DocCapturePrompt.indexKey ^ 0xd9ea148632bc2c2eL);
                        if (missing == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // weight is the first table slot to read; the loop below reads downward from
                    // it.
                    slot.weight = start + adjust;
                    int seedValue = DocCapturePrompt.seedKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedValue;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
                            char classKey = (char) (54145 - View.MeasureSpec.getMode(0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The reflective call gets the slot, the seed, seedKey and the builder.
                        // Its return value is used as a StringBuilder, and the current marker is
                        // appended to it as the first character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey keeps the last character so that the next one can be built as an
                    // offset from it.
                    slot.sortKey = slot.marker;
                    byte[] bytes = DocCapturePrompt.byteTable;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] decoded = new byte[byteCount];
                        for (int k = 0; k < byteCount; k++) {
                            // This XOR-decoded copy only serves the null check below; the loop
                            // reads and decodes byteTable entries itself.
                            decoded[k] = (byte) (int) (bytes[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    // Bytes are used only when byteTable exists and the counter parity allows it;
                    // otherwise characters come from shortTable.
                    if (bytes != null) {
                        int next2 = blockState + 123;
                        blockCounter = next2 % 128;
                        if (next2 % 2 != 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // Counting starts at 1 because the first character is already in the builder,
                    // so the loop adds length - 1 more.
                    slot.position = 1;
                    while (slot.position < length) {
                        if (useBytes != 0) {
                            // weight goes down after each read, so the table is walked backward
                            // from the start slot.
                            byte value = (byte) (int) (DocCapturePrompt.byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous character plus ((entry + shift) ^
                            // mask). For example, a previous 'a' (97) and a masked term of 1 give
                            // 'b' (98).
                            slot.marker = (char) (slot.sortKey + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (DocCapturePrompt.shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + shift) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                        int next3 = blockCounter + 59;
                        blockState = next3 % 128;
                        if (next3 % 2 != 0) {
                            int quotient = 3 / 5;
                        }
                    }
                }
                // The decoded text leaves through out[0], as the callers expect.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string from the character table: an optional bit pattern rebuilds the characters,
     * then they are rotated, optionally reversed and shifted back.
     */
    private static String generateString(boolean reverse, String bitString, int[] keys) throws UnsupportedEncodingException {
        // source begins as the given string and is replaced by its byte form when the string is
        // non-null; when bitString is null it stays null and the bit step is skipped.
        Object source = bitString;
        int zero = 2 % 2;
        int next = stringCounter + 71;
        stringState = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        int position = 0;
        // A non-null bitString turns into one flag per byte, and its charset name is itself
        // produced by decodeString.
        if (bitString != null) {
            int next2 = formatCounter + 43;
            formatState = next2 % 128;
            int parity = next2 % 2;
            int index = -925065383 - (byte) KeyEvent.getModifierMetaStateMask();
            int lengthKey = -36 - TextUtils.indexOf("", "", 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            byte mask = (byte) (-31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int seed = 1934349419 - (ViewConfiguration.getTouchSlop() >> 8);
            short shift = (short) View.combineMeasuredStates(0, 0);
            Object[] out;
            Object[] charsetOut = out = new Object[1];
            decodeString(index, lengthKey, mask, seed, shift, out);
            // getBytes with a charset name is the reason the method declares
            // UnsupportedEncodingException.
            source = bitString.getBytes(((String) charsetOut[0]).intern());
        }
        byte[] bytes = (byte[]) source;
        // keys layout: [0] start in charTable, [1] length, [2] amount subtracted per character,
        // [3] left rotation, [4] used by the other subtraction arm. At least four entries are
        // always read.
        int offset = keys[0];
        int length = keys[1];
        int subtract = keys[2];
        int rotation = keys[3];
        char[] table = DocCapturePrompt.charTable;
        char[] chars = new char[length];
        // offset + length must fit within charTable, or arraycopy throws.
        System.arraycopy(table, offset, chars, 0, length);
        if (bytes != null) {
            int next2 = formatCounter + 95;
            formatState = next2 % 128;
            char[] decoded;
            int start;
            if (next2 % 2 != 0) {
                int shifted = stringCounter << 81;
                stringState = shifted - 10167;
                if (shifted >>> 3 == 0) {
                    decoded = new char[length];
                    start = 0;
                } else {
                    decoded = new char[length];
                    start = 1;
                }
            } else {
                int shifted = stringCounter + 123;
                stringState = shifted % 128;
                if (shifted % 2 == 0) {
                    decoded = new char[length];
                    start = 0;
                } else {
                    decoded = new char[length];
                    start = 1;
                }
            }
            // previous starts at the same value as the first index, so when the loop starts at 1,
            // decoded[0] stays the zero character.
            int previous = start;
            for (; start < length; start++) {
                int next3 = formatCounter + 35;
                formatState = next3 % 128;
                int parity = next3 % 2;
                int next4 = stringCounter + 97;
                stringState = next4 % 128;
                if (next4 % 2 != 0 ? bytes[start] == 1 : bytes[start] == 1) {
                    // A byte equal to 1 adds one: decoded = 2 * char + bit - previous. With start
                    // 0, chars 40 and 50 and bits 1 and 0 give 81, then 100 - 81 = 19.
                    decoded[start] = (char) ((chars[start] << 1) + 1 - previous);
                } else {
                    decoded[start] = (char) ((chars[start] << 1) - previous);
                }
                previous = decoded[start];
            }
            chars = decoded;
        }
        // Rotates left by rotation places: "ABCDE" with rotation 2 gives split 3, so "AB" moves to
        // the end and the result is "CDEAB". rotation must not exceed length.
        if (rotation > 0) {
            int next2 = formatState + 11;
            formatCounter = next2 % 128;
            int parity = next2 % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
            stringState = (stringCounter + 109) % 128;
        }
        // Mirrors the characters, for example "CDEAB" becomes "BAEDC". When the parity picks start
        // 1, slot 0 keeps the zero character.
        if (reverse) {
            int next2 = formatCounter + 85;
            formatState = next2 % 128;
            char[] reversed;
            int start;
            if (next2 % 2 != 0) {
                reversed = new char[length];
                start = 1;
            } else {
                reversed = new char[length];
                start = 0;
            }
            for (; start < length; start++) {
                reversed[start] = chars[length - start - 1];
            }
            chars = reversed;
        }
        // One arm subtracts keys[2] from each character in turn. The other adds keys[4] and jumps
        // ahead 62 positions, so with that arm only some characters change.
        if (subtract > 0) {
            while (position < length) {
                int next2 = formatState + 107;
                formatCounter = next2 % 128;
                if (next2 % 2 == 0) {
                    chars[position] += keys[4];
                    position += 62;
                    continue;
                }
                chars[position] -= keys[2];
                position++;
            }
        }
        return new String(chars);
    }

    /**
     * Sets the three int keys and empty byte and block-key tables; called from the static
     * initializer before charTable is assigned.
     */
    static void initKeys() {
        indexKey = 94326061;
        charKey = 851192845;
        seedKey = -1106769936;
        byteTable = new byte[]{};
        blockKeys = new int[]{};
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException is raised and the original Throwable
        // goes up with its real type. The RuntimeException return type lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}
