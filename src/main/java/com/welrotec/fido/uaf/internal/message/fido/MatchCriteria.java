/*
 * Reads, validates and writes one match criterion: a set of optional fields that an
 * authenticator's properties are compared against. parse checks the JSON against a schema, then
 * reads each key in a fixed order and enforces its rules. If aaid is present, vendorID and most
 * descriptive fields are rejected. If aaid is absent, authenticationAlgorithms and
 * assertionSchemes are required. toJson writes the same keys back. Every key name, the schema name
 * and each error message are sliced out of one static char table by decode, which calls reflective
 * primitives through invokeCached. The table must be filled by initData before any key constant is
 * built.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoMessageUtil;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

public class MatchCriteria implements FidoMessage {

    private String[] mAaid;
    private String[] mVendorID;
    private String[] mKeyIDs;
    /**
     * Boxed types let null stand for a key that was absent from the JSON; parse only calls a
     * setter when the value is non-null, so absent keys stay null.
     */
    private Integer mUserVerification;
    private Integer mKeyProtection;
    private Short mMatcherProtection;
    private Integer mAttachmentHint;
    private Short mTcDisplay;
    private int[] mAuthenticationAlgorithms;
    private String[] mAssertionSchemes;
    private int[] mAttestationTypes;
    private Short mAuthenticatorVersion;
    private Extension[] mExts;

    // Packed string table and the seed used to decode it.
    private static char[] data;
    /**
     * Filled once by initData and then only read by decode. Neither field has an initializer, so
     * the static block's assignments are not overwritten later in class initialization.
     */
    private static long seed;

    static {
        // Static initializers run in textual order, so this block must stay above the KEY_
        // constants; each of them calls decode, which reads data and seed.
        initData();
    }

    /**
     * The slices lie end to end in the table: KEY_AAID uses data[3127..3130], KEY_VENDORID starts
     * at 3131 = 3127 + 4, and so on, with error messages placed between keys. KEY_EXTS ends at
     * index 3660, the last of the 3661 chars. Any new slice must fit this layout.
     */
    private static final String KEY_AAID = decode(3127, (char) 30136, 4).intern();
    private static final String KEY_VENDORID = decode(3131, (char) 58078, 8).intern();
    private static final String KEY_KEYIDS = decode(3169, (char) 50596, 6).intern();
    private static final String KEY_USERVERIFICATION = decode(3175, (char) 56802, 16).intern();
    private static final String KEY_KEYPROTECTION = decode(3229, (char) 38647, 13).intern();
    private static final String KEY_MATCHERPROTECTION = decode(3277, (char) 0, 17).intern();
    private static final String KEY_ATTACHMENTHINT = decode(3333, (char) 0, 14).intern();
    private static final String KEY_TCDISPLAY = decode(3347, (char) 0, 9).intern();
    private static final String KEY_AUTHENTICATIONALGORITHMS = decode(3387, (char) 0, 24).intern();
    private static final String KEY_ASSERTIONSCHEMES = decode(3451, (char) 53677, 16).intern();
    private static final String KEY_ATTESTATIONTYPES = decode(3499, (char) 0, 16).intern();
    private static final String KEY_AUTHENTICATORVERSION = decode(3553, (char) 24982, 20).intern();
    private static final String KEY_EXTS = decode(3657, (char) 48700, 4).intern();

    private MatchCriteria() {
    }

    public static MatchCriteria newInstance() {
        return new MatchCriteria();
    }

    /**
     * Fields are read in a fixed order, and each aaid conflict is checked as soon as that field is
     * read, so the first conflicting key decides the error. Only IllegalArgumentException is
     * wrapped into FidoParserException. A ClassCastException from a non-object json, or a failure
     * inside Extension.parse of another type, propagates unchanged.
     */
    public static MatchCriteria parse(final FidoJson json) {

        MatchCriteria matchCriteria = null;
        try {
            // Decodes chars 0..3126 of the table, the longest slice, to get the schema name, and
            // passes it with the serialized json.
            FidoJsonSchemaValidator.isValidForSchemaName(decode(0, (char) 2835, 3127).intern(), json.toJsonString());
            FidoJsonObject jsonObject = (FidoJsonObject) json;

            matchCriteria = MatchCriteria.newInstance();

            // aaid is stored before the vendorID conflict check. A conflict throws anyway, so the
            // partly filled instance is never returned.
            String[] aaidArr = jsonObject.getStrings(KEY_AAID);
            matchCriteria.setAaid(aaidArr);

            String[] vendorIDArr = jsonObject.getStrings(KEY_VENDORID);
            if (aaidArr != null && vendorIDArr != null) {
                throw new IllegalArgumentException(decode(3139, (char) 0, 30).intern());
            }
            matchCriteria.setVendorID(vendorIDArr);

            String[] keyIDs = jsonObject.getStrings(KEY_KEYIDS);
            matchCriteria.setKeyIDs(keyIDs);

            // Example: a criterion with aaid and userVerification throws here, while one with
            // vendorID and userVerification is accepted, because only aaidArr is checked.
            Number userVerification = jsonObject.getInteger(KEY_USERVERIFICATION);
            if (userVerification != null) {
                if (aaidArr != null) {
                    throw new IllegalArgumentException(decode(3191, (char) 0, 38).intern());
                } else {
                    matchCriteria.setUserVerification(userVerification.intValue());
                }
            }

            Number keyProtection = jsonObject.getInteger(KEY_KEYPROTECTION);
            if (keyProtection != null) {
                if (aaidArr != null) {
                    throw new IllegalArgumentException(decode(3242, (char) 0, 35).intern());
                } else {
                    matchCriteria.setKeyProtection(keyProtection.intValue());
                }
            }

            Number matcherProtection = jsonObject.getShort(KEY_MATCHERPROTECTION);
            if (matcherProtection != null) {
                if (aaidArr != null) {
                    throw new IllegalArgumentException(decode(3294, (char) 0, 39).intern());
                } else {
                    matchCriteria.setMatcherProtection(matcherProtection.shortValue());
                }
            }

            // attachmentHint, keyIDs and authenticatorVersion are accepted whether or not aaid is
            // present.
            Number attachmentHint = jsonObject.getInteger(KEY_ATTACHMENTHINT);
            if (attachmentHint != null) {
                matchCriteria.setAttachmentHint(attachmentHint.intValue());
            }

            Number tcDisplay = jsonObject.getShort(KEY_TCDISPLAY);
            if (tcDisplay != null) {
                if (aaidArr != null) {
                    throw new IllegalArgumentException(decode(3356, (char) 0, 31).intern());
                } else {
                    matchCriteria.setTcDisplay(tcDisplay.shortValue());
                }
            }

            // Without an aaid, authenticationAlgorithms is required
            int[] intArr = jsonObject.getInts(KEY_AUTHENTICATIONALGORITHMS);
            // Three cases: the array is present with aaid, which throws; present without aaid,
            // which is stored; absent without aaid, which throws the required-field error. Absent
            // with aaid passes silently.
            if (intArr != null) {
                if (aaidArr != null) {
                    throw new IllegalArgumentException(decode(3611, (char) 0, 46).intern());
                } else {
                    matchCriteria.setAuthenticationAlgorithms(intArr);
                }
            } else if (aaidArr == null) {
                throw new IllegalArgumentException(decode(3411, (char) 0, 40).intern());
            }

            // Without an aaid, assertionSchemes is required
            String[] strings = jsonObject.getStrings(KEY_ASSERTIONSCHEMES);
            if (strings != null) {
                if (aaidArr != null) {
                    throw new IllegalArgumentException(decode(3573, (char) 0, 38).intern());
                } else {
                    matchCriteria.setAssertionSchemes(strings);
                }
            } else if (aaidArr == null) {
                throw new IllegalArgumentException(decode(3467, (char) 0, 32).intern());
            }

            // Unlike the two fields above, attestationTypes may be missing when aaid is absent; it
            // is only forbidden alongside aaid.
            intArr = jsonObject.getInts(KEY_ATTESTATIONTYPES);
            if (intArr != null) {
                if (aaidArr != null) {
                    throw new IllegalArgumentException(decode(3515, (char) 0, 38).intern());
                } else {
                    matchCriteria.setAttestationTypes(intArr);
                }
            }

            Number authenticationVersion = jsonObject.getShort(KEY_AUTHENTICATORVERSION);
            if (authenticationVersion != null) {
                matchCriteria.setAuthenticatorVersion(authenticationVersion.shortValue());
            }

            Extension[] ext = parseExts(jsonObject);
            matchCriteria.setExtensions(ext);

            return matchCriteria;
        } catch (IllegalArgumentException e) {
            throw new FidoParserException(e);
        }
    }

    /**
     * Returns null when the exts key is absent, and a zero-length array when it holds an empty
     * array. Each element is cast to FidoJson and parsed in order, so exts keeps the JSON order.
     */
    private static Extension[] parseExts(final FidoJsonObject jsonObject) {

        FidoJsonArray jsonArray = jsonObject.getJsonArray(KEY_EXTS);
        if (jsonArray == null) {
            return null;
        }
        int size = jsonArray.size();
        Extension[] exts = new Extension[size];
        for (int i = 0; i < size; i++) {
            exts[i] = Extension.parse((FidoJson) jsonArray.get(i));
        }
        return exts;
    }

    /**
     * @return the mAaid
     */
    public String[] aaid() {
        return mAaid;
    }

    /**
     * @return the mVendorID
     */
    public String[] vendorID() {
        return mVendorID;
    }

    /**
     * @return the mKeyIDs
     */
    public String[] keyIDs() {
        return mKeyIDs;
    }

    /**
     * @return the mUserVerification
     */
    public Integer userVerification() {
        return mUserVerification;
    }

    /**
     * @return the mKeyProtection
     */
    public Integer keyProtection() {
        return mKeyProtection;
    }

    /**
     * @return the mMatcherProtection
     */
    public Short matcherProtection() {
        return mMatcherProtection;
    }

    /**
     * @return the tcDisplay
     */
    public Short tcDisplay() {
        return mTcDisplay;
    }

    /**
     * @return the mAuthenticationAlgorithms
     */
    public int[] authenticationAlgorithms() {
        return mAuthenticationAlgorithms;
    }

    /**
     * @return the mAssertionSchemes
     */
    public String[] assertionSchemes() {
        return mAssertionSchemes;
    }

    /**
     * @return the mAttestationTypes
     */
    public int[] attestationTypes() {
        return mAttestationTypes;
    }

    /**
     * @return the authenticatorVersion
     */
    public Short authenticatorVersion() {
        return mAuthenticatorVersion;
    }

    /**
     * @return the attachmentHint
     */
    public Integer attachmentHint() {
        return mAttachmentHint;
    }

    /**
     * @return the exts
     */
    public Extension[] exts() {
        return mExts;
    }

    /**
     * @param mAaid the mAaid to set
     */
    public void setAaid(final String[] mAaid) {
        this.mAaid = mAaid;
    }

    /**
     * @param mVendorID the mVendorID to set
     */
    public void setVendorID(final String[] mVendorID) {
        this.mVendorID = mVendorID;
    }

    /**
     * @param mKeyIDs the mKeyIDs to set
     */
    public void setKeyIDs(final String[] mKeyIDs) {
        this.mKeyIDs = mKeyIDs;
    }

    /**
     * @param mUserVerification the mUserVerification to set
     */
    public void setUserVerification(final int mUserVerification) {
        // Setters for numeric fields take primitives and box them, so once set such a field cannot
        // be returned to null through its setter. Array setters store the caller's reference as
        // given.
        this.mUserVerification = mUserVerification;
    }

    /**
     * @param mKeyProtection the mKeyProtection to set
     */
    public void setKeyProtection(final int mKeyProtection) {
        this.mKeyProtection = mKeyProtection;
    }

    /**
     * @param mMatcherProtection the mMatcherProtection to set
     */
    public void setMatcherProtection(final short mMatcherProtection) {
        this.mMatcherProtection = mMatcherProtection;
    }

    /**
     * @param tcDisplay the tcDisplay to set
     */
    public void setTcDisplay(final short tcDisplay) {
        this.mTcDisplay = tcDisplay;
    }

    /**
     * @param mAuthenticationAlgorithms the mAuthenticationAlgorithms to set
     */
    public void setAuthenticationAlgorithms(final int[] mAuthenticationAlgorithms) {
        this.mAuthenticationAlgorithms = mAuthenticationAlgorithms;
    }

    /**
     * @param mAssertionSchemes the mAssertionSchemes to set
     */
    public void setAssertionSchemes(final String[] mAssertionSchemes) {
        this.mAssertionSchemes = mAssertionSchemes;
    }

    /**
     * @param mAttestationTypes the mAttestationTypes to set
     */
    public void setAttestationTypes(final int[] mAttestationTypes) {
        this.mAttestationTypes = mAttestationTypes;
    }

    /**
     * @param mAuthenticatorVersion the mAuthenticatorVersion to set
     */
    public void setAuthenticatorVersion(final short mAuthenticatorVersion) {
        this.mAuthenticatorVersion = mAuthenticatorVersion;
    }


    /**
     * @param attachmentHint the attachmentHint to set
     */
    public void setAttachmentHint(final int attachmentHint) {
        this.mAttachmentHint = attachmentHint;
    }

    /**
     * @param mExts the mExts to set
     */
    public void setExtensions(final Extension[] mExts) {
        this.mExts = mExts;
    }

    @Override
    public int hashCode() {
        // Uses the same 13 fields as equals; a new field must be added to both, or equal instances
        // could hash differently.
        return CompareUtils.hashCode(mAaid, mVendorID, mKeyIDs, mUserVerification,
                mKeyProtection, mMatcherProtection, mAttachmentHint, mTcDisplay,
                mAuthenticationAlgorithms, mAssertionSchemes, mAttestationTypes,
                mAuthenticatorVersion, mExts);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Type matching is left to CompareUtils.isSameType, so the cast below depends on that
        // check rejecting other classes and null.
        if (!CompareUtils.isSameType(this, obj)) {
            return false;
        }
        MatchCriteria that = (MatchCriteria) obj;
        return CompareUtils.equals(this.mAaid, that.mAaid)
                && CompareUtils.equals(this.mVendorID, that.mVendorID)
                && CompareUtils.equals(this.mKeyIDs, that.mKeyIDs)
                && CompareUtils.equals(this.mUserVerification, that.mUserVerification)
                && CompareUtils.equals(this.mKeyProtection, that.mKeyProtection)
                && CompareUtils.equals(this.mMatcherProtection, that.mMatcherProtection)
                && CompareUtils.equals(this.mAttachmentHint, that.mAttachmentHint)
                && CompareUtils.equals(this.mTcDisplay, that.mTcDisplay)
                && CompareUtils.equals(this.mAuthenticationAlgorithms,
                that.mAuthenticationAlgorithms)
                && CompareUtils.equals(this.mAssertionSchemes, that.mAssertionSchemes)
                && CompareUtils.equals(this.mAttestationTypes, that.mAttestationTypes)
                && CompareUtils.equals(this.mAuthenticatorVersion, that.mAuthenticatorVersion)
                && CompareUtils.equals(this.mExts, that.mExts);
    }

    @Override
    public FidoJson toJson() {
        // Every key except exts is put even when its field is null; how a null value is written
        // depends on FidoJsonObject.put and FidoMessageUtil.toJson.
        FidoJsonObject jsonObj = FidoJsonObject.newInstance().put(KEY_AAID,
                FidoMessageUtil.toJson(this.mAaid)).put(KEY_VENDORID,
                FidoMessageUtil.toJson(this.mVendorID)).put(KEY_KEYIDS,
                FidoMessageUtil.toJson(this.mKeyIDs)).put(KEY_USERVERIFICATION,
                this.mUserVerification).put(KEY_KEYPROTECTION,
                this.mKeyProtection).put(KEY_MATCHERPROTECTION,
                this.mMatcherProtection).put(KEY_ATTACHMENTHINT,
                this.mAttachmentHint).put(KEY_TCDISPLAY,
                this.mTcDisplay).put(KEY_AUTHENTICATIONALGORITHMS,
                FidoMessageUtil.toJson(this.mAuthenticationAlgorithms)).put(KEY_ASSERTIONSCHEMES,
                FidoMessageUtil.toJson(this.mAssertionSchemes)).put(KEY_ATTESTATIONTYPES,
                FidoMessageUtil.toJson(this.mAttestationTypes)).put(KEY_AUTHENTICATORVERSION,
                this.mAuthenticatorVersion);
        // exts is added only when non-null, so a criterion parsed without exts produces JSON
        // without that key.
        if(this.mExts != null) {
            jsonObj.put(KEY_EXTS, Extension.toJsonArray(this.mExts));
        }

        return jsonObj;
    }

    /**
     * Decodes {@code length} characters of the packed string table starting at {@code offset}.
     */
    private static String decode(int offset, char key, int length) {
        // Two passes over a cursor: the first computes a long per position from the table char,
        // the position, seed and key; the second narrows each long to a char. Any Throwable,
        // checked or not, leaves through sneakyThrow unchanged.
        try {
            ScanOptions cursor = new ScanOptions();
            long[] values = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                // position is captured before the reflective calls, so the value is stored at the
                // index it was computed for.
                int position = cursor.position;
                char encoded = data[offset + cursor.position];
                // Both primitives are invoked with boxed arguments and return a boxed Long, so
                // each result is unboxed here.
                long expanded = (Long) invokeCached(-61670173, new Class<?>[] {int.class}, (int) encoded);
                long current = cursor.position;
                long mixed = (Long) invokeCached(1857306722,
                        new Class<?>[] {long.class, long.class, long.class, int.class},
                        expanded, current, seed, (int) key);
                values[position] = mixed;
                // Advances the cursor
                invokeCached(-281088283, new Class<?>[] {Object.class, Object.class}, cursor, cursor);
            }
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                // The cast through int keeps only the low 16 bits; for example a value of 65601
                // becomes char 65.
                chars[cursor.position] = (char) (int) values[cursor.position];
                invokeCached(-281088283, new Class<?>[] {Object.class, Object.class}, cursor, cursor);
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up (and caches) a static decoding primitive by id and invokes it,
     * rethrowing the underlying cause of any failure.
     */
    private static Object invokeCached(int id, Class<?>[] parameterTypes, Object... args) throws Throwable {
        // The first call for an id resolves the class and the public method matching
        // parameterTypes, then caches it under that id. Later calls reuse it, so the argument
        // types for a given id must never change.
        try {
            Object method = ReflectionCache.methodCache.get(id);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11))
                        .getMethod("", parameterTypes);
                ReflectionCache.methodCache.put(id, method);
            }
            // A null receiver means the target method is invoked as a static method.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps errors thrown by the target method, so the cause is rethrown to
            // show the real failure. A lookup error that carries a cause is unwrapped the same
            // way.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    static void initData() {
        try {
            // 3661 is the total length of all slices used by decode. Under ISO-8859-1 each char of
            // the literal becomes one byte, and the char view joins bytes in pairs in big-endian
            // order, so filling 3661 chars takes 7322 bytes.
            char[] chars = new char[3661];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3661);
            data = chars;
            // The same seed is passed to every decode call, so it must be set before the first
            // KEY_ constant is built.
            seed = -6769703875035957116L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
