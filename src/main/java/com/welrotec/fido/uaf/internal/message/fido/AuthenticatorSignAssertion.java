/*
 * Holds one authenticator sign assertion as an assertion scheme string, an assertion string and an
 * optional extension array, and converts it to and from the FIDO JSON model. parse validates the
 * incoming JSON text against a schema string, reads the two string fields through the class's key
 * constants and builds the object through newInstance, whose constructor rejects nulls. toJson
 * writes the same keys back and adds the extension array only when one was set through
 * setExtensions. The key names, the schema string and the error messages are kept as int arrays
 * and rebuilt by decode, a 16-round Feistel routine whose sub-keys and round step come from static
 * helpers found by reflection and cached through invokeCached. The static initializer at the end
 * of the class must run after KEY_TABLE is set, which Java's textual order of static
 * initialization guarantees here.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Authenticator-specific sign assertion.
 */
public class AuthenticatorSignAssertion implements FidoMessage {
    // Sub-key table used to decode the encoded string constants of this class.
    private static final int[] KEY_TABLE = {-1718242300, 919717604, -1485549594, -63781942, 181380971, -1211085235,
            1637772027, -1779481067, -1152331254, 1359191014, 1414964261, 635318494, 1735495186, -1740449271,
            -1707617310, -886403111, 234421099, -1969556272};
    /**
     * JSON key for the extension array, filled once by the static initializer and used only by
     * toJson.
     */
    private static final String KEY_EXTS;
    /**
     * JSON key for the assertion value, shared by parse and toJson so both sides read and write
     * the same name.
     */
    private static final String KEY_ASSERTION;
    /**
     * JSON key for the assertion scheme, shared by parse and toJson.
     */
    private static final String KEY_ASSERTION_SCHEME;
    /**
     * Never null, because the constructor rejects null before assigning it.
     */
    private final String mAssertion;
    private final String mAssertionScheme;
    /**
     * The only mutable field, null until setExtensions is called; parse never fills it, so a
     * parsed object starts without extensions.
     */
    private Extension[] mExts;

    /**
     * Private so every instance goes through newInstance or parse; the scheme is checked first, so
     * when both arguments are null only the scheme error (a 51-character message) is raised.
     */
    private AuthenticatorSignAssertion(final String assertionScheme, final String assertion) {
        if (assertionScheme == null) {
            throw new IllegalArgumentException(decode(new int[]{1525518708, 761798605, 502941760, 715287958,
                    -1574154814, 349605874, 2079784623, -139560106, -1034157806, 1530605364, -190470128, -502627529,
                    352340813, -1801734037, -105637112, 158090648, 271027218, 1047171228, -1124426290, 1180779750,
                    2133158809, -1468037090, -586378277, 396986095, -257242828, -1377841690}, 51));
        } else if (assertion == null) {
            // Reached only when the scheme is present but the assertion is null; the decoded
            // message is cut to 45 characters.
            throw new IllegalArgumentException(decode(new int[]{1525518708, 761798605, 502941760, 715287958,
                    -1574154814, 349605874, 2079784623, -139560106, -1034157806, 1530605364, -190470128, -502627529,
                    352340813, -1801734037, -105637112, 158090648, 271027218, 1047171228, 507668825, 1388172844,
                    1841304039, -1936975207, -166949802, -464332029}, 45));
        }
        // Both fields are assigned only after both checks pass, so a half-built object is never
        // returned.
        mAssertionScheme = assertionScheme;
        mAssertion = assertion;
    }

