/*
 * An unchecked exception for storage failures that carries either a wrapped cause or a message.
 */
package com.welrotec.fido.uaf.internal.storage;

public class FidoStorageException extends RuntimeException{
    public FidoStorageException(Exception e) {
        super(e);
    }

    public FidoStorageException(String s) {
        super(s);
    }
}
