package com.welrotec.fido.uaf.authenticator.faceprint;

/**
 * Quality threshold of the face captures that the faceprint authenticator accepts.
 */
public enum FaceprintQuality {
    LOW,
    MED,
    HIGH;

    public boolean isAtLeast(FaceprintQuality other) {
        return compareTo(other) >= 0;
    }
}
