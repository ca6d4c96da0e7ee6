/*
 * Keeps a licensor URL and entitlement ID for the faceprint authenticator in an encrypted SQLite
 * TLV store, and exposes them through FaceprintLicensorParams getters that reload on each call.
 * The object is its own Tlvable record. Save and load hand it to SQLiteTlvStorage, which reads
 * values through tags and valueForTag and writes them back through setValueForTag. Unless storage
 * was injected, each access builds the storage with a fresh keystore-backed AES-GCM cipher and
 * wipes that cipher afterwards in a finally block. Constant strings come from decryptString, which
 * depends on setDecryptKey having run first.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.content.Context;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.tlv.Tlvable;
import com.welrotec.fido.uaf.internal.security.AesGcmKeyStoreCipher;
import com.welrotec.fido.uaf.internal.security.Cipher;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.storage.FidoStorageException;
import com.welrotec.fido.uaf.internal.storage.FidoStorageSQLiteImpl;
import com.welrotec.fido.uaf.internal.storage.SQLiteTlvStorage;

import java.lang.reflect.Method;

import util.codec.SizePair;
import util.codec.ReflectionCache;

/**
 * Storage facility for {@link FaceprintLicensorParams}.
 */
public class FaceprintLicensorStorage implements FaceprintLicensorParams, Tlvable {

    /**
     * Tag numbers identify the two fields inside the stored TLV record; tags, valueForTag and
     * setValueForTag must agree on them.
     */
    private static final short TAG_URL = 1;
    private static final short TAG_ENTITLEMENT_ID = 2;
    static {
        // The key must be set before any decryptString call, since each reflective result is XORed
        // with it.
        setDecryptKey();
        char[] c = new char[]{};
        Object[] res = new Object[1];
        // Each call passes a seed that decryptString puts in SizePair.second for the helper
        // methods. The resulting strings are interned and kept in the final fields.
        decryptString(c, 45317, res);
        KEY_URL_ENTITLEMENT_ENROLLED = ((String) res[0]).intern();
        c = new char[]{};
        res = new Object[1];
        decryptString(c, 41077, res);
        KEYSTORE_ALIAS = ((String) res[0]).intern();
        c = new char[]{};
        res = new Object[1];
        decryptString(c, 57349, res);
        DB_NAME = ((String) res[0]).intern();
    }

    static void setDecryptKey() {
        decryptKey = 5737392965113061340L;
    }

    /**
     * Works in two passes over the input: the first turns each char into a long through the
     * reflective helper, the second narrows those longs back to chars. The two-argument helper is
     * the only thing that moves lv.first, so both loops end only through it. The result comes back
     * through res[0] rather than a return value.
     */
    private static void decryptString(char[] s, int v, Object[] res) {
        SizePair lv = new SizePair();
        lv.second = v;
        long[] l = new long[s.length];
        lv.first = 0;
        while (lv.first < s.length) {
            l[lv.first] = decrypt(s[lv.first], lv, lv);
            // the helper call moves lv.first on to the next character
            decrypt(lv, lv);
        }
        char[] c = new char[s.length];
        lv.first = 0;
        while (lv.first < s.length) {
            c[lv.first] = (char) l[lv.first];
            decrypt(lv, lv);
        }
        res[0] = new String(c);
    }

