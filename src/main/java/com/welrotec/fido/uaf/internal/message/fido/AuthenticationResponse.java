/*
 * Holds an authentication response made of an operation header whose operation must be AUTH, final
 * challenge parameters and an array of sign assertions, and converts it to and from JSON. parse
 * reads one object out of a JSON array, turns the URL-safe Base64 challenge parameters back into
 * an object and parses each assertion, then hands all three parts to newInstance, whose
 * constructor checks them. toJson writes the same three entries back inside a one-element array,
 * so its output has the shape parse reads. JSON keys, a schema name and error messages are built
 * at run time by decode, which reads the static character table and key that initDecodeTable sets
 * while the class loads.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoMessageParseUtil;
import com.welrotec.fido.uaf.internal.message.FidoMessageResponse;
import com.welrotec.fido.uaf.internal.message.FidoMessageUtil;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * Instances hold only the three parts and never change them after construction. Equality and
 * hashing both use all three parts.
 */
public class AuthenticationResponse implements FidoMessageResponse {
    private static int nextSequenceState;
    private static int currentSequenceState = 1;
    /**
     * Set once by initDecodeTable and passed unchanged into every character step of decode.
     */
    private static long decodeKey;
    /**
     * Filled by initDecodeTable with 1072 characters. Each decode call reads the entries from
     * offset up to offset plus length minus one, so that whole range must stay inside the table.
     */
    private static char[] decodeTable;
    private static int sequenceState = 1;
    /**
     * These three keys are decoded once, while the class loads. parse and toJson build their own
     * keys through separate decode calls instead of reading these fields.
     */
    private static final String KEY_HEADER;
    private static final String KEY_FC_PARAMS;
    private static final String KEY_ASSERTIONS;
    private static int sequenceIndex = 0;

    static {
        // Must run first in this block, because decode reads decodeTable and decodeKey and would
        // otherwise find them unset.
        initDecodeTable();
        int headerOffset = (android.os.Process.myPid() >> 22) + 1048;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        char headerKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 45312);
        int headerLength = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
        Object[] result = new Object[1];
        decode(headerOffset, headerKey, headerLength, result);
        // intern returns the pooled instance of the text, so each decode of equal text ends up
        // sharing one String object.
        KEY_HEADER = ((String) result[0]).intern();

        long threadTime = SystemClock.currentThreadTimeMillis();
        int fcParamsOffset = 1055 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        char fcParamsKey = (char) (20169 - TextUtils.indexOf("", '0'));
        int fcParamsLength = 8 - TextUtils.getOffsetAfter("", 0);
        Object[] result1 = new Object[1];
        decode(fcParamsOffset, fcParamsKey, fcParamsLength, result1);
        KEY_FC_PARAMS = ((String) result1[0]).intern();

