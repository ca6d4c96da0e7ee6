/*
 * Represents a FIDO message version as an immutable pair of short major and minor numbers, with
 * shared constants V1_0 and V1_1. parse validates incoming JSON against a schema and reads both
 * numbers from a JSON object. toJson writes the numbers back, and the static toJson maps an array
 * of versions to a JSON array. Every JSON key and the schema name are produced at run time by
 * decode, which runs Blowfish-style block rounds over int arrays using the keySchedule subkeys and
 * reflected helper methods. Because of this, initKeySchedule must run before any decode call. Most
 * methods also rewrite the static counters flowState and flowCounter and throw on a parity check.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class Version implements FidoMessage {

    /**
     * Used only inside decode. These counters are updated during the rounds but never feed into
     * the decoded output.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * flowCounter and flowState are read and rewritten by most methods. Their sums mod 128 decide,
     * by parity, whether a method throws.
     */
    private static int flowCounter;
    /**
     * Holds the 18 subkeys set by initKeySchedule. decode passes each entry through a reflected
     * method before using it.
     */
    private static int[] keySchedule;

    /**
     * These key strings are decoded once at class load and interned. The same int arrays are
     * decoded again locally in parse and toJson.
     */
    private static final String KEY_MINOR;
    private static final String KEY_MAJOR;

    /**
     * Shared instances, built by newInstance after the key strings are decoded.
     */
    public static final Version V1_0;
    public static final Version V1_1;

    private static int flowState;

    /**
     * Immutable. Any int read by parse is narrowed to these shorts.
     */
    private final short mMajor;
    private final short mMinor;

    static {
        // flowState is given a known value before anything else runs, so the later parity sums
        // start from it.
        flowState = 1;
        // This must come before every decode call. decode reads keySchedule.length and would throw
        // NullPointerException while the field is still null.
        initKeySchedule();
        int[] encodedMinor = {722137971, 702661640, -2015600278, 264222890};
        int minorLength = MotionEvent.axisFromString("") + 6;
        Object[] minorOut = new Object[1];
        // decode writes its result into slot 0 of the one-element array. A throwable escaping
        // decode here surfaces as ExceptionInInitializerError.
        decode(encodedMinor, minorLength, minorOut);
        KEY_MINOR = ((String) minorOut[0]).intern();
        int[] encodedMajor = {1029051744, -836401624, -2015600278, 264222890};
        int majorLength = 5 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] majorOut = new Object[1];
        decode(encodedMajor, majorLength, majorOut);
        KEY_MAJOR = ((String) majorOut[0]).intern();
        // Each call sets flowState to (flowCounter + 5) % 128, which is 5 here because flowCounter
        // is still 0.
        V1_0 = newInstance((short) 1, (short) 0);
        V1_1 = newInstance((short) 1, (short) 1);
        // flowCounter is still 0, so step is 73. That is odd, so the division by zero is skipped
        // and flowState ends at 73.
        int step = flowCounter + 73;
        flowState = step % 128;
        if (step % 2 == 0) {
            int crash = 82 / 0;
        }
    }

    private Version(short major, short minor) {
        mMajor = major;
        mMinor = minor;
    }

    /**
     * This factory is used for the constants and by parse. With flowCounter at 0, step is 5 and
     * the instance is returned. An even sum makes the call throw ArithmeticException.
     */
    public static Version newInstance(short major, short minor) {
        int zero = 2 % 2;
        Version version = new Version(major, minor);
        int step = flowCounter + 5;
        flowState = step % 128;
        if (step % 2 == 0) {
            int crash = 76 / 0;
        }
        return version;
    }

    public static Version parse(FidoJson json) {
        int zero = 2 % 2;
        // This writes flowCounter, which newInstance reads later. After class load flowState is
        // 73, so flowCounter becomes (73 + 115) % 128 = 60.
        int step = flowState + 115;
        flowCounter = step % 128;
        int parity = step % 2;
        int[] encodedSchema = {-1831665474, -509801041, 2048741956, 1782821329, 869633919, 1936464397, -194498999, -451776077,
                2122127168, -1088236166, -1012494477, 998570679, 286714901, -1656585286, -789983097, 523721642,
                -1234592557, -1406170434, -1888033482, 1986900057, 1862487075, 1971386875, -19707736, -1511623990,
                -1094981018, -999009438, -1234592557, -1406170434, -2014453716, 942915265, -1093917195, -134994820,
                -1344567145, 493616698, 746752278, 1101380736, 1779923327, -357175260, 473746147, 766364098, 1225656457,
                -1012390917, -1093917195, -134994820, 1578037856, -1704060192, 490922709, 432443206, 762244776,
                -592381827, 740545059, -1167261785, -500812941, 1424709865, 7168795, -2135415635, -1166439052,
                -846368871, 942451673, 633829501, 7981496, 1720987538, -1888033482, 1986900057, -2013826249,
                -1745906461, 1115089021, -1148945088, -579911922, 1241529459, -1015796771, -179560023, -1108866154,
                1896119952, -526374625, 160051822, 257810709, -1044258066, 1054054047, 262825319, 1926929338, 658311070,
                -129789967, -817488576, 363027812, 514850961, -1132227508, 172905334, -1765879286, -927911485,
                -990518176, -890346347, -1442990547, -1791540511, 995979972, -1091438692, -171846307, 707045364,
                -1945932803, 1111308052, 1642889400, -1446822110, 725814295, -2032745837, 168025602, 122907245,
                -19272336, 2104424096, 1053200440, 793561491, -1293038547, 1197923232, -783310042, 18278176,
                -1084483028, 469195850, 885352281, -2054126750, -603759448, -558119991, -658606638, -1000870479,
                630805410, -1035152326, -1636502624, 726337678, 1524939671, 1787291133, -2044844115, -1384281649,
                -1359166399, -1180928402, -1093917195, -134994820, 630805410, -1035152326, 1029051744, -836401624,
                1618274497, 2081830361, -1831665474, -509801041, -1093917195, -134994820, -1093917195, -134994820,
                -309343470, -824710412, 645085251, -909151165, -318957253, 2030016100, 1978812390, 1919124139,
                -216853270, -590839841, -1293038547, 1197923232, -1093917195, -134994820, -1093917195, -134994820,
                -646501925, 514571805, 248015728, 1257399274, 1132823876, 832087945, -307917984, 1046104625,
                -1093917195, -134994820, -1093917195, -134994820, 630805410, -1035152326, 971791755, 1456288886,
                144460093, -1853489196, -1557492461, 849446242, 2061404724, -1793411924, -1093917195, -134994820,
                -1093917195, -134994820, -1998405449, 127454009, -1093917195, -134994820, 630805410, -1035152326,
                722137971, 702661640, 1618274497, 2081830361, -1831665474, -509801041, -1093917195, -134994820,
                -1093917195, -134994820, -309343470, -824710412, 645085251, -909151165, -318957253, 2030016100,
                1978812390, 1919124139, -216853270, -590839841, -1293038547, 1197923232, -1093917195, -134994820,
                -1093917195, -134994820, -646501925, 514571805, 248015728, 1257399274, 1132823876, 832087945,
                -307917984, 1046104625, -1093917195, -134994820, -1093917195, -134994820, 630805410, -1035152326,
                971791755, 1456288886, 144460093, -1853489196, -1557492461, 849446242, 2061404724, -1793411924,
                -1093917195, -134994820, -1093917195, -134994820, -1034683463, -442899196, 1422063643, 799577236,
                -1293038547, 1197923232, -2040815645, 1922361964, -1360308308, -1967748287, 2022077159, -1009762152,
                -1831864771, 2137755812, 1029051744, -836401624, 1360389728, 316843560, -546096644, -267995251,
                -300133549, 888530530, -223896116, 1577490149, 630805410, -1035152326, -98775045, 497696475, 762244776,
                -592381827, -665873289, 452541994, 214338640, -1210678957, -2028534777, 2032697375, -173649624,
                421450603, 1649304962, 723755859, 782955455, 216525373};
        // The schema name is decoded from the long array and cut to the computed length. The
        // validator receives it together with the serialized JSON text.
        int schemaLength = ExpandableListView.getPackedPositionGroup(0L) + 575;
        Object[] schemaOut = new Object[1];
        decode(encodedSchema, schemaLength, schemaOut);
        FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaOut[0]).intern(), json.toJsonString());

        // The cast throws ClassCastException when json is not a FidoJsonObject.
        FidoJsonObject jsonObject = (FidoJsonObject) json;

        int[] encodedMajor = {1029051744, -836401624, -2015600278, 264222890};
        // Color.alpha(0) is 0, so five characters are kept.
        int majorLength = Color.alpha(0) + 5;
        Object[] majorOut = new Object[1];
        decode(encodedMajor, majorLength, majorOut);
        // getInt's result is narrowed to short, so numbers outside -32768 to 32767 wrap rather
        // than being rejected.
        short major = (short) jsonObject.getInt(((String) majorOut[0]).intern());
        int[] encodedMinor = {722137971, 702661640, -2015600278, 264222890};
        int minorLength = 5 - ExpandableListView.getPackedPositionType(0L);
        Object[] minorOut = new Object[1];
        decode(encodedMinor, minorLength, minorOut);
        // Continuing the trace, newInstance sets flowState to (60 + 5) % 128 = 65.
        Version version = newInstance(major, (short) jsonObject.getInt(((String) minorOut[0]).intern()));
        // 65 + 89 = 154 is even, so the parsed version is returned. An odd sum would throw
        // NullPointerException.
        int next = flowState + 89;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return version;
    }

    public static FidoJsonArray toJson(Version[] versions) {
        int zero = 2 % 2;
        int step = flowState + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        FidoJsonArray jsonArray = FidoJsonArray.newInstance();
        // A null array yields an empty JSON array. A null element throws NullPointerException when
        // its toJson is called. Elements keep their order.
        if (versions != null) {
            for (Version version : versions) {
                jsonArray.add(version.toJson());
            }
        }
        int next = flowState + 1;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return jsonArray;
    }

    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        int step = flowCounter + 27;
        flowState = step % 128;
        int parity = step % 2;
        // The type check comes before the cast below, so objects of other types never reach the
        // cast.
        boolean sameType = CompareUtils.isSameType(this, o);
        boolean result = false;
        if (!sameType) {
            int next = flowCounter + 113;
            flowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return false;
        }
        Version version = (Version) o;
        // Two versions are equal only when both major and minor match. Both branches of the parity
        // test compare the minors the same way.
        if (mMajor == version.mMajor) {
            int next = flowCounter + 25;
            flowState = next % 128;
            int nextParity = next % 2;
            short minor = this.mMinor;
            short otherMinor = version.mMinor;
            if (nextParity == 0 ? minor == otherMinor : minor == otherMinor) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = flowState + 65;
        int state = flowCounter = step % 128;
        int parity = step % 2;
        // This combines both fields to stay consistent with equals. For example, V1_1 gives 31 * 1
        // + 1 = 32.
        int result = mMajor * 31 + mMinor;
        int next = state + 69;
        flowState = next % 128;
        int nextParity = next % 2;
        return result;
    }

    public short major() {
        int zero = 2 % 2;
        // The first check needs (flowState + 71) to be even. The second adds 3 to that even value,
        // which is always odd, so once the first check passes the second always does too.
        int step = flowState + 71;
        int state = step % 128;
        flowCounter = state;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        short major = this.mMajor;
        state += 3;
        flowState = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return major;
    }

    public short minor() {
        int zero = 2 % 2;
        // Unlike major(), this reads flowCounter and throws when the sum is even.
        int step = flowCounter + 115;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mMinor;
    }

    @Override
    public FidoJson toJson() {
        int zero = 2 % 2;
        int step = flowCounter + 21;
        flowState = step % 128;
        int parity = step % 2;
        // The two numbers are stored under keys decoded from the same arrays parse reads them
        // with, so the keys match as long as both computed lengths agree.
        FidoJsonObject jsonObject = FidoJsonObject.newInstance();
        int[] encodedMajor = {1029051744, -836401624, -2015600278, 264222890};
        // combineMeasuredStates(0, 0) is 0 | 0, so the length is 5.
        int majorLength = View.combineMeasuredStates(0, 0) + 5;
        Object[] majorOut = new Object[1];
        decode(encodedMajor, majorLength, majorOut);
        jsonObject.put(((String) majorOut[0]).intern(), mMajor);
        int[] encodedMinor = {722137971, 702661640, -2015600278, 264222890};
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and five characters are kept.
        int minorLength = 5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] minorOut = new Object[1];
        decode(encodedMinor, minorLength, minorOut);
        jsonObject.put(((String) minorOut[0]).intern(), mMinor);
        int next = flowCounter + 55;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return jsonObject;
    }

    /*
     * Decodes an encoded string constant of the given length into out[0].
     */
    private static void decode(int[] encoded, int length, Object[] out) {
        // Any throwable from the reflected helpers is unwrapped and rethrown through sneakyThrow,
        // so callers see it without a checked declaration.
        try {
            int zero = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] chunk = new char[4];
            char[] chars = new char[encoded.length * 2];
            // The first pass maps each keySchedule entry through the reflected int-to-int method
            // z. Only the length of the result is used afterwards, to size keys.
            int[] schedule = keySchedule;
            Throwable error;
            prepare: {
                if (schedule != null) {
                    int count = schedule.length;
                    int[] resolved = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = schedule[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // Each reflected method is looked up once and stored in
                            // ReflectionCache.cache under a fixed int key. Later calls reuse the
                            // cached Method.
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.red(0),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the labelled block skips all decoding and lands in the error
                            // path that rethrows.
                            break prepare;
                        }
                        resolved[index] = intValue;
                    }
                    int step = decodeCounter + 73;
                    decodeState = step % 128;
                    int parity = step % 2;
                    schedule = resolved;
                }
                int keyCount = schedule.length;
                int[] keys = new int[keyCount];
                // The subkeys actually used come from a second pass over keySchedule through the
                // same method z. They are then copied into keys, which the rounds reverse in
                // place.
                int[] source = keySchedule;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] resolvedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int value = source[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int seed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                                char tag = (char) (TextUtils.indexOf("", '0', 0) + 54146);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(seed, tag,
                                        12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break prepare;
                        }
                        resolvedSource[index] = intValue;
                    }
                    source = resolvedSource;
                }
                System.arraycopy(source, 0, keys, 0, keyCount);
                block.position = 0;
                rounds: while (true) {
                    // Each pass handles one 64-bit block made of two consecutive ints, so an odd
                    // encoded length would read past the end. Once position reaches the end, the
                    // decoded chars become the string.
                    if (block.position < encoded.length) {
                        // Each int is split into its high and low 16 bits as chars and then
                        // reassembled. For example, 0x00410042 yields the chunk chars 0x0041 and
                        // 0x0042.
                        chunk[0] = (char) (encoded[block.position] >> 16);
                        chunk[1] = (char) encoded[block.position];
                        chunk[2] = (char) (encoded[block.position + 1] >> 16);
                        chunk[3] = (char) encoded[block.position + 1];
                        block.left = (chunk[0] << 16) + chunk[1];
                        block.right = (chunk[2] << 16) + chunk[3];
                        // Reversing the subkeys runs the rounds in decryption order. The second
                        // reversal after the block restores the order for the next block.
                        BlowfishBlock.reverseKeys(keys);
                        for (int round = 0; round < 16; round++) {
                            int step = decodeCounter + 79;
                            decodeState = step % 128;
                            int parity = step % 2;
                            // In each round the left half is mixed with subkey round and passed
                            // through feistel. The value D returns becomes the new right half, and
                            // the old right half moves left.
                            block.left ^= keys[round];
                            int mixed = BlowfishBlock.feistel(block.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                            (char) (54144 - MotionEvent.axisFromString("")),
                                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            block.left = block.right;
                            block.right = intValue;
                        }
                        // This undoes the last round's swap, then applies the final two subkeys,
                        // 16 and 17.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= keys[16];
                        block.left ^= keys[17];
                        int decodedLeft = block.left;
                        int decodedRight = block.right;
                        chunk[0] = (char) (block.left >>> 16);
                        chunk[1] = (char) block.left;
                        chunk[2] = (char) (block.right >>> 16);
                        chunk[3] = (char) block.right;
                        BlowfishBlock.reverseKeys(keys);
                        // The block at int index position yields four chars at char index position
                        // * 2, matching the two chars per int in chars.
                        chars[block.position * 2] = chunk[0];
                        chars[block.position * 2 + 1] = chunk[1];
                        chars[block.position * 2 + 2] = chunk[2];
                        chars[block.position * 2 + 3] = chunk[3];
                        try {
                            // Apart from D and H, which receive the block, nothing in this loop
                            // changes block.position. The loop therefore depends on these calls to
                            // reach the next pair, and continue starts the next block.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                int seed = KeyEvent.getMaxKeyCode() >> 16;
                                char tag = (char) (54145 - (android.os.Process.myPid() >> 22));
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(seed, tag,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept. A length greater than encoded.length *
                    // 2 throws StringIndexOutOfBoundsException.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps exceptions from the invoked method in InvocationTargetException. So
            // the cause is rethrown when present, and otherwise the throwable itself is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This method is package-private and can be called again. Each call installs a new 18-entry
     * array, which decode reads on every call.
     */
    static void initKeySchedule() {
        keySchedule = new int[]{-1003121225, 728120284, 1971094344, 803595966, 479943753, -2124088587, -550495188, -696452196,
                1421543767, 1034301458, -1189288983, 1301679942, 107861506, -1793408959, 1781095807, 1787447072,
                98368581, -2076148592};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable leaves unchanged. Callers
        // write throw sneakyThrow(...) so the statement ends the method, even though no value is
        // ever returned.
        throw (T) thrown;
    }
}
