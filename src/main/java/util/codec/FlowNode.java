/*
 * Evaluates requests as a node that can be rebound to another Options3 scope. readValue, evaluate,
 * writeValue, resolveValue and evaluateDirect all pass this node, the request and the context to
 * the static process method. process returns a cached value through Evaluator.dispatch when one
 * exists. Otherwise it checks the request's Handler3 state before and after running the
 * ValueHandler found for the request key, and records a message to the context when the state is
 * off. Messages come from decryptString, a 16-round Feistel block routine whose subkeys and some
 * round steps come from reflectively loaded methods cached in DynamicLoader.cache.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

public final class FlowNode extends Evaluator implements Serializable {

    /**
     * Shared static step values: decryptString sets stateIndexA to (stateIndexB + 49) % 128, and
     * the parity of that sum picks whether the first key-schedule pass starts at index 0 or 1.
     * With stateIndexB at 1 the sum is 50, which is even, so the pass starts at 0.
     */
    private static int stateIndexA, stateIndexB = 1;
    /**
     * state and counter are shared static values that the overridden methods and process advance,
     * always reduced modulo 128. For example, counter 10 in getKind sets state to (10 + 105) % 128
     * = 115.
     */
    private static int state;
    private static int counter = 1;
    /**
     * Source of the subkey array p in decryptString. Each of the 18 entries is mapped through a
     * reflected method "z". Entries 0 to 15 feed the 16 rounds and entries 16 and 17 are XORed
     * into the halves after them.
     */
    private static int[] encodedData = {-1786216052, 1060353535, 2097966799, -163893326,
            -1528011601, 404730803, 1679242613, -2128678404, -54352282, -287586834, 430744630,
            -892187889, 1015883666, -1534318111, -53095742, 873815625, 1987620768, -2140263304};

    /**
     * Used only by withScope to build a copy bound to a different scope, passing this node to the
     * superclass as the source evaluator.
     */
    private FlowNode(FlowNode evaluator, Options3 scope) {
        super(evaluator, scope);
    }

    /**
     * Passes every argument unchanged to the Evaluator constructor.
     */
    public FlowNode(ChainEvent name, NameResolver name1, String evaluator, boolean scope, ChainEvent chainEvent) {
        super(name, name1, evaluator, scope, chainEvent);
    }

    @Override
    public final ValueConverter withScope(Options3 scope) {
        int zero = 2 % 2;
        int next = state + 63;
        counter = next % 128;
        if (next % 2 == 0) {
            Options3 currentScope = this.scope;
            throw null;
        }
        FlowNode flowNode;
        // This is a reference comparison, so an equal but distinct Options3 still produces a new
        // FlowNode. Passing the current scope returns this node and allocates nothing.
        if (scope == this.scope) {
            int nextScope = counter + 3;
            state = nextScope % 128;
            int currentDepth = nextScope % 2;
            flowNode = this;
        } else {
            flowNode = new FlowNode(this, scope);
        }
        return flowNode;
    }

    @Override
    public final Kinds.Kind getKind() {
        int zero = 2 % 2;
        int next = counter + 105;
        state = next % 128;
        int parity = next % 2;
        Kinds.Kind kind = Kinds.Kind.DEFAULT;
        int nextScope = counter + 25;
        state = nextScope % 128;
        int currentDepth = nextScope % 2;
        return kind;
    }

    @Override
    public final Object readValue(Request2 chainEvent, Context4 context4) {
        int zero = 2 % 2;
        int next = state + 61;
        counter = next % 128;
        int parity = next % 2;
        // The two tag ints and the identity hash are handed to process, but process reads only the
        // Object[]: node, request, context in that order.
        Object id = process(new Object[]{this, chainEvent, context4}, 2003781115, -2003781115, System.identityHashCode(this));
        int nextScope = state + 103;
        counter = nextScope % 128;
        if (nextScope % 2 == 0) {
            int unused = 18 / 0;
        }
        return id;
    }

    @Override
    public final Object evaluate(Request2 chainEvent, Context4 context4) {
        int zero = 2 % 2;
        int next = counter + 109;
        state = next % 128;
        int parity = next % 2;
        // Same delegation as readValue; the result of process is returned unchanged.
        Object id = process(new Object[]{this, chainEvent, context4}, 2003781115, -2003781115, System.identityHashCode(this));
        int nextScope = counter + 111;
        state = nextScope % 128;
        int scope = nextScope % 2;
        return id;
    }

    @Override
    public final Object writeValue(Request2 chainEvent, Context4 context4) {
        int zero = 2 % 2;
        int next = state + 87;
        counter = next % 128;
        Object id;
        if (next % 2 == 0) {
            id = process(new Object[]{this, chainEvent, context4}, 2003781115, -2003781115, System.identityHashCode(this));
            int unused = 49 / 0;
        } else {
            // Both branches make the same process call, so the value returned does not depend on
            // the parity test.
            id = process(new Object[]{this, chainEvent, context4}, 2003781115, -2003781115, System.identityHashCode(this));
        }
        int nextScope = state + 97;
        counter = nextScope % 128;
        int scope = nextScope % 2;
        return id;
    }

    @Override
    public final Object resolveValue(Request2 chainEvent, Context4 context4) {
        int zero = 2 % 2;
        int next = counter + 125;
        state = next % 128;
        int parity = next % 2;
        // Same delegation path as evaluate and readValue.
        Object id = process(new Object[]{this, chainEvent, context4}, 2003781115, -2003781115, System.identityHashCode(this));
        int nextScope = state + 33;
        counter = nextScope % 128;
        int scope = nextScope % 2;
        return id;
    }

    /**
     * Evaluates a request: returns the cached value when there is one, records unexpected
     * state transitions and delegates to the handler resolved for the request key.
     */
    public static Object process(Object[] args, int tag, int tagComplement, int identity) {
        // args must hold a FlowNode, a Request2 and a Context4 at indexes 0 to 2. Any other layout
        // fails here with a ClassCastException or an ArrayIndexOutOfBoundsException.
        Evaluator evaluator = (FlowNode) args[0];
        Request2 request = (Request2) args[1];
        Context4 context = (Context4) args[2];
        int zero = 2 % 2;
        int next = counter + 85;
        state = next % 128;
        int parity = next % 2;
        Object result;
        // A cached request with a non-null value returns through Evaluator.dispatch with the value
        // appended to the arguments. In that case no state check, handler lookup or recording
        // happens. A cached null falls through to full evaluation.
        if (request.isCached()) {
            Object cached = request.getCachedValue();
            if (cached != null) {
                result = Evaluator.dispatch(new Object[]{evaluator, request, context, cached}, -910760745, 910760746, System.identityHashCode(evaluator));
                return result;
            }
        }
        // Check before handling. From START, updateState must yield END, or a message carrying the
        // evaluator label is recorded with Handler3.END. Any state other than START or END is
        // recorded with Handler3.START. Only the START branch advances the state here.
        Handler3 initialState = request.getState();
        if (initialState == Handler3.START) {
            if (request.updateState() != Handler3.END) {
                ChainEvent event = evaluator.getEvent();
                Handler3 end = Handler3.END;
                int[] messageData = {839207359, -847259957, -581241316, 1476015270, 1572849391, 82783320,
                        -1420227333, 776488355, -1827141042, 1451467334, 287368955, 348970271, 261394772,
                        105684275, -1031424691, 199220865, -687029316, -716045839, 291184394, -885231266,
                        1354299635, -306626707, 1947834437, 495561196, -687029316, -716045839, 405581055,
                        1634626912};
                // The second argument to decryptString is the number of characters kept from the
                // decoded buffer, not a key.
                int messageLength = MotionEvent.axisFromString("") + 56;
                Object[] messageOut = new Object[1];
                decryptString(messageData, messageLength, messageOut);
                String message = ((String) messageOut[0]).intern();
                // The recorded text is the decoded prefix, then the evaluator label, then a short
                // decoded suffix.
                StringBuilder stringBuilder = new StringBuilder(message).append(evaluator.getLabel());
                int[] suffixData = {349651091, 87906978};
                int suffixLength = View.MeasureSpec.getMode(0) + 1;
                Object[] suffixOut = new Object[1];
                decryptString(suffixData, suffixLength, suffixOut);
                context.record(event, end, stringBuilder.append(((String) suffixOut[0]).intern()).toString());
            }
        } else if (initialState != Handler3.END) {
            ChainEvent event = evaluator.getEvent();
            Handler3 start = Handler3.START;
            int[] messageData = {839207359, -847259957, -581241316, 1476015270, -829334584, 1506448564,
                    -1656118490, -1999660039, -1474637503, 1230814756, 1384327119, 643103304, -1531138144,
                    -1767509020, -965098562, 2076763667, 1985429395, -197348702, 1425756953, -1152211758,
                    2028138413, 614223105, -782983129, -231989739, -983233767, -1262448880, -1132295044,
                    1393977945, -426926544, -1488123718, -1755682549, 230492882, -737340372, -1412549367,
                    356545302, -278873340, -214770012, 1460117241};
            int messageLength = 73 - Color.argb(0, 0, 0, 0);
            Object[] messageOut = new Object[1];
            decryptString(messageData, messageLength, messageOut);
            String message = ((String) messageOut[0]).intern();
            context.record(event, start, new StringBuilder(message).append(evaluator.getLabel()).toString());
        }
        String key = request.getKey();
        // The handler is looked up by key through Evaluator.dispatch with node, context and key,
        // and is cast to ValueHandler. If dispatch returns null, the handle call below throws a
        // NullPointerException.
        ValueHandler valueHandler = (ValueHandler) Evaluator.dispatch(new Object[]{evaluator, context, key}, -316364858, 316364858, System.identityHashCode(evaluator));
        // The state advances once more before the tracing test, so only a request that reads START
        // after this step gets wrapped.
        request.updateState();
        if (evaluator.tracing && request.getState() == Handler3.START) {
            // When tracing, a new request is built with this node's settings and the same key.
            // RequestFactory.create wraps it around the original request, after prepare has run on
            // the original. The state is then advanced again. The handler receives the wrapped
            // request, and the checks below apply to it.
            RequestBuilder requestBuilder = new RequestBuilder(null, false);
            requestBuilder.init();
            requestBuilder.setSettings(evaluator.settings);
            requestBuilder.setKey(key);
            request.prepare();
            request = RequestFactory.create(false, requestBuilder.build(request), request);
            request.updateState();
        }
        // This result is returned even when the check below records a message; recording does not
        // replace it or raise an error.
        result = valueHandler.handle(request, context);
        // Check after handling: any state other than DONE is recorded with Handler3.DONE. The
        // parity of state + 87 picks one of two record calls that differ only in the length
        // argument and an extra one-element Object[].
        if (request.updateState() != Handler3.DONE) {
            int nextScope = state + 87;
            counter = nextScope % 128;
            int branch = nextScope % 2;
            ChainEvent event = evaluator.getEvent();
            if (branch == 0) {
                Handler3 done = Handler3.DONE;
                int[] messageData = {-956883397, -1728152662, -1293608002, 660405107, 1889247662, 416626504,
                        820396719, 232511176, 526722296, 1473636056, -463066906, -2038651960, 1486568275,
                        -1550627038, 517924048, -1103907458, 1467551615, -427309437, -983233767, -1262448880,
                        -1132295044, 1393977945, -426926544, -1488123718, -2009413662, -699226011, 328670280,
                        118740618, -2048716344, 1055048305, 578713073, 2041142091, -450192561, 1391418005,
                        507500877, 749671866, -2056294842, -957170701};
                int messageLength = 69 << (android.os.Process.myPid() >>> 13);
                Object[] messageOut = new Object[1];
                decryptString(messageData, messageLength, messageOut);
                context.record(event, done, ((String) messageOut[0]).intern(), new Object[1]);
            } else {
                Handler3 done = Handler3.DONE;
                int[] messageData = {-956883397, -1728152662, -1293608002, 660405107, 1889247662, 416626504,
                        820396719, 232511176, 526722296, 1473636056, -463066906, -2038651960, 1486568275,
                        -1550627038, 517924048, -1103907458, 1467551615, -427309437, -983233767, -1262448880,
                        -1132295044, 1393977945, -426926544, -1488123718, -2009413662, -699226011, 328670280,
                        118740618, -2048716344, 1055048305, 578713073, 2041142091, -450192561, 1391418005,
                        507500877, 749671866, -2056294842, -957170701};
                int messageLength = (android.os.Process.myPid() >> 22) + 73;
                Object[] messageOut = new Object[1];
                decryptString(messageData, messageLength, messageOut);
                context.record(event, done, ((String) messageOut[0]).intern());
            }
        }
        return result;
    }

    private Object evaluateDirect(Request2 evaluator, Context4 context4) {
        // Takes the same path as the public evaluation methods, with this node as the evaluator.
        Object id = process(new Object[]{this, evaluator, context4}, 2003781115, -2003781115, System.identityHashCode(this));
        return id;
    }

    // Decodes an obfuscated string of the given length into resultArray[0].
    private static void decryptString(int[] encryptedData, int decryptionKey, Object[] resultArray) {
        try {
            int zero = 2 % 2;
            // Each pair of encryptedData ints forms one 64-bit block split into left and right
            // halves. characters holds two chars per int, so every decoded block adds four chars.
            BlowfishBlock blowfishBlock = new BlowfishBlock();
            char[] keys = new char[4];
            char[] characters = new char[encryptedData.length * 2];
            int[] staticEncodedData = encodedData;
            Throwable failure;
            decode: {
                // First pass over encodedData: every entry is mapped through the reflected "z"
                // method. The length of the mapped array then sizes p.
                if (staticEncodedData != null) {
                    int next = stateIndexB + 49;
                    stateIndexA = next % 128;
                    int length;
                    int[] decoded;
                    int index;
                    if (next % 2 != 0) {
                        length = staticEncodedData.length;
                        decoded = new int[length];
                        index = 1;
                    } else {
                        length = staticEncodedData.length;
                        decoded = new int[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        int value = staticEncodedData[index];
                        int mapped;
                        try {
                            Object[] callArgs = {value};
                            // The reflected method is loaded once, then cached under a fixed int
                            // key in DynamicLoader.cache and reused on later calls. The loadClass
                            // arguments come from platform calls given empty or zero inputs.
                            Object method = DynamicLoader.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(TextUtils.indexOf("", ""),
                                        (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                        TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("z", int.class);
                                DynamicLoader.cache.put(-61402054, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            // A reflection failure is saved and leaves the labeled block, which
                            // skips the cipher entirely and reaches the rethrow at the end.
                            failure = e;
                            break decode;
                        }
                        decoded[index] = mapped;
                    }
                    staticEncodedData = decoded;
                }
                int length = staticEncodedData.length;
                int[] p = new int[length];
                // Second pass: encodedData is mapped through "z" again, and this result becomes
                // the subkeys copied into p.
                int[] dynamicEncodedData = encodedData;
                if (dynamicEncodedData != null) {
                    int dynamicLength = dynamicEncodedData.length;
                    int[] decoded = new int[dynamicLength];
                    for (int index = 0; index < dynamicLength; index++) {
                        int next = stateIndexA + 31;
                        stateIndexB = next % 128;
                        int parity = next % 2;
                        int value = dynamicEncodedData[index];
                        int mapped;
                        try {
                            Object[] callArgs = {value};
                            Object method = DynamicLoader.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(MotionEvent.axisFromString("") + 1,
                                        (char) (View.MeasureSpec.getMode(0) + 54145), 11 - View.getDefaultSize(0, 0)))
                                        .getMethod("z", int.class);
                                DynamicLoader.cache.put(-61402054, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[index] = mapped;
                    }
                    dynamicEncodedData = decoded;
                }
                // Copies as many subkeys as the first pass produced; for the 18-entry encodedData
                // this fills p[0] to p[17].
                System.arraycopy(dynamicEncodedData, 0, p, 0, length);
                blowfishBlock.roundCount = 0;
                rounds: while (true) {
                    if (blowfishBlock.roundCount < encryptedData.length) {
                        // Each int is split into high and low 16-bit chars and then recombined
                        // into a half. For example, 0x00010002 gives keys 1 and 2, and (1 << 16) +
                        // 2 rebuilds 0x00010002.
                        keys[0] = (char) (encryptedData[blowfishBlock.roundCount] >> 16);
                        keys[1] = (char) encryptedData[blowfishBlock.roundCount];
                        keys[2] = (char) (encryptedData[blowfishBlock.roundCount + 1] >> 16);
                        keys[3] = (char) encryptedData[blowfishBlock.roundCount + 1];
                        blowfishBlock.blockLeft = (keys[0] << 16) + keys[1];
                        blowfishBlock.blockRight = (keys[2] << 16) + keys[3];
                        // p goes through BlowfishBlock.reverseArray once before the 16 rounds and
                        // once after, so every block starts from p in the same order.
                        BlowfishBlock.reverseArray(p);
                        // Each round XORs the left half with p[i] and applies feistelRound to it.
                        // The reflected "D" method takes the block and the mixed value and yields
                        // the new right half, while the old right half becomes the left.
                        for (int i = 0; i < 16; i++) {
                            blowfishBlock.blockLeft ^= p[i];
                            int mixed = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                            int roundResult;
                            try {
                                Object[] objArr = new Object[4];
                                objArr[3] = blowfishBlock;
                                objArr[2] = blowfishBlock;
                                objArr[1] = mixed;
                                objArr[0] = blowfishBlock;
                                Object method = DynamicLoader.cache.get(2048236320);
                                if (method == null) {
                                    int offset = -1 - ExpandableListView.getPackedPositionChild(0L);
                                    char seed = (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16));
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) DynamicLoader.loadClass(offset, seed,
                                            (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    DynamicLoader.cache.put(2048236320, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, objArr);
                            } catch (Throwable e) {
                                failure = e;
                                // Leaving the round loop this way skips the rethrow path and goes
                                // straight to building the string from the characters filled so
                                // far.
                                break rounds;
                            }
                            blowfishBlock.blockLeft = blowfishBlock.blockRight;
                            blowfishBlock.blockRight = roundResult;
                        }
                        // The extra swap undoes the final round's exchange. Then p[16] and p[17]
                        // are XORed into the right and left halves.
                        int swap = blowfishBlock.blockLeft;
                        blowfishBlock.blockLeft = blowfishBlock.blockRight;
                        blowfishBlock.blockRight = swap;
                        blowfishBlock.blockRight ^= p[16];
                        blowfishBlock.blockLeft ^= p[17];
                        int left = blowfishBlock.blockLeft;
                        int right = blowfishBlock.blockRight;
                        // The output halves are split back into four chars and written at
                        // positions roundCount*2 to roundCount*2 + 3.
                        keys[0] = (char) (blowfishBlock.blockLeft >>> 16);
                        keys[1] = (char) blowfishBlock.blockLeft;
                        keys[2] = (char) (blowfishBlock.blockRight >>> 16);
                        keys[3] = (char) blowfishBlock.blockRight;
                        BlowfishBlock.reverseArray(p);
                        characters[blowfishBlock.roundCount * 2] = keys[0];
                        characters[blowfishBlock.roundCount * 2 + 1] = keys[1];
                        characters[blowfishBlock.roundCount * 2 + 2] = keys[2];
                        characters[blowfishBlock.roundCount * 2 + 3] = keys[3];
                        try {
                            // After each block, the reflected "H" method receives the block object
                            // twice. The loop then repeats, bounded only by
                            // blowfishBlock.roundCount against encryptedData.length.
                            Object[] objArr = {blowfishBlock, blowfishBlock};
                            Object method = DynamicLoader.cache.get(-1011381575);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) DynamicLoader.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                        (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        Drawable.resolveOpacity(0, 0) + 11)).getMethod("H", Object.class, Object.class);
                                DynamicLoader.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, objArr);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first decryptionKey chars become the string. A length larger than
                    // characters.length throws a StringIndexOutOfBoundsException.
                    resultArray[0] = new String(characters, 0, decryptionKey);
                    return;
                }
            }
            // Reached only from the key-schedule passes. The underlying cause, such as the target
            // exception wrapped by Method.invoke, is thrown when present; otherwise the saved
            // failure is thrown itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as is, without a wrapper, so callers of
            // decryptString need no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
