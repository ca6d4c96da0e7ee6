/*
 * Settles a value-less PendingResult from a Bundle. handleExtras rebuilds a key string, reads that
 * boolean from the extras, and then either completes with null or fails with a StatusException of
 * code 4 that carries a second rebuilt string. Both strings come from decodeString, which chains
 * helper methods loaded by reflection and cached in ReflectCache.methods under integer ids, and
 * which reads the static tables and salts declared at the bottom. isValid and handleExtras both
 * step the shared static counters stateIndex and stateCounter, wrapping them modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

final class BundleTask extends PendingResult<Void> {

    BundleTask(int opcode, Bundle extras)
    {
        // Passes the opcode and extras up to PendingResult, together with the constant 2 that
        // every BundleTask uses.
        super(opcode, 2, extras);
    }

    @Override
    final void handleExtras(Bundle extras)
    {
        int zero = 2 % 2;
        // stateIndex becomes (stateCounter + 45) mod 128; for example, a stateCounter of 100 gives
        // 145, so stateIndex becomes 17.
        int next = stateCounter + 45;
        stateIndex = next % 128;
        int parity = next % 2;
        // Each decodeString argument is a fixed constant shifted by a platform call, and the five
        // values together select which string is rebuilt; View.getDefaultSize(0, 0) returns 0, so
        // doneSeq is 0.
        int doneKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1876099542;
        int doneDelta = -104 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        byte doneSeq = (byte) View.getDefaultSize(0, 0);
        int doneOffset = 64096314 - android.os.Process.getGidForName("");
        short doneStep = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        // decodeString does not return its result; it writes it into element 0 of this one-slot
        // array.
        Object[] doneOut = new Object[1];
        decodeString(doneKey, doneDelta, doneSeq, doneOffset, doneStep, doneOut);
        // The rebuilt string is the Bundle key; a missing key reads as false, so both an absent
        // key and an explicit false take the failure branch.
        if (extras.getBoolean(((String) doneOut[0]).intern(), false)) {
            int nextDone = stateCounter + 15;
            stateIndex = nextDone % 128;
            int parityDone = nextDone % 2;
            // Success completes with null, the only value a PendingResult<Void> can carry.
            complete(null);
        } else {
            float complexToFloat = TypedValue.complexToFloat(0);
            int errorKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1876099545;
            // Color.rgb(0, 0, 0) is opaque black, which is -16777216 as an int, so errorDelta
            // works out to -104, the same base that doneDelta uses.
            int errorDelta = -16777320 - Color.rgb(0, 0, 0);
            byte errorSeq = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int errorOffset = TextUtils.indexOf("", "", 0) + 64096291;
            short errorStep = (short) (MotionEvent.axisFromString("") + 1);
            Object[] errorOut = new Object[1];
            decodeString(errorKey, errorDelta, errorSeq, errorOffset, errorStep, errorOut);
            String message = ((String) errorOut[0]).intern();
            // Both ways of failing the key test end here with status code 4 and the rebuilt
            // message.
            fail(new StatusException(4, message));
        }
    }

    /**
     * Returns whether stateIndex + 23 is odd, after storing that sum mod 128 in stateCounter and
     * then (that value + 95) mod 128 in stateIndex. For example, a stateIndex of 10 gives 33, so
     * the method returns true, stateCounter becomes 33 and stateIndex becomes 0.
     */
    @Override
    final boolean isValid()
    {
        int zero = 2 % 2;
        int next = stateIndex + 23;
        int wrapped = next % 128;
        stateCounter = wrapped;
        boolean odd = next % 2 != 0;
        wrapped += 95;
        stateIndex = wrapped % 128;
        int parity = wrapped % 2;
        return odd;
    }

    // === STR OBFUSCATION ===
    private static short[] shortData;
    /**
     * seqHead and seqTail are step counters kept modulo 128 and rewritten throughout decodeString;
     * their parity picks between alternate branches.
     */
    private static int seqHead = 0;
    private static int seqTail = 1;
    private static int keyOffset = -1567567356;
    private static int stateIndex = 0;
    private static int saltA = 851192905;
    private static int saltB = -829303800;
    private static int stateCounter = 1;
    /**
     * data is empty as declared, so the loops over its bytes run zero times.
     */
    private static byte[] data = {};

    /**
     * Rethrows any Throwable without declaring it. The cast to T is erased, so the same object is
     * thrown unchanged; the RuntimeException return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    // Rebuilds a string; helper methods are looked up reflectively and cached by id.
    private static void decodeString(int key, int delta, byte seq, int baseOffset, short step, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int salt = saltA;
            Throwable error;
            // Every reflective failure leaves this block through one exit: each catch stores the
            // throwable and breaks out, and the code after the block rethrows it.
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = salt;
                    args[0] = delta;
                    // The helper is resolved once and cached under this id. The later lookups
                    // reuse the same id, so whichever lookup runs first fills the cache for the
                    // others.
                    Object method = ReflectCache.methods.get(2058506984);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                        char classKey = (char) (Drawable.resolveOpacity(0, 0) + 54145);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", int.class, int.class);
                        ReflectCache.methods.put(2058506984, method);
                    }
                    // count, returned by the first helper from delta and saltA, is the number of
                    // characters to build; a result of -1 sends the length lookup to the tables
                    // below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int useData;
                // On -1, the parity of seqHead + 125 decides which table supplies the length: an
                // odd sum uses data and an even sum uses shortData.
                if (count == -1) {
                    int counter = seqHead;
                    int next = counter + 125;
                    seqTail = next % 128;
                    if (next % 2 == 0) {
                        useData = 0;
                    } else {
                        useData = 1;
                    }
                    counter += 103;
                    seqTail = counter % 128;
                    int parity = counter % 2;
                } else {
                    // Any count other than -1 keeps the helper's value and leaves useData at 0.
                    useData = 0;
                }
                if (useData != 0) {
                    byte[] bytes = data;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        // Each byte of data goes through a second cached helper, and bytes is
                        // replaced by the copy only after the whole array has been processed.
                        for (int n = 0; n < length; n++) {
                            int next = seqHead + 5;
                            seqTail = next % 128;
                            int parity = next % 2;
                            byte raw = bytes[n];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(TextUtils.indexOf("", "", 0),
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                            11 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                                    ReflectCache.methods.put(-61551009, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decoded[n] = decodedByte;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The parity of seqHead + 29 chooses between two formulas; both get the
                        // table index from the same helper that produced the length, this time
                        // called with key and keyOffset.
                        int next = seqHead + 29;
                        seqTail = next % 128;
                        int value;
                        if (next % 2 == 0) {
                            byte[] table = data;
                            int offset = keyOffset;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = key;
                                Object method = ReflectCache.methods.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            Color.blue(0) + 11)).getMethod("", int.class, int.class);
                                    ReflectCache.methods.put(2058506984, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            value = (byte) (int) (table[index] | 0xd9ea148632bc2c2eL)
                                    << (int) (saltA % -2744358456319529938L);
                        } else {
                            byte[] table = data;
                            int offset = keyOffset;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = key;
                                Object method = ReflectCache.methods.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectCache.methods.put(2058506984, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            value = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL) + (int) (saltA ^ 0xd9ea148632bc2c2eL);
                        }
                        // Narrowing to a byte keeps the length within -128..127, and any result
                        // that is not positive produces an empty string.
                        count = (byte) value;
                    } else {
                        // With useData at 0, the length comes from shortData at an index offset
                        // from key by a value derived from keyOffset, narrowed to a short.
                        count = (short) ((short) (int) (shortData[key + (int) (keyOffset ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (saltA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips all decoding, and out[0] receives the empty
                // string.
                if (count > 0) {
                    int next = seqHead + 95;
                    seqTail = next % 128;
                    int start;
                    int adjust;
                    if (next % 2 == 0) {
                        start = (key >> count << 4) / (int) (keyOffset * -2744358456319529938L);
                        if (useData == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = key + count - 2 + (int) (keyOffset ^ 0xd9ea148632bc2c2eL);
                        if (useData == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // The starting table index for the character loop is start, plus 1 when the
                    // byte table is in use.
                    state.index = start + adjust;
                    int pepper = saltB;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = pepper;
                        args[1] = baseOffset;
                        args[0] = state;
                        // The third cached helper receives state, baseOffset, saltB and the
                        // builder; its result is treated as a StringBuilder, and state.current is
                        // appended to it as the first character.
                        Object method = ReflectCache.methods.get(-1195372153);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectCache.loadClass((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) - 1,
                                    (char) (54145 - TextUtils.indexOf("", "")), 11 - TextUtils.getTrimmedLength("")))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectCache.methods.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each later character is derived from the one before it, so state.last must
                    // be seeded before the loop starts.
                    state.last = state.current;
                    byte[] bytes = data;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int n = 0; n < length; n++) {
                            decoded[n] = (byte) (int) (bytes[n] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                    }
                    // hasData fixes, for the whole loop, whether characters come from data or from
                    // shortData.
                    int hasData = bytes != null ? 1 : 0;
                    // The first character has already been written, so the loop starts at 1 and
                    // emits count - 1 more.
                    state.count = 1;
                    while (state.count < count) {
                        if (hasData != 0) {
                            // The parity of seqTail + 125 picks the derivation for each character;
                            // the even branch and the shortData branch step state.index downward,
                            // reading the table backwards.
                            int turn = seqTail + 125;
                            seqHead = turn % 128;
                            char current;
                            if (turn % 2 != 0) {
                                byte raw = (byte) (int) (data[state.index = state.index] - -2744358456319529938L);
                                current = (char) (state.last << ((byte) (raw << step) ^ seq));
                            } else {
                                byte raw = (byte) (int) (data[state.index--] ^ 0xd9ea148632bc2c2eL);
                                current = (char) (state.last + ((byte) (raw + step) ^ seq));
                            }
                            state.current = current;
                        } else {
                            short raw = (short) (int) (shortData[state.index--] ^ 0xd9ea148632bc2c2eL);
                            // Each short entry is combined with step and seq, added to the
                            // previous character, and truncated to a char.
                            state.current = (char) (state.last + ((short) (raw + step) ^ seq));
                        }
                        builder.append(state.current);
                        state.last = state.current;
                        state.count++;
                    }
                }
                // The result reaches the caller only through out[0], and only when no helper call
                // failed.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the helper, so the cause is rethrown when
            // present, surfacing the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

}
