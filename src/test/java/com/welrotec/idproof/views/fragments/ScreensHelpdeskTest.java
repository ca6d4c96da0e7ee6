/*
 * Runs HelpdeskStep2Fragment inside a HostActivity whose own setup stops partway. Each test
 * instance gets one such host. A plain fragment fills the container as step one, and step two
 * replaces it on the back stack. The test checks the text step two shows, that its back button
 * brings step one back into the container, and that its done button finishes the host and shows
 * the done toast.
 */
package com.welrotec.idproof.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrotec.idproof.R;
import com.welrotec.idproof.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import util.codec.HostActivity;

/** The helpdesk's second step in the proofing screen: back to the first step, or done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.StartedApp.class)
public class ScreensHelpdeskTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own host activity.
     */
    private final HostActivity host = startHost();

    /** The proofing screen; its first step, consent, stops at a hidden string (see IdProofFlowTest). */
    private static HostActivity startHost() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        // assertThrows fails the test if setup ever completes. The controller still holds the
        // created activity, and get hands it back so fragments can be added to it.
        assertThrows(NoClassDefFoundError.class, controller::setup);
        return controller.get();
    }

    private HelpdeskStep2Fragment openStep2(Fragment step1) {
        FragmentManager manager = host.getSupportFragmentManager();
        // commitNow places step one at once and without a back-stack entry, so a later pop returns
        // to it rather than leaving the container empty.
        manager.beginTransaction().add(util.codec.R.id.container, step1).commitNow();
        HelpdeskStep2Fragment step2 = HelpdeskStep2Fragment.newInstance("passport", true);
        // addToBackStack is what lets the back button restore step one. commit only queues the
        // transaction, hence the explicit executePendingTransactions on the next line.
        manager.beginTransaction().replace(util.codec.R.id.container, step2).addToBackStack(null).commit();
        manager.executePendingTransactions();
        return step2;
    }

    @Test
    public void backReturnsToStepOneAndDoneClosesTheProofingScreen() {
        Fragment step1 = new Fragment();
        HelpdeskStep2Fragment step2 = openStep2(step1);
        assertEquals("passport",
                ((TextView) step2.getView().findViewById(R.id.helpdesk_step2_text)).getText().toString());

        step2.getView().findViewById(R.id.helpdesk_step2_back).performClick();
        // Whatever transaction the click queued is run before the lookup, so the check sees its
        // result.
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals(step1, host.getSupportFragmentManager().findFragmentById(util.codec.R.id.container));

        // A fresh step two is opened for the done button because the first one was popped off the
        // stack.
        HelpdeskStep2Fragment again = openStep2(new Fragment());
        assertFalse(host.isFinishing());
        again.getView().findViewById(R.id.helpdesk_step2_done).performClick();
        assertTrue(host.isFinishing());
        // The toast is compared with the string resource, so this check follows any change to the
        // text.
        assertEquals(host.getString(R.string.idproof_done), ShadowToast.getTextOfLatestToast());
    }
}
