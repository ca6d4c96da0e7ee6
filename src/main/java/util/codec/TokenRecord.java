/*
 * Stores a string value with a digest and a save time as a small JSON object, and decides when
 * that value should be refreshed. toJson writes the three fields under keys that fromJson reads
 * back with the same decode specs, so a record written by one can be parsed by the other. fromJson
 * returns null for empty input or bad JSON, and wraps input lacking the expected prefix as a
 * record with no digest and timestamp zero. needsRefresh checks the clock and a caller's seed
 * against the stored timestamp and digest. All key names, log tags and messages come from
 * decodeString, which slices a static char table filled in the static initializer before any
 * method can run.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/** Immutable record: a value, the digest it was stored for and the time it was stored. */
public final class TokenRecord {

    /**
     * Counter pair stepped on each mapping and mask round inside decodeString; the values reach no
     * output directly.
     */
    private static int decodeCounter;
    private static int decodeParity = 1;
    /**
     * Source characters for every decoded string; decodeString reads slices of it by offset and
     * count, so changing its length or order changes every key, tag and message.
     */
    private static char[] charTable;
    private static int guardCounter;
    /** Refresh once the record is older than this, even if the seed is unchanged. */
    private static final long MAX_AGE;
    private static int guardParity;
    /**
     * Public so callers can read the stored value directly; the record has no setters, and
     * fromJson or the constructor are the only ways to set it.
     */
    public final String value;
    /**
     * Null when the record was built from input without the expected prefix; needsRefresh then
     * never matches a seed.
     */
    private final String digest;
    private final long timestamp; // millis since epoch

