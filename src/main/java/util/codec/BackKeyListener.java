/*
 * Handles keys for a ResizableDialog's dialog: the back key finishes the owner's hosting activity
 * and is consumed, and all other keys pass through unhandled.
 */
package util.codec;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements android.content.DialogInterface.OnKeyListener
{
	private ResizableDialog owner;

	BackKeyListener(ResizableDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			owner.getActivity().finish();
			return true;
		}
		return false;
	}
}
