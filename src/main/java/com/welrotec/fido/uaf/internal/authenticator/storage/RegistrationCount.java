/*
 * Holds a single integer counter that is exposed as one TLV tag, encoded as a little-endian
 * integer, and that can be wiped by setting it to -1. Every public accessor first calls
 * assertNotWiped, so once the count is negative, reads, writes and tag queries all throw
 * IllegalStateException. Error messages for the wiped state and for unknown tags are built at
 * runtime by the private decode routine, which maps encoded input through a character table and
 * through helper methods found reflectively and cached in ReflectionCache. decode also updates the
 * static fields branchSeed and branchState at each step, and later steps use them to choose their
 * branch.
 */
package com.welrotec.fido.uaf.internal.authenticator.storage;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.message.tlv.Tlvable;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Every public method except wipe checks the wiped state before acting, so wipe can be called
 * repeatedly without throwing.
 */
public class RegistrationCount implements Wipeable, Tlvable {

    private static final int TAG_COUNT = 1;

    /**
     * Starts at zero; any negative value is treated as wiped, not just the -1 that wipe stores.
     */
    private int mCount = 0;

    @Override
    public void assertNotWiped() {
        // Because the test is "less than zero", a negative value read through setValueForTag, or
        // an increment past Integer.MAX_VALUE that wraps to Integer.MIN_VALUE, also makes the
        // object report itself as wiped.
        if (mCount < 0) {
            Object[] result = new Object[1];
            decode(new byte[]{-118, -123, -121, -124, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, null,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, result);
            // decode stores its text in result[0], and the string is interned before it becomes
            // the exception message.
            throw new IllegalStateException(((String) result[0]).intern());
        }
    }

    public int count() {
        // Checked before returning, so a wiped counter never leaks the -1 sentinel to callers.
        assertNotWiped();
        return mCount;
    }

    public void increment() {
        assertNotWiped();
        // No upper bound is enforced; at Integer.MAX_VALUE this wraps negative and every later
        // call fails the wiped check.
        ++mCount;
    }

    @Override
    public void setValueForTag(short tag, byte[] value) {
        assertNotWiped();
        // Only TAG_COUNT is accepted; every other tag is rejected with an exception rather than
        // ignored.
        if (tag == TAG_COUNT) {
            // This is the counterpart of encodeIntegerLittleEndian in valueForTag, so a value
            // written by one can be read back by the other.
            mCount = ByteArrayUtils.decodeIntegerLittleEndian(value);
        } else {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] result = new Object[1];
            // Uses the same encoded bytes as the unknown-tag path in valueForTag; the two differ
            // only in how the offset argument is computed.
            decode(new byte[]{-114, -121, -115, -122, -123, -126, -120, -121, -116, -117, -126}, null, null,
                    126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
    }

    @Override
    public byte[] valueForTag(short tag) {
        assertNotWiped();
        if (tag == TAG_COUNT) {
            // The count is serialized on every call rather than cached, so it always reflects the
            // latest increment.
            return ByteArrayUtils.encodeIntegerLittleEndian(mCount);
        } else {
            Object[] result = new Object[1];
            decode(new byte[]{-114, -121, -115, -122, -123, -126, -120, -121, -116, -117, -126}, null, null,
                    -16777089 - Color.rgb(0, 0, 0), result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
    }

    @Override
    public short[] tags() {
        assertNotWiped();
        // A new array is returned on each call, so a caller that changes it cannot alter the tags
        // seen by others.
        return new short[] { TAG_COUNT };
    }

    @Override
    public void wipe() {
        // Skips the wiped check on purpose, so wiping twice is harmless and leaves the value at
        // -1.
        mCount = -1;
    }

    /**
     * Together with branchState, this forms a pair of shared counters; each step of decode adds a
     * constant to one of them, stores the result modulo 128 in the other, and branches on its
     * parity.
     */
    private static int branchSeed;
    private static int branchState = 1;
    /**
     * Kept in encoded form; each call to decode converts it entry by entry into a fresh array and
     * never writes the result back here.
     */
    private static char[] encodedChars = {'\uac0c', '\uac1e', '\uac17', '\uac22', '\uac23', '\uac67', '\uac26', '\uac1b',
            '\uac11', '\uac0e', '\uac15', '\uac0d', '\uac13', '\uac1c'};
    /**
     * Passed to the reflective helper "s", whose integer result is the intValue that decode
     * combines with the table lookups.
     */
    private static int shiftSeed = -1232098169;
    /**
     * With byteInput true, as it is initialized, decode takes the byte-array path, and charInput
     * is not consulted.
     */
    private static boolean charInput = true;
    private static boolean byteInput = true;

    /**
     * Decodes an encoded message into out[0], using the shared character table and the
     * helpers loaded through {@link ReflectionCache}.
     */
    private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        // Any throwable, including checked reflection exceptions, ends in sneakyThrow, so callers
        // see it without a throws clause.
        try {
            Cursor2 cursor2 = new Cursor2();
            char[] table = encodedChars;
            Throwable failure;
            decoding: {
                if (table != null) {
                    // On the first call branchSeed is still 0, so step is 93, branchState becomes
                    // 93, and the odd branch runs.
                    int step = branchSeed + 93;
                    branchState = step % 128;
                    int length;
                    char[] decodedTable;
                    if (step % 2 == 0) {
                        length = table.length;
                        decodedTable = new char[length];
                    } else {
                        length = table.length;
                        decodedTable = new char[length];
                    }
                    int position = 0;
                    while (position < length) {
                        int next = branchState + 79;
                        branchSeed = next % 128;
                        char encoded = table[position];
                        char plain;
                        try {
                            Object[] args = {(int) encoded};
                            // The Method is cached under a fixed key, so the reflective lookup
                            // runs once and later calls reuse it.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", '0', 0, 0) + 1;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.lookup(classIndex,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                        TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            // Each table entry is passed as an int to the static helper "r", and
                            // the returned Character becomes the decoded entry.
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable cause) {
                            failure = cause;
                            // A failure in the helper leaves the labeled block with the cause
                            // recorded; it is rethrown after the block.
                            break decoding;
                        }
                        decodedTable[position] = plain;
                        position++;
                        int after = branchSeed + 89;
                        branchState = after % 128;
                    }
                    // Later lookups index the decoded copy, not the encoded field.
                    table = decodedTable;
                }
                int seed = shiftSeed;
                int intValue;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookup(KeyEvent.normalizeMetaState(0),
                                (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable cause) {
                    failure = cause;
                    break decoding;
                }
                // The input array that is used depends on these two flags: byte input first, then
                // char input, and otherwise the ints array.
                if (!byteInput) {
                    if (charInput) {
                        cursor2.length = chars.length;
                        char[] decoded = new char[cursor2.length];
                        cursor2.index = 0;
                        while (true) {
                            // Nothing in this loop increments cursor2.index; it relies on the
                            // helper "y", which receives the cursor, to move it forward.
                            if (cursor2.index >= cursor2.length) {
                                out[0] = new String(decoded);
                                return;
                            }
                            int step = branchSeed + 83;
                            branchState = step % 128;
                            if (step % 2 == 0) {
                                decoded[cursor2.index] =
                                        (char) (table[chars[(cursor2.length + 1) * cursor2.index] + offset] % intValue);
                                try {
                                    Object[] args = {cursor2, cursor2};
                                    Object method = ReflectionCache.cache.get(-1369455126);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.lookup(Color.alpha(0),
                                                (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                                11 - KeyEvent.getDeadChar(0, 0)))
                                                .getMethod("y", Object.class, Object.class);
                                        ReflectionCache.cache.put(-1369455126, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable thrown) {
                                    // Reflection wraps a helper's exception, so the wrapped cause
                                    // is thrown when present, and the wrapper itself otherwise.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                            }
                            decoded[cursor2.index] =
                                    (char) (table[chars[cursor2.length - 1 - cursor2.index] - offset] - intValue);
                            try {
                                Object[] args = {cursor2, cursor2};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int classIndex =
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                                    char classKey = (char) (View.MeasureSpec.getMode(0) + 54145);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.lookup(classIndex, classKey,
                                            12 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable cause) {
                                failure = cause;
                                break decoding;
                            }
                        }
                    }
                    // Unlike the other paths, this loop moves cursor2.index itself through
                    // nextIndex instead of calling the "y" helper.
                    cursor2.length = ints.length;
                    char[] decoded = new char[cursor2.length];
                    cursor2.index = 0;
                    while (cursor2.index < cursor2.length) {
                        int step = branchSeed + 37;
                        branchState = step % 128;
                        int nextIndex;
                        if (step % 2 == 0) {
                            decoded[cursor2.index] =
                                    (char) (table[ints[(cursor2.length >> 1) * cursor2.index] >> offset] << intValue);
                            nextIndex = cursor2.index >> 1;
                        } else {
                            decoded[cursor2.index] =
                                    (char) (table[ints[cursor2.length - 1 - cursor2.index] - offset] - intValue);
                            nextIndex = cursor2.index + 1;
                        }
                        cursor2.index = nextIndex;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Output has one char per input byte, and the loop ends once the helper has moved
                // the index to the length.
                cursor2.length = bytes.length;
                char[] decoded = new char[cursor2.length];
                cursor2.index = 0;
                while (true) {
                    if (cursor2.index >= cursor2.length) {
                        out[0] = new String(decoded);
                        return;
                    }
                    // Each iteration advances the shared counters before choosing a branch; for
                    // example, branchState 1 gives step 36, which is even, so the branch at the
                    // else runs.
                    int step = branchState + 35;
                    branchSeed = step % 128;
                    if (step % 2 != 0) {
                        decoded[cursor2.index] = (char) (table[bytes[cursor2.length - cursor2.index] * offset] * intValue);
                        try {
                            Object[] args = {cursor2, cursor2};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int classIndex = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.lookup(classIndex,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 54145), 10 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable cause) {
                            failure = cause;
                            break;
                        }
                    } else {
                        // Reads the input from the end backward, shifts each byte by offset, and
                        // subtracts intValue from the table entry.
                        decoded[cursor2.index] =
                                (char) (table[bytes[cursor2.length - 1 - cursor2.index] + offset] - intValue);
                        try {
                            Object[] args = {cursor2, cursor2};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookup(KeyEvent.getMaxKeyCode() >> 16,
                                        (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        11 - Color.argb(0, 0, 0, 0))).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable cause) {
                            failure = cause;
                            break;
                        }
                    }
                }
            }
            // When the recorded failure has a cause, that cause is thrown instead, so callers see
            // the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the throwable passes through unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", and the
        // method never returns normally.
        throw (T) thrown;
    }
}
