package util.codec;

/**
 * Outcome of a face enrol, verify or unenrol operation, as the capture SDK reports it.
 */
public enum EnrollResult {
    INITIAL,
    ACCEPTED,
    SUCCESS,
    CANCELLED,
    TIMEOUT,
    ERROR,
    NOT_SUPPORTED,
    NO_MATCH,
    MATCH_FAILED,
    ALREADY_ENROLLED,
    NOT_ENROLLED,
    ALREADY_IN_PROGRESS,
    BAD_QUALITY,
    LOW_QUALITY,
    POOR_QUALITY,
    INVALID_STATUS,
    UNEXPECTED_STATUS
}