    /**
     * Parse {@link FidoJson} into {@link AuthenticatorSignAssertion}.
     *
     * @param json the {@link FidoJson} that need to be parsed
     * @return Fido Message {@link AuthenticatorSignAssertion};
     * @throws FidoParserException
     */
    public static AuthenticatorSignAssertion parse(final FidoJson json) {
        // Only IllegalArgumentException is caught and wrapped; a ClassCastException from the cast
        // below or any other runtime exception passes through unchanged.
        try {
            // The first argument is an 802-character string rebuilt by decode from 401 ints, and
            // the second is the serialized text of the incoming JSON.
            FidoJsonSchemaValidator
                    .isValidForSchemaName(decode(new int[]{-2026550995, 2080030322, -166502306, 159851837, 1266485560,
                            -1857212966, -191220255, -825866099, -1033854835, 1034461708, 1326876365, 1556667141,
                            -549715661, 2108559870, 2028140046, 325484858, 631541829, 244592128, 57445607, 1384810800,
                            1846990735, -176396858, 697020507, -2052811732, 1825234254, -887885927, 631541829,
                            244592128, -437619210, 1974073382, 1988385254, -1882955680, 1335543704, -1789108637,
                            -339434672, -913647447, 1540668078, -1702053885, -1330321385, 1084746288, 986878164,
                            306535233, 526083190, 927433717, -670817445, 970552313, 1996605547, -592313880, -2245571,
                            -1839706956, -559198785, 363653779, -420046555, 536407841, -1702667677, 172729526,
                            -189456103, -2014835825, -631276144, -1617323147, 179945372, -2135990196, 714605358,
                            483505166, 260620358, -562916684, -1364894261, 670668980, -1374988225, 1136884250,
                            -1699594049, 1606656968, -456382236, 1167139168, 890399150, 759080553, 987947086,
                            -1110164138, -705092034, 787533386, 1735497719, 1916682359, -1752481986, 226761726,
                            554819685, -1718757699, -368195219, 585629542, 2039521556, -1008588319, 511098349,
                            879341149, 61996214, 1350556556, -1088273631, -16909928, -1346491737, 695088337,
                            -1668050528, 1844429787, -1193945661, 860031057, -1150412988, 1899724321, 462898539,
                            1220463882, -1527828188, -1068288115, -1595841684, -156177631, -815139327, 48249668,
                            502941760, 715287958, -1574154814, 349605874, 1065301470, 1685233256, 1681886151,
                            -171556768, -190470128, -502627529, -278169596, 1935638835, -287227450, 285578340,
                            491436197, -1711054913, 1111017281, -1672431288, 1988385254, -1882955680, -1213043623,
                            740733937, -485028317, 280659830, 1545448842, 1449060173, -609245532, -1224639075,
                            858570529, 770486360, 1831695064, -1082174778, 1211138440, -2085575129, -1726736577,
                            1122071788, -499871237, -755083718, -2026550995, 2080030322, 1988385254, -1882955680,
                            127134486, -772288067, 1996605547, -592313880, -2245571, -1839706956, 2136739110,
                            1765410389, 772297776, 1548110254, 124204715, 1623859063, 1988385254, -1882955680,
                            1988385254, -1882955680, -420046555, 536407841, -1388544757, -1941336396, -92566172,
                            456074807, 1412103549, -1453852593, -1010388541, -1685172883, 1988385254, -1882955680,
                            1988385254, -1882955680, 435069912, 1360329191, 1988385254, -1882955680, -420046555,
                            536407841, -105637112, 158090648, 271027218, 1047171228, -1642017668, -2128670112,
                            -2026550995, 2080030322, 1988385254, -1882955680, 1988385254, -1882955680, 2010156208,
                            -1042652625, 2142895645, -949728922, 1170972432, -558028902, -1372136272, -1616375213,
                            -194037951, -549387356, 1988385254, -1882955680, 1988385254, -1882955680, 1988385254,
                            -1882955680, 264609552, -573592689, -1009390308, -716720112, -92566172, 456074807,
                            -144020724, 1101193553, 508981630, 1604928597, 2092020463, 2024329872, -1419764491,
                            1440774929, -559198785, 363653779, 1988385254, -1882955680, 1988385254, -1882955680,
                            -420046555, 536407841, -1852165062, 1144947191, -603700511, -547530663, 1183262093,
                            -1496176302, 1526789900, -1805793429, 1988385254, -1882955680, 1988385254, -1882955680,
                            -420046555, 536407841, -342774955, 1450164046, -603700511, -547530663, 1183262093,
                            -1496176302, -526689610, 1696222737, 667595609, -1918100742, 1988385254, -1882955680,
                            -901930294, 1751321475, -1574755084, -1742714688, 1988385254, -1882955680, -1901678285,
                            -279735736, 553950, -983626896, 124204715, 1623859063, 1988385254, -1882955680,
                            1988385254, -1882955680, -420046555, 536407841, -1388544757, -1941336396, 835106012,
                            1361375594, 390087349, -1301821089, -737135482, 2106295371, 1326697031, 1136505255,
                            -1338917385, 1626003962, 320590680, 905443028, 1988385254, -1882955680, 1988385254,
                            -1882955680, 1988385254, -1882955680, -1908687703, -359136467, 1957048202, -229404008,
                            124204715, 1623859063, 1988385254, -1882955680, 1988385254, -1882955680, 1988385254,
                            -1882955680, -420046555, 536407841, -1388544757, -1941336396, -92566172, 456074807,
                            2036098197, -1826435995, -1132886832, -1433161895, 1988385254, -1882955680, 1988385254,
                            -1882955680, 1988385254, -1882955680, 435069912, 1360329191, 1988385254, -1882955680,
                            1988385254, -1882955680, -420046555, 536407841, -1681008085, 1405334334, 244612422,
                            -1782121985, -906148366, -1143236934, -1574755084, -1742714688, 1988385254, -1882955680,
                            1343814345, -335837717, 667595609, -1918100742, -901930294, 1751321475, -1574755084,
                            -1742714688, 1722496315, -1243112113, -238432458, 902054671, -1995682520, 1568011016,
                            -667254552, -2024826319, -105637112, 158090648, 271027218, 1047171228, -1124426290,
                            1180779750, -935691355, 1382635848, 63057103, 88423310, 1996605547, -592313880, -2245571,
                            -1839706956, 1392205, 849186860, -1574755084, -1742714688, -515248953, -2104267687,
                            1720319418, -1155921, 832499302, 42107235, 425040211, 1370739863, -190470128, -502627529,
                            -632374600, 1934662165, 197291947, -234550359, -110535679, 582041317, -910377295,
                            -1059553183}, 802), json.toJsonString());
            // The cast assumes the input is a JSON object; any other FidoJson type fails here with
            // ClassCastException.
            FidoJsonObject jsonObj = (FidoJsonObject) json;
            // Reads only the scheme and assertion keys; if getString yields null for a missing
            // key, the constructor's IllegalArgumentException is turned into a FidoParserException
            // below.
            return AuthenticatorSignAssertion.newInstance(jsonObj.getString(KEY_ASSERTION_SCHEME),
                    jsonObj.getString(KEY_ASSERTION));
        } catch (final IllegalArgumentException e) {
            // Keeps the original exception as the cause so its message survives for callers of
            // parse.
            throw new FidoParserException(e);
        }
    }

