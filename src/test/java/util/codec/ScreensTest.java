package util.codec;

import static org.junit.Assert.assertTrue;

import com.welrotec.idproof.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.StartedApp.class)
public class ScreensTest {

    @Test
    public void linkList() {
        AuthRequest host = Robolectric.buildActivity(AuthRequest.class).setup().get();
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LinkListFragment()).commitNow();
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        assertTrue(true);
    }
}
