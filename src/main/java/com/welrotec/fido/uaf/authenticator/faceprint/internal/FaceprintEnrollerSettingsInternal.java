/*
 * Holds the quality level and timeout chosen for a faceprint enrollment and applies them to a
 * StatefulSource. The constructor rejects a null quality. toFaceIdSdk puts the source into
 * enrollment liveness mode and sets its mode from qualityToFaceIdSdk. getTimeout gives package
 * code the stored timeout. Exception messages are built by decode, which rebuilds text from the
 * static encodedChars table through reflectively resolved helpers cached in ReflectionCache.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintEnrollerSettings;
import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintQuality;

import java.lang.reflect.Method;

import util.codec.DecodeCursor;
import util.codec.FaceIdConstants;
import util.codec.ReflectionCache;
import util.codec.StatefulSource;

public class FaceprintEnrollerSettingsInternal extends FaceprintEnrollerSettings {
    // Counters stepped on every call; some of their values make the guarded branches throw.
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int flowCounter = 1;
    private static int flowState;

    // Encoded text and key read by decode(...).
    private static char[] encodedChars = {};
    private static long decodeKey = -7842771421825883226L;

    /**
     * Never null once construction succeeds, which lets qualityToFaceIdSdk switch on it without a
     * null check.
     */
    private final FaceprintQuality mQuality;
    /**
     * Stored as given with no range check, so a zero or negative value passes straight through to
     * getTimeout.
     */
    private final int mTimeoutInMs;

    /**
     * A null quality is rejected before any field is assigned, so no half-built instance escapes.
     */
    public FaceprintEnrollerSettingsInternal(FaceprintQuality quality, int timeoutInMs) {
        if (quality == null) {
            String message = decode(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                    (char) View.MeasureSpec.getSize(0), 12 - Color.green(0)).intern();
            int next = flowCounter + 39;
            flowState = next % 128;
            next = flowState + 117;
            flowCounter = next % 128;
            throw new IllegalArgumentException(message);
        }

        mQuality = quality;
        mTimeoutInMs = timeoutInMs;

        flowState = (flowCounter + 73) % 128;
    }

    int getTimeout() {
        int next = flowCounter + 45;
        flowState = next % 128;
        // Returned unchanged, in the milliseconds passed to the constructor.
        int timeout = mTimeoutInMs;
        if (next % 2 != 0) {
            int trap = 64 / 0;
        }
        return timeout;
    }

    /**
     * Maps the enum to the numeric level handed to the source: LOW gives 20, MED 50 and HIGH 80.
     */
    int qualityToFaceIdSdk() {
        int next = flowState + 103;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        switch (mQuality) {
            case LOW:
                next = flowCounter + 33;
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return 20;
            case MED:
                return 50;
            case HIGH:
                flowState = (flowCounter + 99) % 128;
                return 80;
            default:
                // Reached by any FaceprintQuality constant other than the three handled. The
                // exception text is a decoded prefix joined with the constant's toString.
                String prefix = decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12,
                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        19 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
                throw new IllegalStateException(prefix + mQuality);
        }
    }

    public StatefulSource toFaceIdSdk(StatefulSource source) {
        int next = flowState + 89;
        flowCounter = next % 128;
        // Both calls change the source that was passed in, and that same object is returned. For a
        // MED setting the second call is setMode(50).
        source.setOptions(FaceIdConstants.LivenessMode.ENROLL);
        source.setMode(qualityToFaceIdSdk());

        next = flowState + 43;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 94 / 0;
        }
        return source;
    }

    // Decodes length chars of encodedChars starting at offset through reflectively resolved helpers.
    private static String decode(int offset, char key, int length) {
        // cursor.index is the loop position for both passes. Nothing in either loop changes it
        // except the reflective step call that receives the cursor, so both loops rely on that
        // call to move it forward.
        DecodeCursor cursor = new DecodeCursor();
        // Values are kept as longs in the first pass and narrowed to chars in the second. With
        // length 0 both loops are skipped and an empty string comes back without any reflective
        // call.
        long[] decoded = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            decodeState = (decodeCounter + 55) % 128;
            int position = cursor.index;
            // Reads from offset onward, so offset + length must not exceed encodedChars.length.
            char encoded = encodedChars[offset + cursor.index];

            long mixed;
            try {
                // Each helper Method is resolved once and cached under a fixed int key, so later
                // calls go straight to invoke.
                Object method = ReflectionCache.cache.get(-61670173);
                if (method == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    method = ((Class<?>) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                            (char) (54145 - View.combineMeasuredStates(0, 0)),
                            11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                            .getMethod("", int.class);
                    ReflectionCache.cache.put(-61670173, method);
                }
                // First step: a static one-argument helper turns the encoded char into a long.
                mixed = (Long) ((Method) method).invoke(null, (int) encoded);
            } catch (Throwable e) {
                throw unwrap(e);
            }

            long keyed;
            try {
                Object method = ReflectionCache.cache.get(1857306722);
                if (method == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    method = ((Class<?>) ReflectionCache.resolveClass(
                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1,
                            (char) (TextUtils.indexOf("", '0') + 54146),
                            11 - (android.os.Process.myTid() >> 22)))
                            .getMethod("", long.class, long.class, long.class, int.class);
                    ReflectionCache.cache.put(1857306722, method);
                }
                // Second step: the first step's value is combined with the current index,
                // decodeKey and the per-call key char.
                keyed = (Long) ((Method) method).invoke(null, mixed, (long) cursor.index, decodeKey, (int) key);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            // position was captured at the top of the iteration, so the value lands at the slot
            // read before the step call runs.
            decoded[position] = keyed;

            try {
                // Uses the same cache key as the step call in the second pass, so the Method
                // resolved here is reused there.
                Object method = ReflectionCache.cache.get(-281088283);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getTouchSlop() >> 8,
                            (char) (54144 - TextUtils.indexOf("", '0', 0)),
                            11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-281088283, method);
                }
                ((Method) method).invoke(null, cursor, cursor);
            } catch (Throwable e) {
                throw unwrap(e);
            }
        }

        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            int next = decodeCounter + 81;
            decodeState = next % 128;
            // Narrowing keeps only the low 16 bits of each long. For example, 65601 (0x10041)
            // becomes 'A' (0x41).
            chars[cursor.index] = (char) decoded[cursor.index];
            try {
                Object method = ReflectionCache.cache.get(-281088283);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getTouchSlop() >> 8,
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                            11 - Gravity.getAbsoluteGravity(0, 0)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-281088283, method);
                }
                ((Method) method).invoke(null, cursor, cursor);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            if (next % 2 == 0) {
                int trap = 61 / 0;
            }
        }
        return new String(chars);
    }

    // Rethrows the cause of a reflective failure, or the failure itself when it has none.
    private static RuntimeException unwrap(Throwable thrown) {
        Throwable cause = thrown.getCause();
        throw sneakyThrow(cause != null ? cause : thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
