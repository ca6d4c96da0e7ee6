/*
 * Hands a value on through a chain: a delegate chain gets the value itself or, in recursive mode,
 * each non-null element of an array, a Collection or a Map's values, and then the next chain is
 * applied to the original value. apply reaches doDispatch through invokeDispatch, and accept,
 * readInto and readAndApply all end in apply. bind registers next before delegate with the same
 * collector. Static counters shared by all instances are stepped on most calls and kept below 128
 * by % 128. The messages of the IllegalStateExceptions thrown here come from decode, which runs a
 * shared character table and key through static methods found by reflection and cached in
 * ReflectionCache.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A chain link that always has both a next chain (from the superclass) and a delegate chain, so
 * every dispatched value may reach two handlers.
 */
public final class ValueDispatcher extends Chain.ChainBase {
    /**
     * Gets the value, or each of its elements, before next sees the value; it is passed the
     * element first and the target second.
     */
    private Chain delegate;
    /**
     * Only appended to the error message built when recursive dispatch meets a value that is not
     * an array, Collection or Map.
     */
    private String label;
    /**
     * When true, containers are split into elements for the delegate; when false, the delegate
     * gets the value whole.
     */
    private boolean recursive;
    /**
     * Static, so these counters are shared and updated by every instance and thread; each update
     * takes a sum modulo 128, so a stored value stays in 0..127 (for example 0 + 117 gives 117).
     */
    private static int sequence = 0;
    private static int sequenceAlt = 1;
    private static int decodeSequence;
    private static int decodeSequenceAlt = 1;
    /**
     * Base table that decode remaps one character at a time on every call; the remapped copy is
     * local, so this array itself is not changed.
     */
    private static char[] charTable = {'\uac30', '\uac1b', '\uac16', '\uac10', '\uac15', '\uac1a', '\uac17', '\uac11', '\uac20',
            '\uac21', '\uac65', '\uac26', '\uac24', '\uac1c', '\uac0c', '\uac5d', '\uac5c', '\uac12', '\uac1d',
            '\uac19', '\uac13', '\uac22', '\uac23', '\uac62', '\uac36'};
    /**
     * Not used directly: decode passes it through a reflectively found method "s" and subtracts
     * the result from each looked-up table character.
     */
    private static int keyValue = -1232098171;
    /**
     * Together these pick the key array decode reads; with the values they start with, and since
     * no shown code assigns them, the byte-key branch is the one taken.
     */
    private static boolean useRawTable = true;
    private static boolean useLookupTable = true;

    /**
     * The message becomes label, elements becomes delegate and r sets recursive mode; chain is
     * stored by the superclass as next.
     */
    public ValueDispatcher(Chain chain, String msg, Chain elements, boolean r) {
        super(chain);
        label = msg;
        delegate = elements;
        recursive = r;
    }

    /**
     * The three int arguments are ignored; args must hold the dispatcher, the target and the value
     * in that order, as doDispatch casts and reads them by position.
     */
    public static Object invokeDispatch(Object[] args, int first, int second, int identity) {
        return doDispatch(args);
    }

