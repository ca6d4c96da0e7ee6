/*
 * Holds a transaction's content type and content string, builds one directly or from a JSON
 * object, and writes the two values back out as JSON. The constructor, reached from newInstance
 * and parse, rejects empty inputs and keeps a URL-safe Base64 decoding of the content alongside
 * the text. Every JSON key and error message comes from decodeString, which turns a char array and
 * an integer seed into a string using the static decodeKey and methods looked up by reflection and
 * cached in ReflectionCache.decodeCache. initDecodeKey must set decodeKey before any decodeString
 * call, which the static block ensures by calling it first.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.message.metastatement.DisplayPNGCharacteristicsDescriptor;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.CompareUtils;
import com.welrotec.fido.uaf.internal.util.FidoUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.DecodeState;
import util.codec.ReflectionCache;

public class Transaction implements FidoMessage {
    /**
     * XOR input for decodeString; it stays unset until initDecodeKey runs, so any string decoded
     * before that would come out differently.
     */
    private static long decodeKey;
    private static final String KEY_CONTENT_TYPE;
    private static final String KEY_CONTENT;

    static {
        // Must come first: both decodeString calls below read decodeKey.
        initDecodeKey();
        Object[] decoded = new Object[1];
        // getPackedPositionGroup(0L) is 0, so the seed is 2333.
        decodeString(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 2333, decoded);
        KEY_CONTENT_TYPE = ((String) decoded[0]).intern();
        Object[] decoded1 = new Object[1];
        // getCapsMode with no requested modes returns 0, giving seed 46133.
        decodeString(new char[]{}, TextUtils.getCapsMode("", 0, 0) + 46133, decoded1);
        KEY_CONTENT = ((String) decoded1[0]).intern();
    }

    private final String mContentType;
    private final String mContent;
    private final byte[] mContentData;
    private DisplayPNGCharacteristicsDescriptor mTcDisplayPNGCharacteristics;

    /**
     * Private, so instances come only from newInstance or parse; both fields are checked before
     * anything is stored.
     */
    private Transaction(final String contentType, final String contentData) {
        if (FidoUtils.isNullOrEmpty(contentType)) {
            Object[] message = new Object[1];
            // Color.argb(0, 0, 0, 0) is 0, so the seed is 25523.
            decodeString(new char[]{}, Color.argb(0, 0, 0, 0) + 25523, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        if (FidoUtils.isNullOrEmpty(contentData)) {
            Object[] message = new Object[1];
            decodeString(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 48731, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        mContentType = contentType;
        mContent = contentData;
        Object[] decoded = new Object[1];
        // The touch slop is far below 256, so the shift yields 0 and the seed is 62383.
        decodeString(new char[]{}, 62383 - (ViewConfiguration.getTouchSlop() >> 8), decoded);
        // the comparison result is not used; the content is always decoded
        ((String) decoded[0]).intern().equals(contentType);
        // Decoded once here so contentAsObject never decodes again; any failure thrown by the
        // decoder escapes the constructor.
        mContentData = Base64.getInstance().decodeUrlSafe(contentData);
    }

    public static Transaction newInstance(final String contentType, final String contentData) {
        return new Transaction(contentType, contentData);
    }

    /**
     * Any IllegalArgumentException from the constructor becomes a FidoParserException; every other
     * throwable, including a ClassCastException when json is not a FidoJsonObject, passes through
     * unchanged via sneakyThrow.
     */
    public static Transaction parse(final FidoJson json) {
        try {
            try {
                char[] schemaName = new char[681];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(schemaName, 0, 681);
                Object[] decodedSchema = new Object[1];
                // The minimum fling velocity is below 65536, so the shift is 0 and the seed is
                // 14281.
                decodeString(schemaName, 14281 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), decodedSchema);
                FidoJsonSchemaValidator.isValidForSchemaName(((String) decodedSchema[0]).intern(), json.toJsonString());
                FidoJsonObject object = (FidoJsonObject) json;

                long threadTime = SystemClock.currentThreadTimeMillis();
                Object[] decodedTypeKey = new Object[1];
                // Thread CPU time is never below zero, so the comparison picks 1 and the seed is
                // 2333, the one the static block uses for KEY_CONTENT_TYPE.
                decodeString(new char[]{}, 2334 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), decodedTypeKey);
                String contentType = object.getString(((String) decodedTypeKey[0]).intern());

                float maxVolume = AudioTrack.getMaxVolume();
                Object[] decodedContentKey = new Object[1];
                // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and the seed is
                // 46133, matching KEY_CONTENT.
                decodeString(new char[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 46132, decodedContentKey);
                String content = object.getString(((String) decodedContentKey[0]).intern());

                return new Transaction(contentType, content);
            } catch (final IllegalArgumentException exception) {
                throw new FidoParserException(exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String content() {
        return mContent;
    }

    /**
     * Returns a fresh array each time, so callers cannot change the stored bytes.
     */
    public byte[] contentAsObject() {
        return mContentData.clone();
    }

    public String contentType() {
        return mContentType;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!CompareUtils.isSameType(this, o)) return false;

        final Transaction other = (Transaction) o;
        return CompareUtils.equals(mContentType, other.mContentType)
            && CompareUtils.equals(mContent, other.mContent)
            && CompareUtils.equals(mTcDisplayPNGCharacteristics, other.mTcDisplayPNGCharacteristics);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return CompareUtils.hashCode(mContentType, mContent, mTcDisplayPNGCharacteristics);
    }

    /**
     * The descriptor takes part in equals and hashCode, so setting it on an instance already held
     * in a hash-based collection changes its hash.
     */
    public void setTcDisplayPNGCharacteristics(final DisplayPNGCharacteristicsDescriptor myDisplayPNGCharacteristics) {
        mTcDisplayPNGCharacteristics = myDisplayPNGCharacteristics;
    }

    public DisplayPNGCharacteristicsDescriptor tcDisplayPNGCharacteristics() {
        return mTcDisplayPNGCharacteristics;
    }

    @Override
    public FidoJson toJson() {
        final FidoJsonObject result = FidoJsonObject.newInstance();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] decodedTypeKey = new Object[1];
        // A child packed position sets the top bit, so the value is negative, the sign term is -1
        // and the seed is 2333.
        decodeString(new char[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 2334, decodedTypeKey);
        result.put(((String) decodedTypeKey[0]).intern(), mContentType);
        Object[] decodedContentKey = new Object[1];
        // Packed position 0L denotes a group, whose child index is -1, so the seed is 46132 + 1 =
        // 46133.
        decodeString(new char[]{}, 46132 - ExpandableListView.getPackedPositionChild(0L), decodedContentKey);
        result.put(((String) decodedContentKey[0]).intern(), mContent);
        return result;
    }

    static void initDecodeKey() {
        decodeKey = 2960851053484594521L;
    }

    /**
     * Output length always equals arr.length; gj.second carries the seed into the reflected
     * per-character method, and gj.first is the shared loop index that the second reflected method
     * advances.
     */
    private static void decodeString(char[] arr, int init, Object[] ret) {
        try {
            DecodeState gj = new DecodeState();
            gj.second = init;
            int length = arr.length;
            long[] decode = new long[length];
            gj.first = 0;
            while (gj.first < arr.length) {
                int i = gj.first;
                char c = arr[gj.first];
                long value;
                try {
                    Object[] os = new Object[]{(int) c, gj, gj};
                    // Resolved on the first call only and reused from the cache after that under
                    // the same integer id.
                    Object workBuf = ReflectionCache.decodeCache.get(1805159722);
                    if (workBuf == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The arguments work out to 0, 54145 and 11: positive uptime gives 1 - 1,
                        // lastIndexOf on an empty string returns -1, and the tap timeout shifted
                        // by 16 is 0.
                        Class c2 = (Class) ReflectionCache.decodeClass(
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 11);
                        workBuf = c2.getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.decodeCache.put(1805159722, workBuf);
                    }
                    value = (Long) ((Method) workBuf).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    // Reflection wraps the callee's own exceptions, so the cause is rethrown when
                    // present to surface the real failure.
                    throw cause != null ? cause : e;
                }
                // decodeKey is fixed after initDecodeKey, so the effective mask is the same for
                // every character.
                decode[i] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                // advances the index held by gj
                try {
                    Object[] os = new Object[]{gj, gj};
                    Object workBuf = ReflectionCache.decodeCache.get(-463661606);
                    if (workBuf == null) {
                        // The process id is below 2^22, and red of 0 and the key code of an empty
                        // name are 0, so this resolves with the same 0, 54145, 11 as the first
                        // lookup.
                        Class c2 = (Class) ReflectionCache.decodeClass(android.os.Process.myPid() >> 22,
                                (char) (Color.red(0) + 54145), KeyEvent.keyCodeFromString("") + 11);
                        workBuf = c2.getMethod("", Object.class, Object.class);
                        ReflectionCache.decodeCache.put(-463661606, workBuf);
                    }
                    ((Method) workBuf).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            char[] charBuffer = new char[length];
            gj.first = 0;
            while (gj.first < arr.length) {
                // The cast keeps only the low 16 bits of each decoded long.
                charBuffer[gj.first] = (char) (int) decode[gj.first];
                try {
                    Object[] os = new Object[]{gj, gj};
                    Object workBuf = ReflectionCache.decodeCache.get(-463661606);
                    if (workBuf == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // The thread time term gives 1 - 1 = 0, and getDeadChar with no accent
                        // returns 0, reproducing the earlier arguments.
                        Class c2 = (Class) ReflectionCache.decodeClass(
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                KeyEvent.getDeadChar(0, 0) + 11);
                        workBuf = c2.getMethod("", Object.class, Object.class);
                        ReflectionCache.decodeCache.put(-463661606, workBuf);
                    }
                    ((Method) workBuf).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            ret[0] = new String(charBuffer);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime; the RuntimeException return type
        // lets callers write throw sneakyThrow(...) to satisfy the compiler.
        throw (T) thrown;
    }
}
