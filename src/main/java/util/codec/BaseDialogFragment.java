package util.codec;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog-fragment base: the resizable dialogs and the FIDO UI dialogs extend it. It is
 * the AndroidX dialog fragment (served library).
 */
public class BaseDialogFragment extends DialogFragment {
}
