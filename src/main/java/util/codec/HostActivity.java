package util.codec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * The identity-proofing screen that AuthActivity opens for a transaction: the frame its
 * capture and helpdesk fragments are put in. The fragments post work to it and, when the
 * proofing is done, send the user back home with a closing message.
 */
public class HostActivity extends AuthRequest {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.host_frame);
        setContentView(frame);
    }

    /** Runs the task after the current callback has returned. */
    public void post(Runnable task) {
        handler.post(task);
    }

    /** Runs the task on the screen's thread. */
    public void runAction(Runnable task) {
        runOnUiThread(task);
    }

    /** Shows the closing message and returns to the screen that opened this one. */
    public void takeHome(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }
}
