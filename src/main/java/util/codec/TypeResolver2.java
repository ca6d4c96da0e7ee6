/*
 * Resolves types and members for an encoding layer and builds the converters, providers and stores
 * that bindings ask for, leaving the context, member lookup, registry access and error
 * construction to subclasses. The public resolve and adapt calls pack their arguments into an
 * array and pass it to the static dispatch, which picks lookupMember or adaptTo. Every instance
 * created here comes from getRegistry(), then prepare(), then Dispatcher4.newInstance with the
 * registry's creation context. Error and description texts are built at run time by decodeString
 * or decodeText into a one-element buffer. Static counters kept modulo 128 are shared by all
 * instances.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class TypeResolver2 {
    /**
     * Counter pair used only by the two decoders: each decoder step writes one of them from the
     * other plus a constant, modulo 128.
     */
    private static int depthSnapshot;
    private static int depth = 1;
    /**
     * Salt values read by decodeText when it computes its starting table position and its
     * character count.
     */
    private static int saltA = 1950057583;
    private static int saltB = 851192848;

    /**
     * Table of 16-bit entries that decodeText reads when byteTable is null.
     */
    private static short[] shortTable;

    private static int saltC = 240355006;
    /**
     * Counter pair shared by every instance: most instance methods set one of them from the other
     * plus a constant, modulo 128. For example, currentIndex 1 with the step of 25 in lookupMember
     * leaves pendingIndex at 26.
     */
    private static int currentIndex = 1;
    private static int pendingIndex;

    /**
     * Byte source read by decodeText; if it is null, decodeText falls back to shortTable.
     */
    private static byte[] byteTable = new byte[]{};

    /**
     * Character source that decodeString reads, starting at its baseline argument.
     */
    private static char[] charTable = new char[]{};

    /**
     * Seed passed to the mixing call that decodeString makes for every character.
     */
    private static long longKey = 425489394622374108L;

    public final <T> T resolve(Class<?> type, String name) {
        // The array order this, type, name is what lookupMember unpacks; the identity hash has no
        // effect on which target dispatch picks. The result is cast to T without a check, so a
        // wrong type only fails where the caller uses it.
        Object result = dispatch(new Object[]{this, type, name}, 421470897, -421470897, System.identityHashCode(this));
        return (T) result;
    }

    public final ChainEvent adapt(ChainEvent token, Class<?> toType) {
        // Packs this, token, toType in the order that adaptTo unpacks them; the selector pair sums
        // to 1, which routes the call to adaptTo.
        return (ChainEvent) dispatch(new Object[]{this, token, toType}, -1226226119, 1226226120, System.identityHashCode(this));
    }

    private static Object lookupMember(Object[] thisAndArgs) {
        // The array must hold this instance at index 0, a Class at 1 and a String at 2, otherwise
        // the casts throw ClassCastException.
        TypeResolver2 thisRef = (TypeResolver2) thisAndArgs[0];
        Class type = (Class) thisAndArgs[1];
        String name = (String) thisAndArgs[2];
        int remainder = 2 % 2;
        int step = currentIndex + 25;
        pendingIndex = step % 128;
        Object result;
        if (step % 2 != 0) {
            result = thisRef.lookup(thisRef.toTypeToken(type), name);
            int unreachable = 1 / 0;
        } else {
            // The class is first turned into a token through the subclass context; the subclass
            // lookup then finds the named member on that token.
            result = thisRef.lookup(thisRef.toTypeToken(type), name);
        }
        int next = currentIndex + 123;
        pendingIndex = next % 128;
        int branch = next % 2;
        return result;
    }

    private static Object adaptTo(Object[] thisAndArgs) {
        // Expects this instance, a ChainEvent and a target Class, in that order.
        TypeResolver2 thisRef = (TypeResolver2) thisAndArgs[0];
        ChainEvent token = (ChainEvent) thisAndArgs[1];
        Class targetType = (Class) thisAndArgs[2];
        int remainder = 2 % 2;
        int step = currentIndex + 49;
        pendingIndex = step % 128;
        if (step % 2 != 0) {
            token.getRawType();
            throw null;
        }
        // When the token's raw type is already the target class, the same token is returned and
        // the registry is not consulted.
        if (token.getRawType() == targetType) {
            int next = currentIndex + 3;
            pendingIndex = next % 128;
            int branch = next % 2;
            return token;
        }
        // Every other case is handed to the registry, which decides how the token is adapted to
        // the target type.
        return thisRef.getRegistry().adapt(token, targetType);
    }

    // Selects lookupMember or adaptTo from the given selector values.
    public static Object dispatch(Object[] args, int selector8, int selector2, int selector) {
        // The expression reduces to selector8 + selector2, and the third selector cancels out. A
        // sum of 1 selects adaptTo and any other sum selects lookupMember. resolve passes
        // 421470897 and -421470897, which sums to 0, so it reaches lookupMember. adapt passes
        // -1226226119 and 1226226120, which sums to 1, so it reaches adaptTo.
        int notFirst = ~selector8;
        int notSecond = ~selector2;
        return selector8 * 592 + selector2 * -590 + ~(notFirst | selector2) * -1182
                + (~(selector8 | selector2) | ~(notFirst | notSecond | ~selector)) * -591
                + (selector | notFirst | notSecond) * 591
                != 1 ? lookupMember(args) : adaptTo(args);
    }

    public final ChainEvent toTypeToken(Type typeName) {
        int remainder = 2 % 2;
        int step = currentIndex + 89;
        int next = step % 128;
        pendingIndex = next;
        int branch = step % 2;
        // A null type maps to a null token and never reaches the context.
        if (typeName == null) {
            next += 3;
            int wrapped = next % 128;
            currentIndex = wrapped;
            if (next % 2 == 0) {
                int unreachable = 87 / 0;
            }
            wrapped += 17;
            pendingIndex = wrapped % 128;
            if (wrapped % 2 != 0) {
                throw null;
            }
            return null;
        }
        // Non-null types, generic or not, are resolved by the context that the subclass returns
        // from getContext().
        return getContext().resolve(typeName);
    }

    /**
     * Turns a type name into a token that must fit under parent, and fails through buildError when
     * it does not. Checked exceptions thrown inside are passed on unchanged by rethrow, so this
     * method declares none.
     */
    public final ChainEvent resolveNested(ChainEvent parent, String typeName) {
        try {
            int remainder = 2 % 2;
            int step = pendingIndex + 121;
            currentIndex = step % 128;
            int branch = step % 2;
            // A '<' after the first character marks a parameterized name. A '<' at index 0, or no
            // '<' at all, takes the class-loading path instead.
            if (typeName.indexOf('<') > 0) {
                ChainEvent nestedToken = getContext().parse(typeName);
                // A parsed generic type is accepted only if it is a subtype of the parent's raw
                // class; otherwise control falls through to the error after the branches.
                if (nestedToken.isSubtypeOf(parent.getRawType())) {
                    int next = currentIndex + 61;
                    pendingIndex = next % 128;
                    int nextBranch = next % 2;
                    return nestedToken;
                }
            } else {
                Class nestedType;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Loads the class named by typeName.
                    Resolver5 context = getContext();
                    // The context loads the class named by typeName; the two selectors sum to 1.
                    nestedType = (Class) Resolver5.dispatch(new Object[]{context, typeName}, -130494107, 130494108, System.identityHashCode(context));
                } catch (ClassNotFoundException e) {
                    // An unknown class name is not an error here: the caller receives null.
                    return null;
                } catch (Exception e) {
                    // Any other loading failure becomes a buildError result. Its message is a
                    // template from decodeString, filled with the exception's class name and
                    // Dispatcher4's description of it.
                    Object[] formatArgs = {e.getClass().getName(), Dispatcher4.describe(e)};
                    int start = 158 - ExpandableListView.getPackedPositionChild(0L);
                    char key = (char) Color.green(0);
                    int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
                    Object[] decoded = new Object[1];
                    decodeString(start, key, count, decoded);
                    throw buildError(parent, typeName, String.format(((String) decoded[0]).intern(), formatArgs));
                }

                // A loaded class is accepted only if parent is a supertype of it; the context then
                // builds the token from parent and the class, and the selectors for that call sum
                // to 4.
                if (parent.isSupertypeOf(nestedType)) {
                    Resolver5 context = getContext();
                    return (ChainEvent) Resolver5.dispatch(new Object[]{context, parent, nestedType}, -658587982, 658587986, System.identityHashCode(context));
                }
            }
            // Reached when the parsed or loaded type does not fit parent; the error names both
            // parent and typeName.
            int start = (byte) KeyEvent.getModifierMetaStateMask() + 147;
            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int count = 13 - TextUtils.getOffsetBefore("", 0);
            Object[] decoded = new Object[1];
            decodeString(start, key, count, decoded);
            throw buildError(parent, typeName, ((String) decoded[0]).intern());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates the provider class that config names, using the registry's creation context. The
     * instance is returned only after rebind with the config's argument.
     */
    public final TypeToken2<?> createProvider(Binding binding, Config2 config) {
        int remainder = 2 % 2;
        int step = currentIndex + 109;
        pendingIndex = step % 128;
        if (step % 2 == 0) {
            Class providerClass = config.getProviderClass();
            Registry4<?> registry = getRegistry();
            // prepare runs before getCreationContext is read, so the new instance sees the
            // registry in its prepared state.
            registry.prepare();
            TypeToken2 provider = ((TypeToken2) Dispatcher4.newInstance(providerClass, registry.getCreationContext())).rebind(config.getArgument());
            int next = currentIndex + 35;
            pendingIndex = next % 128;
            if (next % 2 != 0) {
                int unreachable = 94 / 0;
            }
            return provider;
        }
        Class providerClass = config.getProviderClass();
        Registry4<?> registry = getRegistry();
        registry.prepare();
        ((TypeToken2) Dispatcher4.newInstance(providerClass, registry.getCreationContext())).rebind(config.getArgument());
        throw null;
    }

    /**
     * Creates the store class that config names through the same prepare and creation-context
     * sequence as createProvider, but without rebinding.
     */
    public final Store createFactory(Binding binding, Config2 config) {
        int remainder = 2 % 2;
        int step = currentIndex + 75;
        pendingIndex = step % 128;
        int branch = step % 2;
        Class storeClass = config.getStoreClass();
        Registry4<?> registry = getRegistry();
        registry.prepare();
        Store store = (Store) Dispatcher4.newInstance(storeClass, registry.getCreationContext());
        int next = pendingIndex + 97;
        currentIndex = next % 128;
        int nextBranch = next % 2;
        return store;
    }

    /**
     * Normalizes a converter spec. null gives null, a Transformer2 instance is returned as it is,
     * and a Class is either instantiated, mapped to null or rejected. Any other object type raises
     * IllegalStateException.
     */
    public final Transformer2<Object, Object> toConverter(Binding binding, Object converterSpec) {
        int remainder = 2 % 2;
        if (converterSpec == null) {
            int step = currentIndex + 67;
            int next = step % 128;
            pendingIndex = next;
            if (step % 2 != 0) {
                int unreachable = 86 / 0;
            }
            next += 87;
            currentIndex = next % 128;
            int branch = next % 2;
            return null;
        }

        if (converterSpec instanceof Transformer2) {
            int step = pendingIndex + 113;
            currentIndex = step % 128;
            if (step % 2 == 0) {
                Transformer2 converter = (Transformer2) converterSpec;
                ((Object) null).hashCode();
                throw null;
            }
            return (Transformer2) converterSpec;
        }

        if (converterSpec instanceof Class) {
            Class converterClass = (Class) converterSpec;
            // Transformer2.Adapter and any class that Dispatcher4 reports as a placeholder mean no
            // converter, so null is returned for them.
            if (converterClass != Transformer2.Adapter.class && !Dispatcher4.isPlaceholder(converterClass)) {
                // Only classes assignable to Transformer2 are instantiated; the cast after
                // newInstance depends on this check.
                if (Transformer2.class.isAssignableFrom(converterClass)) {
                    Registry4<?> registry = getRegistry();
                    registry.prepare();
                    return (Transformer2) Dispatcher4.newInstance(converterClass, registry.getCreationContext());
                }

                // A class that is not a Transformer2 is rejected. The message puts its name
                // between a decoded prefix and a decoded suffix.
                int baseline = -1183295542 - (ViewConfiguration.getEdgeSlop() >> 16);
                int range = -63 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte digits = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int offset = -1022339663 - (ViewConfiguration.getLongPressTimeout() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                short extra = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                Object[] prefix = new Object[1];
                decodeText(baseline, range, digits, offset, extra, prefix);
                String typeName = ((String) prefix[0]).intern();
                StringBuilder builder = new StringBuilder(typeName).append(converterClass.getName());
                int start = 5 - Color.alpha(0);
                char key = (char) (8774 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                int count = ExpandableListView.getPackedPositionGroup(0L) + 27;
                Object[] suffix = new Object[1];
                decodeString(start, key, count, suffix);
                String message = builder.append(((String) suffix[0]).intern()).toString();
                throw new IllegalStateException(message);
            }
            return null;
        }

        // Specs that are neither null, a Transformer2 nor a Class are reported by the name of
        // their runtime class.
        int start = 32 - Color.blue(0);
        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        int count = 61 - View.resolveSize(0, 0);
        Object[] prefix = new Object[1];
        decodeString(start, key, count, prefix);
        String errorPrefix = ((String) prefix[0]).intern();
        StringBuilder builder = new StringBuilder(errorPrefix).append(converterSpec.getClass().getName());
        int suffixStart = 93 - ExpandableListView.getPackedPositionGroup(0L);
        char suffixKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int suffixCount = Color.alpha(0) + 53;
        Object[] suffix = new Object[1];
        decodeString(suffixStart, suffixKey, suffixCount, suffix);
        String errorMessage = builder.append(((String) suffix[0]).intern()).toString();
        throw new IllegalStateException(errorMessage);
    }

    /**
     * Source of type tokens, used by toTypeToken and resolveNested for resolving, parsing and
     * loading types.
     */
    public abstract Resolver5 getContext();

    /**
     * Looks up a named member on a token; lookupMember returns its result cast unchecked to the
     * caller's type.
     */
    public abstract <T> T lookup(ChainEvent token, String name);

    /**
     * Registry used by adaptTo and by every method that creates an instance; those methods call
     * prepare on it before each creation.
     */
    public abstract Registry4<?> getRegistry();

    /**
     * Builds the error that resolveNested throws. It receives the parent token, the type name and
     * the finished message.
     */
    protected abstract IllegalPropertyError buildError(ChainEvent ctx, String name, String message);

    protected static String formatMessage(String message, Object... args) {
        int remainder = 2 % 2;
        int step = currentIndex + 79;
        int next = step % 128;
        pendingIndex = next;
        int branch = step % 2;
        // Formatting happens only when arguments are given, so formatMessage("100%") returns
        // "100%" unchanged. String.format("100%") would throw UnknownFormatConversionException.
        if (args.length > 0) {
            next += 3;
            currentIndex = next % 128;
            int nextBranch = next % 2;
            message = String.format(message, args);
            int after = pendingIndex + 23;
            currentIndex = after % 128;
            int afterBranch = after % 2;
        }
        return message;
    }

    // Keeps the first and last 500 characters of long messages.
    private static String truncate(String message) {
        int remainder = 2 % 2;
        // A null message becomes an empty string instead of raising NullPointerException.
        if (message == null) {
            return "";
        }
        if (message.length() <= 500) {
            int step = pendingIndex + 37;
            currentIndex = step % 128;
            int branch = step % 2;
            return message;
        }
        // For a message of 1200 characters, indices 0 to 499 and 700 to 1199 are kept with a
        // decoded separator between them, and the 200 middle characters are dropped.
        StringBuilder builder = new StringBuilder().append(message.substring(0, 500));
        int baseline = ExpandableListView.getPackedPositionChild(0L) - 1183295546;
        int range = -64 - TextUtils.indexOf("", '0');
        byte digits = (byte) KeyEvent.normalizeMetaState(0);
        int offset = (android.os.Process.myTid() >> 22) - 1022339635;
        short extra = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
        Object[] separator = new Object[1];
        decodeText(baseline, range, digits, offset, extra, separator);
        String result = builder.append(((String) separator[0]).intern())
                .append(message.substring(message.length() - 500)).toString();
        int step = currentIndex + 79;
        pendingIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Describes a value for messages. null gets a fixed decoded text, and any other value is cut
     * by truncate and then formatted into a decoded pattern.
     */
    protected final String describeValue(String value) {
        int remainder = 2 % 2;
        int step = pendingIndex + 93;
        int next = step % 128;
        currentIndex = next;
        if (step % 2 == 0) {
            throw null;
        }
        if (value == null) {
            next += 101;
            pendingIndex = next % 128;
            int branch = next % 2;
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            char key = (char) Color.alpha(0);
            int count = 5 - View.MeasureSpec.getMode(0);
            Object[] decoded = new Object[1];
            decodeString(packedPositionGroup, key, count, decoded);
            return ((String) decoded[0]).intern();
        }
        // truncate runs before formatting, so no more than 1000 characters of the value go into
        // the pattern besides the separator.
        Object[] formatArgs = {truncate(value)};
        int baseline = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1183295551;
        int range = Color.rgb(0, 0, 0) + 16777153;
        float maxVolume = AudioTrack.getMaxVolume();
        byte digits = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int offset = -1022339694 - (ViewConfiguration.getEdgeSlop() >> 16);
        short extra = (short) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] pattern = new Object[1];
        decodeText(baseline, range, digits, offset, extra, pattern);
        return String.format(((String) pattern[0]).intern(), formatArgs);
    }

    /**
     * Joins a detail onto a message with a decoded separator. A null detail leaves the message
     * exactly as it was.
     */
    protected static String appendDetail(String message, String detail) {
        int remainder = 2 % 2;
        int index = currentIndex;
        int step = index + 77;
        pendingIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (detail == null) {
            index += 15;
            int next = index % 128;
            pendingIndex = next;
            if (index % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            next += 57;
            currentIndex = next % 128;
            if (next % 2 == 0) {
                int unreachable = 48 / 0;
            }
            return message;
        }
        // The message is appended as it is, so a null message turns into the text "null" before
        // the separator.
        StringBuilder builder = new StringBuilder().append(message);
        int baseline = -1183295553 - TextUtils.indexOf("", "", 0);
        int range = -63 - KeyEvent.getDeadChar(0, 0);
        byte digits = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int offset = Color.red(0) - 1022339670;
        short extra = (short) TextUtils.indexOf("", "", 0, 0);
        Object[] separator = new Object[1];
        decodeText(baseline, range, digits, offset, extra, separator);
        return builder.append(((String) separator[0]).intern()).append(detail).toString();
    }

    // Decodes an obfuscated string constant into buffer[0].
    private static void decodeText(int baseline, int range, byte digits, int offset, short extra, Object[] buffer) {
        try {
            int remainder = 2 % 2;
            // state carries the table position, the loop index and the previous and current
            // characters between the reflective helper calls.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyB = saltB;
            Throwable error;
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = range;
                    // Each reflected helper is resolved once through ReflectionCache.findClass and
                    // getMethod, then stored under a fixed integer key so that later calls reuse
                    // it.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(KeyEvent.getDeadChar(0, 0),
                                (char) (54145 - KeyEvent.keyCodeFromString("")),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // The helper's result is the number of characters to produce: the first comes
                    // from the four-argument call below and the loop adds the rest.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int adjust;
                if (length == -1) {
                    int step = depthSnapshot + 69;
                    depth = step % 128;
                    if (step % 2 != 0) {
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                } else {
                    adjust = 0;
                }
                // adjust is 1 only when the length helper returned -1 and the counter check
                // passes. In that case a new length is taken from the table, and adjust also
                // shifts the starting position by one.
                if (adjust != 0) {
                    byte[] source = byteTable;
                    if (source != null) {
                        int sourceLength = source.length;
                        byte[] clone = new byte[sourceLength];
                        int index = 0;
                        while (index < sourceLength) {
                            int step = depth + 29;
                            depthSnapshot = step % 128;
                            if (step % 2 != 0) {
                                byte value = source[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        int start = -1 - TextUtils.lastIndexOf("", '0', 0);
                                        char key = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.findClass(start, key,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                                .getMethod("", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                clone[index] = decodedByte;
                                index = 0;
                                continue;
                            }
                            byte value = source[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int trimmedLength = TextUtils.getTrimmedLength("");
                                    char key = (char) (TextUtils.indexOf("", "") + 54145);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.findClass(trimmedLength, key,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            clone[index] = decodedByte;
                            index++;
                        }
                        source = clone;
                    }
                    if (source != null) {
                        byte[] original = byteTable;
                        int keyA = saltA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = baseline;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(Drawable.resolveOpacity(0, 0),
                                        (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (original[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (saltB ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (shortTable[baseline + (int) (saltA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (saltB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // With a length of zero or less nothing is appended, and buffer[0] receives an
                // empty string.
                if (length > 0) {
                    int step = depthSnapshot + 31;
                    depth = step % 128;
                    int branch = step % 2;
                    // Sets the starting table position from baseline, the length and saltA; the
                    // loop reads entries going downward from there.
                    state.position = baseline + length - 2 + (int) (saltA ^ 0xd9ea148632bc2c2eL) + adjust;
                    int keyC = saltC;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyC;
                        args[1] = offset;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(-1 - TextUtils.indexOf("", '0'),
                                    (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                    (android.os.Process.myTid() >> 22) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.current);
                    // Each character depends on the one before it, so previous must be set before
                    // the loop reads the next entry.
                    state.previous = state.current;
                    byte[] source = byteTable;
                    if (source != null) {
                        int next = depthSnapshot + 125;
                        depth = next % 128;
                        int nextBranch = next % 2;
                        int sourceLength = source.length;
                        byte[] clone = new byte[sourceLength];
                        for (int i = 0; i < sourceLength; i++) {
                            clone[i] = (byte) (int) (source[i] ^ 0xd9ea148632bc2c2eL);
                        }
                        source = clone;
                    }
                    int index;
                    int useBytes;
                    if (source != null) {
                        index = 1;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                        index = 1;
                    }
                    // Index 0 was already produced, so the loop runs from 1 to length - 1 and
                    // appends exactly one character on each pass.
                    while (true) {
                        state.index = index;
                        if (state.index >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            int next = depth + 75;
                            depthSnapshot = next % 128;
                            char current;
                            if (next % 2 != 0) {
                                byte[] bytes = byteTable;
                                int position = state.position;
                                state.position = position >>> 1;
                                byte value = (byte) (int) (bytes[position] | 0xd9ea148632bc2c2eL);
                                current = (char) (state.previous >> ((byte) (value - extra) ^ digits));
                            } else {
                                byte value = (byte) (int) (byteTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                                current = (char) (state.previous + ((byte) (value + extra) ^ digits));
                            }
                            state.current = current;
                        } else {
                            // Without a byte table, each character is the previous one plus the
                            // shortTable entry shifted by extra and xored with digits.
                            short value = (short) (int) (shortTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (value + extra) ^ digits));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        index = state.index + 1;
                    }
                }
                buffer[0] = builder.toString();
                return;
            }
            // Any reflective failure jumps here. Method.invoke wraps exceptions thrown by the
            // target in InvocationTargetException, so the cause is rethrown when present and the
            // wrapper itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape a method that does not declare them.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string constant into buffer[0].
    private static void decodeString(int baseline, char digits, int count, Object[] buffer) {
        try {
            int remainder = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // memo holds one long per output character between the two passes. With count 0 both
            // loops end at once and the result is an empty string.
            long[] memo = new long[count];
            cursor.index = 0;
            int step = depth + 67;
            depthSnapshot = step % 128;
            int branch = step % 2;
            Throwable error;
            while (true) {
                if (cursor.index >= count) {
                    char[] residue = new char[count];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= count) {
                            buffer[0] = new String(residue);
                            return;
                        }
                        // Second pass: each stored long is narrowed to a char, which keeps only
                        // its low 16 bits.
                        residue[cursor.index] = (char) (int) memo[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                int indexOf = TextUtils.indexOf("", "", 0);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.findClass(indexOf,
                                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54145),
                                        59 - AndroidCharacter.getMirror('0')))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                int round = depthSnapshot + 87;
                depth = round % 128;
                int roundBranch = round % 2;
                int slot = cursor.index;
                // First pass: reads the character at baseline + index from charTable. An
                // out-of-range index throws ArrayIndexOutOfBoundsException, and rethrow passes it
                // on.
                char current = charTable[baseline + cursor.index];
                long raw;
                try {
                    Object[] args = {(int) current};
                    Object method = ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.findClass(
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                (char) (54146
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    // The first helper turns the character into a long, and the second mixes that
                    // long with the position, longKey and digits.
                    raw = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                long position = cursor.index;
                long seed = longKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) digits;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = raw;
                    Object method = ReflectionCache.cache.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(KeyEvent.keyCodeFromString(""),
                                (char) (TextUtils.indexOf("", '0', 0) + 54146), 11 - KeyEvent.normalizeMetaState(0)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                memo[slot] = mixed;
                try {
                    Object[] args = {cursor, cursor};
                    // This (cursor, cursor) call is the only step that moves cursor.index, so both
                    // loops depend on it to finish.
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        float minVolume1 = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.findClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                (char) ((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 54145),
                                11 - View.combineMeasuredStates(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Same unwrapping as in decodeText: the invoked method's own exception is thrown in
            // place of the reflective wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Generic erasure removes the cast to T, so any Throwable, checked ones included, is thrown
     * without a throws clause. The method never returns; its RuntimeException return type lets
     * callers write throw rethrow(e) so the compiler accepts that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
