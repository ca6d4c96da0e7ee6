/*
 * Represents one message extension: a fixed id, a string data payload and a fail-if-unknown flag,
 * plus a wiped marker. Instances come from the newInstance factories, which pass through the
 * private constructor's null checks, or from parse, which validates a JSON value against a named
 * schema and reads the three fields back. toJson and toJsonArray write the same three fields out,
 * with data kept as URL-safe Base64 text that dataAsObject turns back into bytes. Every JSON key,
 * schema name and error message is produced at run time by decodeString, which needs the static
 * key chars set by initKeys first.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Implements the message contract through toJson and the wipe contract through wipe and
 * assertNotWiped; equality and hashing are based on the three stored fields.
 */
public class Extension implements FidoMessage, Wipeable {
    /**
     * keyI, keyH, keyC and keyB are assigned only by initKeys and read only by decodeString, which
     * folds keyI and keyC into its mixing terms and passes keyH and keyB to its round helper.
     */
    private static char keyI;
    private static char keyH;
    private static char keyC;
    
    /**
     * counterA and counterB are read and written only inside decodeString, each step adding a
     * constant and reducing mod 128.
     */
    private static int counterA = 0;
    private static char keyB;
    // fields for the flow control
    private static int flowIndex = 1;
    private static int counterB = 1;
    /**
     * flowIndex and flowState are static ints that most methods advance by adding a constant and
     * reducing mod 128. For example, flowState 100 plus 93 gives 193, which is stored as 65. The
     * parity of the sum picks which of two code paths runs. The counters are shared across all
     * instances with no locking.
     */
    private static int flowState;
        
    
    static {
        // Must run before the decodeString calls below, because decodeString reads the key chars
        // that initKeys assigns.
        initKeys();
        
        char[] idKey = {'\u34be', '\ub5f8'};
        int idLength = Gravity.getAbsoluteGravity(0, 0) + 2;
        Object[] idResult = new Object[1];
        decodeString(idKey, idLength, idResult);
        KEY_ID = ((String) idResult[0]).intern();
        char[] failKey = {};
        long uptime = SystemClock.uptimeMillis();
        int failLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 14;
        Object[] failResult = new Object[1];
        decodeString(failKey, failLength, failResult);
        KEY_FAIL_IF_UNKNOWN = ((String) failResult[0]).intern();
        char[] dataKey = {};
        int dataLength = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] dataResult = new Object[1];
        decodeString(dataKey, dataLength, dataResult);
        KEY_DATA = ((String) dataResult[0]).intern();
        int state = flowState + 93;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            int trap = 63 / 0;
        }
    }

    /**
     * Extension identifier; never null once the constructor returns.
     */
    private final String mId;
    /**
     * Payload text, stored exactly as passed or as encoded by the byte[] factory; never null once
     * the constructor returns.
     */
    private final String mData;
    /**
     * Copied unchanged from the caller or from the parsed JSON; the constructor does no check on
     * it.
     */
    private final boolean mFail_if_unknown;
    /**
     * The only non-final instance field; wipe sets it and assertNotWiped reads it.
     */
    private boolean mWiped = false;
    
    /**
     * Private, so objects are built only by the newInstance factories and by parse. A null id is
     * rejected first, then a null data; each is rejected with an IllegalArgumentException that
     * carries a decoded message.
     */
    private Extension(String id, String data, boolean fail_if_unknown) {
        try {
            Throwable error;
            if (id != null) {
                if (data != null) {
                    int state = flowState + 113;
                    flowIndex = state % 128;
                    if (state % 2 == 0) {
                        mId = id;
                        mData = data;
                        mFail_if_unknown = fail_if_unknown;
                        throw null;
                    }
                    // Normal path: id and data are both non-null, so all three fields are assigned
                    // and the constructor returns.
                    mId = id;
                    mData = data;
                    mFail_if_unknown = fail_if_unknown;
                    return;
                }
                // Reached only when id is non-null and data is null.
                char[] key = {};
                long timeout = ViewConfiguration.getZoomControlsTimeout();
                int length = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 20;
                Object[] result = new Object[1];
                decodeString(key, length, result);
                String message = ((String) result[0]).intern();
                int state = flowIndex + 67;
                int next = state % 128;
                flowState = next;
                next += 23;
                flowIndex = next % 128;
                try {
                    if (next % 2 == 0) {
                        Object[] args = new Object[0];
                        args[1] = message;
                        throw IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    // The exception object is created reflectively and thrown at once. The catch
                    // below takes it so it can pass through the shared unwrapping step.
                    Object[] args = {message};
                    throw IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable caught) {
                    error = caught;
                }
            } else {
                // Reached when id is null; data is never looked at in this case.
                char[] key = {};
                int length = 19 - TextUtils.indexOf("", "", 0, 0);
                Object[] result = new Object[1];
                decodeString(key, length, result);
                String message = ((String) result[0]).intern();
                int state = flowState + 15;
                flowIndex = state % 128;
                try {
                    Object[] args = {message};
                    throw IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable caught) {
                    error = caught;
                }
            }
            // Reflective creation can report failures wrapped with a cause, and unwrapping shows
            // callers the underlying exception. An IllegalArgumentException built from a message
            // alone has no cause, so the exception itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave the constructor without a throws
            // clause.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Encodes the raw bytes with URL-safe Base64 before storing them. As a result, data() returns
     * the encoded text and dataAsObject decodes it back to bytes.
     */
    public static Extension newInstance(String id, byte[] data, boolean fail_if_unknown) {
        String base64Data = Base64.getInstance().encodeUrlSafe(data);
        Extension extension = new Extension(id, base64Data, fail_if_unknown);
        int state = flowState + 71;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return extension;
    }
    
    /**
     * Stores data unchanged; dataAsObject can only decode it if the caller passes URL-safe Base64
     * text.
     */
    public static Extension newInstance(String id, String data, boolean fail_if_unknown) {
        Extension extension = new Extension(id, data, fail_if_unknown);
        int state = flowState + 47;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            int trap = 49 / 0;
        }
        return extension;
    }
    
    public String id() {
        int state = flowState + 25;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return mId;
    }

    /**
     * @return data, encoded with URL Safe base 64
     */
    public String data() {
        int index = flowIndex;
        int state = index + 13;
        flowState = state % 128;
        String data = mData;
        state = index + 95;
        flowState = state % 128;
        return data;
    }

    /**
     * Decodes mData with the URL-safe decoder on every call instead of keeping the bytes.
     */
    public byte[] dataAsObject() {
        int state = flowState + 79;
        flowIndex = state % 128;
        byte[] bytes = Base64.getInstance().decodeUrlSafe(mData);
        state = flowIndex + 71;
        flowState = state % 128;
        if (state % 2 != 0) {
            int trap = 10 / 0;
        }
        return bytes;
    }

    public boolean fail_if_unknown() {
        int index = flowIndex;
        int state = index + 13;
        flowState = state % 128;
        boolean failIfUnknown = mFail_if_unknown;
        state = index + 63;
        flowState = state % 128;
        return failIfUnknown;
    }

    @Override
    public void assertNotWiped() {
        int state = flowState + 57;
        int next = state % 128;
        flowIndex = next;
        // When the object has not been wiped, the method returns with no other effect.
        if (!mWiped) {
            next += 29;
            flowState = next % 128;
            if (next % 2 != 0) {
                int trap = 99 / 0;
            }
            return;
        }
        // Wiped path: the message is built with decodeString and an IllegalStateException is
        // thrown.
        char[] key = {};
        long uptime = SystemClock.uptimeMillis();
        int length = 20 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(key, length, result);
        throw new IllegalStateException(((String) result[0]).intern());
    }
    
    /**
     * Marks this extension as wiped.
     */
    @Override
    public void wipe() {
        int state = flowState + 5;
        int next = flowIndex = state % 128;
        // Nothing sets the flag back to false, so every later assertNotWiped call on this object
        // throws.
        mWiped = true;
        next += 67;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    
    @Override
    public boolean equals(Object obj) {
        int state = flowState + 61;
        flowIndex = state % 128;
        // The identity shortcut returns before any type check or field comparison.
        if (this == obj) {
            return true;
        }
        // Type matching is left to CompareUtils.isSameType, so the cast below runs only after that
        // check passes.
        if (!CompareUtils.isSameType(this, obj)) {
            return false;
        }
        Extension other = (Extension) obj;
        // Two extensions are equal only when id, data and flag all match through CompareUtils.
        if (CompareUtils.equals(mId, other.mId)) {
            int next = flowIndex + 101;
            flowState = next % 128;
            if (next % 2 != 0) {
                CompareUtils.equals(mData, other.mData);
                throw null;
            }
            if (CompareUtils.equals(mData, other.mData)
                    && CompareUtils.equals(mFail_if_unknown, other.mFail_if_unknown)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int state = flowState + 35;
        flowIndex = state % 128;
        int ret;
        if (state % 2 == 0) {
            Object[] values = new Object[5];
            values[1] = this.mId;
            values[0] = this.mData;
            values[2] = this.mFail_if_unknown;
            ret = CompareUtils.hashCode(values);
        } else {
            // Combines id, data and flag in that order, the same fields that equals compares.
            ret = CompareUtils.hashCode(this.mId, this.mData, this.mFail_if_unknown);
        }
        return ret;
    }
    
    @Override
    public FidoJson toJson() {
        int state = flowIndex + 57;
        flowState = state % 128;
        // Builds an object with three entries: the id, the data as stored Base64 text and the
        // boolean flag. Each key name is decoded on every call.
        FidoJsonObject jsonObject = FidoJsonObject.newInstance();
        char[] idKey = {'\u34be', '\ub5f8'};
        int idLength = 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] idResult = new Object[1];
        decodeString(idKey, idLength, idResult);
        jsonObject.put(((String) idResult[0]).intern(), mId);
        char[] dataKey = {};
        int dataLength = 4 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] dataResult = new Object[1];
        decodeString(dataKey, dataLength, dataResult);
        jsonObject.put(((String) dataResult[0]).intern(), mData);
        char[] failKey = {};
        int failLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
        Object[] failResult = new Object[1];
        decodeString(failKey, failLength, failResult);
        jsonObject.put(((String) failResult[0]).intern(), mFail_if_unknown);
        state = flowIndex + 29;
        flowState = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return jsonObject;
    }
    
    /**
     * Validates first, then reads the fields. Any IllegalArgumentException, including one from the
     * constructor's null checks on the parsed values, becomes a FidoParserException.
     */
    public static Extension parse(final FidoJson json) {
        try {
            Extension extension;
            try {
                char[] schemaKey = new char[660];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(schemaKey, 0, 660);
                int schemaLength = Color.red(0) + 660;
                Object[] schemaResult = new Object[1];
                decodeString(schemaKey, schemaLength, schemaResult);
                // Checks the serialized JSON text against the schema whose name is decoded just
                // above.
                FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaResult[0]).intern(), json.toJsonString());
                // The cast assumes the validated value is a JSON object.
                FidoJsonObject jsonObject = (FidoJsonObject) json;
                
                char[] idKey = {'\u34be', '\ub5f8'};
                int idLength = 1 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] idResult = new Object[1];
                decodeString(idKey, idLength, idResult);
                String id = jsonObject.getString(((String) idResult[0]).intern());
                char[] dataKey = {};
                int dataLength = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] dataResult = new Object[1];
                decodeString(dataKey, dataLength, dataResult);
                String data = jsonObject.getString(((String) dataResult[0]).intern());
                char[] failKey = {};
                int failLength = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] failResult = new Object[1];
                decodeString(failKey, failLength, failResult);
                boolean fail_if_unknown = jsonObject.getBoolean(((String) failResult[0]).intern());
                
                // Parsed values go through the same constructor checks as factory arguments.
                extension = new Extension(id, data, fail_if_unknown);
            } catch (IllegalArgumentException ex) {
                // Gives parse callers the parser exception type; throwables other than
                // IllegalArgumentException pass unchanged through rethrow below.
                throw new FidoParserException(ex);
            }
            int state = flowIndex + 101;
            flowState = state % 128;
            if (state % 2 != 0) {
                int trap = 10 / 0;
            }
            return extension;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    private final static String KEY_ID;
    private final static String KEY_FAIL_IF_UNKNOWN;
    private final static String KEY_DATA;
    
    /**
     * Serializes each extension with toJson into a new JSON array, keeping the input order.
     */
    public static FidoJsonArray toJsonArray(Extension[] extensions) {
        int state = flowState + 67;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            FidoJsonArray.newInstance();
            ((Object) null).hashCode();
            throw null;
        }
        FidoJsonArray array = FidoJsonArray.newInstance();
        // A null input array yields an empty JSON array instead of failing.
        if (extensions != null) {
            int length = extensions.length;
            int index = 0;
            while (index < length) {
                int next = flowIndex + 93;
                flowState = next % 128;
                if (next % 2 != 0) {
                    array.add(extensions[index].toJson());
                    index += 75;
                    continue;
                }
                array.add(extensions[index].toJson());
                index++;
            }
        }
        return array;
    }
    
    /**
     * Decodes an encoded string constant.
     * @param encoded the encoded characters, processed two at a time
     * @param length the length of the decoded string
     * @param result receives the decoded string at index 0
     */
    static private void decodeString(char[] encoded, int length, Object[] result) {
        // Works on the input two chars at a time, so encoded.length must be even. Each decoded
        // pair is written to the same positions in decoded. The result is then cut to its first
        // length chars, so length must not exceed encoded.length or the String constructor throws.
        try {
            // The position lives in a Counter field rather than a local, so the reflective helper
            // further down can advance it.
            Counter counter = new Counter();
            char[] decoded = new char[encoded.length];
            counter.index = 0;
            char[] pair = new char[2];
            while (counter.index < encoded.length) {
                int state = counterA + 87;
                counterB = state % 128;
                pair[0] = encoded[counter.index];
                pair[1] = encoded[counter.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Round 0 uses
                // 58224, round 1 uses 17721 and round 2 uses -22782; the int is allowed to go
                // negative.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // By Java precedence this is (first + sum) xor ((first << 4) + k), where k is
                    // the low 16 bits of keyI xored with the long constant.
                    int mixed = first + sum ^ (first << 4) + (char) (int) (keyI ^ 0xccfbcf74fe61b22cL);
                    int shifted = first >>> 5;
                    char roundKey = keyH;
                    char value;
                    try {
                        Object[] args = {(int) second, mixed, shifted, (int) roundKey};
                        // The round helper is looked up in ReflectionCache.methods under
                        // -37219015. The first use loads its class and caches the method, and
                        // every later round and call reuses the cached entry.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            int pidPart = android.os.Process.myPid() >> 22;
                            char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 54145);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class<?>) ReflectionCache.loadClass(pidPart, classKey,
                                    11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        // The helper takes the second char and the three mixing values and returns
                        // the new second char. The catch below unwraps the reflective wrapper so
                        // the helper's own exception propagates.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    // The second half updates the first char from the freshly updated second char,
                    // using keyC and keyB. The order matters because the new first char depends on
                    // the new second char.
                    pair[1] = value;
                    char low = pair[0];
                    int mixedValue = value + sum ^ (value << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                    int shiftedValue = value >>> 5;
                    char nextKey = keyB;
                    char nextValue;
                    try {
                        Object[] args = {(int) low, mixedValue, shiftedValue, (int) nextKey};
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            int offset = TextUtils.indexOf("", '0') + 1;
                            float complex = TypedValue.complexToFloat(0);
                            method = ((Class<?>) ReflectionCache.loadClass(offset,
                                    (char) (54145 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1)),
                                    TextUtils.getOffsetAfter("", 0) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        nextValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    pair[0] = nextValue;
                    // Lowers the round sum so that each of the 16 rounds uses a different value.
                    sum -= 40503;
                    int roundState = counterA + 33;
                    counterB = roundState % 128;
                }

                // The decoded pair replaces the pair at the same index, so decoded lines up
                // position by position with encoded.
                decoded[counter.index] = pair[0];
                decoded[counter.index + 1] = pair[1];
                // advances the counter to the next pair
                try {
                    // Counter is passed as both arguments to a helper cached under 1048351959.
                    // Nothing else changes counter.index, so without this call the while loop
                    // would never end.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (View.MeasureSpec.getSize(0) + 54145),
                                Gravity.getAbsoluteGravity(0, 0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            // Only the first length chars are kept; any trailing decoded chars are dropped.
            String string = new String(decoded, 0, length);
            int state = counterB + 49;
            counterA = state % 128;
            // The result is handed back through result[0] instead of a return value; callers cast
            // it to String and intern it.
            result[0] = string;
        } catch (Throwable thrown) {
            // Rethrows the exceptions unwrapped above without declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Initializes the keys used to decode the string constants.
     */
    static void initKeys() {
        // Called from the static initializer before any decodeString call; all four chars must be
        // set before decoding can give its intended output.
        keyC = '\ub610';
        keyB = '\u67d3';
        keyI = '\u1d75';
        keyH = '\ud48f';
    }

    /**
     * The unchecked cast to T erases to Throwable, so the argument is thrown as it is, checked or
     * not, with no wrapping. The method never returns; its RuntimeException return type lets
     * callers write throw rethrow(x) so the compiler treats that path as ended.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