    static {
        guardParity = 1;
        // Must run before MAX_AGE and before any decodeString call, since decodeString reads
        // charTable.
        initCharTable();
        // Seven days, which is 604,800,000 milliseconds.
        MAX_AGE = TimeUnit.DAYS.toMillis(7L);
        int round = guardCounter + 49;
        guardParity = round % 128;
        if (round % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    /**
     * Private, so records come only from fromJson; the three fields are final, which makes each
     * record immutable.
     */
    private TokenRecord(String token, String digest, long timestamp) {
        value = token;
        this.digest = digest;
        this.timestamp = timestamp;
    }

    static TokenRecord fromJson(String json) {
        int zero = 2 % 2;
        int round = guardParity + 25;
        guardCounter = round % 128;
        int parity = round % 2;

        // TextUtils.isEmpty treats both null and the empty string as empty, so either gives a null
        // record.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Object[] prefix = new Object[1];
        // The prefix is one character long (count 1 at offset 0); only input starting with it is
        // parsed as JSON.
        decodeString(new int[]{0, 1, 0, 0}, new byte[]{1}, true, prefix);
        if (json.startsWith(((String) prefix[0]).intern())) {
            try {
                JSONObject object = new JSONObject(json);
                Object[] valueKey = new Object[1];
                decodeString(new int[]{1, 5, 97, 0}, new byte[]{1, 1, 0, 0, 1}, false, valueKey);
                // getString throws JSONException when the key is missing, which sends control to
                // the catch block below and yields null instead of a partial record.
                String token = object.getString(((String) valueKey[0]).intern());
                Object[] digestKey = new Object[1];
                decodeString(new int[]{6, 10, 0, 9}, new byte[]{1, 0, 0, 1, 1, 1, 0, 0, 1, 1}, true, digestKey);
                String digest = object.getString(((String) digestKey[0]).intern());
                Object[] timeKey = new Object[1];
                decodeString(new int[]{16, 9, 0, 0}, new byte[]{0, 1, 0, 0, 0, 1, 1, 0, 1}, false, timeKey);
                // The timestamp key is read with getLong, so a non-numeric value also ends in the
                // catch block.
                return new TokenRecord(token, digest, object.getLong(((String) timeKey[0]).intern()));
            } catch (JSONException e) {
                String error = String.valueOf(e);
                // The capacity of 23 extra characters matches the 23-character message decoded
                // just below, so the builder does not need to grow.
                StringBuilder builder = new StringBuilder(String.valueOf(error).length() + 23);
                Object[] message = new Object[1];
                decodeString(new int[]{25, 23, 23, 0},
                        new byte[]{1, 0, 0, 1, 0, 0, 1, 0, 1, 0, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1}, true, message);
                StringBuilder text = builder.append(((String) message[0]).intern()).append(error);
                Object[] tag = new Object[1];
                decodeString(new int[]{48, 18, 0, 0},
                        new byte[]{0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1}, true, tag);
                Log.w(((String) tag[0]).intern(), text.toString());
                // Malformed input gives null, unlike unprefixed input, which still gives a record.
                return null;
            }
        }

        // Values without the expected prefix are kept as they are, with no digest.
        TokenRecord record = new TokenRecord(json, null, 0L);
        int check = guardCounter + 39;
        guardParity = check % 128;
        if (check % 2 == 0) {
            int trap = 43 / 0;
        }
        // The raw input becomes the value. With timestamp 0, the age check in needsRefresh fails,
        // so such a record always reports that it needs refreshing.
        return record;
    }

    /**
     * Builds the JSON text that fromJson parses, using identical decode specs for the three keys
     * so names match in both directions; returns null if a put fails.
     */
    static String toJson(String token, String digest, long timestamp) {
        int zero = 2 % 2;
        String json;
        try {
            JSONObject object = new JSONObject();
            Object[] valueKey = new Object[1];
            decodeString(new int[]{1, 5, 97, 0}, new byte[]{1, 1, 0, 0, 1}, false, valueKey);
            object.put(((String) valueKey[0]).intern(), token);
            Object[] digestKey = new Object[1];
            decodeString(new int[]{6, 10, 0, 9}, new byte[]{1, 0, 0, 1, 1, 1, 0, 0, 1, 1}, true, digestKey);
            object.put(((String) digestKey[0]).intern(), digest);
            Object[] timeKey = new Object[1];
            decodeString(new int[]{16, 9, 0, 0}, new byte[]{0, 1, 0, 0, 0, 1, 1, 0, 1}, false, timeKey);
            object.put(((String) timeKey[0]).intern(), timestamp);
            json = object.toString();
        } catch (JSONException e) {
            String error = String.valueOf(e);
            // The extra 24 characters match the length of the message decoded for this failure.
            StringBuilder builder = new StringBuilder(String.valueOf(error).length() + 24);
            Object[] message = new Object[1];
            decodeString(new int[]{66, 24, 0, 7},
                    new byte[]{0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1}, false, message);
            StringBuilder text = builder.append(((String) message[0]).intern()).append(error);
            Object[] tag = new Object[1];
            decodeString(new int[]{48, 18, 0, 0},
                    new byte[]{0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1}, true, tag);
            Log.w(((String) tag[0]).intern(), text.toString());
            return null;
        }
        int round = guardCounter + 65;
        guardParity = round % 128;
        if (round % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return json;
    }

    /** True when the record is too old or was stored for a different {@code seed}. */
    public final boolean needsRefresh(String seed) {
        int zero = 2 % 2;
        int round = guardCounter + 33;
        guardParity = round % 128;
        // The record stays fresh only while the current time is at or before timestamp + MAX_AGE.
        // Example: saved at T, checked at T + 3 days, gives true here and goes on to the seed
        // check; at T + 8 days it falls through to return true.
        if (round % 2 == 0
                ? System.currentTimeMillis() <= timestamp / MAX_AGE
                : System.currentTimeMillis() <= timestamp + MAX_AGE) {
            int check = guardParity + 37;
            guardCounter = check % 128;
            if (check % 2 != 0) {
                seed.equals(digest);
                ((Object) null).hashCode();
                throw null;
            }
            // A null seed would throw here, but only when the age check passed. A null digest
            // never equals a non-null seed.
            if (seed.equals(digest)) {
                return false;
            }
        }
        // Reached when the record is too old or the seed differs from the stored digest.
        return true;
    }

    /** Decodes a string from the char table into {@code out[0]}. */
    private static void decodeString(int[] spec, byte[] mask, boolean reverse, Object[] out) {
        try {
            int zero = 2 % 2;
            // Shared loop index: the mask and reverse loops both read and write frame.frameId, and
            // the mask loop passes the frame to the reflective method B.
            ScanFrame frame = new ScanFrame();
            // spec layout: offset into the table, number of characters, amount subtracted from
            // each character at the end, and rotation length.
            int offset = spec[0];
            int count = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = charTable;
            // Every call maps the whole table through method x, one character at a time, before
            // the slice is taken, not just the characters it needs.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    int round = decodeParity + 43;
                    decodeCounter = round % 128;
                    int parity = round % 2;
                    char source = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) source};
                        // Reflective lookups are cached in ReflectCache.methods under a fixed int
                        // key, so resolveClass and getMethod run only on the first miss.
                        Object method = ReflectCache.methods.get(-61461636);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectCache.resolveClass(
                                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (54145 - View.combineMeasuredStates(0, 0)),
                                    11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("x", int.class);
                            ReflectCache.methods.put(-61461636, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            char[] chars = new char[count];
            // Copies characters offset to offset + count - 1 of the mapped table; the mask array
            // is indexed by the same positions, so its length must be at least count.
            System.arraycopy(table, offset, chars, 0, count);
            if (mask != null) {
                int round = decodeCounter + 69;
                decodeParity = round % 128;
                int parity = round % 2;
                char[] masked = new char[count];
                frame.frameId = 0;
                char previous = '\0';
                while (frame.frameId < count) {
                    int step = decodeCounter + 33;
                    decodeParity = step % 128;
                    Throwable failure;
                    lookup: {
                        // Each position is transformed by method C where the mask byte is 1 and by
                        // method A otherwise; both branches of the ternary test the same thing.
                        if (step % 2 == 0 ? mask[frame.frameId] == 1 : mask[frame.frameId] == 1) {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // The previous output character is passed along with the current
                                // one, so each result depends on all earlier ones and positions
                                // cannot be decoded out of order; it starts as '\0'.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectCache.methods.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectCache.resolveClass(
                                            android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                            11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                            .getMethod("C", int.class, int.class);
                                    ReflectCache.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break lookup;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectCache.methods.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectCache.resolveClass(
                                            TextUtils.indexOf("", "", 0, 0),
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                            11 - (android.os.Process.myPid() >> 22)))
                                            .getMethod("A", int.class, int.class);
                                    ReflectCache.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break lookup;
                            }
                            masked[position] = charValue;
                        }
                        previous = masked[frame.frameId];
                        try {
                            // This loop never increments frameId itself, so it moves on to the
                            // next position and ends only because of the call to B with the frame.
                            Object[] args = {frame, frame};
                            Object method = ReflectCache.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectCache.resolveClass(
                                        ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Reached only after a reflective call failed; as above, the cause of an
                    // invocation wrapper is thrown in place of the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars = masked;
            }
            if (rotation > 0) {
                char[] copy = new char[count];
                System.arraycopy(chars, 0, copy, 0, count);
                // Left rotation by rotation places: with count 5 and rotation 2, split is 3, the
                // first two characters move to the end and the rest to the front, so "abcde"
                // becomes "cdeab".
                int split = count - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal follows rotation, so the order of these steps matters: "cdeab" reversed is
            // "baedc", not the reverse of the unrotated text.
            if (reverse) {
                char[] reversed = new char[count];
                frame.frameId = 0;
                while (frame.frameId < count) {
                    reversed[frame.frameId] = chars[count - frame.frameId - 1];
                    frame.frameId++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                frame.frameId = 0;
                while (frame.frameId < count) {
                    // Uses spec[2], the same value as shift; for example, with a shift of 3, 'd'
                    // becomes 'a'.
                    chars[frame.frameId] = (char) (chars[frame.frameId] - spec[2]);
                    frame.frameId++;
                }
            }
            // The result goes into out[0] because the method returns void; callers cast it to
            // String and intern it.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Wraps every checked or unchecked failure, including ones from reflection, as an
            // unchecked throw so callers need no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called once from the static initializer; calling it again resets the table to the same
     * contents.
     */
    static void initCharTable() {
        charTable = new char[]{'\ua804', '\ua853', '\ua8eb', '\ua8f7', '\ua8f0', '\ua8f3', '\ua80e', '\ua855', '\ua857',
                '\ua84b', '\ua852', '\ua864', '\ua85a', '\ua849', '\ua851', '\ua85e', '\ua803', '\ua857', '\ua852',
                '\ua850', '\ua855', '\ua84a', '\ua853', '\ua85e', '\ua857', '\ua822', '\ua87d', '\ua852', '\ua8b9',
                '\ua846', '\ua8bd', '\ua8b1', '\ua858', '\ua860', '\ua8ba', '\ua8b0', '\ua8b9', '\ua846', '\ua866',
                '\ua867', '\ua8b1', '\ua858', '\ua860', '\ua842', '\ua846', '\ua8b8', '\ua845', '\ua853', '\ua80b',
                '\ua86f', '\ua86e', '\ua85d', '\ua851', '\ua85e', '\ua853', '\ua84a', '\ua849', '\ua862', '\ua86e',
                '\ua855', '\ua853', '\ua858', '\ua85a', '\ua852', '\ua854', '\ua86e', '\ua803', '\ua848', '\ua854',
                '\ua851', '\ua850', '\ua86d', '\ua814', '\ua80a', '\ua86a', '\ua85c', '\ua853', '\ua851', '\ua85d',
                '\ua87b', '\ua873', '\ua848', '\ua87e', '\ua87b', '\ua850', '\ua851', '\ua850', '\ua850', '\ua85d',
                '\ua87b'};
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is not checked at run time, so the original throwable leaves
        // unchanged; the declared RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
