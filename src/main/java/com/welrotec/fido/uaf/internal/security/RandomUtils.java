/*
 * Supplies cryptographic random bytes through a singleton. The instance is created by the static
 * initializer of InstanceHolder the first time getInstance reads it. random(size) creates a new
 * SecureRandom reflectively on each call and fills a fresh array of the requested size, while
 * getSecureRandom returns a separate new SecureRandom to callers who need the generator itself. A
 * size of zero or less gives an IllegalArgumentException whose message is assembled by decodeText
 * from the static encodedChars table. decodeText chains reflectively resolved character transforms
 * with slicing, rotation, reversal and subtraction.
 */
package com.welrotec.fido.uaf.internal.security;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * RandomUtils is an singleton class that offers random number generation.
 */
public class RandomUtils
{
    private static int rotorIndex;

    private static int rotorNext = 1;

    private static int rotorSave = 1;

    private static int rotorStep;

    /**
     * Holder-class idiom: the JVM initialises this class once, on first access, under its
     * class-initialisation lock, so the singleton is created lazily without explicit
     * synchronisation.
     */
    static class InstanceHolder {
        private static int holderStep;

        public static RandomUtils instance;

        private static int holderMark;

        static {
            holderMark = 1;
            instance = new RandomUtils();
            int step = holderStep;
            // Uses the identity 2(a|b) - (a^b) = a + b, so this is holderStep + 7; with holderStep
            // at its default 0 it gives 14 - 7 = 7.
            int h_instance = ((step | 7) << 1) - (step ^ 7);
            holderMark = h_instance % 128;
        }

        private InstanceHolder() {}
    }

    /**
     * Get the instance of this singleton.
     *
     * @return The instance.
     */
    public static RandomUtils getInstance()
    {
        int counter = rotorSave + 39;
        rotorStep = counter % 128;
        // This read is what first triggers InstanceHolder's static initializer.
        RandomUtils rval = InstanceHolder.instance;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rval;
    }

