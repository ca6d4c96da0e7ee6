/*
 * Models one authenticator extension as an id, its data kept as URL-safe Base64 text, and a
 * fail_if_unknown flag, with two null-checking factories, a wipe flag and two outputs: a JSON
 * object and a nested TLV. Its JSON keys and error messages are built at run time by decodeString,
 * which depends on decodeKey, so the static block must call initDecodeKey before its first decode.
 * Most methods also step the shared static counters guardIndex and guardCounter modulo 128, and
 * decodeString steps guardSlot from guardStep. In toTlv the parity of one of these steps picks the
 * outer tag, so that counter state can change output.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class AuthenticatorExtension implements FidoMessage, Wipeable {

    /**
     * Stepped only inside decodeString, from guardStep, as a value modulo 128.
     */
    private static int guardSlot;
    private static int guardStep = 1;
    private static long decodeKey;
    private static int guardCounter;
    /**
     * Each of the three keys is set once in the static block from text decoded by decodeString and
     * then interned.
     */
    private static final String KEY_ID;
    private static final String KEY_FAIL_IF_UNKNOWN;
    private static final String KEY_DATA;
    private static int guardIndex;

    static {
        // The counter is seeded before any decode so the later modulo steps start from a fixed
        // value.
        guardIndex = 1;
        // This must come first: decodeString XORs decodeKey into its permutation seed and passes
        // it to every per-character call, so decoding with the key still at zero would give
        // different text.
        initDecodeKey();
        final char[] idChars = {};
        final int idOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
        final Object[] idResult = new Object[1];
        decodeString(idChars, idOffset, idResult);
        // Interning lets equal decoded keys share one String instance.
        KEY_ID = ((String) idResult[0]).intern();
        final char[] failChars = {};
        final int failOffset = ViewConfiguration.getKeyRepeatDelay() >> 16;
        final Object[] failResult = new Object[1];
        decodeString(failChars, failOffset, failResult);
        KEY_FAIL_IF_UNKNOWN = ((String) failResult[0]).intern();
        final char[] dataChars = {};
        final int dataOffset = ViewConfiguration.getEdgeSlop() >> 16;
        final Object[] dataResult = new Object[1];
        decodeString(dataChars, dataOffset, dataResult);
        KEY_DATA = ((String) dataResult[0]).intern();
        final int step = guardCounter + 15;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 81 / 0;
        }
    }

    /**
     * Set by wipe and never cleared; assertNotWiped reads it.
     */
    private boolean mWiped = false;
    private final String mId;
    /**
     * URL-safe Base64 text when built from bytes, otherwise whatever string the caller passed in.
     */
    private final String mData;
    private final boolean mFail_if_unknown;

    private AuthenticatorExtension(final String id, final String data, final boolean fail_if_unknown) {
        mId = id;
        mData = data;
        mFail_if_unknown = fail_if_unknown;
    }

    /**
     * Encodes the raw bytes once at creation so data() can return them as text, while dataAsObject
     * decodes them again on request.
     */
    public static AuthenticatorExtension newInstance(final String id, final byte[] data, final boolean fail_if_unknown) {
        try {
            int unused = 2 % 2;
            final int step = guardCounter + 81;
            guardIndex = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null id is the only input rejected here; it leads to an IllegalArgumentException.
            if (id != null) {
                final String encodedData = Base64.getInstance().encodeUrlSafe(data);
                return new AuthenticatorExtension(id, encodedData, fail_if_unknown);
            }
            final char[] messageChars = {};
            // The message text comes from decodeString rather than a literal.
            final int messageOffset = -1 - android.os.Process.getGidForName("");
            final Object[] messageResult = new Object[1];
            decodeString(messageChars, messageOffset, messageResult);
            final String message = ((String) messageResult[0]).intern();
            final int secondStep = guardCounter + 33;
            final int index = guardIndex = secondStep % 128;
            int parity = secondStep % 2;
            final int thirdStep = index + 51;
            guardCounter = thirdStep % 128;
            final int selector = thirdStep % 2;
            try {
                if (selector == 0) {
                    final Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                final Object[] args = new Object[0];
                args[1] = message;
                final Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                final Class[] parameterTypes = new Class[0];
                parameterTypes[1] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
            } catch (final Throwable t) {
                // A reflective constructor failure arrives wrapped, so its cause is thrown
                // instead; a directly built exception has no cause and is thrown itself.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (final Throwable undeclared) {
            // rethrow lets any Throwable leave this method although it declares no checked
            // exceptions.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void assertNotWiped() {
        int unused = 2 % 2;
        int state = guardIndex;
        final int step = state + 101;
        guardCounter = step % 128;
        int parity = step % 2;
        if (!mWiped) {
            state += 103;
            guardCounter = state % 128;
            int nextParity = state % 2;
            return;
        }
        final char[] messageChars = {};
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so the offset is -1 -
        // (-1) = 0.
        final int messageOffset = -1 - TextUtils.indexOf("", '0', 0);
        final Object[] messageResult = new Object[1];
        decodeString(messageChars, messageOffset, messageResult);
        final String message = ((String) messageResult[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Returns the stored Base64 text as is, without decoding.
     */
    public String data() {
        int unused = 2 % 2;
        final int state = guardIndex;
        final int step = state + 9;
        guardCounter = step % 128;
        int parity = step % 2;
        final String data = mData;
        final int nextStep = state + 31;
        guardCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return data;
    }

    /**
     * Decodes mData again on every call, so callers get a byte array from the decoder rather than
     * the stored text.
     */
    public byte[] dataAsObject() {
        int unused = 2 % 2;
        final int step = guardCounter + 57;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            Base64.getInstance().decodeUrlSafe(mData);
            throw null;
        }
        final byte[] decoded = Base64.getInstance().decodeUrlSafe(mData);
        final int nextStep = guardCounter + 93;
        guardIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return decoded;
    }

    @Override
    public boolean equals(final Object object) {
        int unused = 2 % 2;
        boolean result = true;
        if (this == object) {
            final int step = guardIndex + 25;
            int next = step % 128;
            guardCounter = next;
            if (step % 2 != 0) {
                result = false;
            }
            next += 67;
            guardIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return result;
        }
        // Rejects null and other types before the cast below.
        if (!CompareUtils.isSameType(this, object)) {
            return false;
        }

        final AuthenticatorExtension that = (AuthenticatorExtension) object;
        // All three fields must match; the flag is boxed so CompareUtils.equals can compare it
        // like the two strings.
        return !CompareUtils.equals(mId, that.mId) || !CompareUtils.equals(mData, that.mData)
                || !CompareUtils.equals(Boolean.valueOf(mFail_if_unknown), Boolean.valueOf(that.mFail_if_unknown))
                ? false : result;
    }

    public boolean fail_if_unknown() {
        int unused = 2 % 2;
        final int state = guardIndex;
        final int step = state + 121;
        guardCounter = step % 128;
        int parity = step % 2;
        final boolean failIfUnknown = mFail_if_unknown;
        final int nextStep = state + 67;
        guardCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return failIfUnknown;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        final int step = guardIndex + 95;
        guardCounter = step % 128;
        int parity = step % 2;
        // Combines the same three fields that equals compares, so objects that equals treats as
        // equal get the same hash.
        final int hashCode = CompareUtils.hashCode(mId, mData, Boolean.valueOf(mFail_if_unknown));
        final int nextStep = guardIndex + 111;
        guardCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return hashCode;
    }

    public String id() {
        int unused = 2 % 2;
        final int step = guardCounter + 81;
        final int index = guardIndex = step % 128;
        int parity = step % 2;
        final String id = mId;
        final int nextStep = index + 9;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 54 / 0;
        }
        return id;
    }

    @Override
    public FidoJson toJson() {
        int unused = 2 % 2;
        final int step = guardIndex + 5;
        guardCounter = step % 128;
        int parity = step % 2;
        final FidoJsonObject json = FidoJsonObject.newInstance();
        final char[] idChars = {};
        // The length of a zero vector is 0.0, so this offset is 0.
        final float length = PointF.length(0.0F, 0.0F);
        final int idOffset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        final Object[] idResult = new Object[1];
        decodeString(idChars, idOffset, idResult);
        json.put(((String) idResult[0]).intern(), mId);
        final char[] dataChars = {};
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts up from boot, so its sign is normally 1, giving an offset of 1 -
        // 1 = 0.
        final int dataOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        final Object[] dataResult = new Object[1];
        decodeString(dataChars, dataOffset, dataResult);
        json.put(((String) dataResult[0]).intern(), mData);
        final char[] failChars = {};
        // getMode(0) yields 0, so this offset is also 0.
        final int failOffset = View.MeasureSpec.getMode(0);
        final Object[] failResult = new Object[1];
        decodeString(failChars, failOffset, failResult);
        // The flag goes in as a boolean value, while the id and data go in as strings.
        json.put(((String) failResult[0]).intern(), mFail_if_unknown);
        final int nextStep = guardIndex + 37;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 43 / 0;
        }
        return json;
    }

    /**
     * Builds an outer TLV whose tag depends on the flag, then appends two nested entries holding
     * the UTF-8 bytes of the id and of the data text.
     */
    public Tlv toTlv() {
        int unused = 2 % 2;
        int counter = guardCounter;
        final int step = counter + 101;
        guardIndex = step % 128;
        int parity = step % 2;
        final Tlv tlv;
        // With the flag false the tag is always 15890; with it true, parity picks the tag, e.g.
        // guardCounter 0 gives 0 + 97 = 97, which is odd, so 15889.
        if (!mFail_if_unknown) {
            tlv = Tlv.newTlv((short) 15890);
        } else {
            counter += 97;
            guardIndex = counter % 128;
            tlv = Tlv.newTlv(counter % 2 == 0 ? (short) 16456 : (short) 15889);
        }
        // The data entry holds the Base64 text's own bytes, not the decoded bytes from
        // dataAsObject.
        tlv.appendBytes(Tlv.encode((short) 11795, mId.getBytes(AuthenticatorConstants.UTF8_CHARSET), true), true);
        tlv.appendBytes(Tlv.encode((short) 11796, mData.getBytes(AuthenticatorConstants.UTF8_CHARSET), true), true);
        return tlv;
    }

    @Override
    public void wipe() {
        int unused = 2 % 2;
        final int step = guardCounter + 83;
        final int index = guardIndex = step % 128;
        int parity = step % 2;
        // Only the flag changes; later assertNotWiped calls throw.
        mWiped = true;
        final int nextStep = index + 31;
        guardCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Unlike the byte[] factory, this stores data unchanged; dataAsObject can decode it only if it
     * is URL-safe Base64 text.
     */
    public static AuthenticatorExtension newInstance(final String id, final String data, final boolean fail_if_unknown) {
        try {
            int unused = 2 % 2;
            final int step = guardCounter + 97;
            guardIndex = step % 128;
            // Breaking out of this labelled block skips construction and falls through to the
            // null-id error path below.
            checkId: {
                if (step % 2 == 0) {
                    int trap = 45 / 0;
                    if (id == null) {
                        break checkId;
                    }
                } else if (id == null) {
                    break checkId;
                }
                final AuthenticatorExtension extension = new AuthenticatorExtension(id, data, fail_if_unknown);
                final int nextStep = guardCounter + 41;
                guardIndex = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int trap = 12 / 0;
                }
                return extension;
            }
            final char[] messageChars = {};
            // combineMeasuredStates ORs its arguments, so 0 | 0 gives an offset of 0.
            final int messageOffset = View.combineMeasuredStates(0, 0);
            final Object[] messageResult = new Object[1];
            decodeString(messageChars, messageOffset, messageResult);
            final String message = ((String) messageResult[0]).intern();
            try {
                final Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (final Throwable t) {
                // Unwraps a reflective failure the same way as the byte[] factory.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(final char[] encoded, final int offset, final Object[] result) {
        try {
            int unused = 2 % 2;
            final CharPermuter permuter = new CharPermuter();
            // Builds the working buffer from the input chars, a seed that XORs decodeKey with a
            // fixed mask, and the caller's offset; its first four chars act only as a mixing
            // prefix.
            final char[] chars = CharPermuter.permuteChars(decodeKey ^ 0x47351cb05eac36feL, encoded, offset);
            // Decoding starts after the four-char prefix.
            permuter.index = 4;
            // Nothing in this method advances permuter.index, so the loop depends on the second
            // cached call to move it forward and end the loop.
            while (permuter.index < chars.length) {
                final int step = guardStep + 103;
                guardSlot = step % 128;
                int parity = step % 2;
                // position counts from zero over the decoded part, e.g. index 6 gives position 4 -
                // wait, 6 - 4 = 2.
                permuter.position = permuter.index - 4;
                final int current = permuter.index;
                // Each char is first XORed with one of the four prefix chars, picked by index % 4,
                // e.g. index 6 uses chars[2].
                final long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                final long position = permuter.position;
                final long key = decodeKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        final Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // The reflective Method is looked up once per integer key and then reused
                        // from ReflectionCache.cache.
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                    (char) (View.getDefaultSize(0, 0) + 54145), 11 - TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        // The looked-up method takes the mixed value, the position and decodeKey
                        // and returns the new char.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (final Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // The decoded char overwrites its input in place, so later steps see the
                    // updated buffer.
                    chars[current] = decoded;
                    try {
                        // The permuter is passed as both arguments to the second cached method.
                        final Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                    (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful step goes straight to the next loop pass and skips the
                        // failure handling below.
                        continue;
                    } catch (final Throwable t) {
                        failure = t;
                    }
                }
                // Reflective failures are unwrapped to their cause when one exists, then thrown
                // through rethrow.
                final Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The prefix is dropped: a buffer of 9 chars gives a 5-char string from indices 4
            // through 8.
            final String decodedString = new String(chars, 4, chars.length - 4);
            final int step = guardStep + 117;
            guardSlot = step % 128;
            int parity = step % 2;
            // The result goes back through the one-element array, which the caller reads and casts
            // to String.
            result[0] = decodedString;
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the key that decodeString reads; the static block calls it before its first decode.
     */
    static void initDecodeKey() {
        decodeKey = -8347365682948063134L;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
