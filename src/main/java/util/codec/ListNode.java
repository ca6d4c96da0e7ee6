/*
 * Implements a node of a doubly-linked list whose next and prev links sit in two volatile fields
 * and change only through AtomicReferenceFieldUpdater reads, writes and compare-and-set loops. The
 * static initializer builds both updaters from field names that decodeString produces out of the
 * encodedChars table. trySetNext and tryMarkDeleted both go through dispatch, which either sets
 * the next link from null or installs the removed marker through casNextMarker. getNext reports
 * the marker as null, so isLast is true for a tail and for a marked node alike. unlink uses
 * findPrev and findTail to skip deleted neighbours, splices the survivors together and retries
 * when a neighbour turns out to be deleted.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a lock-free doubly-linked list whose next and prev links are updated atomically.
 */
@SuppressWarnings("unchecked")
public abstract class ListNode<N extends ListNode<N>> {

    /**
     * Counter that decodeString rewrites together with stepCounterA as it runs; it is shared by
     * every caller.
     */
    private static int stepCounterB;

    private static int stepCounterA = 1;

    private static int stateB;

    /**
     * Character table read by decodeString; initChars fills it, and the updater field names are
     * derived from it.
     */
    private static char[] encodedChars;

    /**
     * Updater for _next, shared by all nodes; every read, write and compare-and-set of the next
     * link goes through it.
     */
    private static final AtomicReferenceFieldUpdater nextUpdater;

    /**
     * Updater for _prev, used by getPrev, clearPrev, findPrev and the splice in unlink.
     */
    private static final AtomicReferenceFieldUpdater prevUpdater;

    /**
     * Shared static counter that, together with stateB, is rewritten on most instance calls and by
     * the static initializer.
     */
    private static int stateA;

    /**
     * Holds null while no successor is set, a successor node, or the removed marker once
     * casNextMarker has succeeded.
     */
    private volatile Object _next;

    /**
     * Predecessor link; it may point to a deleted node until unlink or findPrev skips past it.
     */
    private volatile Object _prev;

