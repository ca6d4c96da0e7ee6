package util.codec;

/** Outcome of a select clause's claim (kotlinx.coroutines' TrySelectDetailedResult). */
public enum StatusCode2 {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
}