    /**
     * Looks up the helper method once and caches it in ReflectionCache under a fixed int key. It
     * then calls the helper statically with the char code and the shared SizePair, and XORs the
     * returned long with decryptKey and a fixed mask.
     */
    private static long decrypt(char c, Object o0, Object o1) {
        try {
            Method m = (Method) ReflectionCache.cache.get(1805159722);
            if (m == null) {
                m = ((Class<?>) ReflectionCache.findClass(0, (char) 54145, 11)).
                        getMethod("", int.class, Object.class, Object.class);
                ReflectionCache.cache.put(1805159722, m);
            }
            Long result = (Long) m.invoke(null, (int) c, o0, o1);
            return result ^ (decryptKey ^ 0x827af114ba35298fL);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Uses the same lookup-and-cache pattern as the three-argument overload, under its own cache
     * key. It returns nothing and acts only on the shared SizePair.
     */
    private static void decrypt(Object o0, Object o1) {
        try {
            Method m = (Method) ReflectionCache.cache.get(-463661606);
            if (m == null) {
                m = ((Class<?>) ReflectionCache.findClass(0, (char) 54145, 11)).
                        getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(-463661606, m);
            }
            m.invoke(null, o0, o1);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Lets a checked exception leave a method that does not declare it, because the cast to T is
     * erased at runtime. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This field has no initializer, so the value assigned in the earlier static block is kept; an
     * initializer would run after that block and replace it.
     */
    private static long decryptKey;

    private static final String KEY_URL_ENTITLEMENT_ENROLLED;
    private static final String KEYSTORE_ALIAS;
    private static final String DB_NAME;

    private String mUrl;
    private String mEntitlementId;
    /**
     * Set only by injectStorageAndCipher; while it is null, getStorage builds a new storage on
     * each call.
     */
    private SQLiteTlvStorage mStorage;
    /**
     * Holds the cipher created by getStorage until wipeCipher wipes and clears it.
     */
    private Cipher mCipher;
    private Context mContext;

    /**
     * Constructor.
     *
     * @param context An android context.
     */
    public FaceprintLicensorStorage(Context context) {
        super();
        // A null context fails at once, since getStorage later needs it to open the SQLite store.
        if (null == context) {
            char[] c = new char[]{};
            Object[] res = new Object[1];
            decryptString(c, 49019, res);
            throw new IllegalArgumentException(((String) res[0]).intern());
        }
        mContext = context;
        // The fields hold the reset defaults until a load or save replaces them.
        reset();
    }

    /**
     * Restores both fields to fixed default strings; delete calls it after clearing the store so
     * the in-memory values match.
     */
    private void reset() {
        char[] c = new char[]{};
        Object[] res = new Object[1];
        decryptString(c, 37889, res);
        mUrl = ((String) res[0]).intern();
        c = new char[]{};
        res = new Object[1];
        decryptString(c, 31379, res);
        mEntitlementId = ((String) res[0]).intern();
    }

    /**
     * Returns the injected storage when present. Otherwise it creates a keystore cipher under the
     * alias, records it in mCipher for later wiping, and wraps a new SQLite implementation for the
     * database name. The new storage is not kept, so each call opens its own.
     */
    private SQLiteTlvStorage getStorage() {
        if (mStorage != null) {
            return mStorage;
        }
        char[] c = new char[]{};
        Object[] res = new Object[1];
        decryptString(c, 41077, res);
        mCipher = new AesGcmKeyStoreCipher(((String) res[0]).intern());
        FidoStorageSQLiteImpl impl = FidoStorageSQLiteImpl.newInstance(mContext);
        c = new char[]{};
        res = new Object[1];
        decryptString(c, 57349, res);
        return SQLiteTlvStorage.newInstance(impl,
                ((String) res[0]).intern(), mCipher);
    }

    /**
     * Reads the record stored under the record key into this object via setValueForTag. A
     * FidoStorageException is ignored and leaves the fields at their previous values; the cipher
     * is wiped whether or not reading succeeded.
     */
    private void load() {
        try {
            SQLiteTlvStorage storage = getStorage();
            char[] c = new char[]{};
            Object[] res = new Object[1];
            decryptString(c, 45317, res);
            storage.load(((String) res[0]).intern().getBytes(FidoMessage.UTF8_CHARSET), this);
        } catch (FidoStorageException e) {
        } finally {
            wipeCipher();
        }
    }

    /*
     * Wipes out the cipher object.
     */
    private void wipeCipher() {
        if (null != mCipher) {
            mCipher.wipe();
            mCipher = null;
        }
    }

    /**
     * Removes the facprint licensor parameters.
     */
    public void delete() {
        try {
            // Clears every record in the store and then resets the fields; any failure is rethrown
            // as a RuntimeException wrapping the cause.
            getStorage().removeAll();
            reset();
        } catch (Exception e) {
            Object res[] = new Object[1];
            char[] c = new char[]{};
            decryptString(c, 59393, res);
            throw new RuntimeException(((String) res[0]).intern(), e);
        } finally {
            wipeCipher();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEntitlementId() {
        // Reloads from storage on every call, so the value reflects the stored record rather than
        // the in-memory one.
        load();
        return mEntitlementId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUrl() {
        load();
        return mUrl;
    }

    /**
     * Sets the storage to be used.
     *
     * @param storage The storage.
     * @param cipher  The cipher to be used.
     */
    void injectStorageAndCipher(FidoStorage storage, Cipher cipher) {
        // Replaces the default storage with the given backend and cipher under the same database
        // name. Because mStorage is then non-null, getStorage never creates a cipher, and
        // wipeCipher finds nothing to wipe.
        Object res[] = new Object[1];
        char[] c = new char[]{};
        decryptString(c, 57349, res);
        mStorage = SQLiteTlvStorage.newInstance(storage,
                ((String) res[0]).intern(), cipher);
    }

    /**
     * Saves the facprint licensor parameters.
     *
     * @param url           The url.
     * @param entitlementId The entitlement ID.
     */
    public void save(String url, String entitlementId) {
        // The fields are set before writing so that valueForTag supplies the new values during the
        // save.
        mUrl = url;
        mEntitlementId = entitlementId;

        save();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValueForTag(short tag, byte[] value) {
        // Tags other than the two known ones are rejected with an IllegalArgumentException.
        if (tag == TAG_URL) {
            mUrl = new String(value, FidoMessage.UTF8_CHARSET);
        } else if (tag == TAG_ENTITLEMENT_ID) {
            mEntitlementId = new String(value, FidoMessage.UTF8_CHARSET);
        } else {
            char[] c = new char[]{};
            Object[] res = new Object[1];
            decryptString(c, 27967, res);
            throw new IllegalArgumentException(((String) res[0]).intern());

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short[] tags() {
        return new short[]{TAG_URL, TAG_ENTITLEMENT_ID};
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] valueForTag(short tag) {
        byte[] tlvs;

        // Each field is written as UTF-8 bytes, mirroring the decoding in setValueForTag.
        if (tag == TAG_URL) {
            tlvs = mUrl.getBytes(FidoMessage.UTF8_CHARSET);
        } else if (tag == TAG_ENTITLEMENT_ID) {
            tlvs = mEntitlementId.getBytes(FidoMessage.UTF8_CHARSET);
        } else {
            char[] c = new char[]{};
            Object[] res = new Object[1];
            decryptString(c, 27967, res);
            throw new IllegalArgumentException(((String) res[0]).intern());
        }

        return tlvs;
    }

    /*
     * Saves the facprint licensor parameters.
     */
    private void save() {
        // Writes this object as one TLV record under the record key; any exception becomes a
        // RuntimeException, and the cipher is wiped in every case.
        try {
            SQLiteTlvStorage storage = getStorage();
            char[] c = new char[]{};
            Object[] res = new Object[1];
            decryptString(c, 45317, res);
            storage.save(
                    ((String) res[0]).intern().getBytes(FidoMessage.UTF8_CHARSET), this);
        } catch (Exception e) {
            char[] c = new char[]{};
            Object[] res = new Object[1];
            decryptString(c, 46769, res);
            throw new RuntimeException(((String) res[0]).intern(), e);
        } finally {
            wipeCipher();
        }
    }

}
