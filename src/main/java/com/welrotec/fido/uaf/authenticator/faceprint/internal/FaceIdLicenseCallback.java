/*
 * Turns an asynchronous license configuration result into a blocking call. A single-count latch is
 * released by either the success or the failure callback, and awaitCallback waits on it and then
 * rethrows any stored failure. The two static counters are shared by all instances and rewritten
 * on each call.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintLicensor;

import java.util.concurrent.CountDownLatch;

import util.codec.ClientException;
import util.codec.LicenseResultListener;

class FaceIdLicenseCallback implements LicenseResultListener
{
  private static int flowIndex;
  private static int flowCounter = 1;
  /**
   * A count of one means the first countDown from either callback releases every waiter, and later
   * calls leave it at zero.
   */
  private final CountDownLatch mLatch = new CountDownLatch (1);
  private FaceprintLicensor.LicenseException exception;

  //Block the current thread until the success or failure callback executes.
  public void awaitCallback ()
  {
    int unused = 2 % 2;
    // Loops so that an interrupt does not end the wait: the interrupt is swallowed and waiting
    // resumes until the count reaches zero.
    while (mLatch.getCount () > 0L)
    {
      int counter = flowCounter;
      // AND plus OR equals counter plus 0x6a, so from the initial value 1 this gives 1 + 106 - 1 =
      // 106.
      int next = (counter & 0x6a) + (counter | 0x6a) - 1;
      flowIndex = next % 128;
      int parity = next % 2;
      try
      {
        mLatch.await ();
      }
      catch (InterruptedException e)
      {
        continue;
      }
      int index = flowIndex;
      int nextCounter = ((index | 0x50) << 1) - (index ^ 0x50) - 1;
      flowCounter = nextCounter % 128;
      int nextParity = nextCounter % 2;
    }
    // Read into a local so that the same reference is both tested and thrown.
    FaceprintLicensor.LicenseException exception = this.exception;
    if (exception != null)
    {
      throw exception;
    }
    int counter = flowCounter;
    int both = counter & 0x17;
    int either = (counter | 0x17) & ~both;
    int doubled = -(-(both << 1));
    int next = (either ^ doubled) + ((either & doubled) << 1);
    flowIndex = next % 128;
    if (next % 2 != 0)
    {
      int crash = 4 / 0;
    }
  }

  @Override
  public void onLicenseConfigurationFailure (ClientException clientException)
  {
    int unused = 2 % 2;
    // Stored before countDown so the released waiter finds it once await returns.
    this.exception = new FaceprintLicensor.LicenseException (clientException);
    int index = flowIndex;
    int both = index & 0x25;
    int next = both + (index ^ 0x25 | both);
    flowCounter = next % 128;
    int parity = next % 2;
    this.mLatch.countDown ();
    if (parity == 0)
    {
      ((Object) null).hashCode ();
      throw null;
    }
  }

  @Override
  public void onLicenseConfigurationSuccess ()
  {
    int unused = 2 % 2;
    int index = flowIndex;
    int next = -2 - ~((index ^ 0xc) + ((index & 0xc) << 1));
    flowCounter = next % 128;
    if (next % 2 == 0)
    {
      this.mLatch.countDown ();
      ((Object) null).hashCode ();
      throw null;
    }
    this.mLatch.countDown ();
    int currentIndex = flowIndex;
    int both = currentIndex & 0x59;
    int either = -(-(currentIndex | 0x59));
    int after = ((both | either) << 1) - (either ^ both);
    flowCounter = after % 128;
    int parity = after % 2;
  }
}
