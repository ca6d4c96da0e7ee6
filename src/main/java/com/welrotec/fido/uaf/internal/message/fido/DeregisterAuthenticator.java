/*
 * Holds the two identifiers of a deregistration message, an AAID and a key ID, checks them when an
 * instance is built, and converts the pair to and from a JSON object. Callers get instances from
 * newInstance, or from parse, which checks the JSON against a schema, reads both string fields and
 * passes them to newInstance and so to the validating constructor. Every field name and error
 * message is built at run time by decodeString from the shared charTable and xorKey. The static
 * initializer fills those through initCharTable before any decodeString call. The static counters
 * opState, opIndex, stepA and stepB are shared, unsynchronized state that most methods update.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoMessageDataValidator;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * Represents the {@code DeregisterAuthenticator} message.
 */
public class DeregisterAuthenticator implements FidoMessage {
    /**
     * Stored only after validation. It is never null and may be empty only when mKeyID is also
     * empty.
     */
    private final String mAaid;
    /**
     * Stored only after validation. It is never null.
     */
    private final String mKeyID;
    /**
     * JSON field name produced once in the static initializer by decodeString and interned. parse
     * and toJson rebuild the same name from the same offset, key and length.
     */
    private static final String KEY_KEY_ID;
    private static final String KEY_AAID;
    /**
     * Every update takes one counter plus a constant modulo 128. Starting from 0 or 1 they stay
     * within 0..127, and each call moves them on: for example opIndex 0 plus 53 gives opState 53.
     */
    private static int opState = 1;
    private static int opIndex = 0;
    private static int stepA = 0;
    private static int stepB = 1;
    /**
     * Set together with charTable in initCharTable and passed to the mixing step for each decoded
     * character.
     */
    private static long xorKey;
    /**
     * Holds 2288 chars. decodeString reads charTable[offset + i], so each offset plus length used
     * in this class must stay within 2288.
     */
    private static char[] charTable;

