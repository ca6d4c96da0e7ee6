/*
 * Connects to a remote Messenger over an IBinder and sends Messages through it. The constructor
 * compares the binder's interface descriptor with two decoded names: the first match wraps the
 * binder in a Messenger, the second in a MessengerWrapper. Any other descriptor is logged as a
 * warning and rejected with RemoteException. send then uses whichever of the two was set.
 * decodeString rebuilds each string from encodedChars in fixed stages: it unmasks every char,
 * copies a slice, mixes each char with the previous output under a per-char flag, rotates,
 * optionally reverses, and subtracts a shift, calling its per-char helpers by reflection through
 * InvokeTypes.methodCache.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.AndroidCharacter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

final class MessengerConnection {
    /**
     * Counter pairs kept within 0..127 by add-then-modulo-128 updates. Only decodeString touches
     * the decode pair; the constructor and send touch the flow pair.
     */
    private static int decodeStateA;
    private static int decodeStateB = 1;
    private static int flowStateA = 1;
    private static int flowStateB;
    private static char[] encodedChars = {};
    /**
     * When the constructor completes, exactly one of messenger and extraS is non-null; send relies
     * on this to choose its path.
     */
    private final Messenger messenger;
    private final MessengerWrapper extraS;

    MessengerConnection(IBinder binder) throws RemoteException {
        // getInterfaceDescriptor can throw RemoteException if the remote process has died; the
        // descriptor decides which wrapper is built.
        String descriptor = binder.getInterfaceDescriptor();
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // Passing false skips the reversal stage, so this name and the wrapper name below go
        // through different decode pipelines.
        decodeString(params, flags, false, result);
        // The decoded text is compared with equals, so a null descriptor matches neither name and
        // falls through to the warning.
        if (((String) result[0]).intern().equals(descriptor)) {
            messenger = new Messenger(binder);
            extraS = null;
            return;
        }
        int[] wrapperParams = {};
        byte[] wrapperFlags = {};
        Object[] wrapperResult = new Object[1];
        decodeString(wrapperParams, wrapperFlags, true, wrapperResult);
        if (((String) wrapperResult[0]).intern().equals(descriptor)) {
            extraS = new MessengerWrapper(binder);
            messenger = null;
            return;
        }
        // String.valueOf turns a null descriptor into the text "null", so only an empty descriptor
        // takes the else branch.
        String descriptorText = String.valueOf(descriptor);
        String warning;
        if (descriptorText.length() != 0) {
            int state = flowStateB + 69;
            flowStateA = state % 128;
            int parity = state % 2;
            int[] prefixParams = {};
            byte[] prefixFlags = {};
            Object[] prefixResult = new Object[1];
            decodeString(prefixParams, prefixFlags, true, prefixResult);
            // The warning is the decoded prefix followed by the descriptor text.
            warning = ((String) prefixResult[0]).intern().concat(descriptorText);
            int nextState = flowStateA + 105;
            flowStateB = nextState % 128;
            if (nextState % 2 == 0) {
                int zero = 2 % 2;
            }
        } else {
            int[] prefixParams = {};
            byte[] prefixFlags = {};
            Object[] prefixResult = new Object[1];
            decodeString(prefixParams, prefixFlags, true, prefixResult);
            String prefix = ((String) prefixResult[0]).intern();
            // An empty descriptor leaves only the prefix, copied into a new String.
            warning = new String(prefix);
            int state = flowStateB + 3;
            flowStateA = state % 128;
            int parity = state % 2;
            int zero = 2 % 2;
        }
        int[] tagParams = {};
        byte[] tagFlags = {};
        Object[] tagResult = new Object[1];
        decodeString(tagParams, tagFlags, false, tagResult);
        // The warning is logged before the throw, so the unrecognised descriptor is recorded even
        // if the caller swallows the RemoteException.
        Log.w(((String) tagResult[0]).intern(), warning);
        throw new RemoteException();
    }

    /**
     * Sends through the direct Messenger when it is set, otherwise through the wrapper's
     * Messenger. With neither set, it throws IllegalStateException with a decoded message. A
     * RemoteException from Messenger.send leaves unchecked through rethrow.
     */
    final void send(Message message) {
        try {
            int zero = 2 % 2;
            int state = flowStateA + 95;
            flowStateB = state % 128;
            int parity = state % 2;
            Messenger direct = this.messenger;
            if (direct != null) {
                direct.send(message);
                return;
            }
            MessengerWrapper wrapper = this.extraS;
            if (wrapper != null) {
                Messenger wrapped = wrapper.messenger;
                if (wrapped == null) {
                    MessengerDelegate delegate = wrapper.delegate;
                    throw null;
                }
                int sendState = flowStateA + 7;
                flowStateB = sendState % 128;
                if (sendState % 2 != 0) {
                    wrapped.send(message);
                    int trap = 50 / 0;
                } else {
                    wrapped.send(message);
                }
                return;
            }
            int[] params = {};
            byte[] flags = {0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, 0, 1, 1};
            Object[] result = new Object[1];
            decodeString(params, flags, true, result);
            String error = ((String) result[0]).intern();
            throw new IllegalStateException(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from encodedChars: unmasks, mixes per flag, rotates, optionally reverses and shifts.
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        // params holds start, length, shift and rotation in that order. start and length select a
        // slice of the unmasked array, so start + length must not exceed encodedChars.length or
        // arraycopy throws IndexOutOfBoundsException.
        try {
            int zero = 2 % 2;
            ScanFrame cursor = new ScanFrame();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = MessengerConnection.encodedChars;
            Throwable failure;
            decode: {
                // Every source char is unmasked into a fresh array, which leaves encodedChars
                // itself unchanged for later calls.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] unmasked = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char encoded = source[index];
                        char value;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = InvokeTypes.methodCache.get(-61461636);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) InvokeTypes.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                        11 - Color.blue(0))).getMethod("", int.class);
                                InvokeTypes.methodCache.put(-61461636, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        unmasked[index] = value;
                    }
                    source = unmasked;
                }
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // Mixing is chained: each output char is computed from the current input char and
                // the previous output char, starting from '\0', so a change at one position alters
                // how the next position is produced.
                if (flags != null) {
                    char[] mixed = new char[length];
                    cursor.frameId = 0;
                    char previous = '\0';
                    while (true) {
                        if (cursor.frameId >= length) {
                            chars = mixed;
                            break;
                        }
                        int state = decodeStateA + 37;
                        decodeStateB = state % 128;
                        // Both sides of the ternary test the same flag, so whatever the counter
                        // value, a flag of 1 selects the first helper and any other value selects
                        // the second.
                        if (state % 2 == 0 ? flags[cursor.frameId] == 1 : flags[cursor.frameId] == 1) {
                            int index = cursor.frameId;
                            char current = chars[cursor.frameId];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = InvokeTypes.methodCache.get(-1142011468);
                                if (method == null) {
                                    int maxKeyShift = KeyEvent.getMaxKeyCode() >> 16;
                                    float minVolume = AudioTrack.getMinVolume();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) InvokeTypes.loadClass(maxKeyShift,
                                            (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    InvokeTypes.methodCache.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            mixed[index] = value;
                        } else {
                            int index = cursor.frameId;
                            char current = chars[cursor.frameId];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = InvokeTypes.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) InvokeTypes.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                            (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            11 - View.combineMeasuredStates(0, 0))).getMethod("", int.class, int.class);
                                    InvokeTypes.methodCache.put(1377948466, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Unlike the other helpers, a failure here is unwrapped and thrown
                                // at once instead of going through break decode; the outer catch
                                // still rethrows it.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            mixed[index] = value;
                        }
                        // previous carries this position's output into the next step of the chain.
                        previous = mixed[cursor.frameId];
                        // The reflective helper advances the cursor; without that call frameId
                        // would not change and the loop would not end.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = InvokeTypes.methodCache.get(2012645555);
                            if (method == null) {
                                method = ((Class) InvokeTypes.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                        (char) (AndroidCharacter.getMirror('0') + 54097), Color.alpha(0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                InvokeTypes.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places. For example, with length 5 and rotation 2,
                // remainder is 3, copy[0..1] moves to chars[3..4] and copy[2..4] to chars[0..2],
                // so abcde becomes cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }
                // On the step that advances the cursor, position i receives chars[length - i - 1];
                // for abc the result is cba.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.frameId = 0;
                    int state = decodeStateA + 59;
                    decodeStateB = state % 128;
                    int parity = state % 2;
                    while (cursor.frameId < length) {
                        int stepState = decodeStateB + 89;
                        decodeStateA = stepState % 128;
                        int next;
                        if (stepState % 2 != 0) {
                            reversed[cursor.frameId] = chars[cursor.frameId + length - 1];
                            next = cursor.frameId;
                        } else {
                            reversed[cursor.frameId] = chars[length - cursor.frameId - 1];
                            next = cursor.frameId + 1;
                        }
                        cursor.frameId = next;
                    }
                    chars = reversed;
                }
                // Each char is lowered by params[2], which is the same value as shift; with shift
                // 3, 'd' becomes 'a'.
                if (shift > 0) {
                    cursor.frameId = 0;
                    while (cursor.frameId < length) {
                        chars[cursor.frameId] = (char) (chars[cursor.frameId] - params[2]);
                        cursor.frameId++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // An InvocationTargetException from a reflective call is unwrapped, so the caller sees
            // the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The erased cast rethrows any throwable, checked or not, without declaring it. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
