/*
 * Counts consecutive successful enrollment frames, feeds qualifying frames to an enroller, and
 * forwards every frame to an optional next decorator in a chain. Each frame goes through
 * onFrameReceived in a fixed order. First the counter is updated from the frame's result. While
 * fewer than five successes have built up, a frame rated at least HIGH is passed to the enroller's
 * verify. On every frame where the count is at least five, apply is called instead. Only then does
 * the downstream decorator see the frame. decorate links the chain; given null, it throws with a
 * message that decodeText builds at runtime.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintQuality;

import java.lang.reflect.Method;

import util.codec.CacheException;
import util.codec.CharSlot;
import util.codec.EnrollResult;
import util.codec.EnrollTarget;
import util.codec.Observable3;
import util.codec.ReflectionCache;

class FaceIdFramePickerDecorator implements FaceIdFrameDecorator {
    /**
     * Receives qualifying frames through verify and the completion call through apply; this
     * decorator does not create it and only calls those two methods.
     */
    private final Observable3 mEnroller;
    /**
     * Length of the success streak needed before verify stops and apply starts; isDone compares
     * mCount against it.
     */
    private final int mTotal = 5;
    /**
     * Lowest rating, compared with isAtLeast, that a frame must get from the qualifier before it
     * is passed to verify.
     */
    private final FaceprintQuality mMinimum = FaceprintQuality.HIGH;
    /**
     * Not final so injectQualifier can swap the rating logic after construction.
     */
    private FaceIdFrameQualifier mQualifier;
    /**
     * Next decorator in the chain; it stays null until decorate receives a non-null one, and
     * frames are then simply not forwarded.
     */
    private FaceIdFrameDecorator mDownstream;
    /**
     * Current streak of SUCCESS results; it keeps growing past mTotal, since adjustCounter never
     * caps it, and returns to zero only on a non-success frame.
     */
    private int mCount = 0;

    FaceIdFramePickerDecorator(final Observable3 enroller) {
        this.mEnroller = enroller;
        this.mQualifier = new FaceIdFrameQualifier();
    }

    /**
     * Any result other than SUCCESS resets the streak, so the five successes must be consecutive;
     * for example SUCCESS, SUCCESS, FAILURE, SUCCESS leaves the count at 1.
     */
    private void adjustCounter(final EnrollTarget target) {
        if ((!(target.getResult() == EnrollResult.SUCCESS))) {
            this.mCount = 0;
        } else {
            mCount = mCount + 1;
        }
    }

    private boolean isDone() {
        return mCount >= mTotal;
    }

    /**
     * Runs after adjustCounter, so the frame that lifts the count to five is not verified but goes
     * straight to tryCompleteEnrollment. A CacheException from verify becomes an unchecked
     * IllegalStateException, which leaves onFrameReceived and skips completion and forwarding for
     * that frame.
     */
    private void tryAddFrame(final EnrollTarget target) {
        if (isDone()) {
            return;
        }
        if (this.mQualifier.qualify(target).isAtLeast(mMinimum)) {
            final Observable3 enroller = this.mEnroller;
            try {
                enroller.verify(target);
            } catch (CacheException exception) {
                throw new IllegalStateException(exception);
            }
        }
        return;
    }

    /**
     * Calls apply on every frame while the count stays at five or more, not just the first such
     * frame; one non-success frame resets the count and stops these calls until a new streak of
     * five.
     */
    private void tryCompleteEnrollment(final EnrollTarget target) {
        if (isDone()) {
            this.mEnroller.apply(target);
        }
        return;
    }

    /**
     * The null check lets this decorator be the last link, where frames end here.
     */
    private void tryNotifyDownstream(final EnrollTarget target) {
        FaceIdFrameDecorator downstream = this.mDownstream;
        if (!(downstream == null)) {
            downstream.onFrameReceived(target);
        }
        return;
    }

    /**
     * With a non-null argument it replaces any earlier downstream and returns this, so setup calls
     * can be chained; with null it never returns and always throws IllegalArgumentException.
     */
    @Override
    public FaceIdFrameDecorator decorate(final FaceIdFrameDecorator downstream) {
        if ((!(downstream == null))) {
            this.mDownstream = downstream;
            return this;
        }
        // The values read from platform APIs below, mostly reduced to a sign of -1, 0 or 1 and
        // shifted by fixed constants, become the parameters of decodeText, which writes the
        // exception message into the one-element holder array.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int position = 312946378 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int tag = -40 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        byte group = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = 741100270 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short delta = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        final Object[] holder = new Object[1];
        decodeText(position, tag, group, offset, delta, holder);
        throw new IllegalArgumentException(((String) holder[0]).intern());
    }

    /**
     * Package-private view of the streak, so code in the same package can check progress without
     * going through the frame callbacks.
     */
    int getCount() {
        return this.mCount;
    }

    /**
     * Replaces the qualifier used by tryAddFrame from the next frame on.
     */
    void injectQualifier(final FaceIdFrameQualifier qualifier) {
        this.mQualifier = qualifier;
    }

    /**
     * The order matters: the counter must be updated before tryAddFrame and tryCompleteEnrollment
     * read isDone, and the downstream decorator is told last, after this link has done its
     * enrollment work.
     */
    @Override
    public void onFrameReceived(final EnrollTarget target) {
        adjustCounter(target);
            tryAddFrame(target);
        tryCompleteEnrollment(target);
        tryNotifyDownstream(target);
            return;
    }

    /**
     * Static state read by decodeText; stepSlot and stepBase are also rewritten during each call,
     * so this state is shared by all instances.
     */
    private static short[] encodedShorts;
    private static int seedD = 851192838;
    private static int stepSlot = 0;
    private static int stepBase = 1;
    private static byte[] encodedBytes = {-56, 46, -33, 61, -63, 45, 34, -48, 47, 106, -102, 46, -39, 41};
    private static int seedE = -538641127;
    private static int seedC = -512779857;

    // Decodes an obfuscated string and stores it in holder[0].
    private static void decodeText(final int position, final int tag, final byte group, final int offset, final short delta, final Object[] holder) {
        // Any throwable raised inside is passed to sneakyThrow, so callers see the original
        // exception type rather than a wrapper.
        try {
            final CharSlot slot;
            slot = new CharSlot();
            final StringBuilder accumulator;
            accumulator = new StringBuilder();

            int length;
            // Resolves method "w" through ReflectionCache.lookupClass only when the cache has no
            // entry for the fixed key, then reuses the cached Method; an exception thrown by the
            // invoked method is unwrapped to its cause before rethrowing.
            try {
                final Object[] arguments = new Object[2];
                arguments[1] = seedD;
                arguments[0] = tag;
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                            (char) (View.MeasureSpec.getSize(0) + 54145),
                            11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("w", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                length = (Integer) ((Method) method).invoke(null, arguments);
            } catch (Throwable failure) {
                final Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            final boolean seedGate;
            // A result of -1 selects the path that recomputes length from the encoded tables; any
            // other result is used as the length directly.
            seedGate = length == -1;
            if (seedGate) {
                stepSlot = (stepBase + 7) % 128;
            }

            if (seedGate) {
                stepSlot = (stepBase + 99) % 128;
                byte[] data = encodedBytes;
                if (data != null) {
                    final int count = data.length;
                    final byte[] decoded = new byte[count];
                    for (int index = 0; index < count; index++) {
                        final byte value = data[index];
                        byte decodedValue;
                        try {
                            final Object[] arguments = {(int) value};
                            Object method = ReflectionCache.cache.get(-61551009);
                            if (method == null) {
                                // The lookup arguments are derived from thread and clock values
                                // each time the cache has no entry; once cached, they are no
                                // longer computed.
                                final int threadKey = android.os.Process.myTid() >> 22;
                                final long threadTime = SystemClock.currentThreadTimeMillis();
                                final long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.lookupClass(threadKey,
                                        (char) ((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) + 54144),
                                        12 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)))
                                        .getMethod("u", int.class);
                                ReflectionCache.cache.put(-61551009, method);
                            }
                            decodedValue = (Byte) ((Method) method).invoke(null, arguments);
                        } catch (Throwable failure) {
                            final Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        decoded[index] = decodedValue;
                    }
                    data = decoded;
                }
                if (data != null) {
                    int index;
                    try {
                        final Object[] arguments = new Object[2];
                        arguments[1] = seedE;
                        arguments[0] = position;
                        Object method = ReflectionCache.cache.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                    10 - android.os.Process.getGidForName(""))).getMethod("w", int.class, int.class);
                            ReflectionCache.cache.put(2058506984, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        final Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    length = (byte) ((byte) (int) (encodedBytes[index] ^ 0xd9ea148632bc2c2eL)
                            + (int) (seedD ^ 0xd9ea148632bc2c2eL));
                } else {
                    length = (short) ((short) (int) (encodedShorts[position
                            + (int) (seedE ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                            + (int) (seedD ^ 0xd9ea148632bc2c2eL));
                }
            }

            // A length of zero or less skips the loop, and holder[0] then receives an empty
            // string.
            if (length > 0) {
                stepBase = (stepSlot + 93) % 128;
                final int anchor;
                anchor = seedE;

                int cursor;
                // Start index into the encoded table; reads below go backwards because weight is
                // decremented after each character.
                cursor = position + length - 2 + (int) (anchor ^ 0xd9ea148632bc2c2eL) + (seedGate ? 1 : 0);

                slot.weight = cursor;

                // Method "v" receives the slot, offset, seedC and the accumulator, and its return
                // value is used as the StringBuilder that gets the slot's first character.
                Object result;
                try {
                    final Object[] arguments = new Object[4];
                    arguments[3] = accumulator;
                    arguments[2] = seedC;
                    arguments[1] = offset;
                    arguments[0] = slot;
                    Object method = ReflectionCache.cache.get(-1195372153);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(KeyEvent.getDeadChar(0, 0),
                                (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1195372153, method);
                    }
                    result = ((Method) method).invoke(null, arguments);
                } catch (Throwable failure) {
                    final Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }

                ((StringBuilder) result).append(slot.marker);
                slot.sortKey = slot.marker;

                byte[] data = encodedBytes;
                if (data != null) {
                    final int count = data.length;
                    final byte[] decoded = new byte[count];
                    for (int index = 0; index < count; index++) {
                        decoded[index] = (byte) (int) (data[index] ^ 0xd9ea148632bc2c2eL);
                    }
                    data = decoded;
                }
                // useBytes selects the byte table over the short table for every character in the
                // loop.
                final boolean useBytes = data != null;

                // Each further character is the previous character plus the table value adjusted
                // by delta and XORed with group, so every character depends on the one before; the
                // loop adds length minus one characters after the first.
                slot.position = 1;
                while (slot.position < length) {
                    if (!useBytes) {
                        final short raw;
                        raw = (short) (int) (encodedShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char) (slot.sortKey + (((short) (raw + delta)) ^ group));
                    } else {
                        final byte raw;
                        raw = (byte) (int) (encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char) (slot.sortKey + (((byte) (raw + delta)) ^ group));
                        stepSlot = (stepBase + 85) % 128;
                    }

                    accumulator.append(slot.marker);

                    slot.sortKey = slot.marker;

                    slot.position++;
                }
            }

            // The caller reads the result only from holder[0].
            holder[0] = accumulator.toString();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged whether checked or
        // not; the RuntimeException return type only lets callers write throw so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