    /**
     * This link cannot be given another next chain: the method always throws an
     * IllegalStateException whose text is produced by decode, and it never returns a Chain.
     */
    @Override
    public final Chain withNext(Chain chain) {
        int ignored = 2 % 2;
        byte[] keys = {-119, -120, -115, -106, -119, -108, -119, -118, -117, -120, -119, -125, -119, -121, -117, -122,
                -120, -117, -113, -121, -120, -117, -121, -119, -107, -119, -126, -117, -118, -108, -124, -122, -109,
                -103};
        int offset = View.combineMeasuredStates(0, 0) + 127;
        Object[] result = new Object[1];
        decode(keys, null, null, offset, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Lets next and then delegate register with the same collector, so whatever the collector
     * gathers from next comes before what it gathers from delegate.
     */
    @Override
    public final void bind(Collector collector) {
        int ignored = 2 % 2;
        int step = sequence + 117;
        sequenceAlt = step % 128;
        int parity = step % 2;
        next.bind(collector);
        delegate.bind(collector);
        int stepAfter = sequence + 67;
        sequenceAlt = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * Reads the value through next only, then routes it to the target through accept, which sends
     * it into the delegate and the next chain.
     */
    @Override
    public final void readInto(Source source, Scope scope, Object target) {
        int ignored = 2 % 2;
        int step = sequence + 45;
        sequenceAlt = step % 128;
        int parity = step % 2;
        accept(target, next.read(source, scope));
        int stepAfter = sequenceAlt + 59;
        sequence = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * Unlike readInto, this reads through this chain's own read and returns whatever apply
     * returns, which is the next chain's result.
     */
    @Override
    public final Object readAndApply(Source source, Scope scope, Object target) {
        int ignored = 2 % 2;
        int step = sequence + 29;
        sequenceAlt = step % 128;
        int parity = step % 2;
        Object result = apply(target, read(source, scope));
        int stepAfter = sequence + 95;
        sequenceAlt = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return result;
    }

    /**
     * Dispatches the value the same way apply does but throws its result away.
     */
    @Override
    public final void accept(Object target, Object value) {
        int ignored = 2 % 2;
        int step = sequenceAlt + 7;
        sequence = step % 128;
        int parity = step % 2;
        apply(target, value);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * The identity hash and the two constants are passed only to fit invokeDispatch's signature;
     * the real work is done in doDispatch.
     */
    @Override
    public final Object apply(Object target, Object value) {
        return invokeDispatch(new Object[]{this, target, value}, 1165560384, -1165560384, System.identityHashCode(this));
    }

    // Decodes an obfuscated string from key arrays through the shared character table
    private static void decode(byte[] byteKeys, int[] intKeys, char[] charKeys, int offset, Object[] result) {
        try {
            int ignored = 2 % 2;
            // The cursor holds the position and the limit shared by the loops below, and is also
            // handed to the reflective method "y".
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable failure;
            decoding: {
                // Each character of the table goes through the cached static method "r"; if that
                // call fails, the loop jumps to the shared failure handling after the labelled
                // block.
                if (table != null) {
                    int step = decodeSequence + 109;
                    decodeSequenceAlt = step % 128;
                    int length;
                    char[] mapped;
                    if (step % 2 == 0) {
                        length = table.length;
                        mapped = new char[length];
                    } else {
                        length = table.length;
                        mapped = new char[length];
                    }
                    for (int index = 0; index < length; index++) {
                        int stepInLoop = decodeSequenceAlt + 121;
                        decodeSequence = stepInLoop % 128;
                        int parity = stepInLoop % 2;
                        char original = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            // The Method is looked up once under a fixed int key and then kept in
                            // ReflectionCache.cache, so later calls skip the class lookup.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                int opacity = Drawable.resolveOpacity(0, 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(opacity,
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = converted;
                    }
                    // From here on table refers to the remapped copy, so the later lookups index
                    // the converted characters, not charTable.
                    table = mapped;
                }
                int key = keyValue;
                int decodedKey;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int sign = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                        char marker = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(sign, marker, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                .getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // The unboxing cast assumes "s" returns an Integer; a failure here throws the
                    // wrapped cause at once rather than going through the labelled break.
                    decodedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The byte-key branch fills chars from the last key to the first: with five keys,
                // position 0 reads byteKeys[4] and position 4 reads byteKeys[0].
                if (useLookupTable) {
                    cursor.limit = byteKeys.length;
                    char[] chars = new char[cursor.limit];
                    cursor.position = 0;
                    while (cursor.position < cursor.limit) {
                        int step = decodeSequence + 71;
                        decodeSequenceAlt = step % 128;
                        int parity = step % 2;
                        // The table index is the key plus offset, and the decoded key is
                        // subtracted from the looked-up character; an index outside the table
                        // throws ArrayIndexOutOfBoundsException, which reaches rethrow.
                        chars[cursor.position] = (char) (table[byteKeys[cursor.limit - 1 - cursor.position] + offset] - decodedKey);
                        try {
                            Object[] args = {cursor, cursor};
                            // The position is not advanced in this loop, so the loop only moves
                            // forward through this reflective call to "y" with the cursor.
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                        (char) (KeyEvent.keyCodeFromString("") + 54145),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    // Output goes into result[0] instead of a return value; callers pass a
                    // one-element array and cast the entry to String.
                    result[0] = new String(chars);
                    return;
                }
                // Same reverse walk over charKeys, but the offset is subtracted from the key
                // instead of added.
                if (useRawTable) {
                    cursor.limit = charKeys.length;
                    char[] chars = new char[cursor.limit];
                    cursor.position = 0;
                    int step = decodeSequence + 57;
                    decodeSequenceAlt = step % 128;
                    int parity = step % 2;
                    while (cursor.position < cursor.limit) {
                        chars[cursor.position] = (char) (table[charKeys[cursor.limit - 1 - cursor.position] - offset] - decodedKey);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.green(0), (char) (Color.green(0) + 54145),
                                        11 - View.MeasureSpec.getSize(0))).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Used only when both flags are false; it reads intKeys and advances the cursor
                // itself, with no reflective call.
                cursor.limit = intKeys.length;
                char[] chars = new char[cursor.limit];
                cursor.position = 0;
                while (cursor.position < cursor.limit) {
                    chars[cursor.position] = (char) (table[intKeys[cursor.limit - 1 - cursor.position] - offset] - decodedKey);
                    cursor.position++;
                }
                result[0] = new String(chars);
                return;
            }
            // The labelled break lands here; a reflection failure usually wraps the real
            // exception, so its cause is thrown when it has one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Funnels every Throwable, checked ones included, out of a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Passes the value (or, when recursive, each non-null element of it) to the delegate, then to the next chain
    private static Object doDispatch(Object[] args) {
        int index = 0;
        ValueDispatcher instance = (ValueDispatcher) args[0];
        Object target = args[1];
        Object value = args[2];
        int ignored = 2 % 2;
        int seq = sequence;
        int step = seq + 31;
        sequenceAlt = step % 128;
        if (step % 2 == 0) {
            int trap = 84 / 0;
            // A null value skips the delegate and goes straight to next, with the target
            // unchanged.
            if (value == null) {
                return instance.next.apply(target, value);
            }
        } else if (value == null) {
            return instance.next.apply(target, value);
        }
        int stepAfter = seq + 125;
        sequenceAlt = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            boolean isRecursive = instance.recursive;
            throw null;
        }
        // In recursive mode, arrays are checked before Collection and Map, so an Object[] is
        // walked by index.
        if (instance.recursive) {
            if (value instanceof Object[]) {
                seq += 19;
                int mixed = seq % 128;
                sequenceAlt = mixed;
                Object[] elements;
                int length;
                if (seq % 2 == 0) {
                    elements = (Object[]) value;
                    length = elements.length;
                } else {
                    elements = (Object[]) value;
                    length = elements.length;
                }
                mixed += 53;
                sequence = mixed % 128;
                int parity = mixed % 2;
                // Null elements are skipped; the rest are each sent to the delegate with the same
                // target, in array order.
                for (; index < length; index++) {
                    Object element = elements[index];
                    if (element != null) {
                        int stepInLoop = sequence + 91;
                        sequenceAlt = stepInLoop % 128;
                        int parityInLoop = stepInLoop % 2;
                        instance.delegate.accept(element, target);
                    }
                }
            } else if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    if (element != null) {
                        instance.delegate.accept(element, target);
                    }
                }
            } else {
                // Any other type in recursive mode is rejected; the message joins three decoded
                // pieces with the value's class name and label, and neither the delegate nor next
                // is called.
                if (!(value instanceof Map)) {
                    byte[] prefixKeys = {-112, -117, -119, -123, -113, -120, -117, -121, -119, -126, -114, -115, -120, -126,
                            -122, -116, -117, -118, -119, -120, -121, -122, -123, -123, -124, -125, -126, -127};
                    int prefixOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                    Object[] prefix = new Object[1];
                    decode(prefixKeys, null, null, prefixOffset, prefix);
                    String start = ((String) prefix[0]).intern();
                    StringBuilder builder = new StringBuilder(start).append(value.getClass().getName());
                    byte[] middleKeys = {-104, -117, -119, -116, -126, -119, -121, -119, -105, -119, -121, -117, -106, -126,
                            -114, -107, -108, -122, -125, -119, -121, -117, -126, -119, -109, -110, -117, -111};
                    int middleOffset = TextUtils.indexOf("", '0', 0) + 128;
                    Object[] middle = new Object[1];
                    decode(middleKeys, null, null, middleOffset, middle);
                    StringBuilder labelled = builder.append(((String) middle[0]).intern()).append(instance.label);
                    byte[] suffixKeys = {-104};
                    int suffixOffset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] suffix = new Object[1];
                    decode(suffixKeys, null, null, suffixOffset, suffix);
                    String message = labelled.append(((String) suffix[0]).intern()).toString();
                    throw new IllegalStateException(message);
                }
                // For a Map only the values are sent to the delegate; keys are ignored and null
                // values skipped.
                Iterator<?> iterator = ((Map<?, ?>) value).values().iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element != null) {
                        instance.delegate.accept(element, target);
                    }
                }
            }
        } else {
            // Without recursive mode even arrays and collections are passed whole, as a single
            // element.
            instance.delegate.accept(value, target);
        }
        // Next always gets the original value and target after the delegate has run, and its
        // result becomes apply's result.
        return instance.next.apply(target, value);
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable leaves unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
