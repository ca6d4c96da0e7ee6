/*
 * Shows a dialog without a title that lists usernames in a RecyclerView and reports the user's
 * choice through a UsernameSelectionCallback. The build factory stores the operation info, the
 * list and the callback before the fragment is shown; onCreate dismisses the dialog when no
 * callback was given. Tapping a row reads its text and hands it to the callback on a pool thread,
 * clearing the callback first; a back press reports onCancel and clears it too, and onDestroy
 * reports onCancel only when the callback is still set. Static counter pairs, advanced modulo 128,
 * are updated on nearly every call, and their parity picks between alternative paths.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoUiCallback;
import com.welrotec.fido.uaf.ui.R;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Vanilla UI dialog asking the user to select a username.
 */
public class FidoVanillaUiUserSelectionDialog extends FidoNoScreenshotDialogFragment {
    /**
     * Holds the receiver of the one result this dialog reports. It is set only by build and
     * replaced with null after a selection or a back press, so a non-null value means nothing has
     * been reported yet.
     */
    private FidoUiCallback.UsernameSelectionCallback mCallback;

    /**
     * Created in onCreateView only when a callback exists; its vertical LinearLayoutManager gives
     * one row per username.
     */
    private RecyclerView mRecyclerView;
    /**
     * Copied from onCreateView so that the adapter's onCreateViewHolder can inflate rows with the
     * same inflater; it stays null if onCreateView returned early.
     */
    private LayoutInflater mInflater;
    private FidoOperationInfo mOperInfo;
    /**
     * The rows shown, in list order; the adapter reads it for both the item count and the text of
     * each row.
     */
    private List<String> mUsernames;

    /**
     * Static accessor through which the back-press handler and the background task read mCallback.
     * For example, with stateCounter at 0, entry is 75, stateSeed becomes 75, the parity is odd so
     * the field is returned, and stateCounter ends as (75 + 97) % 128 = 44.
     */
    static FidoUiCallback.UsernameSelectionCallback readCallback(FidoVanillaUiUserSelectionDialog dialog) {
        int zero = 2 % 2;
        int entry = stateCounter + 75;
        int next = entry % 128;
        stateSeed = next;
        int entryParity = entry % 2;
        FidoUiCallback.UsernameSelectionCallback callback = dialog.mCallback;
        if (entryParity == 0) {
            int crash = 28 / 0;
        }
        int exit = next + 97;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
        return callback;
    }

