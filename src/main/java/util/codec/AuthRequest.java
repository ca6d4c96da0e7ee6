package util.codec;

import androidx.fragment.app.FragmentActivity;

/**
 * The activity base of AuthActivity, and the activity that the FIDO client UI runs its
 * dialogs on: the AndroidX fragment activity (served library), which hosts the screens'
 * fragments.
 */
public class AuthRequest extends FragmentActivity {

    /** Makes the screen's toolbar its action bar (the screen's theme has none of its own). */
    protected void setupToolbar(android.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
