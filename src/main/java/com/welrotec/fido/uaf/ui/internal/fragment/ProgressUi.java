/*
 * Shows an indeterminate progress spinner as a cancelable dialog fragment that is kept across
 * configuration changes. onCreateView inflates the progress layout, tints its spinner and clears
 * the window background, and onDestroyView stops a retained dialog's dismiss message from firing
 * while its view is torn down.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.welrotec.fido.uaf.ui.R;

import util.codec.BaseDialogFragment;

/**
 * Progress indicator dialog.
 */
public class ProgressUi extends BaseDialogFragment {

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // style 1: dialog without title
      setStyle(1, 2131755334);
      setCancelable(true);
      // Retaining the instance keeps the dialog alive across activity recreation, and
      // onDestroyView checks this flag.
      setRetainInstance(true);
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      View rootView = super.onCreateView(inflater, container, savedInstanceState);
      rootView = inflater.inflate(R.layout.progress, container, false);
      ((ProgressBar) rootView.findViewById(R.id.progress)).getIndeterminateDrawable()
            .setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
      // A transparent window background shows only the spinner, without the dialog's own frame.
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      return rootView;
   }

   @Override
   public void onDestroyView() {
      // Clear the dismiss message of a retained dialog before its view is destroyed
      if (getDialog() != null && getRetainInstance()) {
         getDialog().setDismissMessage(null);
      }
      super.onDestroyView();
   }

}
