/*
 * Loads JSON documents from a string or from a URI and wraps each in a RuleContext whose
 * CallRouter is bound to a MethodRouter handler chosen from the document. The Builder registers a
 * URI resolver and a stream opener for each scheme. create() adds the default MethodRouter and
 * passes everything to a constructor that checks every dependency. fetch() maps the URI through
 * the header table, resolves it, opens and parses the stream, then picks a handler and decides
 * between a direct context and a wrapped session. Log and error messages come from decodeString
 * and decodeText, which rebuild text from the static tables using reflected helpers cached in
 * ReflectionCache.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class ResourceLoader {
    // Counters used by the control-flow checks throughout this class
    private static int stateA;
    private static int stateB;
    /**
     * scratchA and scratchB are updated only inside the two decoders, while stateA and stateB are
     * updated on the construction and loading paths. Each update takes a small non-negative sum
     * modulo 128, so the values stay in 0..127.
     */
    private static int scratchA;

    static {
        // This block runs before the scratchB initializer below, because static initializers run
        // in source order; the block never reads scratchB.
        stateB = 1;
        // initTables must run before any decoder call, because decodeString and decodeText read
        // tA, tB and seed without checking them.
        initTables();
        log = LoggerFactory2.getLogger(ResourceLoader.class);
        int step = stateA + 45;
        stateB = step % 128;
        if (step % 2 == 0) {
            int trap = 82 / 0;
        }
    }
    /**
     * Static initializers run in source order, so this assignment runs after the static block
     * above.
     */
    private static int scratchB = 1;

    /**
     * Reads args[0] as the loader and args[1] as the parsed document; opcode, argA and argB are
     * not read. The handler comes from findHandler, which throws MessageException when no handler
     * matches. The resulting CallRouter starts with a null callback, which wrapResponse sets
     * afterwards.
     */
    public static Object dispatch(Object[] args, int opcode, int argA, int argB) {
        ResourceLoader instance = (ResourceLoader) args[0];
        JsonNode request = (JsonNode) args[1];
        MethodRouter methodRouter = instance.findHandler(request);
        CallRouter callRouter = new CallRouter(instance.resolver, methodRouter, instance, null);
        stateB = (stateA + 49) % 128;
        return callRouter;
    }

    private static final Logger2 log;
    /**
     * Parses both the source strings in load() and the streams opened in fetch().
     */
    private final ObjectMapper parser;
    /**
     * Key of the fallback handler; the constructor checks that it is non-blank and present in
     * handlers.
     */
    private final String baseName;
    /**
     * Maps strings to URIs in fetch() and is handed to every CallRouter this loader builds.
     */
    private final UriResolver2 resolver;
    /**
     * Opens an InputStream for a URI that the resolver has already resolved.
     */
    private final SchemeRouter connector;
    /**
     * Mixed into the value of every character that decodeString produces, together with its
     * position and the key.
     */
    private static long seed;
    /**
     * Handlers keyed by name; the constructor checks that the map is non-empty and has an entry
     * for baseName.
     */
    private final Map<String, MethodRouter> handlers;
    /**
     * Default URI-string mappings; in fetch() they are applied over the callback's own headers, so
     * these win on conflicts.
     */
    private final Map<String, String> headers;

    /**
     * Holds mutable scheme tables and handler maps until create() turns them into a
     * ResourceLoader. The constructor fills the scheme tables in a fixed order, and a later put
     * for the same scheme replaces an earlier one.
     */
    public static final class Builder {
        /**
         * Becomes the loader's baseName; create() sets it to the default router's name.
         */
        String defaultKey;
        ObjectMapper store;
        /**
         * Scheme to resolver; wrapped in a UriResolver2 by create().
         */
        final Map<String, UriResolver> interceptors;
        /**
         * Scheme to stream handler; wrapped in a SchemeRouter by create().
         */
        final Map<String, StreamHandler> factories;
        /**
         * Becomes the loader's handlers map.
         */
        final Map<String, MethodRouter> parsers;
        /**
         * Becomes the loader's headers map; it starts empty.
         */
        final Map<String, String> headerDefaults;

        public Builder() {
            this.store = new ObjectMapper();
            this.interceptors = new HashMap<>();
            this.factories = new HashMap<>();
            this.parsers = new HashMap<>();
            this.headerDefaults = new HashMap<>();
            UriFactory uriFactory = new UriFactory();
            // One UriFactory instance is shared by all of its schemes.
            for (String scheme : UriFactory.KNOWN_NAMES) {
                this.interceptors.put(scheme, uriFactory);
            }
            UriStreamOpener2 streamOpener = new UriStreamOpener2();
            for (String scheme : UriStreamOpener2.names) {
                this.factories.put(scheme, streamOpener);
            }
            UrlResolver urlResolver = new UrlResolver();
            UriStreamOpener urlOpener = new UriStreamOpener();
            // This loop runs last, so for any scheme also listed above, the UrlResolver and
            // UriStreamOpener pair replaces the earlier entries.
            for (String scheme : UrlResolver.schemes) {
                this.interceptors.put(scheme, urlResolver);
                this.factories.put(scheme, urlOpener);
            }
        }
    }

    private static Builder createBuilder() {
        Builder builder = new Builder();
        int step = stateB + 55;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return builder;
    }

    private static int[] tA;
    private static char[] tB;

    // Decodes an obfuscated string from tB into out[0]
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            // The cursor's index is advanced only by the reflected helper m3, so both loops depend
            // on that call to finish.
            CharCursor cursor = new CharCursor();
            long[] longs = new long[length];
            Throwable failure;
            decode: {
                cursor.index = 0;
                while (cursor.index < length) {
                    int position = cursor.index;
                    // Reads the character at offset plus the current index; the position is
                    // captured before the helper moves the cursor.
                    char c = tB[offset + cursor.index];
                    long mixed;
                    try {
                        Object[] args = {(int) c};
                        // Reflected methods are cached in ReflectionCache.methods by integer key.
                        // On the first use, the class is resolved from arguments built from
                        // platform calls and the method is looked up and stored, so later calls
                        // skip the lookup.
                        Method m = (Method) ReflectionCache.methods.get(-61670173);
                        if (m == null) {
                            m = ((Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
                                    (char) (54145 - Color.argb(0, 0, 0, 0)),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-61670173, m);
                        }
                        // The first helper maps the character code to a long.
                        mixed = (Long) m.invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    long index = cursor.index;
                    long seedValue = seed;
                    long value;
                    try {
                        Object[] args2 = {mixed, index, seedValue, (int) key};
                        Method m2 = (Method) ReflectionCache.methods.get(1857306722);
                        if (m2 == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float volume = AudioTrack.getMaxVolume();
                            m2 = ((Class) ReflectionCache.resolveClass(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                                    (char) ((volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 54144),
                                    TextUtils.getOffsetAfter("", 0) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(1857306722, m2);
                        }
                        // The second helper combines that long with the character's index, the
                        // static seed and the key into the final value.
                        value = (Long) m2.invoke(null, args2);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    longs[position] = value;
                    try {
                        Object[] advanceArgs = {cursor, cursor};
                        Method m3 = (Method) ReflectionCache.methods.get(-281088283);
                        if (m3 == null) {
                            m3 = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, m3);
                        }
                        m3.invoke(null, advanceArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    scratchA = (scratchB + 71) % 128;
                }
                char[] dest = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    scratchA = (scratchB + 47) % 128;
                    // The cast keeps only the low 16 bits of each computed long.
                    dest[cursor.index] = (char) longs[cursor.index];
                    try {
                        Object[] advanceArgs = {cursor, cursor};
                        Method m = (Method) ReflectionCache.methods.get(-281088283);
                        if (m == null) {
                            m = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (Color.alpha(0) + 54145), KeyEvent.keyCodeFromString("") + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, m);
                        }
                        m.invoke(null, advanceArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                }
                String result = new String(dest);
                scratchB = (scratchA + 49) % 128;
                out[0] = result;
                return;
            }
            // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
            // unwrapped to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Lets a checked Throwable escape this method without declaring it.
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string from the given block data into out[0]
    private static void decodeText(int[] ints, int length, Object[] out) {
        try {
            // BlowfishBlock holds the two 32-bit halves being processed and roundCount, which is
            // the current position in ints.
            BlowfishBlock cB = new BlowfishBlock();
            char[] cipherBuffer = new char[4];
            // Each input int yields two chars, so this buffer holds twice as many chars as there
            // are ints. The final string is cut to length.
            char[] result = new char[ints.length * 2];
            int[] keyTable = tA;
            Throwable failure;
            decode: {
                // Every entry of tA passes through a reflected int-to-int helper. Only the length
                // of this converted table is used below; the subkeys come from the second
                // conversion.
                if (keyTable != null) {
                    int count = keyTable.length;
                    int[] converted = new int[count];
                    for (int i = 0; i < count; i++) {
                        scratchB = (scratchA + 15) % 128;
                        int v = keyTable[i];
                        int value;
                        try {
                            Object[] args = {v};
                            Method m = (Method) ReflectionCache.methods.get(-61402054);
                            if (m == null) {
                                m = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                        11 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, m);
                            }
                            value = (Integer) m.invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        converted[i] = value;
                    }
                    keyTable = converted;
                }
                // The subkey array has one slot per converted table entry and is filled from the
                // second conversion of tA.
                int keyLength = keyTable.length;
                int[] pArray = new int[keyLength];
                int[] src = tA;
                if (src != null) {
                    scratchB = (scratchA + 11) % 128;
                    int count = src.length;
                    int[] converted = new int[count];
                    for (int i = 0; i < count; i++) {
                        scratchA = (scratchB + 33) % 128;
                        int v = src[i];
                        int value;
                        try {
                            Object[] args = {v};
                            Method m = (Method) ReflectionCache.methods.get(-61402054);
                            if (m == null) {
                                m = ((Class) ReflectionCache.resolveClass(KeyEvent.getMaxKeyCode() >> 16,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145), Color.red(0) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, m);
                            }
                            value = (Integer) m.invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        converted[i] = value;
                    }
                    scratchB = (scratchA + 125) % 128;
                    src = converted;
                }
                System.arraycopy(src, 0, pArray, 0, keyLength);
                cB.roundCount = 0;
                // cB.roundCount is advanced only by the reflected call at the end of each pass.
                while (cB.roundCount < ints.length) {
                    // Splits two ints into four 16-bit chars and joins them back into halves. For
                    // example, 0x00010002 gives the chars 0x0001 and 0x0002, and (0x0001 << 16) +
                    // 0x0002 restores 0x00010002 as blockLeft.
                    cipherBuffer[0] = (char) (ints[cB.roundCount] >> 16);
                    cipherBuffer[1] = (char) ints[cB.roundCount];
                    cipherBuffer[2] = (char) (ints[cB.roundCount + 1] >> 16);
                    cipherBuffer[3] = (char) ints[cB.roundCount + 1];
                    cB.blockLeft = cipherBuffer[0] << 16;
                    cB.blockLeft = cB.blockLeft + cipherBuffer[1];
                    cB.blockRight = cipherBuffer[2] << 16;
                    cB.blockRight = cB.blockRight + cipherBuffer[3];
                    // Reversing the subkeys makes the rounds use them in reverse order, which is
                    // the Feistel inverse. The second reversal after the block restores the
                    // original order for the next block.
                    BlowfishBlock.reverseArray(pArray);
                    for (int i = 0; i < 16; i++) {
                        cB.blockLeft ^= pArray[i];
                        // feistelRound computes the round function of the left half; the reflected
                        // helper combines it with the right half into the new right value before
                        // the halves swap.
                        int feistel = BlowfishBlock.feistelRound(cB.blockLeft);
                        int temp;
                        try {
                            Object[] args = {cB, feistel, cB, cB};
                            Method m = (Method) ReflectionCache.methods.get(2048236320);
                            if (m == null) {
                                m = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                                        (char) (Color.alpha(0) + 54145), Drawable.resolveOpacity(0, 0) + 11))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(2048236320, m);
                            }
                            temp = (Integer) m.invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        cB.blockLeft = cB.blockRight;
                        cB.blockRight = temp;
                    }
                    // Undoes the swap from the last round, then mixes the halves with the two
                    // subkeys that follow the sixteen round keys.
                    int temp = cB.blockLeft;
                    cB.blockLeft = cB.blockRight;
                    cB.blockRight = temp;
                    cB.blockRight ^= pArray[16];
                    cB.blockLeft ^= pArray[17];
                    // The unsigned shift keeps the upper chars free of sign bits when the halves
                    // are split back into four chars.
                    cipherBuffer[0] = (char) (cB.blockLeft >>> 16);
                    cipherBuffer[1] = (char) cB.blockLeft;
                    cipherBuffer[2] = (char) (cB.blockRight >>> 16);
                    cipherBuffer[3] = (char) cB.blockRight;
                    BlowfishBlock.reverseArray(pArray);
                    result[cB.roundCount * 2] = cipherBuffer[0];
                    result[cB.roundCount * 2 + 1] = cipherBuffer[1];
                    result[cB.roundCount * 2 + 2] = cipherBuffer[2];
                    result[cB.roundCount * 2 + 3] = cipherBuffer[3];
                    try {
                        Object[] swapArgs = {cB, cB};
                        Method m = (Method) ReflectionCache.methods.get(-1011381575);
                        if (m == null) {
                            m = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1011381575, m);
                        }
                        // This reflected call moves cB.roundCount forward; without it the loop
                        // would not end.
                        m.invoke(null, swapArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                }
                // length trims the decoded buffer to the real text and must not exceed twice the
                // number of ints.
                out[0] = new String(result, 0, length);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Called once from the static initializer, before any decoder runs.
     */
    static void initTables() {
        tA = new int[]{};
        tB = new char[]{};
        seed = -224564654775174901L;
    }

    /**
     * Package-level entry used by create(); the byte argument is ignored and every check happens
     * in the private constructor.
     */
    ResourceLoader(ObjectMapper parser, String baseName, UriResolver2 resolver, SchemeRouter connector, Map handlers,
                   Map headers, byte unused) {
        this(parser, baseName, resolver, connector, handlers, headers);
    }

    /**
     * Checks the arguments in a fixed order: parser, baseName, resolver, connector, handlers, the
     * baseName entry, then headers. Each failure throws IllegalArgumentException with a decoded
     * message. Fields are assigned only after every check passes.
     */
    private ResourceLoader(ObjectMapper parser, String baseName, UriResolver2 resolver, SchemeRouter connector,
                           Map<String, MethodRouter> handlers, Map<String, String> headers) {
        Object[] out = new Object[1];
        if (parser == null) {
            float minVolume = AudioTrack.getMinVolume();
            decodeString(100 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (char) (50154 - TextUtils.getCapsMode("", 0, 0)),
                    (byte) KeyEvent.getModifierMetaStateMask() + 30, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        // The trim means a name made only of whitespace is rejected along with null and "".
        if (baseName == null || baseName.trim().isEmpty()) {
            decodeString(54 - View.getDefaultSize(0, 0),
                    (char) (65216 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                    46 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
            String message = ((String) out[0]).intern();
            stateB = (stateA + 23) % 128;
            throw new IllegalArgumentException(message);
        }
        if (resolver == null) {
            decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 27,
                    (char) (25598 - Color.argb(0, 0, 0, 0)),
                    27 - (ViewConfiguration.getFadingEdgeLength() >> 16), out);
            String message = ((String) out[0]).intern();
            int step = stateA + 5;
            stateB = step % 128;
            if (step % 2 != 0) {
                throw new IllegalArgumentException(message);
            }
            // writes past the end of an empty array: this path ends in ArrayIndexOutOfBoundsException
            Object[] ctorArgs = new Object[0];
            ctorArgs[1] = message;
            throw new IllegalArgumentException(message);
        }
        stateA = (stateB + 105) % 128;
        if (connector == null) {
            decodeString(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (char) (1911 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    View.resolveSize(0, 0) + 27, out);
            String message = ((String) out[0]).intern();
            stateB = (stateA + 91) % 128;
            throw new IllegalArgumentException(message);
        }
        if (handlers == null || handlers.isEmpty()) {
            decodeText(new int[]{}, 43 - View.MeasureSpec.getMode(0), out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        int step = stateA + 119;
        stateB = step % 128;
        if (step % 2 == 0) {
            handlers.get(baseName);
            throw null;
        }
        // Requiring a handler for baseName ensures that findHandler's fallback key always finds a
        // handler.
        if (handlers.get(baseName) == null) {
            decodeText(new int[]{}, Color.alpha(0) + 56, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        if (headers == null) {
            long uptime = SystemClock.uptimeMillis();
            decodeText(new int[]{}, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 28, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        this.parser = parser;
        this.baseName = baseName;
        this.resolver = resolver;
        this.connector = connector;
        this.handlers = handlers;
        this.headers = headers;
    }

    /**
     * Registers the shared MethodRouter under its own name and uses that same name as baseName, so
     * the constructor's baseName check passes. The header map is the Builder's empty map.
     */
    public static ResourceLoader create() {
        int step = stateB + 7;
        stateA = step % 128;
        MethodRouter methodRouter = MethodRouter.getInstance();
        Builder builder = createBuilder();
        builder.defaultKey = methodRouter.getName();
        builder.parsers.put(methodRouter.getName(), methodRouter);
        // The Builder's constructor already sets store, so a new ObjectMapper is made here only if
        // store was cleared.
        if (builder.store == null) {
            builder.store = new ObjectMapper();
        }
        ResourceLoader loader = new ResourceLoader(builder.store, builder.defaultKey,
                new UriResolver2(builder.interceptors), new SchemeRouter(builder.factories), builder.parsers,
                builder.headerDefaults, (byte) 0);
        step = stateB + 69;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return loader;
    }

    /**
     * Builds a session for the document, attaches the callback, and wraps both with the locator;
     * load() passes a null locator.
     */
    private RuleContext wrapResponse(URI locator, JsonNode info, Callback3 cb) {
        CallRouter callRouter = openSession(info);
        callRouter.setCallback(cb);
        RuleContext context = new RuleContext(callRouter, locator, info);
        int step = stateA + 113;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return context;
    }

    private CallRouter openSession(JsonNode info) {
        // dispatch reads only the array; the opcode, constants and identity hash are passed but
        // not used.
        return (CallRouter) dispatch(new Object[]{this, info}, -124975813, 124975813, System.identityHashCode(this));
    }

    /**
     * Reads a key field from the document. A missing field or a JSON null falls back to baseName,
     * and any other node is turned into text with asText(). For example, if the field holds "foo"
     * and handlers has no "foo", the method throws MessageException with the decoded prefix
     * followed by "foo".
     */
    private MethodRouter findHandler(JsonNode info) {
        Object[] out = new Object[1];
        decodeText(new int[]{}, 7 - TextUtils.getCapsMode("", 0, 0), out);
        JsonNode node = info.get(((String) out[0]).intern());
        String key;
        if (node != null) {
            stateA = (stateB + 107) % 128;
            if (node.getNodeType() != JsonNodeType.NULL) {
                int step = stateB + 45;
                stateA = step % 128;
                if (step % 2 != 0) {
                    key = node.asText();
                    int trap = 32 / 0;
                } else {
                    key = node.asText();
                }
            } else {
                stateB = (stateA + 9) % 128;
                key = baseName;
            }
        } else {
            key = baseName;
        }
        MethodRouter handler = handlers.get(key);
        if (handler != null) {
            stateA = (stateB + 11) % 128;
            return handler;
        }
        Object[] out2 = new Object[1];
        decodeString((byte) KeyEvent.getModifierMetaStateMask() + 130,
                (char) (-1 - android.os.Process.getGidForName("")),
                20 - View.MeasureSpec.makeMeasureSpec(0, 0), out2);
        String prefix = ((String) out2[0]).intern();
        throw new MessageException(new StringBuilder(prefix).append(key).toString());
    }

    /**
     * Returns true only when the handler reports a non-empty value equal to uri.toString(); a null
     * or empty value gives false. The debug message is decoded and built only when logging is
     * enabled, so the decoding cost is paid only then.
     */
    private static boolean isResolvedTo(MethodRouter handler, JsonNode info, URI uri) {
        int step = stateB + 63;
        stateA = step % 128;
        if (step % 2 != 0) {
            handler.findValue(info);
            throw null;
        }
        String value = handler.findValue(info);
        if (value != null && !value.isEmpty()) {
            boolean matches = value.equals(uri.toString());
            Logger2 logger = log;
            if (logger.isEnabled()) {
                Object[] out = new Object[1];
                decodeText(new int[]{}, View.MeasureSpec.getSize(0) + 9, out);
                StringBuilder builder = new StringBuilder(((String) out[0]).intern()).append(value);
                float pointLength = PointF.length(0.0F, 0.0F);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] out2 = new Object[1];
                decodeString((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 149,
                        (char) (56925 - TextUtils.indexOf("", '0', 0)),
                        5 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), out2);
                builder.append(((String) out2[0]).intern()).append(uri.toString());
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Object[] out3 = new Object[1];
                decodeText(new int[]{1707603162, 254009213}, 3 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), out3);
                logger.debug(builder.append(((String) out3[0]).intern()).append(matches).toString());
                stateB = (stateA + 57) % 128;
            }
            return matches;
        }
        return false;
    }

    /**
     * Parses the string in one readTree call and wraps the result with no locator. Jackson's parse
     * failures are IOExceptions, so they are logged and rethrown as MessageException.
     */
    public final RuleContext load(String source, Callback3 cb) {
        int step = stateA + 19;
        stateB = step % 128;
        RuleContext context;
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            if (step % 2 != 0) {
                return wrapResponse(null, parser.readTree(source), cb);
            }
            context = wrapResponse(null, parser.readTree(source), cb);
        } catch (IOException e) {
            Object[] out = new Object[1];
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            decodeString(153 - View.getDefaultSize(0, 0),
                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                    (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 26, out);
            log.error(((String) out[0]).intern(), e);
            throw new MessageException(e);
        }
        int trap = 72 / 0;
        return context;
    }

    /**
     * Maps the URI string through the merged header table, resolves it, reads the document from
     * the connector, and picks a handler. If the handler's value equals the requested URI, a
     * context is built directly with the callback and a true flag; otherwise the session is
     * wrapped through wrapResponse. The stream is closed on every path.
     */
    public final RuleContext fetch(URI uri, Callback3 cb) {
        RuleContext context;
        try {
            Map values;
            if (cb != null) {
                // Starts from the callback's own headers when a callback is given, otherwise from
                // a copy of the loader's headers.
                values = new HashMap<>(cb.headers);
            } else {
                values = new HashMap<>(headers);
            }
            // Applied last, so the loader's headers override the callback's for the same key.
            values.putAll(headers);
            URI target;
            try {
                // The header table works as an alias map. For example, with the entry "a:b" ->
                // "c:d" a request for a:b resolves "c:d", while an unmapped URI resolves its own
                // string. A rejected string becomes MessageException.
                target = resolver.resolve((String) values.getOrDefault(uri.toString(), uri.toString()));
            } catch (IllegalArgumentException e) {
                Object[] out = new Object[1];
                decodeText(new int[]{}, Color.alpha(0) + 21, out);
                log.error(((String) out[0]).intern(), e);
                throw new MessageException(e);
            }
            InputStream stream = null;
            boolean resolved;
            try {
                stream = connector.openStream2(target);
                JsonNode document = parser.readTree(stream);
                MethodRouter handler = findHandler(document);
                resolved = isResolvedTo(handler, document, uri);
                if (resolved) {
                    // Here the callback goes straight into the CallRouter constructor, whereas
                    // wrapResponse attaches it with setCallback after the handler lookup.
                    context = new RuleContext(new CallRouter(resolver, handler, this, cb), target, document, true);
                } else {
                    context = wrapResponse(target, document, cb);
                }
            } catch (Throwable t) {
                // Closes the stream before rethrowing any failure from parsing, handler lookup or
                // context building.
                if (stream != null) {
                    stream.close();
                }
                throw t;
            }
            if (!resolved) {
                if (stream != null) {
                    stream.close();
                }
                return context;
            }
            if (stream != null) {
                stateA = (stateB + 105) % 128;
                stream.close();
            }
        } catch (IOException e) {
            // IOExceptions from opening, reading or closing the stream are logged and wrapped in
            // MessageException.
            Object[] out = new Object[1];
            float complexValue = TypedValue.complexToFloat(0);
            decodeString(153 - Gravity.getAbsoluteGravity(0, 0),
                    (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                    ExpandableListView.getPackedPositionType(0L) + 27, out);
            log.error(((String) out[0]).intern(), e);
            throw new MessageException(e);
        }
        stateA = (stateB + 47) % 128;
        return context;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow(t)", so the compiler sees
     * that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
