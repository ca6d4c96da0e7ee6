/*
 * Holds the registration part of a FIDO UAF assertion: two required strings (assertion scheme and
 * assertion) plus optional arrays of extensions and PNG display descriptors. Instances come from
 * newInstance, or from parse, which checks the JSON against a schema and reads both strings.
 * toJson writes them back out, and equals and hashCode cover all four fields. Every JSON key, the
 * schema name and the error messages come from decodeString, which reads slices of a character
 * table that the static initializer loads before any key is decoded.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.message.metastatement.DisplayPNGCharacteristicsDescriptor;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * Represents the part of a FidoUAFAssertion object related to a new registration.
 */
public class AuthenticatorRegistrationAssertion implements FidoMessage {
    /**
     * Shared mutable static counters, here and in sFlowParity, sFlowStep and sDecodeStep; each
     * method advances them by fixed amounts and keeps them in 0..127 through % 128, and they never
     * reach a field value or a returned result.
     */
    private static int sDecodeParity;
    private static int sDecodeStep = 1;
    /**
     * Character table filled by loadEncodedChars; decodeString reads the slice
     * offset..offset+length-1 of it, so it must be loaded before any decode runs.
     */
    private static char[] sEncodedChars;
    /**
     * Passed unchanged to the mixing helper for every character that decodeString produces,
     * together with the character's position and the caller's key.
     */
    private static long sDecodeSeed;
    private static int sFlowParity;
    /**
     * Key constants decoded once in the static initializer; parse and toJson decode their keys
     * again with their own arguments instead of reading these fields.
     */
    private static final String KEY_EXTS;
    private static final String KEY_ASSERTION_SCHEME;
    private static final String KEY_ASSERTION;
    private static int sFlowStep;

    /**
     * Both string fields are final and are set only after the constructor's null checks pass, so
     * an existing instance never holds null here.
     */
    private final String mAssertionScheme;
    private final String mAssertion;
    /**
     * Optional and null until a setter runs; the setters store the caller's array itself, so later
     * changes to that array show through the getters, equals and hashCode.
     */
    private DisplayPNGCharacteristicsDescriptor[] mTcDisplayPNGCharacteristics;
    private Extension[] mExts;

