/*
 * Picks the best of several candidate sizes for a target: chooseBest sorts the list in place by
 * descending scoreCandidate value, logs the target and the ranked list, and returns the head.
 * Subclasses supply scoreCandidate and computeRect; the base score is one constant. The log tag
 * and both log prefixes are built at run time by decodeChars from slices of one static char table,
 * with helper methods found reflectively and cached. Static counters slot and counter advance mod
 * 128 on scoring and sorting calls and steer some branches through their parity.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base class that ranks candidate dimensions against a target by score.
 */
public abstract class SizeSelector {
    /**
     * Step counters used only inside decodeChars; each update reduces mod 128.
     */
    private static int cursorA = 0, cursorB = 1;
    /**
     * slot and counter are shared across all instances and advance by constants mod 128 in the
     * static block, chooseBest, sortByScore and scoreCandidate.
     */
    private static int slot;
    /**
     * Holds 71 chars; the three decodeChars calls read slices 0..21, 22..38 and 39..70, which tile
     * the table exactly.
     */
    private static char[] table;
    /**
     * Assigned once in the static block, after decoding, and used as the tag for both log calls.
     */
    private static final String TAG;
    private static int counter = 1;

    static {
        // Fills table before decodeChars reads it; without it decodeChars would skip the remap and
        // fail on the null slice copy.
        initTable();

        // Layout read by decodeChars: start index 0, count 22, per-char subtraction 172 and
        // rotation 8; the byte array holds one branch flag per char, so its length matches the
        // count.
        final int[] arrayOfInt1 = { 0, 22, 172, 8 };
        final byte[] arrayOfByte1 = { 1, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 0 };

        final Object[] resultArr = new Object [1];
        // reflectKey true adds the reversal step, which neither log prefix uses.
        decodeChars(arrayOfInt1, arrayOfByte1, true, resultArr);

        // Interned so the tag is the canonical String instance for its contents.
        TAG = ((String)resultArr[0]).intern();
        final int next = slot + 97;
        counter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sorts the candidates by score against the target and returns the first one.
     */
    public final Dimensions chooseBest(final List<Dimensions> rectangles, final Dimensions dim) {
        // The caller's list is reordered in place and the same list is returned; with a null
        // target it keeps its incoming order.
        final List<Dimensions> list = sortByScore(rectangles, dim);

        final Object[] targetLabel = new Object[1];
        // Prefix for the target line: 17 chars starting at index 22, subtraction 85 and rotation
        // 10, with no reversal.
        decodeChars(new int[] { 22, 17, 85, 10 }, new byte[] { 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1 }, false, targetLabel);
        Log.i(TAG, new StringBuilder(((String)targetLabel[0]).intern()).append(dim).toString());
        final Object[] listLabel = new Object[1];
        // The list prefix uses 32 chars from index 39 with rotation 16; with a subtraction of 0
        // that step is skipped.
        decodeChars(new int[] { 39, 32, 0, 16 }, new byte[] { 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1 }, false, listLabel);
        Log.i(TAG, new StringBuilder(((String)listLabel[0]).intern()).append(list).toString());

        // Head of the descending order, so the highest score; an empty list makes List.get(0)
        // throw IndexOutOfBoundsException.
        final Dimensions bestQuality = list.get(0);

        final int next = slot + 45;
        counter = next % 128;

        return bestQuality;
    }

    /**
     * Sorts the given list in place by descending score against {@code picSize}.
     * A missing target leaves the list unchanged.
     */
    private List<Dimensions> sortByScore(final List<Dimensions> listRectangles, final Dimensions picSize) {
        // Without a target there is nothing to score against, so the list is returned as given.
        if (picSize == null) {
            final int next = slot + 89;
            counter = next % 128;
            return listRectangles;
        }

        // The comparator calls scoreCandidate twice per comparison, so a list of n items costs on
        // the order of n log n scoring calls, each of which also advances the static counters.
        final SizeSelector self = this;
        Collections.sort(listRectangles, new Comparator() {
            @Override
            public final int compare(final Object o1, final Object o2) {
                final Dimensions s1 = (Dimensions) o1;
                final Dimensions s2 = (Dimensions) o2;
                final float m1 = self.scoreCandidate(s1, picSize);
                final float m2 = self.scoreCandidate(s2, picSize);
                // Arguments are swapped for descending order. Collections.sort is stable, so equal
                // scores keep input order; Float.compare ranks NaN above every number, so a NaN
                // score sorts to the front.
                return Float.compare(m2, m1);
            }
        });

        final int next = counter + 109;
        slot = next % 128;

        return listRectangles;
    }

    /**
     * Default score, the same for every candidate.
     */
    protected float scoreCandidate(final Dimensions candidate, final Dimensions target) {
        // Every candidate gets 0.5f here, so with this default the stable sort leaves the list in
        // its incoming order.
        final int current = counter;
        slot = (current + 1) % 128;
        final int next = current + 93;
        slot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return 0.5f;
    }

    /**
     * Returns the area to use for a picture against a target; FullSizeSelector answers with the
     * full target rectangle.
     */
    public abstract Rect computeRect(final Dimensions pic, final Dimensions rect);

    /**
     * Decodes a slice of the character table; the result is stored in {@code resultArray[0]}.
     */
    private static void decodeChars(int[] arr, byte[] bytes, boolean reflectKey, Object[] resultArray) {
        // Runs up to six stages on copies: remap the whole table through reflective x, cut the
        // slice, transform each char chained to the previous output via reflective C or A, rotate,
        // reverse, then subtract a constant, storing the string in resultArray[0].
        try {
            final ScanFrame frame = new ScanFrame();
            // arr is {start, count, subtraction, rotation}; start + count must stay within the
            // table or the slice copy throws.
            final int width = arr[0];
            final int fixedKey = arr[1];
            final int dx = arr[2];
            final int du = arr[3];
            char[] nn = table;
            Throwable failure;
            decode: {
                if (nn != null) {
                    final int length2 = nn.length;
                    final char[] strKey = new char[length2];
                    for (int xy = 0; xy < length2; xy ++) {
                        final int step = cursorB + 33;
                        cursorA = step % 128;
                        final char tableChar = nn[xy];
                        char decoded;
                        try {
                            Object[] args = { (int) tableChar };
                            // Looked-up Methods are cached in ReflectionCache.cache under fixed
                            // int keys, so each is found once and reused by later calls.
                            Object m = ReflectionCache.cache.get(-61461636);
                            if (m == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int i = packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1);
                                char c = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145);
                                int i2 = (ViewConfiguration.getScrollBarSize() >> 8) + 11;
                                m = ((Class) ReflectionCache.findClass(i, c, i2)).getMethod("x", int.class);
                                ReflectionCache.cache.put(-61461636, m);
                            }
                            decoded = (Character) ((Method) m).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        strKey[xy] = decoded;
                    }
                    // Only the local reference switches to the remapped copy; table is left
                    // unchanged.
                    nn = strKey;
                }

                char[] localTable = new char[fixedKey];
                System.arraycopy(nn, width, localTable, 0, fixedKey);

                if (bytes != null) {
                    // bytes must hold at least count entries; each flag chooses between the two
                    // reflective transforms for its position.
                    final char[] outputArray = new char[fixedKey];

                    frame.frameId = 0;
                    char prev = 0;

                    while (frame.frameId < fixedKey) {
                        final int step = cursorA + 39;
                        cursorB = step % 128;

                        // The flag sense flips with the parity of step: on even steps a 0 flag
                        // selects C, on odd steps a 1 flag does, and the rest go to A.
                        if (step % 2 == 0 ? bytes[frame.frameId] == 0 : bytes[frame.frameId] == 1) {
                            final int position = frame.frameId;
                            char charA = localTable[frame.frameId];
                            char result;
                            try {
                                Object[] newArgs = new Object[2];
                                // Argument 0 is the current slice char and argument 1 the previous
                                // output char, which is 0 for the first position.
                                newArgs[1] = (int) prev;
                                newArgs[0] = (int) charA;
                                Object m = ReflectionCache.cache.get(-1142011468);
                                if (m == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int idx = degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1);
                                    char c = (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i4 = (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)) + 10;
                                    m = ((Class) ReflectionCache.findClass(idx, c, i4)).getMethod("C", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, m);
                                }
                                result = (Character) ((Method) m).invoke(null, newArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            outputArray[position] = result;
                        } else {
                            final int position = frame.frameId;
                            char charA = localTable[frame.frameId];
                            char result;
                            try {
                                Object[] newArgs = new Object[2];
                                newArgs[1] = (int) prev;
                                newArgs[0] = (int) charA;
                                Object m = ReflectionCache.cache.get(1377948466);
                                if (m == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int newIdx = 1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
                                    char c = (char) (54144 - ImageFormat.getBitsPerPixel(0));
                                    int i4 = TextUtils.indexOf("", '0', 0) + 12;
                                    m = ((Class) ReflectionCache.findClass(newIdx, c, i4)).getMethod("A", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, m);
                                }
                                result = (Character) ((Method) m).invoke(null, newArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            outputArray[position] = result;
                        }

                        // Chaining means each output depends on all earlier ones, so positions
                        // must be processed in order and a change to one char alters everything
                        // after it.
                        prev = outputArray[frame.frameId];

                        // Advances frame.frameId
                        try {
                            // frameId is only advanced through this reflective B call receiving
                            // frame twice; the loop relies on it to terminate.
                            final Object[] args = { frame, frame };
                            Object m = ReflectionCache.cache.get(2012645555);
                            if (m == null) {
                                int delay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
                                int g = TextUtils.indexOf("", "", 0, 0) + 11;
                                m = ((Class) ReflectionCache.findClass(delay, c, g)).getMethod("B", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, m);
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }

                    localTable = outputArray;
                }

                // Rotation happens only for a positive du.
                if (du > 0) {
                    final int step = cursorA + 125;
                    cursorB = step % 128;

                    if (step % 2 == 0) {
                        final char[] zip = new char[fixedKey];
                        System.arraycopy(localTable, 0, zip, 1, fixedKey);
                        System.arraycopy(zip, 0, localTable, fixedKey + du, du);
                        System.arraycopy(zip, du, localTable, 1, fixedKey >> du);
                    } else {
                        // Rotates left by du: with count 4 and du 1, [a, b, c, d] becomes [b, c,
                        // d, a], as the first du chars move to the end and the rest shift to the
                        // front.
                        final char[] offsetLocal = new char[fixedKey];
                        System.arraycopy(localTable, 0, offsetLocal, 0, fixedKey);
                        final int destinationPosition = fixedKey - du;
                        System.arraycopy(offsetLocal, 0, localTable, destinationPosition, du);
                        final int sourcePosition = du;
                        System.arraycopy(offsetLocal, sourcePosition, localTable, 0, destinationPosition);
                    }
                }

                // Reverses the slice, so [a, b, c] becomes [c, b, a].
                if (reflectKey) {
                    final char[] unfixFixed = new char[fixedKey];
                    frame.frameId = 0;

                    while (frame.frameId < fixedKey) {
                        unfixFixed[frame.frameId] = localTable[fixedKey - frame.frameId - 1];
                        frame.frameId++;
                    }

                    localTable = unfixFixed;
                }

                // Each char loses arr[2], which equals dx; the char cast wraps modulo 65536, and a
                // dx of 0 skips this step.
                if (dx > 0) {
                    frame.frameId = 0;
                    while (frame.frameId < fixedKey) {
                        final int before = cursorB + 119;
                        cursorA = before % 128;
                        localTable[frame.frameId] = (char) (localTable[frame.frameId] - arr[2]);
                        frame.frameId ++;
                        final int after = cursorB + 65;
                        cursorA = after % 128;
                    }
                }

                resultArray[0] = new String(localTable);
                return;
            }
            // Reflection failures surface with their original cause
            Throwable cause = failure.getCause();
            // InvocationTargetException from Method.invoke carries the target's exception as its
            // cause; a failed lookup usually has none and is thrown directly.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow keeps checked throwables out of the signature while letting them propagate
            // unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Package-private; each call installs a new 71-char table.
     */
    static void initTable() {
        table = new char[] { '\ua846', '\ua928', '\ua923', '\ua92a', '\ua922', '\ua920', '\ua92e', '\ua934', '\ua929', '\ua925', '\ua92b', '\ua921', '\ua92f', '\ua92c', '\ua926', '\ua936', '\ua930', '\ua92f', '\ua92e', '\ua92f', '\ua92b', '\ua937', '\ua865', '\ua880', '\ua8f9', '\ua8a7', '\ua8a7', '\ua8fa', '\ua8ff', '\ua8fd', '\ua89d', '\ua8bb', '\ua8a9', '\ua88d', '\ua885', '\ua8fa', '\ua8fa', '\ua885', '\ua8f9', '\ua829', '\ua87e', '\ua853', '\ua87a', '\ua871', '\ua848', '\ua852', '\ua85c', '\ua85c', '\ua852', '\ua852', '\ua850', '\ua851', '\ua85d', '\ua876', '\ua814', '\ua801', '\ua858', '\ua852', '\ua854', '\ua856', '\ua85e', '\ua857', '\ua872', '\ua87d', '\ua852', '\ua87e', '\ua87e', '\ua849', '\ua852', '\ua85d', '\ua852' };
    }

    /**
     * The erased cast to T throws the Throwable unchanged; the RuntimeException return type only
     * lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        throw (T) e;
    }
}
