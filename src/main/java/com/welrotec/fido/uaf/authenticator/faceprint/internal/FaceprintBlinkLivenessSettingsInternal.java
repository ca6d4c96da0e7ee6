/*
 * Holds the blink-liveness configuration (enabled flag, timeout, stillness quality and a
 * stillness-disabled switch) and copies it onto a VerifyState through toFaceIdSdk. The timeout
 * goes to setInterval, the enabled flag picks an ACTIVE or INACTIVE task, and
 * stillnessQualityToInt turns the stillness settings into the value passed to setFlag. ofNone and
 * the package-private constructor build a disabled instance, while the public constructor always
 * builds an enabled one. When the stillness quality is none of HIGH, MED or LOW, the exception
 * message prefix comes from g, which builds text from the static tables through helper methods it
 * loads by reflection and caches in ReflectionCache.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintBlinkLivenessSettings;
import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintQuality;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.FaceIdConstants;
import util.codec.ReflectionCache;
import util.codec.VerifyState;

public class FaceprintBlinkLivenessSettingsInternal extends FaceprintBlinkLivenessSettings {
    /**
     * Static tables and integer seeds read only by g. encodedShorts is read only on the branches
     * of g where the byte table turns out to be null.
     */
    private static short[] encodedShorts = null;
    private static int seedE = 851192841;
    private static int slotA = 0;
    private static int slotB = 1;
    private static byte[] encodedBytes = {-61, 91, 124, -72, -74, 64, -74, 81, -71, -20, 1, 66, 76, -84, 67, 72, 69, -82, 74, 68};
    private static int seedA = 941881573;
    private static int seedC = -1544139102;
    /**
     * Two counters that the methods rewrite; every write takes % 128, so each stays in 0..127 once
     * written, and sequenceSeed starts at 0.
     */
    private static int sequenceFlag = 1;
    private static int sequenceSeed;
    /**
     * The four instance fields are final and are set by exactly one of the two constructors, so an
     * instance never changes after construction.
     */
    private final int mTimeout;
    private final FaceprintQuality mStillness;
    private final boolean mStillnessDisabled;
    private final boolean mEnabled;

    /**
     * Uses the package-private constructor, so the result has timeout 0 and stillness disabled;
     * toFaceIdSdk on it calls setInterval(0), setTask(INACTIVE) and setFlag(0).
     */
    public static FaceprintBlinkLivenessSettingsInternal ofNone() {
        int i = 2 % 2;
        FaceprintBlinkLivenessSettingsInternal obj = new FaceprintBlinkLivenessSettingsInternal();
        int counter = sequenceFlag + 107;
        sequenceSeed = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return obj;
    }

    /**
     * mStillness is set to HIGH but is never consulted, because mStillnessDisabled is true and
     * stillnessQualityToInt returns 0 before looking at the quality.
     */
    FaceprintBlinkLivenessSettingsInternal() {
        this.mEnabled = false;
        this.mTimeout = 0;
        this.mStillness = FaceprintQuality.HIGH;
        this.mStillnessDisabled = true;
    }

    /**
     * True only for instances made by the public constructor; both ofNone and the no-argument
     * constructor leave it false.
     */
    public boolean isEnabled() {
        int obj = 2 % 2;
        int counter = sequenceSeed + 111;
        sequenceFlag = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.mEnabled;
    }

    /**
     * Maps the stillness settings to a number: 0 when stillness is disabled, whatever the quality,
     * otherwise HIGH gives 15, MED gives 10 and LOW gives 5. For example, (disabled=false, MED)
     * returns 10, and (disabled=true, LOW) returns 0.
     */
    int stillnessQualityToInt() {
        int unused = 2 % 2;
        if (this.mStillnessDisabled) {
            int counter = sequenceSeed + 67;
            sequenceFlag = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return 0;
        } else {
            // The comparisons use ==, which is enough for enum constants; a null mStillness
            // matches none of them and falls through to the exception.
            FaceprintQuality stillness = this.mStillness;
            FaceprintQuality quality = FaceprintQuality.HIGH;
            if (stillness == quality) {
                int counter = sequenceSeed + 115;
                sequenceFlag = counter % 128;
                int parity = counter % 2;
                return 15;
            } else {
                quality = FaceprintQuality.MED;
                if (stillness == quality) {
                    int counter = sequenceFlag + 9;
                    sequenceSeed = counter % 128;
                    int parity = counter % 2;
                    return 10;
                } else {
                    quality = FaceprintQuality.LOW;
                    if (stillness == quality) {
                        return 5;
                    }
                    // Reached for any quality outside the three mapped constants, including null.
                    // The six arguments for g come from platform queries combined with constants,
                    // and g places its text in result[0].
                    int pos = 1857396084 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int decodedLen = -40 - (ViewConfiguration.getTouchSlop() >> 8);
                    float minVolume = AudioTrack.getMinVolume();
                    byte keyByte = (byte) (-109 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int mixKey = TextUtils.indexOf("", "") - 178246742;
                    float minVolume1 = AudioTrack.getMinVolume();
                    short keyShort = (short) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    g(pos, decodedLen, keyByte, mixKey, keyShort, result);
                    String prefix = ((String) result[0]).intern();
                    // The message is the prefix from g followed by the quality's string form; a
                    // null quality appends "null".
                    String message = new StringBuilder(prefix).append(this.mStillness).toString();
                    throw new IllegalStateException(message);
                }
            }
        }
    }

    /**
     * Changes the VerifyState it receives and returns that same object, so calls can be chained.
     */
    public VerifyState toFaceIdSdk(VerifyState settings) {
        int unused = 2 % 2;
        int counter = sequenceSeed + 103;
        sequenceFlag = counter % 128;
        if (counter % 2 == 0) {
            settings.setInterval(this.mTimeout);
            this.isEnabled();
            ((Object) null).hashCode();
            throw null;
        }
        // The interval is set before the task and the flag, so if stillnessQualityToInt throws,
        // the interval and the task are already applied and the flag is not.
        settings.setInterval(this.mTimeout);
        FaceIdConstants.LivenessMode mode;
        if (this.isEnabled()) {
            mode = FaceIdConstants.LivenessMode.ACTIVE;
            int next = sequenceFlag + 107;
            sequenceSeed = next % 128;
            int parity = next % 2;
        } else {
            mode = FaceIdConstants.LivenessMode.INACTIVE;
        }

        settings.setTask(mode);
        // For an enabled instance with timeout 30, stillness not disabled and quality HIGH, this
        // sequence calls setInterval(30), setTask(ACTIVE) and then setFlag(15).
        settings.setFlag(this.stillnessQualityToInt());
        return settings;
    }

    /**
     * Always enabled. The quality is not checked here, so a value outside HIGH, MED or LOW fails
     * only later in stillnessQualityToInt, and only when mStillnessDisabled is false.
     */
    public FaceprintBlinkLivenessSettingsInternal(int mTimeout, boolean mStillnessDisabled, FaceprintQuality mStillness) {
        this.mEnabled = true;
        this.mTimeout = mTimeout;
        this.mStillnessDisabled = mStillnessDisabled;
        this.mStillness = mStillness;
    }

    // Decodes an obfuscated string from the static tables and stores it in out[0].
    private static void g(final int pos, final int decodedLen, final byte keyByte, final int useXor, final short keyShort, final Object[] out) {
        try {
            int i = 2 % 2;
            final CharSlot slot = new CharSlot();
            final StringBuilder sb = new StringBuilder();
            // First reflective step: helper "w" is called with (decodedLen, seedE) to get the
            // character count. A result of -1 sends the length lookup through the tables instead.
            int seed = seedE;
            Throwable failure;
            // Any failure inside this labelled block stores the throwable and breaks out to the
            // rethrow code after the block, so out[0] is set only on success.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = decodedLen;
                    // Each helper Method is looked up once, cached in ReflectionCache under a
                    // fixed integer key, and reused from the cache on later calls.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int classId = -1 - android.os.Process.getGidForName("");
                        float minVolume = AudioTrack.getMinVolume();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classId, (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // -1 means the length is read from the encoded tables
                boolean fromTable = length == -1;
                // Each byte of encodedBytes is passed through helper "u" into a fresh array;
                // encodedBytes itself is left unchanged.
                if (fromTable) {
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                            11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[j] = decodedValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = encodedBytes;
                        int seedOffset = seedC;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seedOffset;
                            args[0] = pos;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                        (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        11 - KeyEvent.normalizeMetaState(0))).getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // Helper "w" applied to (pos, seedC) gives the index in encodedBytes
                            // of the byte from which the length is derived.
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[pos
                                + (int) (seedC ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL)
                                + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all character building, so sb stays empty when it
                // is stored in out[0].
                if (length > 0) {
                    // The read position starts near the end of this string's span in the table.
                    // Lengths found through the tables add 1 more, through extra.
                    int start = pos + length - 2 + (int) (seedC ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (fromTable) {
                        int step = slotB + 3;
                        int mid = slotA = step % 128;
                        int parity = step % 2;
                        int next = mid + 23;
                        slotB = next % 128;
                        int nextParity = next % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    slot.position = start + extra;
                    int mixSeed = seedA;
                    Object prefix;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = mixSeed;
                        args[1] = useXor;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                                    (char) (Color.argb(0, 0, 0, 0) + 54145),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // Helper "v" receives the slot, useXor, seedA and the builder, and returns
                        // a builder; the first character, slot.marker, is appended to that
                        // returned builder.
                        prefix = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) prefix).append(slot.marker);
                    // Every later character equals the previous character plus a key-mixed table
                    // value, so the string is decoded as a running sum in which each character
                    // depends on the one before it.
                    slot.previous = slot.marker;
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    boolean hasTable = table != null;
                    slot.counter = 1;
                    // The counter starts at 1 because the first character came from "v". Each pass
                    // reads one entry and moves slot.position down, so the table is read
                    // backwards. For example, a length of 3 appends two more characters, read at
                    // positions p and p-1.
                    while (slot.counter < length) {
                        int step = slotA + 67;
                        slotB = step % 128;
                        int parity = step % 2;
                        // hasTable chooses between the byte table and the short table for every
                        // character.
                        if (hasTable) {
                            byte value = (byte) (int) (encodedBytes[slot.position--]
                                    ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.previous + ((byte) (value + keyShort) ^ keyByte));
                        } else {
                            short value = (short) (int) (encodedShorts[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.previous + ((short) (value + keyShort) ^ keyByte));
                        }
                        sb.append(slot.marker);
                        slot.previous = slot.marker;
                        slot.counter++;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the helper in an
            // InvocationTargetException, so the cause is rethrown when present, and the throwable
            // itself is rethrown otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Routes every throwable, checked ones included, out of g even though g declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any throwable passes through
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(x), so
        // the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