        int assertionsOffset = 1061 - TextUtils.lastIndexOf("", '0', 0, 0);
        char assertionsKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 19831);
        int assertionsLength = ExpandableListView.getPackedPositionType(0L) + 10;
        Object[] result2 = new Object[1];
        decode(assertionsOffset, assertionsKey, assertionsLength, result2);
        KEY_ASSERTIONS = ((String) result2[0]).intern();
        int i = sequenceState + 55;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * All three fields are checked as non-null by the constructor, so the accessors, equals,
     * hashCode, fcParams and toJson can use them without null checks.
     */
    private final OperationHeader mHeader;
    private final FinalChallengeParams mFcParams;
    /**
     * The constructor stores the array reference it was given, and assertions() returns that same
     * reference.
     */
    private final AuthenticatorSignAssertion[] mAssertions;

    /**
     * Private, so callers go through newInstance or parse. The checks run in a fixed order: null
     * header, wrong operation, null challenge parameters, null assertions. Only the first failing
     * check reports, each with its own decoded message.
     */
    private AuthenticationResponse(OperationHeader header, FinalChallengeParams finalChallengeParams,
                                   AuthenticatorSignAssertion[] assertions) {
        // This check has to come before the op() call below, which would otherwise be made on a
        // null header.
        if (header == null) {
            Object[] result = new Object[1];
            decode(130 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (char) (Gravity.getAbsoluteGravity(0, 0) + 50171),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38, result);
            String str = ((String) result[0]).intern();
            int i = 2 % 2;
            int i1 = sequenceIndex + 71;
            sequenceState = i1 % 128;
            int i2 = i1 % 2;
            throw new IllegalArgumentException(str);
        }
        // Headers for any operation other than AUTH are rejected, so a response can only be built
        // for an authentication exchange.
        if (header.op() != Operation.AUTH) {
            Object[] result1 = new Object[1];
            decode(82 - TextUtils.indexOf("", "", 0, 0),
                    (char) (TextUtils.indexOf("", "", 0, 0) + 64500),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 48, result1);
            String str1 = ((String) result1[0]).intern();
            throw new IllegalArgumentException(str1);
        } else {
            int i1 = sequenceState + 123;
            sequenceIndex = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
        }

        if (finalChallengeParams == null) {
            Object[] result2 = new Object[1];
            decode(41 - ImageFormat.getBitsPerPixel(0),
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 8914),
                    ImageFormat.getBitsPerPixel(0) + 41, result2);
            String str2 = ((String) result2[0]).intern();
            throw new IllegalArgumentException(str2);
        }

        // Only null is refused here. A zero-length array passes, so a response with no assertions
        // is valid; parse produces one when the assertions array in the JSON is empty.
        if (assertions == null) {
            Object[] result3 = new Object[1];
            decode(android.os.Process.myPid() >> 22,
                    (char) TextUtils.getOffsetBefore("", 0),
                    View.resolveSize(0, 0) + 42, result3);
            String str3 = ((String) result3[0]).intern();
            int i3 = 2 % 2;
            throw new IllegalArgumentException(str3);
        }

        // Fields are assigned only after every check has passed, so no instance can exist with a
        // missing part.
        mHeader = header;
        mFcParams = finalChallengeParams;
        mAssertions = assertions;
    }

    /**
     * Public factory that only calls the private constructor. Invalid input therefore surfaces as
     * the constructor's IllegalArgumentException.
     */
    public static AuthenticationResponse newInstance(OperationHeader header, FinalChallengeParams finalChallengeParams,
                                                     AuthenticatorSignAssertion[] assertions) {
        int i = 2 % 2;
        AuthenticationResponse res = new AuthenticationResponse(header, finalChallengeParams, assertions);
        int i1 = sequenceIndex + 107;
        sequenceState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 78 / 0;
        }
        return res;
    }

    /**
     * Reads in this order: the enclosing object, a schema check, the header, the challenge
     * parameters, then the assertions. Any IllegalArgumentException raised in those steps or in
     * newInstance is wrapped in a FidoParserException, while other exception types pass through
     * unchanged.
     */
    public static AuthenticationResponse parse(FidoJson json) {
        int i = 2 % 2;
        AuthenticationResponse res;
        try {
            // The JSON passed in is expected in the shape toJson writes, an array that holds the
            // response object; the helper extracts that object.
            FidoJsonObject obj = FidoMessageParseUtil.extractSizeOneArrayObject(json);
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] result = new Object[1];
            decode(Color.blue(0) + 168, (char) (34 - View.MeasureSpec.getMode(0)),
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 880, result);
            // The schema name is decoded in the same way as the JSON keys, and the whole object is
            // passed in as JSON text.
            FidoJsonSchemaValidator.isValidForSchemaName(((String) result[0]).intern(), obj.toJsonString());

            float scrollFriction = ViewConfiguration.getScrollFriction();
            float complexValue = TypedValue.complexToFloat(0);
            Object[] result1 = new Object[1];
            decode(1049 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (char) (45311 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6, result1);
            // The header is a nested JSON object, and OperationHeader.parse builds it from that
            // object.
            OperationHeader header = OperationHeader.parse(
                    obj.getJsonObject(((String) result1[0]).intern()));

            int fcParamsOffset = 1054 - TextUtils.indexOf("", "", 0, 0);
            char fcParamsKey = (char) (20169 - (byte) KeyEvent.getModifierMetaStateMask());
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            Object[] result2 = new Object[1];
            decode(fcParamsOffset, fcParamsKey,
                    (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 7, result2);
            String encodedFcParams = obj.getString(((String) result2[0]).intern());
            // The challenge parameters are stored as a URL-safe Base64 string rather than as a
            // nested object. Decoding reverses the encodeUrlSafe step in toJson.
            byte[] bytes = Base64.getInstance().decodeUrlSafe(encodedFcParams);
            // The decoded bytes are read as UTF-8, the same charset toJson uses to encode them,
            // then parsed as JSON text before FinalChallengeParams.parse builds the object.
            FinalChallengeParams finalChallengeParams = FinalChallengeParams.parse(FidoJson.parse(new String(bytes, FidoMessage.UTF8_CHARSET)));

            Object[] result3 = new Object[1];
            decode(1062 - TextUtils.getOffsetBefore("", 0),
                    (char) (19831 - Gravity.getAbsoluteGravity(0, 0)),
                    10 - (ViewConfiguration.getTouchSlop() >> 8), result3);
            FidoJsonArray jsonArray = obj.getJsonArray(((String) result3[0]).intern());
            // The result array is sized from the JSON array, so element i of the JSON becomes
            // assertions[i] and the order is kept; for example, three JSON entries give a
            // length-three array filled at indexes 0, 1 and 2.
            AuthenticatorSignAssertion[] assertions = new AuthenticatorSignAssertion[jsonArray.size()];

            for (int i1 = 0; i1 < jsonArray.size(); i1++) {
                int i2 = sequenceIndex + 65;
                sequenceState = i2 % 128;
                int i4 = i2 % 2;
                assertions[i1] = AuthenticatorSignAssertion.parse(jsonArray.getJsonObject(i1));
                int i3 = sequenceIndex + 91;
                sequenceState = i3 % 128;
                int i5 = i3 % 2;
            }

            // The constructor checks run here too, so a header whose operation is not AUTH makes
            // parse fail even when the JSON itself is well formed.
            res = newInstance(header, finalChallengeParams, assertions);
        } catch (IllegalArgumentException e) {
            throw new FidoParserException(e);
        }

        return res;
    }

    /**
     * Returns the stored array itself, not a copy, so element changes made through it are visible
     * to later calls and to equals and hashCode.
     */
    public AuthenticatorSignAssertion[] assertions() {
        int i = 2 % 2;
        int i1 = sequenceIndex;
        int i2 = i1 + 51;
        sequenceState = i2 % 128;
        int i3 = i2 % 2;
        AuthenticatorSignAssertion[] assertionArray = mAssertions;
        int i4 = i1 + 9;
        sequenceState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 55 / 0;
        }
        return assertionArray;
    }

    /**
     * Two responses are equal when they have the same type and equal header, challenge parameters
     * and assertions, all compared through CompareUtils.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (this == o) {
            int i1 = sequenceState + 59;
            sequenceIndex = i1 % 128;
            if (i1 % 2 != 0) {
                return true;
            }
            return true;
        }
        // Returning false here for other types also makes the cast below safe to perform.
        if (!CompareUtils.isSameType(this, o)) {
            return false;
        }

        AuthenticationResponse res = (AuthenticationResponse) o;
        if (CompareUtils.equals(mHeader, res.mHeader) &&
                CompareUtils.equals(mFcParams, res.mFcParams)) {
            int i2 = sequenceState + 3;
            sequenceIndex = i2 % 128;
            if (i2 % 2 != 0) {
                CompareUtils.equals(mAssertions, res.mAssertions);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return !!CompareUtils.equals(mAssertions, res.mAssertions);
        }
        return false;
    }

    /**
     * Returns the challenge parameters serialized as JSON text and then URL-safe Base64 encoded,
     * the same form that toJson stores under its challenge key.
     */
    public String fcParams() {
        int i = 2 % 2;
        int i1 = sequenceIndex;
        int i2 = i1 + 107;
        sequenceState = i2 % 128;
        if (i2 % 2 == 0) {
            String fcJsonString = mFcParams.toJson().toJsonString();
            // The bytes come from the default charset rather than FidoMessage.UTF8_CHARSET; on
            // Android the default charset is UTF-8.
            byte[] fcJsonBytes = fcJsonString.getBytes();
            Base64 base64 = Base64.getInstance();
            base64.encodeUrlSafe(fcJsonBytes);
            throw null;
        }
        String fcJsonString = mFcParams.toJson().toJsonString();
        byte[] fcJsonBytes = fcJsonString.getBytes();
        Base64 base64 = Base64.getInstance();
        return base64.encodeUrlSafe(fcJsonBytes);
    }

    /**
     * Returns the stored parameters object itself, where fcParams() returns its encoded string
     * form.
     */
    public FinalChallengeParams fcParamsAsObject() {
        int i = 2 % 2;
        int i1 = sequenceState;
        int i2 = i1 + 47;
        sequenceIndex = i2 % 128;
        int i4 = i2 % 2;
        FinalChallengeParams params = mFcParams;
        int i3 = i1 + 37;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return params;
    }

    /**
     * Uses the same three fields that equals compares, so two responses that are equal produce the
     * same hash.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i1 = sequenceState + 21;
        sequenceIndex = i1 % 128;
        int i2 = i1 % 2;
        int hash = CompareUtils.hashCode(mHeader, mFcParams, mAssertions);
        int i3 = sequenceIndex + 63;
        sequenceState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 56 / 0;
        }
        return hash;
    }

    /**
     * Returns the stored header, whose operation the constructor has already checked to be AUTH.
     */
    public OperationHeader header() {
        int i = 2 % 2;
        int i1 = sequenceIndex + 23;
        int i2 = i1 % 128;
        sequenceState = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        OperationHeader header = mHeader;
        i2 += 123;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return header;
    }

    /**
     * Writes the three parts into one object and places that object in a fresh array. This is the
     * layout parse reads back, so parse(toJson()) rebuilds an equal response.
     */
    @Override
    public FidoJson toJson() {
        int i = 2 % 2;
        int i1 = sequenceIndex;
        int i2 = i1 + 49;
        sequenceState = i2 % 128;
        int i3 = i2 % 2;

        FidoJsonArray jsonArray = FidoJsonArray.newInstance();
        FidoJsonObject jsonObject = FidoJsonObject.newInstance();
        int headerOffset = 1096 - AndroidCharacter.getMirror('0');
        float pointLength = PointF.length(0.0F, 0.0F);
        char headerKey = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 45311);
        float minVolume = AudioTrack.getMinVolume();
        Object[] result = new Object[1];
        decode(headerOffset, headerKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6, result);
        // The header goes in as a nested JSON object built by its own toJson.
        jsonObject.put(((String) result[0]).intern(), mHeader.toJson());

        // The challenge parameters are written as UTF-8 JSON text, then encoded as URL-safe Base64
        // and stored as a string value, which parse decodes in reverse order.
        byte[] fcJsonBytes = mFcParams.toJson().toJsonString().getBytes(FidoMessage.UTF8_CHARSET);
        Base64 base64 = Base64.getInstance();
        String encoded = base64.encodeUrlSafe(fcJsonBytes);
        Object[] result1 = new Object[1];
        decode(View.resolveSize(0, 0) + 1054, (char) (TextUtils.indexOf("", '0') + 20171),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8, result1);
        jsonObject.put(((String) result1[0]).intern(), encoded);

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] result2 = new Object[1];
        decode(1063 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (char) (19830 - TextUtils.lastIndexOf("", '0', 0)),
                10 - (ViewConfiguration.getScrollDefaultDelay() >> 16), result2);
        // FidoMessageUtil turns the assertion array into a JSON value. An empty array is passed to
        // it like any other.
        jsonObject.put(((String) result2[0]).intern(),
                FidoMessageUtil.toJson(mAssertions));
        // Only one object is ever added, so the returned array always has exactly one element.
        jsonArray.add(jsonObject);

        int i4 = sequenceIndex + 39;
        sequenceState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return jsonArray;
    }

    // Decodes a string of the given length, starting at the given offset of the
    // character table, and stores it in out[0].
    private static void decode(int offset, char key, int length, Object[] out) {
        // Builds length characters. Each one is taken from decodeTable at offset plus the loop
        // position, run through two reflected static methods together with the position, decodeKey
        // and key, and kept as a long. Once all are done they are narrowed to chars and joined
        // into the String placed in out[0].
        try {
            int i2 = 2 % 2;
            ScanOptions state = new ScanOptions();
            // Holds each computed value until the loop has finished. The String is built only
            // after that, so a failure partway through leaves out[0] unset.
            long[] values = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                if (state.index < length) {
                    int i3 = currentSequenceState + 3;
                    nextSequenceState = i3 % 128;
                    if (i3 % 2 != 0) {
                        int index = state.index;
                        char tableChar = decodeTable[offset % state.index];
                        long charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = ReflectionCache.methodCache.get(-61670173);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                        (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        10 - android.os.Process.getGidForName(""))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61670173, method);
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        long position = state.index;
                        long currentKey = decodeKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = currentKey;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = ReflectionCache.methodCache.get(1857306722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (Color.blue(0) + 54145), 11 - View.MeasureSpec.getSize(0)))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(1857306722, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        values[index] = decoded;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                int resolveSize = View.resolveSize(0, 0);
                                char classKey = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(resolveSize, classKey,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    } else {
                        int index = state.index;
                        // The table index is offset plus the current loop position; for offset
                        // 1054 and length 8 this reads entries 1054 through 1061.
                        char tableChar = decodeTable[offset + state.index];
                        long charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = ReflectionCache.methodCache.get(-61670173);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                        11 - (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61670173, method);
                            }
                            // Each Method is looked up once by name and parameter types on a class
                            // from ReflectionCache.loadClass, then stored in methodCache under a
                            // fixed integer key. Later calls take it from the cache, and the same
                            // key is used in both branches, so whichever branch runs first fills
                            // it.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        long position = state.index;
                        long currentKey = decodeKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = currentKey;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = ReflectionCache.methodCache.get(1857306722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(1857306722, method);
                            }
                            // Combines the table value with the position, decodeKey and the
                            // per-call key. Because the position is one of the inputs, the same
                            // table character can give different results at different positions.
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        // Stored at the index read before the calls, which keeps the value in
                        // place even though the next call works on state.
                        values[index] = decoded;
                        try {
                            // Nothing else in this loop changes state.index, so the loop depends
                            // on this reflected call to move it forward and reach length.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    int i4 = nextSequenceState + 39;
                    currentSequenceState = i4 % 128;
                    int i5 = i4 % 2;
                    continue;
                }
                // The second pass runs over the same length, again relying on the reflected call
                // inside it to advance state.index.
                char[] chars = new char[length];
                state.index = 0;
                while (true) {
                    if (state.index >= length) {
                        // The loop ends here, after every value has been turned into a character.
                        out[0] = new String(chars);
                        return;
                    }
                    // The cast keeps only the low 16 bits of each long value.
                    chars[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            int tidShift = android.os.Process.myTid() >> 22;
                            float complexValue = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(tidShift,
                                    (char) (54145 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                    View.resolveSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                }
                break;
            }
            // A failure inside a reflected call arrives wrapped in an InvocationTargetException,
            // so its cause, the original exception, is thrown in preference to the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Passes the failure on unchanged, whether checked or not, without adding a throws
            // clause to decode.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs from the static initializer before any decode call.
     */
    static void initDecodeTable() {
        try {
            char[] chars = new char[1072];
            // ISO-8859-1 turns each character of the literal into exactly one byte. The char view
            // then joins each pair of bytes into one char, high byte first, because a wrapped
            // ByteBuffer is big-endian by default.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1072);
            decodeTable = chars;
            // Set in the same try as the table, so both become available together.
            decodeKey = 5384694451828701861L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at run time the throwable is thrown exactly as it is. The
        // declared RuntimeException return type lets callers write throw rethrow(e), so the
        // compiler knows the calling method ends at that point.
        throw (T) thrown;
    }
}
