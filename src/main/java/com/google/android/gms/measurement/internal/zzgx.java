/*
 * Builds two fixed tables of 14 strings each when the class loads, and looks up values through
 * them. Each entry is produced by one of two private decoders. decodeBlocks runs a 16-round
 * Feistel network over pairs of ints. decodeChars builds a run of characters, each one relative to
 * the one before, from a byte or short table. Both decoders read the key tables that initTables
 * fills, so initTables must run before them. Both resolve helper methods by reflection and cache
 * them in ReflectionCache.cache under fixed int keys. They also share the static guard counters.
 * zza(String) passes its input together with both tables to zzig.zza.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class zzgx {
    /**
     * guardA and guardB form a counter pair that the decoders update as they run. Each update adds
     * a constant to one counter and stores the sum mod 128 in the other. guardC and guardD form a
     * second pair, used by zza(String) and the static initializer.
     */
    private static int guardA;
    /**
     * Offset key: its XOR with the long constant, narrowed to int, is added to start-based
     * positions in decodeChars.
     */
    private static int keyA;
    /**
     * Byte table read by decodeChars, both to find a run length and to find the per-character
     * deltas.
     */
    private static byte[] cipherBytes;
    /**
     * Int table that decodeBlocks maps element by element into its round keys. At least 18 entries
     * are needed, because entries 16 and 17 are read after the rounds.
     */
    private static int[] cipherInts;
    /**
     * Passed with lengthSeed to the reflected length lookup, and added to a table value when the
     * length comes from the table.
     */
    private static int keyB;
    /**
     * Passed as the third argument to the reflected call that yields the first character in
     * decodeChars.
     */
    private static int keyC;
    private static int guardB = 1;
    private static int guardD;
    /**
     * Short table, read in decodeChars only when the byte table is null.
     */
    private static short[] cipherShorts;
    private static int guardC = 1;

    /**
     * Primary table of 14 interned strings, assigned once in the static initializer after every
     * entry has been decoded.
     */
    public static final String[] zza;
    /**
     * Secondary table of 14 interned strings, built the same way as zza and passed with it to
     * zzig.zza.
     */
    public static final String[] zzb;

    /**
     * Throws any Throwable without declaring it. Generic erasure makes the cast to T unchecked, so
     * checked exceptions pass out too. The declared RuntimeException return type lets callers
     * write throw in front of the call, so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    // Decrypts blocks of two ints with the round keys and keeps the first length chars.
    private static void decodeBlocks(int[] data, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            // Holds the left and right 32-bit halves of the current block, plus the offset of that
            // block in data.
            BlowfishBlock block = new BlowfishBlock();
            // Scratch space for the four 16-bit chars that one two-int block splits into.
            char[] halves = new char[4];
            // Each int yields two chars, so four ints fill eight chars.
            char[] chars = new char[data.length * 2];
            int[] keys = cipherInts;
            Throwable error;
            decode: {
                // First pass over the int table: each key is mapped through a reflected static
                // method. Only the length of the mapped array is used later, as keyCount.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int mappedKey;
                        try {
                            Object[] args = {key};
                            // The method is resolved only on first use and then cached under the
                            // same key. Every later call skips the class and method lookup.
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(Color.red(0),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            // The target is static, so the receiver is null. The boxed Integer
                            // result is unboxed into the mapped key.
                            mappedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Any failure in the reflective call is saved and control leaves the
                            // decode block. The code after the block then rethrows it.
                            error = caught;
                            break decode;
                        }
                        mapped[index] = mappedKey;
                    }
                    keys = mapped;
                }
                // keyCount is the length of the mapped key table; it is 0 if the table is empty.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass maps the same int table again. These mapped values become the round
                // keys.
                int[] source = cipherInts;
                if (source != null) {
                    // Advances the guardA/guardB counters. The parity values computed here are not
                    // used to pick a path.
                    int counter = guardA;
                    int next = counter + 49;
                    guardB = next % 128;
                    int parity = next % 2;
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    next = counter + 45;
                    guardB = next % 128;
                    parity = next % 2;
                    int index = 0;
                    while (index < sourceCount) {
                        // The parity of this counter sum picks which of the two loop bodies runs
                        // for the current element.
                        next = guardB + 91;
                        guardA = next % 128;
                        if (next % 2 != 0) {
                            int key = source[index];
                            int mappedKey;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    int first = ViewConfiguration.getJumpTapTimeout() >> 16;
                                    char tag = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.findClass(first, tag,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                mappedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            mapped[index] = mappedKey;
                            index /= 0;
                            continue;
                        }
                        // Usual path: map one key through the cached reflected method, store it,
                        // and move to the next index.
                        int key = source[index];
                        int mappedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) (54145 - View.resolveSize(0, 0)),
                                        10 - android.os.Process.getGidForName(""))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            mappedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        mapped[index] = mappedKey;
                        index++;
                    }
                    source = mapped;
                }
                // Copies keyCount mapped keys into roundKeys. Both arrays come from the same
                // table, so the lengths match.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // Block processing starts at the first int of data.
                block.alignmentOffset = 0;
                blocks: while (true) {
                    // Each pass reads data[offset] and data[offset + 1], so data must hold an even
                    // number of ints. For an empty data array the loop body never runs.
                    if (block.alignmentOffset < data.length) {
                        int next = guardA + 31;
                        guardB = next % 128;
                        int parity = next % 2;
                        // Splits the two ints into 16-bit chars. Chars are unsigned, so
                        // recombining them below gives back exactly the original ints. For
                        // example, 0x00410042 splits into 0x0041 and 0x0042, and (0x0041 << 16) +
                        // 0x0042 restores it.
                        halves[0] = (char) (data[block.alignmentOffset] >> 16);
                        halves[1] = (char) data[block.alignmentOffset];
                        halves[2] = (char) (data[block.alignmentOffset + 1] >> 16);
                        halves[3] = (char) data[block.alignmentOffset + 1];
                        block.blockLeft = (halves[0] << 16) + halves[1];
                        block.blockRight = (halves[2] << 16) + halves[3];
                        // Called once before the rounds and again after them, so the same call
                        // brackets the rounds of each block.
                        BlowfishBlock.reverseArray(roundKeys);
                        // Sixteen Feistel rounds. Each XORs the left half with the next round key
                        // and feeds it through feistelRound. A reflected call then combines the
                        // result with the block to give the new right half, while the old right
                        // half becomes the left.
                        for (int round = 0; round < 16; round++) {
                            block.blockLeft ^= roundKeys[round];
                            int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                            int swapped;
                            try {
                                // The reflected method takes (block, mixed, block, block) and
                                // returns an int. Argument order must match the getMethod
                                // signature Object, int, Object, Object.
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    int first = -1 - ExpandableListView.getPackedPositionChild(0L);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.findClass(first,
                                            (char) (54146
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            11 - TextUtils.indexOf("", "")))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                swapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break blocks;
                            }
                            // Standard Feistel swap: the old right half moves left and the round
                            // output becomes the new right half.
                            block.blockLeft = block.blockRight;
                            block.blockRight = swapped;
                        }
                        // Undoes the swap from the last round, then XORs the halves with round
                        // keys 16 and 17. This finishing step is why the key table needs at least
                        // 18 entries.
                        int left = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = left;
                        block.blockRight ^= roundKeys[16];
                        block.blockLeft ^= roundKeys[17];
                        int finalLeft = block.blockLeft;
                        int finalRight = block.blockRight;
                        // Splits the result back into four chars. The char cast keeps the low 16
                        // bits, so the unsigned shift only affects the high part.
                        halves[0] = (char) (block.blockLeft >>> 16);
                        halves[1] = (char) block.blockLeft;
                        halves[2] = (char) (block.blockRight >>> 16);
                        halves[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(roundKeys);
                        // Output chars go at twice the int offset. A block at int offset 2 writes
                        // chars 4 through 7.
                        chars[block.alignmentOffset * 2] = halves[0];
                        chars[block.alignmentOffset * 2 + 1] = halves[1];
                        chars[block.alignmentOffset * 2 + 2] = halves[2];
                        chars[block.alignmentOffset * 2 + 3] = halves[3];
                        // Nothing else in the loop changes alignmentOffset. Moving to the next
                        // block therefore depends on this reflected call on the block, after which
                        // continue starts the next pass.
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.findClass(
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                        (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        TextUtils.indexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Keeps only the first length chars. length must not exceed twice data.length,
                    // or the String constructor throws. With two ints, for example, at most 4
                    // chars can be kept.
                    String text = new String(chars, 0, length);
                    int next = guardA + 63;
                    guardB = next % 128;
                    if (next % 2 == 0) {
                        int trap = 8 / 0;
                        out[0] = text;
                        return;
                    }
                    // The decoded text is returned through out[0], since the method itself returns
                    // void.
                    out[0] = text;
                    return;
                }
            }
            // Reflective calls wrap the target's exception. Rethrowing the cause when one exists
            // passes on the underlying error rather than the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Checked exceptions from the body leave the method undeclared through
            // rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Looks up string against the two static tables by passing it, zza and zzb to zzig.zza, and
     * returns that result.
     */
    public static String zza(String string) {
        int unused = 2 % 2;
        // Advances the guardC/guardD counter pair. The parity of the sum selects the branch.
        int next = guardD + 35;
        guardC = next % 128;
        if (next % 2 == 0) {
            zzig.zza(string, zza, zzb);
            throw null;
        }
        // Both tables are fully built by the static initializer before any call can reach this
        // line.
        String value = zzig.zza(string, zza, zzb);
        next = guardD + 55;
        guardC = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Decodes a run of characters, each one built on the previous, from the byte or short table.
    private static void decodeChars(int start, int lengthSeed, byte mask, int step, short shift, Object[] out) {
        try {
            int unused = 2 % 2;
            // Tracks decoding state: the table read position (weight), the loop index (cursor),
            // the last character produced (marker) and its saved copy (sortKey).
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // keyB is copied up front and passed as the second argument of the reflected length
            // lookup.
            int lengthKey = keyB;
            Throwable error;
            decode: {
                int count;
                int hasCount;
                try {
                    // Asks a reflected method of two ints for the run length. A result of -1 means
                    // the length must be read from a table instead.
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) (View.MeasureSpec.getMode(0) + 54145), KeyEvent.keyCodeFromString("") + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                    hasCount = count == -1 ? 0 : 1;
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                // fromTable is 1 exactly when the lookup returned -1. In that case the length is
                // read from the byte or short table below.
                int fromTable = hasCount ^ 1;
                if (fromTable != 0) {
                    // Maps each byte of the byte table through a reflected method. The mapped copy
                    // is used only to check for null before the table read below.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] mapped = new byte[byteCount];
                        int index = 0;
                        while (index < byteCount) {
                            // The parity of this counter sum picks the loop body. The second body
                            // stores the mapped byte and advances the index.
                            int next = guardB + 101;
                            guardA = next % 128;
                            if (next % 2 != 0) {
                                byte value = bytes[index];
                                byte mappedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.findClass((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                                (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                                10 - TextUtils.indexOf("", '0'))).getMethod("", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    mappedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                                mapped[index] = mappedValue;
                                continue;
                            }
                            byte value = bytes[index];
                            byte mappedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int first = -1 - ImageFormat.getBitsPerPixel(0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.findClass(first,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                            11 - Color.green(0))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                mappedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            mapped[index] = mappedValue;
                            index++;
                        }
                        bytes = mapped;
                    }
                    // A present byte table supplies the length. Otherwise it comes from the short
                    // table.
                    if (bytes != null) {
                        int next = guardB + 85;
                        guardA = next % 128;
                        int parity = next % 2;
                        // A reflected method combines start with keyA to give the position of the
                        // length byte in the table.
                        byte[] table = cipherBytes;
                        int offsetKey = keyA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = start;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                        (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        // The stored byte is XORed with the long constant and narrowed. Narrowing
                        // keeps only the low bits, so only the low eight bits of the constant
                        // matter here. keyB, treated the same way, is then added. The byte cast
                        // keeps the result in -128..127, so a negative result gives no characters.
                        count = (byte) ((byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Same as the byte case, but the position is start plus the transformed
                        // keyA, and the result is narrowed to a short.
                        count = (short) ((short) (int) (cipherShorts[start + (int) (keyA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips decoding, and out[0] receives an empty string.
                if (count > 0) {
                    // tail is the table position of the last stored delta. Reading runs backwards
                    // from there, one entry for each character after the first.
                    int tail = start + count - 2 + (int) (keyA ^ 0xd9ea148632bc2c2eL);
                    int adjust;
                    // When the length came from the table, the read position moves one entry
                    // further on.
                    if (fromTable != 0) {
                        int next = guardA + 79;
                        guardB = next % 128;
                        int parity = next % 2;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    // weight is the table index the loop reads next and decrements after each
                    // read.
                    slot.weight = tail + adjust;
                    int seedKey = keyC;
                    Object appended;
                    try {
                        // A reflected call with (slot, step, keyC, builder) yields the first
                        // character. It returns an object that is cast to StringBuilder and
                        // receives slot.marker.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedKey;
                        args[1] = step;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int first = ViewConfiguration.getTouchSlop() >> 8;
                            char tag = (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8));
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.findClass(first, tag,
                                    11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey holds the previous character, and each later character is built as
                    // an offset from it.
                    slot.sortKey = slot.marker;
                    // Only whether the byte table is null matters here. The loop below reads
                    // cipherBytes directly.
                    byte[] keyBytes = cipherBytes;
                    if (keyBytes != null) {
                        int byteCount = keyBytes.length;
                        byte[] mapped = new byte[byteCount];
                        for (int index = 0; index < byteCount; index++) {
                            mapped[index] = (byte) (int) (keyBytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        keyBytes = mapped;
                    }
                    int index;
                    int useBytes;
                    // Both branches start at index 1, because the first character was already
                    // produced. useBytes selects the byte table when it exists and the short table
                    // otherwise.
                    if (keyBytes != null) {
                        index = 1;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                        index = 1;
                    }
                    // Produces characters 1 through count - 1, so count characters in all. With
                    // count 3, for example, two table entries are read, at weight and then weight
                    // - 1.
                    while (true) {
                        slot.cursor = index;
                        if (slot.cursor >= count) {
                            break;
                        }
                        if (useBytes != 0) {
                            // Reads the entry at weight and moves weight back by one. The XOR with
                            // the long constant and the narrowing undo the stored transform.
                            byte value = (byte) (int) (cipherBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Adds shift, applies the mask, and adds the result to the previous
                            // character. For example, if the previous character is 97 and (value +
                            // shift) ^ mask is 2, the new character is 99.
                            slot.marker = (char) (slot.sortKey + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (cipherShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + shift) ^ mask));
                        }
                        // Appends the character and makes it the base for the next one.
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        index = slot.cursor + 1;
                    }
                }
                // The built string is returned through out[0].
                out[0] = builder.toString();
                return;
            }
            // Unwraps a reflective wrapper before rethrowing, as in decodeBlocks.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Fills the key values and the int and byte tables that both decoders read. It must run before
     * any decode call, which is why the static initializer calls it first.
     */
    static void initTables() {
        cipherInts = new int[]{};
        keyA = 1082061958;
        keyB = 851192923;
        keyC = -499814220;
        cipherBytes = new byte[]{};
    }

    static {
        // Key tables are set before the first decode, since both decoders read them.
        initTables();
        // Each entry follows the same pattern: build the arguments, decode into a fresh
        // one-element result array, then intern the string. The length argument comes from a
        // platform call folded into a constant.
        int[] blocks = {};
        int length = ImageFormat.getBitsPerPixel(0) + 27;
        String[] primary = new String[14];
        Object[] result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[0] = ((String) result[0]).intern();
        blocks = new int[]{};
        long sample = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never below -1, so the three-way comparison yields 1 and
        // length is 15.
        length = 16 - (sample < -1L ? -1 : sample == -1L ? 0 : 1);
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[1] = ((String) result[0]).intern();
        // Entry 2 uses the character decoder. Its start, lengthSeed, mask, step and shift each
        // combine a platform call with a constant.
        int start = (ViewConfiguration.getTouchSlop() >> 8) - 1925372072;
        int lengthSeed = -101 - KeyEvent.normalizeMetaState(0);
        byte mask = (byte) KeyEvent.getDeadChar(0, 0);
        int step = 796304332 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        short shift = (short) (android.os.Process.myTid() >> 22);
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        primary[2] = ((String) result[0]).intern();
        blocks = new int[]{};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 23;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[3] = ((String) result[0]).intern();
        // Four ints form two blocks and give eight chars. The length computed next chooses how
        // many of them are kept.
        blocks = new int[]{-2080892893, 141650903, 1084910231, 1357433077};
        length = ExpandableListView.getPackedPositionGroup(0L) + 7;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[4] = ((String) result[0]).intern();
        blocks = new int[]{};
        length = 24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[5] = ((String) result[0]).intern();
        blocks = new int[]{};
        length = 24 - (ViewConfiguration.getTapTimeout() >> 16);
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[6] = ((String) result[0]).intern();
        float level = PointF.length(0.0F, 0.0F);
        start = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) - 1925372057;
        sample = ExpandableListView.getPackedPositionForChild(0, 0);
        lengthSeed = -95 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        mask = (byte) TextUtils.indexOf("", "", 0);
        step = 796304393 - AndroidCharacter.getMirror('0');
        shift = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        primary[7] = ((String) result[0]).intern();
        blocks = new int[]{};
        length = View.combineMeasuredStates(0, 0) + 20;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[8] = ((String) result[0]).intern();
        blocks = new int[]{};
        length = View.getDefaultSize(0, 0) + 17;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[9] = ((String) result[0]).intern();
        blocks = new int[]{};
        length = 12 - (byte) KeyEvent.getModifierMetaStateMask();
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[10] = ((String) result[0]).intern();
        blocks = new int[]{};
        length = View.combineMeasuredStates(0, 0) + 10;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[11] = ((String) result[0]).intern();
        blocks = new int[]{};
        length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[12] = ((String) result[0]).intern();
        blocks = new int[]{};
        length = 9 - ExpandableListView.getPackedPositionChild(0L);
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        primary[13] = ((String) result[0]).intern();
        // The table is published only after all 14 entries are filled.
        zza = primary;

        // The secondary table is built the same way as the primary one, but most entries come from
        // the character decoder.
        start = -1925372035 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        lengthSeed = -114 - ExpandableListView.getPackedPositionGroup(0L);
        mask = (byte) KeyEvent.keyCodeFromString("");
        step = 796304325 - (android.os.Process.myTid() >> 22);
        level = AudioTrack.getMaxVolume();
        shift = (short) ((level > 0.0F ? 1 : level == 0.0F ? 0 : -1) - 1);
        String[] secondary = new String[14];
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        secondary[0] = ((String) result[0]).intern();
        start = -1925372033 - (ViewConfiguration.getTapTimeout() >> 16);
        lengthSeed = -114 - TextUtils.indexOf("", '0');
        mask = (byte) TextUtils.getCapsMode("", 0, 0);
        sample = ViewConfiguration.getGlobalActionKeyTimeout();
        step = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 796304324;
        shift = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        secondary[1] = ((String) result[0]).intern();
        sample = SystemClock.elapsedRealtime();
        start = -1925372029 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        lengthSeed = View.MeasureSpec.getSize(0) - 113;
        mask = (byte) Color.red(0);
        step = 796304325 - (KeyEvent.getMaxKeyCode() >> 16);
        shift = (short) TextUtils.getOffsetBefore("", 0);
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        secondary[2] = ((String) result[0]).intern();
        start = MotionEvent.axisFromString("") - 1925372026;
        lengthSeed = ExpandableListView.getPackedPositionType(0L) - 113;
        mask = (byte) (-1 - MotionEvent.axisFromString(""));
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        step = 796304325 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        level = PointF.length(0.0F, 0.0F);
        shift = (short) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        secondary[3] = ((String) result[0]).intern();
        sample = android.os.Process.getElapsedCpuTime();
        start = (sample < 0L ? -1 : sample == 0L ? 0 : 1) - 1925372025;
        lengthSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 114;
        mask = (byte) Color.red(0);
        step = Color.blue(0) + 796304325;
        shift = (short) (ImageFormat.getBitsPerPixel(0) + 1);
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        secondary[4] = ((String) result[0]).intern();
        // Two ints form one block, which gives four chars to trim to length.
        blocks = new int[]{98678653, 1451463698};
        length = 3 - TextUtils.getCapsMode("", 0, 0);
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        secondary[5] = ((String) result[0]).intern();
        blocks = new int[]{1230117526, 698804279};
        length = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        secondary[6] = ((String) result[0]).intern();
        level = AudioTrack.getMinVolume();
        start = -1925372022 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        lengthSeed = -114 - Color.blue(0);
        mask = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
        sample = ExpandableListView.getPackedPositionForChild(0, 0);
        step = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 796304326;
        shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        secondary[7] = ((String) result[0]).intern();
        sample = ViewConfiguration.getGlobalActionKeyTimeout();
        start = (sample < 0L ? -1 : sample == 0L ? 0 : 1) - 1925372021;
        sample = android.os.Process.getElapsedCpuTime();
        lengthSeed = (sample < 0L ? -1 : sample == 0L ? 0 : 1) - 114;
        mask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        sample = SystemClock.elapsedRealtimeNanos();
        step = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 796304324;
        shift = (short) (ImageFormat.getBitsPerPixel(0) + 1);
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        secondary[8] = ((String) result[0]).intern();
        blocks = new int[]{2081668555, -430549915};
        length = TextUtils.indexOf("", "", 0, 0) + 4;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        secondary[9] = ((String) result[0]).intern();
        blocks = new int[]{2056712989, 400277812};
        sample = android.os.Process.getElapsedCpuTime();
        length = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 3;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        secondary[10] = ((String) result[0]).intern();
        start = TextUtils.getTrimmedLength("") - 1925372017;
        lengthSeed = (KeyEvent.getMaxKeyCode() >> 16) - 110;
        mask = (byte) View.resolveSize(0, 0);
        sample = SystemClock.uptimeMillis();
        step = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 796304324;
        shift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        result = new Object[1];
        decodeChars(start, lengthSeed, mask, step, shift, result);
        secondary[11] = ((String) result[0]).intern();
        // The same two ints as entry 9. The result can differ only through the computed length.
        blocks = new int[]{2081668555, -430549915};
        length = View.resolveSize(0, 0) + 4;
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        secondary[12] = ((String) result[0]).intern();
        blocks = new int[]{2056712989, 400277812};
        length = 3 - TextUtils.indexOf("", '0');
        result = new Object[1];
        decodeBlocks(blocks, length, result);
        secondary[13] = ((String) result[0]).intern();
        // zzb is published after its last entry, so zza(String) always sees both tables complete.
        zzb = secondary;
        // A final update of the guardC/guardD pair, which leaves guardD in 0..127 before any
        // zza(String) call.
        int next = guardC + 29;
        guardD = next % 128;
        int parity = next % 2;
    }
}