    /**
     * Stores the given callback and returns it; passing null is how a selection or back press
     * marks the result as reported. With stateCounter at 44, entry is 165, stateSeed becomes 37,
     * and the odd parity lets the value be returned.
     */
    static FidoUiCallback.UsernameSelectionCallback writeCallback(FidoVanillaUiUserSelectionDialog dialog,
                                                                  FidoUiCallback.UsernameSelectionCallback callback) {
        int zero = 2 % 2;
        int entry = stateCounter + 121;
        stateSeed = entry % 128;
        int entryParity = entry % 2;
        dialog.mCallback = callback;
        if (entryParity == 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Returns mInflater, which is null until onCreateView has run with a callback present; it
     * derives its entry from stateSeed, unlike the other accessors.
     */
    static LayoutInflater readInflater(FidoVanillaUiUserSelectionDialog dialog) {
        int zero = 2 % 2;
        int entry = stateSeed + 121;
        stateCounter = entry % 128;
        int entryParity = entry % 2;
        LayoutInflater inflater = dialog.mInflater;
        if (entryParity != 0) {
            throw null;
        }
        return inflater;
    }

    /**
     * Has no branch on the parity, so it always returns the list reference; it only advances both
     * counters.
     */
    static List<String> readUsernames(FidoVanillaUiUserSelectionDialog dialog) {
        int zero = 2 % 2;
        int entry = stateCounter + 23;
        int next = entry % 128;
        stateSeed = next;
        int entryParity = entry % 2;
        List<String> usernames = dialog.mUsernames;
        int exit = next + 105;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
        return usernames;
    }

    /**
     * Factory that must be used to create the dialog, since the fields it sets have no other
     * setter. The caller's list reference is kept as is, so the usernames must be non-null and
     * later changes to that list show up in the rows.
     */
    public static FidoVanillaUiUserSelectionDialog build(final FidoOperationInfo operInfo,
                                                         final List<String> usernames,
                                                         final FidoUiCallback.UsernameSelectionCallback callback) {
        int zero = 2 % 2;
        final FidoVanillaUiUserSelectionDialog usernameDialog = new FidoVanillaUiUserSelectionDialog();
        usernameDialog.mOperInfo = operInfo;
        int entry = stateCounter + 69;
        int next = entry % 128;
        stateSeed = next;
        int entryParity = entry % 2;
        usernameDialog.mUsernames = usernames;
        usernameDialog.mCallback = callback;
        int exit = next + 23;
        stateCounter = exit % 128;
        if (exit % 2 != 0) {
            int crash = 89 / 0;
        }

        return usernameDialog;
    }

    /**
     * Applies a window style without a title, then picks the dialog flags by parity: an odd
     * stateSeed + 91 makes it non-cancelable and not retained, an even one cancelable and
     * retained. For instance, stateSeed 75 gives 166, which is even.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        int zero = 2 % 2;
        int entry = stateSeed + 107;
        stateCounter = entry % 128;
        int entryParity = entry % 2;
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, which builds the dialog with getTheme() and so picks up
        // the theme set here.
        setStyle(STYLE_NO_TITLE, 2131755347);
        int branch = stateSeed + 91;
        stateCounter = branch % 128;
        if (branch % 2 != 0) {
            setCancelable(false);
            setRetainInstance(false);
            if (mCallback != null) {
                int exit = stateSeed + 9;
                stateCounter = exit % 128;
                int exitParity = exit % 2;
                return;
            }
        } else {
            setCancelable(true);
            setRetainInstance(true);
            if (mCallback != null) {
                int exit = stateSeed + 9;
                stateCounter = exit % 128;
                int exitParity = exit % 2;
                return;
            }
        }
        // without a callback there is nobody to report a selection to
        int beforeDismiss = stateSeed + 19;
        stateCounter = beforeDismiss % 128;
        int beforeDismissParity = beforeDismiss % 2;
        // Both branches above return whenever a callback exists, so only a dialog built without
        // one reaches this dismiss.
        dismiss();
        int afterDismiss = stateCounter + 41;
        stateSeed = afterDismiss % 128;
        int afterDismissParity = afterDismiss % 2;
        int exit = stateSeed + 9;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * Both branches call the superclass and inflate the same layout; only the attachToRoot flag
     * depends on the parity of stateSeed + 51.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int zero = 2 % 2;
        int entry = stateSeed + 51;
        stateCounter = entry % 128;
        int layout;
        boolean attachToRoot;
        if (entry % 2 != 0) {
            super.onCreateView(inflater, container, savedInstanceState);
            layout = R.layout.username_selection_dialog;
            attachToRoot = true;
        } else {
            super.onCreateView(inflater, container, savedInstanceState);
            layout = R.layout.username_selection_dialog;
            attachToRoot = false;
        }
        final View v = inflater.inflate(layout, container, attachToRoot);

        // Without a callback the bare view is returned with no list wired, since onCreate has
        // already asked for a dismiss.
        if (null == mCallback) {
            int noCallback = stateCounter + 87;
            int next = noCallback % 128;
            stateSeed = next;
            int noCallbackParity = noCallback % 2;
            int exit = next + 105;
            stateCounter = exit % 128;
            int exitParity = exit % 2;
            return v;
        }
        // Saved before the adapter is attached because onCreateViewHolder reads this inflater to
        // build each row.
        this.mInflater = inflater;
        mRecyclerView = (RecyclerView) v.findViewById(R.id.listUsernames);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        UsernamesAdapter adapter = new UsernamesAdapter();
        int beforeAdapter = stateCounter + 23;
        stateSeed = beforeAdapter % 128;
        int beforeAdapterParity = beforeAdapter % 2;
        mRecyclerView.setAdapter(adapter);
        int exit = stateSeed + 35;
        stateCounter = exit % 128;
        if (exit % 2 != 0) {
            int crash = 86 / 0;
        }
        return v;
    }

    /**
     * For a retained instance, the dismiss message is cleared before the view goes away, so that
     * tearing down the dialog window does not dismiss the retained fragment as well.
     */
    @Override
    public void onDestroyView() {
        int zero = 2 % 2;
        int entry = stateCounter + 5;
        stateSeed = entry % 128;
        int entryParity = entry % 2;
        if (getDialog() != null) {
            int check = stateCounter + 83;
            stateSeed = check % 128;
            if (check % 2 == 0) {
                getRetainInstance();
                throw null;
            }
            if (getRetainInstance()) {
                int beforeReset = stateCounter + 7;
                stateSeed = beforeReset % 128;
                int beforeResetParity = beforeReset % 2;
                getDialog().setDismissMessage(null);
                int afterReset = stateCounter + 3;
                stateSeed = afterReset % 128;
                if (afterReset % 2 == 0) {
                    int unusedQuotient = 5 / 4;
                }
            }
        }
        super.onDestroyView();
        int exit = stateSeed + 39;
        stateCounter = exit % 128;
        if (exit % 2 != 0) {
            int crash = 92 / 0;
        }
    }

    /**
     * Builds the dialog with the current activity and the theme set in onCreate, overriding the
     * back press so it can report a cancellation.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        int zero = 2 % 2;
        // pass the current activity context AND THEME for the dialog.
        // Fido's dialog also disables the possibility to take screenshots.
        final FidoNoScreenshotDialog dlg = new FidoNoScreenshotDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                int zero = 2 % 2;
                int entry = backPressCounter + 5;
                backPressSeed = entry % 128;
                int entryParity = entry % 2;
                // A back press reports onCancel once and clears the callback, so a later onDestroy
                // finds null and does not report a second cancel; super.onBackPressed then
                // performs the platform's usual back handling.
                if (FidoVanillaUiUserSelectionDialog.readCallback(FidoVanillaUiUserSelectionDialog.this) != null) {
                    int beforeCancel = backPressCounter + 39;
                    backPressSeed = beforeCancel % 128;
                    int beforeCancelParity = beforeCancel % 2;
                    FidoVanillaUiUserSelectionDialog.readCallback(FidoVanillaUiUserSelectionDialog.this).onCancel();
                    FidoVanillaUiUserSelectionDialog fidoVanillaUiUserSelectionDialog = FidoVanillaUiUserSelectionDialog.this;
                    int afterCancel = backPressSeed + 27;
                    backPressCounter = afterCancel % 128;
                    int afterCancelParity = afterCancel % 2;
                    FidoVanillaUiUserSelectionDialog.writeCallback(fidoVanillaUiUserSelectionDialog, null);
                    if (afterCancelParity != 0) {
                        int crash = 17 / 0;
                    }
                }
                super.onBackPressed();
                int exit = backPressSeed + 37;
                backPressCounter = exit % 128;
                if (exit % 2 != 0) {
                    throw null;
                }
            }

            // These counters belong to the anonymous dialog class and are separate from the
            // fragment's stateCounter and stateSeed.
            private static int backPressCounter;
            private static int backPressSeed = 1;
        };
        int exit = stateSeed + 9;
        stateCounter = exit % 128;
        if (exit % 2 != 0) {
            int crash = 17 / 0;
        }
        return dlg;
    }

    /**
     * Runs for every destruction of the fragment; a callback still set here means neither a
     * selection nor a back press has reported, so onCancel is sent.
     */
    @Override
    public void onDestroy() {
        int zero = 2 % 2;
        int entry = stateSeed + 117;
        stateCounter = entry % 128;
        if (entry % 2 != 0) {
            super.onDestroy();
            throw null;
        }
        super.onDestroy();
        if (mCallback != null) {
            mCallback.onCancel();
            int afterCancel = stateCounter + 25;
            stateSeed = afterCancel % 128;
            int afterCancelParity = afterCancel % 2;
        }
        int exit = stateSeed + 49;
        stateCounter = exit % 128;
        if (exit % 2 != 0) {
            int crash = 0 / 0;
        }
    }


    /**
     * Adapter with one row per entry of mUsernames; it reads the list through the static accessors
     * on each call, so it always sees the current field.
     */
    class UsernamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            int zero = 2 % 2;
            FidoVanillaUiUserSelectionDialog dialog = FidoVanillaUiUserSelectionDialog.this;
            // The row layout is inflated with attachToRoot false because the RecyclerView attaches
            // row views itself.
            UsernameViewHolder holder = new UsernameViewHolder(FidoVanillaUiUserSelectionDialog.readInflater(dialog)
                    .inflate(R.layout.username_item, parent, false));
            int exit = adapterCounter + 125;
            adapterSeed = exit % 128;
            if (exit % 2 == 0) {
                throw null;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int zero = 2 % 2;
            int entry = adapterCounter + 85;
            adapterSeed = entry % 128;
            int entryParity = entry % 2;
            // The position indexes mUsernames directly, so row order equals list order.
            String username = FidoVanillaUiUserSelectionDialog.readUsernames(FidoVanillaUiUserSelectionDialog.this).get(position);
            int check = adapterCounter + 71;
            adapterSeed = check % 128;
            if (check % 2 == 0) {
                ((UsernameViewHolder) holder).txtUserName.setText(username);
                throw null;
            }
            ((UsernameViewHolder) holder).txtUserName.setText(username);
        }

        @Override
        public int getItemCount() {
            int zero = 2 % 2;
            int entry = adapterCounter + 61;
            adapterSeed = entry % 128;
            int entryParity = entry % 2;
            List<String> list = FidoVanillaUiUserSelectionDialog.readUsernames(FidoVanillaUiUserSelectionDialog.this);
            int size;
            if (entryParity == 0) {
                size = list.size();
                int crash = 82 / 0;
            } else {
                size = list.size();
            }
            int exit = adapterSeed + 41;
            adapterCounter = exit % 128;
            int exitParity = exit % 2;
            return size;
        }

        private UsernamesAdapter() {
        }

        /**
         * Counters of the adapter class, independent of the fragment's pair.
         */
        private static int adapterCounter;
        private static int adapterSeed = 1;
    }

    /**
     * Holds one row's TextView and wires the tap on it that reports the selection.
     */
    class UsernameViewHolder extends RecyclerView.ViewHolder {
        TextView txtUserName;

        UsernameViewHolder(final View view) {
            super(view);
            txtUserName = (TextView) view.findViewById(R.id.txtUsername);

            txtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int zero = 2 % 2;
                    int entry = clickSeed + 61;
                    clickCounter = entry % 128;
                    int entryParity = entry % 2;
                    // The username is read back from the TextView's text rather than from the
                    // list, so the reported string is exactly what the row shows.
                    final String username = UsernameViewHolder.this.txtUserName.getText().toString();

                    // the selection is reported off the UI thread
                    AsyncTask async = new AsyncTask() {
                        // Raw AsyncTask erases the parameter type to Object[]; this bridge casts
                        // back to Void[], which succeeds because execution passes the Void[0]
                        // array built below.
                        @Override
                        protected Object doInBackground(Object[] params) {
                            int zero = 2 % 2;
                            int entry = taskCounter + 51;
                            taskSeed = entry % 128;
                            int entryParity = entry % 2;
                            Void[] voids = (Void[]) params;
                            if (entryParity == 0) {
                                doInBackground(voids);
                                throw null;
                            }
                            Void result = doInBackground(voids);
                            int exit = taskCounter + 73;
                            taskSeed = exit % 128;
                            int exitParity = exit % 2;
                            return result;
                        }

                        // Reports the tapped username only while a callback is set. The callback
                        // is cleared before onUsernameSelected is called, so a later tap's task
                        // and onDestroy both find null and report nothing more.
                        protected Void doInBackground(Void... params) {
                            int zero = 2 % 2;
                            int entry = taskCounter + 19;
                            taskSeed = entry % 128;
                            selection:
                            {
                                if (entry % 2 == 0) {
                                    FidoUiCallback.UsernameSelectionCallback callback =
                                            FidoVanillaUiUserSelectionDialog.readCallback(FidoVanillaUiUserSelectionDialog.this);
                                    int crash = 72 / 0;
                                    if (callback == null) {
                                        break selection;
                                    }
                                } else if (FidoVanillaUiUserSelectionDialog.readCallback(FidoVanillaUiUserSelectionDialog.this)
                                        == null) {
                                    break selection;
                                }
                                FidoUiCallback.UsernameSelectionCallback callback =
                                        FidoVanillaUiUserSelectionDialog.readCallback(FidoVanillaUiUserSelectionDialog.this);
                                int check = taskCounter + 13;
                                taskSeed = check % 128;
                                if (check % 2 == 0) {
                                    throw null;
                                }
                                FidoVanillaUiUserSelectionDialog fidoVanillaUiUserSelectionDialog = FidoVanillaUiUserSelectionDialog.this;
                                int beforeClear = taskSeed + 65;
                                taskCounter = beforeClear % 128;
                                int beforeClearParity = beforeClear % 2;
                                // Clearing comes before the report so that the callback is already
                                // marked as used while onUsernameSelected runs.
                                FidoVanillaUiUserSelectionDialog.writeCallback(fidoVanillaUiUserSelectionDialog, null);
                                callback.onUsernameSelected(username);
                                int afterSelect = taskSeed + 51;
                                taskCounter = afterSelect % 128;
                                int afterSelectParity = afterSelect % 2;
                            }
                            int exit = taskSeed + 65;
                            taskCounter = exit % 128;
                            int exitParity = exit % 2;
                            return null;
                        }

                        private static int taskCounter;
                        private static int taskSeed = 1;
                    };
                    // Tasks run on the shared thread pool instead of AsyncTask's default serial
                    // executor.
                    Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

                    // Empty argument array; its Void[] type is what the bridge method casts back
                    // to.
                    Void[] params = new Void[0];
                    int beforeExecute = clickCounter + 99;
                    clickSeed = beforeExecute % 128;
                    int beforeExecuteParity = beforeExecute % 2;
                    async.executeOnExecutor(executor, params);
                    if (beforeExecuteParity == 0) {
                        throw null;
                    }
                }

                // Click counters of the listener class, separate from the task's and the
                // fragment's counters.
                private static int clickCounter;
                private static int clickSeed = 1;
            });

        }
    }

    // Counters that select between the alternative control paths.
    private static int stateCounter;
    /**
     * Starting at 0 and 1, both counters are static, so every dialog instance and every accessor
     * call advances the same pair, and the path a call takes depends on all earlier calls.
     */
    private static int stateSeed = 1;
}
