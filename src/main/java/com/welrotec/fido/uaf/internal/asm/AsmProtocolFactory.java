/*
 * Maps an ASM request to the protocol object that handles it, choosing by the request's type and
 * passing the same arguments and operation environment to each. Authentication, deregistration and
 * registration each get their own protocol instance. Any other type raises NoSuchElementException,
 * whose message is a prefix built at run time by decodeString with the request type appended.
 * decodeString reads the static tables, calls methods looked up by reflection and kept in
 * ReflectionCache, and builds characters one at a time, each from the one before. The static
 * counters it rewrites are shared by all callers and no synchronization guards them.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;

import java.lang.reflect.Method;
import java.util.NoSuchElementException;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

class AsmProtocolFactory {
    
    /**
     * The switch is on asmRequest.requestType(). If that returns null, the enum switch itself
     * throws NullPointerException before any case runs.
     */
    AsmProtocol createAsmProtocol(final AsmArgs asmArgs, final AsmRequest asmRequest, final AsmOperationEnvironment processor) {
        final RequestType requestType = asmRequest.requestType();

        switch (requestType) {
            case AUTHENTICATE:
                return AsmProtocolAuthentication.newInstance(asmArgs, processor);

            case DEREGISTER: {
                int counter = baseOffset + 81;
                rotation = counter % 128;
                int parity = counter % 2;
                return AsmProtocolDeregistration.newInstance(asmArgs, processor);
            }

            case REGISTER: {
                // The registration instance is created first and returned only after the shared
                // counter update below.
                AsmProtocolRegistration registration = AsmProtocolRegistration.newInstance(asmArgs, processor);
                int counter = baseOffset + 117;
                rotation = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 93 / 0;
                }
                return registration;
            }

            default: {
                // The five arguments for decodeString come from platform calls and clock readings
                // rather than constants, so the prefix depends on what those calls return at run
                // time.
                int start = TextUtils.getOffsetAfter("", 0) - 297185511;
                int lengthKey = -6 - TextUtils.getOffsetBefore("", 0);
                byte xorMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                long threadTime = SystemClock.currentThreadTimeMillis();
                int seed = 301090309 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                short addend = (short) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                Object[] result = new Object[1];
                decodeString(start, lengthKey, xorMask, seed, addend, result);
                // decodeString returns through result[0], which must be cast back to String. The
                // interned prefix is joined with the unsupported type to form the exception
                // message.
                String prefix = ((String) result[0]).intern();
                throw new NoSuchElementException(new StringBuilder(prefix).append(asmRequest.requestType()).toString());
            }
        }
    }

    /**
     * Static state read and rewritten by decodeString. encodedBytes starts as an empty, non-null
     * array, so the byte branches below see a length of zero.
     */
    private static int dataOffset = 587898057;
    private static byte[] encodedBytes = {};
    private static int seedA = -592341436;
    private static int cursorB = 1;
    private static int rotation = 1;
    private static int decodeKey = 851192875;
    private static int baseOffset;
    private static int cursorA;
    private static short[] encodedShorts;

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int start, int lengthKey, byte xorMask, int seed, short addend, Object[] out) {
        try {
            int unused = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // The length lookup pairs the caller's lengthKey with this class-wide key.
            int key = decodeKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = lengthKey;
                // Each reflective target is looked up once by numeric id and then reused from
                // ReflectionCache.cache. Later calls skip loadClass and getMethod.
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0), (char) (View.MeasureSpec.getMode(0) + 54145),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 12)).getMethod("", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                // The reflective call's Integer result is the string length. The value -1 selects
                // byte mode, where the length is recomputed from the tables instead.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                // Method.invoke wraps the target's own exception. unwrapCause rethrows that
                // underlying exception instead of the wrapper.
                throw unwrapCause(thrown);
            }
            int byteMode;
            if (length == -1) {
                byteMode = 1;
            } else {
                int counter = cursorA + 55;
                cursorB = counter % 128;
                int parity = counter % 2;
                byteMode = 0;
            }
            // In byte mode the length is re-derived from one entry of the tables, indexed through
            // another cached reflective call. Otherwise the length returned above is used as it
            // stands.
            if (byteMode != 0) {
                int counter = cursorB + 71;
                cursorA = counter % 128;
                int parity = counter % 2;
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] converted = new byte[count];
                    // Each byte goes through a cached one-argument reflective method, and the
                    // results fill a new array of the same size.
                    for (int index = 0; index < count; index++) {
                        int step = cursorA + 97;
                        cursorB = step % 128;
                        int stepParity = step % 2;
                        byte value = bytes[index];
                        byte convertedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(-61551009);
                            if (method == null) {
                                int classId = -1 - MotionEvent.axisFromString("");
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 54144),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61551009, method);
                            }
                            convertedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            throw unwrapCause(thrown);
                        }
                        converted[index] = convertedValue;
                    }
                    bytes = converted;
                }
                if (bytes != null) {
                    byte[] source = encodedBytes;
                    int offset = dataOffset;
                    int sourceIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = start;
                        Object method = ReflectionCache.cache.get(2058506984);
                        if (method == null) {
                            int classId = -1 - TextUtils.indexOf("", '0', 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(2058506984, method);
                        }
                        // sourceIndex selects the single byte of encodedBytes whose masked value,
                        // added to the masked decodeKey, becomes the length.
                        sourceIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        throw unwrapCause(thrown);
                    }
                    // XOR with a long widens both operands to long. The int cast keeps the low 32
                    // bits, and the byte cast keeps the low 8 bits, so the stored length is a
                    // signed byte.
                    length = (byte) ((byte) (int) (source[sourceIndex] ^ 0xD9EA148632BC2C2EL)
                            + (int) (decodeKey ^ 0xD9EA148632BC2C2EL));
                } else {
                    length = (short) ((short) (int) (encodedShorts[start + (int) (dataOffset ^ 0xD9EA148632BC2C2EL)] ^ 0xD9EA148632BC2C2EL)
                            + (int) (decodeKey ^ 0xD9EA148632BC2C2EL));
                }
            }

            // A length of zero or less skips all decoding, and out[0] then receives an empty
            // string.
            if (length > 0) {
                int counter = cursorB + 95;
                int next = counter % 128;
                cursorA = next;
                int parity = counter % 2;
                // position is the last index to read. The loop decrements slot.weight, so the
                // table is walked from this index back toward start. Byte mode shifts the starting
                // index up by one.
                int position = start + length - 2 + (int) (dataOffset ^ 0xD9EA148632BC2C2EL);
                int extra;
                if (byteMode != 0) {
                    next += 113;
                    cursorB = next % 128;
                    int nextParity = next % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                slot.weight = position + extra;
                int seedValue = seedA;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedValue;
                    args[1] = seed;
                    args[0] = slot;
                    Object method = ReflectionCache.cache.get(-1195372153);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                (char) (54145 - (android.os.Process.myPid() >> 22)),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1195372153, method);
                    }
                    // The reflective call receives the slot, seed, seedA and the builder, and
                    // returns a StringBuilder. slot.marker is appended to that returned builder as
                    // the first character.
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    throw unwrapCause(thrown);
                }
                ((StringBuilder) result).append(slot.marker);
                // sortKey keeps the previous character. Each later character is computed as an
                // offset added to it.
                slot.sortKey = slot.marker;

                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    for (int index = 0; index < count; index++) {
                        int step = cursorA + 47;
                        cursorB = step % 128;
                        int stepParity = step % 2;
                        // The same long mask and int-then-byte narrowing as above is applied to
                        // every byte of the copy.
                        decoded[index] = (byte) (int) (bytes[index] ^ 0xD9EA148632BC2C2EL);
                    }
                    bytes = decoded;
                }

                int useBytes;
                if (bytes != null) {
                    int step = cursorB + 79;
                    cursorA = step % 128;
                    int stepParity = step % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }

                // Counting starts at 1 because the first character was already appended. For a
                // length of 3, positions 1 and 2 add two more, giving three characters in all.
                slot.position = 1;
                while (slot.position < length) {
                    int step = cursorB + 83;
                    cursorA = step % 128;
                    int stepParity = step % 2;
                    // useBytes equal to 0 reads encodedShorts, and otherwise encodedBytes. Either
                    // value is masked, has addend added, is XORed with xorMask and is added to the
                    // previous character. The char cast wraps the sum modulo 65536.
                    if ((useBytes ^ 1) != 0) {
                        short value = (short) (int) (encodedShorts[slot.weight--] ^ 0xD9EA148632BC2C2EL);
                        slot.marker = (char) (slot.sortKey + ((short) (value + addend) ^ xorMask));
                    } else {
                        byte value = (byte) (int) (encodedBytes[slot.weight--] ^ 0xD9EA148632BC2C2EL);
                        slot.marker = (char) (slot.sortKey + ((byte) (value + addend) ^ xorMask));
                    }
                    builder.append(slot.marker);
                    slot.sortKey = slot.marker;
                    slot.position++;
                }
            }
            // Java has no out parameters, so the caller's one-element array carries the result.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow as it is, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Reflection wraps failures; report the underlying cause when there is one.
    private static Throwable unwrapCause(Throwable thrown) {
        // If there is no cause, the original throwable is returned, so the caller always has a
        // non-null value to throw.
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    /**
     * T is inferred as RuntimeException at each call site, and the cast is erased. A checked
     * exception therefore passes through without being declared. The RuntimeException return type
     * only lets callers write throw sneakyThrow(t). The method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
