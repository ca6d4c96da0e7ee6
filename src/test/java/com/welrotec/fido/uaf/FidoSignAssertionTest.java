package com.welrotec.fido.uaf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignResponse;
import com.welrotec.fido.uaf.internal.authenticator.storage.AuthenticatorTlvStorage;
import com.welrotec.fido.uaf.internal.authenticator.storage.KeyRecord;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.authenticator.token.SignResponseHelper;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.message.tlv.Tlvable;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The sign command of the token authenticators (authentication and transaction confirmation):
 * the UAF authentication assertion, its signature and the key's sign counter.
 */
public class FidoSignAssertionTest {

    private static final byte[] TOKEN = {9, 9, 9};
    private static final byte[] KEY_ID = {1, 2, 3, 4};
    private static final byte[] FCH = {7, 7, 7, 7};

    /** Key records by key ID, each kept as its tags' values (what the SQLite storage seals). */
    static final class MemoryStorage implements AuthenticatorTlvStorage {
        final Map<String, Map<Short, byte[]>> rows = new LinkedHashMap<>();

        public List<byte[]> keys() {
            List<byte[]> keys = new ArrayList<>();
            for (String k : rows.keySet()) {
                keys.add(k.getBytes(StandardCharsets.ISO_8859_1));
            }
            return keys;
        }

        public void load(byte[] keyId, Tlvable tlvable) {
            for (Map.Entry<Short, byte[]> e : rows.get(key(keyId)).entrySet()) {
                tlvable.setValueForTag(e.getKey(), e.getValue().clone());
            }
        }

        public void remove(byte[] keyId) {
            rows.remove(key(keyId));
        }

        public void removeAll() {
            rows.clear();
        }

        public void save(byte[] keyId, Tlvable tlvable) {
            Map<Short, byte[]> row = new HashMap<>();
            for (short tag : tlvable.tags()) {
                byte[] value = tlvable.valueForTag(tag);
                if (value != null) {
                    row.put(tag, value.clone());
                }
            }
            rows.put(key(keyId), row);
        }

        public List<KeyRecord> recordsForKhAccessToken(byte[] khAccessToken) {
            List<KeyRecord> records = new ArrayList<>();
            for (byte[] keyId : keys()) {
                KeyRecord record = KeyRecord.newInstance(keyId);
                load(keyId, record);
                if (Arrays.equals(record.getKhAccessToken(), khAccessToken)) {
                    records.add(record);
                }
            }
            return records;
        }

        public void removeKhAccessToken(byte[] khAccessToken) {
            for (KeyRecord record : recordsForKhAccessToken(khAccessToken)) {
                remove(record.getKeyId());
            }
        }

        public void softRemoveKeyRecords(List<KeyRecord> records) {
            for (KeyRecord record : records) {
                record.setIsDeleted(true);
                save(record.getKeyId(), record);
            }
        }

        private static String key(byte[] keyId) {
            return new String(keyId, StandardCharsets.ISO_8859_1);
        }
    }

    private static Map<Short, byte[]> elements(byte[] tlv) {
        final Map<Short, byte[]> out = new LinkedHashMap<>();
        Tlv.decode(tlv, (tag, value) -> out.put(tag, value == null ? new byte[0] : value));
        return out;
    }

    private static KeyPair ecKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    private static MemoryStorage storageWithKey(byte[] keyId) {
        MemoryStorage storage = new MemoryStorage();
        KeyRecord record = KeyRecord.newInstance(keyId, TOKEN, "alias", "alice");
        storage.save(record.getKeyId(), record);
        return storage;
    }

