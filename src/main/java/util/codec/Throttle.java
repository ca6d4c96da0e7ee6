/*
 * Holds four settings for a liveness check: a mode that defaults to LivenessMode.DEFAULT, an
 * interval that defaults to 2000, a limit that defaults to 48 and a byte flag that defaults to 0.
 * Getters return the stored values, and setters range-check their input before storing it. When
 * input is out of range, a setter builds an IllegalArgumentException whose message is decoded at
 * run time: water turns fixed table offsets into strings, and setMagicHex combines two of those
 * strings. Every accessor also advances shared static counters modulo 128, and the parity of those
 * counters picks among equivalent branches. These statics are shared by all instances and all
 * threads, and no shown code synchronizes on them.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Implements FaceIdConstants to get the LivenessMode type; the instance fields are the settings,
 * and every static field is decoder input or branch-selecting counter state.
 */
public class Throttle implements FaceIdConstants {
    /**
     * Assigned once in the static initializer, then copied into every new instance by the task
     * field initializer.
     */
    private static final FaceIdConstants.LivenessMode defaultTask;
    /**
     * setInterval stores only values from 0 up to a bound of 30000, or 16177 on one counter-parity
     * path.
     */
    private int interval = 2000;
    /**
     * Branch counter: each update stores a sum modulo 128, so it stays in 0..127 for non-negative
     * sums.
     */
    private static int stateIndex = 1;
    /**
     * Set to an empty array by initTables; water reads it when its table path is not chosen.
     */
    private static short[] shortTable;
    /**
     * Read by water and never assigned in this class, so it keeps the default null that water
     * checks for.
     */
    private static byte[] byteTable;
    /**
     * Fixed by initTables; water XORs it with a 64-bit constant before adding it to table offsets.
     */
    private static int phase;
    /**
     * Fixed by initTables; water passes it to a reflective length lookup and also adds its XORed
     * form to table-derived counts.
     */
    private static int cursor;
    /**
     * Set to 1 before initTables runs, then overwritten at the end of the static initializer.
     */
    private static int stateMarker;
    private static int stateOffset;
    /**
     * Fixed by initTables and passed unchanged as an argument to the reflective decode step in
     * water.
     */
    private static int seq;
    /**
     * Scratch input for arithmetic mixing in the setters; its results only feed parity tests and
     * never reach a stored setting.
     */
    private static int mixSeed;
    /**
     * Holds the last mixing result; setInterval reads it to compute the next mixSeed.
     */
    private static int mixResult = 1;
    /**
     * Counter updated only inside water; its parity only picks how far the table read starts.
     */
    private static int decodeMarker;
    private static int decodeIndex = 1;
    /**
     * Boxed byte; getFlag unboxes it, and setFlag stores only values from 0 to 100, which fit in a
     * byte without wrapping.
     */
    private Byte flag = (byte) 0;
    /**
     * setLimit narrows its argument to byte before storing, which is lossless because it accepts
     * at most 100.
     */
    private int limit = 48;
    private FaceIdConstants.LivenessMode task = Throttle.defaultTask;
    /**
     * Starts at 0, a value the static initializer relies on for its first parity test.
     */
    private static int stateIndexNext;

