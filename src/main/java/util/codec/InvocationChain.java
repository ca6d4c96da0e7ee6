/*
 * Reads an object that is written as a JSON-style array, matching each array element to a step by
 * its position. The steps array is the fixed column order: element i goes to steps[i], a null step
 * skips its element, and any elements past the last step are checked against FAIL_ON_EXTRA and
 * then skipped. The read paths either fill a default node created through the inherited cache, or
 * buffer values in a resolver until a creator can build the node. Input that does not start with
 * an array goes to directCall, which reports the unexpected token. The with* methods, and
 * withScope through dispatch, wrap the delegate's reconfigured result in a new chain that keeps
 * the same meta, steps and accessor.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * Wraps a delegate Invoker2 and adds positional array reading on top of it. unwrap and readInto
 * pass straight through to the delegate, while read, readWithCreator and readFromObject run the
 * positional logic.
 */
public final class InvocationChain extends Invoker2 {

    /**
     * Shared static counters for all instances. Methods advance them by fixed amounts and keep
     * them modulo 128, so they start at 0 or 1 and stay in 0..127.
     */
    private static int decodeState;
    private static int decodeIndex = 1;
    private static int flowState = 1;
    /**
     * Masks that decode XORs into every output character, together with the rolling key state.
     */
    private static char keyChar = '\u45be';
    private static int flowIndex;
    private static long keyLong = 7800835475435055150L;
    private static int keyInt = -166967874;
    /**
     * Underlying reader. Every copy made by the with* methods and withScope gets a reconfigured
     * delegate but keeps the same meta, steps and accessor.
     */
    private Invoker2 delegate;
    /**
     * Passed unchanged to each copy of the chain. The code here never reads it directly.
     */
    private ChainEvent meta;
    /**
     * Positional steps: index i handles array element i, and a null entry means that element is
     * skipped.
     */
    private ChainBase[] steps;
    /**
     * Its member is invoked on the filled node by finish, and the returned value is what read
     * hands back to the caller.
     */
    private MemberInfo accessor;

