package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.welrotec.idproof.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The screens, hosted by the app's activity base AuthRequest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.StartedApp.class)
public class ScreensTest {

    private final AuthRequest host = Robolectric.buildActivity(AuthRequest.class).setup().get();

    // The progress dialog of the screens: its layout and text view keep the ids the code names.
    @Test
    public void progressDialogShowsItsTextAndCannotBeCancelled() {
        Dialog dialog = DialogHelper.createProgressDialog(host);
        dialog.show();
        DialogHelper.setDialogText(dialog, "42 %");

        assertEquals("42 %", ((TextView) dialog.findViewById(R.id.progress_text)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(dialog.isShowing());
    }

    // The link list inflates its layout in the host, then stops at its hidden version text.
    @Test
    public void linkListStopsAtItsHiddenVersionText() {
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> host.getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, new LinkListFragment()).commitNow());
        assertTrue(Arrays.stream(thrown.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("decodeText")
                && frame.getClassName().equals(LinkListFragment.class.getName())));
    }
}