    /**
     * Private, so instances are made only through newInstance or parse; extensions and descriptors
     * start as null.
     */
    private AuthenticatorRegistrationAssertion(final String assertionScheme, final String assertion) {
        super();

        // A null scheme is rejected before the assertion is checked, so when both are null the
        // message is the scheme's; the offset, key and length select which table slice is decoded
        // into the exception message.
        if (null == assertionScheme) {
            int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 53;
            char key = (char) (TextUtils.indexOf("", '0') + 2989);
            float minVolume = AudioTrack.getMinVolume();
            int length = 59 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(offset, key, length, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }

        // parse relies on this IllegalArgumentException: a missing or null assertion value ends up
        // wrapped in FidoParserException there.
        if (null == assertion) {
            int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
            char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 53;
            Object[] out = new Object[1];
            decodeString(offset, key, length, out);
            String message = ((String) out[0]).intern();
            int step = sFlowStep + 19;
            sFlowParity = step % 128;
            if (step % 2 == 0) {
                int unused = 2 % 2;
            }
            throw new IllegalArgumentException(message);
        }

        int step = sFlowParity + 13;
        sFlowStep = step % 128;
        int parity = step % 2;
        // Reached only when both arguments are non-null.
        mAssertionScheme = assertionScheme;
        mAssertion = assertion;
    }

    /**
     * Returns a new instance of AuthenticatorRegistrationAssertion.
     *
     * @param assertionScheme the assertion scheme
     * @param assertion       the assertion
     * @return a new instance of AuthenticatorRegistrationAssertion
     */
    public static AuthenticatorRegistrationAssertion newInstance(final String assertionScheme,
                                                                 final String assertion) {
        // All validation happens in the constructor, so a null argument leaves this method as an
        // IllegalArgumentException.
        int unused = 2 % 2;
        AuthenticatorRegistrationAssertion instance = new AuthenticatorRegistrationAssertion(assertionScheme, assertion);
        int step = sFlowParity + 47;
        sFlowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Checks the JSON against a named schema, casts it to an object, reads the scheme and
     * assertion strings under decoded keys and builds the instance through newInstance; extensions
     * and descriptors are not read here and stay null.
     */
    public static AuthenticatorRegistrationAssertion parse(final FidoJson json) {
        int unused = 2 % 2;
        int step = sFlowStep + 43;
        sFlowParity = step % 128;
        int parity = step % 2;
        AuthenticatorRegistrationAssertion result;
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] schemaOut = new Object[1];
            // The decoded string is the schema name; the JSON is validated in its string form, so
            // the whole input is serialized once before any field is read.
            decodeString(112 - TextUtils.getOffsetAfter("", 0), (char) (ViewConfiguration.getTouchSlop() >> 8),
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 996, schemaOut);
            FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaOut[0]).intern(), json.toJsonString());
            // A JSON value that is not an object fails this cast with ClassCastException, which
            // the catch below does not convert.
            FidoJsonObject jobj = (FidoJsonObject) json;
            Object[] schemeKeyOut = new Object[1];
            // The two key lookups use different table slices, one for the scheme key and one for
            // the assertion key, which must match the keys toJson writes so a round trip gives an
            // equal object.
            decodeString(TextUtils.lastIndexOf("", '0') + 1109,
                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                    15 - TextUtils.getOffsetAfter("", 0), schemeKeyOut);
            String assertionScheme = jobj.getString(((String) schemeKeyOut[0]).intern());
            Object[] assertionKeyOut = new Object[1];
            decodeString(TextUtils.indexOf("", '0', 0) + 1124,
                    (char) (41989 - android.os.Process.getGidForName("")),
                    8 - MotionEvent.axisFromString(""), assertionKeyOut);
            result = newInstance(assertionScheme, jobj.getString(((String) assertionKeyOut[0]).intern()));
        } catch (IllegalArgumentException ex) {
            throw new FidoParserException(ex);
        }
        step = sFlowStep + 117;
        sFlowParity = step % 128;
        parity = step % 2;
        return result;
    }

    /**
     * Retrieves the assertion scheme.
     *
     * @return the assertion scheme
     */
    public String assertionScheme() {
        int unused = 2 % 2;
        int flowStep = sFlowStep;
        int step = flowStep + 75;
        sFlowParity = step % 128;
        int parity = step % 2;
        // Returns the stored string; it is never null because the constructor rejects null.
        String assertionScheme = mAssertionScheme;
        step = flowStep + 15;
        sFlowParity = step % 128;
        parity = step % 2;
        return assertionScheme;
    }

    /**
     * Retrieves the assertion.
     *
     * @return the assertion
     */
    public String assertion() {
        int unused = 2 % 2;
        int flowStep = sFlowStep;
        int step = flowStep + 35;
        sFlowParity = step % 128;
        int parity = step % 2;
        String assertion = mAssertion;
        step = flowStep + 125;
        sFlowParity = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return assertion;
    }

    /**
     * Returns the stored array itself, or null if setExtensions was never called.
     */
    public Extension[] exts() {
        int unused = 2 % 2;
        int flowStep = sFlowStep;
        int step = flowStep + 85;
        sFlowParity = step % 128;
        int parity = step % 2;
        Extension[] exts = mExts;
        step = flowStep + 79;
        sFlowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return exts;
    }

    /**
     * Stores the array without copying; null or an empty array both mean no extensions are written
     * by toJson.
     */
    public void setExtensions(Extension[] mExts) {
        int unused = 2 % 2;
        int step = sFlowStep + 39;
        int flowParity = sFlowParity = step % 128;
        int parity = step % 2;
        this.mExts = mExts;
        step = flowParity + 15;
        sFlowStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the array without copying; toJson never writes these descriptors, but equals and
     * hashCode compare them.
     */
    public void setTcDisplayPNGCharacteristics(DisplayPNGCharacteristicsDescriptor[] descs) {
        int unused = 2 % 2;
        int step = sFlowParity + 65;
        sFlowStep = step % 128;
        int parity = step % 2;
        this.mTcDisplayPNGCharacteristics = descs;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the stored array itself, or null if never set.
     */
    public DisplayPNGCharacteristicsDescriptor[] tcDisplayPNGCharacteristics() {
        int unused = 2 % 2;
        int flowStep = sFlowStep;
        int step = flowStep + 11;
        sFlowParity = step % 128;
        int parity = step % 2;
        DisplayPNGCharacteristicsDescriptor[] descs = mTcDisplayPNGCharacteristics;
        step = flowStep + 69;
        sFlowParity = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return descs;
    }

    /*
     * (non-Javadoc)
     *
     * @see FidoMessage#toJson()
     */
    @Override
    public FidoJson toJson() {
        // Writes the scheme and the assertion in every case, and the extensions key only for a
        // non-null, non-empty array; the PNG descriptors are left out.
        int unused = 2 % 2;
        final FidoJsonObject jobj = FidoJsonObject.newInstance();

        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] schemeKeyOut = new Object[1];
        // Decodes the scheme key; the arguments differ from those in parse but must select the
        // same key text for parse to read this output.
        decodeString(1108 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                (char) View.combineMeasuredStates(0, 0), TextUtils.indexOf("", '0', 0) + 16, schemeKeyOut);
        jobj.put(((String) schemeKeyOut[0]).intern(), mAssertionScheme);

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] assertionKeyOut = new Object[1];
        decodeString(1123 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41989),
                9 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), assertionKeyOut);
        jobj.put(((String) assertionKeyOut[0]).intern(), mAssertion);

        Extension[] exts = mExts;
        // Null and zero-length arrays both skip the extensions key, so an object with exts set to
        // an empty array serializes the same as one with exts null.
        if (null != exts) {
            int step = sFlowParity + 63;
            sFlowStep = step % 128;
            int parity = step % 2;
            if (exts.length > 0) {
                FidoJsonArray jarray = FidoJsonArray.newInstance();
                // Each element is serialized in array order; a null element would throw
                // NullPointerException at ext.toJson().
                for (Extension ext : mExts) {
                    jarray.add(ext.toJson());
                    step = sFlowParity + 5;
                    sFlowStep = step % 128;
                    parity = step % 2;
                }
                Object[] extsKeyOut = new Object[1];
                // The array is attached under its decoded key only after all elements were added.
                decodeString(View.resolveSizeAndState(0, 0, 0) + 1132,
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (android.os.Process.myPid() >> 22) + 4, extsKeyOut);
                jobj.put(((String) extsKeyOut[0]).intern(), jarray);
            }
        }
        return jobj;
    }

    @Override
    public boolean equals(final Object object) {
        int i = 2 % 2;
        int step = sFlowStep + 117;
        sFlowParity = step % 128;
        int parity = step % 2;
        if (this == object) {
            return true;
        }

        // Type sameness comes from CompareUtils, so the cast below cannot fail once this check
        // passes.
        if (!CompareUtils.isSameType(this, object)) {
            return false;
        }

        final AuthenticatorRegistrationAssertion that = (AuthenticatorRegistrationAssertion) object;

        // Scheme and assertion are compared first; descriptors and extensions are compared only if
        // both match, and all four must be equal for true.
        if (CompareUtils.equals(mAssertionScheme, that.mAssertionScheme)
                && CompareUtils.equals(mAssertion, that.mAssertion)) {
            step = sFlowStep + 11;
            sFlowParity = step % 128;
            if (step % 2 != 0) {
                boolean sameDescriptors = CompareUtils.equals(mTcDisplayPNGCharacteristics,
                        that.mTcDisplayPNGCharacteristics);
                int trap = 0 / 0;
                if (!sameDescriptors) {
                    return false;
                }
            } else if (!CompareUtils.equals(mTcDisplayPNGCharacteristics, that.mTcDisplayPNGCharacteristics)) {
                return false;
            }
            if (CompareUtils.equals(mExts, that.mExts)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int step = sFlowParity + 75;
        sFlowStep = step % 128;
        int parity = step % 2;
        // Hashes the same four fields that equals compares, so equal objects give equal hash codes
        // as long as the arrays are not changed in between.
        int hashCode = CompareUtils.hashCode(mAssertionScheme, mAssertion, mTcDisplayPNGCharacteristics, mExts);
        step = sFlowParity + 67;
        sFlowStep = step % 128;
        parity = step % 2;
        return hashCode;
    }

    static {
        // The table must be loaded before any decodeString call, so loadEncodedChars runs before
        // the three key constants are decoded.
        sFlowStep = 1;
        loadEncodedChars();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] extsOut = new Object[1];
        // Each key is decoded from its own slice, with a key character and length made from fixed
        // constants adjusted by platform query results.
        decodeString(1133 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                3 - (byte) KeyEvent.getModifierMetaStateMask(), extsOut);
        KEY_EXTS = ((String) extsOut[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] schemeOut = new Object[1];
        decodeString(android.os.Process.getGidForName("") + 1109,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), schemeOut);
        KEY_ASSERTION_SCHEME = ((String) schemeOut[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] assertionOut = new Object[1];
        decodeString(Color.green(0) + 1123,
                (char) (41990 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                (ViewConfiguration.getTapTimeout() >> 16) + 9, assertionOut);
        KEY_ASSERTION = ((String) assertionOut[0]).intern();
        int step = sFlowParity + 21;
        sFlowStep = step % 128;
        int parity = step % 2;
    }

    // Decodes a slice of the encoded character table through reflectively resolved helpers.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            ScanOptions state = new ScanOptions();
            // One slot per output character; a length of zero skips both passes and yields an
            // empty string.
            long[] decoded = new long[length];
            state.position = 0;
            Throwable failure;
            decode:
            while (true) {
                // state.position changes only through the advance helper, so each loop ends only
                // if that helper moves position forward.
                if (state.position >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (state.position < length) {
                        // Truncates the mixed long to its low 16 bits, which is how each value
                        // becomes a single char.
                        chars[state.position] = (char) (int) decoded[state.position];
                        try {
                            Object[] args = {state, state};
                            // Helpers are resolved by reflection once and cached in
                            // ReflectionCache under integer ids; the advance helper shares one id
                            // across both passes, so whichever pass resolves it first fills the
                            // cache for the other.
                            Object advance = ReflectionCache.cache.get(-281088283);
                            if (advance == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                advance = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                        11 - TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        int step = sDecodeStep + 49;
                        sDecodeParity = step % 128;
                        int parity = step % 2;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int step = sDecodeParity + 69;
                sDecodeStep = step % 128;
                int parity = step % 2;
                int index = state.position;
                // An offset plus length past the table end throws ArrayIndexOutOfBoundsException
                // here, outside the inner try blocks; the outer catch rethrows it unchanged.
                char encoded = sEncodedChars[offset + state.position];
                long value;
                try {
                    Object[] args = {(int) encoded};
                    Object widen = ReflectionCache.cache.get(-61670173);
                    if (widen == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        widen = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 54144), 10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, widen);
                    }
                    // The helper result is unboxed as Long, so a helper returning any other type
                    // would fail with ClassCastException, caught below as a failure.
                    value = (Long) ((Method) widen).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                long position = state.position;
                long seed = sDecodeSeed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    // Arguments are filled in reverse order, but the positions match the long,
                    // long, long, int parameter list the method was looked up with.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = value;
                    Object mix = ReflectionCache.cache.get(1857306722);
                    if (mix == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        mix = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, mix);
                    }
                    mixed = (Long) ((Method) mix).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                decoded[index] = mixed;
                try {
                    Object[] args = {state, state};
                    Object advance = ReflectionCache.cache.get(-281088283);
                    if (advance == null) {
                        advance = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                (char) (TextUtils.lastIndexOf("", '0') + 54146), Drawable.resolveOpacity(0, 0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // A reflective call wraps the helper's own exception, so the cause is thrown when
            // present, and the wrapper itself only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method with no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Rebuilds the table by reading the Latin-1 bytes of a string literal as big-endian chars, two
     * bytes per char, then sets the decode seed; fewer than 2272 bytes would throw
     * BufferUnderflowException, passed on through rethrow.
     */
    static void loadEncodedChars() {
        try {
            char[] chars = new char[1136];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1136);
            sEncodedChars = chars;
            sDecodeSeed = 4337160769836055078L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as an unchecked type, so the cast never fails and the
        // original throwable leaves unchanged; the RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
