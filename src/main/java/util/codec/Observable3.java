package util.codec;

public interface Observable3 {
    public void removeObserver(RisksObserver risksObserver);

    public void addObserver(RisksObserver risksObserver);

    public void setCallback(Observer3 observer3);

    public void notifyEvent(int i, EnrollCallback enrollCallback);

    public void apply(RisksState risksState);

    public void verify(RisksState risksState) throws LicenseConfigError;

    public boolean isReady();
}
