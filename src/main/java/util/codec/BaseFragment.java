package util.codec;

import androidx.fragment.app.Fragment;

/**
 * The app's fragment base: the screens and the FIDO passcode fragments extend it. It is the
 * AndroidX fragment (served library), whose lifecycle, arguments and fragment managers the
 * subclasses use.
 */
public class BaseFragment extends Fragment {

    /** Thrown by PluginLoader when a fragment class can't be found, cast or instantiated. */
    public static class PluginException extends Fragment.InstantiationException {
        public PluginException(String message, Exception cause) {
            super(message, cause);
        }
    }
}
