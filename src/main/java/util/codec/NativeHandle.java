/*
 * Reference-counted list node that packs two counts into one atomic int. The upper 16 bits start
 * from the constructor's refCnt and move by 65536 in tryRetain and tryRelease; the low bits grow
 * by one in retain. A node counts as deleted when the whole packed value equals the subclass's
 * findPrev() while the node is not last, and retain unlinks the node when it reaches that value.
 * All atomic access goes through a field updater built in the static initializer, using a field
 * name that decodeString produces after readNext has set the decode state. Static step counters
 * are rewritten along most paths and are shared by every instance without locking.
 */
package util.codec;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class NativeHandle<S extends NativeHandle<S>> extends ListNode<S> implements Marker {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final long pointer;
    @SuppressWarnings("FieldCanBeLocal")
    private volatile int cleanedAndPointers;
    /**
     * Shared static step counters kept in 0..127 by the % 128 updates; they are not synchronized,
     * and in tryRetain and retain their parity picks a branch.
     */
    private static int phase = 1;
    private static int index;
    /**
     * Built once in the static initializer; every atomic read and write of the packed counter goes
     * through it, so it must exist before any instance method runs.
     */
    private final static AtomicIntegerFieldUpdater countUpdater;

    /**
     * Stores refCnt in the upper 16 bits with the low part 0, e.g. refCnt 2 gives 2 << 16 =
     * 131072; a refCnt above 0x7FFF reaches the sign bit.
     */
    public NativeHandle(long pointer, S sentinelSelf, int refCnt) {
        super(sentinelSelf);
        this.pointer = pointer;
        this.cleanedAndPointers = refCnt << 16;
    }

    /**
     * Subclass-supplied value that the packed counter is compared with to decide whether the node
     * is removable.
     */
    public abstract int findPrev();

    public abstract void handleEvent(int input, HandlerContext context);

    @Override
    public final boolean isDeleted() {
        int isRemoved = 2 % 2;
        boolean deleted = countUpdater.get(this) == findPrev() && !isLast();
        if (deleted) {
            int step = index + 41;
            phase = step % 128;
            int parity = step % 2;
        }
        int endStep = index + 99;
        phase = endStep % 128;
        int endParity = endStep % 2;
        return deleted;
    }

    public final boolean tryRetain() {
        int zero = 2 % 2;
        int step = index + 101;
        phase = step % 128;
        int parity = step % 2;
        AtomicIntegerFieldUpdater localCU = this.countUpdater;
        int localCC;
        if (parity == 0) {
            localCU = this.countUpdater;
            int trap = 80 / 0;
        }
        // Retry loop: reread the counter, refuse if the node already counts as deleted, otherwise
        // add 65536 (one in the upper half) by compare-and-set; a lost race retries with the fresh
        // value. Example: 65536 becomes 131072.
        do {
            localCC = localCU.get(this);
            if (localCC == this.findPrev() && !this.isLast()) {
                int exitStep = index + 39;
                phase = exitStep % 128;
                int exitParity = exitStep % 2;
                return false;
            }
        } while (!localCU.compareAndSet(this, localCC, localCC + 65536));
        int doneStep = phase + 45;
        index = doneStep % 128;
        int doneParity = doneStep % 2;
        return true;
    }

    public final boolean tryRelease() {
        int zero = 2 % 2;
        boolean removable;
        // Subtracts one from the upper half atomically and tests the new total, e.g. 131072 drops
        // to 65536; true comes back only when that total equals findPrev() and the node is not
        // last, telling the caller it may remove the node.
        if (countUpdater.addAndGet(this, -65536) == this.findPrev() && !this.isLast()) {
            int step = index + 27;
            phase = step % 128;
            int parity = step % 2;
            removable = true;
        } else {
            removable = false;
        }
        int endStep = phase + 31;
        index = endStep % 128;
        int endParity = endStep % 2;
        return removable;
    }

    /**
     * Adds 1 to the low half; once the total reaches findPrev() the node unlinks itself, so the
     * increment has to come before the check for the check to see the new value.
     */
    public final void retain() {
        int zero = 2 % 2;
        int refCnt = phase + 23;
        index = refCnt % 128;
        if (refCnt % 2 != 0) {
            countUpdater.incrementAndGet(this);
            this.findPrev();
            throw null;
        }
        if (countUpdater.incrementAndGet(this) == this.findPrev()) {
            this.unlink();
            int step = index + 125;
            phase = step % 128;
            int parity = step % 2;
        }
        int endStep = phase + 3;
        index = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes an encoded string from the byte, int or char form selected by the static flags into out[0].
    private static void decodeString(byte[] bytes, int[] ints, char[] chars, int decodeOffset, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeCursor cr = new DecodeCursor();
            // Works on a local reference, so the mapped table replaces it only for this call and
            // the static charTable keeps its value.
            char[] charsTable = charTable;
            Throwable failure;
            decoding:
            {
                if (charsTable != null) {
                    int size = charsTable.length;
                    char[] converted = new char[size];
                    // Each table char goes through a reflectively found static int method; the
                    // Method is looked up once and kept in ReflectionCache.cache under a fixed int
                    // key, so later calls skip class loading.
                    for (int i1 = 0; i1 < size; i1++) {
                        char original = charsTable[i1];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // The labeled break leaves the decoding block carrying the error,
                            // which is unwrapped after the block.
                            break decoding;
                        }
                        converted[i1] = mapped;
                    }
                    charsTable = converted;
                }
                // myHash comes from sentinelValue through another cached reflective call and is
                // subtracted from every table char below.
                int lib = sentinelValue;
                int myHash;
                try {
                    Object[] args = {lib};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                                (char) (54145 - View.MeasureSpec.getMode(0)), TextUtils.lastIndexOf("", '0') + 12))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    myHash = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                // Byte path: input is read back to front, so the last byte yields the first output
                // char; each byte plus decodeOffset indexes the table, e.g. byte 3 with offset 10
                // reads charTable[13].
                if (useByteArray) {
                    cr.length = bytes.length;
                    char[] cbuf = new char[cr.length];
                    cr.index = 0;
                    while (cr.index < cr.length) {
                        int tableIndex = bytes[cr.length - 1 - cr.index] + decodeOffset;
                        int encoded = charsTable[tableIndex];
                        char decoded = (char) (encoded - myHash);
                        cbuf[cr.index] = decoded;
                        try {
                            // Nothing else in this while loop advances cr.index, so the invoked
                            // (cr, cr) method has to move it forward for the loop to end.
                            Object[] args = {cr, cr};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                char key = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(absoluteGravity, key,
                                        12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                    String str = new String(cbuf);
                    out[0] = str;
                    return;
                }
                // Int path: the same reverse walk, but decodeOffset is subtracted from each int,
                // and the for loop advances cr.index itself.
                if (!useCharArray) {
                    cr.length = ints.length;
                    char[] cd = new char[cr.length];
                    for (cr.index = 0; cr.index < cr.length; cr.index++) {
                        int tableIndex = ints[cr.length - 1 - cr.index] - decodeOffset;
                        char nextChar = charsTable[tableIndex];
                        char decoded = (char) (nextChar - myHash);
                        cd[cr.index] = decoded;
                    }
                    String result = new String(cd);
                    int step = currentIndex + 35;
                    pendingIndex = step % 128;
                    int parity = step % 2;
                    out[0] = result;
                    return;
                }
                // Char path, reached only when useByteArray is false and useCharArray is true:
                // decodeOffset is subtracted, and the cached (cr, cr) call again has to advance
                // cr.index.
                cr.length = chars.length;
                char[] cbuffer = new char[cr.length];
                cr.index = 0;
                while (cr.index < cr.length) {
                    int step = currentIndex + 3;
                    pendingIndex = step % 128;
                    int parity = step % 2;
                    int tableIndex = chars[cr.length - 1 - cr.index] - decodeOffset;
                    char encoded = charsTable[tableIndex];
                    char nextChar = (char) (encoded - myHash);
                    cbuffer[cr.index] = nextChar;
                    try {
                        Object[] args = {cr, cr};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (View.combineMeasuredStates(0, 0) + 54145),
                                    View.MeasureSpec.getMode(0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decoding;
                    }
                    int nextStep = pendingIndex + 117;
                    currentIndex = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        int trap = 5 / 3;
                    }
                }
                String s = new String(cbuffer);
                out[0] = s;
                return;
            }
            // Reflective invocation wraps errors thrown by the target, so the underlying cause is
            // thrown when present, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every error, including those thrown just above, leaves through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Decode state read by decodeString; readNext sets all of it before the first decode.
     */
    private static char[] charTable;
    private static int currentIndex;
    private static int pendingIndex = 1;
    private static boolean useByteArray;
    private static boolean useCharArray;
    private static int sentinelValue;

    /**
     * Sets the decode state with both flags true, so decodeString takes the byte-array path; the
     * static initializer calls this before decoding.
     */
    static void readNext() {
        char[] emptyTable = {};
        charTable = emptyTable;
        sentinelValue = -1232098186;
        useCharArray = true;
        useByteArray = true;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Must run first because decodeString reads charTable, sentinelValue and the flags set
        // here.
        readNext();
        byte[] b = new byte[]{};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The offset is 126 plus the sign of the scroll friction (-1, 0 or 1), and decodeString
        // adds it to each byte before the table lookup.
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
        Object[] dst = new Object[1];
        decodeString(b, null, null, offset, dst);
        String s1 = (String) dst[0];
        // The decoded name is interned and passed to newUpdater, which throws if NativeHandle
        // declares no volatile int field of that name, and that failure stops class
        // initialization.
        countUpdater = AtomicIntegerFieldUpdater.newUpdater(NativeHandle.class, s1.intern());
        int step = index + 31;
        phase = step % 128;
        int parity = step % 2;
    }
}
