/*
 * An IOException whose message joins the caller's message and detail around a string recovered
 * when the exception is built, and whose printed stack traces start with a caller-supplied header.
 * The constructor calls decodedText, which runs decode. decode maps keyTable into round keys
 * through a cached reflective method, runs a 16-round Feistel pass over pairs of ints, and emits
 * four chars per pair. Both printStackTrace overloads write the header and then hand over to
 * IOException. ExceptionFactory creates this type for error codes -29 and -14.
 */
package util.codec;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;

final class CipherIOException extends IOException {
    /**
     * Static state shared by every instance. Each update takes a sum modulo 128, so each value
     * stays between 0 and 127.
     */
    private static int innerCounter;
    private static int innerMarker = 1;
    private static int counter;
    private static int marker = 1;
    /**
     * Source key words. decode passes each one through a reflective int-to-int method before use,
     * so these are not the round keys themselves. A processed block reads round-key entries 0
     * through 17.
     */
    private static int[] keyTable = {};
    /**
     * Printed ahead of the stack trace by both printStackTrace overloads. It is set once in the
     * constructor and never checked, so a null header prints as the text null.
     */
    private String header;

    CipherIOException(String message, String detail, String header, Throwable cause) {
        // decodedText is static, which is what lets it run inside the super argument list before
        // this object exists. concatWithSuffix receives the message, the decoded text and the
        // detail in that order.
        super(NativeErrors.concatWithSuffix(message, decodedText(), detail));
        // initCause is allowed only once, and only when no cause has been set. IOException(String)
        // leaves the cause unset, so this first call succeeds. A null cause is skipped, and
        // getCause then returns null.
        if (cause != null) {
            initCause(cause);
            int step = counter + 109;
            marker = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
        }
        this.header = header;
        int step = counter + 97;
        marker = step % 128;
        if (step % 2 == 0) {
            int crash = 74 / 0;
        }
    }

    // Decodes the text placed between message and detail.
    private static String decodedText() {
        int[] data = {};
        // charCount caps how many decoded chars become the string. decode produces two chars per
        // input int, so charCount must not exceed data.length * 2, or the String constructor
        // throws IndexOutOfBoundsException.
        int charCount = 8 - KeyEvent.getDeadChar(0, 0);
        Object[] objArr = new Object[1];
        decode(data, charCount, objArr);
        // Interning makes equal decoded texts share one String instance.
        return ((String) objArr[0]).intern();
    }

    @Override
    public final void printStackTrace(PrintStream printStream) {
        int zero = 2 % 2;
        int step = marker + 1;
        counter = step % 128;
        int parity = step % 2;
        // print adds no line break, so the header runs straight into the first line Throwable
        // writes. The PrintWriter overload uses println instead.
        printStream.print(this.header);
        super.printStackTrace(printStream);
        int next = counter + 61;
        marker = next % 128;
        if (next % 2 == 0) {
            int crash = 49 / 0;
        }
    }

    @Override
    public final void printStackTrace(PrintWriter printWriter) {
        int zero = 2 % 2;
        int step = counter + 11;
        marker = step % 128;
        if (step % 2 == 0) {
            printWriter.println(this.header);
            super.printStackTrace(printWriter);
            int crash = 91 / 0;
        } else {
            // The header goes on its own line, followed by Throwable's usual trace with this
            // exception's message and cause chain.
            printWriter.println(this.header);
            super.printStackTrace(printWriter);
        }
    }

