/*
 * Turns each enrollment frame into a set of user instructions for a callback, then passes the
 * frame to the next decorator in a chain. decorate() links a non-null downstream decorator and
 * returns this, so chains can be built by nesting calls. onFrameReceived() first works out the
 * BLINK and KEEP_STILL instructions from the frame's flags and reports them only when they differ
 * from the last reported set, then forwards the frame. The last reported set is kept between
 * frames.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintCallback;

import java.lang.reflect.Method;
import java.util.EnumSet;

import util.codec.EnrollFlag;
import util.codec.EnrollTarget;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class FaceIdFrameUserInstructionsDecorator implements FaceIdFrameDecorator {
    // Encoded text of the message thrown when no downstream decorator is given
    private static char[] encodedMessage = {'\u01e1', '\ud657', '\uaeb9', '\u86e4', '\u5f1b', '\u378a', '\u0fe4',
            '\ue457', '\ubc88', '\u94e8', '\u6d2c', '\u4594', '\u1df6', '\uf223'};
    private static long decodeSeed = 5801250735715374626L;

    /**
     * Receives every change of the instruction set; fixed at construction.
     */
    private final FaceprintCallback mTarget;
    /**
     * Stays null until decorate() succeeds; while null, frames only update instructions and go
     * nowhere else.
     */
    private FaceIdFrameDecorator mDownstream;

    /**
     * Starts empty, so a first frame with no BLINK or KEEP_STILL flag causes no callback.
     */
    private EnumSet<FaceprintCallback.Instruction> mInstructions = EnumSet.noneOf(FaceprintCallback.Instruction.class);

    public FaceIdFrameUserInstructionsDecorator(FaceprintCallback target) {
        mTarget = target;
    }

    private void tryNotifyDownstream(EnrollTarget enrollTarget) {
        if (mDownstream != null) {
            mDownstream.onFrameReceived(enrollTarget);
        }
    }

    private void tryNotifyUserInstructions(EnrollTarget enrollTarget) {
        // Built fresh for each frame, so the stored set is replaced rather than changed in place.
        // Null flags leave it empty: frames with {BLINK} and then null flags give one callback
        // with BLINK and then one with an empty set.
        EnumSet<FaceprintCallback.Instruction> instructions = EnumSet.noneOf(FaceprintCallback.Instruction.class);
        if (enrollTarget.getFlags() != null) {
            for (EnrollFlag flag : enrollTarget.getFlags()) {
                if (flag == EnrollFlag.BLINK) {
                    instructions.add(FaceprintCallback.Instruction.BLINK);
                }
                if (flag == EnrollFlag.KEEP_STILL) {
                    instructions.add(FaceprintCallback.Instruction.KEEP_STILL);
                }
            }
        }

        // EnumSet equality compares members, so repeated or duplicated flags across frames yield a
        // single callback.
        if (!mInstructions.equals(instructions)) {
            mInstructions = instructions;
            mTarget.onUserInstructions(instructions);
        }
    }

    @Override
    public FaceIdFrameDecorator decorate(FaceIdFrameDecorator downstream) {
        // A null downstream is rejected with IllegalArgumentException and leaves any earlier link
        // in place.
        if (downstream != null) {
            mDownstream = downstream;
            return this;
        } else
            throw new IllegalArgumentException(decode(0, (char) 0, 14).intern());
    }

    @Override
    public void onFrameReceived(EnrollTarget enrollTarget) {
        // Instructions are reported before the frame is forwarded, so the callback sees them
        // first.
        tryNotifyUserInstructions(enrollTarget);
        tryNotifyDownstream(enrollTarget);
    }

    // Decodes length characters of encodedMessage starting at offset through the protection runtime
    private static String decode(int offset, char seed, int length) {
        // The counter's index only moves through the runtime call "t", so each loop ends only when
        // that call raises it to length.
        ScanOptions counter = new ScanOptions();
        // First pass computes a long per character; the second pass narrows each one to a char.
        long[] values = new long[length];
        counter.index = 0;
        while (counter.index < length) {
            int slot = counter.index;
            char encoded = encodedMessage[offset + counter.index];
            long step = (Long) invokeRuntime(-61670173, "q", new Class<?>[]{int.class}, (int) encoded);
            long position = counter.index;
            values[slot] = (Long) invokeRuntime(1857306722, "p",
                    new Class<?>[]{long.class, long.class, long.class, int.class},
                    step, position, decodeSeed, (int) seed);
            // Steps the counter
            invokeRuntime(-281088283, "t", new Class<?>[]{Object.class, Object.class}, counter, counter);
        }
        char[] chars = new char[length];
        counter.index = 0;
        while (counter.index < length) {
            // The cast keeps the low 16 bits of each computed value.
            chars[counter.index] = (char) (int) values[counter.index];
            invokeRuntime(-281088283, "t", new Class<?>[]{Object.class, Object.class}, counter, counter);
        }
        return new String(chars);
    }

    // Invokes a static method of the protection runtime, caching the resolved Method
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object invokeRuntime(int cacheKey, String name, Class<?>[] parameterTypes, Object... args) {
        try {
            // Resolved methods are cached in the shared ReflectionCache.methods map by cacheKey,
            // so lookup by name happens once per key.
            Object method = ReflectionCache.methods.get(cacheKey);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11)).getMethod(name, parameterTypes);
                ReflectionCache.methods.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Unwraps the invocation wrapper so callers get the runtime method's own exception.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * The unchecked cast lets any Throwable escape undeclared; the RuntimeException return type
     * lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
