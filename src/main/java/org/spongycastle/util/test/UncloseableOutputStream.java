/*
 * Wraps an output stream so that writes of byte ranges go straight through to it, while close
 * never reaches it. Instead, close builds a message with the private decode routine and throws a
 * RuntimeException that carries it. Decode walks the data with a ColorCode state and asks
 * reflected static methods, cached in ReflectionCache, for two indices and an updated key for each
 * character. It then XORs each data char with that key and three fixed masks. The static counters
 * are shared by all instances and each method rewrites them modulo 128.
 */
package org.spongycastle.util.test;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class UncloseableOutputStream
        extends FilterOutputStream {
    /**
     * keyInt, keyChar and keyLong are each XORed with one 64-bit constant inside decode and folded
     * into every output char.
     */
    private static int keyInt = -166967874;
    private static char keyChar = '\ubb76';
    private static long keyLong = -1881291483650439746L;
    /**
     * close and write advance cycleState and shiftState in turn, while only decode advances
     * sequenceBase and nextSlot; each new value is taken modulo 128, which keeps it in 0 to 127.
     */
    private static int cycleState = 1;
    private static int shiftState;
    private static int sequenceBase = 1;
    private static int nextSlot;

    /**
     * The given stream becomes the inherited out field that write forwards to.
     */
    public UncloseableOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    /**
     * Never calls super.close, so this method neither flushes nor closes the wrapped stream; the
     * caller keeps ownership and must close it separately. The method exits by throwing a
     * RuntimeException with the decoded text.
     */
    @Override
    public void close() {
        try {
            int base = 2;
            int parity = base % 2;
            int counter = shiftState + 73;
            cycleState = counter % 128;
            Object decoded;
            if (counter % 2 == 0) {
                char[] data = new char[]{};
                char[] keyChars = new char[]{};
                int offset = 1148982790 + TextUtils.getOffsetBefore("", 1);
                char[] stateChars = new char[]{};
                char mask = (char) (22390 / Color.alpha(0));
                Object[] result = new Object[1];
                UncloseableOutputStream.decode(data, keyChars, offset, stateChars, mask, result);
                decoded = result[0];
            } else {
                char[] data = new char[]{};
                char[] keyChars = new char[]{};
                int offset = 1148982790 + TextUtils.getOffsetBefore("", 0);
                char[] stateChars = new char[]{};
                char mask = (char) (Color.alpha(0) + 6460);
                Object[] result = new Object[1];
                UncloseableOutputStream.decode(data, keyChars, offset, stateChars, mask, result);
                decoded = result[0];
            }
            // The decoded text is interned and becomes the exception message, and the catch below
            // passes the exception on unchanged through sneakyThrow.
            String message = ((String) decoded).intern();
            int next = cycleState + 29;
            shiftState = next % 128;
            int nextParity = next % 2;
            throw new RuntimeException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Overrides the range write so the whole slice goes to the wrapped stream in one call; the
     * inherited FilterOutputStream version would pass it one byte at a time through write(int).
     */
    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            int base = 2;
            int parity = base % 2;
            int counter = cycleState + 15;
            shiftState = counter % 128;
            int counterParity = counter % 2;
            // An IOException from the wrapped stream leaves through sneakyThrow unchanged, even
            // though this signature declares none.
            this.out.write(buffer, offset, length);
            int next = shiftState + 71;
            cycleState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the obfuscated characters and stores the resulting string in result[0].
    private static void decode(char[] data, char[] keyChars, int offset, char[] stateChars, char mask, Object[] result) {
        // Works on copies of keyChars and stateChars, so the caller's arrays stay untouched.
        // keyChars needs at least four entries and stateChars at least three, because the loop
        // indexes keys by channel % 4 and the setup writes states[2].
        try {
            int base = 2;
            int parity = base % 2;
            ColorCode state = new ColorCode();
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int stateLength = stateChars.length;
            char[] states = new char[stateLength];
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(stateChars, 0, states, 0, stateLength);
            // mask changes only the first key and offset only the third state, both before any
            // character is processed, so both affect every later step.
            keys[0] ^= mask;
            states[2] += (char) offset;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            state.channel = 0;
            int counter = sequenceBase + 87;
            nextSlot = counter % 128;
            int counterParity = counter % 2;
            // state.channel is the output position; it advances by one at the end of each pass, so
            // each data char is handled once, in order.
            while (state.channel < dataLength) {
                int step = nextSlot + 93;
                sequenceBase = step % 128;
                int stepParity = step % 2;
                int first;
                try {
                    Object[] args = new Object[]{state};
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.resolveClass(complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1),
                                (char) (54145 - Color.green(0)), 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    // The first reflected call returns, from the current state, an index into
                    // states.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                        throw cause;
                    throw thrown;
                }
                int second;
                try {
                    Object[] args = new Object[]{state};
                    Object method = ReflectionCache.cache.get(-1221644571);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                                (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                (ViewConfiguration.getTouchSlop() >> 8) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method);
                    }
                    // The second call returns an index used for both keys and states, so it must
                    // fall within both arrays.
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                        throw cause;
                    throw thrown;
                }
                // The key chosen by position modulo 4 is scaled by 32718 in int arithmetic and
                // passed, with states[first], to a call that takes the state object and returns
                // nothing used here.
                int product = keys[state.channel % 4] * 32718;
                char selected = states[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) selected;
                    args[1] = product;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        int firstArgument = ViewConfiguration.getEdgeSlop() >> 16;
                        char seed = (char) (54145 - View.combineMeasuredStates(0, 0));
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        method = ((Class) ReflectionCache.resolveClass(firstArgument, seed,
                                11 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                        throw cause;
                    throw thrown;
                }
                int secondProduct = keys[second] * 32718;
                char secondSelected = states[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondSelected;
                    args[0] = secondProduct;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.resolveClass(degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1),
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    // Returns a char that the reflected method computes from keys[second] times
                    // 32718 and states[first]. It replaces states[second], and keys[second] then
                    // takes state.tag, so both tables change as decoding proceeds.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                        throw cause;
                    throw thrown;
                }
                states[second] = mixed;
                keys[second] = state.tag;
                int position = state.channel;
                char encodedChar = data[state.channel];
                // The cast to char keeps only the low 16 bits of the 64-bit XOR of keys[second],
                // the data char and the three unmasked key fields.
                decoded[position] = (char) (int) (keys[second] ^ encodedChar ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL)
                        ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                state.channel++;
            }
            // new String copies decoded, and an empty data array yields an empty string.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the caught throwable propagates as is;
        // the declared return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
