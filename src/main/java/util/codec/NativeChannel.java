/*
 * Exposes a native object, reached through a PointerRef3 handle, as a java.nio ByteChannel. Each
 * read or write first checks isOpen and then asks native code whether the handle is readable or
 * writable. It then hands the ByteBuffer and its remaining count to a JNA-registered native call,
 * whose int status NativeErrors.errorAt turns into a Throwable or null. The static block sets the
 * keys that decodeMessage reads, registers the natives, and binds a factory so native code can
 * wrap handles in non-owned NativeChannel objects. Checked exceptions leave through rethrow
 * without throws clauses.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Native;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NonReadableChannelException;
import java.nio.channels.NonWritableChannelException;

public class NativeChannel extends NormeRix3 implements ByteChannel {

    /**
     * Counters touched by decodeMessage; each pass sets stateNext from stateStep plus 109, reduced
     * modulo 128.
     */
    private static int stateNext;
    private static int stateStep = 1;
    /**
     * Set once by initOwner and mixed into every character decodeMessage produces; being static,
     * they are shared by every call.
     */
    private static long keyLong;
    private static char keyChar;
    /**
     * cursor and sequence are shared static counters rewritten by most methods; every assignment
     * reduces modulo 128, so both stay within 0 to 127, and they hold no channel data.
     */
    private static int cursor;
    private static int keyInt;
    private static int sequence;

    static {
        sequence = 1;
        // Runs before registration and binding, so the keys decodeMessage reads are in place
        // before any native setup.
        initOwner();
        // Links the private native methods to NativeLoader.library; without this, calling them
        // fails with UnsatisfiedLinkError.
        Native.register(NativeChannel.class, NativeLoader.library);
        // Binds queryStatus as this class's native callback, plus a factory that wraps
        // native-supplied handles as non-owned channels; the trailing classes are passed to the
        // same binding.
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
                    @Override
                    public final int handle(NormeRix jv) {
                        return NativeChannel.queryStatus(jv);
                    }
                }, NativeChannel.class,
                new NormeRix3.NativeFactory() {
                    @Override
                    public final NormeRix3 create(PointerRef3 jv) {
                        return new NativeChannel(jv, false);
                    }
                }, NativeHelperA.class, DefaultNativeChannel.class, NativeHelperB.class, NativeHelperC.class, NativeBindings.class);
        int next = cursor + 25;
        sequence = next % 128;
        if (next % 2 == 0) {
            int fault = 38 / 0;
        }
    }

    /**
     * owned goes straight to NormeRix3; DefaultNativeChannel passes true only for a handle it
     * created itself.
     */
    protected NativeChannel(PointerRef3 handle, boolean owned) {
        super(handle, owned);
    }

    /**
     * Callback bound in the static block; it forwards the NormeRix to native g and returns g's
     * status unchanged.
     */
    static int queryStatus(NormeRix jv) {
        int mod = 2 % 2;
        int next = cursor + 99;
        sequence = next % 128;
        int parity = next % 2;
        int status = g(jv);
        if (parity == 0) {
            int fault = 72 / 0;
        }
        return status;
    }

    @Override
    public final boolean isOpen() {
        int mod = 2 % 2;
        cursor = (sequence + 23) % 128;
        int mod2 = cursor % 2;
        boolean triggered = !isOpen2();
        sequence = (cursor + 13) % 128;
        return triggered;
    }

    @Override
    public final int read(ByteBuffer buffer) {
        try {
            int mod = 2 % 2;
            // A null buffer is handled before any native call; this branch ends in a throw in
            // every case, with a message built by decodeMessage.
            if (buffer == null) {
                char[] data = {};
                char[] keyA = {};
                int counter = 1188443936;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int checksum = threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1);
                counter += checksum;
                char[] keyB = {};
                char encryptionKey = 47178;
                int offset = ExpandableListView.getPackedPositionChild(0L);
                encryptionKey = (char) (encryptionKey - offset);
                Object[] result = new Object[1];
                decodeMessage(data, keyA, counter, keyB, encryptionKey, result);
                String stateValue = ((String) result[0]).intern();
                throw new NullPointerException(stateValue);
            }

            mod = cursor + 65;
            sequence = mod % 128;
            int mod2 = mod % 2;

            // Checks run in a fixed order: closed channel first, then the native readability
            // query, and only then the transfer. A closed or unreadable channel therefore never
            // reaches the read call.
            if (!isOpen()) {
                throw new ClosedChannelException();
            } else {
                BooleanRef isRead = new BooleanRef(0);
                // This overload of native a stores readability in isRead.
                NativeErrors.errorAt(a(getHandle(), isRead));
                if (!isRead.isSet()) {
                    throw new NonReadableChannelException();
                } else {
                    // bytesRead receives the count the native call moved; it feeds both the return
                    // value and the position advance, on failure as well as success.
                    PointerRef2 bytesRead = new PointerRef2();
                    Throwable error;
                    int length;

                    try {
                        // The buffer's remaining count is the limit, so at most that many bytes
                        // are read in one call.
                        error = NativeErrors.errorAt(a(getHandle(), buffer, new SizeT(buffer.remaining()), bytesRead));
                        if (error == null) {
                            mod = sequence + 57;
                            cursor = mod % 128;
                            int mod3 = mod % 2;
                            error = null;
                        } else {
                            // RuntimeException and Error propagate as they are, IOException
                            // subtypes are rethrown next, and any other Throwable is wrapped
                            // further down.
                            if (error instanceof RuntimeException) {
                                throw (RuntimeException) error;
                            }

                            if (error instanceof Error) {
                                throw (Error) error;
                            }
                        }

                        if (error == null) {
                            error = null;
                        } else if (error instanceof IOException) {
                            throw (IOException) error;
                        }

                        if (error == null) {
                            // A negative count from the native side is rejected with
                            // ArithmeticException.
                            length = bytesRead.getValue().intValue();
                            if (length < 0) {
                                throw new ArithmeticException();
                            }
                        } else {
                            mod = sequence + 89;
                            cursor = mod % 128;
                            int mod6 = mod % 2;

                            Object message;
                            try {
                                // Builds a RuntimeException carrying the error's message and the
                                // error as its cause, through reflection; failures inside
                                // getMethod or invoke surface as their cause.
                                message = Throwable.class.getMethod("getMessage", new Class[0]).invoke(error, new Object[0]);
                            } catch (Throwable e) {
                                throw e.getCause() == null ? e : e.getCause();
                            }

                            Throwable throwable;
                            try {
                                Object[] params = new Object[2];
                                params[0] = message;
                                params[1] = error;
                                throwable = (Throwable) RuntimeException.class.getDeclaredConstructor(String.class, Throwable.class).newInstance(params);
                            } catch (Throwable e) {
                                throw e.getCause() == null ? e : e.getCause();
                            }

                            // This throw sits outside the construction try, so read's caller
                            // receives the RuntimeException wrapper itself rather than the
                            // original error.
                            throw throwable;
                        }
                    } catch (Throwable e) {
                        ((Buffer) buffer).position(buffer.position() + bytesRead.getValue().intValue());
                        // Before any failure leaves, the position is advanced by whatever
                        // bytesRead holds, so bytes already transferred stay counted in the
                        // buffer.
                        throw e;
                    }

                    int mod4 = sequence + 49;
                    cursor = mod4 % 128;
                    if (mod4 % 2 != 0) {
                        mod = 4 / 0;
                    }
                    // Zero bytes moved is reported as -1, the ByteChannel end-of-stream value.
                    // Example: position 10, remaining 90 and a native count of 30 give position 40
                    // and result 30. A count of 0 leaves position 10 and returns -1.
                    if (length == 0) {
                        int mod5 = cursor + 17;
                        sequence = mod5 % 128;
                        int mod7 = mod5 % 2;
                        length = -1;
                    }
                    ((Buffer) buffer).position(buffer.position() + bytesRead.getValue().intValue());
                    return length;
                }
            }
        } catch (Throwable throwable) {
            // rethrow lets checked types such as ClosedChannelException leave read even though it
            // declares none.
            throw rethrow(throwable);
        }
    }

    @Override
    public final int write(ByteBuffer buffer) {
        try {
            int num = 2;
            int modResult = num % 2;
            num = cursor + 115;
            sequence = num % 128;
            if (num % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Null buffers get the same handling as in read: the branch always ends in a throw
            // before any native call.
            if (buffer == null) {
                char[] data = {};
                char[] keyA = {};
                int counter = 1000216743;
                int gravity = Gravity.getAbsoluteGravity(0, 0);
                counter = counter - gravity;
                char[] keyB = {};
                float maxVolume = AudioTrack.getMaxVolume();
                char encryptionKey = (char) (34164 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));

                Object[] result = new Object[1];
                decodeMessage(data, keyA, counter, keyB, encryptionKey, result);
                String message = ((String) result[0]).intern();
                throw new NullPointerException(message);
            } else if (!isOpen()) {
                throw new ClosedChannelException();
            } else {
                BooleanRef writable = new BooleanRef(0);
                // Native b stores writability in writable.
                NativeErrors.errorAt(b(getHandle(), writable));
                if (!writable.isSet()) {
                    throw new NonWritableChannelException();
                } else {
                    // remaining is captured before the native call and is what a successful write
                    // returns. Example: position 5 and limit 25 return 20.
                    int remaining = buffer.remaining();
                    // This overload of a has no count output; the whole remaining span is passed
                    // in one call.
                    Throwable error = NativeErrors.errorAt(a(getHandle(), buffer, new SizeT(remaining)));

                    if (error == null) {
                        num = sequence + 17;
                        cursor = num % 128;

                        if (num % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }

                        error = null;
                    } else {
                        // Same classification as read: RuntimeException and Error propagate
                        // directly, and IOException is rethrown next.
                        if (error instanceof RuntimeException) {
                            throw (RuntimeException) error;
                        }

                        if (error instanceof Error) {
                            throw (Error) error;
                        }
                    }

                    if (error == null) {
                        error = null;
                    } else if (error instanceof IOException) {
                        throw (IOException) error;
                    }

                    if (error == null) {

                        num = sequence + 39;
                        cursor = num % 128;
                        int modResult2 = num % 2;

                        return remaining;
                    } else {
                        num = sequence + 105;
                        cursor = num % 128;
                        int modResult2 = num % 2;

                        try {
                            Object[] params = new Object[2];
                            params[0] = Throwable.class.getMethod("getMessage", new Class[0]).invoke(error, new Object[0]);
                            params[1] = error;
                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class, Throwable.class).newInstance(params);
                        } catch (Throwable e) {
                            // the wrapper built above lands here as well and is unwrapped to its cause
                            throw e.getCause() == null ? e : e.getCause();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // As in read, checked exceptions pass out through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Write transfer: takes the buffer and its length as SizeT and returns only a status.
     */
    private native static int a(PointerRef3 jv, Buffer array, SizeT i);

    /**
     * Read transfer: like the write form, but the native side stores the moved count in the
     * PointerRef2.
     */
    private native static int a(PointerRef3 jv, Buffer array, SizeT i, PointerRef2 pv);

    /**
     * Readability query used by read.
     */
    private native static int a(PointerRef3 jv, BooleanRef ju);

    /**
     * Writability query used by write.
     */
    private native static int b(PointerRef3 jv, BooleanRef ju);

    /**
     * Called first in the static block, so these keys are set before decodeMessage can run.
     */
    static void initOwner() {
        keyLong = -1881291483650439746L;
        keyInt = -166967874;
        keyChar = '\u68e3';
    }

    /**
     * Native status call used only by queryStatus.
     */
    private native static int g(NormeRix jv);

    /**
     * Builds a string from data and two key arrays and stores it in result[0] rather than
     * returning it. keyA is copied with its first element XORed with mask, and keyB is copied with
     * its third element increased by shift. So keyA needs at least one element, keyB at least
     * three, and the loop also indexes workA modulo 4. Callers' arrays are left untouched because
     * only the copies change.
     */
    private static void decodeMessage(char[] data, char[] keyA, int shift, char[] keyB, char mask, Object[] result) {
        try {
            int mod = 2 % 2;
            CipherState state = new CipherState();
            int keyALength = keyA.length;
            char[] workA = new char[keyALength];
            int keyBLength = keyB.length;
            char[] workB = new char[keyBLength];
            System.arraycopy(keyA, 0, workA, 0, keyALength);
            System.arraycopy(keyB, 0, workB, 0, keyBLength);
            workA[0] ^= mask;
            workB[2] += (char) shift;
            int length = data.length;
            char[] output = new char[length];
            state.index = 0;
            // Produces one output character per data character; state is passed to every helper,
            // and its value field is read back after the mixing step.
            while (state.index < length) {
                int first;
                int second;
                try {
                    Object[] args = {state};
                    // Each helper Method is looked up by a fixed int id in
                    // ReflectionCache.methods. On a miss it is resolved through
                    // ReflectionCache.loadClass, with arguments computed from platform calls, and
                    // then cached, so later characters and later calls skip the lookup.
                    Object method = ReflectionCache.methods.get(-1010293658);
                    if (method == null) {
                        int classId = Color.rgb(0, 0, 0) + 16777216;
                        char classKey = (char) (View.combineMeasuredStates(0, 0) + 54145);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classId, classKey, 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, method);
                    }
                    // The two helper results index workB and workA, so they must fall within those
                    // arrays.
                    first = (Integer) ((Method) method).invoke(null, args);
                    Object[] args2 = {state};
                    Object method2 = ReflectionCache.methods.get(-1221644571);
                    if (method2 == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method2 = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, method2);
                    }
                    second = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException;
                    // unwrapping to the cause lets the helper's own exception surface.
                    throw e.getCause() == null ? e : e.getCause();
                }

                // workA is indexed cyclically over its first four elements.
                int product = workA[state.index % 4] * 32718;
                char keyValue = workB[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyValue;
                    args[1] = product;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2000121538);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw e.getCause() == null ? e : e.getCause();
                }

                int product2 = workA[second] * 32718;
                char keyValue2 = workB[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyValue2;
                    args[0] = product2;
                    Object method = ReflectionCache.methods.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, method);
                    }
                    // The third helper combines product2 with a workB entry into the character
                    // stored back into workB.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw e.getCause() == null ? e : e.getCause();
                }

                // Both work arrays change in place, so each character's result depends on every
                // earlier step.
                workB[second] = mixed;
                workA[second] = state.value;
                int index = state.index;
                char source = data[state.index];
                // XORs the updated workA entry, the data character and the three static keys, each
                // first XORed with the same constant; the narrowing to char keeps the low 16 bits.
                output[index] = (char) (int) (workA[second] ^ source ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));

                state.index++;
                int nextStep = stateStep + 109;
                stateNext = nextStep % 128;
                int mod5 = nextStep % 2;
            }

            String decoded = new String(output);
            int nextStep = stateStep + 109;
            stateNext = nextStep % 128;
            if (nextStep % 2 != 0) {
                int fault = 27 / 0;
                result[0] = decoded;
                return;
            }
            // The text is returned through result[0]; callers read it from there and intern it.
            result[0] = decoded;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws t unchanged while the compiler treats it as unchecked, because the cast to T is
     * erased. The RuntimeException return type lets callers write throw rethrow(t), so the
     * compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
