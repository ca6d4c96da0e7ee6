/*
 * Holds the four values of a final challenge (app ID, server challenge, facet ID and channel
 * binding) as an immutable object. It is built directly through newInstance or from JSON through
 * parse, which reads the four keys and hands them to newInstance, so both paths share one set of
 * checks. toJson writes the same four keys back with the channel binding nested as its own JSON,
 * and equals and hashCode use the same four fields. Key strings and error messages come from
 * decode, which reads a character table that initDecodeTable must fill before any decode call.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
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

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * FinalChallengeParams
 */
public class FinalChallengeParams implements FidoMessage {
    /**
     * Length bounds passed to isStringInExpectedLength for appID; newInstance reuses them for
     * facetID as well.
     */
    private static final int APPID_MAX_LENGTH = 512;
    private static final int APPID_MIN_LENGTH = 1;
    /**
     * Character source for decode, filled once by initDecodeTable; decode reads length chars
     * starting at offset, so each call needs offset + length to stay within the 1249 chars stored
     * here.
     */
    private static char[] decodeTable;
    /**
     * Passed unchanged to every per-character mix call in decode; set together with decodeTable.
     */
    private static long decodeSeed;
    /**
     * JSON member names assigned in the static block; parse reads and toJson writes under the same
     * constants, so output from toJson is read back under matching keys.
     */
    private static final String KEY_APP_ID;
    private static final String KEY_FACET_ID;
    private static final String KEY_CHALLENGE;
    private static final String KEY_CHANNEL_BINDING;
    /**
     * All four fields are final and set only by the private constructor, so an instance does not
     * change after newInstance returns it.
     */
    private final String mAppID;
    private final String mFacetID;
    private final String mChallenge;
    private final ChannelBinding mChannelBinding;

    static {
        // Must run first: every KEY_ assignment below calls decode, which reads decodeTable, and
        // the table would still be null without this call.
        initDecodeTable();
        KEY_FACET_ID = decode(1228 - (KeyEvent.getMaxKeyCode() >> 16),
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                8 - Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern();
        KEY_CHANNEL_BINDING = decode(1234 - MotionEvent.axisFromString(""),
                (char) (View.MeasureSpec.getMode(0) + 29832),
                13 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        KEY_CHALLENGE = decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 1219,
                (char) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1),
                TextUtils.getTrimmedLength("") + 9).intern();
        KEY_APP_ID = decode(1215 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                (char) (MotionEvent.axisFromString("") + 1),
                6 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern();
    }

    /**
     * Performs no checks of its own; newInstance is its only caller and validates every argument
     * before reaching it.
     */
    private FinalChallengeParams(final String appID, final String challenge, final String facetID,
            final ChannelBinding channelBinding) {
        mAppID = appID;
        mChallenge = challenge;
        mFacetID = facetID;
        mChannelBinding = channelBinding;
    }

    /**
     * Create new instance of FinalChallengeParams
     *
     * @param appID
     *         AppID string
     * @param challenge
     *         Server provided challenge
     * @param facetID
     *         FacetID string
     * @param channelBinding
     *         ChannelBinding type value
     *
     * @return FinalChallengeParams instance
     *
     * @throws IllegalArgumentException
     *         for invalid arguments
     */
    public static FinalChallengeParams newInstance(final String appID, final String challenge,
            final String facetID, final ChannelBinding channelBinding) {
        // Checks run in argument order and stop at the first failure, so a call with both a bad
        // appID and a bad challenge reports only the appID problem.
        if (!FidoMessageDataValidator.isStringInExpectedLength(appID, APPID_MIN_LENGTH, APPID_MAX_LENGTH)) {
            throw new IllegalArgumentException(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 120,
                    (char) (android.os.Process.getGidForName("") + 42700),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 35).intern());
        }

        if (!FidoMessageDataValidator.isValidServerChallenge(challenge)) {
            throw new IllegalArgumentException(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 81,
                    (char) (42701 - TextUtils.indexOf("", "")),
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 39).intern());
        }