    static {
        stateA = 1;
        // Must run before either decodeString call, because decodeString reads encodedChars.
        initChars();
        int[] nextParams = {0, 5, 0, 2};
        byte[] nextMask = {0, 1, 1, 0, 1};
        Object[] nextName = new Object[1];
        decodeString(nextParams, nextMask, true, nextName);
        // newUpdater needs the decoded name to match a volatile Object field declared in ListNode,
        // otherwise class initialization fails.
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class,
                ((String) nextName[0]).intern());
        int[] prevParams = {5, 5, 135, 4};
        byte[] prevMask = {1, 0, 1, 1, 1};
        Object[] prevName = new Object[1];
        decodeString(prevParams, prevMask, false, prevName);
        prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class,
                ((String) prevName[0]).intern());
        int counter = stateB + 47;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Either sets the next link from null to {@code args[1]} or, for any other selector,
     * marks the next link of {@code args[0]} as removed.
     */
    public static Object dispatch(Object[] args, int selector, int mask, int seed) {
        // The test below reduces to selector + mask == 1, and seed has no effect on it. Checking
        // each bit pattern of selector, mask and seed gives the same per-bit total as selector +
        // mask. trySetNext passes 1255593398 + (-1255593397) = 1 and takes the set-next branch.
        // tryMarkDeleted passes 1998112750 + (-1998112750) = 0 and falls through to casNextMarker.
        int mixed = ~(~selector | mask);
        if (selector * 71 + mask * -69 + (~(mask | seed) | mixed) * -140 + ~(selector | mask | seed) * 70
                + (~(selector | seed) | (~(~mask | selector) | mixed)) * 70 == 1) {
            ListNode node = (ListNode) args[0];
            ListNode next = (ListNode) args[1];
            int unused = 2 % 2;
            AtomicReferenceFieldUpdater updater = ListNode.nextUpdater;
            do {
                // Succeeds only while the link is still null, so of several racing setters at most
                // one installs its successor.
                if (updater.compareAndSet(node, null, next)) {
                    int counter = stateB + 53;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    return true;
                }
            } while (updater.get(node) == null);
            int counter = stateA + 109;
            stateB = counter % 128;
            int parity = counter % 2;
            return false;
        }
        return casNextMarker(args);
    }

    /**
     * Sets the predecessor directly with a plain volatile write, before the node is reachable by
     * other threads through the updaters.
     */
    public ListNode(N N) {
        this._prev = N;
    }

    /**
     * Static entry point that returns the raw next value, which may be the removed marker, unlike
     * getNext.
     */
    public final static Object loadNext(ListNode _this) {
        int unused = 2 % 2;
        int counter = stateA + 1;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            _this.readNext();
            throw null;
        }
        Object next = _this.readNext();
        int after = stateB + 79;
        stateA = after % 128;
        int parity = after % 2;
        return next;
    }

    /**
     * Volatile read through the updater; the raw value is returned without filtering the marker.
     */
    private final Object readNext() {
        int unused = 2 % 2;
        int counter = stateB + 43;
        stateA = counter % 128;
        int parity = counter % 2;
        Object next = nextUpdater.get(this);
        int after = stateA + 89;
        stateB = after % 128;
        int afterParity = after % 2;
        return next;
    }

    /**
     * True when getNext yields null, which covers both a node with no successor and one whose next
     * link holds the removed marker.
     */
    public final boolean isLast() {
        int unused = 2 % 2;
        int counter = stateB + 125;
        stateA = counter % 128;
        int parity = counter % 2;
        boolean last;
        if (getNext() == null) {
            int after = stateA + 119;
            stateB = after % 128;
            int afterParity = after % 2;
            last = true;
        } else {
            last = false;
        }
        return last;
    }

    /**
     * Returns the raw predecessor without skipping deleted nodes; it may be null.
     */
    public final N getPrev() {
        int unused = 2 % 2;
        int counter = stateB + 99;
        stateA = counter % 128;
        int parity = counter % 2;
        ListNode prev = (ListNode) prevUpdater.get(this);
        int after = stateA + 19;
        stateB = after % 128;
        int afterParity = after % 2;
        return (N) prev;
    }

    /**
     * lazySet is an ordered write that other threads may see later than they would a volatile set;
     * here it only drops the backward reference.
     */
    public final void clearPrev() {
        int unused = 2 % 2;
        int counter = stateA + 103;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            prevUpdater.lazySet(this, null);
            throw null;
        }
        prevUpdater.lazySet(this, null);
        int after = stateB + 17;
        stateA = after % 128;
        int parity = after % 2;
    }

    /** Replaces a null next link of {@code args[0]} with the removed marker. */
    private static Object casNextMarker(Object[] args) {
        // Reads the node from args[0]; any further elements are ignored.
        ListNode node = (ListNode) args[0];
        int unused = 2 % 2;
        int counter = stateB + 19;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            Markers.removed();
            ((Object) null).hashCode();
            throw null;
        }
        AtomicReferenceFieldUpdater updater = ListNode.nextUpdater;
        // The marker is fetched once, before the loop, so every retry tries to install the same
        // object.
        RemovedMarker marker = Markers.removed();
        do {
            // Only a node whose next link is still null can be marked; a node that already has a
            // successor or marker makes the method return false.
            if (updater.compareAndSet(node, null, marker)) {
                int after = stateA + 55;
                stateB = after % 128;
                int parity = after % 2;
                return true;
            }
        } while (updater.get(node) == null);
        int after = stateB + 99;
        stateA = after % 128;
        int parity = after % 2;
        return false;
    }

    /** Links the nearest live neighbours of this node to each other, retrying while they are deleted. */
    public final void unlink() {
        // When ScreenStepOld.isMultiTouch() is true, the node must already be deleted or be last,
        // or an AssertionError is raised.
        int unused = 2 % 2;
        if (ScreenStepOld.isMultiTouch() && !isDeleted() && !isLast()) {
            throw new AssertionError();
        }
        // Nothing is spliced when getNext yields null, including when the next link holds the
        // removed marker.
        if (isLast()) {
            return;
        }
        retry:
        while (true) {
            // Both neighbours are recomputed on every retry, because another thread may have
            // deleted them since the last pass.
            N prev = findPrev();
            N next = findTail();
            AtomicReferenceFieldUpdater updater = ListNode.prevUpdater;
            while (true) {
                Object current = updater.get(next);
                ListNode newPrev;
                // A successor whose prev is already null keeps it null; otherwise it is pointed
                // back at the nearest live predecessor.
                if (current == null) {
                    int counter = stateB + 71;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    newPrev = null;
                } else {
                    newPrev = prev;
                }
                do {
                    // The compare-and-set on the successor's prev is the step that commits the
                    // splice; the forward link of prev is set only after it succeeds.
                    if (updater.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            // Plain volatile set instead of compare-and-set: a concurrent change
                            // to prev.next is overwritten here, and the deletion checks below send
                            // the splice round again.
                            nextUpdater.set(prev, next);
                        }
                        // If the successor was deleted meanwhile and is not last, the splice may
                        // point at a dead node, so it starts over from fresh neighbours.
                        if (next.isDeleted() && !next.isLast()) {
                            continue retry;
                        }
                        if (prev != null) {
                            int counter = stateA + 1;
                            stateB = counter % 128;
                            int parity = counter % 2;
                            if (prev.isDeleted()) {
                                continue retry;
                            }
                        }
                        return;
                    }
                } while (updater.get(next) == current);
                int counter = stateA + 11;
                stateB = counter % 128;
                int parity = counter % 2;
            }
        }
    }

    /**
     * Decodes a slice of the encoded characters. {@code params} holds offset, length, shift and
     * rotation; {@code mask} selects the per-character transform.
     */
    private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] result) {
        // Any Throwable, including a checked exception unwrapped from a reflective call, leaves
        // through rethrow without being declared.
        try {
            int unused = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // Pass one: when the table exists, each character is mapped through the reflective
            // method "x", which is looked up once and cached in ReflectionCache.methods under a
            // fixed key.
            char[] source = ListNode.encodedChars;
            Throwable failure;
            decode:
            {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] converted = new char[sourceLength];
                    int index = 0;
                    while (index < sourceLength) {
                        int counter = stepCounterB + 87;
                        stepCounterA = counter % 128;
                        if (counter % 2 == 0) {
                            char value = source[index];
                            char decoded;
                            try {
                                Object[] callArgs = {(int) value};
                                Object method = ReflectionCache.methods.get(-61461636);
                                if (method == null) {
                                    int first = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(first,
                                            (char) (54146
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("x", int.class);
                                    ReflectionCache.methods.put(-61461636, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[index] = decoded;
                            index--;
                            continue;
                        }
                        char value = source[index];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) value};
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                        KeyEvent.keyCodeFromString("") + 11)).getMethod("x", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        converted[index] = decoded;
                        index++;
                    }
                    source = converted;
                }
                // Copies the slice of length characters starting at offset; a slice running past
                // the table end makes arraycopy throw.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] output = new char[length];
                    // Pass two: each position's new value comes from "C" or "A", chosen by the
                    // mask byte and the parity of the step counter, with the previous output
                    // character as the second argument.
                    frame.position = 0;
                    char previous = '\0';
                    while (true) {
                        if (frame.position >= length) {
                            chars = output;
                            break;
                        }
                        int counter = stepCounterA + 19;
                        stepCounterB = counter % 128;
                        if (counter % 2 != 0 ? mask[frame.position] == 0 : mask[frame.position] == 1) {
                            int position = frame.position;
                            char current = chars[frame.position];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                            10 - TextUtils.lastIndexOf("", '0', 0)))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                // Exceptions from "C" are rethrown at once, unwrapped to their
                                // cause, rather than saved in failure like the others.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            output[position] = decoded;
                        } else {
                            int position = frame.position;
                            char current = chars[frame.position];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) (Color.rgb(0, 0, 0) + 16831361),
                                            10 - android.os.Process.getGidForName("")))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            output[position] = decoded;
                        }
                        // The previous output character feeds the next position's transform, so
                        // positions must be processed in ascending order.
                        previous = output[frame.position];
                        try {
                            // Nothing else in this loop changes frame.position, so the loop ends
                            // only because method "B", which receives the frame, moves the
                            // position on.
                            Object[] callArgs = {frame, frame};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                        (char) (KeyEvent.keyCodeFromString("") + 54145),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab". rotation must not exceed length, or split is negative and arraycopy
                // throws.
                if (rotation > 0) {
                    int counter = stepCounterB + 105;
                    stepCounterA = counter % 128;
                    int parity = counter % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                    int after = stepCounterA + 83;
                    stepCounterB = after % 128;
                    int afterParity = after % 2;
                }
                // Reverses the whole buffer in place order: position i takes the character from
                // length - i - 1.
                if (reverse) {
                    int counter = stepCounterA + 21;
                    stepCounterB = counter % 128;
                    int parity = counter % 2;
                    char[] reversed = new char[length];
                    int next = 0;
                    while (true) {
                        frame.position = next;
                        if (frame.position >= length) {
                            break;
                        }
                        reversed[frame.position] = chars[length - frame.position - 1];
                        next = frame.position + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from each character; shift and params[2] are the same value,
                // and a shift of zero or less skips this step.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        frame.position = next;
                        if (frame.position >= length) {
                            break;
                        }
                        chars[frame.position] = (char) (chars[frame.position] - params[2]);
                        next = frame.position + 1;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reached only through break decode; the underlying cause is preferred so reflective
            // wrapping does not hide the real exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Walks the prev links past deleted nodes. */
    private final N findPrev() {
        // May return null when every predecessor on the chain is deleted or no predecessor exists.
        int unused = 2 % 2;
        int counter = stateA + 115;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            getPrev();
            ((Object) null).hashCode();
            throw null;
        }
        ListNode node = getPrev();
        int after = stateA + 83;
        stateB = after % 128;
        int parity = after % 2;
        // Each step reads prev through the updater, so the walk sees the latest links at every
        // hop, but not a consistent snapshot.
        for (; node != null && node.isDeleted(); node = (ListNode) prevUpdater.get(node)) {
        }
        return (N) node;
    }

    /** Walks the next links past deleted nodes, stopping at the last node. */
    private final N findTail() {
        // Precondition: this node is not last, which is checked only when
        // ScreenStepOld.isMultiTouch() is true.
        int unused = 2 % 2;
        if (ScreenStepOld.isMultiTouch()) {
            int counter = stateB + 61;
            stateA = counter % 128;
            if (counter % 2 == 0) {
                isLast();
                ((Object) null).hashCode();
                throw null;
            }
            if (isLast()) {
                throw new AssertionError();
            }
        }
        // The starting node is handed to Preconditions2.dispatch before the walk begins.
        ListNode node = getNext();
        Preconditions2.dispatch(new Object[]{node}, -1957104336, 1957104336, (int) System.currentTimeMillis());
        ListNode following;
        // Skips deleted successors; a deleted node with no further successor is returned as the
        // tail instead of null.
        for (; node.isDeleted(); node = following) {
            following = node.getNext();
            if (following == null) {
                int counter = stateA + 13;
                stateB = counter % 128;
                if (counter % 2 != 0) {
                    int crash = 43 / 0;
                }
                return (N) node;
            }
        }
        int counter = stateA + 59;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            int crash = 82 / 0;
        }
        return (N) node;
    }

    /**
     * Filters the removed marker to null, so a caller cannot tell a marked node from one with no
     * successor; loadNext exposes the raw value.
     */
    public final N getNext() {
        int unused = 2 % 2;
        int counter = stateB + 93;
        stateA = counter % 128;
        int parity = counter % 2;
        Object next = loadNext(this);
        if (next == Markers.removed()) {
            int after = stateB + 39;
            stateA = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return null;
        }
        return (N) next;
    }

    /**
     * Fills the table that decodeString reads; calling it again replaces the array with an equal
     * new one.
     */
    static void initChars() {
        encodedChars = new char[]{'\ua80e', '\ua85f', '\ua850', '\ua84f', '\ua857', '\ua842', '\ua8c1', '\ua8cb',
                '\ua8cd', '\ua8c8'};
    }

    /**
     * Succeeds only if the next link is still null; returns false once a successor or the removed
     * marker is present.
     */
    public final boolean trySetNext(N next) {
        return (Boolean) dispatch(new Object[]{this, next}, 1255593398, -1255593397, System.identityHashCode(this));
    }

    /**
     * Installs the removed marker only when the next link is null; a node that already has a
     * successor returns false.
     */
    public final boolean tryMarkDeleted() {
        return (Boolean) dispatch(new Object[]{this}, 1998112750, -1998112750, System.identityHashCode(this));
    }

    /**
     * Subclasses decide deletion; unlink, findPrev and findTail rely on it to skip nodes.
     */
    public abstract boolean isDeleted();

    /**
     * The unchecked cast to T lets a checked Throwable escape undeclared; it never returns
     * normally, and the RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
