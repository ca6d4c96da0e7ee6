/*
 * Lets a thread block until camera initialization reports success or failure.
 * onInitializeSuccess() and onInitializeError() each count down a one-shot latch, and the error
 * path stores its LicenseException first. awaitCallback() waits on that latch and then either
 * returns or throws a RuntimeException whose cause is the stored exception. The message text is
 * built by decode() through calls into the runtime class.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import util.codec.CameraInitListener;
import util.codec.CharSlot;
import util.codec.LicenseException;
import util.codec.ReflectionCache;

class FaceIdInitializeCallback implements CameraInitListener {
    private static final long XOR_MASK = 0xd9ea148632bc2c2eL;
    private static int lengthSeed = 851192881;
    private static short[] encodedShorts;
    private static int offsetSeed = 442580424;
    private static int charSeed = 1036920730;
    // Encoded text of the message thrown by awaitCallback()
    private static byte[] encodedBytes = {35, -59, 100, 40, -48, 101, 40, 100, 38, -48, -105, -95, -44, -24, -74, 126,
            124, 40, 46, 43, 118, -107, -95, 98, 43, -48, 46, 124, 120, -124, -65, 101, 44, -112, -65, 122, 96, -64,
            125, 100, 123, -34, 98, -40};

    /**
     * A count of one means the first callback releases all waiters; later callbacks leave the
     * latch at zero.
     */
    private final CountDownLatch mLatch = new CountDownLatch(1);
    /**
     * Set before countDown(), so the latch's ordering makes it visible to the thread returning
     * from await().
     */
    private LicenseException exception;

    FaceIdInitializeCallback() {
    }

    @Override
    public String onInitializeCamera(String[] strings) {
        // Supplies no value to the camera setup.
        return null;
    }

    @Override
    public void onInitializeError(LicenseException e) {
        exception = e;
        mLatch.countDown();
    }

    @Override
    public void onInitializeSuccess() {
        mLatch.countDown();
    }

    public void awaitCallback() {
        // An interrupt does not end the wait; the loop waits again until one of the callbacks
        // fires.
        while (mLatch.getCount() > 0) {
            try {
                mLatch.await();
            } catch (InterruptedException ignored) {
            }
        }
        // Only the error path throws; the LicenseException is kept as the cause.
        if (exception != null)
            throw new RuntimeException(decode(-685576678, -32, (byte) 84, -259132255, (short) 87).intern(), exception);
    }

    // Decodes the message text through the protection runtime
    private static String decode(int offset, int lengthKey, byte mask, int charKey, short delta) {
        CharSlot slot = new CharSlot();
        StringBuilder builder = new StringBuilder();
        // The runtime call "w" gives the length; -1 means the length is read from the table
        // instead.
        int length = (Integer) invokeRuntime(2058506984, "w", new Class<?>[]{int.class, int.class},
                lengthKey, lengthSeed);
        boolean fromTable = length == -1;
        if (fromTable) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                byte[] decoded = new byte[bytes.length];
                for (int k = 0; k < bytes.length; k++) {
                    decoded[k] = (Byte) invokeRuntime(-61551009, "u", new Class<?>[]{int.class}, (int) bytes[k]);
                }
                bytes = decoded;
            }
            if (bytes != null) {
                int index = (Integer) invokeRuntime(2058506984, "w", new Class<?>[]{int.class, int.class},
                        offset, offsetSeed);
                // Table entry at the computed index plus lengthSeed, both unmasked, narrowed to a
                // byte.
                length = (byte) ((byte) (int) (encodedBytes[index] ^ XOR_MASK) + (int) (lengthSeed ^ XOR_MASK));
            } else {
                length = (short) ((short) (int) (encodedShorts[offset + (int) (offsetSeed ^ XOR_MASK)] ^ XOR_MASK)
                        + (int) (lengthSeed ^ XOR_MASK));
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            // weight is the table read index; it starts near the end and is decremented per
            // character.
            slot.weight = offset + length - 2 + (int) (offsetSeed ^ XOR_MASK) + (fromTable ? 1 : 0);
            ((StringBuilder) invokeRuntime(-1195372153, "v",
                    new Class<?>[]{Object.class, int.class, int.class, Object.class},
                    slot, charKey, charSeed, builder)).append(slot.marker);
            // The first character comes from runtime call "v" and becomes the base for the next
            // one.
            slot.sortKey = slot.marker;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                byte[] decoded = new byte[bytes.length];
                for (int k = 0; k < bytes.length; k++) {
                    decoded[k] = (byte) (int) (bytes[k] ^ XOR_MASK);
                }
                bytes = decoded;
            }
            boolean useBytes = bytes != null;
            // Starts at 1 because the first character is already appended; each later character is
            // the previous one plus (value + delta) XOR mask.
            for (slot.position = 1; slot.position < length; slot.position++) {
                if (!useBytes) {
                    short value = (short) (int) (encodedShorts[slot.weight--] ^ XOR_MASK);
                    slot.marker = (char) (slot.sortKey + ((short) (value + delta) ^ mask));
                } else {
                    byte value = (byte) (int) (encodedBytes[slot.weight--] ^ XOR_MASK);
                    slot.marker = (char) (slot.sortKey + ((byte) (value + delta) ^ mask));
                }
                builder.append(slot.marker);
                slot.sortKey = slot.marker;
            }
        }
        return builder.toString();
    }

    // Invokes a static method of the protection runtime, caching the resolved Method
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object invokeRuntime(int cacheKey, String name, Class<?>[] parameterTypes, Object... args) {
        try {
            // Shares the ReflectionCache.methods map, so keys here and in other classes refer to
            // the same cached methods.
            Object method = ReflectionCache.methods.get(cacheKey);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11)).getMethod(name, parameterTypes);
                ReflectionCache.methods.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Rethrows the underlying cause instead of the reflective wrapper.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * The unchecked cast lets checked exceptions pass without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
