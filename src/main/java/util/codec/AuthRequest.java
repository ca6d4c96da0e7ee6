package util.codec;

import androidx.fragment.app.FragmentActivity;

/**
 * The activity base of AuthActivity, and the activity that the FIDO client UI runs its
 * dialogs on: the AndroidX fragment activity (served library), which hosts the screens'
 * fragments.
 */
public class AuthRequest extends FragmentActivity {
}