    // Picks the operation to run from the mixed key arguments
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notThird = ~third;
        int mixed = notThird | first;
        int notSecond = ~second;
        int notFirst = ~first;
        Object result;
        // The expression reduces, bit by bit, to first + second, so third has no effect on the
        // choice. withScope passes -1647425596 and 1647425597, which sum to 1 and take the copy
        // branch. readFromObject passes 1512356231 and -1512356231, which sum to 0 and go to
        // readNonArrayEntry.
        if (first * -51 + second * 53 + ~(mixed | second) * 52
                + (~mixed | (~(notSecond | first) | ~(notSecond | notThird))) * -52
                + (~(notFirst | second) | ~(notThird | notFirst)) * 52 != 1) {
            // args must hold the chain, a Request2 and a Context4, in that order.
            result = readNonArrayEntry(args);
        } else {
            // args must hold the chain and the new Scope3 here. The copy replaces only the
            // delegate, with its scoped form, so the positional steps and accessor carry over.
            InvocationChain chain = (InvocationChain) args[0];
            Scope3 scope = (Scope3) args[1];
            int unused = 2 % 2;
            InvocationChain copy = new InvocationChain(chain.delegate.withScope(scope), chain.meta, chain.steps,
                    chain.accessor);
            int next = flowIndex + 111;
            flowState = next % 128;
            int parity = next % 2;
            result = copy;
        }
        return result;
    }

    /**
     * The delegate is stored twice: once by the superclass and once in the field that the copy
     * methods read.
     */
    public InvocationChain(Invoker2 delegate, ChainEvent meta, ChainBase[] steps, MemberInfo accessor) {
        super(delegate);
        this.delegate = delegate;
        this.meta = meta;
        this.steps = steps;
        this.accessor = accessor;
    }

    /**
     * Passes the unwrap call to the delegate, so the result has no array handling from this chain.
     */
    @Override
    public final Handler3<Object> unwrap(Context6 scope) {
        int unused = 2 % 2;
        int next = flowState + 1;
        flowIndex = next % 128;
        int parity = next % 2;
        Handler3<Object> handler = delegate.unwrap(scope);
        int after = flowIndex + 31;
        flowState = after % 128;
        int afterParity = after % 2;
        return handler;
    }

    /**
     * Rebuilds the chain around the delegate's ignore-aware copy. The steps array is reused as it
     * is, so the positions of the ignored fields still take part in matching.
     */
    @Override
    public final Invoker2 withIgnored(Set<String> fields) {
        int unused = 2 % 2;
        InvocationChain copy = new InvocationChain(delegate.withIgnored(fields), meta, steps, accessor);
        int next = flowIndex + 15;
        flowState = next % 128;
        if (next % 2 == 0) {
            int fault = 68 / 0;
        }
        return copy;
    }

    /**
     * Same pattern as withIgnored: the filter goes to the delegate, and the positional layout
     * stays unchanged.
     */
    @Override
    public final Invoker2 withFilter(Filter filter) {
        int unused = 2 % 2;
        InvocationChain copy = new InvocationChain(delegate.withFilter(filter), meta, steps, accessor);
        int next = flowState + 125;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return copy;
    }

    // Decodes an obfuscated string into out[0]
    private static void decode(char[] input, char[] keyA, int shift, char[] keyB, char seed, Object[] out) {
        try {
            int unused = 2 % 2;
            // state carries the loop position (tag) and a running character (current). It is
            // handed to each reflective helper, which can read and change it.
            ColorCode state = new ColorCode();
            // Precondition: indexing left[state.tag % 4] and right[2] needs at least four key
            // chars in keyA and three in keyB.
            int keyALength = keyA.length;
            char[] left = new char[keyALength];
            int keyBLength = keyB.length;
            char[] right = new char[keyBLength];
            // The keys are copied so the in-place key updates below never touch the caller's
            // arrays.
            System.arraycopy(keyA, 0, left, 0, keyALength);
            System.arraycopy(keyB, 0, right, 0, keyBLength);
            // seed changes only the first slot of left, and shift changes only the third slot of
            // right, before any character is produced.
            left[0] ^= seed;
            right[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            state.tag = 0;
            while (state.tag < length) {
                int next = decodeIndex + 69;
                decodeState = next % 128;
                int parity = next % 2;
                Throwable failure;
                attempt: {
                    int first;
                    int second;
                    try {
                        // Each helper Method is looked up once, keyed by an int in
                        // ClassTable.methods, and then reused on later calls. On a miss the class
                        // comes from ClassTable.load, and the method is found by name and
                        // parameter types.
                        Object[] firstArgs = {state};
                        Object firstMethod = ClassTable.methods.get(-1010293658);
                        if (firstMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            firstMethod = ((Class) ClassTable.load(
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54145),
                                    11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", Object.class);
                            ClassTable.methods.put(-1010293658, firstMethod);
                        }
                        // first and second come back from the helpers as indexes into the key
                        // arrays, so they must be within the arrays' bounds.
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ClassTable.methods.get(-1221644571);
                        if (secondMethod == null) {
                            int offset = -1 - MotionEvent.axisFromString("");
                            char marker = (char) (54145 - View.combineMeasuredStates(0, 0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            secondMethod = ((Class) ClassTable.load(offset, marker,
                                    12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class);
                            ClassTable.methods.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    // The key char at tag % 4 is scaled and combined with a char from right by the
                    // third helper, which works on state.
                    int mixed = left[state.tag % 4] * 32718;
                    char picked = right[first];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) picked;
                        mixArgs[1] = mixed;
                        mixArgs[0] = state;
                        Object mixMethod = ClassTable.methods.get(2000121538);
                        if (mixMethod == null) {
                            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            mixMethod = ((Class) ClassTable.load(combineMeasuredStates,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54145),
                                    11 - (android.os.Process.myPid() >> 22)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ClassTable.methods.put(2000121538, mixMethod);
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    // The fourth helper turns the scaled left[second] and right[first] into a new
                    // key char. The two assignments after it then rotate the keys, so each output
                    // char depends on every earlier step.
                    int scaled = left[second] * 32718;
                    char other = right[first];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) other;
                        charArgs[0] = scaled;
                        Object charMethod = ClassTable.methods.get(600798867);
                        if (charMethod == null) {
                            charMethod = ((Class) ClassTable.load(Color.red(0), (char) (Color.alpha(0) + 54145),
                                    TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", int.class, int.class);
                            ClassTable.methods.put(600798867, charMethod);
                        }
                        charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    right[second] = charValue;
                    left[second] = state.current;
                    int position = state.tag;
                    char encoded = input[state.tag];
                    // The output char is the input char XORed with the updated left[second] and
                    // the three static masks, each cut down to the width of its cast.
                    output[position] = (char) (int) (left[second] ^ encoded ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    state.tag++;
                    int after = decodeState + 63;
                    decodeIndex = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // Method.invoke wraps the helper's exception, so the cause is thrown when there is
                // one, and the wrapper only when there is none.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result is written to out[0] only after every input char has been processed. If
            // the loop throws, out[0] stays as it was.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave the method unchanged, without being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Always answers FALSE, so callers never use this chain to update an existing object.
     */
    @Override
    public final Boolean supportsUpdate(Collector passes) {
        int unused = 2 % 2;
        int next = flowIndex + 95;
        flowState = next % 128;
        if (next % 2 == 0) {
            Boolean answer = Boolean.FALSE;
            ((Object) null).hashCode();
            throw null;
        }
        Boolean answer = Boolean.FALSE;
        int after = flowState + 27;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return answer;
    }

    /**
     * Turns the filled node into the final value by calling the accessor's member on it with no
     * arguments. An exception from that call is handed to wrapProblem along with ctx, and its
     * return value is used instead.
     */
    private Object finish(Context4 ctx, Object obj) {
        int unused = 2 % 2;
        int next = flowState + 111;
        flowIndex = next % 128;
        int parity = next % 2;
        Object built;
        try {
            // A null argument array is allowed by Method.invoke for a method with no parameters.
            built = accessor.member().invoke(obj, null);
        } catch (Exception error) {
            return wrapProblem(error, ctx);
        }
        int after = flowState + 97;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return built;
    }

    /**
     * Entry point for positional input. The array path works only when cacheEnabled is set.
     * Otherwise it falls back to Chain, which also handles directMode, hooks and visibility hints.
     */
    @Override
    public final Object read(Request2 payload, Context4 ctx) {
        int unused = 2 % 2;
        int next = flowIndex + 51;
        flowState = next % 128;
        int parity = next % 2;
        // Non-array input is never read here. directCall reports it through ctx, and that result
        // still passes through finish.
        if (!payload.isArrayStart()) {
            int branch = flowIndex + 17;
            flowState = branch % 128;
            int branchParity = branch % 2;
            return finish(ctx, directCall(payload, ctx));
        }
        if (!cacheEnabled) {
            return finish(ctx, Chain(payload, ctx));
        }
        // The fast path starts from a default node and applies steps strictly by position, with no
        // hook or visibility checks.
        Object node = this.cache.createDefault(ctx);
        ChainBase[] steps = this.steps;
        int total = steps.length;
        int index = 0;
        // An empty array ends the loop at once, and finish is applied to the untouched default
        // node.
        while (payload.nextToken() != TokenKind.END) {
            // With three steps, the fourth element makes index equal total and triggers the
            // extra-element handling. Elements one to three have already gone to steps 0 to 2.
            if (index == total) {
                // The mismatch is reported only when skipCheck is off and the context enables
                // FAIL_ON_EXTRA. If reportMismatch returns instead of throwing, the remaining
                // elements are skipped.
                if (!skipCheck && ctx.isEnabled(Flag3.FAIL_ON_EXTRA)) {
                    Class<?> type = handledType();
                    Object[] formatArgs = {total};
                    char[] input = {};
                    char[] keyA = {};
                    int shift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                    char[] keyB = {};
                    char seed = (char) (KeyEvent.normalizeMetaState(0) + 3337);
                    Object[] decoded = new Object[1];
                    decode(input, keyA, shift, keyB, seed, decoded);
                    ctx.reportMismatch(type, ((String) decoded[0]).intern(), formatArgs);
                }
                // Consumes tokens up to the end of the array so the payload is left after it, and
                // then finishes with what has been read so far.
                while (payload.nextToken() != TokenKind.END) {
                    int skip = flowState + 11;
                    flowIndex = skip % 128;
                    int skipParity = skip % 2;
                    payload.skipChildren();
                }
                return finish(ctx, node);
            }
            ChainBase step = steps[index];
            if (step != null) {
                int hit = flowIndex + 13;
                flowState = hit % 128;
                int hitParity = hit % 2;
                try {
                    // The step may return a different node, and later steps build on the returned
                    // one. A failure is wrapped together with the current node and the step's
                    // name.
                    node = step.readAndSet(payload, ctx, node);
                } catch (Exception error) {
                    wrapAndThrow(error, node, step.name(), ctx);
                }
            } else {
                // A null step means no property sits at this position, so the element's children
                // are skipped to stay in sync.
                payload.skipChildren();
            }
            index++;
            int tail = flowState + 91;
            flowIndex = tail % 128;
            int tailParity = tail % 2;
        }
        int end = flowIndex + 1;
        flowState = end % 128;
        if (end % 2 == 0) {
            finish(ctx, node);
            ((Object) null).hashCode();
            throw null;
        }
        Object result = finish(ctx, node);
        int last = flowIndex + 45;
        flowState = last % 128;
        if (last % 2 == 0) {
            int fault = 79 / 0;
        }
        return result;
    }

    /**
     * Reading into an existing object is passed to the delegate, so neither the positional steps
     * nor finish are applied.
     */
    @Override
    public final Object readInto(Request2 payload, Context4 ctx, Object cachedNode) {
        int unused = 2 % 2;
        int next = flowIndex + 109;
        flowState = next % 128;
        int parity = next % 2;
        Object result = delegate.readInto(payload, ctx, cachedNode);
        int after = flowIndex + 3;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Reached from readFromObject through dispatch. It reports the token through directCall, and
     * unlike read it does not pass the result through finish.
     */
    private static Object readNonArrayEntry(Object[] args) {
        InvocationChain chain = (InvocationChain) args[0];
        Request2 payload = (Request2) args[1];
        Context4 ctx = (Context4) args[2];
        int unused = 2 % 2;
        int next = flowIndex + 111;
        flowState = next % 128;
        int parity = next % 2;
        Object result = chain.directCall(payload, ctx);
        int after = flowIndex + 113;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * General positional reader, used by read when cacheEnabled is off. It returns the raw node,
     * and read applies finish to it.
     */
    private Object Chain(Request2 payload, Context4 ctx) {
        int unused = 2 % 2;
        // In directMode the whole read goes to readNonDefault, and no default node is created.
        if (directMode) {
            return readNonDefault(payload, ctx);
        }
        Object node = this.cache.createDefault(ctx);
        // injectValues runs before any element is read, so values from the array can override
        // injected ones.
        if (hook != null) {
            injectValues(ctx, node);
        }
        Class hint;
        // When hasClassHint is set, the context's active view limits which steps apply. A step
        // that is not visible in it is treated like a null slot.
        if (hasClassHint) {
            hint = ctx.activeView();
        } else {
            hint = null;
        }
        ChainBase[] steps = this.steps;
        int total = steps.length;
        int index = 0;
        while (payload.nextToken() != TokenKind.END) {
            // Same extra-element rule as read, but it goes through reportWrongToken with the END
            // token. The remaining elements are then skipped and the node is returned.
            if (index == total) {
                report: {
                    if (!skipCheck) {
                        int next = flowState + 53;
                        flowIndex = next % 128;
                        if (next % 2 != 0) {
                            boolean enabled = ctx.isEnabled(Flag3.FAIL_ON_EXTRA);
                            int fault = 14 / 0;
                            if (!enabled) {
                                break report;
                            }
                        } else if (!ctx.isEnabled(Flag3.FAIL_ON_EXTRA)) {
                            break report;
                        }
                        int hit = flowState + 21;
                        flowIndex = hit % 128;
                        int hitParity = hit % 2;
                        TokenKind end = TokenKind.END;
                        Object[] formatArgs = {total};
                        char[] input = {};
                        char[] keyA = {};
                        int shift = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                        char[] keyB = {};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char seed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] decoded = new Object[1];
                        decode(input, keyA, shift, keyB, seed, decoded);
                        ctx.reportWrongToken(this, end, ((String) decoded[0]).intern(), formatArgs);
                    }
                }
                while (payload.nextToken() != TokenKind.END) {
                    int skip = flowState + 51;
                    flowIndex = skip % 128;
                    int skipParity = skip % 2;
                    payload.skipChildren();
                }
                return node;
            }
            // index is advanced before the step runs, so the continue statements below still move
            // to the next position.
            ChainBase step = steps[index];
            index++;
            visible: {
                if (step != null) {
                    int current = flowState;
                    int hit = current + 119;
                    flowIndex = hit % 128;
                    int hitParity = hit % 2;
                    if (hint != null) {
                        current += 49;
                        flowIndex = current % 128;
                        if (current % 2 != 0) {
                            step.visibleIn(hint);
                            throw null;
                        }
                        if (!step.visibleIn(hint)) {
                            break visible;
                        }
                    }
                    try {
                        // Success and failure both continue. After wrapAndThrow returns, the loop
                        // goes on with the next element.
                        step.readAndSet(payload, ctx, node);
                        continue;
                    } catch (Exception error) {
                        wrapAndThrow(error, node, step.name(), ctx);
                        continue;
                    }
                }
            }
            // Reached for a null step and for a step hidden by the view hint. Either way the
            // element is skipped.
            payload.skipChildren();
        }
        return node;
    }

    /**
     * Positional reading when construction needs a creator. The node does not exist until the
     * resolver has enough creator values to build it.
     */
    @Override
    public final Object readWithCreator(Request2 payload, Context4 ctx) {
        int unused = 2 % 2;
        int next = flowIndex + 73;
        flowState = next % 128;
        Class hint;
        int total;
        ChainBase[] steps;
        Dispatcher3 buffer;
        Resolver3 resolver;
        hints: {
            if (next % 2 == 0) {
                resolver = this.resolver;
                // The buffer collects creator arguments and other property values until the node
                // can be built. It is started with the inherited scope.
                buffer = resolver.start(payload, ctx, scope);
                steps = this.steps;
                total = steps.length;
                boolean withHint = this.hasClassHint;
                int fault = 89 / 0;
                if (!withHint) {
                    hint = null;
                    break hints;
                }
            } else {
                resolver = this.resolver;
                buffer = resolver.start(payload, ctx, scope);
                steps = this.steps;
                total = steps.length;
                if (!this.hasClassHint) {
                    hint = null;
                    break hints;
                }
            }
            // The active view is read once, before the loop, and then applies to every element.
            hint = ctx.activeView();
            int found = flowIndex + 123;
            flowState = found % 128;
            int foundParity = found % 2;
        }
        int index = 0;
        // A null node marks the buffering phase. When the node is non-null, the steps write
        // straight into it.
        Object node = null;
        while (payload.nextToken() != TokenKind.END) {
            int current = flowIndex;
            int advanced = current + 5;
            int mark = advanced % 128;
            flowState = mark;
            if (advanced % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            ChainBase step;
            // Elements past the last step get a null step, so they are skipped. This method does
            // not report them as extra.
            if (index < total) {
                step = steps[index];
            } else {
                step = null;
            }
            handled: {
                if (step == null) {
                    mark += 29;
                    flowIndex = mark % 128;
                    int markParity = mark % 2;
                    payload.skipChildren();
                    int skipped = flowIndex + 13;
                    flowState = skipped % 128;
                    int skippedParity = skipped % 2;
                } else {
                    if (hint != null) {
                        current += 69;
                        flowState = current % 128;
                        if (current % 2 == 0) {
                            boolean visible = step.visibleIn(hint);
                            int fault = 78 / 0;
                            if (!visible) {
                                payload.skipChildren();
                                break handled;
                            }
                        } else if (!step.visibleIn(hint)) {
                            payload.skipChildren();
                            break handled;
                        }
                    }
                    // Once the node exists, each following element is set on it, and the step may
                    // replace the node.
                    if (node != null) {
                        try {
                            node = step.readAndSet(payload, ctx, node);
                        } catch (Exception error) {
                            wrapAndThrow(error, node, step.name(), ctx);
                        }
                    } else {
                        // Before the node is built, the step's name picks the creator parameter
                        // with the same name, if there is one.
                        String name = step.name();
                        ChainBase creatorStep = resolver.findProperty(name);
                        if (creatorStep != null) {
                            // The value is read and handed, with the buffer and the creator
                            // property, to Dispatcher3.dispatch. A true result starts building the
                            // node right away.
                            if ((Boolean) Dispatcher3.dispatch(
                                    new Object[]{buffer, creatorStep, creatorStep.read(payload, ctx)},
                                    -262200504, 262200504, System.identityHashCode(buffer))) {
                                int assigned = flowIndex + 101;
                                flowState = assigned % 128;
                                int assignedParity = assigned % 2;
                                try {
                                    // If the build fails, the problem is wrapped with the source's
                                    // raw class and the property name, and this element's handling
                                    // ends.
                                    node = resolver.build(ctx, buffer);
                                } catch (Exception error) {
                                    wrapAndThrow(error, this.source.rawClass(), name, ctx);
                                    break handled;
                                }
                                // A built node whose class is not exactly the source's raw class
                                // is reported as a bad definition, with both class names. Whatever
                                // ctx returns is the result of the read.
                                if (node.getClass() != this.source.rawClass()) {
                                    int mismatch = flowState + 79;
                                    flowIndex = mismatch % 128;
                                    int mismatchParity = mismatch % 2;
                                    ChainEvent source = this.source;
                                    Object[] formatArgs = {this.source.rawClass().getName(),
                                            node.getClass().getName()};
                                    char[] input = {};
                                    char[] keyA = {};
                                    int shift = View.MeasureSpec.getSize(0);
                                    char[] keyB = {};
                                    char seed = (char) (62079 - KeyEvent.keyCodeFromString(""));
                                    Object[] decoded = new Object[1];
                                    decode(input, keyA, shift, keyB, seed, decoded);
                                    return ctx.reportBadDefinition(source,
                                            String.format(((String) decoded[0]).intern(), formatArgs));
                                }
                            }
                        } else if (!buffer.readId(name)) {
                            buffer.bufferProperty(step, step.read(payload, ctx));
                        }
                    }
                }
            }
            index++;
        }
        try {
            // If no creator value ever triggered a build, including on an empty array, the node is
            // built here from everything buffered. Build failures go through wrapProblem.
            return node == null ? resolver.build(ctx, buffer) : node;
        } catch (Exception error) {
            return wrapProblem(error, ctx);
        }
    }

    /**
     * Handles input that is not an array. ctx.handleUnexpectedToken gets the handled type, the
     * current token, the payload and a message formatted with the raw class name and the token,
     * and its return value becomes the result.
     */
    private Object directCall(Request2 payload, Context4 ctx) {
        int unused = 2 % 2;
        int next = flowIndex + 89;
        flowState = next % 128;
        int parity = next % 2;
        Class<?> type = handledType();
        TokenKind token = payload.currentToken();
        Object[] formatArgs = {source.rawClass().getName(), payload.currentToken()};
        char[] input = {};
        char[] keyA = {};
        int shift = 886803291 + TextUtils.lastIndexOf("", '0');
        char[] keyB = {};
        char seed = (char) (Color.blue(0) + 23705);
        Object[] decoded = new Object[1];
        decode(input, keyA, shift, keyB, seed, decoded);
        Object result = ctx.handleUnexpectedToken(type, token, payload, ((String) decoded[0]).intern(), formatArgs);
        int after = flowIndex + 115;
        flowState = after % 128;
        if (after % 2 == 0) {
            int fault = 81 / 0;
        }
        return result;
    }

    /**
     * Goes through dispatch, and the argument pair sums to 1, which selects the branch that copies
     * the chain with a scoped delegate.
     */
    @Override
    public final Invoker2 withScope(Scope3 scope) {
        return (Invoker2) dispatch(new Object[]{this, scope}, -1647425596, 1647425597, System.identityHashCode(this));
    }

    /**
     * Goes through dispatch, and the argument pair sums to 0, which selects readNonArrayEntry and
     * so the unexpected-token report.
     */
    @Override
    public final Object readFromObject(Request2 node, Context4 ctx) {
        return dispatch(new Object[]{this, node, ctx}, 1512356231, -1512356231, System.identityHashCode(this));
    }

    /**
     * The chain already reads arrays, so it returns itself and builds no new wrapper.
     */
    @Override
    public final Invoker2 asArray() {
        int unused = 2 % 2;
        int next = flowIndex + 91;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * The unchecked cast to T lets the compiler accept rethrowing any Throwable without a throws
     * clause. The method always throws, so its return type only lets callers write "throw
     * rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