    private static byte[] sign(AuthenticatorSignRequest request, MemoryStorage storage, KeyPair pair) {
        SignResponseHelper helper = SignResponseHelper.newInstance(storage, null, new SecureRandom(), "ABCD#0001",
                (short) 1);
        KeyRecord record = helper.findKeyRecords(request, TOKEN).get(0);
        AuthenticatorSignResponse response = helper.createResponse(request, record, data -> {
            try {
                Signature s = Signature.getInstance("SHA256withECDSA");
                s.initSign(pair.getPrivate());
                s.update(data);
                return s.sign();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return ((AuthenticatorSignResponse.AuthenticatorSignResponse_Assertion) response).getAssertion();
    }

    @Test
    public void authenticationAssertionIsSignedByTheKeyAndRaisesItsCounter() throws Exception {
        KeyPair pair = ecKeyPair();
        MemoryStorage storage = storageWithKey(KEY_ID);
        AuthenticatorSignRequest request = AuthenticatorSignRequest.newInstance(0, FCH.clone(), TOKEN.clone());
        request.setAppId("https://example.org/app");

        byte[] assertion = sign(request, storage, pair);

        Map<Short, byte[]> outer = elements(assertion);
        byte[] auth = outer.get((short) 0x3E02);
        assertNotNull(auth);
        Map<Short, byte[]> parts = elements(auth);
        byte[] signedValue = parts.get((short) 0x3E04);
        byte[] signature = parts.get((short) 0x2E06);
        Map<Short, byte[]> signed = elements(signedValue);
        assertArrayEquals("ABCD#0001".getBytes(StandardCharsets.US_ASCII), signed.get((short) 0x2E0B));
        assertArrayEquals(FCH, signed.get((short) 0x2E0A));
        assertArrayEquals(KEY_ID, signed.get((short) 0x2E09));
        assertEquals(0, signed.get((short) 0x2E10).length);
        assertEquals(1, signed.get((short) 0x2E0E)[2]); // user verified, no content shown
        int counter = ByteArrayUtils.decodeIntegerLittleEndian(signed.get((short) 0x2E0D));
        assertEquals(2, counter);

        // the signature covers the whole signed-data element, tag and length included
        byte[] signedElement = Tlv.encode((short) 0x3E04, signedValue);
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(pair.getPublic());
        verifier.update(signedElement);
        assertTrue(verifier.verify(signature));

        KeyRecord stored = KeyRecord.newInstance(KEY_ID.clone());
        storage.load(KEY_ID, stored);
        assertEquals(2, stored.getSignCounter());
    }

    @Test
    public void transactionConfirmationSignsTheContentHash() throws Exception {
        byte[] content = "Pay 10 EUR to Bob".getBytes(StandardCharsets.UTF_8);
        AuthenticatorSignRequest request = AuthenticatorSignRequest.newInstance(0, FCH.clone(), TOKEN.clone());
        request.setAppId("https://example.org/app");
        request.setTransactionContent(content.clone());

        byte[] assertion = sign(request, storageWithKey(KEY_ID), ecKeyPair());

        Map<Short, byte[]> signed = elements(elements(elements(assertion).get((short) 0x3E02)).get((short) 0x3E04));
        assertEquals(2, signed.get((short) 0x2E0E)[2]); // content shown and confirmed
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(content), signed.get((short) 0x2E10));
    }

    @Test
    public void requestForAnotherKeyIsDeniedAndDeletedKeysAreDropped() {
        MemoryStorage storage = storageWithKey(KEY_ID);
        KeyRecord gone = KeyRecord.newInstance(new byte[] {5, 5}, TOKEN, "old", "bob");
        gone.setIsDeleted(true);
        storage.save(gone.getKeyId(), gone);
        final List<String> dropped = new ArrayList<>();
        SignResponseHelper helper = SignResponseHelper.newInstance(storage, null, null, "ABCD#0001", (short) 1);
        helper.setOnRemoveKeysListener((verifier, records) -> {
            for (KeyRecord r : records) {
                dropped.add(r.getAlias());
            }
        });
        AuthenticatorSignRequest request = AuthenticatorSignRequest.newInstance(0, FCH.clone(), TOKEN.clone());
        request.addKeyHandle(new byte[] {8, 8});
        try {
            helper.findKeyRecords(request, TOKEN);
            fail("a key the storage does not hold was used");
        } catch (AuthenticatorException e) {
            assertEquals(StatusCode.UAF_CMD_STATUS_ACCESS_DENIED, e.getStatusCode());
        }
        assertEquals(Arrays.asList("old"), dropped);
        assertEquals(1, storage.rows.size());
    }
}
