/*
 * Click listener that forwards every click to the stored AuthFragment's retry, which starts its
 * next auth step.
 */
package util.codec;

import android.view.View;

public final class FragmentClickHandler implements View.OnClickListener{

    private AuthFragment fragment;

    public FragmentClickHandler(AuthFragment dialog){
        this.fragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        fragment.retry();
    }
}
