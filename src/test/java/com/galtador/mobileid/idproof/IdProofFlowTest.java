package com.galtador.mobileid.idproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.TextureView;

import com.galtador.mobileid.idproof.common.GetUserConsentCallback;
import com.galtador.mobileid.idproof.document.VerifyDocumentCallback;
import com.galtador.mobileid.idproof.face.VerifyFaceCallback;
import com.welrotec.idproof.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.codec.ConsentController;
import util.codec.HostActivity;

/**
 * Identity proofing as the program joins it: the host runs each step, and each step's SDK call
 * runs on the delegate that the host creates, as far as the first hidden string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdProofFlowTest {
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void uninitialized() {
        IdProof.delegate = null;
    }

    /** A step's callback that records each call's name and its argument. */
    private <T> T recording(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            calls.add(args == null ? null : args[0]);
            return null;
        }));
    }

    /** Starts the host; its first step, consent, stops at a hidden string (see the first test). */
    private static HostActivity startHost() {
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class);
        assertThrows(NoClassDefFoundError.class, host::setup);
        return host.get();
    }

    // The host shows consent, which asks the server stand-in on the program's delegate; the server's
    // prompt comes back to the consent screen, whose fallback for the prompt's missing body is hidden.
    @Test
    public void theHostRunsConsentOnTheProgramsDelegate() {
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class);
        NoClassDefFoundError stop = assertThrows(NoClassDefFoundError.class, host::setup);

        assertTrue(IdProof.delegate instanceof SdkDelegate);
        assertTrue(host.get().getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof ConsentController);
        List<String> path = Arrays.stream(stop.getStackTrace()).map(f -> f.getClassName() + "." + f.getMethodName()).toList();
        assertTrue(path.toString(), path.contains(ConsentController.class.getName() + ".consentRequired"));
        assertTrue(path.toString(), path.stream().anyMatch(f -> f.startsWith(ProofingServer.class.getName())));
    }

    // After consent the host creates the document step's screen (ContentFragment, mode 0), whose class
    // stops at its hidden keys; the step's call runs on the program's delegate into the document SDK,
    // which stops at its own.
    @Test
    public void afterConsentTheDocumentStepAndItsSdk() {
        HostActivity host = startHost();
        assertThrows(LinkageError.class, host::onConsentGiven);

        IdProofDoc.verifyDocument(2, new TextureView(host), recording(VerifyDocumentCallback.class));
        assertEquals("verificationFailed", calls.get(0));
        assertEquals(ArrayIndexOutOfBoundsException.class.getName(), ((IdProof.Error) calls.get(1)).code);
    }

    // After the document the host creates the face step's screen (ContentFragment, mode 1); the
    // step's call runs on the program's delegate into the face SDK, which stops at its own.
    @Test
    public void afterTheDocumentTheFaceStepAndItsSdk() {
        HostActivity host = startHost();
        assertThrows(LinkageError.class, host::onDocumentVerified);

        IdProofFace.verifyFace(new TextureView(host), recording(VerifyFaceCallback.class));
        assertEquals("verificationFailed", calls.get(0));
        assertEquals(UnsupportedEncodingException.class.getName(), ((IdProof.Error) calls.get(1)).code);
    }

    @Test
    public void aVerifiedFaceTakesTheUserHomeAndACancelEndsTheFlow() {
        HostActivity verified = startHost();
        verified.onVerified();
        assertTrue(verified.isFinishing());
        assertEquals(verified.getString(R.string.idproof_done), ShadowToast.getTextOfLatestToast());

        HostActivity cancelled = startHost();
        cancelled.onCancelled();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void beforeTheHostInitializesAStepsCallFailsAsNotInitialized() {
        IdProof.getUserConsent(recording(GetUserConsentCallback.class));
        assertEquals("consentFailure", calls.get(0));
        assertEquals(IllegalStateException.class.getName(), ((IdProof.Error) calls.get(1)).code);
    }
}