    // Runs the 16-round block decode over data and stores charCount chars in out[0].
    private static void decode(int[] data, int charCount, Object[] out) {
        // Every failure, whether from reflection or from array bounds, lands in the outer catch
        // and leaves through rethrow. Callers therefore see the original throwable type, even when
        // it is a checked exception.
        try {
            int zero = 2 % 2;
            // block carries the two Feistel halves and the current int index into data between the
            // reflective calls.
            BlowfishBlock block = new BlowfishBlock();
            char[] parts = new char[4];
            // Each block consumes data[index] and data[index+1] and writes four chars starting at
            // output[index*2], which gives two output chars per input int.
            char[] output = new char[data.length * 2];
            int[] keys = CipherIOException.keyTable;
            Throwable failure;
            decoding: {
                // First pass: each key is mapped through the cached reflective method. Only the
                // length of the result is used afterwards (as keyCount), and the mapped values are
                // dropped.
                if (keys != null) {
                    int step = innerCounter + 99;
                    innerMarker = step % 128;
                    int parity = step % 2;
                    int count = keys.length;
                    int[] decoded = new int[count];
                    for (int i = 0; i < count; i++) {
                        int value = keys[i];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // Reflective methods are looked up once and cached in
                            // ReflectionCache.methodCache under a fixed int key. Both key passes
                            // share this entry, so whichever pass runs first fills it.
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (View.MeasureSpec.getSize(0) + 54145),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // A failure in this pass jumps past the block loop to the shared
                            // handler, which throws the underlying cause when there is one.
                            failure = error;
                            break decoding;
                        }
                        decoded[i] = intValue;
                    }
                    keys = decoded;
                }
                int keyCount = keys.length;
                // roundKeys is a fresh array, so reorderKeys, which gets the array and returns
                // nothing used here, works on a private copy rather than on keyTable.
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = CipherIOException.keyTable;
                if (sourceKeys != null) {
                    int step = innerCounter + 125;
                    innerMarker = step % 128;
                    int count;
                    int[] decoded;
                    if (step % 2 == 0) {
                        count = sourceKeys.length;
                        decoded = new int[count];
                    } else {
                        count = sourceKeys.length;
                        decoded = new int[count];
                    }
                    for (int i = 0; i < count; i++) {
                        int value = sourceKeys[i];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                int start = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.lookupClass(start,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 54146), 10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // Unlike the first pass, errors here are unwrapped on the spot: the
                            // cause is thrown if present, otherwise the error itself.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        decoded[i] = intValue;
                    }
                    sourceKeys = decoded;
                }
                // keyCount comes from the first pass but the values come from the second. Both
                // have keyTable's length, so the copy fills roundKeys exactly.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // block.index is the loop cursor over data, counted in ints. It starts at 0, and
                // only the reflective call at the end of each block changes it.
                block.index = 0;
                blocks: while (true) {
                    if (block.index < data.length) {
                        int step = innerMarker + 47;
                        innerCounter = step % 128;
                        int parity = step % 2;
                        // Each int is split into its high and low 16-bit halves and then
                        // reassembled, so left equals data[index] and right equals data[index+1].
                        // For example, 0x00012345 gives parts 0x0001 and 0x2345, and left becomes
                        // 0x00012345 again.
                        parts[0] = (char) (data[block.index] >> 16);
                        parts[1] = (char) data[block.index];
                        parts[2] = (char) (data[block.index + 1] >> 16);
                        parts[3] = (char) data[block.index + 1];
                        block.left = (parts[0] << 16) + parts[1];
                        block.right = (parts[2] << 16) + parts[3];
                        // reorderKeys is called on roundKeys once before the 16 rounds and once
                        // after them, in the same way for every block.
                        BlowfishBlock.reorderKeys(roundKeys);
                        // Sixteen Feistel rounds run here. In each, left is XORed with
                        // roundKeys[round], and mix(left) goes to the reflective round function
                        // along with block. The result becomes the new right, while the old right
                        // moves to left.
                        for (int round = 0; round < 16; round++) {
                            block.left ^= roundKeys[round];
                            int mixed = BlowfishBlock.mix(block.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                            MotionEvent.axisFromString("") + 12))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = intValue;
                        }
                        // The swap undoes the exchange made by the last round. Then roundKeys[16]
                        // and roundKeys[17] are XORed into the halves, so roundKeys needs at least
                        // 18 entries for any block to be processed.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int leftCopy = block.left;
                        int rightCopy = block.right;
                        // The cast to char keeps only the low 16 bits, so the unsigned shift
                        // yields the top halves of left and right as written.
                        parts[0] = (char) (block.left >>> 16);
                        parts[1] = (char) block.left;
                        parts[2] = (char) (block.right >>> 16);
                        parts[3] = (char) block.right;
                        BlowfishBlock.reorderKeys(roundKeys);
                        // Chars index*2 through index*2+3 are written. output has data.length*2
                        // slots, so a block needs index to be at most data.length-2.
                        output[block.index * 2] = parts[0];
                        output[block.index * 2 + 1] = parts[1];
                        output[block.index * 2 + 2] = parts[2];
                        output[block.index * 2 + 3] = parts[3];
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methodCache.get(-1011381575);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int start = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145);
                                float distance = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.lookupClass(start, key,
                                        (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Only the first charCount chars are kept, and any later chars in output are
                    // dropped.
                    out[0] = new String(output, 0, charCount);
                    return;
                }
            }
            // This point is reached only through a labelled break with failure set. A reflective
            // wrapper is peeled off, so the target method's own exception is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the
        // throwable leaves unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...), so the compiler treats the call as the end of the method.
        throw (T) thrown;
    }
}
