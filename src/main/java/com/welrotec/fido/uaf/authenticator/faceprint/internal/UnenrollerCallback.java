package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import java.util.concurrent.CountDownLatch;

import util.codec.EnrollResult;
import util.codec.LicenseException;
import util.codec.UnenrollListener;

/**
 * Blocks a caller until unenrollment ends, then surfaces any reported error.
 */
class UnenrollerCallback implements UnenrollListener {

    private LicenseException mException;
    /**
     * One count: whichever callback arrives first releases awaitCallback; a later countDown has no
     * effect.
     */
    private final CountDownLatch mLatch = new CountDownLatch(1);

    public void awaitCallback() {
        int i = 2 % 2;
        while (mLatch.getCount() > 0L) {
            try {
                mLatch.await();
            } catch (InterruptedException ignored) {
                // keep waiting until one of the callbacks arrives
            }
        }
        if (mException != null) {
            // the stored error is rethrown as is, without a wrapper
            UnenrollerCallback.<RuntimeException>throwUnchecked(mException);
        }
    }

    @Override
    public void onUnenrollFinish(EnrollResult enrollResult) {
        mLatch.countDown();
    }

    @Override
    public void onUnenrollError(LicenseException e) {
        // Stored before countDown so the waiter sees it once released.
        mException = e;
        mLatch.countDown();
    }

    // Throws any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
