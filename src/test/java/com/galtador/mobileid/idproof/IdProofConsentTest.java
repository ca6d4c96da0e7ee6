package com.galtador.mobileid.idproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galtador.mobileid.idproof.common.GetUserConsentCallback;
import com.galtador.mobileid.idproof.common.UserAttribute;
import com.galtador.mobileid.idproof.common.UserConsentPrompt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Identity proofing's entry points: user consent, the transaction id and their error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdProofConsentTest {

    static final class RecordingConsent implements GetUserConsentCallback {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void consentFailure(IdProof.Error err) {
            calls.add(err);
        }

        @Override
        public void consentSuccess(boolean userExistence) {
            calls.add(userExistence);
        }

        @Override
        public void consentRequired(UserConsentPrompt prompt, List<UserAttribute> officialFields) {
            calls.add(prompt);
        }
    }

    /** Stands where the SDK's delegate stands: answers consent with the user's existence. */
    public static final class AnsweringDelegate {
        public void getUserConsent(GetUserConsentCallback callback) {
            callback.consentSuccess(true);
        }
    }

    public static final class FailingDelegate {
        public void getUserConsent(GetUserConsentCallback callback) {
            throw new IllegalArgumentException("no session");
        }
    }

    @After
    public void reset() {
        IdProof.delegate = null;
    }

    @Test
    public void consentGoesToTheDelegateAndItsAnswerToTheCallback() {
        IdProof.delegate = new AnsweringDelegate();
        RecordingConsent callback = new RecordingConsent();
        IdProof.getUserConsent(callback);
        assertEquals(1, callback.calls.size());
        assertEquals(Boolean.TRUE, callback.calls.get(0));
    }

    @Test
    public void consentBeforeInitializationIsReportedAsFailure() {
        RecordingConsent callback = new RecordingConsent();
        IdProof.getUserConsent(callback);
        assertEquals(1, callback.calls.size());
        IdProof.Error error = (IdProof.Error) callback.calls.get(0);
        assertEquals(Integer.MIN_VALUE, error.type);
        assertEquals(IllegalStateException.class.getName(), error.code);
    }

    @Test
    public void aFailingDelegateIsReportedWithItsOwnException() {
        IdProof.delegate = new FailingDelegate();
        RecordingConsent callback = new RecordingConsent();
        IdProof.getUserConsent(callback);
        IdProof.Error error = (IdProof.Error) callback.calls.get(0);
        assertEquals(IllegalArgumentException.class.getName(), error.code);
        assertEquals("no session", error.message);
    }

    @Test
    public void transactionIdNeedsInitialization() {
        assertThrows(IllegalStateException.class, () -> IdProofExt.getTransactionId());
        assertThrows(IllegalStateException.class, () -> IdProofExt.setTransactionId("t-1"));
    }

    @Test
    public void anEmptyTransactionIdIsRefusedBeforeTheDelegate() {
        IdProof.delegate = new AnsweringDelegate();
        // the refusal's text is a hidden string: its decoding fails as a missing class does
        Throwable thrown = assertThrows(Throwable.class, () -> IdProofExt.setTransactionId(""));
        assertTrue(thrown instanceof NoClassDefFoundError || thrown.getCause() instanceof NoClassDefFoundError);
    }
}
