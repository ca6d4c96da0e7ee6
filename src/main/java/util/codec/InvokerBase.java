/*
 * Resolves values for a target class by decoding a name string and handing it, with the target
 * class, this instance, an optional request and an optional boxed argument, to Context4.invoke.
 * The int, long, double, boolean and string entry points each build that call. resolveWithSite
 * forwards to resolveWithArgs and resolveName forwards to resolveString, which may send literal
 * text to resolveBoolean or return null for empty input when the context enables Flag3.EMPTY.
 * Names come from decodeBytes or decodeChars, which map characters through Method objects loaded
 * once via ReflectionCache and kept in ReflectionCache.methods. isReady combines the boolean
 * predicates, and getOwner feeds hasOwner; subclasses such as ClassHolder override these hooks to
 * supply a real class and state. The base methods share static counters, so the answers of isStale
 * and isReady depend on the order of earlier calls across all instances.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Instances hold no fields of their own; all mutable state is static and shared by every instance
 * and subclass, so interleaved calls on different objects see each other's counter updates.
 */
public abstract class InvokerBase {
    /**
     * This counter pair is touched only inside decodeChars and decodeBytes; each update stores a
     * sum modulo 128, so starting from 0 and 1 and adding positive constants the values stay
     * within 0 to 127.
     */
    private static int decoderCounterLow;
    private static int decoderCounterHigh = 1;
    /**
     * primaryCounter and secondaryCounter are rewritten by the public methods, each step storing
     * the other counter plus a constant modulo 128; their values therefore depend on the whole
     * sequence of prior calls on any instance.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * decodeBytes maps this table entry by entry through a reflected converter before indexing
     * into it; only a local copy receives the mapped values, and the field itself is only read.
     */
    private static char[] alphabet = {};
    /**
     * decodeBytes passes this through a reflected one-int method to obtain the shift that is
     * subtracted from every output character.
     */
    private static int keySeed = -1232098099;
    /**
     * These are input selectors for decodeBytes. useByteInput is tested first, so the chars array
     * is read only when it is false, and the ints array only when both flags are false.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * This is the second argument, next to the offset character, to the per-character transform in
     * decodeChars.
     */
    private static int charKey = 1202472612;

    /**
     * The base version returns Object.class, and ClassHolder replaces it with the class it was
     * built with; the resolve methods pass this result to Context4.invoke as the target.
     */
    public Class<?> getTargetClass() {
        int unused = 2 % 2;
        // This advances the shared counters; the modulo keeps the stored value in 0..127.
        int next = secondaryCounter + 57;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Object.class;
    }

    /**
     * Prefers the runtime name of getTargetClass and falls back to a decoded string only when that
     * class is null; ClassHolder overrides this with a direct getName call.
     */
    public String getClassName() {
        int unused = 2 % 2;
        int next = primaryCounter + 99;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Class<?> targetClass = getTargetClass();
        // A null class can come from a subclass such as ClassHolder constructed with null; the
        // name is then produced by decodeChars instead.
        if (targetClass == null) {
            int step = primaryCounter + 91;
            secondaryCounter = step % 128;
            int stepParity = step % 2;
            char[] encoded = {};
            // The offset, rotation and length are built from platform calls combined with
            // constants, and decodeChars writes the resulting String into result[0].
            int offset = 102 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
            int length = 7 - TextUtils.getCapsMode("", 0, 0);
            Object[] result = new Object[1];
            decodeChars(encoded, offset, rotation, false, length, result);
            // intern returns the pooled canonical instance, so repeated calls hand back the same
            // String object.
            String name = ((String) result[0]).intern();
            int after = secondaryCounter + 79;
            primaryCounter = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return name;
        }
        String name = targetClass.getName();
        int after = primaryCounter + 71;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * Returns true as soon as the instance has an owner or is active. Otherwise a pending instance
     * is also ready, and readiness is lost only when the instance is not closed and none of the
     * five later checks holds.
     */
    public boolean isReady() {
        int unused = 2 % 2;
        boolean owned = hasOwner();
        boolean ready = true;
        // Short-circuit evaluation means isActive is not called when hasOwner already returned
        // true.
        if (!owned && !isActive()) {
            int next = secondaryCounter + 71;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                boolean pending = isPending();
                int trap = 66 / 0;
                if (pending) {
                    return ready;
                }
            } else if (isPending()) {
                return ready;
            }
            // A closed instance skips the remaining checks and keeps ready as true.
            if (!isClosed()) {
                int step = primaryCounter + 113;
                secondaryCounter = step % 128;
                int parity = step % 2;
                // ready flips to false only if all five predicates are false. In the base class
                // isStale is the one whose answer varies (true when secondaryCounter is odd at
                // that moment), so there the outcome follows the shared counter: with 4 it gives
                // 127, isStale is false and the method returns false.
                if (!isLocked() && !isRunning() && !isAttached() && !isStale() && !isBusy()) {
                    ready = false;
                }
            }
        }
        return ready;
    }

