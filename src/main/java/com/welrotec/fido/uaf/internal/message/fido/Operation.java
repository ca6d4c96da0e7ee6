package com.welrotec.fido.uaf.internal.message.fido;

/**
 * The UAF operations, as the "op" of an operation header names them.
 */
public enum Operation {
    REG("Reg"),
    AUTH("Auth"),
    DEREG("Dereg");

    public final String value;

    Operation(String value) {
        this.value = value;
    }

    /**
     * @throws IllegalArgumentException if the text names no operation
     */
    public static Operation parse(String value) {
        for (Operation operation : values()) {
            if (operation.value.equals(value)) {
                return operation;
            }
        }
        throw new IllegalArgumentException("Unknown operation " + value);
    }
}
