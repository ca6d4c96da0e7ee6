package com.welrotec.fido.uaf.internal.message.asm;

/**
 * The ASM request types (the "requestType" of an ASM request).
 */
public enum RequestType {
    GETINFO("GetInfo"),
    REGISTER("Register"),
    AUTHENTICATE("Authenticate"),
    DEREGISTER("Deregister"),
    GETREGISTRATIONS("GetRegistrations"),
    OPENSETTINGS("OpenSettings");

    public final String value;

    RequestType(String value) {
        this.value = value;
    }
}
