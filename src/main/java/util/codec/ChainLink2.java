/*
 * Wraps another ChainBase link and forwards result creation, depth, collection and value
 * transformation to it, adding handling for reads that fail with Failure2. Both write and accept
 * enter through dispatch, which sends accept's arguments to storeInternal (a store into the
 * delegate) and write's to writeValue (read, transform, or defer). When a read fails and either a
 * Config2 or an id resolver is present, an ExceptionHandler is registered on the failure's pending
 * id so the value is stored later through accept; otherwise the failure goes to
 * RequestException.wrap. The with* methods return copies sharing the same delegate and config, and
 * decodeText and decodeChars build message strings through methods looked up reflectively and
 * cached in ReflectCache.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ChainLink2 extends ChainBase
{
    /**
     * Static counters stepped only by decodeText; each update takes a sum modulo 128, keeping them
     * in 0..127.
     */
    private static int decodeTurn;
    private static int decodePhase = 1;
    /**
     * Counters stepped by dispatch and the instance methods, kept in 0..127 by modulo 128 and
     * shared by every instance; their parity picks between branches.
     */
    private static int turn;
    private static int phase = 1;
    /**
     * Character table that decodeText maps and then slices; params[0] and params[1] give the slice
     * start and length within it.
     */
    private static char[] encodedChars = {};

    /**
     * The wrapped link that every forwarding method calls; copies made by the private constructors
     * and the with* methods all share it.
     */
    private final ChainBase delegate;
    /**
     * Only checked for null, in writeValue: when set, a failed read is deferred instead of being
     * wrapped into a RequestException.
     */
    private final Config2 config;

    // Routes either to storeInternal or to intercept, depending on the selector arithmetic.
    public static Object dispatch(Object[] args, int selector, int salt, int hash)
    {
        int notSalt = ~salt;
        int notHash = ~hash;
        int mixed = ~(notSalt | selector);
        Object result;
        // The expression reduces to selector + salt, because the bitwise terms combine bit by bit
        // into 464 * (salt - selector), so hash never affects the route. accept passes 1067668103
        // and -1067668103, summing to 0, so it goes to storeInternal; write passes -2135543990 and
        // 2135543991, summing to 1, so it lands in the else branch here.
        if (selector * 465 + salt * -463 + (~(notHash | selector) | (~(notSalt | notHash) | mixed)) * 464
                + (notSalt | (~selector | hash)) * -464
                + (~(selector | hash) | mixed) * 464 != 1)
        {
            result = storeInternal(args);
        }
        else
        {
            // This branch expects {link, req, ctx, instance}, the layout write builds; any other
            // layout fails these casts with ClassCastException.
            ChainBase link = (ChainLink2) args[0];
            Request2 req = (Request2) args[1];
            Context4 ctx = (Context4) args[2];
            Object instance = args[3];
            int zero = 2 % 2;
            int step = phase + 67;
            turn = step % 128;
            int parity = step % 2;
            // The value writeValue returns is discarded, so write only observes its side effects
            // and exceptions.
            link.writeValue(req, ctx, instance);
            int next = turn + 33;
            phase = next % 128;
            int nextParity = next % 2;
            result = null;
        }
        return result;
    }

    /**
     * src serves both as the superclass source, with its key, and as the delegate; src must be
     * non-null because src.key is read.
     */
    public ChainLink2(ChainBase src, Config2 cfg) {
        super(src, src.key);
        delegate = src;
        config = cfg;
    }

    /**
     * Copy constructors take the source's delegate rather than the source itself, so a chain of
     * copies always forwards to the first wrapped link instead of through each other.
     */
    private ChainLink2(ChainLink2 src, DeserializerRegistry<?> registry, BeanProperty prop) {
        super(src, registry, prop);
        delegate = src.delegate;
        config = src.config;
    }

    private ChainLink2(ChainLink2 src, Context5 context)
    {
        super(src, context);
        delegate = src.delegate;
        config = src.config;
    }

    @Override
    public final ChainBase withSelector(Context5 context) {
        int zero = 2 % 2;
        // The copy carries the new context while sharing this link's delegate and config.
        ChainLink2 copy = new ChainLink2(this, context);
        int step = phase + 59;
        turn = step % 128;
        if (step % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return copy;
    }

    @Override
    public final ChainBase withToken(DeserializerRegistry<?> registry)
    {
        int zero = 2 % 2;
        int step = phase + 49;
        turn = step % 128;
        int parity = step % 2;
        // An unchanged registry needs no copy, so this instance itself is returned.
        if (this.registry == registry)
        {
            int next = turn + 27;
            phase = next % 128;
            if (next % 2 == 0)
            {
                throw null;
            }
            return this;
        }

        BeanProperty prop;

        if (this.registry == property)
        {
            int next = turn + 51;
            phase = next % 128;
            int nextParity = next % 2;
            prop = registry;
        }
        else
        {
            prop = property;
        }

        // A different registry yields a new link that keeps this link's delegate and config.
        return new ChainLink2(this, registry, prop);
    }

    @Override
    public final ChainBase withContext(BeanProperty prop)
    {
        int zero = 2 % 2;
        // The copy keeps the current registry and takes the new property.
        ChainLink2 copy = new ChainLink2(this, registry, prop);
        int step = turn + 11;
        phase = step % 128;
        int parity = step % 2;
        return copy;
    }

    @Override
    public final void collect(Collector stack) {
        int zero = 2 % 2;
        // The delegate is read once into a local, and the collector is passed on only when one is
        // set, so the delegate's own entries get gathered.
        ChainBase target = delegate;
        if (target != null) {
            int step = phase + 65;
            turn = step % 128;
            int parity = step % 2;
            target.collect(stack);
            int next = turn + 11;
            phase = next % 128;
            int nextParity = next % 2;
        }
        int step = phase + 109;
        turn = step % 128;
        if (step % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final Result5 createResult()
    {
        int zero = 2 % 2;
        int step = turn + 73;
        phase = step % 128;
        if (step % 2 == 0)
        {
            delegate.createResult();
            throw null;
        }
        // Result creation is left entirely to the delegate.
        Result5 result = delegate.createResult();
        int next = turn + 19;
        phase = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final int depth()
    {
        int zero = 2 % 2;
        int step = turn + 77;
        phase = step % 128;
        int parity = step % 2;
        // Depth is reported as the delegate's own, so this wrapper adds no level.
        int depth = delegate.depth();
        int next = turn + 109;
        phase = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return depth;
    }

    @Override
    public final Object writeValue(Request2 req, Context4 ctx, Object instance) {
        try {
            int zero = 2 % 2;
            int step = turn + 95;
            phase = step % 128;
            int parity = step % 2;
            try {
                if (false) {
                    throw (Failure2) null;
                }
                // The read uses the current registry, and its result goes straight to transform
                // together with the target instance; the return value is whatever the delegate's
                // transform yields.
                return transform(instance, registry.read(req, ctx));
            } catch (Failure2 failure) {
                // With neither a config nor an id resolver there is no way to wait for the value,
                // so the failure is passed to RequestException.wrap with a decoded message and
                // thrown.
                if (config == null && registry.getIdResolver() == null)
                {
                    int next = phase + 103;
                    turn = next % 128;
                    if (next % 2 != 0)
                    {
                        int[] params = {};
                        Object[] out = new Object[1];
                        decodeText(params, null, true, out);
                        throw RequestException.wrap(req, ((String) out[0]).intern(), failure);
                    }
                    // flags is null, so the per-character mixing pass is skipped; reverse is true,
                    // so the reversal step runs.
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeText(params, null, true, out);
                    throw RequestException.wrap(req, ((String) out[0]).intern(), failure);
                }
                // Otherwise the write is deferred: a listener on the failure's pending id later
                // stores the resolved value into instance, and the caller gets null now.
                failure.getPending().addListener(new ExceptionHandler(this, failure, type.getRawType(), instance));
                return null;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    private static Object storeInternal(Object[] args)
    {
        // Expects {link, instance, value} as accept builds it; the store itself is done by the
        // wrapped link's accept.
        ChainLink2 link = (ChainLink2) args[0];
        Object instance = args[1];
        Object value = args[2];
        int zero = 2 % 2;
        int step = turn + 89;
        phase = step % 128;
        int parity = step % 2;
        link.delegate.accept(instance, value);
        if (parity == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        int next = phase + 15;
        turn = next % 128;
        int nextParity = next % 2;
        return null;
    }

    @Override
    public final Object transform(Object instance, Object value) {
        int zero = 2 % 2;
        int step = turn + 73;
        phase = step % 128;
        int parity = step % 2;
        // Transformation is fully delegated, so this link leaves the value as the delegate returns
        // it.
        Object result = delegate.transform(instance, value);
        int next = phase + 15;
        turn = next % 128;
        if (next % 2 != 0)
        {
            int crash = 11 / 0;
        }
        return result;
    }

    /**
     * Builds a string in fixed stages: it maps every table character through a reflected
     * one-argument method, then copies params[1] characters starting at params[0]. It then
     * optionally mixes them using flags, rotates left by params[3], optionally reverses, and
     * subtracts params[2] from each. The text is stored in out[0]; a failed reflective call is
     * rethrown as its cause when it has one.
     */
    private static void decodeText(int[] params, byte[] flags, boolean reverse, Object[] out)
    {
        try
        {
            int zero = 2 % 2;
            PointState state = new PointState();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // Mapping writes into a new array, so the static encodedChars itself is never
            // modified.
            char[] table = encodedChars;
            Throwable error;
            decode:
            {
                if (table != null)
                {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int pos = 0; pos < tableLength; pos++)
                    {
                        char ch = table[pos];
                        char converted;
                        try
                        {
                            Object[] callArgs = {(int) ch};
                            // Method lookups are cached under an int key in ReflectCache.cache. On
                            // a miss the class is loaded from three computed arguments, the method
                            // is fetched with the listed parameter types, and the result is stored
                            // so later characters skip the load.
                            Object method = ReflectCache.cache.get(-61461636);
                            if (method == null)
                            {
                                int measuredStates = View.combineMeasuredStates(0, 0);
                                char classKey = (char) (Color.green(0) + 54145);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectCache.loadClass(measuredStates, classKey,
                                        12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectCache.cache.put(-61461636, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, callArgs);
                        }
                        catch (Throwable caught)
                        {
                            error = caught;
                            break decode;
                        }
                        mapped[pos] = converted;
                    }
                    table = mapped;
                }
                char[] result = new char[length];
                // start plus length must lie within the table, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, start, result, 0, length);
                // With flags given, each character is converted by one of two reflected
                // two-argument methods, chosen by whether its flag is 1, with the previous output
                // character as second argument; the first character pairs with '\0'. flags needs
                // at least length entries.
                if (flags != null)
                {
                    int step = decodeTurn + 117;
                    decodePhase = step % 128;
                    int parity = step % 2;
                    char[] mixedChars = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    // The loop never increments state.index itself; progress depends on the
                    // reflected method called below with state as both arguments.
                    while (state.index < length)
                    {
                        if (flags[state.index] == 1)
                        {
                            int pos = state.index;
                            char current = result[state.index];
                            char converted;
                            try
                            {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectCache.cache.get(-1142011468);
                                if (method == null)
                                {
                                    method = ((Class) ReflectCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                            (char) (AndroidCharacter.getMirror('0') + 54097),
                                            Color.rgb(0, 0, 0) + 16777227)).getMethod("", int.class, int.class);
                                    ReflectCache.cache.put(-1142011468, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            }
                            catch (Throwable caught)
                            {
                                error = caught;
                                break decode;
                            }
                            mixedChars[pos] = converted;
                        }
                        else
                        {
                            int pos = state.index;
                            char current = result[state.index];
                            char converted;
                            try
                            {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectCache.cache.get(1377948466);
                                if (method == null)
                                {
                                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectCache.loadClass(indexOf,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 54144), 11 - Color.alpha(0)))
                                            .getMethod("", int.class, int.class);
                                    ReflectCache.cache.put(1377948466, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            }
                            catch (Throwable caught)
                            {
                                error = caught;
                                break decode;
                            }
                            mixedChars[pos] = converted;
                        }
                        // previous comes from the converted output, so each character's conversion
                        // depends on the one converted just before it.
                        previous = mixedChars[state.index];
                        try
                        {
                            Object[] callArgs = {state, state};
                            Object method = ReflectCache.cache.get(2012645555);
                            if (method == null)
                            {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (54145 - KeyEvent.keyCodeFromString("")),
                                        11 - View.MeasureSpec.getSize(0))).getMethod("", Object.class, Object.class);
                                ReflectCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        }
                        catch (Throwable caught)
                        {
                            error = caught;
                            break decode;
                        }
                    }
                    int after = decodePhase + 105;
                    decodeTurn = after % 128;
                    int afterParity = after % 2;
                    result = mixedChars;
                }
                // Left rotation: characters from position rotation onward move to the front, and
                // the first rotation characters go to the end. With length 5 and rotation 2,
                // offset is 3 and abcde becomes cdeab. A rotation above length makes offset
                // negative, and arraycopy throws.
                if (rotation > 0)
                {
                    int step = decodeTurn + 53;
                    decodePhase = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int offset = length - rotation;
                    System.arraycopy(copy, 0, result, offset, rotation);
                    System.arraycopy(copy, rotation, result, 0, offset);
                }
                // Reversal writes result[length - index - 1] to each index of a fresh array.
                if (reverse)
                {
                    int step = decodeTurn + 5;
                    decodePhase = step % 128;
                    char[] reversed;
                    if (step % 2 == 0)
                    {
                        reversed = new char[length];
                        state.index = 1;
                    }
                    else
                    {
                        reversed = new char[length];
                        state.index = 0;
                    }
                    while (state.index < length)
                    {
                        int loopStep = decodePhase + 39;
                        decodeTurn = loopStep % 128;
                        int nextIndex;
                        if (loopStep % 2 != 0)
                        {
                            reversed[state.index] = result[length - state.index - 1];
                            nextIndex = state.index - 1;
                        }
                        else
                        {
                            reversed[state.index] = result[length - state.index - 1];
                            nextIndex = state.index + 1;
                        }
                        state.index = nextIndex;
                    }
                    int after = decodeTurn + 109;
                    decodePhase = after % 128;
                    int afterParity = after % 2;
                    result = reversed;
                }
                // Each character is lowered by params[2], the same value as shift, with char
                // arithmetic wrapping at 16 bits; with shift 3, d (100) becomes a (97).
                if (shift > 0)
                {
                    state.index = 0;
                    while (state.index < length)
                    {
                        result[state.index] = (char) (result[state.index] - params[2]);
                        state.index++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Reached only through break decode after a reflective call failed; for an
            // InvocationTargetException the cause is the exception the invoked method threw, and
            // that is preferred over the wrapper.
            Throwable cause = error.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw error;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void accept(Object instance, Object value)
    {
        // Selector and salt sum to 0, which selects storeInternal; the identity hash has no effect
        // on the route.
        dispatch(new Object[]{this, instance, value}, 1067668103, -1067668103, System.identityHashCode(this));
    }

    @Override
    public final void write(Request2 req, Context4 ctx, Object instance) {
        // Selector and salt sum to 1, which selects the branch that unpacks request, context and
        // instance and calls writeValue.
        dispatch(new Object[]{this, req, ctx, instance}, -2135543990, 2135543991, System.identityHashCode(this));
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown as is without a throws
     * clause; the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Listener that writeValue registers on a failure's pending id. Once the id resolves, it
     * stores the resolved value into the remembered instance through the owning link, or throws
     * IllegalArgumentException when fill(id) returns false.
     */
    public static final class ExceptionHandler extends PendingId.Listener
    {
        private static int decodeTurn;
        private static int decodePhase = 1;
        private static int turn;
        /**
         * Fixed key passed as the second argument to the reflected method for every character
         * decodeChars converts.
         */
        private static int charKey = 1202472611;
        private static int phase = 1;

        /**
         * Link whose accept performs the deferred store.
         */
        private final ChainLink2 owner;
        /**
         * Target instance the resolved value is stored into.
         */
        private Object value;

        /**
         * Builds a string of length characters. Each one is source[i] plus offset, converted by a
         * reflected two-argument method with charKey; the array is then rotated left by rotation
         * and optionally reversed, and the text goes into out[0]. source must hold at least length
         * characters.
         */
        private static void decodeChars(char[] source, int offset, int rotation, boolean reverse, int length, Object[] out)
        {
            try
            {
                int zero = 2 % 2;
                PointState state = new PointState();
                char[] result = new char[length];
                state.offset = 0;
                // As in decodeText, the loop relies on the reflected method called with state to
                // advance state.offset; nothing here increments it.
                while (state.offset < length)
                {
                    int step = decodeTurn + 107;
                    decodePhase = step % 128;
                    int parity = step % 2;
                    state.height = source[state.offset];
                    // The sum is cast to char and wraps at 16 bits; with offset 3 and a source
                    // value of 97, the character is 100 before conversion.
                    result[state.offset] = (char) (offset + state.height);
                    int pos = state.offset;
                    char current = result[pos];
                    int key = charKey;
                    char converted;
                    try
                    {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = key;
                        callArgs[0] = (int) current;
                        Object method = ReflectCache.cache.get(1488302548);
                        if (method == null)
                        {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int classOffset = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                            char classKey = (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8));
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectCache.loadClass(classOffset, classKey,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectCache.cache.put(1488302548, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, callArgs);
                    }
                    catch (Throwable caught)
                    {
                        // Reflective failures rethrow their cause when present, so the invoked
                        // method's own exception reaches the caller.
                        Throwable cause = caught.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw caught;
                    }
                    result[pos] = converted;
                    try
                    {
                        Object[] callArgs = {state, state};
                        Object method = ReflectCache.cache.get(-887308328);
                        if (method == null)
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int classOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                            char classKey = (char) (TextUtils.indexOf("", '0', 0) + 54146);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectCache.loadClass(classOffset, classKey,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, Object.class);
                            ReflectCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    }
                    catch (Throwable caught)
                    {
                        Throwable cause = caught.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw caught;
                    }
                }

                // Same left rotation as in decodeText, with the amount held in state.width.
                if (rotation > 0)
                {
                    state.width = rotation;

                    char[] copy = new char[length];

                    System.arraycopy (result, 0, copy, 0, length);
                    System.arraycopy (copy, 0, result, length - state.width, state.width);
                    System.arraycopy (copy, state.width, result, 0, length - state.width);
                }

                if (reverse)
                {
                    char[] reversed = new char[length];

                    state.offset = 0;

                    // This reversal loop also advances state.offset only through the reflected
                    // call.
                    while (state.offset < length)
                    {
                        int step = decodeTurn + 125;
                        decodePhase = step % 128;
                        int parity = step % 2;

                        reversed[state.offset] = result[length - state.offset - 1];

                        try
                        {
                            Object[] callArgs = {state, state};
                            Object method = ReflectCache.cache.get(-887308328);
                            if (method == null)
                            {
                                int classOffset = 48 - AndroidCharacter.getMirror('0');
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectCache.loadClass(classOffset,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 54145), TextUtils.indexOf("", '0', 0) + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        }
                        catch (Throwable caught)
                        {
                            Throwable cause = caught.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw caught;
                        }
                    }

                    result = reversed;
                }

                out[0] = new String(result);
            }
            catch (Throwable thrown)
            {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * failure and type go to the listener base; owner and value are kept for the deferred
         * store in invoke.
         */
        public ExceptionHandler(ChainLink2 owner, Failure2 failure, Class<?> type, Object value) {
            super(failure, type);
            this.owner = owner;
            this.value = value;
        }

        @Override
        public final void invoke(Object id, Object resolved)
        {
            try
            {
                int zero = 2 % 2;
                int step = turn + 87;
                phase = step % 128;
                if (step % 2 == 0)
                {
                    fill(id);
                    ((Object) null).hashCode();
                    throw null;
                }
                // fill(id) decides whether this listener takes the id. On true, the resolved value
                // is stored through owner.accept, which dispatch routes to storeInternal and from
                // there to the delegate.
                if (fill(id))
                {
                    owner.accept(value, resolved);
                    return;
                }
                // Otherwise the message is assembled from a decoded prefix, the id and a decoded
                // suffix; the suffix is decoded with reversal and the prefix without.
                char[] prefixChars = {};
                int prefixOffset = 110 - TextUtils.indexOf("", '0', 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                int prefixRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int prefixLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 46;
                Object[] prefixOut = new Object[1];
                decodeChars(prefixChars, prefixOffset, prefixRotation, false, prefixLength, prefixOut);
                String prefix = ((String) prefixOut[0]).intern();
                StringBuilder builder = new StringBuilder(prefix).append(id);
                char[] suffixChars = {};
                float complexToFloat1 = TypedValue.complexToFloat(0);
                int suffixOffset = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 112;
                int suffixRotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
                int suffixLength = 44 - TextUtils.indexOf("", "", 0, 0);
                Object[] suffixOut = new Object[1];
                decodeChars(suffixChars, suffixOffset, suffixRotation, true, suffixLength, suffixOut);
                String message = builder.append(((String) suffixOut[0]).intern()).toString();
                int next = phase + 29;
                turn = next % 128;
                int parity = next % 2;
                try
                {
                    // The exception is created reflectively and thrown inside its own try, so the
                    // catch below receives it. Built from a message alone it has no cause and is
                    // rethrown unchanged, while a failed reflective construction is unwrapped to
                    // its cause.
                    Object[] ctorArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(ctorArgs);
                }
                catch (Throwable caught)
                {
                    Throwable cause = caught.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw caught;
                }
            }
            catch (Throwable thrown)
            {
                // sneakyThrow lets any throwable, checked or not, leave invoke without a throws
                // clause.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same erased-cast rethrow as the outer class's helper.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
