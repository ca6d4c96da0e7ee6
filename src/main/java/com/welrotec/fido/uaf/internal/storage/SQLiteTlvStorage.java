/*
 * Stores Tlvable records in a FidoStorage database named by a fixed prefix plus the kid, and
 * encrypts each record's TLV encoding with the supplied Cipher. save joins the record's tags into
 * one TLV buffer, encrypts it with the key id as associated data and puts it under that key. load
 * reverses these steps and passes each decoded tag back into the Tlvable. Each method that touches
 * storage opens the database first and closes it in a finally block, ignoring any failure on
 * close. Plaintext and ciphertext buffers are wiped after use.
 */
package com.welrotec.fido.uaf.internal.storage;

import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.message.tlv.Tlvable;
import com.welrotec.fido.uaf.internal.security.Cipher;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class SQLiteTlvStorage implements TlvStorage
{

    /**
     * Static state that only decodeString reads and writes; every instance and thread shares it.
     */
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    private static long decodeKey;
    /**
     * Put in front of the kid to give each kid its own database name.
     */
    public static final String KEY_DB_NAME_PREFIX;
    public FidoStorage mStorage;
    public String mName;
    /**
     * A single cipher shared by all calls; its AAD is set just before each encrypt or decrypt.
     */
    protected Cipher mCipher;

    static {
        // This must run before the decodeString call below, because decodeString reads decodeKey.
        initDecodeKey();
        KEY_DB_NAME_PREFIX = decodeString(new char[]{'\uf343', '\u1c18'}, 61211).intern();
    }

    public SQLiteTlvStorage(FidoStorage storage, String kid, Cipher cipher) {
        if (storage == null)
            throw new IllegalArgumentException(decodeString(new char[]{}, 33211).intern());
        if (kid == null)
            throw new IllegalArgumentException(decodeString(new char[]{}, 61837).intern());
        if (cipher == null)
            throw new IllegalArgumentException(decodeString(new char[]{}, 37013).intern());
        mStorage = storage;
        // Records with different kids therefore live in separate databases.
        mName = KEY_DB_NAME_PREFIX + kid;
        mCipher = cipher;
    }

    public static SQLiteTlvStorage newInstance(FidoStorage storage, String kid, Cipher cipher) {

        return new SQLiteTlvStorage(storage, kid, cipher);

    }

    /**
     * Decrypts b with aad as the associated data, then hands each decoded tag and value pair to
     * tlvable. An IOException is wrapped in a RuntimeException, and any other throwable is
     * rethrown unchanged.
     */
    public void decryptAndDecode(final byte[] b, byte[] aad, final Tlvable tlvable) {


        byte[] plain = null;

        try {
            // The AAD must match the one used by encodeAndEncrypt, here the key id, or decryption
            // fails.
            this.mCipher.setAad(aad);
            plain = this.mCipher.decrypt(b);
            Tlv.decode(plain, new Tlv.DecodeCallback() {
                @Override
                public void onRead(short tag, byte[] value) {
                    tlvable.setValueForTag(tag, value);
                }
            });
        } catch (Throwable e) {
            if (e instanceof IOException) {
                throw new RuntimeException(e);
            }
            throw getRuntimeException(e);
        } finally {
            // The plaintext is wiped on both success and failure, once tlvable has taken its
            // values.
            ByteArrayUtils.wipe(plain);
        }
    }

    /**
     * Makes two passes: the first sizes the buffer, the second fills it. Example: two tags with
     * values of 3 and 5 bytes give size 7 + 9 = 16.
     */
    public byte[] encodeAndEncrypt(Tlvable tlvable, byte[] aad) {
        short[] tags = tlvable.tags();
        // Each TLV entry adds a 4-byte header to its value
        int size = 0;
        for (short tag : tags) {
            byte[] value = tlvable.valueForTag(tag);
            size += value.length + 4;
            // This copy is only needed for its length, so it is wiped at once. valueForTag is
            // called again in the second pass.
            ByteArrayUtils.wipe(value);
        }
        byte[] encoded = null;
        try {
            // If an encoded TLV is longer than the size counted above, the arraycopy below throws
            // instead of overflowing.
            encoded = new byte[size];
            int offset = 0;
            for (short tag : tags) {
                byte[] tlv = Tlv.encode(tag, tlvable.valueForTag(tag), true);
                System.arraycopy(tlv, 0, encoded, offset, tlv.length);
                offset += tlv.length;
                ByteArrayUtils.wipe(tlv);
            }
            // Binding the key id as AAD ties the ciphertext to the key it is stored under.
            mCipher.setAad(aad);
            return mCipher.encrypt(encoded);
        } finally {
            ByteArrayUtils.wipe(encoded);
        }
    }

    @Override
    public List<byte[]> keys() {
        try {
            this.mStorage.open(this.mName);
            return this.mStorage.getAllKeys();
        } finally {
            try {
                this.mStorage.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void load(final byte[] keyId, Tlvable tlvable) {


        // Either argument being null is rejected before the database is opened.
        if (keyId == null || tlvable == null) {
            throw new IllegalArgumentException(decodeString(new char[]{}, 48299).intern());
        }

        byte[] bytes = null;
        try {
            mStorage.open(mName);
            bytes = mStorage.get(keyId);
            // A missing key raises FidoStorageException and leaves tlvable unchanged.
            if (bytes == null) {
                //Key not found
                throw new FidoStorageException(decodeString(new char[]{}, 53819).intern());
            } else {
                decryptAndDecode(bytes, keyId, tlvable);
            }
        } catch (FidoStorageException e) {
            // The exception is already unchecked, so getRuntimeException rethrows the same object.
            throw getRuntimeException(e);
        } finally {
            try {
                mStorage.close();
            } catch (Exception ignored) {
            }
            // Wipes the stored ciphertext array that get returned, after decoding.
            ByteArrayUtils.wipe(bytes);
        }
    }

    @Override
    public void remove(byte[] keyId) {


        if (keyId == null) {
            throw new IllegalArgumentException(decodeString(new char[]{}, 25919).intern());
        }
        try {
            mStorage.open(mName);
            mStorage.remove(keyId);

        } finally {
            try {
                mStorage.close();
            } catch (Exception ignored) {
            }
        }

    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public void removeAll() {


        try {
            // Deletes every entry in this kid's database only, since mName is unique to the kid.
            mStorage.open(mName);
            mStorage.deleteAll();
        } finally {
            try {
                mStorage.close();
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public void save(byte[] keyId, Tlvable tlvable) {


        if (keyId == null || tlvable == null) {
            throw new IllegalArgumentException(decodeString(new char[]{}, 48299).intern());
        }


        byte[] value = null;

        try {
            // The database is opened before encryption, so an encoding failure still reaches the
            // close in finally.
            mStorage.open(mName);
            value = encodeAndEncrypt(tlvable, keyId);
            mStorage.put(keyId, value);

        } catch (FidoStorageException e) {
            throw getRuntimeException(e);
        } finally {
            try {
                mStorage.close();
            } catch (Exception ignored) {
            }
            // Wipes the ciphertext once put has been called, whether or not put succeeded.
            ByteArrayUtils.wipe(value);
        }
    }

    // Decodes an obfuscated string through reflectively resolved helper methods
    private static String decodeString(char[] chars, int seed) {
        // Maps each char through a method found by reflection, mixes the result with decodeKey by
        // multiplication or XOR depending on the parity of flow, then narrows each value to a
        // char. Method lookups are cached in ReflectionCache under fixed ids.
        try {
            SizePair state = new SizePair();
            state.seed = seed;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int flow = decodeFlowCounter + 85;
                decodeFlowState = flow % 128;
                int index = state.index;
                Object[] decodeArgs = {(int) chars[state.index], state, state};
                Object decodeMethod = ReflectionCache.cache.get(1805159722);
                if (decodeMethod == null) {
                    decodeMethod = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                            .getMethod("", int.class, Object.class, Object.class);
                    ReflectionCache.cache.put(1805159722, decodeMethod);
                }
                // Method.invoke wraps exceptions from the target, so the catch below rethrows the
                // underlying cause when there is one.
                long value = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                if (flow % 2 != 0) {
                    decoded[index] = value * (decodeKey & 0x827af114ba35298fL);
                } else {
                    decoded[index] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                }
                Object[] advanceArgs = {state, state};
                Object advanceMethod = ReflectionCache.cache.get(-463661606);
                if (advanceMethod == null) {
                    advanceMethod = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-463661606, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
                int next = decodeFlowCounter + 55;
                decodeFlowState = next % 128;
            }
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int next = decodeFlowState + 99;
                decodeFlowCounter = next % 128;
                // Narrowing to char keeps only the low 16 bits of each decoded value.
                result[state.index] = (char) (int) decoded[state.index];
                Object[] advanceArgs = {state, state};
                Object advanceMethod = ReflectionCache.cache.get(-463661606);
                if (advanceMethod == null) {
                    advanceMethod = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-463661606, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            return new String(result);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw getRuntimeException(cause != null ? cause : e);
        }
    }

    static void initDecodeKey() {
        decodeKey = 1480951468297214631L;
    }

    /**
     * Throws e unchecked through an unchecked generic cast and never returns. The RuntimeException
     * return type lets callers write throw getRuntimeException(e) so the compiler treats the path
     * as ending.
     */
    private static <T extends Throwable> RuntimeException getRuntimeException(Throwable e) throws T {
        throw (T) e;
    }

}
