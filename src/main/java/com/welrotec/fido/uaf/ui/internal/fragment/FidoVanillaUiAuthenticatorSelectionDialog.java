/*
 * Shows a list dialog in which each row joins one authenticator group's AAIDs, and reports through
 * mCallback either the tapped row's index or a cancel. select and reportCancel both take the
 * callback and null the field before calling it. Whichever comes first (a tap, back or
 * destruction) therefore reports, and any later one does nothing. The fields are set only by
 * build, not kept in arguments. A dialog the framework recreates with its empty constructor has no
 * callback, so it dismisses itself and shows a bare view.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;
import com.welrotec.fido.uaf.ui.FidoUiCallback;
import com.welrotec.fido.uaf.ui.R;

import java.util.List;

/**
 * Lets the user pick one group of authenticators: one row a group, naming its authenticators'
 * AAIDs. A pick reports the group's index; back, or leaving without a pick, reports a cancel,
 * once. Uses the username selection dialog's layouts (a list, a text row).
 */
public class FidoVanillaUiAuthenticatorSelectionDialog extends FidoNoScreenshotDialogFragment {
    private FidoUiCallback.AuthenticatorSelectionCallback mCallback;
    private List<List<FidoAuthenticatorInfo>> mAuthenticators;

    public static FidoVanillaUiAuthenticatorSelectionDialog build(List<List<FidoAuthenticatorInfo>> authenticators,
            FidoUiCallback.AuthenticatorSelectionCallback callback) {
        FidoVanillaUiAuthenticatorSelectionDialog dialog = new FidoVanillaUiAuthenticatorSelectionDialog();
        dialog.mAuthenticators = authenticators;
        dialog.mCallback = callback;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131755347);
        // Nothing could receive a result without a callback, so the dialog closes at once.
        if (mCallback == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.username_selection_dialog, container, false);
        // Returns the layout without an adapter, so the list never reads the authenticator groups
        // when there is no callback.
        if (mCallback == null) {
            return v;
        }
        RecyclerView list = (RecyclerView) v.findViewById(R.id.listUsernames);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.username_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                StringBuilder names = new StringBuilder();
                for (FidoAuthenticatorInfo info : mAuthenticators.get(position)) {
                    // The separator goes before every name except the first: AAIDs A and B give
                    // "A, B", and an empty group gives an empty row.
                    names.append(names.length() == 0 ? "" : ", ").append(info.getAaid());
                }
                TextView text = (TextView) holder.itemView.findViewById(R.id.txtUsername);
                text.setText(names);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Takes the holder's current position at click time rather than the
                        // position it was bound at, because rows are reused and rebound.
                        select(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mAuthenticators.size();
            }
        });
        return v;
    }

    private void select(int index) {
        FidoUiCallback.AuthenticatorSelectionCallback callback = mCallback;
        // Clearing the field before the call makes the result one-shot: the reportCancel that
        // onDestroy runs after this dismissal finds null.
        mCallback = null;
        if (callback != null) {
            callback.onAuthenticatorSelected(index);
        }
        // The state-loss variant lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FidoNoScreenshotDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Reports the cancel before the default back handling dismisses the dialog, so
                // onDestroy then has nothing left to report.
                reportCancel();
                super.onBackPressed();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers any exit without a tap or back press, such as the host closing. After select or
        // back this does nothing.
        reportCancel();
    }

    private void reportCancel() {
        FidoUiCallback.AuthenticatorSelectionCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
