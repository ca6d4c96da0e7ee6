package util.consent;

/** The status of a create request. */
public enum UserStatus {
    open,
    cancelCreation
}
