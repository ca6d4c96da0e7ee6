package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.welrotec.idproof.StartTest;
import com.welrotec.idproof.views.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen that the launcher hands on to (AuthActivity) and the views it looks up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.StartedApp.class)
public class AuthScreenTest {

    // The intent the launcher hands on reaches the manifest's AuthActivity, whose theme leaves
    // the action bar to the screen's own toolbar.
    @Test
    public void launcherIntentResolvesToDeclaredAuthActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();

        ActivityInfo info = app.getPackageManager().getActivityInfo(next.getComponent(), PackageManager.GET_META_DATA);
        assertEquals("util.codec.AuthActivity", info.name);
        assertEquals(android.R.style.Theme_Material_Light_NoActionBar, info.getThemeResource());
    }

    // AuthActivity's layout holds, under the numbers its code uses, the views it casts them to,
    // and the navigation menu the items it shows, hides and handles.
    @Test
    public void authLayoutHoldsTheViewsAndMenuTheScreenLooksUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        activity.setContentView(2131427357);

        DrawerHost drawer = (DrawerHost) activity.findViewById(2131230841);
        NavigationMenu menu = (NavigationMenu) activity.findViewById(2131230929);
        assertNotNull(drawer);
        assertTrue(activity.findViewById(2131230914) instanceof AppToolbar);
        assertTrue(activity.findViewById(2131230890) instanceof ImageView);
        View loading = activity.findViewById(2131230799);
        assertNotNull(loading);
        assertNotNull(activity.findViewById(2131230860));
        assertNotNull(activity.findViewById(2131230913));
        for (int id = 2131230925; id <= 2131230928; id++) {
            assertNotNull(menu.getMenu().findItem(id));
        }
        int[] picked = {0};
        menu.setNavigationItemSelectedListener(item -> {
            picked[0] = item.getItemId();
            return true;
        });
        menu.findViewById(2131230926).performClick();
        assertEquals(2131230926, picked[0]);
    }
}
