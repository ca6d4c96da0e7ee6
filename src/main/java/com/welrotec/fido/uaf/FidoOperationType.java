package com.welrotec.fido.uaf;

/**
 * The FIDO UAF operations (the "op" of a message's header).
 */
public enum FidoOperationType {
    REGISTRATION,
    AUTHENTICATION,
    DEREGISTRATION
}
