/*
 * Callbacks for an unenroll request: its result, or a LicenseException.
 */
package util.codec;

public interface UnenrollListener {
    void onUnenrollFinish(EnrollResult enrollResult);

    void onUnenrollError(LicenseException e);
}
