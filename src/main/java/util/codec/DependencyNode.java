/*
 * Models a node that holds a descriptor, a kind and a list of items, and records each item's label
 * as a name. Nodes of the REQUIRED kind check their items when constructed. getResult goes through
 * dispatch to resolve, which runs a ResolutionTask on the descriptor's background executor and
 * stores its outcome; once the node is marked resolved, resolve only logs a warning that lists the
 * names. The log tag, exception text and warning text are rebuilt at run time by deobf from the
 * static chars table, which initChars must fill before any decode. hasConflicts walks the children
 * depth-first to find a name that a node shares with one of its descendants.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DependencyNode extends Task4 {
    /**
     * Character table shared by every deobf call. It stays null until initChars runs, and deobf
     * fails if it is still null, because copying a slice from a null source throws.
     */
    private static char[] chars;
    private static final String LOG_TAG;
    private final Descriptor descriptor;
    private final String tag;
    private final Kind kind;
    private final List<? extends Item> items;
    private final List<DependencyNode> children;
    /**
     * One name per item, in item order. hasConflicts compares these across parent and child nodes.
     */
    private final List<String> names;
    private final List<String> labels;
    /**
     * Set only through markResolved. resolve reads it to choose between running a task and logging
     * a warning.
     */
    private boolean resolved;
    /**
     * Outcome of the last task that resolve ran. It stays null until a task has run.
     */
    private Strings3 result;

    static {
        // Must come before the deobf call below, which reads chars.
        initChars();
        // Takes 20 table chars starting at offset 0, mixes them using the 20 flags, subtracts 84
        // from each and does no rotation; deobf describes the order of the params.
        int[] params = {0, 20, 84, 0};
        byte[] flags = {1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0};
        Object[] out = new Object[1];
        deobf(params, flags, false, out);
        // The tag is decoded, interned and formatted once, when the class loads, and then shared
        // by every warning.
        LOG_TAG = Logger3.formatTag(((String) out[0]).intern());
    }

    /**
     * Builds a DEFAULT-kind node, so the REQUIRED check in the main constructor is skipped.
     */
    public DependencyNode(Descriptor descriptor, List<? extends Item> items) {
        this(descriptor, null, Kind.DEFAULT, items, null);
    }

    private DependencyNode(Descriptor descriptor, String tag, Kind kind, List<? extends Item> items, List<DependencyNode> children) {
        this.descriptor = descriptor;
        this.tag = null;
        this.kind = kind;
        this.items = items;
        this.children = null;
        // Sized to the item count because exactly one name is added per item.
        this.names = new ArrayList<>(items.size());
        this.labels = new ArrayList<>();

        for (int index = 0; index < items.size(); index++) {
            // Only REQUIRED nodes check their items. Each item's workSpec, queried through
            // WorkSpec.dispatch, must yield Long.MAX_VALUE; otherwise construction stops with an
            // IllegalArgumentException whose message is decoded only when it is needed.
            if (kind == Kind.REQUIRED) {
                WorkSpec workSpec = items.get(index).workSpec;
                if (((Long) WorkSpec.dispatch(new Object[]{workSpec}, 920440147, -920440147, System.identityHashCode(workSpec))).longValue()
                        != Long.MAX_VALUE) {
                    int[] params = {20, 99, 125, 89};
                    Object[] out = new Object[1];
                    deobf(params, null, true, out);
                    throw new IllegalArgumentException(((String) out[0]).intern());
                }
            }

            // label.toString() throws if an item's label is null, before the precondition check
            // runs.
            String label = items.get(index).label.toString();
            Preconditions2.check(label, "");
            this.names.add(label);
            this.labels.add(label);
        }

    }

    /**
     * Routes to the tag getter or to the resolution, depending on the mixed arithmetic of the keys.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The expression reduces to first + second, and third cancels out. Let X =
        // (second&third)|(first^third) and Y = ~(first^third)|(second&~third); X plus Y equals -1
        // + (first&second). The ~(second|first) term adds 959 + 959*(first|second). The total is
        // 959*((a&b)+(a|b)) - 958*(a+b), which equals a+b, and int wrap-around keeps this exact.
        // So a key sum of 1 reaches resolve and any other sum reaches tagOf.
        int notSecond = ~second;
        int notThird = ~third;
        int notFirst = ~first;
        return first * -958 + second * -958 + (~(notSecond | notThird) | ~(notFirst | third) | ~(notThird | first)) * 959 + ~(second | first) * -959
                + (~(first | third) | (~(notFirst | notThird) | ~(notSecond | third))) * 959 != 1 ? tagOf(args) : resolve(args);
    }

    /**
     * Decodes a slice of the encoded character table into a string stored in {@code out[0]}.
     */
    private static void deobf(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
            ScanFrame frame = new ScanFrame();
            // The params are, in order: the slice offset, the slice length, the amount subtracted
            // from each char at the end, and the left-rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = chars;
            // Each call passes every char of the whole table through the one-argument reflective
            // method before taking the slice, so the cost grows with the table, not with the
            // slice.
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char encoded = source[index];
                    char value;
                    try {
                        Object[] callArgs = {(int) encoded};
                        // Each Method is looked up once per key and kept in RuntimeLoader.cache,
                        // so later calls go straight to invoke.
                        Object method = RuntimeLoader.cache.get(-61461636);
                        if (method == null) {
                            method = ((Class<?>) RuntimeLoader.loadClass(View.MeasureSpec.getSize(0),
                                    (char) (54145 - View.getDefaultSize(0, 0)),
                                    10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("x", int.class);
                            RuntimeLoader.cache.put(-61461636, method);
                        }
                        value = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = value;
                }
                source = decoded;
            }

            char[] result = new char[length];
            // Throws if offset + length runs past the table; the exception reaches the caller
            // through rethrow.
            System.arraycopy(source, offset, result, 0, length);
            // When flags is non-null it must hold at least length entries. Each char is combined
            // with the previous output char, starting from '\0', by the two-argument method that
            // its flag selects, so the output at one position depends on every earlier position.
            if (flags != null) {
                char[] mixed = new char[length];
                frame.frameId = 0;
                char previous = '\0';
                while (frame.frameId < length) {
                    int position = frame.frameId;
                    char current = result[frame.frameId];
                    char value;
                    // A flag of 1 selects the method named C; any other value selects A.
                    if (flags[frame.frameId] == 1) {
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) previous;
                            callArgs[0] = (int) current;
                            Object method = RuntimeLoader.cache.get(-1142011468);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class<?>) RuntimeLoader.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                        11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("C", int.class, int.class);
                                RuntimeLoader.cache.put(-1142011468, method);
                            }
                            value = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) previous;
                            callArgs[0] = (int) current;
                            Object method = RuntimeLoader.cache.get(1377948466);
                            if (method == null) {
                                int first = -1 - ImageFormat.getBitsPerPixel(0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class<?>) RuntimeLoader.loadClass(first,
                                        (char) (54146
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 11))
                                        .getMethod("A", int.class, int.class);
                                RuntimeLoader.cache.put(1377948466, method);
                            }
                            value = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // position is captured before the call that advances frame.frameId, so this
                    // write and the read of previous both use the current index.
                    mixed[position] = value;
                    previous = mixed[frame.frameId];
                    // advances frame.frameId
                    try {
                        Object[] callArgs = {frame, frame};
                        Object method = RuntimeLoader.cache.get(2012645555);
                        if (method == null) {
                            int sizeAndState = View.resolveSizeAndState(0, 0, 0);
                            char key = (char) (ImageFormat.getBitsPerPixel(0) + 54146);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) RuntimeLoader.loadClass(sizeAndState, key,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                    .getMethod("B", Object.class, Object.class);
                            RuntimeLoader.cache.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = mixed;
            }

            // Left rotation: with length 5 and rotation 2, abcde becomes cdeab. rotation must not
            // exceed length, or the arraycopy bounds fail.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }

            // Reversal runs after rotation, and the order matters: abcde with rotation 2 and
            // reverse gives baedc.
            if (reverse) {
                char[] reversed = new char[length];
                frame.frameId = 0;

                while (frame.frameId < length) {
                    reversed[frame.frameId] = result[length - frame.frameId - 1];
                    frame.frameId++;
                }

                result = reversed;
            }

            // This step runs last and subtracts params[2] from each char, so with a shift of 1,
            // 'e' becomes 'd'. A char smaller than the shift wraps around within the char range.
            if (shift > 0) {
                frame.frameId = 0;
                while (frame.frameId < length) {
                    result[frame.frameId] = (char) (result[frame.frameId] - params[2]);
                    frame.frameId++;
                }
            }

            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Reached only through dispatch, with the node in args[0]. It never sets resolved itself. It
     * returns whatever result is stored, which is null if the node was marked resolved before any
     * task ran.
     */
    private static Object resolve(Object[] args) {
        DependencyNode node = (DependencyNode) args[0];
        if (!node.resolved) {
            // The task goes to the executor that Descriptor.dispatch returns for this descriptor,
            // and the value from its getResult is kept on the node for later calls.
            ResolutionTask task = new ResolutionTask(node);
            Descriptor descriptor = node.descriptor;
            ((TaskExecutor) Descriptor.dispatch(new Object[]{descriptor}, 1420651121, -1420651119, System.identityHashCode(descriptor))).executeOnBackground(task);
            node.result = task.getResult();
        } else {
            Logger3 logger = Logger3.getInstance();
            String logTag = LOG_TAG;
            // The warning is built from three decoded pieces: a 27-char prefix, the names joined
            // by a 2-char separator, and a 1-char suffix.
            int[] prefixParams = {119, 27, 0, 0};
            byte[] prefixFlags = {0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1};
            Object[] prefixOut = new Object[1];
            deobf(prefixParams, prefixFlags, true, prefixOut);
            StringBuilder builder = new StringBuilder(((String) prefixOut[0]).intern());
            List<String> names = node.names;
            int[] separatorParams = {146, 2, 0, 0};
            byte[] separatorFlags = {0, 0};
            Object[] separatorOut = new Object[1];
            deobf(separatorParams, separatorFlags, false, separatorOut);
            StringBuilder joined = builder.append(TextUtils.join(((String) separatorOut[0]).intern(), names));
            int[] suffixParams = {148, 1, 121, 1};
            byte[] suffixFlags = {0};
            Object[] suffixOut = new Object[1];
            deobf(suffixParams, suffixFlags, true, suffixOut);
            logger.warn(logTag, joined.append(((String) suffixOut[0]).intern()).toString());
        }

        return node.result;
    }

    public final Descriptor getDescriptor() {
        return this.descriptor;
    }

    public final Kind getKind() {
        return this.kind;
    }

    public final List<? extends Item> getItems() {
        return this.items;
    }

    /**
     * Returns the live list, so changes made by callers show up in later conflict checks.
     */
    public final List<String> getNames() {
        return this.names;
    }

    public final boolean isResolved() {
        return this.resolved;
    }

    /**
     * A one-way switch: nothing shown clears it, so once it is set, each later resolve call only
     * logs and returns the stored result.
     */
    public final void markResolved() {
        this.resolved = true;
    }

    public final List<DependencyNode> getChildren() {
        return this.children;
    }

    public final Strings3 getResult() {
        // The keys sum to 1, so dispatch runs resolve. Until the node is marked resolved, each
        // call may run a new task.
        return (Strings3) dispatch(new Object[]{this}, 1135259490, -1135259489, System.identityHashCode(this));
    }

    public final boolean hasConflicts() {
        // Each call starts with a fresh, empty path, so repeated calls share no state.
        return findConflict(this, new HashSet<>());
    }

    /**
     * Checks whether a name on the current path reappears among the children's names, walking the tree depth-first.
     */
    private static boolean findConflict(DependencyNode node, Set<String> path) {
        // This node's names join the path shared by the whole walk. Every false return removes
        // them again, so a sibling sees only its own ancestors.
        path.addAll(node.getNames());
        Set<String> childNames = collectChildNames(node);
        // Any name on the path, from this node or an ancestor, that appears among the immediate
        // children's names is a conflict. Example: root {a}, child {b}, grandchild {a}. At the
        // root, path {a} meets child names {b} and nothing matches. At the child, path {a,b} meets
        // {a}, which returns true.
        Iterator<String> pathIterator = path.iterator();

        String name;
        do {
            if (!pathIterator.hasNext()) {
                List<DependencyNode> children = node.getChildren();
                if (children == null || children.isEmpty()) {
                    path.removeAll(node.getNames());
                    return false;
                }

                // Children are visited in list order. The first child that reports a conflict
                // makes this call return true at once, and the path is left as it is because the
                // walk ends there.
                Iterator<DependencyNode> childIterator = children.iterator();

                DependencyNode child;
                do {
                    if (!childIterator.hasNext()) {
                        path.removeAll(node.getNames());
                        return false;
                    }

                    child = childIterator.next();
                } while (!findConflict(child, path));

                return true;
            }

            name = pathIterator.next();
        } while (!childNames.contains(name));

        return true;
    }

    /**
     * Collects only the immediate children's names, not deeper descendants. Duplicates collapse
     * into one, and a null or empty child list gives an empty set.
     */
    public static Set<String> collectChildNames(DependencyNode node) {
        Set<String> childNames = new HashSet<>();
        List<DependencyNode> children = node.getChildren();
        if (children != null && !children.isEmpty()) {
            Iterator<DependencyNode> iterator = children.iterator();

            while (iterator.hasNext()) {
                DependencyNode child = iterator.next();
                childNames.addAll(child.getNames());
            }
        }

        return childNames;
    }

    public final String getTag() {
        // The keys are a number and its negation, which sum to 0, so dispatch returns tagOf; third
        // plays no part in the choice.
        return (String) dispatch(new Object[]{this}, 1063906431, -1063906431, System.identityHashCode(this));
    }

    private static Object tagOf(Object[] args) {
        DependencyNode node = (DependencyNode) args[0];
        return node.tag;
    }

    /**
     * Called from the static initializer before any decode. Each decode reads a slice by offset
     * and length, so every such pair must stay within this array.
     */
    static void initChars() {
        chars = new char[]{'\ua86c', '\ua88e', '\ua8fd', '\ua8fb', '\ua892', '\ua894', '\ua8fb', '\ua8fc', '\ua8fb',
                '\ua886', '\ua8fc', '\ua886', '\ua887', '\ua8fb', '\ua8f9', '\ua8fb', '\ua896', '\ua896', '\ua8fb',
                '\ua8fb', '\ua8d0', '\ua8e6', '\ua8e7', '\ua8d6', '\ua8db', '\ua8da', '\ua8db', '\ua8d6', '\ua8d4',
                '\ua89c', '\ua8a4', '\ua8fb', '\ua8e8', '\ua887', '\ua8f8', '\ua8f4', '\ua8eb', '\ua8cf', '\ua8d9',
                '\ua8df', '\ua8d0', '\ua8d5', '\ua8f4', '\ua8d1', '\ua8d6', '\ua8d5', '\ua8ed', '\ua8d9', '\ua8df',
                '\ua8d8', '\ua8d5', '\ua8df', '\ua8d6', '\ua8db', '\ua8f4', '\ua8dd', '\ua8d2', '\ua8df', '\ua8c8',
                '\ua8c9', '\ua8df', '\ua8cc', '\ua8fb', '\ua8a4', '\ua8dc', '\ua8c8', '\ua8df', '\ua8cd', '\ua8a4',
                '\ua8d8', '\ua8db', '\ua8c9', '\ua8cb', '\ua8a4', '\ua8db', '\ua8e6', '\ua8a4', '\ua8c8', '\ua8c9',
                '\ua8cb', '\ua8d3', '\ua8a4', '\ua8db', '\ua8d8', '\ua8df', '\ua8d6', '\ua8d6', '\ua8db', '\ua8ca',
                '\ua8f5', '\ua8a4', '\ua8db', '\ua8d3', '\ua8df', '\ua8e8', '\ua8a4', '\ua8db', '\ua8d0', '\ua8cb',
                '\ua8d8', '\ua8db', '\ua8dc', '\ua8d9', '\ua8e9', '\ua8a4', '\ua8c8', '\ua8cc', '\ua8db', '\ua8f2',
                '\ua8f4', '\ua8fb', '\ua8fb', '\ua8f1', '\ua8a4', '\ua8d6', '\ua8d5', '\ua8a4', '\ua89f', '\ua8cf',
                '\ua82d', '\ua81d', '\ua870', '\ua852', '\ua85f', '\ua87d', '\ua87c', '\ua857', '\ua849', '\ua84a',
                '\ua872', '\ua87b', '\ua85d', '\ua854', '\ua854', '\ua854', '\ua84a', '\ua856', '\ua850', '\ua87b',
                '\ua875', '\ua857', '\ua85b', '\ua85a', '\ua852', '\ua856', '\ua86f', '\ua82f', '\ua81f', '\ua868'};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