    static {
        // Must run first, since both decodeString calls below read charTable and xorKey.
        initCharTable();
        Object[] keyIdOut = new Object[1];
        // The shift and size calls return 0 for zero arguments or small timeouts, so this reduces
        // to offset 2119, key 24317 and length 5. That is the same triple parse and toJson use for
        // the key ID name.
        decodeString(2119 - View.getDefaultSize(0, 0), (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24317), 5 - View.MeasureSpec.getSize(0), keyIdOut);
        KEY_KEY_ID = ((String) keyIdOut[0]).intern();
        Object[] aaidOut = new Object[1];
        // Thread priorities lie in -20..19, so priority plus 20 shifted right by 6 is 0. The call
        // reduces to offset 2115, key 15567 and length 4, the AAID name triple.
        decodeString(2115 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (15567 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4, aaidOut);
        KEY_AAID = ((String) aaidOut[0]).intern();
        int next = opIndex + 53;
        opState = next % 128;
        int parity = next % 2;
    }

    /**
     * Both validators run before the pairing rule, so null or malformed values fail with their own
     * message first. Example: ("", "") is accepted, and ("", "abc") passes both validators but is
     * rejected here because a key ID without an AAID is not allowed.
     */
    private DeregisterAuthenticator(String aaid, String keyID) {
        try {
            validateAaid(aaid);
            validateKeyId(keyID);
            if (aaid.length() == 0) {
                if (keyID.length() > 0) {
                    int next = opIndex + 17;
                    opState = next % 128;
                    int parity = next % 2;
                    // Edge slop shifted right by 16 is 0, PointF.length(0, 0) is 0 so the key
                    // stays 19605, and '0' has no mirror, so the size is 48 + 7 = 55. The message
                    // occupies table positions 0..54.
                    int offset = ViewConfiguration.getEdgeSlop() >> 16;
                    float length = PointF.length(0.0F, 0.0F);
                    char key = (char) (19605 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                    int size = AndroidCharacter.getMirror('0') + 7;
                    Object[] out = new Object[1];
                    decodeString(offset, key, size, out);
                    String sb = ((String) out[0]).intern();
                    int ignored = 2 % 2;
                    int step = opIndex + 83;
                    opState = step % 128;
                    int stepParity = step % 2;
                    try {
                        Object[] args = {sb};
                        // The exception is created by reflection and then thrown. The catch passes
                        // on the cause only when reflection itself failed, so normally the
                        // IllegalArgumentException reaches the caller unchanged.
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                }
            }
            // The fields are assigned only after every check has passed, so a thrown constructor
            // never leaves a half-filled object.
            this.mAaid = aaid;
            this.mKeyID = keyID;
            int next = opIndex + 91;
            opState = next % 128;
            int parity = next % 2;
        } catch (Throwable th) {
            // rethrow neither wraps nor converts, so callers see the original unchecked exception.
            throw rethrow(th);
        }
    }

    /**
     * The public entry point for direct construction. Validation failures surface as
     * IllegalArgumentException.
     */
    public static DeregisterAuthenticator newInstance(String aaid, String keyID) {
        int ignored = 2 % 2;
        DeregisterAuthenticator newInstance = new DeregisterAuthenticator(aaid, keyID);
        int next = opState + 41;
        opIndex = next % 128;
        int parity = next % 2;
        return newInstance;
    }

    /**
     * Turns a JSON message into an instance. Schema and field checks run before construction, and
     * an IllegalArgumentException from validation is converted into FidoParserException, so
     * callers of parse get a parser-specific error.
     */
    public static DeregisterAuthenticator parse(FidoJson jsonObject) {
        int ignored = 2 % 2;
        int next = opState + 89;
        opIndex = next % 128;
        int parity = next % 2;
        DeregisterAuthenticator newInstance;
        try {
            // Reduces to offset 55, key 0 and length 2060. Packed position 0 has group type 0, and
            // both shifts are 0 for these small values. The schema name therefore spans table
            // positions 55..2114, ending where the AAID field name begins.
            int schemaOffset = 55 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char schemaKey = (char) ExpandableListView.getPackedPositionType(0L);
            int schemaSize = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2060;
            Object[] schemaOut = new Object[1];
            decodeString(schemaOffset, schemaKey, schemaSize, schemaOut);
            // The schema check runs on the re-serialized input before the cast and the field reads
            // below.
            FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaOut[0]).intern(), jsonObject.toJsonString());
            // Only IllegalArgumentException is mapped below, so an input of another FidoJson type
            // fails here with a ClassCastException.
            FidoJsonObject jsonFidoObject = (FidoJsonObject) jsonObject;
            // Reduces to (2115, 15567, 4), the same AAID name triple that toJson writes.
            int aaidOffset = 2115 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char aaidKey = (char) (View.getDefaultSize(0, 0) + 15567);
            int aaidSize = TextUtils.indexOf("", "") + 4;
            Object[] aaidOut = new Object[1];
            decodeString(aaidOffset, aaidKey, aaidSize, aaidOut);
            String aaid = jsonFidoObject.getString(((String) aaidOut[0]).intern());
            // lastIndexOf on an empty string gives -1 and the shifts are 0, so this reduces to
            // (2119, 24317, 5), the key ID name triple.
            int keyIdOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 2119;
            char keyIdKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 24318);
            int keyIdSize = (android.os.Process.myTid() >> 22) + 5;
            Object[] keyIdOut = new Object[1];
            decodeString(keyIdOffset, keyIdKey, keyIdSize, keyIdOut);
            // Both values go through the validating constructor, so malformed JSON values are
            // rejected exactly as direct calls are.
            newInstance = newInstance(aaid, jsonFidoObject.getString(((String) keyIdOut[0]).intern()));
        } catch (IllegalArgumentException e) {
            // Keeps the validation error as the cause.
            throw new FidoParserException(e);
        }
        int step = opState + 23;
        opIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return newInstance;
    }

