package com.welrotec.idproof.views.activities;

import android.app.AlertDialog;
import android.content.Intent;

import util.codec.OrientationApp;
import util.codec.SplashCancelListener;

/*
 * The splash's start: enables the application, then opens AuthActivity with the action, data
 * and extras of the intent that started the splash. A start that fails is presented in a
 * dialog; cancelling it closes the splash (SplashCancelListener).
 */
public final class SplashActivity$3 implements Runnable {

    // AuthActivity is opened by name, the way the manifest declares it.
    private static final String AUTH_ACTIVITY = "util.codec.AuthActivity";

    public final SplashActivity this$0;

    SplashActivity$3(SplashActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        OrientationApp app = (OrientationApp) this$0.getApplication();
        try {
            app.setEnabled(true);
            Intent source = this$0.getIntent();
            Intent intent = new Intent().setClassName(this$0, AUTH_ACTIVITY)
                    .setAction(source.getAction()).setData(source.getData());
            if (source.getExtras() != null) {
                intent.putExtras(source.getExtras());
            }
            this$0.startActivity(intent);
            this$0.finish();
        } catch (RuntimeException failure) {
            app.setEnabled(false);
            new AlertDialog.Builder(this$0).setMessage(String.valueOf(failure.getMessage()))
                    .setOnCancelListener(new SplashCancelListener(this)).show();
        }
    }
}
