package com.galtador.mobileid.idproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.TextureView;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.mobileid.idproof.document.DocCapturePrompt;
import com.galtador.mobileid.idproof.document.VerifyDocumentCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Document verification: the screen's request reaches the SDK's delegate, its answers the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdProofDocVerifyTest {

    /** Stands where the SDK's delegate stands: starts, then reports success; frees its camera. */
    public static final class VerifyingDelegate {
        final List<Object> calls = new ArrayList<>();

        public void verifyDocument(int mode, TextureView view, VerifyDocumentCallback callback) {
            calls.add(mode);
            calls.add(view);
            callback.verificationStarted();
            callback.verificationSuccess();
        }

        public void freeCamera() {
            calls.add("freed");
        }
    }

    static final class Recording implements VerifyDocumentCallback {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void verificationFailed(IdProof.Error e) {
            calls.add(e);
        }

        @Override
        public void verificationCaptured(byte[] frame, float quality, DocCapturePrompt prompt) {
            calls.add(prompt);
        }

        @Override
        public void verificationScreenChanged(CaptureResult result) {
            calls.add(result);
        }

        @Override
        public void verificationSuccess() {
            calls.add("success");
        }

        @Override
        public void verificationStarted() {
            calls.add("started");
        }
    }

    @After
    public void reset() {
        IdProof.delegate = null;
    }

    @Test
    public void verificationRunsOnTheDelegateAndFreesItsCamera() {
        VerifyingDelegate delegate = new VerifyingDelegate();
        IdProof.delegate = delegate;
        TextureView view = new TextureView(RuntimeEnvironment.getApplication());
        Recording callback = new Recording();
        IdProofDoc.verifyDocument(2, view, callback);
        IdProofDoc.freeCamera();
        assertEquals(2, delegate.calls.get(0));
        assertSame(view, delegate.calls.get(1));
        assertEquals("freed", delegate.calls.get(2));
        assertEquals(List.of("started", "success"), callback.calls);
    }

    @Test
    public void verificationBeforeInitializationFailsAndFreeingDoesNothing() {
        Recording callback = new Recording();
        IdProofDoc.verifyDocument(1, null, callback);
        IdProofDoc.freeCamera();
        assertEquals(IllegalStateException.class.getName(), ((IdProof.Error) callback.calls.get(0)).code);
    }
}
