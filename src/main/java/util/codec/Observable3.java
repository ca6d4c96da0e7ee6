/*
 * Contract for a component that tracks EnrollMarker observers, takes an unenroll callback, applies
 * or verifies EnrollTarget objects, and reports readiness.
 */
package util.codec;

public interface Observable3 {
    public void removeObserver(EnrollMarker enrollMarker);

    public void addObserver(EnrollMarker enrollMarker);

    public void setCallback(UnenrollListener unenrollListener);

    public void notifyEvent(int i, EnrollCallback enrollCallback);

    public void apply(EnrollTarget enrollTarget);

    public void verify(EnrollTarget enrollTarget) throws LicenseException;

    public boolean isReady();
}
