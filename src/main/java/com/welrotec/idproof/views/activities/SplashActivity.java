package com.welrotec.idproof.views.activities;

import android.app.Activity;
import android.os.Bundle;

/*
 * SplashActivity
 *  - The launcher: marks the application as started and hands the intent that opened it
 *    (the launcher's, or a notification's from LaunchHelper) on to AuthActivity, which sends
 *    every start that has not come through here back to it
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SplashActivity$3(this).run();
    }

    // Cancelling the dialog of a start that failed closes the splash.
    public static void handleDialogCancel(SplashActivity activity) {
        activity.finish();
    }
}
