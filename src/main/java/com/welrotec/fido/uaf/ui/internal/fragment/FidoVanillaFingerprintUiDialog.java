/*
 * Shows a non-cancelable, screenshot-blocking fingerprint prompt for an operation, naming its app,
 * and drives an authentication stub from the fragment lifecycle. The static factory stores the
 * operation info and stub. Resume starts authentication and pause pauses it. The cancel button or
 * destruction of the fragment cancels it. Retaining the instance keeps both fields across
 * configuration changes, and a fragment left without a stub dismisses itself.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welrotec.fido.uaf.ui.FidoFingerprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.R;
import com.welrotec.fido.uaf.ui.internal.util.StringUtils;

public class FidoVanillaFingerprintUiDialog extends FidoNoScreenshotDialogFragment {

    private FidoOperationInfo mOperInfo;
    private FidoFingerprintUiCallback.AuthenticationStub mStub;

    /**
     * The values go into plain fields, not arguments, so only this instance holds them; a fragment
     * recreated by the framework through the no-arg constructor has both null.
     */
    public static FidoVanillaFingerprintUiDialog build(FidoOperationInfo mOperInfo,
            FidoFingerprintUiCallback.AuthenticationStub mStub) {
        FidoVanillaFingerprintUiDialog fragment = new FidoVanillaFingerprintUiDialog();
        fragment.mOperInfo = mOperInfo;
        fragment.mStub = mStub;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // style 1: dialog without a title
        setStyle(1, 2131755347);

        // Do not let the dialog cancel on outside touch.
        setCancelable(false);

        // retain this fragment
        setRetainInstance(true);

        // With no stub there is nothing to authenticate, so the dialog closes at once instead of
        // showing a prompt that would never react.
        if (mStub == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.authenticator_fingerprint_dialog, container, false);

        // Returns the bare layout without texts or button wiring, which would need mOperInfo and
        // the stub; onCreate has already asked for dismissal.
        if (mStub == null) {
            return v;
        }

        ((TextView) v.findViewById(R.id.txtTitle)).setText(getString(R.string.fp_authenticate_title_authenticate));
        ((TextView) v.findViewById(R.id.txtInfo)).setText(
                StringUtils.getString(requireContext(), R.string.info_appid, new Object[]{mOperInfo.getFriendlyAppId()}));

        Button btnCancel = v.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelAuthentication();
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        FidoFingerprintUiCallback.AuthenticationStub stub = mStub;
        if (stub != null) {
            // Authentication runs only while the fragment is resumed; onPause pauses it, so
            // leaving and returning starts it again here.
            stub.startAuthentication();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FidoFingerprintUiCallback.AuthenticationStub stub = mStub;
        if (stub != null) {
            stub.pauseAuthentication();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained fragment the dialog is torn down with its view on rotation; clearing the
        // dismiss message keeps that teardown from being reported as a dismissal of the fragment.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FidoFingerprintUiCallback.AuthenticationStub stub = mStub;
        if (stub != null) {
            // A retained fragment is not destroyed on configuration changes, so this cancel runs
            // only when the prompt really goes away.
            stub.cancel();
        }
    }

    private void cancelAuthentication() {
        FidoFingerprintUiCallback.AuthenticationStub stub = mStub;
        if (stub != null) {
            stub.cancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme returns the theme set through setStyle in onCreate.
        final Dialog dialog = new FidoNoScreenshotDialog(getActivity(), getTheme());
        return dialog;
    }
}
