/*
 * Reports failure on a MessengerConnection2: run rebuilds a message string and passes it to
 * failAll with status 3 or 2, chosen by the parity of a shared static counter. decodeChars unpacks
 * a char array with a key through DecodeState.unpack. It uses the first four chars to mix each
 * later char, rewrites each later char through a reflectively loaded helper cached in
 * ReflectCache.methods, and returns only the rewritten part.
 */
package util.codec;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

// Fails all pending requests on the connection with a decoded message.
final class DecodeRunnable implements Runnable {

    private final MessengerConnection2 callback;

    @Override
    public final void run()
    {
        int zero = 2 % 2;
        // stateIndex becomes (stateCounter + 75) mod 128; an even sum fails with code 3 and an odd
        // one with code 2. resolveOpacity returns its argument when both arguments agree, so
        // baseOffset is 1 in the first branch and 0 in the second.
        int next = stateCounter + 75;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            MessengerConnection2 callback = this.callback;
            char[] chars = {};
            int opacity = Drawable.resolveOpacity(1, 1);
            Object[] out = new Object[1];
            decodeChars(chars, opacity, out);
            callback.failAll(3, ((String) out[0]).intern());
        } else {
            MessengerConnection2 callback = this.callback;
            char[] chars = {};
            int opacity = Drawable.resolveOpacity(0, 0);
            Object[] out = new Object[1];
            decodeChars(chars, opacity, out);
            callback.failAll(2, ((String) out[0]).intern());
        }
    }

    // === STR OBFUSCATION ===
    private static int seqHead = 0;
    private static int seqTail = 1;
    /**
     * key is XORed with a constant before unpacking, and it is also passed unchanged to the
     * per-char helper as its seed.
     */
    private static long key = 1589267653620033580L;
    private static int stateIndex = 1;
    private static int stateCounter = 0;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    // Decodes the characters after the first four; helper methods are looked up reflectively and cached by id.
    private static void decodeChars(char[] chars, int baseOffset, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            char[] buffer = DecodeState.unpack(key ^ 0x47351cb05eac36feL, chars, baseOffset);
            // The first four chars are never rewritten; each later char is mixed with
            // buffer[position % 4], and the four are left out of the result.
            state.position = 4;
            while (state.position < buffer.length) {
                int next = seqTail + 109;
                seqHead = next % 128;
                int parity = next % 2;
                state.offset = state.position - 4;
                int position = state.position;
                // For example, position 6 mixes buffer[6] with buffer[2], and state.offset is 2.
                long mixed = buffer[state.position] ^ buffer[state.position % 4];
                long offset = state.offset;
                long seed = key;
                Throwable error;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = ReflectCache.methods.get(457956036);
                        if (method == null) {
                            method = ((Class) ReflectCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                    (char) (View.getDefaultSize(0, 0) + 54145), 11 - View.MeasureSpec.getSize(0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectCache.methods.put(457956036, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    buffer[position] = decodedChar;
                    try {
                        // Nothing else in the loop changes state.position, so the loop ends only
                        // once this call advances it to buffer.length.
                        Object[] args = {state, state};
                        Object method = ReflectCache.methods.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                                    (char) (View.getDefaultSize(0, 0) + 54145),
                                    10 - android.os.Process.getGidForName("")))
                                    .getMethod("", Object.class, Object.class);
                            ReflectCache.methods.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the rethrow below and moves on to the next char.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // The cause of a wrapped invoke failure is rethrown when present, so the helper's
                // own exception surfaces.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four leading chars are dropped, so a buffer of exactly four chars yields the
            // empty string.
            String decoded = new String(buffer, 4, buffer.length - 4);
            int next = seqHead + 63;
            seqTail = next % 128;
            int parity = next % 2;
            out[0] = decoded;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    DecodeRunnable(MessengerConnection2 callback)
    {
        this.callback = callback;
    }

}