    /**
     * create object from assertionScheme and assertion
     */
    public static AuthenticatorSignAssertion newInstance(final String assertionScheme, final String assertion) {
        // Adds no logic of its own; the constructor's null checks are the only validation.
        return new AuthenticatorSignAssertion(assertionScheme, assertion);
    }

    /**
     * @return the assertions
     */
    public String assertion() {
        return mAssertion;
    }

    /**
     * @return the assertionSchema
     */
    public String assertionScheme() {
        return mAssertionScheme;
    }

    /**
     * Compares scheme, assertion and extensions, the same three fields hashCode uses; a new field
     * must be added to both methods to keep them consistent.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast that follows relies on this check having rejected objects of another type.
        if (!CompareUtils.isSameType(this, obj)) {
            return false;
        }
        final AuthenticatorSignAssertion other = (AuthenticatorSignAssertion) obj;
        // Extensions take part in equality, so two assertions with equal strings differ once only
        // one of them has extensions set.
        return CompareUtils.equals(mAssertionScheme, other.mAssertionScheme)
                && CompareUtils.equals(mAssertion, other.mAssertion)
                && CompareUtils.equals(mExts, other.mExts);
    }

    /**
     * @return the extensions
     */
    public Extension[] exts() {
        return mExts;
    }

    /**
     * Built from the same fields as equals, in the same order, so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        return CompareUtils.hashCode(mAssertionScheme, mAssertion, mExts);
    }

    /**
     * Set extensions.
     */
    public void setExtensions(final Extension[] exts) {
        // Stores the caller's array reference as given; null is accepted and makes toJson leave
        // the extension key out.
        mExts = exts;
    }

    /**
     * Scheme and assertion are always written, while the extension key is skipped for both null
     * and empty arrays, so those two cases serialize identically.
     */
    @Override
    public FidoJson toJson() {
        final FidoJsonObject obj = FidoJsonObject.newInstance();
        obj.put(KEY_ASSERTION_SCHEME, mAssertionScheme);
        obj.put(KEY_ASSERTION, mAssertion);
        // An empty array is treated like no extensions, which avoids writing an empty JSON array.
        if (mExts != null && mExts.length > 0) {
            final FidoJsonArray arr = FidoJsonArray.newInstance();
            // Elements keep their array order; a null element would fail with NullPointerException
            // at its toJson call.
            for (final Extension e : mExts) {
                arr.add(e.toJson());
            }
            obj.put(KEY_EXTS, arr);
        }
        return obj;
    }

