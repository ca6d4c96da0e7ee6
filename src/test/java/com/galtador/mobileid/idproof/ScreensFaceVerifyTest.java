package com.galtador.mobileid.idproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.TextureView;

import com.galtador.idv.sdk.face.api.CaptureResult;
import com.galtador.mobileid.idproof.face.FaceCapturePrompt;
import com.galtador.mobileid.idproof.face.VerifyFaceCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Face verification and the helpdesk ticket as the face screens call them, on IdProof's delegate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreensFaceVerifyTest {
    private final List<IdProof.Error> failures = new ArrayList<>();
    private final VerifyFaceCallback callback = new VerifyFaceCallback() {
        @Override public void verificationFailed(IdProof.Error e) { failures.add(e); }
        @Override public void verificationCaptured(byte[] frame, float liveness, FaceCapturePrompt prompt) { }
        @Override public void verificationScreenChanged(CaptureResult result) { }
        @Override public void verificationSuccess() { }
        @Override public void verificationStarted() { }
    };

    /** A delegate that records the verification it is asked to run. */
    public static final class Delegate {
        Object[] verified;

        public void verifyFace(TextureView view, VerifyFaceCallback callback) {
            verified = new Object[]{view, callback};
        }

        public void createHelpdeskTicket(String message, String ticketId, TextureView view, VerifyFaceCallback callback) {
            throw new IllegalArgumentException("no ticket for " + ticketId);
        }
    }

    @After
    public void noDelegate() {
        IdProof.delegate = null;
    }

    @Test
    public void uninitializedProofingIsReportedAsVerificationFailure() {
        IdProofFace.verifyFace(new TextureView(RuntimeEnvironment.getApplication()), callback);

        assertEquals(1, failures.size());
        assertEquals(IllegalStateException.class.getName(), failures.get(0).code);
    }

    @Test
    public void delegateRunsVerificationAndItsFailureReachesTheCallback() {
        Delegate delegate = new Delegate();
        IdProof.delegate = delegate;
        TextureView view = new TextureView(RuntimeEnvironment.getApplication());

        IdProofFace.verifyFace(view, callback);
        assertSame(view, delegate.verified[0]);
        assertSame(callback, delegate.verified[1]);
        assertEquals(0, failures.size());

        IdProofFace.createHelpdeskTicket("message", "T-1", view, callback);
        assertEquals(1, failures.size());
        assertEquals(IllegalArgumentException.class.getName(), failures.get(0).code);
        assertEquals("no ticket for T-1", failures.get(0).message);
    }
}
