/*
 * Holds a token made of three strings (head, tail, suffix) and nested lists of byte arrays, and
 * renders it as text whose fixed labels and separators are produced at run time rather than
 * written as literals. decodeString rebuilds short strings from the payload table, one character
 * at a time, each from the character before it. decryptBlocks recovers longer strings by running
 * pairs of ints through a 16-round Feistel network keyed by keys. Both look up helper methods
 * reflectively and cache them in ReflectionCache.methodMap. The constructor computes digest once,
 * from the three strings and two decoded separators; toString joins labels, the strings, every
 * byte array in Base64 and the count. The static counters are shared by all instances and are
 * advanced by most methods, modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Immutable after construction apart from the static counters and the shared static tables, which
 * every instance reads and updates.
 */
public final class EncodedToken {
    /**
     * Source table for decodeString; each entry is passed through a helper or combined with a
     * constant before use, and characters are read from it walking downward from a computed start
     * index.
     */
    private static byte[] payload = {-56, 40, 18, 53, -15, -1, 3, -9, -13, 0, 11, -64, 59, -7, -11, 15, 7, -13, 9, -42,
            23, 6, -81, 88, -11, -6, 4, -16, -8, -25, 42, -14, 11, -35, -41, 120, 75, 96, -104, 104, -106, -100, -113,
            64, -109, -97, 101, 109, -103, 99, -68, 125, -45, 106, -63, 18, 53, -13, -7, 4, -48, 16, -71, 0, -55, -49,
            -55, 50, -56};
    /**
     * Alternative 16-bit table that decodeString reads on the branches where the byte table is not
     * chosen.
     */
    private static short[] shortTable;
    /**
     * Eighteen values that decryptBlocks passes one by one through the reflective helper "z"
     * before use: sixteen serve the rounds and the last two are applied after them.
     */
    private static int[] keys = {-1442744311, -893782217, -1540838272, 528018667, 280817908, 563946512, -436935234,
            -1143472006, -538122844, 1609441392, -952824191, 836537646, -1892844909, 1449129727, -950785843, 1421910269,
            -1387148798, 1130255091};
    /**
     * Pair of counters stepped modulo 128 inside decryptBlocks and decodeString; the parity of
     * each new value selects between otherwise similar branches.
     */
    private static int spinA;
    private static int spinB = 1;
    /**
     * Seeds passed as the second argument to the reflective helpers in decodeString (seedA with
     * the check value, seedC with the start index, seedB to the character helper).
     */
    private static int seedA = 851192885;
    private static int seedB = -1459042288;
    private static int seedC = 999975879;
    /**
     * Counters stepped modulo 128 by the accessors and by toString; each step keeps its result in
     * one of the two fields.
     */
    private static int phase;
    private static int cursor = 1;
    /**
     * Groups of byte arrays; toString emits each group between markers and each array inside it as
     * Base64.
     */
    private final List<List<byte[]>> chunks;
    private final String head;
    private final String tail;
    private final String suffix;
    /**
     * Set to 0 by the only constructor and never reassigned, so getCount and toString always
     * report 0.
     */
    private final int count;
    /**
     * Cached result of buildKey, computed once in the constructor so getDigest does no work per
     * call.
     */
    private final String digest;

    /**
     * Ignores its three int arguments and forwards the array to readSuffix, which expects the
     * token at index 0.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return readSuffix(args);
    }

    /**
     * Stores the references as given, with no null checks and no copy of chunks, then builds
     * digest from the three strings.
     */
    public EncodedToken(String head, String tail, String suffix, List<List<byte[]>> chunks) {
        this.head = head;
        this.tail = tail;
        this.suffix = suffix;
        this.chunks = chunks;
        this.count = 0;
        // StringBuilder.append turns a null head, tail or suffix into the text "null", so nulls
        // reach digest without an exception.
        digest = buildKey(head, tail, suffix);
    }