    /**
     * Each call returns a new SecureRandom; instances are never cached or shared by this class.
     */
    public static SecureRandom getSecureRandom() {
        try {
            int step = rotorStep;
            int counter = step + 21;
            rotorSave = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            step += 103;
            rotorSave = step % 128;
            SecureRandom rval;
            try {
                // Calls the public no-argument constructor, the same as new SecureRandom(); a null
                // parameter-types array means no parameters, and wrapped errors are unwrapped to
                // their cause.
                rval = (SecureRandom)Class.forName("java.security.SecureRandom").getDeclaredConstructor((Class[])null).newInstance((Object[])null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            counter = rotorStep + 49;
            rotorSave = counter % 128;
            return rval;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Default constructor.
     */
    private RandomUtils()
    {
        // hide constructor to ensure singleton
    }

    /**
     * Source table that decodeText maps character by character before slicing.
     */
    private static char[] encodedChars = {};

    /**
     * Decodes an obfuscated string and stores it in result[0].
     */
    private static void decodeText(int[] params, byte[] mask, boolean reverse, Object[] result) {
        try {
            ScanFrame scanner = new ScanFrame();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] buffer = encodedChars;
            // Each table character goes through a one-argument reflected transform, which is
            // cached after its first lookup.
            if (buffer != null) {
                int count = buffer.length;
                char[] decoded = new char[count];
                for (int index = 0; index < count; index++) {
                    int counter = rotorNext + 83;
                    rotorIndex = counter % 128;
                    char encodedChar = buffer[index];
                    char plain;
                    try {
                        Object method = ReflectionCache.methodCache.get(-61461636);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                    (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                    11 - View.MeasureSpec.getSize(0))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61461636, method);
                        }
                        plain = (Character) ((Method) method).invoke(null, (int) encodedChar);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decoded[index] = plain;
                }
                buffer = decoded;
            }
            char[] slice = new char[length];
            // Takes params[1] characters starting at params[0]; a range past the end of the table
            // throws IndexOutOfBoundsException.
            System.arraycopy(buffer, start, slice, 0, length);
            buffer = slice;

            // For each position the mask picks one of two reflected two-argument transforms, mask
            // value 1 choosing the first; both receive the current character and the previously
            // resolved one.
            if (mask != null) {
                int counter = rotorNext + 97;
                rotorIndex = counter % 128;
                char[] resolved = new char[length];
                scanner.frameId = 0;
                char previous = '\0';
                while (scanner.frameId < length) {
                    if (mask[scanner.frameId] == 1) {
                        int index = scanner.frameId;
                        char current = buffer[scanner.frameId];
                        char plain;
                        try {
                            Object method = ReflectionCache.methodCache.get(-1142011468);
                            if (method == null) {
                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                char base = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class<?>) ReflectionCache.loadClass(packedPositionGroup, base,
                                        11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(-1142011468, method);
                            }
                            plain = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        resolved[index] = plain;
                    } else {
                        int index = scanner.frameId;
                        char current = buffer[scanner.frameId];
                        char plain;
                        try {
                            Object method = ReflectionCache.methodCache.get(1377948466);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(
                                        Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1,
                                        (char) (Color.blue(0) + 54145),
                                        11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1377948466, method);
                            }
                            plain = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        resolved[index] = plain;
                    }
                    // Chaining: each output character feeds the transform of the next, beginning
                    // from '\0' at position 0, so positions cannot be resolved independently or
                    // out of order.
                    previous = resolved[scanner.frameId];
                    // advances scanner.frameId
                    try {
                        Object method = ReflectionCache.methodCache.get(2012645555);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, scanner, scanner);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                counter = rotorNext + 63;
                rotorIndex = counter % 128;
                buffer = resolved;
            }

            // rotate by rotation positions
            if (rotation > 0) {
                int counter = rotorNext + 89;
                rotorIndex = counter % 128;
                if (counter % 2 != 0) {
                    char[] resolved = new char[length];
                    System.arraycopy(buffer, 1, resolved, 1, length);
                    System.arraycopy(resolved, 1, buffer, length >>> rotation, rotation);
                    System.arraycopy(resolved, rotation, buffer, 0, length - rotation);
                } else {
                    char[] resolved = new char[length];
                    // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                    System.arraycopy(buffer, 0, resolved, 0, length);
                    int split = length - rotation;
                    System.arraycopy(resolved, 0, buffer, split, rotation);
                    System.arraycopy(resolved, rotation, buffer, 0, split);
                }
            }

            // Reversal comes after rotation, so the order of these steps affects the resulting
            // string.
            if (reverse) {
                char[] resolved = new char[length];
                for (scanner.frameId = 0; scanner.frameId < length; scanner.frameId += 1) {
                    resolved[scanner.frameId] = buffer[length - scanner.frameId - 1];
                }
                buffer = resolved;
            }

            if (shift > 0) {
                scanner.frameId = 0;
                while (scanner.frameId < length) {
                    int counter = rotorNext + 75;
                    rotorIndex = counter % 128;
                    int next;
                    if (counter % 2 != 0) {
                        buffer[scanner.frameId] = ((char)(buffer[scanner.frameId] / params[2]));
                        next = scanner.frameId;
                    } else {
                        // Subtracts the shift from each character, for example 'd' (100) with
                        // shift 3 becomes 'a' (97).
                        buffer[scanner.frameId] = ((char)(buffer[scanner.frameId] - params[2]));
                        next = scanner.frameId + 1;
                    }
                    scanner.frameId = next;
                }
            }

            String rval = new String(buffer);
            result[0] = rval;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Generates a random cryptographic byte array of the specified size.
     *
     * @param size
     *            The size of the byte array to generate.
     * @return the generated byte array.
     */
    public byte[] random(int size)
    {
        try {
            int step = rotorStep;
            int counter = step + 97;
            rotorSave = counter % 128;
            if (size > 0) {
                step += 81;
                rotorSave = step % 128;
                if (step % 2 == 0) {
                    byte[] buffer = new byte[size];
                    ((Object) null).hashCode();
                    throw null;
                }
                byte[] buffer = new byte[size];
                try {
                    Object secureRandom = Class.forName("java.security.SecureRandom")
                            .getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                    // Invoking Random.nextBytes through reflection still dispatches virtually, so
                    // SecureRandom's override fills the buffer.
                    Random.class.getMethod("nextBytes", byte[].class).invoke(secureRandom, new Object[] {buffer});
                    return buffer;
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            int[] array = {};
            byte[] buffer = {};
            Object[] interval = new Object[1];
            // For size zero or less the exception message is built by decodeText and returned
            // through interval[0].
            decodeText(array, buffer, true, interval);
            String message = ((String)interval[0]).intern();
            counter = rotorStep + 17;
            rotorSave = counter % 128;
            IllegalArgumentException iae = new IllegalArgumentException(message);
            throw iae;
        } catch (Throwable undeclared) {
            // Unchecked and checked failures from the reflective calls both leave random unchanged
            // through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }
}
