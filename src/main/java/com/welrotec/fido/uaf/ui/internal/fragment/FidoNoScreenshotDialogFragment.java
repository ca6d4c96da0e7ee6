/*
 * Makes a dialog fragment build the screenshot-blocking dialog, styled with the fragment's current
 * theme.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.app.Dialog;
import android.os.Bundle;

import util.codec.BaseDialogFragment;

public class FidoNoScreenshotDialogFragment extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FidoNoScreenshotDialog(getActivity(), getTheme());
    }
}
