/*
 * Click listener that passes its stored LinkListFragment.Entry and Context to
 * LinkListFragment.openLink whenever the view is clicked.
 */
package util.codec;

import android.content.Context;
import android.view.View;

public final class ContextClickListener implements View.OnClickListener{

    private LinkListFragment.Entry dialog;
    private Context context;

    public ContextClickListener(LinkListFragment.Entry dialog, Context context){
        this.dialog = dialog;
        this.context = context;

    }

    @Override
    public final void onClick(View view) {
        LinkListFragment.openLink(dialog, context);
    }
}
