/*
 * Pairs one app ID with an array of key IDs and renders the pair as a JSON object through the
 * FidoMessage contract. Instances come only from newInstance, which rejects a null app ID or a
 * null key ID array. equals and hashCode both read those same two fields through CompareUtils.
 * toJson writes the fields under two key names, and decodeString produces those names and the
 * error messages. decodeString depends on decodeKey, which initDecodeKey sets in the static
 * initializer, and many methods step shared static counters that a modulo 128 keeps within 0 to
 * 127.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class AppRegistration implements FidoMessage {

    /**
     * The scratch pair is stepped only by decodeString; the rolling pair is stepped by the
     * constructor and the accessors.
     */
    private static int scratchState;
    private static int scratchPhase = 1;
    private static long decodeKey;
    private static int rollingState = 1;
    /**
     * Both JSON key names are resolved once, at class load, and interned.
     */
    private static final String KEY_KEY_IDS;
    private static final String KEY_APP_ID;
    private static int rollingOffset;

    private final String mAppID;
    /**
     * Stored exactly as passed and handed back as-is by keyIDs(), so later changes to the caller's
     * array show up in equals, hashCode and toJson.
     */
    private final String[] mKeyIDs;

    static {
        // This must run before the first decodeString call, because decodeString XORs decodeKey
        // into its seed and the field otherwise holds its default of zero.
        initDecodeKey();
        char[] encoded = {};
        // The result is passed to decodeString as its third argument.
        int offset = TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decodeString(encoded, offset, out);
        KEY_KEY_IDS = ((String) out[0]).intern();
        char[] encoded2 = {};
        int offset2 = TextUtils.getOffsetBefore("", 0);
        Object[] out2 = new Object[1];
        decodeString(encoded2, offset2, out2);
        KEY_APP_ID = ((String) out2[0]).intern();
        // rollingState still holds its initial 1 here, so rollingOffset becomes (1 + 119) % 128 =
        // 120.
        int next = rollingState + 119;
        rollingOffset = next % 128;
        int rollingCheck = next % 2;
    }

    /**
     * Only the two arrays are checked for null; the elements of keyIDs are not checked, and an
     * empty array is accepted.
     */
    private AppRegistration(final String appID, final String[] keyIDs) {
        super();
        // The app ID is checked first, so when both arguments are null the app ID message is the
        // one thrown.
        if (appID == null) {
            char[] encoded = {};
            int offset = TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decodeString(encoded, offset, out);
            String message = ((String) out[0]).intern();
            int next = rollingOffset + 97;
            rollingState = next % 128;
            int rollingCheck = next % 2;
            throw new IllegalArgumentException(message);
        }
        if (keyIDs == null) {
            char[] encoded = {};
            int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            Object[] out = new Object[1];
            decodeString(encoded, offset, out);
            String message = ((String) out[0]).intern();
            int rollingCheck = 2 % 2;
            int next = rollingOffset + 67;
            rollingState = next % 128;
            int rollingCheckAfter = next % 2;
            throw new IllegalArgumentException(message);
        }
        rollingOffset = ((rollingState + 13) % 128);
        int rollingCheck = rollingOffset % 2;
        mAppID = appID;
        mKeyIDs = keyIDs;
        int next = rollingOffset + 27;
        rollingState = next % 128;
        int rollingCheckAfter = next % 2;
    }

    /**
     * This is the only way to create an instance, since the constructor is private.
     */
    public static AppRegistration newInstance(final String appID, final String[] keyIDs) {
        int rollingCheck = 2 % 2;
        AppRegistration instance = new AppRegistration(appID, keyIDs);
        int next = rollingState + 97;
        rollingOffset = next % 128;
        int rollingCheckAfter = next % 2;
        return instance;
    }

    public String appID() {
        int rollingCheck = 2 % 2;
        int next = rollingOffset + 105;
        rollingState = next % 128;
        int rollingCheckAfter = next % 2;
        String appID = mAppID;
        int after = rollingState + 43;
        rollingOffset = after % 128;
        int rollingCheckFinal = after % 2;
        return appID;
    }

    @Override
    public boolean equals(final Object o) {
        int rollingCheck = 2 % 2;
        boolean result;
        if (this == o) {
            int next = rollingOffset + 65;
            rollingState = next % 128;
            int rollingCheckA = next % 2;
            result = true;
        } else if (!CompareUtils.isSameType(this, o)) {
            result = false;
        } else {
            AppRegistration other = (AppRegistration) o;
            if (CompareUtils.equals(mAppID, other.mAppID)) {
                int next = rollingOffset + 53;
                rollingState = next % 128;
                int rollingCheckB = next % 2;
                result = CompareUtils.equals(mKeyIDs, other.mKeyIDs);
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int rollingCheck = 2 % 2;
        int next = rollingState + 39;
        rollingOffset = next % 128;
        int rollingCheckA = next % 2;
        // This is built from the same two fields that equals compares, so equal objects give equal
        // hashes.
        int hashCode = CompareUtils.hashCode(mAppID, mKeyIDs);
        int after = rollingOffset + 21;
        rollingState = after % 128;
        int rollingCheckB = after % 2;
        return hashCode;
    }

    /**
     * Returns the internal array itself, with no copy made here.
     */
    public String[] keyIDs() {
        int rollingCheck = 2 % 2;
        int next = rollingState + 63;
        rollingOffset = next % 128;
        int rollingCheckA = next % 2;
        String[] keyIDs = mKeyIDs;
        int after = rollingOffset + 93;
        rollingState = after % 128;
        int rollingCheckB = after % 2;
        return keyIDs;
    }

    @Override
    public FidoJson toJson() {
        int rollingCheck = 2 % 2;
        int start = rollingOffset + 95;
        rollingState = start % 128;
        int rollingCheckA = start % 2;
        FidoJsonObject json = FidoJsonObject.newInstance();
        char[] encoded = {};
        int offset = ViewConfiguration.getTouchSlop() >> 8;
        Object[] out = new Object[1];
        decodeString(encoded, offset, out);
        // The app ID goes in under the first decoded key name.
        json.put(((String) out[0]).intern(), mAppID);
        FidoJsonArray keyIDs = FidoJsonArray.newInstance();
        // Key IDs are copied in array order, so an empty array gives an empty JSON array.
        for (String key : mKeyIDs) {
            int next = rollingOffset + 35;
            rollingState = next % 128;
            int rollingCheckLoop = next % 2;
            keyIDs.add(key);
        }
        char[] encoded2 = {};
        int offset2 = Color.alpha(0);
        Object[] out2 = new Object[1];
        decodeString(encoded2, offset2, out2);
        // The key ID array is written after the app ID, under the second decoded key name.
        json.put(((String) out2[0]).intern(), keyIDs);
        return json;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(char[] src, int timestamp, Object[] out) {
        try {
            int rollingCheck = 2 % 2;
            CharPermuter decoder = new CharPermuter();
            // The permuted result is treated as four seed characters followed by the payload;
            // every later position is rewritten against one of those four.
            char[] decoded = CharPermuter.permuteChars(decodeKey ^ 0x47351cb05eac36feL, src, timestamp);
            decoder.endIndex = 4;
            int next = scratchPhase + 83;
            scratchState = next % 128;
            int rollingCheckLoop = next % 2;
            // Nothing in this method moves endIndex forward. The loop can only end through the
            // second reflected call changing the decoder's fields.
            while (decoder.endIndex < decoded.length) {
                decoder.startIndex = decoder.endIndex - 4;
                int keyIndex = decoder.endIndex;
                // Before the reflected transform runs, each payload character is XORed with seed
                // character index % 4. For example, index 6 uses decoded[2].
                decoded[keyIndex] = (char) (decoded[decoder.endIndex] ^ decoded[decoder.endIndex % 4]);
                int keyOffset = decoder.startIndex;
                try {
                    Object[] keyArgs = new Object[3];
                    keyArgs[2] = decodeKey;
                    keyArgs[1] = (long) keyOffset;
                    keyArgs[0] = (long) decoded[keyIndex];
                    // Each Method is looked up once and then reused from ReflectionCache under a
                    // fixed integer key.
                    Method keyMethod = (Method) ReflectionCache.cache.get(457956036);
                    if (keyMethod == null) {
                        keyMethod = ((Class) ReflectionCache.resolveClass(
                                ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (54145 - (android.os.Process.myPid() >> 22)),
                                ExpandableListView.getPackedPositionGroup(0L) + 11
                        )).getMethod("", Long.TYPE, Long.TYPE, Long.TYPE);
                        ReflectionCache.cache.put(457956036, keyMethod);
                    }
                    decoded[keyIndex] = ((Character) keyMethod.invoke(null, keyArgs)).charValue();
                } catch (Throwable t) {
                    // When the reflected call fails, the wrapper's cause is rethrown so that
                    // callers see the original exception.
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                String methodName = "";
                try {
                    Object[] invokeArgs = new Object[]{decoder, decoder};
                    Method invokeMethod = (Method) ReflectionCache.cache.get(-40014884);
                    if (invokeMethod == null) {
                        invokeMethod = ((Class) ReflectionCache.resolveClass(
                                ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                Gravity.getAbsoluteGravity(0, 0) + 11
                        )).getMethod(methodName, Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, invokeMethod);
                    }
                    invokeMethod.invoke(null, invokeArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
            }
            // The four seed characters are dropped, and only the payload becomes the returned
            // string.
            String result = new String(decoded, 4, decoded.length - 4);
            int after = scratchState + 31;
            scratchPhase = after % 128;
            int rollingCheckAfter = after % 2;
            out[0] = result;
        } catch (Throwable t) {
            // Any failure, checked or not, leaves this method without being wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * This has package access and runs from the static initializer before any string is decoded.
     */
    static void initDecodeKey() {
        long rawKey = 5763031422276869648L;
        decodeKey = rawKey;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