        // facetID is held to the appID length constants, so both strings share the same limits.
        if (!FidoMessageDataValidator.isStringInExpectedLength(facetID, APPID_MIN_LENGTH, APPID_MAX_LENGTH)) {
            throw new IllegalArgumentException(decode(43 - TextUtils.indexOf("", '0', 0),
                    (char) Drawable.resolveOpacity(0, 0),
                    37 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern());
        }

        // Only null is rejected; the contents of the binding are not inspected here.
        if (channelBinding == null) {
            throw new IllegalArgumentException(decode(Color.blue(0),
                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                    44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        }

        return new FinalChallengeParams(appID, challenge, facetID, channelBinding);
    }

    /**
     * Parse FidoJson data to extract FinalChallengeParams
     *
     * @param params
     *         FidoJson data
     *
     * @return FinalChallengeParams
     *
     * @throws FidoParserException
     *         for invalid params
     */
    public static FinalChallengeParams parse(final FidoJson params) {
        try {
            // The schema name and the JSON text of params are handed to the schema validator
            // before any field is read.
            FidoJsonSchemaValidator.isValidForSchemaName(decode(155 - Color.green(0),
                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                    1059 - View.MeasureSpec.getMode(0)).intern(), params.toJsonString());
            // The cast requires params to be a FidoJsonObject; a ClassCastException is not caught
            // below and passes to the caller unchanged.
            final FidoJsonObject paramsMap = (FidoJsonObject) params;

            final String appID = paramsMap.getString(KEY_APP_ID);
            final String challenge = paramsMap.getString(KEY_CHALLENGE);
            final String facetID = paramsMap.getString(KEY_FACET_ID);
            final FidoJson channelBinding = paramsMap.getJsonObject(KEY_CHANNEL_BINDING);

            // ChannelBinding.parse runs while the arguments are evaluated, before any check in
            // newInstance, so the binding is parsed even when appID later fails validation.
            return newInstance(appID, challenge, facetID, ChannelBinding.parse(channelBinding));
        } catch (IllegalArgumentException exception) {
            // Argument errors from newInstance, or any other IllegalArgumentException raised while
            // reading the fields, reach callers as FidoParserException wrapping the original.
            throw new FidoParserException(exception);
        }
    }

    /**
     * Obtain AppID
     *
     * @return AppID
     */
    public String appID() {
        return mAppID;
    }

    /**
     * Obtain challenge
     *
     * @return challenge
     */
    public String challenge() {
        return mChallenge;
    }

    /**
     * Obtain channel binding
     *
     * @return channel binding
     */
    public ChannelBinding channelBinding() {
        return mChannelBinding;
    }

    /**
     * Compares the same four fields that hashCode combines, so equal instances get equal hash
     * codes; the cast below runs only after CompareUtils.isSameType accepts object.
     */
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!CompareUtils.isSameType(this, object)) {
            return false;
        }

        final FinalChallengeParams finalChallenge = (FinalChallengeParams) object;
        return CompareUtils.equals(mAppID, finalChallenge.mAppID)
                && CompareUtils.equals(mChallenge, finalChallenge.mChallenge)
                && CompareUtils.equals(mFacetID, finalChallenge.mFacetID)
                && CompareUtils.equals(mChannelBinding, finalChallenge.mChannelBinding);
    }

    /**
     * Obtain facet ID
     *
     * @return facet ID
     */
    public String facetID() {
        return mFacetID;
    }

    @Override
    public int hashCode() {
        return CompareUtils.hashCode(mAppID, mChallenge, mFacetID, mChannelBinding);
    }

    @Override
    public FidoJson toJson() {
        final FidoJsonObject params = FidoJsonObject.newInstance();
        params.put(KEY_APP_ID, mAppID);
        params.put(KEY_CHALLENGE, mChallenge);
        params.put(KEY_FACET_ID, mFacetID);
        // The binding is written through its own toJson so it nests as a child object, matching
        // the getJsonObject read in parse; mChannelBinding is never null because newInstance
        // rejects null.
        params.put(KEY_CHANNEL_BINDING, mChannelBinding.toJson());

        return params;
    }

    // Decodes "length" characters of the encoded table starting at "offset", using the given key
    private static String decode(int offset, char key, int length) {
        // Builds the string in two passes: the first turns each table character into a long
        // through two reflected static methods, the second narrows each long to a char.
        try {
            ScanOptions options = new ScanOptions();
            // One slot per output character.
            long[] values = new long[length];
            options.timeoutMs = 0;
            // options.timeoutMs serves as the loop index; the loop relies on the advance call at
            // its end to move it forward, and it is reset to 0 before the second pass.
            while (options.timeoutMs < length) {
                int index = options.timeoutMs;
                char encoded = decodeTable[offset + options.timeoutMs];

                // Each reflected method is looked up once and kept in ReflectionCache under a
                // fixed integer key, so later characters and later calls skip the class load and
                // getMethod lookup.
                Method expand = (Method) ReflectionCache.methods.get(-61670173);
                if (expand == null) {
                    expand = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                            (char) (54145 - (android.os.Process.myPid() >> 22)),
                            11 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
                    ReflectionCache.methods.put(-61670173, expand);
                }
                // The table character is widened to int and expanded to a long.
                long expanded = (Long) expand.invoke(null, (int) encoded);

                long position = options.timeoutMs;
                Method mix = (Method) ReflectionCache.methods.get(1857306722);
                if (mix == null) {
                    mix = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                            (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                            Long.signum(SystemClock.uptimeMillis()) + 10))
                            .getMethod("", long.class, long.class, long.class, int.class);
                    ReflectionCache.methods.put(1857306722, mix);
                }
                // The expanded value is combined with the character's position within this call,
                // decodeSeed and the caller's key, and stored at the same index.
                values[index] = (Long) mix.invoke(null, expanded, position, decodeSeed, (int) key);

                Method advance = (Method) ReflectionCache.methods.get(-281088283);
                if (advance == null) {
                    advance = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                            (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                            Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 10))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-281088283, advance);
                }
                advance.invoke(null, options, options);
            }

            char[] chars = new char[length];
            options.timeoutMs = 0;
            while (options.timeoutMs < length) {
                // The cast keeps only the low 16 bits of each long.
                chars[options.timeoutMs] = (char) (int) values[options.timeoutMs];

                Method advance = (Method) ReflectionCache.methods.get(-281088283);
                if (advance == null) {
                    advance = ((Class) ReflectionCache.loadClass(Long.signum(SystemClock.uptimeMillis()) - 1,
                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                            TextUtils.indexOf("", "") + 11))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-281088283, advance);
                }
                advance.invoke(null, options, options);
            }
            return new String(chars);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Reads 1249 chars from the ISO-8859-1 bytes of the literal, two bytes per char in
     * ByteBuffer's default big-endian order, then publishes the table and seed that decode reads.
     */
    static void initDecodeTable() {
        try {
            char[] table = new char[1249];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1249);
            decodeTable = table;
            decodeSeed = -8354350719413421941L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is,
        // without wrapping; the RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }

}