    // Decodes an obfuscated char sequence: shift, transform, optional rotation and reversal.
    private static void decodeChars(char[] encoded, int offset, int rotation, boolean reverse, int length,
            Object[] out) {
        // Everything, including index errors and failures of reflected calls, reaches the outer
        // catch and is rethrown through sneakyThrow without wrapping, so callers receive the
        // original throwable type.
        try {
            int unused = 2 % 2;
            PointState state = new PointState();
            // decoded gets the requested length rather than encoded.length; encoded must hold at
            // least length characters, or the read of encoded[state.index] fails.
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            // Each pass decodes the character at state.index. The body never increments
            // state.index itself, so progress relies on the reflected method invoked with (state,
            // state) at the end of the pass.
            decode: while (true) {
                if (state.index >= length) {
                    // Rotates left by rotation places. With length 5, decoded "abcde" and rotation
                    // 2, the first two chars land at positions 3..4 and the rest at 0..2, giving
                    // "cdeab". rotation must not exceed length, or the arraycopy offsets turn
                    // negative and it throws.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    // Reversal runs after rotation, so "cdeab" from the rotation example becomes
                    // "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        int step = decoderCounterHigh + 91;
                        decoderCounterLow = step % 128;
                        while (true) {
                            int stepParity = step % 2;
                            if (state.index >= length) {
                                break;
                            }
                            int inner = decoderCounterHigh + 69;
                            decoderCounterLow = inner % 128;
                            int innerParity = inner % 2;
                            // Fills from the back: position i receives decoded[length - 1 - i].
                            // Here too the index moves only through the reflected call that
                            // follows.
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // Methods are cached in ReflectionCache.methods under an int key.
                                // Only the first miss loads the class through
                                // ReflectionCache.loadClass and looks the method up; later passes
                                // reuse the stored Method.
                                Object method = ReflectionCache.methods.get(-887308328);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) - 1,
                                            (char) (View.MeasureSpec.getSize(0) + 54145),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Records the failure and leaves the labelled outer loop, skipping
                                // the result write, so the unwrap-and-rethrow code after the loop
                                // handles it.
                                failure = thrown;
                                break decode;
                            }
                            step = decoderCounterLow + 49;
                            decoderCounterHigh = step % 128;
                        }
                        int after = decoderCounterHigh + 87;
                        decoderCounterLow = after % 128;
                        int afterParity = after % 2;
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int step = decoderCounterHigh + 29;
                decoderCounterLow = step % 128;
                int stepParity = step % 2;
                // Each encoded char is first offset and then transformed with charKey through a
                // reflected int,int method that returns a Character. For example, an offset of 100
                // and an encoded value of 5 give 105 before the transform.
                state.current = encoded[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int index = state.index;
                char value = decoded[index];
                int key = charKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // The arguments are boxed as Integers because the reflected method takes two
                    // int parameters.
                    args[0] = (int) value;
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) (54144 - android.os.Process.getGidForName("")),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    // Leaves the decode loop; the recorded failure is unwrapped after it.
                    break;
                }
                decoded[index] = transformed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)), Color.rgb(0, 0, 0) + 16777227))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success the loop restarts with the next pass; the break below is reached
                    // only after the catch has recorded a failure.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // original error; otherwise the throwable itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true exactly when getOwner returns a non-null value; the base getOwner yields null,
     * so a subclass must override getOwner for this to report an owner.
     */
    public boolean hasOwner() {
        int unused = 2 % 2;
        boolean owned;
        // The counter updates in this method happen only on the owned path.
        if (getOwner() != null) {
            int next = secondaryCounter + 41;
            int current = primaryCounter = next % 128;
            int parity = next % 2;
            int after = current + 95;
            secondaryCounter = after % 128;
            int afterParity = after % 2;
            owned = true;
        } else {
            owned = false;
        }
        return owned;
    }

    // Decodes an obfuscated string from bytes, chars or ints through the shared alphabet.
    private static void decodeBytes(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        // The error policy is the same as in decodeChars: every throwable ends at sneakyThrow once
        // the reflective wrapper is peeled off.
        try {
            int unused = 2 % 2;
            CharCursor cursor = new CharCursor();
            // The static reference is copied into a local; a null table skips the mapping step and
            // is used as is.
            char[] table = InvokerBase.alphabet;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int position = 0;
                    // Each table entry is converted through a reflected one-int method returning a
                    // Character, and the results go into mapped, leaving the static alphabet
                    // untouched.
                    while (position < length) {
                        int step = decoderCounterHigh + 9;
                        decoderCounterLow = step % 128;
                        if (step % 2 != 0) {
                            char value = table[position];
                            char converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61640382);
                                if (method == null) {
                                    int axis = MotionEvent.axisFromString("") + 1;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(axis,
                                            (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            TextUtils.indexOf("", "", 0) + 11)).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61640382, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[position] = converted;
                            continue;
                        }
                        // The converted entry is stored and position moves on to the next table
                        // slot.
                        char value = table[position];
                        char converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                int start = TextUtils.indexOf("", "", 0);
                                char marker = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(start, marker,
                                        12
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[position] = converted;
                        position++;
                    }
                    // Later lookups read the converted table, not the raw alphabet.
                    table = mapped;
                }
                // The shift comes from keySeed passed through another cached reflected method; it
                // is computed once per call and applied to every output character.
                int seed = keySeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                (char) (54145 - TextUtils.indexOf("", "")),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Byte input wins whenever useByteInput is set, so callers that pass null for
                // chars and ints rely on this flag being true.
                if (useByteInput) {
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step = decoderCounterLow + 69;
                        decoderCounterHigh = step % 128;
                        if (step % 2 == 0) {
                            result[cursor.index] = (char) (table[bytes[(cursor.length >>> 1) - cursor.index] % offset] >> shift);
                            try {
                                // As in decodeChars, cursor.index advances only through the
                                // reflected call that receives the cursor twice.
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                            (char) (54145 - View.MeasureSpec.getMode(0)),
                                            11 - View.getDefaultSize(0, 0))).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        } else {
                            // Reads the input from last to first: with three bytes, result[0]
                            // takes bytes[2]. The signed byte plus offset selects the table slot
                            // (byte 1 with offset 127 picks table[128]), and shift is subtracted
                            // from that entry. The sum must fall inside the table.
                            result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    int size = View.resolveSize(0, 0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(size,
                                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                            Color.blue(0) + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The char branch mirrors the byte branch but subtracts offset from each input
                // value before indexing.
                if (useCharInput) {
                    cursor.length = chars.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Example: with offset 127, an input char of value 130 at the end of chars
                        // selects table[3] for result[0].
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                        (char) (View.MeasureSpec.getSize(0) + 54145),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The int branch reads in the same reversed order with offset subtracted, and here
                // the loop advances cursor.index itself.
                cursor.length = ints.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a name with decodeBytes and asks Context4.invoke to act on the target class for this
     * instance, with a null request and no extra arguments; whatever invoke returns is passed back
     * unchanged.
     */
    public Object resolveDefault(Context4 context) {
        int unused = 2 % 2;
        int next = secondaryCounter + 13;
        primaryCounter = next % 128;
        int parity = next % 2;
        Class<?> targetClass = getTargetClass();
        byte[] encoded = {};
        // Only the byte array is supplied; the null chars and ints arrays are never read while
        // useByteInput is true.
        int offset = TextUtils.getOffsetBefore("", 0) + 127;
        Object[] result = new Object[1];
        decodeBytes(encoded, null, null, offset, result);
        // The interned decoded name goes in as the fourth argument, after the target class, this
        // instance and the null request.
        Object value = context.invoke(targetClass, this, null, ((String) result[0]).intern());
        int after = secondaryCounter + 117;
        primaryCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Same flow as resolveDefault with a different offset expression; context.invoke receives the
     * target class, this instance, a null request and the decoded name.
     */
    public Object resolveWithArgs(Context4 context, Object[] args) {
        int unused = 2 % 2;
        int next = primaryCounter + 27;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Class<?> targetClass = getTargetClass();
        byte[] encoded = {};
        int offset = 127 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decodeBytes(encoded, null, null, offset, result);
        Object value = context.invoke(targetClass, this, null, ((String) result[0]).intern());
        int after = primaryCounter + 95;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * The dispatcher converts the sites into an argument array, which is handed to
     * resolveWithArgs. Because this method is final, its behaviour changes only through
     * resolveWithArgs or the dispatcher's toArguments.
     */
    public final Object resolveWithSite(Context4 context, ChainBase[] sites, Dispatcher3 dispatcher) {
        int unused = 2 % 2;
        int next = primaryCounter + 103;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Object value = resolveWithArgs(context, dispatcher.toArguments(sites));
        int after = primaryCounter + 93;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Same decode-then-invoke sequence as resolveDefault, differing only in how the offset is
     * computed; the invoke call carries no request.
     */
    public Object resolveObject(Context4 context, Object obj) {
        int unused = 2 % 2;
        int next = primaryCounter + 41;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Class<?> targetClass = getTargetClass();
        byte[] encoded = {};
        int offset = 127 - KeyEvent.keyCodeFromString("");
        Object[] result = new Object[1];
        decodeBytes(encoded, null, null, offset, result);
        Object value = context.invoke(targetClass, this, null, ((String) result[0]).intern());
        int after = secondaryCounter + 105;
        primaryCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 77 / 0;
        }
        return value;
    }

    /**
     * Follows the resolveObject pattern: the decoded name, target class and this instance go to
     * context.invoke with a null request.
     */
    public Object resolveValue(Context4 context, Object obj) {
        int unused = 2 % 2;
        int next = primaryCounter + 109;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Class<?> targetClass = getTargetClass();
        byte[] encoded = {};
        int offset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decodeBytes(encoded, null, null, offset, result);
        Object value = context.invoke(targetClass, this, null, ((String) result[0]).intern());
        int after = primaryCounter + 3;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Delegates to resolveString, so its boolean-literal and empty-string handling applies to
     * names as well.
     */
    public Object resolveName(Context4 context, String str) {
        int unused = 2 % 2;
        int next = secondaryCounter + 27;
        primaryCounter = next % 128;
        int parity = next % 2;
        Object value = resolveString(context, str);
        if (parity == 0) {
            int trap = 92 / 0;
        }
        return value;
    }

    /**
     * Boxes i into a one-element argument array and decodes the name with decodeChars without
     * reversal; the boxed Integer reaches context.invoke as the trailing argument.
     */
    public Object resolveInt(Context4 context, int i) {
        int unused = 2 % 2;
        int next = secondaryCounter + 105;
        primaryCounter = next % 128;
        int parity = next % 2;
        Class<?> targetClass = getTargetClass();
        Object[] args = {i};
        char[] encoded = {};
        // Offset, rotation and length are each a constant adjusted by a platform call; rotation
        // has to stay at or below length for decodeChars to succeed.
        int offset = TextUtils.indexOf("", '0') + 118;
        int rotation = 21 - TextUtils.indexOf("", "");
        int length = 84 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] result = new Object[1];
        decodeChars(encoded, offset, rotation, false, length, result);
        Object value = context.invoke(targetClass, this, null, ((String) result[0]).intern(), args);
        int after = primaryCounter + 27;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Works like resolveInt but boxes a Long and asks decodeChars to reverse the characters after
     * rotation.
     */
    public Object resolveLong(Context4 context, long j) {
        int unused = 2 % 2;
        int next = primaryCounter + 23;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Class<?> targetClass = getTargetClass();
        Object[] args = {j};
        char[] encoded = {};
        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 117;
        int rotation = 32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 86;
        Object[] result = new Object[1];
        decodeChars(encoded, offset, rotation, true, length, result);
        Object value = context.invoke(targetClass, this, null, ((String) result[0]).intern(), args);
        int after = secondaryCounter + 35;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    public Object resolveDouble(Context4 context, double d) {
        int unused = 2 % 2;
        int next = secondaryCounter + 25;
        primaryCounter = next % 128;
        Object value;
        if (next % 2 == 0) {
            Class<?> targetClass = getTargetClass();
            Object[] args = new Object[0];
            args[0] = d;
            byte[] encoded = {};
            long elapsed = SystemClock.elapsedRealtime();
            int offset = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 26;
            Object[] result = new Object[1];
            decodeBytes(encoded, null, null, offset, result);
            value = context.invoke(targetClass, this, null, ((String) result[0]).intern(), args);
        } else {
            Class<?> targetClass = getTargetClass();
            // Boxes d as a Double in a one-element array. The offset adds the sign of
            // elapsedRealtime, as -1, 0 or 1, to 126 before decoding with decodeBytes.
            Object[] args = {d};
            byte[] encoded = {};
            long elapsed = SystemClock.elapsedRealtime();
            int offset = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 126;
            Object[] result = new Object[1];
            decodeBytes(encoded, null, null, offset, result);
            value = context.invoke(targetClass, this, null, ((String) result[0]).intern(), args);
        }
        int after = secondaryCounter + 13;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Boxes z and invokes with a decoded name; the offset adds the sign of elapsedRealtimeNanos to
     * 126. resolveString routes matched literals here with true or false.
     */
    public Object resolveBoolean(Context4 context, boolean z) {
        int unused = 2 % 2;
        int next = primaryCounter + 115;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Class<?> targetClass = getTargetClass();
        Object[] args = {z};
        byte[] encoded = {};
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        int offset = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 126;
        Object[] result = new Object[1];
        decodeBytes(encoded, null, null, offset, result);
        Object value = context.invoke(targetClass, this, null, ((String) result[0]).intern(), args);
        int after = secondaryCounter + 3;
        primaryCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 43 / 0;
        }
        return value;
    }

    /**
     * This protected final entry for string input is used directly and through resolveName. str
     * must be non-null, because trim or length dereferences it before anything else.
     */
    protected final Object resolveString(Context4 context, String str) {
        int unused = 2 % 2;
        int next = secondaryCounter + 51;
        primaryCounter = next % 128;
        int parity = next % 2;
        // Literal matching happens only when isBusy is true; the base isBusy returns false, so a
        // subclass must override it to enable this branch.
        if (isBusy()) {
            // The comparison uses the trimmed text, so surrounding whitespace does not block a
            // match.
            String trimmed = str.trim();
            byte[] encoded = {};
            float pointLength = PointF.length(0.0F, 0.0F);
            int offset = 127 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeBytes(encoded, null, null, offset, result);
            // A match against the first decoded literal, built by decodeBytes, resolves as boolean
            // true.
            if (((String) result[0]).intern().equals(trimmed)) {
                return resolveBoolean(context, true);
            }
            char[] encodedChars = {};
            int charOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 126;
            int rotation = TextUtils.indexOf("", "") + 4;
            int length = ExpandableListView.getPackedPositionType(0L) + 5;
            Object[] charResult = new Object[1];
            decodeChars(encodedChars, charOffset, rotation, false, length, charResult);
            // A match against the second literal, built by decodeChars with rotation, resolves as
            // boolean false.
            if (((String) charResult[0]).intern().equals(trimmed)) {
                return resolveBoolean(context, false);
            }
        }
        // The emptiness test uses the untrimmed str, so "  " does not count as empty here.
        // Short-circuit evaluation consults isEnabled only for zero-length input, and a match
        // returns null without calling invoke.
        if (str.length() == 0 && context.isEnabled(Flag3.EMPTY)) {
            int step = secondaryCounter + 45;
            primaryCounter = step % 128;
            int stepParity = step % 2;
            return null;
        }
        Class<?> targetClass = getTargetClass();
        // Unlike the other resolve methods, this path passes the context's request to invoke
        // instead of null, with str as the single argument.
        Request2 request = context.getRequest();
        Object[] args = {str};
        byte[] encoded = {};
        int offset = -16777089 - Color.rgb(0, 0, 0);
        Object[] result = new Object[1];
        decodeBytes(encoded, null, null, offset, result);
        Object value = context.invoke(targetClass, this, request, ((String) result[0]).intern(), args);
        int after = secondaryCounter + 59;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * The base hook returns null; a subclass supplies a real value.
     */
    public TypeRef findContext() {
        int unused = 2 % 2;
        int next = primaryCounter + 99;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * The base hook returns null here as well, leaving site discovery to subclasses.
     */
    public ChainBase[] findSites(Collector collector) {
        int unused = 2 % 2;
        int counter = primaryCounter;
        int next = counter + 49;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 37;
        secondaryCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 58 / 0;
        }
        return null;
    }

    /**
     * The base version returns null for the provider.
     */
    public ChainEvent getProvider() {
        int unused = 2 % 2;
        int next = primaryCounter + 117;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * The base version returns null for the owner lookup.
     */
    public TypeInfo findOwner() {
        int unused = 2 % 2;
        int next = primaryCounter + 99;
        int current = secondaryCounter = next % 128;
        int parity = next % 2;
        int after = current + 67;
        primaryCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * The result of getOwner drives hasOwner, and through it the first check in isReady.
     */
    public TypeInfo getOwner() {
        int unused = 2 % 2;
        int next = primaryCounter + 61;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 25 / 0;
        }
        return null;
    }

    /**
     * The base version returns null for the source.
     */
    public ChainEvent getSource() {
        int unused = 2 % 2;
        int counter = primaryCounter;
        int next = counter + 21;
        secondaryCounter = next % 128;
        int parity = next % 2;
        int after = counter + 91;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * The base version returns null for the handler.
     */
    public TypeInfo getHandler() {
        int unused = 2 % 2;
        int counter = secondaryCounter;
        int next = counter + 21;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        counter += 53;
        primaryCounter = counter % 128;
        int parity = counter % 2;
        return null;
    }

    /**
     * This base predicate returns false, like most of the ones that follow; isReady combines them,
     * so overriding any one of them changes readiness.
     */
    public boolean isActive() {
        int unused = 2 % 2;
        int next = secondaryCounter + 101;
        primaryCounter = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * A true answer makes isReady return true when there is no owner and the instance is not
     * active.
     */
    public boolean isPending() {
        int unused = 2 % 2;
        int next = primaryCounter + 111;
        int current = secondaryCounter = next % 128;
        int parity = next % 2;
        int after = current + 31;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return false;
    }

    public boolean isLocked() {
        int unused = 2 % 2;
        int counter = secondaryCounter;
        int next = counter + 87;
        primaryCounter = next % 128;
        int parity = next % 2;
        int after = counter + 51;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return false;
    }

    /**
     * A true answer stops isReady before the five final checks, keeping the result true.
     */
    public boolean isClosed() {
        int unused = 2 % 2;
        int counter = primaryCounter;
        int next = counter + 81;
        secondaryCounter = next % 128;
        int parity = next % 2;
        int after = counter + 119;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return false;
    }

    public boolean isAttached() {
        int unused = 2 % 2;
        int counter = primaryCounter;
        int next = counter + 75;
        secondaryCounter = next % 128;
        int parity = next % 2;
        int after = counter + 21;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 71 / 0;
        }
        return false;
    }

    public boolean isRunning() {
        int unused = 2 % 2;
        int counter = primaryCounter;
        int next = counter + 83;
        secondaryCounter = next % 128;
        int parity = next % 2;
        int after = counter + 55;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 2 / 0;
        }
        return false;
    }

    /**
     * Unlike the other predicates, the answer depends on shared state. With secondaryCounter at 5
     * the sum is 128, which is even, so it returns true and primaryCounter becomes 0; with 4 the
     * sum is 127 and it returns false.
     */
    public boolean isStale() {
        int unused = 2 % 2;
        int next = secondaryCounter + 123;
        primaryCounter = next % 128;
        return next % 2 == 0;
    }

    /**
     * This is the gate for resolveString's literal matching, and it returns false here.
     */
    public boolean isBusy() {
        int unused = 2 % 2;
        int next = primaryCounter + 93;
        int current = secondaryCounter = next % 128;
        int parity = next % 2;
        int after = current + 83;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked at run time, so any throwable propagates,
        // checked or not. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(x), so the compiler treats the path as ending.
        throw (T) thrown;
    }

    /**
     * This concrete subclass fixes the target class at construction and overrides only the two
     * class accessors, so every inherited resolve method uses that class.
     */
    public static class ClassHolder extends InvokerBase {
        /**
         * This field holds whatever the constructor received, including null; getClassName then
         * throws instead of using the base fallback.
         */
        private Class<?> targetClass;

        public ClassHolder(Class<?> cls) {
            this.targetClass = cls;
        }

        public ClassHolder(ChainEvent event) {
            // The class is read from the event's getType once, at construction, and stored.
            this.targetClass = event.getType();
        }

        @Override
        public final String getClassName() {
            // Calls getName directly, bypassing the decoded fallback of the base version; being
            // final, it cannot be changed by further subclasses.
            return this.targetClass.getName();
        }

        @Override
        public final Class<?> getTargetClass() {
            return this.targetClass;
        }
    }
}