    /**
     * Decodes an encoded string constant: each pair of ints is one 16-round Feistel block,
     * the result is cut to {@code length} characters.
     */
    private static String decode(final int[] data, final int length) {
        // Each pair of ints yields four chars, so data must have an even length and length must
        // not exceed data.length * 2; for KEY_ASSERTION, 6 ints give 12 chars cut to 9.
        final BlowfishBlock block = new BlowfishBlock();
        final char[] halves = new char[4];
        final char[] chars = new char[data.length * 2];
        // Sub-keys are rebuilt on every call from KEY_TABLE through the reflective helper z, so
        // KEY_TABLE itself is never changed.
        final int[] keys = new int[KEY_TABLE.length];
        for (int i = 0; i < KEY_TABLE.length; i++) {
            keys[i] = (Integer) invokeCached(-61402054, "z", new Class<?>[]{int.class}, KEY_TABLE[i]);
        }
        // block.index counts ints consumed and also sets where the output chars are written.
        block.index = 0;
        while (block.index < data.length) {
            // Splitting into unsigned 16-bit chars and joining them again gives back the original
            // int exactly; for -1 both halves are 0xFFFF and (0xFFFF << 16) + 0xFFFF is -1 again.
            halves[0] = (char) (data[block.index] >> 16);
            halves[1] = (char) data[block.index];
            halves[2] = (char) (data[block.index + 1] >> 16);
            halves[3] = (char) data[block.index + 1];
            block.left = (halves[0] << 16) + halves[1];
            block.right = (halves[2] << 16) + halves[3];
            // Paired with the second reverse call after the rounds, so each block begins from the
            // key order the previous block started with, provided reverse undoes itself.
            BlowfishBlock.reverse(keys);
            // Each round XORs the left half with one sub-key, mixes it, lets helper D produce the
            // new right half from the block and mixed value, and shifts the old right half to the
            // left.
            for (int round = 0; round < 16; round++) {
                block.left ^= keys[round];
                final int mixed = BlowfishBlock.mix(block.left);
                final int next = (Integer) invokeCached(2048236320, "D",
                        new Class<?>[]{Object.class, int.class, Object.class, Object.class},
                        block, mixed, block, block);
                block.left = block.right;
                block.right = next;
            }
            // Undoes the swap made by the last round, then the two spare sub-keys 16 and 17 are
            // XORed in, which is why the key table holds 18 entries for 16 rounds.
            final int swap = block.left;
            block.left = block.right;
            block.right = swap;
            block.right ^= keys[16];
            block.left ^= keys[17];
            // The unsigned shift and char casts split each 32-bit half into two output chars, high
            // half first.
            halves[0] = (char) (block.left >>> 16);
            halves[1] = (char) block.left;
            halves[2] = (char) (block.right >>> 16);
            halves[3] = (char) block.right;
            BlowfishBlock.reverse(keys);
            // The slots index*2 through index*2+3 line up without gaps only when the index grows
            // by two per block, as one block consumes two ints.
            chars[block.index * 2] = halves[0];
            chars[block.index * 2 + 1] = halves[1];
            chars[block.index * 2 + 2] = halves[2];
            chars[block.index * 2 + 3] = halves[3];
            // advances the block index
            invokeCached(-1011381575, "H", new Class<?>[]{Object.class, Object.class}, block, block);
        }
        // Trailing chars past length are dropped; interning returns the pooled instance, so equal
        // decoded strings share one object.
        return new String(chars, 0, length).intern();
    }

    /**
     * Invokes a static helper method looked up by name, caching the lookup; a wrapped failure is rethrown as its cause.
     */
    private static Object invokeCached(final int cacheKey, final String methodName, final Class<?>[] parameterTypes,
                                       final Object... args) {
        // The cached Method is keyed by the int cacheKey alone, so each call site must use its own
        // key for its own method name and parameter types.
        try {
            Object method = ReflectionCache.cache.get(cacheKey);
            if (method == null) {
                // getMethod finds only public methods, and invoke with a null target means the
                // helper must be static.
                method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11)).getMethod(methodName,
                        parameterTypes);
                ReflectionCache.cache.put(cacheKey, method);
            }
            // Arguments are passed as an Object array, so the int arguments arrive boxed and are
            // unboxed by reflection.
            return ((Method) method).invoke(null, args);
        } catch (final Throwable e) {
            // An InvocationTargetException is unwrapped so callers see the helper's own exception;
            // a failure with no cause, such as a lookup error, is rethrown itself.
            final Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Type erasure makes the cast to T a no-op, so any Throwable, checked or not, is rethrown
     * unchanged without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) as a statement.
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before any parse or toJson call uses the keys; the lengths 4,
        // 15 and 9 cut each decoded block output to the key's length.
        KEY_EXTS = decode(new int[]{-1160330543, 1816230781}, 4);
        KEY_ASSERTION_SCHEME = decode(new int[]{-105637112, 158090648, 271027218, 1047171228, -1124426290, 1180779750,
                -968660413, 1480182677}, 15);
        KEY_ASSERTION = decode(new int[]{-105637112, 158090648, 271027218, 1047171228, -836152159, 6981798}, 9);
    }
}
