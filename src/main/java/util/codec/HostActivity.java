package util.codec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galtador.mobileid.idproof.IdProof;

/**
 * The identity-proofing screen that AuthActivity opens for a transaction: it initializes
 * identity proofing and runs its steps in its content frame, each step handing on to the next
 * through ResultCallback: consent, document verification, face verification (each opened from
 * its ContentFragment screen), then home with a closing message. The helpdesk screens go into
 * the outer frame. A cancelled or aborted step ends the flow. The transaction's values come under hidden
 * extra names (see AuthActivity.startActivationFlow), so the steps get no title from it.
 */
public class HostActivity extends AuthRequest implements ResultCallback {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.container);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.layout_content);
        frame.addView(content);
        setContentView(frame);
        IdProof.init(this);
        if (savedInstanceState == null) {
            showStep(ConsentController.create());
        }
    }

    private void showStep(Fragment step) {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, step).commit();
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
        showMessage(message);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConsentGiven() {
        showStep(ContentFragment.newInstance(null, null, 0));
    }

    @Override
    public void onDocumentVerified() {
        showStep(ContentFragment.newInstance(null, null, 1));
    }

    @Override
    public void onVerified() {
        takeHome(getString(R.string.idproof_done));
    }

    @Override
    public void onCancelled() {
        finish();
    }

    @Override
    public void onVerificationAborted() {
        finish();
    }

    @Override
    public void onDismissed() {
        finish();
    }
}
