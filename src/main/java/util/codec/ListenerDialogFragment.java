/*
 * Binds the host activity as the ResultCallback only for fragments that have no parent, and delays
 * showing a queued dialog until onStart, with started true from onStart until onStop.
 */
package util.codec;

import android.app.Dialog;
import android.content.Context;

/**
 * Fragment that forwards results to a host implementing ResultCallback and shows
 * a pending dialog once the fragment is started.
 */
public class ListenerDialogFragment extends BaseFragment
{
    public ResultCallback listener;
    Dialog pendingDialog = null, shownDialog = null;
    boolean started = false;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Delegate toplevel fragment only
        if (getParentFragment() != null)
            return;
        if (context instanceof ResultCallback)
        {
            try
            {
                listener = (ResultCallback) context;
            }
            catch (final ClassCastException e)
            {
                throw new ClassCastException(getActivity().toString() + PermissionFragment.PermissionCallback.class.getSimpleName());
            }
        }
    }

    public final ResultCallback getListener()
    {
        return listener;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        started = true;
        // pendingDialog is cleared before show so a later onStart does not show the same dialog
        // again, while shownDialog keeps the reference.
        if(pendingDialog!=null)
        {
            shownDialog=pendingDialog;
            pendingDialog=null;
            shownDialog.show();
        }
    }

    @Override
    public void onStop()
    {
        started= false;
        super.onStop();
    }

}
