package com.facebook.stetho.dumpapp;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The dumpapp stream broke its framing: a frame of another type or size than the protocol allows.
 */
class DumpappFramingException extends Exception {
    public DumpappFramingException(String message) {
        super(message);
    }
}
