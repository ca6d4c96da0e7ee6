/*
 * Two enrolment flags, BLINK and KEEP_STILL, carrying no data or behaviour.
 */
package util.codec;

public enum EnrollFlag {
    BLINK,
    KEEP_STILL
}
