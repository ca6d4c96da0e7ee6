/*
 * Resolves the text of a JSON request into a Binding when the object is built, then hands each
 * validate call to that binding's node. The constructor passes the selector to resolveRoute. That
 * method either stays in the parent RuleContext or resolves a URI against it, fetches another
 * context through the router's loader, and then looks up the rest of the selector in that context.
 * If nothing is found, the constructor throws a MessageException instead of finishing. Every
 * literal string the code compares or formats comes from decryptString, which reads the static
 * keys and table that initConstants must set first.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.net.URI;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Set;

/**
 * Works as a RuleType2.RESOLVER request. The constructor returns normally only after resolveRoute
 * has produced a non-null binding, so any instance that exists has a binding.
 */
public class ResourceResolver extends AbstractRequest {
    /**
     * cycleA and cycleB are counters kept modulo 128 and used only inside decryptString; their
     * parity chooses between alternative decode branches.
     */
    private static int cycleA;
    private static int cycleB = 1;
    /**
     * xorKeyA, xorKeyB and xorKeyC stay zero until initConstants runs; decryptString combines them
     * with its arguments to find table positions and lengths.
     */
    private static int xorKeyA;
    private static int xorKeyB;
    /**
     * No shown code assigns shortData, so it is read only on decode paths where byteData is null.
     */
    private static short[] shortData;
    private static int xorKeyC;
    private static int branchCounterA = 1;
    /**
     * Table of encoded entries that decryptString reads backwards, one entry per output character
     * after the first.
     */
    private static byte[] byteData;
    private static final Logger2 logger;
    private static int branchCounterB;
    /**
     * Target chosen by resolveRoute; validate hands its calls to this binding's node.
     */
    private Binding binding;

