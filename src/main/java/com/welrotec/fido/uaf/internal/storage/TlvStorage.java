package com.welrotec.fido.uaf.internal.storage;

import com.welrotec.fido.uaf.internal.message.tlv.Tlvable;

import java.util.List;

public interface TlvStorage {

    List<byte[]> keys();

    void load(byte[] keyId, Tlvable tlvable);

    void remove(byte[] keyId);

    void removeAll();

    void save(byte[] keyId, Tlvable tlvable);


}
