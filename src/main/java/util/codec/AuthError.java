package util.codec;

/**
 * Status that a key envelope carries (KeyWrapper reads it from the envelope's integer field:
 * 0 is SUCCESS, 10 to 14 and 20 the refusals) and that a failed resource fetch reports.
 */
public enum AuthError {
    SUCCESS,
    STATUS_10,
    STATUS_11,
    STATUS_12,
    STATUS_13,
    STATUS_14,
    STATUS_20,
    RESOURCE_CODE
}
