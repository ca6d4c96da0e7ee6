/*
 * Writes ASN.1 objects in DER form. writeObject converts each encodable to its DER primitive and
 * encodes it through this stream, and both sub-stream accessors return this same stream, so nested
 * content is written by it as well. A null encodable yields an IOException whose message
 * decodeText builds from a permuted character array. Static counters, stepped modulo 128 and
 * shared by all instances, choose between branches by parity.
 */
package org.spongycastle.asn1;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class DEROutputStream extends ASN1OutputStream {
    /**
     * Step counters used only by decodeText.
     */
    private static int stepIndex;
    private static int phase = 1;
    /**
     * Seed for decodeText. It is XORed with a constant before the permutation and passed unchanged
     * to each character step.
     */
    private static long xorKey = -8099899607271507026L;
    /**
     * Counters whose parity picks branches in writeObject and in the sub-stream accessors.
     */
    private static int wrapCounter = 1;
    private static int wrapIndex;

    public DEROutputStream(OutputStream stream) {
        super(stream);
    }

    @Override
    public void writeObject(ASN1Encodable encodable) {
        try {
            int zero = 2 % 2;
            int counter = DEROutputStream.wrapCounter;
            int step = counter + 81;
            wrapIndex = step % 128;
            int parity = step % 2;
            // Every non-null input goes through toDERObject, so it is emitted as DER whatever form
            // it was built in. With wrapCounter at its starting value 1, counter becomes 60, which
            // is even, so the else branch runs.
            if (encodable != null) {
                counter += 59;
                wrapIndex = counter % 128;
                if (counter % 2 != 0) {
                    encodable.toASN1Primitive().toDERObject().encode(this);
                    int unreachable = 11 / 0;
                } else {
                    encodable.toASN1Primitive().toDERObject().encode(this);
                }
                return;
            }
            // A null encodable is reported as IOException. rethrow$ lets that exception escape
            // even though writeObject declares no checked exception.
            char[] encoded = {};
            int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
            Object[] result = new Object[1];
            decodeText(encoded, offset, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeText(char[] encoded, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            CharPermuter state = new CharPermuter();
            // The first four permuted characters act as a key block. Each later character is XORed
            // with the key character at its index modulo 4 and then passed to a cached reflective
            // method, whose char result replaces it.
            char[] chars = CharPermuter.permuteChars(DEROutputStream.xorKey ^ 0x47351cb05eac36feL, encoded, offset);
            state.endIndex = 4;
            while (state.endIndex < chars.length) {
                int step = phase + 125;
                stepIndex = step % 128;
                int parity = step % 2;
                // startIndex is the output position, endIndex minus 4. For example, endIndex 5
                // XORs chars[5] with chars[1] and passes position 1 along with xorKey.
                state.startIndex = state.endIndex - 4;
                int index = state.endIndex;
                long mixed = chars[state.endIndex] ^ chars[state.endIndex % 4];
                long position = state.startIndex;
                long key = DEROutputStream.xorKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(457956036);
                    if (method == null) {
                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(capsMode,
                                (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                View.resolveSizeAndState(0, 0, 0) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(457956036, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {state, state};
                    // Called with state as both arguments. The loop condition reads
                    // state.endIndex, and nothing else here changes it, so the loop relies on this
                    // call to advance it.
                    Object method = ReflectionCache.methodCache.get(-40014884);
                    if (method == null) {
                        int classId = KeyEvent.getMaxKeyCode() >> 16;
                        char classKey = (char) (54145 - (android.os.Process.myTid() >> 22));
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Drops the four key characters, so chars must hold at least four for this length to
            // be non-negative.
            String text = new String(chars, 4, chars.length - 4);
            int step = phase + 5;
            stepIndex = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = text;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    ASN1OutputStream getDLSubStream() {
        // Returns this stream, since its output is already DER. With wrapCounter at 1, step is 36
        // and even, and counter ends at 102.
        int zero = 2 % 2;
        int counter = DEROutputStream.wrapCounter;
        int step = counter + 35;
        wrapIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        counter += 101;
        wrapIndex = counter % 128;
        int parity = counter % 2;
        return this;
    }

    @Override
    ASN1OutputStream getDERSubStream() {
        // Also returns this stream. With wrapIndex at 0, nextStep is 103 and odd, so the branch is
        // skipped and wrapCounter is left at 103.
        int zero = 2 % 2;
        int index = DEROutputStream.wrapIndex;
        int step = index + 123;
        wrapCounter = step % 128;
        int parity = step % 2;
        int nextStep = index + 103;
        wrapCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * The same unchecked rethrow as in the octet string parser: the erased cast lets any Throwable
     * leave a method that has no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
