package com.welrotec.fido.uaf.internal.storage;

public class FidoStorageException extends Exception{
    public FidoStorageException(Exception e) {
        super(e);
    }

    public FidoStorageException(String s) {
        super(s);
    }
}