    /**
     * A null AAID is rejected, an empty one is accepted, and any other value must pass
     * FidoMessageDataValidator.isValidAaid. Both rejection branches store the built exception in e
     * and share the throwing tail at the end.
     */
    private void validateAaid(String aaid) {
        try {
            int ignored = 2 % 2;
            int next = opIndex + 31;
            int state = next % 128;
            opState = state;
            int parity = next % 2;
            Throwable e;
            if (aaid != null) {
                state += 49;
                opIndex = state % 128;
                if (state % 2 != 0) {
                    aaid.length();
                    ((Object) null).hashCode();
                    throw null;
                }
                // An empty AAID is allowed here. The constructor then only accepts it when the key
                // ID is empty too.
                if (aaid.length() == 0) {
                    return;
                }
                if (FidoMessageDataValidator.isValidAaid(aaid)) {
                    return;
                }
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                // Packed group position 0 is 0 and getPackedPositionChild of a group position is
                // -1, so the invalid-format message is (2124, 0, 44), covering positions
                // 2124..2167.
                int offset = 2124 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                char key = (char) TextUtils.indexOf("", "");
                int size = ExpandableListView.getPackedPositionChild(0L) + 45;
                Object[] out = new Object[1];
                decodeString(offset, key, size, out);
                String sb = ((String) out[0]).intern();
                int step = opIndex + 39;
                opState = step % 128;
                int stepParity = step % 2;
                try {
                    if (stepParity == 0) {
                        Object[] args = new Object[0];
                        args[0] = sb;
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = {sb};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable caught) {
                    e = caught;
                }
            } else {
                // normalizeMetaState(0) is 0 and axisFromString("") is -1, so the null message is
                // (2168, 0, 37), covering positions 2168..2204.
                int offset = KeyEvent.normalizeMetaState(0) + 2168;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                int size = MotionEvent.axisFromString("") + 38;
                Object[] out = new Object[1];
                decodeString(offset, key, size, out);
                String sb = ((String) out[0]).intern();
                int step = opIndex + 31;
                opState = step % 128;
                int stepParity = step % 2;
                try {
                    if (stepParity != 0) {
                        Object[] args = {sb};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[0];
                    args[0] = sb;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[1] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                } catch (Throwable caught) {
                    e = caught;
                }
            }
            // Reached only from the rejection branches. A cause is present only if reflective
            // construction failed, and the cause is then thrown in its place.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Mirrors validateAaid for the key ID: null is rejected, empty is accepted, and other values
     * must pass FidoMessageDataValidator.isValidKeyId.
     */
    private void validateKeyId(String keyId) {
        try {
            int ignored = 2 % 2;
            Throwable e;
            if (keyId != null) {
                int next = opIndex + 99;
                opState = next % 128;
                if (next % 2 == 0) {
                    int length = keyId.length();
                    int quotient = 73 / 0;
                    if (length == 0) {
                        return;
                    }
                } else if (keyId.length() == 0) {
                    return;
                }
                if (FidoMessageDataValidator.isValidKeyId(keyId)) {
                    return;
                }
                // getGidForName("") returns -1, so the invalid-format message is (2205, 0, 45),
                // covering positions 2205..2249.
                int offset = android.os.Process.getGidForName("") + 2206;
                char key = (char) KeyEvent.keyCodeFromString("");
                int size = (ViewConfiguration.getTapTimeout() >> 16) + 45;
                Object[] out = new Object[1];
                decodeString(offset, key, size, out);
                String sb = ((String) out[0]).intern();
                int step = opIndex + 3;
                opState = step % 128;
                int stepParity = step % 2;
                try {
                    Object[] args = {sb};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable caught) {
                    e = caught;
                }
            } else {
                // '0' mirrors to itself (48), so the null message is (2250, 0, 38). It ends
                // exactly at position 2288, the table length.
                int offset = 2298 - AndroidCharacter.getMirror('0');
                char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int size = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38;
                Object[] out = new Object[1];
                decodeString(offset, key, size, out);
                String sb = ((String) out[0]).intern();
                int step = opIndex + 73;
                opState = step % 128;
                int stepParity = step % 2;
                try {
                    Object[] args = {sb};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable caught) {
                    e = caught;
                }
            }
            // Same shared tail as in validateAaid: the reflective cause is thrown if present,
            // otherwise the built exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the validated AAID, which is never null.
     */
    public String aaid() {
        int ignored = 2 % 2;
        int index = opIndex;
        int next = index + 1;
        opState = next % 128;
        int parity = next % 2;
        String str = this.mAaid;
        int step = index + 83;
        opState = step % 128;
        int stepParity = step % 2;
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        int ignored = 2 % 2;
        if (this == obj) {
            int next = opState + 97;
            opIndex = next % 128;
            int parity = next % 2;
            return true;
        }
        if (!CompareUtils.isSameType(this, obj)) {
            int next = opIndex + 113;
            opState = next % 128;
            int parity = next % 2;
            return false;
        }
        DeregisterAuthenticator deregisterAuthenticator = (DeregisterAuthenticator) obj;
        if (CompareUtils.equals(this.mAaid, deregisterAuthenticator.mAaid)) {
            int next = opIndex + 91;
            opState = next % 128;
            int parity = next % 2;
            if (CompareUtils.equals(this.mKeyID, deregisterAuthenticator.mKeyID)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int ignored = 2 % 2;
        int next = opIndex + 91;
        opState = next % 128;
        int parity = next % 2;
        int hashCode = CompareUtils.hashCode(this.mAaid, this.mKeyID);
        int step = opState + 31;
        opIndex = step % 128;
        int stepParity = step % 2;
        return hashCode;
    }

    /**
     * Returns the validated key ID, which is never null.
     */
    public String keyID() {
        int ignored = 2 % 2;
        int next = opIndex + 33;
        opState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.mKeyID;
    }

    @Override
    public FidoJson toJson() {
        int ignored = 2 % 2;
        int next = opIndex + 115;
        opState = next % 128;
        int parity = next % 2;
        FidoJsonObject create = FidoJsonObject.newInstance();
        // Packed-position queries on 0 and Color.alpha(0) give 0, so this reduces to the AAID name
        // triple (2115, 15567, 4).
        int aaidOffset = ExpandableListView.getPackedPositionType(0L) + 2115;
        char aaidKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 15567);
        int aaidSize = Color.alpha(0) + 4;
        Object[] aaidOut = new Object[1];
        decodeString(aaidOffset, aaidKey, aaidSize, aaidOut);
        create.put(((String) aaidOut[0]).intern(), this.mAaid);
        int keyIdOffset = 2119 - View.combineMeasuredStates(0, 0);
        char keyIdKey = (char) (24317 - ExpandableListView.getPackedPositionType(0L));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The global action key timeout is positive, so its sign is 1 and the length is 5,
        // matching the key ID triple (2119, 24317, 5).
        int keyIdSize = 6 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] keyIdOut = new Object[1];
        decodeString(keyIdOffset, keyIdKey, keyIdSize, keyIdOut);
        create.put(((String) keyIdOut[0]).intern(), this.mKeyID);
        int step = opState + 25;
        opIndex = step % 128;
        int stepParity = step % 2;
        return create;
    }

    /**
     * Decodes {@code length} characters of the character table starting at {@code offset}
     * with the given key and stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // Works in two passes. The first turns each table char into a long, mixing it with its
        // position, xorKey and key, and the second narrows each long to a char. All three helper
        // methods are found by reflection once and cached in ReflectionCache.methods under fixed
        // integer keys.
        try {
            int ignored = 2 % 2;
            ScanOptions options = new ScanOptions();
            // One long per output char. A length of 0 skips both passes and yields an empty
            // string.
            long[] decoded = new long[length];
            // options.timeoutMs is the loop position in both passes. Nothing in this method
            // increments it, so the loops depend on the method invoked with (options, options) to
            // advance it.
            options.timeoutMs = 0;
            Throwable e;
            while (true) {
                if (options.timeoutMs >= length) {
                    char[] chars = new char[length];
                    options.timeoutMs = 0;
                    while (true) {
                        if (options.timeoutMs >= length) {
                            String s = new String(chars);
                            int next = stepB + 69;
                            stepA = next % 128;
                            if (next % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            out[0] = s;
                            return;
                        }
                        int next = stepA + 115;
                        stepB = next % 128;
                        if (next % 2 == 0) {
                            chars[options.timeoutMs] = (char) (int) decoded[options.timeoutMs];
                            try {
                                Object[] args = {options, options};
                                Object method = ReflectionCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (54145 - Color.argb(0, 0, 0, 0)),
                                            (android.os.Process.myTid() >> 22) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                e = caught;
                                break;
                            }
                            throw null;
                        }
                        // The narrowing cast keeps the low 16 bits of each mixed value.
                        chars[options.timeoutMs] = (char) (int) decoded[options.timeoutMs];
                        try {
                            Object[] args = {options, options};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                int classOffset = -1 - ImageFormat.getBitsPerPixel(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(classOffset,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                        12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            e = caught;
                            break;
                        }
                    }
                    break;
                }
                int index = options.timeoutMs;
                // Read outside any try block, so an offset plus length beyond 2288 escapes as an
                // ArrayIndexOutOfBoundsException through the outer catch.
                char encoded = charTable[offset + options.timeoutMs];
                long value;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    // The first helper maps the table char, passed as an int, to a boxed Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    e = caught;
                    break;
                }
                long position = options.timeoutMs;
                long xor = xorKey;
                long mixed;
                try {
                    // Arguments go in the order value, position, xorKey, key, matching the
                    // parameter types (long, long, long, int) looked up below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = xor;
                    args[1] = position;
                    args[0] = value;
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                11 - ExpandableListView.getPackedPositionType(0L)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    e = caught;
                    break;
                }
                // The result is stored at the position read before the helpers ran, not at the
                // current options value.
                decoded[index] = mixed;
                try {
                    Object[] args = {options, options};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        int classOffset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                        char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 54145);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classOffset, classKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Returns to the bound check only after the position helper succeeded. Any
                    // helper failure leaves through the break with e set.
                    continue;
                } catch (Throwable caught) {
                    e = caught;
                }
                break;
            }
            // Reflection wraps helper failures in InvocationTargetException, so the underlying
            // cause is thrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Must run before decodeString. The static initializer calls it first.
     */
    static void initCharTable() {
        try {
            char[] chars = new char[2288];
            // ISO-8859-1 turns each char of the literal into one byte. ByteBuffer is big-endian by
            // default, so each pair of bytes becomes one table char with the high byte first.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2288);
            charTable = chars;
            // Set in the same step as the table, so decodeString always sees the pair together.
            xorKey = -1486556222991407280L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the given throwable without requiring it to be declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unwrapped. The
        // declared RuntimeException return type lets callers write "throw rethrow(th)" so the
        // compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
