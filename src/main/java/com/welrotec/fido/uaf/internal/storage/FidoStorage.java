/*
 * A byte-keyed store contract: callers open a named database, read or write entries by key, then
 * close it.
 */
package com.welrotec.fido.uaf.internal.storage;

import java.util.List;

public interface FidoStorage {


    void open(String databaseName);

    void close();

    boolean exists();

    List<byte[]> getAllKeys();

    void put(byte[] keyId, byte[] value) throws FidoStorageException;

    void remove(byte[] keyId);

    byte[] get(byte[] keyId);

    void deleteAll();
}