    static {
        stateMarker = 1;
        // Fills the decoder constants before anything can call water, because every setter's error
        // path decodes strings through it.
        initTables();
        defaultTask = FaceIdConstants.LivenessMode.DEFAULT;
        // Because stateIndexNext is still 0 here, next is 55, so stateMarker becomes 55 and the
        // odd value skips the throw below.
        int next = stateIndexNext + 55;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Expects args[0] to be the target Throttle and args[1] the new mode; both casts fail with
     * ClassCastException on any other types.
     */
    private static Object assignTask(Object[] args) {
        Throttle throttle = (Throttle) args[0];
        FaceIdConstants.LivenessMode mode = (FaceIdConstants.LivenessMode) args[1];
        int zero = 2 % 2;
        int next = stateIndexNext + 75;
        stateMarker = next % 128;
        int parity = next % 2;
        // Runs before the store, so whatever Checks.notNull does with a null mode happens before
        // task changes.
        Checks.notNull(mode);
        throttle.task = mode;
        // The counter updates around the store affect only later parity tests, not the value
        // assigned.
        int after = stateMarker + 51;
        stateIndexNext = after % 128;
        if (after % 2 != 0) {
            int trap = 39 / 0;
        }
        return null;
    }

    /**
     * Ignores first, second and hash, and forwards args to assignTask; it always returns null,
     * which setTask discards.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        return assignTask(args);
    }

    /**
     * Returns the flag sign-extended from byte to int; with setFlag's 0..100 range, the result
     * equals the stored value.
     */
    public final int getFlag() {
        int zero = 2 % 2;
        int next = stateIndexNext + 9;
        stateMarker = next % 128;
        int parity = next % 2;
        byte value = flag.byteValue();
        int after = stateMarker + 29;
        stateIndexNext = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Stores i when it lies in 0..100, or 0..84 when the counter parity at the range test is odd;
     * every other value leads to a thrown IllegalArgumentException.
     */
    public final void setLimit(int i) {
        try {
            int zero = 2 % 2;
            int next = Throttle.stateMarker + 61;
            int index = next % 128;
            stateIndexNext = index;
            // Example from the state right after class init: stateMarker is 55, so next is 116,
            // which is even and allows values up to 100.
            if (next % 2 != 0 ? i <= 84 : i <= 100) {
                index += 115;
                int marker = Throttle.stateMarker = index % 128;
                int parity = index % 2;
                stateIndex = (stateOffset + 49) % 128;
                int step = marker + 51;
                int nextIndex = step % 128;
                stateIndexNext = nextIndex;
                int stepParity = step % 2;
                int seed = Throttle.mixSeed;
                // Since (a|b)*2 − (a^b) equals a+b, this computes (seed + 65) % 128; the value is
                // only stored for later parity tests.
                int mixed = (((seed | 0x42) << 1) - (seed ^ 0x42) - 1) % 128;
                Throttle.mixResult = mixed;
                // A negative i inside the upper bound skips the store and falls through to the
                // error path below.
                if (i >= 0) {
                    nextIndex += 71;
                    Throttle.stateMarker = nextIndex % 128;
                    int nextParity = nextIndex % 2;
                    limit = (byte) i;
                    return;
                }
                mixed += 17;
                Throttle.mixSeed = mixed % 128;
            }
            // Error path: each of the five water arguments is a fixed constant adjusted by the
            // result of a platform call.
            float minVolume = AudioTrack.getMinVolume();
            int keyOffset = 122575533 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int keyLength = -16800144 - Color.rgb(0, 0, 0);
            byte keyMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 9);
            int keyArg = 677221515 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            short keyDelta = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
            Object[] out;
            // keyOut and out name the same one-element array, and water writes the decoded string
            // into its slot 0.
            Object[] keyOut = out = new Object[1];
            water(keyOffset, keyLength, keyMask, keyArg, keyDelta, out);
            String key = ((String) keyOut[0]).intern();
            float minVolume1 = AudioTrack.getMinVolume();
            int dataOffset = 122575536 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
            int dataLength = TextUtils.indexOf("", "") - 22907;
            float minVolume2 = AudioTrack.getMinVolume();
            byte dataMask = (byte) ((minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 78);
            int dataArg = View.resolveSize(0, 0) + 677216429;
            short dataDelta = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] dataOutput;
            Object[] dataOut = dataOutput = new Object[1];
            water(dataOffset, dataLength, dataMask, dataArg, dataDelta, dataOutput);
            // setMagicHex decodes the second string using the first as its key, and the interned
            // result becomes the exception message.
            String message = setMagicHex(key, '\0', 1078301262, ((String) dataOut[0]).intern()).intern();
            try {
                Object[] ctorArgs = {message};
                // Creates the exception through its String constructor by reflection; the catch
                // rethrows a wrapped cause if one exists, otherwise the exception itself.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // rethrow$ lets any Throwable leave this method, which declares no checked exceptions.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Stores i as the flag when it is in 0..100; values above 100 and negative values end in a
     * thrown IllegalArgumentException.
     */
    public final void setFlag(int i) {
        try {
            int zero = 2 % 2;
            int index = Throttle.stateIndex;
            int next = index + 95;
            int nextOffset = next % 128;
            stateOffset = nextOffset;
            Throwable thrown;
            // Leaving `checked` resumes at the marker step, leaving `invalid` jumps to the shared
            // message builder, and leaving `failed` jumps to the rethrow with thrown set.
            failed: {
                invalid: {
                    checked: {
                        // Every route out of this block tests i > 100 once before the non-negative
                        // checks.
                        if (next % 2 == 0) {
                            int step = Throttle.stateMarker + 83;
                            stateIndexNext = step % 128;
                            if (step % 2 == 0) {
                                if (i > 100) {
                                    nextOffset += 3;
                                    Throttle.stateIndex = nextOffset % 128;
                                    break invalid;
                                }
                                break checked;
                            }
                        }
                        // Reached when either parity above is odd, so the upper bound applies on
                        // those routes too.
                        if (i > 100) {
                            nextOffset += 3;
                            Throttle.stateIndex = nextOffset % 128;
                            break invalid;
                        }
                    }
                    int marker = Throttle.stateMarker;
                    int step = marker + 53;
                    stateIndexNext = step % 128;
                    decided: {
                        // Both mixing branches only decide whether to skip ahead to the second
                        // non-negative check; neither touches the flag.
                        if (step % 2 != 0) {
                            int seed = Throttle.mixSeed;
                            int low = seed & 0x2d;
                            int high = seed ^ 0x24 | low;
                            int mixed = (low | high) >>> 1 >> (high ^ low);
                            Throttle.mixResult = mixed * 23707;
                            if (mixed * 3 != 0) {
                                nextOffset += 49;
                                Throttle.stateIndex = nextOffset % 128;
                                int parity = nextOffset % 2;
                                break decided;
                            }
                        } else {
                            int seed = Throttle.mixSeed;
                            int low = seed & 0x77;
                            int high = seed ^ 0x77 | low;
                            // (low|high)*2 − (high^low) equals low + high, so the parity test sees
                            // that sum.
                            int mixed = ((low | high) << 1) - (high ^ low);
                            Throttle.mixResult = mixed % 128;
                            if (mixed % 2 != 0) {
                                nextOffset += 49;
                                Throttle.stateIndex = nextOffset % 128;
                                int parity = nextOffset % 2;
                                break decided;
                            }
                        }
                        marker += 113;
                        int markerIndex = stateIndexNext = marker % 128;
                        int markerParity = marker % 2;
                        stateOffset = (index + 61) % 128;
                        int after = markerIndex + 91;
                        Throttle.stateMarker = after % 128;
                        // An odd step checks the sign here; an even step falls through to the same
                        // check below.
                        if (after % 2 != 0) {
                            if (i < 0) {
                                int shifted = index + 1;
                                stateOffset = shifted % 128;
                                int shiftedParity = shifted % 2;
                                break invalid;
                            }
                            index += 75;
                            stateOffset = index % 128;
                            int indexParity = index % 2;
                            flag = (byte) i;
                            return;
                        }
                    }
                    // Second acceptance point: a non-negative i that already passed the upper
                    // bound is stored here.
                    if (i >= 0) {
                        flag = (byte) i;
                        return;
                    }
                    // doubled + negated reduces to seed + 83, because (a|b)*2 − (a^b) is a+b; an
                    // even sum builds the message here, and an odd one falls to the shared
                    // builder.
                    int seed = Throttle.mixSeed;
                    int doubled = (seed ^ 0x53 | seed & 0x53) << 1;
                    int negated = -(seed & ~0x53 | ~seed & 0x53);
                    int mixed = (doubled & negated) + (negated | doubled);
                    Throttle.mixResult = mixed % 128;
                    if (mixed % 2 == 0) {
                        int keyOffset = (byte) KeyEvent.getModifierMetaStateMask() + 122575506;
                        int keyLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 22928;
                        byte keyMask = (byte) (41 - (android.os.Process.myTid() >> 22));
                        int keyArg = (ViewConfiguration.getEdgeSlop() >> 16) + 677254589;
                        short keyDelta = (short) TextUtils.getCapsMode("", 0, 0);
                        Object[] keyOut = new Object[1];
                        water(keyOffset, keyLength, keyMask, keyArg, keyDelta, keyOut);
                        String key = ((String) keyOut[0]).intern();
                        int dataOffset = TextUtils.lastIndexOf("", '0', 0) + 122575509;
                        int dataLength = -22906 - View.resolveSizeAndState(0, 0, 0);
                        byte dataMask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 11);
                        int dataArg = 677254228 - View.resolveSize(0, 0);
                        short dataDelta = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] dataOut = new Object[1];
                        water(dataOffset, dataLength, dataMask, dataArg, dataDelta, dataOut);
                        String message = setMagicHex(key, '\u3ac9', 0, ((String) dataOut[0]).intern()).intern();
                        try {
                            Object[] ctorArgs = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(ctorArgs);
                        } catch (Throwable caught) {
                            thrown = caught;
                            break failed;
                        }
                    }
                }
                // Shared rejection path for values above 100 or below 0, reached whenever the
                // branches above break out of `invalid`.
                int keyOffset = 122575505 - View.MeasureSpec.getMode(0);
                int keyLength = (ViewConfiguration.getTouchSlop() >> 8) - 22928;
                byte keyMask = (byte) (41 - TextUtils.indexOf("", "", 0));
                int keyArg = 677254637 - AndroidCharacter.getMirror('0');
                short keyDelta = (short) (-1 - TextUtils.lastIndexOf("", '0'));
                Object[] keyOut = new Object[1];
                water(keyOffset, keyLength, keyMask, keyArg, keyDelta, keyOut);
                String key = ((String) keyOut[0]).intern();
                int dataOffset = View.combineMeasuredStates(0, 0) + 122575508;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int dataLength = -22906 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte dataMask = (byte) (10 - TextUtils.getTrimmedLength(""));
                float maxVolume = AudioTrack.getMaxVolume();
                int dataArg = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 677254227;
                short dataDelta = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                Object[] dataOut = new Object[1];
                water(dataOffset, dataLength, dataMask, dataArg, dataDelta, dataOut);
                String message = setMagicHex(key, '\u3ac9', 0, ((String) dataOut[0]).intern()).intern();
                // The parity of this step picks between two ways of producing the throwable that
                // is rethrown below.
                int step = Throttle.stateMarker + 83;
                stateIndexNext = step % 128;
                int parity = step % 2;
                try {
                    if (parity == 0) {
                        Object[] ctorArgs = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(ctorArgs);
                    }
                    Object[] ctorArgs = new Object[1];
                    ctorArgs[1] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[1] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(ctorArgs);
                } catch (Throwable caught) {
                    thrown = caught;
                }
            }
            // Reflective construction can wrap a failure, so a non-null cause is thrown in place
            // of the wrapper.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the current mode, which starts as LivenessMode.DEFAULT and changes only through
     * setTask.
     */
    public final FaceIdConstants.LivenessMode getTask() {
        int zero = 2 % 2;
        int index = Throttle.stateIndexNext;
        int next = index + 19;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        FaceIdConstants.LivenessMode task = this.task;
        index += 75;
        stateMarker = index % 128;
        if (index % 2 == 0) {
            int trap = 11 / 0;
        }
        return task;
    }

    /**
     * Returns the interval unchanged; the counter steps around the read do not affect the value.
     */
    public final int getInterval() {
        int zero = 2 % 2;
        int next = stateMarker + 111;
        int index = stateIndexNext = next % 128;
        int parity = next % 2;
        int interval = this.interval;
        int after = index + 1;
        stateMarker = after % 128;
        int afterParity = after % 2;
        return interval;
    }

    /**
     * Stores i when it is from 0 to 30000, or 0 to 16177 when both counter parities at the range
     * test are even; anything else ends in a thrown IllegalArgumentException.
     */
    public final void setInterval(int i) {
        try {
            int zero = 2 % 2;
            int offset = Throttle.stateOffset;
            int next = offset + 107;
            stateIndex = next % 128;
            Throwable thrown;
            failed: {
                invalid: {
                    if (next % 2 == 0) {
                        int step = Throttle.stateIndexNext + 111;
                        Throttle.stateMarker = step % 128;
                        // For example, an even next and an even step reject 20000, while an odd
                        // step lets the same value through to the sign check.
                        if (step % 2 == 0 ? i > 16177 : i > 30000) {
                            break invalid;
                        }
                    } else if (i > 30000) {
                        break invalid;
                    }
                    offset += 29;
                    stateIndex = offset % 128;
                    int parity = offset % 2;
                    int result = Throttle.mixResult;
                    // Reduces to (result + 125) % 128; with mixResult still at its initial 1,
                    // mixSeed becomes 126.
                    int seed = (((result | 0x7d) << 1) - (result ^ 0x7d)) % 128;
                    Throttle.mixSeed = seed;
                    // Only non-negative values within the bound reach this store; negative ones
                    // continue to the message building.
                    if (i >= 0) {
                        this.interval = i;
                        return;
                    }
                    int index = Throttle.stateIndexNext;
                    int first = index + 65;
                    Throttle.stateMarker = first % 128;
                    int firstParity = first % 2;
                    int second = index + 123;
                    int marker = second % 128;
                    Throttle.stateMarker = marker;
                    int secondParity = second % 2;
                    // Because ~-x equals x − 1, this reduces to seed + 119; its parity and the
                    // marker's parity choose which block builds the message.
                    int mixed = ((seed ^ 0x77 | seed & 0x77) << 1) - ~-(seed & ~0x77 | ~seed & 0x77) - 1;
                    Throttle.mixResult = mixed % 128;
                    // When either parity is odd, control leaves `invalid` and the shared builder
                    // at the end produces the message instead.
                    if (mixed % 2 == 0) {
                        marker += 23;
                        Throttle.stateIndexNext = marker % 128;
                        if (marker % 2 == 0) {
                            int keyOffset = 122575482 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int keyLength = -22928 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            byte keyMask = (byte) (Color.blue(0) - 47);
                            int keyArg = (ViewConfiguration.getPressedStateDuration() >> 16) + 677251886;
                            short keyDelta = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            Object[] keyOut = new Object[1];
                            water(keyOffset, keyLength, keyMask, keyArg, keyDelta, keyOut);
                            String key = ((String) keyOut[0]).intern();
                            int dataOffset = 122575485 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int dataLength = -22911 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            byte dataMask = (byte) (51 - Color.argb(0, 0, 0, 0));
                            int dataArg = 677211018 - (byte) KeyEvent.getModifierMetaStateMask();
                            short dataDelta = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            Object[] dataOut = new Object[1];
                            water(dataOffset, dataLength, dataMask, dataArg, dataDelta, dataOut);
                            String message = setMagicHex(key, '\0', 2082082756, ((String) dataOut[0]).intern()).intern();
                            try {
                                Object[] ctorArgs = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(ctorArgs);
                            } catch (Throwable caught) {
                                thrown = caught;
                                break failed;
                            }
                        }
                    }
                }
                // Shared rejection path for values above the bound, and for negative values whose
                // parity tests did not already build a message.
                int keyOffset = 122575530 - AndroidCharacter.getMirror('0');
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int keyLength = -22927 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                byte keyMask = (byte) (-47 - View.resolveSize(0, 0));
                int keyArg = View.MeasureSpec.makeMeasureSpec(0, 0) + 677251886;
                short keyDelta = (short) (-16777216 - Color.rgb(0, 0, 0));
                Object[] keyOut = new Object[1];
                water(keyOffset, keyLength, keyMask, keyArg, keyDelta, keyOut);
                String key = ((String) keyOut[0]).intern();
                float complexToFloat = TypedValue.complexToFloat(0);
                int dataOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 122575485;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int dataLength = -22910 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte dataMask = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                        + 51);
                int dataArg = 677211018 - TextUtils.indexOf("", '0', 0);
                short dataDelta = (short) View.resolveSize(0, 0);
                Object[] dataOut = new Object[1];
                water(dataOffset, dataLength, dataMask, dataArg, dataDelta, dataOut);
                String message = setMagicHex(key, '\0', 2082082756, ((String) dataOut[0]).intern()).intern();
                try {
                    Object[] ctorArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(ctorArgs);
                } catch (Throwable caught) {
                    thrown = caught;
                }
            }
            // A non-null cause from the reflective call is rethrown in place of its wrapper.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the limit as stored; setLimit keeps it within 0..100 apart from the default 48.
     */
    public final int getLimit() {
        int zero = 2 % 2;
        int marker = Throttle.stateMarker;
        int next = marker + 105;
        stateIndexNext = next % 128;
        int parity = next % 2;
        int limit = this.limit;
        int after = marker + 81;
        stateIndexNext = after % 128;
        if (after % 2 != 0) {
            int trap = 12 / 0;
        }
        return limit;
    }

    // Decodes data with a keystream seeded from key, first and shift.
    private static String setMagicHex(String key, char first, int shift, String data) {
        // Keeps key as an Object so that, on the paths that continue, it can be replaced by key's
        // char array without a second variable.
        Object keySource = key;
        int zero = 2 % 2;
        int next = Throttle.stateMarker + 55;
        Throttle.stateIndexNext = next % 128;
        int parity = next % 2;
        // Each char of data produces exactly one output char, so the result has the same length as
        // data.
        char[] input = (char[]) data.toCharArray();
        int tableOffset = KeyEvent.normalizeMetaState(0) + 122575479;
        int tableLength = -22929 - TextUtils.lastIndexOf("", '0', 0);
        byte tableMask = (byte) (39 - TextUtils.lastIndexOf("", '0', 0));
        int tableArg = (ViewConfiguration.getLongPressTimeout() >> 16) + 677263823;
        short tableDelta = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
        Object[] out;
        Object[] tableOut = out = new Object[1];
        // The keystream table also comes from water, so every call to setMagicHex first performs a
        // table decode.
        water(tableOffset, tableLength, tableMask, tableArg, tableDelta, out);
        char[] table = ((String) tableOut[0]).intern().toCharArray();
        int step = stateOffset + 101;
        int index = step % 128;
        stateIndex = index;
        // Both branches end with keySource set to key.toCharArray() when key is non-null and
        // control continues to the copy below.
        if (step % 2 != 0) {
            int inner = Throttle.stateIndexNext + 107;
            int marker = Throttle.stateMarker = inner % 128;
            int innerParity = inner % 2;
            int after = marker + 17;
            Throttle.stateIndexNext = after % 128;
            int branch;
            if (after % 2 != 0) {
                table = (char[]) table;
                int trap = 88 / 0;
                if (key == null) {
                    branch = 46;
                } else {
                    branch = 6;
                }
            } else {
                table = (char[]) table;
                if (key == null) {
                    branch = 46;
                } else {
                    branch = 6;
                }
            }
            if (branch == 6) {
                index += 71;
                stateOffset = index % 128;
                keySource = key.toCharArray();
            }
        } else if (key == null) {
            int inner = Throttle.stateIndexNext + 15;
            Throttle.stateMarker = inner % 128;
            int innerParity = inner % 2;
        } else {
            keySource = key.toCharArray();
        }
        // Copies are needed because the first char is XORed with first and the table's third char
        // is shifted below; the copies keep the key and the decoded table unchanged for other
        // callers.
        char[] state = (char[]) ((char[]) keySource).clone();
        char[] tableCopy = (char[]) table.clone();
        // The key needs at least one char for this step, and at least four for the
        // state[(position+3)%4] read in the loop.
        state[0] = (char) (first ^ state[0]);
        // The table needs at least three chars; shift is added modulo 2^16 through the char
        // arithmetic.
        tableCopy[2] += (char) shift;
        int length = input.length;
        char[] output = new char[length];
        int position = 0;
        // A two-flag loop: each pass of the outer loop handles one position, and once position
        // reaches length the inner loop returns the result, so an empty data string returns ""
        // without calling KeyStream.advance.
        while (true) {
            int pending = 0;
            int running;
            if (position < length) {
                pending = 1;
                running = 1;
            } else {
                running = 0;
            }
            while (true) {
                if (running != 0) {
                    if (pending != 0) {
                        if (pending == 1) {
                            // Advances the keystream state for this position before it is read, so
                            // each output char uses freshly updated state.
                            KeyStream.advance(state, tableCopy, position);
                            // Reads one of state's first four chars in rotation, starting with
                            // index 3 at position 0; the cast to char keeps only the low 16 bits
                            // of the XOR with the long constant.
                            output[position] = (char) (int) (input[position] ^ state[(position + 3) % 4] ^ 0xf2024d15ef9ff34aL);
                            position++;
                            // Counter bookkeeping that has no effect on the decoded output.
                            stateIndex = (stateOffset + 47) % 128;
                            break;
                        }
                        running = 0;
                        continue;
                    }
                    return new String(output);
                }
                pending = 0;
                running = 1;
            }
        }
    }

    // Decodes an entry of the string tables into out[0].
    private static void water(int offset, int lengthKey, byte mask, int methodArg, short delta, Object[] out) {
        // Checked exceptions from the reflective calls escape through rethrow$ at the end.
        try {
            int zero = 2 % 2;
            // DecodeState carries the read index, loop counter, current char and previous char
            // across the reflective step and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int cursorValue = Throttle.cursor;
            int count;
            try {
                // The count of chars to decode comes from a reflective method that takes lengthKey
                // and the cursor.
                Object[] lengthArgs = new Object[2];
                lengthArgs[1] = cursorValue;
                lengthArgs[0] = lengthKey;
                Object method = ReflectionCache.methods.get(2058506984);
                // The method is resolved once through ReflectionCache.loadClass and cached in
                // ReflectionCache.methods under a fixed key, so later calls skip the class lookup.
                if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    method = ((Class) ReflectionCache.loadClass(1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (char) (KeyEvent.keyCodeFromString("") + 54145), ImageFormat.getBitsPerPixel(0) + 12))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(2058506984, method);
                }
                count = (Integer) ((Method) method).invoke(null, lengthArgs);
            } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
            int useTable;
            // A count of -1 selects the path that derives the real count from a table entry.
            if (count == -1) {
                useTable = 1;
            } else {
                useTable = 0;
            }
            Throwable thrown;
            failed: {
                if (useTable != 0) {
                    byte[] bytes = Throttle.byteTable;
                    // Each byte of byteTable is passed through another cached reflective method,
                    // and a failure there jumps to the rethrow.
                    if (bytes != null) {
                        int tableLength = bytes.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = bytes[index];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                            (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                            ExpandableListView.getPackedPositionGroup(0L) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable caught) {
                                thrown = caught;
                                break failed;
                            }
                            decoded[index] = value;
                        }
                        bytes = decoded;
                    }
                    // With the byte table present, the count is its entry at a reflectively
                    // computed index plus the XORed cursor, narrowed to byte.
                    if (bytes != null) {
                        byte[] table = Throttle.byteTable;
                        int phaseValue = Throttle.phase;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = phaseValue;
                            indexArgs[0] = offset;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22, (char) (Color.blue(0) + 54145),
                                        Color.argb(0, 0, 0, 0) + 11)).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (Throttle.cursor ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Otherwise the count is taken from shortTable at offset plus the XORed
                        // phase, plus the XORed cursor, narrowed to short.
                        count = (short) ((short) (int) (shortTable[offset + (int) (Throttle.phase ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (Throttle.cursor ^ 0xd9ea148632bc2c2eL));
                        int step = decodeIndex + 3;
                        decodeMarker = step % 128;
                        int parity = step % 2;
                    }
                }
                // A count of zero or less skips all decoding, so out[0] receives an empty string.
                if (count > 0) {
                    int marker = decodeIndex;
                    int step = marker + 63;
                    decodeMarker = step % 128;
                    int parity = step % 2;
                    // The read starts near the end of the entry's span and moves toward lower
                    // indexes through state.index-- in the loop.
                    int start = offset + count - 2 + (int) (Throttle.phase ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (useTable != 0) {
                        marker += 107;
                        decodeMarker = marker % 128;
                        if (marker % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    // On the table path, an even marker starts the read one slot later.
                    state.index = start + extra;
                    int seqValue = Throttle.seq;
                    Object result;
                    try {
                        // The argument order here must match the four-parameter method that the
                        // reflective lookup resolves and caches under the fixed key.
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = builder;
                        decodeArgs[2] = seqValue;
                        decodeArgs[1] = methodArg;
                        decodeArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
                            char classKey = (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, decodeArgs);
                    } catch (Throwable caught) {
                        thrown = caught;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each later char is the previous char plus a decoded term, so the first char
                    // seeds a running sum.
                    state.previous = state.current;
                    byte[] bytes = Throttle.byteTable;
                    // When byteTable is present, it is read through an XORed copy, and fromBytes
                    // records which table the loop reads.
                    if (bytes != null) {
                        int next = decodeMarker + 19;
                        decodeIndex = next % 128;
                        int nextParity = next % 2;
                        int tableLength = bytes.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int next = decodeIndex + 55;
                        decodeMarker = next % 128;
                        int nextParity = next % 2;
                        fromBytes = 1;
                    } else {
                        int next = decodeIndex + 119;
                        decodeMarker = next % 128;
                        int nextParity = next % 2;
                        fromBytes = 0;
                    }
                    // Appends count − 1 chars; for example, a previous char of 97 and a term of 2
                    // give 99.
                    state.counter = 1;
                    while (state.counter < count) {
                        if (fromBytes != 0) {
                            byte raw = (byte) (int) (Throttle.byteTable[state.index--] ^ 0xd9ea148632bc2c2eL);
                            // delta is added before mask is XORed, and the char cast keeps the sum
                            // within 0..65535.
                            state.current = (char) (state.previous + ((byte) (raw + delta) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[state.index--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (raw + delta) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                // The slot-0 convention lets callers receive the string through the one-element
                // array they pass in.
                out[0] = builder.toString();
                return;
            }
            // A non-null cause from the reflective calls is thrown in place of its wrapper.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sets the fixed decoder constants; the static initializer calls it before any water call can
     * run.
     */
    static void initTables() {
        phase = -905082457;
        cursor = 851211706;
        seq = -450980523;
        shortTable = new short[]{};
    }

    /**
     * Routes through dispatch, which ignores the two constants and the identity hash and hands the
     * instance and mode to assignTask.
     */
    public final void setTask(FaceIdConstants.LivenessMode mode) {
        dispatch(new Object[]{this, mode}, 1718293052, -1718293052, System.identityHashCode(this));
    }

    /**
     * The unchecked cast is erased, so the original throwable is thrown unchanged; the
     * RuntimeException return type lets callers write `throw rethrow$(...)` and end the path for
     * the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
