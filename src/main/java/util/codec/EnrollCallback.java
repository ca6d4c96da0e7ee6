/*
 * Receives an enrollment's outcome: a LicenseException on error or an EnrollResult on finish.
 */
package util.codec;

public interface EnrollCallback {
    void onEnrollError(LicenseException enrollError);
    void onEnrollFinish(EnrollResult enrollResult);
}