    static {
        // Must run before the first decryptString call, because decoding reads the keys and
        // byteData that this call assigns.
        initConstants();
        // Each decode takes five key values built from Android platform calls and fixed offsets;
        // the call writes its string into the single slot of the passed array.
        int keyA = (ViewConfiguration.getWindowTouchSlop() >> 8) + 166581314;
        int keyB = View.MeasureSpec.getMode(0) - 53;
        byte mix = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 99);
        int keyC = -1239042446 - android.os.Process.getGidForName("");
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short mask = (short) (62 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] result = new Object[1];
        decryptString(keyA, keyB, mix, keyC, mask, result);
        String decoded = (String) result[0];
        // Class-level logger that validate passes to logIfEnabled.
        logger = LoggerFactory2.getLogger(ResourceResolver.class);
        int next = branchCounterA + 75;
        branchCounterB = next % 128;
        int parity = next % 2;
    }

    /**
     * Precondition: request holds the selector text. Either a binding is stored, or a
     * MessageException is thrown that carries the rule name and the selector.
     */
    public ResourceResolver(String name, JsonNode request, RuleContext node, CallRouter router) {
        super(name, request, node, RuleType2.RESOLVER, router);

        // Jackson's asText gives the node's value as text; resolveRoute splits this string and
        // looks it up.
        String selector = request.asText();

        // Failures from the loader or router inside resolveRoute propagate out of the constructor
        // unchanged.
        this.binding = resolveRoute(node, router, selector);
        if (this.binding != null) {
            int next = branchCounterA + 103;
            branchCounterB = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return;
        }

        // The namespace, the decoded text and the MessageFormat pattern become one Message2, with
        // name and selector as its trailing arguments, so the report names both the rule and the
        // selector that failed.
        String ns = RuleType2.RESOLVER.getName();
        int keyA = ExpandableListView.getPackedPositionType(0L) + 166581315;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int keyB = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 53;
        byte mix = (byte) (-107 - KeyEvent.getDeadChar(0, 0));
        int keyC = -1239042375 + (ViewConfiguration.getEdgeSlop() >> 16);
        short mask = (short) (-12 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] textResult = new Object[1];
        decryptString(keyA, keyB, mix, keyC, mask, textResult);
        // intern returns the canonical String instance for the decoded text.
        String text = ((String) textResult[0]).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int patternKeyA = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 166581338;
        int patternKeyB = -53 - View.combineMeasuredStates(0, 0);
        byte patternMix = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 34);
        int patternKeyC = TextUtils.indexOf("", "") - 1239042357;
        short patternMask = (short) ((android.os.Process.myTid() >> 22) + 23);
        Object[] patternResult = new Object[1];
        decryptString(patternKeyA, patternKeyB, patternMix, patternKeyC, patternMask, patternResult);
        String pattern = ((String) patternResult[0]).intern();
        // The pattern is parsed here, so a malformed decoded pattern would raise
        // IllegalArgumentException before the MessageException is built.
        MessageFormat format = new MessageFormat(pattern);
        Message2 message = Message2.create(ns, new FormattedMessage(text, format), name, selector);
        throw new MessageException(message);
    }

    /**
     * Returns null when the document part cannot be turned into a URI or when the rest of the
     * selector is not found in the chosen context; a caller that gets null must report the failure
     * itself.
     */
    static Binding resolveRoute(RuleContext parentNode, CallRouter router, String selector) {
        // Starts as the whole selector and is replaced by the remainder once a document part has
        // been split off.
        String route = selector;
        int unusedMod = 2 % 2;
        int next = branchCounterA + 119;
        branchCounterB = next % 128;
        int parity = next % 2;
        int keyA = AndroidCharacter.getMirror('0') + 166581266;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int keyB = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 54;
        byte mix = (byte) (98 - MotionEvent.axisFromString(""));
        float minVolume = AudioTrack.getMinVolume();
        int keyC = -1239042445 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        short mask = (short) (62 - Gravity.getAbsoluteGravity(0, 0));
        Object[] prefixResult = new Object[1];
        decryptString(keyA, keyB, mix, keyC, mask, prefixResult);
        RuleContext activeNode;
        // A selector that starts with the decoded prefix is looked up in parentNode directly; any
        // other selector first names a document to load.
        if (!selector.startsWith(((String) prefixResult[0]).intern())) {
            int separatorKeyA = Color.rgb(0, 0, 0) + 183358530;
            int separatorKeyB = MotionEvent.axisFromString("") - 52;
            byte separatorMix = (byte) (TextUtils.indexOf("", "", 0, 0) + 99);
            int separatorKeyC = -1239042445 - (KeyEvent.getMaxKeyCode() >> 16);
            short separatorMask = (short) (ImageFormat.getBitsPerPixel(0) + 63);
            Object[] separatorResult = new Object[1];
            decryptString(separatorKeyA, separatorKeyB, separatorMix, separatorKeyC, separatorMask, separatorResult);
            // indexOf returns -1 when the separator is absent, and that value steers both the
            // prefix choice and the early return below.
            int offset = selector.indexOf(((String) separatorResult[0]).intern());

            // With a separator at index 5, the prefix is characters 0 to 4. With the separator at
            // index 0 or absent, the whole selector is taken as the document part.
            String prefix = offset > 0 ? selector.substring(0, offset) : route;

            // A null result means the resolver rejected the prefix with IllegalArgumentException;
            // that ends the lookup with null, not an exception.
            URI uri = resolveUri(router.getResolver(), parentNode, prefix);

            if (uri == null) {
                int branch = branchCounterA + 31;
                branchCounterB = branch % 128;
                int branchParity = branch % 2;
                return null;
            }

            // The loader gets the router's callback along with the URI, and the fetched context
            // becomes the base for the rest of the lookup.
            activeNode = router.getLoader().fetch(uri, router.getCallback());

            // If there is no separator, the whole selector named a document, so its target is
            // bound directly and no sub-lookup happens.
            if (offset < 0) {
                Binding loaded = new Binding(activeNode.getTarget());
                int branch = branchCounterA + 75;
                branchCounterB = branch % 128;
                if (branch % 2 != 0) {
                    throw null;
                }
                return loaded;
            }

            // substring(offset) keeps the separator as the first character of the remainder, so
            // the root comparison and findRequest below see it.
            route = selector.substring(offset);
        } else {
            activeNode = parentNode;
        }

        int rootKeyA = TextUtils.lastIndexOf("", '0', 0, 0) + 166581315;
        int rootKeyB = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 53;
        byte rootMix = (byte) (TextUtils.getOffsetAfter("", 0) + 99);
        int rootKeyC = ExpandableListView.getPackedPositionType(0L) - 1239042445;
        short rootMask = (short) (TextUtils.indexOf("", '0', 0, 0) + 63);
        Object[] rootResult = new Object[1];
        decryptString(rootKeyA, rootKeyB, rootMix, rootKeyC, rootMask, rootResult);
        // A remainder equal to the decoded root string means the whole active context, so the
        // binding uses its target instead of searching for a request.
        if (route.equals(((String) rootResult[0]).intern())) {
            return new Binding(activeNode.getTarget());
        }

        // Looks the route up inside the active context; null here makes the method return null.
        final JsonNode request = activeNode.findRequest(route);

        if (request != null) {
            int branch = branchCounterA + 45;
            branchCounterB = branch % 128;
            if (branch % 2 != 0) {
                Binding discarded = (Binding) CallRouter.dispatch(new Object[]{router, route}, 1317192240,
                        -1317192240, System.identityHashCode(router));
                throw null;
            }

            // The dispatch result with router and route is cast to Binding; a non-null result is
            // returned as is, and null makes a new binding get built.
            Binding synthetic = (Binding) CallRouter.dispatch(new Object[]{router, route}, 1317192240,
                    -1317192240, System.identityHashCode(router));

            if (synthetic == null) {

                // Built from router and route only; its node is attached after registration.
                synthetic = new Binding(router, route);

                // register the synthetic binding so later lookups of the same route find it
                router.register(route, synthetic);

                // The new context keeps the active context's base URI and has activeNode as its
                // parent, so relative references inside request resolve against the document they
                // came from.
                synthetic.node = new RuleContext(router, route, activeNode.getBaseUri(), request, activeNode);
            }

            return synthetic;
        }

        // The route is neither the root nor a request of the active context.
        return null;
    }

    /**
     * With no base URI the route is resolved alone; otherwise it is resolved relative to the base.
     * IllegalArgumentException becomes null; any other exception propagates.
     */
    private static URI resolveUri(final UriResolver resolver, final RuleContext node, final String route) {
        int unusedMod = 2 % 2;
        int next = branchCounterB + 29;
        branchCounterA = next % 128;
        int parity = next % 2;

        URI base = node.getBaseUri();

        if (base == null) {
            int branch = branchCounterA + 111;
            branchCounterB = branch % 128;
            int branchParity = branch % 2;
            try {
                if (branchParity == 0) {
                    // On this parity branch the one-argument result is returned; the other branch
                    // ends in a throw.
                    return resolver.resolve(route);
                }
                resolver.resolve(route);
            } catch (IllegalArgumentException e) {
                return null;
            }
            ((Object) null).hashCode();
            throw null;
        }

        try {
            // Relative resolution against the context's own base URI, so one prefix can name
            // different documents under different parents.
            return resolver.resolve(base, route);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public final Set<Message2> validate(final JsonNode from, final JsonNode request, final String event) {
        int unusedMod = 2 % 2;
        int next = branchCounterB + 107;
        branchCounterA = next % 128;
        int parity = next % 2;

        logIfEnabled(logger, from, request, event);

        Binding current = this.binding;
        if (current != null) {
            Set<Message2> messages = current.node.validate(from, request, event);
            int branch = branchCounterB + 55;
            branchCounterA = branch % 128;
            if (branch % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return messages;
        }
        // Collections.emptySet is immutable, so callers must not add to the returned set when no
        // binding exists.
        Set<Message2> messages = Collections.emptySet();
        int branch = branchCounterA + 99;
        branchCounterB = branch % 128;
        int branchParity = branch % 2;
        return messages;
    }

    // Decodes an obfuscated string from the key arguments and stores it in out[0].
    private static void decryptString(
          int keyMix1,
          int keyMix2,
          byte keyMix3,
          int keyMix4,
          short maskWord,
          Object[] out) {
        // Any Throwable from a reflective step jumps out of the labelled decode block to the
        // unwrapping code at its end. A normal run stores the built string in out[0] and returns.
        try {
            int unusedMod = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ResourceResolver.xorKeyB;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = keyMix2;
                    // Each reflective method is looked up once by its integer key and cached in
                    // ReflectCache.methods; later calls go straight to invoke with a null
                    // receiver, since the methods are static.
                    Object method = ReflectCache.methods.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectCache.loadClass(Color.argb(0, 0, 0, 0),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("w", int.class, int.class);
                        ReflectCache.methods.put(2058506984, method);
                    }
                    // The first length comes from static method w applied to keyMix2 and xorKeyB.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromBytes;
                // fromBytes becomes 1 only when w returned -1 and the cycle counter is odd; that 1
                // is later added to the starting table index.
                if (length == -1) {
                    int next = cycleA + 37;
                    cycleB = next % 128;
                    if (next % 2 != 0) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    // Passes each byteData entry through method u into a fresh array. Only whether
                    // the result is null matters to the next step, and any throw from u aborts the
                    // decode.
                    byte[] charPool = ResourceResolver.byteData;
                    if (charPool != null) {
                        int next = cycleB + 73;
                        cycleA = next % 128;
                        int parity = next % 2;
                        int poolLength = charPool.length;
                        byte[] localPool = new byte[poolLength];
                        for (int index = 0; index < poolLength; index++) {
                            byte value = charPool[index];
                            byte mapped;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(KeyEvent.keyCodeFromString(""),
                                            (char) (-16723071 - Color.rgb(0, 0, 0)),
                                            ExpandableListView.getPackedPositionGroup(0L) + 11))
                                            .getMethod("u", int.class);
                                    ReflectCache.methods.put(-61551009, method);
                                }
                                mapped = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            localPool[index] = mapped;
                        }
                        int after = cycleB + 13;
                        cycleA = after % 128;
                        int afterParity = after % 2;
                        charPool = localPool;
                    }
                    if (charPool != null) {
                        int next = cycleA + 69;
                        cycleB = next % 128;
                        int decodedChar;
                        if (next % 2 == 0) {
                            byte[] source = ResourceResolver.byteData;
                            int indexKey = ResourceResolver.xorKeyA;
                            int indexOffset;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = keyMix1;
                                Object method = ReflectCache.methods.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                            (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            11 - Color.argb(0, 0, 0, 0))).getMethod("w", int.class, int.class);
                                    ReflectCache.methods.put(2058506984, method);
                                }
                                indexOffset = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // Both branches read byteData at an offset computed by w from keyMix1
                            // and xorKeyA, then mix that entry with xorKeyB. The cycle parity
                            // decides which mixing formula applies.
                            decodedChar = (byte) (int) (source[indexOffset] * -2744358456319529938L)
                                    << (int) (ResourceResolver.xorKeyB * -2744358456319529938L);
                        } else {
                            byte[] source = ResourceResolver.byteData;
                            int indexKey = ResourceResolver.xorKeyA;
                            int indexOffset;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = keyMix1;
                                Object method = ReflectCache.methods.get(2058506984);
                                if (method == null) {
                                    int timeoutShift = ViewConfiguration.getLongPressTimeout() >> 16;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectCache.loadClass(timeoutShift,
                                            (char) (54146
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("w", int.class, int.class);
                                    ReflectCache.methods.put(2058506984, method);
                                }
                                indexOffset = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedChar = (byte) (int) (source[indexOffset] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (ResourceResolver.xorKeyB ^ 0xd9ea148632bc2c2eL);
                        }
                        // The cast to byte keeps the table-derived length between -128 and 127, so
                        // a negative value skips character building.
                        length = (byte) decodedChar;
                    } else {
                        // Without byteData the length comes from shortData at keyMix1 plus a
                        // key-derived offset and is truncated to a short.
                        length = (short) ((short) (int) (shortData[keyMix1 + (int) (ResourceResolver.xorKeyA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (ResourceResolver.xorKeyB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // If length is zero or negative, nothing is appended and out[0] is the builder's
                // contents as they stand.
                if (length > 0) {
                    // Start index into the table. For example, if length is 3 and fromBytes is 0,
                    // weight is keyMix1 + 1 plus the xorKeyA-derived offset, and the loop reads
                    // the entries at weight and weight - 1.
                    slot.weight = keyMix1 + length - 2 + (int) (ResourceResolver.xorKeyA ^ 0xd9ea148632bc2c2eL)
                            + (fromBytes != 1 ? 0 : 1);
                    int charKey = ResourceResolver.xorKeyC;
                    Object chars;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = keyMix4;
                        args[0] = slot;
                        Object method = ReflectCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectCache.loadClass(Color.alpha(0),
                                    (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectCache.methods.put(-1195372153, method);
                        }
                        // Method v receives slot, keyMix4, xorKeyC and builder. Its result is used
                        // as a StringBuilder, and the first character is whatever slot.marker
                        // holds after the call.
                        chars = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) chars).append(slot.marker);
                    // sortKey keeps the last emitted character, because each later character is
                    // stored as a difference from it.
                    slot.sortKey = slot.marker;
                    byte[] charPool = ResourceResolver.byteData;
                    if (charPool != null) {
                        int poolLength = charPool.length;
                        byte[] localPool = new byte[poolLength];
                        for (int index = 0; index < poolLength; index++) {
                            int next = cycleB + 87;
                            cycleA = next % 128;
                            int parity = next % 2;
                            localPool[index] = (byte) (int) (charPool[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        int after = cycleB + 29;
                        cycleA = after % 128;
                        int afterParity = after % 2;
                        charPool = localPool;
                    }
                    // Decides whether the loop reads byteData or shortData; it is 1 exactly when
                    // byteData is non-null.
                    int isX87Shift = charPool != null ? 1 : 0;
                    slot.position = 1;
                    // Positions run from 1 to length - 1, so together with the first character
                    // exactly length characters are emitted. For length 3 that is positions 1 and
                    // 2.
                    while (slot.position < length) {
                        if (isX87Shift != 0) {
                            byte byteVal = (byte) (int) (ResourceResolver.byteData[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Next character = previous character + ((entry + maskWord) ^
                            // keyMix3); the char cast wraps the sum modulo 65536.
                            slot.marker = (char) (slot.sortKey + ((byte) (byteVal + maskWord) ^ keyMix3));
                        } else {
                            short shortVal = (short) (int) (shortData[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (shortVal + maskWord) ^ keyMix3));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is rethrown to surface the original; reflection errors without a cause
            // are thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routes checked throwables through rethrow so this method needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the three keys and byteData. Repeated calls write the same values, but decryptString
     * fails or reads zeros if they have not run yet.
     */
    static void initConstants() {
        xorKeyA = -995227760;
        xorKeyB = 851192858;
        xorKeyC = 2070308254;
        byteData = new byte[]{-29, -52, -79, -65, -88, 91, -85, -124, 93, 90, -120, 95, -78, 89, -13, 76, -121, 95, 90, -115, 65, -80, -75, -33, 36, 52, -109, 34, 37, -105, 56, 91, 96, -24, -85, 117, -22, -26, -23, -110, 39, -88, 72, 85, 127, 64, 96, -21, 58, -18, 56, -110, 36, -26, -104, -5, 15, 98, 82, 122};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