    // Joins the three parts with two decoded separators.
    private static String buildKey(String head, String tail, String suffix) {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder().append(head);
        // Numeric decode arguments are assembled from platform calls; expressions of the form x <
        // 0 ? -1 : x == 0 ? 0 : 1 reduce a value to its sign.
        int firstIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 153503721;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int firstCheck = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 29;
        byte firstMask = (byte) (KeyEvent.normalizeMetaState(0) - 56);
        int firstSeed = (android.os.Process.myPid() >> 22) + 1682643951;
        float length = PointF.length(0.0F, 0.0F);
        short firstShift = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] firstOut;
        Object[] firstResult = firstOut = new Object[1];
        // decodeString writes its result into out[0]; firstResult aliases the same one-element
        // array, so the cast on the next line reads that result.
        decodeString(firstIndex, firstCheck, firstMask, firstSeed, firstShift, firstOut);
        // Decoded separators are interned, so repeated calls share one String instance per
        // distinct value.
        StringBuilder withTail = builder.append(((String) firstResult[0]).intern()).append(tail);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int secondIndex = -153503720 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int secondCheck = TextUtils.indexOf("", '0', 0) - 27;
        byte secondMask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 56);
        int secondSeed = 1682643951 - TextUtils.getOffsetBefore("", 0);
        short secondShift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] secondOut;
        Object[] secondResult = secondOut = new Object[1];
        decodeString(secondIndex, secondCheck, secondMask, secondSeed, secondShift, secondOut);
        // Final order is head, first separator, tail, second separator, suffix; changing it
        // changes every digest.
        String key = withTail.append(((String) secondResult[0]).intern()).append(suffix).toString();
        int step = phase + 69;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return key;
    }

    // Decrypts the given block pairs into a string of the given length, stored in out[0].
    private static void decryptBlocks(int[] blocks, int length, Object[] out) {
        // Precondition: blocks has an even length, because each step reads blocks[i] and blocks[i
        // + 1], and length is at most blocks.length * 2, or the String constructor at the end
        // throws IndexOutOfBoundsException.
        try {
            int zero = 2 % 2;
            // Holds the two 32-bit halves and the block index; the same object goes to the
            // reflective helpers, which read and update it.
            BlowfishBlock block = new BlowfishBlock();
            // Scratch space for four 16-bit halves: input on the way in, output on the way out.
            char[] halves = new char[4];
            // Two chars per int, for example eight ints give sixteen chars; every pair of ints
            // fills four slots.
            char[] chars = new char[blocks.length * 2];
            int[] schedule = EncodedToken.keys;
            Throwable failure;
            // Failures of the reflective calls break out of this labelled block into the shared
            // unwrap-and-rethrow path below.
            decrypt: {
                // The first pass over keys only supplies schedule.length, which sizes roundKeys;
                // the key values actually copied come from the second pass.
                if (schedule != null) {
                    int spin = spinA + 53;
                    spinB = spin % 128;
                    int scheduleLength;
                    int[] decodedSchedule;
                    int position;
                    if (spin % 2 == 0) {
                        scheduleLength = schedule.length;
                        decodedSchedule = new int[scheduleLength];
                        position = 1;
                    } else {
                        scheduleLength = schedule.length;
                        decodedSchedule = new int[scheduleLength];
                        position = 0;
                    }
                    for (; position < scheduleLength; position++) {
                        int key = schedule[position];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // Cache lookup by integer key; on a miss the class is resolved through
                            // ReflectionCache.resolveClass, the method is found with getMethod and
                            // stored, so later calls skip the lookup.
                            Object method = ReflectionCache.methodMap.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                        (char) (android.os.Process.getGidForName("") + 54146),
                                        TextUtils.getOffsetAfter("", 0) + 11)).getMethod("z", int.class);
                                ReflectionCache.methodMap.put(-61402054, method);
                            }
                            // A null receiver works because the invoked method is static; its
                            // boxed Integer result is unboxed, and any exception arrives wrapped
                            // and is handled in the catch.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decrypt;
                        }
                        decodedSchedule[position] = intValue;
                    }
                    schedule = decodedSchedule;
                }
                // With eighteen entries in keys, roundKeys gets eighteen slots, enough for indices
                // 0 to 17 used below.
                int keyCount = schedule.length;
                int[] roundKeys = new int[keyCount];
                int[] source = EncodedToken.keys;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decodedSource = new int[sourceLength];
                    for (int position = 0; position < sourceLength; position++) {
                        int spin = spinA + 17;
                        spinB = spin % 128;
                        int parity = spin % 2;
                        int key = source[position];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodMap.get(-61402054);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.resolveClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1, (char) (View.getDefaultSize(0, 0) + 54145),
                                        KeyEvent.getDeadChar(0, 0) + 11)).getMethod("z", int.class);
                                ReflectionCache.methodMap.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decrypt;
                        }
                        decodedSource[position] = intValue;
                    }
                    source = decodedSource;
                }
                // Both arrays come from the same field, so source is exactly keyCount long and the
                // copy stays in bounds.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // roundCount indexes the first int of the current pair; only the reflective "H"
                // call, which receives the block, can move it, since nothing else in this method
                // changes it.
                block.roundCount = 0;
                rounds: while (true) {
                    if (block.roundCount < blocks.length) {
                        // Splits each int into high and low 16-bit chars and reassembles it, so
                        // the bits are unchanged: 0x12345678 becomes 0x1234 and 0x5678 and then
                        // 0x12345678 again.
                        halves[0] = (char) (blocks[block.roundCount] >> 16);
                        halves[1] = (char) blocks[block.roundCount];
                        halves[2] = (char) (blocks[block.roundCount + 1] >> 16);
                        halves[3] = (char) blocks[block.roundCount + 1];
                        block.blockLeft = (halves[0] << 16) + halves[1];
                        block.blockRight = (halves[2] << 16) + halves[3];
                        // Reversing runs the rounds with the keys in last-to-first order; the
                        // second reversal after the rounds restores the original order, so every
                        // block starts from the same key order.
                        BlowfishBlock.reverseArray(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            int spin = spinA + 45;
                            spinB = spin % 128;
                            int parity = spin % 2;
                            // Each round xors the left half with its key, transforms it with
                            // feistelRound, lets the "D" helper combine that with the block into
                            // the new right half, and moves the old right half to the left.
                            block.blockLeft ^= roundKeys[round];
                            int roundResult = BlowfishBlock.feistelRound(block.blockLeft);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = roundResult;
                                args[0] = block;
                                Object method = ReflectionCache.methodMap.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                            11 - KeyEvent.normalizeMetaState(0)))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodMap.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = intValue;
                        }
                        // Undoes the swap left by the last round, then applies the two remaining
                        // keys, which after the reversal are the first two original entries.
                        int swapped = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = swapped;
                        block.blockRight ^= roundKeys[16];
                        block.blockLeft ^= roundKeys[17];
                        int savedLeft = block.blockLeft;
                        int savedRight = block.blockRight;
                        // The unsigned shift and the char casts split the output halves into four
                        // 16-bit characters, sign bits included.
                        halves[0] = (char) (block.blockLeft >>> 16);
                        halves[1] = (char) block.blockLeft;
                        halves[2] = (char) (block.blockRight >>> 16);
                        halves[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(roundKeys);
                        // Output goes to chars[roundCount * 2] through chars[roundCount * 2 + 3];
                        // if roundCount advances by two per pair, eight ints fill indices 0 to 15
                        // without overlap.
                        chars[block.roundCount * 2] = halves[0];
                        chars[block.roundCount * 2 + 1] = halves[1];
                        chars[block.roundCount * 2 + 2] = halves[2];
                        chars[block.roundCount * 2 + 3] = halves[3];
                        // "H" receives the block twice; after it returns, continue starts the next
                        // pair, and an exception here is unwrapped and rethrown directly instead
                        // of going through the labelled block.
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methodMap.get(-1011381575);
                            if (method == null) {
                                float firstLength = PointF.length(0.0F, 0.0F);
                                int classIndex = firstLength > 0.0F ? 1 : firstLength == 0.0F ? 0 : -1;
                                char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145);
                                float secondLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                        (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1) + 11))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.methodMap.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // Only the first length chars become the result, so trailing chars are
                    // dropped: two ints give four chars, and a length of 2 keeps the first two.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps an exception thrown by the invoked method, so its cause is rethrown
            // when present; otherwise the throwable itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns head unchanged and, on the way, advances the shared cursor counter from phase.
     */
    public final String getHead() {
        int zero = 2 % 2;
        int phase = EncodedToken.phase;
        int step = phase + 107;
        cursor = step % 128;
        int parity = step % 2;
        String head = this.head;
        int nextStep = phase + 31;
        cursor = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return head;
    }

    /**
     * Returns tail unchanged; both counter steps only update cursor, and their parities are
     * computed but not used.
     */
    public final String getTail() {
        int zero = 2 % 2;
        int phase = EncodedToken.phase;
        int step = phase + 27;
        cursor = step % 128;
        int parity = step % 2;
        String tail = this.tail;
        int nextStep = phase + 83;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return tail;
    }

    /**
     * args[0] must be an EncodedToken, or the cast throws ClassCastException; the suffix read from
     * it is returned unchanged.
     */
    private static Object readSuffix(Object[] args) {
        EncodedToken token = (EncodedToken) args[0];
        int zero = 2 % 2;
        int step = phase + 35;
        cursor = step % 128;
        int parity = step % 2;
        String suffix = token.suffix;
        if (parity == 0) {
            throw null;
        }
        return suffix;
    }

    /**
     * Returns the same list object that was passed to the constructor, so changes made through
     * either reference are visible to toString and to later callers.
     */
    public final List<List<byte[]>> getChunks() {
        int zero = 2 % 2;
        int step = cursor + 39;
        int newPhase = phase = step % 128;
        int parity = step % 2;
        List<List<byte[]>> chunks = this.chunks;
        int nextStep = newPhase + 45;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return chunks;
    }

    /**
     * Advances phase from cursor and returns the count field, which the constructor fixes at 0.
     */
    public final int getCount() {
        int zero = 2 % 2;
        int step = cursor + 119;
        phase = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return count;
    }

    /**
     * Package-private; returns the digest cached at construction rather than rebuilding it from
     * the current fields.
     */
    final String getDigest() {
        int zero = 2 % 2;
        int step = cursor + 17;
        int newPhase = phase = step % 128;
        int parity = step % 2;
        String digest = this.digest;
        int nextStep = newPhase + 29;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return digest;
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        // Each decodeString call gets five numbers built from platform calls; the sign expressions
        // add -1, 0 or 1 to a base value.
        int headIndex = Color.green(0) - 153503720;
        int headCheck = View.getDefaultSize(0, 0) - 28;
        byte headMask = (byte) ((KeyEvent.getMaxKeyCode() >> 16) - 38);
        int headSeed = android.os.Process.getGidForName("") + 1682643977;
        long uptimeMillis = SystemClock.uptimeMillis();
        short headShift = (short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        Object[] headOut;
        Object[] headResult = headOut = new Object[1];
        decodeString(headIndex, headCheck, headMask, headSeed, headShift, headOut);
        String headLabel = ((String) headResult[0]).intern();
        // The labelled fields are built in their own builder, which is appended to builder in one
        // piece once the decrypted text follows it.
        StringBuilder withHead = new StringBuilder(headLabel).append(head);
        int tailIndex = -153503687 - TextUtils.indexOf("", "", 0, 0);
        int tailCheck = -28 - TextUtils.getOffsetBefore("", 0);
        byte tailMask = (byte) (-80 - (ViewConfiguration.getTouchSlop() >> 8));
        int tailSeed = 1682643950 - View.MeasureSpec.makeMeasureSpec(0, 0);
        short tailShift = (short) View.resolveSize(0, 0);
        Object[] tailOut = new Object[1];
        decodeString(tailIndex, tailCheck, tailMask, tailSeed, tailShift, tailOut);
        StringBuilder withTail = withHead.append(((String) tailOut[0]).intern()).append(tail);
        int suffixIndex = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 153503667;
        long uptimeMillisAgain = SystemClock.uptimeMillis();
        int suffixCheck = -27 - (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte suffixMask = (byte) (-37 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int suffixSeed = 1682643950 - ExpandableListView.getPackedPositionGroup(0L);
        short suffixShift = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] suffixOut = new Object[1];
        decodeString(suffixIndex, suffixCheck, suffixMask, suffixSeed, suffixShift, suffixOut);
        StringBuilder withSuffix = withTail.append(((String) suffixOut[0]).intern()).append(this.suffix);
        // Eight ints decrypt to sixteen chars, and the requested length keeps all of them.
        int[] chunksBlocks = {-225885968, 1845751826, -102870852, 1709695627, -1209816647, 1478166267, -211209176,
                1385644627};
        int chunksLength = View.MeasureSpec.getSize(0) + 16;
        Object[] chunksOut = new Object[1];
        decryptBlocks(chunksBlocks, chunksLength, chunksOut);
        builder.append(withSuffix.append(((String) chunksOut[0]).intern()).toString());
        int chunkIndex = 0;
        // An empty chunks list skips straight to the end text and the count; an empty inner list
        // still yields its opening marker and group end.
        while (chunkIndex < chunks.size()) {
            int openIndex = -153503657 - ExpandableListView.getPackedPositionType(0L);
            int openCheck = -28 - TextUtils.getCapsMode("", 0, 0);
            byte openMask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 38);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int openSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1682643937;
            short openShift = (short) Gravity.getAbsoluteGravity(0, 0);
            Object[] openOut = new Object[1];
            decodeString(openIndex, openCheck, openMask, openSeed, openShift, openOut);
            // One opening marker precedes each group; it is decoded again for every group rather
            // than cached.
            builder.append(((String) openOut[0]).intern());
            List<byte[]> chunk = chunks.get(chunkIndex);
            // Each item is wrapped as quote marker, Base64 text, closing marker; the counter step
            // here runs once per item.
            for (int itemIndex = 0; itemIndex < chunk.size(); itemIndex++) {
                int step = cursor + 63;
                phase = step % 128;
                int parity = step % 2;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int quoteIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 153503656;
                int quoteCheck = -29 - MotionEvent.axisFromString("");
                byte quoteMask = (byte) ((android.os.Process.myPid() >> 22) + 30);
                int quoteSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1682643938;
                float minVolume = AudioTrack.getMinVolume();
                short quoteShift = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] quoteOut = new Object[1];
                decodeString(quoteIndex, quoteCheck, quoteMask, quoteSeed, quoteShift, quoteOut);
                builder.append(((String) quoteOut[0]).intern());
                // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks, so
                // multi-line items appear inside the markers.
                builder.append(Base64.encodeToString(chunk.get(itemIndex), 0));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int closeIndex = -153503652 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int closeCheck = -28 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                byte closeMask = (byte) (106 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int closeSeed = 1682643940 - TextUtils.getOffsetBefore("", 0);
                short closeShift = (short) (-1 - ImageFormat.getBitsPerPixel(0));
                Object[] closeOut = new Object[1];
                decodeString(closeIndex, closeCheck, closeMask, closeSeed, closeShift, closeOut);
                builder.append(((String) closeOut[0]).intern());
            }
            // Two ints decrypt to four chars, of which the requested length keeps the first two,
            // emitted after every group.
            int[] chunkEndBlocks = {-34727325, -996843172};
            int chunkEndLength = Color.argb(0, 0, 0, 0) + 2;
            Object[] chunkEndOut = new Object[1];
            decryptBlocks(chunkEndBlocks, chunkEndLength, chunkEndOut);
            builder.append(((String) chunkEndOut[0]).intern());
            chunkIndex++;
            int step = cursor + 125;
            phase = step % 128;
            int parity = step % 2;
        }
        // The length expression negates lastIndexOf on an empty string, which returns -1, so a
        // single char is kept from the four decrypted.
        int[] endBlocks = {1528739655, 1367405501};
        int endLength = -TextUtils.lastIndexOf("", '0');
        Object[] endOut = new Object[1];
        decryptBlocks(endBlocks, endLength, endOut);
        StringBuilder withEnd = builder.append(((String) endOut[0]).intern());
        // Ten ints decrypt to twenty chars, all kept for the label that precedes the count.
        int[] countBlocks = {701093321, 943396907, 2142680923, 331383404, -390086111, 77286665, 1528565133, -688673794,
                -553700762, -850225109};
        int countLength = 20 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] countOut = new Object[1];
        decryptBlocks(countBlocks, countLength, countOut);
        String countLabel = ((String) countOut[0]).intern();
        // The count is appended in decimal after its label, so with count fixed at 0 the text ends
        // with 0.
        return withEnd.append(new StringBuilder(countLabel).append(count).toString()).toString();
    }

    // Decodes a string from the byte (or short) table into out[0].
    private static void decodeString(int start, int check, byte mask, int seed, short shift, Object[] out) {
        // The check value is turned into a character count first; only if that count is -1 is the
        // real count read from the table at a position derived from start, and a count of zero or
        // less gives an empty string.
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int seedValue = EncodedToken.seedA;
            Throwable failure;
            decode: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedValue;
                    args[0] = check;
                    Object method = ReflectionCache.methodMap.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(48 - AndroidCharacter.getMirror('0'),
                                (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                11 - View.MeasureSpec.getMode(0))).getMethod("w", int.class, int.class);
                        ReflectionCache.methodMap.put(2058506984, method);
                    }
                    charCount = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int matched;
                // A count of -1 works as a marker that the length is stored in the table; matched
                // records that and later adds 1 to the start index.
                if (charCount == -1) {
                    matched = 1;
                } else {
                    matched = 0;
                }
                if (matched != 0) {
                    // Runs every payload entry through the reflective helper "u" into a new array,
                    // leaving the static table untouched for later calls.
                    byte[] table = EncodedToken.payload;
                    if (table != null) {
                        int length = table.length;
                        byte[] decodedTable = new byte[length];
                        int position = 0;
                        while (position < length) {
                            int spin = spinB + 111;
                            spinA = spin % 128;
                            if (spin % 2 != 0) {
                                byte raw = table[position];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.methodMap.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                                KeyEvent.keyCodeFromString("") + 11)).getMethod("u", int.class);
                                        ReflectionCache.methodMap.put(-61551009, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                decodedTable[position] = byteValue;
                                continue;
                            }
                            byte raw = table[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methodMap.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
                                            (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                            KeyEvent.normalizeMetaState(0) + 11)).getMethod("u", int.class);
                                    ReflectionCache.methodMap.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decodedTable[position] = byteValue;
                            position++;
                        }
                        table = decodedTable;
                    }
                    if (table != null) {
                        int spin = spinB + 25;
                        spinA = spin % 128;
                        int decoded;
                        if (spin % 2 != 0) {
                            byte[] rawTable = EncodedToken.payload;
                            int seedValueC = EncodedToken.seedC;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = seedValueC;
                                args[0] = start;
                                Object method = ReflectionCache.methodMap.get(2058506984);
                                if (method == null) {
                                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                                    char classKey = (char) (MotionEvent.axisFromString("") + 54146);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.resolveClass(indexOf, classKey,
                                            12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.methodMap.put(2058506984, method);
                                }
                                // The helper "w" maps start and seedC to the table position that
                                // holds the character count.
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded = (byte) (int) (rawTable[tableIndex] / -2744358456319529938L)
                                    / (int) (EncodedToken.seedA - -2744358456319529938L);
                        } else {
                            byte[] rawTable = EncodedToken.payload;
                            int seedValueC = EncodedToken.seedC;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = seedValueC;
                                args[0] = start;
                                Object method = ReflectionCache.methodMap.get(2058506984);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                            (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                            11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.methodMap.put(2058506984, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded = (byte) (int) (rawTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (EncodedToken.seedA ^ 0xd9ea148632bc2c2eL);
                        }
                        // The decoded value is narrowed to a byte, so the count is capped at 127
                        // characters.
                        charCount = (byte) decoded;
                    } else {
                        charCount = (short) ((short) (int) (shortTable[start + (int) (EncodedToken.seedC ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (EncodedToken.seedA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // Counts of zero or less skip all character work and leave out[0] as an empty
                // string.
                if (charCount > 0) {
                    // The read position starts near the end of the string's run in the table,
                    // because characters are read walking downward with slot.index--.
                    slot.index = start + charCount - 2 + (int) (EncodedToken.seedC ^ 0xd9ea148632bc2c2eL) + matched;
                    int seedValueB = EncodedToken.seedB;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedValueB;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectionCache.methodMap.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                                    (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodMap.put(-1195372153, method);
                        }
                        // "v" gets the slot, the seed, seedB and the builder and returns a
                        // StringBuilder; the slot's marker left by that call is appended as the
                        // first character.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) target).append(slot.marker);
                    // sortKey always holds the character just emitted, and each following
                    // character is built from it.
                    slot.sortKey = slot.marker;
                    byte[] table = EncodedToken.payload;
                    if (table != null) {
                        int length = table.length;
                        byte[] decodedTable = new byte[length];
                        for (int position = 0; position < length; position++) {
                            decodedTable[position] = (byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL);
                        }
                        int spin = spinA + 31;
                        spinB = spin % 128;
                        int parity = spin % 2;
                        table = decodedTable;
                    }
                    // The byte table is chosen whenever payload is non-null, otherwise shortTable.
                    int useBytes = table != null ? 1 : 0;
                    slot.position = 1;
                    int spin = spinA + 75;
                    spinB = spin % 128;
                    int parity = spin % 2;
                    // Each further character is the previous one plus ((entry + shift) ^ mask):
                    // after 'a' (97), a sum of 5 and a mask of 1 give 5 ^ 1 = 4, so 'e' (101); the
                    // char cast wraps modulo 65536, so negative steps move backward.
                    while (slot.position < charCount) {
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (EncodedToken.payload[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (raw + shift) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // The result is always a fresh String; with a count of 1 it holds only the first
                // character from "v".
                out[0] = builder.toString();
                return;
            }
            // As in decryptBlocks, the cause of a wrapped reflective exception is rethrown when
            // present, otherwise the throwable itself.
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
     * Returns suffix through dispatch and readSuffix; the three int arguments passed along are
     * ignored.
     */
    public final String getSuffix() {
        return (String) dispatch(new Object[]{this}, 172642120, -172642120, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
