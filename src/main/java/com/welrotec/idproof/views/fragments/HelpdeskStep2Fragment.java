/*
 * Shows the step name from its arguments with two buttons: back pops the fragment manager's back
 * stack, and done hands the host activity a localized finish message. newInstance stores both
 * values in the arguments bundle, and onCreate reads them back.
 */
package com.welrotec.idproof.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrotec.idproof.R;

import util.codec.BaseFragment;
import util.codec.HelpdeskListener;
import util.codec.HostActivity;
import util.codec.Step2ClickListener;

/**
 * Second helpdesk step, opened by HelpdeskStep1Fragment for the step (document) it names: the
 * user goes back to step 1, or is done and the proofing screen closes.
 */
public final class HelpdeskStep2Fragment extends BaseFragment {
    private static final String ARG_STEP_NAME = "stepName";
    private static final String ARG_DIRECT = "isDirect";

    private String stepName;
    private boolean isDirect;

    public static HelpdeskStep2Fragment newInstance(String stepName, boolean isDirect) {
        HelpdeskStep2Fragment fragment = new HelpdeskStep2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_STEP_NAME, stepName);
        args.putBoolean(ARG_DIRECT, isDirect);
        fragment.setArguments(args);
        // Arguments are used rather than fields because the framework keeps them when it recreates
        // the fragment.
        return fragment;
    }

    /** The back button's action (Step2ClickListener): returns to step 1. */
    public static Object dispatch(Object[] args, int first, int second, int identity) {
        // args[0] must be this fragment; the ints and the other elements are not read.
        HelpdeskStep2Fragment fragment = (HelpdeskStep2Fragment) args[0];
        // The pop is asynchronous and returns to the entry under this one, which is step 1 when
        // step 1 opened it.
        fragment.getFragmentManager().popBackStack();
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both values stay at their defaults: null text and false.
        if (args != null) {
            stepName = args.getString(ARG_STEP_NAME);
            isDirect = args.getBoolean(ARG_DIRECT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.helpdesk_step2, container, false);
        ((TextView) view.findViewById(R.id.helpdesk_step2_text)).setText(stepName);
        view.findViewById(R.id.helpdesk_step2_back).setOnClickListener(new Step2ClickListener(this));
        view.findViewById(R.id.helpdesk_step2_done).setOnClickListener(new HelpdeskListener(this));
        return view;
    }

    /** The done button's action (HelpdeskListener): the helpdesk steps are over. */
    public void handleButtonClick() {
        ((HostActivity) requireActivity()).takeHome(getString(R.string.idproof_done));
    }
}
